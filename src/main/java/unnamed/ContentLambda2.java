/*
 * Two-argument composable lambda whose variant picks one of four render calls, each given first,
 * second and content cast to the types that call expects.
 */
package unnamed;

public final class ContentLambda2 extends LambdaBase implements Invokable {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Invokable content;

    public ContentLambda2(TargetView targetView, IntentLauncher intentLauncher, Invokable function2) {
        super(2);
        this.variant = 0;
        this.first = targetView;
        this.second = intentLauncher;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gq8 unit = gq8.a;
        Invokable function2 = this.content;
        Object obj3 = this.second;
        Object obj4 = this.first;
        // The three-argument constructor always sets variant 0; the five-argument one takes i2,
        // and any value but 0, 1 or 2 runs the default branch.
        switch (this.variant) {
            case 0:
                ky0 composer = (ky0) obj;
                int intValue = ((Number) obj2).intValue();
                // Only variant 0 consults the composer: U gets bit 0 of the flags and whether the
                // low two bits differ from 2, and X runs instead of rendering when U returns
                // false.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    TargetContent.render((TargetView) obj4, (IntentLauncher) obj3, function2, composer, 0);
                } else {
                    composer.X();
                }
                return unit;
            case 1:
                ky0 composer2 = (ky0) obj;
                ((Number) obj2).intValue();
                DialogContent.show((ActionCallback) obj4, (SecureWindowFlags) obj3, (uw0) function2, composer2, DataStoreWriter.updateFlags(24583));
                return unit;
            case 2:
                ky0 composer3 = (ky0) obj;
                ((Number) obj2).intValue();
                TargetContent.render((TargetModel) obj4, (IntentLauncher) obj3, function2, composer3, DataStoreWriter.updateFlags(1));
                return unit;
            default:
                ky0 composer4 = (ky0) obj;
                ((Number) obj2).intValue();
                ScreenUtils.itemContent((ItemSpec) obj4, (ItemRenderer) obj3, (uw0) function2, composer4, DataStoreWriter.updateFlags(457));
                return unit;
        }
    }

    public ContentLambda2(Object obj, Object obj2, Invokable function2, int i, int i2) {
        super(2);
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.content = function2;
    }
}
