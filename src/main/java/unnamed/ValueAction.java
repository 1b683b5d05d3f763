/*
 * Action that passes the folder's tabId to the stored callback and returns Unit. All three index
 * branches, including any index above 1, make the same call.
 */
package unnamed;

public final class ValueAction implements ActionCallback {
    public final int index;
    public final UnitCallback callback;
    public final DetectedRomFolder folder;

    public ValueAction(UnitCallback callback, DetectedRomFolder folder, int index) {
        this.index = index;
        this.callback = callback;
        this.folder = folder;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.a;
        // A null folder throws NullPointerException at the tabId read, whatever the index.
        DetectedRomFolder folder = this.folder;
        UnitCallback callback = this.callback;
        switch (index) {
            case 0:
                callback.invoke(folder.tabId);
                return unit;
            case 1:
                callback.invoke(folder.tabId);
                return unit;
            default:
                callback.invoke(folder.tabId);
                return unit;
        }
    }
}
