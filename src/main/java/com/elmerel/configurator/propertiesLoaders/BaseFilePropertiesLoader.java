package com.elmerel.configurator.propertiesLoaders;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class is the base file java.io.File-tied <code>PropertiesLoader</code> implementation, both read and write allowed
 *
 *
 */
public abstract class BaseFilePropertiesLoader extends BaseWritablePropertiesLoader {

    /** Returns the file this <code>PropertiesLoader</code> wishes to load from */
    protected abstract File findPropertiesFile();

    /**
     * @see BasePropertiesLoader#getPropertiesURI
     */
    public String getPropertiesURI() {
        StringBuffer retval = new StringBuffer();
        retval.append("[file location: ");
        retval.append(findPropertiesFile());
        retval.append("]");
        return retval.toString();
    }

    /**
     * @see BasePropertiesLoader#findInputStream
     */
    public InputStream findInputStream() throws IOException {
        // A missing file surfaces as FileNotFoundException, an IOException, which loadProperties
        // converts.
        return new FileInputStream(findPropertiesFile());
    }

    /**
     * @see BaseWritablePropertiesLoader#findOutputStream
     */
    public OutputStream findOutputStream() throws IOException {
        // Opening a FileOutputStream truncates the file immediately, before anything is written.
        return new FileOutputStream(findPropertiesFile());
    }
}
