/*
 * Immutable value that describes one browser item: its id, title text, kind, span, placement,
 * flags, asset references, artwork options and optional payloads. The constructor's last int is a
 * bit mask. Each set bit replaces one argument with a default or with null before the fields are
 * assigned, and several required values are null-checked after the defaults are applied. equals
 * compares every field, hashCode folds them in the same order with multiplier 31, and toString
 * prints them under the label BrowserItem.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class MenuEvent {
    /**
     * Checked first in equals and used to seed the hash.
     */
    public final long stableId;
    public final String title;
    /**
     * Nullable, and forced to null when mask bit 4 is set.
     */
    public final String subtitle;
    public final ItemKind kind;
    /**
     * Becomes a new ItemSpan(1, 1) when bit 16 is set; it is not null-checked, but hashCode calls
     * hashCode on it.
     */
    public final ItemSpan span;
    /**
     * Nullable, and forced to null when bit 32 is set.
     */
    public final ItemBounds placement;
    /**
     * Replaced by EmptySet.INSTANCE when bit 64 is set, and null-checked afterwards, so it is
     * never null once built.
     */
    public final Set flags;
    public final BrowserAssetRef assetRef;
    /**
     * titleAssetRef, heroAssetRef and tooltipIconAssetRef become null when bits 512, 1024 and 2048
     * are set, respectively.
     */
    public final BrowserAssetRef titleAssetRef;
    public final BrowserAssetRef heroAssetRef;
    public final BrowserAssetRef tooltipIconAssetRef;
    /**
     * Replaced by EmptyList3.INSTANCE when bit 4096 is set; it is not null-checked.
     */
    public final List gameplaySlideAssetRefs;
    public final ItemDefaults artworkOptions;
    /**
     * When bit 16384 is set, this becomes the same object as artworkOptions, after that field's
     * own default has been applied.
     */
    public final ItemDefaults homeWidgetArtworkOptions;
    public final WidgetShape heroArtworkOptions;
    /**
     * No mask bit covers this field, so the argument is always kept, even when it is null.
     */
    public final ItemTag routePayload;
    /**
     * nativeWidgetPayload, webWidgetPayload and androidWidgetPayload become null when bits 131072,
     * 262144 and 524288 are set, respectively.
     */
    public final CardPayload nativeWidgetPayload;
    public final CacheKey2 webWidgetPayload;
    public final ImageWidgetSpec androidWidgetPayload;

    public MenuEvent(long j, String str, String str2, ItemKind kind, ItemSpan itemSpan, ItemBounds itemBounds, Set set, BrowserAssetRef browserAssetRef, BrowserAssetRef browserAssetRef2, BrowserAssetRef browserAssetRef3, BrowserAssetRef browserAssetRef4, List list, ItemDefaults itemDefaults, ItemDefaults itemDefaults2, WidgetShape widgetShape, ItemTag itemTag, CardPayload cardPayload, CacheKey2 cacheKey2, ImageWidgetSpec imageWidgetSpec, int i) {
        // Defaults are applied before the null checks below, so the checks see the final values.
        // For example, mask 16 | 64 = 80 gives a 1 by 1 span and an empty flag set, whatever was
        // passed.
        itemSpan = (i & 16) != 0 ? new ItemSpan(1, 1) : itemSpan;
        set = (i & 64) != 0 ? EmptySet.INSTANCE : set;
        list = (i & 4096) != 0 ? EmptyList3.INSTANCE : list;
        itemDefaults = (i & 8192) != 0 ? new ItemDefaults(0.0F, 0.0F, 0.0F, 127) : itemDefaults;
        // This must come after the itemDefaults line, so that the shared default is the
        // artworkOptions value already resolved.
        itemDefaults2 = (i & 16384) != 0 ? itemDefaults : itemDefaults2;
        widgetShape = (i & 32768) != 0 ? new WidgetShape() : widgetShape;
        // getClass throws NullPointerException for null, which makes title, flags, both
        // ItemDefaults values and heroArtworkOptions required.
        str.getClass();
        set.getClass();
        itemDefaults.getClass();
        itemDefaults2.getClass();
        widgetShape.getClass();
        // These bits only clear optional arguments to null; unlike the earlier bits, they supply
        // no non-null default.
        str2 = (i & 4) != 0 ? null : str2;
        itemBounds = (i & 32) != 0 ? null : itemBounds;
        browserAssetRef2 = (i & 512) != 0 ? null : browserAssetRef2;
        browserAssetRef3 = (i & 1024) != 0 ? null : browserAssetRef3;
        browserAssetRef4 = (i & 2048) != 0 ? null : browserAssetRef4;
        cardPayload = (i & 131072) != 0 ? null : cardPayload;
        cacheKey2 = (i & 262144) != 0 ? null : cacheKey2;
        imageWidgetSpec = (i & 524288) != 0 ? null : imageWidgetSpec;
        this.stableId = j;
        this.title = str;
        this.subtitle = str2;
        // kind and assetRef have neither a mask bit nor a null check here.
        this.kind = kind;
        this.span = itemSpan;
        this.placement = itemBounds;
        this.flags = set;
        this.assetRef = browserAssetRef;
        this.titleAssetRef = browserAssetRef2;
        this.heroAssetRef = browserAssetRef3;
        this.tooltipIconAssetRef = browserAssetRef4;
        this.gameplaySlideAssetRefs = list;
        this.artworkOptions = itemDefaults;
        this.homeWidgetArtworkOptions = itemDefaults2;
        this.heroArtworkOptions = widgetShape;
        this.routePayload = itemTag;
        this.nativeWidgetPayload = cardPayload;
        this.webWidgetPayload = cacheKey2;
        this.androidWidgetPayload = imageWidgetSpec;
    }

    public final ItemSpan getSpan() {
        return this.span;
    }

    public final ItemDefaults getArtworkOptions() {
        return this.artworkOptions;
    }

    public final BrowserAssetRef getAssetRef() {
        return this.assetRef;
    }

    public final Set getFlags() {
        return this.flags;
    }

    public final long getStableId() {
        return this.stableId;
    }

    public final String getTitleText() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuEvent)) {
            return false;
        }
        MenuEvent browserItem = (MenuEvent) obj;
        // The long id is compared first, so items with different ids are rejected without looking
        // at any other field.
        if (this.stableId != browserItem.stableId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, browserItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, browserItem.subtitle)) {
            return false;
        }
        // kind is compared by reference identity with !=, not with equals.
        if (this.kind != browserItem.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.span, browserItem.span)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placement, browserItem.placement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flags, browserItem.flags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assetRef, browserItem.assetRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleAssetRef, browserItem.titleAssetRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heroAssetRef, browserItem.heroAssetRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tooltipIconAssetRef, browserItem.tooltipIconAssetRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameplaySlideAssetRefs, browserItem.gameplaySlideAssetRefs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artworkOptions, browserItem.artworkOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeWidgetArtworkOptions, browserItem.homeWidgetArtworkOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heroArtworkOptions, browserItem.heroArtworkOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routePayload, browserItem.routePayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeWidgetPayload, browserItem.nativeWidgetPayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webWidgetPayload, browserItem.webWidgetPayload)) {
            return false;
        }
        return Intrinsics.areEqual(this.androidWidgetPayload, browserItem.androidWidgetPayload);
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31 and folds title in through HashCombiner.combine. Each
        // later nullable field adds 0 when it is null before the next multiply by 31.
        int iHashCode = HashCombiner.combine(Long.hashCode(this.stableId) * 31, 31, this.title);
        String str = this.subtitle;
        int iHashCode1 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        int iHashCode1a = (this.kind.hashCode() + iHashCode1) * 31;
        int iHashCode1b = (this.span.hashCode() + iHashCode1a) * 31;
        ItemBounds itemBounds = this.placement;
        // placement adds 0 when it is null, and flags is then folded in through
        // CommonUtils.hashCombineSet.
        int iHashCode2 = CommonUtils.hashCombineSet((iHashCode1b + (itemBounds == null ? 0 : itemBounds.hashCode())) * 31, 961, this.flags);
        BrowserAssetRef browserAssetRef = this.assetRef;
        int iHashCode3 = (iHashCode2 + (browserAssetRef == null ? 0 : browserAssetRef.hashCode())) * 31;
        BrowserAssetRef browserAssetRef2 = this.titleAssetRef;
        int iHashCode4 = (iHashCode3 + (browserAssetRef2 == null ? 0 : browserAssetRef2.hashCode())) * 31;
        BrowserAssetRef browserAssetRef3 = this.heroAssetRef;
        int iHashCode5 = (iHashCode4 + (browserAssetRef3 == null ? 0 : browserAssetRef3.hashCode())) * 31;
        BrowserAssetRef browserAssetRef4 = this.tooltipIconAssetRef;
        int iHashCode5a = (iHashCode5 + (browserAssetRef4 == null ? 0 : browserAssetRef4.hashCode())) * 31;
        // gameplaySlideAssetRefs is folded in through HashCombiner.hashCombineList, in the same
        // place it holds in equals.
        int iHashCode5b = HashCombiner.hashCombineList(this.gameplaySlideAssetRefs, iHashCode5a, 31);
        // The three artwork option fields are non-null by construction, so they are hashed without
        // null checks, in the order artworkOptions, homeWidgetArtworkOptions, heroArtworkOptions.
        int iHashCode6 = (this.heroArtworkOptions.hashCode() + ((this.homeWidgetArtworkOptions.hashCode() + ((this.artworkOptions.hashCode() + iHashCode5b) * 31)) * 31)) * 31;
        ItemTag itemTag = this.routePayload;
        int iHashCode7 = (iHashCode6 + (itemTag == null ? 0 : itemTag.hashCode())) * 31;
        CardPayload cardPayload = this.nativeWidgetPayload;
        int iHashCode8 = (iHashCode7 + (cardPayload == null ? 0 : cardPayload.hashCode())) * 31;
        CacheKey2 cacheKey2 = this.webWidgetPayload;
        int iHashCode9 = (iHashCode8 + (cacheKey2 == null ? 0 : cacheKey2.hashCode())) * 31;
        ImageWidgetSpec imageWidgetSpec = this.androidWidgetPayload;
        return iHashCode9 + (imageWidgetSpec != null ? imageWidgetSpec.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label is BrowserItem, not the class name.
        StringBuilder sb = StringFormat.builderWithLong(this.stableId, "BrowserItem(stableId=", ", title=", this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", span=");
        sb.append(this.span);
        sb.append(", placement=");
        sb.append(this.placement);
        sb.append(", flags=");
        sb.append(this.flags);
        // flatbufferRef=null is printed as fixed text; no field backs it.
        sb.append(", flatbufferRef=null, assetRef=");
        sb.append(this.assetRef);
        sb.append(", titleAssetRef=");
        sb.append(this.titleAssetRef);
        sb.append(", heroAssetRef=");
        sb.append(this.heroAssetRef);
        sb.append(", tooltipIconAssetRef=");
        sb.append(this.tooltipIconAssetRef);
        sb.append(", gameplaySlideAssetRefs=");
        sb.append(this.gameplaySlideAssetRefs);
        sb.append(", artworkOptions=");
        sb.append(this.artworkOptions);
        sb.append(", homeWidgetArtworkOptions=");
        sb.append(this.homeWidgetArtworkOptions);
        sb.append(", heroArtworkOptions=");
        sb.append(this.heroArtworkOptions);
        sb.append(", routePayload=");
        sb.append(this.routePayload);
        sb.append(", nativeWidgetPayload=");
        sb.append(this.nativeWidgetPayload);
        sb.append(", webWidgetPayload=");
        sb.append(this.webWidgetPayload);
        sb.append(", androidWidgetPayload=");
        sb.append(this.androidWidgetPayload);
        sb.append(")");
        return sb.toString();
    }

    public final ItemKind getKind() {
        return this.kind;
    }

    public final ItemBounds getPlacement() {
        return this.placement;
    }

    public final ItemTag getRoutePayload() {
        return this.routePayload;
    }
}
