/*
 * Draws the icon of an optional selected ROM row. A scale of 1.06 (a selection that is
 * highlighted) or 1.0 is remembered, keyed on the selection's igdbSlug and the highlighted flag.
 * That scale is passed both to a SuspendTask launched with those same two keys and to the draw
 * lambda that modifies the icon image. When a selection exists its icon is loaded at sizeX by
 * sizeY and drawn if it loads; otherwise only empty groups are emitted.
 */
package unnamed;

public final class FriendRowContent3 implements ComposableFunction3 {
    public final boolean highlighted;
    public final int sizeX;
    public final int sizeY;

    public FriendRowContent3(boolean highlighted, int sizeX, int sizeY) {
        this.highlighted = highlighted;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RomSelection romSelection = (RomSelection) p1;
        UiComposer composer = (UiComposer) p2;
        ((Integer) p3).getClass();
        String igdbSlug;
        // With no selection the slug key is null, so the remembered scale and the launched effect
        // are keyed on null and the flag.
        if (romSelection != null) {
            igdbSlug = romSelection.igdbSlug;
        } else {
            igdbSlug = null;
        }
        boolean slugChanged = composer.changed(igdbSlug);
        boolean highlighted = this.highlighted;
        boolean changed = slugChanged | composer.changed(highlighted);
        Object obj = composer.rememberedValue();
        SlotMarker empty = EmptyMarker.INSTANCE;
        if (changed || obj == empty) {
            // Selected rows are scaled up slightly.
            obj = ComposeRenderer2.boxFloat(romSelection != null && highlighted ? 1.06F : 1.0F);
            composer.updateRememberedValue(obj);
        }

        IconSource iconSource = (IconSource) obj;
        // The effect object is rebuilt when the selection instance, the flag or the remembered
        // scale changes.
        boolean effectChanged = composer.changedInstance(romSelection) | composer.changed(highlighted) | composer.changedInstance(iconSource);
        Object effect = composer.rememberedValue();
        if (effectChanged || effect == empty) {
            effect = new SuspendTask(romSelection, highlighted, iconSource, null);
            composer.updateRememberedValue(effect);
        }

        RuntimeHelpers.launchedEffect(igdbSlug, Boolean.valueOf(highlighted), (Invokable) effect, composer);
        if (romSelection != null) {
            composer.startReplaceableGroup(1432854245);
            IconBitmap imageBitmap = ActionButton.loadIcon(romSelection.icon, this.sizeX, this.sizeY, composer, 8);
            if (imageBitmap != null) {
                composer.startReplaceableGroup(1433153767);
                BorderElement base = LayoutModifiers.Base;
                boolean changed2 = composer.changedInstance(iconSource);
                Object drawLambda = composer.rememberedValue();
                if (changed2 || drawLambda == empty) {
                    drawLambda = new IconDrawLambda(iconSource, 3);
                    composer.updateRememberedValue(drawLambda);
                }

                UiUtils.image(imageBitmap, null, ClipRect.applyModifier(base, (UnaryCallback) drawLambda), Defaults.zeroHelper, null, composer, 1572912, 1976);
                composer.endReplaceableGroup(false);
            } else {
                // An empty group is opened and closed so the missing-icon path still emits a group
                // where the image path does.
                composer.startReplaceableGroup(1433630423);
                composer.endReplaceableGroup(false);
            }

            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(1433640343);
            composer.endReplaceableGroup(false);
        }

        return VoidResult.INSTANCE;
    }
}
