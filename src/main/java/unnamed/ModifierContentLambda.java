/*
 * Captures every argument of a ModifierContent.render call so the call can be replayed later. Each
 * invoke passes the stored values, unchanged, together with the composer it receives.
 */
package unnamed;

public final class ModifierContentLambda implements Invokable {
    public ModifierContentLambda(Action modifier, Step progressState, long timeoutMillis, ContentConfig config, boolean enabled, boolean checked, Action contentModifier, ContentColors colors, Composable typography, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.progressState = progressState;
        this.timeoutMillis = timeoutMillis;
        this.config = config;
        this.enabled = enabled;
        this.checked = checked;
        this.contentModifier = contentModifier;
        this.colors = colors;
        this.typography = typography;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer typedComposer = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // The incoming flags value is only cast-checked above and is otherwise unused. The stored
        // changedFlags gets bit 0 set before going through updateChangedFlags; for example, 6
        // becomes 7.
        int combinedFlags = ConstantsHelper.updateChangedFlags(this.changedFlags | 1);
        ModifierContent.render(modifier,
                progressState,
                timeoutMillis,
                config,
                enabled,
                checked,
                contentModifier,
                colors,
                typography,
                typedComposer,
                combinedFlags,
                defaultFlags);
        // The return value carries no data; the render call is the effect.
        return Unit.INSTANCE;
    }

    /**
     * These fields are set once in the constructor and reused on every invocation.
     */
    public final ContentConfig config;
    public final Step progressState;
    public final Composable typography;
    public final long timeoutMillis;
    public final int defaultFlags;
    public final int changedFlags;
    public final boolean checked;
    public final ContentColors colors;
    public final boolean enabled;
    public final Action contentModifier;
    public final Action modifier;
}
