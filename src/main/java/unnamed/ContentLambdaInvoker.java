/*
 * Holds the arguments for one call to GridDominoIcons.Densities and makes that call when invoked
 * as a two-argument callback. invoke casts its first argument to ComposerHandle and ignores the
 * second. It derives a flags value through ChangedFlags.update and passes the thirteen captured
 * fields, the composer and the flags to Densities, then returns UnitResult.INSTANCE. The switch on
 * $id picks a branch, but every branch makes the same call, so the outcome does not depend on $id.
 */
package unnamed;

import java.util.List;

public final class ContentLambdaInvoker implements Invokable {
    public final int $id;
    public final ExpandedNotificationStackState $shape;
    public final List $textColor;
    public final NotificationTextStyle $style;
    public final FocusSourceType $colors;
    public final int $width;
    public final int $height;
    public final boolean $isFocused;
    public final Action $onClick;
    public final Action $onLongClick;
    public final Action $onDismiss;
    public final InvokeFunction $content;
    public final InvokeFunction $trailingContent;
    public final Step $step;

    /**
     * Arguments do not map in declaration order: the last int, i4, becomes $id, while i and i2
     * become $width and $height and z becomes $isFocused.
     */
    public ContentLambdaInvoker(ExpandedNotificationStackState expandedNotificationStackState, List list, NotificationTextStyle notificationTextStyle, FocusSourceType focusSourceType, int i, int i2, boolean z, Action action, Action action2, Action action3, InvokeFunction function1, InvokeFunction function12, Step step, int i3, int i4) {
        this.$id = i4;
        this.$shape = expandedNotificationStackState;
        this.$textColor = list;
        this.$style = notificationTextStyle;
        this.$colors = focusSourceType;
        this.$width = i;
        this.$height = i2;
        this.$isFocused = z;
        this.$onClick = action;
        this.$onLongClick = action2;
        this.$onDismiss = action3;
        this.$content = function1;
        this.$trailingContent = function12;
        this.$step = step;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // The cast throws ClassCastException if the first argument is anything but a
                // ComposerHandle.
                ComposerHandle composer = (ComposerHandle) obj;
                // The flags come from the fixed input 1, not from either invoke argument; each
                // branch repeats the same derivation.
                int changed = ChangedFlags.update(1);
                GridDominoIcons.Densities(this.$shape, this.$textColor, this.$style, this.$colors, this.$width, this.$height, this.$isFocused, this.$onClick, this.$onLongClick, this.$onDismiss, this.$content, this.$trailingContent, this.$step, composer, changed);
                return UnitResult.INSTANCE;
            case 1:
                ComposerHandle composer2 = (ComposerHandle) obj;
                int changed2 = ChangedFlags.update(1);
                GridDominoIcons.Densities(this.$shape, this.$textColor, this.$style, this.$colors, this.$width, this.$height, this.$isFocused, this.$onClick, this.$onLongClick, this.$onDismiss, this.$content, this.$trailingContent, this.$step, composer2, changed2);
                return UnitResult.INSTANCE;
            default:
                ComposerHandle composer3 = (ComposerHandle) obj;
                int changed3 = ChangedFlags.update(1);
                GridDominoIcons.Densities(this.$shape, this.$textColor, this.$style, this.$colors, this.$width, this.$height, this.$isFocused, this.$onClick, this.$onLongClick, this.$onDismiss, this.$content, this.$trailingContent, this.$step, composer3, changed3);
                return UnitResult.INSTANCE;
        }
    }
}
