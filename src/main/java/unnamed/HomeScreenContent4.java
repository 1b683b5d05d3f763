/*
 * Composable body that lays out a rounded panel. An outer focusable box with key handling holds a
 * row that has a list pane, emitted only when items exist, followed by a content surface with an
 * optional title and a footer slot. Widths, heights and fill fractions come from the screen's
 * aspect ratio, from whether items exist, and from the expanded, wide and compact flags. Callbacks
 * built here are cached across recompositions and rebuilt only when their checked inputs change.
 * Layout nodes are opened in nesting order, and the five composer.p(true) calls at the end close
 * them, innermost first.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;

public final class HomeScreenContent4 implements ComposableFunction3 {
    public final List items;
    public final Configuration configuration;
    /**
     * expanded and wide together switch the panel to a 0.96 fill fraction and a height of nearly
     * the whole screen.
     */
    public final boolean expanded;
    public final boolean wide;
    /**
     * compact replaces the height bounds with a fixed 760 limit and fractions, sets a 16 top
     * padding when there is no title and a 12 bottom padding, and gives the footer a ScalingConfig
     * in place of a bounded height.
     */
    public final boolean compact;
    public final PanelStyle style;
    public final ActionCallback onPrimaryClick;
    public final ActionCallback onSecondaryClick;
    public final PanelKeyHandler keyHandler;
    public final ActionCallback onTertiaryClick;
    public final ActionCallback onBackClick;
    /**
     * Index of the selected entry in items; it is checked as a key for both the key-event callback
     * and the selection callback.
     */
    public final int selectedIndex;
    public final ActionCallback onItemSelect;
    public final UnitCallback onChange;
    public final MutableState toggleState;
    /**
     * Holds the PanelLayout; Sidebar sets the list's sidebar flag, and the state is handed to the
     * key, selection and layout callbacks.
     */
    public final MutableState layoutState;
    public final MutableState primaryState;
    public final String sourceId;
    public final Integer selectedId;
    public final String title;
    public final long titleSize;
    public final ColorToken titleColor;
    public final ComposableContent footer;

    public HomeScreenContent4(List items, Configuration configuration, boolean expanded, boolean wide, boolean compact, PanelStyle style, ActionCallback onPrimaryClick, ActionCallback onSecondaryClick, PanelKeyHandler keyHandler, ActionCallback onTertiaryClick, ActionCallback onBackClick, int selectedIndex, ActionCallback onItemSelect, UnitCallback onChange, MutableState toggleState, MutableState layoutState, MutableState primaryState, String sourceId, Integer selectedId, String title, long titleSize, ColorToken titleColor, ComposableContent footer) {
        this.items = items;
        this.configuration = configuration;
        this.expanded = expanded;
        this.wide = wide;
        this.compact = compact;
        this.style = style;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.keyHandler = keyHandler;
        this.onTertiaryClick = onTertiaryClick;
        this.onBackClick = onBackClick;
        this.selectedIndex = selectedIndex;
        this.onItemSelect = onItemSelect;
        this.onChange = onChange;
        this.toggleState = toggleState;
        this.layoutState = layoutState;
        this.primaryState = primaryState;
        this.sourceId = sourceId;
        this.selectedId = selectedId;
        this.title = title;
        this.titleSize = titleSize;
        this.titleColor = titleColor;
        this.footer = footer;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is the ConstraintsScope, obj2 the Composer and obj3 an Integer; the getClass calls
        // throw on a null scope or a null flags argument before any node is emitted.
        ConstraintsScope scope = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        scope.getClass();
        RoundedShape shape = DpUtils.c(16.0F);
        List items = this.items;
        boolean empty = items.isEmpty();
        // isDark is true when ColorUtils2.Q0 of the scheme's p value is under 0.5; it feeds the
        // styling of both surfaces and the draw callback.
        boolean isDark = ColorUtils2.Q0(((ColorScheme) composer.j(ThemeSpacing.a)).p) < 0.5F;
        Configuration configuration = this.configuration;
        int screenWidthDp = configuration.screenWidthDp;
        // Width and height are raised to at least 1 before the ratio is taken, so a zero
        // configuration never divides by zero.
        int width = screenWidthDp < 1 ? 1 : screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // 0 for landscape-like aspect ratios, 1 for square or portrait screens
        float portraitness = MathUtil.C((1.55F - (float) width / (screenHeightDp < 1 ? 1 : screenHeightDp)) / 0.55F, 0.0F, 1.0F);
        // With items the row may reach 1040 wide; without them, 760.
        float maxWidth = !empty ? 1040.0F : 760.0F;
        float baseFraction;
        // Example: a 1200 x 900 screen gives (1.55 - 1.333) / 0.55 ≈ 0.394; taking portraitness as
        // 0.394, baseFraction is 0.22 × 0.394 + 0.72 ≈ 0.807 with items and 0.0394 + 0.72 ≈ 0.759
        // when empty, each kept at or below its 0.94 or 0.82 cap.
        if (!empty) {
            baseFraction = 0.22F * portraitness + 0.72F;
            if (baseFraction > 0.94F) {
                baseFraction = 0.94F;
            }
        } else {
            baseFraction = portraitness * 0.1F + 0.72F;
            if (baseFraction > 0.82F) {
                baseFraction = 0.82F;
            }
        }
        boolean expanded = this.expanded;
        boolean wide = this.wide;
        float fillFraction = expanded && wide ? 0.96F : baseFraction;
        // Unlike the ratio, screenHeight is the raw configured value; the Dp comparisons below
        // keep each derived height at least 1.
        float screenHeight = configuration.screenHeightDp;
        float preferredHeight = 100.0F * portraitness + 860.0F;
        float maxHeight;
        // For expanded and wide panels, maxHeight is the screen height minus 14, or 1 if that is
        // smaller.
        if (expanded && wide) {
            Dp available = new Dp(screenHeight - 14.0F);
            Dp minimum = new Dp(1.0F);
            maxHeight = (available.compareTo(minimum) < 0 ? minimum : available).i;
        } else {
            // Otherwise, Comparisons.H combines the cap (820 when empty, else preferredHeight)
            // with relativeHeight and the available height, which is floored at 1. For a 900-high
            // screen with items and portraitness 0.394: relativeHeight = (0.91 + 0.0079) × 900 ≈
            // 826.1, available = 886 and cap = 899.4.
            float cap = empty ? 820.0F : preferredHeight;
            Dp capHeight = new Dp(cap);
            float extraFraction;
            float heightFraction;
            if (!empty) {
                extraFraction = portraitness * 0.02F;
                heightFraction = 0.91F;
            } else {
                heightFraction = 0.76F;
                extraFraction = portraitness * 0.1F;
            }
            Dp relativeHeight = new Dp((extraFraction + heightFraction) * screenHeight);
            Dp available = new Dp(screenHeight - 14.0F);
            Dp minimum = new Dp(1.0F);
            maxHeight = ((Dp) Comparisons.H(capHeight, Comparisons.H(relativeHeight, available.compareTo(minimum) < 0 ? minimum : available))).i;
        }
        ModifierCompanion modifier = ModifierCompanion.b;
        boolean compact = this.compact;
        Modifier sizeModifier;
        // Compact mode passes a 760 limit and a fraction of 0.82 with items or 0.68 without to
        // SizeKt; other modes use maxHeight instead.
        if (compact) {
            sizeModifier = SizeKt.b(SizeKt.h(modifier, 0.0F, 760.0F, 1), !empty ? 0.82F : 0.68F);
        } else {
            sizeModifier = SizeKt.q(SizeKt.h(modifier, 0.0F, maxHeight, 1), 3);
        }
        PanelStyle style = this.style;
        Modifier styledModifier = ToggleKt.x(DefaultStateProvider.Q(ListUtils.D(modifier, style.a), false, null, 3), style.c).d(ListItemKt.F((Boolean) this.toggleState.getValue(), shape, composer));
        ActionCallback onPrimaryClick = this.onPrimaryClick;
        // The results of composer.f, d and h are ORed for each input the key callback captures. A
        // new PanelKeyEventCallback is built and handed to composer.n0 only when one result is
        // true or composer.R() yields the RememberDefaults.a marker; otherwise the stored one is
        // reused. Any new input passed to PanelKeyEventCallback needs its own check in this chain,
        // or the cached callback keeps the old value.
        boolean primaryChanged = composer.f(onPrimaryClick);
        ActionCallback onSecondaryClick = this.onSecondaryClick;
        boolean secondaryChanged = primaryChanged | composer.f(onSecondaryClick);
        PanelKeyHandler keyHandler = this.keyHandler;
        boolean keyHandlerChanged = secondaryChanged | composer.f(keyHandler);
        ActionCallback onTertiaryClick = this.onTertiaryClick;
        boolean tertiaryChanged = keyHandlerChanged | composer.f(onTertiaryClick);
        ActionCallback onBackClick = this.onBackClick;
        boolean backChanged = tertiaryChanged | composer.f(onBackClick) | composer.h(items);
        int selectedIndex = this.selectedIndex;
        boolean indexChanged = backChanged | composer.d(selectedIndex);
        ActionCallback onItemSelect = this.onItemSelect;
        boolean selectChanged = indexChanged | composer.f(onItemSelect);
        UnitCallback onChange = this.onChange;
        boolean keysChanged = selectChanged | composer.f(onChange);
        Object rememberedKeys = composer.R();
        MutableState layoutState = this.layoutState;
        EmptyMarker emptyMarker = RememberDefaults.a;
        Object keyCallback;
        if (!keysChanged && rememberedKeys != emptyMarker) {
            keyCallback = rememberedKeys;
        } else {
            keyCallback = new PanelKeyEventCallback(onPrimaryClick, onSecondaryClick, keyHandler, onTertiaryClick, onBackClick, items, selectedIndex, onItemSelect, onChange, layoutState);
            composer.n0(keyCallback);
        }
        Modifier keyModifier = KeyInputModifiers.Y(styledModifier, (UnitCallback) keyCallback);
        Object rememberedFocus = composer.R();
        // The focus requester comes from CommonUtils.d(composer) only when composer.R() returns
        // the marker.
        FocusRequester focusRequester = (FocusRequester) (rememberedFocus == emptyMarker ? CommonUtils.d(composer) : rememberedFocus);
        Object rememberedAction = composer.R();
        if (rememberedAction == emptyMarker) {
            // The focus action IndexedLambda(23) is checked against no inputs, so it is built once
            // and reused afterwards.
            rememberedAction = new IndexedLambda(23);
            composer.n0(rememberedAction);
        }
        Modifier focusModifier = CoroutineLauncher.N(keyModifier, focusRequester, null, false, null, (ActionCallback) rememberedAction, 28);
        BiasAlignment topStart = AlignmentDefaults.k;
        // Each layout node follows the same sequence. The measure policy, the composer.l() locals
        // and the materialized modifier are gathered, and composer.h0() is called. Then
        // composer.k(nodeFactory) runs when composer.S is true, or composer.q0() otherwise.
        // Finally the policy, locals, hash, reuse callback and modifier are written to their
        // ComposeNodeKeys slots.
        BoxMeasurePolicy outerPolicy = BoxPolicies.d(topStart, false);
        int outerHash = Long.hashCode(composer.T);
        ComposeNode outerLocals = composer.l();
        Modifier outerModifier = ModifierMaterializer.M(composer, focusModifier);
        ComposeRoot.b.getClass();
        ComposeNodeFactory nodeFactory = ComposeNodeKeys.b;
        composer.h0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.q0();
        }
        ComposeNodeSlot policySlot = ComposeNodeKeys.f;
        ComposeUpdater.o(composer, policySlot, outerPolicy);
        ComposeNodeSlot localsSlot = ComposeNodeKeys.e;
        ComposeUpdater.o(composer, localsSlot, outerLocals);
        Integer outerKey = outerHash;
        ComposeNodeSlot hashSlot = ComposeNodeKeys.g;
        ComposeUpdater.m(composer, outerKey, hashSlot);
        NodeCallback reuseCallback = ComposeNodeKeys.h;
        ComposeUpdater.n(composer, reuseCallback);
        ComposeNodeSlot modifierSlot = ComposeNodeKeys.d;
        ComposeUpdater.o(composer, modifierSlot, outerModifier);
        // The row's width is limited by maxWidth and scaled by fillFraction before sizeModifier is
        // appended.
        Modifier rowSizeModifier = SizeKt.e(SizeKt.p(modifier, 0.0F, maxWidth, 1), fillFraction).d(sizeModifier);
        RowState rowPolicy = RowPolicies.a(new SpacedArrangement(18.0F, true, new ShapeConfig(2)), AlignmentDefaults.u, composer, 54);
        int rowHash = Long.hashCode(composer.T);
        ComposeNode rowLocals = composer.l();
        Modifier rowModifier = ModifierMaterializer.M(composer, rowSizeModifier);
        composer.h0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.q0();
        }
        ComposeUpdater.o(composer, policySlot, rowPolicy);
        ComposeUpdater.o(composer, localsSlot, rowLocals);
        CommonUtils.s(rowHash, composer, hashSlot, composer, reuseCallback);
        ComposeUpdater.o(composer, modifierSlot, rowModifier);
        // Both branches call composer.d0 with their own key and end with composer.p(false); the
        // list branch also closes its box with p(true) first.
        if (!empty) {
            composer.d0(-166533768);
            RoundedShape listShape = DpUtils.c(16.0F);
            Modifier listSurface = SurfaceModifiers.k(SizeKt.h(SizeKt.q(SizeKt.n(modifier, 72.0F), 3), 0.0F, 560.0F, 1), isDark, listShape, composer, 6, 28);
            BoxMeasurePolicy listPolicy = BoxPolicies.d(topStart, false);
            int listHash = Long.hashCode(composer.T);
            ComposeNode listLocals = composer.l();
            Modifier listModifier = ModifierMaterializer.M(composer, listSurface);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ComposeUpdater.o(composer, policySlot, listPolicy);
            ComposeUpdater.o(composer, localsSlot, listLocals);
            CommonUtils.s(listHash, composer, hashSlot, composer, reuseCallback);
            ComposeUpdater.o(composer, modifierSlot, listModifier);
            Modifier fillWidth = SizeKt.e(modifier, 1.0F);
            boolean sidebar = (PanelLayout) layoutState.getValue() == PanelLayout.Sidebar;
            // SelectionHandler is rebuilt when a check on selectedIndex, onItemSelect, onChange,
            // items or onSecondaryClick returns true, or when no value is stored yet.
            boolean selectionChanged = composer.d(selectedIndex) | composer.f(onItemSelect) | composer.f(onChange) | composer.h(items) | composer.f(onSecondaryClick);
            Object rememberedSelection = composer.R();
            Object selectionHandler;
            if (!selectionChanged && rememberedSelection != emptyMarker) {
                selectionHandler = rememberedSelection;
            } else {
                selectionHandler = new SelectionHandler(selectedIndex, onItemSelect, onChange, items, onSecondaryClick, layoutState);
                composer.n0(selectionHandler);
            }
            ListItemKt.a(fillWidth, items, selectedIndex, sidebar, this.sourceId, this.selectedId, (UnitCallback) selectionHandler, composer, 6);
            composer.p(true);
            composer.p(false);
        } else {
            composer.d0(-164864511);
            composer.p(false);
        }
        // The content pane's modifier starts with ScalingConfig(1.0, true); compact adds SizeKt.b
        // with 1.0, and the other modes reuse the maxHeight bound.
        Modifier contentWeight = new ScalingConfig(1.0F, true);
        Modifier contentSize;
        if (compact) {
            contentSize = SizeKt.b(modifier, 1.0F);
        } else {
            contentSize = SizeKt.q(SizeKt.h(modifier, 0.0F, maxHeight, 1), 3);
        }
        Modifier contentModifier = contentWeight.d(contentSize);
        MutableState primaryState = this.primaryState;
        boolean primaryStateChanged = composer.f(primaryState);
        Object rememberedLayout = composer.R();
        // StateLayoutCallback, which links primaryState and layoutState, is rebuilt only when the
        // check on primaryState returns true or nothing is stored yet.
        if (primaryStateChanged || rememberedLayout == emptyMarker) {
            rememberedLayout = new StateLayoutCallback(primaryState, layoutState, 0);
            composer.n0(rememberedLayout);
        }
        Modifier contentSurface = SurfaceModifiers.k(LayoutModifiers.b0(contentModifier, (UnitCallback) rememberedLayout), isDark, shape, composer, 0, 28);
        contentSurface.getClass();
        LocalStyle localStyle = (LocalStyle) composer.j(LocalStyles.a);
        // DrawCallback is rebuilt when any check on the shape, isDark, the LocalStyles.a value or
        // the literal 4.0 returns true.
        boolean drawInputsChanged = composer.f(shape) | composer.g(isDark) | composer.f(localStyle);
        float topPadding = 4.0F;
        boolean drawChanged = drawInputsChanged | composer.c(4.0F);
        Object rememberedDraw = composer.R();
        if (drawChanged || rememberedDraw == emptyMarker) {
            rememberedDraw = new DrawCallback(shape, isDark, localStyle, 5);
            composer.n0(rememberedDraw);
        }
        Modifier drawnModifier = FocusRingIcons.q(contentSurface, (UnitCallback) rememberedDraw);
        BoxMeasurePolicy contentPolicy = BoxPolicies.d(topStart, false);
        int contentHash = Long.hashCode(composer.T);
        ComposeNode contentLocals = composer.l();
        Modifier contentNodeModifier = ModifierMaterializer.M(composer, drawnModifier);
        composer.h0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.q0();
        }
        ComposeUpdater.o(composer, policySlot, contentPolicy);
        ComposeUpdater.o(composer, localsSlot, contentLocals);
        CommonUtils.s(contentHash, composer, hashSlot, composer, reuseCallback);
        ComposeUpdater.o(composer, modifierSlot, contentNodeModifier);
        String title = this.title;
        // When StringUtils2.T(title) is true, no title is drawn and topPadding stays 4, or becomes
        // 16 when compact; when it is false, the title is drawn under a 12 top padding.
        // bottomPadding is 12 when compact and 8 otherwise.
        if (StringUtils2.T(title)) {
            if (compact) {
                topPadding = 16.0F;
            }
        } else {
            topPadding = 12.0F;
        }
        float bottomPadding;
        if (compact) {
            bottomPadding = 12.0F;
        } else {
            bottomPadding = 8.0F;
        }
        // Compact columns start from SizeKt.c, while the others fill the width; both get 12
        // horizontal padding on each side.
        Modifier columnSize = Modifiers.c0(compact ? SizeKt.c : SizeKt.q(SizeKt.e(modifier, 1.0F), 3), 12.0F, topPadding, 12.0F, bottomPadding);
        ColumnState columnPolicy = ColumnPolicies.a(ToggleKt.c, AlignmentDefaults.w, composer, 0);
        int columnHash = Long.hashCode(composer.T);
        ComposeNode columnLocals = composer.l();
        Modifier columnModifier = ModifierMaterializer.M(composer, columnSize);
        composer.h0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.q0();
        }
        ComposeUpdater.o(composer, policySlot, columnPolicy);
        ComposeUpdater.o(composer, localsSlot, columnLocals);
        CommonUtils.s(columnHash, composer, hashSlot, composer, reuseCallback);
        ComposeUpdater.o(composer, modifierSlot, columnModifier);
        // The title text gets 8 bottom padding and uses titleSize and titleColor.
        if (!StringUtils2.T(title)) {
            composer.d0(31372304);
            TextKt.b(title, Modifiers.d0(SizeKt.e(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7), this.titleSize, 0L, null, null, 0L, null, 0L, 2, false, 1,
                    0, this.titleColor, composer, 48, 24960, 110584);
            composer.p(false);
        } else {
            composer.d0(31883525);
            composer.p(false);
        }
        Modifier footerSize;
        // Compact footers take ScalingConfig(1.0, true); otherwise the footer is bounded by what
        // remains of maxHeight after the column padding, with a minimum of 1. Example: maxHeight
        // 826.1 with a title gives 826.1 - 12 - 8 = 806.1.
        if (compact) {
            footerSize = new ScalingConfig(1.0F, true);
        } else {
            Modifier fillWidth = SizeKt.e(modifier, 1.0F);
            Dp remaining = new Dp(maxHeight - topPadding - bottomPadding);
            Dp minimum = new Dp(1.0F);
            footerSize = SizeKt.q(SizeKt.h(fillWidth, 0.0F, (remaining.compareTo(minimum) < 0 ? minimum : remaining).i, 1), 3);
        }
        BoxMeasurePolicy footerPolicy = BoxPolicies.d(topStart, false);
        int footerHash = Long.hashCode(composer.T);
        ComposeNode footerLocals = composer.l();
        Modifier footerModifier = ModifierMaterializer.M(composer, footerSize);
        composer.h0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.q0();
        }
        ComposeUpdater.o(composer, policySlot, footerPolicy);
        ComposeUpdater.o(composer, localsSlot, footerLocals);
        CommonUtils.s(footerHash, composer, hashSlot, composer, reuseCallback);
        ComposeUpdater.o(composer, modifierSlot, footerModifier);
        Integer changedFlags = 0;
        // The footer content is composed inside the innermost box, with changed flags 0.
        this.footer.q(composer, changedFlags);
        // These calls close, in order, the footer box, the column, the content box, the row and
        // the outer box; adding, removing or reordering a node needs the same change here.
        composer.p(true);
        composer.p(true);
        composer.p(true);
        composer.p(true);
        composer.p(true);
        return Unit.a;
    }
}
