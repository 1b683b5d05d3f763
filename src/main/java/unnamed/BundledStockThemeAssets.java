/*
 * Holds a persisted theme name with six Android resource ids for the theme detail screen: light
 * and dark preview images, and light and dark videos in HEVC and AVC encodings. equals compares
 * all seven fields. hashCode and toString also include two home drawable ids that are the same for
 * every instance rather than stored per object.
 */
package unnamed;

import com.calnovik.R;

public final class BundledStockThemeAssets {
    /**
     * Compared with String.equals and hashed with hashCode, so it must not be null.
     */
    public final String persistedThemeName;
    public final int detailPreviewLightResId;
    public final int detailPreviewDarkResId;
    public final int detailVideoLightHevcResId;
    public final int detailVideoDarkHevcResId;
    public final int detailVideoLightAvcResId;
    public final int detailVideoDarkAvcResId;

    public BundledStockThemeAssets(String persistedThemeName, int detailPreviewLightResId, int detailPreviewDarkResId, int detailVideoLightHevcResId, int detailVideoDarkHevcResId, int detailVideoLightAvcResId, int detailVideoDarkAvcResId) {
        this.persistedThemeName = persistedThemeName;
        this.detailPreviewLightResId = detailPreviewLightResId;
        this.detailPreviewDarkResId = detailPreviewDarkResId;
        this.detailVideoLightHevcResId = detailVideoLightHevcResId;
        this.detailVideoDarkHevcResId = detailVideoDarkHevcResId;
        this.detailVideoLightAvcResId = detailVideoLightAvcResId;
        this.detailVideoDarkAvcResId = detailVideoDarkAvcResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BundledStockThemeAssets)) {
            return false;
        }
        BundledStockThemeAssets bundledStockThemeAssets = (BundledStockThemeAssets) obj;
        return this.persistedThemeName.equals(bundledStockThemeAssets.persistedThemeName) && this.detailPreviewLightResId == bundledStockThemeAssets.detailPreviewLightResId && this.detailPreviewDarkResId == bundledStockThemeAssets.detailPreviewDarkResId && this.detailVideoLightHevcResId == bundledStockThemeAssets.detailVideoLightHevcResId && this.detailVideoDarkHevcResId == bundledStockThemeAssets.detailVideoDarkHevcResId && this.detailVideoLightAvcResId == bundledStockThemeAssets.detailVideoLightAvcResId && this.detailVideoDarkAvcResId == bundledStockThemeAssets.detailVideoDarkAvcResId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31, starting from persistedThemeName, and inserts
        // the two R.drawable home ids before detailPreviewLightResId. Those two ids are the same
        // for every instance, so they shift every hash equally and keep hashCode consistent with
        // equals.
        return Integer.hashCode(this.detailVideoDarkAvcResId) + StringUtils.hashCombineInt(this.detailVideoLightAvcResId, StringUtils.hashCombineInt(this.detailVideoDarkHevcResId, StringUtils.hashCombineInt(this.detailVideoLightHevcResId, StringUtils.hashCombineInt(this.detailPreviewDarkResId, StringUtils.hashCombineInt(this.detailPreviewLightResId, StringUtils.hashCombineInt(R.drawable.theme_reimagined_home_dark, StringUtils.hashCombineInt(R.drawable.theme_reimagined_home_light, this.persistedThemeName.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Builds the text in declaration order. The home light and dark ids are written as fixed
        // digits inside the label literal rather than read from R, and each helper call appends
        // values together with the labels that follow them.
        StringBuilder buildStringWithInt = CommonUtils.buildStringWithInt(this.detailPreviewLightResId, "BundledStockThemeAssets(persistedThemeName=", this.persistedThemeName, ", homeLightResId=2131231140, homeDarkResId=2131231139, detailPreviewLightResId=", ", detailPreviewDarkResId=");
        CommonUtils.appendIntsStrings(this.detailPreviewDarkResId, this.detailVideoLightHevcResId, ", detailVideoLightHevcResId=", ", detailVideoDarkHevcResId=", buildStringWithInt);
        CommonUtils.appendIntsStrings(this.detailVideoDarkHevcResId, this.detailVideoLightAvcResId, ", detailVideoLightAvcResId=", ", detailVideoDarkAvcResId=", buildStringWithInt);
        return StringBuilderUtils.appendIntAndEnd(buildStringWithInt, this.detailVideoDarkAvcResId, ")");
    }
}
