/*
 * Immutable payload for a RetroAchievements summary card. It holds the layout style and grid span,
 * display labels, game and console identity, the username and credential flag, and earned and
 * total achievement counts with a percentage. It also holds image asset references and keys, a
 * preview list and an award kind. Its equals, hashCode and toString each cover all twenty-two
 * fields in the constructor's order, so adding a field means updating all four.
 */
package unnamed;

import java.util.List;

public final class RetroAchievementsSummaryPayload implements CardPayload {
    public final BrowserAssetKey consoleIconAssetKey;
    public final BrowserAssetRef consoleIconAssetRef;
    public final String consoleLabel;
    public final BrowserAssetKey gameAssetKey;
    public final BrowserAssetRef gameAssetRef;
    public final String gameTitle;
    /**
     * Boxed so it may be null; equals and hashCode handle a null id without failing.
     */
    public final Long gameId;
    public final BrowserAssetKey gameImageKey;
    public final BrowserAssetRef gameImageRef;
    public final String label;
    /**
     * Compared by identity in equals and dereferenced in hashCode, so it must be non-null.
     */
    public final LayoutMode2 style;
    public final String emptyActionLabel;

    public final String progressLabel;
    /**
     * Compared with this.previewAchievements.equals, so it must be non-null for equals.
     * getPreviewAchievements returns this same list, not a copy.
     */
    public final List previewAchievements;

    /**
     * Like style, compared by identity and dereferenced in hashCode.
     */
    public final AwardType awardKind;

    public final String username;

    public final boolean hasCredentials;
    /**
     * Compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
     */
    public final float progressPercent;
    public final long earnedAchievements;
    public final long totalAchievements;
    public final int spanColumns;
    public final int spanRows;

    public final BrowserAssetKey getGameImageKey() {
        return this.gameImageKey;
    }

    public final List getPreviewAchievements() {
        return this.previewAchievements;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetroAchievementsSummaryPayload)) {
            return false;
        }
        RetroAchievementsSummaryPayload retroAchievementsSummaryPayload = (RetroAchievementsSummaryPayload) other;
        // Checks on style and the spans run first, then nullable fields go through
        // Intrinsics.areEqual, which treats two nulls as equal. The chain stops at the first
        // mismatch.
        return this.style == retroAchievementsSummaryPayload.style && this.spanColumns == retroAchievementsSummaryPayload.spanColumns && this.spanRows == retroAchievementsSummaryPayload.spanRows && Intrinsics.areEqual(this.label, retroAchievementsSummaryPayload.label) && this.hasCredentials == retroAchievementsSummaryPayload.hasCredentials && Intrinsics.areEqual(this.gameId, retroAchievementsSummaryPayload.gameId) && Intrinsics.areEqual(this.gameTitle, retroAchievementsSummaryPayload.gameTitle) && Intrinsics.areEqual(this.consoleLabel, retroAchievementsSummaryPayload.consoleLabel) && Intrinsics.areEqual(this.username, retroAchievementsSummaryPayload.username) && Intrinsics.areEqual(this.emptyActionLabel, retroAchievementsSummaryPayload.emptyActionLabel) && Intrinsics.areEqual(this.progressLabel, retroAchievementsSummaryPayload.progressLabel) && this.earnedAchievements == retroAchievementsSummaryPayload.earnedAchievements && this.totalAchievements == retroAchievementsSummaryPayload.totalAchievements && Float.compare(this.progressPercent, retroAchievementsSummaryPayload.progressPercent) == 0 && Intrinsics.areEqual(this.gameAssetRef, retroAchievementsSummaryPayload.gameAssetRef) && Intrinsics.areEqual(this.gameImageRef, retroAchievementsSummaryPayload.gameImageRef) && Intrinsics.areEqual(this.gameAssetKey, retroAchievementsSummaryPayload.gameAssetKey) && Intrinsics.areEqual(this.gameImageKey, retroAchievementsSummaryPayload.gameImageKey) && this.previewAchievements.equals(retroAchievementsSummaryPayload.previewAchievements) && this.awardKind == retroAchievementsSummaryPayload.awardKind && Intrinsics.areEqual(this.consoleIconAssetRef, retroAchievementsSummaryPayload.consoleIconAssetRef) && Intrinsics.areEqual(this.consoleIconAssetKey, retroAchievementsSummaryPayload.consoleIconAssetKey);
    }

    @Override
    public final int hashCode() {
        // Built as a running total: start with style's hash times 31, then for each field in
        // equals order add its hash and multiply by 31. Nullable fields add 0 when null, and
        // consoleIconAssetKey is added last after the final multiply.
        int spanColumnsHash = StringUtils.hashCombineInt(this.spanColumns, this.style.hashCode() * 31, 31);
        int hashCodeHashCombine = HashCombiner.hashCombineString(StringUtils.hashCombineInt(this.spanRows, spanColumnsHash, 31), 31, this.label);
        int hashCodeBooleanHashCombine = HashCombiner.hashCombineBoolean(hashCodeHashCombine, 31, this.hasCredentials);
        Long l = this.gameId;
        // Example: with gameId null this step is simply the running total times 31.
        int hashCode = (hashCodeBooleanHashCombine + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.gameTitle;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.consoleLabel;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.username;
        int hashCode4 = HashCombiner.hashCombineString((hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.emptyActionLabel);
        String str4 = this.progressLabel;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        // EarnedAchievements is folded in before totalAchievements, matching the equals order.
        int hashCodeLongHashCombine = StringFormat.hashCombineLong(this.totalAchievements, StringFormat.hashCombineLong(this.earnedAchievements, hashCode5, 31), 31);
        int hashCodeFloatHashCombine = ComposeUtil.hashFloat(this.progressPercent, hashCodeLongHashCombine, 31);
        BrowserAssetRef browserAssetRef = this.gameAssetRef;
        int hashCode6 = (hashCodeFloatHashCombine + (browserAssetRef == null ? 0 : browserAssetRef.hashCode())) * 31;
        BrowserAssetRef browserAssetRef2 = this.gameImageRef;
        int hashCode7 = (hashCode6 + (browserAssetRef2 == null ? 0 : browserAssetRef2.hashCode())) * 31;
        BrowserAssetKey browserAssetKey = this.gameAssetKey;
        int hashCode8 = (hashCode7 + (browserAssetKey == null ? 0 : browserAssetKey.hashCode())) * 31;
        BrowserAssetKey browserAssetKey2 = this.gameImageKey;
        int hashCodeListHashCombine = HashCombiner.hashCombineList(this.previewAchievements, (hashCode8 + (browserAssetKey2 == null ? 0 : browserAssetKey2.hashCode())) * 31, 31);
        // AwardType is dereferenced here without a null check, unlike the nullable fields around
        // it.
        int hashCode9 = (hashCodeListHashCombine + this.awardKind.hashCode());
        hashCode9 = hashCode9 * 31;
        BrowserAssetRef browserAssetRef3 = this.consoleIconAssetRef;
        int hashCode10 = hashCode9 + (browserAssetRef3 == null ? 0 : browserAssetRef3.hashCode());
        BrowserAssetKey browserAssetKey3 = this.consoleIconAssetKey;
        return hashCode10 * 31 + (browserAssetKey3 == null ? 0 : browserAssetKey3.hashCode());
    }

    /**
     * Parameter order follows equals, hashCode and toString, not field declaration order.
     * Neighbouring String and long parameters share types, so swapped arguments still compile.
     */
    public RetroAchievementsSummaryPayload(LayoutMode2 style, int spanColumns, int spanRows, String label,
                                           boolean hasCredentials, Long gameId, String gameTitle, String consoleLabel,
                                           String username, String emptyActionLabel, String progressLabel,
                                           long earnedAchievements, long totalAchievements, float progressPercent,
                                           BrowserAssetRef gameAssetRef, BrowserAssetRef gameImageRef,
                                           BrowserAssetKey gameAssetKey, BrowserAssetKey gameImageKey,
                                           List previewAchievements, AwardType awardKind,
                                           BrowserAssetRef consoleIconAssetRef, BrowserAssetKey consoleIconAssetKey) {
        this.style = style;
        this.spanColumns = spanColumns;
        this.spanRows = spanRows;
        this.label = label;
        this.hasCredentials = hasCredentials;
        this.gameId = gameId;
        this.gameTitle = gameTitle;
        this.consoleLabel = consoleLabel;
        this.username = username;
        this.emptyActionLabel = emptyActionLabel;
        this.progressLabel = progressLabel;
        this.earnedAchievements = earnedAchievements;
        this.totalAchievements = totalAchievements;
        this.progressPercent = progressPercent;
        this.gameAssetRef = gameAssetRef;
        this.gameImageRef = gameImageRef;
        this.gameAssetKey = gameAssetKey;
        this.gameImageKey = gameImageKey;
        this.previewAchievements = previewAchievements;
        this.awardKind = awardKind;
        this.consoleIconAssetRef = consoleIconAssetRef;
        this.consoleIconAssetKey = consoleIconAssetKey;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RetroAchievementsSummaryPayload(style=");
        sb.append(this.style);
        sb.append(", spanColumns=");
        sb.append(this.spanColumns);
        sb.append(", spanRows=");
        // From here the helpers write values together with the following labels. Each call's last
        // label is the one whose value the next line appends, as with hasCredentials after this
        // call.
        ComposeUtil.appendIntAndStrings(this.spanRows, ", label=", this.label, ", hasCredentials=", sb);
        sb.append(this.hasCredentials);
        sb.append(", gameId=");
        sb.append(this.gameId);
        sb.append(", gameTitle=");
        HashCombiner.appendFieldPair(sb, this.gameTitle, ", consoleLabel=", this.consoleLabel, ", username=");
        HashCombiner.appendFieldPair(sb, this.username, ", emptyActionLabel=", this.emptyActionLabel, ", progressLabel=");
        StringUtils.appendLongAndString(this.earnedAchievements, this.progressLabel, ", earnedAchievements=", sb);
        StringBuilderUtils.appendLongPair(this.totalAchievements, ", totalAchievements=", ", progressPercent=", sb);
        sb.append(this.progressPercent);
        sb.append(", gameAssetRef=");
        sb.append(this.gameAssetRef);
        sb.append(", gameImageRef=");
        sb.append(this.gameImageRef);
        sb.append(", gameAssetKey=");
        sb.append(this.gameAssetKey);
        sb.append(", gameImageKey=");
        sb.append(this.gameImageKey);
        sb.append(", previewAchievements=");
        sb.append(this.previewAchievements);
        sb.append(", awardKind=");
        sb.append(this.awardKind);
        sb.append(", consoleIconAssetRef=");
        sb.append(this.consoleIconAssetRef);
        sb.append(", consoleIconAssetKey=");
        sb.append(this.consoleIconAssetKey);
        sb.append(")");
        return sb.toString();
    }
}
