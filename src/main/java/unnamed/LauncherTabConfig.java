/*
 * Immutable value describing one launcher tab: id, label, filter, visibility flag and order, with
 * field-by-field equality, hash and text. copy makes a changed instance, taking each replaceable
 * field from its argument or from the original according to a bit mask.
 */
package unnamed;

public final class LauncherTabConfig
{
    public final String id;
    public final String label;
    public final RomFileHash filter;
    public final boolean isVisible;
    public final int order;

    public LauncherTabConfig(final String id, final String label, final RomFileHash filter, final boolean isVisible, final int order) {
        this.id = id;
        this.label = label;
        this.filter = filter;
        this.isVisible = isVisible;
        this.order = order;
    }

    /**
     * Set bits 0x2, 0x4 and 0x10 keep the original label, filter and order, and a clear bit takes
     * the argument instead; id and isVisible always come from the original. E.g. mask 0x14 with
     * label "Games" keeps filter and order and replaces only the label.
     */
    public static LauncherTabConfig copy(final LauncherTabConfig launcherTabConfig, final String label, final RomFileHash filter, final int order, final int mask) {
        final String id = launcherTabConfig.id;
        String newLabel;
        if ((mask & 0x2) != 0x0) {
            newLabel = launcherTabConfig.label;
        }
        else {
            newLabel = label;
        }
        RomFileHash newFilter;
        if ((mask & 0x4) != 0x0) {
            newFilter = launcherTabConfig.filter;
        }
        else {
            newFilter = filter;
        }
        final boolean visible = launcherTabConfig.isVisible;
        int newOrder;
        if ((mask & 0x10) != 0x0) {
            newOrder = launcherTabConfig.order;
        }
        else {
            newOrder = order;
        }
        return new LauncherTabConfig(id, newLabel, newFilter, visible, newOrder);
    }

    public final RomFileHash getFilter() {
        return this.filter;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getOrder() {
        return this.order;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LauncherTabConfig)) {
            return false;
        }
        final LauncherTabConfig launcherTabConfig = (LauncherTabConfig)o;
        // Compares all five fields; the three object fields go through Intrinsics.areEqual.
        return Intrinsics.areEqual((Object)this.id, (Object)launcherTabConfig.id) && Intrinsics.areEqual((Object)this.label, (Object)launcherTabConfig.label) && Intrinsics.areEqual((Object)this.filter, (Object)launcherTabConfig.filter) && this.isVisible == launcherTabConfig.isVisible && this.order == launcherTabConfig.order;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public final int hashCode() {
        // Folds id, label, filter and isVisible into a 31-multiplier chain through HashCombiner
        // and adds the hash of order last; filter.hashCode is called directly, so filter must be
        // non-null here.
        return Integer.hashCode(this.order) + HashCombiner.combineBoolean((this.filter.hashCode() + HashCombiner.combine(this.id.hashCode() * 31, 31, this.label)) * 31, 31, this.isVisible);
    }

    @Override
    public final String toString() {
        // Text has the form LauncherTabConfig(id=..., label=..., filter=..., isVisible=...,
        // order=...).
        final StringBuilder start = HashCombiner.start("LauncherTabConfig(id=", this.id, ", label=", this.label, ", filter=");
        start.append(this.filter);
        start.append(", isVisible=");
        start.append(this.isVisible);
        start.append(", order=");
        return StringBuilderUtils.finish(start, this.order, ")");
    }
}
