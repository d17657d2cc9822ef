package com.elmerel.configurator.propertiesLoaders;

/**
 *  This class implements the ability to find a classpath properties location from a given classpath file location (from
 * a custom key, utilizing a System property that could've been specified at application startup time) or else defaults. 
 * 
 *
 */
public final class ConfigurableClasspathPropertiesLocator {

	/**
	 * Resolves the location freshly on each call, so a System property set after construction
	 * still takes effect.
	 */
	private String _defaultLocation = null;
	private String _customLocationKey = null;


	/**
	 *  Constructor for <code>ConfigurableClasspathPropertiesLocator</code>
	 * @param defaultLocation fully-qualified classpath location
	 * @param customLocationKey System property who's value will configure the desired custom classpath location (not guaranteed) 
	 */
	public ConfigurableClasspathPropertiesLocator(String defaultLocation, String customLocationKey) {
		setDefaultLocation(defaultLocation);
		setCustomLocationKey(customLocationKey);
	}

	/** Returns either the default classpath location, or else a custom location if specified in the System properties */
	public String findPropertiesLocation() {
		// System.getProperty throws NullPointerException for a null key and
		// IllegalArgumentException for an empty key.
		String customPropValue = System.getProperty(getCustomLocationKey());
		// A custom value, when set, always wins over the default.
		if (customPropValue != null) {
			return customPropValue;
		}
		else {
			return getDefaultLocation();
		}	
	}

	protected void setDefaultLocation(String defaultLocation) {
		_defaultLocation = defaultLocation;
	}
	
	protected String getDefaultLocation() {
		return _defaultLocation;
	}

	/**
	 *  @param  customLocationKey  System property key naming a custom classpath location
	 */
	protected void setCustomLocationKey(String customLocationKey) {
		_customLocationKey = customLocationKey;
	}

	protected String getCustomLocationKey() {
		return _customLocationKey;
	}
	
}
