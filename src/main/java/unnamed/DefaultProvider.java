/*
 * Single shared DefaultProvider instance; the class adds nothing to OwnerBase.
 */
package unnamed;

public final class DefaultProvider extends OwnerBase {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
