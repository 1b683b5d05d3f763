/*
 * Adapts a three-argument callback so one class serves two argument orders chosen by kind. Kind 0
 * takes a name followed by two integers and always forwards them. Every other kind takes two
 * integers followed by a name, and forwards them only when the delegate is non-null. Both paths
 * return VoidResult.INSTANCE.
 */
package unnamed;

public final class BiConsumerRouter implements ComposableFunction3 {
    public final int kind;
    public final ComposableFunction3 delegate;

    public BiConsumerRouter(ComposableFunction3 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0:
                    String name = (String) arg1;
                    // A null name throws NullPointerException here, before the delegate is
                    // reached.
                    name.getClass();
                    delegate.invoke(name, Integer.valueOf(((Integer) arg2).intValue()), Integer.valueOf(((Integer) arg3).intValue()));
                    return VoidResult.INSTANCE;
            default:
                    // This branch unboxes both integers before the null check on delegate. A null
                    // or non-Integer argument therefore throws even when there is no delegate to
                    // call.
                    int index = ((Integer) arg1).intValue();
                    int i = ((Integer) arg2).intValue();
                    String name2 = (String) arg3;
                    ComposableFunction3 composableFunction3 = delegate;
                    if (composableFunction3 != null) {
                        composableFunction3.invoke(Integer.valueOf(index), Integer.valueOf(i), name2);
                        break;
                    }
                    break;
        }
        return VoidResult.INSTANCE;
    }
}
