/*
 * Two-argument function that calls one of three composables with the same tag, label and handler.
 * Which one is picked depends on kind.
 */
package unnamed;

public final class LaunchFunction implements Invokable {
    public final int kind;
    public final String tag;
    public final String label;
    public final Step handler;

    /**
     * The fourth argument is not stored.
     */
    public LaunchFunction(String tag, String label, Step handler, int ignored, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.label = label;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        String tag = this.tag;
        String label = this.label;
        Step handler = this.handler;
        ky0 composer = (ky0) o;
        switch (kind) {
            case 0: {
                // Kinds 0 and 2 pass changedFlags(1), while kind 1 passes changedFlags(385).
                kl2.c(tag, label, handler, composer, ConstantsHelper.changedFlags(1));
                return gq8.a;
            }
            case 1: {
                lj6.y(tag, label, handler, composer, ConstantsHelper.changedFlags(385));
                return gq8.a;
            }
            // Any kind other than 0 or 1 renders LoginField.
            default: {
                LoginFieldKt.LoginField(tag, label, handler, composer, ConstantsHelper.changedFlags(1));
                return gq8.a;
            }
        }
    }
}
