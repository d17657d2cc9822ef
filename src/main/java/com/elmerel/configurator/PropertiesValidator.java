package com.elmerel.configurator;

import com.elmerel.configurator.exceptions.InvalidPropertiesException;

import java.lang.reflect.Field;
import java.util.Properties;

import org.apache.log4j.Category;

/**
 * Validates through reflection that Java Properties contain every property
 * declared by a configurator class.
 * <p>
 * Assumes that all keys end with "_PROP" and are public static Strings.
 * Public Properties are guaranteed to be loaded into the system.
 *
 */
public final class PropertiesValidator {

    private static final Category _log =
            Category.getInstance (PropertiesValidator.class);

    private Class _configuratorClass = null;


    public PropertiesValidator (final Class configuratorClass) {
        setConfiguratorClass (configuratorClass);
    }


    /**
     * Make sure that all required properties exist in the specified Properties
     * instance.
     *
     * @param props Properties The Java Properties file that was loaded into the
     *        system.
     * @param propFileURI String The URI that was used to load props.
     * @exception InvalidPropertiesException Thrown if the Properties are missing
     *            any mandatory property name.
     */
    public void validateProperties (final Properties props,
                                    final String propFileURI)
            throws InvalidPropertiesException {
        final Class configuratorClass = getConfiguratorClass();
        try {
            // getFields() returns only public fields, inherited ones included, so protected or
            // private _PROP constants are never checked.
            final Field[] fields = configuratorClass.getFields();
            for (int i = 0; i < fields.length; i++) {
                final String fieldName = fields[i].getName();
                // The suffix match is case-sensitive, so a name ending in _prop is skipped.
                if (fieldName.endsWith ("_PROP")) {
                    _log.debug ("Validating field: " + fieldName);
                    // get(null) reads a static field; the required key is the string form of its
                    // value.
                    final String fieldValue = fields[i].get (null).toString();
                    // Stops at the first missing key, so a file lacking several keys reports only
                    // one of them.
                    if (props.containsKey (fieldValue) == false) {
                        _log.debug ("No entry for field: " + fieldValue);
                        throw new InvalidPropertiesException (null, fieldValue, propFileURI);
                    } else {
                        // Rewrites the loaded Properties in place with interned values, so equal
                        // values across keys share one String.
                        props.setProperty (fieldValue, props.getProperty (fieldValue).intern());
                    }
                }
            }
        } catch (IllegalAccessException iae) {
            // No property name is known here, so null is passed for it.
            throw new InvalidPropertiesException ("IllegalAccessException accessing configurator properties",
                                                  null, propFileURI);
        }
    }


    private void setConfiguratorClass (final Class configuratorClass) {
        _configuratorClass = configuratorClass;
    }


    private Class getConfiguratorClass() {
        return _configuratorClass;
    }
}
