package com.elmerel.configurator.exceptions;

/**
 *  This exception operates as a lazy, RuntimeException... it's just there for syntax-checking
 *
 *
 */
public class PropertyFileNotLoadedException extends ConfiguratorException {

    /**
     * The classpath location follows this prefix directly in the message.
     */
    public static final String MISSING_PROP_FILE_MESSAGE = "Could not load configurator prop file at init: ";

    /**
     * @param   propFileLocation    expected fully-qualified classpath file
     * @param   reason              optional reason - best guess as to what went wrong
     */
    public PropertyFileNotLoadedException(String reason, String propFileLocation) {
        super(formatMessage(reason, propFileLocation));
    }


    /** convenience method for formatting message from constructor */
    protected static String formatMessage(String reason, String propFileLocation) {
        StringBuffer retval = new StringBuffer();
        // A null reason or location is appended as the text "null".
        retval.append(MISSING_PROP_FILE_MESSAGE);
        retval.append(propFileLocation);
        retval.append("; reason: ");
        retval.append(reason);
        return retval.toString();
    }
}
