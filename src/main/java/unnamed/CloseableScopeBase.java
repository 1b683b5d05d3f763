package unnamed;

import java.io.Closeable;

/**
 * A dispatcher that can also be closed as a resource.
 */
public abstract class CloseableScopeBase extends CoroutineDispatcher3 implements Closeable, AutoCloseable {

   // Touches the base dispatcher's key so it is initialized with this class.
   static {
      CoroutineDispatcher3.Key.getClass();
   }
}
