/*
 * Tests a caller's own configurator over classpath, file and memory loaders. The nested
 * configurators declare their keys as public static final fields ending in _PROP, which validation
 * reads when the configurator is built. StrictConfigurator adds a key that no source here
 * supplies, so building it throws InvalidPropertiesException. Other tests check that setProperty
 * writes through a file loader and survives a new loader, that a failed write throws and leaves
 * the old value readable, and that a classpath loader changes values in memory only.
 */
package com.elmerel.configurator;

import com.elmerel.configurator.exceptions.InvalidPropertiesException;
import com.elmerel.configurator.exceptions.PropertyFileNotLoadedException;
import com.elmerel.configurator.propertiesLoaders.BaseFileWritablePropertiesLoader;
import com.elmerel.configurator.propertiesLoaders.DefaultFileWritablePropertiesLoader;
import com.elmerel.configurator.propertiesLoaders.InitFromClasspathMemoryPropertiesLoader;
import com.elmerel.configurator.propertiesLoaders.MemoryPropertiesLoader;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * A caller's own configurator over each kind of loader, and the validation rules it rests on.
 */
public class PropertiesLoadersTest extends TestCase {

    /** Public, since PropertiesValidator reads its _PROP keys by reflection. */
    public static class GreetingConfigurator extends BaseWritableConfigurator {
        /**
         * The one key these tests supply; small.properties holds it as hello, as
         * testClasspathFileChangedInMemoryOnly shows.
         */
        public static final String GREETING_PROP = "greeting";
        // Neither is required, so every test that builds this configurator over a file or loader
        // holding only greeting checks it: one is not public, the other does not end in _PROP.
        protected static final String HIDDEN_PROP = "hidden";
        public static final String FAREWELL = "farewell";

        public GreetingConfigurator (WritablePropertiesLoader loader) { super (loader); }
    }


    /** Requires a key that no file here holds. */
    public static class StrictConfigurator extends GreetingConfigurator {
        /**
         * Every StrictConfigurator built here is expected to throw, since no file or loader in
         * these tests holds name.
         */
        public static final String NAME_PROP = "name";

        public StrictConfigurator (WritablePropertiesLoader loader) { super (loader); }
    }


    public void testRefusals() {
        try {
            new StrictConfigurator (new InitFromClasspathMemoryPropertiesLoader ("small.properties"));
            fail ("small.properties lacks the key name");
        } catch (InvalidPropertiesException expected) {
            // The message is the prefix, the missing key, then "; filename = " and the location;
            // it carries no reason part, unlike the three-argument form in
            // testInvalidPropertiesMessage.
            assertEquals (InvalidPropertiesException.INVALID_PROPS_MESSAGE
                          + "name; filename = [classpath location: small.properties]",
                          expected.getMessage());
        }
        try {
            new GreetingConfigurator (new InitFromClasspathMemoryPropertiesLoader ("absent.properties"));
            fail ("absent.properties is not on the classpath");
        } catch (PropertyFileNotLoadedException expected) {
            // Only the start is compared, so the message may carry more text after the location.
            assertTrue (expected.getMessage().startsWith (PropertyFileNotLoadedException.MISSING_PROP_FILE_MESSAGE
                                                          + "[classpath location: absent.properties]"));
        }
        final GreetingConfigurator configurator =
                new GreetingConfigurator (new InitFromClasspathMemoryPropertiesLoader ("small.properties"));
        try {
            // Over a classpath loader a missing key throws from getProperty, whereas over the
            // MemoryPropertiesLoader in testPropertiesFromMemory the same call returns null.
            configurator.getProperty ("name");
            fail ("name is not in small.properties");
        } catch (InvalidPropertiesException expected) {
            assertTrue (expected.getMessage().contains ("Could not find property: name"));
        }
    }


    public void testSetPropertyRewritesFile() throws Exception {
        final File file = File.createTempFile ("greeting", ".properties");
        file.deleteOnExit();
        Files.write (file.toPath(), "greeting=hello\n".getBytes ("ISO-8859-1"));
        final GreetingConfigurator configurator =
                new GreetingConfigurator (new DefaultFileWritablePropertiesLoader (file));
        assertEquals ("hello", configurator.getProperty ("greeting"));
        configurator.setProperty ("greeting", "changed");
        // A second loader over the same file proves the value reached the disk, not only the first
        // loader's memory.
        assertEquals ("changed", new GreetingConfigurator (new DefaultFileWritablePropertiesLoader (file))
                                         .getProperty ("greeting"));
    }


    public void testFailedWriteIsReportedAndUndone() throws Exception {
        final File file = File.createTempFile ("greeting", ".properties");
        file.deleteOnExit();
        Files.write (file.toPath(), "greeting=hello\n".getBytes ("ISO-8859-1"));
        // The file opens, but writing to it fails, as on a full disk.
        final GreetingConfigurator configurator = new GreetingConfigurator (new BaseFileWritablePropertiesLoader (file) {
            public OutputStream findOutputStream() throws IOException {
                return new FilterOutputStream (super.findOutputStream()) {
                    public void write (byte[] bytes, int offset, int length) throws IOException {
                        throw new IOException ("No space left on device");
                    }
                };
            }
        });
        try {
            configurator.setProperty ("greeting", "changed");
            fail ("the write failed");
        } catch (IOException expected) {
            assertEquals ("No space left on device", expected.getMessage());
        }
        // After the failed write, the configurator still reads the old value, not the one passed
        // to setProperty.
        assertEquals ("hello", configurator.getProperty ("greeting"));
    }


    public void testClasspathFileChangedInMemoryOnly() throws Exception {
        final GreetingConfigurator configurator =
                new GreetingConfigurator (new InitFromClasspathMemoryPropertiesLoader ("small.properties"));
        configurator.setProperty ("greeting", "changed");
        assertEquals ("changed", configurator.getProperty ("greeting"));
        // A new loader over the same resource still reads hello, so the change above stayed in the
        // first loader's memory.
        assertEquals ("hello", new GreetingConfigurator (new InitFromClasspathMemoryPropertiesLoader ("small.properties"))
                                       .getProperty ("greeting"));
    }


    public void testPropertiesFromMemory() {
        final MemoryPropertiesLoader loader = new MemoryPropertiesLoader() {
            // The loader's values come only from this override, which fills the Properties object
            // returned by getProperties.
            public void setDefaultProperties() {
                getProperties().setProperty ("greeting", "hello");
            }
        };
        final GreetingConfigurator configurator = new GreetingConfigurator (loader);
        assertEquals ("hello", configurator.getProperty ("greeting"));
        assertNull (configurator.getProperty ("name"));
        try {
            // The same loader instance is reused; validation reports its location as memory.
            new StrictConfigurator (loader);
            fail ("the loader supplies no name");
        } catch (InvalidPropertiesException expected) {
            assertTrue (expected.getMessage().endsWith ("name; filename = memory"));
        }
    }


    public void testInvalidPropertiesMessage() {
        // Arguments are reason, key and filename; the key follows the prefix, then come the reason
        // and filename.
        assertEquals (InvalidPropertiesException.INVALID_PROPS_MESSAGE + "k; reason: r; filename = f",
                      new InvalidPropertiesException ("r", "k", "f").getMessage());
        // With a null key, the prefix and key are left out and the message starts at the reason.
        assertEquals ("reason: r; filename = f", new InvalidPropertiesException ("r", null, "f").getMessage());
    }
}
