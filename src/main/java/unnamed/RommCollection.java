/*
 * Immutable value record for a collection, holding an id, a name, a slug, two id lists and an icon
 * URL, with value-based equals, hashCode and toString. copy keeps the identity fields and swaps in
 * the rest. equals and hashCode read the same six fields, so equal objects hash alike.
 */
package unnamed;

import java.util.List;

public final class RommCollection {
    public final String id;
    public final String name;
    public final String slug;
    public final List romIds;
    public final List platformIds;
    public final String iconUrl;

    public RommCollection(String id, String name, String slug, List romIds, List platformIds, String iconUrl) {
        // id and name must be non-null, since getClass throws NullPointerException otherwise; slug
        // and iconUrl may be null, and the lists are stored by reference as given.
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.romIds = romIds;
        this.platformIds = platformIds;
        this.iconUrl = iconUrl;
    }

    /**
     * Keeps id and name from the given instance and takes slug, both lists and iconUrl from the
     * arguments, so a caller who wants to keep one of those must pass the old value back in.
     */
    public static RommCollection copy(RommCollection rommCollection, String slug, List romIds, List platformIds, String iconUrl) {
        String id = rommCollection.id;
        String name = rommCollection.name;
        id.getClass();
        name.getClass();
        return new RommCollection(id, name, slug, romIds, platformIds, iconUrl);
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List getPlatformIds() {
        return this.platformIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RommCollection)) {
            return false;
        }
        RommCollection rommCollection = (RommCollection) obj;
        // slug and iconUrl are compared with ye4.p, while the lists are compared by calling equals
        // on this object's lists, so those two lists must be non-null for equals to work.
        return ye4.p(this.id, rommCollection.id) && ye4.p(this.name, rommCollection.name) && ye4.p(this.slug, rommCollection.slug) && this.romIds.equals(rommCollection.romIds) && this.platformIds.equals(rommCollection.platformIds) && ye4.p(this.iconUrl, rommCollection.iconUrl);
    }

    public final List getRomIds() {
        return this.romIds;
    }

    public final String getSlug() {
        return this.slug;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with a multiplier of 31, where a null slug or
        // iconUrl contributes 0; iconUrl is added last without a further multiplication.
        int combine = HashCombiner.combine(this.id.hashCode() * 31, 31, this.name);
        String slug = this.slug;
        int withSlug = (combine + (slug == null ? 0 : slug.hashCode())) * 31;
        int withRomIds = HashCombiner.combineList(this.romIds, withSlug, 31);
        int withPlatformIds = HashCombiner.combineList(this.platformIds, withRomIds, 31);
        String iconUrl = this.iconUrl;
        return withPlatformIds + (iconUrl != null ? iconUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The helpers and the appends lay the fields out in constructor order, each preceded by
        // its name label.
        StringBuilder builder = HashCombiner.newBuilder("RommCollection(id=", this.id, ", name=", this.name, ", slug=");
        ToStringSupport.appendFields(builder, this.slug, ", romIds=", this.romIds, ", platformIds=");
        return builder.append(this.platformIds).append(", iconUrl=").append(this.iconUrl).append(")").toString();
    }
}
