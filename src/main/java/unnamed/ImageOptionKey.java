/*
 * Holds a lock object, with a static instance slot. Mode 3 also creates a main-looper Handler
 * whose callback is a MainHandlerCallback for this key; any other mode only creates the lock. A
 * second constructor takes a lock from the caller.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class ImageOptionKey {
    public static ImageOptionKey instance;
    public Object lock;

    public ImageOptionKey(int mode) {
        switch (mode) {
            case 3:
                this.lock = new Object();
                Looper mainLooper = Looper.getMainLooper();
                MainHandlerCallback mainHandlerCallback = new MainHandlerCallback(this);
                new Handler(mainLooper, mainHandlerCallback);
                return;
            default:
                this.lock = new Object();
                return;
        }
    }

    public static ImageOptionResult createFromOptions(ScreenUtils screenUtils) {
        new LayoutHelper(8);
        screenUtils.getClass();
        new HashMap<>();
        // Throws NullPointerException, so this method never returns normally.
        throw null;
    }

    public ImageOptionKey(Object lock) {
        this.lock = lock;
    }
}
