/*
 * Stores the arguments of a TextLabel.render call together with two flag words, then replays that
 * call with the composer passed to invoke. The second invoke argument is only checked to be an
 * Integer.
 */
package unnamed;

public final class ComposableTextInvoker implements Function2 {
    public final AttachedAlignments attachedAlignments;
    public final TextStyleParams textStyleParams;
    public final ActionHandler actionHandler;
    public final ShapeParam shapeParam;
    public final Function2 functionConfig;
    public final ComposableLambda composableLambda;
    public final PopupLayoutSpec popupLayout;
    public final CharSequence charSequence;

    public final int changedFlags2;
    public final int changedFlags;

    /**
     * Parameter names differ from the field names. The mapping is text to charSequence, label to
     * functionConfig, value to attachedAlignments, selectionController to shapeParam, contentColor
     * to textStyleParams, and placeholder to composableLambda.
     */
    public ComposableTextInvoker(CharSequence text, Function2 label, AttachedAlignments value, ActionHandler onClick, PopupLayoutSpec popupLayout, ShapeParam selectionController, TextStyleParams contentColor, ComposableLambda placeholder, int changed, int changed1) {
        this.charSequence = text;
        this.functionConfig = label;
        this.attachedAlignments = value;
        this.actionHandler = onClick;
        this.popupLayout = popupLayout;
        this.shapeParam = selectionController;
        this.textStyleParams = contentColor;
        this.composableLambda = placeholder;
        this.changedFlags = changed;
        this.changedFlags2 = changed1;
    }

    @Override
    public final Object invoke(Object paramComposer, Object flagsArg) {
        Composer composer = (Composer) paramComposer;
        ((Integer) flagsArg).getClass();
        // Bit 0x1 is set on the first flag word only; for example 0 becomes 1 and 6 becomes 7.
        // changedFlags2 is updated unchanged.
        int flags = DataStoreWriter.updateChangedFlags(this.changedFlags | 0x1);
        int var = DataStoreWriter.updateChangedFlags(this.changedFlags2);
        TextLabel.render(this.charSequence, this.functionConfig, this.attachedAlignments, this.actionHandler, this.popupLayout, this.shapeParam, this.textStyleParams, this.composableLambda, composer, flags, var);
        return Unit.INSTANCE;
    }
}
