/*
 * Immutable value key built from viewport size, several integer buckets and four layout flags, for
 * use in hash-based lookups. Two keys are equal exactly when all nine fields match. hashCode reads
 * the same nine fields, so equal keys always hash alike. toString prints every field for logging.
 */
package unnamed;

public final class GameplaySlideMeasurementKey {
    /**
     * All fields are final and set only by the constructor, so a key's hash cannot change while it
     * is stored in a map.
     */
    public final int viewportWidth;
    public final int viewportHeight;
    public final int unfocusedSizeBucket;
    public final int leftMarginBucket;
    public final boolean hasAnchor;
    public final boolean avoidsButtonHint;
    public final boolean avoidsAchievementsSummary;
    public final boolean horizontalSingleScreen;
    public final int densityBucket;

    public GameplaySlideMeasurementKey(int viewportWidth, int viewportHeight, int unfocusedSizeBucket, int leftMarginBucket, boolean hasAnchor, boolean avoidsButtonHint, boolean avoidsAchievementsSummary, boolean horizontalSingleScreen, int densityBucket) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.unfocusedSizeBucket = unfocusedSizeBucket;
        this.leftMarginBucket = leftMarginBucket;
        this.hasAnchor = hasAnchor;
        this.avoidsButtonHint = avoidsButtonHint;
        this.avoidsAchievementsSummary = avoidsAchievementsSummary;
        this.horizontalSingleScreen = horizontalSingleScreen;
        this.densityBucket = densityBucket;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the check stops at the first mismatch; null
        // or any other type fails the instanceof test and returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameplaySlideMeasurementKey)) {
            return false;
        }
        GameplaySlideMeasurementKey other2 = (GameplaySlideMeasurementKey) other;
        if (this.viewportWidth != other2.viewportWidth) {
            return false;
        }
        if (this.viewportHeight != other2.viewportHeight) {
            return false;
        }
        if (this.unfocusedSizeBucket != other2.unfocusedSizeBucket) {
            return false;
        }
        if (this.leftMarginBucket != other2.leftMarginBucket) {
            return false;
        }
        if (this.hasAnchor != other2.hasAnchor) {
            return false;
        }
        if (this.avoidsButtonHint != other2.avoidsButtonHint) {
            return false;
        }
        if (this.avoidsAchievementsSummary != other2.avoidsAchievementsSummary) {
            return false;
        }
        if (this.horizontalSingleScreen != other2.horizontalSingleScreen) {
            return false;
        }
        return this.densityBucket == other2.densityBucket;
    }

    @Override
    public final int hashCode() {
        // Folds viewportWidth first and the four flags last through HashCombiner and
        // BooleanHelpers with multiplier 31, then adds densityBucket unmultiplied. Any field added
        // to equals must also be folded in here so that equal keys keep hashing alike.
        return Integer.hashCode(this.densityBucket) + BooleanHelpers.mixBoolean(BooleanHelpers.mixBoolean(BooleanHelpers.mixBoolean(BooleanHelpers.mixBoolean(HashCombiner.mixInt(this.leftMarginBucket, HashCombiner.mixInt(this.unfocusedSizeBucket, HashCombiner.mixInt(this.viewportHeight, Integer.hashCode(this.viewportWidth) * 31, 31), 31), 31), 31, this.hasAnchor), 31, this.avoidsButtonHint), 31, this.avoidsAchievementsSummary), 31, this.horizontalSingleScreen);
    }

    @Override
    public final String toString() {
        // Each helper call is given the label strings of the fields that come after its values;
        // keep that pairing when adding or reordering a field.
        StringBuilder sb = StringFormat.startBuilder("XmbGameplaySlideMeasurementKey(viewportWidth=", this.viewportWidth, ", viewportHeight=", this.viewportHeight, ", unfocusedSizeBucket=");
        CommonUtils.appendIntsStrings(this.unfocusedSizeBucket, this.leftMarginBucket, ", leftMarginBucket=", ", hasAnchor=", sb);
        BooleanHelpers.appendBooleans(", avoidsButtonHint=", ", avoidsAchievementsSummary=", sb, this.hasAnchor, this.avoidsButtonHint);
        BooleanHelpers.appendBooleans(", horizontalSingleScreen=", ", densityBucket=", sb, this.avoidsAchievementsSummary, this.horizontalSingleScreen);
        return StringBuilderUtils.finish(sb, this.densityBucket, ")");
    }
}
