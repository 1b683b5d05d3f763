/*
 * A SessionBindable that keeps the given TargetView as handle and leaves sessionRef unset.
 */
package unnamed;

public final class ResourceBinding implements SessionBindable {

    public final TargetView handle;
    public ConstantsHolder sessionRef;

    public ResourceBinding(TargetView targetView) {
        this.handle = targetView;
        // Dereferences ConstantsHolder.defaultValue, so construction throws NullPointerException
        // if that value is null.
        ConstantsHolder.defaultValue.getClass();
    }
}
