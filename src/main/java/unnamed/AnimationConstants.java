package unnamed;

import java.util.Map;

public abstract class AnimationConstants {
    public static final SpringConfig DEFAULT_SPRING;

    static {
        // The map is read but not used.
        Map defaults = MotionDefaults.VALUES;
        // 4294967297L packs the int 1 into both halves
        DEFAULT_SPRING = Modifiers.spring(0.0f, 400.0f, 1, new PackedIntPair(4294967297L));
    }
}
