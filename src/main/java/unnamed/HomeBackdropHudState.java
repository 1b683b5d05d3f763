/*
 * Value object for the home screen backdrop overlay. It holds the detail state, the focused title
 * and its image file, slide images, the media-card flag and two trace strings. equals, hashCode
 * and toString compare, hash and print every field. They also include a fixed
 * showAchievementsButton of false, which is not stored: hashCode folds false in, and toString
 * prints it as literal text.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class HomeBackdropHudState {
    public final DetailState detailState;
    public final String singleScreenFocusedTitle;
    public final File singleScreenFocusedTitleImageFile;
    public final List slideImages;
    public final boolean showMediaCard;
    public final String xmbSlideTraceSurface;
    public final String xmbSlideTraceSnapshot;

    public HomeBackdropHudState(DetailState detailState, String singleScreenFocusedTitle, File singleScreenFocusedTitleImageFile, List slideImages, boolean showMediaCard, String xmbSlideTraceSurface, String xmbSlideTraceSnapshot) {
        // The snapshot string is the only parameter null-checked here. That lets hashCode call its
        // hashCode without a guard.
        xmbSlideTraceSnapshot.getClass();
        this.detailState = detailState;
        this.singleScreenFocusedTitle = singleScreenFocusedTitle;
        this.singleScreenFocusedTitleImageFile = singleScreenFocusedTitleImageFile;
        this.slideImages = slideImages;
        this.showMediaCard = showMediaCard;
        this.xmbSlideTraceSurface = xmbSlideTraceSurface;
        this.xmbSlideTraceSnapshot = xmbSlideTraceSnapshot;
    }

    public final DetailState getDetailState() {
        return this.detailState;
    }

    public final boolean getShowMediaCard() {
        return this.showMediaCard;
    }

    public final String getSingleScreenFocusedTitle() {
        return this.singleScreenFocusedTitle;
    }

    public final File getSingleScreenFocusedTitleImageFile() {
        return this.singleScreenFocusedTitleImageFile;
    }

    public final List getSlideImages() {
        return this.slideImages;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeBackdropHudState)) {
            return false;
        }
        HomeBackdropHudState other = (HomeBackdropHudState) object;
        if (!Intrinsics.areEqual((Object) this.detailState, (Object) other.detailState)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.singleScreenFocusedTitle, (Object) other.singleScreenFocusedTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.singleScreenFocusedTitleImageFile, (Object) other.singleScreenFocusedTitleImageFile)) {
            return false;
        }
        // slideImages may be null, so it is compared null-safely like the other nullable fields.
        if (!Intrinsics.areEqual((Object) this.slideImages, (Object) other.slideImages)) {
            return false;
        }
        // The boolean is compared directly. No other field sits between it and the surface string
        // in the comparison.
        if (this.showMediaCard != other.showMediaCard) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.xmbSlideTraceSurface, (Object) other.xmbSlideTraceSurface)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.xmbSlideTraceSnapshot, (Object) other.xmbSlideTraceSnapshot);
    }

    @Override
    public final int hashCode() {
        DetailState detailState = this.detailState;
        // Every nullable field adds 0 when null. The running total is multiplied by 31 before the
        // next field is added.
        int hash = (detailState == null ? 0 : detailState.hashCode()) * 31;
        String title = this.singleScreenFocusedTitle;
        int hash1 = (hash + (title == null ? 0 : title.hashCode())) * 31;
        File imageFile = this.singleScreenFocusedTitleImageFile;
        int hash2 = (hash1 + (imageFile == null ? 0 : imageFile.hashCode())) * 31;
        // the trailing false stands for showAchievementsButton
        int combined = HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineList(this.slideImages, hash2, 31), 31, this.showMediaCard), 31, false);
        String surface = this.xmbSlideTraceSurface;
        int hash3 = (combined + (surface != null ? surface.hashCode() : 0)) * 31;
        // Safe to dereference because the constructor rejects a null snapshot.
        return this.xmbSlideTraceSnapshot.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeBackdropHudState(detailState=");
        builder.append(this.detailState);
        builder.append(", singleScreenFocusedTitle=");
        builder.append(this.singleScreenFocusedTitle);
        builder.append(", singleScreenFocusedTitleImageFile=");
        builder.append(this.singleScreenFocusedTitleImageFile);
        builder.append(", slideImages=");
        builder.append(this.slideImages);
        builder.append(", showMediaCard=");
        // The literal text puts showAchievementsButton=false between showMediaCard and
        // xmbSlideTraceSurface, matching the constant folded into hashCode.
        StringUtils.appendBooleanField(builder, this.showMediaCard, ", showAchievementsButton=false, xmbSlideTraceSurface=", this.xmbSlideTraceSurface, ", xmbSlideTraceSnapshot=");
        return CommonUtils.appendLastField(builder, this.xmbSlideTraceSnapshot, ")");
    }
}
