/*
 * Single abstract method, so a lambda can implement it by building a view handle from host, Looper
 * and options.
 */
package unnamed;

import android.os.Looper;

/**
 * Creates ViewHandle instances.
 */
public interface ViewProvider {
    ViewHandle createView(ViewHostContext host, Looper looper, ViewOptions options);
}
