/*
 * Singleton function reference that reports whether a string has non-blank content by negating
 * StringUtils2.isBlank.
 */
package unnamed;

public final class IsNotBlankReference extends FunctionReferenceBase2 implements UnaryFunction {
  public static final IsNotBlankReference INSTANCE = new IsNotBlankReference(1, StringUtils2.class, "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1);

  public IsNotBlankReference(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object obj) {
    String str = (String) obj;
    // Throws NullPointerException on a null argument; a non-String argument already fails the cast
    // above.
    str.getClass();
    return Boolean.valueOf(!StringUtils2.isBlank(str));
  }
}
