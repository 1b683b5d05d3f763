/*
 * Callback that returns Boolean true when its String argument has at least one character.
 * NOT_EMPTY is the shared instance, and its super arguments name StringUtils.isNotEmpty.
 */
package unnamed;

public final class NotEmptyPredicate extends FunctionReferenceBase2 implements Callback1 {
    public static final NotEmptyPredicate NOT_EMPTY = new NotEmptyPredicate(1, StringUtils.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    @Override
    public final Object invoke(Object value) {
        // A non-String argument fails the cast and null fails at length(), so callers must pass
        // non-null strings.
        String text = (String) value;
        return Boolean.valueOf(text.length() > 0);
    }

    public NotEmptyPredicate(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
