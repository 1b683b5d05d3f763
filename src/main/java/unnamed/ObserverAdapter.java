/*
 * Passes a two-argument function to BaseWrapper and adds nothing else.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ObserverAdapter extends BaseWrapper {

    public ObserverAdapter(Function2 invokable) {
        super(invokable);
    }
}
