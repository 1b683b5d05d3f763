/*
 * Scores one track format against TrackParams preferences and the device's system locales, so
 * candidates can be grouped and ranked. The constructor computes every score once: language and
 * locale match positions and scores, the preferred MIME-type position, bitrate and channel limits,
 * two support bits, and a match level of 0, 1 or 2 exposed through getSlot. matches decides
 * whether two candidates share channel count, MIME type, sample rate and support bits.
 * compareCandidates, which compareTo calls, ranks candidates by a fixed priority list of these
 * values.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

public final class TrackCandidate extends SlotReference implements Comparable {
    public final boolean skipLanguageCheck;
    public final TrackParams params;
    public final String language;
    public final boolean supported;
    public final int languageIndex;
    public final int languageScore;
    public final int roleIndex;
    public final boolean defaultRole;
    public final boolean isForced;
    public final int channelCount;
    public final int sampleRateHz;
    public final int bitrate;
    public final boolean isAllowed;
    public final int localeIndex;
    public final int localeScore;
    public final int keywordIndex;
    public final boolean isRoleFlagSet;
    public final boolean isFlagSet;
    public final int matchLevel;

    /**
     * maskedSupport is a bit set that is tested several times below. requireSameTrackGroup affects
     * only whether matchLevel can reach 2.
     */
    public TrackCandidate(int group, ValueHolder formatWrapper, int parent, TrackParams params, int maskedSupport, boolean requireSameTrackGroup, FormatFilter alwaysPass, int configureFlags) {
        super(group, formatWrapper, parent);
        this.params = params;
        boolean preferExact = params.allowWiderAdaptiveSupport;
        aa4 keywords = params.preferredMimeTypes;
        aa4 languages = params.preferredLanguages;
        // roleMask keeps bits 3 and 4 (24) when allowWiderAdaptiveSupport is set, and only bit 4
        // (16) otherwise. It is tested against maskedSupport when choosing matchLevel 2.
        int roleMask = preferExact ? 24 : 16;
        // This is always false, so matches always requires equal, non-null MIME types.
        this.skipLanguageCheck = false;
        this.language = TrackSelectorImpl.normalizeLanguage(this.format.language);
        this.supported = TrackSelectorImpl.isSupportedFormat(maskedSupport, false);

        // First preferred language the format matches; MAX_VALUE and score 0 when none does
        int languageIdx = Integer.MAX_VALUE;
        int languageMatch = 0;
        for (int index = 0; index < languages.size(); ++index) {
            int score = TrackSelectorImpl.scoreFormatMatch(this.format, (String) languages.get(index), false);
            if (score > 0) {
                languageIdx = index;
                languageMatch = score;
                break;
            }
        }
        this.languageIndex = languageIdx;
        this.languageScore = languageMatch;

        int roleFlags = this.format.roleFlags;
        this.roleIndex = (roleFlags != 0 && roleFlags == 0) ? Integer.MAX_VALUE : Integer.bitCount(0);
        // True when roleFlags is 0 or has bit 0 set. For example, 1 or 3 gives true and 2 gives
        // false.
        this.defaultRole = (roleFlags == 0 || (1 & roleFlags) != 0);
        // Only bit 0 of selectionFlags is read.
        this.isForced = ((this.format.selectionFlags & 1) != 0);

        this.channelCount = this.format.channelCount;
        this.sampleRateHz = this.format.sampleRate;
        this.bitrate = this.format.bitrate;
        // A value of -1 means unknown and never fails its limit: a bitrate of -1 passes any
        // maxBitrate, while 200000 against a maxBitrate of 128000 fails. Because &&
        // short-circuits, alwaysPass runs only when both limits pass.
        this.isAllowed = ((this.bitrate == -1 || this.bitrate <= params.maxBitrate) && (this.channelCount == -1 || this.channelCount <= params.maxChannelCount) && alwaysPass.apply(this.format));

        Configuration config = Resources.getSystem().getConfiguration();
        // From API 24 this yields every configured locale; split with -1 keeps empty trailing
        // entries. Below 24 there is only the primary locale, as a language tag from API 21 and
        // through Locale.toString before that.
        String[] systemLocales = ArrayUtils.sdkInt >= 24 ?
            config.getLocales().toLanguageTags().split(",", -1) :
            new String[]{ArrayUtils.sdkInt >= 21 ? config.locale.toLanguageTag() : config.locale.toString()};

        // Each entry is replaced in place with its ArrayUtils.normalizeLanguageTag form before
        // scoring.
        for (int i = 0; i < systemLocales.length; ++i) {
            systemLocales[i] = ArrayUtils.normalizeLanguageTag(systemLocales[i]);
        }

        // First system locale the format matches; MAX_VALUE and score 0 when none does
        int localeIdx = Integer.MAX_VALUE;
        int localeMatch = 0;
        for (int index = 0; index < systemLocales.length; ++index) {
            int score = TrackSelectorImpl.scoreFormatMatch(this.format, systemLocales[index], false);
            if (score > 0) {
                localeIdx = index;
                localeMatch = score;
                break;
            }
        }
        this.localeIndex = localeIdx;
        this.localeScore = localeMatch;

        // Finds the first preferred MIME type equal to the format's own. A null format MIME type
        // never matches, so keywordIndex stays at MAX_VALUE.
        int keywordIdx = Integer.MAX_VALUE;
        for (int k = 0; k < keywords.size(); ++k) {
            String mimeType = this.format.mimeType;
            if (mimeType != null && mimeType.equals(keywords.get(k))) {
                keywordIdx = k;
                break;
            }
        }
        this.keywordIndex = keywordIdx;

        // Bits 7 and 8 (mask 384) must read exactly 128. So 128 gives true, while 384 or 256 gives
        // false.
        this.isRoleFlagSet = (maskedSupport & 384) == 128;
        // True when bit 6 (64) of maskedSupport is set.
        this.isFlagSet = (maskedSupport & 64) == 64;

        boolean isAllowedFlag = this.isAllowed;
        TrackParams currentParams = this.params;
        boolean requireMainTrackGroup = currentParams.requireMainTrackGroup;
        EmptyModeKey trackGroupCriteria = currentParams.trackGroupCriteria;

        // Level 0 when the format is unsupported under requireMainTrackGroup, or when it breaks a
        // limit while ignoreConstraints is off. Otherwise, level 2 needs support without the
        // main-group rule, every limit met, a known bitrate, adaptiveness on, and either multiple
        // groups allowed or no same-group requirement. It also needs a roleMask bit set in
        // maskedSupport; missing any of these gives level 1.
        if (TrackSelectorImpl.isSupportedFormat(maskedSupport, requireMainTrackGroup) && (isAllowedFlag || currentParams.ignoreConstraints)) {
            // Throws NullPointerException if trackGroupCriteria is null. The value is not used
            // after this check.
            trackGroupCriteria.getClass();
            this.matchLevel = (TrackSelectorImpl.isSupportedFormat(maskedSupport, false) && isAllowedFlag && this.format.bitrate != -1 && !currentParams.disableAdaptiveness && (currentParams.allowMultipleTrackGroups || !requireSameTrackGroup) && (maskedSupport & roleMask) != 0) ? 2 : 1;
        } else {
            this.matchLevel = 0;
        }
    }

    @Override
    public final int getSlot() {
        return this.matchLevel;
    }

    @Override
    public final boolean matches(SlotReference other) {
        TrackCandidate otherCandidate = (TrackCandidate) other;
        FormatWrapper otherFormat = otherCandidate.format;
        this.params.getClass();
        FormatWrapper myFormat = this.format;

        if (myFormat.channelCount != -1 && myFormat.channelCount == otherFormat.channelCount) {
            if (!this.skipLanguageCheck) {
                if (myFormat.mimeType == null || !TextUtils.equals(myFormat.mimeType, otherFormat.mimeType)) {
                    return false;
                }
            }
            return myFormat.sampleRate != -1 && myFormat.sampleRate == otherFormat.sampleRate && this.isRoleFlagSet == otherCandidate.isRoleFlagSet && this.isFlagSet == otherCandidate.isFlagSet;
        }
        return false;
    }

    public final int compareCandidates(TrackCandidate other) {
        // Channel count, sample rate and the final bitrate step use fourElementsLazy as is when
        // this candidate is both allowed and supported, and its reverse otherwise.
        ValueOrdering positiveOrder = this.isAllowed && this.supported ? TrackSelectorImpl.fourElementsLazy : TrackSelectorImpl.fourElementsLazy.reverse();

        // Criteria apply in this order and the first difference decides, so moving a line changes
        // ranking priority. supported is checked first, and the language, locale and MIME-type
        // positions use IndexOrdering. The last bitrate step uses positiveOrder only when both
        // normalized languages are equal, and fiveElementsLazy otherwise.
        return ComparisonResult.EQUAL.compareBooleans(this.supported, other.supported)
                .compareWith(this.languageIndex, other.languageIndex, IndexOrdering.INSTANCE)
                .compareInts(this.languageScore, other.languageScore)
                .compareInts(this.roleIndex, other.roleIndex)
                .compareBooleans(this.isForced, other.isForced)
                .compareBooleans(this.defaultRole, other.defaultRole)
                .compareWith(this.localeIndex, other.localeIndex, IndexOrdering.INSTANCE)
                .compareInts(this.localeScore, other.localeScore)
                .compareBooleans(this.isAllowed, other.isAllowed)
                .compareWith(this.keywordIndex, other.keywordIndex, IndexOrdering.INSTANCE)
                .compareWith(this.bitrate, other.bitrate, this.params.getClass() != null ? TrackSelectorImpl.fiveElementsLazy : TrackSelectorImpl.fiveElementsLazy)
                .compareBooleans(this.isRoleFlagSet, other.isRoleFlagSet)
                .compareBooleans(this.isFlagSet, other.isFlagSet)
                .compareWith(this.channelCount, other.channelCount, positiveOrder)
                .compareWith(this.sampleRateHz, other.sampleRateHz, positiveOrder)
                .compareWith(this.bitrate, other.bitrate, ArrayUtils.areEqual(this.language, other.language) ? positiveOrder : TrackSelectorImpl.fiveElementsLazy)
                .getResult();
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException when other is not a TrackCandidate.
        return compareCandidates((TrackCandidate) other);
    }
}
