/*
 * Runs nine coroutine tasks chosen by kind: clamping a list index, listing artwork slots to
 * scrape, importing a theme zip, renaming a theme folder on every storage root, reacting to
 * progress changes, copying animation bounds, clamping a submenu selection, checking an emulator
 * update, and importing a starter pack. The three L$ slots carry each task's captured inputs.
 * invoke asks create for a fresh instance with the same kind and inputs, then runs its
 * invokeSuspend once. Kinds 0, 4, 5 and 6 then return Unit, and the others return the task's own
 * result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ThemeTaskLambda extends SuspendLambda implements Function2 {
    /**
     * 0 to 7 pick a case. Any other value, such as the 8 that create passes for ArtifactStore,
     * runs the starter pack import.
     */
    public final int kind;
    /**
     * Not final, because create stores the coroutine scope here after construction for kinds 2 and
     * 8, whose constructor leaves it unset.
     */
    public Object L$0;
    public final Object L$1;
    public final Object L$2;

    /**
     * Kind 4 puts the callback in L$2 and the int state in L$1, the reverse of its parameter
     * order, which matches what case 4 reads.
     */
    public ThemeTaskLambda(ThemeCreationState themeCreationState, ActionCallback actionCallback, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.kind = 4;
        this.L$0 = themeCreationState;
        this.L$2 = actionCallback;
        this.L$1 = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 2:
                return ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 3:
                return ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 4:
                ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 6:
                ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((ThemeTaskLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each case rebuilds the task from the current L$ values, cast to the types its
        // invokeSuspend case reads. obj is the CoroutineScope from invoke and is kept only for
        // kinds 2 and 8.
        switch (this.kind) {
            case 0:
                return new ThemeTaskLambda((List) this.L$0, (MutableIntState) this.L$1, (MutableState) this.L$2, continuation, 0);
            case 1:
                return new ThemeTaskLambda((ArtworkSource) this.L$0, (RomItem) this.L$1, (ScrapeOverwriteMode) this.L$2, continuation, 1);
            case 2:
                ThemeTaskLambda themeTaskLambda = new ThemeTaskLambda((Context) this.L$1, (Uri) this.L$2, continuation, 2);
                themeTaskLambda.L$0 = obj;
                return themeTaskLambda;
            case 3:
                return new ThemeTaskLambda((String) this.L$0, (String) this.L$1, (Context) this.L$2, continuation, 3);
            case 4:
                return new ThemeTaskLambda((ThemeCreationState) this.L$0, (ActionCallback) this.L$2, (MutableIntState) this.L$1, continuation);
            case 5:
                return new ThemeTaskLambda((ToggleState) this.L$0, (AnimationHost) this.L$1, (PlayerState) this.L$2, continuation, 5);
            case 6:
                return new ThemeTaskLambda((List) this.L$0, (SubmenuState) this.L$1, (HistoryConfig) this.L$2, continuation, 6);
            case 7:
                return new ThemeTaskLambda((ArtifactUpdater) this.L$0, (EmulatorSource) this.L$1, (String) this.L$2, continuation, 7);
            default:
                ThemeTaskLambda themeTaskLambda2 = new ThemeTaskLambda((ArtifactStore) this.L$1, (Uri) this.L$2, continuation, 8);
                themeTaskLambda2.L$0 = obj;
                return themeTaskLambda2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i3 = 0;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                MutableIntState mutableIntState = (MutableIntState) this.L$1;
                // Only an index past the end is changed. Example: a state of 5 with a last index
                // of 2 becomes 2, and a negative last index resets it to 0. Afterwards an empty
                // list selects LoadStep.Skip and anything else selects LoadStep.Grid, whether or
                // not the index moved.
                if (mutableIntState.getIntValue() > ListUtils.getLastIndex((List) this.L$0)) {
                    int lastIndex = ListUtils.getLastIndex((List) this.L$0);
                    if (lastIndex >= 0) {
                        i3 = lastIndex;
                    }
                    mutableIntState.setIntValue(i3);
                }
                ((MutableState) this.L$2).setValue(((List) this.L$0).isEmpty() ? LoadStep.Skip : LoadStep.Grid);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                ArtworkSource artworkSource = (ArtworkSource) this.L$0;
                RomItem romItem = (RomItem) this.L$1;
                ScrapeOverwriteMode scrapeOverwriteMode = (ScrapeOverwriteMode) this.L$2;
                // The search receives the item and the StoragePaths flag, which defaults to true.
                // With no candidates an empty list returns before any media snapshot is built.
                ArrayList scraperCandidate = ThemeFileSearch.toList(ThemeFileSearch.search(artworkSource.context, romItem, StoragePaths.getFlag(artworkSource.context, "steamgriddb-visual-fallback", true)).results);
                if (scraperCandidate.isEmpty()) {
                    return EmptyList.INSTANCE;
                }
                ScraperMediaSnapshot forCandidates = ThemeMediaSelector.forCandidates(scraperCandidate);
                Set allowedVisualSlidesForOverwrite = ThemeMediaSelector.allowedVisualSlidesForOverwrite(scrapeOverwriteMode, forCandidates.availability);
                // Slots are added in a fixed order (Title, Icon, BackgroundHero, GameplaySlide),
                // one for each slide kind the overwrite mode allows. Title and Icon count 1; the
                // others use ArtworkSource.countFiles. Example: allowed {Icon, Slide} gives [Icon
                // 1, GameplaySlide n].
                ImmutableList build = ListUtils.createList();
                if (allowedVisualSlidesForOverwrite.contains(SlideKind.Title)) {
                    build.add(new SlotEntry(SlotKind.Title, 1));
                }
                if (allowedVisualSlidesForOverwrite.contains(SlideKind.Icon)) {
                    build.add(new SlotEntry(SlotKind.Icon, 1));
                }
                if (allowedVisualSlidesForOverwrite.contains(SlideKind.Hero)) {
                    build.add(new SlotEntry(SlotKind.BackgroundHero, ArtworkSource.countFiles(artworkSource, forCandidates.heroFiles)));
                }
                if (allowedVisualSlidesForOverwrite.contains(SlideKind.Slide)) {
                    build.add(new SlotEntry(SlotKind.GameplaySlide, ArtworkSource.countFiles(artworkSource, forCandidates.slideFiles)));
                }
                return ListUtils.toImmutableList(build);
            case 2:
                Uri uri = (Uri) this.L$2;
                Context context = (Context) this.L$1;
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(obj);
                try {
                    ThemeRepository themeRepository = ThemeRepository.INSTANCE;
                    // inspectZip yields a pair. The first value, when non-null, is preferred over
                    // the file name as the theme name, and the second is handed to extractZip.
                    Pair zipInfo = ThemeRepository.inspectZip(context, uri);
                    String component1 = (String) zipInfo.first;
                    String component2 = (String) zipInfo.second;
                    String displayName = ThemeRepository.queryDisplayName(context, uri);
                    // Takes the text before the last dot of the display name, or the whole name if
                    // it has no dot; a blank result falls back to the URI's last path segment and
                    // then to "ImportedTheme".
                    String lastPathSegment = displayName != null ? baseNameOf(displayName) : null;
                    if (lastPathSegment != null && StringUtils2.isNullOrBlank(lastPathSegment)) {
                        lastPathSegment = null;
                    }
                    if (lastPathSegment == null) {
                        String lastPathSegment2 = uri.getLastPathSegment();
                        lastPathSegment = lastPathSegment2 != null ? baseNameOf(lastPathSegment2) : "ImportedTheme";
                    }
                    String obj2 = StringUtils2.trim(component1 == null ? lastPathSegment : component1).toString();
                    // Slashes, backslashes, colons and NUL characters all become underscores, so
                    // the name stays one path segment. Example: " My:Theme/v2 " trims to
                    // "My:Theme/v2" and becomes "My_Theme_v2".
                    String replaceChars = StringUtils.replaceChars(obj2, '/', '_');
                    String backslashesReplaced = replaceChars.replace('\\', '_');
                    String replace = backslashesReplaced.replace(':', '_');
                    String replace2 = replace.replace((char) 0, '_');
                    // The name is cut to its first 80 characters and trimmed again. If that leaves
                    // it blank, the fallback adds the current time modulo 10000, a number from 0
                    // to 9999.
                    String themeFolderName = StringUtils2.trim(StringUtils2.take(80, replace2)).toString();
                    if (StringUtils2.isNullOrBlank(themeFolderName)) {
                        themeFolderName = "Imported_" + (System.currentTimeMillis() % 10000L);
                    }
                    List existingNames = ThemeNameLister.list(context);
                    Set set = CollectionsKt.toSet(existingNames);
                    // Append _1, _2, ... until the folder name is not taken yet
                    if (set.contains(themeFolderName)) {
                        // Example: with Dark and Dark_1 both taken, the loop tries Dark_1 first
                        // and then settles on Dark_2.
                        int i4 = 1;
                        while (true) {
                            String candidateName = themeFolderName + "_" + i4;
                            if (!set.contains(candidateName)) {
                                themeFolderName = candidateName;
                                break;
                            }
                            i4++;
                        }
                    }
                    ThemeRepository themeRepository2 = ThemeRepository.INSTANCE;
                    // A null directory from themeDirFor is reported as no storage being available.
                    File themeDir = ThemeRepository.themeDirFor(context, themeFolderName);
                    if (themeDir == null) {
                        return new ResultWrapper(new Failure(new IOException("No storage directory available")));
                    }
                    // A directory at this path that the name list did not report is deleted first.
                    // mkdirs returns false for a directory that already exists, which would
                    // otherwise fail the import.
                    if (themeDir.exists()) {
                        ExtractionTask.deleteRecursively(themeDir);
                    }
                    if (!themeDir.mkdirs()) {
                        return new ResultWrapper(new Failure(new IOException("Failed to create theme directory")));
                    }
                    ThemeRepository.extractZip(context, uri, themeDir, component2);
                    File[] listFiles = themeDir.listFiles();
                    if (listFiles != null) {
                        // Only top-level regular files are checked. The first whose name starts
                        // with home_background or detail_background ends the scan as a success; if
                        // none does, the new directory is removed and the import fails.
                        for (File file2 : listFiles) {
                            if (file2.isFile()) {
                                String name = file2.getName();
                                if (!StringUtils.startsWith(name, "home_background", true)) {
                                    String name2 = file2.getName();
                                    if (!StringUtils.startsWith(name2, "detail_background", true)) {
                                        continue;
                                    }
                                }
                                // Starts as Unit so that success is the default. An error while
                                // listing or filtering the directory becomes a Failure that is
                                // only logged, and the theme name is still returned.
                                Object thumbnailResult = unit;
                                try {
                                    ThemeRepository themeRepository3 = ThemeRepository.INSTANCE;
                                    File[] listFiles2 = themeDir.listFiles();
                                    if (listFiles2 != null) {
                                        Sequence files = ArraysKt.asSequence(listFiles2);
                                        FilterSequenceIterator it = new FilterSequenceIterator(new FilterSequence(files, true, new FileFilterLambda(3)));
                                        while (it.hasNext()) {
                                            File file = (File) it.next();
                                            // Each delete has its own catch, so one failing file
                                            // does not stop the rest.
                                            try {
                                                FileUtils.deleteQuietly(file, false, null);
                                            } catch (Throwable unused) {
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    thumbnailResult = new Failure(th);
                                }
                                Throwable thumbnailError = ResultWrapper.exceptionOrNull(thumbnailResult);
                                if (thumbnailError != null) {
                                    Log.w("ThemeImageRepository", "Failed to generate thumbnails for " + themeFolderName, thumbnailError);
                                }
                                return new ResultWrapper(themeFolderName);
                            }
                        }
                    }
                    ExtractionTask.deleteRecursively(themeDir);
                    return new ResultWrapper(new Failure(new IOException("Zip does not contain theme background files")));
                } catch (Exception e) {
                    Log.e("ThemeImageRepository", "Failed to import theme zip " + uri, e);
                    return new ResultWrapper(new Failure(e));
                }
            case 3:
                String str2 = (String) this.L$0;
                String str3 = (String) this.L$1;
                ResultKt.throwOnFailure(obj);
                try {
                    // Both names must be non-blank. Equal names succeed at once without touching
                    // the disk.
                    if (StringUtils2.isNullOrBlank(str2) || StringUtils2.isNullOrBlank(str3)) {
                        return new ResultWrapper(new Failure(new IllegalArgumentException("Theme name is blank")));
                    }
                    if (str2.equals(str3)) {
                        return new ResultWrapper(unit);
                    }
                    // Themes are looked up as calnoVik/assets/Themes/<name> under each storage
                    // root that StoragePaths reports; each root may hold its own copy.
                    List<File> storageRoots = StoragePaths.getStorageRoots((Context) this.L$2);
                    if (storageRoots.isEmpty()) {
                        return new ResultWrapper(new Failure(new IOException("No storage directory available")));
                    }
                    ArrayList themeDirs = new ArrayList(CollectionsUtil.collectionSizeOrDefault(storageRoots, 10));
                    for (File root : storageRoots) {
                        themeDirs.add(new File(root, "calnoVik/assets/Themes/" + str2));
                    }
                    ArrayList existingDirs = new ArrayList();
                    for (Object obj3 : themeDirs) {
                        File file3 = (File) obj3;
                        if (file3.exists() && file3.isDirectory()) {
                            existingDirs.add(obj3);
                        }
                    }
                    if (existingDirs.isEmpty()) {
                        return new ResultWrapper(new Failure(new IOException("Theme '" + str2 + "' not found")));
                    }
                    // Targets are built for every root, not just those holding the old name. A
                    // same-named theme on any root therefore blocks the rename before anything is
                    // moved.
                    ArrayList targets = new ArrayList(CollectionsUtil.collectionSizeOrDefault(storageRoots, 10));
                    for (File root : storageRoots) {
                        targets.add(new File(root, "calnoVik/assets/Themes/" + str3));
                    }
                    if (!targets.isEmpty()) {
                        Iterator it4 = targets.iterator();
                        while (it4.hasNext()) {
                            if (((File) it4.next()).exists()) {
                                return new ResultWrapper(new Failure(new IOException("Theme '" + str3 + "' already exists")));
                            }
                        }
                    }
                    Iterator it5 = existingDirs.iterator();
                    while (it5.hasNext()) {
                        File file4 = (File) it5.next();
                        File parentFile = file4.getParentFile();
                        // Renames run in root order, each within the folder's own parent. The
                        // first failure returns at once, and folders already renamed stay renamed.
                        if (!file4.renameTo(new File(parentFile, str3))) {
                            return new ResultWrapper(new Failure(new IOException("Failed to rename '" + file4.getName() + "' to '" + str3 + "'")));
                        }
                    }
                    return new ResultWrapper(unit);
                } catch (Exception e2) {
                    // Unexpected exceptions become a logged failure whose message carries both
                    // names.
                    return new ResultWrapper(ErrorLog.logFailure("ThemeImageRepository", StringConcat.concat("Failed to rename theme ", str2, " -> ", str3), e2, e2));
                }
            case 4:
                ResultKt.throwOnFailure(obj);
                ThemeCreationState themeCreationState = (ThemeCreationState) this.L$0;
                // The callback runs only when progress differs from the stored value. Example:
                // stored 40 with progress 40 does nothing, while progress 55 stores 55 and then
                // runs the callback.
                int progress = ((Number) themeCreationState.progress.getValue()).intValue();
                MutableIntState mutableIntState2 = (MutableIntState) this.L$1;
                if (progress != mutableIntState2.getIntValue()) {
                    mutableIntState2.setIntValue(progress);
                    ((ActionCallback) this.L$2).run();
                }
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Start and end are copied only once the toggle is already TRUE. The first run
                // just sets it, and later runs copy the player's bounds.
                if (Intrinsics.areEqual(((ToggleState) this.L$0).value, Boolean.TRUE)) {
                    ((AnimationHost) this.L$1).setStart(((PlayerState) this.L$2).getStart());
                    ((AnimationHost) this.L$1).setEnd(((PlayerState) this.L$2).getEnd());
                }
                ((ToggleState) this.L$0).value = Boolean.TRUE;
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                // Only the last history entry is rewritten, and only when the stored menuId needs
                // changing. An empty history is left alone.
                if (((List) this.L$0).isEmpty()) {
                    // With an empty list, any non-zero menuId is replaced by a copy built with 0.
                    int i6 = ((SubmenuState) this.L$1).menuId;
                    if (i6 != 0) {
                        int size = ((HistoryConfig) this.L$2).size() - 1;
                        if (size >= 0) {
                            ((HistoryConfig) this.L$2).set(size, SubmenuState.copy$default((SubmenuState) ((HistoryConfig) this.L$2).get(size), 0, null, 5));
                        }
                    }
                } else {
                    int i7 = ((SubmenuState) this.L$1).menuId;
                    // Example: three items and menuId 7 clamp to 2, which is written back. menuId
                    // 1 is already in range, so nothing changes.
                    int coerceIn = MathUtil.coerceIn(i7, 0, ((List) this.L$0).size() - 1);
                    if (coerceIn != i7) {
                        int size2 = ((HistoryConfig) this.L$2).size() - 1;
                        if (size2 >= 0) {
                            ((HistoryConfig) this.L$2).set(size2, SubmenuState.copy$default((SubmenuState) ((HistoryConfig) this.L$2).get(size2), coerceIn, null, 5));
                        }
                    }
                }
                return unit;
            case 7:
                EmulatorSource emulatorSource = (EmulatorSource) this.L$1;
                ResultKt.throwOnFailure(obj);
                try {
                    SyncPayload a2 = ArtifactUpdater.checkUpdate((ArtifactUpdater) this.L$0, emulatorSource);
                    // No payload from checkUpdate means there is no update to report.
                    if (a2 == null) {
                        return IdleSentinel.INSTANCE;
                    }
                    String str4 = a2.version;
                    ParsedVersion parsed = SemanticVersion.parse(str4);
                    if (parsed == null) {
                        // A remote version that SemanticVersion cannot parse becomes an
                        // ErrorResult naming the version and the source, with no cause attached.
                        return new ErrorResult(null, "Invalid remote version '" + str4 + "' for " + emulatorSource.name);
                    }
                    ParsedVersion parsed2 = SemanticVersion.parse((String) this.L$2);
                    // An update is offered when the local version fails to parse or compare ranks
                    // the remote one higher. Equal versions fall through to IdleSentinel.
                    if (parsed2 == null || SemanticVersion.compare(parsed, parsed2) > 0) {
                        return new UpdateAvailableState(a2);
                    }
                    return IdleSentinel.INSTANCE;
                } catch (Exception e3) {
                    ArtifactLogger.log("artifact-check", emulatorSource.name, e3);
                    return new ErrorResult(e3, StringConcat.concat("Failed to check ", emulatorSource.name, " updates: ", e3.getMessage()));
                }
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(obj);
                ArtifactStore artifactStore = (ArtifactStore) this.L$1;
                // Only the first storage root is used. With no roots, the task skips the import
                // and returns the assets-root error at the end.
                File file5 = (File) CollectionsKt.firstOrNull(StoragePaths.getStorageRoots(artifactStore.context));
                if (file5 != null) {
                    File file6 = new File(file5, "calnoVik/assets");
                    if (!ArtifactStore.isAccessible(file6)) {
                        // An inaccessible assets folder returns an UpdateError with its absolute
                        // path before any temp file is created.
                        return new UpdateError(CommonUtils.concat2("Unable to access starter pack directory: ", file6.getAbsolutePath()));
                    }
                    Object importResult;
                    try {
                        // The picked content is copied to a temporary zip in the cache directory
                        // and then unzipped into the assets folder. The temp file is deleted on
                        // both the success path and the failure path.
                        File createTempFile = File.createTempFile("starter_pack_import_", ".zip", artifactStore.context.getCacheDir());
                        try {
                            InputStream openInputStream = artifactStore.context.getContentResolver().openInputStream((Uri) this.L$2);
                            if (openInputStream == null) {
                                throw new IllegalStateException("Unable to read selected file");
                            }
                            // Copy the picked file into the temporary zip first
                            try {
                                // Each stream is closed by closeFinally with the pending error
                                // before rethrowing, or closed normally once its work succeeds.
                                // The output stream closes before the input stream.
                                FileOutputStream fileOutputStream = new FileOutputStream(Objects.requireNonNull(createTempFile));
                                try {
                                    ValueUtils.copy(openInputStream, fileOutputStream);
                                } catch (Throwable th5) {
                                    Closeables.closeFinally(fileOutputStream, th5);
                                    throw th5;
                                }
                                fileOutputStream.close();
                            } catch (Throwable th8) {
                                Closeables.closeFinally(openInputStream, th8);
                                throw th8;
                            }
                            openInputStream.close();
                            FileInputStream fileInputStream = new FileInputStream(createTempFile);
                            try {
                                ZipUtils.unzip(fileInputStream, file6);
                            } catch (Throwable th2) {
                                Closeables.closeFinally(fileInputStream, th2);
                                throw th2;
                            }
                            fileInputStream.close();
                        } catch (Throwable th11) {
                            createTempFile.delete();
                            throw th11;
                        }
                        createTempFile.delete();
                        // These three calls run only after the unzip and the temp deletion
                        // succeed. A throw from any of them is still caught below and reported as
                        // an import failure.
                        ThemeCacheReset.clear();
                        ThemeWatcher.reset();
                        ThemeLockHolder.unlock();
                        importResult = SyncFoundFile.INSTANCE;
                    } catch (Throwable th12) {
                        importResult = new Failure(th12);
                    }
                    Throwable importError = ResultWrapper.exceptionOrNull(importResult);
                    if (importError != null) {
                        Log.e("UpdateRepository", "Failed importing starter pack", importError);
                        // The error's message is used when present, otherwise a fixed text. The
                        // throwable is attached to the UpdateError.
                        String message = importError.getMessage();
                        if (message == null) {
                            message = "Failed importing starter pack";
                        }
                        importResult = new UpdateError(message, importError);
                    }
                    return importResult;
                }
                return new UpdateError("Configured assets root not found. Verify storage root before updating.");
        }
    }

    /**
     * Used by create for kinds 2 and 8. L$0 stays unset until create fills it with the scope.
     */
    public ThemeTaskLambda(Object obj, Uri uri, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.L$1 = obj;
        this.L$2 = uri;
    }

    /**
     * Example: "theme.v2.zip" gives "theme.v2", "theme" stays "theme", and ".zip" gives an empty
     * string, which the caller treats as blank and replaces.
     */
    private static String baseNameOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(0, dot) : name;
    }

    /**
     * General constructor: the three captured values go to L$0, L$1 and L$2 in order, and the
     * caller picks kind.
     */
    public ThemeTaskLambda(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.L$0 = obj;
        this.L$1 = obj2;
        this.L$2 = obj3;
    }
}
