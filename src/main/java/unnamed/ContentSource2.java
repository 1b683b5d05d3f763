/*
 * Declares a source whose query takes a block and a key and returns a List.
 */
package unnamed;

import java.util.List;

public interface ContentSource2 extends SourceContract {
    List query(Invokable0 block, Object key);
}
