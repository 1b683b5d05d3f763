/*
 * Base for dispatchers that hand Runnables to an execution context; it is also a context element
 * keyed by Alignment3.interceptorKey. createSpec looks the element up by key and derive removes
 * it. Both accept either the interceptor key itself or a FunctionBase whose base key matches.
 * Subclasses supply dispatch and may override yield dispatch, the dispatch-needed test and
 * limitedParallelism.
 */
package unnamed;

public abstract class CoroutineDispatcher3 extends quickAccessDelayMs implements Options2 {
    public static final FunctionBase KEY = new FunctionBase(Alignment3.interceptorKey, new ContextLambda(5));

    public CoroutineDispatcher3() {
        super(Alignment3.interceptorKey);
    }

    @Override  // unnamed.Options2
    public final Options2 createSpec(ExceptionHandlerContext key0) {
        key0.getClass();
        if(key0 instanceof FunctionBase) {
            FunctionBase baseKey = (FunctionBase)key0;
            // A FunctionBase matches when it is this element's key or its baseKey is. Its safeCast
            // then decides whether this instance counts, and that may return null.
            return this.key == baseKey || baseKey.baseKey == this.key ? ((Options2)baseKey.safeCast.invoke(this)) : null;
        }
        // Any other key matches only by identity with the interceptor key; a miss returns null.
        return Alignment3.interceptorKey == key0 ? this : null;
    }

    public void dispatchYield(Options context, Runnable runnable) {
        FeatherIcons.dispatchYieldDefault(this, context, runnable);
    }

    public boolean isDispatchNeeded(Options context) {
        // Only UnconfinedDispatcher instances report that no dispatch is needed, unless a subclass
        // overrides this.
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcher3 limitedParallelism(int v) {
        // Rejects an invalid parallelism value before wrapping this dispatcher.
        ParallelismCheck.validate(v);
        return new LimitedParallelismDispatcher(this, v);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + FocusRingIcons.hexAddress(this);
    }

    @Override  // unnamed.quickAccessDelayMs
    public final Options derive(ExceptionHandlerContext key0) {
        key0.getClass();
        if(key0 instanceof FunctionBase) {
            FunctionBase baseKey = (FunctionBase)key0;
            // Removal mirrors createSpec: when the lookup would find this element, the empty
            // context is returned; otherwise this element stays unchanged.
            if((this.key == baseKey || baseKey.baseKey == this.key) && ((Options2)baseKey.safeCast.invoke(this)) != null) {
                return EmptyContext.INSTANCE;
            }
        }
        else if(Alignment3.interceptorKey == key0) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }

    public abstract void dispatch(Options arg1, Runnable arg2);

    /**
     * Static entry that calls the virtual method, so subclass overrides of limitedParallelism
     * apply.
     */
    public static CoroutineDispatcher3 limitedParallelismOf(CoroutineDispatcher3 coroutineDispatcher0, int v) {
        return coroutineDispatcher0.limitedParallelism(v);
    }
}
