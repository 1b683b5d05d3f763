/*
 * Wraps a Compose MutableState so that one object also acts as a CoroutineScope. Reads, writes and
 * destructuring forward to the delegate, and getCoroutineContext returns the stored context. No
 * value is kept here, so wrappers sharing a delegate see one state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class DelegatedState implements MutableState, CoroutineScope {
    public final MutableState delegate;
    public final CoroutineContext transformer;

    public DelegatedState(MutableState delegate, CoroutineContext transformer) {
        this.delegate = delegate;
        this.transformer = transformer;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.transformer;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }

    /**
     * component1 and component2 let Kotlin destructure the state into its value and setter.
     */
    @Override
    public final Object component1() {
        return this.delegate.component1();
    }

    @Override
    public final Function1 component2() {
        return this.delegate.component2();
    }
}
