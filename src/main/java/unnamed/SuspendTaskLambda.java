/*
 * Two-variant suspend lambda over a rom item and an optional long. invoke builds a fresh copy
 * bound to the given completion and runs its body at once. The body shows a dialog only when the
 * item is present and the value is null: DialogHelper for type 0, ScraperDialogHelper for any
 * other type.
 */
package unnamed;

public final class SuspendTaskLambda extends CountedNode implements Invokable {

    public final int type;
    public final RomItem fileName;
    public final Long value;

    public SuspendTaskLambda(RomItem fileName, Long value, Continuation2 completion, int type) {
        super(2, completion);
        this.type = type;
        this.fileName = fileName;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        Continuation2 completion = (Continuation2) o2;
        ((SuspendTaskLambda) this.create(completion, (CoroutineScope2) o1)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object o1) {
        // Any type other than 0 becomes 1 in the copy, so a type of 5 produces a copy that takes
        // the ScraperDialogHelper path.
        switch (this.type) {
            case 0:
                return new SuspendTaskLambda(this.fileName, this.value, completion, 0);
            default:
                return new SuspendTaskLambda(this.fileName, this.value, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                ResultKt.throwOnFailure(result);
                // throwOnFailure first rethrows a failed resume result. After that the dialog is
                // shown with a null argument.
                if (this.fileName != null && this.value == null) {
                    DialogHelper.show(null);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                if (this.fileName != null && this.value == null) {
                    ScraperDialogHelper.show(null);
                }
                return unit;
        }
    }
}
