/*
 * Holds values saved between steps of SuspendOperations.execute, and on z stores the incoming
 * result and calls back into that method with this object.
 */
package unnamed;

public final class ResultContinuation6 extends q91 {
    public String savedText;
    public Integer savedInteger;
    public String savedOtherText;
    public int savedInt;
    public Object result;
    public int label;

    public ResultContinuation6(p91 completion) {
        super(completion);
    }

    @Override
    public final Object z(Object result) {
        this.result = result;
        // ORs in the sign bit and leaves the lower 31 bits unchanged; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return SuspendOperations.execute(null, this);
    }
}
