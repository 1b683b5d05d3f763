/*
 * Finds icon, logo and background image files for an app across a list of icon directories and
 * combines them into one IconSet. Lookups go through the IconCache instances built in the static
 * block. Per-name results are merged in name order: earlier names win for single files, and
 * candidate lists are concatenated without duplicate paths. rememberPlatformIcons ties this to
 * composition. It remembers the context and directories, recomputes on input or setting changes,
 * strips assets suppressed in shared preferences, and for grids supplies a sorted, size-limited
 * background list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlatformIconLoader {
    public static final List IMAGE_EXTENSIONS = ArrayUtils.listOf(new String[]{"png", "jpg", "jpeg", "webp", "gif", "json"});
    public static final AtomicBoolean backgroundLoaded = new AtomicBoolean(false);
    public static final IconSet EMPTY_ICON_SET;
    public static final PlatformIconAssets EMPTY_ICON_PATHS;
    public static final IconCache ICON_LOADER_SMALL;
    public static final IconCache ICON_LOADER_LARGE;
    public static final IconCache ICON_LOADER_THEMED;

    static {
        EmptyItems none;
        // The empty set has null files and empty candidate lists; mergeIconSets returns it for an
        // empty name list, so callers receive this set instead of null.
        EMPTY_ICON_SET = new IconSet(null, none = EmptyItems.INSTANCE, null, null, null, none);
        EMPTY_ICON_PATHS = new PlatformIconAssets(null, none);
        // The small cache serves the per-name IconSet lookups in findIconFile and mergeIconSets,
        // queried with context, name, theme string and directories.
        ICON_LOADER_SMALL = new IconCache(128, PlainKeys.INSTANCE, new SizeLimiter(5), true, new ArtworkLookupFunction(7));
        new IconCache(192, SizedKeys.INSTANCE, new SizeLimiter(6), true, new ArtworkLookupFunction(8));
        // LARGE and THEMED return lists of background files. rememberPlatformIcons uses THEMED
        // only when the limit is exactly one, and LARGE otherwise.
        ICON_LOADER_LARGE = new IconCache(64, LargeKeys.INSTANCE, new SizeLimiter(7), true, new ArtworkLookupFunction(9));
        ICON_LOADER_THEMED = new IconCache(64, ThemedKeys.INSTANCE, new SizeLimiter(7), true, new ArtworkLookupFunction(10));
    }

    /**
     * Tries the names in order and returns the first non-null icon the small cache reports for the
     * chosen theme. An empty name list, or no name that has an icon, yields null.
     */
    public static final File findIconFile(Context context, List iconNames, ArrayList iconsDirs, boolean isDarkTheme) {
        for (String iconName : (List<String>) iconNames) {
            String theme = isDarkTheme ? "dark" : "light";
            File icon = ((IconSet) ICON_LOADER_SMALL.get(context, iconName, theme, iconsDirs)).icon;
            if (icon != null) {
                return icon;
            }
        }
        return null;
    }

    /**
     * True when the file name contains "_custombackground."; the trailing dot ties the match to
     * the segment before an extension, as in "mario_custombackground.png".
     */
    public static final boolean isCustomBackground(File file) {
        String name = file.getName();
        return StringUtils2.contains(name, "_custombackground.", true);
    }

    /**
     * Folds the per-name IconSets from the small cache into one, in list order; an empty list
     * yields EMPTY_ICON_SET rather than null.
     */
    public static final IconSet mergeIconSets(Context context, List iconNames, List iconsDirs, boolean isDarkTheme) {
        if (!iconNames.isEmpty()) {
            Iterator iterator = iconNames.iterator();
            IconSet merged = null;
            while (iterator.hasNext()) {
                String iconName = (String) iterator.next();
                String theme = isDarkTheme ? "dark" : "light";
                IconSet icons = (IconSet) PlatformIconLoader.ICON_LOADER_SMALL.get(context, iconName, theme, iconsDirs);
                if (merged != null) {
                    // Earlier names win; candidate lists are concatenated without duplicate paths.
                    File icon = merged.icon;
                    if (icon == null) {
                        icon = icons.icon;
                    }
                    // Example: candidates [a.png, x.png] merged with [x.png, b.png] become [a.png,
                    // x.png, b.png]. Duplicates are detected by absolute path, so a file reached
                    // through two names is kept once, at its first position.
                    ArrayList iconCandidates = CollectionUtils.plus(merged.iconCandidates, icons.iconCandidates);
                    HashSet seenIcons = new HashSet<>();
                    ArrayList uniqueIcons = new ArrayList<>();
                    for (Object candidate : iconCandidates) {
                        if (seenIcons.add(((File) candidate).getAbsolutePath())) {
                            uniqueIcons.add(candidate);
                        }
                    }
                    File customBackground = merged.customBackground;
                    if (customBackground == null) {
                        customBackground = icons.customBackground;
                    }
                    File background = merged.background;
                    if (background == null) {
                        background = icons.background;
                    }
                    File logo = merged.logo;
                    if (logo == null) {
                        logo = icons.logo;
                    }
                    ArrayList backgroundCandidates = CollectionUtils.plus(merged.backgroundCandidates, icons.backgroundCandidates);
                    HashSet seenBackgrounds = new HashSet<>();
                    ArrayList uniqueBackgrounds = new ArrayList<>();
                    for (Object candidate : backgroundCandidates) {
                        if (seenBackgrounds.add(((File) candidate).getAbsolutePath())) {
                            uniqueBackgrounds.add(candidate);
                        }
                    }
                    // Each step builds a new IconSet rather than altering the sets returned by the
                    // cache.
                    merged = new IconSet(icon, uniqueIcons, customBackground, background, logo, uniqueBackgrounds);
                    continue;
                }
                // The first name's set is taken as is, so a single-name list returns the cache's
                // own object.
                merged = icons;
            }
            if (merged != null) {
                return merged;
            }
        }
        return PlatformIconLoader.EMPTY_ICON_SET;
    }

    /**
     * Walks each directory, then each name, then each extension, and appends every match to icons.
     * icon.value receives the first match only while it is still null, so a value the caller set
     * beforehand is kept. A direct file named by prefixFor(name, ext) is preferred; otherwise
     * prefixFor("icon", ext) is looked up inside a subdirectory that matches the name.
     */
    public static final void collectIconFiles(List iconsDirs, List iconNames, List iconExtensions, ArrayList icons,
            ObjectHolder icon, Lambda2 prefixFor) {
        for (File dir : (List<File>) iconsDirs) {
            // Each directory is indexed once and reused for all of its name and extension checks.
            Map iconIndex = IconDirectoryIndex.indexDirectory(dir);
            for (String iconName : (List<String>) iconNames) {
                for (String iconExt : (List<String>) iconExtensions) {
                    File file = resolveIconFile(dir, iconIndex, (String) prefixFor.invoke(iconName, iconExt));
                    if (file == null) {
                        // Example: if prefixFor joins name and extension with a dot, a missing
                        // "zelda.png" falls back to "icon.png" inside the directory indexed under
                        // "zelda", provided that entry is a directory.
                        file = resolveNestedIconFile(dir, iconIndex, iconName, (String) prefixFor.invoke("icon", iconExt));
                        if (file == null) {
                            continue;
                        }
                    }
                    icons.add(file);
                    if (icon.value == null) {
                        icon.value = file;
                    }
                }
            }
        }
    }

    /**
     * Uses the same directory, name and extension walk as collectIconFiles, with the same
     * direct-then-nested lookup and first-match rule for icon.value. Results are appended to the
     * caller's list, which is not cleared first.
     */
    public static final void collectBackgroundFiles(List iconsDirs, List iconNames, List iconExtensions, ArrayList icons,
            ObjectHolder icon, Lambda2 prefixFor) {
        for (File dir : (List<File>) iconsDirs) {
            Map iconIndex = IconDirectoryIndex.indexDirectory(dir);
            for (String iconName : (List<String>) iconNames) {
                for (String iconExt : (List<String>) iconExtensions) {
                    File file = resolveIconFile(dir, iconIndex, (String) prefixFor.invoke(iconName, iconExt));
                    if (file == null) {
                        file = resolveNestedIconFile(dir, iconIndex, iconName, (String) prefixFor.invoke("icon", iconExt));
                        if (file == null) {
                            continue;
                        }
                    }
                    icons.add(file);
                    if (icon.value == null) {
                        icon.value = file;
                    }
                }
            }
        }
    }

    /**
     * Runs PreloadIconsAction on IoDispatcher through withContext. It returns COROUTINE_SUSPENDED
     * while that work is pending and the unit value otherwise, so it behaves as a suspend function
     * with the continuation as its last argument.
     */
    public static final Object preloadIcons(Context context, String packageName, String platformSlug, List gameTitles,
            boolean isDarkTheme, Integer firstLimit, Integer secondLimit, String source, TaskContinuation continuation) {
        // Only the application context is handed to the background work, so the caller's own
        // context is not captured by it.
        Context applicationContext = context.getApplicationContext();
        TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        Object result = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, new PreloadIconsAction(applicationContext,
                packageName, platformSlug, gameTitles, isDarkTheme, firstLimit, secondLimit, source, null), continuation);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Composable lookup that returns a remembered IconSet, recomputed only when an input, the icon
     * cache version or a setting changes. Bits 8, 0x10 and 0x20 of $default request the defaults
     * for isDarkTheme, isGrid and maxIcons.
     */
    public static final IconSet rememberPlatformIcons(String packageName, String platformSlug, List gameTitles,
            boolean isDarkTheme, boolean isGrid, Integer maxIcons, ComposerScope $composer, int $changed, int $default) {
        if (($default & 8) != 0) {
            // When the theme is overridden, the default dark flag comes from localDarkTheme;
            // otherwise it is false. Each branch opens and closes its own replace group, so the
            // composer's group structure stays balanced either way.
            if ((Boolean) $composer.consume(ThemeLocals.localThemeOverridden)) {
                $composer.startReplaceGroup(-294169879);
                isDarkTheme = (Boolean) $composer.consume(ThemeLocals.localDarkTheme);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-529330420);
                $composer.endGroup(false);
                isDarkTheme = false;
            }
        }
        if (($default & 0x10) != 0) {
            isGrid = false;
        }
        Integer maxCount;
        if (($default & 0x20) != 0) {
            maxCount = null;
        } else {
            maxCount = maxIcons;
        }
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean contextChanged = $composer.changed(context);
        Object rememberedContext = $composer.rememberedValue();
        EmptyMarker empty = ComposerConstants.EMPTY;
        // The application context is recomputed only when the local context changes or nothing has
        // been remembered yet.
        if (contextChanged || rememberedContext == empty) {
            rememberedContext = context.getApplicationContext();
            $composer.updateRememberedValue(rememberedContext);
        }
        Context appContext = (Context) rememberedContext;
        // Collecting these two states subscribes this composable, so a version bump or a settings
        // change triggers recomposition and, through the checks below, a fresh lookup.
        ObservedState iconVersion = StateCollectors.collectAsState(IconCacheEvents.version, $composer, 0);
        ObservedState backgroundsEnabled = StateCollectors.collectAsState(LauncherSettings.backgroundsEnabled, $composer, 0);
        boolean backgroundsSupported = (Boolean) $composer.consume(BackgroundLocals.localBackgroundsSupported);
        boolean appContextChanged = $composer.changed(appContext);
        Object rememberedDirs = $composer.rememberedValue();
        if (appContextChanged || rememberedDirs == empty) {
            // Directory resolution runs once per application context rather than on every
            // recomposition.
            rememberedDirs = PlatformIconDirs.resolveDirs(appContext, "PlatformIconLoader");
            $composer.updateRememberedValue(rememberedDirs);
        }
        List iconDirs = (List) rememberedDirs;
        boolean dirsChanged = $composer.changedInstance(iconDirs);
        Object rememberedEffect = $composer.rememberedValue();
        if (dirsChanged || rememberedEffect == empty) {
            rememberedEffect = new IconDirsEffect(iconDirs, null, 12);
            $composer.updateRememberedValue(rememberedEffect);
        }
        // The effect is keyed by iconDirs, so it restarts only when the remembered directory list
        // changes.
        EffectLaunchers.launchedEffect($composer, (Lambda2) rememberedEffect, iconDirs);
        boolean backgroundsOn = (Boolean) backgroundsEnabled.getValue();
        long version = ((Number) iconVersion.getValue()).longValue();
        // For packageName, platformSlug, isDarkTheme, isGrid and maxCount, the caller's $changed
        // bits can settle the answer without asking the composer. gameTitles, the two background
        // flags, the contexts, the directories and the version are always compared. Groups are
        // joined with | rather than ||, so every comparison that is reached runs on each pass.
        boolean inputsChanged = (($changed & 0xe ^ 6) > 4 && $composer.changed(packageName) || ($changed & 6) == 4)
                | (($changed & 0x70 ^ 0x30) > 32 && $composer.changed(platformSlug) || ($changed & 0x30) == 32)
                | $composer.changed(gameTitles)
                | (($changed & 0x1c00 ^ 0xc00) > 2048 && $composer.changedBoolean(isDarkTheme) || ($changed & 0xc00) == 2048)
                | $composer.changedBoolean(backgroundsOn) | $composer.changedBoolean(backgroundsSupported)
                | ((0xe000 & $changed ^ 0x6000) > 16384 && $composer.changedBoolean(isGrid) || ($changed & 0x6000) == 16384);
        boolean anyChanged = ((0x70000 & $changed ^ 0x30000) > 131072 && $composer.changed(maxCount)
                || ($changed & 0x30000) == 131072) | inputsChanged
                | $composer.changed(appContext) | $composer.changed(iconDirs) | $composer.changedLong(version);
        Object icons$delegate = $composer.rememberedValue();
        // This block runs only on first composition or after a tracked change, and its result is
        // stored with updateRememberedValue at the end.
        if (anyChanged || icons$delegate == empty) {
            // Names come back in title, package, slug order, which is also the priority order
            // mergeIconSets applies.
            List appNames = normalizeIconNames(packageName, platformSlug, gameTitles);
            IconSet it = mergeIconSets(appContext, appNames, iconDirs, isDarkTheme);
            boolean noNames = appNames.isEmpty();
            Set disabledAssets = EmptyItemSet.INSTANCE;
            if (!noNames) {
                ArrayList loweredNames = new ArrayList<>(CollectionSizes.sizeOrDefault(appNames, 10));
                Iterator nameIterator = appNames.iterator();
                while (nameIterator.hasNext()) {
                    // Suppression keys use trimmed names lowercased with Locale.ROOT; blanks are
                    // dropped and duplicates removed, so " Zelda" and "zelda" share one key.
                    String lowered = StringUtils2.trim((String) nameIterator.next()).toString().toLowerCase(Locale.ROOT);
                    loweredNames.add(lowered);
                }
                ArrayList nonBlankNames = new ArrayList<>();
                for (Object name : loweredNames) {
                    if (!StringUtils2.isBlank((String) name)) {
                        nonBlankNames.add(name);
                    }
                }
                List keys = CollectionUtils.toList(CollectionUtils.toSet(nonBlankNames));
                if (!keys.isEmpty()) {
                    SharedPreferences preferences = appContext.getApplicationContext()
                            .getSharedPreferences("platform_asset_suppression", 0);
                    LinkedHashSet suppressed = new LinkedHashSet<>();
                    Iterator assetIterator = PlatformAsset.ENTRIES.iterator();
                    // An asset is suppressed when any name has the "<name>|<asset>" flag set.
                    outer: while (assetIterator.hasNext()) {
                        Object element = assetIterator.next();
                        PlatformAsset asset = (PlatformAsset) element;
                        if (!keys.isEmpty()) {
                            Iterator keyIterator = keys.iterator();
                            String key;
                            String assetName;
                            // Example: with keys [zelda, com.example.app] and asset Background,
                            // the flags "zelda|background" and then "com.example.app|background"
                            // are read. The first true flag adds the asset, and the loop moves on
                            // to the next asset.
                            do {
                                if (!keyIterator.hasNext()) {
                                    continue outer;
                                }
                                key = (String) keyIterator.next();
                                assetName = asset.name().toLowerCase(Locale.ROOT);
                            } while (!preferences.getBoolean(key + "|" + assetName, false));
                            suppressed.add(element);
                        }
                    }
                    disabledAssets = suppressed;
                }
            }
            boolean noneDisabled = disabledAssets.isEmpty();
            PlatformAsset title = PlatformAsset.Title;
            PlatformAsset iconAsset = PlatformAsset.Icon;
            // A suppressed Icon or Title is lifted when a file for it now exists. Its flags are
            // cleared through AssetSuppression.setSuppressed with false, and the asset is removed
            // from disabledAssets before the set is stripped.
            if (!noneDisabled) {
                AssetSetBuilder available = new AssetSetBuilder();
                if (disabledAssets.contains(iconAsset) && it.icon != null) {
                    available.add(iconAsset);
                }
                if (disabledAssets.contains(title) && it.logo != null) {
                    available.add(title);
                }
                AssetSetBuilder lifted = SetBuilders.build(available);
                if (!lifted.backing.isEmpty()) {
                    AssetSuppression.setSuppressed(appContext, appNames, lifted, false);
                    disabledAssets = SetOperations.minus(disabledAssets, lifted);
                }
            }
            boolean stillNoneDisabled = disabledAssets.isEmpty();
            PlatformAsset background = PlatformAsset.Background;
            EmptyItems none = EmptyItems.INSTANCE;
            // Each asset that is still disabled has its file set to null and its candidates
            // emptied. Background covers the custom background, the background file and the
            // background candidates together.
            if (!stillNoneDisabled) {
                File iconFile = disabledAssets.contains(iconAsset) ? null : it.icon;
                List iconCandidates;
                if (disabledAssets.contains(iconAsset)) {
                    iconCandidates = none;
                } else {
                    iconCandidates = it.iconCandidates;
                }
                File customBackground = disabledAssets.contains(background) ? null : it.customBackground;
                File backgroundFile = disabledAssets.contains(background) ? null : it.background;
                File logo = disabledAssets.contains(title) ? null : it.logo;
                List backgroundCandidates;
                if (disabledAssets.contains(background)) {
                    backgroundCandidates = none;
                } else {
                    backgroundCandidates = it.backgroundCandidates;
                }
                it = new IconSet(iconFile, iconCandidates, customBackground, backgroundFile, logo, backgroundCandidates);
            }
            // Grid layouts with backgrounds both enabled and supported swap in a background list
            // gathered from the background caches; other layouts keep the merged candidates.
            if (isGrid && (Boolean) backgroundsEnabled.getValue() && backgroundsSupported) {
                ArrayList collected = new ArrayList<>();
                for (String appName : (List<String>) appNames) {
                    Integer limit;
                    if (maxCount != null && maxCount.intValue() > 0) {
                        limit = maxCount;
                    } else {
                        limit = null;
                    }
                    List files;
                    // A limit of exactly 1 uses the themed cache without truncation. Any other
                    // case uses the large cache and cuts each name's list to a positive limit; a
                    // zero or negative maxCount counts as no limit.
                    if (limit == null || limit.intValue() != 1) {
                        files = (List) IconCache.getWithDefaults(PlatformIconLoader.ICON_LOADER_LARGE, appContext, appName, iconDirs, 4);
                        if (maxCount != null) {
                            Integer positiveLimit;
                            if (maxCount.intValue() > 0) {
                                positiveLimit = maxCount;
                            } else {
                                positiveLimit = null;
                            }
                            if (positiveLimit != null) {
                                int count = positiveLimit;
                                if (files.size() > count) {
                                    files = CollectionUtils.take(files, count);
                                }
                            }
                        }
                    } else {
                        files = (List) IconCache.getWithDefaults(ICON_LOADER_THEMED, appContext, appName, iconDirs, 4);
                    }
                    MutableCollections.addAll(collected, files);
                }
                HashSet seen = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                // Duplicates across names are removed by absolute path, keeping the first, and the
                // result is then sorted by two keys and cut to the limit again. Example: maxCount
                // 3 with two names of five files each gives 3 + 3, at most six after the dedupe,
                // then the first three after sorting.
                for (Object file : collected) {
                    if (seen.add(((File) file).getAbsolutePath())) {
                        unique.add(file);
                    }
                }
                List sorted = CollectionUtils.sortedWith(unique, ComparatorUtils.compareBy(new SortSelector(23), new SortSelector(24)));
                if (maxCount != null) {
                    if (maxCount.intValue() <= 0) {
                        maxCount = null;
                    }
                    if (maxCount != null) {
                        int count = maxCount;
                        if (sorted.size() > count) {
                            sorted = CollectionUtils.take(sorted, count);
                        }
                    }
                }
                // A disabled Background still applies here, leaving the candidate list empty even
                // in grid mode.
                List backgroundCandidates = disabledAssets.contains(background) ? none : sorted;
                File iconFile = it.icon;
                List iconCandidates = it.iconCandidates;
                File customBackground = it.customBackground;
                File backgroundFile = it.background;
                File logo = it.logo;
                icons$delegate = new IconSet(iconFile, iconCandidates, customBackground, backgroundFile, logo, backgroundCandidates);
            } else {
                icons$delegate = it;
            }
            $composer.updateRememberedValue(icons$delegate);
        }
        return (IconSet) icons$delegate;
    }

    /**
     * Lowercases the requested name with Locale.US and maps it through the index to the stored
     * file name, so "Zelda.PNG" finds the entry under "zelda.png" and returns a File using the
     * name as stored. Returns null when the key is absent; existence on disk is not checked here.
     */
    public static final File resolveIconFile(File dir, Map dirIndex, String iconName) {
        Locale locale = Locale.US;
        String key = iconName.toLowerCase(locale);
        String fileName = (String) dirIndex.get(key);
        if (fileName == null) {
            return null;
        }
        return new File(dir, fileName);
    }

    /**
     * Looks up the first name in the index and, if it leads to a directory, indexes that directory
     * and resolves the second name inside it. Returns null when the entry is missing or is not a
     * directory.
     */
    public static final File resolveNestedIconFile(File packageDir, Map dirIndex, String platformSlug, String iconName) {
        Locale locale = Locale.US;
        String key = platformSlug.toLowerCase(locale);
        String dirName = (String) dirIndex.get(key);
        if (dirName != null) {
            File nestedDir = new File(packageDir, dirName);
            if (nestedDir.isDirectory()) {
                return resolveIconFile(nestedDir, IconDirectoryIndex.indexDirectory(nestedDir), iconName);
            }
        }
        return null;
    }

    /**
     * Builds the ordered name list: trimmed non-blank game titles first, then the trimmed package
     * name, then the trimmed slug when it is non-null and non-blank. The LinkedHashSet drops exact
     * repeats and keeps each name at its first position. Example: titles [" Zelda ", "", "Zelda"],
     * package "com.a" and slug " " give [Zelda, com.a].
     */
    public static final List normalizeIconNames(String packageName, String platformSlug, List gameTitles) {
        Collection setBuilder = new LinkedHashSet<>();
        Iterator iterator = gameTitles.iterator();
        while (iterator.hasNext()) {
            String title = StringUtils2.trim((String) iterator.next()).toString();
            if (!StringUtils2.isBlank(title)) {
                setBuilder.add(title);
            }
        }
        String trimmedPackage = StringUtils2.trim(packageName).toString();
        if (!StringUtils2.isBlank(trimmedPackage)) {
            setBuilder.add(trimmedPackage);
        }
        if (platformSlug != null) {
            String trimmedSlug = StringUtils2.trim(platformSlug).toString();
            if (trimmedSlug != null) {
                if (StringUtils2.isBlank(trimmedSlug)) {
                    trimmedSlug = null;
                }
                if (trimmedSlug != null) {
                    setBuilder.add(trimmedSlug);
                }
            }
        }
        return CollectionUtils.toList(setBuilder);
    }
}
