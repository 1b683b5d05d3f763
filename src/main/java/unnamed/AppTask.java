/*
 * AppTask packs thirty unrelated background operations into one class: caseId picks the branch
 * that z runs, and arg1 to arg3 carry that branch's inputs. w makes a fresh AppTask with the same
 * caseId. For cases 0, 11 to 25 and 27 it stores the receiver in arg1; the others keep the arg1
 * they were built with. q calls w and then z on the new object. The branches delete or replace
 * media override files, mark system notifications as shown, update UI state holders, edit
 * JSON-backed maps in a ConfigSource and read a cached catalog file, reaching shared state through
 * the args or singletons such as IconStorage.INSTANCE and SystemNotificationsCache.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppTask extends m58 implements ks2 {
    /**
     * Selects the branch in z, q and w. Values 0 to 28 have their own branches in z; any other
     * value falls to z's default branch, which w always recreates with id 29.
     */
    public final int caseId;
    /**
     * Not final because the two-input constructor leaves it null and w then stores the receiver in
     * it; in the other cases it holds the first captured input.
     */
    public Object arg1;
    /**
     * Second captured input, cast per case, such as the AssetKind in case 1 or the map key in the
     * ConfigSource cases 21 to 23.
     */
    public final Object arg2;
    /**
     * Third captured input, cast per case, such as the UnitCallback applied in case 15 or the
     * value put under the arg2 key in cases 21 to 23.
     */
    public final Object arg3;

    /**
     * Used by cases whose three inputs are all known when w runs; the receiver given to w is not
     * kept by tasks built here.
     */
    public AppTask(Object obj, Object obj2, Object obj3, p91 continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    /**
     * Used by cases that take the receiver later: arg1 stays null until w assigns it right after
     * construction, so z must not run on an object built here before that assignment.
     */
    public AppTask(Object obj, Object obj2, p91 continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.arg2 = obj;
        this.arg3 = obj2;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Each branch first passes result to kl2.R, then casts arg1 to arg3 to the types the matching
     * w branch stored. Media branches return an ir6 holding either a count or a logged failure,
     * ConfigSource branches write back and return gq8.a, and a few return a plain value or null.
     */
    @Override
    public final Object z(Object result) {
        Object outcome;
        switch (this.caseId) {
            case 0: {
                // Two ReadinessCheck blocks, tagged 1 and 2, share the same tracker and handler
                // and are both started through xe4.n0 on the receiver scope with qb1.UNDISPATCHED;
                // only the second call's return value is passed back.
                kl2.R(result);
                nb1 scope = (nb1) this.arg1;
                ReadinessTracker tracker = (ReadinessTracker) this.arg2;
                GestureHandler handler = (GestureHandler) this.arg3;
                xe4.n0(scope, null, qb1.UNDISPATCHED, new ReadinessCheck(tracker, handler, null, 1), 1);
                return xe4.n0(scope, null, qb1.UNDISPATCHED, new ReadinessCheck(tracker, handler, null, 2), 1);
            }
            case 1: {
                // The casts follow the order w passes them for case 1: arg1 is the list of
                // ResolvedRom, arg2 the AssetKind and arg3 the Context.
                Context context = (Context) this.arg3;
                AssetKind kind = (AssetKind) this.arg2;
                List args = (List) this.arg1;
                kl2.R(result);
                try {
                    // deleted adds up the counts returned by deleteAssets over every directory of
                    // every ResolvedRom, so the final Integer is the total across all packages.
                    int deleted = 0;
                    Iterator it = args.iterator();
                    while (it.hasNext()) {
                        for (File dir : (List<File>) AssetDirectories.resolveAssetDirs(context, (String) ((ResolvedRom) it.next()).path).dirs) {
                            deleted += IconStorage.INSTANCE.deleteAssets(dir, kind);
                        }
                    }
                    // Icon deletions also clear the quick access icons for the same paths; other
                    // kinds touch only the resolved asset directories.
                    if (kind == AssetKind.Icon) {
                        ArrayList paths = new ArrayList<>(zs0.d0(args, 10));
                        Iterator pathIt = args.iterator();
                        while (pathIt.hasNext()) {
                            paths.add((String) ((ResolvedRom) pathIt.next()).path);
                        }
                        // Only paths for which u28.T is false are passed on, and deleteIcons is
                        // skipped entirely when none remain.
                        ArrayList nonBlankPaths = new ArrayList<>();
                        for (Object element : paths) {
                            if (!u28.T((String) element)) {
                                nonBlankPaths.add(element);
                            }
                        }
                        if (!nonBlankPaths.isEmpty()) {
                            QuickAccessStorage.deleteIcons(context, nonBlankPaths);
                        }
                    }
                    outcome = new Integer(deleted);
                } catch (Exception e) {
                    outcome = HashUtil.logFailure("MediaOverride", "Failed to delete app media target=" + kind + " packageCount=" + args.size(), e, e);
                }
                return new ir6(outcome);
            }
            case 2: {
                // Here the Context sits in arg2, while cases 3 and 4 keep it in arg3, so any
                // change to one case's w branch must keep these casts in step.
                String collectionName = (String) this.arg1;
                CollectionTarget target = (CollectionTarget) this.arg3;
                kl2.R(result);
                try {
                    // The name goes through u28.v0 once, and that same value is used both for
                    // resolving directories and for the cache refresh.
                    String trimmed = u28.v0(collectionName).toString();
                    // A name rejected by u28.T returns an IllegalArgumentException wrapped in hr6
                    // and ir6 without touching any directory.
                    if (u28.T(trimmed)) {
                        outcome = new hr6(new IllegalArgumentException("Invalid collection name"));
                        return new ir6(outcome);
                    }
                    int deleted = 0;
                    for (File dir : (List<File>) AssetDirectories.resolveCollectionDirs((Context) this.arg2, trimmed).dirs) {
                        deleted += IconStorage.INSTANCE.deleteAssetsByName(dir, target.suffix, IconStorage.SUPPORTED_EXTENSIONS);
                    }
                    // The cache for this collection and target is refreshed only when at least one
                    // file was deleted.
                    if (deleted > 0) {
                        IconStorage.INSTANCE.refreshCache(trimmed, target);
                    }
                    outcome = new Integer(deleted);
                } catch (Exception e2) {
                    outcome = HashUtil.logFailure("MediaOverride", "Failed to delete collection asset collection=" + collectionName + " target=" + target, e2, e2);
                }
                return new ir6(outcome);
            }
            case 3: {
                PlatformAssetKind target2 = (PlatformAssetKind) this.arg2;
                Context context = (Context) this.arg3;
                String platformKey = (String) this.arg1;
                kl2.R(result);
                try {
                    // The normalized key builds the file names, but icon regeneration further down
                    // uses the original platformKey.
                    String key = PlatformKeyFormatter.normalize(platformKey);
                    if (u28.T(key)) {
                        outcome = new hr6(new IllegalArgumentException("Invalid platform key"));
                        return new ir6(outcome);
                    }
                    // The file name comes from the ordinal of target2: 0 appends _customtitle, 1
                    // appends _custom and 2 appends _custombackground, so key snes with ordinal 2
                    // gives snes_custombackground. Any other ordinal throws wv0.
                    int ordinal = target2.ordinal();
                    String customName;
                    if (ordinal == 0) {
                        customName = key.concat("_customtitle");
                    } else if (ordinal == 1) {
                        customName = key.concat("_custom");
                    } else if (ordinal != 2) {
                        throw new wv0(0);
                    } else {
                        customName = key.concat("_custombackground");
                    }
                    // Internal and external roots can resolve to the same absolute path. seenPaths
                    // keeps only the first root per path, so one directory is never scanned twice
                    // and its deletions are not counted twice.
                    ArrayList roots = ys0.O0(StorageRoots.internalRoot(context), StorageRoots.externalRoot(context));
                    HashSet seenPaths = new HashSet<>();
                    ArrayList uniqueRoots = new ArrayList<>();
                    for (Object root : roots) {
                        if (seenPaths.add(((File) root).getAbsolutePath())) {
                            uniqueRoots.add(root);
                        }
                    }
                    int deleted = 0;
                    for (File root : (ArrayList<File>) uniqueRoots) {
                        // Files are looked up under calnoVik/assets/platforms in each root,
                        // matched by the custom name together with any of
                        // IconStorage.SUPPORTED_EXTENSIONS.
                        File assetsRoot = new File(root, "calnoVik/assets/platforms");
                        deleted += IconStorage.INSTANCE.deleteAssetsByName(assetsRoot, customName, IconStorage.SUPPORTED_EXTENSIONS);
                    }
                    // After an icon override is deleted, icons resolved from u39.P(platformKey)
                    // are written back through PlatformAssetWriter; other kinds only delete.
                    if (target2 == PlatformAssetKind.Icon) {
                        PlatformAssetWriter.writeAssets(context, platformKey, PlatformAssets.INSTANCE.resolveIcons(context, u39.P(platformKey)));
                    }
                    outcome = new Integer(deleted);
                } catch (Exception e3) {
                    outcome = HashUtil.logFailure("MediaOverride", "Failed to delete platform asset key=" + platformKey + " target=" + target2, e3, e3);
                }
                return new ir6(outcome);
            }
            case 4: {
                Context context2 = (Context) this.arg3;
                Set targets = (Set) this.arg2;
                String platformKey2 = (String) this.arg1;
                kl2.R(result);
                try {
                    String key = PlatformKeyFormatter.normalize(platformKey2);
                    if (u28.T(key)) {
                        outcome = new hr6(new IllegalArgumentException("Invalid platform key"));
                        return new ir6(outcome);
                    }
                    // After the key check, an empty target set returns a count of 0 before any
                    // root is resolved or file touched.
                    if (targets.isEmpty()) {
                        return new ir6(new Integer(0));
                    }
                    Iterable targetKinds = (Iterable) targets;
                    // Names use the same ordinal mapping as case 3, one per target, so ordinals 0
                    // and 2 for key snes give snes_customtitle and snes_custombackground.
                    ArrayList customNames = new ArrayList<>(zs0.d0(targetKinds, 10));
                    for (PlatformAssetKind next : (Iterable<PlatformAssetKind>) targetKinds) {
                        int ordinal2 = next.ordinal();
                        String customName;
                        if (ordinal2 == 0) {
                            customName = key + "_customtitle";
                        } else if (ordinal2 == 1) {
                            customName = key + "_custom";
                        } else if (ordinal2 != 2) {
                            throw new wv0(0);
                        } else {
                            customName = key + "_custombackground";
                        }
                        customNames.add(customName);
                    }
                    ArrayList roots = ys0.O0(StorageRoots.internalRoot(context2), StorageRoots.externalRoot(context2));
                    HashSet seenPaths = new HashSet<>();
                    ArrayList uniqueRoots = new ArrayList<>();
                    for (Object root : roots) {
                        if (seenPaths.add(((File) root).getAbsolutePath())) {
                            uniqueRoots.add(root);
                        }
                    }
                    // Every custom name is tried in every unique root, so two names across two
                    // distinct roots make four deleteAssetsByName calls whose counts are summed.
                    int deleted = 0;
                    for (File root : (ArrayList<File>) uniqueRoots) {
                        File assetsRoot2 = new File(root, "calnoVik/assets/platforms");
                        for (String customName : (ArrayList<String>) customNames) {
                            deleted += IconStorage.INSTANCE.deleteAssetsByName(assetsRoot2, customName, IconStorage.SUPPORTED_EXTENSIONS);
                        }
                    }
                    // Icons are regenerated only when the set contains PlatformAssetKind.Icon, and
                    // only after all deletions have finished.
                    if (targets.contains(PlatformAssetKind.Icon)) {
                        PlatformAssetWriter.writeAssets(context2, platformKey2, PlatformAssets.INSTANCE.resolveIcons(context2, u39.P(platformKey2)));
                    }
                    outcome = new Integer(deleted);
                } catch (Exception e4) {
                    outcome = HashUtil.logFailure("MediaOverride", "Failed to delete platform assets key=" + platformKey2 + " targets=" + targets, e4, e4);
                }
                return new ir6(outcome);
            }
            case 5: {
                Uri uri = (Uri) this.arg2;
                ListEntry entry = (ListEntry) this.arg3;
                Context context3 = (Context) this.arg1;
                kl2.R(result);
                try {
                    // The image type is resolved from context and uri. A null type and a type
                    // outside SUPPORTED_EXTENSIONS both return an IllegalArgumentException before
                    // anything is written.
                    String imageType = IconStorage.INSTANCE.resolveImageType(context3, uri);
                    if (imageType == null) {
                        outcome = new hr6(new IllegalArgumentException("Unsupported image type"));
                        return new ir6(outcome);
                    } else if (!IconStorage.SUPPORTED_EXTENSIONS.contains(imageType)) {
                        outcome = new hr6(new IllegalArgumentException("Unsupported image type: " + imageType));
                        return new ir6(outcome);
                    } else {
                        String shortcutKey = entry.shortcutKey;
                        // The target directory is whatever ys0.C0 returns for the dirs resolved
                        // from the shortcut key; a null result returns an IOException.
                        File assetsDir = (File) ys0.C0(AssetDirectories.resolveAssetDirs(context3, shortcutKey).dirs);
                        if (assetsDir == null) {
                            outcome = new hr6(new IOException("No quick access asset directory available"));
                            return new ir6(outcome);
                        } else if (!assetsDir.exists() && !assetsDir.mkdirs()) {
                            outcome = new hr6(new IOException("Failed to create quick access asset directory"));
                            return new ir6(outcome);
                        } else {
                            // The copyImage result becomes the outcome as is. Then the directory's
                            // modified time is set to now, the stored quick access icon for the
                            // key is removed and the shortcut cache is refreshed, in that order.
                            outcome = IconStorage.INSTANCE.copyImage(context3, uri, assetsDir, imageType);
                            assetsDir.setLastModified(System.currentTimeMillis());
                            QuickAccessStorage.removeIcon(context3, shortcutKey);
                            IconStorage.INSTANCE.refreshShortcutCache(entry);
                        }
                    }
                } catch (Exception e5) {
                    outcome = HashUtil.logFailure("MediaOverride", "Failed to set quick access icon shortcutKey=app-" + entry.shortcutKey + " uri=" + uri, e5, e5);
                }
                return new ir6(outcome);
            }
            case 6: {
                kl2.R(result);
                // Work happens only when the adapter is enabled and the source is
                // NotificationSource.System. Listener access is refreshed even when the snapshot
                // has nothing to mark.
                if (((NotificationStackAdapter) this.arg1).enabled && ((NotificationSource) this.arg2) == NotificationSource.System) {
                    SystemNotificationsCache cache = SystemNotificationsCache.INSTANCE;
                    cache.refreshListenerAccess();
                    NotificationSnapshot snapshot = (NotificationSnapshot) this.arg3;
                    if (snapshot.enabled && !snapshot.items.isEmpty()) {
                        Iterable shownItems = ((NotificationSnapshot) this.arg3).items;
                        // Keys of every item in the snapshot are collected so they can all be
                        // marked in one setNotificationsShown call.
                        ArrayList shownKeys = new ArrayList<>(zs0.d0(shownItems, 10));
                        for (SystemNotificationItem item : (Iterable<SystemNotificationItem>) shownItems) {
                            shownKeys.add(item.key);
                        }
                        // The cache's monitor is held while SystemNotificationsCache.listener is
                        // read and used, so the null check and the call see the same reference.
                        synchronized (cache) {
                            if (!shownKeys.isEmpty()) {
                                Object markOutcome = null;
                                // When listener is null nothing is marked. A Throwable from
                                // setNotificationsShown is wrapped in hr6 and, when ir6.a returns
                                // it, logged as a warning instead of escaping; gq8.a is returned
                                // in every case.
                                try {
                                    NotificationListenerService listener = SystemNotificationsCache.listener;
                                    if (listener != null) {
                                        listener.setNotificationsShown((String[]) shownKeys.toArray(new String[0]));
                                        markOutcome = gq8.a;
                                    }
                                } catch (Throwable th) {
                                    markOutcome = new hr6(th);
                                }
                                Throwable exception = ir6.a(markOutcome);
                                if (exception != null) {
                                    Log.w("SystemNotifications", "Unable to mark notifications as shown", exception);
                                }
                            }
                        }
                    }
                }
                return gq8.a;
            }
            case 7: {
                VisibilityListener listener = (VisibilityListener) this.arg3;
                kl2.R(result);
                // onShown fires only when the state read from arg1 compares at or above
                // iv4.RESUMED and the lh5 value is true. Otherwise onHidden fires, and a null
                // listener skips both.
                if (((ov4) this.arg1).h().d.compareTo(iv4.RESUMED) >= 0 && (Boolean) ((lh5) this.arg2).getValue()) {
                    if (listener != null) {
                        listener.onShown();
                    }
                } else if (listener != null) {
                    listener.onHidden();
                }
                return gq8.a;
            }
            case 8:
                kl2.R(result);
                // A uri flow is built from the view model's repository and handed to collectAs
                // with the SuspendState and the value 3; collectAs's result is returned directly.
                return CatalogViewModel.collectAs(FlowFactory.createUriFlow(((CatalogViewModel) this.arg1).repository, (Uri) this.arg2), (SuspendState) this.arg3, 3);
            case 9: {
                String title = (String) this.arg1;
                lh5 titleState = (lh5) this.arg3;
                kl2.R(result);
                lh5 keepTitleState = (lh5) this.arg2;
                // keepTitleState takes the new title when u28.T holds for its value or ye4.p
                // matches it against titleState's value. This test runs before titleState is
                // updated, so it compares against the previous title.
                if (u28.T((String) keepTitleState.getValue()) || ye4.p((String) keepTitleState.getValue(), (String) titleState.getValue())) {
                    keepTitleState.setValue(title);
                }
                titleState.setValue(title);
                return gq8.a;
            }
            case 10: {
                HistoryConfig history = (HistoryConfig) this.arg3;
                kl2.R(result);
                List items = (List) this.arg1;
                // Only the last history entry is rewritten, and only when its menuId has to
                // change, so an unchanged state writes nothing.
                boolean empty = items.isEmpty();
                int menuId = ((SubmenuState2) this.arg2).menuId;
                if (empty) {
                    // With no items, a nonzero menuId is replaced by 0 through
                    // SubmenuState2.copy(entry, 0, null, 5).
                    if (menuId != 0) {
                        int index = history.size() - 1;
                        history.set(index, SubmenuState2.copy((SubmenuState2) history.get(index), 0, null, 5));
                    }
                } else {
                    // With items, gk2.D gets the bounds 0 and items.size() - 1, so 3 items give
                    // bounds 0 and 2. The entry is rewritten only when the returned value differs
                    // from menuId.
                    int clampedId = gk2.D(menuId, 0, items.size() - 1);
                    if (clampedId != menuId) {
                        int index = history.size() - 1;
                        history.set(index, SubmenuState2.copy((SubmenuState2) history.get(index), clampedId, null, 5));
                    }
                }
                return gq8.a;
            }
            case 11: {
                ConfigSource storeAssets = (ConfigSource) this.arg1;
                kl2.R(result);
                // The stored map of collection name to id list is copied into a LinkedHashMap,
                // which keeps key order; edits go to that copy.
                Map raw = PreferenceKeys.parseStringListMap((String) storeAssets.get(PreferenceKeys.ASSET_LIST_MAP));
                LinkedHashMap updated = new LinkedHashMap<>(raw);
                String str2 = (String) this.arg2;
                List current = (List) updated.get(str2);
                List ids;
                if (current != null) {
                    ids = new ArrayList<>(current);
                } else {
                    ids = new ArrayList<>();
                }
                boolean changed = false;
                // Each id from arg3 is appended only if absent. Because appended ids join ids at
                // once, repeats inside arg3 are also added once: stored [a,b] with incoming
                // [b,c,c] becomes [a,b,c].
                for (String id : (List<String>) this.arg3) {
                    if (!ids.contains(id)) {
                        ids.add(id);
                        changed = true;
                    }
                }
                // The preference is written only when at least one id was added.
                if (changed) {
                    updated.put(str2, ids);
                    if (updated.isEmpty()) {
                        storeAssets.remove(PreferenceKeys.ASSET_LIST_MAP);
                    } else {
                        storeAssets.set(PreferenceKeys.ASSET_LIST_MAP, PreferenceKeys.serializeStringListMap(updated));
                    }
                }
                return gq8.a;
            }
            case 12: {
                ConfigSource c = (ConfigSource) this.arg1;
                kl2.R(result);
                // After dt0.l0 runs on the stored tiles with ShortcutFilter(tile, 0), the given
                // tile is appended last and the list is saved under SHORTCUT_TILES.
                PreferenceKey tilesKey = PreferenceKeys.SHORTCUT_TILES;
                List list = PreferenceKeys.parseShortcutTiles((String) c.get(tilesKey));
                ArrayList iter = new ArrayList<>(list);
                ShortcutTile tile = (ShortcutTile) this.arg2;
                String str = tile.key;
                dt0.l0(iter, new ShortcutFilter(tile, 0));
                iter.add(tile);
                c.put(tilesKey, PreferenceKeys.serializeShortcutTiles(iter));

                // The quick access id list goes through dt0.l0 with ShortcutFilter(tile, 1) before
                // the tile key is inserted again.
                List ids = PreferenceKeys.parseStringList((String) c.get(PreferenceKeys.QUICK_ACCESS_IDS));
                ArrayList editable = new ArrayList<>(ids);
                dt0.l0(editable, new ShortcutFilter(tile, 1));

                // afterKey chooses where the key goes. A value rejected by u28.T counts as null, a
                // match found through ye4.p puts the key just after it, and no match or no
                // afterKey appends it. With ids [a,b,c] and afterKey b, index is 1, after is 2 and
                // the list becomes [a,b,key,c].
                Integer after = null;
                String afterKey = (String) this.arg3;
                if (afterKey != null) {
                    if (u28.T(afterKey)) {
                        afterKey = null;
                    }
                    if (afterKey != null) {
                        int index = -1;
                        int position = 0;
                        for (String id : (ArrayList<String>) editable) {
                            if (ye4.p(id, afterKey)) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        if (index >= 0) {
                            after = new Integer(index + 1);
                        }
                    }
                }
                if (after == null) {
                    editable.add(str);
                } else {
                    // The insert index passes through gk2.D with bounds 0 and editable.size(), the
                    // range List.add accepts.
                    editable.add(gk2.D(after.intValue(), 0, editable.size()), str);
                }
                // ys0.d1 and then ys0.a1 run on the edited list before it is serialized under
                // QUICK_ACCESS_IDS.
                c.set(PreferenceKeys.QUICK_ACCESS_IDS, PreferenceKeys.serializeStringList(ys0.a1(ys0.d1(editable))));
                return gq8.a;
            }
            case 13: {
                ConfigSource rConfig = (ConfigSource) this.arg1;
                kl2.R(result);
                // Same steps as case 12, applied to RomTile entries keyed by tile.id, using
                // RomFilter modes 0 and 1 and the ROM_TILES key.
                PreferenceKey tilesKey = PreferenceKeys.ROM_TILES;
                List rList = PreferenceKeys.parseRomTiles((String) rConfig.get(tilesKey));
                ArrayList rItemsEd = new ArrayList<>(rList);
                RomTile tile = (RomTile) this.arg2;
                String rIdK = tile.id;
                dt0.l0(rItemsEd, new RomFilter(tile, 0));
                rItemsEd.add(tile);
                rConfig.put(tilesKey, PreferenceKeys.serializeRomTiles(rItemsEd));

                List ids2 = PreferenceKeys.parseStringList((String) rConfig.get(PreferenceKeys.QUICK_ACCESS_IDS));
                ArrayList rIdsEd = new ArrayList<>(ids2);
                dt0.l0(rIdsEd, new RomFilter(tile, 1));

                // Insertion after rAfK follows the case 12 rule: a match at position 0 gives index
                // 1, so the id lands second.
                Integer rInsIdx = null;
                String rAfK = (String) this.arg3;
                if (rAfK != null) {
                    if (u28.T(rAfK)) {
                        rAfK = null;
                    }
                    if (rAfK != null) {
                        int index = -1;
                        int position = 0;
                        for (String id : (ArrayList<String>) rIdsEd) {
                            if (ye4.p(id, rAfK)) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        if (index >= 0) {
                            rInsIdx = new Integer(index + 1);
                        }
                    }
                }
                if (rInsIdx == null) {
                    rIdsEd.add(rIdK);
                } else {
                    rIdsEd.add(gk2.D(rInsIdx.intValue(), 0, rIdsEd.size()), rIdK);
                }
                rConfig.set(PreferenceKeys.QUICK_ACCESS_IDS, PreferenceKeys.serializeStringList(ys0.a1(ys0.d1(rIdsEd))));
                return gq8.a;
            }
            case 14:
                return insertCollectionEntry(result);
            case 15: {
                ConfigSource preferences = (ConfigSource) this.arg1;
                kl2.R(result);
                String id = (String) this.arg2;
                UnitCallback transform = (UnitCallback) this.arg3;
                // A per-id entry is used only when the stored string is non-null and at most 65536
                // characters; longer strings are not parsed and count as missing.
                PreferenceKey primaryKey = PreferenceKeys.cacheKeyFor(id);
                String variant = (String) preferences.get(primaryKey);
                Object cachedEntry;
                if (variant != null && variant.length() <= 65536) {
                    cachedEntry = (CacheEntry) ParseCache.parseKeyed(primaryKey.name, variant).get(id);
                } else {
                    cachedEntry = null;
                }
                // Falls back to the legacy cache format when no per-key entry exists.
                Object legacyEntry = null;
                if (cachedEntry == null) {
                    String legacyVariant = (String) preferences.get(PreferenceKeys.LEGACY_CACHE_KEY);
                    if (legacyVariant != null && PreferenceKeys.hasLegacyFormat(legacyVariant)) {
                        legacyEntry = (CacheEntry) ParseCache.parseLegacy(legacyVariant).get(id);
                    }
                }
                // When neither source yields an entry, transform receives a new CacheEntry, so it
                // never gets null. Its return value is stored through storeCacheEntry for the same
                // id.
                if (cachedEntry == null) {
                    cachedEntry = legacyEntry == null ? new CacheEntry() : legacyEntry;
                }
                PreferenceKeys.storeCacheEntry(preferences, id, (CacheEntry) transform.invoke(cachedEntry));
                return gq8.a;
            }
            case 16:
                return removeCollectionFromMap(result);
            case 17:
                return mergeAssetLists(result);
            case 18:
                return updatePlatformFlags(result);
            case 19:
                return updatePlatformOption(result);
            case 20:
                return renameMapKey(result);
            case 21:
                return saveModeMap(result);
            case 22:
                return saveStyleMap(result);
            case 23:
                return saveSortMap(result);
            case 24:
                return importCachedBitmaps(result);
            case 25:
                return updateOrderAndFlags(result);
            case 26: {
                kl2.R(result);
                Context appContext = ((RetroAchievementsRepository) this.arg1).context;
                String token = (String) this.arg2;
                GameRequest request = (GameRequest) this.arg3;
                int consoleId = request.consoleId;
                String hash = request.hash;
                // Playtime is loaded for the console id and the key toGameIdKey builds from the
                // hash, but the resulting map is then read with the raw hash.
                Map playtimeMap = QuickAccessIcons.loadPlaytimeByHash(appContext, token, consoleId, JsonParsers.toGameIdKey(hash));
                Long playtime = (Long) playtimeMap.get(hash);
                // Zero, negative and missing playtimes all yield null rather than a Long.
                return playtime != null && playtime.longValue() > 0L ? playtime : null;
            }
            case 27:
                return parseManifest(result);
            case 28:
                kl2.R(result);
                // refresh runs before regenerate, which is called with the fixed label
                // browse-display.
                RegenerationHelper.refresh();
                RegenerationHelper.regenerate((Context) this.arg1, (File) this.arg2, (CacheSourceKeys) this.arg3, "browse-display");
                return gq8.a;
            default: {
                kl2.R(result);
                PlaybackFlags playbackFlags = EmulatorRepository.resolveRomConfig((EmulatorRepository) this.arg1, (Game) this.arg2).flags;
                boolean flag;
                // The PlaybackFlagKind ordinal picks one of the five flags of the resolved ROM
                // config, 0 for first through 4 for fifth. Any other ordinal calls ff1.m() and
                // returns null.
                switch (((PlaybackFlagKind) this.arg3).ordinal()) {
                    case 0:
                        flag = playbackFlags.first;
                        break;
                    case 1:
                        flag = playbackFlags.second;
                        break;
                    case 2:
                        flag = playbackFlags.third;
                        break;
                    case 3:
                        flag = playbackFlags.fourth;
                        break;
                    case 4:
                        flag = playbackFlags.fifth;
                        break;
                    default:
                        ff1.m();
                        return null;
                }
                return flag;
            }
        }
    }

    /**
     * q builds a fresh task with w and runs its z with gq8.a. For cases 7, 9, 10, 28 and 11 to 25
     * the z result is dropped and gq8.a returned; the rest return whatever z produced. Cases 11 to
     * 25 cast the receiver to ConfigSource, all others to nb1.
     */
    @Override
    public final Object q(Object object, Object obj) {
        gq8 unit = gq8.a;
        switch (this.caseId) {
            case 7:
            case 9:
            case 10:
            case 28:
                ((AppTask) w((p91) obj, (nb1) object)).z(unit);
                return unit;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                ((AppTask) w((p91) obj, (ConfigSource) object)).z(unit);
                return unit;
            default:
                return ((AppTask) w((p91) obj, (nb1) object)).z(unit);
        }
    }

    /**
     * w copies the captured inputs into a new AppTask with the same caseId and the given
     * continuation, so each run works on its own object. Cases 0, 11 to 25 and 27 store receiver
     * in arg1 after construction; the others carry this.arg1 over and ignore receiver.
     */
    @Override
    public final p91 w(p91 continuation, Object receiver) {
        Object third = this.arg3;
        Object second = this.arg2;
        switch (this.caseId) {
            case 0: {
                // The receiver kept here is what z later reads as the nb1 scope for both launches.
                AppTask task = new AppTask((ReadinessTracker) second, (GestureHandler) third, continuation, 0);
                task.arg1 = receiver;
                return task;
            }
            case 1:
                return new AppTask((List) this.arg1, (AssetKind) second, (Context) third, continuation, 1);
            case 2:
                return new AppTask((String) this.arg1, (Context) second, (CollectionTarget) third, continuation, 2);
            case 3:
                return new AppTask((String) this.arg1, (PlatformAssetKind) second, (Context) third, continuation, 3);
            case 4:
                return new AppTask((String) this.arg1, (Set) second, (Context) third, continuation, 4);
            case 5:
                return new AppTask((Context) this.arg1, (Uri) second, (ListEntry) third, continuation, 5);
            case 6:
                return new AppTask((NotificationStackAdapter) this.arg1, (NotificationSource) second, (NotificationSnapshot) third, continuation, 6);
            case 7:
                return new AppTask((ov4) this.arg1, (lh5) second, (VisibilityListener) third, continuation, 7);
            case 8:
                return new AppTask((CatalogViewModel) this.arg1, (Uri) second, (SuspendState) third, continuation, 8);
            case 9:
                return new AppTask((String) this.arg1, (lh5) second, (lh5) third, continuation, 9);
            case 10:
                return new AppTask((List) this.arg1, (SubmenuState2) second, (HistoryConfig) third, continuation, 10);
            case 11: {
                AppTask task = new AppTask((String) second, (List) third, continuation, 11);
                task.arg1 = receiver;
                return task;
            }
            case 12: {
                AppTask task = new AppTask((ShortcutTile) second, (String) third, continuation, 12);
                task.arg1 = receiver;
                return task;
            }
            case 13: {
                AppTask task = new AppTask((RomTile) second, (String) third, continuation, 13);
                task.arg1 = receiver;
                return task;
            }
            case 14: {
                AppTask task = new AppTask((CollectionInfo) second, (String) third, continuation, 14);
                task.arg1 = receiver;
                return task;
            }
            case 15: {
                AppTask task = new AppTask((String) second, (UnitCallback) third, continuation, 15);
                task.arg1 = receiver;
                return task;
            }
            case 16: {
                AppTask task = new AppTask((String) second, (Set) third, continuation, 16);
                task.arg1 = receiver;
                return task;
            }
            case 17: {
                AppTask task = new AppTask((List) second, (List) third, continuation, 17);
                task.arg1 = receiver;
                return task;
            }
            case 18: {
                AppTask task = new AppTask((String) second, (ClassificationOverride) third, continuation, 18);
                task.arg1 = receiver;
                return task;
            }
            case 19: {
                AppTask task = new AppTask((String) second, (EmulatorMode) third, continuation, 19);
                task.arg1 = receiver;
                return task;
            }
            case 20: {
                AppTask task = new AppTask((String) second, (LauncherOverride) third, continuation, 20);
                task.arg1 = receiver;
                return task;
            }
            case 21: {
                AppTask task = new AppTask((String) second, (GameState) third, continuation, 21);
                task.arg1 = receiver;
                return task;
            }
            case 22: {
                AppTask task = new AppTask((String) second, (PlaytimeMode) third, continuation, 22);
                task.arg1 = receiver;
                return task;
            }
            case 23: {
                AppTask task = new AppTask((String) second, (Corner) third, continuation, 23);
                task.arg1 = receiver;
                return task;
            }
            case 24: {
                AppTask task = new AppTask((LinkedHashSet) second, (ym6) third, continuation, 24);
                task.arg1 = receiver;
                return task;
            }
            case 25: {
                AppTask task = new AppTask((String) second, (Integer) third, continuation, 25);
                task.arg1 = receiver;
                return task;
            }
            case 26:
                return new AppTask((RetroAchievementsRepository) this.arg1, (String) second, (GameRequest) third, continuation, 26);
            case 27: {
                AppTask task = new AppTask((String) second, (RommDao) third, continuation, 27);
                task.arg1 = receiver;
                return task;
            }
            case 28:
                return new AppTask((Context) this.arg1, (File) second, (CacheSourceKeys) third, continuation, 28);
            default:
                return new AppTask((EmulatorRepository) this.arg1, (Game) second, (PlaybackFlagKind) third, continuation, 29);
        }
    }

    /**
     * Case 14 applies the case 12 steps to CollectionInfo entries. After dt0.l0 runs with
     * MagnetSnapState(info, 0), the info is appended last in QUICK_ACCESS_ORDER. Its name is then
     * inserted into QUICK_ACCESS_IDS after arg3, or appended when arg3 is null, rejected by u28.T
     * or not found.
     */
    private final Object insertCollectionEntry(Object params) {
        ConfigSource c = (ConfigSource) this.arg1;
        kl2.R(params);
        PreferenceKey orderKey = PreferenceKeys.QUICK_ACCESS_ORDER;
        List list = PreferenceKeys.parseCollectionInfos((String) c.get(orderKey));
        ArrayList orderEd = new ArrayList<>(list);
        CollectionInfo info = (CollectionInfo) this.arg2;
        String cKey = info.name;
        dt0.l0(orderEd, new MagnetSnapState(info, 0));
        orderEd.add(info);
        c.put(orderKey, PreferenceKeys.serializeCollectionInfos(orderEd));

        List cIds = PreferenceKeys.parseStringList((String) c.get(PreferenceKeys.QUICK_ACCESS_IDS));
        ArrayList cIdsEd = new ArrayList<>(cIds);
        dt0.l0(cIdsEd, new MagnetSnapState(info, 1));

        // With ids [x,y] and arg3 x, index is 0 and the insertion index 1, giving [x,name,y].
        String cAf = (String) this.arg3;
        Integer cInsIdx = null;
        if (cAf != null) {
            if (u28.T(cAf)) {
                cAf = null;
            }
            if (cAf != null) {
                int index = -1;
                int position = 0;
                for (Object id : cIdsEd) {
                    if (ye4.p((String) id, cAf)) {
                        index = position;
                        break;
                    }
                    position++;
                }
                if (index >= 0) {
                    cInsIdx = new Integer(index + 1);
                }
            }
        }
        if (cInsIdx == null) {
            cIdsEd.add(cKey);
        } else {
            cIdsEd.add(gk2.D(cInsIdx.intValue(), 0, cIdsEd.size()), cKey);
        }
        c.set(PreferenceKeys.QUICK_ACCESS_IDS, PreferenceKeys.serializeStringList(ys0.a1(ys0.d1(cIdsEd))));
        return gq8.a;
    }

    /**
     * Case 16 edits one collection's list in the ASSET_LIST_MAP preference through dt0.l0 with
     * MatchPredicate(7, arg3). Nothing is written when the collection is absent or dt0.l0 returns
     * false.
     */
    private final Object removeCollectionFromMap(Object params) {
        ConfigSource raw = (ConfigSource) this.arg1;
        kl2.R(params);
        PreferenceKey mapKey = PreferenceKeys.ASSET_LIST_MAP;
        Map stored = PreferenceKeys.parseStringListMap((String) raw.get(mapKey));
        LinkedHashMap updated = new LinkedHashMap<>(stored);
        String collection = (String) this.arg2;
        List current = (List) updated.get(collection);
        if (current != null) {
            ArrayList remaining = new ArrayList<>(current);
            if (dt0.l0(remaining, new MatchPredicate(7, (Set) this.arg3))) {
                // A list left empty drops its collection key, and a map left empty removes the
                // preference rather than storing an empty map.
                if (remaining.isEmpty()) {
                    updated.remove(collection);
                } else {
                    updated.put(collection, remaining);
                }
                if (updated.isEmpty()) {
                    raw.remove(mapKey);
                    return gq8.a;
                }
                raw.put(mapKey, PreferenceKeys.serializeStringListMap(updated));
            }
        }
        return gq8.a;
    }

    /**
     * Case 17 appends incoming ROM and shortcut tiles to the stored lists, skipping entries whose
     * normalized id fails validation or is already present. Each stored list is read and written
     * only when its incoming list is non-empty.
     */
    private final Object mergeAssetLists(Object params) {
        List shortcutTiles = (List) this.arg3;
        ConfigSource prefs = (ConfigSource) this.arg1;
        kl2.R(params);
        List romTiles = (List) this.arg2;

        if (!romTiles.isEmpty()) {
            List storedRoms = PreferenceKeys.parseRomTiles((String) prefs.get(PreferenceKeys.ROM_TILES));
            ArrayList rom = new ArrayList<>(storedRoms);
            // seen starts with the stored ids and grows with each accepted tile, so a repeated id
            // within romTiles is kept only at its first occurrence.
            HashSet seen = new HashSet<>();
            for (RomTile existing : (ArrayList<RomTile>) rom) {
                seen.add(existing.id);
            }
            for (RomTile tile : (List<RomTile>) romTiles) {
                String id = u28.v0(tile.id).toString();
                if (PreferenceKeys.isValidRomKey(id) && !seen.contains(id)) {
                    // Spans go through gk2.D with bounds 1 and 3, and a createdAt of 0 or less is
                    // replaced by the current time.
                    int spanColumns = gk2.D(tile.spanColumns, 1, 3);
                    int spanRows = gk2.D(tile.spanRows, 1, 3);
                    Long createdAt = new Long(tile.createdAt);
                    if (createdAt.longValue() <= 0L) {
                        createdAt = null;
                    }
                    long timestamp = createdAt != null ? createdAt.longValue() : System.currentTimeMillis();
                    float offsetX = PreferenceKeys.sanitizeFloat(new Float(tile.offsetX));
                    float offsetY = tile.offsetY;
                    // The stored copy carries the normalized id, the bounded spans, the chosen
                    // timestamp and both offsets passed through sanitizeFloat.
                    rom.add(RomTile.copy(tile, id, spanColumns, spanRows, timestamp, offsetX, PreferenceKeys.sanitizeFloat(new Float(offsetY)), 0L, 64));
                    seen.add(id);
                }
            }
            if (!rom.isEmpty()) {
                prefs.set(PreferenceKeys.ROM_TILES, PreferenceKeys.serializeRomTiles(rom));
            }
        }

        if (!shortcutTiles.isEmpty()) {
            List storedShortcuts = PreferenceKeys.parseShortcutTiles((String) prefs.get(PreferenceKeys.SHORTCUT_TILES));
            ArrayList sc = new ArrayList<>(storedShortcuts);
            HashSet seenKeys = new HashSet<>();
            for (ShortcutTile existing : (ArrayList<ShortcutTile>) sc) {
                seenKeys.add(existing.key);
            }
            for (ShortcutTile tile : (List<ShortcutTile>) shortcutTiles) {
                String key = u28.v0(tile.key).toString();
                // Shortcuts follow the same rules, using isValidShortcutKey and seenKeys, with the
                // same span bounds and timestamp fallback.
                if (PreferenceKeys.isValidShortcutKey(key) && !seenKeys.contains(key)) {
                    int spanColumns = gk2.D(tile.spanColumns, 1, 3);
                    int spanRows = gk2.D(tile.spanRows, 1, 3);
                    Long createdAt = new Long(tile.createdAt);
                    if (createdAt.longValue() <= 0L) {
                        createdAt = null;
                    }
                    sc.add(ShortcutTile.copy(tile, key, spanColumns, spanRows, null, null, false, false,
                            createdAt != null ? createdAt.longValue() : System.currentTimeMillis(), 0L, 754));
                    seenKeys.add(key);
                }
            }
            if (!sc.isEmpty()) {
                prefs.set(PreferenceKeys.SHORTCUT_TILES, PreferenceKeys.serializeShortcutTiles(sc));
            }
        }
        return gq8.a;
    }

    /**
     * Case 18 sets the ClassificationOverride from arg3 in one package's AppPreferences, starting
     * from a new AppPreferences when none is stored, then normalizes. Preferences judged default
     * are removed rather than stored, and an empty map removes the APP_PREFERENCES entry.
     */
    private final Object updatePlatformFlags(Object params) {
        ConfigSource prefs = (ConfigSource) this.arg1;
        kl2.R(params);
        PreferenceKey preferencesKey = PreferenceKeys.APP_PREFERENCES;
        Map stored = PreferenceKeys.parseAppPreferencesMap((String) prefs.get(preferencesKey));
        LinkedHashMap updated = new LinkedHashMap<>(stored);
        String packageName = (String) this.arg2;
        AppPreferences current = (AppPreferences) updated.get(packageName);
        AppPreferences normalized = PreferenceKeys.normalizeAppPreferences(AppPreferences.copy(current == null ? new AppPreferences() : current, null, null, null, (ClassificationOverride) this.arg3, null, 23));
        if (PreferenceKeys.isDefaultPreferences(normalized)) {
            updated.remove(packageName);
        } else {
            updated.put(packageName, normalized);
        }
        if (updated.isEmpty()) {
            prefs.remove(preferencesKey);
        } else {
            prefs.put(preferencesKey, PreferenceKeys.serializeAppPreferencesMap(updated));
        }
        return gq8.a;
    }

    /**
     * Case 19 does the same for the EmulatorMode field.
     */
    private final Object updatePlatformOption(Object params) {
        ConfigSource prefs = (ConfigSource) this.arg1;
        kl2.R(params);
        PreferenceKey preferencesKey = PreferenceKeys.APP_PREFERENCES;
        Map stored = PreferenceKeys.parseAppPreferencesMap((String) prefs.get(preferencesKey));
        LinkedHashMap updated = new LinkedHashMap<>(stored);
        String packageName = (String) this.arg2;
        AppPreferences current = (AppPreferences) updated.get(packageName);
        AppPreferences base = current == null ? new AppPreferences() : current;
        EmulatorMode mode = (EmulatorMode) this.arg3;
        // A null mode is stored as EmulatorMode.Ask; if that leaves the preferences default, the
        // package entry is dropped.
        AppPreferences normalized = PreferenceKeys.normalizeAppPreferences(AppPreferences.copy(base, mode == null ? EmulatorMode.Ask : mode, null, null, null, null, 30));
        if (PreferenceKeys.isDefaultPreferences(normalized)) {
            updated.remove(packageName);
        } else {
            updated.put(packageName, normalized);
        }
        if (updated.isEmpty()) {
            prefs.remove(preferencesKey);
        } else {
            prefs.put(preferencesKey, PreferenceKeys.serializeAppPreferencesMap(updated));
        }
        return gq8.a;
    }

    /**
     * Case 20 stores the LauncherOverride from arg3 in the LAUNCHER_OVERRIDES map under one
     * canonical key for the name in arg2.
     */
    private final Object renameMapKey(Object params) {
        ConfigSource prefs = (ConfigSource) this.arg1;
        kl2.R(params);

        Iterable collections = PreferenceKeys.parseEntryRefs((String) prefs.get(PreferenceKeys.ENTRY_REFS_KEY));
        Map overrides = PreferenceKeys.parseLauncherOverrides((String) prefs.get(PreferenceKeys.LAUNCHER_OVERRIDES));
        LinkedHashMap updated = new LinkedHashMap<>(overrides);
        String newName = (String) this.arg2;
        CustomCollection collection = null;
        // The canonical key is the name of the first ENTRY_REFS_KEY collection that b38.u matches
        // with arg2. Failing that, it is the first existing map key b38.u matches. Failing both,
        // it is arg2 itself.
        for (Object candidate : collections) {
            if (b38.u(((CustomCollection) candidate).name, newName)) {
                collection = (CustomCollection) candidate;
                break;
            }
        }

        String collectionName;
        if (collection != null && (collectionName = collection.name) != null) {
            newName = collectionName;
        } else {
            String oldKey = null;
            for (Object candidate : updated.keySet()) {
                if (b38.u((String) candidate, newName)) {
                    oldKey = (String) candidate;
                    break;
                }
            }
            if (oldKey != null) {
                newName = oldKey;
            }
        }

        // Other keys that b38.u matches with the canonical key but ye4.p does not are gathered
        // first and removed after the loop, since removing while iterating keySet would throw
        // ConcurrentModificationException. Keys K1 and K2 both matching, with K1 canonical, leave
        // only K1, holding the new override.
        ArrayList toRemove = new ArrayList<>();
        for (Object candidate : updated.keySet()) {
            String mapKey = (String) candidate;
            if (!ye4.p(mapKey, newName) && b38.u(mapKey, newName)) {
                toRemove.add(candidate);
            }
        }
        for (String key : (ArrayList<String>) toRemove) {
            updated.remove(key);
        }

        updated.put(newName, (LauncherOverride) this.arg3);
        // The map always holds at least the canonical key here, so it is set rather than removed.
        prefs.set(PreferenceKeys.LAUNCHER_OVERRIDES, PreferenceKeys.serializeLauncherOverrides(updated));
        return gq8.a;
    }

    /**
     * Case 21 sets arg3 for key arg2 in the GAME_STATES map and writes the whole map back as a
     * JSON object from key to enum name. Keys rejected by u28.T are left out of the JSON. Checked
     * exceptions such as JSONException from JSONObject.put are rethrown unchecked through rethrow.
     */
    private final Object saveModeMap(Object params) {
        try {
            ConfigSource pref = (ConfigSource) this.arg1;
            kl2.R(params);
            PreferenceKey statesKey = PreferenceKeys.GAME_STATES;
            Map stored = PreferenceKeys.parseGameStateMap((String) pref.get(statesKey));
            LinkedHashMap updated = new LinkedHashMap<>(stored);
            updated.put((String) this.arg2, (GameState) this.arg3);
            JSONObject json = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) updated.entrySet()) {
                String key = (String) entry.getKey();
                GameState value = (GameState) entry.getValue();
                if (!u28.T(key)) {
                    json.put(key, value.name());
                }
            }
            String serialized = json.toString();
            pref.set(statesKey, serialized);
            return gq8.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Case 22 follows the case 21 steps for PlaytimeMode values under PLAYTIME_MODES.
     */
    private final Object saveStyleMap(Object params) {
        try {
            ConfigSource conData = (ConfigSource) this.arg1;
            kl2.R(params);
            PreferenceKey modesKey = PreferenceKeys.PLAYTIME_MODES;
            Map stored = PreferenceKeys.parsePlaytimeModeMap((String) conData.get(modesKey));
            LinkedHashMap updated = new LinkedHashMap<>(stored);
            updated.put((String) this.arg2, (PlaytimeMode) this.arg3);
            JSONObject objData = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) updated.entrySet()) {
                String key = (String) entry.getKey();
                PlaytimeMode value = (PlaytimeMode) entry.getValue();
                if (!u28.T(key)) {
                    objData.put(key, value.name());
                }
            }
            String serialized = objData.toString();
            conData.set(modesKey, serialized);
            return gq8.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Case 23 follows the case 21 steps for Corner values under CORNERS; stored key a plus new key
     * b gives a JSON object with a first and b second, each mapped to its constant's name.
     */
    private final Object saveSortMap(Object params) {
        try {
            ConfigSource conData = (ConfigSource) this.arg1;
            kl2.R(params);
            PreferenceKey cornersKey = PreferenceKeys.CORNERS;
            Map stored = PreferenceKeys.parseCornerMap((String) conData.get(cornersKey));
            LinkedHashMap updated = new LinkedHashMap<>(stored);
            updated.put((String) this.arg2, (Corner) this.arg3);
            JSONObject objData = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) updated.entrySet()) {
                String key = (String) entry.getKey();
                Corner value = (Corner) entry.getValue();
                if (!u28.T(key)) {
                    objData.put(key, value.name());
                }
            }
            String serialized = objData.toString();
            conData.set(cornersKey, serialized);
            return gq8.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Case 24 walks the names in arg2 and stores a parsed CacheEntry, or a new one, through
     * storeCacheEntry for each name that qualifies. A name qualifies when its cached JSON exists,
     * is at most 65536 characters and yields a slot entry for which resolveSlot returns non-null.
     */
    private final Object importCachedBitmaps(Object params) {
        ConfigSource configData = (ConfigSource) this.arg1;
        kl2.R(params);
        Iterable names = (LinkedHashSet) this.arg2;
        ym6 importedCount = (ym6) this.arg3;

        for (String name : (Iterable<String>) names) {
            PreferenceKey cacheKey = PreferenceKeys.cacheKeyFor(name);
            String rawJson = (String) configData.get(cacheKey);
            if (rawJson == null || rawJson.length() > 65536) {
                continue;
            }

            SlotEntry entry = (SlotEntry) PreferenceKeys.parseSlotCache(rawJson).get(name);
            if (entry == null || PreferenceKeys.resolveSlot(entry, name) == null) {
                continue;
            }

            CacheEntry cachedEntry;
            if (rawJson.length() > 65536) {
                cachedEntry = null;
            } else {
                cachedEntry = (CacheEntry) ParseCache.parseKeyed(cacheKey.name, rawJson).get(name);
            }
            if (cachedEntry == null) {
                cachedEntry = new CacheEntry();
            }

            PreferenceKeys.storeCacheEntry(configData, name, cachedEntry);
            // importedCount.i rises once per stored name, so the caller can read how many passed;
            // skipped names leave it unchanged.
            importedCount.i++;
        }
        return gq8.a;
    }

    /**
     * Case 25 rewrites the placement for id arg2 in WIDGET_PLACEMENTS_KEY, carrying over its
     * stored fields and taking order from arg3.
     */
    private final Object updateOrderAndFlags(Object result) {
        ConfigSource prefs = (ConfigSource) this.arg1;
        kl2.R(result);
        List parseList = PreferenceKeys.parseWidgetPlacements((String) prefs.get(PreferenceKeys.WIDGET_PLACEMENTS_KEY));
        ArrayList placements = new ArrayList<>(parseList);
        String id = (String) this.arg2;

        // The stored placement is found before dt0.l0 runs with FileNameComparator(id, 19), so its
        // values are read from the unedited list.
        WidgetPlacement picker = null;
        for (Object item : placements) {
            if (ye4.p(((WidgetPlacement) item).id, id)) {
                picker = (WidgetPlacement) item;
                break;
            }
        }
        dt0.l0(placements, new FileNameComparator(id, 19));

        // Without a stored placement the defaults are 2 columns, 1 row, visible, enabled and
        // frozen, with offsets from sanitizeFloat(null).
        int columns = picker != null ? picker.columns : 2;
        int rows = picker != null ? picker.rows : 1;
        boolean visible = picker != null ? picker.visible : true;
        boolean enabled = picker != null ? picker.enabled : true;
        Float rawOffsetX = picker != null ? new Float(picker.offsetX) : null;
        float offsetX = PreferenceKeys.sanitizeFloat(rawOffsetX);
        Float rawOffsetY = picker != null ? new Float(picker.offsetY) : null;
        float offsetY = PreferenceKeys.sanitizeFloat(rawOffsetY);
        boolean frozen = picker != null ? picker.frozen : true;
        Integer order = (Integer) this.arg3;

        // A placement is added back only if some value differs from 1 column, 1 row, visible,
        // enabled, frozen, offsets 0.5 and no order. With no stored placement, columns is 2, which
        // alone passes, so an entry is appended in that case.
        if (columns > 1 || rows > 1 || !visible || !enabled || offsetX != 0.5F || offsetY != 0.5F || !frozen || order != null) {
            placements.add(new WidgetPlacement(id, columns, rows, visible, enabled, offsetX, offsetY, frozen, order));
        }

        // An empty list removes the preference instead of storing an empty list.
        if (placements.isEmpty()) {
            prefs.remove(PreferenceKeys.WIDGET_PLACEMENTS_KEY);
        } else {
            prefs.set(PreferenceKeys.WIDGET_PLACEMENTS_KEY, PreferenceKeys.serializeWidgetPlacements(placements));
        }
        return gq8.a;
    }

    /**
     * Case 27 reads the catalog file from the RommDao and returns a PlatformSnapshot only when the
     * file is a version 1 catalog whose normalized baseUrl equals the normalized arg2. Every other
     * outcome, including any Throwable while parsing, returns null.
     */
    private final Object parseManifest(Object params) {
        kl2.R(params);
        String cachedContent = (String) this.arg2;

        if (cachedContent == null) {
            return null;
        }

        String safeCached = u28.v0(cachedContent).toString();
        if (safeCached == null) {
            return null;
        }
        // safePath and catalogUrl are both built with u28.b0("/", ...) over u28.v0 output, so both
        // sides get the same steps before the case-insensitive comparison.
        String safePath = u28.b0("/", safeCached);

        File validFile = RommDao.getCatalogFile((RommDao) this.arg3);
        if (!validFile.isFile()) {
            return null;
        }

        String fileText = he2.K(validFile);
        if (u28.T(fileText)) {
            return null;
        }

        try {
            JSONObject catalog = new JSONObject(fileText);
            // A missing version reads as -1 and fails, as does any value other than 1.
            if (catalog.optInt("version", -1) != 1) {
                return null;
            }
            String baseUrl = catalog.optString("baseUrl");
            String catalogUrl = u28.b0("/", u28.v0(baseUrl).toString());
            if (!catalogUrl.equalsIgnoreCase(safePath)) {
                return null;
            }
            // A negative syncedAt becomes 0, so -5 gives 0 while 1200 is kept.
            long syncedAt = 0L;
            long storedSyncedAt = catalog.optLong("syncedAt", 0L);
            if (storedSyncedAt >= 0L) {
                syncedAt = storedSyncedAt;
            }

            // A missing platforms or collections array, or a null parse result, falls back to
            // v62.i.
            JSONArray platArray = catalog.optJSONArray("platforms");
            List parsedPlats = platArray != null ? JsonParsers.parsePlatforms(platArray) : null;
            if (parsedPlats == null) {
                parsedPlats = v62.i;
            }

            JSONArray collArray = catalog.optJSONArray("collections");
            List parsedColl = collArray != null ? JsonParsers.parseCollections(collArray) : null;
            if (parsedColl == null) {
                parsedColl = v62.i;
            }

            // Entries of romsByPlatformId keep file order. Keys for which b38.D(10, key) returns
            // null are skipped, and a platform with no ROM array maps to v62.i.
            LinkedHashMap romsByPlatform = new LinkedHashMap<>();
            JSONObject romsObject = catalog.optJSONObject("romsByPlatformId");
            if (romsObject != null) {
                Iterator<String> platformKeys = romsObject.keys();
                if (platformKeys != null) {
                    while (platformKeys.hasNext()) {
                        String platformKey = platformKeys.next();
                        Integer platformId = b38.D(10, platformKey);
                        if (platformId != null) {
                            int platformIdValue = platformId;
                            JSONArray romArray = romsObject.optJSONArray(platformKey);
                            Object parsedRoms;
                            if (romArray != null) {
                                parsedRoms = JsonParsers.parseRoms(romArray);
                            } else {
                                parsedRoms = null;
                            }
                            if (parsedRoms == null) {
                                parsedRoms = v62.i;
                            }
                            romsByPlatform.put(new Integer(platformIdValue), parsedRoms);
                        }
                    }
                }
            }
            return new PlatformSnapshot(catalogUrl, syncedAt, parsedPlats, romsByPlatform, parsedColl);
        } catch (Throwable th) {
            return null;
        }
    }
}
