package com.elmerel.configurator.propertiesLoaders;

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
            // Memory is updated first, so the change remains even when opening or writing the
            // output fails.
            getProperties().setProperty(propName, newValue);
            OutputStream out = findOutputStream();
            try {
                if (_log.isDebugEnabled())_log.debug("Writing out " + getPropertiesURI());                
                // Writes the whole set, every key, plus a header comment line.
                getProperties().store(out, "");
            } catch (Exception e) {
                // Store failures are logged, not thrown; the caller sees no error.
                _log.warn("Can't save/store property change due to exception", e);
            } finally {
                try {
                    // make sure to release underlying resources for any write
                    out.close();
                }
                catch (Exception e) {
                }
            }
        }
    }
}
