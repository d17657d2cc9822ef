package com.elmerel.configurator.exceptions;

/**
 * This exception basically operates as a lazy java.lang.NullPointerException. It allows exception checking to
 * customer code.
 *
 *
 */
public class InvalidPropertiesException extends ConfiguratorException {

    /**
     * The missing key is appended straight after this text, so the trailing space is its
     * separator.
     */
    public static final String INVALID_PROPS_MESSAGE = "Not all required properties have been set.  Could not find property: ";

    /**
     * @param   propFilename        fully qualified classpath file
     * @param   invalidProperty     key corresponding to the property that was not found
     * @param   reason          optional reason for the failure
     */
    public InvalidPropertiesException(String reason, String invalidProperty, String propFilename) {
        super(formatMessage(reason, invalidProperty, propFilename));
    }

    /** Convenience method for forming message */
    protected static String formatMessage(String reason, String invalidProperty, String propFilename) {
        // Example: reason "r", key "k", file "f" gives "...Could not find property: k; reason: r;
        // filename = f". The filename part is always added.
        StringBuffer retval = new StringBuffer();
        if (invalidProperty != null) {
            retval.append(INVALID_PROPS_MESSAGE);
            retval.append(invalidProperty);
            if (reason != null) {
                // The separator appears only when both the key and the reason are present.
                retval.append("; ");
            }
        }
        if (reason != null) {
            retval.append("reason: ");
            retval.append(reason);
        }
        retval.append("; filename = ");
        retval.append(propFilename);
        return retval.toString();
    }
}
