/*
 * Dispatches on kind to render one of two ListUtils contents for target. It passes the ky0
 * argument and flags from ConstantsHelper.updateFlags(1), then returns gq8.a.
 */
package unnamed;

public final class ActionInvoker implements Invokable {
    public final int kind;
    public final Target target;

    public ActionInvoker(Target target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        int intValue = ((Integer) changed).intValue();
        int i = this.kind;
        gq8 unit = gq8.a;
        Target target = this.target;
        ky0 composer = (ky0) arg;
        // Kind 0 selects primaryContent; every other kind value, not only 1, falls through to
        // secondaryContent.
        switch (i) {
            case 0:
                int flags = ConstantsHelper.updateFlags(1);
                ListUtils.primaryContent(target, composer, flags);
                return unit;
            default:
                int updatedFlags = ConstantsHelper.updateFlags(1);
                ListUtils.secondaryContent(target, composer, updatedFlags);
                return unit;
        }
    }
}
