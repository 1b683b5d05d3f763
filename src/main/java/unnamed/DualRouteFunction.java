/*
 * Two-argument callback that renders a package's entry through ContentLoader or SecondaryLoader,
 * chosen by mode, and returns gq8.a.
 */
package unnamed;

public final class DualRouteFunction implements Invokable {
    public final int mode; // 0 = ContentLoader, otherwise SecondaryLoader
    public final int flags;
    public final Step notificationText;
    public final String packageName$delegate;

    public DualRouteFunction(String str, Step step, int i, int i2) {
        this.mode = i2;
        this.packageName$delegate = str;
        this.notificationText = step;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        gq8 unit = gq8.a;
        // Bit 1 is always set on flags before ConstantsHelper.adjustFlags derives the value passed
        // to render.
        int R = ConstantsHelper.adjustFlags(this.flags | 1);
        Step step = this.notificationText;
        String str = this.packageName$delegate;
        // obj must be a ky0 composer, and obj2 must be a non-null Integer whose value is not used.
        ky0 composer = (ky0) obj;
        ((Integer) obj2).getClass();
        switch (i){
            case 0:
                ContentLoader.render(str, step, composer, R);
                break;
            default:
                SecondaryLoader.render(str, step, composer, R);
        }
        return unit;
    }
}
