package com.elmerel.configurator.propertiesLoaders;

import org.apache.log4j.Category;

/**
 *  This is the default model for the configurator, it's a classpath-based PropertiesLoader with hard-coded defaults.  See
 * <code>ConfigurableClasspathPropertiesLocator</code> for details.
 * @see com.elmerel.configurator.propertiesLoaders.ConfigurableClasspathPropertiesLocator
 * 
 */
public final class DefaultClasspathPropertiesLoader extends BaseClasspathPropertiesLoader {
	
	
	/**
	 * Resolved from the classpath root without a leading slash.
	 */
	public static final String DEFAULT_PROPERTIES_LOCATION = "environment.properties";
	/**
	 * Example: -Dcom.elmerel.configurator.configuratorPropFile=conf/app.properties makes
	 * loading read conf/app.properties from the classpath.
	 */
	public static final String CUSTOM_PROPERTIES_LOCATION_KEY = "com.elmerel.configurator.configuratorPropFile";
	

	private final static Category _log = Category.getInstance(DefaultClasspathPropertiesLoader.class);


	/**
	 * Returns the default classpath properties location.
 	 */
	protected String getDefaultPropertiesLocation() {
		return DEFAULT_PROPERTIES_LOCATION;	
	}

	/** System property key accommodates custom classpath locations */
	protected String getKeyForCustomPropertiesLocation() {
		return CUSTOM_PROPERTIES_LOCATION_KEY;	
	}

	/**
	 * Returns a classpath String representing a custom or default properties location.
	 * @see com.elmerel.configurator.propertiesLoaders.BaseClasspathPropertiesLoader#findPropertiesLocation
 	 */
	protected String findPropertiesLocation() {
		// A new locator per call means the System property is reread on every load and in every
		// message.
		ConfigurableClasspathPropertiesLocator locator = new ConfigurableClasspathPropertiesLocator(getDefaultPropertiesLocation(), getKeyForCustomPropertiesLocation());
		return locator.findPropertiesLocation();	
	}
	

}
