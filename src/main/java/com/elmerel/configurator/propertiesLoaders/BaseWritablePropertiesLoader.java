package com.elmerel.configurator.propertiesLoaders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Category;

/**
 *  This class is the base prescribed-file <code>PropertiesLoader</code> implementation. Uses an instance of <code>PropertiesValidator</code> 
 * to validate properties.
 *
 *
 */
public abstract class BaseWritablePropertiesLoader extends BasePropertiesLoader {

    private static final Category _log = Category.getInstance(BaseWritablePropertiesLoader.class);

	/**
	 * Returns the OutputStream for this writable type of <code>PropertiesLoader</code>.
	 */
	protected abstract OutputStream findOutputStream() throws IOException;

    /**
     * This method is used when changing props at runtime (great for debugging purposes). It's recommended to used a
     * local variable to store these props, from a call to this class, or another cached copy (ie, to avoid the heavy
     * IO of locating the uri).
     *
     * @param   propName property to set
     * @param   newValue new value of the property
     */
    public void setProperty(String propName, String newValue) throws IOException {
        // Locks on the runtime class, so all instances of one concrete subclass serialize writes,
        // but instances of different subclasses do not.
        synchronized (getClass()) {
            // Memory is updated first; when opening or writing the output fails, the old value is
            // put back and the error is thrown.
            Object oldValue = getProperties().setProperty(propName, newValue);
            // Writes the whole set, every key, plus a header comment line, into a buffer first, so
            // the output (opening a file truncates it) is only touched once the content is ready.
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            getProperties().store(content, "");
            // The output is closed after the write, and a failure to open, write or close it is
            // caught below.
            try (OutputStream out = findOutputStream()) {
                if (_log.isDebugEnabled())_log.debug("Writing out " + getPropertiesURI());                
                content.writeTo(out);
            } catch (IOException e) {
                _log.warn("Can't save/store property change due to exception", e);
                if (oldValue == null) getProperties().remove(propName); else getProperties().put(propName, oldValue);
                throw e;
            }
        }
    }
}
