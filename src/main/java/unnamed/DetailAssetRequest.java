/*
 * Immutable request describing which detail-view assets to load for a key and a list of
 * directories: hero backgrounds with an optional count limit, title image, slide images, hero
 * portrait and hero music, plus optional rom tab and rom ids. It can be built in two ways: with
 * the full eleven-argument constructor, or with a mask constructor whose int bits choose defaults.
 * copy derives a new request from an existing one, and its own mask decides which flags keep the
 * source value. equals, hashCode and toString cover all eleven fields.
 */
package unnamed;

import java.util.List;

public final class DetailAssetRequest {
    public final String key;
    public final List directories;
    public final boolean allowMigration;
    public final boolean loadHeroBackgrounds;
    /**
     * Nullable; the mask constructor stores null when bit 16 is set, and hashCode counts null as
     * 0.
     */
    public final Integer heroBackgroundLimit;
    public final boolean loadTitleImage;
    public final boolean loadSlideImages;
    public final boolean loadHeroPortrait;
    public final boolean loadHeroMusic;
    public final String romTabId;
    public final String romId;

    public DetailAssetRequest(String str, List directories, boolean z, boolean z2, Integer num, boolean z3, boolean z4, boolean z5, boolean z6, String str2, String str3) {
        // getClass acts as a null check: a null list throws NullPointerException before any field
        // is set.
        directories.getClass();
        this.key = str;
        this.directories = directories;
        this.allowMigration = z;
        this.loadHeroBackgrounds = z2;
        this.heroBackgroundLimit = num;
        this.loadTitleImage = z3;
        this.loadSlideImages = z4;
        this.loadHeroPortrait = z5;
        this.loadHeroMusic = z6;
        this.romTabId = str2;
        this.romId = str3;
    }

    /**
     * Here a set mask bit keeps the source value: 8 backgrounds, 32 title image, 64 slide images,
     * 256 portrait, 512 music. A clear bit substitutes false, true, z, false and z2 respectively.
     * key, directories, allowMigration and both ids are always copied, and heroBackgroundLimit is
     * always replaced by num. Example: i = 32|256 keeps title image and portrait, sets backgrounds
     * to false, slides to z and music to z2.
     */
    public static DetailAssetRequest copy(DetailAssetRequest detailAssetRequest, Integer num, boolean z, boolean z2, int i) {
        boolean z3;
        boolean z4;
        boolean z5;
        String str = detailAssetRequest.key;
        List directories = detailAssetRequest.directories;
        boolean z6 = detailAssetRequest.allowMigration;
        boolean z7 = (i & 8) != 0 ? detailAssetRequest.loadHeroBackgrounds : false;
        if ((i & 32) != 0) {
            z3 = z6;
            z4 = detailAssetRequest.loadTitleImage;
        } else {
            z3 = z6;
            z4 = true;
        }
        if ((i & 64) != 0) {
            z5 = detailAssetRequest.loadSlideImages;
        } else {
            z5 = z;
        }
        detailAssetRequest.getClass();
        boolean z8 = (i & 256) != 0 ? detailAssetRequest.loadHeroPortrait : false;
        boolean z9 = (i & 512) != 0 ? detailAssetRequest.loadHeroMusic : z2;
        String str2 = detailAssetRequest.romTabId;
        String str3 = detailAssetRequest.romId;
        detailAssetRequest.getClass();
        // key and directories must be non-null at this point, or NullPointerException is thrown
        // before the new request is built.
        str.getClass();
        directories.getClass();
        return new DetailAssetRequest(str, directories, z3, z7, num, z4, z5, z8, z9, str2, str3);
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean getLoadHeroBackgrounds() {
        return this.loadHeroBackgrounds;
    }

    public final Integer getHeroBackgroundLimit() {
        return this.heroBackgroundLimit;
    }

    public final boolean getLoadTitleImage() {
        return this.loadTitleImage;
    }

    public final boolean getLoadSlideImages() {
        return this.loadSlideImages;
    }

    public final boolean getLoadHeroPortrait() {
        return this.loadHeroPortrait;
    }

    public final boolean getLoadHeroMusic() {
        return this.loadHeroMusic;
    }

    public final String getRomId() {
        return this.romId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DetailAssetRequest) {
                DetailAssetRequest detailAssetRequest = (DetailAssetRequest) obj;
                // Every field takes part; the object fields go through ye4.p and the flags through
                // ==.
                if (ye4.p(this.key, detailAssetRequest.key) && ye4.p(this.directories, detailAssetRequest.directories) && this.allowMigration == detailAssetRequest.allowMigration && this.loadHeroBackgrounds == detailAssetRequest.loadHeroBackgrounds && ye4.p(this.heroBackgroundLimit, detailAssetRequest.heroBackgroundLimit) && this.loadTitleImage == detailAssetRequest.loadTitleImage && this.loadSlideImages == detailAssetRequest.loadSlideImages && this.loadHeroPortrait == detailAssetRequest.loadHeroPortrait && this.loadHeroMusic == detailAssetRequest.loadHeroMusic && ye4.p(this.romTabId, detailAssetRequest.romTabId) && ye4.p(this.romId, detailAssetRequest.romId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // key.hashCode() is called directly, so a null key throws here; nullable fields further
        // down count as 0. Fields are folded in order through HashCombiner with factor 31, except
        // before loadSlideImages, where the factor is 961 (31 squared).
        int d = HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineList(this.directories, this.key.hashCode() * 31, 31), 31, this.allowMigration), 31, this.loadHeroBackgrounds);
        Integer num = this.heroBackgroundLimit;
        int d2 = HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean((d + (num == null ? 0 : num.hashCode())) * 31, 31, this.loadTitleImage), 961, this.loadSlideImages), 31, this.loadHeroPortrait), 31, this.loadHeroMusic);
        String str = this.romTabId;
        int hashCode = (d2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.romId;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DetailAssetRequest(key=");
        sb.append(this.key);
        sb.append(", directories=");
        sb.append(this.directories);
        sb.append(", allowMigration=");
        sb.append(this.allowMigration);
        sb.append(", loadHeroBackgrounds=");
        sb.append(this.loadHeroBackgrounds);
        sb.append(", heroBackgroundLimit=");
        sb.append(this.heroBackgroundLimit);
        sb.append(", loadTitleImage=");
        sb.append(this.loadTitleImage);
        sb.append(", loadSlideImages=");
        sb.append(this.loadSlideImages);
        // slideImageLimit is printed as a fixed null; no field backs it.
        sb.append(", slideImageLimit=null, loadHeroPortrait=");
        sb.append(this.loadHeroPortrait);
        sb.append(", loadHeroMusic=");
        sb.append(this.loadHeroMusic);
        sb.append(", romTabId=");
        sb.append(this.romTabId);
        sb.append(", romId=");
        return CommonUtils.appendAndBuild(sb, this.romId, ")");
    }

    /**
     * In this constructor a set bit picks the default: 4 makes allowMigration true, 8 forces
     * backgrounds true, 16 nulls the limit, 64 forces slides true, 256 makes portrait true, 512
     * forces music true, and 1024 and 2048 null the two ids. allowMigration and loadHeroPortrait
     * come only from the mask, and loadTitleImage is always true. Example: i = 4|16 gives
     * allowMigration true, backgrounds z, limit null.
     */
    public DetailAssetRequest(String str, List list, boolean z, Integer num, boolean z2, boolean z3, String str2, String str3, int i) {
        this(str, list, (i & 4) != 0, (i & 8) != 0 ? true : z, (i & 16) != 0 ? null : num, true, (i & 64) != 0 ? true : z2, (i & 256) != 0, (i & 512) != 0 ? true : z3, (i & 1024) != 0 ? null : str2, (i & 2048) != 0 ? null : str3);
    }
}
