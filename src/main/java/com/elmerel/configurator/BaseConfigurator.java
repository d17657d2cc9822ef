package com.elmerel.configurator;

import com.elmerel.configurator.exceptions.ConfiguratorException;
import com.elmerel.configurator.exceptions.InvalidPropertiesException;

import org.apache.log4j.Category;

/**
 * Note: This class is not thread-safe.
 * <p>
 * Base class for implementing a Configurator, which is expected to be a
 * singleton. This class defines common behaviors useful for dealing with
 * properties files.
 * <p>
 * See Configurator for an example implementation of a singleton
 * Configurator class.
 */
public abstract class BaseConfigurator {

    protected static Category _log =
            Category.getInstance (BaseConfigurator.class);


    private PropertiesLoader _propertiesLoader = null;


    public BaseConfigurator (PropertiesLoader propertiesLoader)
            throws ConfiguratorException {
        init (propertiesLoader);
    }


    /**
     * Order matters: properties are loaded before they are validated, and the validator gets the
     * concrete subclass, so its public _PROP constants define the required keys.
     */
    protected void init (PropertiesLoader propertiesLoader) {
        setPropertiesLoader (propertiesLoader);
        getPropertiesLoader().loadProperties();
        propertiesLoader.setPropertiesValidator (new PropertiesValidator (getClass()));
        propertiesLoader.validateProperties();
    }


    /**
     * Keys whose constant name ends in _PROP are already known to be present, since validation
     * runs at construction.
     */
    protected String getProperty (final String propName)
            throws InvalidPropertiesException {
        return getPropertiesLoader().getProperty (propName);
    }


    protected void setPropertiesLoader (final PropertiesLoader propertiesLoader) {
        _propertiesLoader = propertiesLoader;
    }


    protected PropertiesLoader getPropertiesLoader() {
        return _propertiesLoader;
    }
}
