/*
 * Draws a surface-styled box whose children are placed from the top start. A colour is resolved
 * from the size and corner-radius inputs, and a surface modifier is built with the shape and the
 * elevation converted to pixels. Semantics and pointer-input modifiers are added, then a box
 * layout node is emitted and the content lambda runs inside it. Both handlers are created once per
 * composition slot and never rebuilt.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerBoxContent implements Invokable {
    public final Step modifier;
    public final PointerState pointerState;
    public final long size;
    public final float cornerRadius;
    public final ShapeSpec shape;
    public final float elevation;
    public final ComposableContent content;

    public PointerBoxContent(Step step, PointerState pointerState, long size, float cornerRadius, ShapeSpec shapeSpec, float elevation, ComposableContent composable) {
        this.modifier = step;
        this.pointerState = pointerState;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.shape = shapeSpec;
        this.elevation = elevation;
        this.content = composable;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        int changedFlags = ((Number) obj2).intValue();
        // Runs the body unless the changed flags let the composer skip; a skip keeps the previous
        // output through skipToGroupEnd.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            long resolveColor = SurfaceComponents.resolveColor(this.size, this.cornerRadius, composer);
            // The elevation is converted to pixels with the density from the composition local
            // before it reaches the surface modifier.
            Step surfaceModifier = SurfaceComponents.surfaceModifier(this.modifier, this.pointerState, resolveColor, this.shape, ((TextStyleParam) composer.consume(DensityLocals.current)).toPx(this.elevation));
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = SlotMarkers.Empty;
            // ClickHandler(16) is created only when the slot is empty, so the same instance is
            // reused for the life of this composition slot.
            if (rememberedValue == empty) {
                rememberedValue = new ClickHandler(16);
                composer.updateRememberedValue(rememberedValue);
            }
            Step semanticsModifier = ClickModifiers.withSemantics(surfaceModifier, false, (UnaryFunction) rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            // The pointer handler is also remembered once, and it is keyed on the constant
            // VoidResult, so the pointer-input key never changes between recompositions.
            if (rememberedValue2 == empty) {
                rememberedValue2 = NoOpPointerInputHandler.instance;
                composer.updateRememberedValue(rememberedValue2);
            }
            Step pointerInput = PointerModifiers.pointerInput(semanticsModifier, VoidResult.INSTANCE, (PointerInputEventHandler) rememberedValue2);
            // Top-start alignment with the second argument true places the content lambda's
            // children from the top-left of the surface.
            LayoutPolicy measurePolicy = BoxMeasurePolicy.measurePolicy(AlignmentDefaults.TopStart, true);
            int compoundKeyHash = ValueUtils.getCompoundKeyHash(composer);
            ComposeNode locals = composer.getCompositionLocalMap();
            Step modifier = ComposeStateKt.applyModifier(composer, pointerInput);
            ComposeRoot.INSTANCE.getClass();
            ComposeNodeFactory constructor = ComposeNodeKeys.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt2.set(composer, ComposeNodeKeys.SetMeasurePolicy, measurePolicy);
            ComposerKt2.set(composer, ComposeNodeKeys.SetLocalMap, locals);
            ComposeNodeSlot reconcile = ComposeNodeKeys.SetCompositeKeyHash;
            // The key hash is written only for a new node or when it differs from the stored
            // value, which avoids a redundant update on every recomposition.
            if (composer.inserting || !SharedHelpers.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                StringBuilderUtils.reconcileNode(compoundKeyHash, composer, compoundKeyHash, reconcile);
            }
            ComposerKt2.set(composer, ComposeNodeKeys.SetModifier, modifier);
            Integer num = 0;
            // Content is called with changed flags 0, so it decides for itself whether it can
            // skip.
            this.content.invoke(composer, num);
            composer.endGroup(true);
            return VoidResult.INSTANCE;
        }
        // In the skip path no node is started, so there is no group to end here.
        composer.skipToGroupEnd();
        return VoidResult.INSTANCE;
    }
}
