/*
 * Adds writing a single property value by name, which can fail with an I/O error.
 */
package com.elmerel.configurator;

import java.io.IOException;

public interface WritablePropertiesLoader extends PropertiesLoader {

    public void setProperty (String propertyID, String newValue)
            throws IOException;
}
