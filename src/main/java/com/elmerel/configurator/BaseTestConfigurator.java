package com.elmerel.configurator;

import com.elmerel.configurator.exceptions.ConfiguratorException;

import junit.framework.TestCase;

public abstract class BaseTestConfigurator extends TestCase {

    /**
     * Returned by getInvalidPropsMessage(); reset to null after each test.
     */
    protected String _configException = null;

    private String _origProp = null;


    public BaseTestConfigurator (String name) { super (name); }


    /**
     * Subclasses overriding setUp() must call this, or tearDown() sees no saved value and removes
     * the property.
     */
    protected void setUp() throws Exception {
        // Save the original config prop.
        _origProp = System.getProperty
            ("com.elmerel.configurator.configuratorPropFile");
    }


    /**
     * Clear any internal state associated with this object and reset any
     * properties that may have been overridden.
     */
    protected void tearDown() throws Exception {
        _configException = null;
        // Clear the property we set in checkEnvironment() and reset it.
        if (_origProp == null) {
            System.getProperties().remove
                    ("com.elmerel.configurator.configuratorPropFile");
        } else {
            System.setProperty
                    ("com.elmerel.configurator.configuratorPropFile", _origProp);
        }
    }


    /**
     * Return an instance of BaseConfigurator. This is typically done by calling
     * getInstance() for a singleton instance.
     */
    protected abstract BaseConfigurator getBaseConfigurator();


    /**
     * Check that we are running with the right environment. <code>propFileName
     * </code> is the name of the properties file used to configure the
     * application's runtime behavior for the unit tests.
     * <p>
     * This method should be called from any JUnit TestCase that will touch
     * any facility that obtains properties via BaseConfigurator.
     *
     * @param propFileName is the name of the properties file used to run the
     *        unit tests.
     * @exception ConfiguratorException thrown if the properties file is
     *            missing a required property or is otherwise invalid.
     */
    protected void checkEnvironment (final String propFileName)
            throws ConfiguratorException {
        // Set before getBaseConfigurator() because building a configurator loads and validates
        // properties right away.
        System.setProperty
            ("com.elmerel.configurator.configuratorPropFile", propFileName);
        // Called only for its side effect; the result is discarded, and invalid properties make
        // this throw.
        getBaseConfigurator();
    }


    /**
     * Return the message stored in _configException, if any.
     */
    protected String getInvalidPropsMessage() {
        return _configException;
    }

 }
