/*
 * Captures a long, fixed set of rendering arguments at construction and, when invoked, forwards
 * every stored one unchanged to GameplayIcons.render together with the composer object. All fields
 * are final, so each invocation renders with the same captured values and only the composer can
 * differ between calls. The flags sent to render come from DataStoreWriter.adjustFlags applied to
 * one fixed constant on every call.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ComposeSlotLambda implements Invokable {
   /**
    * The lambda keeps the caller's list objects themselves, not copies, so whatever the caller
    * later does to them is what the next render receives.
    */
   public final List items;
   public final List keys;
   public final long timeoutMillis;
   public final int maxLines;
   public final HomeSettings alignment;
   public final boolean clipToBounds;
   public final wx2 modifier;
   public final Orientation2 textStyle;
   public final IconSet fontFamily;
   public final ComposeScope2 padding;
   public final String label;
   public final String contentDescription;
   public final ActionCallback shape;
   /**
    * The run of booleans from enabled to active is purely positional: the compiler cannot catch
    * two of them being swapped, so constructor order, field order and render argument order must
    * match name for name.
    */
   public final boolean enabled;
   public final boolean visible;
   public final boolean selected;
   public final boolean checked;
   public final boolean focused;
   public final boolean pressed;
   public final boolean hovered;
   public final boolean dragged;
   public final boolean expanded;
   public final boolean readOnly;
   public final boolean required;
   public final boolean active;
   public final String placeholder;
   public final ThemeConfig colors;
   public final Map extras;
   public final ActionCallback leadingIcon;
   /**
    * The same rule holds for the long run of UnitCallback handlers from here through onZoom: they
    * share one type, so a misordered argument still compiles and silently wires the wrong handler.
    */
   public final UnitCallback onClick;
   public final UnitCallback onLongClick;
   public final Invokable content;
   public final UnitCallback onValueChange;
   public final UnitCallback onFocusChange;
   public final Invokable trailingContent;
   public final ComposeScope2 scope;
   public final boolean singleLine;
   public final boolean autoSize;
   /**
    * payload is an untyped Object handed on as is; this class neither casts nor checks it.
    */
   public final Object payload;
   public final int index;
   public final boolean interactive;
   public final boolean dismissible;
   public final UnitCallback onDismiss;
   public final UnitCallback onConfirm;
   public final UnitCallback onCancel;
   public final UnitCallback onSwipe;
   public final Invokable header;
   public final Invokable footer;
   public final UnitCallback onLoad;
   public final UnitCallback onError;
   public final UnitCallback onRetry;
   public final UnitCallback onScroll;
   public final UnitCallback onKeyDown;
   public final UnitCallback onKeyUp;
   public final UnitCallback onHover;
   public final UnitCallback onTap;
   public final UnitCallback onDoubleTap;
   /**
    * borderShape, backgroundShape and indicatorShape are ActionCallback values placed among the
    * UnitCallback handlers, so keep them in their slots when handlers are added or moved.
    */
   public final ActionCallback borderShape;
   public final UnitCallback onPress;
   public final UnitCallback onRelease;
   public final UnitCallback onDrag;
   public final UnitCallback onDrop;
   public final UnitCallback onFling;
   public final UnitCallback onPan;
   public final UnitCallback onZoom;
   public final ActionCallback backgroundShape;
   public final ActionCallback indicatorShape;
   public final ActionHandler transition;
   public final LayoutPolicy animation;
   public final UnitCallback onAnimationEnd;
   /**
    * columns, elevation, spacing and maxItems are primitives stored without any range check; any
    * limits on them are left to render.
    */
   public final int columns;
   public final ScreenSize scrollState;
   public final boolean reverseLayout;
   public final WiiSuDashboardLayout textLayout;
   public final ColorRef density;
   public final float elevation;
   public final float spacing;
   public final int maxItems;
   public final boolean isLoading;
   public final ud5 theme;
   /**
    * tag is the last constructor argument and stays last in the render call, after the composer
    * and flags.
    */
   public final int tag;

   /**
    * Parameters are assigned to fields one to one with no validation or copying, so null
    * references pass straight through to render.
    */
   public ComposeSlotLambda(List items, List keys, long timeoutMillis, int maxLines, HomeSettings alignment, boolean clipToBounds, wx2 modifier, Orientation2 textStyle, IconSet fontFamily, ComposeScope2 padding, String label, String contentDescription, ActionCallback shape, boolean enabled, boolean visible, boolean selected, boolean checked, boolean focused, boolean pressed, boolean hovered, boolean dragged, boolean expanded, boolean readOnly, boolean required, boolean active, String placeholder, ThemeConfig colors, Map extras, ActionCallback leadingIcon, UnitCallback onClick, UnitCallback onLongClick, Invokable content, UnitCallback onValueChange, UnitCallback onFocusChange, Invokable trailingContent, ComposeScope2 scope, boolean singleLine, boolean autoSize, Object payload, int index, boolean interactive, boolean dismissible, UnitCallback onDismiss, UnitCallback onConfirm, UnitCallback onCancel, UnitCallback onSwipe, Invokable header, Invokable footer, UnitCallback onLoad, UnitCallback onError, UnitCallback onRetry, UnitCallback onScroll, UnitCallback onKeyDown, UnitCallback onKeyUp, UnitCallback onHover, UnitCallback onTap, UnitCallback onDoubleTap, ActionCallback borderShape, UnitCallback onPress, UnitCallback onRelease, UnitCallback onDrag, UnitCallback onDrop, UnitCallback onFling, UnitCallback onPan, UnitCallback onZoom, ActionCallback backgroundShape, ActionCallback indicatorShape, ActionHandler transition, LayoutPolicy animation, UnitCallback onAnimationEnd, int columns, ScreenSize scrollState, boolean reverseLayout, WiiSuDashboardLayout textLayout, ColorRef density, float elevation, float spacing, int maxItems, boolean isLoading, ud5 theme, int flags, int tag) {
      this.items = items;
      this.keys = keys;
      this.timeoutMillis = timeoutMillis;
      this.maxLines = maxLines;
      this.alignment = alignment;
      this.clipToBounds = clipToBounds;
      this.modifier = modifier;
      this.textStyle = textStyle;
      this.fontFamily = fontFamily;
      this.padding = padding;
      this.label = label;
      this.contentDescription = contentDescription;
      this.shape = shape;
      this.enabled = enabled;
      this.visible = visible;
      this.selected = selected;
      this.checked = checked;
      this.focused = focused;
      this.pressed = pressed;
      this.hovered = hovered;
      this.dragged = dragged;
      this.expanded = expanded;
      this.readOnly = readOnly;
      this.required = required;
      this.active = active;
      this.placeholder = placeholder;
      this.colors = colors;
      this.extras = extras;
      this.leadingIcon = leadingIcon;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.content = content;
      this.onValueChange = onValueChange;
      this.onFocusChange = onFocusChange;
      this.trailingContent = trailingContent;
      this.scope = scope;
      this.singleLine = singleLine;
      this.autoSize = autoSize;
      this.payload = payload;
      this.index = index;
      this.interactive = interactive;
      this.dismissible = dismissible;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onSwipe = onSwipe;
      this.header = header;
      this.footer = footer;
      this.onLoad = onLoad;
      this.onError = onError;
      this.onRetry = onRetry;
      this.onScroll = onScroll;
      this.onKeyDown = onKeyDown;
      this.onKeyUp = onKeyUp;
      this.onHover = onHover;
      this.onTap = onTap;
      this.onDoubleTap = onDoubleTap;
      this.borderShape = borderShape;
      this.onPress = onPress;
      this.onRelease = onRelease;
      this.onDrag = onDrag;
      this.onDrop = onDrop;
      this.onFling = onFling;
      this.onPan = onPan;
      this.onZoom = onZoom;
      this.backgroundShape = backgroundShape;
      this.indicatorShape = indicatorShape;
      this.transition = transition;
      this.animation = animation;
      this.onAnimationEnd = onAnimationEnd;
      this.columns = columns;
      this.scrollState = scrollState;
      this.reverseLayout = reverseLayout;
      this.textLayout = textLayout;
      this.density = density;
      this.elevation = elevation;
      this.spacing = spacing;
      this.maxItems = maxItems;
      this.isLoading = isLoading;
      this.theme = theme;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      // A ClassCastException is thrown if the first argument is anything other than a ky0.
      ky0 composer = (ky0)rawComposer;
      // The flags are rebuilt from the same constant on every call, so they never vary with the
      // arguments the caller passes to invoke.
      int flags = DataStoreWriter.adjustFlags(805306369);
      // The argument order mirrors field declaration order, with composer, flags and tag appended
      // at the end.
      GameplayIcons.render(this.items, this.keys, this.timeoutMillis, this.maxLines, this.alignment, this.clipToBounds, this.modifier, this.textStyle, this.fontFamily, this.padding, this.label, this.contentDescription, this.shape, this.enabled, this.visible, this.selected, this.checked, this.focused, this.pressed, this.hovered, this.dragged, this.expanded, this.readOnly, this.required, this.active, this.placeholder, this.colors, this.extras, this.leadingIcon, this.onClick, this.onLongClick, this.content, this.onValueChange, this.onFocusChange, this.trailingContent, this.scope, this.singleLine, this.autoSize, this.payload, this.index, this.interactive, this.dismissible, this.onDismiss, this.onConfirm, this.onCancel, this.onSwipe, this.header, this.footer, this.onLoad, this.onError, this.onRetry, this.onScroll, this.onKeyDown, this.onKeyUp, this.onHover, this.onTap, this.onDoubleTap, this.borderShape, this.onPress, this.onRelease, this.onDrag, this.onDrop, this.onFling, this.onPan, this.onZoom, this.backgroundShape, this.indicatorShape, this.transition, this.animation, this.onAnimationEnd, this.columns, this.scrollState, this.reverseLayout, this.textLayout, this.density, this.elevation, this.spacing, this.maxItems, this.isLoading, this.theme, composer, flags, this.tag);
      // On a normal return the result is gq8.a; nothing render produces is passed back.
      return gq8.a;
   }
}
