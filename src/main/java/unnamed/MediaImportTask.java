/*
 * Runs one of three suspend jobs on a context and uri, chosen by mode: 0 pulls a preview bitmap, 1
 * copies an audio uri into an imported music folder, and any other value imports a platform pack
 * archive into pack storage. invoke makes a fresh instance through create with the caller's
 * continuation and runs its invokeSuspend with Unit. Mode 0 returns a Bitmap or null; the other
 * jobs return a ResultWrapper holding either the imported record or a ResultFailure. Throwables
 * escaping the handled paths are rethrown unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public final class MediaImportTask extends CountedNode implements Invokable {
    /**
     * Picks the job in invoke, create and invokeSuspend; create passes it on, so every copy keeps
     * the same job.
     */
    public final int mode;
    public final Context $context;
    public final Uri $uri;

    public MediaImportTask(Context context, Uri uri, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (mode) {
            case 0:
                return ((MediaImportTask) create(cont, coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((MediaImportTask) create(cont, coroutineScope)).invokeSuspend(unit);
            default:
                return ((MediaImportTask) create(cont, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (mode) {
            case 0:
                return new MediaImportTask($context, $uri, continuation, 0);
            case 1:
                return new MediaImportTask($context, $uri, continuation, 1);
            default:
                return new MediaImportTask($context, $uri, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Wraps all three jobs so checked exceptions from file streams can leave through rethrow
        // without a throws clause.
        try {
            int mode = this.mode;
            Context context = this.$context;
            Uri uri = this.$uri;
            switch (mode) {
                case 0: {
                    // Loads a preview bitmap for a media uri
                    Bitmap bitmap = null;
                    // Rethrows when the resume result is a failure, before any work starts; each
                    // branch begins this way.
                    ResultKt.throwOnFailure(result);
                    LinkedHashMap cache = MediaPreviewHelper.cache;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        // A local file is used only when the uri has a path, its scheme is exactly
                        // "file" and the file exists; any other uri falls through to the
                        // context-based data source.
                        String path = uri.getPath();
                        File file;
                        if (path != null) {
                            if (!Intrinsics.areEqual(uri.getScheme(), "file")) {
                                path = null;
                            }
                            if (path != null) {
                                file = new File(path);
                                if (!file.exists()) {
                                    file = null;
                                }
                            } else {
                                file = null;
                            }
                        } else {
                            file = null;
                        }
                        Bitmap frame;
                        if (file != null) {
                            // decodeFile is tried first; only a null result sends the file to the
                            // retriever.
                            frame = BitmapLoader.decodeFile(file);
                            if (frame == null) {
                                retriever.setDataSource(file.getAbsolutePath());
                                // Grabs the sync frame closest to 1,000,000 µs (one second),
                                // scaled to fit within 640×360.
                                frame = retriever.getScaledFrameAtTime(1000000L, 2, 640, 360);
                            }
                        } else {
                            retriever.setDataSource(context, uri);
                            frame = retriever.getScaledFrameAtTime(1000000L, 2, 640, 360);
                        }
                        bitmap = frame;
                    } catch (Exception e) {
                        // A failed extraction yields no preview.
                    } catch (Throwable e) {
                        // Throwables that are not Exceptions release the retriever before
                        // propagating, and a failing release does not replace them.
                        try {
                            retriever.release();
                        } catch (Throwable ignored) {
                        }
                        throw e;
                    }
                    // Reached after success and after a swallowed Exception, so the retriever is
                    // released exactly once on every path that returns.
                    try {
                        retriever.release();
                    } catch (Throwable ignored) {
                    }
                    return bitmap;
                }
                case 1: {
                    // Imports an audio file into the launcher's music directory
                    File tempFile = null;
                    ResultKt.throwOnFailure(result);
                    File targetFile = null;
                    Object outcome;
                    try {
                        String extension = MediaOverrides.resolveAudioExtension(context, uri);
                        // An unsupported type returns before any directory or file is touched, so
                        // the catch cleanup has nothing to delete.
                        if (extension == null) {
                            IllegalArgumentException error = new IllegalArgumentException("Unsupported audio type");
                            ResultFailure failure = new ResultFailure(error);
                            return new ResultWrapper(failure);
                        }
                        // Uses the first external files directory; audioDir stays null when there
                        // is none or the folder can't be created, and both cases give the same
                        // storage error.
                        File baseDir = (File) CollectionHelpers.firstOrNull(StorageDirs.externalFilesDirs(context));
                        File audioDir;
                        if (baseDir != null) {
                            audioDir = new File(baseDir, "calnoVik/assets/audio");
                            if (!audioDir.exists() && !audioDir.mkdirs()) {
                                audioDir = null;
                            }
                        } else {
                            audioDir = null;
                        }
                        if (audioDir == null) {
                            IOException error = new IOException("No storage directory available");
                            ResultFailure failure = new ResultFailure(error);
                            return new ResultWrapper(failure);
                        }
                        File musicDir = new File(audioDir, "imported_music");
                        // exists is checked first because mkdirs returns false for a folder that
                        // is already there, which would otherwise fail the import.
                        if (!musicDir.exists() && !musicDir.mkdirs()) {
                            IOException error = new IOException("Failed to create imported music directory");
                            ResultFailure failure = new ResultFailure(error);
                            return new ResultWrapper(failure);
                        }
                        String randomId = UUID.randomUUID().toString();
                        // The id is a random UUID with its dashes removed (32 hex digits), and the
                        // stored file is named trackId + "." + extension.
                        String trackId = StringReplacements.replaceText(randomId, "-", "", false);
                        targetFile = new File(musicDir, trackId + "." + extension);
                        // The copy goes to a dot-prefixed temp file in the same folder with
                        // nanoTime in its name, so a half-written copy never has the final name
                        // and the rename stays inside one directory.
                        tempFile = new File(musicDir, "." + trackId + "." + System.nanoTime() + ".tmp");
                        MediaOverrides.copyUriToFile(context, uri, tempFile);
                        // A missing or zero-length copy is treated as a failure, so an empty
                        // source never becomes a track.
                        if (!tempFile.isFile() || tempFile.length() <= 0L) {
                            throw new IOException("Failed to copy imported music");
                        }
                        if (!tempFile.renameTo(targetFile)) {
                            // Fall back to copying when the rename fails
                            BufferedInputStream input = new BufferedInputStream(new FileInputStream(tempFile));
                            try {
                                BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(targetFile));
                                try {
                                    ValueUtils.copyStream(input, output);
                                } catch (Throwable copyError) {
                                    CloseableUtils.closeFinally(output, copyError);
                                    throw copyError;
                                }
                                output.close();
                            } catch (Throwable writeError) {
                                CloseableUtils.closeFinally(input, writeError);
                                throw writeError;
                            }
                            input.close();
                            tempFile.delete();
                        }
                        // The final file is checked whichever path produced it; a missing or empty
                        // result is deleted and reported as a storage failure.
                        if (!targetFile.isFile() || targetFile.length() <= 0L) {
                            targetFile.delete();
                            throw new IOException("Failed to store imported music");
                        }
                        targetFile.setLastModified(System.currentTimeMillis());
                        musicDir.setLastModified(System.currentTimeMillis());
                        audioDir.setLastModified(System.currentTimeMillis());
                        // The record keeps the id, a display name built from the queried name and
                        // the extension, and the extension itself.
                        outcome = new ImportedMusicTrack(trackId,
                                MediaOverrides.displayNameFor(MediaOverrides.queryDisplayName(context, uri), extension),
                                extension);
                    } catch (Exception e) {
                        // Any failure after the early returns removes the temp and target files
                        // named so far, with null checks covering failures before naming; the
                        // exception is logged and wrapped instead of thrown.
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                        if (targetFile != null) {
                            targetFile.delete();
                        }
                        Log.e("MediaOverride", "Failed to import music uri=" + uri, e);
                        outcome = new ResultFailure(e);
                    }
                    return new ResultWrapper(outcome);
                }
                default: {
                    // Imports a platform pack archive
                    WalkDirection direction = WalkDirection.TOP_DOWN;
                    ResultKt.throwOnFailure(result);
                    // A null pack root ends the job at once with a storage failure, before the
                    // work folder is named.
                    File packsRoot = PlatformPackStorage.packsRoot(context);
                    ResultWrapper wrapper;
                    if (packsRoot == null) {
                        IOException error = new IOException("No storage directory available");
                        ResultFailure failure = new ResultFailure(error);
                        wrapper = new ResultWrapper(failure);
                    } else {
                        // Extraction goes to a folder under the cache dir with a random UUID
                        // suffix; it is deleted on success, after a loop failure and in the catch.
                        File workDir = new File(context.getCacheDir(), "platform-pack-import-" + UUID.randomUUID());
                        wrapper = null;
                        Object outcome = null;
                        try {
                            // The first value of the pair is the pack name, possibly null; the
                            // second is handed to extractArchive unchanged.
                            ValuePair archiveInfo = PlatformPackStorage.inspectArchive(context, uri);
                            String packName = (String) archiveInfo.first;
                            PlatformPackStorage.extractArchive(context, uri, workDir, (String) archiveInfo.second);
                            Set supportedIds = PlatformPackStorage.supportedPlatformIds(context);
                            String displayName = "Platform Pack";
                            // Name fallback order: the name from the archive, then the uri's file
                            // name cut before its last '.', then "Platform Pack"; e.g. "snes.zip"
                            // gives "snes".
                            if (packName == null) {
                                String fileName = PlatformPackStorage.queryFileName(context, uri);
                                if (fileName != null) {
                                    packName = StringHelpers.substringBeforeLast('.', fileName, fileName);
                                } else {
                                    packName = null;
                                }
                                if (packName == null) {
                                    packName = "Platform Pack";
                                }
                            }
                            // The display name gets '/', '\' and ':' replaced with '_', is
                            // trimmed, cut to 80 characters and trimmed again, so " A/B:C "
                            // becomes "A_B_C"; a blank result keeps "Platform Pack".
                            String cleaned = StringReplacements.replaceChar(StringHelpers.trim(packName).toString(), '/', '_')
                                    .replace('\\', '_');
                            String withoutColons = cleaned.replace(':', '_');
                            String shortened = StringHelpers.trim(StringHelpers.take(80, withoutColons)).toString();
                            if (!StringHelpers.isBlank(shortened)) {
                                displayName = shortened;
                            }
                            // The slug names the pack folder; a blank sanitized slug falls back to
                            // "platform_pack".
                            String baseSlug = FileNames.sanitize(displayName);
                            if (StringHelpers.isBlank(baseSlug)) {
                                baseSlug = "platform_pack";
                            }
                            // Find a free pack directory name, adding a numeric suffix if needed
                            int suffix = 0;
                            // Tries baseSlug, then baseSlug_1, baseSlug_2 and so on until a name
                            // is free; e.g. with "snes" and "snes_1" taken, packId becomes
                            // "snes_2". The loop ends only by a break, with either wrapper or
                            // outcome set, or by a thrown error.
                            while (true) {
                                String packId;
                                if (suffix == 0) {
                                    packId = baseSlug;
                                } else {
                                    packId = baseSlug + "_" + suffix;
                                }
                                if (!new File(packsRoot, packId).exists()) {
                                    File packDir = new File(packsRoot, packId);
                                    File platformsDir = new File(packDir, "platforms");
                                    // mkdirs creates the pack folder and its platforms folder
                                    // together; since the name was free, false means creation
                                    // failed.
                                    if (!platformsDir.mkdirs()) {
                                        IOException error = new IOException("Failed to create platform pack directory");
                                        ResultFailure failure = new ResultFailure(error);
                                        wrapper = new ResultWrapper(failure);
                                        break;
                                    }
                                    // An insertion-ordered set of the platform ids copied so far,
                                    // so each platform counts once across the folder and file
                                    // passes.
                                    AbstractCollection importedIds = new LinkedHashSet<>();
                                    // Platform folders in the extracted archive
                                    FileTreeWalker folderWalk = new FileTreeWalker(0, workDir, direction);
                                    PackFileFilter folderFilter = new PackFileFilter(0);
                                    FilteredSequence folders = new FilteredSequence(folderWalk, true, folderFilter);
                                    IndexedComparator folderOrder = new IndexedComparator(9);
                                    ArrayList folderList = new ArrayList<>();
                                    SequenceUtils.toCollection(folders, folderList);
                                    ListSorting.sortWith(folderList, folderOrder);
                                    Iterator iterator = folderList.iterator();
                                    int platformCount = 0;
                                    while (iterator.hasNext()) {
                                        File folder = (File) iterator.next();
                                        String name = folder.getName();
                                        String platformId = PlatformPackStorage.platformIdFor(name);
                                        // The && chain short-circuits: a folder is copied only for
                                        // a non-blank, supported, not yet imported id, and counted
                                        // only when the copy returns true.
                                        if (!StringHelpers.isBlank(platformId) && supportedIds.contains(platformId)
                                                && !importedIds.contains(platformId)
                                                && PlatformPackStorage.copyPlatformFolder(folder, platformsDir, platformId)
                                                && importedIds.add(platformId)) {
                                            platformCount++;
                                        }
                                    }
                                    // Single platform files in the extracted archive
                                    FileTreeWalker fileWalk = new FileTreeWalker(0, workDir, direction);
                                    PackFileFilter fileFilter = new PackFileFilter(1);
                                    FilteredSequence files = new FilteredSequence(fileWalk, true, fileFilter);
                                    IndexedComparator fileOrder = new IndexedComparator(10);
                                    ArrayList fileList = new ArrayList<>();
                                    SequenceUtils.toCollection(files, fileList);
                                    ListSorting.sortWith(fileList, fileOrder);
                                    for (Object entry : fileList) {
                                        File file = (File) entry;
                                        String name = file.getName();
                                        PlatformFileMatch match = PlatformPackStorage.matchPlatformFile(name);
                                        if (match == null) {
                                            continue;
                                        }
                                        String platformId = match.platformId;
                                        if (supportedIds.contains(platformId)) {
                                            // A supported file is copied even when its platform
                                            // already came from a folder, but then it adds nothing
                                            // to the count.
                                            FileOps.copyFile(file, new File(platformsDir, match.fileName), true);
                                            if (importedIds.add(platformId)) {
                                                platformCount++;
                                            }
                                        }
                                    }
                                    // With no platform copied, the new pack folder is removed; the
                                    // work folder is removed after the loop.
                                    if (platformCount == 0) {
                                        FileOps.deleteRecursively(packDir);
                                        IOException error = new IOException("Zip does not contain supported platform folders with icon/title/background files");
                                        ResultFailure failure = new ResultFailure(error);
                                        wrapper = new ResultWrapper(failure);
                                        break;
                                    }
                                    // pack.properties records the display name, the platform count
                                    // and the import time in epoch milliseconds, with no header
                                    // comment.
                                    Properties properties = new Properties();
                                    properties.setProperty("displayName", displayName);
                                    properties.setProperty("platformCount", String.valueOf(platformCount));
                                    properties.setProperty("importedAt", String.valueOf(System.currentTimeMillis()));
                                    FileOutputStream output = new FileOutputStream(new File(packDir, "pack.properties"));
                                    try {
                                        properties.store(output, null);
                                    } catch (Throwable storeError) {
                                        CloseableUtils.closeFinally(output, storeError);
                                        throw storeError;
                                    }
                                    output.close();
                                    // Put the new pack first in the stored pack order
                                    Iterable existingOrder = PlatformPackStorage.readPackOrder(packsRoot);
                                    ArrayList otherPacks = new ArrayList<>();
                                    for (Object entry : existingOrder) {
                                        if (!Intrinsics.areEqual((String) entry, packId)) {
                                            otherPacks.add(entry);
                                        }
                                    }
                                    PlatformPackStorage.writePackOrder(packsRoot,
                                            CollectionHelpers.plus(ListFactory.listOf(packId), otherPacks));
                                    // Success leaves wrapper null, which after the loop means
                                    // outcome is wrapped instead.
                                    outcome = new ImportedPlatformPack(platformCount, packId, displayName);
                                    break;
                                }
                                suffix++;
                            }
                        } catch (Throwable error) {
                            // The failure is built inside try and the work folder deleted in
                            // finally, so the folder is removed even if logging throws.
                            ResultFailure failure;
                            try {
                                Log.e("PlatformPackRepository", "Failed to import platform pack " + uri, error);
                                failure = new ResultFailure(error);
                            } finally {
                                FileOps.deleteRecursively(workDir);
                            }
                            return new ResultWrapper(failure);
                        }
                        // Reached after success or a loop failure; the catch has already returned,
                        // so the folder is deleted once per path.
                        FileOps.deleteRecursively(workDir);
                        if (wrapper == null) {
                            wrapper = new ResultWrapper(outcome);
                        }
                    }
                    return wrapper;
                }
            }
        } catch (Throwable th) {
            // Rethrows the caught throwable as is, so checked exceptions pass through without
            // being wrapped.
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
