/*
 * Holds an immutable snapshot of onboarding progress together with the settings chosen along the
 * way: step position, display and home options, asset and esDe roots, ROM directory, quick access
 * picks and scraper choices. Instances are plain values. equals, hashCode and toString all cover
 * every field in declaration order, so two snapshots with the same contents are interchangeable as
 * keys in sets and maps. Adding or renaming a field means updating the constructor, equals,
 * hashCode and toString together, or equal snapshots could end up with different hashes.
 */
package unnamed;

import java.util.Set;

public final class OnboardingRecoverySnapshot {
   /**
    * Compared by value, like totalSteps, and enters the hash as an int.
    */
   public final int currentStepIndex;
   public final String currentStepName;
   public final int totalSteps;
   /**
    * Must not be null: the constructor checks it, and equals and hashCode read it.
    */
   public final Set raTabsCompleted;
   /**
    * Compared with == and folded into the hash as a long.
    */
   public final long lastUpdatedAt;
   public final boolean isDualDisplayEnabled;
   /**
    * equals calls homeStyle.equals directly, so this string, like themeMode, assetRootMode,
    * assetStorageLocation and scrapeDownloadMode, has to be non-null for comparisons to work.
    */
   public final String homeStyle;
   public final String themeMode;
   public final boolean showRomsTitleSection;
   public final boolean showAppsTitleSection;
   public final boolean showConsolesCategoriesTooltip;
   public final boolean showRomsAppsTooltip;
   public final boolean showQuickAccessTooltip;
   public final boolean glassOutlineEnabled;
   public final String assetRootMode;
   public final String assetStorageLocation;
   /**
    * Optional, like the other root, directory and scraper strings: equals compares them through
    * ObjectUtils.areEqual, and hashCode counts a null as 0.
    */
   public final String assetCustomRootUri;
   public final String assetCustomRootLabel;
   public final String assetCustomRootPath;
   public final String esDeRootUri;
   public final String esDeRootLabel;
   public final String esDeRootPath;
   public final String romDirectoryUri;
   public final String romDirectoryLabel;
   /**
    * Checked non-null in the constructor, as raTabsCompleted is.
    */
   public final Set quickAccessSelections;
   public final String scraperPreferredRegion;
   public final String scraperPreferredLanguage;
   public final String selectedScraperId;
   public final String scrapeDownloadMode;

   /**
    * Takes all values positionally in field order; because many share the String or boolean type,
    * swapping two adjacent arguments still compiles and stores them in the wrong fields.
    */
   public OnboardingRecoverySnapshot(int currentStepIndex, String currentStepName, int totalSteps, Set raTabsCompleted, long lastUpdatedAt, boolean isDualDisplayEnabled, String homeStyle, String themeMode, boolean showRomsTitleSection, boolean showAppsTitleSection, boolean showConsolesCategoriesTooltip, boolean showRomsAppsTooltip, boolean showQuickAccessTooltip, boolean glassOutlineEnabled, String assetRootMode, String assetStorageLocation, String assetCustomRootUri, String assetCustomRootLabel, String assetCustomRootPath, String esDeRootUri, String esDeRootLabel, String esDeRootPath, String romDirectoryUri, String romDirectoryLabel, Set quickAccessSelections, String scraperPreferredRegion, String scraperPreferredLanguage, String selectedScraperId, String scrapeDownloadMode) {
      super();
      // The getClass calls throw NullPointerException on a null set before any field is assigned;
      // the other arguments are stored without checks.
      raTabsCompleted.getClass();
      quickAccessSelections.getClass();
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
      this.scraperPreferredRegion = scraperPreferredRegion;
      this.scraperPreferredLanguage = scraperPreferredLanguage;
      this.selectedScraperId = selectedScraperId;
      this.scrapeDownloadMode = scrapeDownloadMode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Uses instanceof, but since the class is final only this exact type passes.
         if (other instanceof OnboardingRecoverySnapshot) {
            OnboardingRecoverySnapshot snapshot = (OnboardingRecoverySnapshot)other;
            // Compares primitives by value and the five required strings with equals; every other
            // field goes through ObjectUtils.areEqual.
            if (this.currentStepIndex == snapshot.currentStepIndex && ObjectUtils.areEqual(this.currentStepName, snapshot.currentStepName) && this.totalSteps == snapshot.totalSteps && ObjectUtils.areEqual(this.raTabsCompleted, snapshot.raTabsCompleted) && this.lastUpdatedAt == snapshot.lastUpdatedAt && this.isDualDisplayEnabled == snapshot.isDualDisplayEnabled && this.homeStyle.equals(snapshot.homeStyle) && this.themeMode.equals(snapshot.themeMode) && this.showRomsTitleSection == snapshot.showRomsTitleSection && this.showAppsTitleSection == snapshot.showAppsTitleSection && this.showConsolesCategoriesTooltip == snapshot.showConsolesCategoriesTooltip && this.showRomsAppsTooltip == snapshot.showRomsAppsTooltip && this.showQuickAccessTooltip == snapshot.showQuickAccessTooltip && this.glassOutlineEnabled == snapshot.glassOutlineEnabled && this.assetRootMode.equals(snapshot.assetRootMode) && this.assetStorageLocation.equals(snapshot.assetStorageLocation) && ObjectUtils.areEqual(this.assetCustomRootUri, snapshot.assetCustomRootUri) && ObjectUtils.areEqual(this.assetCustomRootLabel, snapshot.assetCustomRootLabel) && ObjectUtils.areEqual(this.assetCustomRootPath, snapshot.assetCustomRootPath) && ObjectUtils.areEqual(this.esDeRootUri, snapshot.esDeRootUri) && ObjectUtils.areEqual(this.esDeRootLabel, snapshot.esDeRootLabel) && ObjectUtils.areEqual(this.esDeRootPath, snapshot.esDeRootPath) && ObjectUtils.areEqual(this.romDirectoryUri, snapshot.romDirectoryUri) && ObjectUtils.areEqual(this.romDirectoryLabel, snapshot.romDirectoryLabel) && ObjectUtils.areEqual(this.quickAccessSelections, snapshot.quickAccessSelections) && ObjectUtils.areEqual(this.scraperPreferredRegion, snapshot.scraperPreferredRegion) && ObjectUtils.areEqual(this.scraperPreferredLanguage, snapshot.scraperPreferredLanguage) && ObjectUtils.areEqual(this.selectedScraperId, snapshot.selectedScraperId) && this.scrapeDownloadMode.equals(snapshot.scrapeDownloadMode)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each step multiplies the running hash by 31 and adds the next field's hash; with
      // currentStepIndex 2 this starts at 62, and a null currentStepName keeps it at 62 before the
      // next multiply gives 1922.
      int hash = Integer.hashCode(this.currentStepIndex) * 31;
      int zero = 0;
      String currentStepName = this.currentStepName;
      int stepNameHash = (hash + (currentStepName == null ? 0 : currentStepName.hashCode())) * 31;
      // The helpers take the running hash, the multiplier 31 and the next field, keeping the same
      // fold for the step count and the completed tabs set.
      int tabsHash = CommonUtils.hashCombineSet(StringUtils.combineHash(this.totalSteps, stepNameHash, 31), 31, this.raTabsCompleted);
      // Folds in lastUpdatedAt, the display and tooltip flags and the four required setting
      // strings in declaration order; swapping that order changes every hash.
      int flagsHash = HashCombiner.combineObject(HashCombiner.combineObject(HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineObject(HashCombiner.combineObject(HashCombiner.combineBoolean(StringFormat.combineLong(this.lastUpdatedAt, tabsHash, 31), 31, this.isDualDisplayEnabled), 31, this.homeStyle), 31,
            this.themeMode), 31, this.showRomsTitleSection), 31, this.showAppsTitleSection), 31, this.showConsolesCategoriesTooltip), 31, this.showRomsAppsTooltip), 31, this.showQuickAccessTooltip), 31, this.glassOutlineEnabled), 31, this.assetRootMode), 31, this.assetStorageLocation);
      String assetCustomRootUri = this.assetCustomRootUri;
      // The optional root and directory strings follow, each adding 0 when null.
      int hash3 = (flagsHash + (assetCustomRootUri == null ? 0 : assetCustomRootUri.hashCode())) * 31;
      String assetCustomRootLabel = this.assetCustomRootLabel;
      int hash4 = (hash3 + (assetCustomRootLabel == null ? 0 : assetCustomRootLabel.hashCode())) * 31;
      String assetCustomRootPath = this.assetCustomRootPath;
      int hash5 = (hash4 + (assetCustomRootPath == null ? 0 : assetCustomRootPath.hashCode())) * 31;
      String esDeRootUri = this.esDeRootUri;
      int hash6 = (hash5 + (esDeRootUri == null ? 0 : esDeRootUri.hashCode())) * 31;
      String esDeRootLabel = this.esDeRootLabel;
      int hash7 = (hash6 + (esDeRootLabel == null ? 0 : esDeRootLabel.hashCode())) * 31;
      String esDeRootPath = this.esDeRootPath;
      int hash8 = (hash7 + (esDeRootPath == null ? 0 : esDeRootPath.hashCode())) * 31;
      String romDirectoryUri = this.romDirectoryUri;
      int hash9 = (hash8 + (romDirectoryUri == null ? 0 : romDirectoryUri.hashCode())) * 31;
      String romDirectoryLabel = this.romDirectoryLabel;
      // quickAccessSelections enters between the directory label and the scraper strings, matching
      // its place in the field list.
      int selectionsHash = CommonUtils.hashCombineSet((hash9 + (romDirectoryLabel == null ? 0 : romDirectoryLabel.hashCode())) * 31, 31, this.quickAccessSelections);
      String scraperPreferredRegion = this.scraperPreferredRegion;
      int hash10 = (selectionsHash + (scraperPreferredRegion == null ? 0 : scraperPreferredRegion.hashCode())) * 31;
      String scraperPreferredLanguage = this.scraperPreferredLanguage;
      int hash11 = (hash10 + (scraperPreferredLanguage == null ? 0 : scraperPreferredLanguage.hashCode())) * 31;
      String selectedScraperId = this.selectedScraperId;
      // zero plays the same part as the literal 0 in the lines above.
      int hash12 = (hash11 + (selectedScraperId != null ? selectedScraperId.hashCode() : zero)) * 31;
      // The final field is added without a further multiply by 31, and its hashCode is called
      // directly, so a null scrapeDownloadMode throws here.
      return this.scrapeDownloadMode.hashCode() + hash12;
   }

   @Override
   public final String toString() {
      // Lists every field in declaration order as name=value pairs; null strings print as null.
      return "OnboardingRecoverySnapshot(currentStepIndex="
         + this.currentStepIndex
         + ", currentStepName="
         + this.currentStepName
         + ", totalSteps="
         + this.totalSteps
         + ", raTabsCompleted="
         + this.raTabsCompleted
         + ", lastUpdatedAt="
         + this.lastUpdatedAt
         + ", isDualDisplayEnabled="
         + this.isDualDisplayEnabled
         + ", homeStyle="
         + this.homeStyle
         + ", themeMode="
         + this.themeMode
         + ", showRomsTitleSection="
         + this.showRomsTitleSection
         + ", showAppsTitleSection="
         + this.showAppsTitleSection
         + ", showConsolesCategoriesTooltip="
         + this.showConsolesCategoriesTooltip
         + ", showRomsAppsTooltip="
         + this.showRomsAppsTooltip
         + ", showQuickAccessTooltip="
         + this.showQuickAccessTooltip
         + ", glassOutlineEnabled="
         + this.glassOutlineEnabled
         + ", assetRootMode="
         + this.assetRootMode
         + ", assetStorageLocation="
         + this.assetStorageLocation
         + ", assetCustomRootUri="
         + this.assetCustomRootUri
         + ", assetCustomRootLabel="
         + this.assetCustomRootLabel
         + ", assetCustomRootPath="
         + this.assetCustomRootPath
         + ", esDeRootUri="
         + this.esDeRootUri
         + ", esDeRootLabel="
         + this.esDeRootLabel
         + ", esDeRootPath="
         + this.esDeRootPath
         + ", romDirectoryUri="
         + this.romDirectoryUri
         + ", romDirectoryLabel="
         + this.romDirectoryLabel
         + ", quickAccessSelections="
         + this.quickAccessSelections
         + ", scraperPreferredRegion="
         + this.scraperPreferredRegion
         + ", scraperPreferredLanguage="
         + this.scraperPreferredLanguage
         + ", selectedScraperId="
         + this.selectedScraperId
         + ", scrapeDownloadMode="
         + this.scrapeDownloadMode
         + ")";
   }
}
