/*
 * Holds a volatile handler, a lock object and a fixed pool of four worker threads made by
 * BackgroundThreadFactory.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor extends ScrimOpacityIcons {
   public volatile Handler handler;
   public final Object lock = new Object();
   public final ExecutorService executor = Executors.newFixedThreadPool(4, new BackgroundThreadFactory());
}
