/*
 * Maps a BrowserAssetKey to an image file on disk, picking a lookup strategy from the prefix of
 * the key's source and wrapping any hit in a ResolvedIcon. ROM-style sources are split into pieces
 * whose second and third name a console and a ROM; those go through lookupEntry, which searches a
 * local index before findEsDeEntry and caches the outcome. Two static, access-ordered caches are
 * shared by every instance, and each access holds that map's own lock: entryCache stores index
 * entries for 30 seconds, and memoCache stores resolved hero files keyed by console and ROM.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class IconFileResolver {
    /**
     * Access order (third argument true) makes get move a key to the end, so trimming from the
     * front discards the least recently used results; it is filled by slot-1 and unnumbered hero
     * lookups and read only by unnumbered ones.
     */
    public static final LinkedHashMap memoCache = new LinkedHashMap(128, 0.75f, true);
    /**
     * Holds CacheEntry values stamped with SystemClock.uptimeMillis; entries holding null record a
     * miss and are served like hits until they expire.
     */
    public static final LinkedHashMap entryCache = new LinkedHashMap(128, 0.75f, true);
    public final Context context;
    public final boolean preferIndex;

    public IconFileResolver(Context context, boolean preferIndex) {
        this.context = context;
        this.preferIndex = preferIndex;
    }

    /**
     * Returns null when nothing is found. Prefixes are tested in a fixed order and the first match
     * decides; a source matching none is read as a plain file path.
     */
    public final ResolvedIcon resolveIcon(BrowserAssetKey key) {
        ItemType kind;
        ResolvedIcon resolvedIcon;
        ResolvedIcon resolvedIcon2;
        ResolvedRomIconFile resolveRomIcon2;
        File resolveHomeWidget;
        String source = key.getSource();
        // The source is split, and only results with at least three pieces are resolved, piece 1
        // as console and piece 2 as ROM name; the key's kind ordinal then picks one of four
        // strategies.
        if (StringUtils.startsWith(source, "")) {
            kind = key.getKind();
            String variantName = key.getVariantName();
            List split = StringOps.split(source, new char[]{}, 3, 2);
            if (split.size() >= 3) {
                switch (kind.ordinal()) {
                    case 0:
                        // Kind 0 tries sources in priority order: the home widget image when the
                        // variant is exactly home-icon-priority, then an ra game icon, then the
                        // ROM icon, then the ROM icon fallback; each step runs only if every
                        // earlier one found nothing.
                        if (EqualityUtils.areEqual(variantName, "home-icon-priority") && (resolveHomeWidget = IconLookup.resolveHomeWidget(this.context, (String) split.get(1), (String) split.get(2), true)) != null) {
                            resolvedIcon2 = new ResolvedIcon(resolveHomeWidget, false, false, 6);
                        } else {
                            resolvedIcon2 = null;
                        }
                        if (resolvedIcon2 == null && StringUtils.startsWith(variantName, "ra-icon-priority")) {
                            // The number after the first colon in the variant picks the game, so
                            // ra-icon-priority:1234 gives 1234; a value that is not numeric or not
                            // above zero is skipped.
                            Long parseLongOrNull = StringUtils.parseLongOrNull(StringOps.substringAfter(':', variantName, ""));
                            if (parseLongOrNull != null) {
                                long longValue = parseLongOrNull.longValue();
                                if (longValue > 0) {
                                    File findRaGameIcon = Analytics.findRaGameIcon(this.context, longValue);
                                    if (findRaGameIcon != null) {
                                        resolvedIcon2 = new ResolvedIcon(findRaGameIcon, false, false, 14);
                                    }
                                }
                            }
                        }
                        if (resolvedIcon2 == null) {
                            // The home-icon-priority flag is passed here as well, so that variant
                            // still affects the ROM lookup after the widget misses.
                            resolveRomIcon2 = IconLookup.resolveRomIcon(this.context, (String) split.get(1), (String) split.get(2), EqualityUtils.areEqual(variantName, "home-icon-priority"));
                            if (resolveRomIcon2 != null) {
                                resolvedIcon2 = new ResolvedIcon(resolveRomIcon2.getFile(), resolveRomIcon2.isFromEsDe(), false, 12);
                            } else {
                                ResolvedRomIconFile resolveRomIconFallback3 = IconLookup.resolveRomIconFallback(this.context, (String) split.get(1), (String) split.get(2));
                                if (resolveRomIconFallback3 != null) {
                                    resolvedIcon2 = new ResolvedIcon(resolveRomIconFallback3.getFile(), resolveRomIconFallback3.isFromEsDe(), false, 12);
                                } else {
                                    resolvedIcon2 = null;
                                }
                            }
                        }
                        resolvedIcon = resolvedIcon2;
                        break;
                    case 1:
                        // Kind 1 uses only the entry's direct file and carries the entry's
                        // preferred flag into the result.
                        IndexEntry lookupEntry = lookupEntry((String) split.get(1), (String) split.get(2));
                        if (lookupEntry != null) {
                            File directFile = lookupEntry.directFile();
                            resolvedIcon = directFile != null ? new ResolvedIcon(directFile, lookupEntry.isPreferred(), false, 12) : null;
                            break;
                        } else {
                            resolvedIcon = null;
                            break;
                        }
                    case 2:
                        String concat = split.get(1) + ":" + split.get(2);
                        // Kind 2: a numeric variant is a slot number, passed through
                        // NumberUtils.coerceIn with 1; a non-numeric variant takes the memo path
                        // below.
                        Integer parseIntOrNull = StringUtils.parseIntOrNull(variantName);
                        Integer valueOf3;
                        if (parseIntOrNull != null) {
                            valueOf3 = Integer.valueOf(NumberUtils.coerceIn(parseIntOrNull.intValue(), 1));
                        } else {
                            valueOf3 = null;
                        }
                        if (valueOf3 != null) {
                            boolean z;
                            IndexEntry lookupEntry2 = lookupEntry((String) split.get(1), (String) split.get(2));
                            if (lookupEntry2 != null) {
                                // A slot match takes priority over the entry's own file.
                                File findSlotFile = IconFileHelpers.findSlotFile(valueOf3, lookupEntry2.candidates());
                                if (findSlotFile == null) {
                                    // Without a slot match, the entry's own file only counts for a preferred entry
                                    findSlotFile = IconFileHelpers.findFile(lookupEntry2);
                                    if (findSlotFile != null && lookupEntry2.isPreferred()) {
                                        z = true;
                                    } else {
                                        z = false;
                                        findSlotFile = null;
                                    }
                                } else {
                                    z = false;
                                }
                                resolvedIcon = findSlotFile != null ? new ResolvedIcon(findSlotFile, lookupEntry2.isPreferred(), z, 8) : null;
                            } else {
                                z = false;
                                resolvedIcon = null;
                            }
                            // When the indexed entry yields nothing, the entry from findEsDeEntry
                            // is searched for the same slot; its own file is not tried as a
                            // fallback here.
                            if (resolvedIcon == null) {
                                IndexEntry esDeEntry = IconLookup.findEsDeEntry(this.context, (String) split.get(1), (String) split.get(2));
                                File esDeSlotFile;
                                if (esDeEntry != null && (esDeSlotFile = IconFileHelpers.findSlotFile(valueOf3, esDeEntry.candidates())) != null) {
                                    resolvedIcon = new ResolvedIcon(esDeSlotFile, esDeEntry.isPreferred(), false, 12);
                                } else {
                                    resolvedIcon = null;
                                }
                            }
                            if (resolvedIcon != null) {
                                // Only slot 1 results seed memoCache, so a later unnumbered
                                // request for the same console and ROM can reuse them.
                                if (valueOf3.intValue() == 1) {
                                    LinkedHashMap linkedHashMap = memoCache;
                                    synchronized (linkedHashMap) {
                                        linkedHashMap.put(concat, resolvedIcon);
                                        IconFileHelpers.trimCache(linkedHashMap);
                                    }
                                }
                                if (AssetDebugLog.isEnabled()) {
                                    // z marks the case where the entry's own file stood in for a
                                    // missing slot.
                                    String str3 = z ? "indexed-esde-fallback" : "indexed";
                                    String name = resolvedIcon.getFile().getName();
                                    AssetDebugLog.record(0L, "hero-select", concat, "origin=" + str3 + " slot=" + valueOf3 + " file=" + name);
                                }
                            }
                            if (resolvedIcon == null) {
                                if (AssetDebugLog.isEnabled()) {
                                    int size = 0;
                                    if (lookupEntry2 != null) {
                                        List candidates = lookupEntry2.candidates();
                                        if (candidates != null) {
                                            size = candidates.size();
                                        }
                                    }
                                    AssetDebugLog.record(0L, "hero-select", concat, "origin=indexed-miss slot=" + valueOf3 + " count=" + size);
                                }
                            }
                        } else {
                            // For unnumbered requests, a memo hit is returned only if its file
                            // still exists as a regular file; otherwise the stale key is dropped
                            // and the index is consulted again. A hit returns early, so the
                            // missing-asset log below is skipped.
                            LinkedHashMap linkedHashMap2 = memoCache;
                            synchronized (linkedHashMap2) {
                                resolvedIcon = (ResolvedIcon) linkedHashMap2.get(concat);
                            }
                            if (resolvedIcon != null && !resolvedIcon.getFile().isFile()) {
                                synchronized (linkedHashMap2) {
                                    linkedHashMap2.remove(concat);
                                }
                                resolvedIcon = null;
                            }
                            if (resolvedIcon != null) {
                                if (AssetDebugLog.isEnabled()) {
                                    AssetDebugLog.record(1000L, "hero-select", concat, InlineHelpers.concat("origin=memo file=", resolvedIcon.getFile().getName()));
                                }
                                return resolvedIcon;
                            }
                            IndexEntry lookupEntry3 = lookupEntry((String) split.get(1), (String) split.get(2));
                            // A fresh result here uses the entry's own file, not a slot, and is
                            // memoized for later requests.
                            File findFile = lookupEntry3 != null ? IconFileHelpers.findFile(lookupEntry3) : null;
                            resolvedIcon = findFile != null ? new ResolvedIcon(findFile, lookupEntry3.isPreferred(), false, 12) : null;
                            if (resolvedIcon != null) {
                                synchronized (linkedHashMap2) {
                                    linkedHashMap2.put(concat, resolvedIcon);
                                    IconFileHelpers.trimCache(linkedHashMap2);
                                }
                                if (AssetDebugLog.isEnabled()) {
                                    AssetDebugLog.record(0L, "hero-select", concat, InlineHelpers.concat("origin=resolve file=", resolvedIcon.getFile().getName()));
                                }
                            }
                        }
                        break;
                    case 3:
                        // Kind 3 searches the entry's slotCandidates; the slot stays null when the
                        // variant is not numeric, and that null is passed to findSlotFile as is.
                        Integer parseIntOrNull2 = StringUtils.parseIntOrNull(variantName);
                        Integer valueOf2;
                        if (parseIntOrNull2 != null) {
                            valueOf2 = Integer.valueOf(NumberUtils.coerceIn(parseIntOrNull2.intValue(), 1));
                        } else {
                            valueOf2 = null;
                        }
                        IndexEntry lookupEntry4 = lookupEntry((String) split.get(1), (String) split.get(2));
                        if (lookupEntry4 != null) {
                            File findSlotFile3 = IconFileHelpers.findSlotFile(valueOf2, lookupEntry4.slotCandidates());
                            resolvedIcon = findSlotFile3 != null ? new ResolvedIcon(findSlotFile3, lookupEntry4.isPreferred(), false, 12) : null;
                            break;
                        } else {
                            resolvedIcon = null;
                            break;
                        }
                    default:
                        WhenErrors.noBranchMatched();
                        return null;
                }
                // A miss from any kind, except through the early memo return, is logged under the
                // console name with the ROM, kind and full source.
                if (resolvedIcon == null) {
                    String romSystem = (String) split.get(1);
                    if (AssetDebugLog.isEnabled()) {
                        AssetDebugLog.record(0L, "asset-rom-missing", romSystem, "" + split.get(2) + " kind=" + kind + " source=" + source);
                    }
                }
            } else {
                resolvedIcon = null;
            }
        } else if (StringUtils.startsWith(source, "platform:")) {
            // Both platform: and folder-media: strip their prefix and pass the rest to
            // PlatformIcons.resolve along with the key's kind and variant.
            File resolve = PlatformIcons.resolve(this.context, StringOps.removePrefix("platform:", source), key.getKind(), key.getVariantName());
            resolvedIcon = resolve != null ? new ResolvedIcon(resolve, false, false, 14) : null;
        } else {
            if (StringUtils.startsWith(source, "folder-media:")) {
                File resolve2 = PlatformIcons.resolve(this.context, StringOps.removePrefix("folder-media:", source), key.getKind(), key.getVariantName());
                resolvedIcon = resolve2 != null ? new ResolvedIcon(resolve2, false, false, 14) : null;
            } else if (StringUtils.startsWith(source, "app:")) {
                // The variant is used twice: parsed as an optional slot number, and compared to
                // home-icon-priority for the priority flag.
                File resolveApp = AssetIcons.resolveApp(this.context, StringOps.removePrefix("app:", source), key.getKind(), StringUtils.parseIntOrNull(key.getVariantName()), EqualityUtils.areEqual(key.getVariantName(), "home-icon-priority"));
                resolvedIcon = resolveApp != null ? new ResolvedIcon(resolveApp, false, false, 14) : null;
            } else if (StringUtils.startsWith(source, "collection:")) {
                File resolveCollection = AssetIcons.resolveCollection(this.context, StringOps.removePrefix("collection:", source), key.getKind(), StringUtils.parseIntOrNull(key.getVariantName()));
                resolvedIcon = resolveCollection != null ? new ResolvedIcon(resolveCollection, false, false, 14) : null;
            } else if (StringUtils.startsWith(source, "home-image-widget:")) {
                File resolveHomeWidget2 = AssetIcons.resolveHomeWidget(this.context, StringOps.removePrefix("home-image-widget:", source));
                resolvedIcon = resolveHomeWidget2 != null ? new ResolvedIcon(resolveHomeWidget2, false, false, 14) : null;
            } else if (StringUtils.startsWith(source, "ra-game-icon:")) {
                // Only the text between the prefix and the next colon is the id, so
                // ra-game-icon:1234:x gives 1234; a found file of zero length counts as missing.
                Long parseLongOrNull2 = StringUtils.parseLongOrNull(StringOps.substringBefore(StringOps.removePrefix("ra-game-icon:", source), ':'));
                File findRaGameIcon2 = parseLongOrNull2 != null ? Analytics.findRaGameIcon(this.context, parseLongOrNull2.longValue()) : null;
                if (findRaGameIcon2 == null || findRaGameIcon2.length() <= 0) {
                    findRaGameIcon2 = null;
                }
                resolvedIcon = findRaGameIcon2 != null ? new ResolvedIcon(findRaGameIcon2, false, false, 14) : null;
            } else if (StringUtils.startsWith(source, "ra-badge:")) {
                // Piece 1 must parse as an id and piece 2 must be non-blank; the search roots are
                // tried in order for id/Badge/name.png, and the first non-empty regular file wins.
                List split2 = StringOps.split(source, new char[]{}, 0, 6);
                String gameIdText = (String) CollectionUtils.getOrNull(1, split2);
                Long parseLongOrNull3 = gameIdText != null ? StringUtils.parseLongOrNull(gameIdText) : null;
                String str4 = (String) CollectionUtils.getOrNull(2, split2);
                File file2 = null;
                if (parseLongOrNull3 != null && str4 != null && !StringOps.isBlank(str4)) {
                    String concat2 = str4.concat(".png");
                    Iterator it = Analytics.searchRoots(this.context).iterator();
                    while (file2 == null && it.hasNext()) {
                        File file = new File((File) it.next(), parseLongOrNull3.longValue() + "/Badge/" + concat2);
                        file2 = file.isFile() && file.length() > 0 ? file : null;
                    }
                }
                resolvedIcon = file2 != null ? new ResolvedIcon(file2, false, false, 14) : null;
            } else if (StringUtils.startsWith(source, "border-logo:")) {
                File borderLogoFile = BorderAssets.borderLogoFile(this.context, source);
                resolvedIcon = borderLogoFile != null ? new ResolvedIcon(borderLogoFile, false, false, 14) : null;
            } else if (StringUtils.startsWith(source, "border:")) {
                File borderFile = BorderAssets.borderFile(this.context, source);
                resolvedIcon = borderFile != null ? new ResolvedIcon(borderFile, false, false, 14) : null;
            } else {
                // Any other source is taken as a path and accepted only if it names an existing
                // regular file.
                File file3 = new File(source);
                if (!file3.isFile()) {
                    file3 = null;
                }
                resolvedIcon = file3 != null ? new ResolvedIcon(file3, false, false, 14) : null;
            }
        }
        return resolvedIcon;
    }

    /**
     * Returns the index entry for a console and ROM, or null. It searches the local index first
     * and then findEsDeEntry, and caches either outcome, null included, under console:rom.
     */
    public final IndexEntry lookupEntry(String consoleName, String romName) {
        String join = StringBuilderUtils.join(consoleName, ":", romName);
        long uptimeMillis = SystemClock.uptimeMillis();
        LinkedHashMap linkedHashMap = entryCache;
        synchronized (linkedHashMap) {
            CacheEntry cacheEntry = (CacheEntry) linkedHashMap.get(join);
            // An entry stays fresh for 30000 ms of uptime: cached at 10000 and read at 39000 gives
            // 29000, so it is reused, while a read at 41000 gives 31000 and forces a new search.
            // Expired entries stay in the map until the put below overwrites them.
            CacheEntry cacheEntry2 = cacheEntry != null ? !(uptimeMillis - cacheEntry.getTimestamp() > 30000) ? cacheEntry : null : null;
            if (cacheEntry2 != null) {
                // A fresh non-null entry is rechecked with isEntryValid, and a failed check
                // removes it and falls through to a new search; a cached null is returned without
                // any check.
                if (cacheEntry.getEntry() == null || IconFileHelpers.isEntryValid(cacheEntry.getEntry())) {
                    return cacheEntry.getEntry();
                }
                linkedHashMap.remove(join);
            }
        }
        // The disk search runs outside the lock, so two callers missing on the same key may both
        // search, and the later put wins.
        IndexEntry indexEntry2 = IconLookup.findLocalEntry(this.context, consoleName, romName);
        if (indexEntry2 == null) {
            indexEntry2 = IconLookup.findEsDeEntry(this.context, consoleName, romName);
        }
        synchronized (linkedHashMap) {
            linkedHashMap.put(join, new CacheEntry(indexEntry2, uptimeMillis));
            // With access order, the iterator's first entry is the least recently used one, so
            // this loop keeps at most 512 entries by dropping the oldest.
            while (linkedHashMap.size() > 512) {
                Iterator it = linkedHashMap.entrySet().iterator();
                if (!it.hasNext()) {
                    break;
                }
                it.next();
                it.remove();
            }
        }
        return indexEntry2;
    }
}
