package unnamed;

import java.io.Closeable;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher that can also be closed as a resource.
 */
public abstract class CloseableScopeBase extends CoroutineDispatcher implements Closeable, AutoCloseable {

   // Touches the base dispatcher's key so it is initialized with this class.
   static {
      CoroutineDispatcher.Key.getClass();
   }
}
