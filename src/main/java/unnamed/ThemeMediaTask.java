/*
 * One coroutine body class whose stateIndex selects one of twelve jobs that all work from a
 * Context and a single string key. The jobs find an app hero image, delete app soundbites, widget
 * images, web widget content, platform and scheduled theme music, a platform pack and ROM asset
 * indexes, pass key to RomCache.clearPlatform, read a theme's appearance colours, delete a theme,
 * and list installed themes. invoke asks create for a fresh copy with the same stateIndex, context
 * and key bound to the given continuation, then runs invokeSuspend on that copy. Six of the delete
 * jobs catch their errors and return a ResultWrapper holding a count, Unit or a ResultFailure
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ThemeMediaTask extends CountedNode implements Invokable {
    /**
     * Chooses the branch in invoke, create and invokeSuspend. create keeps values 0 to 10 as they
     * are and turns any other value into 11, which also runs the default branch.
     */
    public final int stateIndex;
    public final Context context;
    /**
     * Its meaning depends on the job: a package name, widget key, platform key, scheduled entry
     * id, pack folder name, console folder, or the theme id to look up, delete or mark as current.
     */
    public final String key;

    /**
     * Context-first constructor. create uses it for jobs 0 and 5 onward.
     */
    public ThemeMediaTask(Context context, String key, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.context = context;
        this.key = key;
    }

    // Prefers a match inside the "thumbnails" folder and falls back to the directory itself.
    public static final File findBackgroundImage(File directory, String baseName) {
        File thumbnailsDir = new File(directory, "thumbnails");
        File[] listFiles = thumbnailsDir.listFiles();
        File match = null;
        // listFiles returns null when thumbnails is missing or is not a directory. That case skips
        // straight to the directory itself.
        if (listFiles != null) {
            FileSequence filter = ArrayExtensions.asSequence(listFiles);
            FileNameComparator predicate = new FileNameComparator(baseName, 25);
            FilterSequence filtered = new FilterSequence(filter, true, predicate);
            RangeComparator comparator = new RangeComparator(27);
            ArrayList list = new ArrayList<>();
            SequencesKt.toCollection(filtered, list);
            CollectionsSortKt.sortWith(list, comparator);
            Iterator iterator = list.iterator();
            match = (File) (iterator.hasNext() ? iterator.next() : null);
            // An empty or unreadable thumbnails folder falls through to the second pass instead of
            // returning null early.
            if (match != null) {
                return match;
            }
        }
        File[] listFiles2 = directory.listFiles();
        if (listFiles2 != null) {
            FileSequence filter2 = ArrayExtensions.asSequence(listFiles2);
            FileNameComparator predicate2 = new FileNameComparator(baseName, 26);
            FilterSequence filtered2 = new FilterSequence(filter2, true, predicate2);
            RangeComparator comparator2 = new RangeComparator(28);
            ArrayList list2 = new ArrayList<>();
            SequencesKt.toCollection(filtered2, list2);
            CollectionsSortKt.sortWith(list2, comparator2);
            Iterator iterator2 = list2.iterator();
            Object next = iterator2.hasNext() ? iterator2.next() : null;
            match = (File) next;
        }
        // Null when neither location can be listed or neither holds an accepted file.
        return match;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch makes a fresh task through create, then runs it with Unit as the resumed
        // value. Jobs 7 and 8 throw away the body's return value and give Unit back.
        switch (stateIndex) {
            case 0:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ThemeMediaTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The receiver obj is ignored. Only context, key and stateIndex carry over to the new
        // task, which is bound to the given continuation.
        switch (stateIndex) {
            case 0:
                return new ThemeMediaTask(context, key, continuation, 0);
            case 1:
                // The key-first constructor fills the same fields, so these copies behave like the
                // others.
                return new ThemeMediaTask(key, context, continuation, 1);
            case 2:
                return new ThemeMediaTask(key, context, continuation, 2);
            case 3:
                return new ThemeMediaTask(key, context, continuation, 3);
            case 4:
                return new ThemeMediaTask(key, context, continuation, 4);
            case 5:
                return new ThemeMediaTask(context, key, continuation, 5);
            case 6:
                return new ThemeMediaTask(context, key, continuation, 6);
            case 7:
                return new ThemeMediaTask(context, key, continuation, 7);
            case 8:
                return new ThemeMediaTask(context, key, continuation, 8);
            case 9:
                return new ThemeMediaTask(context, key, continuation, 9);
            case 10:
                return new ThemeMediaTask(context, key, continuation, 10);
            default:
                return new ThemeMediaTask(context, key, continuation, 11);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The default return value for jobs 6 to 8. Job 6 replaces it with a ResultFailure when
        // something is thrown.
        Object unit = Unit.INSTANCE;
        switch (stateIndex) {
            case 0:
                {
                    // Finds the first "hero.<extension>" file in the override directories.
                    ResultUtils.throwOnFailure(result);
                    // Directories are tried in list order, and within each directory the
                    // extensions are tried in ImageFormats.EXTENSIONS order. For example, with
                    // directories A and B and extensions png and jpg, the order is A/hero.png,
                    // A/hero.jpg, B/hero.png and so on.
                    List dirs = MediaOverrideDirs.appHeroDirs(context, key).directories;
                    if (!dirs.isEmpty() && !StringExt.isBlank("hero")) {
                        Iterator iterator = dirs.iterator();
                        File found;
                        do {
                            if (!iterator.hasNext()) {
                                return null;
                            }
                            File dir = (File) iterator.next();
                            search: {
                                // A path that is not a directory skips the extension loop, and
                                // found is reset to null for the next directory.
                                if (dir.isDirectory()) {
                                    Iterator extensions = ImageFormats.EXTENSIONS.iterator();
                                    do {
                                        if (!extensions.hasNext()) {
                                            // Reached when no extension matched. Leaving the
                                            // labelled block resets found to null, so the outer
                                            // loop moves on.
                                            break search;
                                        }
                                        String extension = (String) extensions.next();
                                        found = new File(dir, StringHelpers.prefixed("hero.", extension));
                                        if (!found.exists()) {
                                            found = null;
                                        }
                                    } while (found == null);
                                    // Jumps to the outer loop's test with found set to the match,
                                    // which ends the loop and returns that file.
                                    continue;
                                }
                            }
                            found = null;
                        } while (found == null);
                        return found;
                    }
                    return null;
                }
            case 1:
                {
                    ResultUtils.throwOnFailure(result);
                    Object outcome;
                    try {
                        // A blank package name fails before any file is touched. It returns a
                        // ResultFailure instead of throwing.
                        if (StringExt.isBlank(key)) {
                            IllegalArgumentException e = new IllegalArgumentException("Invalid package name");
                            ResultFailure failure = new ResultFailure(e);
                            return new ResultWrapper(failure);
                        }
                        Iterator iterator = MediaOverrideDirs.appSoundbiteDirs(context, key).directories.iterator();
                        int deleted = 0;
                        while (iterator.hasNext()) {
                            File dir = (File) iterator.next();
                            // deleteMatching returns how many audio files with the base name music
                            // it removed, and the counts are summed over all directories.
                            deleted += IconStorage.deleteMatching(dir, "music", IconStorage.AUDIO_TYPES);
                        }
                        // The cache is cleared after every directory has been processed, even when
                        // the count is 0.
                        AppSoundbiteCache.clear(context, key);
                        outcome = Integer.valueOf(deleted);
                    } catch (Exception e) {
                        Log.e("MediaOverride", "Failed to delete app soundbite pkg=" + key, e);
                        outcome = new ResultFailure(e);
                    }
                    return new ResultWrapper(outcome);
                }
            case 2:
                {
                    ResultUtils.throwOnFailure(result);
                    Object outcome;
                    try {
                        // The trimmed key is used for the directories and for the change event.
                        // The error log prints the untrimmed key.
                        String widgetKey = StringExt.trim(key).toString();
                        if (StringExt.isBlank(widgetKey)) {
                            IllegalArgumentException e = new IllegalArgumentException("Invalid widget key");
                            ResultFailure failure = new ResultFailure(e);
                            return new ResultWrapper(failure);
                        }
                        Iterator iterator = MediaOverrideDirs.homeImageWidgetDirs(context, widgetKey).directories.iterator();
                        int deleted = 0;
                        while (iterator.hasNext()) {
                            File dir = (File) iterator.next();
                            // Only files with the base name widget_image and an image type are
                            // removed.
                            deleted += IconStorage.deleteMatching(dir, "widget_image", IconStorage.IMAGE_TYPES);
                        }
                        // A change event is posted only when at least one file was deleted, so a
                        // delete that removes nothing sends no notification.
                        if (deleted > 0) {
                            WidgetEvents.post(new WidgetChange(widgetKey, 6));
                        }
                        outcome = Integer.valueOf(deleted);
                    } catch (Exception e) {
                        Log.e("MediaOverride", "Failed to delete home image widget image widgetKey=" + key, e);
                        outcome = new ResultFailure(e);
                    }
                    return new ResultWrapper(outcome);
                }
            case 3:
                {
                    ResultUtils.throwOnFailure(result);
                    Object outcome;
                    try {
                        String widgetKey = StringExt.trim(key).toString();
                        if (StringExt.isBlank(widgetKey)) {
                            IllegalArgumentException e = new IllegalArgumentException("Invalid widget key");
                            ResultFailure failure = new ResultFailure(e);
                            return new ResultWrapper(failure);
                        }
                        Iterator iterator = MediaOverrideDirs.homeWebWidgetDirs(context, widgetKey).directories.iterator();
                        int deleted = 0;
                        while (iterator.hasNext()) {
                            File dir = (File) iterator.next();
                            // Only plain files directly inside each directory are deleted.
                            // Subdirectories and their contents stay.
                            File[] files = dir.listFiles();
                            if (files != null) {
                                for (File child : files) {
                                    // A file counts only when delete reports success, so a locked
                                    // file leaves the count unchanged.
                                    if (child.isFile() && child.delete()) {
                                        deleted++;
                                    }
                                }
                            }
                            // Every directory gets a new timestamp, even when listing failed or
                            // nothing was removed.
                            dir.setLastModified(System.currentTimeMillis());
                        }
                        if (deleted > 0) {
                            WidgetEvents.post(new WebWidgetChange(widgetKey));
                        }
                        outcome = Integer.valueOf(deleted);
                    } catch (Exception e) {
                        Log.e("MediaOverride", "Failed to delete home web widget content widgetKey=" + key, e);
                        outcome = new ResultFailure(e);
                    }
                    return new ResultWrapper(outcome);
                }
            case 4:
                {
                    ResultUtils.throwOnFailure(result);
                    Object outcome;
                    try {
                        // The sanitized key builds the base name. For example, if sanitize gave
                        // "snes", the files matched would be "snes_music" with an audio extension.
                        String platformKey = KeyUtils.sanitize(key);
                        if (StringExt.isBlank(platformKey)) {
                            IllegalArgumentException e = new IllegalArgumentException("Invalid platform key");
                            ResultFailure failure = new ResultFailure(e);
                            return new ResultWrapper(failure);
                        }
                        String musicName = platformKey.concat("_music");
                        // App roots come before media roots. That order decides which duplicate
                        // path is kept below.
                        ArrayList roots = ListExt.plus(StorageRoots.appRoots(context), StorageRoots.mediaRoots(context));
                        // Drops roots that point at the same absolute path.
                        HashSet seenPaths = new HashSet<>();
                        ArrayList distinctRoots = new ArrayList<>();
                        for (Object root : roots) {
                            // HashSet.add returns false for a path it has already seen. The first
                            // root with a given absolute path is kept, order is preserved, and the
                            // same folder is never searched or counted twice.
                            if (seenPaths.add(((File) root).getAbsolutePath())) {
                                distinctRoots.add(root);
                            }
                        }
                        Iterator iterator = distinctRoots.iterator();
                        int deleted = 0;
                        while (iterator.hasNext()) {
                            File root = (File) iterator.next();
                            // The platforms folder is resolved inside each distinct root, and a
                            // root without it contributes nothing to the count.
                            File platformsDir = new File(root, "calnoVik/assets/platforms");
                            deleted += IconStorage.deleteMatching(platformsDir, musicName, IconStorage.AUDIO_TYPES);
                        }
                        outcome = Integer.valueOf(deleted);
                    } catch (Exception e) {
                        Log.e("MediaOverride", "Failed to delete platform soundbite key=" + key, e);
                        outcome = new ResultFailure(e);
                    }
                    return new ResultWrapper(outcome);
                }
            case 5:
                {
                    ResultUtils.throwOnFailure(result);
                    Object outcome;
                    try {
                        // Unlike the other delete jobs, this one has no blank-key check. The base
                        // name is "theme_music_schedule_" followed by the sanitized key, searched
                        // under each root's audio folder.
                        Iterator iterator = IconStorage.storageRoots(context).iterator();
                        int deleted = 0;
                        while (iterator.hasNext()) {
                            File root = (File) iterator.next();
                            File audioDir = new File(root, "calnoVik/assets/audio");
                            deleted += IconStorage.deleteMatching(audioDir, "theme_music_schedule_".concat(KeyUtils.sanitize(key)), IconStorage.AUDIO_TYPES);
                        }
                        outcome = Integer.valueOf(deleted);
                    } catch (Exception e) {
                        Log.e("MediaOverride", "Failed to delete scheduled theme music entryId=" + key, e);
                        outcome = new ResultFailure(e);
                    }
                    return new ResultWrapper(outcome);
                }
            case 6:
                ResultUtils.throwOnFailure(result);
                try {
                    // A null storage directory is reported as an IOException inside the result
                    // instead of being thrown.
                    File storageDir = PlatformPacks.storageDir(context);
                    if (storageDir == null) {
                        IOException e = new IOException("No storage directory available");
                        ResultFailure failure = new ResultFailure(e);
                        return new ResultWrapper(failure);
                    }
                    File packDir = new File(storageDir, key);
                    // A missing pack folder is not an error. Only a recursive delete that reports
                    // failure stops the job before the id list is rewritten.
                    if (packDir.exists() && !FileExt.deleteRecursively(packDir)) {
                        IOException e = new IOException("Failed to delete platform pack");
                        ResultFailure failure = new ResultFailure(e);
                        return new ResultWrapper(failure);
                    }
                    // Rewrites the id list without every entry equal to key. Duplicates are all
                    // removed, and an id that is not present leaves the list as it was.
                    Iterable packIds = PlatformPacks.readPackIds(storageDir);
                    ArrayList remaining = new ArrayList<>();
                    for (Object packId : packIds) {
                        if (!Intrinsics.areEqual((String) packId, key)) {
                            remaining.add(packId);
                        }
                    }
                    PlatformPacks.writePackIds(storageDir, remaining);
                } catch (Throwable e) {
                    unit = new ResultFailure(e);
                }
                // On success the wrapper holds Unit rather than a count.
                return new ResultWrapper(unit);
            case 7:
                {
                    ResultUtils.throwOnFailure(result);
                    // Primary and media roots are merged through a set, which drops File objects
                    // that are equal, so each root path is visited once.
                    for (File root : (List<File>) ListExt.toList(ListExt.toSet(ListExt.plus(StorageRoots.primaryRoots(context), StorageRoots.mediaRoots(context))))) {
                        // Resolves
                        // root/calnoVik/assets/media/roms/consoles/<key>/rom_asset_index.fb for
                        // each root.
                        File indexFile = new File(new File(new File(root, "calnoVik/assets/media/roms/consoles"), key),
                                "rom_asset_index.fb");
                        // A missing index is skipped silently, and a failed delete is only logged.
                        // The job returns Unit and does not report either case.
                        if (indexFile.exists() && !indexFile.delete()) {
                            Log.w("RomAssetIndex", "Unable to delete " + indexFile.getAbsolutePath());
                        }
                    }
                    return unit;
                }
            case 8:
                {
                    ResultUtils.throwOnFailure(result);
                    RomCache.clearPlatform(context, key);
                    return unit;
                }
            case 9:
                {
                    // Reads the appearance colours of a version 1 theme.json.
                    ResultUtils.throwOnFailure(result);
                    // Returns null unless the theme folder exists, theme.json can be read, its
                    // version is 1 and appearanceColors is an object.
                    File themeDir = ThemeStorage.findThemeDir(context, key);
                    if (themeDir != null) {
                        File themeFile = new File(themeDir, "theme.json");
                        JSONObject json = ThemeJson.read(themeFile);
                        if (json != null) {
                            Integer version = ThemeJson.version(json);
                            if (version != null && version.intValue() == 1) {
                                // opt gives null for a missing key, and any value that is not an
                                // object is treated the same way.
                                Object colorsValue = json.opt("appearanceColors");
                                JSONObject colors;
                                if (colorsValue instanceof JSONObject) {
                                    colors = (JSONObject) colorsValue;
                                } else {
                                    colors = null;
                                }
                                if (colors != null) {
                                    Integer glassTint = ThemeJson.readColor(colors, "glassTintColorArgb");
                                    Integer focusPrimary = ThemeJson.readColor(colors, "focusIndicatorPrimaryColorArgb");
                                    Integer focusSecondary = ThemeJson.readColor(colors, "focusIndicatorSecondaryColorArgb");
                                    FocusColors focusColors;
                                    // Focus colours are used only as a pair. If only one of the
                                    // two is present, both are dropped.
                                    if (focusPrimary != null && focusSecondary != null) {
                                        focusColors = new FocusColors(focusPrimary, focusSecondary);
                                    } else {
                                        focusColors = null;
                                    }
                                    ThemeAppearance appearance = new ThemeAppearance(glassTint, focusColors);
                                    // An appearance with neither a glass tint nor focus colours is
                                    // not returned, and the job gives null instead.
                                    if (glassTint != null || focusColors != null) {
                                        return appearance;
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }
            case 10:
                {
                    // Deletes the theme from every root; false when nothing could be checked or a delete failed.
                    ResultUtils.throwOnFailure(result);
                    List roots = StorageRoots.mediaRoots(context);
                    Boolean deletedAll;
                    // With no roots nothing could be checked, so the result is false rather than
                    // an empty success.
                    if (roots.isEmpty()) {
                        deletedAll = Boolean.FALSE;
                    } else {
                        Iterator iterator = roots.iterator();
                        boolean allDeleted = true;
                        while (iterator.hasNext()) {
                            File root = (File) iterator.next();
                            // The theme folder is resolved as root/calnoVik/assets/Themes/<key>
                            // for each root.
                            File themeDir = new File(root, StringHelpers.prefixed("calnoVik/assets/Themes/", key));
                            // A root without the theme folder does not count as a failure. With
                            // roots A and B and the theme only in A, a successful delete in A
                            // gives true.
                            if (themeDir.exists()) {
                                try {
                                    // A successful delete skips the failure mark and moves to the
                                    // next root.
                                    if (FileExt.deleteRecursively(themeDir)) {
                                        continue;
                                    }
                                } catch (Exception e) {
                                    Log.e("ThemeImageRepository",
                                            StringFormat.concat("Failed to delete theme ", key, " at ", themeDir.getAbsolutePath()), e);
                                }
                                // Reached both when deleteRecursively returns false and after a
                                // caught exception. Later roots are still tried, but the result
                                // stays false.
                                allDeleted = false;
                            }
                        }
                        deletedAll = allDeleted;
                    }
                    return deletedAll;
                }
            default:
                {
                    // Builds one list item per installed theme with its backgrounds and media summary.
                    ResultUtils.throwOnFailure(result);
                    Iterable themeIds = ThemeRegistry.themeIds(context);
                    // The list capacity comes from the id count when it is known, and 10
                    // otherwise.
                    ArrayList items = new ArrayList<>(IterableExt.sizeOrDefault(themeIds, 10));
                    for (String themeId : (Iterable<String>) themeIds) {
                        File themeDir = ThemeStorage.findThemeDir(context, themeId);
                        File lightBackground;
                        if (themeDir != null) {
                            // The light image is home_background, falling back to
                            // detail_background. Each lookup follows findBackgroundImage's
                            // thumbnails-first rule.
                            lightBackground = findBackgroundImage(themeDir, "home_background");
                            if (lightBackground == null) {
                                lightBackground = findBackgroundImage(themeDir, "detail_background");
                            }
                        } else {
                            lightBackground = null;
                        }
                        File darkBackground;
                        if (themeDir != null) {
                            // The dark image follows the same order, using the _dark variants.
                            darkBackground = findBackgroundImage(themeDir, "home_background_dark");
                            if (darkBackground == null) {
                                darkBackground = findBackgroundImage(themeDir, "detail_background_dark");
                            }
                        } else {
                            darkBackground = null;
                        }
                        // The preview prefers the light image and falls back to the dark one. It
                        // is null only when both are missing.
                        File preview = lightBackground == null ? darkBackground : lightBackground;
                        VideoStats stats;
                        if (themeDir != null) {
                            File[] files = themeDir.listFiles();
                            List mediaFiles;
                            if (files != null) {
                                FileSequence sequence = ArrayExtensions.asSequence(files);
                                MediaFileFilter filter = MediaFileFilter.INSTANCE;
                                // Keeps only the folder entries that MediaFileFilter accepts. An
                                // unlistable folder becomes an empty list.
                                mediaFiles = SequencesKt.toList(new FilterSequence(sequence, true, filter));
                            } else {
                                mediaFiles = null;
                            }
                            if (mediaFiles == null) {
                                mediaFiles = EmptyListValue.INSTANCE;
                            }
                            ArrayList probed = new ArrayList<>(IterableExt.sizeOrDefault(mediaFiles, 10));
                            for (File mediaFile : (List<File>) mediaFiles) {
                                // The file count is clamped to the range 1 to 2 and passed to
                                // every probe. One file gives 1, and three or more give 2.
                                int size = mediaFiles.size();
                                if (size > 2) {
                                    size = 2;
                                }
                                if (size < 1) {
                                    size = 1;
                                }
                                ProbeResult probe = VideoProbe.probe(context, mediaFile, size);
                                probed.add(new ValuePair(mediaFile, probe));
                            }
                            ArrayList probes = new ArrayList<>();
                            // Files whose probe returned null are dropped before the validity
                            // check.
                            for (ValuePair pair : (ArrayList<ValuePair>) probed) {
                                ProbeResult probe = (ProbeResult) pair.second;
                                if (probe != null) {
                                    probes.add(probe);
                                }
                            }
                            ArrayList validProbes = new ArrayList<>();
                            for (Object probe : probes) {
                                if (((ProbeResult) probe).isValid()) {
                                    validProbes.add(probe);
                                }
                            }
                            int fileCount = mediaFiles.size();
                            int flaggedCount;
                            if (mediaFiles.isEmpty()) {
                                flaggedCount = 0;
                            } else {
                                Iterator iterator = mediaFiles.iterator();
                                flaggedCount = 0;
                                while (iterator.hasNext()) {
                                    File mediaFile = (File) iterator.next();
                                    VideoInfo info = VideoInfoReader.read(mediaFile);
                                    // Counts files whose VideoInfo has flagged set to TRUE.
                                    // Missing info or a null flag counts as not flagged, and the
                                    // negative test catches the int count wrapping around.
                                    if ((info != null ? Intrinsics.areEqual(info.flagged, Boolean.TRUE) : false) && ++flaggedCount < 0) {
                                        CollectionHelpers.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // Playable means the probe is non-null and valid. fileCount includes
                            // every filtered file, whether or not it could be probed.
                            int playableCount = validProbes.size();
                            // Only the first valid probe feeds the text summary.
                            ProbeResult firstProbe = (ProbeResult) ListExt.firstOrNull(validProbes);
                            String summary;
                            if (firstProbe != null && firstProbe.isValid()) {
                                VideoInfo info = firstProbe.info;
                                Integer height;
                                String resolution;
                                // A resolution needs both width and height. For example, 1920 and
                                // 1080 give "1920x1080".
                                if ((info != null ? info.width : null) != null && (height = info.height) != null) {
                                    resolution = info.width + "x" + height;
                                } else {
                                    resolution = null;
                                }
                                String frameRate;
                                if (info != null) {
                                    Number fps = info.frameRate;
                                    if (fps != null) {
                                        // Rates that are not above zero are dropped. The negated
                                        // comparison also drops NaN, which a plain <= 0 test would
                                        // keep.
                                        if (!(fps.floatValue() > 0.0F)) {
                                            fps = null;
                                        }
                                        if (fps != null) {
                                            frameRate = StringHelpers.withSuffix(Numbers.format(fps.floatValue()), "fps");
                                        } else {
                                            frameRate = null;
                                        }
                                    } else {
                                        frameRate = null;
                                    }
                                } else {
                                    frameRate = null;
                                }
                                String bitRate;
                                if (info != null) {
                                    Number bitsPerSecond = info.bitRate;
                                    if (bitsPerSecond != null) {
                                        if (bitsPerSecond.longValue() <= 0L) {
                                            bitsPerSecond = null;
                                        }
                                        if (bitsPerSecond != null) {
                                            // Bits per second are divided by one million, so
                                            // 2500000 reaches Numbers.format as 2.5 before the
                                            // Mbps suffix is added.
                                            bitRate = StringHelpers.withSuffix(Numbers.format(bitsPerSecond.longValue() / 1E06F), "Mbps");
                                        } else {
                                            bitRate = null;
                                        }
                                    } else {
                                        bitRate = null;
                                    }
                                } else {
                                    bitRate = null;
                                }
                                // Only the parts that are present are joined with spaces. A video
                                // with no frame rate or bit rate shows just its resolution.
                                String details = ListExt.joinToString(ArrayExtensions.listOfNonNull(new String[]{resolution, frameRate, bitRate}), " ", null, null, 0, null, 62);
                                String firstLabel = (String) ListExt.firstOrNull(firstProbe.labels);
                                if (StringExt.isBlank(details)) {
                                    details = null;
                                }
                                // Details and the first probe label are joined with a bullet. A
                                // blank result becomes null, so the item shows no summary at all.
                                summary = ListExt.joinToString(ListExt.filterNotNull(CollectionHelpers.listOf(new String[]{details, firstLabel})), " \u2022 ", null, null, 0, null, 62);
                                if (StringExt.isBlank(summary)) {
                                    summary = null;
                                }
                            } else {
                                summary = null;
                            }
                            stats = new VideoStats(summary, fileCount, flaggedCount, playableCount);
                        } else {
                            // A theme without a folder gets empty stats: no summary and zero
                            // counts.
                            stats = new VideoStats(null, 0, 0, 0);
                        }
                        // The display name replaces underscores with spaces, so "dark_blue" shows
                        // as "dark blue". The item is marked current when its id equals key.
                        items.add(new ThemeItem(themeId, TextReplace.replace(themeId, "_", " ", false), themeId.equals(key), preview, lightBackground, darkBackground, stats.summary, stats.fileCount,
                                stats.flaggedCount, stats.playableCount, false, null, null, 14336));
                    }
                    return items;
                }
        }
    }

    /**
     * Key-first constructor that fills the same fields as the other one. create uses it for jobs 1
     * to 4.
     */
    public ThemeMediaTask(String key, Context context, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.key = key;
        this.context = context;
    }
}
