/*
 * Wraps the caller's ExecutorService in bl7, layers na2 over that, and keeps a main-looper Handler
 * with a MainRunnable bound to this; execute hands work to bl7.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class TaskDispatcher {
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public final MainRunnable mainRunnable = new MainRunnable(2, this);
   public final na2 serialExecutor;
   public final bl7 executor;

   public TaskDispatcher(ExecutorService service) {
      this.executor = new bl7(service, 0);
      // executor must be assigned first, because serialExecutor is built on top of it.
      this.serialExecutor = new na2(this.executor);
   }

   public final void execute(Runnable runnable) {
      this.executor.execute(runnable);
   }
}
