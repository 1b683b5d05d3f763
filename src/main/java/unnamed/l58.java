package unnamed;

public final class l58 extends q91 {
    public ri l;
    public mi m;
    public wr2 n;
    public an6 o;
    public Object p;
    public int q;

    public l58(p91 completion) {
        super(completion);
    }

    @Override
    public final Object z(Object result) {
        // Stores the resumed result before re-entering dy7.a.
        this.p = result;
        // Flags the call as a resumption before re-entering the suspend function.
        q |= 0x80000000;
        return dy7.a(null, null, 0L, null, this);
    }
}
