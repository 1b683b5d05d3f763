/*
 * Exposes a scale factor, backed by a mutable float state that starts at 1.0; getScaleFactor
 * returns whatever that state holds at the moment. The element operations plus, get and minusKey
 * delegate to shared defaults.
 */
package unnamed;

public final class DensityScope implements DurationScale {
    public final MutableFloatState scaleState = new MutableFloatState(1.0f);

    @Override
    public final Transformer plus(Transformer transformer) {
        return ContextElementDefaults.plus(this, transformer);
    }

    @Override
    public final KeyedEntry get(ExceptionHandlerContext exceptionHandlerContext) {
        return ContextElementDefaults.get(this, exceptionHandlerContext);
    }

    @Override
    public final Object fold(Invokable invokable, Object obj) {
        // Folding a single element applies the operation once, to the accumulator and this
        // element.
        return invokable.invoke(obj, this);
    }

    @Override
    public final Transformer minusKey(ExceptionHandlerContext exceptionHandlerContext) {
        return ContextElementDefaults.minusKey(this, exceptionHandlerContext);
    }

    @Override
    public final float getScaleFactor() {
        return this.scaleState.getFloatValue();
    }
}
