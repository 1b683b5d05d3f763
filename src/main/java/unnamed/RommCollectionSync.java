/*
 * Runs one of nineteen unrelated tasks, chosen by the label fixed at construction: labels 0 to 17
 * have their own branches, and any other label takes the default one. q is the entry point. It has
 * w build a fresh instance bound to the given completion, then calls z on that instance with
 * gq8.a. w passes the label and slots on, and for labels 1, 2, 15 and 17 it also stores the
 * incoming value as input. Label 17 fetches and merges RomM collections, label 16 opens a RomM
 * download with retries, label 10 writes a platform asset file, and the other labels update UI
 * state holders.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RommCollectionSync extends m58 implements ks2 {
    /**
     * Selects the branch taken in q, w and z. w passes it on unchanged for labels 0 to 17 and
     * turns any other value into 18, so a rebuilt instance keeps its task.
     */
    public final int label;
    /**
     * First argument of most tasks, such as the controller, scope, URL or item list that z reads.
     * It is not final because w assigns it after construction for labels 1, 2, 15 and 17, whose
     * constructor leaves it null.
     */
    public Object input;
    /**
     * slotA to slotD hold the remaining task arguments. The type each one holds depends on the
     * label, and w casts them back to those types, so storing another type in a slot makes w fail
     * with ClassCastException.
     */
    public final Object slotB;
    public final Object slotA;
    public final Object slotC;
    public final Object slotD;

    /**
     * Builds the label 6 instance: tracker goes to input, lastState to slotA, changedAt to slotB,
     * previousState to slotC and direction to slotD. This is the layout that case 6 of z reads and
     * that w's case 6 passes back in the same order.
     */
    public RommCollectionSync(FlingTracker tracker, lh5 lastState, lh5 previousState, lh5 direction, lh5 changedAt,
            p91 completion) {
        super(2, completion);
        label = 6;
        input = tracker;
        this.slotA = lastState;
        slotC = previousState;
        slotD = direction;
        slotB = changedAt;
    }

    /**
     * Label 17 body. slotB is the client, slotA is the string given to
     * CoroutineOwner.buildBaseUrl, and slotC and slotD are the platform id and search term passed
     * to every request. Each endpoint's items are parsed into RommCollection values keyed by id,
     * then collections sharing a merge key are combined. When no collection is parsed, the method
     * returns v62.i, which also serves as the item list of a failed endpoint.
     */
    private final Object loadCollections(Object result) {
        nb1 scope = (nb1) input;
        kl2.R(result);
        CoroutineOwner client = (CoroutineOwner) this.slotB;
        l14 baseUrl = CoroutineOwner.buildBaseUrl(client, (String) slotA);
        w62 noQuery;
        // Endpoint order matters: it sets the order of the returned list and decides which
        // collection is kept as the base of a merge, so manual collections come before virtual and
        // smart ones. Only the virtual request carries the type=all query; manual and smart share
        // the w62.i value assigned inline.
        Iterable endpoints = u39.Q(new CollectionEndpoint[]{
                new CollectionEndpoint("manual", "api/collections", noQuery = w62.i),
                new CollectionEndpoint("virtual", "api/collections/virtual", Collections.singletonMap("type", "all")),
                new CollectionEndpoint("smart", "api/collections/smart", noQuery)});
        // Keyed by collection id in insertion order; putIfAbsent below keeps the first collection
        // seen for each id.
        LinkedHashMap collectionMap = new LinkedHashMap<>();
        String platformId = (String) this.slotC;
        String searchTerm = (String) slotD;
        Iterator iterator = endpoints.iterator();
        Object collections;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Reset on every pass so that a failed endpoint contributes v62.i as its item list
            // instead of the previous endpoint's items. After the last pass it is the value
            // returned when nothing was parsed.
            collections = v62.i;
            if (!hasNext) {
                break;
            }
            CollectionEndpoint endpoint = (CollectionEndpoint) iterator.next();
            Object response;
            try {
                // Anything thrown while building the URL or request, or while executing it, is
                // caught and wrapped in hr6. One unavailable endpoint therefore does not stop the
                // other two from being queried.
                response = CoroutineOwner.execute(client, CoroutineOwner.newRequest(client,
                        CoroutineOwner.endpointUrl(client, baseUrl, endpoint), platformId, searchTerm));
            } catch (Throwable e) {
                response = new hr6(e);
            }
            // A non-null result from ir6.a is treated as the failure: it is logged as a warning
            // and the response is not used, leaving the reset value in collections.
            Throwable failure = ir6.a(response);
            if (failure != null) {
                Log.w("RommApiClient", "RomM " + endpoint.sourceId + " collections endpoint unavailable. Continuing.",
                        failure);
            }
            if (ir6.a(response) == null) {
                collections = response;
            }
            // The chosen value is cast to a List whose elements are cast to JSONObject. parsed
            // counts only the items that added a new entry to collectionMap.
            List items = (List) collections;
            Iterator itemIterator = items.iterator();
            int parsed = 0;
            while (itemIterator.hasNext()) {
                String[] names = new String[3];
                JSONObject item = (JSONObject) itemIterator.next();
                String sourceId = endpoint.sourceId;
                // The display name is the first non-null of name, display_name and title; an item
                // with none of them yields no collection.
                names[0] = HomeDashboardGridArgsHelper.optString(item, "name");
                names[1] = HomeDashboardGridArgsHelper.optString(item, "display_name");
                names[2] = HomeDashboardGridArgsHelper.optString(item, "title");
                String name = HomeDashboardGridArgsHelper.firstNonNull(names);
                RommCollection rommCollection;
                if (name != null) {
                    String slug = HomeDashboardGridArgsHelper.firstNonNull(
                            HomeDashboardGridArgsHelper.optString(item, "slug"),
                            HomeDashboardGridArgsHelper.optString(item, "fs_slug"));
                    // id and uuid may arrive as numbers or strings, so both are turned into text
                    // with CoroutineOwner.stringOrNull before they compete for the collection id.
                    String idText = CoroutineOwner.stringOrNull(HomeDashboardGridArgsHelper.optValue(item, "id"));
                    String uuid = CoroutineOwner.stringOrNull(HomeDashboardGridArgsHelper.optValue(item, "uuid"));
                    // Derives a fallback id from the name: the text is lowered with Locale.ROOT,
                    // each run of characters outside a-z and 0-9 becomes one underscore, and
                    // u28.w0 is then applied with the underscore. For the name "Best RPGs!" the
                    // replacement step gives "best_rpgs_" before that call.
                    String lowered = u28.v0(name).toString().toLowerCase(Locale.ROOT);
                    Pattern pattern = Pattern.compile("[^a-z0-9]+");
                    String replaced = pattern.matcher(lowered).replaceAll("_");
                    String fallbackId = u28.w0(replaced, '_');
                    // When u28.T accepts the derived text, the fallback becomes collection_
                    // followed by HashUtils.toHex of the name's hashCode, so equal names still map
                    // to equal fallback ids.
                    if (u28.T(fallbackId)) {
                        fallbackId = "collection_".concat(HashUtils.toHex(name.hashCode()));
                    }
                    // Id preference is the server id, then uuid, then slug, then the name-derived
                    // fallback; the first non-null one wins.
                    String id = HomeDashboardGridArgsHelper.firstNonNull(idText, uuid, slug, fallbackId);
                    if (id != null) {
                        // Rom ids collect in a LinkedHashSet, which keeps first-seen order and
                        // drops repeats across all the keys and arrays below. Each listed key is
                        // read through CoroutineOwner.toIdList and appended with dt0.i0 before any
                        // object array is scanned.
                        LinkedHashSet rommRomIds = new LinkedHashSet<>();
                        Iterator romKeys = u39.Q(new String[]{"rom_ids", "romIds", "roms_ids", "game_ids", "rom_id",
                                "game_id"}).iterator();
                        while (romKeys.hasNext()) {
                            dt0.i0(rommRomIds, (Iterable) CoroutineOwner.toIdList(
                                    HomeDashboardGridArgsHelper.optValue(item, (String) romKeys.next())));
                        }
                        // Arrays under roms, items, games and entries are scanned next. Each
                        // array's ids gather in a temporary set that is appended to rommRomIds
                        // once that array is done.
                        Iterator romArrays = u39.Q(new String[]{"roms", "items", "games", "entries"}).iterator();
                        while (romArrays.hasNext()) {
                            JSONArray arr = item.optJSONArray((String) romArrays.next());
                            if (arr != null) {
                                AbstractCollection tmp = new LinkedHashSet<>();
                                int length = arr.length();
                                for (int i = 0; i < length; i++) {
                                    Object element = arr.opt(i);
                                    // An object row contributes its id, rom_id and game_id, plus
                                    // the id and rom_id of a nested rom object; any other element
                                    // is converted directly. When CoroutineOwner.toIntOrNull turns
                                    // each number into its Integer, [{"id":5,"rom_id":7},3] adds
                                    // 5, 7 and 3 in that order.
                                    if (element instanceof JSONObject) {
                                        JSONObject row = (JSONObject) element;
                                        Integer rowId = CoroutineOwner.toIntOrNull(
                                                HomeDashboardGridArgsHelper.optValue(row, "id"));
                                        if (rowId != null) {
                                            tmp.add(rowId);
                                        }
                                        Integer rowRomId = CoroutineOwner.toIntOrNull(
                                                HomeDashboardGridArgsHelper.optValue(row, "rom_id"));
                                        if (rowRomId != null) {
                                            tmp.add(rowRomId);
                                        }
                                        Integer rowGameId = CoroutineOwner.toIntOrNull(
                                                HomeDashboardGridArgsHelper.optValue(row, "game_id"));
                                        if (rowGameId != null) {
                                            tmp.add(rowGameId);
                                        }
                                        JSONObject nested = row.optJSONObject("rom");
                                        if (nested != null) {
                                            Integer nestedId = CoroutineOwner.toIntOrNull(
                                                    HomeDashboardGridArgsHelper.optValue(nested, "id"));
                                            if (nestedId != null) {
                                                tmp.add(nestedId);
                                            }
                                            Integer nestedRomId = CoroutineOwner.toIntOrNull(
                                                    HomeDashboardGridArgsHelper.optValue(nested, "rom_id"));
                                            if (nestedRomId != null) {
                                                tmp.add(nestedRomId);
                                            }
                                        }
                                    } else {
                                        Integer value = CoroutineOwner.toIntOrNull(element);
                                        if (value != null) {
                                            tmp.add(value);
                                        }
                                    }
                                }
                                dt0.i0(rommRomIds, tmp);
                            }
                        }
                        List rommRomIdsList = ys0.a1(rommRomIds);
                        // Platform ids follow the same pattern as rom ids. Scalar or list keys are
                        // read first, then the platforms and systems arrays, where object rows
                        // contribute id, platform_id and system_id with no nested lookup and other
                        // elements are converted directly. These ids go straight into
                        // rommPlatformIds without a temporary set.
                        AbstractCollection rommPlatformIds = new LinkedHashSet<>();
                        Iterator platformKeys = u39.Q(new String[]{"platform_ids", "platformIds", "system_ids",
                                "systems_ids", "platform_id", "system_id"}).iterator();
                        while (platformKeys.hasNext()) {
                            dt0.i0(rommPlatformIds, (Iterable) CoroutineOwner.toIdList(
                                    HomeDashboardGridArgsHelper.optValue(item, (String) platformKeys.next())));
                        }
                        Iterator platformArrays = u39.Q(new String[]{"platforms", "systems"}).iterator();
                        while (platformArrays.hasNext()) {
                            JSONArray arr = item.optJSONArray((String) platformArrays.next());
                            if (arr != null) {
                                int length = arr.length();
                                for (int i = 0; i < length; i++) {
                                    Object element = arr.opt(i);
                                    if (element instanceof JSONObject) {
                                        JSONObject row = (JSONObject) element;
                                        Integer rowId = CoroutineOwner.toIntOrNull(
                                                HomeDashboardGridArgsHelper.optValue(row, "id"));
                                        if (rowId != null) {
                                            rommPlatformIds.add(rowId);
                                        }
                                        Integer rowPlatformId = CoroutineOwner.toIntOrNull(
                                                HomeDashboardGridArgsHelper.optValue(row, "platform_id"));
                                        if (rowPlatformId != null) {
                                            rommPlatformIds.add(rowPlatformId);
                                        }
                                        Integer rowSystemId = CoroutineOwner.toIntOrNull(
                                                HomeDashboardGridArgsHelper.optValue(row, "system_id"));
                                        if (rowSystemId != null) {
                                            rommPlatformIds.add(rowSystemId);
                                        }
                                    } else {
                                        Integer value = CoroutineOwner.toIntOrNull(element);
                                        if (value != null) {
                                            rommPlatformIds.add(value);
                                        }
                                    }
                                }
                            }
                        }
                        List rommPlatformIdsList = ys0.a1(rommPlatformIds);
                        // A collection needs at least one rom id or platform id; one with neither
                        // is dropped even when it has a name and an id.
                        if (!rommRomIdsList.isEmpty() || !rommPlatformIdsList.isEmpty()) {
                            // The cover is the first non-null of url_cover, path_cover_large,
                            // path_cover_small and the joined path_covers_large and
                            // path_covers_small arrays. joinArray is called only when the array is
                            // present, and the chosen value is resolved against baseUrl by
                            // CoroutineOwner.buildCoverUrl.
                            String urlCover = HomeDashboardGridArgsHelper.optString(item, "url_cover");
                            String largeCover = HomeDashboardGridArgsHelper.optString(item, "path_cover_large");
                            String smallCover = HomeDashboardGridArgsHelper.optString(item, "path_cover_small");
                            JSONArray largeCovers = item.optJSONArray("path_covers_large");
                            String largeCoverList = largeCovers != null
                                    ? HomeDashboardGridArgsHelper.joinArray(largeCovers) : null;
                            JSONArray smallCovers = item.optJSONArray("path_covers_small");
                            String cover = HomeDashboardGridArgsHelper.firstNonNull(urlCover, largeCover, smallCover,
                                    largeCoverList,
                                    smallCovers != null ? HomeDashboardGridArgsHelper.joinArray(smallCovers) : null);
                            // Non-manual sources get a prefixed id so they don't collide with manual ones
                            if (!b38.u(sourceId, "manual")) {
                                id = StringBuilderUtils.joinWith(sourceId, ":", id);
                            }
                            rommCollection = new RommCollection(id, name, slug, rommRomIdsList, rommPlatformIdsList,
                                    CoroutineOwner.buildCoverUrl(baseUrl, cover));
                        } else {
                            rommCollection = null;
                        }
                    } else {
                        rommCollection = null;
                    }
                } else {
                    rommCollection = null;
                }
                // putIfAbsent keeps the first collection seen for an id and skips later
                // duplicates, which therefore do not count toward parsed.
                if (rommCollection != null && collectionMap.putIfAbsent(rommCollection.id, rommCollection) == null) {
                    parsed++;
                }
            }
            // A source is logged only when it returned items or produced a collection; the line
            // carries items.size() as the fetched count and the parsed count.
            if (!items.isEmpty() || parsed > 0) {
                String sourceId = endpoint.sourceId;
                Log.d("RommApiClient",
                        OutlinedText.builderWithCount(items.size(), "RomM collections source=", sourceId, " fetched=",
                                " parsed=").append(parsed).toString());
            }
        }
        // fetched lists the collections in first-insertion order: manual ones first, then virtual,
        // then smart.
        Collection values = collectionMap.values();
        List fetched = ys0.a1((Iterable) values);
        // When nothing was parsed, the merge is skipped and collections still holds the v62.i
        // value from the last loop pass.
        if (!fetched.isEmpty()) {
            // Merge collections sharing the same slug (or name when there is no slug)
            LinkedHashMap mergedCollections = new LinkedHashMap<>();
            for (RommCollection local : (List<RommCollection>) fetched) {
                String localSlug = local.slug;
                String mergeKey;
                String trimmedName;
                Locale locale;
                // The merge key is the slug passed through u28.v0 and CaseUtils.toLowerCase with
                // Locale.ROOT. If there is no slug, or u28.T accepts that key, the name passed
                // through the same steps is used instead.
                if (localSlug != null) {
                    String trimmedSlug = u28.v0(localSlug).toString();
                    if (trimmedSlug != null) {
                        Locale rootLocale = Locale.ROOT;
                        mergeKey = CaseUtils.toLowerCase(rootLocale, trimmedSlug, rootLocale);
                        if (u28.T(mergeKey)) {
                            mergeKey = null;
                        }
                        if (mergeKey == null) {
                            trimmedName = u28.v0(local.name).toString();
                            locale = Locale.ROOT;
                            mergeKey = CaseUtils.toLowerCase(locale, trimmedName, locale);
                        }
                    } else {
                        trimmedName = u28.v0(local.name).toString();
                        locale = Locale.ROOT;
                        mergeKey = CaseUtils.toLowerCase(locale, trimmedName, locale);
                    }
                } else {
                    trimmedName = u28.v0(local.name).toString();
                    locale = Locale.ROOT;
                    mergeKey = CaseUtils.toLowerCase(locale, trimmedName, locale);
                }
                // A collection whose key is still accepted by u28.T is stored under its own id, so
                // it never merges with another one.
                if (u28.T(mergeKey)) {
                    mergedCollections.put(local.id, local);
                    continue;
                }
                // The first collection with a key becomes the base. A later one with the same key
                // has its rom and platform id lists combined with the base's through ys0.O0,
                // ys0.d1 and ys0.a1. The base's icon URL and slug win, and the later collection's
                // values fill in only where the base's are null. Everything else comes from
                // RommCollection.copy of the base, so with the endpoint order above a manual
                // collection absorbs matching virtual and smart ones.
                RommCollection existing = (RommCollection) mergedCollections.get(mergeKey);
                if (existing == null) {
                    mergedCollections.put(mergeKey, local);
                    continue;
                }
                List mergedRommRomIds = ys0.a1(ys0.d1(ys0.O0(existing.romIds, local.romIds)));
                List mergedRommPlatformIds = ys0.a1(ys0.d1(ys0.O0(existing.platformIds, local.platformIds)));
                String mergedIconUrl = existing.iconUrl;
                if (mergedIconUrl == null) {
                    mergedIconUrl = local.iconUrl;
                }
                String mergedSlug = existing.slug;
                if (mergedSlug == null) {
                    mergedSlug = local.slug;
                }
                mergedCollections.put(mergeKey,
                        RommCollection.copy(existing, mergedSlug, mergedRommRomIds, mergedRommPlatformIds,
                                mergedIconUrl));
            }
            Collection mergedValues = mergedCollections.values();
            // The returned list follows the order in which each merge key or standalone id first
            // appeared.
            collections = ys0.a1((Iterable) mergedValues);
        }
        return collections;
    }

    /**
     * Entry point for every label. It casts value to the argument type (ConfigSource for label 15,
     * nb1 otherwise), gets a fresh instance for completion from w, and runs z on it with gq8.a.
     * Labels 1, 2, 10, 15, 16 and 17 return what z returns; all others discard it and return
     * gq8.a.
     */
    @Override
    public final Object q(Object value, Object completion) {
        int label = this.label;
        gq8 unit = gq8.a;
        switch (label) {
            case 0:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 1:
                {
                    nb1 scope = (nb1) value;
                    return ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                }
            case 2:
                {
                    nb1 scope = (nb1) value;
                    return ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                }
            case 3:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 4:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 5:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 6:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 7:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 8:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 9:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 10:
                {
                    nb1 scope = (nb1) value;
                    return ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                }
            case 11:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 12:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 13:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 14:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
            case 15:
                {
                    ConfigSource source = (ConfigSource) value;
                    return ((RommCollectionSync) w((p91) completion, source)).z(unit);
                }
            case 16:
                {
                    nb1 scope = (nb1) value;
                    return ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                }
            case 17:
                {
                    nb1 scope = (nb1) value;
                    return ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                }
            default:
                {
                    nb1 scope = (nb1) value;
                    ((RommCollectionSync) w((p91) completion, scope)).z(unit);
                    return unit;
                }
        }
    }

    /**
     * Rebuilds this task for a new completion. Each case passes input and the slots to a
     * constructor with the same label, casting each one to the type that label's branch of z uses.
     * Labels 1, 2, 15 and 17 use the constructor that leaves input unset and then store value
     * there, because their branches of z read it as the scope or config source. Every other label
     * keeps its original input and ignores value, and the default case produces label 18.
     */
    @Override
    public final p91 w(p91 completion, Object value) {
        int label = this.label;
        switch (label) {
            case 0:
                return new RommCollectionSync((Object) (BackgroundVideoController) input, (Object) (Uri) slotB,
                        (Object) (lh5) slotA, (Object) (lh5) slotC, (Object) (lh5) slotD, completion, 0);
            case 1:
                {
                    RommCollectionSync created = new RommCollectionSync((AnimationController) slotB,
                            (AnimationController) slotA, (AnimationController) slotC, (AnimationController) slotD,
                            completion, 1);
                    created.input = value;
                    return created;
                }
            case 2:
                {
                    RommCollectionSync created = new RommCollectionSync((ObserverAction) slotB, (TabSelectJob) slotA,
                            (ObserverTarget) slotC, (SwitchedCallable) slotD, completion, 2);
                    created.input = value;
                    return created;
                }
            case 3:
                return new RommCollectionSync((AutoSkipper) input, (Settings2) slotB, (Settings2) slotC, (ur2) slotD,
                        (lh5) slotA, completion, 3);
            case 4:
                return new RommCollectionSync((Object) (FlagState) input, (lh5) slotA, (ez7) slotB,
                        (Object) (n06) slotC, (Object) (n06) slotD, completion, 4);
            case 5:
                return new RommCollectionSync((HomeDashboardGridArgs) input, (EffectSignal) slotB,
                        (GridSections) slotC, (LayoutController) slotD, (lh5) slotA, completion, 5);
            case 6:
                {
                    RommCollectionSync created;
                    return created = new RommCollectionSync((FlingTracker) input, (lh5) slotA, (lh5) slotC,
                            (lh5) slotD, (lh5) slotB, completion);
                }
            case 7:
                return new RommCollectionSync((List) input, (QuickAccessRetainedState) slotB, (List) slotA,
                        (Orientation2) slotC, (WiiSuDashboardLayout) slotD, completion, 7);
            case 8:
                return new RommCollectionSync((Object) (DisplayType) input, (Object) (cv7) slotB,
                        (Object) (lh5) slotA, (Object) (lh5) slotC, (Object) (lh5) slotD, completion, 8);
            case 9:
                return new RommCollectionSync((DisplayType) input, (cv7) slotB, (BooleanParser) slotC, (ez7) slotD,
                        (lh5) slotA, completion, 9);
            case 10:
                return new RommCollectionSync((String) input, (String) slotB, (byte[]) slotA, (Context) slotC,
                        (AssetKind) slotD, completion, 10);
            case 11:
                return new RommCollectionSync((Object) (NotificationStackAdapter) input, (lh5) slotA, (ez7) slotB,
                        (Object) (n06) slotC, (Object) (n06) slotD, completion, 11);
            case 12:
                return new RommCollectionSync((NotificationStackAdapter) input, (lh5) slotA, (n06) slotB,
                        (TextFieldNode) slotC, (ur2) slotD, completion, 12);
            case 13:
                return new RommCollectionSync((HistoryHost) input, (List) slotB, (wr2) slotA, (wr2) slotC,
                        (wr2) slotD, completion, 13);
            case 14:
                return new RommCollectionSync((ExpandedNotificationStackState) input, (HomeLayoutState) slotB,
                        (wr2) slotA, (wr2) slotC, (wr2) slotD, completion, 14);
            case 15:
                {
                    RommCollectionSync created = new RommCollectionSync((ColorScheme2) slotB, (ColorScheme2) slotA,
                            (ColorScheme2) slotC, (ColorScheme2) slotD, completion, 15);
                    created.input = value;
                    return created;
                }
            case 16:
                return new RommCollectionSync((String) input, (Long) slotB, (CoroutineOwner) slotA, (String) slotC,
                        (String) slotD, completion, 16);
            case 17:
                {
                    RommCollectionSync created = new RommCollectionSync((CoroutineOwner) slotB, (String) slotA,
                            (String) slotC, (String) slotD, completion, 17);
                    created.input = value;
                    return created;
                }
            default:
                return new RommCollectionSync((cv7) input, (ResolvedSubmenu) slotB, (wr2) slotC, (n06) slotD,
                        (lh5) slotA, completion, 18);
        }
    }

    /**
     * Runs the task for this label. The whole body sits in one try, and any Throwable is rethrown
     * unchanged through sneakyThrow, including the InterruptedException that Thread.sleep may
     * throw in label 16. Locals declared before the switch are shared: position counts items in
     * label 5, and failure, selectedKey and outcome carry results in labels 7 and 16.
     */
    @Override
    public final Object z(Object result) {
        try {
            int label = this.label;
            DisplayType internal = DisplayType.INTERNAL;
            IllegalStateException failure = null;
            String selectedKey = null;
            Object outcome = null;
            int position = 0;
            gq8 unit = gq8.a;
            switch (label) {
                case 0:
                    {
                        kl2.R(result);
                        // Label 0 first sets the three flags in slotA, slotC and slotD to false,
                        // so they are false whichever path runs next.
                        lh5 firstState = (lh5) slotA;
                        LinkedHashMap cache = BackgroundVideoCache.entries;
                        Boolean no = Boolean.FALSE;
                        firstState.setValue(no);
                        ((lh5) slotC).setValue(no);
                        ((lh5) slotD).setValue(no);
                        BackgroundVideoController controller = (BackgroundVideoController) input;
                        Uri uri = (Uri) slotB;
                        // When ye4.p matches controller.currentUri with the new uri, the media is
                        // only refreshed and restarted. Otherwise the registry entry keyed by the
                        // active media's key (null when there is none) is released, activeMedia,
                        // lastSource and lastError are cleared, and the new uri is recorded. All
                        // of this happens before refreshState and startMediaAttempt, so the new
                        // attempt starts from cleared state.
                        if (ye4.p(controller.currentUri, uri)) {
                            controller.refreshState();
                            controller.startMediaAttempt();
                        } else {
                            MediaSessionRegistry registry = MediaSessionRegistry.shared;
                            Context context = controller.context;
                            MediaHandle activeMedia = controller.activeMedia;
                            registry.release(context, activeMedia != null ? activeMedia.key : null);
                            controller.activeMedia = null;
                            controller.currentUri = uri;
                            controller.lastSource = null;
                            controller.lastError = null;
                            controller.refreshState();
                            controller.startMediaAttempt();
                        }
                        return unit;
                    }
                case 1:
                    {
                        nb1 scope = (nb1) input;
                        kl2.R(result);
                        // Label 1 launches four AnimationLaunch jobs on the scope, one for each
                        // controller in slotB, slotA, slotC and slotD with indexes 0 to 3, and
                        // returns the result of the fourth launch.
                        xe4.n0(scope, null, null, new AnimationLaunch((AnimationController) slotB, null, 0), 3);
                        xe4.n0(scope, null, null, new AnimationLaunch((AnimationController) slotA, null, 1), 3);
                        xe4.n0(scope, null, null, new AnimationLaunch((AnimationController) slotC, null, 2), 3);
                        return xe4.n0(scope, null, null, new AnimationLaunch((AnimationController) slotD, null, 3), 3);
                    }
                case 2:
                    {
                        kl2.R(result);
                        nb1 scope = (nb1) input;
                        ObserverAction action;
                        // Label 2 launches an ObserverLaunch for the action, tab job and target,
                        // then a SwitchLaunch for the same action and the callable in slotD,
                        // returning the second launch's result.
                        xe4.n0(scope, null, null, new ObserverLaunch(action = (ObserverAction) slotB,
                                (TabSelectJob) slotA, (ObserverTarget) slotC, null, 7), 3);
                        return xe4.n0(scope, null, null, new SwitchLaunch(action, (SwitchedCallable) slotD, null, 10),
                                3);
                    }
                case 3:
                    {
                        // Label 3 applies the target folder (root and path from slotB) for the
                        // category held in slotA's state, and does nothing unless the category,
                        // the skipper in input and the target are all non-null. slotC is the
                        // requested settings: only when it is non-null is the folder saved under
                        // roms-retained:tab: plus the category, and onApplied called.
                        ur2 onApplied = (ur2) slotD;
                        Settings2 requested = (Settings2) slotC;
                        kl2.R(result);
                        String category = (String) ((lh5) slotA).getValue();
                        if (category != null) {
                            AutoSkipper skipper = (AutoSkipper) input;
                            if (skipper != null) {
                                lh5 pathState = (lh5) skipper.pathState;
                                lh5 rootState = (lh5) skipper.rootState;
                                Settings2 target = (Settings2) slotB;
                                if (target != null) {
                                    String root = target.root;
                                    String path = u28.w0(target.path, '/');
                                    // Both paths go through u28.w0 with '/' before the comparison,
                                    // so the target and current paths are compared in the same
                                    // form.
                                    String currentPath = u28.w0((String) pathState.getValue(), '/');
                                    // When root and path already match, the state holders are left
                                    // untouched and only the save and callback may run.
                                    if (ye4.p(rootState.getValue(), root) && ye4.p(currentPath, path)) {
                                        if (requested != null) {
                                            RetainedFolderStore.shared.save("roms-retained:tab:".concat(category), root,
                                                    path);
                                            onApplied.a();
                                        }
                                    } else {
                                        // On a mismatch, a debug trace records the target and
                                        // current root and path before the state holders are
                                        // overwritten. A telemetry event is added as well when the
                                        // current path is non-empty and b38.B is false for the
                                        // current and target paths; its roots are passed through
                                        // u28.t0 with 24.
                                        ConcurrentHashMap traces = DebugTrace.entries;
                                        String traceKey = "roms-retained:tab:".concat(category);
                                        Object currentRoot = rootState.getValue();
                                        DebugTrace.record(0L, "active-folder-apply", traceKey,
                                                OutlinedCalls.startBuilder("root=", root, " path=", path,
                                                        " currentRoot=").append(currentRoot)
                                                .append(" currentPath=").append(currentPath).toString());
                                        if (currentPath.length() > 0 && !b38.B(currentPath, path, false)) {
                                            String currentRootValue = (String) rootState.getValue();
                                            String fromRoot = currentRootValue != null
                                                    ? u28.t0(24, currentRootValue) : null;
                                            String toRoot = root != null ? u28.t0(24, root) : null;
                                            boolean wasRequested = requested != null;
                                            StringBuilder builder = OutlinedCalls.startBuilder("category=", category,
                                                    " from=", currentPath, " to=");
                                            OutlinedCalls.appendAll(builder, path, " fromRoot=", fromRoot, " toRoot=");
                                            TelemetryLog.event("memory-reprojected-path",
                                                    builder.append(toRoot).append(" requested=").append(wasRequested)
                                                            .toString(), true);
                                        }
                                        // Root is set before path, and the save and callback then
                                        // follow just as in the matching case.
                                        rootState.setValue(root);
                                        pathState.setValue(path);
                                        if (requested != null) {
                                            RetainedFolderStore.shared.save("roms-retained:tab:".concat(category), root,
                                                    path);
                                            onApplied.a();
                                        }
                                    }
                                }
                            }
                        }
                        return unit;
                    }
                case 4:
                    {
                        // Label 4 acts only while the flag state is enabled: it sets slotA's flag
                        // to true and passes the index and offset of the ScrollPosition in slotB
                        // to k on the holders in slotC and slotD.
                        ez7 position4 = (ez7) slotB;
                        kl2.R(result);
                        if (((FlagState) input).enabled) {
                            ((lh5) slotA).setValue(Boolean.TRUE);
                            ((n06) slotC).k(((ScrollPosition) position4.getValue()).index);
                            ((n06) slotD).k(((ScrollPosition) position4.getValue()).offset);
                        }
                        return unit;
                    }
                case 5:
                    {
                        kl2.R(result);
                        // Label 5 moves focus to the preferred key in the home grid. If that key
                        // equals the value held in slotA, the effect is recorded as consumed after
                        // a boundary and onConsumed is called without any focus change.
                        HomeDashboardGridArgs args = (HomeDashboardGridArgs) input;
                        boolean requestInitial = args.requestInitialFocus;
                        ur2 onConsumed = args.onQuickAccessPreferredFocusConsumed;
                        String preferredKey = args.preferredFocusKey;
                        if (preferredKey != null && preferredKey.equals((String) ((lh5) slotA).getValue())) {
                            TelemetryLog.requests.record(((EffectSignal) slotB).surface(), preferredKey,
                                    args.retainedState.key, "effect-consumed-after-boundary");
                            onConsumed.a();
                        } else {
                            // Otherwise the section returned by ys0.C0 is scanned for an item
                            // whose entry key equals the preferred key, or whose id equals
                            // StableIds.forKey of it (an empty string when null); position counts
                            // the items passed. With keys a, b and c and preferred key c, index
                            // becomes 2.
                            GridSection section = (GridSection) ys0.C0(((GridSections) slotC).sections);
                            int index = -1;
                            String empty = "";
                            if (section != null) {
                                ArrayList items = section.items;
                                if (items != null) {
                                    for (GridItem item : (ArrayList<GridItem>) items) {
                                        GridEntry entry = item.entry;
                                        if (!ye4.p(entry != null ? entry.key : null, preferredKey)
                                                && item.id != StableIds.forKey(preferredKey == null ? "" : preferredKey)) {
                                            position++;
                                            continue;
                                        }
                                        index = position;
                                        break;
                                    }
                                }
                            }
                            // Only a found item is traced, logged, focused through the layout
                            // controller in slotD and reported with onConsumed; when no item
                            // matches, onConsumed is not called.
                            if (index >= 0) {
                                ConcurrentHashMap traces = DebugTrace.entries;
                                DebugTrace.record(0L, "home-grid-focus-target",
                                        preferredKey != null ? preferredKey : empty,
                                        "index=" + index + " requestInitial=" + requestInitial);
                                String message = OutlinedText.builderWithCount(index, "event=focus_target preferred=",
                                        preferredKey, " index=", " requestInitial=").append(requestInitial).toString();
                                FocusLog.log(FocusPhase.Restore, "homeGridBridge", message);
                                ((LayoutController) slotD).focusItem(index, true);
                                onConsumed.a();
                            }
                        }
                        return unit;
                    }
                case 6:
                    {
                        // Label 6 records a screen change. It compares the remembered state with
                        // tracker.currentState() by reference and, on a difference, writes the old
                        // state to slotC, the direction from old to new to slotD, and
                        // SystemClock.uptimeMillis() to slotB. slotA is updated last because the
                        // earlier steps read the old state from it.
                        kl2.R(result);
                        lh5 lastState = (lh5) slotA;
                        ScreenState last = (ScreenState) lastState.getValue();
                        FlingTracker tracker = (FlingTracker) input;
                        if (last != tracker.currentState()) {
                            ScreenState previous = (ScreenState) lastState.getValue();
                            ((lh5) slotC).setValue(previous);
                            ((lh5) slotD).setValue(
                                    TransitionDirections.between(previous, (ScreenState) tracker.currentState()));
                            ((lh5) slotB).setValue(SystemClock.uptimeMillis());
                            lastState.setValue((ScreenState) tracker.currentState());
                        }
                        return unit;
                    }
                case 7:
                    {
                        // Label 7 replaces the retained selection when its key no longer matches
                        // any item key. Nothing happens when the retained key is null or still
                        // present.
                        QuickAccessRetainedState retained = (QuickAccessRetainedState) slotB;
                        kl2.R(result);
                        List items = (List) input;
                        HashSet keys = new HashSet<>();
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            keys.add(((KeyedItem) iterator.next()).getKey());
                        }
                        String retainedKey = retained.key;
                        // The retained key no longer exists: pick a replacement
                        if (retainedKey != null && !ys0.t0(keys, retainedKey)) {
                            List candidates = (List) slotA;
                            Orientation2 orientation = (Orientation2) slotC;
                            WiiSuDashboardLayout layout = (WiiSuDashboardLayout) slotD;
                            // byKey maps item keys to items so the searches below can test
                            // presence. Its initial capacity is r55.c0 applied to zs0.d0(items,
                            // 10), raised to 16 when smaller.
                            int capacity = r55.c0(zs0.d0(items, 10));
                            int initialCapacity = capacity < 16 ? 16 : capacity;
                            LinkedHashMap byKey = new LinkedHashMap<>(initialCapacity);
                            Iterator itemIterator = items.iterator();
                            while (itemIterator.hasNext()) {
                                Object item = itemIterator.next();
                                byKey.put(((KeyedItem) item).getKey(), item);
                            }
                            // Replacement order: first, the tiles of the layout section from
                            // ys0.C0, passed through ys0.U0 with TileSelectors 11 and 12, taking
                            // the first tile whose key is an item key. Next come the candidates
                            // ordered with selector 20 for ordinal 0 or selector 19 for ordinal 1,
                            // keeping the first one present in byKey. Last is the item from
                            // ys0.C0(items). break resolve skips the later steps once a tile is
                            // chosen.
                            resolve: {
                                if (layout != null) {
                                    DashboardSection section = (DashboardSection) ys0.C0(layout.sections);
                                    if (section != null) {
                                        Iterable tiles = ys0.U0(section.tiles,
                                                zh4.o(new TileSelectors(11), new TileSelectors(12)));
                                        Iterator tileIterator = tiles.iterator();
                                        Object found;
                                        do {
                                            if (!tileIterator.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = tileIterator.next();
                                        } while (!byKey.containsKey(((DashboardTile) found).key));
                                        DashboardTile tile = (DashboardTile) found;
                                        if (tile == null) {
                                            Iterator retryIterator = tiles.iterator();
                                            while (true) {
                                                Object candidate;
                                                if (retryIterator.hasNext()) {
                                                    candidate = retryIterator.next();
                                                    if (!byKey.containsKey(((DashboardTile) candidate).key)) {
                                                        continue;
                                                    }
                                                } else {
                                                    candidate = null;
                                                }
                                                tile = (DashboardTile) candidate;
                                                break;
                                            }
                                        }
                                        if (tile != null) {
                                            selectedKey = tile.key;
                                            outcome = selectedKey;
                                            break resolve;
                                        }
                                    }
                                }
                                // An orientation ordinal other than 0 or 1 calls
                                // Failures.unexpectedBranch and returns outcome, still null at
                                // that point, without calling select.
                                int ordinal = orientation.ordinal();
                                SelectorComparator comparator;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        Failures.unexpectedBranch();
                                        return outcome;
                                    }
                                    ItemSelector selector = new ItemSelector(19);
                                    comparator = new SelectorComparator(9, selector);
                                } else {
                                    ItemSelector selector = new ItemSelector(20);
                                    comparator = new SelectorComparator(10, selector);
                                }
                                bp sequence = ys0.q0(candidates);
                                KeyedItem first = (KeyedItem) ys0.C0(wk7.E0(wk7.w0(new fe2(2, sequence, comparator),
                                        new MapKeyFilter(byKey, 18))));
                                String key;
                                if (first != null) {
                                    key = first.getKey();
                                } else {
                                    key = null;
                                }
                                if (key == null) {
                                    KeyedItem fallback = (KeyedItem) ys0.C0(items);
                                    if (fallback != null) {
                                        selectedKey = fallback.getKey();
                                        outcome = selectedKey;
                                    }
                                } else {
                                    selectedKey = key;
                                    outcome = selectedKey;
                                }
                            }
                            // select receives null when no tile, candidate or item yields a key.
                            retained.select(selectedKey);
                        }
                        outcome = unit;
                        return outcome;
                    }
                case 8:
                    {
                        // Label 8 runs only for the INTERNAL display type. Its first run just sets
                        // the primed flag in slotC, so the selection present at that moment is not
                        // queued. Later runs add the selected key to the pending set when u28.T
                        // rejects it, the library settings track it, and it is not already
                        // pending.
                        cv7 pending = (cv7) slotB;
                        lh5 primed = (lh5) slotC;
                        kl2.R(result);
                        if ((DisplayType) input == internal) {
                            String selected = ((DetailsState) ((lh5) slotA).getValue()).selectedKey;
                            if (!(Boolean) primed.getValue()) {
                                primed.setValue(Boolean.TRUE);
                            } else if (!u28.T(selected)
                                    && ((LibrarySettings) ((lh5) slotD).getValue()).trackedKeys.contains(selected)
                                    && !pending.contains(selected)) {
                                pending.add(selected);
                            }
                        }
                        return unit;
                    }
                case 9:
                    {
                        // Label 9, also limited to INTERNAL, starts one details job per key. The
                        // value from slotD becomes null when u28.T accepts it, and a key already
                        // in handled is skipped. The key's entry must exist and have a
                        // NamedPlatform whose slug b38.u matches with psvita. The key is added to
                        // handled before the job is launched on ye4.L of the view model, so a
                        // later run does not launch it again.
                        cv7 handled = (cv7) slotB;
                        kl2.R(result);
                        if ((DisplayType) input == internal) {
                            String value = (String) ((ez7) slotD).getValue();
                            if (value != null) {
                                if (u28.T(value)) {
                                    value = null;
                                }
                                if (value != null && !handled.contains(value)) {
                                    Iterator iterator = ((DetailsState) ((lh5) slotA).getValue()).entries.iterator();
                                    Object found;
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                    } while (!ye4.p(((DetailsEntry) found).key, value));
                                    DetailsEntry entry = (DetailsEntry) found;
                                    if (entry == null) {
                                        return unit;
                                    }
                                    PlatformRef platform = entry.platform;
                                    NamedPlatform named;
                                    if (platform instanceof NamedPlatform) {
                                        named = (NamedPlatform) platform;
                                    } else {
                                        named = null;
                                    }
                                    if (named == null || !b38.u(named.slug, "psvita")) {
                                        return unit;
                                    }
                                    handled.add(value);
                                    BooleanParser viewModel = (BooleanParser) slotC;
                                    if (u28.T(value)) {
                                        return unit;
                                    }
                                    xe4.n0(ye4.L(viewModel), null, null, new DetailsJob(viewModel, value, null, 5), 3);
                                    return unit;
                                }
                            }
                        }
                        return unit;
                    }
                case 10:
                    {
                        // Label 10 stores an asset for a platform. Each validation failure
                        // (rejected normalized key, unsupported extension, empty bytes) returns an
                        // ir6 wrapping an hr6 of IllegalArgumentException instead of throwing, so
                        // the caller sees every outcome through the same wrapper type.
                        Context context = (Context) slotC;
                        byte[] bytes = (byte[]) slotA;
                        AssetKind kind = (AssetKind) slotD;
                        String platformKey = (String) input;
                        kl2.R(result);
                        Object written;
                        try {
                            String normalizedKey = PlatformKeys.normalize(platformKey);
                            if (u28.T(normalizedKey)) {
                                IllegalArgumentException error = new IllegalArgumentException("Invalid platform key");
                                hr6 wrapped = new hr6(error);
                                return new ir6(wrapped);
                            }
                            // The extension comes from the name in slotB via u28.v0 and u28.A0
                            // with '.', and is lowered with Locale.ROOT before the lookup in
                            // MediaOverrides.supportedExtensions.
                            String extension = u28.A0(u28.v0((String) slotB).toString(), '.').toLowerCase(Locale.ROOT);
                            if (!MediaOverrides.supportedExtensions.contains(extension)) {
                                IllegalArgumentException error = new IllegalArgumentException("Unsupported image type: "
                                        .concat(extension));
                                hr6 wrapped = new hr6(error);
                                return new ir6(wrapped);
                            }
                            if (bytes.length == 0) {
                                IllegalArgumentException error = new IllegalArgumentException("Empty asset");
                                hr6 wrapped = new hr6(error);
                                return new ir6(wrapped);
                            }
                            MediaOverrides overrides = MediaOverrides.shared;
                            // The bytes go to the file MediaOverrides.targetFile gives for the
                            // normalized key, kind and extension; after the write, both the file
                            // and its parent get the current time as modification time.
                            File file = MediaOverrides.targetFile(context, normalizedKey, kind, extension);
                            written = file;
                            he2.N(file, bytes);
                            file.setLastModified(System.currentTimeMillis());
                            File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                parentFile.setLastModified(System.currentTimeMillis());
                            }
                            // Icons are also applied through PlatformIcons.applyIcon, which
                            // receives the key as given rather than the normalized one.
                            if (kind == AssetKind.Icon) {
                                PlatformIcons.applyIcon(context, platformKey, file);
                            }
                        } catch (Exception error) {
                            written = OutlinedCalls.warnFailure("MediaOverride",
                                    "Failed to set platform asset bytes key=" + platformKey + " target=" + kind, error,
                                    error);
                        }
                        return new ir6(written);
                    }
                case 11:
                    {
                        ez7 position11 = (ez7) slotB;
                        kl2.R(result);
                        // Label 11 mirrors label 4 for the notification stack: while the adapter
                        // is enabled, it sets the flag and copies index and selectedIndex rather
                        // than offset.
                        if (((NotificationStackAdapter) input).enabled) {
                            ((lh5) slotA).setValue(Boolean.TRUE);
                            ((n06) slotC).k(((ScrollPosition) position11.getValue()).index);
                            ((n06) slotD).k(((ScrollPosition) position11.getValue()).selectedIndex);
                        }
                        return unit;
                    }
                case 12:
                    {
                        n06 current = (n06) slotB;
                        kl2.R(result);
                        // Label 12 moves the current index to the selected index and syncs
                        // scrolling with true. It does so only when the adapter is enabled and the
                        // selection is neither 0 nor already current, so a selection of 0 is not
                        // applied here.
                        int selectedIndex = ((ScrollPosition) ((lh5) slotA).getValue()).selectedIndex;
                        NotificationStackAdapter adapter = (NotificationStackAdapter) input;
                        if (adapter.enabled && selectedIndex != 0 && selectedIndex != current.h()) {
                            current.k(selectedIndex);
                            ScrollSync.sync(adapter, (TextFieldNode) slotC, (ur2) slotD, true);
                        }
                        return unit;
                    }
                case 13:
                    {
                        kl2.R(result);
                        // Label 13 clears the history selection when none of the host's items is
                        // still available, and does nothing for a null host. It returns as soon as
                        // one host item id is found in the available set. Otherwise, including
                        // when the host has no items, slotA and slotC receive null and slotD is
                        // invoked with 0.
                        HistoryHost host = (HistoryHost) input;
                        if (host != null) {
                            Iterable available = (List) slotB;
                            LinkedHashSet ids = new LinkedHashSet<>();
                            for (HistoryItem item : (Iterable<HistoryItem>) available) {
                                ids.add(item.id);
                            }
                            List items = host.items;
                            check: {
                                if (!items.isEmpty()) {
                                    Iterator iterator = items.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break check;
                                        }
                                    } while (!ids.contains(((HistoryItem) iterator.next()).id));
                                    return unit;
                                }
                            }
                            ((wr2) slotA).b(null);
                            ((wr2) slotC).b(null);
                            OutlinedText.invokeWithInt(0, (wr2) slotD);
                        }
                        return unit;
                    }
                case 14:
                    {
                        wr2 onExpanded = (wr2) slotC;
                        kl2.R(result);
                        // Label 14 refreshes the expanded notification group by keeping entries
                        // with the same group key and ordering them with NotificationOrder(0)
                        // through ys0.U0. An empty result collapses the stack: slotA and slotC
                        // receive null and slotD is invoked with 0. Otherwise slotC receives a new
                        // state with the same key and title and the refreshed list.
                        ExpandedNotificationStackState expanded = (ExpandedNotificationStackState) input;
                        if (expanded != null) {
                            String groupKey = expanded.groupKey;
                            Iterable notifications = ((HomeLayoutState) slotB).notifications;
                            ArrayList list = new ArrayList<>();
                            for (Object entry : notifications) {
                                if (((NotificationEntry) entry).groupKey.equals(groupKey)) {
                                    list.add(entry);
                                }
                            }
                            List sorted = ys0.U0(list, new NotificationOrder(0));
                            if (sorted.isEmpty()) {
                                ((wr2) slotA).b(null);
                                onExpanded.b(null);
                                OutlinedText.invokeWithInt(0, (wr2) slotD);
                            } else {
                                String title = expanded.title;
                                onExpanded.b(new ExpandedNotificationStackState(groupKey, title, sorted));
                            }
                        }
                        return unit;
                    }
                case 15:
                    {
                        // Label 15 stores the scheme names from slotB, slotA, slotC and slotD
                        // under the primary, secondary, tertiary and fourth keys. When any stored
                        // value differs, all four are written in that order, so the set is written
                        // together.
                        ColorScheme2 fourth = (ColorScheme2) slotD;
                        ColorScheme2 third = (ColorScheme2) slotC;
                        ColorScheme2 second = (ColorScheme2) slotA;
                        ConfigSource source = (ConfigSource) input;
                        kl2.R(result);
                        ConfigKey primaryKey = ConfigKeys.primarySchemeKey;
                        Object stored = source.get(primaryKey);
                        ColorScheme2 first = (ColorScheme2) slotB;
                        // Only write when one of the stored values differs
                        if (!ye4.p(stored, first.name()) || !ye4.p(source.get(ConfigKeys.secondarySchemeKey), second.name())
                                || !ye4.p(source.get(ConfigKeys.tertiarySchemeKey), third.name())
                                || !ye4.p(source.get(ConfigKeys.fourthSchemeKey), fourth.name())) {
                            source.set(primaryKey, first.name());
                            source.set(ConfigKeys.secondarySchemeKey, second.name());
                            source.set(ConfigKeys.tertiarySchemeKey, third.name());
                            source.set(ConfigKeys.fourthSchemeKey, fourth.name());
                        }
                        return unit;
                    }
                case 16:
                    {
                        kl2.R(result);
                        // Label 16 opens a RomM download. The URL is parsed with k14; an
                        // IllegalArgumentException leaves url null, which ends in
                        // Failures.invalidArgument with the raw text. A range start that is null,
                        // zero or negative is dropped, so the request carries no range.
                        String downloadUrl = (String) input;
                        l14 url = null;
                        try {
                            k14 builder = new k14();
                            builder.g(null, downloadUrl);
                            url = builder.d();
                        } catch (IllegalArgumentException error) {}
                        if (url != null) {
                            Long rangeStart = (Long) slotB;
                            if (rangeStart == null || rangeStart.longValue() <= 0L) {
                                rangeStart = null;
                            }
                            CoroutineOwner client = (CoroutineOwner) slotA;
                            String platformId = (String) slotC;
                            String searchTerm = (String) slotD;
                            int attempt = 0;
                            // Up to three attempts are made. A successful response is returned
                            // still open, so closing it falls to the caller; each failed response
                            // is closed before a retry or the throw.
                            while (attempt < 3) {
                                br6 response = client.openDownload(url, platformId, searchTerm,
                                        "application/octet-stream", attempt > 0, (gr5) client.downloadClient,
                                        rangeStart);
                                // Range not satisfiable: retry once without the range
                                if (response.l == 416 && rangeStart != null) {
                                    response.close();
                                    // The retry flag matches the first call of this attempt.
                                    // rangeStart itself is kept, so the next attempt asks for the
                                    // range again.
                                    boolean retried = attempt > 0;
                                    response = client.openDownload(url, platformId, searchTerm,
                                            "application/octet-stream", retried, (gr5) client.downloadClient, null);
                                }
                                int code = response.l;
                                if (response.d()) {
                                    return response;
                                }
                                failure = new IllegalStateException("RomM download failed (" + code + " "
                                        + response.k + ")");
                                // Only 408, 429 and 500 to 599 count as retryable. Any other code,
                                // or a failure on the third attempt, throws the
                                // IllegalStateException carrying the code and response.k.
                                int retryable = code != 408 && code != 429 && (500 > code || code >= 600) ? 0 : 1;
                                response.close();
                                if (retryable == 0 || attempt == 2) {
                                    throw failure;
                                }
                                attempt++;
                                // Backoff grows with the square of the attempt count: 250 ms
                                // before the second attempt and 1000 ms before the third. The 2000
                                // ms cap would only apply from a fourth attempt.
                                long backoff = attempt;
                                Thread.sleep(Math.min(2000L, 250L * backoff * backoff));
                                outcome = failure;
                            }
                            if (outcome == null) {
                                failure = new IllegalStateException("RomM download failed");
                                outcome = failure;
                            }
                            throw failure;
                        }
                        Failures.invalidArgument("Invalid RomM download URL: ".concat(downloadUrl));
                        return outcome;
                    }
                case 17:
                    // Label 17 runs loadCollections, which reads the slots and input set up by w's
                    // case 17.
                    return loadCollections(result);
                default:
                    {
                        // The default branch (label 18) clears a non-empty selection when no
                        // submenu is resolved in slotB. The index in slotD is cleared first, then
                        // the set is emptied and published to slotA, and finally slotC is invoked
                        // with 0.
                        kl2.R(result);
                        cv7 selection = (cv7) input;
                        if (!selection.isEmpty() && (ResolvedSubmenu) slotB == null) {
                            SelectionState.clearIndex((n06) slotD);
                            selection.clear();
                            SelectionState.publish(selection, (lh5) slotA);
                            OutlinedText.invokeWithInt(0, (wr2) slotC);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps first to input, state to slotA, position to slotB, fourth to slotC and fifth to slotD;
     * unlike the other overloads, slotA here is the second argument.
     */
    public RommCollectionSync(Object first, lh5 state, ez7 position, Object fourth, Object fifth, p91 completion,
            int label) {
        super(2, completion);
        this.label = label;
        input = first;
        this.slotA = state;
        slotB = position;
        slotC = fourth;
        slotD = fifth;
    }

    /**
     * Leaves input null, and w fills it in afterwards for the labels built this way. The other
     * arguments map first to slotB, second to slotA, third to slotC and fourth to slotD.
     */
    public RommCollectionSync(Object first, Object second, Object third, Object fourth, p91 completion, int label) {
        super(2, completion);
        this.label = label;
        slotB = first;
        this.slotA = second;
        slotC = third;
        slotD = fourth;
    }

    /**
     * The lh5 comes last but is stored in slotA; the first four arguments go to input, slotB,
     * slotC and slotD.
     */
    public RommCollectionSync(Object first, Object second, Object third, Object fourth, lh5 state, p91 completion,
            int label) {
        super(2, completion);
        this.label = label;
        input = first;
        slotB = second;
        slotC = third;
        slotD = fourth;
        this.slotA = state;
    }

    /**
     * Maps first to input, second to slotB, third to slotA, fourth to slotC and fifth to slotD, so
     * callers must pass slotB's value before slotA's.
     */
    public RommCollectionSync(Object first, Object second, Object third, Object fourth, Object fifth, p91 completion,
            int label) {
        super(2, completion);
        this.label = label;
        input = first;
        slotB = second;
        this.slotA = third;
        slotC = fourth;
        slotD = fifth;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping. T is inferred as RuntimeException
     * at the call, so no throws clause is needed, and the declared return type lets z write the
     * call after throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
