/*
 * z stores the incoming result, sets the sign bit of label, then calls Delay2.load(0L, null, this)
 * with itself as the last argument.
 */
package unnamed;

public final class SuspendingContinuation6 extends q91 {
    public ItemsHolder cont;
    public Object result;
    public int label;

    public SuspendingContinuation6(p91 continuation) {
        super(continuation);
    }

    @Override
    public final Object z(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Delay2.load(0L, null, this);
    }
}
