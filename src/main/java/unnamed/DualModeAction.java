/*
 * Adapts a two-argument callback that receives a Composer and an Integer into a call to
 * Diagnostics.apply with the stored host and step. mode selects the branch, and both branches make
 * the same call.
 */
package unnamed;

public final class DualModeAction implements Invokable {
    public final int mode;
    public final ScopeHost host;
    public final Step target;

    public DualModeAction(ScopeHost scopeHost, Step step, int i, int i2) {
        this.mode = i2;
        this.host = scopeHost;
        this.target = step;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Diagnostics.apply(this.host, this.target, composer, ConstantsHelper.getConstant(49));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Diagnostics.apply(this.host, this.target, composer2, ConstantsHelper.getConstant(49));
                return Unit.INSTANCE;
        }
    }
}
