/*
 * Applies one float read from source to an AnimatedTarget. Kind 0 and any kind outside 1 to 5 set
 * alpha, and kind 1 sets rotation. Kinds 2 to 5 set scale X and Y from two separate reads, and
 * kind 2 also sets alpha to 1.
 */
package unnamed;

public final class FloatSetterFunction implements Function1 {
    public final int kind;
    public final IconSource source;

    public FloatSetterFunction(IconSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object t) {
        final Unit unit = Unit.INSTANCE;
        final IconSource iconSource = this.source;
        if (t == null) {
            // throw null raises a NullPointerException, so a null target fails before any property
            // is set.
            throw null;
        }
        switch (kind) {
            case 0:
                ((AnimatedTarget) t).setAlpha(((Number) iconSource.get()).floatValue());
                return unit;
            case 1:
                ((AnimatedTarget) t).setRotation(((Number) iconSource.get()).floatValue());
                return unit;
            case 2:
                ((AnimatedTarget) t).setAlpha(1f);
                ((AnimatedTarget) t).setScaleX(((Number) iconSource.get()).floatValue());
                ((AnimatedTarget) t).setScaleY(((Number) iconSource.get()).floatValue());
                return unit;
            case 3:
                ((AnimatedTarget) t).setScaleX(((Number) iconSource.get()).floatValue());
                ((AnimatedTarget) t).setScaleY(((Number) iconSource.get()).floatValue());
                return unit;
            case 4:
                ((AnimatedTarget) t).setScaleX(((Number) iconSource.get()).floatValue());
                ((AnimatedTarget) t).setScaleY(((Number) iconSource.get()).floatValue());
                return unit;
            case 5:
                ((AnimatedTarget) t).setScaleX(((Number) iconSource.get()).floatValue());
                ((AnimatedTarget) t).setScaleY(((Number) iconSource.get()).floatValue());
                return unit;
            default:
                ((AnimatedTarget) t).setAlpha(((Number) iconSource.get()).floatValue());
                return unit;
        }
    }
}
