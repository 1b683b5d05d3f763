/*
 * Runnable with two unrelated jobs, chosen by which constructor built it. Mode 0 closes a
 * cascading menu and opens an item's submenu. Mode 1 blocks on a suspend task run against a
 * database. The four Object fields hold different types in each mode, so each branch casts them
 * back according to how its constructor stored them.
 */
package unnamed;

public final class DeferredTask
implements Runnable {

    public final int mode;

    public final Object holderJ;
    public final Object holderK;
    public final Object holderL;
    public final Object holderM;

    /**
     * Mode 0 stores the hover callback in holderM, the next menu info in holderJ, the item in
     * holderK and the menu in holderL.
     */
    public DeferredTask(MenuHoverCallback hoverCallback, CascadingMenuInfo nextInfo, MenuItemImpl item, MenuBuilder menu) {
        mode = 0;
        this.holderM = hoverCallback;
        this.holderJ = nextInfo;
        this.holderK = item;
        this.holderL = menu;
    }

    /**
     * Mode 1 stores the transformer in holderJ, the callback in holderK, the database in holderL
     * and the block in holderM.
     */
    public DeferredTask(Transformer transformer, ActivityCallback taskCallback, RoomDatabase roomDatabase, SuspendBlock block) {
        mode = 1;
        this.holderJ = transformer;
        this.holderK = taskCallback;
        this.holderL = roomDatabase;
        this.holderM = block;
    }

    @Override
    public final void run() {
        int stage = this.mode;
        Object holderM = this.holderM;
        Object holderL = this.holderL;
        Object holderJ = this.holderJ;
        Object holderK = this.holderK;
        switch(stage){
            default:{
                ActivityCallback acActivityCallback = (ActivityCallback) holderK;
                try {
                    // Blocks the running thread until the AppSuspendTask finishes, using a context
                    // derived from the transformer with interceptorKey. Any Throwable goes to the
                    // callback's cancel instead of escaping run.
                    CoroutineLauncher.runBlocking(((Transformer) holderJ).derive(AlignmentDefaults.interceptorKey),
                            new AppSuspendTask(
                                    (RoomDatabase) holderL, acActivityCallback, (SuspendBlock) holderM, null, 18
                            ));
                } catch (Throwable th) {
                    acActivityCallback.cancel(th);
                }
                return;
            }case 0:
                CascadingMenuPopup popup = (CascadingMenuPopup) ((MenuHoverCallback) holderM).popup;
                MenuItemImpl item = (MenuItemImpl) holderK;
                CascadingMenuInfo nextInfo = (CascadingMenuInfo) holderJ;
                // shouldCloseImmediately is true only around the close call, so the close sees it
                // set and later code sees it cleared; a null next info skips closing entirely.
                if (nextInfo != null) {
                    popup.shouldCloseImmediately = true;
                    nextInfo.menu.close(false);
                    popup.shouldCloseImmediately = false;
                }
                // Only an enabled item that has a submenu triggers performItemAction; the flag 4
                // is passed through unchanged.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuBuilder) holderL).performItemAction(item, null, 4);
                }
                return;
        }
    }
}
