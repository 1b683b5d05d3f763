/*
 * Immutable snapshot of one detail view: an id, texts, asset keys for icon, title, hero and hero
 * editor art, an artwork anchor, the gameplay slide keys, a generation number, the asset cache, a
 * session key and five flags. Every field is public and final and also has a getter. The long
 * constructor stores each argument as given, and the short one fills the rest with fixed defaults.
 * equals, hashCode and toString each cover all eighteen fields, so two states are equal only if
 * every field matches.
 */
package unnamed;

import java.util.List;

public final class Browser2DetailState {
    /**
     * Compared first in equals and used as the seed of hashCode.
     */
    public final long stableId;
    public final String title;
    public final String subtitle;
    public final BrowserAssetKey iconAssetKey;
    public final BrowserAssetKey titleAssetKey;
    public final BrowserAssetKey heroAssetKey;
    public final BrowserAssetKey heroEditorAssetKey;
    public final PositionState heroArtworkAnchor;
    public final List<BrowserAssetKey> gameplaySlideAssetKeys;
    public final String anchorTitle;
    /**
     * Compared with != in equals, so two states that differ only in generation are unequal.
     */
    public final int generation;
    public final AssetCache assetCache;
    public final String sessionKey;
    public final boolean mediaSettled;
    public final boolean gameplaySlidesSettled;
    public final boolean mediaPromotionAllowed;
    public final boolean mediaTransitionActive;
    public final boolean fadeTitleOnTargetChange;

    /**
     * Full constructor: every argument is stored unchanged, with no null checks and no copying;
     * the list reference is kept as passed, so later changes made through the caller's list are
     * seen here.
     */
    public Browser2DetailState(
        long stableId,
        String title,
        String subtitle,
        BrowserAssetKey iconAssetKey,
        BrowserAssetKey titleAssetKey,
        BrowserAssetKey heroAssetKey,
        BrowserAssetKey heroEditorAssetKey,
        PositionState heroArtworkAnchor,
        List gameplaySlideAssetKeys,
        String anchorTitle,
        int generation,
        AssetCache assetCache,
        String sessionKey,
        boolean mediaSettled,
        boolean gameplaySlidesSettled,
        boolean mediaPromotionAllowed,
        boolean mediaTransitionActive,
        boolean fadeTitleOnTargetChange
    ) {
        this.stableId = stableId;
        this.title = title;
        this.subtitle = subtitle;
        this.iconAssetKey = iconAssetKey;
        this.titleAssetKey = titleAssetKey;
        this.heroAssetKey = heroAssetKey;
        this.heroEditorAssetKey = heroEditorAssetKey;
        this.heroArtworkAnchor = heroArtworkAnchor;
        this.gameplaySlideAssetKeys = gameplaySlideAssetKeys;
        this.anchorTitle = anchorTitle;
        this.generation = generation;
        this.assetCache = assetCache;
        this.sessionKey = sessionKey;
        this.mediaSettled = mediaSettled;
        this.gameplaySlidesSettled = gameplaySlidesSettled;
        this.mediaPromotionAllowed = mediaPromotionAllowed;
        this.mediaTransitionActive = mediaTransitionActive;
        this.fadeTitleOnTargetChange = fadeTitleOnTargetChange;
    }

    // Bit 17 of defaultsMask decides the fadeTitleOnTargetChange default; the other omitted values get fixed defaults.
    public Browser2DetailState(long stableId, String title, String subtitle, BrowserAssetKey iconAssetKey, BrowserAssetKey titleAssetKey, BrowserAssetKey heroAssetKey, int generation, AssetCache assetCache, String sessionKey, int defaultsMask) {
        // Passes null for heroEditorAssetKey, heroArtworkAnchor and anchorTitle, the shared v62.i
        // list for the slide keys, and true, true, true, false for the four media flags. 131072 is
        // 1 << 17: a mask of 0 gives fadeTitleOnTargetChange true, while a mask of 131072 or
        // 131073 gives false; no other bit is read.
        this(stableId, title, subtitle, iconAssetKey, titleAssetKey, heroAssetKey, (BrowserAssetKey)null, (PositionState)null, (List)v62.i, (String)null, generation, assetCache, sessionKey, true, true, true, false, (defaultsMask & 131072) == 0);
    }

    /**
     * The getters return the stored references directly, not copies.
     */
    public final String getAnchorTitle() {
        return this.anchorTitle;
    }

    public final AssetCache getAssetCache() {
        return this.assetCache;
    }

    public final boolean getFadeTitleOnTargetChange() {
        return this.fadeTitleOnTargetChange;
    }

    public final List<BrowserAssetKey> getGameplaySlideAssetKeys() {
        return this.gameplaySlideAssetKeys;
    }

    public final boolean getGameplaySlidesSettled() {
        return this.gameplaySlidesSettled;
    }

    public final PositionState getHeroArtworkAnchor() {
        return this.heroArtworkAnchor;
    }

    public final BrowserAssetKey getHeroAssetKey() {
        return this.heroAssetKey;
    }

    public final BrowserAssetKey getHeroEditorAssetKey() {
        return this.heroEditorAssetKey;
    }

    public final boolean getMediaPromotionAllowed() {
        return this.mediaPromotionAllowed;
    }

    public final boolean getMediaSettled() {
        return this.mediaSettled;
    }

    public final boolean getMediaTransitionActive() {
        return this.mediaTransitionActive;
    }

    public final String getSessionKey() {
        return this.sessionKey;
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

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; the instanceof test also returns false for null and for any other
        // type.
        if (this == other) {
            return true;
        } else if (!(other instanceof Browser2DetailState)) {
            return false;
        } else {
            Browser2DetailState state = (Browser2DetailState)other;
            // Fields are checked in declaration order and the first mismatch returns false;
            // primitives use != and references go through ObjectEquality.areEqual.
            if (this.stableId != state.stableId) {
                return false;
            } else if (!ObjectEquality.areEqual(this.title, state.title)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.subtitle, state.subtitle)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.iconAssetKey, state.iconAssetKey)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.titleAssetKey, state.titleAssetKey)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.heroAssetKey, state.heroAssetKey)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.heroEditorAssetKey, state.heroEditorAssetKey)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.heroArtworkAnchor, state.heroArtworkAnchor)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.gameplaySlideAssetKeys, state.gameplaySlideAssetKeys)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.anchorTitle, state.anchorTitle)) {
                return false;
            } else if (this.generation != state.generation) {
                return false;
            } else if (!ObjectEquality.areEqual(this.assetCache, state.assetCache)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.sessionKey, state.sessionKey)) {
                return false;
            } else if (this.mediaSettled != state.mediaSettled) {
                return false;
            } else if (this.gameplaySlidesSettled != state.gameplaySlidesSettled) {
                return false;
            } else if (this.mediaPromotionAllowed != state.mediaPromotionAllowed) {
                return false;
            } else if (this.mediaTransitionActive != state.mediaTransitionActive) {
                return false;
            } else {
                // All seventeen earlier fields matched, so the last flag decides the result.
                return this.fadeTitleOnTargetChange == state.fadeTitleOnTargetChange;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier pattern: each step adds a field's hash to the running value
        // and multiplies by 31, and int overflow simply wraps. The hash starts as the stableId
        // hash times 31, and title is then folded in through HashMixer.
        int result = HashMixer.mixString(Long.hashCode(this.stableId) * 31, 31, this.title);
        String subtitle = this.subtitle;
        // A null field adds 0 before the multiply, so the later fields keep their place in the
        // sum.
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        BrowserAssetKey iconAssetKey = this.iconAssetKey;
        result = (result + (iconAssetKey == null ? 0 : iconAssetKey.hashCode())) * 31;
        BrowserAssetKey titleAssetKey = this.titleAssetKey;
        result = (result + (titleAssetKey == null ? 0 : titleAssetKey.hashCode())) * 31;
        BrowserAssetKey heroAssetKey = this.heroAssetKey;
        result = (result + (heroAssetKey == null ? 0 : heroAssetKey.hashCode())) * 31;
        BrowserAssetKey heroEditorAssetKey = this.heroEditorAssetKey;
        result = (result + (heroEditorAssetKey == null ? 0 : heroEditorAssetKey.hashCode())) * 31;
        PositionState heroArtworkAnchor = this.heroArtworkAnchor;
        result = (result + (heroArtworkAnchor == null ? 0 : heroArtworkAnchor.hashCode())) * 31;
        // The slide list, the generation and the flags go through the HashMixer and IntHashMixer
        // helpers with the same factor of 31.
        result = HashMixer.mixObject(this.gameplaySlideAssetKeys, result, 31);
        String anchorTitle = this.anchorTitle;
        result = (result + (anchorTitle == null ? 0 : anchorTitle.hashCode())) * 31;
        result = IntHashMixer.mixInt(this.generation, result, 31);
        // Unlike the other reference fields, assetCache is hashed with no null guard, so it must
        // be non-null whenever the state is hashed.
        result = (this.assetCache.hashCode() + result) * 31;
        String sessionKey = this.sessionKey;
        result = (result + (sessionKey != null ? sessionKey.hashCode() : 0)) * 31;
        result = HashMixer.mixBoolean(result, 31, this.mediaSettled);
        result = HashMixer.mixBoolean(result, 31, this.gameplaySlidesSettled);
        result = HashMixer.mixBoolean(result, 31, this.mediaPromotionAllowed);
        result = HashMixer.mixBoolean(result, 31, this.mediaTransitionActive);
        // The last field is added without a final multiply. Every field that equals compares is
        // mixed in here, so equal states give equal hashes.
        return Boolean.hashCode(this.fadeTitleOnTargetChange) + result;
    }

    @Override
    public final String toString() {
        // Starts the text with the class-name prefix, stableId and title through
        // StringFormat.startBuilder; the remaining fields follow as label-value pairs in field
        // order.
        StringBuilder builder = StringFormat.startBuilder(this.stableId, "Browser2DetailState(stableId=", ", title=", this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", iconAssetKey=");
        builder.append(this.iconAssetKey);
        builder.append(", titleAssetKey=");
        builder.append(this.titleAssetKey);
        builder.append(", heroAssetKey=");
        builder.append(this.heroAssetKey);
        builder.append(", heroEditorAssetKey=");
        builder.append(this.heroEditorAssetKey);
        builder.append(", heroArtworkAnchor=");
        builder.append(this.heroArtworkAnchor);
        builder.append(", gameplaySlideAssetKeys=");
        builder.append(this.gameplaySlideAssetKeys);
        builder.append(", anchorTitle=");
        builder.append(this.anchorTitle);
        builder.append(", generation=");
        builder.append(this.generation);
        builder.append(", assetCache=");
        builder.append(this.assetCache);
        builder.append(", sessionKey=");
        builder.append(this.sessionKey);
        builder.append(", mediaSettled=");
        builder.append(this.mediaSettled);
        // The four trailing flags are appended two at a time, each label followed by its value.
        StringBuilderUtils.appendBooleanPair(", gameplaySlidesSettled=", ", mediaPromotionAllowed=", builder, this.gameplaySlidesSettled, this.mediaPromotionAllowed);
        StringBuilderUtils.appendBooleanPair(", mediaTransitionActive=", ", fadeTitleOnTargetChange=", builder, this.mediaTransitionActive, this.fadeTitleOnTargetChange);
        // Closes the parenthesis opened by the prefix.
        builder.append(")");
        return builder.toString();
    }
}
