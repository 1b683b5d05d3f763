/*
 * Composable callback that casts its arguments to a Composer and an Integer and calls
 * RetroAchievementUi.AwardBadge with the stored AwardType; both index branches make the same call.
 * The constructor discards its middle argument.
 */
package unnamed;

public final class ScopedIndexLambda implements Invokable {
    public final int index;
    public final AwardType scope;

    public ScopedIndexLambda(AwardType scope, int ignoredIndex, int index) {
        this.index = index;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        AwardType scope = this.scope;
        Composer composer = (Composer) composerValue;
        ((Integer) changed).getClass();
        switch (index) {
            case 0:
                RetroAchievementUi.AwardBadge(scope, composer, ConstantsHelper.intConstant(1));
                return unit;
            default:
                RetroAchievementUi.AwardBadge(scope, composer, ConstantsHelper.intConstant(1));
                return unit;
        }
    }
}
