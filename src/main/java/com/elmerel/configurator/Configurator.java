package com.elmerel.configurator;

import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Note: This class is not thread-safe and a singleton instance can be obtained
 * by calling <code>Configurator.getInstance()</code>.
 *
 */
public final class Configurator extends BaseConfigurator {

    /* properties */
    /** Database URL for the activity DB */
    public static final String ACTIVITY_DB_URL_PROP =
            "com.elmerel.activity.sql.dbURL";
    /** News database URL property */
    public static final String NEWS_DB_URL_PROP = "com.elmerel.news.sql.dbURL";
    /** CAYENNE layer database URL property */
    public static final String CAYENNE_LAYER_DB_URL_PROP =
            "com.elmerel.cayenne.sql.layerDbURL";
    /**
     * mwuCgiHost property. Host name of the MWU CGI server.
     */
    public static final String MWU_CGI_HOST_NAME_PROP =
            "com.elmerel.site.mwuCgiHostName";
    /**
     * cacheHostName property.
     */
    public static final String CACHE_HOST_NAME_PROP =
            "com.elmerel.site.cacheHostName";
    /**
     * yahooSecretKey property.
     */
    public static final String YAHOO_SECRET_KEY_PROP =
            "com.elmerel.security.yahooSecretKey";

    /** CDA stage DB url. */
    public static final String CDA_STAGE_DB_URL_PROP =
            "com.elmerel.cda.sql.stageDbURL";
    /** CDA production DB url. */
    public static final String CDA_EXP_DB_URL_PROP =
            "com.elmerel.cda.sql.bcomexpDbURL";
    /**
     * The approx max cache size for subject lookup.
     */
    public static final String SECURITY_SUBJECT_CACHE_SIZE_PROP =
            "com.elmerel.security.subject.cache.size";

    /**
     * The amount of time (in milliseconds) to cache a subject object.
     */
    public static final String SECURITY_SUBJECT_CACHE_TTL_PROP =
            "com.elmerel.security.subject.cache.ttl";

    /**
     * The time span (in milliseconds) within which a valid timestamp associated
     * with an inbound Web Service request must exist.
     */
    public static final String SECURITY_TIMESTAMP_VALID_PERIOD =
            "com.elmerel.security.timestamp.validperiod";

    /**
     * Database URL property for subscription user name and password.
     */
    public static final String USERPASS_DB_URL_PROP =
            "com.elmerel.subscription.userpass.sql.dbURL";

    /** Database URL for the subscription registration. */
    public static final String REGISTRATION_DB_URL_PROP =
            "com.elmerel.subscription.registration.sql.dbURL";

    /** If the Akamai integration is enabled or not. */
    public static final String AKAMAI_ENABLED_PROP =
            "com.elmerel.akamai.isAkamaiEnabled";
    /** Oec DB url. */
    public static final String OEC_DB_URL_PROP = "com.elmerel.oec.sql.dbURL";
    /**
     * Block cache flag.
     */
    public static final String BLOCK_CACHE_PROP =
            "com.elmerel.site.blockCache";
    /**
     * Database URL property for Worlddata
     */
    public static final String WD_DB_URL_PROP =
            "com.elmerel.worlddata.sql.dbURL";
    /**
     * Properties key for finding the name of the HapiResourceLoader config file.
     */
    public static final String HAPI_CONFIG_FILE_PROP =
            "com.elmerel.hapi.configFile";

    /**
     * Database URL for Hispanica
     */
    public static final String HISPANICA_DB_URL_PROP =
            "com.elmerel.hispanica.sql.dbURL";
    /**
     * Property for the URL of the search servlet used by Hispanica.
     */
    public static final String HISPANICA_SEARCH_URL_PROP =
            "com.elmerel.hispanica.searchUrl";
    /**
     * A property to store the Account ID that has been
     * configured for outbound proxy server authentication.
     */
    public static final String PROXY_WORKAROUND_ACCOUNT_ID_PROP =
            "com.elmerel.security.proxyworkaround.account.id";

    /**
     * Every public static field whose name ends in _PROP is a required key: PropertiesValidator
     * fails construction if the properties file lacks any of them. Adding or renaming such a
     * constant changes what every file must contain.
     */
    public static final String BRITANNICA_HOST_NAME_PROP =
            "com.elmerel.site.britannicaHostName";
    public static final String BRITANNICA_SECURE_URL_PROP =
            "com.elmerel.site.britannicaSecureURL";
    public static final String BRITANNICA_IS_SECURE_PROP =
            "com.elmerel.site.isBritannicaSecure";

    public static final String BOL_HOST_NAME_PROP =
            "com.elmerel.site.bolHostName";
    public static final String BOLSE_HOST_NAME_PROP =
            "com.elmerel.site.bolSEHostName";


    public static final String ANNALS_HOST_NAME_PROP =
            "com.elmerel.site.annalsHostName";
    public static final String WORLDDATA_HOST_NAME_PROP =
            "com.elmerel.site.worldDataInstHostName";
    public static final String MWU_HOST_NAME_PROP =
            "com.elmerel.site.mwuHostName";
    public static final String SPANISH_HOST_NAME_PROP =
            "com.elmerel.site.spanishHostName";

    public static final String CONSUMER_PRO_HOST_NAME_PROP =
            "com.elmerel.site.consumerProHostName";
    public static final String CONSUMER_JUNIOR_HOST_NAME_PROP =
            "com.elmerel.site.consumerJuniorHostName";
    public static final String CONSUMER_AMERICA_HOST_NAME_PROP =
            "com.elmerel.site.consumerAmericaHostName";
    public static final String CONSUMER_WORLD_HOST_NAME_PROP =
            "com.elmerel.site.consumerWorldHostName";
    public static final String CONSUMER_DICTIONARY_HOST_NAME_PROP =
            "com.elmerel.site.consumerDictionaryHostName";

    public static final String DISPLAY_LOGIN_TOKEN_PROP =
            "com.elmerel.util.cache.isLoginTokenDisplayed";

    public static final String XSLT_STYLESHEET_CACHE_PROP =
            "com.elmerel.xml.xslt.stylesheets.isRevalidating";

    public static final String MAIL_SERVER_PROP =
            "com.elmerel.mail.smtpServer";
    public static final String BRITANNICA_MEDIA_SERVER_LIST_PROP =
            "com.elmerel.media.britannicaMediaServerList";
    public static final String BOL_MEDIA_SERVER_LIST_PROP =
            "com.elmerel.media.bolMediaServerList";

    public static final String BRITANNICA_REAL_MEDIA_SERVER_PROP =
            "com.elmerel.media.britannicaRealMediaServer";
    public static final String BOL_REAL_MEDIA_SERVER_PROP =
            "com.elmerel.media.bolRealMediaServer";

    /**
     * athens.identity property.
     */
    public static final String ATHENS_ID_PROP =
            "com.elmerel.security.athensId";
    /**
     * athens.properties property. Provides the path to the athens.properties
     * file.
     */
    public static final String ATHENS_PROPERTY_FILE_PROP =
            "com.elmerel.security.athensPropFile";
    /** User & Group DB. */
    public static final String SUBJECT_DB_URL_PROP =
            "com.elmerel.site.subject.sql.dbURL";


    /* instance maintenance */
    protected static Configurator _instance = null;

    /**
     * Loads and validates at construction. No throws clause is needed here, so the configurator
     * exceptions must be unchecked; a missing key surfaces as a runtime exception from this call.
     */
    public Configurator() {
        super (new DefaultClasspathPropertiesLoader());
    }


    /**
     * Is the block cache flag set?
     */
    public boolean isBlockCache() {
        // Boolean.valueOf is true only for "true" in any case; "yes", "1", " true" or null all
        // give false rather than an error.
        return Boolean.valueOf(getProperty (BLOCK_CACHE_PROP)).booleanValue();
    }


    /**
     * Get the Activity DB URL
     */
    public String getActivityDbURL() {
        // URL and host name getters return the value as stored, with no trimming or checks beyond
        // its presence.
        return getProperty (ACTIVITY_DB_URL_PROP);
    }


    /**
     * Get the News DB URL
     */
    public String getNewsDbURL() {
        return getProperty (NEWS_DB_URL_PROP);
    }


    /**
     * Get the CAYENNE layer DB URL
     */
    public String getCayenneLayerDbURL() {
        return getProperty (CAYENNE_LAYER_DB_URL_PROP);
    }


    /**
     * Retrieves the MWU CGI host name.
     *
     * @return the name of the MWU host.
     */
    public String getMwuCgiHostName() {
        return getProperty (MWU_CGI_HOST_NAME_PROP);
    }

    /**
     * Retrieves the cache host name.
     *
     * @return the cache host name.
     */
    
    public String getCacheHostName() {
        return getProperty (CACHE_HOST_NAME_PROP);
    }

    /**
     * Provides the Yahoo! Secret Key property.
     * @return Yahoo secret key.
     */
    public String getYahooSecretKey() {
        return getProperty (YAHOO_SECRET_KEY_PROP);
    }


    /**
     * CDA stage DB url
     *
     * @return DB url
     */
    public String getCdaStageDbURL() {
        return getProperty (CDA_STAGE_DB_URL_PROP);
    }


    /**
     * CDA production DB url
     *
     * @return DB url
     */
    public String getCdaExpDbURL() {
        return getProperty (CDA_EXP_DB_URL_PROP);
    }


    /**
     * Returns the approximate size of the Subject cache.
     *
     * @return the approximate size of the Subject cache.
     */
    public int getSecuritySubjectCacheSize() {
        // Parsed on every call and not trimmed: "500" parses, but "500 " or an empty value throws
        // NumberFormatException.
        return Integer.parseInt (getProperty (SECURITY_SUBJECT_CACHE_SIZE_PROP));
    }


    /**
     * Returns the length of time (in milliseconds) that a Subject should be cached.
     *
     * @return the number of milliseconds a Subject is cached.
     */
    public long getSecuritySubjectCacheTtl() {
        // Milliseconds, e.g. "60000" caches a subject for one minute. Not trimmed, like the cache
        // size.
        return Long.parseLong (getProperty (SECURITY_SUBJECT_CACHE_TTL_PROP));
    }


    /**
     * Returns the time span (in milliseconds) within which a valid timestamp
     * associated with an inbound Web Service request must exist.
     *
     * @return the number of milliseconds +/- from the current time that a
     *         request timestamp must exist within.
     */
    public long getSecurityTimestampValidPeriod() {
        // This key lacks the _PROP suffix, so validation never checks it, and a missing value
        // fails only when this runs. Trimmed, so " 300000 " parses as 300000, five minutes either
        // side of now.
        return Long.parseLong
            (getProperty (SECURITY_TIMESTAMP_VALID_PERIOD).trim());
    }


    /**
     * Returns the Subscription User DB URL
     *
     * @return User DB URL.
     */
    public String getSubscriptionUserDbURL() {
        return getProperty (USERPASS_DB_URL_PROP);
    }


    /** Returns the Subscription Registration DB URL. */
    public String getRegistrationDbURL() {
        return getProperty (REGISTRATION_DB_URL_PROP);
    }


    /**
     * Returns whether or not the Akamai Service should be enabled.
     *
     * @return true if the Akamai service should be enabled.
     */
    public boolean isAkamaiEnabled() {
        // Same parsing as isBlockCache(): anything but "true" in any case disables Akamai.
        return Boolean.valueOf(getProperty (AKAMAI_ENABLED_PROP)).booleanValue();
    }


    /** @return The DB URL to connect to OEC using. */
    public String getOecDbURL() {
        return getProperty (OEC_DB_URL_PROP);
    }

    /** @return Get the User & Group DB URL. */
    public String getSubjectDbURL() {
        return getProperty(SUBJECT_DB_URL_PROP);
    }

    public String getWdDbURL() {
        return getProperty (WD_DB_URL_PROP);
    }

    /**
     * @return The DB URL to connect to Hispanica related items to.
     */
    public String getHispanicaDbURL() {
        return getProperty (HISPANICA_DB_URL_PROP);
    }

    /**
     * This method returns a {@link URL} which represents the search URL for
     * the main Hispanica site.
     * 
     * @return URL of Hispanica search page/servlet
     * @throws MalformedURLException If the URL stored in the HISPANICA_SEARCH
     *           property is malformed.
     */
    public URL getHispanicaSearchUrl() throws MalformedURLException {
        String searchStr = getProperty(HISPANICA_SEARCH_URL_PROP);
        // A new URL is built on each call; a value with no protocol, such as a bare host and path,
        // throws MalformedURLException.
        return new URL( searchStr );
    }

    /**
     * Provides the id of the Account configured for authorization with the
     * proxy server.
     * @return int account ID
     */
    public int getProxyWorkaroundAccountId() {
        // A non-numeric or padded value throws NumberFormatException here, not at startup.
        return Integer.parseInt (getProperty (PROXY_WORKAROUND_ACCOUNT_ID_PROP));
    }

    public boolean isLoginTokenDisplayed() {
        // False unless the value is "true", ignoring case.
        return Boolean.valueOf(getProperty(DISPLAY_LOGIN_TOKEN_PROP)).booleanValue();
    }

    public String getBolHostName() {
        return getProperty(BOL_HOST_NAME_PROP);
    }

    public String getBolSEHostName() {
        return getProperty(BOLSE_HOST_NAME_PROP);
    }


    public String getAnnalsHostName() {
        return getProperty(ANNALS_HOST_NAME_PROP);
    }


    public String getHapiConfigFile() {
        // Returns the name of the HapiResourceLoader config file, not its contents.
        return getProperty(HAPI_CONFIG_FILE_PROP);
    }


    public String getWorldDataHostName() {
        return getProperty(WORLDDATA_HOST_NAME_PROP);
    }

    public String getMWUHostName() {
        return getProperty(MWU_HOST_NAME_PROP);
    }

    public String getSpanishHostName() {
        return getProperty(SPANISH_HOST_NAME_PROP);
    }

    /**
     * One-line host name getters; each key is required at startup through its _PROP suffix.
     */
    public String getConsumerProHostName () {return getProperty(CONSUMER_PRO_HOST_NAME_PROP);}
    public String getConsumerJuniorHostName () {return getProperty(CONSUMER_JUNIOR_HOST_NAME_PROP);}
    public String getConsumerAmericaHostName () {return getProperty(CONSUMER_AMERICA_HOST_NAME_PROP);}
    public String getConsumerWorldHostName () {return getProperty(CONSUMER_WORLD_HOST_NAME_PROP);}
    public String getConsumerDictionaryHostName () {return getProperty(CONSUMER_DICTIONARY_HOST_NAME_PROP);}
    
    public String getMailServer() {
    	return getProperty(MAIL_SERVER_PROP);
    }
    
    /**
     * Returned as stored; any splitting of the list is left to the caller.
     */
    public String getBritannicaMediaServerList() {
        return getProperty(BRITANNICA_MEDIA_SERVER_LIST_PROP);
    }
    
    public String getBolMediaServerList() {
        return getProperty(BOL_MEDIA_SERVER_LIST_PROP);
    }

    public String getBritannicaRealMediaServer() {
        return getProperty(BRITANNICA_REAL_MEDIA_SERVER_PROP);
    }
    
    public String getBolRealMediaServer() {
        return getProperty(BOL_REAL_MEDIA_SERVER_PROP);
    }
    
    public String getBritannicaHostName() {
        return getProperty(BRITANNICA_HOST_NAME_PROP);
    }

     /**
     * Provides the Athens ID.
     *
     * @return the Athens ID.
     */
    public Object getAthensId() {
        // Declared as Object, but the value is the String read from the properties.
        return getProperty (ATHENS_ID_PROP);
    }

    /**
     * Provides the property which points to the athens.properties file.
     * 
     * @return String path to the athens.properties file.
     */
    public String getAthensPropFile() {
        // A path only; the file itself is not opened here.
        return getProperty (ATHENS_PROPERTY_FILE_PROP);
    }

	public String getBritannicaSecureURL() {
		return getProperty(BRITANNICA_SECURE_URL_PROP);
	}
	
	public boolean isBritannicaSecure() {
		// Same boolean rule as isBlockCache().
		return Boolean.valueOf(getProperty(BRITANNICA_IS_SECURE_PROP)).booleanValue();
	}

	public boolean isStylesheetCacheRevalidating () {
		// Only "true", in any case, enables revalidation.
		return Boolean.valueOf(getProperty(XSLT_STYLESHEET_CACHE_PROP)).booleanValue();
	}
    
    /**
     * Provide access to the singleton instance of this class.
     *
     * @return Configurator.
     */
    public static Configurator getInstance() {
        // Built on first use, which is when the properties file is loaded and validated. If
        // construction throws, _instance stays null and the next call tries again. The check takes
        // no lock; see the class note on thread safety.
        if (_instance == null) {
            _instance = new Configurator();
        }
        return _instance;
    }
}
