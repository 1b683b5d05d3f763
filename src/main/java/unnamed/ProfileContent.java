/*
 * Draws a tappable profile panel from a large set of captured values, most of which pass straight
 * through to ProfileContentKt.renderContent. Each invoke extends the caller's modifier with fill
 * size and a remembered click handler, then picks a corner size and a translucent container
 * colour. It then takes one of three paths. When showTitle is true and isLoading is false,
 * useDialog selects an inline Box node with a painted background, and otherwise a Surface wraps
 * the content. In every other case the content is drawn with the modifier directly, or an empty
 * Box stands in when showSpinner is false.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ProfileContent implements Invokable {
   public final NavigatorState navigator;
   public final Step modifier;
   public final Function1 onBack;
   /**
    * Together with isLoading, this decides framing: only showTitle true with isLoading false
    * selects the framed paths.
    */
   public final boolean showTitle;
   /**
    * Besides blocking the framed paths, it is passed on to renderContent and to the Surface
    * content lambda.
    */
   public final boolean isLoading;
   /**
    * Selects the corner size: 28 when true, 18 when false.
    */
   public final boolean compact;
   /**
    * Read only on the framed path, where true builds an inline Box and false builds a Surface.
    */
   public final boolean useDialog;
   /**
    * Gates renderContent on the two inline paths. On the Surface path it is handed to the content
    * lambda instead.
    */
   public final boolean showSpinner;
   /**
    * The inline paths pass its start, top and end values separately, while the Surface path passes
    * the whole object.
    */
   public final PaddingValues2 padding;
   public final List items;
   public final List sections;
   public final long timeoutMillis;
   public final int columns;
   public final HazeState shape;
   public final boolean animated;
   public final ColorScheme2 colors;
   public final Orientation2 typography;
   public final IconSet icons;
   public final Callback3 title;
   public final String titleText;
   public final String subtitleText;
   public final Action onSelect;
   public final boolean showDivider;
   public final boolean showHeader;
   public final boolean showFooter;
   public final boolean showBadge;
   public final boolean showIcon;
   public final boolean showArrow;
   public final boolean showSubtitle;
   public final boolean highlighted;
   public final boolean selected;
   public final boolean expanded;
   public final boolean dismissible;
   public final boolean clickable;
   public final String contentDescription;
   public final QuickAccessRetainedState retainedState;
   public final Map values;
   public final Action onValueChange;
   public final Function1 onLongClick;
   public final Function1 onDoubleClick;
   public final Invokable nestedContent;
   public final Function1 leadingSlot;
   public final Function1 trailingSlot;
   public final Callback3 trailingState;
   public final boolean loading;
   public final boolean checked;
   public final Object accessibilityLabel;
   public final int indentLevel;
   public final boolean selectable;
   public final boolean isPressed;
   public final Function1 onHover;
   public final Function1 onPress;
   public final Function1 onRelease;
   public final Function1 accessibilityState;
   public final Invokable accessibilityHint;
   public final Invokable accessibilityValue;
   public final Function1 shapeSpec;
   public final Function1 alignmentSpec;
   public final Function1 sizeSpec;
   public final Function1 paddingSpec;
   public final Function1 fillSpec;
   public final Function1 visibility;
   public final Function1 matchParentSize;
   public final Function1 borderSpec;
   public final Function1 clipSpec;
   public final Action scaleSpec;
   public final Function1 visualState;
   public final Function1 valueDisplay;
   public final Function1 currentValue;
   public final Function1 imageState;
   public final Function1 checkedState;
   public final Function1 errorState;
   public final Function1 toggleEnabled;
   public final Action selectionState;
   public final Action lockedState;
   public final ComposableFunction3 onVoiceInput;
   public final ActionCallback srcSpec;
   public final Function1 onFormat;
   public final int minLines;
   public final HomeHudPromptAction maxChars;
   public final WiiSuDashboardLayout textAlignSpec;
   public final ColorRef textStyleSpec;
   public final int backgroundSpec;
   /**
    * Read only by the remembered click lambda built with onBack.
    */
   public final MutableState topSpacing;
   /**
    * On the inline paths, its current value is cast to Invokable and given to renderContent. The
    * Surface path passes the state object itself.
    */
   public final MutableState bottomSpacing;

   /**
    * Stores every argument as given, with no checks. Lists and maps are kept by reference, so
    * later changes to them show through.
    */
   public ProfileContent(NavigatorState navigator, Step modifier, Function1 onBack, boolean showTitle, boolean isLoading, boolean compact, boolean useDialog, boolean showSpinner, PaddingValues2 padding, List items, List sections, long timeoutMillis, int columns, HazeState shape, boolean animated, ColorScheme2 colors, Orientation2 typography, IconSet icons, Callback3 title, String titleText, String subtitleText, Action onSelect, boolean showDivider, boolean showHeader, boolean showFooter, boolean showBadge, boolean showIcon, boolean showArrow, boolean showSubtitle, boolean highlighted, boolean selected, boolean expanded, boolean dismissible, boolean clickable, String contentDescription, QuickAccessRetainedState retainedState, Map values, Action onValueChange, Function1 onLongClick, Function1 onDoubleClick, Invokable nestedContent, Function1 leadingSlot, Function1 trailingSlot, Callback3 trailingState, boolean loading, boolean checked, Object accessibilityLabel, int indentLevel, boolean selectable, boolean isPressed, Function1 onHover, Function1 onPress, Function1 onRelease, Function1 accessibilityState, Invokable accessibilityHint, Invokable accessibilityValue, Function1 shapeSpec, Function1 alignmentSpec, Function1 sizeSpec, Function1 paddingSpec, Function1 fillSpec, Function1 visibility, Function1 matchParentSize, Function1 borderSpec, Function1 clipSpec, Action scaleSpec, Function1 visualState, Function1 valueDisplay, Function1 currentValue, Function1 imageState, Function1 checkedState, Function1 errorState, Function1 toggleEnabled, Action selectionState, Action lockedState, ComposableFunction3 onVoiceInput, ActionCallback srcSpec, Function1 onFormat, int minLines, HomeHudPromptAction maxChars, WiiSuDashboardLayout textAlignSpec, ColorRef textStyleSpec, int backgroundSpec, MutableState topSpacing, MutableState bottomSpacing) {
      this.navigator = navigator;
      this.modifier = modifier;
      this.onBack = onBack;
      this.showTitle = showTitle;
      this.isLoading = isLoading;
      this.compact = compact;
      this.useDialog = useDialog;
      this.showSpinner = showSpinner;
      this.padding = padding;
      this.items = items;
      this.sections = sections;
      this.timeoutMillis = timeoutMillis;
      this.columns = columns;
      this.shape = shape;
      this.animated = animated;
      this.colors = colors;
      this.typography = typography;
      this.icons = icons;
      this.title = title;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.onSelect = onSelect;
      this.showDivider = showDivider;
      this.showHeader = showHeader;
      this.showFooter = showFooter;
      this.showBadge = showBadge;
      this.showIcon = showIcon;
      this.showArrow = showArrow;
      this.showSubtitle = showSubtitle;
      this.highlighted = highlighted;
      this.selected = selected;
      this.expanded = expanded;
      this.dismissible = dismissible;
      this.clickable = clickable;
      this.contentDescription = contentDescription;
      this.retainedState = retainedState;
      this.values = values;
      this.onValueChange = onValueChange;
      this.onLongClick = onLongClick;
      this.onDoubleClick = onDoubleClick;
      this.nestedContent = nestedContent;
      this.leadingSlot = leadingSlot;
      this.trailingSlot = trailingSlot;
      this.trailingState = trailingState;
      this.loading = loading;
      this.checked = checked;
      this.accessibilityLabel = accessibilityLabel;
      this.indentLevel = indentLevel;
      this.selectable = selectable;
      this.isPressed = isPressed;
      this.onHover = onHover;
      this.onPress = onPress;
      this.onRelease = onRelease;
      this.accessibilityState = accessibilityState;
      this.accessibilityHint = accessibilityHint;
      this.accessibilityValue = accessibilityValue;
      this.shapeSpec = shapeSpec;
      this.alignmentSpec = alignmentSpec;
      this.sizeSpec = sizeSpec;
      this.paddingSpec = paddingSpec;
      this.fillSpec = fillSpec;
      this.visibility = visibility;
      this.matchParentSize = matchParentSize;
      this.borderSpec = borderSpec;
      this.clipSpec = clipSpec;
      this.scaleSpec = scaleSpec;
      this.visualState = visualState;
      this.valueDisplay = valueDisplay;
      this.currentValue = currentValue;
      this.imageState = imageState;
      this.checkedState = checkedState;
      this.errorState = errorState;
      this.toggleEnabled = toggleEnabled;
      this.selectionState = selectionState;
      this.lockedState = lockedState;
      this.onVoiceInput = onVoiceInput;
      this.srcSpec = srcSpec;
      this.onFormat = onFormat;
      this.minLines = minLines;
      this.maxChars = maxChars;
      this.textAlignSpec = textAlignSpec;
      this.textStyleSpec = textStyleSpec;
      this.backgroundSpec = backgroundSpec;
      this.topSpacing = topSpacing;
      this.bottomSpacing = bottomSpacing;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer) composerObj;
      int changed = (Integer) changedObj;
      // When shouldExecute refuses, skipToGroupEnd runs. Its second argument is false just when
      // changed & 3 equals 2.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         FillElement fillElement = SizeKt.fillElement;
         // Fill size is appended after the caller's modifier, so it comes after the caller's
         // entries in the chain.
         Step filled = this.modifier.then(fillElement);
         Function1 onBack = this.onBack;
         // The click lambda is rebuilt only when onBack changes or nothing is stored yet. It also
         // captures topSpacing, but a new topSpacing alone does not rebuild it.
         boolean invalidate = composer.changed(onBack);
         Object rememberedValue = composer.rememberedValue();
         if (invalidate || rememberedValue == ComposerCompanion.Empty) {
            rememberedValue = new SelectionLambda(onBack, this.topSpacing, 2);
            composer.updateRememberedValue(rememberedValue);
         }

         // contentModifier is the base for every path below and carries both fill size and the
         // click handler.
         Step contentModifier = ListItemKt.clickableModifier(filled, (Function1) rememberedValue);
         // framed is 1 only when showTitle is true and isLoading is false. For example, showTitle
         // true with isLoading true gives 0 and sends control to the unframed path.
         int framed = 0;
         boolean showTitle = this.showTitle;
         boolean isLoading = this.isLoading;
         if (showTitle && !isLoading) {
            framed = 1;
         }

         float cornerSize;
         if (this.compact) {
            cornerSize = 28.0F;
         } else {
            cornerSize = 18.0F;
         }

         // The chosen corner size, for example 18 when not compact, becomes the container shape
         // used by both framed paths.
         DpSize containerShape = DpUtils.dpSize(cornerSize);
         // The container colour is the theme's onSurface at 0.72 alpha, used for both the Box
         // background and the Surface.
         long containerColor = ColorPalette.withAlpha(0.72F, ((ColorScheme) composer.consume(ThemeSpacing.LOCAL_COLORS)).onSurface);
         boolean showSpinner = this.showSpinner;
         PaddingValues2 padding = this.padding;
         List items = this.items;
         List sections = this.sections;
         long timeoutMillis = this.timeoutMillis;
         int columns = this.columns;
         HazeState shape = this.shape;
         boolean animated = this.animated;
         ColorScheme2 colors = this.colors;
         Orientation2 typography = this.typography;
         IconSet icons = this.icons;
         Callback3 title = this.title;
         String titleText = this.titleText;
         String subtitleText = this.subtitleText;
         Action onSelect = this.onSelect;
         boolean showDivider = this.showDivider;
         boolean showHeader = this.showHeader;
         boolean showFooter = this.showFooter;
         boolean showBadge = this.showBadge;
         boolean showIcon = this.showIcon;
         boolean showArrow = this.showArrow;
         boolean showSubtitle = this.showSubtitle;
         boolean highlighted = this.highlighted;
         boolean selected = this.selected;
         boolean expanded = this.expanded;
         boolean dismissible = this.dismissible;
         boolean clickable = this.clickable;
         String contentDescription = this.contentDescription;
         QuickAccessRetainedState retainedState = this.retainedState;
         Map values = this.values;
         Action onValueChange = this.onValueChange;
         Function1 onLongClick = this.onLongClick;
         Function1 onDoubleClick = this.onDoubleClick;
         Invokable nestedContent = this.nestedContent;
         Function1 leadingSlot = this.leadingSlot;
         Function1 trailingSlot = this.trailingSlot;
         Callback3 trailingState = this.trailingState;
         boolean loading = this.loading;
         boolean checked = this.checked;
         Object accessibilityLabel = this.accessibilityLabel;
         int indentLevel = this.indentLevel;
         boolean selectable = this.selectable;
         boolean isPressed = this.isPressed;
         Function1 onHover = this.onHover;
         Function1 onPress = this.onPress;
         Function1 onRelease = this.onRelease;
         Function1 accessibilityState = this.accessibilityState;
         Invokable accessibilityHint = this.accessibilityHint;
         Invokable accessibilityValue = this.accessibilityValue;
         Function1 shapeSpec = this.shapeSpec;
         Function1 alignmentSpec = this.alignmentSpec;
         Function1 sizeSpec = this.sizeSpec;
         Function1 paddingSpec = this.paddingSpec;
         Function1 fillSpec = this.fillSpec;
         Function1 visibility = this.visibility;
         Function1 matchParentSize = this.matchParentSize;
         Function1 borderSpec = this.borderSpec;
         Function1 clipSpec = this.clipSpec;
         Action scaleSpec = this.scaleSpec;
         Function1 visualState = this.visualState;
         Function1 valueDisplay = this.valueDisplay;
         Function1 currentValue = this.currentValue;
         Function1 imageState = this.imageState;
         Function1 checkedState = this.checkedState;
         Function1 errorState = this.errorState;
         Function1 toggleEnabled = this.toggleEnabled;
         Action selectionState = this.selectionState;
         Action lockedState = this.lockedState;
         ComposableFunction3 onVoiceInput = this.onVoiceInput;
         ActionCallback srcSpec = this.srcSpec;
         Function1 onFormat = this.onFormat;
         int minLines = this.minLines;
         HomeHudPromptAction maxChars = this.maxChars;
         WiiSuDashboardLayout textAlignSpec = this.textAlignSpec;
         ColorRef textStyleSpec = this.textStyleSpec;
         int backgroundSpec = this.backgroundSpec;
         MutableState bottomSpacing = this.bottomSpacing;
         if (framed != 0) {
            composer.startReplaceGroup(1970714098);
            // On the inline path, colour and shape are painted onto the modifier, and a Box node
            // is emitted directly through the composer instead of through a Box call.
            if (this.useDialog) {
               composer.startReplaceGroup(1970553673);
               Step background = DefaultStateProvider.applyBackground(contentModifier, containerColor, containerShape);
               // inlined Box layout node
               MeasurePolicy measurePolicy = BoxMeasurePolicy.createMeasurePolicy(AlignmentDefaults.DEFAULT_ALIGNMENT, false);
               // The node records the composer's compound key hash, narrowed from long to int with
               // Long.hashCode.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Step materialized = ComposeStateKt.composed(composer, background);
               NodeFactory constructor = ComposeNodeKeys.CONSTRUCTOR;
               // A node is created only while inserting. On later runs the existing node is
               // reused, and only the properties set below are updated on it.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposerKt2.set(composer, ComposeNodeKeys.MEASURE_POLICY, measurePolicy);
               ComposerKt2.set(composer, ComposeNodeKeys.COMPOSITION_LOCAL_MAP, localMap);
               ComposerKt2.setCompositeKeyHash(composer, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
               ComposerKt2.init(composer, ComposeNodeKeys.INIT);
               ComposerKt2.set(composer, ComposeNodeKeys.MODIFIER, materialized);
               // Without showSpinner only an empty group is emitted, so the Box shows its
               // background with no content.
               if (showSpinner) {
                  composer.startReplaceGroup(758609613);
                  // The modifier argument is null here because the surrounding Box already carries
                  // contentModifier. bottomSpacing is read at this point, so its value is taken
                  // during this composition.
                  ProfileContentKt.renderContent(items, sections, timeoutMillis, columns, shape, animated, colors, typography, icons, title, titleText, subtitleText, onSelect, showDivider, showHeader, showFooter, showBadge, showIcon, showArrow, showSubtitle, highlighted, selected, expanded, dismissible, clickable, contentDescription, retainedState, values, onValueChange, onLongClick, onDoubleClick, nestedContent, leadingSlot, trailingSlot, (Invokable) bottomSpacing.getValue(), trailingState, loading, checked, accessibilityLabel, indentLevel, selectable, isPressed, onHover, onPress, onRelease, accessibilityState, accessibilityHint, accessibilityValue, shapeSpec, alignmentSpec, sizeSpec, paddingSpec, fillSpec, visibility, matchParentSize, borderSpec, clipSpec, scaleSpec, visualState, valueDisplay, currentValue, imageState, checkedState, errorState, toggleEnabled, selectionState, lockedState, onVoiceInput, srcSpec, onFormat, minLines, maxChars, isLoading, textAlignSpec, textStyleSpec, padding.start, padding.top, backgroundSpec, padding.end, null, composer, 805306368, 2097152);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(764548593);
                  composer.end(false);
               }

               // end(true) closes the reusable node opened above, then end(false) closes group
               // 1970553673.
               composer.end(true);
               composer.end(false);
            } else {
               composer.startReplaceGroup(1976935302);
               // On the Surface path, shape and colour go to the Surface, and the content is
               // deferred into a composable lambda keyed -1967445201. That lambda captures the
               // whole padding and the bottomSpacing state rather than its value.
               SurfaceComponents.Surface(contentModifier, containerShape, containerColor, 0L, 0.0F, 0.0F, null, ComposeHelpersKt.composableLambda(-1967445201, new ProfileContentLambda(showSpinner, items, sections, timeoutMillis, columns, shape, animated, colors, typography, icons, title, titleText, subtitleText, onSelect, showDivider, showHeader, showFooter, showBadge, showIcon, showArrow, showSubtitle, highlighted, selected, expanded, dismissible, clickable, contentDescription, retainedState, values, onValueChange, onLongClick, onDoubleClick, nestedContent, leadingSlot, trailingSlot, trailingState, loading, checked, accessibilityLabel, indentLevel, selectable, isPressed, onHover, onPress, onRelease, accessibilityState, accessibilityHint, accessibilityValue, shapeSpec, alignmentSpec, sizeSpec, paddingSpec, fillSpec, visibility, matchParentSize, borderSpec, clipSpec, scaleSpec, visualState, valueDisplay, currentValue, imageState, checkedState, errorState, toggleEnabled, selectionState, lockedState, onVoiceInput, srcSpec, onFormat, minLines, maxChars, isLoading, textAlignSpec, textStyleSpec, padding, backgroundSpec, bottomSpacing), composer), composer, 12804096, 72);
               composer.end(false);
            }

            // Closes group 1970714098, which both framed paths share.
            composer.end(false);
         } else {
            State state = bottomSpacing;
            if (showSpinner) {
               composer.startReplaceGroup(1983063878);
               // On the unframed path, contentModifier is passed as renderContent's own modifier,
               // since no container carries it here.
               ProfileContentKt.renderContent(items, sections, timeoutMillis, columns, shape, animated, colors, typography, icons, title, titleText, subtitleText, onSelect, showDivider, showHeader, showFooter, showBadge, showIcon, showArrow, showSubtitle, highlighted, selected, expanded, dismissible, clickable, contentDescription, retainedState, values, onValueChange, onLongClick, onDoubleClick, nestedContent, leadingSlot, trailingSlot, (Invokable) state.getValue(), trailingState, loading, checked, accessibilityLabel, indentLevel, selectable, isPressed, onHover, onPress, onRelease, accessibilityState, accessibilityHint, accessibilityValue, shapeSpec, alignmentSpec, sizeSpec, paddingSpec, fillSpec, visibility, matchParentSize, borderSpec, clipSpec, scaleSpec, visualState, valueDisplay, currentValue, imageState, checkedState, errorState, toggleEnabled, selectionState, lockedState, onVoiceInput, srcSpec, onFormat, minLines, maxChars, isLoading, textAlignSpec, textStyleSpec, padding.start, padding.top, backgroundSpec, padding.end, contentModifier, composer, 805306368, 0);
               composer.end(false);
            } else {
               composer.startReplaceGroup(1988070347);
               // With no content, an empty Box still carries contentModifier, so the fill size and
               // click handler stay in place.
               BoxMeasurePolicy.Box(contentModifier, composer, 0);
               composer.end(false);
            }
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
