/*
 * A single-argument callback whose behaviour depends on variant. Variant 0 shows the dialog and
 * returns a DialogAction built from 2 and the model. Any other variant hides input only when the
 * model's options are enabled, then returns the unit value.
 */
package unnamed;

public final class DialogCallback extends LambdaBase implements UnaryFunction {
    public final int variant;
    public final DialogModel model;

    public DialogCallback(DialogModel model, int variant) {
        super(1);
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        DialogModel model = this.model;
        switch (variant) {
            case 0:
                model.show();
                return new DialogAction(2, model);
            default:
                if (model.options.enabled) {
                    model.api.hideInput();
                }
                return UnitValue.INSTANCE;
        }
    }
}
