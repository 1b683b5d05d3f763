/*
 * Composable body for the task detail screen, run through invoke with a box scope, a composer and
 * change flags. It turns the box size into pixel dimensions, width and height scales, an overlay
 * scale and a corner radius, each cached in composer slots and rebuilt only when its inputs
 * change. It then starts an effect keyed on the label, the sizes and the show flags. It emits a
 * full-size root box holding a shared-bounds content box, the footer and an overlay box with the
 * friends strip, status badge and action bar, which are shown per their flags and faded together.
 */
package unnamed;

import java.util.List;

public final class HomeTaskDetailContent implements ComposableFunction3 {
    public final boolean isHighlighted;
    public final boolean isCompact;
    public final String label;
    public final boolean showStatus;
    public final boolean showFriends;
    public final boolean showActions;
    public final HomeSettings modifier;
    public final uw0 footer;
    public final ThemeMode textStyle;
    public final String tag;
    public final boolean isEnabled;
    public final float offsetX;
    public final float offsetY;
    public final uw0 content;
    public final List friends;
    public final boolean isExpanded;
    public final wr2 onFriendClick;
    public final Action friendsShape;
    public final List extras;
    public final String statusText;
    public final StatusIcon statusIcon;

    public HomeTaskDetailContent(boolean isHighlighted, boolean isCompact, String label, boolean showStatus, boolean showFriends, boolean showActions, HomeSettings modifier, uw0 footer, ThemeMode textStyle, String tag, boolean isEnabled, float offsetX, float offsetY, uw0 content, List friends, boolean isExpanded, wr2 onFriendClick, Action friendsShape, List extras, String statusText, StatusIcon statusIcon) {
        this.isHighlighted = isHighlighted;
        this.isCompact = isCompact;
        this.label = label;
        this.showStatus = showStatus;
        this.showFriends = showFriends;
        this.showActions = showActions;
        this.modifier = modifier;
        this.footer = footer;
        this.textStyle = textStyle;
        this.tag = tag;
        this.isEnabled = isEnabled;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.content = content;
        this.friends = friends;
        this.isExpanded = isExpanded;
        this.onFriendClick = onFriendClick;
        this.friendsShape = friendsShape;
        this.extras = extras;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        boolean isHighlighted = this.isHighlighted;
        boolean isCompact = this.isCompact;
        String label = this.label;
        boolean showStatus = this.showStatus;
        boolean showFriends = this.showFriends;
        boolean showActions = this.showActions;
        HomeSettings modifier = this.modifier;
        uw0 footer = this.footer;
        ThemeMode textStyle = this.textStyle;
        String tag = this.tag;
        boolean isEnabled = this.isEnabled;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        uw0 content = this.content;
        List friends = this.friends;
        boolean isExpanded = this.isExpanded;
        wr2 onFriendClick = this.onFriendClick;
        Action friendsShape = this.friendsShape;
        List extras = this.extras;
        String statusText = this.statusText;
        StatusIcon statusIcon = this.statusIcon;
        j20 scope = (j20) scopeArg;
        ky0 composer = (ky0) composerArg;
        int changed = ((Integer) changedArg).intValue();
        gq8 unit = gq8.a;
        EmptyMarker empty = ey0.a;
        scope.getClass();
        // When the caller left bits 6 clear, nothing is known about the scope, so the composer is
        // asked. The result is 4 if the scope differs and 2 if it is the same.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The second argument is false only when the flags masked with 19 equal exactly 18, that
        // is, the scope was reported unchanged (2) with bit 16 set.
        if (composer.U(changed & 1, (changed & 19) != 18)) {
            float maxWidth = scope.d();
            float maxHeight = scope.c();
            TextStyleParam param = (TextStyleParam) composer.j(LocalKeys.textStyleParam);
            // Available width in whole pixels (at least 1), or null when it is not positive.
            boolean widthChanged = composer.c(maxWidth) | composer.f(param);
            Object widthValue = composer.R();
            // The cached slot is reused unless maxWidth or param changed, or the slot still holds
            // the empty marker. A recomputed value is handed to composer.n0 so the next pass can
            // read it back.
            if (widthChanged || widthValue == empty) {
                gy1 width = new gy1(maxWidth);
                if (gy1.b(maxWidth, 0.0f) <= 0) {
                    width = null;
                }
                if (width != null) {
                    int widthPx = ComposeRenderer2.roundToInt(param.toPx(width.i));
                    // The clamp keeps tiny positive widths visible. For example, if param.toPx
                    // returned 0.4, rounding gives 0 and this raises it to 1.
                    if (widthPx < 1) {
                        widthPx = 1;
                    }
                    widthValue = widthPx;
                } else {
                    widthValue = null;
                }
                composer.n0(widthValue);
            }
            Integer widthInPx = (Integer) widthValue;
            boolean heightChanged = composer.c(maxHeight) | composer.f(param);
            Object heightValue = composer.R();
            // This follows the same rule as the width: a non-positive height gives null, and a
            // positive one is rounded and raised to at least 1.
            if (heightChanged || heightValue == empty) {
                gy1 height = new gy1(maxHeight);
                if (gy1.b(maxHeight, 0.0f) <= 0) {
                    height = null;
                }
                if (height != null) {
                    int heightPx = ComposeRenderer2.roundToInt(param.toPx(height.i));
                    if (heightPx < 1) {
                        heightPx = 1;
                    }
                    heightValue = heightPx;
                } else {
                    heightValue = null;
                }
                composer.n0(heightValue);
            }
            Integer heightInPx = (Integer) heightValue;
            long referenceSize = DetailComposables.referenceSize;
            float referenceWidth = PackedSizes.width(referenceSize);
            float referenceHeight = PackedSizes.height(referenceSize);
            boolean widthScaleChanged = composer.c(maxWidth);
            Object widthScaleValue = composer.R();
            // This value is keyed on maxWidth only; referenceWidth comes from a static size and is
            // not tracked.
            if (widthScaleChanged || widthScaleValue == empty) {
                float widthScale = 1.0f;
                // For example, maxWidth 180 against referenceWidth 360 gives 0.5. A non-positive
                // reference, or an infinite or non-positive maxWidth, leaves the scale at 1, and
                // any result below 0.01 is raised to 0.01.
                if (gy1.b(referenceWidth, 0.0f) > 0 && Math.abs(maxWidth) <= Float.MAX_VALUE && gy1.b(maxWidth, 0.0f) > 0) {
                    widthScale = maxWidth / referenceWidth;
                    if (widthScale < 0.01f) {
                        widthScale = 0.01f;
                    }
                }
                widthScaleValue = Float.valueOf(widthScale);
                composer.n0(widthScaleValue);
            }
            float widthScale = ((Number) widthScaleValue).floatValue();
            boolean heightScaleChanged = composer.c(maxHeight);
            Object heightScaleValue = composer.R();
            if (heightScaleChanged || heightScaleValue == empty) {
                float heightScale = 1.0f;
                // The nested checks give the same result as the width rule. The scale stays 1
                // unless both the reference and maxHeight are positive and maxHeight is finite.
                if (gy1.b(referenceHeight, 0.0f) > 0) {
                    heightScale = 1.0f;
                    if (Math.abs(maxHeight) <= Float.MAX_VALUE && gy1.b(maxHeight, 0.0f) > 0) {
                        heightScale = maxHeight / referenceHeight;
                        if (heightScale < 0.01f) {
                            heightScale = 0.01f;
                        }
                    }
                }
                heightScaleValue = Float.valueOf(heightScale);
                composer.n0(heightScaleValue);
            }
            float heightScale = ((Number) heightScaleValue).floatValue();
            // Shared scale for the overlays, never above 1 and clamped to [0.68, 1].
            boolean scaleChanged = composer.c(widthScale) | composer.c(heightScale);
            Object contentScaleValue = composer.R();
            if (scaleChanged || contentScaleValue == empty) {
                // The smaller scale is capped at 1, multiplied by 0.92, then clamped. For example,
                // scales 0.5 and 0.9 give 0.46, which rises to 0.68. Scales 1.2 and 1.5 give 1 ×
                // 0.92 = 0.92.
                contentScaleValue = Float.valueOf(MathUtil.clamp(Math.min(Math.min(widthScale, heightScale), 1.0f) * 0.92f, 0.68f, 1.0f));
                composer.n0(contentScaleValue);
            }
            float contentScale = ((Number) contentScaleValue).floatValue();
            boolean sizeChanged = composer.c(maxWidth) | composer.c(maxHeight);
            Object cornerValue = composer.R();
            if (sizeChanged || cornerValue == empty) {
                float heightRatio = 1.0f;
                float ratio;
                // Unlike widthScale, this ratio has no 0.01 floor but is capped at 1. An invalid
                // reference or width gives 1. For example, maxWidth 540 over 360 would be 1.5, so
                // it becomes 1.
                float widthRatio = (gy1.b(referenceWidth, 0.0f) <= 0 || !(Math.abs(maxWidth) <= Float.MAX_VALUE) || gy1.b(maxWidth, 0.0f) <= 0 || (ratio = maxWidth / referenceWidth) > 1.0f) ? 1.0f : ratio;
                if (gy1.b(referenceHeight, 0.0f) > 0 && Math.abs(maxHeight) <= Float.MAX_VALUE && gy1.b(maxHeight, 0.0f) > 0) {
                    heightRatio = maxHeight / referenceHeight;
                    if (heightRatio > 1.0f) {
                        heightRatio = 1.0f;
                    }
                }
                // The smaller ratio is clamped to [0.72, 1] before scaling 8, so radius lies
                // between 5.76 and 8. For example, a ratio of 0.5 gives 0.72 × 8 = 5.76. The
                // result is then passed through DimensionMath.bound with 8 and 5.
                float radius = MathUtil.clamp(Math.min(widthRatio, heightRatio), 0.72f, 1.0f) * 8.0f;
                float boundedRadius = ((gy1) DimensionMath.bound(8.0f, new gy1(radius), new gy1(5.0f))).i;
                cornerValue = new gy1(boundedRadius);
                composer.n0(cornerValue);
            }
            float cornerRadius = ((gy1) cornerValue).i;
            // One alpha is shared by all three overlays: 0.55 when the detail is highlighted or
            // compact, otherwise fully opaque.
            float layerAlpha = (isHighlighted || isCompact) ? 0.55f : 1.0f;
            List policies = WindowPolicy.policies;
            float statusOffset;
            // Ordinals 1 through 6 shift the status badge 18 units. Ordinal 0 and any ordinal past
            // 6 get 16.
            switch (WindowPolicy.current.ordinal()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    statusOffset = 18.0f;
                    break;
                default:
                    statusOffset = 16.0f;
                    break;
            }
            Object[] keys = {label, widthInPx, heightInPx, Boolean.valueOf(showStatus), Boolean.valueOf(showFriends), Boolean.valueOf(showActions)};
            boolean keysChanged = composer.f(label) | composer.f(widthInPx) | composer.f(heightInPx) | composer.g(showStatus) | composer.g(showFriends) | composer.g(showActions);
            Object effect = composer.R();
            // A new ShellGateContinuation is built only when one of the six keys changes. The same
            // six values are passed to ye4.i alongside it as the keys array, so the array and the
            // constructor arguments must stay in step.
            if (keysChanged || effect == empty) {
                ShellGateContinuation gate = new ShellGateContinuation(label, widthInPx, heightInPx, showStatus, showFriends, showActions, null);
                composer.n0(gate);
                effect = gate;
            }
            ye4.i(keys, (Invokable) effect, composer);
            BaseModifier base = BaseModifier.instance;
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            UiModifier rootModifier = ComposeHelpersKt.toModifier(fillMaxSize);
            AlignmentSpec contentAnchor = Alignments.contentAnchor;
            // Outer box.
            LayoutPolicy rootPolicy = BoxLayouts.measurePolicy(contentAnchor, false);
            int rootHash = Long.hashCode(composer.T);
            LocalMap rootLocals = composer.l();
            UiModifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            UiNodeOwner.companion.getClass();
            NodeConstructor nodeConstructor = UiNodeSetters.constructor;
            composer.h0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.q0();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            // Each of the three boxes is set up in the same order: measure policy, local map,
            // composite key hash, then the materialized modifier.
            Updaters.set(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            Updaters.set(composer, setLocalMap, rootLocals);
            Integer rootHashKey = rootHash;
            NodeSetter setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
            Updaters.initKeyHash(composer, rootHashKey, setCompositeKeyHash);
            NodeAction applyHash = UiNodeSetters.applyHash;
            Updaters.runAction(composer, applyHash);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Updaters.set(composer, setModifier, rootMaterialized);
            BoxContentScope boxScope = BoxContentScope.instance;
            // Shared content box.
            UiModifier sharedModifier = SharedTransitions.sharedBounds(fillMaxSize, modifier, 0.0f, "detail_content_root");
            LayoutPolicy sharedPolicy = BoxLayouts.measurePolicy(contentAnchor, false);
            int sharedHash = Long.hashCode(composer.T);
            LocalMap sharedLocals = composer.l();
            UiModifier sharedMaterialized = ModifierMaterializer.materialize(composer, sharedModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.q0();
            }
            Updaters.set(composer, setMeasurePolicy, sharedPolicy);
            Updaters.set(composer, setLocalMap, sharedLocals);
            NodeHelpers.updateKeyHash(sharedHash, composer, setCompositeKeyHash, composer, applyHash);
            Updaters.set(composer, setModifier, sharedMaterialized);
            // detailBody receives the pixel sizes computed above. Either size is null when that
            // dimension is not positive.
            DetailComposables.detailBody(label, widthInPx, heightInPx, "iiSU", textStyle, tag, isEnabled, offsetX, offsetY, fillMaxSize, composer, 920125872);
            SharedScopes.sharedContainer(modifier, "detail_content_root", ComposeHelpersKt.composableLambda(-185240866, new ComposableThunk(content, 3, (byte) 0), composer), composer, 432);
            // This is the first of three p(true) calls, one for each box opened with h0. The
            // footer and the overlay box are emitted after it, using the root box's scope.
            composer.p(true);
            footer.h(boxScope, composer, 6);
            // Overlay box with friends, status and actions.
            LayoutPolicy overlayPolicy = BoxLayouts.measurePolicy(contentAnchor, false);
            int overlayHash = Long.hashCode(composer.T);
            LocalMap overlayLocals = composer.l();
            UiModifier overlayMaterialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            composer.h0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.q0();
            }
            Updaters.set(composer, setMeasurePolicy, overlayPolicy);
            Updaters.set(composer, setLocalMap, overlayLocals);
            NodeHelpers.updateKeyHash(overlayHash, composer, setCompositeKeyHash, composer, applyHash);
            Updaters.set(composer, setModifier, overlayMaterialized);
            // Each branch of the three flag checks starts with d0 and its own constant, and ends
            // with p(false). This keeps the shown and hidden paths balanced.
            if (showFriends) {
                composer.d0(-1050727822);
                // The friends strip is aligned to contentAnchor, padded 10 at the top and shifted
                // 16 to the left.
                UiModifier friendsModifier = OffsetModifiers.offset(ModifierExtensions.padding(boxScope.align(base, contentAnchor), 0.0f, 10.0f, 0.0f, 0.0f, 13), -16.0f, 0.0f, 2);
                boolean alphaChanged = composer.c(layerAlpha);
                Object friendsLayer = composer.R();
                // The alpha layer block is rebuilt only when layerAlpha changes. Its first
                // argument (0, 1 or 2) is the only thing that tells the friends, status and
                // actions layers apart.
                if (alphaChanged || friendsLayer == empty) {
                    friendsLayer = new AlphaLayerBlock(0, layerAlpha);
                    composer.n0(friendsLayer);
                }
                // The strip is sized by contentScale and cornerRadius, so it shrinks with the box
                // down to the 0.68 floor.
                DetailComposables.friendsStrip(friends, false, isExpanded, onFriendClick, modifier, friendsShape, ModifierExtensions.graphicsLayer(friendsModifier, (wr2) friendsLayer), contentScale, 0.0f, true, 0.56f, 4, extras, new gy1(0.0f), 10.0f, cornerRadius, "detailFriends", composer, 805306368, 1600566, 258);
                composer.p(false);
            } else {
                composer.d0(-1049524061);
                boolean callbackChanged = composer.f(onFriendClick);
                Object callbackEffect = composer.R();
                // When friends are hidden, no strip is drawn. Instead, a CallbackEffect built
                // around onFriendClick is run through ye4.f and rebuilt only when that callback
                // changes.
                if (callbackChanged || callbackEffect == empty) {
                    callbackEffect = new CallbackEffect(onFriendClick, null, 0);
                    composer.n0(callbackEffect);
                }
                ye4.f(composer, (Invokable) callbackEffect, unit);
                composer.p(false);
            }
            if (showStatus) {
                composer.d0(-1049318283);
                // The status badge is aligned to statusAnchor, padded 10 at the top and shifted
                // right by statusOffset (16 or 18).
                UiModifier statusModifier = OffsetModifiers.offset(ModifierExtensions.padding(boxScope.align(base, Alignments.statusAnchor), 0.0f, 10.0f, 0.0f, 0.0f, 13), statusOffset, 0.0f, 2);
                boolean alphaChanged = composer.c(layerAlpha);
                Object statusLayer = composer.R();
                if (alphaChanged || statusLayer == empty) {
                    statusLayer = new AlphaLayerBlock(1, layerAlpha);
                    composer.n0(statusLayer);
                }
                DetailComposables.statusBadge(statusText, statusIcon, modifier, ModifierExtensions.graphicsLayer(statusModifier, (wr2) statusLayer), contentScale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, new gy1(0.0f), cornerRadius, "detailStatus", composer, 0, 24960, 4064);
                composer.p(false);
            } else {
                composer.d0(-1048607143);
                composer.p(false);
            }
            if (showActions) {
                composer.d0(-1048553234);
                // The action bar is aligned to actionsAnchor, padded 8 at the bottom and nudged 2
                // to the right.
                UiModifier actionsModifier = OffsetModifiers.offset(ModifierExtensions.padding(boxScope.align(base, Alignments.actionsAnchor), 0.0f, 0.0f, 0.0f, 8.0f, 7), 2.0f, 0.0f, 2);
                boolean alphaChanged = composer.c(layerAlpha);
                Object actionsLayer = composer.R();
                if (alphaChanged || actionsLayer == empty) {
                    actionsLayer = new AlphaLayerBlock(2, layerAlpha);
                    composer.n0(actionsLayer);
                }
                DetailComposables.actionBar(modifier, ModifierExtensions.graphicsLayer(actionsModifier, (wr2) actionsLayer), contentScale, cornerRadius, composer, 3072);
                composer.p(false);
            } else {
                composer.d0(-1048019879);
                composer.p(false);
            }
            // These two calls close the overlay box and then the root box, matching the h0 calls
            // above.
            composer.p(true);
            composer.p(true);
            return unit;
        }
        // Reached only when composer.U returns false. The whole layout is bypassed and unit is
        // returned unchanged.
        composer.X();
        return unit;
    }
}
