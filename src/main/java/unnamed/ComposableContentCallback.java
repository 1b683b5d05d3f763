/*
 * Renders content through GameplayIcons.render with a large set of captured values, but only while
 * the enabled flag given at construction is true. An instance is built once, with every value
 * stored unchanged in final fields. invoke then receives a composer and an integer of changed
 * flags, and decides from the flags' low two bits whether to run a branch or call composer.X. In
 * the enabled branch it reads the ripple state and unpacks the drag state just before the render
 * call. Each of the two branches calls composer.d0 with its own constant key first and
 * composer.p(false) afterwards.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ComposableContentCallback implements Invokable {
    /**
     * Checked at invoke time, not at construction: false skips the render call but still makes the
     * keyed d0 and p(false) calls on the composer.
     */
    public final boolean enabled;
    public final List items;
    public final List children;
    public final long duration;
    public final int count;
    public final HomeSettings shape;
    public final boolean clip;
    public final DisplayInfo brush;
    public final Orientation2 fontFamily;
    public final IconSet fontWeight;
    public final ComposeScope2 textAlign;
    public final String label;
    public final String description;
    public final ActionCallback onClick;
    public final boolean isVisible;
    public final boolean isSelected;
    public final boolean isPressed;
    public final boolean isFocused;
    public final boolean isHovered;
    public final boolean isDragged;
    public final boolean isChecked;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isReadOnly;
    public final boolean isRequired;
    public final String placeholder;
    public final ThemeConfig textStyle;
    public final Map extras;
    public final ActionCallback onValueChange;
    public final UnitCallback onFocus;
    public final UnitCallback onBlur;
    public final Invokable onAction;
    public final UnitCallback leadingIcon;
    public final UnitCallback trailingIcon;
    public final ComposeScope2 scope;
    public final boolean singleLine;
    public final boolean softWrap;
    public final Object value;
    public final int minLines;
    public final boolean isSecure;
    public final boolean isMultiline;
    public final UnitCallback supportingText;
    public final UnitCallback prefix;
    public final UnitCallback suffix;
    public final UnitCallback helperText;
    public final Invokable visualTransformation;
    public final Invokable keyboardOptions;
    public final UnitCallback interactionSource;
    public final UnitCallback contentPadding;
    public final UnitCallback containerColor;
    public final UnitCallback contentColor;
    public final UnitCallback borderColor;
    public final UnitCallback shadow;
    public final UnitCallback tonalElevation;
    public final UnitCallback border;
    public final UnitCallback iconTint;
    public final ActionCallback onLongClick;
    public final UnitCallback tooltip;
    public final UnitCallback overlay;
    public final UnitCallback header;
    public final UnitCallback footer;
    public final UnitCallback divider;
    public final UnitCallback background;
    public final UnitCallback foreground;
    public final ActionCallback onDismiss;
    public final ActionCallback onConfirm;
    public final ActionHandler dialogState;
    public final LayoutPolicy pressState;
    public final UnitCallback hint;
    public final int maxWidth;
    public final ScreenSize animationSpec;
    public final boolean isAnimated;
    public final WiiSuDashboardLayout sizeSpec;
    public final ColorRef scrollState;
    /**
     * Not passed whole: invoke hands its horizontal, vertical and enabled fields to render as
     * separate arguments.
     */
    public final PaddingValues2 dragState;
    public final int zIndex;
    /**
     * Held as a state object rather than a value, so each invoke reads its current value and
     * passes that to render as an Invokable in place of the field itself.
     */
    public final MutableState ripple;

    /**
     * Assigns every argument to the field of the same name with no checks; ripple and dragState
     * must be non-null for the enabled path, since invoke dereferences both.
     */
    public ComposableContentCallback(boolean enabled, List items, List children, long duration, int count, HomeSettings shape, boolean clip, DisplayInfo brush, Orientation2 fontFamily, IconSet fontWeight, ComposeScope2 textAlign, String label, String description, ActionCallback onClick, boolean isVisible, boolean isSelected, boolean isPressed, boolean isFocused, boolean isHovered, boolean isDragged, boolean isChecked, boolean isExpanded, boolean isLoading, boolean isError, boolean isReadOnly, boolean isRequired, String placeholder, ThemeConfig textStyle, Map extras, ActionCallback onValueChange, UnitCallback onFocus, UnitCallback onBlur, Invokable onAction, UnitCallback leadingIcon, UnitCallback trailingIcon, ComposeScope2 scope, boolean singleLine, boolean softWrap, Object value, int minLines, boolean isSecure, boolean isMultiline, UnitCallback supportingText, UnitCallback prefix, UnitCallback suffix, UnitCallback helperText, Invokable visualTransformation, Invokable keyboardOptions, UnitCallback interactionSource, UnitCallback contentPadding, UnitCallback containerColor, UnitCallback contentColor, UnitCallback borderColor, UnitCallback shadow, UnitCallback tonalElevation, UnitCallback border, UnitCallback iconTint, ActionCallback onLongClick, UnitCallback tooltip, UnitCallback overlay, UnitCallback header, UnitCallback footer, UnitCallback divider, UnitCallback background, UnitCallback foreground, ActionCallback onDismiss, ActionCallback onConfirm, ActionHandler dialogState, LayoutPolicy pressState, UnitCallback hint, int maxWidth, ScreenSize animationSpec, boolean isAnimated, WiiSuDashboardLayout sizeSpec, ColorRef scrollState, PaddingValues2 dragState, int zIndex, MutableState ripple) {
        this.enabled = enabled;
        this.items = items;
        this.children = children;
        this.duration = duration;
        this.count = count;
        this.shape = shape;
        this.clip = clip;
        this.brush = brush;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.textAlign = textAlign;
        this.label = label;
        this.description = description;
        this.onClick = onClick;
        this.isVisible = isVisible;
        this.isSelected = isSelected;
        this.isPressed = isPressed;
        this.isFocused = isFocused;
        this.isHovered = isHovered;
        this.isDragged = isDragged;
        this.isChecked = isChecked;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isReadOnly = isReadOnly;
        this.isRequired = isRequired;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
        this.extras = extras;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onAction = onAction;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.scope = scope;
        this.singleLine = singleLine;
        this.softWrap = softWrap;
        this.value = value;
        this.minLines = minLines;
        this.isSecure = isSecure;
        this.isMultiline = isMultiline;
        this.supportingText = supportingText;
        this.prefix = prefix;
        this.suffix = suffix;
        this.helperText = helperText;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.shadow = shadow;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.iconTint = iconTint;
        this.onLongClick = onLongClick;
        this.tooltip = tooltip;
        this.overlay = overlay;
        this.header = header;
        this.footer = footer;
        this.divider = divider;
        this.background = background;
        this.foreground = foreground;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.dialogState = dialogState;
        this.pressState = pressState;
        this.hint = hint;
        this.maxWidth = maxWidth;
        this.animationSpec = animationSpec;
        this.isAnimated = isAnimated;
        this.sizeSpec = sizeSpec;
        this.scrollState = scrollState;
        this.dragState = dragState;
        this.zIndex = zIndex;
        this.ripple = ripple;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer1;
        // Both arguments are cast without checks; a non-Composer or non-Integer argument throws
        // ClassCastException, and a null changedArg throws NullPointerException on unboxing.
        var composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Only bits 0 and 1 of the flags are used: bit 0 is passed as it is, and the second
        // argument is false only when the two bits equal 2. Example: flags 6 has low bits 10, so
        // the call gets 0 and false; flags 7 gives 1 and true.
        if (composer.U(intValue & 1, (intValue & 3) != 2)) {
            if (this.enabled) {
                composer.d0(-929220553);
                // Read at render time, so a change to the state is picked up on the next invoke.
                Invokable invokable = (Invokable) this.ripple.getValue();
                float horizontal = this.dragState.horizontal;
                float vertical = this.dragState.vertical;
                boolean dragEnabled = this.dragState.enabled;
                // The argument order differs from the field order: ripple's value sits between
                // trailingIcon and scope, and the drag values come near the end. The trailing
                // null, 805306368 and 2097152 are passed as they stand.
                GameplayIcons.render(
                        this.items, this.children, this.duration, this.count, this.shape, this.clip,
                        this.brush, this.fontFamily, this.fontWeight, this.textAlign, this.label,
                        this.description, this.onClick, this.isVisible, this.isSelected, this.isPressed,
                        this.isFocused, this.isHovered, this.isDragged, this.isChecked, this.isExpanded,
                        this.isLoading, this.isError, this.isReadOnly, this.isRequired, this.placeholder,
                        this.textStyle, this.extras, this.onValueChange, this.onFocus, this.onBlur,
                        this.onAction, this.leadingIcon, this.trailingIcon, invokable, this.scope,
                        this.singleLine, this.softWrap, this.value, this.minLines, this.isSecure,
                        this.isMultiline, this.supportingText, this.prefix, this.suffix, this.helperText,
                        this.visualTransformation, this.keyboardOptions, this.interactionSource,
                        this.contentPadding, this.containerColor, this.contentColor, this.borderColor,
                        this.shadow, this.tonalElevation, this.border, this.iconTint, this.onLongClick,
                        this.tooltip, this.overlay, this.header, this.footer, this.divider, this.background,
                        this.foreground, this.onDismiss, this.onConfirm, this.dialogState, this.pressState,
                        this.hint, this.maxWidth, this.animationSpec, this.isAnimated, this.sizeSpec,
                        this.scrollState, horizontal, vertical, this.zIndex, dragEnabled, null, composer, 805306368, 2097152);
                composer1 = composer;
                // Closes the branch with p(false), after the d0 call made at its start.
                composer1.p(false);
            } else {
                composer1 = composer;
                // The disabled path makes the same d0 and p(false) pair with a different key and
                // draws nothing in between.
                composer1.d0(1264507731);
                composer1.p(false);
            }
        } else {
            // Reached when the flag check returns false; neither branch's render or key calls run.
            composer.X();
        }
        // Every path returns Unit.a.
        return Unit.a;
    }
}
