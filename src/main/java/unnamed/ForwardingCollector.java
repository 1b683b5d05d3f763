/*
 * Takes an item id as a Long, looks the item up in the layout root and, when it is found, passes
 * it to the wrapped callback. If folder search is on and the item is a folder, the completion
 * action runs first. Both classId branches do the same steps. Ids with no matching item are
 * skipped, and the result is always the unit value.
 */
package unnamed;

public final class ForwardingCollector implements Callback {
    public final int $r8$classId;
    public final Callback $findItem;
    public final Action $onComplete;
    public final LayoutController $root;
    public final boolean $searchFolders;

    public ForwardingCollector(LayoutController layoutController, boolean searchFolders, Action action, Callback findItem, int classId) {
        this.$r8$classId = classId;
        this.$root = layoutController;
        this.$searchFolders = searchFolders;
        this.$onComplete = action;
        this.$findItem = findItem;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // obj must be a Long: another type throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                MenuEvent findItemById = HomeLayoutKt.findItemById(this.$root, ((Long) obj).longValue());
                if (findItemById != null) {
                    // The completion action runs before the item is forwarded, so its effects are
                    // already in place when findItem receives the item.
                    if (this.$searchFolders && HomeLayoutKt.isFolderItem(findItemById)) {
                        this.$onComplete.invokeSuspend();
                    }
                    this.$findItem.invoke(findItemById);
                }
                return UnitResult.INSTANCE;
            default:
                MenuEvent foundItem = HomeLayoutKt.findItemById(this.$root, ((Long) obj).longValue());
                if (foundItem != null) {
                    if (this.$searchFolders && HomeLayoutKt.isFolderItem(foundItem)) {
                        this.$onComplete.invokeSuspend();
                    }
                    this.$findItem.invoke(foundItem);
                }
                return UnitResult.INSTANCE;
        }
    }
}
