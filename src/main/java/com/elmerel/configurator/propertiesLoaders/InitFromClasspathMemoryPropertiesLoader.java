package com.elmerel.configurator.propertiesLoaders;

import com.elmerel.configurator.WritablePropertiesLoader;

import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Category;

/**
 * Loads properties from a classpath location; changes made afterwards are kept in memory only.
 */
public class InitFromClasspathMemoryPropertiesLoader extends BaseClasspathPropertiesLoader implements WritablePropertiesLoader {

    private final static Category _log = Category.getInstance(InitFromClasspathMemoryPropertiesLoader.class);

	private String _propLoc = null;
	
	/**
	 * Construct this with a String representing the properties location.  
	 * 
	 * @param propLoc - absolute classpath location (NOT including leading slash)
	 */
	public InitFromClasspathMemoryPropertiesLoader(String propLoc) {
		// The location is not checked here; a bad one fails only at loadProperties.
		_propLoc = propLoc;
	}	

	/**
	 * @see com.elmerel.configurator.propertiesLoaders.BaseClasspathPropertiesLoader#findPropertiesLocation( )
	 */
	protected String findPropertiesLocation() {
		return _propLoc;
	}

    /**
     * This method is used when changing props at runtime (great for debugging purposes). The change is only made
     * in memory.
     *
     * @param   propName property to set
     * @param   newValue new value of the property
     */
    public void setProperty(String propName, String newValue) throws IOException {
		// Changes stay in memory only and are lost when loadProperties runs again. This requires
		// loadProperties to have run first.
		getProperties().setProperty(propName, newValue);
    }
    
    /**
     * Returns the in-memory Properties reference
     */
    public Properties getProperties( ) {
        // Made public; returns the live set, so a caller's changes affect this loader.
        return super.getProperties();
    }

}
