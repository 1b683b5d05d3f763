/*
 * Captures every argument of one HomeScreenFactory.ShareSheet call, together with seven int words
 * of change flags, so that the same call can be made again later. When invoked with a Composer, it
 * recomputes each flag word through DataStoreWriter.updateChangedFlags and passes all stored
 * values back in their original order. The object has no behaviour of its own beyond this: it
 * holds no mutable state, and each invoke makes exactly one ShareSheet call and returns Unit.
 */
package unnamed;

import java.util.List;

public final class SettingsScreenLambda implements Function2 {
    /**
     * The fields up to $wrap match ShareSheet's parameters one to one and in order. Their names
     * are kept exactly as they are, and the class reads none of them itself.
     */
    public final BrowserState $navigator;
    public final SelectionState $route;
    public final List $items;
    public final HomeSettings $state;
    public final String $title;
    public final String $subtitle;
    public final LayoutMode $icon;
    public final String $hint;
    public final UnitCallback $onClick;
    public final CategoryFocusCallback $shape;
    public final UnitCallback $onLongClick;
    public final LayoutModeCallback $theme;
    public final UnitCallback $onValueChange;
    /**
     * $maxLines, $minLines and $columns are passed through as given, without any range check in
     * this class.
     */
    public final int $maxLines;
    public final boolean $enabled;
    public final int $minLines;
    public final boolean $checked;
    public final boolean $expanded;
    public final boolean $selected;
    public final boolean $visible;
    public final UnitCallback $onDismiss;
    public final boolean $dismissable;
    public final BrowserLayoutState $colors;
    public final UnitCallback $onConfirm;
    public final ListLayout $textStyle;
    public final UnitCallback $onCancel;
    public final boolean $loading;
    public final ActionCallback $modifier;
    public final ActionCallback $contentModifier;
    /**
     * Passed through unchanged, like every other captured value; the class does no arithmetic on
     * it.
     */
    public final float $weight;
    public final boolean $readOnly;
    public final UnitCallback $onFocus;
    public final ActionCallback $leading;
    public final ActionCallback $trailing;
    public final ActionCallback $supporting;
    public final Function2 $content;
    public final UnitCallback $onAction;
    public final ItemCallback2 $keyboardOptions;
    public final UnitCallback $onKeyEvent;
    public final ItemActivationCallback $scrollState;
    public final UnitCallback $onSubmit;
    public final UnitCallback $onReset;
    public final AppsBrowserEntryWarmupGate $animationSpec;
    public final boolean $animated;
    public final boolean $clipped;
    public final HomeScope $paddingValues;
    public final ResolvedRom $emulatorState;
    public final UnitCallback $onDrag;
    public final boolean $focusable;
    public final ActionCallback $onPress;
    public final UnitCallback $onRelease;
    public final UnitCallback $onHover;
    public final boolean $showDivider;
    public final boolean $showIcon;
    public final boolean $showLabel;
    public final boolean $showError;
    public final boolean $showHelper;
    public final int $columns;
    public final ScreenSize $lazyListState;
    public final ColorScheme2 $startPadding;
    public final ColorScheme2 $endPadding;
    public final Modifier $scrollBehavior;
    public final boolean $reverse;
    public final boolean $wrap;
    /**
     * The seven flag words are the last seven ShareSheet arguments, in order from $$changed to
     * $$changed6; any change to their number has to be made in the constructor, in invoke and in
     * the call together.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;
    public final int $$changed4;
    public final int $$changed5;
    public final int $$changed6;

    /**
     * Stores each argument in the field of the same name without any check. References are kept as
     * given, so $items is the caller's own list, and any later change to it is visible when invoke
     * runs.
     */
    public SettingsScreenLambda(final BrowserState $navigator, final SelectionState $route, final List $items, final HomeSettings $state, final String $title, final String $subtitle, final LayoutMode $icon, final String $hint, final UnitCallback $onClick, final CategoryFocusCallback $shape, final UnitCallback $onLongClick, final LayoutModeCallback $theme, final UnitCallback $onValueChange, final int $maxLines, final boolean $enabled, final int $minLines, final boolean $checked, final boolean $expanded, final boolean $selected, final boolean $visible, final UnitCallback $onDismiss, final boolean $dismissable, final BrowserLayoutState $colors, final UnitCallback $onConfirm, final ListLayout $textStyle, final UnitCallback $onCancel, final boolean $loading, final ActionCallback $modifier, final ActionCallback $contentModifier, final float $weight, final boolean $readOnly, final UnitCallback $onFocus, final ActionCallback $leading, final ActionCallback $trailing, final ActionCallback $supporting, final Function2 $content, final UnitCallback $onAction, final ItemCallback2 $keyboardOptions, final UnitCallback $onKeyEvent, final ItemActivationCallback $scrollState, final UnitCallback $onSubmit, final UnitCallback $onReset, final AppsBrowserEntryWarmupGate $animationSpec, final boolean $animated, final boolean $clipped, final HomeScope $paddingValues, final ResolvedRom $emulatorState, final UnitCallback $onDrag, final boolean $focusable, final ActionCallback $onPress, final UnitCallback $onRelease, final UnitCallback $onHover, final boolean $showDivider, final boolean $showIcon, final boolean $showLabel, final boolean $showError, final boolean $showHelper, final int $columns, final ScreenSize $lazyListState, final ColorScheme2 $startPadding, final ColorScheme2 $endPadding, final Modifier $scrollBehavior, final boolean $reverse, final boolean $wrap, final int $$changed, final int $$changed1, final int $$changed2, final int $$changed3, final int $$changed4, final int $$changed5, final int $$changed6) {
        this.$navigator = $navigator;
        this.$route = $route;
        this.$items = $items;
        this.$state = $state;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$icon = $icon;
        this.$hint = $hint;
        this.$onClick = $onClick;
        this.$shape = $shape;
        this.$onLongClick = $onLongClick;
        this.$theme = $theme;
        this.$onValueChange = $onValueChange;
        this.$maxLines = $maxLines;
        this.$enabled = $enabled;
        this.$minLines = $minLines;
        this.$checked = $checked;
        this.$expanded = $expanded;
        this.$selected = $selected;
        this.$visible = $visible;
        this.$onDismiss = $onDismiss;
        this.$dismissable = $dismissable;
        this.$colors = $colors;
        this.$onConfirm = $onConfirm;
        this.$textStyle = $textStyle;
        this.$onCancel = $onCancel;
        this.$loading = $loading;
        this.$modifier = $modifier;
        this.$contentModifier = $contentModifier;
        this.$weight = $weight;
        this.$readOnly = $readOnly;
        this.$onFocus = $onFocus;
        this.$leading = $leading;
        this.$trailing = $trailing;
        this.$supporting = $supporting;
        this.$content = $content;
        this.$onAction = $onAction;
        this.$keyboardOptions = $keyboardOptions;
        this.$onKeyEvent = $onKeyEvent;
        this.$scrollState = $scrollState;
        this.$onSubmit = $onSubmit;
        this.$onReset = $onReset;
        this.$animationSpec = $animationSpec;
        this.$animated = $animated;
        this.$clipped = $clipped;
        this.$paddingValues = $paddingValues;
        this.$emulatorState = $emulatorState;
        this.$onDrag = $onDrag;
        this.$focusable = $focusable;
        this.$onPress = $onPress;
        this.$onRelease = $onRelease;
        this.$onHover = $onHover;
        this.$showDivider = $showDivider;
        this.$showIcon = $showIcon;
        this.$showLabel = $showLabel;
        this.$showError = $showError;
        this.$showHelper = $showHelper;
        this.$columns = $columns;
        this.$lazyListState = $lazyListState;
        this.$startPadding = $startPadding;
        this.$endPadding = $endPadding;
        this.$scrollBehavior = $scrollBehavior;
        this.$reverse = $reverse;
        this.$wrap = $wrap;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
        this.$$changed3 = $$changed3;
        this.$$changed4 = $$changed4;
        this.$$changed5 = $$changed5;
        this.$$changed6 = $$changed6;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // p1 must be a Composer and p2 an Integer. The Integer is unboxed, which throws if p2 is
        // null, and its value is then discarded, so the class's own flag fields are the only flags
        // used.
        final Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first word has bit 0 set before it passes through the helper; for example, a
        // stored 0x4 goes in as 0x5. The other six words go in unchanged.
        final int changed = DataStoreWriter.updateChangedFlags(this.$$changed | 0x1);
        // Words 1 to 6 pass through the same helper, each on its own and in order, with nothing
        // carried from one word to the next.
        final int changed2 = DataStoreWriter.updateChangedFlags(this.$$changed1);
        final int changed3 = DataStoreWriter.updateChangedFlags(this.$$changed2);
        final int changed4 = DataStoreWriter.updateChangedFlags(this.$$changed3);
        final int changed5 = DataStoreWriter.updateChangedFlags(this.$$changed4);
        final int changed6 = DataStoreWriter.updateChangedFlags(this.$$changed5);
        final int changed7 = DataStoreWriter.updateChangedFlags(this.$$changed6);
        // The argument order must match ShareSheet's parameter list exactly. Many neighbouring
        // parameters share a type, such as UnitCallback, boolean or ActionCallback, so swapping
        // two of them still compiles and silently changes behaviour.
        HomeScreenFactory.ShareSheet(this.$navigator, this.$route, this.$items, this.$state, this.$title, this.$subtitle, this.$icon, this.$hint, this.$onClick, this.$shape, this.$onLongClick, this.$theme, this.$onValueChange, this.$maxLines, this.$enabled, this.$minLines, this.$checked, this.$expanded, this.$selected, this.$visible, this.$onDismiss, this.$dismissable, this.$colors, this.$onConfirm, this.$textStyle, this.$onCancel, this.$loading, this.$modifier, this.$contentModifier, this.$weight, this.$readOnly, this.$onFocus, this.$leading, this.$trailing, this.$supporting, this.$content, this.$onAction, this.$keyboardOptions, this.$onKeyEvent, this.$scrollState, this.$onSubmit, this.$onReset, this.$animationSpec, this.$animated, this.$clipped, this.$paddingValues, this.$emulatorState, this.$onDrag, this.$focusable, this.$onPress, this.$onRelease, this.$onHover, this.$showDivider, this.$showIcon, this.$showLabel, this.$showError, this.$showHelper, this.$columns, this.$lazyListState, this.$startPadding, this.$endPadding, this.$scrollBehavior, this.$reverse, this.$wrap, $composer, changed, changed2, changed3, changed4, changed5, changed6, changed7);
        // ShareSheet's own result is not used; the call is made only for its effect.
        return Unit.INSTANCE;
    }
}
