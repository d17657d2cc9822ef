/*
 * Each test starts and ends with no cached Configurator and no custom-location system property, so
 * a getInstance call reads the shipped environment.properties unless the test names another
 * classpath file first. The shared instance from getInstance is checked for identity and values,
 * while tests that set the property build a Configurator directly to read
 * test-environment.properties.
 */
package com.elmerel.configurator;

import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

import junit.framework.TestCase;

/**
 * The application's Configurator over the shipped environment.properties, and over another
 * classpath file named by the system property.
 */
public class ConfiguratorTest extends TestCase {

    private static final String PROP_FILE_KEY =
            DefaultClasspathPropertiesLoader.CUSTOM_PROPERTIES_LOCATION_KEY;


    protected void setUp() {
        // Drops the object that getInstance hands back on later calls, so the next test's
        // getInstance builds one under that test's property.
        Configurator._instance = null;
        System.getProperties().remove (PROP_FILE_KEY);
    }


    /**
     * Unlike ApplicationConfiguratorTest, this removes the property outright rather than restoring
     * an earlier value, so a -D setting does not survive these tests.
     */
    protected void tearDown() {
        setUp();
    }


    public void testGetInstanceReadsShippedFile() throws Exception {
        final Configurator configurator = Configurator.getInstance();
        assertSame (configurator, Configurator.getInstance());
        assertEquals ("localhost", configurator.getMailServer());
        assertFalse (configurator.isBlockCache());
        assertTrue (configurator.isStylesheetCacheRevalidating());
        assertEquals (500, configurator.getSecuritySubjectCacheSize());
        assertEquals (60000L, configurator.getSecuritySubjectCacheTtl());
        assertEquals ("http://localhost/hispanica/search",
                      configurator.getHispanicaSearchUrl().toString());
    }


    public void testSystemPropertyNamesAnotherFile() {
        System.setProperty (PROP_FILE_KEY, "test-environment.properties");
        // A fresh Configurator is built here, not taken from getInstance, so it reads the property
        // just set.
        assertEquals ("mail.test", new Configurator().getMailServer());
    }


    public void testGetterParsingRules() {
        System.setProperty (PROP_FILE_KEY, "test-environment.properties");
        final Configurator configurator = new Configurator();
        // "TRUE" reads true, "yes" reads false.
        assertTrue (configurator.isBlockCache());
        assertFalse (configurator.isAkamaiEnabled());
        // Stored as "300000  ".
        assertEquals (300000L, configurator.getSecurityTimestampValidPeriod());
    }
}
