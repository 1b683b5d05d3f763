/*
 * Singleton function reference that exposes trim as a Function1. It casts its argument to String
 * and returns the result of ComposeUtil.trimToString, so a non-String argument throws
 * ClassCastException.
 */
package unnamed;

public final class TrimFunctionReference extends FunctionReferenceBase2 implements Function1 {
    public static final TrimFunctionReference INSTANCE = new TrimFunctionReference(1, StringUtils2.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return ComposeUtil.trimToString(str, str);
    }

    public TrimFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
