package com.elmerel.configurator.propertiesLoaders;

import com.elmerel.configurator.PropertiesLoader;
import com.elmerel.configurator.PropertiesValidator;
import com.elmerel.configurator.exceptions.InvalidPropertiesException;
import com.elmerel.configurator.exceptions.PropertyFileNotLoadedException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Category;

/**
 * This class is the base in-memory <code>PropertiesLoader</code> implementation. It keeps all loaded properties in
 * memory, which means with large property files heap might start getting taxed. Uses an
 * instance of <code>PropertiesValidator</code> to validate properties.
 *
 */
public abstract class BasePropertiesLoader implements PropertiesLoader {
    /**
     * Stays null until loadProperties succeeds; getProperty and validateProperties need it loaded
     * first.
     */
    private Properties _props = null;

    private static Category _log = Category.getInstance(BasePropertiesLoader.class);

    private PropertiesValidator _propertiesValidator = null;

    /**
     * Use this method to return an InputStream, using whatever means is appropriate to this <code>PropertiesLoader</code>
     * implementation.
     * 
     * @throws IOException
     */
    protected abstract InputStream findInputStream() throws IOException;

    /** Returns a description of where the properties are loaded from, used in messages. */
    protected abstract String getPropertiesURI();
    
    /** 
     * Loads the properties
     *  @see com.elmerel.configurator.PropertiesLoader#loadProperties
     * @throws PropertyFileNotLoadedException  - (runtime) thrown when the properties cannot be read
     */
	public void loadProperties() {
		try (InputStream in = findInputStream()) {
		    // The stream comes straight from the subclass; a null stream is rejected inside
		    // loadPropertiesFromStream. It is closed once read.
		    setProperties(loadPropertiesFromStream(in));
		} 
		catch (IOException e) {
			_log.error("IOException loading properties", e);
			// IOException becomes an unchecked exception carrying the exception text as the reason
			// and the properties location.
			throw new PropertyFileNotLoadedException(e.toString(), getPropertiesURI()); 
		}
	}

	
    /**
     * Fetches this property with the prescribed identifier.
     * 
     * @throws InvalidPropertiesException
     *             thrown if a property with the argument identifier cannot be found.
     */
    public String getProperty(String propName) throws InvalidPropertiesException {
        _log.debug("Retrieving configurator property for name: " + propName);
        // Null means the key is absent from the loaded set, and it is reported as an
        // InvalidPropertiesException instead of being returned.
        String retval = getProperties().getProperty(propName);
        if (retval == null) {
            throw new InvalidPropertiesException(propName + " property has not been set in the environment properties file", propName, getPropertiesURI());
        }
        // The guard avoids building the message string when debug logging is off.
        if (true == _log.isDebugEnabled()) {
            _log.debug("Found property " + propName + "=" + retval);
        }
        return retval;
    }

    /**
     * This method uses the prescribed input stream to load this instance's properties file. If the instance is a
     * <code>Properties</code> subclass, make sure to call the encapsulating to re-set the local reference.
     * 
     * @see Properties#load
     */
    protected Properties loadPropertiesFromStream(InputStream propertiesStream) throws IOException {
        Properties newProperties = new Properties();
        // Guards subclasses whose findInputStream returns null instead of throwing.
        if (propertiesStream == null) {
            throw new IOException("Could not find the property file at this location: " + getPropertiesURI());
        }
        // Properties.load reads an InputStream as ISO 8859-1.
        newProperties.load(propertiesStream);
        return newProperties;
    }
    
    /**
     * @throws InvalidPropertiesException
     */
    public void validateProperties() throws InvalidPropertiesException {
        // Requires setPropertiesValidator and loadProperties to have run first.
        getPropertiesValidator().validateProperties(getProperties(), getPropertiesURI()); 
    }

    /**
     * Set the properties file to this in-memory reference
     */
    protected void setProperties(Properties props) {
        // Replaces the whole set; a reload discards keys set at runtime.
        _props = props;
    }

    /** Returns the Properties file from this in-memory reference */
    protected Properties getProperties() {
        return _props;
    }

    
    /**
     * Sets the <code>PropertiesValidator</code>
     */
    public void setPropertiesValidator(PropertiesValidator propertiesValidator) {
        _propertiesValidator = propertiesValidator;
    }

    /** Retrieves the <code>PropertiesValidator</code> that this class was initialized with. */
    private PropertiesValidator getPropertiesValidator() {
        return _propertiesValidator;
    }
}
