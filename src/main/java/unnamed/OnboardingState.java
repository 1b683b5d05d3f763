/*
 * Immutable snapshot of a multi-step setup flow: the current step, display and tooltip choices,
 * where assets and ROMs are kept, scraper credentials and preferences, and a completion flag. It
 * is built all at once through the constructor and has no behavior beyond value equality, hashing
 * and text, each of which walks the fields in declaration order. Adding or reordering a field
 * means updating the constructor, equals, hashCode and toString together, or equal states could
 * hash differently.
 */
package unnamed;

import java.util.Set;

public final class OnboardingState {
    /**
     * Paired with totalSteps; nothing in this class keeps currentStepIndex inside that range, so
     * callers must do so.
     */
    public final int currentStepIndex;
    /**
     * May be null; both equals and hashCode handle a null name.
     */
    public final String currentStepName;
    public final int totalSteps;
    /**
     * Raw Set, compared in equals through ObjectEquality.areEqual and folded into hashCode by
     * CollectionHashing.mixCollection, so its elements need consistent equals and hashCode.
     */
    public final Set raTabsCompleted;
    /**
     * Part of equality, so two states that differ only in this value are not equal.
     */
    public final long lastUpdatedAt;
    public final boolean isDualDisplayEnabled;
    /**
     * homeStyle and themeMode are compared with equals on this object's value and hashed through
     * HashCombiner.mixString, so they must not be null here.
     */
    public final String homeStyle;
    public final String themeMode;
    public final boolean showRomsTitleSection;
    public final boolean showAppsTitleSection;
    public final boolean showConsolesCategoriesTooltip;
    public final boolean showRomsAppsTooltip;
    public final boolean showQuickAccessTooltip;
    public final boolean glassOutlineEnabled;
    /**
     * assetRootMode and assetStorageLocation, like homeStyle, are compared with equals directly
     * and must be non-null; the custom-root fields below may be null.
     */
    public final String assetRootMode;
    public final String assetStorageLocation;
    public final String assetCustomRootUri;
    public final String assetCustomRootLabel;
    public final String assetCustomRootPath;
    /**
     * The root location fields come in uri, label and path groups, all nullable and each compared
     * on its own, so a change to the uri alone makes two states unequal.
     */
    public final String esDeRootUri;
    public final String esDeRootLabel;
    public final String esDeRootPath;
    public final String romDirectoryUri;
    public final String romDirectoryLabel;
    /**
     * A second raw Set, handled like raTabsCompleted in equals and hashCode.
     */
    public final Set quickAccessSelections;
    /**
     * The credential and key fields are nullable strings, and each takes part in equals and
     * hashCode.
     */
    public final String screenScraperUser;
    public final String screenScraperPassword;
    public final String theGamesDbApiKey;
    public final String steamGridDbApiKey;
    public final String scraperPreferredRegion;
    public final String scraperPreferredLanguage;
    public final String selectedScraperId;
    /**
     * Compared with equals directly and hashed with mixString, so this value must be non-null.
     */
    public final String scrapeDownloadMode;
    /**
     * Kept as one string, so equality compares the text and not any structure inside it.
     */
    public final String detectedFoldersJson;
    public final boolean assetPrepCompleted;

    public OnboardingState(
            int currentStepIndex, String currentStepName,
            int totalSteps, Set raTabsCompleted,
            long lastUpdatedAt, boolean isDualDisplayEnabled,
            String homeStyle, String themeMode,
            boolean showRomsTitleSection, boolean showAppsTitleSection,
            boolean showConsolesCategoriesTooltip, boolean showRomsAppsTooltip,
            boolean showQuickAccessTooltip, boolean glassOutlineEnabled,
            String assetRootMode, String assetStorageLocation,
            String assetCustomRootUri, String assetCustomRootLabel,
            String assetCustomRootPath, String esDeRootUri,
            String esDeRootLabel, String esDeRootPath,
            String romDirectoryUri, String romDirectoryLabel,
            Set quickAccessSelections, String screenScraperUser,
            String screenScraperPassword, String theGamesDbApiKey,
            String steamGridDbApiKey, String scraperPreferredRegion,
            String scraperPreferredLanguage, String selectedScraperId,
            String scrapeDownloadMode, String detectedFoldersJson,
            boolean assetPrepCompleted) {
        // Stores every argument as given; no argument is checked or copied, so the two Sets stay
        // shared with the caller.
        this.currentStepIndex = currentStepIndex;
        this.currentStepName = currentStepName;
        this.totalSteps = totalSteps;
        this.raTabsCompleted = raTabsCompleted;
        this.lastUpdatedAt = lastUpdatedAt;
        this.isDualDisplayEnabled = isDualDisplayEnabled;
        this.homeStyle = homeStyle;
        this.themeMode = themeMode;
        this.showRomsTitleSection = showRomsTitleSection;
        this.showAppsTitleSection = showAppsTitleSection;
        this.showConsolesCategoriesTooltip = showConsolesCategoriesTooltip;
        this.showRomsAppsTooltip = showRomsAppsTooltip;
        this.showQuickAccessTooltip = showQuickAccessTooltip;
        this.glassOutlineEnabled = glassOutlineEnabled;
        this.assetRootMode = assetRootMode;
        this.assetStorageLocation = assetStorageLocation;
        this.assetCustomRootUri = assetCustomRootUri;
        this.assetCustomRootLabel = assetCustomRootLabel;
        this.assetCustomRootPath = assetCustomRootPath;
        this.esDeRootUri = esDeRootUri;
        this.esDeRootLabel = esDeRootLabel;
        this.esDeRootPath = esDeRootPath;
        this.romDirectoryUri = romDirectoryUri;
        this.romDirectoryLabel = romDirectoryLabel;
        this.quickAccessSelections = quickAccessSelections;
        this.screenScraperUser = screenScraperUser;
        this.screenScraperPassword = screenScraperPassword;
        this.theGamesDbApiKey = theGamesDbApiKey;
        this.steamGridDbApiKey = steamGridDbApiKey;
        this.scraperPreferredRegion = scraperPreferredRegion;
        this.scraperPreferredLanguage = scraperPreferredLanguage;
        this.selectedScraperId = selectedScraperId;
        this.scrapeDownloadMode = scrapeDownloadMode;
        this.detectedFoldersJson = detectedFoldersJson;
        this.assetPrepCompleted = assetPrepCompleted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingState)) {
            return false;
        }
        OnboardingState onboardingState = (OnboardingState) obj;
        // Fields are compared in declaration order, and the chain stops at the first difference.
        // The five fields compared through equals directly depend on the non-null rule noted at
        // their declarations. The rest go through ObjectEquality.areEqual, so null on both sides
        // counts as equal there.
        return this.currentStepIndex == onboardingState.currentStepIndex && ObjectEquality.areEqual(this.currentStepName, onboardingState.currentStepName) && this.totalSteps == onboardingState.totalSteps && ObjectEquality.areEqual(this.raTabsCompleted, onboardingState.raTabsCompleted) && this.lastUpdatedAt == onboardingState.lastUpdatedAt && this.isDualDisplayEnabled == onboardingState.isDualDisplayEnabled && this.homeStyle.equals(onboardingState.homeStyle) && this.themeMode.equals(onboardingState.themeMode) && this.showRomsTitleSection == onboardingState.showRomsTitleSection && this.showAppsTitleSection == onboardingState.showAppsTitleSection && this.showConsolesCategoriesTooltip == onboardingState.showConsolesCategoriesTooltip && this.showRomsAppsTooltip == onboardingState.showRomsAppsTooltip && this.showQuickAccessTooltip == onboardingState.showQuickAccessTooltip && this.glassOutlineEnabled == onboardingState.glassOutlineEnabled && this.assetRootMode.equals(onboardingState.assetRootMode) && this.assetStorageLocation.equals(onboardingState.assetStorageLocation) && ObjectEquality.areEqual(this.assetCustomRootUri, onboardingState.assetCustomRootUri) && ObjectEquality.areEqual(this.assetCustomRootLabel, onboardingState.assetCustomRootLabel) && ObjectEquality.areEqual(this.assetCustomRootPath, onboardingState.assetCustomRootPath) && ObjectEquality.areEqual(this.esDeRootUri, onboardingState.esDeRootUri) && ObjectEquality.areEqual(this.esDeRootLabel, onboardingState.esDeRootLabel) && ObjectEquality.areEqual(this.esDeRootPath, onboardingState.esDeRootPath) && ObjectEquality.areEqual(this.romDirectoryUri, onboardingState.romDirectoryUri) && ObjectEquality.areEqual(this.romDirectoryLabel, onboardingState.romDirectoryLabel) && ObjectEquality.areEqual(this.quickAccessSelections, onboardingState.quickAccessSelections) && ObjectEquality.areEqual(this.screenScraperUser, onboardingState.screenScraperUser) && ObjectEquality.areEqual(this.screenScraperPassword, onboardingState.screenScraperPassword) && ObjectEquality.areEqual(this.theGamesDbApiKey, onboardingState.theGamesDbApiKey) && ObjectEquality.areEqual(this.steamGridDbApiKey, onboardingState.steamGridDbApiKey) && ObjectEquality.areEqual(this.scraperPreferredRegion, onboardingState.scraperPreferredRegion) && ObjectEquality.areEqual(this.scraperPreferredLanguage, onboardingState.scraperPreferredLanguage) && ObjectEquality.areEqual(this.selectedScraperId, onboardingState.selectedScraperId) && this.scrapeDownloadMode.equals(onboardingState.scrapeDownloadMode) && ObjectEquality.areEqual(this.detectedFoldersJson, onboardingState.detectedFoldersJson) && this.assetPrepCompleted == onboardingState.assetPrepCompleted;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before the next field is added. Example:
        // currentStepIndex 2 and a null currentStepName give 2 * 31 = 62, then (62 + 0) * 31 =
        // 1922.
        int result = Integer.hashCode(this.currentStepIndex) * 31;
        String currentStepName = this.currentStepName;
        result = (result + (currentStepName == null ? 0 : currentStepName.hashCode())) * 31;
        // totalSteps is mixed in with StringUtils.mixInt, then the raTabsCompleted set through
        // CollectionHashing.mixCollection.
        result = CollectionHashing.mixCollection(StringUtils.mixInt(this.totalSteps, result, 31), 31, this.raTabsCompleted);
        // Read from the inside out: lastUpdatedAt first, then isDualDisplayEnabled, homeStyle,
        // themeMode, the six boolean flags in declaration order, and then assetRootMode and
        // assetStorageLocation, matching the order used in equals.
        result = HashCombiner.mixString(HashCombiner.mixString(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixString(HashCombiner.mixString(HashCombiner.mixBoolean(StringFormat.mixLong(this.lastUpdatedAt, result, 31), 31, this.isDualDisplayEnabled), 31, this.homeStyle), 31,
                this.themeMode), 31, this.showRomsTitleSection), 31, this.showAppsTitleSection), 31, this.showConsolesCategoriesTooltip), 31, this.showRomsAppsTooltip), 31, this.showQuickAccessTooltip), 31, this.glassOutlineEnabled), 31, this.assetRootMode), 31, this.assetStorageLocation);

        // From here each nullable string adds its hash, or 0 when null, and the sum is multiplied
        // by 31, so a null field still moves the hash through the multiply.
        String assetCustomRootUri = this.assetCustomRootUri;
        result = (result + (assetCustomRootUri == null ? 0 : assetCustomRootUri.hashCode())) * 31;

        String assetCustomRootLabel = this.assetCustomRootLabel;
        result = (result + (assetCustomRootLabel == null ? 0 : assetCustomRootLabel.hashCode())) * 31;

        String assetCustomRootPath = this.assetCustomRootPath;
        result = (result + (assetCustomRootPath == null ? 0 : assetCustomRootPath.hashCode())) * 31;

        String esDeRootUri = this.esDeRootUri;
        result = (result + (esDeRootUri == null ? 0 : esDeRootUri.hashCode())) * 31;

        String esDeRootLabel = this.esDeRootLabel;
        result = (result + (esDeRootLabel == null ? 0 : esDeRootLabel.hashCode())) * 31;

        String esDeRootPath = this.esDeRootPath;
        result = (result + (esDeRootPath == null ? 0 : esDeRootPath.hashCode())) * 31;

        String romDirectoryUri = this.romDirectoryUri;
        result = (result + (romDirectoryUri == null ? 0 : romDirectoryUri.hashCode())) * 31;

        String romDirectoryLabel = this.romDirectoryLabel;
        // romDirectoryLabel is added first and quickAccessSelections is folded in after it,
        // keeping the declaration order.
        result = CollectionHashing.mixCollection((result + (romDirectoryLabel == null ? 0 : romDirectoryLabel.hashCode())) * 31, 31, this.quickAccessSelections);

        String screenScraperUser = this.screenScraperUser;
        result = (result + (screenScraperUser == null ? 0 : screenScraperUser.hashCode())) * 31;

        String screenScraperPassword = this.screenScraperPassword;
        result = (result + (screenScraperPassword == null ? 0 : screenScraperPassword.hashCode())) * 31;

        String theGamesDbApiKey = this.theGamesDbApiKey;
        result = (result + (theGamesDbApiKey == null ? 0 : theGamesDbApiKey.hashCode())) * 31;

        String steamGridDbApiKey = this.steamGridDbApiKey;
        result = (result + (steamGridDbApiKey == null ? 0 : steamGridDbApiKey.hashCode())) * 31;

        String scraperPreferredRegion = this.scraperPreferredRegion;
        result = (result + (scraperPreferredRegion == null ? 0 : scraperPreferredRegion.hashCode())) * 31;

        String scraperPreferredLanguage = this.scraperPreferredLanguage;
        result = (result + (scraperPreferredLanguage == null ? 0 : scraperPreferredLanguage.hashCode())) * 31;

        String selectedScraperId = this.selectedScraperId;
        // selectedScraperId is added before scrapeDownloadMode is mixed in with
        // HashCombiner.mixString, the same helper used for the other non-null strings.
        result = HashCombiner.mixString((result + (selectedScraperId == null ? 0 : selectedScraperId.hashCode())) * 31, 31, this.scrapeDownloadMode);

        String detectedFoldersJson = this.detectedFoldersJson;
        result = (result + (detectedFoldersJson != null ? detectedFoldersJson.hashCode() : 0)) * 31;

        // The last field is added without a trailing multiply, which ends the chain.
        return Boolean.hashCode(this.assetPrepCompleted) + result;
    }

    @Override
    public final String toString() {
        // HashCombiner.openBuilder writes the opening label, currentStepIndex, currentStepName and
        // the totalSteps label, so the next line appends only the totalSteps value.
        StringBuilder sb = HashCombiner.openBuilder(this.currentStepIndex, "OnboardingState(currentStepIndex=", ", currentStepName=", this.currentStepName, ", totalSteps=");
        sb.append(this.totalSteps);
        sb.append(", raTabsCompleted=");
        sb.append(this.raTabsCompleted);
        sb.append(", lastUpdatedAt=");
        sb.append(this.lastUpdatedAt);
        sb.append(", isDualDisplayEnabled=");
        sb.append(this.isDualDisplayEnabled);
        HashCombiner.appendFields(sb, ", homeStyle=", this.homeStyle, ", themeMode=", this.themeMode);
        // Each appendBooleans call writes two labelled flags, and three calls cover the six
        // display flags in declaration order.
        StringBuilderUtils.appendBooleans(", showRomsTitleSection=", ", showAppsTitleSection=", sb, this.showRomsTitleSection, this.showAppsTitleSection);
        StringBuilderUtils.appendBooleans(", showConsolesCategoriesTooltip=", ", showRomsAppsTooltip=", sb, this.showConsolesCategoriesTooltip, this.showRomsAppsTooltip);
        StringBuilderUtils.appendBooleans(", showQuickAccessTooltip=", ", glassOutlineEnabled=", sb, this.showQuickAccessTooltip, this.glassOutlineEnabled);
        // Each appendFields call writes two label and value pairs, walking the string fields in
        // declaration order so that the text lines up with the constructor.
        HashCombiner.appendFields(sb, ", assetRootMode=", this.assetRootMode, ", assetStorageLocation=", this.assetStorageLocation);
        HashCombiner.appendFields(sb, ", assetCustomRootUri=", this.assetCustomRootUri, ", assetCustomRootLabel=", this.assetCustomRootLabel);
        HashCombiner.appendFields(sb, ", assetCustomRootPath=", this.assetCustomRootPath, ", esDeRootUri=", this.esDeRootUri);
        HashCombiner.appendFields(sb, ", esDeRootLabel=", this.esDeRootLabel, ", esDeRootPath=", this.esDeRootPath);
        HashCombiner.appendFields(sb, ", romDirectoryUri=", this.romDirectoryUri, ", romDirectoryLabel=", this.romDirectoryLabel);
        sb.append(", quickAccessSelections=");
        sb.append(this.quickAccessSelections);
        sb.append(", screenScraperUser=");
        sb.append(this.screenScraperUser);
        HashCombiner.appendFields(sb, ", screenScraperPassword=", this.screenScraperPassword, ", theGamesDbApiKey=", this.theGamesDbApiKey);
        HashCombiner.appendFields(sb, ", steamGridDbApiKey=", this.steamGridDbApiKey, ", scraperPreferredRegion=", this.scraperPreferredRegion);
        HashCombiner.appendFields(sb, ", scraperPreferredLanguage=", this.scraperPreferredLanguage, ", selectedScraperId=", this.selectedScraperId);
        HashCombiner.appendFields(sb, ", scrapeDownloadMode=", this.scrapeDownloadMode, ", detectedFoldersJson=", this.detectedFoldersJson);
        sb.append(", assetPrepCompleted=");
        sb.append(this.assetPrepCompleted);
        // Closes the parenthesis opened in the first label.
        sb.append(")");
        return sb.toString();
    }
}
