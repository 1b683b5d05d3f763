/*
 * Holds draft credentials entered during onboarding: a user name, a password and two API keys, any
 * of which may be null. Equality and hashing compare the raw values, while toString shows only
 * whether each secret is set.
 */
package unnamed;

public final class OnboardingSecretDrafts {
    public final String screenScraperPassword;
    public final String screenScraperUser;
    public final String steamGridDbApiKey;
    public final String theGamesDbApiKey;

    /**
     * Parameters come in the order user, password, then the two keys, which differs from the field
     * declaration order.
     */
    public OnboardingSecretDrafts(String str, String str2, String str3, String str4) {
        this.screenScraperUser = str;
        this.screenScraperPassword = str2;
        this.theGamesDbApiKey = str3;
        this.steamGridDbApiKey = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingSecretDrafts)) {
            return false;
        }
        OnboardingSecretDrafts onboardingSecretDrafts = (OnboardingSecretDrafts) obj;
        if (!Intrinsics.areEqual(this.screenScraperUser, onboardingSecretDrafts.screenScraperUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenScraperPassword, onboardingSecretDrafts.screenScraperPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.theGamesDbApiKey, onboardingSecretDrafts.theGamesDbApiKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.steamGridDbApiKey, onboardingSecretDrafts.steamGridDbApiKey);
    }

    /**
     * Null fields hash as 0, matching equals, which treats two nulls as equal.
     */
    public final int hashCode() {
        String str = this.screenScraperUser;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.screenScraperPassword;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.theGamesDbApiKey;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.steamGridDbApiKey;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    /**
     * The user name is printed unmasked.
     */
    public final String toString() {
        // toString masks the password and API keys, so their values do not end up
        // wherever this object is logged.
        return BuilderEnds.finish(Builders.startWith("OnboardingSecretDrafts(screenScraperUser=", this.screenScraperUser, ", screenScraperPassword=", mask(this.screenScraperPassword), ", theGamesDbApiKey="), mask(this.theGamesDbApiKey), ", steamGridDbApiKey=", mask(this.steamGridDbApiKey), ")");
    }

    /**
     * Returns null for null and "***" for any other value, so the printed form shows whether a
     * secret is set but not its content or length.
     */
    private static String mask(String value) {
        return value == null ? null : "***";
    }
}
