/*
 * Action that moves an icon alpha setting one step of 0.05 down or up, clamps it to the range 0 to
 * 1, and reports the new value with the setting key through onSetTrophyIconAlpha.
 */
package unnamed;

public final class SliderStepAction implements Action {
    public final int direction;
    public final float currentValue;
    public final PlatformContextMenuCallbacks owner;
    public final String settingKey;

    /**
     * direction is the last constructor argument even though it is the first field.
     */
    public SliderStepAction(float currentValue,
         PlatformContextMenuCallbacks owner,
         String settingKey, int direction) {
        this.direction = direction;
        this.currentValue = currentValue;
        this.owner = owner;
        this.settingKey = settingKey;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        float newValue;
        switch (direction) {
            // A direction of 0 decreases the value, and any other direction increases it. For
            // example, 0.03 minus 0.05 clamps to 0, and 0.98 plus 0.05 clamps to 1.
            case 0:
                /*
                Decrease
                 */
                newValue
                        = MathUtil.clamp(
                        currentValue - 0.05f, 0f, 1f);
                owner.onSetTrophyIconAlpha.invoke(
                        settingKey, newValue);
                return unit;
            case 1:
            default:
                /*
                Increase
                 */
                newValue
                        = MathUtil.clamp(
                        currentValue + 0.05f, 0f, 1f);
                owner.onSetTrophyIconAlpha.invoke(
                        settingKey, newValue);
                return unit;
        }
    }
}
