/*
 * Value record for one browser item, holding its identity, title texts, asset keys for several
 * artwork slots, route target, grid placement and flags, optional widget payloads and a kind. The
 * constructor sets every field once as public final, and the getters return those same values.
 * equals and hashCode both cover all thirty-one fields in declaration order, so items built from
 * equal values compare equal and hash alike. toString prints every field in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BrowserRenderItem {
    /**
     * Primitive, so equals checks it with == before any object comparison, and it seeds the hash.
     */
    public final long stableId;
    public final String title;
    public final String subtitle;
    public final BrowserAssetKey assetKey;
    public final BrowserAssetKey iconAssetKey;
    public final BrowserAssetKey titleAssetKey;
    public final BrowserAssetKey detailTitleAssetKey;
    public final BrowserAssetKey heroAssetKey;
    public final BrowserAssetKey tooltipIconAssetKey;
    /**
     * Held as a raw ArrayList and read directly by equals and hashCode with no null check, so it
     * must be non-null. The constructor stores the caller's reference and the getter returns it,
     * so changing that list afterwards changes this item's equality and hash.
     */
    public final ArrayList gameplaySlideAssetKeys;
    /**
     * artworkOptions, homeWidgetArtworkOptions and heroArtworkOptions are dereferenced in hashCode
     * without a null check, so they must be non-null even though equals would accept nulls.
     */
    public final WidgetColor artworkOptions;
    public final WidgetColor homeWidgetArtworkOptions;
    public final WidgetShape heroArtworkOptions;
    public final String route;
    public final String routePrimaryId;
    public final String routeSecondaryId;
    /**
     * Nullable grid coordinates, unlike the primitive page and spans below. A null column or row
     * adds 0 to the hash.
     */
    public final Integer gridColumn;
    public final Integer gridRow;
    public final int gridPage;
    public final int gridColumnSpan;
    public final int gridRowSpan;
    /**
     * Compared by reference in equals and dereferenced directly in hashCode, so it must be
     * non-null.
     */
    public final ShortcutType gridRenderKind;
    public final Integer gridBackgroundColor;
    public final boolean showGridTileIcon;
    public final boolean showGridTileTitle;
    public final boolean hidden;
    public final boolean visibilityToggleVisible;
    /**
     * All three payloads are optional. Each null adds 0 to the hash.
     */
    public final CardPayload nativeWidgetPayload;
    public final CacheKey2 webWidgetPayload;
    public final AndroidWidgetPayload androidWidgetPayload;
    /**
     * Compared by reference like gridRenderKind, but a null kind is allowed and hashes as 0.
     */
    public final ItemKind kind;

    /**
     * Stores each argument as given, with no validation or copying. A null in one of the fields
     * hashCode requires fails only later, when the item is hashed.
     */
    public BrowserRenderItem(long stableId, String title, String subtitle, BrowserAssetKey assetKey, BrowserAssetKey iconAssetKey, BrowserAssetKey titleAssetKey, BrowserAssetKey detailTitleAssetKey, BrowserAssetKey heroAssetKey, BrowserAssetKey tooltipIconAssetKey, ArrayList gameplaySlideAssetKeys, WidgetColor artworkOptions, WidgetColor homeWidgetArtworkOptions, WidgetShape heroArtworkOptions, String route, String routePrimaryId, String routeSecondaryId, Integer gridColumn, Integer gridRow, int gridPage, int gridColumnSpan, int gridRowSpan, ShortcutType gridRenderKind, Integer gridBackgroundColor, boolean showGridTileIcon, boolean showGridTileTitle, boolean hidden, boolean visibilityToggleVisible, CardPayload nativeWidgetPayload, CacheKey2 webWidgetPayload, AndroidWidgetPayload androidWidgetPayload, ItemKind kind) {
        this.stableId = stableId;
        this.title = title;
        this.subtitle = subtitle;
        this.assetKey = assetKey;
        this.iconAssetKey = iconAssetKey;
        this.titleAssetKey = titleAssetKey;
        this.detailTitleAssetKey = detailTitleAssetKey;
        this.heroAssetKey = heroAssetKey;
        this.tooltipIconAssetKey = tooltipIconAssetKey;
        this.gameplaySlideAssetKeys = gameplaySlideAssetKeys;
        this.artworkOptions = artworkOptions;
        this.homeWidgetArtworkOptions = homeWidgetArtworkOptions;
        this.heroArtworkOptions = heroArtworkOptions;
        this.route = route;
        this.routePrimaryId = routePrimaryId;
        this.routeSecondaryId = routeSecondaryId;
        this.gridColumn = gridColumn;
        this.gridRow = gridRow;
        this.gridPage = gridPage;
        this.gridColumnSpan = gridColumnSpan;
        this.gridRowSpan = gridRowSpan;
        this.gridRenderKind = gridRenderKind;
        this.gridBackgroundColor = gridBackgroundColor;
        this.showGridTileIcon = showGridTileIcon;
        this.showGridTileTitle = showGridTileTitle;
        this.hidden = hidden;
        this.visibilityToggleVisible = visibilityToggleVisible;
        this.nativeWidgetPayload = nativeWidgetPayload;
        this.webWidgetPayload = webWidgetPayload;
        this.androidWidgetPayload = androidWidgetPayload;
        this.kind = kind;
    }

    public final CacheKey2 getWebWidgetPayload() {
        return this.webWidgetPayload;
    }

    public final AndroidWidgetPayload getAndroidWidgetPayload() {
        return this.androidWidgetPayload;
    }

    public final WidgetColor getArtworkOptions() {
        return this.artworkOptions;
    }

    public final BrowserAssetKey getDetailTitleAssetKey() {
        return this.detailTitleAssetKey;
    }

    /**
     * Declared as List but returns the stored ArrayList itself, so callers share the item's list.
     */
    public final List getGameplaySlideAssetKeys() {
        return this.gameplaySlideAssetKeys;
    }

    public final Integer getGridBackgroundColor() {
        return this.gridBackgroundColor;
    }

    public final int getGridColumnSpan() {
        return this.gridColumnSpan;
    }

    public final ShortcutType getGridRenderKind() {
        return this.gridRenderKind;
    }

    public final int getGridRowSpan() {
        return this.gridRowSpan;
    }

    public final WidgetShape getHeroArtworkOptions() {
        return this.heroArtworkOptions;
    }

    public final BrowserAssetKey getHeroAssetKey() {
        return this.heroAssetKey;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final WidgetColor getHomeWidgetArtworkOptions() {
        return this.homeWidgetArtworkOptions;
    }

    public final BrowserAssetKey getIconAssetKey() {
        return this.iconAssetKey;
    }

    public final ItemKind getKind() {
        return this.kind;
    }

    public final CardPayload getNativeWidgetPayload() {
        return this.nativeWidgetPayload;
    }

    public final String getRoute() {
        return this.route;
    }

    public final String getRoutePrimaryId() {
        return this.routePrimaryId;
    }

    public final String getRouteSecondaryId() {
        return this.routeSecondaryId;
    }

    public final boolean getShowGridTileIcon() {
        return this.showGridTileIcon;
    }

    public final boolean getShowGridTileTitle() {
        return this.showGridTileTitle;
    }

    public final long getStableId() {
        return this.stableId;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final BrowserAssetKey getTitleAssetKey() {
        return this.titleAssetKey;
    }

    public final BrowserAssetKey getTooltipIconAssetKey() {
        return this.tooltipIconAssetKey;
    }

    public final boolean isVisibilityToggleVisible() {
        return this.visibilityToggleVisible;
    }

    /**
     * Compares fields in declaration order and stops at the first difference. The cheap primitive
     * stableId is checked first. Two items that differ only in hidden, for example, are unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserRenderItem)) {
            return false;
        }
        BrowserRenderItem browserRenderItem = (BrowserRenderItem) other;
        // Most reference fields go through ObjectChecks.areEqual. gameplaySlideAssetKeys calls its
        // own equals directly, and gridRenderKind and kind use ==.
        return this.stableId == browserRenderItem.stableId && ObjectChecks.areEqual(this.title, browserRenderItem.title) && ObjectChecks.areEqual(this.subtitle, browserRenderItem.subtitle) && ObjectChecks.areEqual(this.assetKey, browserRenderItem.assetKey) && ObjectChecks.areEqual(this.iconAssetKey, browserRenderItem.iconAssetKey) && ObjectChecks.areEqual(this.titleAssetKey, browserRenderItem.titleAssetKey) && ObjectChecks.areEqual(this.detailTitleAssetKey, browserRenderItem.detailTitleAssetKey) && ObjectChecks.areEqual(this.heroAssetKey, browserRenderItem.heroAssetKey) && ObjectChecks.areEqual(this.tooltipIconAssetKey, browserRenderItem.tooltipIconAssetKey) && this.gameplaySlideAssetKeys.equals(browserRenderItem.gameplaySlideAssetKeys) && ObjectChecks.areEqual(this.artworkOptions, browserRenderItem.artworkOptions) && ObjectChecks.areEqual(this.homeWidgetArtworkOptions, browserRenderItem.homeWidgetArtworkOptions) && ObjectChecks.areEqual(this.heroArtworkOptions, browserRenderItem.heroArtworkOptions) && ObjectChecks.areEqual(this.route, browserRenderItem.route) && ObjectChecks.areEqual(this.routePrimaryId, browserRenderItem.routePrimaryId) && ObjectChecks.areEqual(this.routeSecondaryId, browserRenderItem.routeSecondaryId) && ObjectChecks.areEqual(this.gridColumn, browserRenderItem.gridColumn) && ObjectChecks.areEqual(this.gridRow, browserRenderItem.gridRow) && this.gridPage == browserRenderItem.gridPage && this.gridColumnSpan == browserRenderItem.gridColumnSpan && this.gridRowSpan == browserRenderItem.gridRowSpan && this.gridRenderKind == browserRenderItem.gridRenderKind && ObjectChecks.areEqual(this.gridBackgroundColor, browserRenderItem.gridBackgroundColor) && this.showGridTileIcon == browserRenderItem.showGridTileIcon && this.showGridTileTitle == browserRenderItem.showGridTileTitle && this.hidden == browserRenderItem.hidden && this.visibilityToggleVisible == browserRenderItem.visibilityToggleVisible && ObjectChecks.areEqual(this.nativeWidgetPayload, browserRenderItem.nativeWidgetPayload) && ObjectChecks.areEqual(this.webWidgetPayload, browserRenderItem.webWidgetPayload) && ObjectChecks.areEqual(this.androidWidgetPayload, browserRenderItem.androidWidgetPayload) && this.kind == browserRenderItem.kind;
    }

    /**
     * Follows the 31-multiplier scheme: each step adds a field's hash to the running result and
     * then multiplies by 31. Nullable fields contribute 0. Every field that equals compares is
     * mixed in, which keeps equal items hashing alike.
     */
    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(stableId) * 31, so a stableId of 5 gives 155 before title is
        // folded in through combineString.
        int result = HashCombiner.combineString(Long.hashCode(this.stableId) * 31, 31, this.title);
        String subtitle = this.subtitle;
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        BrowserAssetKey assetKey = this.assetKey;
        result = (result + (assetKey == null ? 0 : assetKey.hashCode())) * 31;
        BrowserAssetKey iconAssetKey = this.iconAssetKey;
        result = (result + (iconAssetKey == null ? 0 : iconAssetKey.hashCode())) * 31;
        BrowserAssetKey titleAssetKey = this.titleAssetKey;
        result = (result + (titleAssetKey == null ? 0 : titleAssetKey.hashCode())) * 31;
        BrowserAssetKey detailTitleAssetKey = this.detailTitleAssetKey;
        result = (result + (detailTitleAssetKey == null ? 0 : detailTitleAssetKey.hashCode())) * 31;
        BrowserAssetKey heroAssetKey = this.heroAssetKey;
        result = (result + (heroAssetKey == null ? 0 : heroAssetKey.hashCode())) * 31;
        BrowserAssetKey tooltipIconAssetKey = this.tooltipIconAssetKey;
        result = (result + (tooltipIconAssetKey == null ? 0 : tooltipIconAssetKey.hashCode())) * 31;
        // The slide key list is folded in through a helper instead of the inline add-and-multiply
        // pattern.
        result = StringFormat.combineList(this.gameplaySlideAssetKeys, result, 31);
        // These three calls have no null guard, unlike the fields around them, and throw
        // NullPointerException if any of these options is null.
        result = (this.artworkOptions.hashCode() + result) * 31;
        result = (this.homeWidgetArtworkOptions.hashCode() + result) * 31;
        result = (this.heroArtworkOptions.hashCode() + result) * 31;
        String route = this.route;
        result = (result + (route == null ? 0 : route.hashCode())) * 31;
        String routePrimaryId = this.routePrimaryId;
        result = (result + (routePrimaryId == null ? 0 : routePrimaryId.hashCode())) * 31;
        String routeSecondaryId = this.routeSecondaryId;
        result = (result + (routeSecondaryId == null ? 0 : routeSecondaryId.hashCode())) * 31;
        Integer gridColumn = this.gridColumn;
        result = (result + (gridColumn == null ? 0 : gridColumn.hashCode())) * 31;
        Integer gridRow = this.gridRow;
        result = (result + (gridRow == null ? 0 : gridRow.hashCode())) * 31;
        // The primitive page and span values go through combineInt, which takes the running result
        // and the multiplier as arguments.
        result = IntHashing.combineInt(this.gridPage, result, 31);
        result = IntHashing.combineInt(this.gridColumnSpan, result, 31);
        result = IntHashing.combineInt(this.gridRowSpan, result, 31);
        result = (this.gridRenderKind.hashCode() + result) * 31;
        Integer gridBackgroundColor = this.gridBackgroundColor;
        // The four flags are folded in the order showGridTileIcon, showGridTileTitle, hidden,
        // visibilityToggleVisible. Nesting the calls keeps that order, with gridBackgroundColor
        // already added first.
        result = HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean((result + (gridBackgroundColor == null ? 0 : gridBackgroundColor.hashCode())) * 31, 31, this.showGridTileIcon), 31, this.showGridTileTitle), 31, this.hidden), 31, this.visibilityToggleVisible);
        CardPayload nativeWidgetPayload = this.nativeWidgetPayload;
        result = (result + (nativeWidgetPayload == null ? 0 : nativeWidgetPayload.hashCode())) * 31;
        CacheKey2 webWidgetPayload = this.webWidgetPayload;
        result = (result + (webWidgetPayload == null ? 0 : webWidgetPayload.hashCode())) * 31;
        AndroidWidgetPayload androidWidgetPayload = this.androidWidgetPayload;
        result = (result + (androidWidgetPayload == null ? 0 : androidWidgetPayload.hashCode())) * 31;
        ItemKind kind = this.kind;
        // The last field is added without a trailing multiplication by 31.
        return result + (kind != null ? kind.hashCode() : 0);
    }

    /**
     * Produces "BrowserRenderItem(stableId=..., title=..., ..., kind=...)" with every field in
     * declaration order. Helper calls append some adjacent pairs of labels and values.
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringFormat.start(this.stableId, "BrowserRenderItem(stableId=", ", title=", this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", assetKey=");
        builder.append(this.assetKey);
        builder.append(", iconAssetKey=");
        builder.append(this.iconAssetKey);
        builder.append(", titleAssetKey=");
        builder.append(this.titleAssetKey);
        builder.append(", detailTitleAssetKey=");
        builder.append(this.detailTitleAssetKey);
        builder.append(", heroAssetKey=");
        builder.append(this.heroAssetKey);
        builder.append(", tooltipIconAssetKey=");
        builder.append(this.tooltipIconAssetKey);
        builder.append(", gameplaySlideAssetKeys=");
        builder.append(this.gameplaySlideAssetKeys);
        builder.append(", artworkOptions=");
        builder.append(this.artworkOptions);
        builder.append(", homeWidgetArtworkOptions=");
        builder.append(this.homeWidgetArtworkOptions);
        builder.append(", heroArtworkOptions=");
        builder.append(this.heroArtworkOptions);
        builder.append(", route=");
        builder.append(this.route);
        HashCombiner.appendPair(builder, ", routePrimaryId=", this.routePrimaryId, ", routeSecondaryId=", this.routeSecondaryId);
        builder.append(", gridColumn=");
        builder.append(this.gridColumn);
        builder.append(", gridRow=");
        builder.append(this.gridRow);
        StringFormat.appendInts(this.gridPage, this.gridColumnSpan, ", gridPage=", ", gridColumnSpan=", builder);
        builder.append(", gridRowSpan=");
        builder.append(this.gridRowSpan);
        builder.append(", gridRenderKind=");
        builder.append(this.gridRenderKind);
        builder.append(", gridBackgroundColor=");
        builder.append(this.gridBackgroundColor);
        builder.append(", showGridTileIcon=");
        builder.append(this.showGridTileIcon);
        StringBuilderUtils.appendBooleans(", showGridTileTitle=", ", hidden=", builder, this.showGridTileTitle, this.hidden);
        builder.append(", visibilityToggleVisible=");
        builder.append(this.visibilityToggleVisible);
        builder.append(", nativeWidgetPayload=");
        builder.append(this.nativeWidgetPayload);
        builder.append(", webWidgetPayload=");
        builder.append(this.webWidgetPayload);
        builder.append(", androidWidgetPayload=");
        builder.append(this.androidWidgetPayload);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(")");
        return builder.toString();
    }
}
