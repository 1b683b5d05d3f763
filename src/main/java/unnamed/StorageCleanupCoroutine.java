/*
 * Packs eight unrelated suspendable tasks into one class, chosen by caseIndex: reacting to UI
 * state (cases 0, 1, 2 and 5), counting deletions of app or ROM media files (3 and 4), listing
 * child folders under a tree URI (6) and clearing a theme background slot (7). A constructor
 * stores the flag and up to three objects. create copies them into a new instance bound to a fresh
 * continuation, invoke calls create and then invokeSuspend, and invokeSuspend runs the body of the
 * chosen case.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StorageCleanupCoroutine extends CountedNode implements Invokable {
    /**
     * Picks the task in create, invoke and invokeSuspend; any value outside 0 to 6 runs the
     * theme-slot task, and create rebuilds it with caseIndex 7.
     */
    public final int caseIndex;
    /**
     * first, second and third hold the task's inputs as Object; their real types differ per case
     * and are restored by casts, so a mismatched set throws ClassCastException when the task runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Read by every case but with a different role in each, for example picking the dark slot in
     * the theme task or keeping ignored folders in case 6.
     */
    public final boolean enabled;

    /**
     * The four constructors differ only in parameter order and declared types; each stores the
     * same five values and hands 2 and the continuation to CountedNode.
     */
    public StorageCleanupCoroutine(boolean enabled, Object first, Object second, Object third, Continuation2 continuation2, int caseIndex) {
        super(2, continuation2);
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public StorageCleanupCoroutine(Object first, boolean enabled, Object second, Object third, Continuation2 continuation2, int caseIndex) {
        super(2, continuation2);
        this.caseIndex = caseIndex;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    public StorageCleanupCoroutine(Context context, Object second, boolean enabled, MediaTarget third, Continuation2 continuation2, int caseIndex) {
        super(2, continuation2);
        this.caseIndex = caseIndex;
        this.first = context;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
    }

    public StorageCleanupCoroutine(Context context, Comparable comparable, Object object, boolean enabled, Continuation2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.first = context;
        this.second = comparable;
        this.third = object;
        this.enabled = enabled;
    }

    /**
     * Rebuilds this task for a new continuation: object1 is not used, the stored values are cast
     * to the types the case expects, and caseIndex is kept, except that any index outside 0 to 6
     * becomes 7.
     */
    @Override
    public Continuation2 create(Continuation2 continuation2, Object object1) {
        switch (caseIndex) {
            case 0:
                return new StorageCleanupCoroutine(enabled, (AddEmulatorTabUiState) first, (Action) second, (Action) third, continuation2, 0);
            case 1:
                return new StorageCleanupCoroutine((UiStateHolder) first, enabled, (ActionDispatcher3) second, (wr2) third, continuation2, 1);
            case 2:
                return new StorageCleanupCoroutine(enabled, (ComposableFunction3) first, (lh5) second, (lh5) third, continuation2, 2);
            case 3:
                return new StorageCleanupCoroutine((Context) first, (String) second, enabled, (MediaTarget) third, continuation2, 3);
            case 4:
                return new StorageCleanupCoroutine((Context) first, (RomItem) second, enabled, (MediaTarget) third, continuation2, 4);
            case 5:
                return new StorageCleanupCoroutine((BrowserState) first, enabled, (FilterState) second, (FilterState) third, continuation2, 5);
            case 6:
                return new StorageCleanupCoroutine((Context) first, (Uri) second, (List) third, enabled, continuation2, 6);
            default:
                return new StorageCleanupCoroutine((Context) first, (String) second, (ThemeDetailLevel) third, enabled, continuation2, 7);
        }
    }

    /**
     * object1 is cast to nb1 and object2 to Continuation2, then a fresh copy runs with gq8.a as
     * its input. Cases 0, 1, 2 and 5 discard the copy's result and return gq8.a; cases 3, 4, 6 and
     * 7 return whatever invokeSuspend produced.
     */
    @Override
    public Object invoke(Object object1, Object object2) {
        final gq8 okResult = gq8.a;
        final nb1 coroutineScope2 = (nb1) object1;
        final Continuation2 continuation2 = (Continuation2) object2;
        switch (caseIndex) {
            case 0:
                {
                    ((StorageCleanupCoroutine) create(continuation2, coroutineScope2)).invokeSuspend(okResult);
                    return okResult;
                }
            case 1:
                {
                    ((StorageCleanupCoroutine) create(continuation2, coroutineScope2)).invokeSuspend(okResult);
                    return okResult;
                }
            case 2:
                {
                    ((StorageCleanupCoroutine) create(continuation2, coroutineScope2)).invokeSuspend(okResult);
                    return okResult;
                }
            case 3:
                return ((StorageCleanupCoroutine) create(continuation2, coroutineScope2)).invokeSuspend(okResult);

            case 4:
                return ((StorageCleanupCoroutine) create(continuation2, coroutineScope2)).invokeSuspend(okResult);

            case 5:
                {
                    ((StorageCleanupCoroutine) create(continuation2, coroutineScope2)).invokeSuspend(okResult);
                    return okResult;
                }
            case 6:
                return ((StorageCleanupCoroutine) create(continuation2, coroutineScope2)).invokeSuspend(okResult);

            default:
                return ((StorageCleanupCoroutine) create(continuation2, coroutineScope2)).invokeSuspend(okResult);

        }
    }

    @Override
    public Object invokeSuspend(Object object) {
        int caseIndex = this.caseIndex;
        gq8 okResult = gq8.a;
        boolean bl = this.enabled;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        // Every case, and the theme task after the switch, passes the incoming object to kl2.R
        // before doing its own work.
        switch (caseIndex) {
            case 0:
                kl2.R(object);
                // Both actions run, second before third, only when enabled is set and the state
                // reports a completed save or delete; otherwise nothing happens.
                if (bl && (((AddEmulatorTabUiState)first).saveCompleted || ((AddEmulatorTabUiState)first).deleteCompleted)) {
                    ((Action)second).run();
                    ((Action)third).run();
                }
                return okResult;
            case 1:
                {
                    kl2.R(object);
                    // The dispatcher fires only when enabled is set and the active section is not
                    // Roms. Independently of that, third always receives whether the active
                    // section is RetroAchievements, read a second time from the state.
                    if (((UiStateHolder)first).getActiveSectionState().getValue() != HomeSection.Roms && bl) {
                        ((ActionDispatcher3)second).invoke();
                    }
                    ((wr2) third).b(((UiStateHolder)first).getActiveSectionState().getValue() == HomeSection.RetroAchievements);
                    return okResult;
                }
            case 2:
                kl2.R(object);
                // The host call fires only on a change from a stored false to enabled true. Stored
                // false with enabled true runs handle, sets third and then makes second true, so a
                // later run with enabled still true does nothing until a false run resets it.
                if (!(Boolean) ((lh5)second).getValue() && bl) {
                    ((ComposableFunction3)first).handle(false, true, "display_swap_host");
                    ((lh5)third).setValue(true);
                }
                ((lh5)second).setValue(bl);
                return okResult;
            case 3:
                {
                    final MediaTarget mediaTarget3 = (MediaTarget)third;
                    final Context context2 = (Context)first;
                    final String packageName2 = (String)second;
                    kl2.R(object);
                    // Deletes each listed app media file through deleteCounted, summing the counts
                    // it returns. The package is cleared only when enabled is set and only after
                    // every deletion has returned, so an exception in the loop skips it. The
                    // count, or the value logFailure returns on an exception, is wrapped in
                    // ResultWrapper.
                    try {
                        int deleted = 0;
                        for (File file : (List<File>) MediaFiles.listAppMedia(context2, packageName2).files) {
                            deleted += IconStorage.INSTANCE.deleteCounted(file, mediaTarget3);
                        }
                        if (bl) {
                            AppScopeHolder.clearPackage(context2, packageName2);
                        }
                        object = Integer.valueOf(deleted);
                    } catch (Exception e) {
                        object = HashCombiner.logFailure("MediaOverride", "Failed to delete app media pkg=" + packageName2 + " target=" + mediaTarget3, e, e);
                    }
                    return new ResultWrapper(object);
                }
            case 4:
                {
                    final MediaTarget mediaTarget2 = (MediaTarget)third;
                    final Context context3 = (Context)first;
                    final RomItem rom = (RomItem)second;
                    kl2.R(object);
                    // Same pattern as the app case, for one ROM: counts are summed per file,
                    // deleteRomAssets runs only when enabled is set and the loop has finished, and
                    // failures are logged with the ROM id and target.
                    try {
                        int deleted = 0;
                        for (File file : (List<File>) MediaFiles.listRomMedia(context3, rom).files) {
                            deleted += IconStorage.INSTANCE.deleteCounted(file, mediaTarget2);
                        }
                        if (bl) {
                            RomAssetUtils.INSTANCE.deleteRomAssets(context3, rom);
                        }
                        object = Integer.valueOf(deleted);
                    } catch (Exception e) {
                        object = HashCombiner.logFailure("MediaOverride", "Failed to delete ROM media romId=" + rom.id + " target=" + mediaTarget2, e, e);
                    }
                    return new ResultWrapper(object);
                }
            case 5:
                {
                    kl2.R(object);
                    final Iterable iterator2 = ((BrowserState)first).homeQuickAccessRomTiles;
                    final FilterState filterState2 = (FilterState) second;
                    final FilterState filterState4 = (FilterState) third;
                    for (final EntryRef entryRef : (Iterable<EntryRef>) iterator2) {
                        final EntryRef entryRef2 = entryRef;
                        // The key puts the flag as text before the id, so enabled false and id 42
                        // give the key "false:42"; entries stored under the other flag value are
                        // left alone.
                        final String key2 = bl + ":" + entryRef2.id;
                        // An entry is removed only when ye4.p holds between its stored value and
                        // the tile's expected value; the second map is checked the same way
                        // against expectedSecondary, independently of the first.
                        if (ye4.p(filterState2.get(key2), entryRef2.expected)) {
                            filterState2.remove(key2);
                        }
                        if (ye4.p(filterState4.get(key2), entryRef2.expectedSecondary)) {
                            filterState4.remove(key2);
                        }
                    }
                    return okResult;
                }
            case 6:
                {
                    kl2.R(object);
                    final Context context4 = (Context)first;
                    final Uri rootTreeUri = (Uri)second;
                    final List segments = (List)third;
                    // Names of the readable child folders below rootTreeUri/segments. Unless enabled,
                    // ignored folders and folders holding only ignored entries are left out.
                    // Any failure yields null, a missing or unreadable folder an empty list.
                    Object folderNames;
                    try {
                        // The folder is reached in one of two ways: a file-scheme URI is walked
                        // with java.io.File on its path, and any other scheme goes through on8,
                        // starting from on8.e with the context and URI.
                        final boolean isFileUri = ye4.p(rootTreeUri.getScheme(), "file");
                        // This initial v62.i is returned when the folder is missing or unreadable,
                        // and also in the file branch when listFiles returns null.
                        folderNames = v62.i;
                        if (!isFileUri) {
                            on8 folder = on8.e(context4, rootTreeUri);
                            for (final Object segment : segments) {
                                folder = folder.d((String) segment);
                                // Each segment is resolved in turn with d; the walk stops at the
                                // first step that yields null or fails h or a.
                                if (folder == null || !folder.h() || !folder.a()) {
                                    return folderNames;
                                }
                            }
                            final ArrayList<on8> readableFolders = new ArrayList<>();
                            for (final on8 child : folder.k()) {
                                if (child.h() && child.a()) {
                                    readableFolders.add(child);
                                }
                            }
                            final ArrayList<on8> shownFolders = new ArrayList<>();
                            for (final on8 child : readableFolders) {
                                // With enabled set every readable child is kept; the checks below
                                // run only when it is clear.
                                if (!bl) {
                                    final String name = child.f();
                                    // A child whose name is null skips the filter and is kept
                                    // here, but it is dropped when the names are collected below.
                                    if (name != null) {
                                        if (FolderNameFilter.isIgnored(name)) {
                                            continue;
                                        }
                                        Object entriesResult;
                                        try {
                                            entriesResult = child.k();
                                        } catch (Throwable t) {
                                            entriesResult = new Either(t);
                                        }
                                        // A child whose entries cannot be read counts as having
                                        // none, so it is kept instead of failing the whole
                                        // listing.
                                        if (entriesResult instanceof Either) {
                                            entriesResult = null;
                                        }
                                        final on8[] entries = (on8[]) entriesResult;
                                        // Empty children are kept, and a non-empty child is
                                        // dropped only when every entry is ignored; an entry with
                                        // a null name counts as shown. Example: a child holding
                                        // only ignored entries is left out, while one with a
                                        // single other entry stays.
                                        if (entries != null && entries.length != 0) {
                                            boolean hasShownEntry = false;
                                            for (final on8 entry : entries) {
                                                final String entryName = entry.f();
                                                if (entryName == null || !FolderNameFilter.isIgnored(entryName)) {
                                                    hasShownEntry = true;
                                                    break;
                                                }
                                            }
                                            if (!hasShownEntry) {
                                                continue;
                                            }
                                        }
                                    }
                                }
                                shownFolders.add(child);
                            }
                            final ArrayList<String> names = new ArrayList<>();
                            for (final on8 child : shownFolders) {
                                final String name = child.f();
                                if (name != null) {
                                    names.add(name);
                                }
                            }
                            folderNames = names;
                        } else {
                            final String path = rootTreeUri.getPath();
                            // A file URI without a path returns null at once, the same result as a
                            // failure.
                            if (path == null) {
                                return null;
                            }
                            // Segments are appended without checking each step; only the final
                            // folder is tested for existence, directory type and read access.
                            File folder = new File(path);
                            for (final Object segment : segments) {
                                folder = new File(folder, (String) segment);
                            }
                            if (!folder.exists() || !folder.isDirectory() || !folder.canRead()) {
                                return folderNames;
                            }
                            final File[] children = folder.listFiles();
                            if (children != null) {
                                final ArrayList<File> readableFolders = new ArrayList<>();
                                for (final File child : children) {
                                    if (child.isDirectory() && child.canRead()) {
                                        readableFolders.add(child);
                                    }
                                }
                                final ArrayList<File> shownFolders = new ArrayList<>();
                                for (final File child : readableFolders) {
                                    if (!bl) {
                                        final String name = child.getName();
                                        if (FolderNameFilter.isIgnored(name)) {
                                            continue;
                                        }
                                        final File[] entries = child.listFiles();
                                        // Same rule as the other branch: empty or unlistable
                                        // children stay, and children whose entries are all
                                        // ignored are left out.
                                        if (entries != null && entries.length != 0) {
                                            boolean hasShownEntry = false;
                                            for (final File entry : entries) {
                                                if (!FolderNameFilter.isIgnored(entry.getName())) {
                                                    hasShownEntry = true;
                                                    break;
                                                }
                                            }
                                            if (!hasShownEntry) {
                                                continue;
                                            }
                                        }
                                    }
                                    shownFolders.add(child);
                                }
                                final ArrayList<String> names = new ArrayList<>(zs0.d0(shownFolders, 10));
                                for (final File child : shownFolders) {
                                    names.add(child.getName());
                                }
                                folderNames = names;
                            }
                        }
                    } catch (Throwable t) {
                        folderNames = new Either(t);
                    }
                    // Any throwable caught above becomes null, so the caller gets null on failure
                    // and the names list or v62.i otherwise.
                    if (folderNames instanceof Either) {
                        return null;
                    }
                    return folderNames;
                }
        }
        // Reached for caseIndex 7 and for any index outside 0 to 6. The result starts as gq8.a and
        // is returned wrapped, with nothing cleared, when the theme directory is null, missing or
        // not a directory.
        Object invoke3 = okResult;
        kl2.R(object);
        try {
            final ThemeDetailLevel detail = (ThemeDetailLevel)third;
            final String packageName3 = (String)second;
            final Context context = (Context)first;
            final File resolveThemeDir = ThemeRepository.INSTANCE.resolveThemeDir(context, packageName3);
            if (resolveThemeDir == null) {
                return new ResultWrapper(invoke3);
            }
            if (!resolveThemeDir.exists() || !resolveThemeDir.isDirectory()) {
                return new ResultWrapper(invoke3);
            }
            // Ordinal 0 selects home_background, 1 selects detail_background, and any other
            // ordinal throws IllegalStateFailure. enabled appends _dark, so ordinal 1 with enabled
            // set clears slot detail_background_dark and deletes
            // thumbnails/detail_background_dark.png.
            final int ordinal = detail.ordinal();
            String s;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalStateFailure(0);
                }
                s = "detail_background";
            } else {
                s = "home_background";
            }
            String slot = s.concat(bl ? "_dark" : "");
            ThemeRepository.replaceSlotContents(resolveThemeDir, slot, "", false);
            // Only the slot's thumbnail goes with it; the rest of the theme folder stays.
            FileOps.deleteRecursively(new File(resolveThemeDir, "thumbnails/" + slot + ".png"));
        }
        catch (Exception e2) {
            // On an Exception the value from logFailure replaces gq8.a, so the wrapper carries
            // that value instead.
            invoke3 = HashCombiner.logFailure("ThemeImageRepository", "Failed to clear theme media slot", e2, e2);
        }
        return new ResultWrapper(invoke3);
    }
}
