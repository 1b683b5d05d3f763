/*
 * Suspend lambda that updates one home tile in a ConfigSource. It reads the serialized tile
 * entries, takes the stored entry for tileId, merges the given overrides over it and saves the
 * result. A null override keeps the stored value; an entry equal to the defaults is dropped rather
 * than stored, and an empty list deletes the key. It also writes the tile's placement and the full
 * placements list, then logs what ended up stored. invoke builds a fresh copy bound to the config
 * through create and runs it at once.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShortcutTileUpdateContinuation extends CountedNode implements Invokable {
    public final Float spanColumns;
    public final Float spanRows;
    public final Boolean overrideExternal;
    public final String tileId;
    public final boolean hasFixedWidth;
    public final boolean hasFixedHeight;
    public final int columnIndex;
    public final int rowIndex;
    public final boolean enabled;
    public final List placements;
    public Object scope;

    public ShortcutTileUpdateContinuation(Float spanColumns, Float spanRows, Boolean overrideExternal, String tileId, boolean hasFixedWidth, boolean hasFixedHeight, int columnIndex, int rowIndex, boolean enabled, List placements, Continuation2 continuation) {
        // Arity 2: the config source and the continuation.
        super(2, continuation);
        this.spanColumns = spanColumns;
        this.spanRows = spanRows;
        this.overrideExternal = overrideExternal;
        this.tileId = tileId;
        this.hasFixedWidth = hasFixedWidth;
        this.hasFixedHeight = hasFixedHeight;
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
        this.enabled = enabled;
        this.placements = placements;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ConfigSource configSource = (ConfigSource) obj1;
        // Each call works on its own copy, so invoke never changes this instance's scope.
        ShortcutTileUpdateContinuation lambda = (ShortcutTileUpdateContinuation) create((Continuation2) obj2, configSource);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        ShortcutTileUpdateContinuation lambda = new ShortcutTileUpdateContinuation(this.spanColumns, this.spanRows, this.overrideExternal, this.tileId, this.hasFixedWidth, this.hasFixedHeight, this.columnIndex, this.rowIndex, this.enabled, this.placements, continuation);
        // The config source is kept in scope for invokeSuspend.
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConfigSource configSource = (ConfigSource) this.scope;
        // Checks the resumed value before any config is read.
        ResultChecks.checkResult(obj);
        List storedEntries = HomeTileStore.parseTileEntries((String) configSource.get(HomeTileStore.TILE_ENTRIES_KEY));
        // Mutable copy, so the list can be edited before it is written back.
        ArrayList entries = new ArrayList(storedEntries);
        Iterator it = entries.iterator();
        EntryRef entry = null;
        // Finds the first stored entry for this tileId; entry stays null when the tile has none.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((EntryRef) next).tileId, this.tileId)) {
                entry = (EntryRef) next;
                break;
            }
        }
        String tileId = this.tileId;
        // Removes the entries matched for tileId before the merged entry is appended at the end of
        // the list.
        CollectionUtils.removeMatching(entries, new FileNameComparator(tileId, 20));

        Float columnsOverride = this.spanColumns;
        float offsetX;
        // An explicit override wins. Otherwise the stored offset is used, or floatOrDefault's
        // result for null when nothing is stored.
        if (columnsOverride != null) {
            offsetX = HomeTileStore.floatOrDefault(columnsOverride);
        } else {
            offsetX = HomeTileStore.floatOrDefault(entry != null ? Float.valueOf(entry.offsetX) : null);
        }

        Float rowsOverride = this.spanRows;
        float offsetY;
        if (rowsOverride != null) {
            offsetY = HomeTileStore.floatOrDefault(rowsOverride);
        } else {
            offsetY = HomeTileStore.floatOrDefault(entry != null ? Float.valueOf(entry.offsetY) : null);
        }

        Boolean externalOverride = this.overrideExternal;
        boolean externalValue;
        if (externalOverride != null) {
            externalValue = externalOverride;
        } else {
            Boolean storedExternal = entry != null ? entry.overrideExternal : null;
            // A missing stored flag counts as true, e.g. no entry and no override give true, while
            // a stored false is kept.
            externalValue = storedExternal == null || storedExternal;
        }

        // Tint and spans can't be overridden here; they come only from the stored entry.
        Integer tint = entry != null ? entry.tint : null;
        // Without a stored entry the span starts at the 1 by 1 default.
        int columnSpan = entry != null ? entry.columnSpan : 1;
        int rowSpan = entry != null ? entry.rowSpan : 1;

        // Only entries that differ from the defaults are stored.
        if (columnSpan > 1 || rowSpan > 1 || !this.hasFixedWidth || !this.hasFixedHeight || offsetX != 0.5f || offsetY != 0.5f || !externalValue || tint != null) {
            // For example, spans of 1 by 1, both fixed flags true, offsets of 0.5, external true
            // and no tint skip this add, leaving the tile with no entry.
            entries.add(new EntryRef(this.tileId, columnSpan, rowSpan, this.hasFixedWidth, this.hasFixedHeight, offsetX, offsetY, externalValue, tint));
        }

        // The placement is written even when the entry was dropped, using the stored spans or 1 by
        // 1.
        String placementKey = HomeTileStore.placementKey(configSource, tileId);
        HomeTileStore.writePlacement(configSource, placementKey, this.columnIndex, this.rowIndex, columnSpan, rowSpan, this.enabled);

        if (entries.isEmpty()) {
            // An empty list deletes the key rather than storing an empty serialization.
            configSource.remove(HomeTileStore.TILE_ENTRIES_KEY);
        } else {
            configSource.set(HomeTileStore.TILE_ENTRIES_KEY, HomeTileStore.serializeTileEntries(entries));
        }

        // Looks the tile up again in the saved list, so the log reports what is actually stored.
        // When the entry was dropped, hasStored is false, the spans log as 1 by 1, and icon and
        // title log as true.
        Object found = null;
        Iterator it2 = entries.iterator();
        while (true) {
            if (it2.hasNext()) {
                Object next2 = it2.next();
                if (Intrinsics.areEqual(((EntryRef) next2).tileId, tileId)) {
                    found = next2;
                    break;
                }
            } else {
                break;
            }
        }

        EntryRef ref = (EntryRef) found;
        boolean hasStored = ref != null;
        int logicalColumns = ref != null ? ref.columnSpan : 1;
        int logicalRows = ref != null ? ref.rowSpan : 1;
        boolean storedIcon = ref != null ? ref.showIcon : true;
        boolean storedTitle = ref != null ? ref.showTitle : true;

        List placementList = this.placements;
        int size = placementList.size();
        // The log puts columnIndex x rowIndex under overrideSpan and the enabled flag under
        // external.
        StringBuilder builder = HashCombiner.startBuilder("event=repo-update-write path=with-placements tile=", tileId, " stored=", " storedSpan=", hasStored);
        CommonUtils.appendIntPair(logicalColumns, logicalRows, "x", " storedIcon=", builder);
        HashCombiner.appendBooleanPair(" storedTitle=", " overrideSpan=", builder, storedIcon, storedTitle);
        CommonUtils.appendIntPair(this.columnIndex, this.rowIndex, "x", " external=", builder);

        boolean external = this.enabled;
        builder.append(external);
        builder.append(" placements=");
        builder.append(size);
        Log.d("HomeShortcutTileToggle", builder.toString());

        // Passes a copy of placements, with enabled and its negation as the two flags.
        HomeTileStore.writePlacements(configSource, ArrayUtils2.copy(placementList), external, !external);

        // No suspension point is reached, so all the work finishes within this call.
        return Unit.INSTANCE;
    }
}
