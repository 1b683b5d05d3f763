package unnamed;

/**
 * Function reference of arity 1 with one shared instance, TRIM. b casts its argument to String and
 * passes it to ComposeUtil.trim as both arguments.
 */
public final class TrimStringFunction extends FunctionReferenceBase2 implements wr2 {
    public static final TrimStringFunction TRIM;

    static {
        TRIM = new TrimStringFunction(1, StringUtils2.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);
    }

    public TrimStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object b(Object obj) {
        // A non-String argument throws ClassCastException here.
        String str = (String) obj;
        return ComposeUtil.trim(str, str);
    }
}
