package com.elmerel.configurator.propertiesLoaders;

import java.io.File;

/** 
 *  Default implementation of a WRITABLE FILE properties loader: uses the same file for reading and writing properties.
 */

public final class DefaultFileWritablePropertiesLoader extends BaseFileWritablePropertiesLoader {

	private File _file = null;

	/**
	 * Uses the file passed in for reading and writing properties
	 * @param file the file used for reading and writing properties
	 */
	public DefaultFileWritablePropertiesLoader(File file) {
		// The superclass keeps the file used for both reading and writing.
		super(file);
	}

}
