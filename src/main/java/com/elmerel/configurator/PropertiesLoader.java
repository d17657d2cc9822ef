/*
 * Contract a configurator drives in order: load the properties, attach a validator, then validate
 * them before reading values by name.
 */
package com.elmerel.configurator;

import com.elmerel.configurator.exceptions.InvalidPropertiesException;

public interface PropertiesLoader {

    public void loadProperties();


    public String getProperty (String propName);


    public void setPropertiesValidator (PropertiesValidator propertiesValidator);


    public void validateProperties() throws InvalidPropertiesException;
}
