/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number, 1 to 3 for
 * MediaKind and 1 to 2 for LifecycleEvent, so code can switch on those numbers; ordinals with no
 * entry keep 0.
 */
package unnamed;

public abstract class EnumSwitchMappings {
    public static final int[] $SwitchMap$unnamed$MediaKind;
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] mediaKindMap = new int[MediaKind.values().length];
        // Each store is guarded on its own, so a constant missing at run time raises
        // NoSuchFieldError only for its own entry and the rest of the table still fills.
        try {
            mediaKindMap[MediaKind.Video.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaKindMap[MediaKind.Image.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaKindMap[MediaKind.Sticker.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MediaKind = mediaKindMap;
        int[] lifecycleEventMap = new int[LifecycleEvent.values().length];
        try {
            lifecycleEventMap[LifecycleEvent.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleEventMap[LifecycleEvent.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = lifecycleEventMap;
    }
}
