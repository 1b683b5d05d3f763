/*
 * Adapts a three-argument composable callback into one call to ScreenUtils.drawSection. Sixteen
 * list, state and callback values are captured once at construction. Each invoke unpacks a title
 * String, a ChatTab and a Boolean, then forwards all captured values, those three and a constant
 * true.
 */
package unnamed;

import java.util.List;

public final class SectionCallback implements ComposableFunction3 {
    public final List iconItems;
    public final List iconRotations;
    public final List iconLabels;
    public final List iconPaddings;
    public final TextFieldNode contentDescription;
    public final ValueCallback content;
    public final ValueState leadingContainer;
    public final IntValueState containerPaddingStart;
    public final IntValueState containerPaddingEnd;
    public final IntValueState containerPaddingTop;
    public final IntValueState containerPaddingBottom;
    public final int leadingSlideOverrideAlignment;
    public final List leadingSlideOverride;
    public final ValueState trailingContainer;
    public final List iconEditsDense;
    public final IntValueState iconGrads;

    /**
     * Parameter order differs from the order of the fields, so callers must follow this signature
     * and not the field listing.
     */
    public SectionCallback(int leadingSlideOverrideAlignment, ValueCallback content, ValueState leadingContainer, ValueState trailingContainer, IntValueState containerPaddingStart, IntValueState containerPaddingEnd, IntValueState containerPaddingTop, IntValueState containerPaddingBottom, IntValueState iconGrads, TextFieldNode contentDescription, List iconItems, List iconRotations, List iconLabels, List iconPaddings, List leadingSlideOverride, List iconEditsDense) {
        this.iconItems = iconItems;
        this.iconRotations = iconRotations;
        this.iconLabels = iconLabels;
        this.iconPaddings = iconPaddings;
        this.contentDescription = contentDescription;
        this.content = content;
        this.leadingContainer = leadingContainer;
        this.containerPaddingStart = containerPaddingStart;
        this.containerPaddingEnd = containerPaddingEnd;
        this.containerPaddingTop = containerPaddingTop;
        this.containerPaddingBottom = containerPaddingBottom;
        this.leadingSlideOverrideAlignment = leadingSlideOverrideAlignment;
        this.leadingSlideOverride = leadingSlideOverride;
        this.trailingContainer = trailingContainer;
        this.iconEditsDense = iconEditsDense;
        this.iconGrads = iconGrads;
    }

    @Override
    public final Object invoke(Object titleObject, Object tabObject, Object enabledObject) {
        String title = (String) titleObject;
        ChatTab tab = (ChatTab) tabObject;
        // Unboxing throws NullPointerException if enabledObject is null.
        boolean enabled = ((Boolean) enabledObject).booleanValue();
        // These getClass calls make a null title or tab throw NullPointerException before anything
        // is drawn.
        title.getClass();
        tab.getClass();
        // Arguments follow the field declaration order, and the last one is always true.
        ScreenUtils.drawSection(iconItems, iconRotations, iconLabels, iconPaddings, contentDescription, content, leadingContainer, containerPaddingStart, containerPaddingEnd, containerPaddingTop, containerPaddingBottom, leadingSlideOverrideAlignment, leadingSlideOverride, trailingContainer, iconEditsDense, iconGrads, title, tab, enabled, true);
        return Unit.INSTANCE;
    }
}
