/*
 * A three-argument suspend lambda that returns a copy of a RenderState with its items list and
 * time replaced. renderItem stores the arguments in a new instance tied to the given continuation
 * and runs invokeSuspend at once. invokeSuspend rethrows a failed result, null-checks the carried
 * fields and the new items, and builds the new RenderState from them.
 */
package unnamed;

import java.util.List;

public final class LoadOffsetSuspendLambda extends CountedNode implements ItemRenderer2 {
    public RenderState params;
    public List items;
    public long timeMillis;

    public LoadOffsetSuspendLambda() {
        // Arity 4 counts the three arguments plus the continuation.
        super(4, null);
    }

    @Override
    public Object renderItem(Object params, Object items, Object timeMillis, Object continuation) {
        RenderState params0 = (RenderState) params;
        List items0 = (List) items;
        long timeMillis0 = ((Number) timeMillis).longValue();
        Continuation2 continuation0 = (Continuation2) continuation;
        // Each call gets its own instance, so the captured arguments are not kept on this one.
        LoadOffsetSuspendLambda lambda = new LoadOffsetSuspendLambda(4, continuation0);
        lambda.params = params0;
        lambda.items = items0;
        lambda.timeMillis = timeMillis0;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        RenderState render = this.params;
        List items = this.items;
        long timeMillis = this.timeMillis;
        ResultChecks.throwOnFailure(result);

        List split = render.split;
        Pair3 wrap = render.wrap;
        CopyResult shuffle = render.shuffle;
        CopyResult repeat = render.repeat;
        CopyResult source = render.source;

        // Each getClass() call throws a NullPointerException if that field, or items, is null.
        split.getClass();
        wrap.getClass();
        shuffle.getClass();
        repeat.getClass();
        source.getClass();
        items.getClass();

        return new RenderState(split, wrap, shuffle, repeat, source, items, timeMillis);
    }

    public LoadOffsetSuspendLambda(int arity, Continuation2 continuation0) {
        super(arity, continuation0);
    }
}
