/*
 * Runs one of four maintenance jobs against a RetroAchievementsRepository, chosen by caseIndex.
 * invoke asks create for a fresh instance bound to the given continuation and runs its
 * invokeSuspend straight away with Unit. Variants 0 to 2 walk every directory returned by
 * Analytics.cacheRoots for the repository's Context, delete matching files and report how many
 * deletions succeeded in a CleanupResult. Variant 3 touches no files: it clears the repository's
 * unmatched hashes and publishes an account snapshot. No variant has a suspension point, so each
 * run finishes within the one invokeSuspend call.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class HashCacheCleaner extends CountedNode implements Invokable {
    /**
     * Picks the variant. Both create and invokeSuspend treat every value other than 0, 1 and 2 as
     * variant 3.
     */
    public final int caseIndex;
    /**
     * Supplies the Context whose cache roots and files directory are scanned, and for variant 3
     * the unmatched hash collection and snapshot publisher.
     */
    public final RetroAchievementsRepository host;

    public HashCacheCleaner(RetroAchievementsRepository retroAchievementsRepository, Continuation2 continuation2, int caseIndex) {
        super(2, continuation2);
        this.caseIndex = caseIndex;
        this.host = retroAchievementsRepository;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        // Every branch runs a new instance rather than this one, so no state from an earlier run
        // carries over. Variants 0 to 2 return invokeSuspend's CleanupResult.
        switch (i) {
            case 0:
                return ((HashCacheCleaner) create(continuation2, coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((HashCacheCleaner) create(continuation2, coroutineScope)).invokeSuspend(unit);
            case 2:
                return ((HashCacheCleaner) create(continuation2, coroutineScope)).invokeSuspend(unit);
            default:
                ((HashCacheCleaner) create(continuation2, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.CountedNode
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        // Copies host and the variant into the new instance, and normalizes any caseIndex outside
        // 0 to 2 to 3. The scope argument is not stored.
        int i = this.caseIndex;
        RetroAchievementsRepository retroAchievementsRepository = this.host;
        switch (i) {
            case 0:
                return new HashCacheCleaner(retroAchievementsRepository, continuation2, 0);
            case 1:
                return new HashCacheCleaner(retroAchievementsRepository, continuation2, 1);
            case 2:
                return new HashCacheCleaner(retroAchievementsRepository, continuation2, 2);
            default:
                return new HashCacheCleaner(retroAchievementsRepository, continuation2, 3);
        }
    }

    @Override // unnamed.CountedNode
    public final Object invokeSuspend(Object obj) {
        // Each variant first calls ResultKt.throwOnFailure on obj, so a Failure handed in as the
        // resume value is thrown before any file is touched.
        int i = this.caseIndex;
        // Only variant 2 uses this, as a 0 or 1 flag for the failed entries file.
        int i2 = 0;
        RetroAchievementsRepository retroAchievementsRepository = this.host;
        switch (i) {
            case 0:
                // Deletes cached icon and badge images in numbered directories
                ResultKt.throwOnFailure(obj);
                Context context = retroAchievementsRepository.context;
                context.getClass();
                // Each cache root is scanned on its own. A root that is not a readable directory
                // makes listFiles return null, and that root is skipped.
                Iterator it = Analytics.cacheRoots(context).iterator();
                // Successful deletions of icon files and badge images are added up together in
                // this single count.
                int i3 = 0;
                while (it.hasNext()) {
                    File[] listFiles = ((File) it.next()).listFiles();
                    if (listFiles != null) {
                        ArrayList arrayList = new ArrayList();
                        for (File file : listFiles) {
                            if (file.isDirectory()) {
                                String name = file.getName();
                                name.getClass();
                                // Only subdirectories whose name IntParser.parse accepts (returns
                                // non-null for) are collected. Plain files and other directories
                                // in the root are left alone.
                                if (IntParser.parse(name) != null) {
                                    arrayList.add(file);
                                }
                            }
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            File file2 = (File) it2.next();
                            // The icon is looked for directly inside each accepted directory. When
                            // it is absent, nothing is counted.
                            File file3 = new File(file2, "ImageIcon.png");
                            if (file3.exists()) {
                                Object obj2 = Boolean.FALSE;
                                // A delete that returns false and one that throws both count as
                                // not deleted. The Throwable is caught and wrapped in a Failure,
                                // so one bad file does not end the scan of the rest.
                                try {
                                    obj2 = Boolean.valueOf(file3.delete());
                                } catch (Throwable th) {
                                    obj2 = new Failure(th);
                                }
                                // A Failure is read as false, so the count goes up only when
                                // delete returned true.
                                if (((Boolean) (obj2 instanceof Failure ? Boolean.FALSE : obj2)).booleanValue()) {
                                    i3++;
                                }
                            }
                            // A missing Badge subdirectory gives null from listFiles and is
                            // skipped.
                            File[] listFiles2 = new File(file2, "Badge").listFiles();
                            if (listFiles2 != null) {
                                ArrayList arrayList2 = new ArrayList();
                                for (File file4 : listFiles2) {
                                    // Only regular files are taken, and the extension match
                                    // ignores case, so "x.PNG" and "x.png" are both deleted while
                                    // subdirectories are kept.
                                    if (file4.isFile() && FilesKt.extension(file4).equalsIgnoreCase("png")) {
                                        arrayList2.add(file4);
                                    }
                                }
                                Iterator it3 = arrayList2.iterator();
                                while (it3.hasNext()) {
                                    File file5 = (File) it3.next();
                                    Object obj3 = Boolean.FALSE;
                                    try {
                                        obj3 = Boolean.valueOf(file5.delete());
                                    } catch (Throwable th2) {
                                        obj3 = new Failure(th2);
                                    }
                                    if (((Boolean) (obj3 instanceof Failure ? Boolean.FALSE : obj3)).booleanValue()) {
                                        i3++;
                                    }
                                }
                            }
                        }
                    }
                }
                // The deletion count goes in the fifth position and the other four counts are
                // zero.
                return new CleanupResult(0, 0, 0, 0, i3, 12);
            case 1:
                // Deletes hash files and pending hash job files
                ResultKt.throwOnFailure(obj);
                Context context2 = retroAchievementsRepository.context;
                context2.getClass();
                Iterator it4 = Analytics.cacheRoots(context2).iterator();
                // i4 counts deleted hash files and i5 counts deleted job files, added up across
                // all roots.
                int i4 = 0;
                int i5 = 0;
                while (it4.hasNext()) {
                    File[] listFiles3 = ((File) it4.next()).listFiles();
                    if (listFiles3 != null) {
                        ArrayList arrayList3 = new ArrayList();
                        for (File file6 : listFiles3) {
                            // Unlike variant 0, every subdirectory of the root is scanned, with no
                            // filter on its name.
                            if (file6.isDirectory()) {
                                arrayList3.add(file6);
                            }
                        }
                        Iterator it5 = arrayList3.iterator();
                        while (it5.hasNext()) {
                            File file7 = (File) it5.next();
                            File[] listFiles4 = file7.listFiles();
                            if (listFiles4 != null) {
                                ArrayList arrayList4 = new ArrayList();
                                for (File file8 : listFiles4) {
                                    // A file is kept when its name is exactly hashes.json, or when
                                    // the whole name matches the console pattern. For example,
                                    // hashes_console_12.json is kept, while hashes_console_.json
                                    // and hashes_console_12.json.bak are not, because matches()
                                    // must cover the full name.
                                    if (!Intrinsics.areEqual(file8.getName(), "hashes.json")) {
                                        String name2 = file8.getName();
                                        name2.getClass();
                                        Pattern compile = Pattern.compile("hashes_console_\\d+\\.json");
                                        compile.getClass();
                                        if (!compile.matcher(name2).matches()) {
                                            // A name that fits neither form is skipped here and
                                            // never reaches the delete list.
                                            continue;
                                        }
                                    }
                                    // There is no isFile check, so a directory with a matching
                                    // name is also tried. File.delete fails on a non-empty
                                    // directory, and that case is not counted.
                                    arrayList4.add(file8);
                                }
                                Iterator it6 = arrayList4.iterator();
                                while (it6.hasNext()) {
                                    File file9 = (File) it6.next();
                                    Object obj4 = Boolean.FALSE;
                                    try {
                                        obj4 = Boolean.valueOf(file9.delete());
                                    } catch (Throwable th3) {
                                        obj4 = new Failure(th3);
                                    }
                                    if (((Boolean) (obj4 instanceof Failure ? Boolean.FALSE : obj4)).booleanValue()) {
                                        i4++;
                                    }
                                }
                            }
                            // Job files sit in a jobs folder inside the same subdirectory and are
                            // counted apart from the hash files.
                            File file10 = new File(file7, "jobs");
                            if (file10.exists() && file10.isDirectory()) {
                                File[] listFiles5 = file10.listFiles();
                                if (listFiles5 != null) {
                                    ArrayList arrayList5 = new ArrayList();
                                    for (File file11 : listFiles5) {
                                        if (file11.isFile()) {
                                            String name3 = file11.getName();
                                            name3.getClass();
                                            // Only regular files whose name IntParser.startsWith
                                            // matches against the ra_hash_job_console_ prefix are
                                            // collected.
                                            if (IntParser.startsWith(name3, "ra_hash_job_console_", false)) {
                                                arrayList5.add(file11);
                                            }
                                        }
                                    }
                                    Iterator it7 = arrayList5.iterator();
                                    while (it7.hasNext()) {
                                        File file12 = (File) it7.next();
                                        Object obj5 = Boolean.FALSE;
                                        try {
                                            obj5 = Boolean.valueOf(file12.delete());
                                        } catch (Throwable th4) {
                                            obj5 = new Failure(th4);
                                        }
                                        if (((Boolean) (obj5 instanceof Failure ? Boolean.FALSE : obj5)).booleanValue()) {
                                            i5++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Hash file deletions go in the third position and job file deletions in the
                // fourth.
                return new CleanupResult(0, 0, i4, i5, 0, 16);
            case 2:
                // Deletes cached game lists, game id files and the failed entries file
                ResultKt.throwOnFailure(obj);
                Context context3 = retroAchievementsRepository.context;
                context3.getClass();
                Iterator it8 = Analytics.cacheRoots(context3).iterator();
                // Deleted games.json files and game id files are added up together in this one
                // count.
                int i6 = 0;
                while (it8.hasNext()) {
                    File file13 = (File) it8.next();
                    File file14 = new File(file13, "consoles");
                    // Everything else done for this root, including the game id scan below, sits
                    // inside this check. A root without a consoles entry is skipped entirely.
                    if (file14.exists()) {
                        File[] listFiles6 = file14.listFiles();
                        if (listFiles6 != null) {
                            for (File file15 : listFiles6) {
                                // Each child of consoles is checked for a games.json. A child that
                                // is a plain file yields a path that does not exist, so it is
                                // passed over.
                                File file16 = new File(file15, "games.json");
                                if (file16.exists()) {
                                    Object obj6 = Boolean.FALSE;
                                    try {
                                        obj6 = Boolean.valueOf(file16.delete());
                                    } catch (Throwable th5) {
                                        obj6 = new Failure(th5);
                                    }
                                    if (((Boolean) (obj6 instanceof Failure ? Boolean.FALSE : obj6)).booleanValue()) {
                                        i6++;
                                    }
                                }
                            }
                        }
                        // The game id scan lists the root again and looks at each of its
                        // subdirectories, the consoles folder among them.
                        File[] listFiles7 = file13.listFiles();
                        if (listFiles7 != null) {
                            ArrayList arrayList6 = new ArrayList();
                            for (File file17 : listFiles7) {
                                if (file17.isDirectory()) {
                                    arrayList6.add(file17);
                                }
                            }
                            Iterator it9 = arrayList6.iterator();
                            while (it9.hasNext()) {
                                File file18 = (File) it9.next();
                                File[] listFiles8 = file18.listFiles();
                                if (listFiles8 != null) {
                                    ArrayList arrayList7 = new ArrayList();
                                    for (File file19 : listFiles8) {
                                        // The same rule as the hash files: an exact game_ids.json,
                                        // or a whole name such as game_ids_console_3.json.
                                        if (!Intrinsics.areEqual(file19.getName(), "game_ids.json")) {
                                            String name4 = file19.getName();
                                            name4.getClass();
                                            Pattern compile2 = Pattern.compile("game_ids_console_\\d+\\.json");
                                            compile2.getClass();
                                            if (!compile2.matcher(name4).matches()) {
                                                continue;
                                            }
                                        }
                                        arrayList7.add(file19);
                                    }
                                    Iterator it10 = arrayList7.iterator();
                                    while (it10.hasNext()) {
                                        File file20 = (File) it10.next();
                                        Object obj7 = Boolean.FALSE;
                                        try {
                                            obj7 = Boolean.valueOf(file20.delete());
                                        } catch (Throwable th6) {
                                            obj7 = new Failure(th6);
                                        }
                                        if (((Boolean) (obj7 instanceof Failure ? Boolean.FALSE : obj7)).booleanValue()) {
                                            i6++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This file is looked up once, in the app's files directory rather than under a
                // cache root, after all roots are done.
                File file21 = new File(context3.getFilesDir(), "retrohash_failed_entries.json");
                if (file21.exists()) {
                    Object obj8 = Boolean.FALSE;
                    try {
                        obj8 = Boolean.valueOf(file21.delete());
                    } catch (Throwable th7) {
                        obj8 = new Failure(th7);
                    }
                    if (((Boolean) (obj8 instanceof Failure ? Boolean.FALSE : obj8)).booleanValue()) {
                        // The flag can only become 1, because there is just this one file.
                        i2 = 1;
                    }
                }
                // Game file deletions go in the first position and the failed entries flag in the
                // second.
                return new CleanupResult(i6, i2, 0, 0, 0, 28);
            default:
                ResultKt.throwOnFailure(obj);
                // Unlike the other variants, this one deletes no files and returns Unit instead of
                // a CleanupResult. The unmatched hashes are cleared before the snapshot is
                // published.
                retroAchievementsRepository.unmatchedHashes.clear();
                retroAchievementsRepository.publishAccountSnapshot();
                return Unit.INSTANCE;
        }
    }
}
