/*
 * An example caller of the library: it reads the application's settings through Configurator,
 * then keeps settings of its own in a file that it changes while running. See the README for the
 * command that runs it.
 */
import com.elmerel.configurator.BaseWritableConfigurator;
import com.elmerel.configurator.Configurator;
import com.elmerel.configurator.WritablePropertiesLoader;
import com.elmerel.configurator.propertiesLoaders.DefaultFileWritablePropertiesLoader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ConfiguratorExample {

    /** The caller's own configurator; public, since its _PROP keys are read by reflection. */
    public static class GreetingConfigurator extends BaseWritableConfigurator {
        public static final String GREETING_PROP = "example.greeting";

        public GreetingConfigurator (WritablePropertiesLoader loader) { super (loader); }

        public String getGreeting() { return getProperty (GREETING_PROP); }

        public void setGreeting (String greeting) throws IOException { setProperty (GREETING_PROP, greeting); }
    }


    public static void main (String[] args) throws Exception {
        final Configurator configurator = Configurator.getInstance();
        System.out.println ("mail server: " + configurator.getMailServer());
        System.out.println ("subject cache size: " + configurator.getSecuritySubjectCacheSize());
        System.out.println ("Hispanica search URL: " + configurator.getHispanicaSearchUrl());

        final File file = new File ("target/example.properties");
        Files.write (file.toPath(), "example.greeting=hello\n".getBytes ("ISO-8859-1"));
        final GreetingConfigurator greetings =
                new GreetingConfigurator (new DefaultFileWritablePropertiesLoader (file));
        System.out.println ("greeting: " + greetings.getGreeting());
        greetings.setGreeting ("good morning");
        System.out.println ("greeting read back from " + file + ": "
                + new GreetingConfigurator (new DefaultFileWritablePropertiesLoader (file)).getGreeting());
    }
}
