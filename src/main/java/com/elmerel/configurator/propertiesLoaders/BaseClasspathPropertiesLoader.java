package com.elmerel.configurator.propertiesLoaders;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base class for a basic <code>PropertiesLoader</code> implementation, tied directly to a classpath.
 *
 *
 */
public abstract class BaseClasspathPropertiesLoader extends BasePropertiesLoader {

    /**
     * The classloader-compliant (don't forget it should be valid on Unix or Windows platforms, so don't rely on
     * accidentally including a leading slash) classpath location of the properties file
     */
    protected abstract String findPropertiesLocation();

    /**
     * @see BasePropertiesLoader#getPropertiesURI
     */
    public String getPropertiesURI() {
        StringBuffer retval = new StringBuffer();
        retval.append("[classpath location: ");
        retval.append(findPropertiesLocation());
        retval.append("]");
        return retval.toString();
    }

    /**
     * @see BasePropertiesLoader#findInputStream
     */
    public InputStream findInputStream() throws IOException {
        // The context class loader is used, so the resource is looked up relative to its classpath
        // root and a leading slash may not resolve.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        String propertiesLocation = findPropertiesLocation();
        InputStream retval = loader.getResourceAsStream(propertiesLocation);
        // getResourceAsStream gives null for a missing resource; turning it into IOException lets
        // loadProperties report PropertyFileNotLoadedException.
        if (retval == null) {
            throw new IOException("Could not find this file in classpath: " + propertiesLocation);
        }
        return retval;
    }
}
