/*
 * Handles an enter action in a browser and returns a boolean saying whether it acted. With no
 * focused category key, it looks up the engine's current category, raises a transition flag,
 * stores and records the category key, and opens a request built from the category's roms. With a
 * focused key, it treats the current entry as a folder, saves and publishes the folder's first
 * name and slash-joined path, then opens the folder. Any failed lookup returns false without
 * touching state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EnterFocusedCategoryFunction extends FunctionReferenceBase2 implements Action {
    public final LayoutController engine;
    public final Map foldersById;
    public final AutoSkipper folderHostState;
    public final Function1 onOpenFolder;
    public final Map categoriesById;
    public final Function1 onOpenCategory;
    public final Map categoryRomsByKey;
    public final Map romsByKey;
    /**
     * Holds the entered category key, or null when none is entered; invoke reads it to choose the
     * branch and sets it when entering.
     */
    public final MutableState focusedCategoryState;
    public final boolean isSearching;
    public final String searchQuery;
    public final String sourceLabel;
    public final String targetLabel;
    public final Settings2 folderPath;
    public final String platformId;
    public final ViewMode2 snapshot;
    public final MutableState folderState;
    /**
     * Set to true just before a category key is stored.
     */
    public final MutableState transitionFlag;

    public EnterFocusedCategoryFunction(LayoutController layoutController, Map foldersById, AutoSkipper romBrowserFolderHostState, Function1 onOpenFolder, Map categoriesById, Function1 onOpenCategory, Map categoryRomsByKey, Map romsByKey, MutableState focusedCategoryState, boolean isSearching, String searchQuery, String sourceLabel, String targetLabel, Settings2 browser2FolderPath, String platformId, ViewMode2 browserSnapshot, MutableState folderState, MutableState transitionFlag) {
        // Describes this object to the base as a zero-arity reference to enterFocusedCategory,
        // passing the owner class, the name and the JVM descriptor.
        super(0, CoroutineLauncher.class, "enterFocusedCategory", "Browser2RomsRetainedBrowser$enterFocusedCategory(Lcom/calnovik/launcher/ui/renderer/core/BrowserEngine;Ljava/util/Map;Lcom/calnovik/launcher/ui/home/rombrowser/RomBrowserFolderHostState;Lkotlin/jvm/functions/Function1;Ljava/util/Map;Lkotlin/jvm/functions/Function1;Ljava/util/Map;Ljava/util/Map;Landroidx/compose/runtime/MutableState;ZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/calnovik/launcher/ui/renderer/bridge/Browser2FolderPath;Ljava/lang/String;Lcom/calnovik/launcher/ui/renderer/model/BrowserSnapshot;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)Z", 0);
        this.engine = layoutController;
        this.foldersById = foldersById;
        this.folderHostState = romBrowserFolderHostState;
        this.onOpenFolder = onOpenFolder;
        this.categoriesById = categoriesById;
        this.onOpenCategory = onOpenCategory;
        this.categoryRomsByKey = categoryRomsByKey;
        this.romsByKey = romsByKey;
        this.focusedCategoryState = focusedCategoryState;
        this.isSearching = isSearching;
        this.searchQuery = searchQuery;
        this.sourceLabel = sourceLabel;
        this.targetLabel = targetLabel;
        this.folderPath = browser2FolderPath;
        this.platformId = platformId;
        this.snapshot = browserSnapshot;
        this.folderState = folderState;
        this.transitionFlag = transitionFlag;
    }

    // Inside a category the focused item opens as a folder; otherwise the focused category is entered.
    @Override
    public final Object invoke() {
        boolean handled;
        LayoutController layoutController = this.engine;
        // Both branches key their lookups on this entry's id, boxed to Long.
        final CategoryEntry currentCategory = layoutController.getCurrentCategory();
        if (currentCategory == null) {
            return false;
        }
        String focusedCategory = (String) this.focusedCategoryState.getValue();
        long categoryId = currentCategory.id;
        if (focusedCategory != null) {
            RomItem browserItem = (RomItem) this.foldersById.get(Long.valueOf(categoryId));
            // The item must exist and use the folder URI scheme, and a host state must be present;
            // otherwise nothing happens.
            if (browserItem == null || !"iisufolder".equals(browserItem.romUri.getScheme()) || this.folderHostState == null) {
                handled = false;
            } else {
                // Folder states are keyed by the item's own id, not the category id.
                final FolderEntry browserFolderState = (FolderEntry) ((Map) this.folderHostState.folders).get(browserItem.id);
                if (browserFolderState != null) {
                    final ArrayList pathParts = browserFolderState.pathParts;
                    final List names = browserFolderState.names;
                    HomeLayoutKt.logRetainedSkip(this.isSearching, this.searchQuery, this.sourceLabel, this.targetLabel, this.folderPath, this.platformId, layoutController, this.snapshot, "forward-enter-folder", 0L);
                    // Every state write here happens before onOpenFolder is invoked.
                    this.folderState.setValue(currentCategory);
                    // The path is joined with slashes, so parts [a, b] give a/b; it is saved with
                    // the first name under the focused key.
                    HomeLayoutKt.saveRetainedTab(focusedCategory, (String) CollectionUtils.first(names), CollectionUtils.joinToString(pathParts, "/", null, null, 0, null, 62));
                    ((MutableState) this.folderHostState.currentName).setValue(CollectionUtils.first(names));
                    ((MutableState) this.folderHostState.currentPath).setValue(CollectionUtils.joinToString(pathParts, "/", null, null, 0, null, 62));
                    this.onOpenFolder.invoke(browserItem);
                    handled = true;
                } else {
                    handled = false;
                }
            }
        } else {
            Category category = (Category) this.categoriesById.get(Long.valueOf(categoryId));
            if (category != null) {
                String key = category.key;
                HomeLayoutKt.logRetainedSkip(this.isSearching, this.searchQuery, this.sourceLabel, this.targetLabel, this.folderPath, this.platformId, layoutController, this.snapshot, "enter-category", 0L);
                // The transition flag is raised before the key changes, and the request is built
                // only after both writes.
                HomeLayoutKt.setBooleanValue(this.transitionFlag, true);
                this.focusedCategoryState.setValue(key);
                AnalyticsLog.INSTANCE.record("roms-retained", key);
                // The request combines the category with both rom maps.
                final MenuRequest request = HomeLayoutKt.buildPackageRow(category, this.categoryRomsByKey, this.romsByKey);
                this.onOpenCategory.invoke(request);
                handled = true;
            } else {
                handled = false;
            }
        }
        return handled;
    }
}
