/*
 * Two-argument suspend block that rewrites one tile's stored entry in a ConfigSource. invoke
 * copies this instance through create, binds the source to store, and runs invokeSuspend directly.
 * invokeSuspend parses the saved entry list, finds the entry whose romId matches tileId, merges
 * the constructor overrides with that entry's values, and may append a new EntryRef. It then
 * stores the tile spec under the tile's route key, logs the stored state and the before/after
 * state, and writes the list back. Null overrides fall back to the stored entry, and then to
 * defaults.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShortcutTileToggleAction extends SuspendLambda implements Invokable {
    /**
     * Set only by create. invokeSuspend casts it to ConfigSource, so it must be bound before the
     * body runs.
     */
    public Object store;
    /**
     * A null anchor or visibility override keeps the stored value, or takes the default when no
     * entry exists.
     */
    public final Float anchorX;
    public final Float anchorY;
    public final Boolean overrideVisible;
    public final String tileId;
    public final boolean showIconDefault;
    public final boolean showTitleDefault;
    /**
     * The override sizes are written by storeTileSpec, and when external is true they are also
     * reported as the new span in the state log.
     */
    public final int overrideWidth;
    public final int overrideHeight;
    public final boolean external;

    public ShortcutTileToggleAction(Float anchorX, Float anchorY, Boolean showGamesOnly, String tileId, boolean showIconDefault, boolean showTitleDefault, int col, int row, boolean isCustom, Continuation2 continuation) {
        super(2, continuation);
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.overrideVisible = showGamesOnly;
        this.tileId = tileId;
        this.showIconDefault = showIconDefault;
        this.showTitleDefault = showTitleDefault;
        this.overrideWidth = col;
        this.overrideHeight = row;
        this.external = isCustom;
    }

    @Override
    public final Object invoke(Object source, Object continuation) {
        ConfigSource storeSource = (ConfigSource) source;
        ShortcutTileToggleAction action = (ShortcutTileToggleAction) create((Continuation2) continuation, storeSource);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously on the fresh copy, and invoke returns Unit whatever
        // invokeSuspend returns.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object source) {
        int i = this.overrideHeight;
        boolean z = this.external;
        ShortcutTileToggleAction action = new ShortcutTileToggleAction(this.anchorX, this.anchorY, this.overrideVisible, this.tileId, this.showIconDefault, this.showTitleDefault, this.overrideWidth, i, z, continuation);
        action.store = source;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ConfigSource storeSource = (ConfigSource) this.store;
        ResultKt.throwOnFailure(result);
        // Works on a mutable copy of the parsed list, so the store changes only at the final put
        // or remove.
        List tileList = PreferenceKeys.parseEntries((String) storeSource.get(PreferenceKeys.ENTRIES_KEY));
        ArrayList entryRefs = new ArrayList(tileList);
        Iterator it = entryRefs.iterator();
        // Reuses the result variable as the search slot, since the resumed value is no longer
        // needed after throwOnFailure. Only the first entry with a matching romId is taken.
        while (true) {
            if (!it.hasNext()) {
                result = null;
                break;
            }
            result = it.next();
            if (Intrinsics.areEqual(((EntryRef) result).romId, this.tileId)) {
                break;
            }
        }
        EntryRef entry = (EntryRef) result;
        // Sorts with a FileNameComparator built from tileId and 18 before any new entry is
        // appended; the append goes to the end of the sorted list.
        CollectionUtils.sortWith(entryRefs, new FileNameComparator(this.tileId, 18));
        Float anchorX = this.anchorX;
        if (anchorX == null) {
            anchorX = entry != null ? Float.valueOf(entry.anchorX) : null;
        }
        float anchorXValue = PreferenceKeys.unboxFloat(anchorX);
        Float anchorY = this.anchorY;
        if (anchorY == null) {
            anchorY = entry != null ? Float.valueOf(entry.anchorY) : null;
        }
        float anchorYValue = PreferenceKeys.unboxFloat(anchorY);
        Boolean showGamesOnly = this.overrideVisible;
        if (showGamesOnly == null) {
            showGamesOnly = entry != null ? entry.showGamesOnly : null;
            if (showGamesOnly == null) {
                // With no override and no stored value, showGamesOnly defaults to true.
                showGamesOnly = true;
            }
        }
        Integer heroSlot = entry != null ? entry.heroSlot : null;
        // A tile with no stored entry starts at the 1 by 1 default.
        int spanWidth = entry != null ? entry.spanColumns : 1;
        int spanHeight = entry != null ? entry.spanRows : 1;
        boolean showIcon = this.showIconDefault;
        boolean showTitle = this.showTitleDefault;
        // An entry is only stored when it differs from the defaults
        if (spanWidth > 1 || spanHeight > 1 || !showIcon || !showTitle || anchorXValue != 0.5f || anchorYValue != 0.5f || !showGamesOnly || heroSlot != null) {
            String romId = this.tileId;
            // The new entry takes its icon and title flags from the constructor, plus the resolved
            // anchors, visibility, spans and hero slot.
            entryRefs.add(new EntryRef(romId, spanWidth, spanHeight, this.showIconDefault, this.showTitleDefault, anchorXValue, anchorYValue, showGamesOnly, heroSlot));
        }
        String routeKey = PreferenceKeys.tileRouteKey(storeSource, this.tileId);
        PreferenceKeys.storeTileSpec(storeSource, routeKey, this.overrideWidth, this.overrideHeight, spanWidth, spanHeight, this.external);
        // Searches again, so the log reports the first matching entry in the list as it will be
        // written.
        Iterator it2 = entryRefs.iterator();
        while (true) {
            if (!it2.hasNext()) {
                result = null;
                break;
            }
            result = it2.next();
            if (Intrinsics.areEqual(((EntryRef) result).romId, this.tileId)) {
                break;
            }
        }
        EntryRef updatedEntry = (EntryRef) result;
        boolean isStored = updatedEntry != null;
        int storedWidth = updatedEntry != null ? updatedEntry.spanColumns : 1;
        int storedHeight = updatedEntry != null ? updatedEntry.spanRows : 1;
        boolean storedShowIcon = updatedEntry != null ? updatedEntry.showIcon : true;
        boolean storedShowTitle = updatedEntry != null ? updatedEntry.showTitle : true;
        boolean storedShowGamesOnly = updatedEntry != null ? updatedEntry.showGamesOnly : true;
        int override = this.overrideWidth;
        // Logs the stored entry's fields, or 1 by 1 and true when no entry matches, followed by
        // the override size and the external flag.
        StringBuilder parts = HashCombiner.buildRepoLine("event=repo-update-write path=direct tile=", this.tileId, " stored=", " storedSpan=", isStored);
        CommonUtils.appendIntsStrings(storedWidth, storedHeight, "x", " storedIcon=", parts);
        HashCombiner.appendTwoFlags(" storedTitle=", " storedGamesOnly=", parts, storedShowIcon, storedShowTitle);
        CommonUtils.appendBoolStrings(override, " overrideSpan=", "x", parts, storedShowGamesOnly);
        int override2 = this.overrideHeight;
        StringBuilder stored = parts.append(override2).append(" external=");
        boolean isExternal = this.external;
        stored.append(isExternal);
        Log.d("HomeShortcutTileToggle", stored.toString());
        String tile = "rom-".concat(this.tileId);
        // Old values come from the entry found before the update, defaulting to 1, true and 0.5;
        // new values come from the entry found after it.
        int oldWidth = entry != null ? entry.spanColumns : 1;
        int oldHeight = entry != null ? entry.spanRows : 1;
        // When external is true, the new span shown is the override size: overrides of 2 and 3
        // report width 2 and height 3 whatever span is stored.
        int newWidth = isExternal ? override : updatedEntry != null ? updatedEntry.spanColumns : 1;
        int newHeight = isExternal ? override2 : updatedEntry != null ? updatedEntry.spanRows : 1;
        boolean oldShowIcon = entry != null ? entry.showIcon : true;
        // Without a stored entry, the new icon, title, visibility and anchor values fall back to
        // the resolved constructor values rather than the fixed defaults used for the old values.
        boolean newShowIcon = updatedEntry != null ? updatedEntry.showIcon : this.showIconDefault;
        boolean oldShowTitle = entry != null ? entry.showTitle : true;
        boolean newShowTitle = updatedEntry != null ? updatedEntry.showTitle : this.showTitleDefault;
        boolean oldGamesOnly = entry != null ? entry.showGamesOnly : true;
        boolean newGamesOnly = updatedEntry != null ? updatedEntry.showGamesOnly : showGamesOnly;
        float oldAnchorX = entry != null ? entry.anchorX : 0.5f;
        float oldAnchorY = entry != null ? entry.anchorY : 0.5f;
        float newAnchorX = updatedEntry != null ? updatedEntry.anchorX : anchorXValue;
        float newAnchorY = updatedEntry != null ? updatedEntry.anchorY : anchorYValue;
        StringBuilder sources = CommonUtils.buildStringWithTwoBools("external=", isExternal, " showIcon=", oldShowIcon, "->");
        HashCombiner.appendTwoFlags(" showTitle=", "->", sources, newShowIcon, oldShowTitle);
        HashCombiner.appendTwoFlags(" gamesOnly=", "->", sources, newShowTitle, oldGamesOnly);
        sources.append(newGamesOnly);
        sources.append(" anchors=");
        sources.append(oldAnchorX);
        sources.append(",");
        StringFormat.appendFloats(sources, oldAnchorY, "->", newAnchorX, ",");
        PreferenceKeys.logTileState("romTile", tile, oldWidth, oldHeight, newWidth, newHeight, sources.append(newAnchorY).toString());
        // An empty list deletes the entries key instead of storing an empty serialization.
        if (entryRefs.isEmpty()) {
            storeSource.remove(PreferenceKeys.ENTRIES_KEY);
        } else {
            String serialized = PreferenceKeys.serializeEntries(entryRefs);
            storeSource.put(PreferenceKeys.ENTRIES_KEY, serialized);
        }
        return Unit.INSTANCE;
    }
}
