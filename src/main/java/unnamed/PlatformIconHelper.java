/*
 * Resolves platform artwork files on disk and turns them into painters for Compose UI.
 * findIconFile normalizes platform names into candidate stems and probes each icon directory's
 * name index, returning the first match. rememberPlatformIcon is the main composable path. It
 * picks a file from an override, a supplied IconSet or a loaded one, then builds a memory-cache
 * key with iconCacheKey. It tries PainterCache, then rememberCachedIcon, and otherwise starts an
 * image request whose result resolvePainter merges with a resource fallback. The composable
 * helpers bracket their work in replaceable groups and store values through
 * rememberedValue/updateRememberedValue, so the sequence of remember calls on each path must stay
 * fixed between recompositions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Looks up platform icon files on disk and remembers painters for them in composition.
 */
public abstract class PlatformIconHelper {
    /**
     * rememberCachedIcon returns null for these extensions, compared after lowercasing, but only
     * when the cache source is the icon file itself; webp also appears in imageExtensions, so a
     * webp icon can be found on disk yet is never served from the bitmap memory cache.
     */
    public static final Set<String> ignoredExtensions = Sets.setOf("webp", "gif", "json");
    /**
     * findIconFile tries extensions in this order for each name, so a png beats a jpg with the
     * same stem in the same directory.
     */
    public static final List<String> imageExtensions = ListUtils.listOf("png", "jpg", "jpeg", "webp");

    /**
     * Finds the first matching artwork file across icon roots.
     */
    public static File findIconFile(List<File> directories, List<String> platformNames, boolean isXmb) {
        // One candidate per platform name, kept in input order; duplicates are not removed, which
        // only repeats lookups.
        List<String> rawCandidates = new ArrayList<>();
        for (String platformName : platformNames) {
            // Normalization example: " Sega Genesis! " trims to "Sega Genesis!", whitespace runs
            // become "Sega_Genesis!", other symbols are dropped to give "Sega_Genesis", and
            // lowercasing yields "sega_genesis".
            CharSequence sanitized = StringUtils2.trim(platformName).toString();
            String underscored = new Regex("\\s+").replace(sanitized, "_");
            String normalized = new Regex("[^A-Za-z0-9_]+").replace(underscored, "");
            // Locale.ROOT keeps lowercasing independent of the device locale, so stems built on
            // devices with special casing rules still match file names.
            Locale locale = Locale.ROOT;
            String lower = normalized.toLowerCase(locale);
            MutableCollectionUtils.addItem(rawCandidates, IconNameUtils.candidateFileName(platformName, lower));
        }
        Iterable<String> candidates = CollectionUtils.toIterable(rawCandidates);
        // In XMB mode the "dark_" and "dark_dark_" variants are probed before the plain name;
        // otherwise only the plain name is tried.
        List<String> modePrefixes = isXmb ? ListUtils.listOf("dark_", "dark_dark_") : EmptyList.INSTANCE;
        List<String> effectiveModePrefixes = CollectionUtils.concatLists(modePrefixes, ListUtils.singletonList(""));
        // "_custom" comes first, so custom artwork wins over the stock file under the same prefix.
        List<String> suffixes = ListUtils.listOf("_custom", "");
        // Nesting sets precedence: directory, then prefix, suffix, candidate, extension. For XMB
        // mode and candidate "snes", the first directory is probed as
        // dark_snes_custom.png/.jpg/.jpeg/.webp, then dark_snes.*, then dark_dark_snes_custom.*,
        // dark_dark_snes.*, snes_custom.*, snes.*. Any match in an earlier directory beats every
        // name in a later one.
        for (File directory : directories) {
            // Lookups are exact string matches of the built file name against this index, so case
            // must match what candidateFileName produced.
            Map<String, File> names = FileIndex.indexDirectory(directory);
            for (String modePrefix : effectiveModePrefixes) {
                for (String suffix : suffixes) {
                    for (String candidate : candidates) {
                        for (String extension : imageExtensions) {
                            String fileName = modePrefix + candidate + suffix + "." + extension;
                            File file = names.get(fileName);
                            if (file != null) {
                                return file;
                            }
                        }
                    }
                }
            }
        }
        // Null when no directory contains any combination, which includes empty directory or name
        // lists.
        return null;
    }

    /**
     * Builds the memory cache key used for platform icons.
     */
    public static String iconCacheKey(File file, File cacheSource, long modified, long size, Integer requestWidth, Integer requestHeight, String darkBackground) {
        // rememberPlatformIcon passes the same arguments with the same "platform-icon-" prefix
        // when it builds its image request. As a result, this key equals the memory key under
        // which that request's result is stored.
        return "platform-icon-".concat(HomeComposeUtils.buildThumbnailCacheKey(file, cacheSource, CacheSourceKeys.Icon, modified, size, requestWidth, requestHeight, darkBackground));
    }

    /**
     * Loads a platform icon for a single platform name.
     */
    public static Object loadPlatformIcon(Context context, String platformName, String platformId, String darkBackground, boolean isXmb, String requestKey, CategoryFetchJob $completion) {
        // The IO job below receives the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();
        List<String> candidates = IconNameUtils.candidateNames(platformName, platformId, darkBackground);
        // With no candidate names the directory scan is skipped and Unit is returned.
        if (!candidates.isEmpty()) {
            File file = findIconFile(IconNameUtils.getIconDirectories(appContext,
                    "PlatformIconLoader"), candidates, isXmb);
            if (file != null) {
                // Disk loads here always request a 512 by 512 image.
                Integer requestWidth = Boxing.boxInt(512);
                Integer requestHeight = Boxing.boxInt(512);
                // Follows the Kotlin suspend convention: if the IO work suspends, the
                // COROUTINE_SUSPENDED marker is returned so the caller resumes later. Otherwise
                // the result is discarded and Unit is returned.
                Object loadResult = CoroutineLauncher.runWithContext(Dispatchers.getIO(), new BatchCoroutine(file, appContext.getApplicationContext(), requestWidth, requestHeight, requestKey, null, 5), $completion);
                if (loadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return loadResult;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a previously cached icon painter when available.
     */
    public static BitmapPainter rememberCachedIcon(Context context, File file, File cacheSource, String cacheKey, Composer $composer) {
        // Every return path ends this group before leaving, keeping starts and ends paired.
        $composer.startReplaceableGroup(911236964);
        BitmapPainter painter = null;
        // Without a source or a non-blank key, null is returned before any remembered slot is
        // read.
        if (cacheSource == null || cacheKey == null || StringUtils2.isBlank(cacheKey)) {
            $composer.endReplaceableGroup();
            return null;
        }
        // The extension filter applies only when the cache source is the icon file itself; a
        // distinct source file is looked up regardless of its extension.
        if (ReplayCache.areEqual(cacheSource, file)) {
            String extension = FileExtensions.getExtension(cacheSource).toLowerCase(Locale.ROOT);
            if (CollectionUtils.contains(ignoredExtensions, extension)) {
                $composer.endReplaceableGroup();
                return null;
            }
        }
        // The bitwise | evaluates both changed() calls every time, so both comparisons are
        // recorded each pass; a logical || would skip the second when the first is true.
        boolean changed = $composer.changed(context) | $composer.changed(cacheKey);
        Object remembered = $composer.rememberedValue();
        if (changed || remembered == ComposerCompanion.Empty) {
            // A null is remembered when there is no cache store, no entry, no image or no bitmap.
            // A miss is therefore not retried until the context or key changes.
            CacheStore imageCache = ((ImageLoader) ImageLoaders.getImageLoader(context)).getCacheStore();
            if (imageCache != null) {
                LazyKeyProvider key = new LazyKeyProvider(cacheKey);
                MemoryCacheValue cachedEntry = ((MemoryCache) imageCache).get(key);
                if (cachedEntry != null) {
                    DecodedImage image = cachedEntry.getImage();
                    if (image != null) {
                        Bitmap bitmap = DrawableUtilsKt.toBitmap(image);
                        if (bitmap != null) {
                            BitmapBrush brush = ValueUtils.toBrush(bitmap);
                            painter = new BitmapPainter(brush);
                        }
                    }
                }
            }
            $composer.updateRememberedValue(painter);
            remembered = painter;
        }
        BitmapPainter bitmapPainter = (BitmapPainter) remembered;
        $composer.endReplaceableGroup();
        return bitmapPainter;
    }

    /**
     * Remembers cacheable icon metadata for a file.
     */
    public static CachedIconInfo rememberIconInfo(File file, Composer $composer) {
        $composer.startReplaceableGroup(-2139354725);
        // Null when no thumbnail cache entry exists for the file; no remembered slot is used in
        // that case.
        IconCacheEntry thumbnailCache = HomeComposeUtils.rememberThumbnailCache(file, CacheSourceKeys.Thumbnail, $composer, 48);
        if (thumbnailCache == null) {
            $composer.endReplaceableGroup();
            return null;
        }
        String primaryPath = thumbnailCache.getPrimaryFile().getAbsolutePath();
        String secondaryPath = thumbnailCache.getSecondaryFile().getAbsolutePath();
        long modified = thumbnailCache.getModified();
        long size = thumbnailCache.getSize();
        // The info object is rebuilt only when a path, the modification time or the size differs.
        // Otherwise the same instance comes back, so downstream changed() checks see a stable
        // value.
        boolean invalid = $composer.changed(primaryPath) | $composer.changed(secondaryPath) | $composer.changed(modified) | $composer.changed(size);
        Object remembered = $composer.rememberedValue();
        if (invalid || remembered == ComposerCompanion.Empty) {
            CachedIconInfo info = new CachedIconInfo(thumbnailCache.getPrimaryFile(), thumbnailCache.getSecondaryFile(), thumbnailCache.getSource(), thumbnailCache.getModified(), thumbnailCache.getSize());
            $composer.updateRememberedValue(info);
            remembered = info;
        }
        CachedIconInfo result = (CachedIconInfo) remembered;
        $composer.endReplaceableGroup();
        return result;
    }

    /**
     * Maps each file to its hero thumbnail, leaving custom backgrounds as they are.
     */
    public static List<File> rememberHeroFiles(List<File> files, Composer $composer) {
        $composer.startReplaceableGroup(109607439);
        // An empty input returns the shared empty list without any per-file thumbnail lookups.
        if (files.isEmpty()) {
            $composer.endReplaceableGroup();
            return EmptyList.INSTANCE;
        }
        ImmutableList heroFiles = ListUtils.createMutableList(files.size());
        $composer.startReplaceableGroup(-2041427858);
        for (File file : files) {
            // Custom backgrounds are passed through untouched. The empty group pairs with the
            // group opened in the other branch, so both branches open one group per file.
            if (PlatformIconLoader.isCustomBackground(file)) {
                $composer.startReplaceableGroup(-1859590023);
                $composer.endReplaceableGroup();
                heroFiles.add(file);
            } else {
                $composer.startReplaceableGroup(-1859540919);
                // The hero thumbnail replaces the file when one exists; otherwise the original
                // file is kept. The output therefore has the same size and order as the input.
                File bannerFile = HomeComposeUtils.getThumbnailFile(file, CacheSourceKeys.Hero, $composer);
                if (bannerFile == null) {
                    bannerFile = file;
                }
                heroFiles.add(bannerFile);
                $composer.endReplaceableGroup();
            }
        }
        $composer.endReplaceableGroup();
        // The caller receives an immutable copy, so later changes to the working list cannot leak
        // out.
        ImmutableList result = ListUtils.toImmutableList(heroFiles);
        $composer.endReplaceableGroup();
        return result;
    }

    /**
     * Remembers the cached icon entry for a single file, including animation handling.
     */
    public static IconCacheEntry rememberIconFile(File file, IconSet platformIcon, Composer $composer, int $changed) {
        $composer.startReplaceableGroup(441573305);
        // A null file yields null without touching any remembered slot.
        if (file == null) {
            $composer.endReplaceableGroup();
            return null;
        }
        // Animated images skip IconCache and go through the generic thumbnail path with the Icon
        // source. The two group ends close the inner branch group and this function's outer group.
        if (FileTypes.isAnimatedImage(file)) {
            $composer.startReplaceableGroup(-574250918);
            IconCacheEntry rememberFileThumbnail = HomeComposeUtils.rememberFileThumbnail(file, CacheSourceKeys.Icon,
                    $composer, $changed & 0xE | 0x30);
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            return rememberFileThumbnail;
        }
        $composer.startReplaceableGroup(-574113495);
        $composer.endReplaceableGroup();
        // The usage count acts as an invalidation key. A new count, a new path or a different
        // IconSet forces IconCache to be read again.
        int usageCount = IconCache.getUsageCount(file, $composer);
        boolean pathChanged = $composer.changed(file.getAbsolutePath());
        boolean changed = $composer.changed(platformIcon) | pathChanged | $composer.changed(usageCount);
        Object remembered = $composer.rememberedValue();
        Object empty = ComposerCompanion.Empty;
        if (changed || remembered == empty) {
            // A cached entry is preferred. Otherwise an entry is built with the file as both
            // primary and secondary, using lastModified and length; both are 0 for a missing file.
            IconEntry cachedIcon = IconCache.getCachedIcon(file);
            if (cachedIcon == null) {
                remembered = new IconEntry(file, file, file.lastModified(), file.length());
            } else {
                remembered = cachedIcon;
            }
            $composer.updateRememberedValue(remembered);
        }
        IconEntry entry = (IconEntry) remembered;
        String primaryPath = entry.getPrimaryFile().getAbsolutePath();
        String secondaryPath = entry.getSecondaryFile().getAbsolutePath();
        long modified = entry.getModified();
        long size = entry.getSize();
        // This second stage rebuilds the IconCacheEntry only when the entry's paths, time or size
        // differ. A fresh IconEntry with equal values therefore still returns the previous
        // IconCacheEntry instance.
        boolean invalid = $composer.changed(primaryPath) | $composer.changed(secondaryPath) | $composer.changed(modified) | $composer.changed(size);
        Object rememberedEntry = $composer.rememberedValue();
        if (invalid || rememberedEntry == empty) {
            IconCacheEntry cacheEntry = new IconCacheEntry(entry.getPrimaryFile(), entry.getSecondaryFile(), CacheSourceKeys.Icon, entry.getModified(), entry.getSize());
            $composer.updateRememberedValue(cacheEntry);
            rememberedEntry = cacheEntry;
        }
        IconCacheEntry iconCacheEntry = (IconCacheEntry) rememberedEntry;
        $composer.endReplaceableGroup();
        return iconCacheEntry;
    }

    /**
     * Remembers a complete platform icon painter state for the given request.
     */
    public static PlatformIconPainterState rememberPlatformIcon(
            String platformId,
            String platformName,
            List<String> candidates,
            IconSet platformIcon,
            boolean isXmb,
            Integer requestWidth,
            Integer requestHeight,
            String cacheKey,
            Composer $composer,
            int $changed,
            int $changed1,
            int $mask) {
        $composer.startReplaceableGroup(-1920865680);
        // A set 8 bit in $mask makes iconTag null; otherwise the fixed tag is used. It only feeds
        // the change check below.
        String iconTag = ($mask & 8) != 0 ? null : "retro-achievements-console-icon";
        // When the 0x20 bit of $mask is set, the passed isXmb is replaced: by the theme's XMB-mode
        // local if a theme is active, else by false.
        if (($mask & 0x20) != 0) {
            if ((Boolean) $composer.consume(ThemeLocals.getLocalThemeActive())) {
                $composer.startReplaceableGroup(884029143);
                isXmb = (Boolean) $composer.consume(ThemeLocals.getLocalXmbMode());
                $composer.endReplaceableGroup();
            } else {
                $composer.startReplaceableGroup(1635100894);
                $composer.endReplaceableGroup();
                isXmb = false;
            }
        }
        // The resource painter is shown whenever no real icon resolves, and it is also handed to
        // the request painter below.
        ImagePainter fallback = PainterResources.painterResource(R.drawable.no_console_icon, 0, $composer);
        ComposableFunction3 iconOverride = (ComposableFunction3) $composer.consume(PlatformIconLocals.getLocalIconOverride());
        int platformIdChanged = $changed & 0xe;
        // A non-null override painter wins outright and is returned with the true flag, the same
        // flag resolvePainter sets when a non-fallback painter is shown. The rest of the function
        // then does not run.
        ImagePainter overridePainter = (ImagePainter) iconOverride.invoke(platformId, $composer, platformIdChanged);
        if (overridePainter != null) {
            PlatformIconPainterState overrideState = new PlatformIconPainterState(overridePainter, true);
            $composer.endReplaceableGroup();
            return overrideState;
        }
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean contextChanged = $composer.changed(context);
        Object rememberedContext = $composer.rememberedValue();
        Object empty = ComposerCompanion.Empty;
        // The application context is remembered per composition context and later passed to the
        // image request and rememberCachedIcon.
        if (contextChanged || rememberedContext == empty) {
            rememberedContext = context.getApplicationContext();
            $composer.updateRememberedValue(rememberedContext);
        }
        Context appContext = (Context) rememberedContext;
        IconSet platformIcon2;
        // An IconSet is loaded through rememberPlatformIcons only when the caller did not supply
        // one.
        if (platformIcon == null) {
            $composer.startReplaceableGroup(884052084);
            platformIcon2 = PlatformIconLoader.rememberPlatformIcons(platformId, platformName, candidates, isXmb, false, null, $composer, $changed & 0x3fe | $changed >> 6 & 0x1c00, 48);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(884051526);
            $composer.endReplaceableGroup();
            platformIcon2 = platformIcon;
        }
        File primaryFile = platformIcon2.getPrimaryFile();
        List fallbackFiles = platformIcon2.getFallbackFiles();
        boolean changed = $composer.changed(primaryFile) | $composer.changed(fallbackFiles);
        Object rememberedFile = $composer.rememberedValue();
        // The primary file is preferred, then the first fallback file, else null, in which case no
        // request or cache key is built below.
        if (changed || rememberedFile == empty) {
            File iconFile = platformIcon2.getPrimaryFile();
            rememberedFile = iconFile == null ? (File) CollectionUtils.firstOrNull(platformIcon2.getFallbackFiles()) : iconFile;
            $composer.updateRememberedValue(rememberedFile);
        }
        File localFile = (File) rememberedFile;
        IconCacheEntry localIconCache = rememberIconFile(localFile, platformIcon2, $composer, $changed1 << 6 & 0x380);
        String localPath = localFile != null ? localFile.getAbsolutePath() : null;
        Long localModified = localFile != null ? Long.valueOf(localFile.lastModified()) : null;
        Long localLength = localFile != null ? Long.valueOf(localFile.length()) : null;
        // Despite its name, isCustom holds whether the chosen file is an animated image. It is
        // recomputed when the path, modification time or length changes.
        boolean changed2 = $composer.changed(localPath) | $composer.changed(localModified) | $composer.changed(localLength);
        Object rememberedAnimated = $composer.rememberedValue();
        if (changed2 || rememberedAnimated == empty) {
            rememberedAnimated = localFile != null && FileTypes.isAnimatedImage(localFile);
            $composer.updateRememberedValue(rememberedAnimated);
        }
        boolean isCustom = (Boolean) rememberedAnimated;
        // Time and size come from the cache entry, not the file, so they are null whenever
        // rememberIconFile returned null.
        Long modified = localIconCache != null ? Long.valueOf(localIconCache.getModified()) : null;
        Long size = localIconCache != null ? Long.valueOf(localIconCache.getSize()) : null;
        File secondaryFile;
        // The secondary file falls back to the local file when the cache entry has none.
        if (localIconCache == null || (secondaryFile = localIconCache.getSecondaryFile()) == null) {
            secondaryFile = localFile;
        }
        String requestLocalPath = localFile != null ? localFile.getAbsolutePath() : null;
        String requestSecondaryPath = secondaryFile != null ? secondaryFile.getAbsolutePath() : null;
        // Each parameter test treats it as changed either when its $changed bits say so outright
        // or when the bits are inconclusive and changed() reports a new value. Trace for
        // platformId: bits 0 give flags 6 > 4, so changed(platformId) decides. Bits 4 give flags
        // 2, skipping changed(), but ($changed & 6) == 4 is true. Bits 2 give flags 4 and 2 != 4,
        // so the test is false. Width, height, iconTag and cacheKey use the same pattern.
        int platformIdFlags = platformIdChanged ^ 6;
        boolean changed3 = (platformIdFlags > 4 && $composer.changed(platformId) || ($changed & 6) == 4) | $composer.changed(requestLocalPath)
                | $composer.changed(requestSecondaryPath) | $composer.changed(modified) | $composer.changed(size) | $composer.changed(context)
                | (($changed & 0x1c00 ^ 0xc00) > 2048 && $composer.changed(iconTag) || ($changed & 0xc00) == 2048);
        int widthFlags = 0x380000 & $changed ^ 0x180000;
        changed3 = changed3 | (widthFlags > 1048576 && $composer.changed(requestWidth) || ($changed & 0x180000) == 1048576);
        int heightFlags = 0x1c00000 & $changed ^ 0xc00000;
        changed3 = changed3 | (heightFlags > 8388608 && $composer.changed(requestHeight) || ($changed & 0xc00000) == 8388608);
        int cacheKeyFlags = 0xe000000 & $changed ^ 0x6000000;
        boolean cacheKeyChanged = cacheKeyFlags > 67108864 && $composer.changed(cacheKey) || ($changed & 0x6000000) == 67108864;
        changed3 = changed3 | cacheKeyChanged;
        Object rememberedRequest = $composer.rememberedValue();
        // A request exists only when file, secondary file, time and size are all known. Its two
        // key arguments are both "platform-icon-" plus the thumbnail key, matching iconCacheKey.
        if (changed3 || rememberedRequest == empty) {
            if (localFile != null && secondaryFile != null && modified != null && size != null) {
                long modifiedValue = modified;
                long sizeValue = size;
                String thumbnailKey = HomeComposeUtils.buildThumbnailCacheKey(localFile, secondaryFile, CacheSourceKeys.Icon, modifiedValue, sizeValue, requestWidth, requestHeight, cacheKey);
                rememberedRequest = ImageRequests.execute(appContext,
                        new ImageRequestSpec(secondaryFile, "platform-icon-".concat(thumbnailKey), "platform-icon-".concat(thumbnailKey), requestWidth, requestHeight,
                        null, false, 32));
            } else {
                rememberedRequest = null;
            }
            $composer.updateRememberedValue(rememberedRequest);
        }
        CoverSelectionState memoryPainter = (CoverSelectionState) rememberedRequest;
        String keyLocalPath = localFile != null ? localFile.getAbsolutePath() : null;
        String keySecondaryPath = secondaryFile != null ? secondaryFile.getAbsolutePath() : null;
        // These checks cover exactly the iconCacheKey inputs. platformId, context and iconTag are
        // left out because they do not affect the key.
        boolean changed4 = $composer.changed(keyLocalPath) | $composer.changed(keySecondaryPath) | $composer.changed(modified) | $composer.changed(size)
                | (widthFlags > 1048576 && $composer.changed(requestWidth) || ($changed & 0x180000) == 1048576)
                | (heightFlags > 8388608 && $composer.changed(requestHeight) || ($changed & 0xc00000) == 8388608)
                | (cacheKeyFlags > 67108864 && $composer.changed(cacheKey) || ($changed & 0x6000000) == 67108864);
        Object rememberedKey = $composer.rememberedValue();
        if (changed4 || rememberedKey == empty) {
            if (localFile != null && secondaryFile != null && modified != null && size != null) {
                rememberedKey = iconCacheKey(localFile, secondaryFile, modified, size, requestWidth, requestHeight, cacheKey);
            } else {
                rememberedKey = null;
            }
            $composer.updateRememberedValue(rememberedKey);
        }
        String requestedCacheKey = (String) rememberedKey;
        boolean changed5 = $composer.changed(requestedCacheKey) | $composer.changed(isCustom);
        Object rememberedPainter = $composer.rememberedValue();
        // PainterCache is skipped for animated files and when no key exists; null is remembered in
        // both cases.
        if (changed5 || rememberedPainter == empty) {
            if (isCustom || requestedCacheKey == null) {
                rememberedPainter = null;
            } else {
                rememberedPainter = PainterCache.INSTANCE.load(requestedCacheKey);
            }
            $composer.updateRememberedValue(rememberedPainter);
        }
        ImagePainter loadedBitmapPainter = (ImagePainter) rememberedPainter;
        BitmapPainter fileBitmapPainter;
        // The memory-cache bitmap is consulted only when PainterCache missed. The empty group in
        // the other branch keeps both branches opening one group.
        if (loadedBitmapPainter == null) {
            $composer.startReplaceableGroup(1639168254);
            fileBitmapPainter = rememberCachedIcon(appContext, localFile, secondaryFile, requestedCacheKey, $composer);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(1639378558);
            $composer.endReplaceableGroup();
            fileBitmapPainter = null;
        }
        ImagePainter resolvedImagePainter;
        // PainterCache's painter takes precedence over the bitmap found by rememberCachedIcon.
        if (loadedBitmapPainter == null) {
            resolvedImagePainter = fileBitmapPainter;
        } else {
            resolvedImagePainter = loadedBitmapPainter;
        }
        PainterDecodeCoroutine imageLoader;
        // A request painter is created only when a request exists and no cached painter resolved.
        // The resource fallback fills all three painter slots.
        if (memoryPainter != null && resolvedImagePainter == null) {
            $composer.startReplaceableGroup(1639584677);
            imageLoader = PainterFactory.createPainter(memoryPainter, fallback, fallback, fallback, $composer);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(1639788254);
            $composer.endReplaceableGroup();
            imageLoader = null;
        }
        boolean changed6 = $composer.changed(requestedCacheKey) | $composer.changed(imageLoader);
        Object rememberedStart = $composer.rememberedValue();
        // The load start time is stamped when a loader appears or the key changes, and stays 0
        // while there is no loader.
        if (changed6 || rememberedStart == empty) {
            rememberedStart = imageLoader != null ? SystemClock.elapsedRealtime() : 0L;
            $composer.updateRememberedValue(rememberedStart);
        }
        long loadStartTime = ((Number) rememberedStart).longValue();
        ImageStateFlow loaderState;
        if (imageLoader != null) {
            loaderState = imageLoader.getState();
        } else {
            loaderState = null;
        }
        ObservableState imageState;
        if (loaderState == null) {
            $composer.startReplaceableGroup(1640024225);
            $composer.endReplaceableGroup();
            imageState = null;
        } else {
            $composer.startReplaceableGroup(884188000);
            // Collecting the loader's state as composition state makes each load transition
            // trigger recomposition.
            imageState = HomeComposeUtils.collectAsState(loaderState, $composer, 0);
            $composer.endReplaceableGroup();
        }
        PainterLoadState loadState;
        if (imageState != null) {
            loadState = (PainterLoadState) imageState.getValue();
        } else {
            loadState = null;
        }
        // The LaunchedEffect below restarts whenever any of these six keys changes; the first slot
        // is always null.
        Object[] effectKeys = new Object[6];
        effectKeys[0] = null;
        effectKeys[1] = requestedCacheKey;
        effectKeys[2] = loadState;
        effectKeys[3] = resolvedImagePainter;
        effectKeys[4] = loadedBitmapPainter;
        effectKeys[5] = fileBitmapPainter;
        boolean changed7 = $composer.changedInstance(loadedBitmapPainter) | (($changed1 & 0x70 ^ 0x30) > 32 && $composer.changed(null) || ($changed1 & 0x30) == 32);
        boolean platformIdKeyChanged = platformIdFlags > 4 && $composer.changed(platformId) || ($changed & 6) == 4;
        changed7 = changed7 | platformIdKeyChanged | $composer.changed(isCustom);
        // The effect object is rebuilt when any input the RetryContext captures changes, so it
        // never runs with stale painters, sizes or load state.
        boolean effectInvalid = (($changed & 0x70000000 ^ 0x30000000) > 536870912 && $composer.changed(true) || ($changed & 0x30000000) == 536870912) | changed7
                | (($changed1 & 0xe ^ 6) > 4 && $composer.changed(false) || ($changed1 & 6) == 4)
                | (widthFlags > 1048576 && $composer.changed(requestWidth) || ($changed & 0x180000) == 1048576)
                | (heightFlags > 8388608 && $composer.changed(requestHeight) || ($changed & 0xc00000) == 8388608) | $composer.changedInstance(secondaryFile)
                | $composer.changedInstance(fileBitmapPainter) | $composer.changedInstance(loadState)
                | $composer.changed(loadStartTime) | $composer.changed(imageLoader) | $composer.changedInstance(resolvedImagePainter) | $composer.changedInstance(memoryPainter);
        Object rememberedEffect = $composer.rememberedValue();
        if (effectInvalid || rememberedEffect == empty) {
            RetryContext retryContext = new RetryContext(loadedBitmapPainter, null, platformId, isCustom, requestWidth, requestHeight, secondaryFile, fileBitmapPainter, loadState, loadStartTime,
                    imageLoader, resolvedImagePainter, memoryPainter, null);
            $composer.updateRememberedValue(retryContext);
            rememberedEffect = retryContext;
        }
        // The effect is keyed on effectKeys, not on effectInvalid, so a rebuilt RetryContext alone
        // does not restart a running effect.
        ReplayCache.LaunchedEffect(effectKeys, (Invokable) rememberedEffect, $composer);
        // !isCustom is passed as resolvePainter's isXmb, so non-animated icons get bitmap
        // conversion and PainterCache seeding there.
        PlatformIconPainterState result = resolvePainter(requestedCacheKey, imageLoader, resolvedImagePainter, fallback, !isCustom, $composer, 4608);
        $composer.endReplaceableGroup();
        return result;
    }

    /**
     * Resolves the final painter state from cached, remembered, and loaded values.
     */
    public static PlatformIconPainterState resolvePainter(String cacheKey, PainterDecodeCoroutine loadedPainter, ImagePainter remember, ImagePainter rememberFallbackPainter, boolean isXmb, Composer $composer, int $changed) {
        // The loader itself is the first painter candidate; later branches may replace it with the
        // remembered painter, a bitmap or null.
        ImagePainter updatedPainter = loadedPainter;
        $composer.startReplaceableGroup(-1393421097);
        PlatformIconPainterState platformIconPainterState;
        // Without a cache key, the remembered painter beats the loader. For example, remember null
        // and loader L shows L with flag true, while all null shows the fallback with flag false.
        if (cacheKey == null) {
            $composer.startReplaceableGroup(-548512301);
            if (remember != null) {
                updatedPainter = remember;
            }
            ImagePainter shownPainter = updatedPainter != null ? updatedPainter : rememberFallbackPainter;
            platformIconPainterState = new PlatformIconPainterState(shownPainter, updatedPainter != null);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(-548498717);
            ImageStateFlow loaderState;
            if (loadedPainter != null) {
                loaderState = loadedPainter.getState();
            } else {
                loaderState = null;
            }
            ObservableState imageState;
            if (loaderState == null) {
                $composer.startReplaceableGroup(-548405062);
                $composer.endReplaceableGroup();
                imageState = null;
            } else {
                $composer.startReplaceableGroup(952140839);
                imageState = HomeComposeUtils.collectAsState(loaderState, $composer, 0);
                $composer.endReplaceableGroup();
            }
            PainterLoadState loadState;
            if (imageState != null) {
                loadState = (PainterLoadState) imageState.getValue();
            } else {
                loadState = null;
            }
            Object empty = ComposerCompanion.Empty;
            // With a loader, a successful load with isXmb true becomes a BitmapPainter remembered
            // per image. A non-success state clears the painter, and success with isXmb false
            // keeps the loader painter itself.
            if (loadedPainter != null) {
                boolean isSuccess = loadState instanceof SuccessResult;
                if (isSuccess && isXmb) {
                    $composer.startReplaceableGroup(-548161122);
                    SuccessResult success = (SuccessResult) loadState;
                    boolean imageChanged = $composer.changed(success.getResult().getImage());
                    Object rememberedBitmap = $composer.rememberedValue();
                    if (imageChanged || rememberedBitmap == empty) {
                        BitmapBrush brush = ValueUtils.toBrush(DrawableUtilsKt.toBitmap(success.getResult().getImage()));
                        rememberedBitmap = new BitmapPainter(brush);
                        $composer.updateRememberedValue(rememberedBitmap);
                    }
                    updatedPainter = (BitmapPainter) rememberedBitmap;
                    $composer.endReplaceableGroup();
                } else if (!isSuccess) {
                    $composer.startReplaceableGroup(-547934234);
                    $composer.endReplaceableGroup();
                    updatedPainter = null;
                } else {
                    $composer.startReplaceableGroup(952155138);
                    $composer.endReplaceableGroup();
                }
            } else {
                $composer.startReplaceableGroup(-548316154);
                $composer.endReplaceableGroup();
                updatedPainter = null;
            }
            boolean keyChanged = $composer.changed(cacheKey) | $composer.changed(isXmb);
            Object rememberedState = $composer.rememberedValue();
            if (keyChanged || rememberedState == empty) {
                // The cached-painter state is seeded from PainterCache only when isXmb is true;
                // otherwise it starts as null. It is reset whenever the key or isXmb changes.
                rememberedState = HomeComposeUtils.mutableStateOf(isXmb ? PainterCache.INSTANCE.load(cacheKey) : null);
                $composer.updateRememberedValue(rememberedState);
            }
            MutableStateHolder cachedPainterState = (MutableStateHolder) rememberedState;
            Object[] keysToCheck = {cacheKey, updatedPainter, remember, isXmb};
            boolean effectInvalid = $composer.changed(isXmb) | $composer.changedInstance(updatedPainter) | $composer.changedInstance(remember)
                    | $composer.changed(cachedPainterState) | $composer.changed(cacheKey);
            Object rememberedEffect = $composer.rememberedValue();
            if (effectInvalid || rememberedEffect == empty) {
                SurfaceSyncCoroutine syncCoroutine = new SurfaceSyncCoroutine(isXmb, updatedPainter, remember, cacheKey, cachedPainterState, null, 4);
                $composer.updateRememberedValue(syncCoroutine);
                rememberedEffect = syncCoroutine;
            }
            // The remembered sync coroutine is launched keyed on the key, painters and mode, and
            // may update cachedPainterState.
            ReplayCache.LaunchedEffect(keysToCheck, (Invokable) rememberedEffect, $composer);
            ImagePainter currentPainter;
            // Display priority: loaded painter, then the cached state value, then the remembered
            // painter, then the fallback. For example, a failed load with a cached entry shows the
            // cached painter with flag true.
            if (updatedPainter == null) {
                ImagePainter cachedPainter = (ImagePainter) cachedPainterState.getValue();
                currentPainter = cachedPainter != null ? cachedPainter : remember;
            } else {
                currentPainter = updatedPainter;
            }
            ImagePainter shownPainter = currentPainter != null ? currentPainter : rememberFallbackPainter;
            platformIconPainterState = new PlatformIconPainterState(shownPainter, currentPainter != null);
            $composer.endReplaceableGroup();
        }
        $composer.endReplaceableGroup();
        return platformIconPainterState;
    }
}
