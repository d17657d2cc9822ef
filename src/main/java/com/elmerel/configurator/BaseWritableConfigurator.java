package com.elmerel.configurator;

import com.elmerel.configurator.exceptions.ConfiguratorException;

import java.io.IOException;

import org.apache.log4j.Category;

/**
 * Note: This class is not thread-safe.
 * <p>
 * Base class for implementing a WritableConfigurator, which is expected to be a
 * singleton. This class defines behaviors useful for directly writing property
 * changes to the properties file while the application is running.
 */
public abstract class BaseWritableConfigurator extends BaseConfigurator {

    protected static Category _log =
            Category.getInstance (BaseWritableConfigurator.class);



    private WritablePropertiesLoader _writablePropertiesloader = null;


    public BaseWritableConfigurator (final WritablePropertiesLoader writablePropertiesloader)
            throws ConfiguratorException {
        // The superclass loads and validates through this loader first; the same object is then
        // kept under its writable type for setProperty().
        super (writablePropertiesloader);
        setWritablePropertiesloader (writablePropertiesloader);
    }


    protected void setProperty (final String propertyID, final String newValue)
            throws IOException {
        // Locks the class object, so writes through any instance or subclass are serialized; reads
        // via getProperty() take no lock.
        synchronized (BaseWritableConfigurator.class) {
            getWritablePropertiesloader().setProperty (propertyID, newValue);
        }
    }


    protected void setWritablePropertiesloader (
            WritablePropertiesLoader writablePropertiesloader) {
        _writablePropertiesloader = writablePropertiesloader;
    }


    protected WritablePropertiesLoader getWritablePropertiesloader() {
        return _writablePropertiesloader;
    }
}
