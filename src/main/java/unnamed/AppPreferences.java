/*
 * Immutable record of per-app launch settings: a launch mode, an optional linked package with its
 * behavior, a classification override and an optional custom name. Instances are never mutated;
 * copy$default builds a changed copy, taking each field either from the caller or from the
 * original according to a bit mask. equals and hashCode cover all five fields, so two records with
 * the same values are interchangeable as map keys.
 */
package unnamed;

public final class AppPreferences {
   public final EmulatorMode launchPreference;
   public final String linkedAppPackage;
   public final LinkedAppBehavior linkedAppBehavior;
   public final AppClassification classificationOverride;
   public final String customName;

   public AppPreferences(EmulatorMode launchPreference, String linkedAppPackage, LinkedAppBehavior linkedAppBehavior, AppClassification classificationOverride, String customName) {
      this.launchPreference = launchPreference;
      this.linkedAppPackage = linkedAppPackage;
      this.linkedAppBehavior = linkedAppBehavior;
      this.classificationOverride = classificationOverride;
      this.customName = customName;
   }

   /**
    * Defaults are Ask, no linked package, LinkedAppBehavior.None, Derived and no custom name.
    */
   public AppPreferences() {
      this(EmulatorMode.Ask, (String)null, LinkedAppBehavior.None, AppClassification.Derived, (String)null);
   }

   /**
    * Each set bit in mask keeps that field from original and ignores the passed value: 1
    * launchPreference, 2 linkedAppPackage, 4 linkedAppBehavior, 8 classificationOverride, 16
    * customName. For example, mask 5 keeps launchPreference and linkedAppBehavior and takes the
    * other three from the arguments.
    */
   public static AppPreferences copy$default(AppPreferences original, EmulatorMode launchPreference, String linkedAppPackage, LinkedAppBehavior linkedAppBehavior, AppClassification classificationOverride, String customName, int mask) {
      if ((mask & 1) != 0) {
         launchPreference = original.launchPreference;
      }

      if ((mask & 2) != 0) {
         linkedAppPackage = original.linkedAppPackage;
      }

      if ((mask & 4) != 0) {
         linkedAppBehavior = original.linkedAppBehavior;
      }

      if ((mask & 8) != 0) {
         classificationOverride = original.classificationOverride;
      }

      if ((mask & 16) != 0) {
         customName = original.customName;
      }

      return new AppPreferences(launchPreference, linkedAppPackage, linkedAppBehavior, classificationOverride, customName);
   }

   public final String getCustomName() {
      return this.customName;
   }

   public final LinkedAppBehavior getLinkedAppBehavior() {
      return this.linkedAppBehavior;
   }

   public final String getLinkedAppPackage() {
      return this.linkedAppPackage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppPreferences)) {
         return false;
      } else {
         AppPreferences preferences = (AppPreferences)other;
         // Enum fields are compared by identity; the two string fields go through
         // Intrinsics.areEqual.
         if (this.launchPreference != preferences.launchPreference) {
            return false;
         } else if (!Intrinsics.areEqual(this.linkedAppPackage, preferences.linkedAppPackage)) {
            return false;
         } else if (this.linkedAppBehavior != preferences.linkedAppBehavior) {
            return false;
         } else if (this.classificationOverride != preferences.classificationOverride) {
            return false;
         } else if (!Intrinsics.areEqual(this.customName, preferences.customName)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the five field hashes with multiplier 31 in declaration order, giving
      // ((((lp*31+pkg)*31+behavior)*31+classification)*31+name). A null package or name
      // contributes 0, but the three enum fields are dereferenced and must be non-null.
      int result = this.launchPreference.hashCode() * 31;
      int packageHash;
      if (this.linkedAppPackage == null) {
         packageHash = 0;
      } else {
         packageHash = this.linkedAppPackage.hashCode();
      }

      result = (packageHash + result) * 31 + this.linkedAppBehavior.hashCode();
      int classificationHash = this.classificationOverride.hashCode();
      int nameHash;
      if (this.customName == null) {
         nameHash = 0;
      } else {
         nameHash = this.customName.hashCode();
      }

      return (classificationHash + result * 31) * 31 + nameHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AppPreferences(launchPreference=");
      builder.append(this.launchPreference);
      builder.append(", linkedAppPackage=");
      builder.append(this.linkedAppPackage);
      builder.append(", linkedAppBehavior=");
      builder.append(this.linkedAppBehavior);
      builder.append(", classificationOverride=");
      builder.append(this.classificationOverride);
      builder.append(", customName=");
      // CommonUtils.appendTwoAndGet appends customName and the closing parenthesis and returns the
      // finished string.
      return CommonUtils.appendTwoAndGet(builder, this.customName, ")");
   }
}
