/*
 * A one-argument callback whose kind picks the action and whose enabled flag drives it. Most kinds
 * scale a layer up slightly, one records a node's bounds into a shared state cell, and kinds 2 and
 * 3 together draw a layered glow. The rest write, compare or apply the flag on a setting or node.
 * Kind 2 hands a new kind-3 instance to a draw hook, so the glow code runs only when that hook
 * invokes it. The bounds write is done while holding FileSource.LOCK.
 */
package unnamed;

public final class ActionEffect implements SingleArgFunction {
    /**
     * Read by every kind to choose between the active and the resting value, such as scale 1.012
     * versus 1.0.
     */
    public final boolean enabled;
    /**
     * Selects the branch in invoke: 0 to 13 have their own cases, and any other value falls to the
     * default branch.
     */
    public final int kind;
    public ActionEffect(int i, boolean z) {
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ScaleLayer graphicsLayerScope = (ScaleLayer) obj;
                // When enabled the layer grows by 1.2% on both axes, and otherwise it is reset to
                // scale 1.0; kinds 4 to 6 and 9 to 13 repeat this.
                float f = this.enabled ? 1.012f : 1.0f;
                graphicsLayerScope.setScaleX(f);
                graphicsLayerScope.setScaleY(f);
                return VoidResult.INSTANCE;
            case 1:
                PositionedNode cursor2 = (PositionedNode) obj;
                VoidResult unit = VoidResult.INSTANCE;
                if (this.enabled) {
                    // Nothing is recorded when disabled; otherwise the node's bounds are measured
                    // against its root.
                    BoundsRect m = MathUtil.rootOf(cursor2).boundsOf(cursor2, true);
                    long center = m.getCenter();
                    float f2 = m.right;
                    float f3 = m.left;
                    float f4 = m.bottom;
                    float f5 = m.top;
                    // The center long holds x's float bits in the upper 32 bits and y's in the
                    // lower 32, and width and height are right minus left and bottom minus top.
                    OverlayBounds overlayBounds = new OverlayBounds(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (4294967295L & center)), f2 - f3, f4 - f5);
                    FileSource fileSource = FileSource.LOCK;
                    synchronized (fileSource) {
                        StateCell mutableStateFlow = FileSource.state;
                        mutableStateFlow.getClass();
                        // With null as the expected value, the write is meant to take effect only
                        // while the cell still holds nothing, so a stored bounds value is not
                        // overwritten.
                        mutableStateFlow.compareAndSet(null, overlayBounds);
                    }
                }
                return unit;
            case 2:
                DrawEffectHost drawScope2 = (DrawEffectHost) obj;
                // Returns whatever drawEffect gives back for a kind-3 callback carrying the same
                // flag, so this flag decides the glow color.
                return drawScope2.drawEffect(new ActionEffect(3, this.enabled));
            case 3:
                DrawScopeContext drawScopeContext = (DrawScopeContext) obj;
                drawScopeContext.prepare();
                float px = drawScopeContext.toPx(12.0f);
                // both halves of the packed value hold the same float bits
                long Offset = ((long) Float.floatToRawIntBits(px) << 32) | (Float.floatToRawIntBits(px) & 0xffffffffL);
                // The layered color follows the flag, while the base layer after the loop always
                // uses DEFAULT_SHADOW.
                long j = this.enabled ? ColorPalette.ENABLED_COLOR : ColorPalette.DISABLED_COLOR;
                float px2 = drawScopeContext.toPx(7.0f);
                int i = 0;
                // five layers that shrink and fade, then a final base layer
                while (true) {
                    float f6 = 1.0f - (i / 4.0f);
                    // For i from 0 to 4, f6 is 1, 0.75, 0.5, 0.25 and 0, which gives alpha 0.3,
                    // 0.16875, 0.075, 0.01875 and 0 and width px2 times f6, so the last pass draws
                    // at zero width and alpha.
                    float f8 = f6 * 0.3f * f6;
                    DrawHelpers.drawShadow(drawScopeContext, ColorPalette.withAlpha(f8, j), 0L, 0L, Offset, new BorderStyle(px2 * f6, 0.0f, 0, 0, 30), 230);
                    if (i == 4) {
                        break;
                    }
                    i++;
                }
                DrawHelpers.drawShadow(drawScopeContext, ColorPalette.withAlpha(0.3f, ColorPalette.DEFAULT_SHADOW), 0L, 0L, Offset, new BorderStyle(px2, 0.0f, 0, 0, 30), 230);
                return VoidResult.INSTANCE;
            case 4:
                ScaleLayer graphicsLayerScope2 = (ScaleLayer) obj;
                graphicsLayerScope2.setScaleX(this.enabled ? 1.012f : 1.0f);
                graphicsLayerScope2.setScaleY(this.enabled ? 1.012f : 1.0f);
                return VoidResult.INSTANCE;
            case 5:
                ScaleLayer graphicsLayerScope3 = (ScaleLayer) obj;
                graphicsLayerScope3.setScaleX(this.enabled ? 1.012f : 1.0f);
                graphicsLayerScope3.setScaleY(this.enabled ? 1.012f : 1.0f);
                return VoidResult.INSTANCE;
            case 6:
                ScaleLayer graphicsLayerScope4 = (ScaleLayer) obj;
                graphicsLayerScope4.setScaleX(this.enabled ? 1.012f : 1.0f);
                graphicsLayerScope4.setScaleY(this.enabled ? 1.012f : 1.0f);
                return VoidResult.INSTANCE;
            case 7:
                ((ConfigSource) obj).putBoolean(ConfigKeys.ENABLED_KEY, this.enabled);
                return VoidResult.INSTANCE;
            case 8:
                LauncherSettings launcherSettings = (LauncherSettings) obj;
                // Returns true only when the stored flag differs from this instance's flag.
                return Boolean.valueOf(launcherSettings.getFlag() != this.enabled);
            case 9:
                ScaleLayer graphicsLayerScope5 = (ScaleLayer) obj;
                graphicsLayerScope5.setScaleX(this.enabled ? 1.012f : 1.0f);
                graphicsLayerScope5.setScaleY(this.enabled ? 1.012f : 1.0f);
                return VoidResult.INSTANCE;
            case 10:
                ScaleLayer graphicsLayerScope6 = (ScaleLayer) obj;
                graphicsLayerScope6.setScaleX(this.enabled ? 1.012f : 1.0f);
                graphicsLayerScope6.setScaleY(this.enabled ? 1.012f : 1.0f);
                return VoidResult.INSTANCE;
            case 11:
                ScaleLayer graphicsLayerScope7 = (ScaleLayer) obj;
                graphicsLayerScope7.setScaleX(this.enabled ? 1.012f : 1.0f);
                graphicsLayerScope7.setScaleY(this.enabled ? 1.012f : 1.0f);
                return VoidResult.INSTANCE;
            case 12:
                ScaleLayer graphicsLayerScope8 = (ScaleLayer) obj;
                graphicsLayerScope8.setScaleX(this.enabled ? 1.012f : 1.0f);
                graphicsLayerScope8.setScaleY(this.enabled ? 1.012f : 1.0f);
                return VoidResult.INSTANCE;
            case 13:
                ScaleLayer graphicsLayerScope9 = (ScaleLayer) obj;
                graphicsLayerScope9.setScaleX(this.enabled ? 1.012f : 1.0f);
                graphicsLayerScope9.setScaleY(this.enabled ? 1.012f : 1.0f);
                return VoidResult.INSTANCE;
            default:
                ToggleUtils.setEnabled((ToggleNode) obj, this.enabled);
                return VoidResult.INSTANCE;
        }
    }
}
