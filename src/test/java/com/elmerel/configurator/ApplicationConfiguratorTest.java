package com.elmerel.configurator;

import com.elmerel.configurator.exceptions.InvalidPropertiesException;
import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

/**
 * An application's test, built on BaseTestConfigurator as the application would build it.
 */
public class ApplicationConfiguratorTest extends BaseTestConfigurator {

    private static final String PROP_FILE_KEY =
            DefaultClasspathPropertiesLoader.CUSTOM_PROPERTIES_LOCATION_KEY;


    public ApplicationConfiguratorTest (String name) { super (name); }


    protected BaseConfigurator getBaseConfigurator() {
        return new Configurator();
    }


    public void testCheckEnvironment() throws Exception {
        // Set before the test, as by -D on the command line: tearDown() puts it back.
        System.setProperty (PROP_FILE_KEY, "environment.properties");
        setUp();
        checkEnvironment ("test-environment.properties");
        tearDown();
        assertEquals ("environment.properties", System.getProperty (PROP_FILE_KEY));

        // Not set before the test: tearDown() removes it.
        System.getProperties().remove (PROP_FILE_KEY);
        setUp();
        try {
            checkEnvironment ("small.properties");
            fail ("small.properties lacks Configurator's keys");
        } catch (InvalidPropertiesException expected) {
            assertTrue (expected.getMessage().endsWith ("[classpath location: small.properties]"));
        }
        tearDown();
        assertNull (System.getProperty (PROP_FILE_KEY));
    }
}
