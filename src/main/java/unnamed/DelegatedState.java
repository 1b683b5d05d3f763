package unnamed;

/**
 * A MutableState that forwards reads and writes to a delegate and also exposes a coroutine
 * context.
 */
public final class DelegatedState implements MutableState, CoroutineScope {
    public final MutableState delegate;
    public final Transformer transformer;

    public DelegatedState(MutableState delegate, Transformer transformer) {
        this.delegate = delegate;
        this.transformer = transformer;
    }

    @Override
    public final Transformer getContext() {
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
}
