/*
 * Composable-style renderer that launches an effect while isEnabled or isDragging is true, passing
 * it a remembered state slot and this object. Its pending effect list starts with room for 16, and
 * lastTimestamp starts at Long.MIN_VALUE. renderOverlay must open and close its restart group and
 * inner groups in matching pairs, and it registers itself to re-run with the same change flags.
 */
package unnamed;

public final class OverlayRenderer {
    public final PendingEffectList pendingEffects = new PendingEffectList(new PendingEffect[16]);
    public final MutableState2 isDragging = BrowserComposeUtils.createMutableState(false);
    public long lastTimestamp = Long.MIN_VALUE;

    public final MutableState2 isEnabled = BrowserComposeUtils.createMutableState(true);

    public final void renderOverlay(int $changed, UiComposer c) {
        c.startRestartGroup(-318043801);
        // The low bits combine the caller's $changed with whether this instance changed (4 means
        // changed, 2 means unchanged). shouldExecute receives the low bit and whether those two
        // bits differ from 2.
        int $dirty = (c.changed(this) ? 4 : 2) | $changed;
        if (c.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Object bar = c.rememberedValue();
            // On first composition the slot is empty, so a null-valued state is created and
            // stored, and later recompositions reuse it.
            if (bar == SlotDefaults.Empty) {
                bar = BrowserComposeUtils.createMutableState(null);
                c.updateRememberedValue(bar);
            }
            ValueHolder lastMeasure = (ValueHolder) bar;
            boolean shouldLaunch = ((Boolean) isEnabled.getValue()).booleanValue() || ((Boolean) isDragging.getValue()).booleanValue();
            if (shouldLaunch) {
                c.startGroup(-144841960);
                // The continuation is rebuilt when this object changed or nothing is remembered
                // yet, so the effect never captures a stale receiver.
                boolean invalidate = c.changed(this);
                Object it = c.rememberedValue();
                if (invalidate || it == SlotDefaults.Empty) {
                    it = new MultiActionContinuation(lastMeasure, this, null, 26);
                    c.updateRememberedValue(it);
                }
                CoreUtils.runEffect(c, (Fn2) it, this);
            } else {
                // A separate group key for the no-effect branch keeps its slots apart from the
                // effect branch; endGroup closes whichever was opened.
                c.startGroup(-151918981);
            }
            c.endGroup(false);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-invokes renderOverlay with the same $changed.
            endRestartGroup.block = new CompositeLambda(this, $changed, 20);
        }
    }
}
