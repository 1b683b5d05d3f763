/*
 * Suspend lambda that runs one of two edits on a ConfigSource and publishes the result to a shared
 * ItemsHolder. Variant 0 takes the smallest ROM entry under a two-key comparator and strips its id
 * from the per-type stored lists and the ordered id list. It then records that entry as an
 * ItemsUpdate. Any other variant gathers every ROM id, the enabled section names and the tile
 * counts into an ItemsUpdate, then deletes the stored lists and turns both section flags off.
 * invoke builds a fresh instance through create, which carries the variant and the ConfigSource,
 * and runs invokeSuspend on it at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class SyncCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the ConfigSource given to create; it stays null on an instance made only by the
     * constructor, so invokeSuspend must run on an instance from create.
     */
    public Object store;
    /**
     * 0 selects the single-entry removal and every other value the full reset; create turns any
     * non-zero value into 1.
     */
    public final int variant;
    public final ItemsHolder host;

    public SyncCoroutine(ItemsHolder itemsHolder, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.host = itemsHolder;
    }

    /**
     * Both cases do the same thing: the copy's invokeSuspend is called directly with Unit, its
     * return value is ignored, and invoke always returns Unit.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ConfigSource configSource = (ConfigSource) value;
        Continuation2 continuation = (Continuation2) completion;
        switch (variant) {
            case 0: {
                SyncCoroutine syncCoroutine = (SyncCoroutine) create(continuation, configSource);
                syncCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SyncCoroutine syncCoroutine = (SyncCoroutine) create(continuation, configSource);
                syncCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        int variant = this.variant;
        ItemsHolder itemsHolder = this.host;
        switch (variant) {
            case 0: {
                SyncCoroutine syncCoroutine = new SyncCoroutine(itemsHolder, continuation, 0);
                syncCoroutine.store = value;
                return syncCoroutine;
            }
            default: {
                SyncCoroutine syncCoroutine = new SyncCoroutine(itemsHolder, continuation, 1);
                syncCoroutine.store = value;
                return syncCoroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Object unit = Unit.INSTANCE;
        ItemsHolder itemsHolder = this.host;
        ConfigSource configSource = (ConfigSource) this.store;
        switch (variant) {
            case 0:
                // Rethrows a failure carried in result before any config is read or changed.
                ResultKt.throwOnFailure(result);
                List romEntries = PreferenceKeys.readRomEntries(configSource);
                // minWithOrNull gives null for an empty list, and then itemsHolder is left
                // untouched. Only one entry is picked, so the filter and dedup below see at most
                // one element.
                SourceRef sourceRef = (SourceRef) CollectionsKt2.minWithOrNull(romEntries, ComparatorUtils.compareBy(new PropertySelector(28), new PropertySelector(29)));
                if (sourceRef != null) {
                    List listOf = ListUtils.listOf(sourceRef);
                    ArrayList nonBlank = new ArrayList();
                    for (Object entry : listOf) {
                        // A blank id drops the entry, which leaves distinct empty and publishes an
                        // empty ItemsUpdate without editing the config.
                        if (!StringUtils2.isBlank(((SourceRef) entry).id)) {
                            nonBlank.add(entry);
                        }
                    }
                    HashSet seen = new HashSet();
                    ArrayList distinct = new ArrayList();
                    for (Object entry : nonBlank) {
                        SourceRef ref = (SourceRef) entry;
                        // The dedup key is the pair of type and id, so one id under two types
                        // would be kept twice.
                        if (seen.add(new CopyResult(ref.type, ref.id))) {
                            distinct.add(entry);
                        }
                    }
                    ItemsUpdate itemsUpdate;
                    if (distinct.isEmpty()) {
                        itemsUpdate = new ItemsUpdate();
                    } else {
                        ArrayList ids = new ArrayList(CollectionsUtil.collectionSizeOrDefault(distinct, 10));
                        for (Object entry : distinct) {
                            ids.add(((SourceRef) entry).id);
                        }
                        Set idSet = CollectionsKt2.toSet(ids);
                        // Group the ids by source type
                        HashSet imageIds = new HashSet();
                        HashSet webIds = new HashSet();
                        HashSet androidIds = new HashSet();
                        HashSet iisuIds = new HashSet();
                        for (Object entry : distinct) {
                            SourceRef ref = (SourceRef) entry;
                            if (ref.type == SourceType.Image) {
                                imageIds.add(ref.id);
                            } else if (ref.type == SourceType.Web) {
                                webIds.add(ref.id);
                            } else if (ref.type == SourceType.Android) {
                                androidIds.add(ref.id);
                            } else if (ref.type == SourceType.Iisu) {
                                iisuIds.add(ref.id);
                            }
                        }
                        // Each non-empty group filters its ids out of the list stored under the
                        // key read in its loop. If nothing remains, that key is removed rather
                        // than saved as an empty encoding. Groups that are empty leave their key
                        // as it was.
                        if (!imageIds.isEmpty()) {
                            ArrayList remaining = new ArrayList();
                            for (Object entry : PreferenceKeys.parseImageEntries((String) configSource.get(PreferenceKeys.androidSlotsKey))) {
                                if (!imageIds.contains(((ImageEntry) entry).id)) {
                                    remaining.add(entry);
                                }
                            }
                            if (remaining.isEmpty()) {
                                configSource.remove(PreferenceKeys.androidSlotsKey);
                            } else {
                                configSource.put(PreferenceKeys.androidSlotsKey, PreferenceKeys.encodeImageEntries(remaining));
                            }
                        }
                        if (!webIds.isEmpty()) {
                            ArrayList remaining = new ArrayList();
                            for (Object entry : PreferenceKeys.parseWebEntries((String) configSource.get(PreferenceKeys.iisuSlotsKey))) {
                                if (!webIds.contains(((WebEntry) entry).id)) {
                                    remaining.add(entry);
                                }
                            }
                            if (remaining.isEmpty()) {
                                configSource.remove(PreferenceKeys.iisuSlotsKey);
                            } else {
                                configSource.put(PreferenceKeys.iisuSlotsKey, PreferenceKeys.encodeWebEntries(remaining));
                            }
                        }
                        if (!androidIds.isEmpty()) {
                            ArrayList remaining = new ArrayList();
                            for (Object entry : PreferenceKeys.parseCollectionTiles((String) configSource.get(PreferenceKeys.extraSlotsKey))) {
                                if (!androidIds.contains(((CollectionTile) entry).id)) {
                                    remaining.add(entry);
                                }
                            }
                            if (remaining.isEmpty()) {
                                configSource.remove(PreferenceKeys.extraSlotsKey);
                            } else {
                                configSource.put(PreferenceKeys.extraSlotsKey, PreferenceKeys.encodeCollectionTiles(remaining));
                            }
                        }
                        if (!iisuIds.isEmpty()) {
                            ArrayList remaining = new ArrayList();
                            for (Object entry : PreferenceKeys.parseIisuEntries((String) configSource.get(PreferenceKeys.imageTilesKey))) {
                                if (!iisuIds.contains(((IisuEntry) entry).id)) {
                                    remaining.add(entry);
                                }
                            }
                            if (remaining.isEmpty()) {
                                configSource.remove(PreferenceKeys.imageTilesKey);
                            } else {
                                configSource.put(PreferenceKeys.imageTilesKey, PreferenceKeys.encodeIisuEntries(remaining));
                            }
                        }
                        ArrayList keptIds = new ArrayList();
                        // Ids in idSet are dropped from the ordered list, which is saved even when
                        // nothing was removed; idSet is then saved as the known ids.
                        for (Object entry : PreferenceKeys.parseOrderedIds((String) configSource.get(PreferenceKeys.orderedIdsKey))) {
                            if (!idSet.contains((String) entry)) {
                                keptIds.add(entry);
                            }
                        }
                        PreferenceKeys.saveOrderedIds(configSource, keptIds);
                        PreferenceKeys.saveKnownIds(configSource, idSet);
                        ArrayList updateIds = new ArrayList(CollectionsUtil.collectionSizeOrDefault(distinct, 10));
                        for (Object entry : distinct) {
                            updateIds.add(((SourceRef) entry).id);
                        }
                        // Entries with a null position add nothing, so positions can be shorter
                        // than updateIds and is not aligned with it by index.
                        ArrayList positions = new ArrayList();
                        for (Object entry : distinct) {
                            Integer position = ((SourceRef) entry).position;
                            if (position != null) {
                                positions.add(position);
                            }
                        }
                        itemsUpdate = new ItemsUpdate(updateIds, positions);
                    }
                    itemsHolder.update = itemsUpdate;
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                // A section is added only when its flag is exactly Boolean.TRUE; a missing or
                // non-boolean value counts as off.
                ImmutableList sections = ListUtils.mutableListOf();
                if (Intrinsics.areEqual(configSource.get(PreferenceKeys.jumpBackKey), Boolean.TRUE)) {
                    sections.add("jump-back");
                }
                if (Intrinsics.areEqual(configSource.get(PreferenceKeys.beenAWhileKey), Boolean.TRUE)) {
                    sections.add("been-a-while");
                }
                ImmutableList sectionList = ListUtils.toImmutableList(sections);
                List romEntries2 = PreferenceKeys.readRomEntries(configSource);
                ArrayList romIds = new ArrayList(CollectionsUtil.collectionSizeOrDefault(romEntries2, 10));
                ListIterator iterator = romEntries2.listIterator(0);
                while (iterator.hasNext()) {
                    romIds.add(((SourceRef) iterator.next()).id);
                }
                // ROM ids come first and section names after; the joined list goes through
                // distinctOf before it becomes the update's ids.
                List ids = CollectionsKt2.toList(CollectionsKt2.distinctOf(CollectionsKt2.plus(romIds, sectionList)));
                Iterable tiles = PreferenceKeys.parseCollectionTiles((String) configSource.get(PreferenceKeys.extraSlotsKey));
                ArrayList counts = new ArrayList(CollectionsUtil.collectionSizeOrDefault(tiles, 10));
                Iterator tileIterator = tiles.iterator();
                while (tileIterator.hasNext()) {
                    counts.add(new Integer(((CollectionTile) tileIterator.next()).count));
                }
                // The update is published before the removals below; extraSlotsKey and both
                // section flags are among what was just read, so reversing the order would lose
                // their values.
                itemsHolder.update = new ItemsUpdate(ids, CollectionsKt2.toList(CollectionsKt2.distinctOf(counts)));
                configSource.remove(PreferenceKeys.recentRomsKey);
                configSource.remove(PreferenceKeys.pinnedRomsKey);
                configSource.remove(PreferenceKeys.sessionKey);
                configSource.remove(PreferenceKeys.orderedIdsKey);
                configSource.remove(PreferenceKeys.imageSlotsKey);
                configSource.remove(PreferenceKeys.webSlotsKey);
                configSource.remove(PreferenceKeys.androidSlotsKey);
                configSource.remove(PreferenceKeys.iisuSlotsKey);
                configSource.remove(PreferenceKeys.extraSlotsKey);
                configSource.remove(PreferenceKeys.imageTilesKey);
                configSource.remove(PreferenceKeys.appTilesKey);
                configSource.remove(PreferenceKeys.collectionTilesKey);
                configSource.remove(PreferenceKeys.shortcutTilesKey);
                // Both flags end as false, so a repeat run adds no section names unless they are
                // set true again.
                configSource.put(PreferenceKeys.jumpBackKey, Boolean.FALSE);
                configSource.put(PreferenceKeys.beenAWhileKey, Boolean.FALSE);
                return unit;
        }
    }
}
