package com.elmerel.configurator.propertiesLoaders;

import com.elmerel.configurator.WritablePropertiesLoader;

import java.io.File;

/** 
 A file-based PropertiesLoader with the prescribed location set in the constructor.  It'll use the File specified for both reading and writing.
 */

public class BaseFileWritablePropertiesLoader extends BaseFilePropertiesLoader implements WritablePropertiesLoader {

	/**
	 * The same File serves reading and writing, so setProperty rewrites the file that
	 * loadProperties read.
	 */
	private File _file = null;

	/**
	 * Constructor for prescribed file loader - uses the same file for reading and writing properties
	 */
	public BaseFileWritablePropertiesLoader(File file) {
		setFile(file);
	}
	
	/**
	 * This implementation returns the prescribed File for the instance
	 * @see com.elmerel.configurator.propertiesLoaders.BaseFilePropertiesLoader#findPropertiesFile
	 */
	public File findPropertiesFile() {
		return getFile();
	}

	protected void setFile(File file) {
		_file = file;
	}

	protected File getFile() {
		return _file;		
	}

}
