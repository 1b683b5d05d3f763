/*
 * Adapts a SessionViewModel's intervals and a TrackBuffer to the SlotAdapter contract for lazily
 * composed items. The item count, content types and fallback keys come from the intervals holder.
 * Keys are looked up first in the TrackBuffer's extra array, and index lookups go to the
 * TrackBuffer. Item composes each element inside a restartable group, wrapping it in
 * HomeComposeUtils.SlotHost with the repository's slots. equals and hashCode consider only the
 * intervals holder.
 */
package unnamed;

public final class LazyItemProvider implements SlotAdapter {
    public final AppRepository scope;
    public final SessionViewModel intervalsHolder;
    public final TrackBuffer slotTable;

    public LazyItemProvider(AppRepository appRepository, SessionViewModel sessionViewModel, TrackBuffer trackBuffer) {
        this.scope = appRepository;
        this.intervalsHolder = sessionViewModel;
        this.slotTable = trackBuffer;
    }

    @Override // unnamed.SlotAdapter
    public final int getItemCount() {
        return this.intervalsHolder.getIntervals().size;
    }

    @Override // unnamed.SlotAdapter
    public final void Item(int index, Object obj, Composer composer, int i) {
        composer.startRestartGroup(1493551140);
        int i2 = (composer.changed(index) ? 4 : 2) | i | (composer.changedInstance(obj) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // The flag arithmetic moves the item's bits to 2/4 and the index's bits to 16/32 to
            // match SlotHost's parameter order, and ORs in 3072. For example, i2 = 148 gives (148
            // << 3) & 112 = 32 and (148 >> 3) & 14 = 2, so SlotHost receives 3106.
            HomeComposeUtils.SlotHost(obj, index, this.scope.slots, ComposeHelpersKt.composableLambda(726189336, new ItemContentBlock(this, index, 3), composer), composer, ((i2 << 3) & 112) | 3072 | ((i2 >> 3) & 14));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        // The returned scope gets a block that re-invokes Item with the same index, item and
        // flags, so this group can restart on its own.
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ItemRenderBlock(this, index, obj, i, 6);
        }
    }

    @Override // unnamed.SlotAdapter
    public final Object getKey(int i) {
        TrackBuffer trackBuffer = this.slotTable;
        Object[] extra = (Object[]) trackBuffer.extra;
        int offset = i - trackBuffer.size;
        Object obj;
        if (offset >= 0 && offset < extra.length) {
            obj = extra[offset];
        } else {
            obj = null;
        }
        return obj == null ? this.intervalsHolder.keyAt(i) : obj;
    }

    @Override // unnamed.SlotAdapter
    public final Object getContentType(int i) {
        return this.intervalsHolder.typeAt(i);
    }

    @Override // unnamed.SlotAdapter
    public final int getIndex(Object obj) {
        return this.slotTable.indexOf(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemProvider)) {
            return false;
        }
        return Intrinsics.areEqual(this.intervalsHolder, ((LazyItemProvider) obj).intervalsHolder);
    }

    @Override
    public final int hashCode() {
        return this.intervalsHolder.hashCode();
    }
}
