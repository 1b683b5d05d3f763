/*
 * Bundles three small callbacks chosen by mode. Modes 0 and 1 give a property writer a rounded,
 * clipped shape and a shadow scaled from size. Any other mode reports whether the centre of a
 * bounds lies on one side of a line. All inputs are fixed at construction, so an instance always
 * runs the same branch.
 */
package unnamed;

public final class AnimationLambda implements wr2 {
    public final int mode;
    public final Object payload;
    public final float size;
    public final float threshold;

    public AnimationLambda(float size, float threshold, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.size = size;
        this.threshold = threshold;
    }

    @Override
    public final Object b(Object obj) {
        int m = mode;
        float threshold = this.threshold;
        float size = this.size;
        Object p = payload;
        switch (m) {
            case 0: {
                PropertyWriter writer = (PropertyWriter) obj;
                writer.getClass();
                // The corner radius is threshold in dp, turned into pixels by the payload; with
                // size 0.5 the elevation is 9 here and 10 in mode 1.
                writer.setShape(DpUtils.roundedCorners(((TextStyleParam) p).dpToPx(threshold)));
                writer.setClip(true);
                writer.setShadowElevation(size * 18.0f);
                return gq8.a;
            }
            case 1: {
                PropertyWriter writer = (PropertyWriter) obj;
                writer.getClass();
                writer.setShape(DpUtils.roundedCorners(((TextStyleParam) p).dpToPx(threshold)));
                writer.setClip(true);
                writer.setShadowElevation(size * 20.0f);
                return gq8.a;
            }
            default: {
                Bounds bounds = (Bounds) obj;
                bounds.getClass();
                // Ordinals 0 and 1 test the centre x against size (less, greater), and ordinals 2
                // and 3 test the centre y against threshold (less, greater); left 10 and width 20
                // give cx 20, so ordinal 0 with size 25 returns true.
                float cx = (bounds.width / 2.0f) + bounds.left;
                float cy = (bounds.height / 2.0f) + bounds.top;
                int ordinal = ((Direction2) p).ordinal();
                if (ordinal == 0) {
                    return Boolean.valueOf(cx < size);
                }
                if (ordinal == 1) {
                    return Boolean.valueOf(cx > size);
                }
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return Boolean.valueOf(cy > threshold);
                    }
                    // Ordinals beyond 3 go to the error helper instead of producing a result.
                    CoroutineErrors.unreachable();
                    return null;
                }
                return Boolean.valueOf(cy < threshold);
            }
        }
    }
}
