package com.elmerel.configurator.propertiesLoaders;

import com.elmerel.configurator.PropertiesValidator;
import com.elmerel.configurator.WritablePropertiesLoader;
import com.elmerel.configurator.exceptions.InvalidPropertiesException;

import java.io.IOException;
import java.util.Properties;

/**
 * <p>The memory loader is for loading properties set in memory. This can be useful for testing or simple programs. It
 * should NOT be used when taking advantage of Configurator, because it defeats the purpose of storing the properties
 * out-of-memory.</p>
 *
 *
 */
public abstract class MemoryPropertiesLoader implements WritablePropertiesLoader {

    /**
     * Created in the constructor, so never null.
     */
    private Properties _props = null;
    private PropertiesValidator _propertiesValidator = null;

    /**
     * Constructor for MemoryPropertiesLoader
     */
    public MemoryPropertiesLoader() {
        _props = new Properties();
    }

    /**
     * Use this method to load the memory properties; it is called from <code>loadProperties</code>.
     */
    public abstract void setDefaultProperties();

    /**
     * @see com.elmerel.configurator.PropertiesLoader#loadProperties
     */
    public final void loadProperties() {
        // Final, so subclasses supply values only through setDefaultProperties. A repeat call does
        // not clear the set, so keys it doesn't set survive.
        setDefaultProperties();
    }

    protected Properties getProperties() {
        return _props;
    }

    /**
     * @see com.elmerel.configurator.PropertiesLoader#getProperty
     */
    public String getProperty(String name) {
        // A missing key returns null, unlike BasePropertiesLoader, which throws
        // InvalidPropertiesException.
        return _props.getProperty(name);
    }

    /**
     * @see com.elmerel.configurator.PropertiesLoader#setProperty
     */
    public void setProperty(String propName, String propValue) throws IOException {
        // Memory only; no IOException is thrown here.
        _props.setProperty(propName, propValue);
    }

    /**
     * @see com.elmerel.configurator.PropertiesLoader#setPropertiesValidator
     */
    public void setPropertiesValidator(PropertiesValidator validator) {
        _propertiesValidator = validator;
    }

    /** Convenience getter for retrieving the <code>PropertiesValidator</code> that was initialized. */
    protected PropertiesValidator getPropertiesValidator() {
        return _propertiesValidator;
    }

    /**
     * @see com.elmerel.configurator.PropertiesLoader#validateProperties
     */
    public void validateProperties() throws InvalidPropertiesException {
        // "memory" is passed as the location for validator messages; setPropertiesValidator must
        // have been called first.
        getPropertiesValidator().validateProperties(getProperties(), "memory");
    }
}
