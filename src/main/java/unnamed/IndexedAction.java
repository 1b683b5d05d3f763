/*
 * Runs a stored callback with a stored int, with the branch chosen by index. Only index 3 passes
 * value + 1; indexes 0 to 2, 4 and any other value pass value unchanged. Each branch returns Unit.
 */
package unnamed;

public final class IndexedAction implements ActionCallback {
    public final int index;
    public final UnitCallback callback;
    public final int value;

    public IndexedAction(UnitCallback callback, int value, int index) {
        this.index = index;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.a;
        int value = this.value;
        UnitCallback callback = this.callback;
        switch (index) {
            case 0:
                callback.invoke(value);
                return unit;
            case 1:
                callback.invoke(value);
                return unit;
            case 2:
                callback.invoke(value);
                return unit;
            case 3:
                // With value 4 and index 3, the callback receives 5.
                callback.invoke(value + 1);
                return unit;
            case 4:
                callback.invoke(value);
                return unit;
            default:
                callback.invoke(value);
                return unit;
        }
    }
}
