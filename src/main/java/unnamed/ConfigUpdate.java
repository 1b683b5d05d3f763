/*
 * Runs many small suspend blocks from one class, with the stage field choosing which block runs.
 * Most blocks write one launcher setting into a bh5 store. Others save a catalog snapshot as JSON,
 * load scraper metadata rows from three database tables, pick game groups that lack title artwork,
 * install the bundled starter pack, enqueue per-game jobs, or resolve a stored content version.
 * Callers go through q, which asks w for a fresh instance bound to the receiver and continuation
 * and then runs z on it with gq8.a. w decides per stage whether the receiver becomes input or
 * whether the captured input and context are carried over, and z switches on stage to do the work.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every branch of w returns a new instance that keeps the current stage number, except the default
 * branch, which writes 26. Each instance carries the stage and up to two captured values, input
 * and context, whose types depend on the stage.
 */
public final class ConfigUpdate extends m58 implements ks2 {
    // Selects which of the suspend blocks sharing this class runs.
    public final int stage;
    /**
     * Holds the receiver, or the first captured value, depending on the stage. Stages whose w
     * branch copies it get it at construction. For stages 0 to 14, 19 and 23, w assigns the
     * receiver here after construction, which is why the field is not final. z casts it per stage,
     * for example to the bh5 store, a repository, a dao or the group list.
     */
    public Object input;
    /**
     * Second captured value, whose type depends on the stage. It is a ThemeMode for stage 1, a
     * Game for stages 22, 24 and 25, a SyncSource for stage 26, and an EmulatorRepository for
     * stage 21. Both w and z cast it to that type, so a value of the wrong type for its stage
     * fails with ClassCastException.
     */
    public final Object context;

    /**
     * Used by the stages that receive their input later: input stays null until w assigns the
     * receiver to the new instance.
     */
    public ConfigUpdate(Object obj, p91 continuation, int i) {
        super(2, continuation);
        this.stage = i;
        this.context = obj;
    }

    /**
     * Used by the stages whose two captured values are both known up front; w passes this.input
     * and context unchanged into each new instance.
     */
    public ConfigUpdate(Object input, Object obj, p91 continuation, int i) {
        super(2, continuation);
        this.stage = i;
        this.input = input;
        this.context = obj;
    }

    // Keeps the candidates that have no title artwork yet, neither indexed nor in a platforms folder.
    private final Object buildCandidateList(Object obj) {
        // kl2.R(obj) is applied to the resumed value before any other work, as in every branch of
        // z.
        kl2.R(obj);
        // For stage 21, input holds the list of GameGroup values whose candidates are built here.
        Iterable groups = (List) this.input;
        ArrayList candidates = new ArrayList<>();
        Iterator iterator = groups.iterator();
        MediaType mediaType;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // mediaType is set to Title on every pass, including the final one that breaks out.
            // The MediaLookup call after the loop therefore reads Title even when there are no
            // groups.
            mediaType = MediaType.Title;
            if (!hasNext) {
                break;
            }
            GameGroup group = (GameGroup) iterator.next();
            String groupName = (String) group.name;
            // Only the first game of the group, taken through ys0.C0, supplies the title. When
            // that game is null or has a null title, the query starts as null.
            Game game = (Game) ys0.C0((List) group.games);
            String title;
            String query;
            if (game != null && (title = game.title) != null) {
                query = u28.v0(title).toString();
            } else {
                query = null;
            }
            // A null query becomes "", so the u28.T check below always gets a non-null string.
            if (query == null) {
                query = "";
            }
            // Whenever u28.T accepts the query, the group name after u28.v0 replaces it. Example:
            // a group named "Metroid" whose first game has no title gets the query "Metroid".
            if (u28.T(query)) {
                query = u28.v0(groupName).toString();
            }
            SearchCandidate candidate;
            // If the group name also passes u28.T, the group yields no candidate and is skipped by
            // the null check further down.
            if (u28.T(query)) {
                candidate = null;
            } else {
                // The alias pool holds the query and then the group name, in that order. When the
                // two match case-insensitively, the query's spelling is the one kept.
                Iterable names = u39.Q(new String[]{query, u28.v0(groupName).toString()});
                ArrayList nonBlankNames = new ArrayList<>();
                for (Object name : names) {
                    if (!u28.T((String) name)) {
                        nonBlankNames.add(name);
                    }
                }
                HashSet seenNames = new HashSet<>();
                ArrayList aliases = new ArrayList<>();
                for (Object name : nonBlankNames) {
                    // Lowercasing uses Locale.ROOT so the comparison does not depend on the device
                    // locale. Example: query "Zelda" and group name "zelda" collapse into one
                    // alias, "Zelda", because the query came first.
                    String key = ((String) name).toLowerCase(Locale.ROOT);
                    if (seenNames.add(key)) {
                        aliases.add(name);
                    }
                }
                // The label prefers the group name and falls back to the query only when the name
                // passes u28.T.
                String label = u28.v0(groupName).toString();
                if (u28.T(label)) {
                    label = query;
                }
                candidate = new SearchCandidate(label, query, aliases, mediaType);
            }
            if (candidate != null) {
                candidates.add(candidate);
            }
        }
        // A second dedupe runs across groups, keyed by the lowercased query. Two groups whose
        // queries differ only in case give one candidate, the earlier one, and the later group's
        // aliases are dropped with it.
        HashSet seenQueries = new HashSet<>();
        ArrayList distinctCandidates = new ArrayList<>();
        for (Object item : candidates) {
            String key = ((SearchCandidate) item).query.toLowerCase(Locale.ROOT);
            if (seenQueries.add(key)) {
                distinctCandidates.add(item);
            }
        }
        ImageFormats formats = ImageFormats.INSTANCE;
        // For stage 21, context holds an EmulatorRepository. Its Android Context feeds both
        // MediaLookup and the storage folder scans below.
        Context appContext = ((EmulatorRepository) this.context).context;
        ArrayList nameLists = new ArrayList<>(zs0.d0(distinctCandidates, 10));
        for (SearchCandidate candidate : (ArrayList<SearchCandidate>) distinctCandidates) {
            // Each name list is the query followed by the aliases. Because the query is also the
            // first alias, it appears twice; the case-insensitive variant dedupe below removes the
            // repeat.
            nameLists.add(ys0.O0(u39.P(candidate.query), candidate.aliases));
        }
        List mediaFlags;
        ArrayList remaining;
        // nameLists is empty only when no candidate survived the dedupes. remaining is then an
        // empty list, so the method returns an empty result without touching storage.
        if (nameLists.isEmpty()) {
            mediaFlags = v62.i;
            remaining = distinctCandidates;
        } else {
            ArrayList variantLists = new ArrayList<>(zs0.d0(nameLists, 10));
            Iterator listIterator = nameLists.iterator();
            while (listIterator.hasNext()) {
                Iterable names = (List) listIterator.next();
                ArrayList variants = new ArrayList<>();
                Iterator nameIterator = names.iterator();
                while (nameIterator.hasNext()) {
                    // Each name expands into three forms: the u28.v0 form,
                    // TitleNormalizer.normalize of it, and the u28.v0 form with spaces turned into
                    // underscores. Example: "Super Mario" yields "Super Mario", its normalized
                    // form, and "Super_Mario".
                    String[] forms = new String[3];
                    String trimmed = u28.v0((String) nameIterator.next()).toString();
                    forms[0] = trimmed;
                    forms[1] = TitleNormalizer.normalize(trimmed);
                    forms[2] = trimmed.replace(' ', '_');
                    dt0.i0(variants, u39.Q(forms));
                }
                ArrayList nonBlankVariants = new ArrayList<>();
                for (Object variant : variants) {
                    if (!u28.T((String) variant)) {
                        nonBlankVariants.add(variant);
                    }
                }
                HashSet seenVariants = new HashSet<>();
                ArrayList distinctVariants = new ArrayList<>();
                for (Object variant : nonBlankVariants) {
                    // The case-insensitive dedupe keeps the first spelling, so each candidate's
                    // list keeps the query's forms ahead of the alias forms.
                    Locale locale = Locale.US;
                    String key = ((String) variant).toLowerCase(locale);
                    if (seenVariants.add(key)) {
                        distinctVariants.add(variant);
                    }
                }
                // variantLists runs parallel to distinctCandidates. Position i of every flag list
                // built from it refers to candidate i, and the final filter depends on that
                // alignment.
                variantLists.add(distinctVariants);
            }
            MediaLookup lookup = MediaLookup.INSTANCE;
            // MediaLookup.hasMedia is given every variant list at once. The loop below reads its
            // result by position and treats a missing position as false, which sends that
            // candidate on to the folder scan.
            List indexedFlags = MediaLookup.hasMedia(appContext, variantLists, mediaType);
            // The roots are the app roots followed by the storage roots. A directory reached
            // through both is scanned once, because roots are deduped by absolute path and the
            // first occurrence keeps its place.
            ArrayList roots = ys0.O0(StorageDirs.appRoots(appContext), StorageDirs.storageRoots(appContext));
            HashSet seenPaths = new HashSet<>();
            ArrayList uniqueRoots = new ArrayList<>();
            for (Object root : roots) {
                if (seenPaths.add(((File) root).getAbsolutePath())) {
                    uniqueRoots.add(root);
                }
            }
            ArrayList indexes = new ArrayList<>(zs0.d0(uniqueRoots, 10));
            for (File root : (ArrayList<File>) uniqueRoots) {
                // Each root is searched under calnoVik/assets/platforms. When that folder is
                // missing or cannot be listed, listFiles gives null and the root still adds an
                // index, which is empty.
                File platformsDir = new File(root, "calnoVik/assets/platforms");
                LinkedHashSet fileNames = new LinkedHashSet<>();
                LinkedHashMap folderContents = new LinkedHashMap<>();
                File[] entries = platformsDir.listFiles();
                if (entries == null) {
                    entries = new File[0];
                }
                for (File entry : entries) {
                    // Plain files are recorded by lowercased name only; these names serve the
                    // flat-file artwork match below.
                    if (entry.isFile()) {
                        String name = entry.getName();
                        Locale locale = Locale.US;
                        fileNames.add(name.toLowerCase(locale));
                    } else if (entry.isDirectory()) {
                        String name = entry.getName();
                        Locale locale = Locale.US;
                        String folderKey = StringCase.lower(locale, name, locale);
                        Object folder = folderContents.get(folderKey);
                        if (folder == null) {
                            folder = new LinkedHashSet<>();
                            folderContents.put(folderKey, folder);
                        }
                        Set folderEntries = (Set) folder;
                        String[] children = entry.list();
                        if (children == null) {
                            children = new String[0];
                        }
                        // entry.list gives bare names of both files and subfolders, and all of
                        // them are stored lowercased for the in-folder match.
                        for (String child : children) {
                            Locale childLocale = Locale.US;
                            folderEntries.add(child.toLowerCase(childLocale));
                        }
                    }
                }
                // One PlatformMediaIndex is built per unique root, and all of them exist before
                // any candidate is checked. Each folder is therefore listed once, however many
                // candidates there are.
                indexes.add(new PlatformMediaIndex(fileNames, folderContents));
            }
            remaining = distinctCandidates;
            ArrayList flags = new ArrayList<>(zs0.d0(variantLists, 10));
            int index = 0;
            for (Object item : variantLists) {
                int nextIndex = index + 1;
                if (index < 0) {
                    u39.b0();
                    throw null;
                }
                List variants = (List) item;
                boolean found;
                check: {
                    // A true indexed flag settles the candidate at once, and no file names are
                    // checked for it.
                    if ((Boolean) (index >= 0 && index < indexedFlags.size() ? indexedFlags.get(index) : Boolean.FALSE)) {
                        found = true;
                        break check;
                    }
                    // With no variants, or no roots to search, the candidate falls straight
                    // through to found = false.
                    if (!variants.isEmpty() && !indexes.isEmpty()) {
                        for (PlatformMediaIndex mediaIndex : (ArrayList<PlatformMediaIndex>) indexes) {
                            List extensions = ImageFormats.EXTENSIONS;
                            if (!variants.isEmpty()) {
                                Iterator variantIterator = variants.iterator();
                                while (variantIterator.hasNext()) {
                                    String[] fileBases = new String[2];
                                    String variant = (String) variantIterator.next();
                                    Locale locale = Locale.US;
                                    // Variants are lowercased to match the names stored during the
                                    // scan.
                                    String lowered = StringCase.lower(locale, variant, locale);
                                    // The flat names tried are <variant>_customtitle.<ext> and
                                    // <variant>_title.<ext>, for each ext in
                                    // ImageFormats.EXTENSIONS. Example: the variant "Zelda" with
                                    // an extension ext matches zelda_customtitle.ext or
                                    // zelda_title.ext placed directly in the platforms folder.
                                    fileBases[0] = lowered.concat("_customtitle");
                                    fileBases[1] = lowered.concat("_title");
                                    List flatBases = u39.Q(fileBases);
                                    // artwork stored directly in the platforms folder
                                    if (!flatBases.isEmpty()) {
                                        for (String base : (List<String>) flatBases) {
                                            if (extensions == null || !extensions.isEmpty()) {
                                                for (String extension : (List<String>) extensions) {
                                                    Set files = mediaIndex.fileNames;
                                                    if (files.contains(base + "." + extension)) {
                                                        found = true;
                                                        break check;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // artwork stored in a folder named after the title
                                    Set folderEntries = (Set) mediaIndex.folderContents.get(lowered);
                                    if (folderEntries == null) {
                                        // When no folder carries the variant's lowercased name,
                                        // z62.i is used as that folder's entry set.
                                        folderEntries = z62.i;
                                    }
                                    // Names inside the folder carry no variant prefix. Example: a
                                    // folder named zelda that holds customtitle.ext or title.ext
                                    // matches the variant "Zelda".
                                    List folderBases = u39.Q(new String[]{"customtitle", "title"});
                                    if (!folderBases.isEmpty()) {
                                        for (String base : (List<String>) folderBases) {
                                            if (extensions != null && extensions.isEmpty()) {
                                                continue;
                                            }
                                            Iterator extensionIterator = extensions.iterator();
                                            while (extensionIterator.hasNext()) {
                                                if (folderEntries.contains(base + "." + (String) extensionIterator.next())) {
                                                    found = true;
                                                    break check;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when no check matched, because every match leaves the
                    // labeled block through break check with found already set to true.
                    found = false;
                }
                // flags gains exactly one Boolean per variant list, which keeps it aligned with
                // the candidates.
                flags.add(Boolean.valueOf(found));
                index = nextIndex;
            }
            mediaFlags = flags;
        }
        ArrayList withoutMedia = new ArrayList<>();
        int position = 0;
        for (Object item : remaining) {
            int nextPosition = position + 1;
            if (position < 0) {
                u39.b0();
                throw null;
            }
            // A candidate is kept when its flag is false or when its position lies past the end of
            // mediaFlags. Example: with flags [true, false], the first candidate is dropped and
            // the second is kept.
            if (!(Boolean) (position >= 0 && position < mediaFlags.size() ? mediaFlags.get(position) : Boolean.FALSE)) {
                withoutMedia.add(item);
            }
            position = nextPosition;
        }
        // The result keeps the original group order, with only the first candidate per lowercased
        // query.
        return withoutMedia;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        // Each case builds an instance bound to the receiver through w and runs z on it with
        // gq8.a. Stages 20, 21, 23 and 26 return real values: a metadata bundle, a candidate list,
        // a Boolean and a version string. Cases 8, 20, 21, 23 and the default return z's value.
        // The others return gq8.a directly, which their z branches also return.
        int stage = this.stage;
        gq8 unit = gq8.a;
        switch (stage) {
            case 0:
                {
                    // For stages 0 to 14, the receiver is the bh5 store that z writes the setting
                    // into; w stores it as input.
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 1:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 2:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 3:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 4:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 5:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 6:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 7:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 8:
                {
                    bh5 configStore = (bh5) obj;
                    return ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                }
            case 9:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 10:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 11:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 12:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 13:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 14:
                {
                    bh5 configStore = (bh5) obj;
                    ((ConfigUpdate) w((p91) obj2, configStore)).z(unit);
                    return unit;
                }
            case 15:
                {
                    // For stages 15 to 18, 20 to 22, and 24 to 26, w ignores this nb1 receiver and
                    // copies the captured input and context instead. For stage 23, w stores the
                    // receiver as input, but z does not read it.
                    nb1 scope = (nb1) obj;
                    ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                    return unit;
                }
            case 16:
                {
                    nb1 scope = (nb1) obj;
                    ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                    return unit;
                }
            case 17:
                {
                    nb1 scope = (nb1) obj;
                    ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                    return unit;
                }
            case 18:
                {
                    nb1 scope = (nb1) obj;
                    ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                    return unit;
                }
            case 19:
                {
                    // For stage 19, the receiver is the LauncherSettings value that z hands to the
                    // downloader's settings state.
                    LauncherSettings launcherSettings = (LauncherSettings) obj;
                    ((ConfigUpdate) w((p91) obj2, launcherSettings)).z(unit);
                    return unit;
                }
            case 20:
                {
                    nb1 scope = (nb1) obj;
                    return ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                }
            case 21:
                {
                    nb1 scope = (nb1) obj;
                    return ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                }
            case 22:
                {
                    nb1 scope = (nb1) obj;
                    ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                    return unit;
                }
            case 23:
                {
                    nb1 scope = (nb1) obj;
                    return ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                }
            case 24:
                {
                    nb1 scope = (nb1) obj;
                    ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                    return unit;
                }
            case 25:
                {
                    nb1 scope = (nb1) obj;
                    ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                    return unit;
                }
            default:
                {
                    nb1 scope = (nb1) obj;
                    return ((ConfigUpdate) w((p91) obj2, scope)).z(unit);
                }
        }
    }

    @Override
    public final p91 w(p91 continuation, Object obj) {
        // Every branch returns a new instance and casts context to that stage's type. A context of
        // the wrong type therefore fails here, before z runs.
        int stage = this.stage;
        Object context = this.context;
        switch (stage) {
            case 0:
                {
                    // Stages 0 to 14, 19 and 23 use the two-argument constructor and then assign
                    // the receiver to input, so each call binds whatever store or value the caller
                    // passes in.
                    ConfigUpdate current = new ConfigUpdate((Make) context, continuation, 0);
                    current.input = obj;
                    return current;
                }
            case 1:
                {
                    ConfigUpdate current = new ConfigUpdate((ThemeMode) context, continuation, 1);
                    current.input = obj;
                    return current;
                }
            case 2:
                {
                    ConfigUpdate current = new ConfigUpdate((LanguageOption) context, continuation, 2);
                    current.input = obj;
                    return current;
                }
            case 3:
                {
                    ConfigUpdate current = new ConfigUpdate((Alignment2) context, continuation, 3);
                    current.input = obj;
                    return current;
                }
            case 4:
                {
                    ConfigUpdate current = new ConfigUpdate((FormEvent) context, continuation, 4);
                    current.input = obj;
                    return current;
                }
            case 5:
                {
                    ConfigUpdate current = new ConfigUpdate((FormState) context, continuation, 5);
                    current.input = obj;
                    return current;
                }
            case 6:
                {
                    ConfigUpdate current = new ConfigUpdate((OrientationMode) context, continuation, 6);
                    current.input = obj;
                    return current;
                }
            case 7:
                {
                    ConfigUpdate current = new ConfigUpdate((TransitionStyle) context, continuation, 7);
                    current.input = obj;
                    return current;
                }
            case 8:
                {
                    ConfigUpdate current = new ConfigUpdate((FormStyle) context, continuation, 8);
                    current.input = obj;
                    return current;
                }
            case 9:
                {
                    ConfigUpdate current = new ConfigUpdate((Long) context, continuation, 9);
                    current.input = obj;
                    return current;
                }
            case 10:
                {
                    ConfigUpdate current = new ConfigUpdate((IconSize) context, continuation, 10);
                    current.input = obj;
                    return current;
                }
            case 11:
                {
                    ConfigUpdate current = new ConfigUpdate((ReorderMode) context, continuation, 11);
                    current.input = obj;
                    return current;
                }
            case 12:
                {
                    ConfigUpdate current = new ConfigUpdate((HomeLayout) context, continuation, 12);
                    current.input = obj;
                    return current;
                }
            case 13:
                {
                    ConfigUpdate current = new ConfigUpdate((ImportedMusicTrack) context, continuation, 13);
                    current.input = obj;
                    return current;
                }
            case 14:
                {
                    ConfigUpdate current = new ConfigUpdate((TimeBasedMusicEntry) context, continuation, 14);
                    current.input = obj;
                    return current;
                }
            case 15:
                // Copying branches pass this.input first and context second, so the new instance
                // sees the same pair as this one. The receiver and obj are not kept.
                return new ConfigUpdate((ItemsHolder) this.input, (lh5) context, continuation, 15);
            case 16:
                return new ConfigUpdate((AchievementSession) this.input, (RetroAchievementsState) context, continuation, 16);
            case 17:
                return new ConfigUpdate((RetroAchievementsRepository) this.input, (Map) context, continuation, 17);
            case 18:
                return new ConfigUpdate((RommDao) this.input, (PlatformSnapshot) context, continuation, 18);
            case 19:
                {
                    ConfigUpdate current = new ConfigUpdate((RommLaunchDownloader) context, continuation, 19);
                    current.input = obj;
                    return current;
                }
            case 20:
                return new ConfigUpdate((ScraperMetadataRepository) this.input, (List) context, continuation, 20);
            case 21:
                return new ConfigUpdate((List) this.input, (EmulatorRepository) context, continuation, 21);
            case 22:
                return new ConfigUpdate((ScreenScraperScraper) this.input, (Game) context, continuation, 22);
            case 23:
                {
                    ConfigUpdate current = new ConfigUpdate((StarterPackInstaller) context, continuation, 23);
                    current.input = obj;
                    return current;
                }
            case 24:
                return new ConfigUpdate((ArtworkScraper) this.input, (Game) context, continuation, 24);
            case 25:
                return new ConfigUpdate((CollectionsUtil) this.input, (Game) context, continuation, 25);
            default:
                // The default branch covers every stage above 25 and always produces an instance
                // of stage 26.
                return new ConfigUpdate((SyncRepository) this.input, (SyncSource) context, continuation, 26);
        }
    }

    @Override
    public final Object z(Object obj) {
        try {
            // The locals below are shared by several cases. foundIndex and count serve the id
            // searches of stages 13 and 14, and count also serves as the install flag of stage 23.
            // defaultVersion and resolvedVersion drive stage 26. result starts as gq8.a and, in
            // stage 23, is replaced by an hr6 when the install fails.
            int stage = this.stage;
            int foundIndex = -1;
            String defaultVersion = "1.2.0";
            int count = 0;
            String resolvedVersion = null;
            Object result = gq8.a;
            Object captured = this.context;
            switch (stage) {
                case 0:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        // The Make is stored by its id field, not by its enum name.
                        configStore.e(PreferenceKeys.MAKE, ((Make) captured).id);
                        return result;
                    }
                case 1:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        // ThemeMode is stored by its enum name, so renaming a constant changes the
                        // value saved under THEME_MODE.
                        configStore.e(PreferenceKeys.THEME_MODE, ((ThemeMode) captured).name());
                        return result;
                    }
                case 2:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        // The language is stored by its code field.
                        configStore.e(PreferenceKeys.LANGUAGE, ((LanguageOption) captured).code);
                        return result;
                    }
                case 3:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        Alignment2 it = (Alignment2) captured;
                        // Scroll is not written as a name; instead the ALIGNMENT key goes to
                        // configStore.d. Every other alignment is written by name through e.
                        if (it == Alignment2.Scroll) {
                            configStore.d(PreferenceKeys.ALIGNMENT);
                        } else {
                            configStore.e(PreferenceKeys.ALIGNMENT, it.name());
                        }
                        return result;
                    }
                case 4:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        FormEvent formEvent = (FormEvent) captured;
                        FormState formState = formEvent.state;
                        String json;
                        // The form state is optional. When it is null, or ColorFactory.toJson
                        // returns null, the FORM_STATE key goes to d; otherwise the JSON is
                        // written.
                        if (formState != null) {
                            json = ColorFactory.toJson(formState);
                        } else {
                            json = null;
                        }
                        if (json == null) {
                            configStore.d(PreferenceKeys.FORM_STATE);
                        } else {
                            configStore.e(PreferenceKeys.FORM_STATE, json);
                        }
                        // The remaining form fields are written unconditionally, one e call per
                        // key, after the state has been handled. The style is written by its enum
                        // name.
                        configStore.e(PreferenceKeys.FORM_TITLE, formEvent.title);
                        configStore.e(PreferenceKeys.FORM_STYLE, formEvent.style.name());
                        configStore.e(PreferenceKeys.FORM_VISIBLE, formEvent.visible);
                        bb6 columnsKey = PreferenceKeys.FORM_COLUMNS;
                        // the column count is stored clamped to 1..6
                        int columns = gk2.D(formEvent.columns, 1, 6);
                        configStore.e(columnsKey, new Integer(columns));
                        configStore.e(PreferenceKeys.FORM_SHOW_TITLE, formEvent.showTitle);
                        configStore.e(PreferenceKeys.FORM_SHOW_ICON, formEvent.showIcon);
                        configStore.e(PreferenceKeys.FORM_SHOW_COUNT, formEvent.showCount);
                        configStore.e(PreferenceKeys.FORM_AUTO_SCROLL, formEvent.autoScroll);
                        configStore.e(PreferenceKeys.FORM_LOOP, formEvent.loop);
                        configStore.e(PreferenceKeys.FORM_OPACITY, formEvent.opacity);
                        configStore.e(PreferenceKeys.FORM_SCALE, formEvent.scale);
                        return result;
                    }
                case 5:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        FormState formState = (FormState) captured;
                        String json;
                        if (formState != null) {
                            json = ColorFactory.toJson(formState);
                        } else {
                            json = null;
                        }
                        if (json == null) {
                            bb6 key = PreferenceKeys.FORM_STATE;
                            // Unlike stage 4, this stage calls d only when configStore.a already
                            // contains the key. It calls f only when ye4.p finds the stored value
                            // and the new JSON differ. Repeating the same state therefore makes no
                            // write call.
                            if (configStore.a.containsKey(key)) {
                                configStore.d(key);
                            }
                        } else {
                            bb6 key = PreferenceKeys.FORM_STATE;
                            if (!ye4.p(configStore.c(key), json)) {
                                configStore.f(key, json);
                            }
                        }
                        return result;
                    }
                case 6:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        OrientationMode orientation = (OrientationMode) captured;
                        // Landscape is handled like Scroll in stage 3: the ORIENTATION key goes to
                        // d, and every other mode is written by name.
                        if (orientation == OrientationMode.Landscape) {
                            configStore.d(PreferenceKeys.ORIENTATION);
                        } else {
                            configStore.e(PreferenceKeys.ORIENTATION, orientation.name());
                        }
                        return result;
                    }
                case 7:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        // The transition style is stored by its enum name on every call, with no
                        // comparison against the stored value.
                        configStore.e(PreferenceKeys.TRANSITION_STYLE, ((TransitionStyle) captured).name());
                        return result;
                    }
                case 8:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        bb6 styleKey = PreferenceKeys.FORM_STYLE;
                        // The stored style is read through c and compared with ye4.p, so e runs
                        // only when the name would change.
                        Object stored = configStore.c(styleKey);
                        FormStyle style = (FormStyle) captured;
                        if (!ye4.p(stored, style.name())) {
                            configStore.e(styleKey, style.name());
                        }
                        return result;
                    }
                case 9:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        Long timestamp = (Long) captured;
                        // The captured Long is written unchanged under SAVED_TIMESTAMP.
                        configStore.e(PreferenceKeys.SAVED_TIMESTAMP, timestamp);
                        return result;
                    }
                case 10:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        bb6 sizeKey = PreferenceKeys.ICON_SIZE;
                        // IconSize is stored by its int value field, not by its name, so changing
                        // a constant's value changes what is saved.
                        int size = ((IconSize) captured).value;
                        configStore.e(sizeKey, new Integer(size));
                        return result;
                    }
                case 11:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        ReorderMode reorderMode = (ReorderMode) captured;
                        // ReorderOnLongPress sends the REORDER_MODE key to d, while any other mode
                        // is written by name.
                        if (reorderMode == ReorderMode.ReorderOnLongPress) {
                            configStore.d(PreferenceKeys.REORDER_MODE);
                        } else {
                            configStore.e(PreferenceKeys.REORDER_MODE, reorderMode.name());
                        }
                        return result;
                    }
                case 12:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        // The home layout is stored by its enum name.
                        configStore.e(PreferenceKeys.HOME_LAYOUT, ((HomeLayout) captured).name());
                        return result;
                    }
                case 13:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        // The stored text under IMPORTED_MUSIC_TRACKS is parsed, and ys0.b1 of the
                        // result is the ArrayList that is edited in place below.
                        ArrayList tracks = ys0.b1(PreferenceKeys.parseImportedMusicTracks(
                                (String) configStore.c(PreferenceKeys.IMPORTED_MUSIC_TRACKS)));
                        ImportedMusicTrack track = (ImportedMusicTrack) captured;
                        // The search compares ids with String.equals and stops at the first match.
                        // Example: with stored ids [a, b, c], a track with id b gives foundIndex 1
                        // and replaces that slot, while an unknown id is appended at the end.
                        for (ImportedMusicTrack existing : (ArrayList<ImportedMusicTrack>) tracks) {
                            if (existing.id.equals(track.id)) {
                                foundIndex = count;
                                break;
                            }
                            count++;
                        }
                        if (foundIndex >= 0) {
                            tracks.set(foundIndex, track);
                        } else {
                            tracks.add(track);
                        }
                        bb6 tracksKey = PreferenceKeys.IMPORTED_MUSIC_TRACKS;
                        JSONArray jSONArray = new JSONArray();
                        Set seenIds = new LinkedHashSet<>();
                        ArrayList normalizedTracks = new ArrayList<>();
                        // Every track, the new one included, goes through ExchangeCodec.normalize.
                        // A null result drops that track, so a rejected new track is not saved
                        // while the others are still rewritten.
                        for (ImportedMusicTrack existing : (ArrayList<ImportedMusicTrack>) tracks) {
                            ImportedMusicTrack normalized = ExchangeCodec.normalize(existing);
                            if (normalized != null) {
                                normalizedTracks.add(normalized);
                            }
                        }
                        for (ImportedMusicTrack normalized : (ArrayList<ImportedMusicTrack>) normalizedTracks) {
                            // The LinkedHashSet keeps the first normalized track for each id and
                            // skips later duplicates. The JSON array holds only id, displayName
                            // and extension per track.
                            if (seenIds.add(normalized.id)) {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("id", normalized.id);
                                jSONObject.put("displayName", normalized.displayName);
                                jSONObject.put("extension", normalized.extension);
                                jSONArray.put(jSONObject);
                            }
                        }
                        String json = jSONArray.toString();
                        // The whole array replaces the stored value on every call, even when no
                        // track survives; an empty array is written as "[]".
                        configStore.e(tracksKey, json);
                        return result;
                    }
                case 14:
                    {
                        bh5 configStore = (bh5) this.input;
                        kl2.R(obj);
                        List list = PreferenceKeys.parseTimeBasedMusicEntries(
                                (String) configStore.c(PreferenceKeys.TIME_BASED_MUSIC_ENTRIES));
                        // The parsed entries are copied into a new ArrayList, and only that copy
                        // is changed.
                        ArrayList entries = new ArrayList<>(list);
                        TimeBasedMusicEntry entry = (TimeBasedMusicEntry) captured;
                        for (TimeBasedMusicEntry existing : (ArrayList<TimeBasedMusicEntry>) entries) {
                            // Ids are compared with ye4.p, and the first matching entry's position
                            // is kept.
                            if (ye4.p(existing.id, entry.id)) {
                                foundIndex = count;
                                break;
                            }
                            count++;
                        }
                        // Only the new entry is normalized. When the result is null, nothing is
                        // written and the stored entries stay as they were.
                        TimeBasedMusicEntry normalized = PreferenceKeys.normalizeTimeBasedMusicEntry(entry);
                        if (normalized != null) {
                            if (foundIndex >= 0) {
                                entries.set(foundIndex, normalized);
                            } else {
                                entries.add(normalized);
                            }
                            String serialized = PreferenceKeys.serializeTimeBasedMusicEntries(entries);
                            // An empty serialization sends the TIME_BASED_MUSIC_ENTRIES key to d
                            // instead of writing an empty string.
                            if (serialized.length() == 0) {
                                configStore.d(PreferenceKeys.TIME_BASED_MUSIC_ENTRIES);
                            } else {
                                configStore.e(PreferenceKeys.TIME_BASED_MUSIC_ENTRIES, serialized);
                            }
                        }
                        return result;
                    }
                case 15:
                    {
                        kl2.R(obj);
                        lh5 state = (lh5) captured;
                        ItemsState items = (ItemsState) ((ItemsHolder) this.input).items;
                        ItemsStateConfig config = ItemsStateDefaults.DEFAULT;
                        // The holder's items value is published into the captured lh5 state
                        // through setValue.
                        state.setValue(items);
                        return result;
                    }
                case 16:
                    // Stage 16 applies kl2.R to the resumed value and returns gq8.a, with no other
                    // effect.
                    kl2.R(obj);
                    return result;
                case 17:
                    {
                        kl2.R(obj);
                        hz7 state = ((RetroAchievementsRepository) this.input).state;
                        // The captured map is merged into the current progress through r55.h0.
                        // That merged value is the only field the copy takes from the map.
                        Map map = (Map) captured;
                        Object expected;
                        RetroAchievementsState current;
                        // retries until the merged progress is published without a concurrent change
                        do {
                            Object value;
                            // Each attempt reads the state again, so the copy built inside state.i
                            // comes from the latest value.
                            expected = value = state.getValue();
                            current = (RetroAchievementsState) value;
                        } while (!state.i(expected,
                                RetroAchievementsState.copy(current, null, null, null, null, null, null, null, false, false, false, null, null,
                                null, false, false, null, null, null, r55.h0(current.progress, map), null, null, null, 0L, null,
                                null, null, null, false, null, false, 0L, -524289, 1)));
                        return result;
                    }
                case 18:
                    {
                        RommDao dao = (RommDao) this.input;
                        kl2.R(obj);
                        JSONObject jSONObject2 = new JSONObject();
                        PlatformSnapshot snapshot = (PlatformSnapshot) captured;
                        // The catalog JSON carries a top-level version of 1, next to the
                        // snapshot's baseUrl and syncedAt.
                        jSONObject2.put("version", 1);
                        jSONObject2.put("baseUrl", snapshot.baseUrl);
                        jSONObject2.put("syncedAt", snapshot.syncedAt);
                        JSONArray jSONArray3 = new JSONArray();
                        // Each platform is written with its id, slugs, names, logo URL and rom
                        // count, in snapshot order.
                        for (RommPlatform rommPlatform : (List<RommPlatform>) snapshot.platforms) {
                            JSONObject jSONObject3 = new JSONObject();
                            jSONObject3.put("id", rommPlatform.id);
                            jSONObject3.put("slug", rommPlatform.slug);
                            jSONObject3.put("fsSlug", rommPlatform.fsSlug);
                            jSONObject3.put("name", rommPlatform.name);
                            jSONObject3.put("displayName", rommPlatform.displayName);
                            jSONObject3.put("urlLogo", rommPlatform.urlLogo);
                            jSONObject3.put("romCount", rommPlatform.romCount);
                            jSONArray3.put(jSONObject3);
                        }
                        jSONObject2.put("platforms", jSONArray3);
                        JSONArray jSONArray4 = new JSONArray();
                        for (RommCollection rommCollection : (List<RommCollection>) snapshot.collections) {
                            JSONObject jSONObject4 = new JSONObject();
                            jSONObject4.put("id", rommCollection.id);
                            jSONObject4.put("name", rommCollection.name);
                            jSONObject4.put("slug", rommCollection.slug);
                            // romIds and platformIds are copied into JSON arrays.
                            jSONObject4.put("romIds", new JSONArray(rommCollection.romIds));
                            jSONObject4.put("platformIds", new JSONArray(rommCollection.platformIds));
                            jSONObject4.put("iconUrl", rommCollection.iconUrl);
                            jSONArray4.put(jSONObject4);
                        }
                        jSONObject2.put("collections", jSONArray4);
                        JSONObject jSONObject5 = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) snapshot.romsByPlatformId.entrySet()) {
                            // JSON object keys must be strings, so each platform id is written in
                            // decimal. Example: id 12 becomes the key "12", holding the array of
                            // that platform's roms.
                            int intValue = ((Number) entry.getKey()).intValue();
                            Iterable roms = (List) entry.getValue();
                            String platformKey = String.valueOf(intValue);
                            JSONArray jSONArray5 = new JSONArray();
                            for (RommRom rommRom : (Iterable<RommRom>) roms) {
                                JSONObject jSONObject6 = new JSONObject();
                                int romId = rommRom.id;
                                RomAssetRecord media = rommRom.media;
                                jSONObject6.put("id", romId);
                                jSONObject6.put("platformId", rommRom.platformId);
                                jSONObject6.put("platformSlug", rommRom.platformSlug);
                                jSONObject6.put("platformFsSlug", rommRom.platformFsSlug);
                                jSONObject6.put("displayName", rommRom.displayName);
                                jSONObject6.put("fsName", rommRom.fsName);
                                jSONObject6.put("fsNameNoExt", rommRom.fsNameNoExt);
                                jSONObject6.put("fsExtension", rommRom.fsExtension);
                                jSONObject6.put("sizeBytes", rommRom.sizeBytes);
                                jSONObject6.put("sha1Hash", rommRom.sha1Hash);
                                jSONObject6.put("md5Hash", rommRom.md5Hash);
                                jSONObject6.put("retroAchievementsGameId", rommRom.retroAchievementsGameId);
                                RommRomFile rommRomFile = rommRom.romFile;
                                JSONObject jSONObject7;
                                // romFile is optional. When it is null, Android's org.json put
                                // with a null value removes the name, so the rom object has no
                                // romFile field.
                                if (rommRomFile != null) {
                                    jSONObject7 = new JSONObject();
                                    jSONObject7.put("id", rommRomFile.id);
                                    jSONObject7.put("fileName", rommRomFile.fileName);
                                    jSONObject7.put("fileSizeBytes", rommRomFile.fileSizeBytes);
                                    jSONObject7.put("sha1Hash", rommRomFile.sha1Hash);
                                    jSONObject7.put("md5Hash", rommRomFile.md5Hash);
                                    jSONObject7.put("crcHash", rommRomFile.crcHash);
                                } else {
                                    jSONObject7 = null;
                                }
                                jSONObject6.put("romFile", jSONObject7);
                                // The media object is always added, with the four artwork URLs.
                                JSONObject jSONObject8 = new JSONObject();
                                jSONObject8.put("iconUrl", media.iconUrl);
                                jSONObject8.put("titleUrl", media.titleUrl);
                                jSONObject8.put("heroUrl", media.heroUrl);
                                jSONObject8.put("slideUrl", media.slideUrl);
                                jSONObject6.put("media", jSONObject8);
                                jSONArray5.put(jSONObject6);
                            }
                            jSONObject5.put(platformKey, jSONArray5);
                        }
                        jSONObject2.put("romsByPlatformId", jSONObject5);
                        // The catalog's parent folders are created first, so that he2.P receives a
                        // file inside an existing directory.
                        File parentFile = RommDao.catalogFile(dao).getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        File file = RommDao.catalogFile(dao);
                        String json = jSONObject2.toString();
                        // The whole snapshot is serialized and passed to he2.P for the catalog
                        // file on every call.
                        he2.P(file, json);
                        return result;
                    }
                case 19:
                    {
                        LauncherSettings launcherSettings = (LauncherSettings) this.input;
                        kl2.R(obj);
                        RommLaunchDownloader rommLaunchDownloader = (RommLaunchDownloader) captured;
                        rommLaunchDownloader.settingsState.update(launcherSettings);
                        rommLaunchDownloader.setActive(false);
                        return result;
                    }
                case 20:
                    {
                        kl2.R(obj);
                        // The dao is cast to ScraperMetadataDaoImpl to reach its database. The
                        // same query pattern then runs against three tables, all keyed by
                        // stableRomKey.
                        ScraperMetadataDao dao = ((ScraperMetadataRepository) this.input).dao;
                        List keys = (List) captured;
                        r47 database = ((ScraperMetadataDaoImpl) dao).database;
                        StringBuilder builder = new StringBuilder();
                        builder.append("SELECT * FROM scraper_screenscraper_metadata WHERE stableRomKey IN (");
                        int size = keys.size();
                        // s28.e receives the key count and the builder before the closing
                        // parenthesis is added. s47.e then receives the same count together with
                        // the finished SQL.
                        s28.e(size, builder);
                        s47 query = s47.e(size, builder.append(")").toString());
                        // Keys are bound in list order, starting at argument index 1.
                        int argIndex = 1;
                        for (String key : (List<String>) keys) {
                            query.h(argIndex, key);
                            argIndex++;
                        }
                        // database.b() is called before the query runs through l, in the same
                        // order for each of the three tables.
                        database.b();
                        Cursor cursor = database.l(query);
                        ArrayList screenScraperRows;
                        // The finally block closes the cursor and calls query.i() even when
                        // reading a row throws.
                        try {
                            // Column positions are looked up once by name through xb7.G, before
                            // the row loop.
                            int keyColumn = xb7.G(cursor, "stableRomKey");
                            int gameIdColumn = xb7.G(cursor, "gameId");
                            int systemIdColumn = xb7.G(cursor, "systemId");
                            int titleColumn = xb7.G(cursor, "title");
                            int regionColumn = xb7.G(cursor, "region");
                            int releaseDateColumn = xb7.G(cursor, "releaseDate");
                            int overviewColumn = xb7.G(cursor, "overview");
                            int genresColumn = xb7.G(cursor, "genresJson");
                            int developersColumn = xb7.G(cursor, "developersJson");
                            int publishersColumn = xb7.G(cursor, "publishersJson");
                            int updatedAtColumn = xb7.G(cursor, "updatedAtMs");
                            screenScraperRows = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String stableRomKey = cursor.getString(keyColumn);
                                // Nullable columns become null when the column is null. gameId is
                                // read as a Long for this table and as an Integer for the other
                                // two.
                                Long gameId = cursor.isNull(gameIdColumn) ? null : Long.valueOf(cursor.getLong(gameIdColumn));
                                Integer systemId = cursor.isNull(systemIdColumn) ? null : Integer.valueOf(cursor.getInt(systemIdColumn));
                                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                                String region = cursor.isNull(regionColumn) ? null : cursor.getString(regionColumn);
                                String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
                                String overview = cursor.isNull(overviewColumn) ? null : cursor.getString(overviewColumn);
                                String genresJson = cursor.getString(genresColumn);
                                String developersJson = cursor.getString(developersColumn);
                                String publishersJson = cursor.getString(publishersColumn);
                                long updatedAtMs = cursor.getLong(updatedAtColumn);
                                screenScraperRows.add(new ScreenScraperMetadata(stableRomKey, gameId, systemId, title, region,
                                        releaseDate, overview, genresJson, developersJson, publishersJson, updatedAtMs));
                            }
                        } finally {
                            cursor.close();
                            query.i();
                        }
                        int capacity = r55.c0(zs0.d0(screenScraperRows, 10));
                        // Each map's initial capacity comes from r55.c0 and is never less than 16.
                        int screenScraperCapacity = capacity < 16 ? 16 : capacity;
                        Map screenScraperByKey = new LinkedHashMap<>(screenScraperCapacity);
                        for (Object row : screenScraperRows) {
                            // Rows are keyed by stableRomKey. A repeated key keeps the later row
                            // in the slot where the key first appeared.
                            screenScraperByKey.put(((ScreenScraperMetadata) row).stableRomKey, row);
                        }
                        r47 database2 = ((ScraperMetadataDaoImpl) dao).database;
                        StringBuilder builder2 = new StringBuilder();
                        builder2.append("SELECT * FROM scraper_thegamesdb_metadata WHERE stableRomKey IN (");
                        int size2 = keys.size();
                        s28.e(size2, builder2);
                        s47 query2 = s47.e(size2, builder2.append(")").toString());
                        int argIndex2 = 1;
                        for (String key : (List<String>) keys) {
                            query2.h(argIndex2, key);
                            argIndex2++;
                        }
                        database2.b();
                        Cursor cursor2 = database2.l(query2);
                        ArrayList theGamesDbRows;
                        try {
                            int keyColumn = xb7.G(cursor2, "stableRomKey");
                            int gameIdColumn = xb7.G(cursor2, "gameId");
                            int platformIdColumn = xb7.G(cursor2, "platformId");
                            int titleColumn = xb7.G(cursor2, "title");
                            int releaseDateColumn = xb7.G(cursor2, "releaseDate");
                            int overviewColumn = xb7.G(cursor2, "overview");
                            int genresColumn = xb7.G(cursor2, "genresJson");
                            int developersColumn = xb7.G(cursor2, "developersJson");
                            int publishersColumn = xb7.G(cursor2, "publishersJson");
                            int updatedAtColumn = xb7.G(cursor2, "updatedAtMs");
                            theGamesDbRows = new ArrayList<>(cursor2.getCount());
                            while (cursor2.moveToNext()) {
                                String stableRomKey = cursor2.getString(keyColumn);
                                Integer gameId = cursor2.isNull(gameIdColumn) ? null : Integer.valueOf(cursor2.getInt(gameIdColumn));
                                Integer platformId = cursor2.isNull(platformIdColumn) ? null : Integer.valueOf(cursor2.getInt(platformIdColumn));
                                String title = cursor2.isNull(titleColumn) ? null : cursor2.getString(titleColumn);
                                String releaseDate = cursor2.isNull(releaseDateColumn) ? null : cursor2.getString(releaseDateColumn);
                                String overview = cursor2.isNull(overviewColumn) ? null : cursor2.getString(overviewColumn);
                                String genresJson = cursor2.getString(genresColumn);
                                String developersJson = cursor2.getString(developersColumn);
                                String publishersJson = cursor2.getString(publishersColumn);
                                long updatedAtMs = cursor2.getLong(updatedAtColumn);
                                theGamesDbRows.add(new TheGamesDbMetadata(stableRomKey, gameId, platformId, title, releaseDate,
                                        overview, genresJson, developersJson, publishersJson, updatedAtMs));
                            }
                        } finally {
                            cursor2.close();
                            query2.i();
                        }
                        int capacity2 = r55.c0(zs0.d0(theGamesDbRows, 10));
                        int theGamesDbCapacity = capacity2 < 16 ? 16 : capacity2;
                        Map theGamesDbByKey = new LinkedHashMap<>(theGamesDbCapacity);
                        for (Object row : theGamesDbRows) {
                            theGamesDbByKey.put(((TheGamesDbMetadata) row).stableRomKey, row);
                        }
                        r47 database3 = ((ScraperMetadataDaoImpl) dao).database;
                        StringBuilder builder3 = new StringBuilder();
                        builder3.append("SELECT * FROM scraper_steamgriddb_metadata WHERE stableRomKey IN (");
                        int size3 = keys.size();
                        s28.e(size3, builder3);
                        s47 query3 = s47.e(size3, builder3.append(")").toString());
                        int argIndex3 = 1;
                        for (String key : (List<String>) keys) {
                            query3.h(argIndex3, key);
                            argIndex3++;
                        }
                        database3.b();
                        Cursor cursor3 = database3.l(query3);
                        ArrayList steamGridDbRows;
                        try {
                            int keyColumn = xb7.G(cursor3, "stableRomKey");
                            int gameIdColumn = xb7.G(cursor3, "gameId");
                            int titleColumn = xb7.G(cursor3, "title");
                            int updatedAtColumn = xb7.G(cursor3, "updatedAtMs");
                            steamGridDbRows = new ArrayList<>(cursor3.getCount());
                            while (cursor3.moveToNext()) {
                                String stableRomKey = cursor3.getString(keyColumn);
                                Integer gameId = cursor3.isNull(gameIdColumn) ? null : Integer.valueOf(cursor3.getInt(gameIdColumn));
                                String title = cursor3.isNull(titleColumn) ? null : cursor3.getString(titleColumn);
                                long updatedAtMs = cursor3.getLong(updatedAtColumn);
                                steamGridDbRows.add(new SteamGridDbMetadata(stableRomKey, gameId, title, updatedAtMs));
                            }
                        } finally {
                            cursor3.close();
                            query3.i();
                        }
                        int capacity3 = r55.c0(zs0.d0(steamGridDbRows, 10));
                        int steamGridDbCapacity = capacity3 >= 16 ? capacity3 : 16;
                        Map steamGridDbByKey = new LinkedHashMap<>(steamGridDbCapacity);
                        for (Object row : steamGridDbRows) {
                            steamGridDbByKey.put(((SteamGridDbMetadata) row).stableRomKey, row);
                        }
                        // The bundle holds one map per table. A key with no row in a table is
                        // simply absent from that table's map.
                        return new ScraperMetadataBundle(screenScraperByKey, theGamesDbByKey, steamGridDbByKey);
                    }
                case 21:
                    // Stage 21 delegates to buildCandidateList, which returns the groups that
                    // still lack title artwork.
                    return buildCandidateList(obj);
                case 22:
                    {
                        kl2.R(obj);
                        ScreenScraperScraper scraper = (ScreenScraperScraper) this.input;
                        Game game = (Game) captured;
                        // The game is enqueued on the scraper's queue with JobFactory.INSTANCE and
                        // a new callback, and the stage returns gq8.a right after.
                        Tasks.enqueue(scraper.queue, game, JobFactory.INSTANCE, new ScreenScraperCallback(5));
                        return result;
                    }
                case 23:
                    {
                        kl2.R(obj);
                        StarterPackInstaller installer = (StarterPackInstaller) captured;
                        Context appContext = installer.context;
                        // Only the first root from StorageDirs.rootsFor, called with
                        // "starter-pack" and true, is used. When there is no root, the install is
                        // skipped.
                        File root = (File) ys0.C0(StorageDirs.rootsFor(appContext, "starter-pack", true));
                        File assetsDir;
                        if (root != null) {
                            assetsDir = new File(root, "calnoVik/assets");
                            // The assets folder is usable when it exists as a directory or when
                            // mkdirs creates it. A plain file already at that path disables the
                            // install.
                            if (assetsDir.exists() ? !assetsDir.isDirectory() : !assetsDir.mkdirs()) {
                                assetsDir = null;
                            }
                        } else {
                            assetsDir = null;
                        }
                        Boolean installed;
                        if (assetsDir == null) {
                            Log.w("StarterPackInstaller", "No media directory available; skipping starter pack install");
                            // Without a usable folder the stage logs a warning and returns false.
                            installed = Boolean.FALSE;
                        } else {
                            File versionFile = new File(assetsDir, "version.txt");
                            String storedVersion;
                            // A missing version file gives no stored version.
                            if (!versionFile.exists()) {
                                storedVersion = null;
                            } else {
                                Object readResult;
                                try {
                                    // A read failure is wrapped in hr6 instead of being thrown, so
                                    // it is logged and then treated like a missing file.
                                    readResult = u28.v0(he2.K(versionFile)).toString();
                                } catch (Throwable e) {
                                    readResult = new hr6(e);
                                }
                                Throwable readError = ir6.a(readResult);
                                if (readError != null) {
                                    Log.w("StarterPackInstaller", "Failed reading version file", readError);
                                    AppLogger.INSTANCE.log("W", "StarterPackInstaller", "Failed reading starter pack version file", readError);
                                }
                                String text = (String) (readResult instanceof hr6 ? null : readResult);
                                // Text that passes u28.T also counts as no stored version.
                                storedVersion = text == null || u28.T(text) ? null : text;
                            }
                            String trimmedVersion;
                            if (storedVersion != null) {
                                trimmedVersion = u28.v0(storedVersion).toString();
                            } else {
                                trimmedVersion = null;
                            }
                            String installedVersion = trimmedVersion == null ? "" : trimmedVersion;
                            if (!u28.T(installedVersion)) {
                                // A version that StarterPackInstaller.parseVersion rejects is
                                // logged and treated as not installed.
                                if (StarterPackInstaller.parseVersion(installedVersion) != null) {
                                    Object fallback = "0";
                                    Object versionName;
                                    try {
                                        // The app's own versionName is looked up here. A null name
                                        // becomes "0", and a lookup failure is wrapped and
                                        // replaced by the fallback "0".
                                        versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                                        if (versionName == null) {
                                            versionName = "0";
                                        }
                                    } catch (Throwable e) {
                                        versionName = new hr6(e);
                                    }
                                    // a version file holding the app's own version name counts as no install
                                    if (installedVersion.equals((String) (!(versionName instanceof hr6) ? versionName : fallback))) {
                                        installedVersion = null;
                                    }
                                } else {
                                    Log.w("StarterPackInstaller", "Ignoring invalid starter pack version: ".concat(installedVersion));
                                    AppLogger.INSTANCE.log("W", "StarterPackInstaller",
                                            "Ignoring invalid starter pack version: ".concat(installedVersion), null);
                                    installedVersion = null;
                                }
                            } else {
                                installedVersion = null;
                            }
                            // The pack installs when no usable version was found, or when
                            // StarterPackInstaller.isNewer reports true for the bundled "1.2.0"
                            // against the installed version. Example: a file holding 1.0.0 parses,
                            // differs from the app version name, and reaches isNewer alongside
                            // "1.2.0".
                            if (installedVersion == null ? true : StarterPackInstaller.isNewer(installer, "1.2.0", installedVersion)) {
                                if (DebugLog.isEnabled("StarterPackInstaller")) {
                                    Log.d("StarterPackInstaller",
                                            "Installing starter pack bootstrap (installed=" + installedVersion + ", bundled=1.2.0)");
                                }
                                install: {
                                    Throwable failure;
                                    // The labeled blocks route the outcome: break install skips
                                    // recording a failure, and break failed records it in failure.
                                    failed: {
                                        InputStream stream;
                                        try {
                                            // A failure to open the zip asset counts as an install
                                            // failure, and no extraction is attempted.
                                            stream = appContext.getAssets().open("iiSU_StarterPack.zip");
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                        try {
                                            Set excluded = ZipExtractor.EXCLUDED_ENTRIES;
                                            // On an extraction error, xe4.P is called with the
                                            // stream and the error, and the error is thrown again.
                                            // Whatever escapes becomes failure, and the close
                                            // below is skipped on that path.
                                            ZipExtractor.extract(stream, assetsDir);
                                        } catch (Throwable e) {
                                            try {
                                                throw e;
                                            } catch (Throwable rethrown) {
                                                try {
                                                    xe4.P(stream, e);
                                                    throw rethrown;
                                                } catch (Throwable closeError) {
                                                    failure = closeError;
                                                    break failed;
                                                }
                                            }
                                        }
                                        try {
                                            // A failure to close the stream also counts as an
                                            // install failure, even after a complete extraction.
                                            stream.close();
                                            break install;
                                        } catch (Throwable e) {
                                            failure = e;
                                        }
                                    }
                                    // result becomes an hr6 only on failure; on success it stays
                                    // gq8.a.
                                    result = new hr6(failure);
                                }
                                Throwable installError = ir6.a(result);
                                if (installError != null) {
                                    Log.w("StarterPackInstaller", "Failed installing starter pack", installError);
                                    AppLogger.INSTANCE.log("W", "StarterPackInstaller", "Failed installing starter pack", installError);
                                }
                                // A failed install returns false without writing the version file,
                                // so a later call finds the same version and tries again.
                                if (result instanceof hr6) {
                                    return Boolean.FALSE;
                                }
                                // The version file is written only after a successful extraction
                                // and close.
                                StarterPackInstaller.writeVersionFile(installer, versionFile);
                                // the new assets replace what the caches hold
                                PlatformIconCache iconCache = PlatformIconCache.INSTANCE;
                                PlatformIconCache.reload(appContext);
                                AssetCacheScope cacheScope = AssetCache.SCOPE;
                                AssetCache.reload(appContext);
                                ThemeRegistry.refresh();
                                BackgroundRegistry.refresh();
                                hz7 indexState = MediaIndexState.STATE;
                                MediaIndexState.refresh();
                                // count is reused as the install flag and is set to 1 only here.
                                count = 1;
                            } else {
                                // In the up-to-date branch, the version file is rewritten only
                                // when all of these hold: a usable version exists, isNewer does
                                // not report it newer than "1.2.0", and the stored text is not
                                // "1.2.0". resolvedVersion is still null at this point. Example: a
                                // file holding 1.2.0 causes no write.
                                if (installedVersion != null && !StarterPackInstaller.isNewer(installer, installedVersion, "1.2.0")
                                        && !ye4.p(storedVersion != null ? u28.v0(storedVersion).toString() : resolvedVersion, "1.2.0")) {
                                    StarterPackInstaller.writeVersionFile(installer, versionFile);
                                }
                                if (DebugLog.isEnabled("StarterPackInstaller")) {
                                    Log.d("StarterPackInstaller", "Starter pack up-to-date (" + installedVersion + ")");
                                }
                            }
                            // The result is true only after a fresh install; an up-to-date pack
                            // leaves count at 0 and returns false.
                            installed = count != 0;
                        }
                        return installed;
                    }
                case 24:
                    {
                        kl2.R(obj);
                        ArtworkScraper scraper = (ArtworkScraper) this.input;
                        Game game = (Game) captured;
                        // The game is enqueued with ArtworkSource.DEFAULT and a new
                        // ArtworkCallback, and the stage returns gq8.a.
                        Tasks.enqueue(scraper.queue, game, ArtworkSource.DEFAULT, new ArtworkCallback(21));
                        return result;
                    }
                case 25:
                    {
                        kl2.R(obj);
                        CollectionsUtil collectionsUtil = (CollectionsUtil) this.input;
                        Game game = (Game) captured;
                        // This stage follows the same pattern as stage 24, using the
                        // CollectionsUtil queue and RomAssetUtils.INSTANCE.
                        Tasks.enqueue(collectionsUtil.queue, game, RomAssetUtils.INSTANCE, new ArtworkCallback(21));
                        return result;
                    }
                default:
                    {
                        kl2.R(obj);
                        SyncRepository syncRepository = (SyncRepository) this.input;
                        SyncSource syncSource = (SyncSource) captured;
                        int ordinal = syncSource.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            // Ordinals above 4 reach ff1.m() and, if that call
                                            // returns, the stage returns null.
                                            ff1.m();
                                            return resolvedVersion;
                                        }
                                        defaultVersion = "0.0.1";
                                    } else {
                                        defaultVersion = "0.0.6";
                                    }
                                } else {
                                    defaultVersion = "0.0.14";
                                }
                            }
                        } else {
                            defaultVersion = "0.0.7.4";
                        }
                        // Only the first storage root is consulted. Without a root, no stored
                        // version is read.
                        File root = (File) ys0.C0(StorageDirs.storageRoots(syncRepository.context));
                        String storedVersion;
                        if (root != null) {
                            int sourceOrdinal = syncSource.ordinal();
                            String sourceKey = syncSource.key;
                            // Ordinal 0 never reads a stored version. Ordinal 1 reads
                            // calnoVik/assets/version.txt, the same file stage 23 uses. Ordinals 2
                            // to 4 read a file under calnoVik/Emuladores named by
                            // SyncRepository.versionFileName.
                            if (sourceOrdinal != 0) {
                                if (sourceOrdinal != 1) {
                                    if (sourceOrdinal != 2 && sourceOrdinal != 3 && sourceOrdinal != 4) {
                                        ff1.m();
                                        return resolvedVersion;
                                    }
                                    File emulatorsDir = new File(root, "calnoVik/Emuladores");
                                    storedVersion = syncRepository.readVersion(
                                            new File(emulatorsDir, SyncRepository.versionFileName(syncSource)), sourceKey);
                                } else {
                                    storedVersion = syncRepository.readVersion(
                                            new File(new File(root, "calnoVik/assets"), "version.txt"), sourceKey);
                                }
                            } else {
                                storedVersion = null;
                            }
                        } else {
                            storedVersion = null;
                        }
                        if (storedVersion != null) {
                            String trimmed = u28.v0(storedVersion).toString();
                            // A stored version counts only when u28.T rejects the text and
                            // SemanticVersion.parse accepts it.
                            if (trimmed != null && !u28.T(trimmed) && SemanticVersion.parse(trimmed) != null) {
                                resolvedVersion = trimmed;
                            }
                        }
                        // For the StarterPack source, the fallback wins over the stored version in
                        // two cases: the stored version equals starterPackVersion(), or
                        // VersionComparator.isNewer reports the fallback newer than it.
                        if (syncSource == SyncSource.StarterPack) {
                            String starterPackVersion = syncRepository.starterPackVersion();
                            if (resolvedVersion != null && resolvedVersion.equals(starterPackVersion)
                                    || resolvedVersion != null && VersionComparator.isNewer(defaultVersion, resolvedVersion)) {
                                return defaultVersion;
                            }
                        }
                        // Example: for ordinal 2, a valid stored "0.0.10" is returned as is, and
                        // with no stored file the result is "0.0.14".
                        if (resolvedVersion != null) {
                            return resolvedVersion;
                        }
                        resolvedVersion = defaultVersion;
                        return resolvedVersion;
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable from the stage code, checked exceptions from the org.json calls
            // included, passes through sneakyThrow and propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the same throwable object propagates without wrapping. The
        // declared return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
