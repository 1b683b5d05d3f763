/*
 * Builds a color-picker panel as the body of a composable that is handed a box scope, a composer
 * and a flag word. Inside one row it emits, in order: a preset selector; a pair of gradient-stop
 * chips, only when expanded is true; a header holding an optional icon, the title, a hex entry and
 * a swatch; a field area and a hue strip, each chaining two pointer handlers and a draw callback;
 * and last an opacity slider, only when opacityState is non-null. Callbacks are stored through the
 * composer and rebuilt only when the inputs compared for them change.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.calnovik.R;

import java.util.List;

/**
 * Every input is a final field set once by the constructor and only read by invoke, so showing
 * different values needs a new instance. There are 35 of them.
 */
public final class ColorPickerPanel implements ComposableFunction3 {
    /**
     * When false, the row gets the factor 0.38 instead of 1.0. It is also passed to the field and
     * hue pointer handlers and compared before they are reused.
     */
    public final boolean enabled;
    public final ColorPresets frontLayer;
    /**
     * When true, the gradient-stop chip row is emitted. It is also compared before eleven of the
     * cached callbacks are reused, so toggling it rebuilds all of those.
     */
    public final boolean expanded;
    /**
     * Gates every focus test: a section counts as focused only when this is true and colorMode
     * equals that section. It is also combined with showHex into one ContentLoader.c argument and
     * handed to each ColorDragModifier.
     */
    public final boolean presetsEnabled;
    public final ColorPickerSection colorMode;
    public final lh5 hexState;
    public final lh5 secondaryState;
    public final Action onColorChange;
    public final long colorValue;
    /**
     * Passed with colorValue to the field and hue draw callbacks, and compared through composer.h
     * before either callback is reused.
     */
    public final float[] hsvValues;
    /**
     * Feeds the swatch fill, the field draw callback and both opacity-slider gradient stops.
     */
    public final int colorArgb;
    /**
     * When null, the opacity slider is left out; otherwise its reader supplies both the slider
     * value and the percent text.
     */
    public final ColorSelectionListener opacityState;
    public final n06 animationState;
    /**
     * The six m06 values always travel together, in the order presetsAnim, fieldAnim, hueAnim,
     * tuningAnim, secondaryAnim, primaryAnim. They go into the field, hex, secondary, chip, glass
     * and pointer callbacks and into FocusUtils.gradientColor.
     */
    public final m06 presetsAnim;
    public final m06 fieldAnim;
    public final m06 hueAnim;
    public final m06 tuningAnim;
    public final m06 secondaryAnim;
    public final m06 primaryAnim;
    public final lh5 selectedState;
    public final n06 indexState;
    /**
     * When non-null, each of the four sections (Presets, Field, Hue, Tuning) gets a
     * ColorDragModifier built from this value and the section's own enum constant. When null,
     * every section keeps its plain modifier.
     */
    public final ComposableFunction3 modifier;
    public final ConfigSpec2 icon;
    public final String title;
    public final String placeholder;
    public final wr2 onHexChange;
    public final boolean showHex;
    public final wr2 onPlaceholderChange;
    public final Action onSecondaryChange;
    public final Action onHueChange;
    /**
     * Combined with 0.4 through ColorPalette.b for the swatch's ColorUtils2.e0 call. Together with
     * tintColor, it is also passed to FocusUtils.sectionBorderColor for the field and hue
     * sections.
     */
    public final long tintAlpha;
    /**
     * Holds the text shown in the hex entry; a null value makes the entry show placeholder
     * instead. It is also captured by the hex-change, done, glass and focus callbacks.
     */
    public final lh5 valueState;
    public final n06 sliderState;
    public final long tintColor;
    public final lh5 opacityLabelState;

    /**
     * Stores each argument as given. The hsvValues array is kept by reference, so any later writes
     * the caller makes to it are visible here.
     */
    public ColorPickerPanel(
        boolean enabled,
        ColorPresets frontLayer,
        boolean expanded,
        boolean presetsEnabled,
        ColorPickerSection colorMode,
        lh5 hexState,
        lh5 secondaryState,
        Action onColorChange,
        long colorValue,
        float[] hsvValues,
        int colorArgb,
        ColorSelectionListener opacityState,
        n06 animationState,
        m06 presetsAnim,
        m06 fieldAnim,
        m06 hueAnim,
        m06 tuningAnim,
        m06 secondaryAnim,
        m06 primaryAnim,
        lh5 selectedState,
        n06 indexState,
        ComposableFunction3 modifier,
        ConfigSpec2 icon,
        String title,
        String placeholder,
        wr2 onHexChange,
        boolean showHex,
        wr2 onPlaceholderChange,
        Action onSecondaryChange,
        Action onHueChange,
        long tintAlpha,
        lh5 valueState,
        n06 sliderState,
        long tintColor,
        lh5 opacityLabelState
    ) {
        this.enabled = enabled;
        this.frontLayer = frontLayer;
        this.expanded = expanded;
        this.presetsEnabled = presetsEnabled;
        this.colorMode = colorMode;
        this.hexState = hexState;
        this.secondaryState = secondaryState;
        this.onColorChange = onColorChange;
        this.colorValue = colorValue;
        this.hsvValues = hsvValues;
        this.colorArgb = colorArgb;
        this.opacityState = opacityState;
        this.animationState = animationState;
        this.presetsAnim = presetsAnim;
        this.fieldAnim = fieldAnim;
        this.hueAnim = hueAnim;
        this.tuningAnim = tuningAnim;
        this.secondaryAnim = secondaryAnim;
        this.primaryAnim = primaryAnim;
        this.selectedState = selectedState;
        this.indexState = indexState;
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.placeholder = placeholder;
        this.onHexChange = onHexChange;
        this.showHex = showHex;
        this.onPlaceholderChange = onPlaceholderChange;
        this.onSecondaryChange = onSecondaryChange;
        this.onHueChange = onHueChange;
        this.tintAlpha = tintAlpha;
        this.valueState = valueState;
        this.sliderState = sliderState;
        this.tintColor = tintColor;
        this.opacityLabelState = opacityLabelState;
    }

    /**
     * Called with the box scope, the composer and an integer flag word, in that order. Both the
     * emitting path and the skipping path return gq8.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        g20 boxScope = (g20) obj;
        ky0 composer = (ky0) obj2;
        int intValue = ((Number) obj3).intValue();
        gz alignment = AlignmentDefaults.u;
        // Only bits 0 and 4 of the flags are used. The second argument to composer.U is false only
        // when bit 4 is set and bit 0 is clear: flags 16 give false, while 17 or 1 give true. When
        // U refuses, composer.X() runs and nothing is emitted.
        int i = intValue & 17;
        // Calling getClass() on a null scope throws NullPointerException, so a missing scope fails
        // here before anything is emitted.
        boxScope.getClass();
        if (composer.U(i & 1, (i & 17) != 16)) {
            ModifierNoOp modifierNoOp = ModifierNoOp.INSTANCE;
            Step fillWidth = ys7.e(modifierNoOp, 1.0f);
            Step paddedModifier = Modifiers.a0(FocusRingIcons.k(fillWidth, this.enabled ? 1.0f : 0.38f), 14.0f, 10.0f);
            RowState rowState = mu0.a(new SpacedAlignment(10.0f, true, new ShapeConfig(2)), AlignmentDefaults.w, composer, 6);
            // The hash of composer.T and the locals are taken before h0 opens the node, and
            // written under ComposeNodeKeys.g and .e afterwards. Every nested box below repeats
            // this same order.
            int hashCode = Long.hashCode(composer.T);
            ComposeNode locals = composer.l();
            Step materialized = ComposeStateKt.M(composer, paddedModifier);
            ComposeRoot.b.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.b;
            composer.h0();
            // When composer.S is true, k is called with the shared ComposeNodeFactory; otherwise
            // q0 is called. The factory, the g slot and the h setter captured here are reused by
            // every nested box below.
            if (composer.S) {
                composer.k(composeNodeFactory);
            } else {
                composer.q0();
            }
            // Writes rowState, locals, hash and materialized modifier under the f, e, g and d
            // keys. The nested boxes perform the hash-and-setter step through
            // CommonUtils.bindTwoScopes instead of the separate m and n calls.
            ComposerKt2.o(composer, ComposeNodeKeys.f, rowState);
            ComposerKt2.o(composer, ComposeNodeKeys.e, locals);
            Integer valueOf = Integer.valueOf(hashCode);
            ComposeNodeSlot composeNodeSlot = ComposeNodeKeys.g;
            ComposerKt2.m(composer, valueOf, composeNodeSlot);
            NodeSetter nodeSetter = ComposeNodeKeys.h;
            ComposerKt2.n(composer, nodeSetter);
            ComposerKt2.o(composer, ComposeNodeKeys.d, materialized);
            boolean presetsEnabled = this.presetsEnabled;
            ColorPickerSection colorMode = this.colorMode;
            ColorPickerSection presetsSection = ColorPickerSection.Presets;
            // Worked example: presetsEnabled true with colorMode Presets gives true. colorMode
            // Field, or presetsEnabled false, gives false.
            boolean presetsFocused = presetsEnabled && colorMode == presetsSection;
            boolean expanded = this.expanded;
            boolean primaryFieldChanged = composer.g(expanded);
            Object primaryFieldCached = composer.R();
            n06 animationState = this.animationState;
            m06 presetsAnim = this.presetsAnim;
            m06 fieldAnim = this.fieldAnim;
            m06 hueAnim = this.hueAnim;
            m06 tuningAnim = this.tuningAnim;
            m06 secondaryAnim = this.secondaryAnim;
            m06 primaryAnim = this.primaryAnim;
            EmptyMarker emptyMarker = ey0.a;
            // Rebuilt only when composer.g reports that expanded changed, or when the value from
            // composer.R() is the shared empty marker; the new value is then stored through
            // composer.n0. Otherwise the earlier instance is reused. Every cached callback below
            // follows this shape with its own compared inputs.
            if (primaryFieldChanged || primaryFieldCached == emptyMarker) {
                // Takes index 0 here and 1 in the next callback. The chips below use the same 0/1
                // pair with gradientColor and with animationState.h().
                primaryFieldCached = new ColorFieldAction(
                    animationState,
                    expanded,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    0
                );
                composer.n0(primaryFieldCached);
            }
            Action primaryFieldAction = (Action) primaryFieldCached;
            boolean secondaryFieldChanged = composer.g(expanded);
            Object secondaryFieldCached = composer.R();
            if (secondaryFieldChanged || secondaryFieldCached == emptyMarker) {
                secondaryFieldCached = new ColorFieldAction(
                    animationState,
                    expanded,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    1
                );
                composer.n0(secondaryFieldCached);
            }
            Action secondaryFieldAction = (Action) secondaryFieldCached;
            lh5 hexState = this.hexState;
            // Uses bitwise | instead of || so that every comparison call runs on each pass, even
            // after one has already reported a change.
            boolean hexChanged = composer.g(expanded) | composer.f(hexState);
            Object hexCached = composer.R();
            if (hexChanged || hexCached == emptyMarker) {
                hexCached = new ColorHexAction(
                    expanded,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    hexState,
                    1
                );
                composer.n0(hexCached);
            }
            wr2 hexAction = (wr2) hexCached;
            lh5 secondaryState = this.secondaryState;
            // Adds secondaryState to the inputs compared by the hex callback; a change in any of
            // the three rebuilds it.
            boolean secondaryChanged = composer.g(expanded) | composer.f(hexState) | composer.f(secondaryState);
            Object secondaryCached = composer.R();
            if (secondaryChanged || secondaryCached == emptyMarker) {
                secondaryCached = new ColorSecondaryAction(
                    expanded,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    hexState,
                    secondaryState,
                    1
                );
                composer.n0(secondaryCached);
            }
            wr2 secondaryAction = (wr2) secondaryCached;
            Action onColorChange = this.onColorChange;
            boolean colorChanged = composer.f(onColorChange);
            Object selectionCached = composer.R();
            lh5 selectedState = this.selectedState;
            n06 indexState = this.indexState;
            // Compared only on onColorChange. This is variant 1; the slider's reset callback
            // builds variant 0 of the same class from the same three values.
            if (colorChanged || selectionCached == emptyMarker) {
                selectionCached = new ColorPlaceholderAction(onColorChange, selectedState, indexState, 1);
                composer.n0(selectionCached);
            }
            Action selectionAction = (Action) selectionCached;
            ComposableFunction3 modifier = this.modifier;
            Step presetsModifier = ys7.e(modifierNoOp, 1.0f);
            // The presets block gets its ColorDragModifier, tagged ColorPickerSection.Presets,
            // only when modifier is non-null. The field, hue and tuning blocks do the same with
            // their own section constants.
            if (modifier != null) {
                presetsModifier = s19.X(presetsModifier, new ColorDragModifier(presetsEnabled, colorMode, presetsSection, modifier));
            }
            // Receives the five callbacks in the order they were built above, with presetsFocused
            // as its focus flag.
            FocusRingIcons.PresetSelector(this.frontLayer, expanded, presetsFocused, primaryFieldAction, secondaryFieldAction, hexAction, secondaryAction, selectionAction, presetsModifier, composer, 0);
            // The two branches open groups with different keys, and each closes its group with
            // p(false), so the nesting stays balanced either way. Only the true branch emits the
            // chip row.
            if (expanded) {
                composer.d0(-727384034);
                Step chipRowModifier = ys7.f(ys7.e(modifierNoOp, 1.0f), 38.0f);
                BoxState chipRowPolicy = j57.a(ToggleKt.d, alignment, composer, 54);
                int chipRowHash = Long.hashCode(composer.T);
                ComposeNode chipRowLocals = composer.l();
                Step chipRowMaterialized = ComposeStateKt.M(composer, chipRowModifier);
                composer.h0();
                if (composer.S) {
                    composer.k(composeNodeFactory);
                } else {
                    composer.q0();
                }
                ComposerKt2.o(composer, ComposeNodeKeys.f, chipRowPolicy);
                ComposerKt2.o(composer, ComposeNodeKeys.e, chipRowLocals);
                CommonUtils.bindTwoScopes(chipRowHash, composer, composeNodeSlot, composer, nodeSetter);
                ComposerKt2.o(composer, ComposeNodeKeys.d, chipRowMaterialized);
                // The two chips sit between the lb_button and rb_button drawables. Each drawable
                // is drawn by ConstantsHelper.h with ys7.k(26) and the same flags, 25016 and 104.
                OvalIcon leftIcon = DrawableLoader.M(R.drawable.lb_button, 0, composer);
                Step iconModifier = ys7.k(modifierNoOp, 26.0f);
                ConstantsHelper.h(leftIcon, null, iconModifier, null, Defaults.noopHelper, 0.0f, null, composer, 25016, 104);
                String primaryLabel = StringResolver.j(R.string.settings_appearance_gradient_primary, composer);
                // FocusUtils.gradientColor is asked for index 0 from expanded and the six
                // animation values; the secondary chip asks for index 1.
                long primaryColor = ColorUtils2.g(FocusUtils.gradientColor(expanded, presetsAnim, fieldAnim, hueAnim, tuningAnim, secondaryAnim, primaryAnim, 0));
                // animationState.h() equal to 0 marks this chip as selected, and 1 marks the
                // secondary chip. Any other value leaves both unselected.
                boolean primarySelected = animationState.h() == 0;
                if (1.0f <= 0.0f) {
                    WeightChecks.a("invalid weight; must be greater than zero");
                }
                // The clamp leaves 1.0 unchanged, since 1.0 is not above Float.MAX_VALUE. The
                // secondary chip's inverted comparison also yields 1.0, so both chips get equal
                // weights.
                ScalingConfig primaryWeight = new ScalingConfig(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                // Both chip callbacks compare the same four inputs and differ only in their final
                // index: 0 for the primary chip, 1 for the secondary.
                boolean primaryChanged = composer.f(onColorChange) | composer.g(expanded) | composer.f(secondaryState) | composer.f(hexState);
                Object primaryCached = composer.R();
                if (primaryChanged || primaryCached == emptyMarker) {
                    primaryCached = new ActionDispatcher2(
                        onColorChange,
                        expanded,
                        animationState,
                        secondaryState,
                        presetsAnim,
                        fieldAnim,
                        hueAnim,
                        tuningAnim,
                        secondaryAnim,
                        primaryAnim,
                        hexState,
                        0
                    );
                    composer.n0(primaryCached);
                }
                FocusUtils.GradientStopChip(primaryLabel, primaryColor, primarySelected, primaryWeight, (Action) primaryCached, composer, 0);
                String secondaryLabel = StringResolver.j(R.string.context_menu_dynamic_borders_secondary_color, composer);
                long secondaryColor = ColorUtils2.g(FocusUtils.gradientColor(expanded, presetsAnim, fieldAnim, hueAnim, tuningAnim, secondaryAnim, primaryAnim, 1));
                boolean secondarySelected = animationState.h() == 1;
                if (1.0f <= 0.0f) {
                    WeightChecks.a("invalid weight; must be greater than zero");
                }
                ScalingConfig secondaryWeight = new ScalingConfig(1.0f <= Float.MAX_VALUE ? 1.0f : Float.MAX_VALUE, true);
                boolean secondaryChipChanged = composer.f(onColorChange) | composer.g(expanded) | composer.f(secondaryState) | composer.f(hexState);
                Object secondaryChipCached = composer.R();
                if (secondaryChipChanged || secondaryChipCached == emptyMarker) {
                    secondaryChipCached = new ActionDispatcher2(
                        onColorChange,
                        expanded,
                        animationState,
                        secondaryState,
                        presetsAnim,
                        fieldAnim,
                        hueAnim,
                        tuningAnim,
                        secondaryAnim,
                        primaryAnim,
                        hexState,
                        1
                    );
                    composer.n0(secondaryChipCached);
                }
                FocusUtils.GradientStopChip(secondaryLabel, secondaryColor, secondarySelected, secondaryWeight, (Action) secondaryChipCached, composer, 0);
                ConstantsHelper.h(DrawableLoader.M(R.drawable.rb_button, 0, composer), null, ys7.k(modifierNoOp, 26.0f), null, Defaults.noopHelper, 0.0f, null, composer, 25016, 104);
                // p(true) closes the chip row opened by h0, then p(false) closes the group opened
                // by d0.
                composer.p(true);
                composer.p(false);
            } else {
                composer.d0(-725678786);
                composer.p(false);
            }
            // The header is a box using ToggleKt.e with two children: the title row, then the hex
            // row.
            Step headerModifier = ys7.e(modifierNoOp, 1.0f);
            BoxState headerPolicy = j57.a(ToggleKt.e, alignment, composer, 54);
            int headerHash = Long.hashCode(composer.T);
            ComposeNode headerLocals = composer.l();
            Step headerMaterialized = ComposeStateKt.M(composer, headerModifier);
            composer.h0();
            if (composer.S) {
                composer.k(composeNodeFactory);
            } else {
                composer.q0();
            }
            ComposerKt2.o(composer, ComposeNodeKeys.f, headerPolicy);
            ComposerKt2.o(composer, ComposeNodeKeys.e, headerLocals);
            CommonUtils.bindTwoScopes(headerHash, composer, composeNodeSlot, composer, nodeSetter);
            ComposerKt2.o(composer, ComposeNodeKeys.d, headerMaterialized);
            // The title row uses a SpacedAlignment of 10, the same as the outer row, and
            // materializes the plain ModifierNoOp.
            BoxState titlePolicy = j57.a(new SpacedAlignment(10.0f, true, new ShapeConfig(2)), alignment, composer, 54);
            int titleHash = Long.hashCode(composer.T);
            ComposeNode titleLocals = composer.l();
            Step titleMaterialized = ComposeStateKt.M(composer, modifierNoOp);
            composer.h0();
            if (composer.S) {
                composer.k(composeNodeFactory);
            } else {
                composer.q0();
            }
            ComposerKt2.o(composer, ComposeNodeKeys.f, titlePolicy);
            ComposerKt2.o(composer, ComposeNodeKeys.e, titleLocals);
            CommonUtils.bindTwoScopes(titleHash, composer, composeNodeSlot, composer, nodeSetter);
            ComposerKt2.o(composer, ComposeNodeKeys.d, titleMaterialized);
            ConfigSpec2 icon = this.icon;
            // With no icon, this branch still opens and closes its own group under a different
            // key, so the group sequence stays balanced.
            if (icon != null) {
                composer.d0(-972443134);
                TextLabel.a(icon, null, null, ((du0) composer.j(ThemeSpacing.a)).s, composer, 48, 4);
                composer.p(false);
            } else {
                composer.d0(-972193274);
                composer.p(false);
            }
            qb8.b(this.title, null, 0L, 0L, ol2.n, null, 0L, null, 0L, 0, false, 0, 0, ((ep8) composer.j(ThemeTokenResolver.ThemeTokensLocal)).j, composer, 1572864, 0, 131006);
            // Closes only the title row. The header stays open, so the hex row below becomes its
            // second child.
            composer.p(true);
            BoxState hexRowPolicy = j57.a(new SpacedAlignment(8.0f, true, new ShapeConfig(2)), alignment, composer, 54);
            int hexRowHash = Long.hashCode(composer.T);
            ComposeNode hexRowLocals = composer.l();
            Step hexRowMaterialized = ComposeStateKt.M(composer, modifierNoOp);
            composer.h0();
            if (composer.S) {
                composer.k(composeNodeFactory);
            } else {
                composer.q0();
            }
            ComposerKt2.o(composer, ComposeNodeKeys.f, hexRowPolicy);
            ComposerKt2.o(composer, ComposeNodeKeys.e, hexRowLocals);
            CommonUtils.bindTwoScopes(hexRowHash, composer, composeNodeSlot, composer, nodeSetter);
            ComposerKt2.o(composer, ComposeNodeKeys.d, hexRowMaterialized);
            lh5 valueState = this.valueState;
            // A null value falls back to placeholder: with value null and placeholder "abc", the
            // entry shows "abc". A non-null value is shown unchanged.
            String hexText = (String) valueState.getValue();
            String placeholder = this.placeholder;
            if (hexText == null) {
                hexText = placeholder;
            }
            wr2 onHexChange = this.onHexChange;
            boolean hexChangeChanged = composer.f(onHexChange);
            Object hexChangeCached = composer.R();
            if (hexChangeChanged || hexChangeCached == emptyMarker) {
                // Rebuilt only when onHexChange changes. valueState is captured when the callback
                // is built, and the tag is 7.
                hexChangeCached = new SelectionLambda(onHexChange, valueState, 7);
                composer.n0(hexChangeCached);
            }
            wr2 onValueChange = (wr2) hexChangeCached;
            String hexPlaceholder = StringResolver.j(R.string.settings_appearance_glass_hex_placeholder, composer);
            Step hexFieldModifier = ys7.n(modifierNoOp, 104.0f);
            ki4 keyboardOptions = new ki4(1, 2, 0, 122);
            wr2 onPlaceholderChange = this.onPlaceholderChange;
            // The done callback is rebuilt when placeholder or onPlaceholderChange changes, and it
            // also captures valueState.
            boolean placeholderChanged = composer.f(placeholder) | composer.f(onPlaceholderChange);
            Object placeholderCached = composer.R();
            if (placeholderChanged || placeholderCached == emptyMarker) {
                placeholderCached = new DisplayDescriber(placeholder, onPlaceholderChange, valueState, 15);
                composer.n0(placeholderCached);
            }
            Action doneAction = (Action) placeholderCached;
            Action onSecondaryChange = this.onSecondaryChange;
            // Compares placeholder, expanded and onSecondaryChange. The animation values and
            // sliderState it captures are not compared.
            boolean glassChanged = composer.f(placeholder) | composer.g(expanded) | composer.f(onSecondaryChange);
            Object glassCached = composer.R();
            n06 sliderState = this.sliderState;
            if (glassChanged || glassCached == emptyMarker) {
                glassCached = new ColorGlassAction(
                    placeholder,
                    onSecondaryChange,
                    valueState,
                    expanded,
                    animationState,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    sliderState
                );
                composer.n0(glassCached);
            }
            Action glassAction = (Action) glassCached;
            Action onHueChange = this.onHueChange;
            boolean hueChanged = composer.f(onHueChange);
            Object hueCached = composer.R();
            if (hueChanged || hueCached == emptyMarker) {
                hueCached = new ColorFocusAction(onHueChange, valueState, 1);
                composer.n0(hueCached);
            }
            Action focusAction = (Action) hueCached;
            JustifyDefaults contentPadding = new JustifyDefaults(8.0f, 5.0f, 8.0f, 5.0f);
            boolean showHex = this.showHex;
            // Besides showHex, the entry receives presetsEnabled && showHex as a separate flag, so
            // with presetsEnabled false that flag is false even when showHex is true. The four
            // callbacks passed are onValueChange, doneAction, glassAction and focusAction.
            ContentLoader.c(hexText, onValueChange, hexPlaceholder, null, hexFieldModifier, null, null, true, 0, 0, null, keyboardOptions, showHex, doneAction, glassAction, focusAction, null, null, 8.0f, contentPadding, 0.0f, true, presetsEnabled && showHex, null, null, true, composer, 12607488, 48, 1597446, 6, 854525800);
            Step swatchModifier = BoxSizeKt.m(ys7.k(modifierNoOp, 24.0f), DpUtils.c(7.0f));
            int colorArgb = this.colorArgb;
            Step swatchBackground = jb.z(swatchModifier, ColorUtils2.g(colorArgb), jb.f);
            long tintAlpha = this.tintAlpha;
            c20.a(ColorUtils2.e0(swatchBackground, 1.0f, ColorPalette.b(0.4f, tintAlpha), DpUtils.c(7.0f)), composer, 0);
            // The first p(true) closes the hex row and the second closes the header box. The field
            // area below is then a direct child of the outer row again.
            composer.p(true);
            composer.p(true);
            Step fieldModifier = ys7.f(ys7.e(modifierNoOp, 1.0f), 120.0f);
            ColorPickerSection fieldSection = ColorPickerSection.Field;
            if (modifier != null) {
                fieldModifier = s19.X(fieldModifier, new ColorDragModifier(presetsEnabled, colorMode, fieldSection, modifier));
            }
            long tintColor = this.tintColor;
            // Worked example: presetsEnabled true with colorMode Field passes 2.0 to
            // ColorUtils2.e0; every other combination passes 1.0. The color comes from
            // FocusUtils.sectionBorderColor with the same section.
            Step fieldBorder = ColorUtils2.e0(BoxSizeKt.m(fieldModifier, DpUtils.c(12.0f)), (presetsEnabled && colorMode == fieldSection) ? 2.0f : 1.0f, FocusUtils.sectionBorderColor(presetsEnabled, colorMode, tintAlpha, tintColor, selectedState, fieldSection), DpUtils.c(12.0f));
            boolean enabled = this.enabled;
            // The first pointer handler compares enabled, onColorChange and expanded. The gesture
            // handler below compares only enabled and expanded, since it does not take
            // onColorChange.
            boolean fieldPointerChanged = composer.g(enabled) | composer.f(onColorChange) | composer.g(expanded);
            Object fieldPointerCached = composer.R();
            if (fieldPointerChanged || fieldPointerCached == emptyMarker) {
                fieldPointerCached = new ColorPointerAction(
                    enabled,
                    onColorChange,
                    indexState,
                    expanded,
                    animationState,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    sliderState,
                    1
                );
                composer.n0(fieldPointerCached);
            }
            // enabled is passed to o58.b alongside each handler. The ColorPointerAction is applied
            // first, and the ColorPointerGestureAction wraps its result.
            Step fieldPointer = o58.b(fieldBorder, Boolean.valueOf(enabled), (PointerInputEventHandler) fieldPointerCached);
            boolean fieldGestureChanged = composer.g(enabled) | composer.g(expanded);
            Object fieldGestureCached = composer.R();
            if (fieldGestureChanged || fieldGestureCached == emptyMarker) {
                fieldGestureCached = new ColorPointerGestureAction(
                    enabled,
                    indexState,
                    expanded,
                    animationState,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    sliderState,
                    1
                );
                composer.n0(fieldGestureCached);
            }
            Step fieldGesture = o58.b(fieldPointer, Boolean.valueOf(enabled), (PointerInputEventHandler) fieldGestureCached);
            long colorValue = this.colorValue;
            float[] hsvValues = this.hsvValues;
            // The field's ColorArgbAction is rebuilt when colorValue, hsvValues or colorArgb
            // changes. HashFileReader.e receives it together with the finished modifier chain.
            boolean fieldDrawChanged = composer.e(colorValue) | composer.h(hsvValues) | composer.d(colorArgb);
            Object fieldDrawCached = composer.R();
            if (fieldDrawChanged || fieldDrawCached == emptyMarker) {
                fieldDrawCached = new ColorArgbAction(colorValue, hsvValues, colorArgb);
                composer.n0(fieldDrawCached);
            }
            HashFileReader.e(fieldGesture, (wr2) fieldDrawCached, composer, 0);
            // The hue strip repeats the field's steps with ColorPickerSection.Hue, using 10
            // instead of 12 for DpUtils.c. Its handlers use index 0 where the field's use 1.
            Step hueModifier = ys7.f(ys7.e(modifierNoOp, 1.0f), 20.0f);
            ColorPickerSection hueSection = ColorPickerSection.Hue;
            if (modifier != null) {
                hueModifier = s19.X(hueModifier, new ColorDragModifier(presetsEnabled, colorMode, hueSection, modifier));
            }
            Step hueBorder = ColorUtils2.e0(BoxSizeKt.m(hueModifier, DpUtils.c(10.0f)), (presetsEnabled && colorMode == hueSection) ? 2.0f : 1.0f, FocusUtils.sectionBorderColor(presetsEnabled, colorMode, tintAlpha, tintColor, selectedState, hueSection), DpUtils.c(10.0f));
            boolean huePointerChanged = composer.g(enabled) | composer.f(onColorChange) | composer.g(expanded);
            Object huePointerCached = composer.R();
            if (huePointerChanged || huePointerCached == emptyMarker) {
                huePointerCached = new ColorPointerAction(
                    enabled,
                    onColorChange,
                    indexState,
                    expanded,
                    animationState,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    sliderState,
                    0
                );
                composer.n0(huePointerCached);
            }
            Step huePointer = o58.b(hueBorder, Boolean.valueOf(enabled), (PointerInputEventHandler) huePointerCached);
            boolean hueGestureChanged = composer.g(enabled) | composer.g(expanded);
            Object hueGestureCached = composer.R();
            if (hueGestureChanged || hueGestureCached == emptyMarker) {
                hueGestureCached = new ColorPointerGestureAction(
                    enabled,
                    indexState,
                    expanded,
                    animationState,
                    presetsAnim,
                    fieldAnim,
                    hueAnim,
                    tuningAnim,
                    secondaryAnim,
                    primaryAnim,
                    sliderState,
                    0
                );
                composer.n0(hueGestureCached);
            }
            Step hueGesture = o58.b(huePointer, Boolean.valueOf(enabled), (PointerInputEventHandler) hueGestureCached);
            // Unlike the field, the hue callback compares only hsvValues and colorValue; colorArgb
            // is not among its inputs.
            boolean hueDrawChanged = composer.h(hsvValues) | composer.e(colorValue);
            Object hueDrawCached = composer.R();
            if (hueDrawChanged || hueDrawCached == emptyMarker) {
                hueDrawCached = new ColorTuningAction(4, colorValue, hsvValues);
                composer.n0(hueDrawCached);
            }
            HashFileReader.e(hueGesture, (wr2) hueDrawCached, composer, 0);
            ColorSelectionListener opacityState = this.opacityState;
            // The two branches use adjacent keys. The null branch emits nothing but still opens
            // and closes its group.
            if (opacityState == null) {
                composer.d0(-717141077);
                composer.p(false);
            } else {
                SettingValueReader settingValueReader = opacityState.reader;
                composer.d0(-717141076);
                String opacityLabel = StringResolver.j(R.string.settings_appearance_glass_opacity, composer);
                ConfigSpec2 opacityIcon = DispatcherHelper.s();
                // The reader is read twice, once for the value and once for the text. A read of
                // 0.5 gives floatValue 0.5, and 50.0 before ComposeRenderer2.g0 and the "%" suffix
                // are applied.
                float floatValue = ((Number) settingValueReader.read()).floatValue();
                String percentText = CommonUtils.h(ComposeRenderer2.g0(((Number) settingValueReader.read()).floatValue() * 100.0f), "%");
                ColorPalette[] gradientStops = new ColorPalette[2];
                // Both gradient stops are derived from colorArgb through ColorPalette.b, with 0.14
                // for the start and 0.94 for the end.
                long startColor = ColorPalette.b(0.14f, ColorUtils2.g(colorArgb));
                gradientStops[0] = new ColorPalette(startColor);
                long endColor = ColorPalette.b(0.94f, ColorUtils2.g(colorArgb));
                gradientStops[1] = new ColorPalette(endColor);
                List gradient = ListUtils.Q(gradientStops);
                ColorPickerSection tuningSection = ColorPickerSection.Tuning;
                // tuningFocused follows the same rule as the other sections. selectionActive, in
                // contrast, is read from selectedState alone and does not depend on
                // presetsEnabled.
                boolean tuningFocused = presetsEnabled && colorMode == tuningSection;
                boolean selectionActive = FocusUtils.isSelectionActive(selectedState);
                boolean resetChanged = composer.f(onColorChange);
                Object resetCached = composer.R();
                if (resetChanged || resetCached == emptyMarker) {
                    resetCached = new ColorPlaceholderAction(onColorChange, selectedState, indexState, 0);
                    composer.n0(resetCached);
                }
                Action resetAction = (Action) resetCached;
                lh5 opacityLabelState = this.opacityLabelState;
                boolean opacityChanged = composer.f(opacityLabelState);
                Object opacityCached = composer.R();
                if (opacityChanged || opacityCached == emptyMarker) {
                    opacityCached = new ColorTuningCallback(20, opacityLabelState);
                    composer.n0(opacityCached);
                }
                wr2 onOpacityChange = (wr2) opacityCached;
                Step sliderModifier = ys7.e(modifierNoOp, 1.0f);
                // Applies the same optional ColorDragModifier step as the other three sections,
                // written as a conditional expression.
                Step tuningModifier = modifier != null ? s19.X(sliderModifier, new ColorDragModifier(presetsEnabled, colorMode, tuningSection, modifier)) : sliderModifier;
                FocusUtils.OpacitySlider(opacityLabel, opacityIcon, floatValue, percentText, gradient, tuningFocused, selectionActive, resetAction, onOpacityChange, tuningModifier, composer, 27648);
                composer.p(false);
            }
            // Closes the outer row opened before the preset selector.
            composer.p(true);
        } else {
            // Reached when composer.U refuses; composer.X() runs and no child is emitted.
            composer.X();
        }
        return gq8.a;
    }
}
