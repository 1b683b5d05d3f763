/*
 * Holds one immutable snapshot of the Home screen's shared data. It covers the live UI sub-states,
 * display and focus flags, scraper and service credentials, the startup settings whose names begin
 * with initial, the current appearance and input choices, and self-update progress. The single
 * constructor stores each argument in a public final field, with three exceptions: it creates a
 * fresh FriendsUiState itself and sets display selection and app editing to true. Callers read
 * values through the public fields or through getters, and only some fields have getters. equals,
 * hashCode and toString all walk the fields in declaration order, so a new field needs an entry in
 * the constructor and in all three methods to keep equal snapshots hashing alike and printing
 * fully.
 */
package unnamed;

import java.util.List;

public final class HomeSharedState {
    /**
     * hashCode seeds its running value from this object's own hashCode() times 31. A null here
     * therefore makes hashCode throw NullPointerException before any other field is read. Of the
     * two BrowserUiState fields, only this one has a getter.
     */
    public final BrowserUiState browserState;
    /**
     * This is the second BrowserUiState, held beside browserState. equals checks it on its own, so
     * two snapshots with the same browserState but a different value here are unequal. It has no
     * getter, and hashCode folds it in through HashHelpers.hashInto instead of a direct hashCode()
     * call.
     */
    public final BrowserUiState rawBrowserState;
    /**
     * hashCode calls hashCode() on this field with no null check, so a snapshot whose selection is
     * null cannot be hashed. equals compares it with Equality.areEqual.
     */
    public final GameSelectionState selectionState;
    /**
     * Like selectionState, hashCode reads this without a null check. It adds the field's
     * hashCode() to the running value and multiplies the sum by 31.
     */
    public final DualDisplayState dualDisplayState;
    /**
     * Folded into the hash through FieldHelpers.hashObject instead of a direct hashCode() call.
     * equals compares it with Equality.areEqual.
     */
    public final RetroAchievementsState retroAchievementsState;
    /**
     * There is no getter, so callers read the public field. toString prints it under the label
     * isOnExternalDisplay=, one of the few boolean labels that keep the is prefix.
     */
    public final boolean isOnExternalDisplay;
    /**
     * The hash step for this flag multiplies by 961, which is 31 × 31, where its neighbours use
     * 31. equals compares the two booleans with ==. toString keeps the is prefix in its label.
     */
    public final boolean isHomeViewportExternalDisplay;
    /**
     * No caller supplies this value; the only constructor assigns true. Every instance therefore
     * holds true, and its comparisons in equals and hashCode never tell two instances apart.
     */
    public final boolean isAllowDisplaySelection;
    /**
     * Set to true by the constructor as well, so its getter returns the same constant for every
     * instance.
     */
    public final boolean isAllowAppEditing;
    /**
     * Copied straight from its constructor argument. It has no getter, and toString prints it
     * under showDialogs= without the is prefix.
     */
    public final boolean isShowDialogs;
    /**
     * hashCode calls this field's hashCode() directly, so it must be non-null. toString appends
     * the object itself, so its own toString decides what appears there.
     */
    public final ScraperCredentials screenScraperCredentials;
    /**
     * Handled like the credential fields on either side of it. equals compares it with
     * Equality.areEqual, and hashCode calls its own hashCode(), which needs a non-null value.
     */
    public final ImageLoader2 theGamesDbCredentials;
    /**
     * An ApiKeyState. Like the two fields above it, hashCode needs it to be non-null: it adds the
     * field's hashCode() to the running value and multiplies by 31.
     */
    public final ApiKeyState steamGridDbCredentials;

    /** Discord and overlay state. */
    public final SettingsFlags discordIntegration;
    /**
     * hashCode calls this field's hashCode() directly, just after discordIntegration, which is
     * also read without a null check. Both must be set for hashing to succeed.
     */
    public final DiscordUiState discordUiState;

    /**
     * Printed as isDiscordOverlayVisible= with the is prefix kept. Its getter carries the same
     * name as the field.
     */
    public final boolean isDiscordOverlayVisible;
    /**
     * Printed by FieldHelpers.appendBooleanThenString together with scraperPreferredRegion. The
     * label for this flag is appended just before that helper call.
     */
    public final boolean isNotificationsOverlayVisible;
    /**
     * Has no getter. hashCode folds it in with DataHelpers.hashString, and equals compares it with
     * Equality.areEqual.
     */
    public final String scraperPreferredRegion;
    /**
     * toString prints it through FieldHelpers.appendStringThenBoolean in the same call as
     * aggressiveScrapingEnabled.
     */
    public final String scraperPreferredLanguage;
    /**
     * Apart from windowHasFocus, this is the only boolean field without an is prefix. No getter
     * reads it, and toString prints it under its own name.
     */
    public final boolean aggressiveScrapingEnabled;
    /**
     * Folded into the hash through HashHelpers.combineHash instead of a direct hashCode() call.
     * equals compares it with Equality.areEqual.
     */
    public final ScraperState scraperState;
    /**
     * Printed as isThorMode=, keeping the is prefix that most boolean labels in toString drop. Its
     * getter is isThorMode().
     */
    public final boolean isThorMode;
    /**
     * Printed as freezeHomeGridContent=. toString writes its value together with
     * isEarlyHomeRecoveryActive in one DataHelpers.appendTwoBooleans call.
     */
    public final boolean isFreezeHomeGridContent;
    /**
     * Read only through the public field, since there is no getter. In equals and hashCode it sits
     * between isFreezeHomeGridContent and surfaceSwapEpoch, matching the declaration order.
     */
    public final boolean isEarlyHomeRecoveryActive;
    /**
     * A plain int compared with ==. Any change, such as 3 to 4, makes two otherwise identical
     * snapshots unequal, and the value also feeds the hash through FieldHelpers.hashInt.
     */
    public final int surfaceSwapEpoch;
    /**
     * Exposed through getWindowHasFocus, not through an is-style getter. toString prints it in a
     * single HashHelpers.appendIntThenBoolean call with surfaceSwapEpoch.
     */
    public final boolean windowHasFocus;
    /**
     * Must be non-null, because hashCode adds addTabState.hashCode() to the running value before
     * multiplying by 31.
     */
    public final AddEmulatorTabUiState addTabState;
    /**
     * The caller never supplies this; the constructor creates a new FriendsUiState for each
     * snapshot. equals checks this field too, so two snapshots built from the same arguments are
     * equal only if FriendsUiState treats separate instances as equal.
     */
    public final FriendsUiState friendsState;

    /** Initial Home surface selection and visibility flags. */
    public final HomeSection initialSection;

    /**
     * The first of four category-layout flags that have no getter. toString prints it as
     * initialRomCategoriesAsList= without the is prefix.
     */
    public final boolean isInitialRomCategoriesAsList;
    /**
     * Printed through DataHelpers.appendTwoBooleans together with isInitialAppCategoriesAsList.
     */
    public final boolean isInitialRomCategoriesXmbEnabled;
    public final boolean isInitialAppCategoriesAsList;
    /**
     * toString prints this value just before the literal text initialPrimaryNavVisible=false. No
     * field stands behind that text.
     */
    public final boolean isInitialAppCategoriesXmbEnabled;
    /**
     * Stored independently of isInitialNeverShowRomsTitleSection. Nothing in this class stops both
     * from being true, and equals compares each one separately.
     */
    public final boolean isInitialShowRomsTitleSection;
    /**
     * No constructor logic relates this to the show flag before it; the two values reach equals,
     * hashCode and toString exactly as the caller passed them.
     */
    public final boolean isInitialNeverShowRomsTitleSection;
    public final boolean isInitialShowConsolesTitleSection;
    public final boolean isInitialShowAppsTitleSection;
    /**
     * The single-screen horizontal-grid flag. The nullable per-screen overrides below are stored
     * and compared separately, and this class never combines them with this flag.
     */
    public final boolean isInitialHorizontalGridOnSingleScreen;
    /**
     * The dual-screen counterpart is kept as its own field. toString appends it on its own right
     * after a pair call.
     */
    public final boolean isInitialHorizontalGridOnDualScreen;
    /** Nullable per-screen horizontal-grid overrides. */
    public final Boolean initialHorizontalGridOverrideOnHome;
    /**
     * Like the home override, this Boolean may be null. hashCode adds 0 for null, 1231 for TRUE
     * and 1237 for FALSE before multiplying by 31, so the three states give different
     * contributions.
     */
    public final Boolean initialHorizontalGridOverrideOnPlatforms;
    /**
     * Nullable like the other overrides. equals compares it with Equality.areEqual instead of ==,
     * so two separate Boolean objects holding the same value compare through that helper.
     */
    public final Boolean initialHorizontalGridOverrideOnGames;
    /**
     * The last of the four nullable overrides. Its getter returns the stored Boolean, which can be
     * null.
     */
    public final Boolean initialHorizontalGridOverrideOnApps;
    /**
     * Printed as initialPreferRetroAchievementsIcon=. The three RetroAchievements flags after it
     * are printed in pairs through DataHelpers.appendTwoBooleans.
     */
    public final boolean isInitialPreferRetroAchievementsIcon;
    public final boolean isInitialUseNativeRetroAchievementsMenuIcons;
    public final boolean isInitialShowSoftcoreRetroAchievements;
    /**
     * Printed in the same pair call as isInitialShowDualDetailSystemStatus, which links the
     * RetroAchievements group to the dual-detail group in the output.
     */
    public final boolean isInitialRetroAchievementsHeroesEnabled;
    /**
     * The first of seven dual-detail flags, all kept in declaration order across equals, hashCode
     * and toString. Each has a getter, unlike the category-layout flags above.
     */
    public final boolean isInitialShowDualDetailSystemStatus;
    public final boolean isInitialShowDualDetailConnectedFriends;
    public final boolean isInitialShowDualDetailAchievementsSummary;
    public final boolean isInitialShowDualDetailButtonHint;
    public final boolean isInitialShowDualDetailGameplaySlides;
    public final boolean isInitialDualDetailMakeTitleBigger;
    /**
     * The last dual-detail flag. toString prints it together with
     * isInitialDualDetailMakeTitleBigger, and the label after it belongs to
     * isInitialUiSoundsEnabled.
     */
    public final boolean isInitialDualDetailShowHomeBackgroundOnIdle;
    public final boolean isInitialUiSoundsEnabled;
    /**
     * equals compares this with ==, so two distinct HapticFeedbackLevel objects with equal content
     * would count as different. hashCode calls its hashCode() directly, so it must be non-null.
     */
    public final HapticFeedbackLevel initialHapticFeedbackLevel;
    /**
     * Compared with Float.compare, not ==. A value of 0.0f against -0.0f makes two snapshots
     * unequal, while two NaN volumes count as equal, the same results Float.equals gives.
     */
    public final float initialGlobalMusicVolume;
    /**
     * A String compared with Equality.areEqual and hashed through DataHelpers.hashString. toString
     * appends it unchanged.
     */
    public final String initialSelectedHomeMusicPresetId;
    /**
     * toString prints this together with isInitialShuffleTimeBasedMusic in one
     * DataHelpers.appendTwoBooleans call. The second label in that call introduces the music
     * entries list.
     */
    public final boolean isInitialUseTimeBasedMusic;
    public final boolean isInitialShuffleTimeBasedMusic;
    /**
     * A raw List stored by reference. The constructor does not copy it, so if a caller later
     * changes the list, equals, hashCode and toString see the change for this snapshot.
     */
    public final List initialTimeBasedMusicEntries;
    /**
     * Also kept as the caller's reference. equals compares the two lists with Equality.areEqual,
     * and hashCode folds this one in through DataHelpers.hashList.
     */
    public final List initialImportedMusicTracks;
    /**
     * A float compared with Float.compare, like the other volume fields, and hashed through
     * HashHelpers.hashFloat. It has no getter.
     */
    public final float initialSoundbiteVolume;
    public final boolean isInitialHomeSoundbitesEnabled;
    /**
     * Also compared with Float.compare. Unlike the soundbite volume, it has a getter.
     */
    public final float initialUiEffectsVolume;
    /**
     * Read only through the public field. equals compares it with == between the effects volume
     * and the skrim opacity.
     */
    public final boolean isInitialProfileNudgeEnabled;
    /**
     * A float compared with Float.compare. toString prints it and the two dual-screen skrim floats
     * together through FormatHelpers.appendTwoFloats and one further append.
     */
    public final float initialBackgroundSkrimOpacity;
    /**
     * A float with no range check in the constructor. Any value the caller passes, including NaN,
     * is stored and then compared with Float.compare.
     */
    public final float initialDualScreenBackgroundSkrimMask;
    public final float initialDualScreenBackgroundSkrimFeather;
    public final boolean isInitialShowHiddenFiles;
    /**
     * The constructor stores this int without checks, so zero or negative depths pass through.
     * equals compares it with ==.
     */
    public final int initialRomScanDepth;
    /**
     * Stored without any check, like the scan depth. toString prints both ints through one
     * AppendHelpers.appendTwoInts call.
     */
    public final int initialNotificationHistoryLimit;
    /**
     * The first of six notification flags. Each has a getter and each is printed in pairs, so the
     * last one shares its call with isInitialRomImportWarningNotificationsEnabled.
     */
    public final boolean isInitialNotificationPopupPreviewsEnabled;
    public final boolean isInitialNotificationIisuPopupPreviewsEnabled;
    public final boolean isInitialNotificationSystemPopupPreviewsEnabled;
    public final boolean isInitialNotificationPopupSoundEnabled;
    public final boolean isInitialRomImportWarningNotificationsEnabled;
    public final boolean isInitialStarterPackUpdateNotificationsEnabled;
    /**
     * Compared with == in equals and dereferenced in hashCode, so it must be non-null.
     */
    public final AssetStorageLocation initialAssetStorageLocation;
    /**
     * Compared by identity and hashed directly, like the other current choice fields. It has a
     * getter; the font and weight choices after it do not.
     */
    public final ThemeMode currentThemeMode;
    public final FontFamilyName currentLauncherFontChoice;
    /**
     * The standard and bold weights are separate FontWeightChoice values, each compared with ==,
     * so either can change without the other.
     */
    public final FontWeightChoice currentLauncherStandardTextWeightChoice;
    public final FontWeightChoice currentLauncherBoldTextWeightChoice;
    /**
     * Printed as currentMultiWeightFontCompactSpacingEnabled= without the is prefix.
     */
    public final boolean isCurrentMultiWeightFontCompactSpacingEnabled;
    /**
     * Has no getter. equals compares it with ==, and hashCode calls its hashCode() directly, which
     * requires a non-null value.
     */
    public final AppLanguage appLanguage;
    /**
     * Stored separately from isCurrentSwapAbXyGlyphs, and no code here keeps the two in step. Each
     * is compared and printed on its own.
     */
    public final boolean isCurrentSwapAbXy;
    public final boolean isCurrentSwapAbXyGlyphs;
    /**
     * Compared with == and hashed directly. It is one of two current choice fields with a getter.
     */
    public final TouchContextMenuGestureMode currentTouchContextMenuGestureMode;
    public final boolean isCurrentBrowser2TapToSelect;
    /**
     * Its type is Alignment2. equals compares it with ==, and hashCode calls its hashCode()
     * directly, so it must be set.
     */
    public final Alignment2 currentLauncherRightStickMode;
    /**
     * The three shortcut-button fields share the type ProgressEvent2. Each is compared with ==, so
     * swapping two of them produces a different snapshot, and hashCode needs each one to be
     * non-null.
     */
    public final ProgressEvent2 currentRetroAchievementsShortcutButton;
    public final ProgressEvent2 currentScreenSwapShortcutButton;
    public final ProgressEvent2 currentAppDrawerShortcutButton;
    /**
     * Printed as forceIiSuOnLaunch=. equals and hashCode treat it as a plain boolean.
     */
    public final boolean isForceIiSuOnLaunch;
    public final boolean isBlackOutUnusedDisplayOnLaunch;
    /**
     * A ViewMode compared with ==. hashCode dereferences it directly, so it cannot be null.
     */
    public final ViewMode dualDisplayInactiveSurface;
    /**
     * Printed in a pair call with isPreferCompatibleBundledThemeVideos. Both flags have getters.
     */
    public final boolean isDisableThemeVideos;
    public final boolean isPreferCompatibleBundledThemeVideos;
    /**
     * Compared with == and hashed directly. toString appends it on its own right after the
     * theme-video pair.
     */
    public final ThemeVideoFrameRateCap themeVideoFrameRateCap;
    public final boolean isDisableDarkModePlatformIcons;
    public final boolean isPlayMediaOnGamesPage;
    /**
     * The master hero flag and the four per-surface hero flags after it are separate fields. This
     * class does not derive any of them from another.
     */
    public final boolean isInitialDisableAllHeroes;
    public final boolean isInitialDisableHeroesOnHome;
    public final boolean isInitialDisableHeroesOnGamesGrid;
    public final boolean isInitialDisableHeroesOnSecondaryDisplay;
    public final boolean isInitialDisableHeroesOnBottomScreenInSingleScreenMode;
    public final boolean isInitialAnimateHeroes;
    public final boolean isInitialPauseAnimationsWhenIdle;
    public final boolean isInitialCategoryTitleWobbleEnabled;
    /**
     * An int stored without checks. toString prints it through AppendHelpers.appendBooleanThenInt,
     * whose int argument comes first even though the boolean prints first.
     */
    public final int initialWarmHeroCount;
    /**
     * An int whose name marks milliseconds. It is compared with == and printed on its own.
     */
    public final int initialCommittedTargetPostIdleSettleDelayMs;
    /**
     * In toString, this field comes right after the literal text
     * initialPageSwipeAnimationsEnabled=false, which no field supplies.
     */
    public final BrowserPageTransitionMode initialBrowserPageTransitionMode;
    public final boolean isInitialFocusRingAnimationsEnabled;
    public final boolean isInitialGridDominoAnimationsEnabled;
    /**
     * The constructor stores these column-reduction ints without checks. equals compares each with
     * ==, and toString prints the pair through one AppendHelpers call.
     */
    public final int initialRendererColumnReduction;
    public final int initialRendererColumnReductionExternal;
    public final boolean isInitialPerformanceMetricsOverlayEnabled;
    /**
     * Compared with == and hashed directly, like the other style selectors in this group.
     */
    public final HomeGlassCardStyle initialHomeGlassCardStyle;
    public final boolean isInitialRemoveLargePanelContainers;
    /**
     * Its type is RefreshMode. It is compared with == and its hashCode() is used directly.
     */
    public final RefreshMode initialSingleScreenHomeDashboardMode;
    /**
     * The first of four ColorScheme2 border styles, one per grid kind. equals compares each with
     * ==, and hashCode dereferences each one.
     */
    public final ColorScheme2 initialHomeGridIconBorderStyle;
    public final ColorScheme2 initialCategoryGridIconBorderStyle;
    public final ColorScheme2 initialRomBrowserIconBorderStyle;
    public final ColorScheme2 initialAppGridIconBorderStyle;
    /**
     * A GlassMode compared with ==. hashCode needs it to be non-null.
     */
    public final GlassMode initialSingleScreenHomeGlassMode;
    public final boolean isInitialContextMenuGlassEnabled;
    public final boolean isInitialGlassOutlineEnabled;
    /**
     * An int compared with ==. toString prints it through AppendHelpers.appendBooleanThenInt after
     * the glass-outline flag.
     */
    public final int initialHomeGlassBlurRadiusDp;
    /**
     * Compared with Float.compare, so NaN equals NaN here and 0.0f differs from -0.0f.
     */
    public final float initialHomeGlassOpacity;
    /**
     * Compared as a whole int with ==, so a difference in any single bit makes snapshots unequal.
     * toString prints it in decimal, so 0xFF000000 shows as -16777216.
     */
    public final int initialHomeGlassTintColorArgb;
    public final boolean isInitialCustomSelectionGradientEnabled;
    /**
     * The two focus-indicator colour ints are compared with == and hashed with
     * FieldHelpers.hashInt, in the same order they are declared.
     */
    public final int initialFocusIndicatorPrimaryColorArgb;
    public final int initialFocusIndicatorSecondaryColorArgb;
    /**
     * The first of five tooltip flags, each with a getter. toString prints them in pairs that
     * cross into the title-image flags.
     */
    public final boolean isInitialTooltipUseTitleImage;
    public final boolean isInitialTooltipUseForOneRow;
    public final boolean isInitialTooltipUseForGrids;
    public final boolean isInitialTooltipUseForRomsApps;
    public final boolean isInitialTooltipUseForQuickAccess;
    public final boolean isInitialTitleImageForHorizontalCarousel;
    public final boolean isInitialTitleImageForXmb;
    public final boolean isInitialConsoleTitleImageForXmb;
    /**
     * One of the five XMB-related flags. toString prints them in pairs, and the drop-shadow flag
     * is appended on its own.
     */
    public final boolean isInitialXmbHorizontalPath;
    public final boolean isInitialXmbDropShadowEnabled;
    /**
     * A float compared with Float.compare and hashed through HashHelpers.hashFloat.
     */
    public final float initialXmbHeroMask;
    /**
     * A FormState that may be null. hashCode adds 0 for null instead of calling hashCode(), and
     * equals compares it with Equality.areEqual.
     */
    public final FormState initialLowPowerModeRestoreSnapshot;
    /**
     * Printed as initialForceSingleScreenViewOnInternalScreen= through a direct append, not
     * through a pair helper.
     */
    public final boolean isInitialForceSingleScreenViewOnInternalScreen;
    public final boolean isInitialForceOldLayout;
    public final boolean isInitialShowFocusedTitleOnHome;
    public final boolean isInitialShowFocusedTitleInSingleScreenHud;
    public final boolean isInitialTitleImageForFocusedInSingleScreenHud;
    /**
     * The first of five persistent nav-bar flags. toString prints them in pairs, and the last pair
     * also carries isInitialNavBarDismissHintShown.
     */
    public final boolean isInitialPersistentNavBarOnHome;
    public final boolean isInitialPersistentNavBarOnPlatforms;
    public final boolean isInitialPersistentNavBarOnGames;
    public final boolean isInitialPersistentNavBarOnApps;
    public final boolean isInitialPersistentNavBarOnRetroAchievements;
    public final boolean isInitialNavBarDismissHintShown;
    public final boolean isInitialHomeIconBorderDisabled;
    public final boolean isInitialHomeIconDynamicBorderDisabled;
    /**
     * This widget flag, the next one and the jump-back hero flag follow the nav-bar flags in
     * equals, hashCode and toString.
     */
    public final boolean isInitialShowJumpBackWidget;
    public final boolean isInitialShowBeenAWhileWidget;
    public final boolean isInitialShowJumpBackHero;
    /**
     * May be null: hashCode substitutes 0 for it. toString prints it through
     * FieldHelpers.appendBooleanThenString.
     */
    public final String customThemeName;
    /**
     * Has no getter and may be null. hashCode adds 0 when it is absent, and otherwise adds its
     * String hashCode.
     */
    public final String returnToDisplayLabel;

    /** Self-update state. */
    public final boolean isUpdateHasCheckedForUpdates;
    public final boolean isUpdateIsChecking;
    /**
     * May be null: hashCode adds 0 for null, and toString prints the text null for it.
     */
    public final UpdateAvailability updateAvailable;
    /**
     * Nullable like updateAvailable. equals compares it with Equality.areEqual, and hashCode
     * null-checks it before calling hashCode().
     */
    public final DownloadProgress updateDownloadProgress;
    public final boolean isUpdateIsDownloading;
    /**
     * A nullable String. hashCode tests it for null, adding 0 when absent and otherwise its String
     * hashCode.
     */
    public final String updateError;
    /**
     * Compared with ==, and its hashCode() is called without a null check, so a channel must
     * always be set.
     */
    public final UpdateChannel updateChannel;
    /**
     * hashCode dereferences this field directly, so it must be non-null. equals compares it with
     * Equality.areEqual.
     */
    public final SupporterUpdates supporterUpdates;
    public final boolean isSupporterAuthInProgress;
    public final boolean isUpdateStartupAutoCheckCompleted;
    /**
     * The four JsonUpdateState fields are each compared with Equality.areEqual and hashed
     * directly, so none of them may be null when the snapshot is hashed.
     */
    public final JsonUpdateState emuladoresJsonUpdateState;
    public final JsonUpdateState supportedEmulatorsJsonUpdateState;
    public final JsonUpdateState emulatorOptionsJsonUpdateState;
    /**
     * The last field. hashCode adds its hashCode() without a further multiply by 31.
     */
    public final JsonUpdateState starterPackUpdateState;

    /**
     * Takes every field value, in declaration order, except friendsState, isAllowDisplaySelection
     * and isAllowAppEditing. Arguments are stored as given with no null or range checks, so the
     * caller must meet the non-null needs of hashCode.
     */
    public HomeSharedState(
        BrowserUiState browserState,
        BrowserUiState rawBrowserState,
        GameSelectionState selectionState,
        DualDisplayState dualDisplayState,
        RetroAchievementsState retroAchievementsState,
        boolean isOnExternalDisplay,
        boolean isHomeViewportExternalDisplay,
        boolean isShowDialogs,
        ScraperCredentials screenScraperCredentials,
        ImageLoader2 theGamesDbCredentials,
        ApiKeyState steamGridDbCredentials,
        SettingsFlags discordIntegration,
        DiscordUiState discordUiState,
        boolean isDiscordOverlayVisible,
        boolean isNotificationsOverlayVisible,
        String scraperPreferredRegion,
        String scraperPreferredLanguage,
        boolean aggressiveScrapingEnabled,
        ScraperState scraperState,
        boolean isThorMode,
        boolean isFreezeHomeGridContent,
        boolean isEarlyHomeRecoveryActive,
        int surfaceSwapEpoch,
        boolean windowHasFocus,
        AddEmulatorTabUiState addTabState,
        HomeSection initialSection,
        boolean isInitialRomCategoriesAsList,
        boolean isInitialRomCategoriesXmbEnabled,
        boolean isInitialAppCategoriesAsList,
        boolean isInitialAppCategoriesXmbEnabled,
        boolean isInitialShowRomsTitleSection,
        boolean isInitialNeverShowRomsTitleSection,
        boolean isInitialShowConsolesTitleSection,
        boolean isInitialShowAppsTitleSection,
        boolean isInitialHorizontalGridOnSingleScreen,
        boolean isInitialHorizontalGridOnDualScreen,
        Boolean initialHorizontalGridOverrideOnHome,
        Boolean initialHorizontalGridOverrideOnPlatforms,
        Boolean initialHorizontalGridOverrideOnGames,
        Boolean initialHorizontalGridOverrideOnApps,
        boolean isInitialPreferRetroAchievementsIcon,
        boolean isInitialUseNativeRetroAchievementsMenuIcons,
        boolean isInitialShowSoftcoreRetroAchievements,
        boolean isInitialRetroAchievementsHeroesEnabled,
        boolean isInitialShowDualDetailSystemStatus,
        boolean isInitialShowDualDetailConnectedFriends,
        boolean isInitialShowDualDetailAchievementsSummary,
        boolean isInitialShowDualDetailButtonHint,
        boolean isInitialShowDualDetailGameplaySlides,
        boolean isInitialDualDetailMakeTitleBigger,
        boolean isInitialDualDetailShowHomeBackgroundOnIdle,
        boolean isInitialUiSoundsEnabled,
        HapticFeedbackLevel initialHapticFeedbackLevel,
        float initialGlobalMusicVolume,
        String initialSelectedHomeMusicPresetId,
        boolean isInitialUseTimeBasedMusic,
        boolean isInitialShuffleTimeBasedMusic,
        List initialTimeBasedMusicEntries,
        List initialImportedMusicTracks,
        float initialSoundbiteVolume,
        boolean isInitialHomeSoundbitesEnabled,
        float initialUiEffectsVolume,
        boolean isInitialProfileNudgeEnabled,
        float initialBackgroundSkrimOpacity,
        float initialDualScreenBackgroundSkrimMask,
        float initialDualScreenBackgroundSkrimFeather,
        boolean isInitialShowHiddenFiles,
        int initialRomScanDepth,
        int initialNotificationHistoryLimit,
        boolean isInitialNotificationPopupPreviewsEnabled,
        boolean isInitialNotificationIisuPopupPreviewsEnabled,
        boolean isInitialNotificationSystemPopupPreviewsEnabled,
        boolean isInitialNotificationPopupSoundEnabled,
        boolean isInitialRomImportWarningNotificationsEnabled,
        boolean isInitialStarterPackUpdateNotificationsEnabled,
        AssetStorageLocation initialAssetStorageLocation,
        ThemeMode currentThemeMode,
        FontFamilyName currentLauncherFontChoice,
        FontWeightChoice currentLauncherStandardTextWeightChoice,
        FontWeightChoice currentLauncherBoldTextWeightChoice,
        boolean isCurrentMultiWeightFontCompactSpacingEnabled,
        AppLanguage appLanguage,
        boolean isCurrentSwapAbXy,
        boolean isCurrentSwapAbXyGlyphs,
        TouchContextMenuGestureMode currentTouchContextMenuGestureMode,
        boolean isCurrentBrowser2TapToSelect,
        Alignment2 currentLauncherRightStickMode,
        ProgressEvent2 currentRetroAchievementsShortcutButton,
        ProgressEvent2 currentScreenSwapShortcutButton,
        ProgressEvent2 currentAppDrawerShortcutButton,
        boolean isForceIiSuOnLaunch,
        boolean isBlackOutUnusedDisplayOnLaunch,
        ViewMode dualDisplayInactiveSurface,
        boolean isDisableThemeVideos,
        boolean isPreferCompatibleBundledThemeVideos,
        ThemeVideoFrameRateCap themeVideoFrameRateCap,
        boolean isDisableDarkModePlatformIcons,
        boolean isPlayMediaOnGamesPage,
        boolean isInitialDisableAllHeroes,
        boolean isInitialDisableHeroesOnHome,
        boolean isInitialDisableHeroesOnGamesGrid,
        boolean isInitialDisableHeroesOnSecondaryDisplay,
        boolean isInitialDisableHeroesOnBottomScreenInSingleScreenMode,
        boolean isInitialAnimateHeroes,
        boolean isInitialPauseAnimationsWhenIdle,
        boolean isInitialCategoryTitleWobbleEnabled,
        int initialWarmHeroCount,
        int initialCommittedTargetPostIdleSettleDelayMs,
        BrowserPageTransitionMode initialBrowserPageTransitionMode,
        boolean isInitialFocusRingAnimationsEnabled,
        boolean isInitialGridDominoAnimationsEnabled,
        int initialRendererColumnReduction,
        int initialRendererColumnReductionExternal,
        boolean isInitialPerformanceMetricsOverlayEnabled,
        HomeGlassCardStyle initialHomeGlassCardStyle,
        boolean isInitialRemoveLargePanelContainers,
        RefreshMode initialSingleScreenHomeDashboardMode,
        ColorScheme2 initialHomeGridIconBorderStyle,
        ColorScheme2 initialCategoryGridIconBorderStyle,
        ColorScheme2 initialRomBrowserIconBorderStyle,
        ColorScheme2 initialAppGridIconBorderStyle,
        GlassMode initialSingleScreenHomeGlassMode,
        boolean isInitialContextMenuGlassEnabled,
        boolean isInitialGlassOutlineEnabled,
        int initialHomeGlassBlurRadiusDp,
        float initialHomeGlassOpacity,
        int initialHomeGlassTintColorArgb,
        boolean isInitialCustomSelectionGradientEnabled,
        int initialFocusIndicatorPrimaryColorArgb,
        int initialFocusIndicatorSecondaryColorArgb,
        boolean isInitialTooltipUseTitleImage,
        boolean isInitialTooltipUseForOneRow,
        boolean isInitialTooltipUseForGrids,
        boolean isInitialTooltipUseForRomsApps,
        boolean isInitialTooltipUseForQuickAccess,
        boolean isInitialTitleImageForHorizontalCarousel,
        boolean isInitialTitleImageForXmb,
        boolean isInitialConsoleTitleImageForXmb,
        boolean isInitialXmbHorizontalPath,
        boolean isInitialXmbDropShadowEnabled,
        float initialXmbHeroMask,
        FormState initialLowPowerModeRestoreSnapshot,
        boolean isInitialForceSingleScreenViewOnInternalScreen,
        boolean isInitialForceOldLayout,
        boolean isInitialShowFocusedTitleOnHome,
        boolean isInitialShowFocusedTitleInSingleScreenHud,
        boolean isInitialTitleImageForFocusedInSingleScreenHud,
        boolean isInitialPersistentNavBarOnHome,
        boolean isInitialPersistentNavBarOnPlatforms,
        boolean isInitialPersistentNavBarOnGames,
        boolean isInitialPersistentNavBarOnApps,
        boolean isInitialPersistentNavBarOnRetroAchievements,
        boolean isInitialNavBarDismissHintShown,
        boolean isInitialHomeIconBorderDisabled,
        boolean isInitialHomeIconDynamicBorderDisabled,
        boolean isInitialShowJumpBackWidget,
        boolean isInitialShowBeenAWhileWidget,
        boolean isInitialShowJumpBackHero,
        String customThemeName,
        String returnToDisplayLabel,
        boolean isUpdateHasCheckedForUpdates,
        boolean isUpdateIsChecking,
        UpdateAvailability updateAvailable,
        DownloadProgress updateDownloadProgress,
        boolean isUpdateIsDownloading,
        String updateError,
        UpdateChannel updateChannel,
        SupporterUpdates supporterUpdates,
        boolean isSupporterAuthInProgress,
        boolean isUpdateStartupAutoCheckCompleted,
        JsonUpdateState emuladoresJsonUpdateState,
        JsonUpdateState supportedEmulatorsJsonUpdateState,
        JsonUpdateState emulatorOptionsJsonUpdateState,
        JsonUpdateState starterPackUpdateState) {
        // Created before any field is assigned, so each snapshot gets its own FriendsUiState.
        // Nothing the caller passes can supply one or share one between snapshots.
        FriendsUiState friendsState = new FriendsUiState();
        this.browserState = browserState;
        this.rawBrowserState = rawBrowserState;
        this.selectionState = selectionState;
        this.dualDisplayState = dualDisplayState;
        this.retroAchievementsState = retroAchievementsState;
        this.isOnExternalDisplay = isOnExternalDisplay;
        this.isHomeViewportExternalDisplay = isHomeViewportExternalDisplay;
        // Set to true because no constructor parameter exists for it, so the field can only hold
        // true.
        this.isAllowDisplaySelection = true;
        // Set to true the same way, with no parameter behind it.
        this.isAllowAppEditing = true;
        this.isShowDialogs = isShowDialogs;
        this.screenScraperCredentials = screenScraperCredentials;
        this.theGamesDbCredentials = theGamesDbCredentials;
        this.steamGridDbCredentials = steamGridDbCredentials;
        this.discordIntegration = discordIntegration;
        this.discordUiState = discordUiState;
        this.isDiscordOverlayVisible = isDiscordOverlayVisible;
        this.isNotificationsOverlayVisible = isNotificationsOverlayVisible;
        this.scraperPreferredRegion = scraperPreferredRegion;
        this.scraperPreferredLanguage = scraperPreferredLanguage;
        this.aggressiveScrapingEnabled = aggressiveScrapingEnabled;
        this.scraperState = scraperState;
        this.isThorMode = isThorMode;
        this.isFreezeHomeGridContent = isFreezeHomeGridContent;
        this.isEarlyHomeRecoveryActive = isEarlyHomeRecoveryActive;
        this.surfaceSwapEpoch = surfaceSwapEpoch;
        this.windowHasFocus = windowHasFocus;
        this.addTabState = addTabState;
        // Assigns the local instance created at the top of the constructor, not a caller argument.
        this.friendsState = friendsState;
        this.initialSection = initialSection;
        this.isInitialRomCategoriesAsList = isInitialRomCategoriesAsList;
        this.isInitialRomCategoriesXmbEnabled = isInitialRomCategoriesXmbEnabled;
        this.isInitialAppCategoriesAsList = isInitialAppCategoriesAsList;
        this.isInitialAppCategoriesXmbEnabled = isInitialAppCategoriesXmbEnabled;
        this.isInitialShowRomsTitleSection = isInitialShowRomsTitleSection;
        this.isInitialNeverShowRomsTitleSection = isInitialNeverShowRomsTitleSection;
        this.isInitialShowConsolesTitleSection = isInitialShowConsolesTitleSection;
        this.isInitialShowAppsTitleSection = isInitialShowAppsTitleSection;
        this.isInitialHorizontalGridOnSingleScreen = isInitialHorizontalGridOnSingleScreen;
        this.isInitialHorizontalGridOnDualScreen = isInitialHorizontalGridOnDualScreen;
        this.initialHorizontalGridOverrideOnHome = initialHorizontalGridOverrideOnHome;
        this.initialHorizontalGridOverrideOnPlatforms = initialHorizontalGridOverrideOnPlatforms;
        this.initialHorizontalGridOverrideOnGames = initialHorizontalGridOverrideOnGames;
        this.initialHorizontalGridOverrideOnApps = initialHorizontalGridOverrideOnApps;
        this.isInitialPreferRetroAchievementsIcon = isInitialPreferRetroAchievementsIcon;
        this.isInitialUseNativeRetroAchievementsMenuIcons = isInitialUseNativeRetroAchievementsMenuIcons;
        this.isInitialShowSoftcoreRetroAchievements = isInitialShowSoftcoreRetroAchievements;
        this.isInitialRetroAchievementsHeroesEnabled = isInitialRetroAchievementsHeroesEnabled;
        this.isInitialShowDualDetailSystemStatus = isInitialShowDualDetailSystemStatus;
        this.isInitialShowDualDetailConnectedFriends = isInitialShowDualDetailConnectedFriends;
        this.isInitialShowDualDetailAchievementsSummary = isInitialShowDualDetailAchievementsSummary;
        this.isInitialShowDualDetailButtonHint = isInitialShowDualDetailButtonHint;
        this.isInitialShowDualDetailGameplaySlides = isInitialShowDualDetailGameplaySlides;
        this.isInitialDualDetailMakeTitleBigger = isInitialDualDetailMakeTitleBigger;
        this.isInitialDualDetailShowHomeBackgroundOnIdle = isInitialDualDetailShowHomeBackgroundOnIdle;
        this.isInitialUiSoundsEnabled = isInitialUiSoundsEnabled;
        this.initialHapticFeedbackLevel = initialHapticFeedbackLevel;
        this.initialGlobalMusicVolume = initialGlobalMusicVolume;
        this.initialSelectedHomeMusicPresetId = initialSelectedHomeMusicPresetId;
        this.isInitialUseTimeBasedMusic = isInitialUseTimeBasedMusic;
        this.isInitialShuffleTimeBasedMusic = isInitialShuffleTimeBasedMusic;
        // Stores the caller's list object itself; no copy is made here. Later changes to that list
        // show up in this snapshot.
        this.initialTimeBasedMusicEntries = initialTimeBasedMusicEntries;
        // Same ownership as the entries list: the reference is shared with whoever passed it in.
        this.initialImportedMusicTracks = initialImportedMusicTracks;
        this.initialSoundbiteVolume = initialSoundbiteVolume;
        this.isInitialHomeSoundbitesEnabled = isInitialHomeSoundbitesEnabled;
        this.initialUiEffectsVolume = initialUiEffectsVolume;
        this.isInitialProfileNudgeEnabled = isInitialProfileNudgeEnabled;
        this.initialBackgroundSkrimOpacity = initialBackgroundSkrimOpacity;
        this.initialDualScreenBackgroundSkrimMask = initialDualScreenBackgroundSkrimMask;
        this.initialDualScreenBackgroundSkrimFeather = initialDualScreenBackgroundSkrimFeather;
        this.isInitialShowHiddenFiles = isInitialShowHiddenFiles;
        this.initialRomScanDepth = initialRomScanDepth;
        this.initialNotificationHistoryLimit = initialNotificationHistoryLimit;
        this.isInitialNotificationPopupPreviewsEnabled = isInitialNotificationPopupPreviewsEnabled;
        this.isInitialNotificationIisuPopupPreviewsEnabled = isInitialNotificationIisuPopupPreviewsEnabled;
        this.isInitialNotificationSystemPopupPreviewsEnabled = isInitialNotificationSystemPopupPreviewsEnabled;
        this.isInitialNotificationPopupSoundEnabled = isInitialNotificationPopupSoundEnabled;
        this.isInitialRomImportWarningNotificationsEnabled = isInitialRomImportWarningNotificationsEnabled;
        this.isInitialStarterPackUpdateNotificationsEnabled = isInitialStarterPackUpdateNotificationsEnabled;
        this.initialAssetStorageLocation = initialAssetStorageLocation;
        this.currentThemeMode = currentThemeMode;
        this.currentLauncherFontChoice = currentLauncherFontChoice;
        this.currentLauncherStandardTextWeightChoice = currentLauncherStandardTextWeightChoice;
        this.currentLauncherBoldTextWeightChoice = currentLauncherBoldTextWeightChoice;
        this.isCurrentMultiWeightFontCompactSpacingEnabled = isCurrentMultiWeightFontCompactSpacingEnabled;
        this.appLanguage = appLanguage;
        this.isCurrentSwapAbXy = isCurrentSwapAbXy;
        this.isCurrentSwapAbXyGlyphs = isCurrentSwapAbXyGlyphs;
        this.currentTouchContextMenuGestureMode = currentTouchContextMenuGestureMode;
        this.isCurrentBrowser2TapToSelect = isCurrentBrowser2TapToSelect;
        this.currentLauncherRightStickMode = currentLauncherRightStickMode;
        this.currentRetroAchievementsShortcutButton = currentRetroAchievementsShortcutButton;
        this.currentScreenSwapShortcutButton = currentScreenSwapShortcutButton;
        this.currentAppDrawerShortcutButton = currentAppDrawerShortcutButton;
        this.isForceIiSuOnLaunch = isForceIiSuOnLaunch;
        this.isBlackOutUnusedDisplayOnLaunch = isBlackOutUnusedDisplayOnLaunch;
        this.dualDisplayInactiveSurface = dualDisplayInactiveSurface;
        this.isDisableThemeVideos = isDisableThemeVideos;
        this.isPreferCompatibleBundledThemeVideos = isPreferCompatibleBundledThemeVideos;
        this.themeVideoFrameRateCap = themeVideoFrameRateCap;
        this.isDisableDarkModePlatformIcons = isDisableDarkModePlatformIcons;
        this.isPlayMediaOnGamesPage = isPlayMediaOnGamesPage;
        this.isInitialDisableAllHeroes = isInitialDisableAllHeroes;
        this.isInitialDisableHeroesOnHome = isInitialDisableHeroesOnHome;
        this.isInitialDisableHeroesOnGamesGrid = isInitialDisableHeroesOnGamesGrid;
        this.isInitialDisableHeroesOnSecondaryDisplay = isInitialDisableHeroesOnSecondaryDisplay;
        this.isInitialDisableHeroesOnBottomScreenInSingleScreenMode =
            isInitialDisableHeroesOnBottomScreenInSingleScreenMode;
        this.isInitialAnimateHeroes = isInitialAnimateHeroes;
        this.isInitialPauseAnimationsWhenIdle = isInitialPauseAnimationsWhenIdle;
        this.isInitialCategoryTitleWobbleEnabled = isInitialCategoryTitleWobbleEnabled;
        this.initialWarmHeroCount = initialWarmHeroCount;
        this.initialCommittedTargetPostIdleSettleDelayMs = initialCommittedTargetPostIdleSettleDelayMs;
        this.initialBrowserPageTransitionMode = initialBrowserPageTransitionMode;
        this.isInitialFocusRingAnimationsEnabled = isInitialFocusRingAnimationsEnabled;
        this.isInitialGridDominoAnimationsEnabled = isInitialGridDominoAnimationsEnabled;
        this.initialRendererColumnReduction = initialRendererColumnReduction;
        this.initialRendererColumnReductionExternal = initialRendererColumnReductionExternal;
        this.isInitialPerformanceMetricsOverlayEnabled = isInitialPerformanceMetricsOverlayEnabled;
        this.initialHomeGlassCardStyle = initialHomeGlassCardStyle;
        this.isInitialRemoveLargePanelContainers = isInitialRemoveLargePanelContainers;
        this.initialSingleScreenHomeDashboardMode = initialSingleScreenHomeDashboardMode;
        this.initialHomeGridIconBorderStyle = initialHomeGridIconBorderStyle;
        this.initialCategoryGridIconBorderStyle = initialCategoryGridIconBorderStyle;
        this.initialRomBrowserIconBorderStyle = initialRomBrowserIconBorderStyle;
        this.initialAppGridIconBorderStyle = initialAppGridIconBorderStyle;
        this.initialSingleScreenHomeGlassMode = initialSingleScreenHomeGlassMode;
        this.isInitialContextMenuGlassEnabled = isInitialContextMenuGlassEnabled;
        this.isInitialGlassOutlineEnabled = isInitialGlassOutlineEnabled;
        this.initialHomeGlassBlurRadiusDp = initialHomeGlassBlurRadiusDp;
        this.initialHomeGlassOpacity = initialHomeGlassOpacity;
        this.initialHomeGlassTintColorArgb = initialHomeGlassTintColorArgb;
        this.isInitialCustomSelectionGradientEnabled = isInitialCustomSelectionGradientEnabled;
        this.initialFocusIndicatorPrimaryColorArgb = initialFocusIndicatorPrimaryColorArgb;
        this.initialFocusIndicatorSecondaryColorArgb = initialFocusIndicatorSecondaryColorArgb;
        this.isInitialTooltipUseTitleImage = isInitialTooltipUseTitleImage;
        this.isInitialTooltipUseForOneRow = isInitialTooltipUseForOneRow;
        this.isInitialTooltipUseForGrids = isInitialTooltipUseForGrids;
        this.isInitialTooltipUseForRomsApps = isInitialTooltipUseForRomsApps;
        this.isInitialTooltipUseForQuickAccess = isInitialTooltipUseForQuickAccess;
        this.isInitialTitleImageForHorizontalCarousel = isInitialTitleImageForHorizontalCarousel;
        this.isInitialTitleImageForXmb = isInitialTitleImageForXmb;
        this.isInitialConsoleTitleImageForXmb = isInitialConsoleTitleImageForXmb;
        this.isInitialXmbHorizontalPath = isInitialXmbHorizontalPath;
        this.isInitialXmbDropShadowEnabled = isInitialXmbDropShadowEnabled;
        this.initialXmbHeroMask = initialXmbHeroMask;
        // May receive null. equals, hashCode, toString and the getter all handle that case through
        // their own null handling.
        this.initialLowPowerModeRestoreSnapshot = initialLowPowerModeRestoreSnapshot;
        this.isInitialForceSingleScreenViewOnInternalScreen = isInitialForceSingleScreenViewOnInternalScreen;
        this.isInitialForceOldLayout = isInitialForceOldLayout;
        this.isInitialShowFocusedTitleOnHome = isInitialShowFocusedTitleOnHome;
        this.isInitialShowFocusedTitleInSingleScreenHud = isInitialShowFocusedTitleInSingleScreenHud;
        this.isInitialTitleImageForFocusedInSingleScreenHud = isInitialTitleImageForFocusedInSingleScreenHud;
        this.isInitialPersistentNavBarOnHome = isInitialPersistentNavBarOnHome;
        this.isInitialPersistentNavBarOnPlatforms = isInitialPersistentNavBarOnPlatforms;
        this.isInitialPersistentNavBarOnGames = isInitialPersistentNavBarOnGames;
        this.isInitialPersistentNavBarOnApps = isInitialPersistentNavBarOnApps;
        this.isInitialPersistentNavBarOnRetroAchievements = isInitialPersistentNavBarOnRetroAchievements;
        this.isInitialNavBarDismissHintShown = isInitialNavBarDismissHintShown;
        this.isInitialHomeIconBorderDisabled = isInitialHomeIconBorderDisabled;
        this.isInitialHomeIconDynamicBorderDisabled = isInitialHomeIconDynamicBorderDisabled;
        this.isInitialShowJumpBackWidget = isInitialShowJumpBackWidget;
        this.isInitialShowBeenAWhileWidget = isInitialShowBeenAWhileWidget;
        this.isInitialShowJumpBackHero = isInitialShowJumpBackHero;
        this.customThemeName = customThemeName;
        this.returnToDisplayLabel = returnToDisplayLabel;
        this.isUpdateHasCheckedForUpdates = isUpdateHasCheckedForUpdates;
        this.isUpdateIsChecking = isUpdateIsChecking;
        this.updateAvailable = updateAvailable;
        this.updateDownloadProgress = updateDownloadProgress;
        this.isUpdateIsDownloading = isUpdateIsDownloading;
        this.updateError = updateError;
        this.updateChannel = updateChannel;
        this.supporterUpdates = supporterUpdates;
        this.isSupporterAuthInProgress = isSupporterAuthInProgress;
        this.isUpdateStartupAutoCheckCompleted = isUpdateStartupAutoCheckCompleted;
        this.emuladoresJsonUpdateState = emuladoresJsonUpdateState;
        this.supportedEmulatorsJsonUpdateState = supportedEmulatorsJsonUpdateState;
        this.emulatorOptionsJsonUpdateState = emulatorOptionsJsonUpdateState;
        this.starterPackUpdateState = starterPackUpdateState;
    }

    /**
     * Returns the BrowserUiState that hashCode seeds from. rawBrowserState has no getter and can
     * be reached only through its public field.
     */
    public final BrowserUiState getBrowserState() {
        return this.browserState;
    }

    public final GameSelectionState getSelectionState() {
        return this.selectionState;
    }

    public final DualDisplayState getDualDisplayState() {
        return this.dualDisplayState;
    }

    public final RetroAchievementsState getRetroAchievementsState() {
        return this.retroAchievementsState;
    }

    public final boolean isHomeViewportExternalDisplay() {
        return this.isHomeViewportExternalDisplay;
    }

    /**
     * Returns true for every instance of this class, because the constructor never assigns any
     * other value.
     */
    public final boolean isAllowDisplaySelection() {
        return this.isAllowDisplaySelection;
    }

    /**
     * Also returns the constant true assigned in the constructor.
     */
    public final boolean isAllowAppEditing() {
        return this.isAllowAppEditing;
    }

    public final ScraperCredentials getScreenScraperCredentials() {
        return this.screenScraperCredentials;
    }

    /**
     * Returns the stored ImageLoader2 under its declared type.
     */
    public final ImageLoader2 getTheGamesDbCredentials() {
        return this.theGamesDbCredentials;
    }

    public final ApiKeyState getSteamGridDbCredentials() {
        return this.steamGridDbCredentials;
    }

    public final SettingsFlags getDiscordIntegration() {
        return this.discordIntegration;
    }

    public final DiscordUiState getDiscordUiState() {
        return this.discordUiState;
    }

    public final boolean isDiscordOverlayVisible() {
        return this.isDiscordOverlayVisible;
    }

    public final boolean isNotificationsOverlayVisible() {
        return this.isNotificationsOverlayVisible;
    }

    public final ScraperState getScraperState() {
        return this.scraperState;
    }

    /**
     * Named after the field, as isThorMode(). The field itself is public as well.
     */
    public final boolean isThorMode() {
        return this.isThorMode;
    }

    public final boolean isFreezeHomeGridContent() {
        return this.isFreezeHomeGridContent;
    }

    /**
     * Returns the raw int exactly as passed to the constructor.
     */
    public final int getSurfaceSwapEpoch() {
        return this.surfaceSwapEpoch;
    }

    /**
     * Uses a get prefix because the field is named windowHasFocus without is.
     */
    public final boolean getWindowHasFocus() {
        return this.windowHasFocus;
    }

    public final AddEmulatorTabUiState getAddTabState() {
        return this.addTabState;
    }

    /**
     * Returns the instance the constructor created, so every call on the same snapshot yields the
     * same object.
     */
    public final FriendsUiState getFriendsState() {
        return this.friendsState;
    }

    public final HomeSection getInitialSection() {
        return this.initialSection;
    }

    public final boolean isInitialShowRomsTitleSection() {
        return this.isInitialShowRomsTitleSection;
    }

    public final boolean isInitialNeverShowRomsTitleSection() {
        return this.isInitialNeverShowRomsTitleSection;
    }

    public final boolean isInitialShowConsolesTitleSection() {
        return this.isInitialShowConsolesTitleSection;
    }

    public final boolean isInitialShowAppsTitleSection() {
        return this.isInitialShowAppsTitleSection;
    }

    public final boolean isInitialHorizontalGridOnSingleScreen() {
        return this.isInitialHorizontalGridOnSingleScreen;
    }

    public final boolean isInitialHorizontalGridOnDualScreen() {
        return this.isInitialHorizontalGridOnDualScreen;
    }

    /**
     * May return null. Callers must check for null before unboxing, because unboxing a null
     * Boolean throws NullPointerException.
     */
    public final Boolean getInitialHorizontalGridOverrideOnHome() {
        return this.initialHorizontalGridOverrideOnHome;
    }

    /**
     * Can return null, like the home override, so a caller should compare it or null-check it
     * before unboxing.
     */
    public final Boolean getInitialHorizontalGridOverrideOnPlatforms() {
        return this.initialHorizontalGridOverrideOnPlatforms;
    }

    /**
     * Returns the stored Boolean as is, and it can be null.
     */
    public final Boolean getInitialHorizontalGridOverrideOnGames() {
        return this.initialHorizontalGridOverrideOnGames;
    }

    /**
     * Another override getter that can yield null.
     */
    public final Boolean getInitialHorizontalGridOverrideOnApps() {
        return this.initialHorizontalGridOverrideOnApps;
    }

    public final boolean isInitialPreferRetroAchievementsIcon() {
        return this.isInitialPreferRetroAchievementsIcon;
    }

    public final boolean isInitialUseNativeRetroAchievementsMenuIcons() {
        return this.isInitialUseNativeRetroAchievementsMenuIcons;
    }

    public final boolean isInitialShowSoftcoreRetroAchievements() {
        return this.isInitialShowSoftcoreRetroAchievements;
    }

    public final boolean isInitialRetroAchievementsHeroesEnabled() {
        return this.isInitialRetroAchievementsHeroesEnabled;
    }

    public final boolean isInitialShowDualDetailSystemStatus() {
        return this.isInitialShowDualDetailSystemStatus;
    }

    public final boolean isInitialShowDualDetailConnectedFriends() {
        return this.isInitialShowDualDetailConnectedFriends;
    }

    public final boolean isInitialShowDualDetailAchievementsSummary() {
        return this.isInitialShowDualDetailAchievementsSummary;
    }

    public final boolean isInitialShowDualDetailButtonHint() {
        return this.isInitialShowDualDetailButtonHint;
    }

    public final boolean isInitialShowDualDetailGameplaySlides() {
        return this.isInitialShowDualDetailGameplaySlides;
    }

    public final boolean isInitialDualDetailMakeTitleBigger() {
        return this.isInitialDualDetailMakeTitleBigger;
    }

    public final boolean isInitialDualDetailShowHomeBackgroundOnIdle() {
        return this.isInitialDualDetailShowHomeBackgroundOnIdle;
    }

    public final boolean isInitialUiSoundsEnabled() {
        return this.isInitialUiSoundsEnabled;
    }

    public final HapticFeedbackLevel getInitialHapticFeedbackLevel() {
        return this.initialHapticFeedbackLevel;
    }

    public final float getInitialGlobalMusicVolume() {
        return this.initialGlobalMusicVolume;
    }

    public final String getInitialSelectedHomeMusicPresetId() {
        return this.initialSelectedHomeMusicPresetId;
    }

    public final boolean isInitialUseTimeBasedMusic() {
        return this.isInitialUseTimeBasedMusic;
    }

    public final boolean isInitialShuffleTimeBasedMusic() {
        return this.isInitialShuffleTimeBasedMusic;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it also change this
     * snapshot's equality, hash and printed form.
     */
    public final List getInitialTimeBasedMusicEntries() {
        return this.initialTimeBasedMusicEntries;
    }

    /**
     * Returns the shared list reference, as the entries getter does.
     */
    public final List getInitialImportedMusicTracks() {
        return this.initialImportedMusicTracks;
    }

    public final boolean isInitialHomeSoundbitesEnabled() {
        return this.isInitialHomeSoundbitesEnabled;
    }

    public final float getInitialUiEffectsVolume() {
        return this.initialUiEffectsVolume;
    }

    public final float getInitialBackgroundSkrimOpacity() {
        return this.initialBackgroundSkrimOpacity;
    }

    public final float getInitialDualScreenBackgroundSkrimMask() {
        return this.initialDualScreenBackgroundSkrimMask;
    }

    public final float getInitialDualScreenBackgroundSkrimFeather() {
        return this.initialDualScreenBackgroundSkrimFeather;
    }

    public final boolean isInitialShowHiddenFiles() {
        return this.isInitialShowHiddenFiles;
    }

    /**
     * Returns the depth unchanged; neither this method nor the constructor clamps it.
     */
    public final int getInitialRomScanDepth() {
        return this.initialRomScanDepth;
    }

    /**
     * Returns the stored limit without clamping, so it can be zero or negative if that is what the
     * constructor received.
     */
    public final int getInitialNotificationHistoryLimit() {
        return this.initialNotificationHistoryLimit;
    }

    public final boolean isInitialNotificationPopupPreviewsEnabled() {
        return this.isInitialNotificationPopupPreviewsEnabled;
    }

    public final boolean isInitialNotificationIisuPopupPreviewsEnabled() {
        return this.isInitialNotificationIisuPopupPreviewsEnabled;
    }

    public final boolean isInitialNotificationSystemPopupPreviewsEnabled() {
        return this.isInitialNotificationSystemPopupPreviewsEnabled;
    }

    public final boolean isInitialNotificationPopupSoundEnabled() {
        return this.isInitialNotificationPopupSoundEnabled;
    }

    public final boolean isInitialRomImportWarningNotificationsEnabled() {
        return this.isInitialRomImportWarningNotificationsEnabled;
    }

    public final boolean isInitialStarterPackUpdateNotificationsEnabled() {
        return this.isInitialStarterPackUpdateNotificationsEnabled;
    }

    public final AssetStorageLocation getInitialAssetStorageLocation() {
        return this.initialAssetStorageLocation;
    }

    public final ThemeMode getCurrentThemeMode() {
        return this.currentThemeMode;
    }

    public final TouchContextMenuGestureMode getCurrentTouchContextMenuGestureMode() {
        return this.currentTouchContextMenuGestureMode;
    }

    public final boolean isDisableThemeVideos() {
        return this.isDisableThemeVideos;
    }

    public final boolean isPreferCompatibleBundledThemeVideos() {
        return this.isPreferCompatibleBundledThemeVideos;
    }

    public final boolean isInitialDisableAllHeroes() {
        return this.isInitialDisableAllHeroes;
    }

    public final boolean isInitialDisableHeroesOnHome() {
        return this.isInitialDisableHeroesOnHome;
    }

    public final boolean isInitialDisableHeroesOnGamesGrid() {
        return this.isInitialDisableHeroesOnGamesGrid;
    }

    public final boolean isInitialDisableHeroesOnSecondaryDisplay() {
        return this.isInitialDisableHeroesOnSecondaryDisplay;
    }

    public final boolean isInitialDisableHeroesOnBottomScreenInSingleScreenMode() {
        return this.isInitialDisableHeroesOnBottomScreenInSingleScreenMode;
    }

    public final boolean isInitialAnimateHeroes() {
        return this.isInitialAnimateHeroes;
    }

    public final boolean isInitialPauseAnimationsWhenIdle() {
        return this.isInitialPauseAnimationsWhenIdle;
    }

    public final boolean isInitialCategoryTitleWobbleEnabled() {
        return this.isInitialCategoryTitleWobbleEnabled;
    }

    /**
     * Returns the stored count unchanged, including zero or a negative value.
     */
    public final int getInitialWarmHeroCount() {
        return this.initialWarmHeroCount;
    }

    public final int getInitialCommittedTargetPostIdleSettleDelayMs() {
        return this.initialCommittedTargetPostIdleSettleDelayMs;
    }

    public final BrowserPageTransitionMode getInitialBrowserPageTransitionMode() {
        return this.initialBrowserPageTransitionMode;
    }

    public final boolean isInitialFocusRingAnimationsEnabled() {
        return this.isInitialFocusRingAnimationsEnabled;
    }

    public final boolean isInitialGridDominoAnimationsEnabled() {
        return this.isInitialGridDominoAnimationsEnabled;
    }

    /**
     * Returns the stored int as is; the external-display variant has its own getter below.
     */
    public final int getInitialRendererColumnReduction() {
        return this.initialRendererColumnReduction;
    }

    public final int getInitialRendererColumnReductionExternal() {
        return this.initialRendererColumnReductionExternal;
    }

    public final boolean isInitialPerformanceMetricsOverlayEnabled() {
        return this.isInitialPerformanceMetricsOverlayEnabled;
    }

    public final HomeGlassCardStyle getInitialHomeGlassCardStyle() {
        return this.initialHomeGlassCardStyle;
    }

    public final boolean isInitialRemoveLargePanelContainers() {
        return this.isInitialRemoveLargePanelContainers;
    }

    public final RefreshMode getInitialSingleScreenHomeDashboardMode() {
        return this.initialSingleScreenHomeDashboardMode;
    }

    public final ColorScheme2 getInitialHomeGridIconBorderStyle() {
        return this.initialHomeGridIconBorderStyle;
    }

    public final ColorScheme2 getInitialCategoryGridIconBorderStyle() {
        return this.initialCategoryGridIconBorderStyle;
    }

    public final ColorScheme2 getInitialRomBrowserIconBorderStyle() {
        return this.initialRomBrowserIconBorderStyle;
    }

    public final ColorScheme2 getInitialAppGridIconBorderStyle() {
        return this.initialAppGridIconBorderStyle;
    }

    public final GlassMode getInitialSingleScreenHomeGlassMode() {
        return this.initialSingleScreenHomeGlassMode;
    }

    public final boolean isInitialContextMenuGlassEnabled() {
        return this.isInitialContextMenuGlassEnabled;
    }

    public final boolean isInitialGlassOutlineEnabled() {
        return this.isInitialGlassOutlineEnabled;
    }

    public final int getInitialHomeGlassBlurRadiusDp() {
        return this.initialHomeGlassBlurRadiusDp;
    }

    public final float getInitialHomeGlassOpacity() {
        return this.initialHomeGlassOpacity;
    }

    /**
     * Returns the packed int exactly as the constructor stored it.
     */
    public final int getInitialHomeGlassTintColorArgb() {
        return this.initialHomeGlassTintColorArgb;
    }

    public final boolean isInitialCustomSelectionGradientEnabled() {
        return this.isInitialCustomSelectionGradientEnabled;
    }

    public final int getInitialFocusIndicatorPrimaryColorArgb() {
        return this.initialFocusIndicatorPrimaryColorArgb;
    }

    public final int getInitialFocusIndicatorSecondaryColorArgb() {
        return this.initialFocusIndicatorSecondaryColorArgb;
    }

    public final boolean isInitialTooltipUseTitleImage() {
        return this.isInitialTooltipUseTitleImage;
    }

    public final boolean isInitialTooltipUseForOneRow() {
        return this.isInitialTooltipUseForOneRow;
    }

    public final boolean isInitialTooltipUseForGrids() {
        return this.isInitialTooltipUseForGrids;
    }

    public final boolean isInitialTooltipUseForRomsApps() {
        return this.isInitialTooltipUseForRomsApps;
    }

    public final boolean isInitialTooltipUseForQuickAccess() {
        return this.isInitialTooltipUseForQuickAccess;
    }

    public final boolean isInitialTitleImageForHorizontalCarousel() {
        return this.isInitialTitleImageForHorizontalCarousel;
    }

    public final boolean isInitialTitleImageForXmb() {
        return this.isInitialTitleImageForXmb;
    }

    public final boolean isInitialConsoleTitleImageForXmb() {
        return this.isInitialConsoleTitleImageForXmb;
    }

    public final boolean isInitialXmbHorizontalPath() {
        return this.isInitialXmbHorizontalPath;
    }

    public final boolean isInitialXmbDropShadowEnabled() {
        return this.isInitialXmbDropShadowEnabled;
    }

    public final float getInitialXmbHeroMask() {
        return this.initialXmbHeroMask;
    }

    /**
     * May return null; this is the only FormState field that hashCode null-checks.
     */
    public final FormState getInitialLowPowerModeRestoreSnapshot() {
        return this.initialLowPowerModeRestoreSnapshot;
    }

    public final boolean isInitialForceSingleScreenViewOnInternalScreen() {
        return this.isInitialForceSingleScreenViewOnInternalScreen;
    }

    public final boolean isInitialForceOldLayout() {
        return this.isInitialForceOldLayout;
    }

    public final boolean isInitialShowFocusedTitleOnHome() {
        return this.isInitialShowFocusedTitleOnHome;
    }

    public final boolean isInitialShowFocusedTitleInSingleScreenHud() {
        return this.isInitialShowFocusedTitleInSingleScreenHud;
    }

    public final boolean isInitialTitleImageForFocusedInSingleScreenHud() {
        return this.isInitialTitleImageForFocusedInSingleScreenHud;
    }

    public final boolean isInitialPersistentNavBarOnHome() {
        return this.isInitialPersistentNavBarOnHome;
    }

    public final boolean isInitialPersistentNavBarOnPlatforms() {
        return this.isInitialPersistentNavBarOnPlatforms;
    }

    public final boolean isInitialPersistentNavBarOnGames() {
        return this.isInitialPersistentNavBarOnGames;
    }

    public final boolean isInitialPersistentNavBarOnApps() {
        return this.isInitialPersistentNavBarOnApps;
    }

    public final boolean isInitialPersistentNavBarOnRetroAchievements() {
        return this.isInitialPersistentNavBarOnRetroAchievements;
    }

    public final boolean isInitialNavBarDismissHintShown() {
        return this.isInitialNavBarDismissHintShown;
    }

    public final boolean isInitialHomeIconBorderDisabled() {
        return this.isInitialHomeIconBorderDisabled;
    }

    public final boolean isInitialHomeIconDynamicBorderDisabled() {
        return this.isInitialHomeIconDynamicBorderDisabled;
    }

    public final boolean isInitialShowJumpBackWidget() {
        return this.isInitialShowJumpBackWidget;
    }

    public final boolean isInitialShowBeenAWhileWidget() {
        return this.isInitialShowBeenAWhileWidget;
    }

    public final boolean isInitialShowJumpBackHero() {
        return this.isInitialShowJumpBackHero;
    }

    /**
     * May return null, which fits hashCode's null check on this field.
     */
    public final String getCustomThemeName() {
        return this.customThemeName;
    }

    /**
     * Two snapshots are equal only if every field matches. References go through
     * Equality.areEqual, booleans and ints use ==, typed values such as initialSection and
     * updateChannel are compared by reference with ==, and floats use Float.compare(...) == 0. The
     * && chain stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object other) {
        // If other is this same object, all field comparisons are skipped and control reaches the
        // final return true.
        if (this != other) {
            // instanceof is false for null, so equals(null) falls through to return false.
            if (other instanceof HomeSharedState) {
                HomeSharedState that = (HomeSharedState) other;
                // Fields are compared in declaration order. For example, volumes of 0.5f and 0.5f
                // match, but 0.0f and -0.0f do not, because Float.compare orders -0.0f below 0.0f.
                if (Equality.areEqual(browserState, that.browserState)
                        && Equality.areEqual(rawBrowserState, that.rawBrowserState)
                        && Equality.areEqual(selectionState, that.selectionState)
                        && Equality.areEqual(dualDisplayState, that.dualDisplayState)
                        && Equality.areEqual(retroAchievementsState, that.retroAchievementsState)
                        && isOnExternalDisplay == that.isOnExternalDisplay
                        && isHomeViewportExternalDisplay == that.isHomeViewportExternalDisplay
                        && isAllowDisplaySelection == that.isAllowDisplaySelection
                        && isAllowAppEditing == that.isAllowAppEditing
                        && isShowDialogs == that.isShowDialogs
                        && Equality.areEqual(screenScraperCredentials, that.screenScraperCredentials)
                        && Equality.areEqual(theGamesDbCredentials, that.theGamesDbCredentials)
                        && Equality.areEqual(steamGridDbCredentials, that.steamGridDbCredentials)
                        && Equality.areEqual(discordIntegration, that.discordIntegration)
                        && Equality.areEqual(discordUiState, that.discordUiState)
                        && isDiscordOverlayVisible == that.isDiscordOverlayVisible
                        && isNotificationsOverlayVisible == that.isNotificationsOverlayVisible
                        && Equality.areEqual(scraperPreferredRegion, that.scraperPreferredRegion)
                        && Equality.areEqual(scraperPreferredLanguage, that.scraperPreferredLanguage)
                        && aggressiveScrapingEnabled == that.aggressiveScrapingEnabled
                        && Equality.areEqual(scraperState, that.scraperState)
                        && isThorMode == that.isThorMode
                        && isFreezeHomeGridContent == that.isFreezeHomeGridContent
                        && isEarlyHomeRecoveryActive == that.isEarlyHomeRecoveryActive
                        && surfaceSwapEpoch == that.surfaceSwapEpoch
                        && windowHasFocus == that.windowHasFocus
                        && Equality.areEqual(addTabState, that.addTabState)
                        && Equality.areEqual(friendsState, that.friendsState)
                        && initialSection == that.initialSection
                        && isInitialRomCategoriesAsList == that.isInitialRomCategoriesAsList
                        && isInitialRomCategoriesXmbEnabled == that.isInitialRomCategoriesXmbEnabled
                        && isInitialAppCategoriesAsList == that.isInitialAppCategoriesAsList
                        && isInitialAppCategoriesXmbEnabled == that.isInitialAppCategoriesXmbEnabled
                        && isInitialShowRomsTitleSection == that.isInitialShowRomsTitleSection
                        && isInitialNeverShowRomsTitleSection == that.isInitialNeverShowRomsTitleSection
                        && isInitialShowConsolesTitleSection == that.isInitialShowConsolesTitleSection
                        && isInitialShowAppsTitleSection == that.isInitialShowAppsTitleSection
                        && isInitialHorizontalGridOnSingleScreen == that.isInitialHorizontalGridOnSingleScreen
                        && isInitialHorizontalGridOnDualScreen == that.isInitialHorizontalGridOnDualScreen
                        && Equality.areEqual(initialHorizontalGridOverrideOnHome,
                                that.initialHorizontalGridOverrideOnHome)
                        && Equality.areEqual(initialHorizontalGridOverrideOnPlatforms,
                                that.initialHorizontalGridOverrideOnPlatforms)
                        && Equality.areEqual(initialHorizontalGridOverrideOnGames,
                                that.initialHorizontalGridOverrideOnGames)
                        && Equality.areEqual(initialHorizontalGridOverrideOnApps,
                                that.initialHorizontalGridOverrideOnApps)
                        && isInitialPreferRetroAchievementsIcon == that.isInitialPreferRetroAchievementsIcon
                        && isInitialUseNativeRetroAchievementsMenuIcons
                                == that.isInitialUseNativeRetroAchievementsMenuIcons
                        && isInitialShowSoftcoreRetroAchievements == that.isInitialShowSoftcoreRetroAchievements
                        && isInitialRetroAchievementsHeroesEnabled == that.isInitialRetroAchievementsHeroesEnabled
                        && isInitialShowDualDetailSystemStatus == that.isInitialShowDualDetailSystemStatus
                        && isInitialShowDualDetailConnectedFriends == that.isInitialShowDualDetailConnectedFriends
                        && isInitialShowDualDetailAchievementsSummary
                                == that.isInitialShowDualDetailAchievementsSummary
                        && isInitialShowDualDetailButtonHint == that.isInitialShowDualDetailButtonHint
                        && isInitialShowDualDetailGameplaySlides == that.isInitialShowDualDetailGameplaySlides
                        && isInitialDualDetailMakeTitleBigger == that.isInitialDualDetailMakeTitleBigger
                        && isInitialDualDetailShowHomeBackgroundOnIdle
                                == that.isInitialDualDetailShowHomeBackgroundOnIdle
                        && isInitialUiSoundsEnabled == that.isInitialUiSoundsEnabled
                        && initialHapticFeedbackLevel == that.initialHapticFeedbackLevel
                        && Float.compare(initialGlobalMusicVolume, that.initialGlobalMusicVolume) == 0
                        && Equality.areEqual(initialSelectedHomeMusicPresetId, that.initialSelectedHomeMusicPresetId)
                        && isInitialUseTimeBasedMusic == that.isInitialUseTimeBasedMusic
                        && isInitialShuffleTimeBasedMusic == that.isInitialShuffleTimeBasedMusic
                        && Equality.areEqual(initialTimeBasedMusicEntries, that.initialTimeBasedMusicEntries)
                        && Equality.areEqual(initialImportedMusicTracks, that.initialImportedMusicTracks)
                        && Float.compare(initialSoundbiteVolume, that.initialSoundbiteVolume) == 0
                        && isInitialHomeSoundbitesEnabled == that.isInitialHomeSoundbitesEnabled
                        && Float.compare(initialUiEffectsVolume, that.initialUiEffectsVolume) == 0
                        && isInitialProfileNudgeEnabled == that.isInitialProfileNudgeEnabled
                        && Float.compare(initialBackgroundSkrimOpacity, that.initialBackgroundSkrimOpacity) == 0
                        && Float.compare(initialDualScreenBackgroundSkrimMask,
                                that.initialDualScreenBackgroundSkrimMask) == 0
                        && Float.compare(initialDualScreenBackgroundSkrimFeather,
                                that.initialDualScreenBackgroundSkrimFeather) == 0
                        && isInitialShowHiddenFiles == that.isInitialShowHiddenFiles
                        && initialRomScanDepth == that.initialRomScanDepth
                        && initialNotificationHistoryLimit == that.initialNotificationHistoryLimit
                        && isInitialNotificationPopupPreviewsEnabled == that.isInitialNotificationPopupPreviewsEnabled
                        && isInitialNotificationIisuPopupPreviewsEnabled
                                == that.isInitialNotificationIisuPopupPreviewsEnabled
                        && isInitialNotificationSystemPopupPreviewsEnabled
                                == that.isInitialNotificationSystemPopupPreviewsEnabled
                        && isInitialNotificationPopupSoundEnabled == that.isInitialNotificationPopupSoundEnabled
                        && isInitialRomImportWarningNotificationsEnabled
                                == that.isInitialRomImportWarningNotificationsEnabled
                        && isInitialStarterPackUpdateNotificationsEnabled
                                == that.isInitialStarterPackUpdateNotificationsEnabled
                        && initialAssetStorageLocation == that.initialAssetStorageLocation
                        && currentThemeMode == that.currentThemeMode
                        && currentLauncherFontChoice == that.currentLauncherFontChoice
                        && currentLauncherStandardTextWeightChoice == that.currentLauncherStandardTextWeightChoice
                        && currentLauncherBoldTextWeightChoice == that.currentLauncherBoldTextWeightChoice
                        && isCurrentMultiWeightFontCompactSpacingEnabled
                                == that.isCurrentMultiWeightFontCompactSpacingEnabled
                        && appLanguage == that.appLanguage
                        && isCurrentSwapAbXy == that.isCurrentSwapAbXy
                        && isCurrentSwapAbXyGlyphs == that.isCurrentSwapAbXyGlyphs
                        && currentTouchContextMenuGestureMode == that.currentTouchContextMenuGestureMode
                        && isCurrentBrowser2TapToSelect == that.isCurrentBrowser2TapToSelect
                        && currentLauncherRightStickMode == that.currentLauncherRightStickMode
                        && currentRetroAchievementsShortcutButton == that.currentRetroAchievementsShortcutButton
                        && currentScreenSwapShortcutButton == that.currentScreenSwapShortcutButton
                        && currentAppDrawerShortcutButton == that.currentAppDrawerShortcutButton
                        && isForceIiSuOnLaunch == that.isForceIiSuOnLaunch
                        && isBlackOutUnusedDisplayOnLaunch == that.isBlackOutUnusedDisplayOnLaunch
                        && dualDisplayInactiveSurface == that.dualDisplayInactiveSurface
                        && isDisableThemeVideos == that.isDisableThemeVideos
                        && isPreferCompatibleBundledThemeVideos == that.isPreferCompatibleBundledThemeVideos
                        && themeVideoFrameRateCap == that.themeVideoFrameRateCap
                        && isDisableDarkModePlatformIcons == that.isDisableDarkModePlatformIcons
                        && isPlayMediaOnGamesPage == that.isPlayMediaOnGamesPage
                        && isInitialDisableAllHeroes == that.isInitialDisableAllHeroes
                        && isInitialDisableHeroesOnHome == that.isInitialDisableHeroesOnHome
                        && isInitialDisableHeroesOnGamesGrid == that.isInitialDisableHeroesOnGamesGrid
                        && isInitialDisableHeroesOnSecondaryDisplay == that.isInitialDisableHeroesOnSecondaryDisplay
                        && isInitialDisableHeroesOnBottomScreenInSingleScreenMode
                                == that.isInitialDisableHeroesOnBottomScreenInSingleScreenMode
                        && isInitialAnimateHeroes == that.isInitialAnimateHeroes
                        && isInitialPauseAnimationsWhenIdle == that.isInitialPauseAnimationsWhenIdle
                        && isInitialCategoryTitleWobbleEnabled == that.isInitialCategoryTitleWobbleEnabled
                        && initialWarmHeroCount == that.initialWarmHeroCount
                        && initialCommittedTargetPostIdleSettleDelayMs
                                == that.initialCommittedTargetPostIdleSettleDelayMs
                        && initialBrowserPageTransitionMode == that.initialBrowserPageTransitionMode
                        && isInitialFocusRingAnimationsEnabled == that.isInitialFocusRingAnimationsEnabled
                        && isInitialGridDominoAnimationsEnabled == that.isInitialGridDominoAnimationsEnabled
                        && initialRendererColumnReduction == that.initialRendererColumnReduction
                        && initialRendererColumnReductionExternal == that.initialRendererColumnReductionExternal
                        && isInitialPerformanceMetricsOverlayEnabled == that.isInitialPerformanceMetricsOverlayEnabled
                        && initialHomeGlassCardStyle == that.initialHomeGlassCardStyle
                        && isInitialRemoveLargePanelContainers == that.isInitialRemoveLargePanelContainers
                        && initialSingleScreenHomeDashboardMode == that.initialSingleScreenHomeDashboardMode
                        && initialHomeGridIconBorderStyle == that.initialHomeGridIconBorderStyle
                        && initialCategoryGridIconBorderStyle == that.initialCategoryGridIconBorderStyle
                        && initialRomBrowserIconBorderStyle == that.initialRomBrowserIconBorderStyle
                        && initialAppGridIconBorderStyle == that.initialAppGridIconBorderStyle
                        && initialSingleScreenHomeGlassMode == that.initialSingleScreenHomeGlassMode
                        && isInitialContextMenuGlassEnabled == that.isInitialContextMenuGlassEnabled
                        && isInitialGlassOutlineEnabled == that.isInitialGlassOutlineEnabled
                        && initialHomeGlassBlurRadiusDp == that.initialHomeGlassBlurRadiusDp
                        && Float.compare(initialHomeGlassOpacity, that.initialHomeGlassOpacity) == 0
                        && initialHomeGlassTintColorArgb == that.initialHomeGlassTintColorArgb
                        && isInitialCustomSelectionGradientEnabled == that.isInitialCustomSelectionGradientEnabled
                        && initialFocusIndicatorPrimaryColorArgb == that.initialFocusIndicatorPrimaryColorArgb
                        && initialFocusIndicatorSecondaryColorArgb == that.initialFocusIndicatorSecondaryColorArgb
                        && isInitialTooltipUseTitleImage == that.isInitialTooltipUseTitleImage
                        && isInitialTooltipUseForOneRow == that.isInitialTooltipUseForOneRow
                        && isInitialTooltipUseForGrids == that.isInitialTooltipUseForGrids
                        && isInitialTooltipUseForRomsApps == that.isInitialTooltipUseForRomsApps
                        && isInitialTooltipUseForQuickAccess == that.isInitialTooltipUseForQuickAccess
                        && isInitialTitleImageForHorizontalCarousel == that.isInitialTitleImageForHorizontalCarousel
                        && isInitialTitleImageForXmb == that.isInitialTitleImageForXmb
                        && isInitialConsoleTitleImageForXmb == that.isInitialConsoleTitleImageForXmb
                        && isInitialXmbHorizontalPath == that.isInitialXmbHorizontalPath
                        && isInitialXmbDropShadowEnabled == that.isInitialXmbDropShadowEnabled
                        && Float.compare(initialXmbHeroMask, that.initialXmbHeroMask) == 0
                        && Equality.areEqual(initialLowPowerModeRestoreSnapshot,
                                that.initialLowPowerModeRestoreSnapshot)
                        && isInitialForceSingleScreenViewOnInternalScreen
                                == that.isInitialForceSingleScreenViewOnInternalScreen
                        && isInitialForceOldLayout == that.isInitialForceOldLayout
                        && isInitialShowFocusedTitleOnHome == that.isInitialShowFocusedTitleOnHome
                        && isInitialShowFocusedTitleInSingleScreenHud
                                == that.isInitialShowFocusedTitleInSingleScreenHud
                        && isInitialTitleImageForFocusedInSingleScreenHud
                                == that.isInitialTitleImageForFocusedInSingleScreenHud
                        && isInitialPersistentNavBarOnHome == that.isInitialPersistentNavBarOnHome
                        && isInitialPersistentNavBarOnPlatforms == that.isInitialPersistentNavBarOnPlatforms
                        && isInitialPersistentNavBarOnGames == that.isInitialPersistentNavBarOnGames
                        && isInitialPersistentNavBarOnApps == that.isInitialPersistentNavBarOnApps
                        && isInitialPersistentNavBarOnRetroAchievements
                                == that.isInitialPersistentNavBarOnRetroAchievements
                        && isInitialNavBarDismissHintShown == that.isInitialNavBarDismissHintShown
                        && isInitialHomeIconBorderDisabled == that.isInitialHomeIconBorderDisabled
                        && isInitialHomeIconDynamicBorderDisabled == that.isInitialHomeIconDynamicBorderDisabled
                        && isInitialShowJumpBackWidget == that.isInitialShowJumpBackWidget
                        && isInitialShowBeenAWhileWidget == that.isInitialShowBeenAWhileWidget
                        && isInitialShowJumpBackHero == that.isInitialShowJumpBackHero
                        && Equality.areEqual(customThemeName, that.customThemeName)
                        && Equality.areEqual(returnToDisplayLabel, that.returnToDisplayLabel)
                        && isUpdateHasCheckedForUpdates == that.isUpdateHasCheckedForUpdates
                        && isUpdateIsChecking == that.isUpdateIsChecking
                        && Equality.areEqual(updateAvailable, that.updateAvailable)
                        && Equality.areEqual(updateDownloadProgress, that.updateDownloadProgress)
                        && isUpdateIsDownloading == that.isUpdateIsDownloading
                        && Equality.areEqual(updateError, that.updateError)
                        && updateChannel == that.updateChannel
                        && Equality.areEqual(supporterUpdates, that.supporterUpdates)
                        && isSupporterAuthInProgress == that.isSupporterAuthInProgress
                        && isUpdateStartupAutoCheckCompleted == that.isUpdateStartupAutoCheckCompleted
                        && Equality.areEqual(emuladoresJsonUpdateState, that.emuladoresJsonUpdateState)
                        && Equality.areEqual(supportedEmulatorsJsonUpdateState, that.supportedEmulatorsJsonUpdateState)
                        && Equality.areEqual(emulatorOptionsJsonUpdateState, that.emulatorOptionsJsonUpdateState)
                        && Equality.areEqual(starterPackUpdateState, that.starterPackUpdateState)) {
                    // Reached only when every comparison in the chain held.
                    return true;
                }
            }
            // Reached when other is null, is another type, or differs in any field.
            return false;
        }
        // Reached only when other is this same object.
        return true;
    }

    /**
     * Combines the fields in declaration order: each step adds a field's contribution to the
     * running value and multiplies by 31, and int overflow is allowed to wrap. Equal fields give
     * equal contributions as long as the helper methods hash consistently, which keeps hashCode in
     * step with equals. Many reference fields are dereferenced without null checks, so those must
     * not be null when a snapshot is hashed.
     */
    @Override
    public final int hashCode() {
        // The seed. If browserState.hashCode() returns 2, the running value starts at 62.
        int result = browserState.hashCode() * 31;
        // rawBrowserState goes through a helper here instead of a direct hashCode() call.
        result = HashHelpers.hashInto(rawBrowserState, result, 31);
        result = (selectionState.hashCode() + result) * 31;
        result = (dualDisplayState.hashCode() + result) * 31;
        // retroAchievementsState also goes through a helper, unlike the two direct calls before
        // it.
        result = FieldHelpers.hashObject(retroAchievementsState, result, 31);
        // Boolean helpers take the running value and the multiplier, then fold in the flag.
        result = DataHelpers.hashBoolean(result, 31, isOnExternalDisplay);
        // The always-null defaultLaunchDisplayId only contributes an extra factor of 31.
        result = DataHelpers.hashBoolean(result, 961, isHomeViewportExternalDisplay);
        result = DataHelpers.hashBoolean(result, 31, isAllowDisplaySelection);
        result = DataHelpers.hashBoolean(result, 31, isAllowAppEditing);
        result = DataHelpers.hashBoolean(result, 31, isShowDialogs);
        // From here the credential and Discord fields are hashed by direct calls, so each must be
        // non-null.
        result = (screenScraperCredentials.hashCode() + result) * 31;
        result = (theGamesDbCredentials.hashCode() + result) * 31;
        result = (steamGridDbCredentials.hashCode() + result) * 31;
        result = (discordIntegration.hashCode() + result) * 31;
        result = (discordUiState.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isDiscordOverlayVisible);
        result = DataHelpers.hashBoolean(result, 31, isNotificationsOverlayVisible);
        // The two scraper strings go through DataHelpers.hashString, not a direct hashCode() call.
        result = DataHelpers.hashString(result, 31, scraperPreferredRegion);
        result = DataHelpers.hashString(result, 31, scraperPreferredLanguage);
        result = DataHelpers.hashBoolean(result, 31, aggressiveScrapingEnabled);
        // scraperState is combined through HashHelpers.combineHash, a different helper from the
        // one used for retroAchievementsState.
        result = HashHelpers.combineHash(scraperState, result, 31);
        result = DataHelpers.hashBoolean(result, 31, isThorMode);
        result = DataHelpers.hashBoolean(result, 31, isFreezeHomeGridContent);
        result = DataHelpers.hashBoolean(result, 31, isEarlyHomeRecoveryActive);
        // The epoch is an int and enters the hash through FieldHelpers.hashInt.
        result = FieldHelpers.hashInt(surfaceSwapEpoch, result, 31);
        result = DataHelpers.hashBoolean(result, 31, windowHasFocus);
        result = (addTabState.hashCode() + result) * 31;
        // friendsState is always a fresh FriendsUiState, so snapshots built from equal arguments
        // agree at this step only if FriendsUiState hashes separate instances alike.
        result = (friendsState.hashCode() + result) * 31;
        // Calls hashCode() on initialSection directly, so a null section makes hashCode throw.
        result = (initialSection.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isInitialRomCategoriesAsList);
        result = DataHelpers.hashBoolean(result, 31, isInitialRomCategoriesXmbEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialAppCategoriesAsList);
        result = DataHelpers.hashBoolean(result, 31, isInitialAppCategoriesXmbEnabled);
        // initialPrimaryNavVisible is always false
        result = DataHelpers.hashBoolean(result, 31, false);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowRomsTitleSection);
        result = DataHelpers.hashBoolean(result, 31, isInitialNeverShowRomsTitleSection);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowConsolesTitleSection);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowAppsTitleSection);
        result = DataHelpers.hashBoolean(result, 31, isInitialHorizontalGridOnSingleScreen);
        result = DataHelpers.hashBoolean(result, 31, isInitialHorizontalGridOnDualScreen);
        // A null-checked step. If the running value is r, a null override gives r * 31, and
        // Boolean.TRUE gives (r + 1231) * 31.
        Boolean overrideOnHome = initialHorizontalGridOverrideOnHome;
        result = (result + (overrideOnHome == null ? 0 : overrideOnHome.hashCode())) * 31;
        // The same pattern applies; FALSE adds 1237 before the multiply.
        Boolean overrideOnPlatforms = initialHorizontalGridOverrideOnPlatforms;
        result = (result + (overrideOnPlatforms == null ? 0 : overrideOnPlatforms.hashCode())) * 31;
        Boolean overrideOnGames = initialHorizontalGridOverrideOnGames;
        result = (result + (overrideOnGames == null ? 0 : overrideOnGames.hashCode())) * 31;
        Boolean overrideOnApps = initialHorizontalGridOverrideOnApps;
        result = (result + (overrideOnApps == null ? 0 : overrideOnApps.hashCode())) * 31;
        result = DataHelpers.hashBoolean(result, 31, isInitialPreferRetroAchievementsIcon);
        result = DataHelpers.hashBoolean(result, 31, isInitialUseNativeRetroAchievementsMenuIcons);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowSoftcoreRetroAchievements);
        result = DataHelpers.hashBoolean(result, 31, isInitialRetroAchievementsHeroesEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowDualDetailSystemStatus);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowDualDetailConnectedFriends);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowDualDetailAchievementsSummary);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowDualDetailButtonHint);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowDualDetailGameplaySlides);
        result = DataHelpers.hashBoolean(result, 31, isInitialDualDetailMakeTitleBigger);
        result = DataHelpers.hashBoolean(result, 31, isInitialDualDetailShowHomeBackgroundOnIdle);
        result = DataHelpers.hashBoolean(result, 31, isInitialUiSoundsEnabled);
        // The haptic level is dereferenced directly, unlike the nullable Boolean overrides above.
        result = (initialHapticFeedbackLevel.hashCode() + result) * 31;
        // Float fields go through HashHelpers.hashFloat, mirroring how equals uses Float.compare
        // for them.
        result = HashHelpers.hashFloat(initialGlobalMusicVolume, result, 31);
        result = DataHelpers.hashString(result, 31, initialSelectedHomeMusicPresetId);
        result = DataHelpers.hashBoolean(result, 31, isInitialUseTimeBasedMusic);
        result = DataHelpers.hashBoolean(result, 31, isInitialShuffleTimeBasedMusic);
        // Both lists are hashed by DataHelpers.hashList from their current contents, so changing
        // the shared list later changes this value.
        result = DataHelpers.hashList(initialTimeBasedMusicEntries, result, 31);
        result = DataHelpers.hashList(initialImportedMusicTracks, result, 31);
        result = HashHelpers.hashFloat(initialSoundbiteVolume, result, 31);
        result = DataHelpers.hashBoolean(result, 31, isInitialHomeSoundbitesEnabled);
        result = HashHelpers.hashFloat(initialUiEffectsVolume, result, 31);
        result = DataHelpers.hashBoolean(result, 31, isInitialProfileNudgeEnabled);
        result = HashHelpers.hashFloat(initialBackgroundSkrimOpacity, result, 31);
        result = HashHelpers.hashFloat(initialDualScreenBackgroundSkrimMask, result, 31);
        result = HashHelpers.hashFloat(initialDualScreenBackgroundSkrimFeather, result, 31);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowHiddenFiles);
        // The scan depth and history limit are ints, each folded in with FieldHelpers.hashInt.
        result = FieldHelpers.hashInt(initialRomScanDepth, result, 31);
        result = FieldHelpers.hashInt(initialNotificationHistoryLimit, result, 31);
        result = DataHelpers.hashBoolean(result, 31, isInitialNotificationPopupPreviewsEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialNotificationIisuPopupPreviewsEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialNotificationSystemPopupPreviewsEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialNotificationPopupSoundEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialRomImportWarningNotificationsEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialStarterPackUpdateNotificationsEnabled);
        // The asset storage location and the current appearance choices after it are all hashed
        // directly and must be non-null.
        result = (initialAssetStorageLocation.hashCode() + result) * 31;
        result = (currentThemeMode.hashCode() + result) * 31;
        result = (currentLauncherFontChoice.hashCode() + result) * 31;
        result = (currentLauncherStandardTextWeightChoice.hashCode() + result) * 31;
        result = (currentLauncherBoldTextWeightChoice.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isCurrentMultiWeightFontCompactSpacingEnabled);
        result = (appLanguage.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isCurrentSwapAbXy);
        result = DataHelpers.hashBoolean(result, 31, isCurrentSwapAbXyGlyphs);
        result = (currentTouchContextMenuGestureMode.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isCurrentBrowser2TapToSelect);
        result = (currentLauncherRightStickMode.hashCode() + result) * 31;
        // Each shortcut button is hashed directly, in the same order equals compares them.
        result = (currentRetroAchievementsShortcutButton.hashCode() + result) * 31;
        result = (currentScreenSwapShortcutButton.hashCode() + result) * 31;
        result = (currentAppDrawerShortcutButton.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isForceIiSuOnLaunch);
        result = DataHelpers.hashBoolean(result, 31, isBlackOutUnusedDisplayOnLaunch);
        // dualDisplayInactiveSurface is dereferenced without a null check.
        result = (dualDisplayInactiveSurface.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isDisableThemeVideos);
        result = DataHelpers.hashBoolean(result, 31, isPreferCompatibleBundledThemeVideos);
        result = (themeVideoFrameRateCap.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isDisableDarkModePlatformIcons);
        result = DataHelpers.hashBoolean(result, 31, isPlayMediaOnGamesPage);
        result = DataHelpers.hashBoolean(result, 31, isInitialDisableAllHeroes);
        result = DataHelpers.hashBoolean(result, 31, isInitialDisableHeroesOnHome);
        result = DataHelpers.hashBoolean(result, 31, isInitialDisableHeroesOnGamesGrid);
        result = DataHelpers.hashBoolean(result, 31, isInitialDisableHeroesOnSecondaryDisplay);
        result = DataHelpers.hashBoolean(result, 31, isInitialDisableHeroesOnBottomScreenInSingleScreenMode);
        result = DataHelpers.hashBoolean(result, 31, isInitialAnimateHeroes);
        result = DataHelpers.hashBoolean(result, 31, isInitialPauseAnimationsWhenIdle);
        result = DataHelpers.hashBoolean(result, 31, isInitialCategoryTitleWobbleEnabled);
        // The warm hero count and settle delay are ints hashed in declaration order.
        result = FieldHelpers.hashInt(initialWarmHeroCount, result, 31);
        result = FieldHelpers.hashInt(initialCommittedTargetPostIdleSettleDelayMs, result, 31);
        // initialPageSwipeAnimationsEnabled is always false
        result = DataHelpers.hashBoolean(result, 31, false);
        // Hashed right after the constant false step, matching where toString prints the literal
        // page-swipe text.
        result = (initialBrowserPageTransitionMode.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isInitialFocusRingAnimationsEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialGridDominoAnimationsEnabled);
        // Both column-reduction ints are hashed with FieldHelpers.hashInt.
        result = FieldHelpers.hashInt(initialRendererColumnReduction, result, 31);
        result = FieldHelpers.hashInt(initialRendererColumnReductionExternal, result, 31);
        result = DataHelpers.hashBoolean(result, 31, isInitialPerformanceMetricsOverlayEnabled);
        // From here the glass, dashboard and border-style fields are hashed directly, so each must
        // be non-null.
        result = (initialHomeGlassCardStyle.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isInitialRemoveLargePanelContainers);
        result = (initialSingleScreenHomeDashboardMode.hashCode() + result) * 31;
        result = (initialHomeGridIconBorderStyle.hashCode() + result) * 31;
        result = (initialCategoryGridIconBorderStyle.hashCode() + result) * 31;
        result = (initialRomBrowserIconBorderStyle.hashCode() + result) * 31;
        result = (initialAppGridIconBorderStyle.hashCode() + result) * 31;
        result = (initialSingleScreenHomeGlassMode.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isInitialContextMenuGlassEnabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialGlassOutlineEnabled);
        // The blur radius, opacity and tint go in declaration order: an int, then a float through
        // hashFloat, then an int.
        result = FieldHelpers.hashInt(initialHomeGlassBlurRadiusDp, result, 31);
        result = HashHelpers.hashFloat(initialHomeGlassOpacity, result, 31);
        result = FieldHelpers.hashInt(initialHomeGlassTintColorArgb, result, 31);
        result = DataHelpers.hashBoolean(result, 31, isInitialCustomSelectionGradientEnabled);
        // The two focus-indicator colours are hashed as plain ints.
        result = FieldHelpers.hashInt(initialFocusIndicatorPrimaryColorArgb, result, 31);
        result = FieldHelpers.hashInt(initialFocusIndicatorSecondaryColorArgb, result, 31);
        result = DataHelpers.hashBoolean(result, 31, isInitialTooltipUseTitleImage);
        result = DataHelpers.hashBoolean(result, 31, isInitialTooltipUseForOneRow);
        result = DataHelpers.hashBoolean(result, 31, isInitialTooltipUseForGrids);
        result = DataHelpers.hashBoolean(result, 31, isInitialTooltipUseForRomsApps);
        result = DataHelpers.hashBoolean(result, 31, isInitialTooltipUseForQuickAccess);
        result = DataHelpers.hashBoolean(result, 31, isInitialTitleImageForHorizontalCarousel);
        result = DataHelpers.hashBoolean(result, 31, isInitialTitleImageForXmb);
        result = DataHelpers.hashBoolean(result, 31, isInitialConsoleTitleImageForXmb);
        result = DataHelpers.hashBoolean(result, 31, isInitialXmbHorizontalPath);
        result = DataHelpers.hashBoolean(result, 31, isInitialXmbDropShadowEnabled);
        // The hero mask float goes through hashFloat, matching its Float.compare check in equals.
        result = HashHelpers.hashFloat(initialXmbHeroMask, result, 31);
        // The low-power snapshot is nullable and contributes 0 when it is absent.
        FormState snapshot = initialLowPowerModeRestoreSnapshot;
        result = (result + (snapshot == null ? 0 : snapshot.hashCode())) * 31;
        result = DataHelpers.hashBoolean(result, 31, isInitialForceSingleScreenViewOnInternalScreen);
        result = DataHelpers.hashBoolean(result, 31, isInitialForceOldLayout);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowFocusedTitleOnHome);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowFocusedTitleInSingleScreenHud);
        result = DataHelpers.hashBoolean(result, 31, isInitialTitleImageForFocusedInSingleScreenHud);
        result = DataHelpers.hashBoolean(result, 31, isInitialPersistentNavBarOnHome);
        result = DataHelpers.hashBoolean(result, 31, isInitialPersistentNavBarOnPlatforms);
        result = DataHelpers.hashBoolean(result, 31, isInitialPersistentNavBarOnGames);
        result = DataHelpers.hashBoolean(result, 31, isInitialPersistentNavBarOnApps);
        result = DataHelpers.hashBoolean(result, 31, isInitialPersistentNavBarOnRetroAchievements);
        result = DataHelpers.hashBoolean(result, 31, isInitialNavBarDismissHintShown);
        result = DataHelpers.hashBoolean(result, 31, isInitialHomeIconBorderDisabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialHomeIconDynamicBorderDisabled);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowJumpBackWidget);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowBeenAWhileWidget);
        result = DataHelpers.hashBoolean(result, 31, isInitialShowJumpBackHero);
        // The custom theme name and return label are nullable Strings; each adds 0 when null and
        // otherwise its String hashCode.
        String themeName = customThemeName;
        result = (result + (themeName == null ? 0 : themeName.hashCode())) * 31;
        String displayLabel = returnToDisplayLabel;
        result = (result + (displayLabel == null ? 0 : displayLabel.hashCode())) * 31;
        result = DataHelpers.hashBoolean(result, 31, isUpdateHasCheckedForUpdates);
        result = DataHelpers.hashBoolean(result, 31, isUpdateIsChecking);
        // The update availability and download progress are both null-checked before their
        // hashCode() is used.
        UpdateAvailability availability = updateAvailable;
        result = (result + (availability == null ? 0 : availability.hashCode())) * 31;
        DownloadProgress progress = updateDownloadProgress;
        result = (result + (progress == null ? 0 : progress.hashCode())) * 31;
        result = DataHelpers.hashBoolean(result, 31, isUpdateIsDownloading);
        // This is the same null check written with the test reversed; null still contributes 0.
        String error = updateError;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        // The update channel and supporter updates are dereferenced without null checks.
        result = (updateChannel.hashCode() + result) * 31;
        result = (supporterUpdates.hashCode() + result) * 31;
        result = DataHelpers.hashBoolean(result, 31, isSupporterAuthInProgress);
        result = DataHelpers.hashBoolean(result, 31, isUpdateStartupAutoCheckCompleted);
        // The four JsonUpdateState fields are hashed directly, in declaration order.
        result = (emuladoresJsonUpdateState.hashCode() + result) * 31;
        result = (supportedEmulatorsJsonUpdateState.hashCode() + result) * 31;
        result = (emulatorOptionsJsonUpdateState.hashCode() + result) * 31;
        // The last field is added without a final multiply, so the result is the running value
        // plus starterPackUpdateState.hashCode().
        return starterPackUpdateState.hashCode() + result;
    }

    /**
     * Builds HomeSharedState(name=value, ...) in declaration order. Many labels drop the is prefix
     * of boolean fields, so isFreezeHomeGridContent prints as freezeHomeGridContent=, while
     * isOnExternalDisplay, isHomeViewportExternalDisplay, isThorMode and the two overlay flags
     * keep it. The output also contains literal text for defaultLaunchDisplayId=null,
     * initialPrimaryNavVisible=false and initialPageSwipeAnimationsEnabled=false, which no field
     * backs. Helper calls append two values at a time, and the labels passed to each belong to the
     * values that follow.
     */
    @Override
    public final String toString() {
        // The builder starts with the class name and the first label, so the first value appended
        // is browserState.
        StringBuilder builder = new StringBuilder("HomeSharedState(browserState=");
        builder.append(browserState);
        builder.append(", rawBrowserState=");
        builder.append(rawBrowserState);
        builder.append(", selectionState=");
        builder.append(selectionState);
        builder.append(", dualDisplayState=");
        builder.append(dualDisplayState);
        builder.append(", retroAchievementsState=");
        builder.append(retroAchievementsState);
        builder.append(", isOnExternalDisplay=");
        builder.append(isOnExternalDisplay);
        builder.append(", isHomeViewportExternalDisplay=");
        // The first label passed here includes the literal defaultLaunchDisplayId=null text ahead
        // of allowDisplaySelection=. The second label belongs to allowAppEditing, whose value the
        // next call supplies.
        DataHelpers.appendTwoBooleans(", defaultLaunchDisplayId=null, allowDisplaySelection=", ", allowAppEditing=",
                builder, isHomeViewportExternalDisplay, isAllowDisplaySelection);
        // Prints allowAppEditing and showDialogs. Its last label introduces the credentials object
        // that is appended next.
        DataHelpers.appendTwoBooleans(", showDialogs=", ", screenScraperCredentials=", builder, isAllowAppEditing,
                isShowDialogs);
        builder.append(screenScraperCredentials);
        builder.append(", theGamesDbCredentials=");
        builder.append(theGamesDbCredentials);
        builder.append(", steamGridDbCredentials=");
        builder.append(steamGridDbCredentials);
        builder.append(", discordIntegration=");
        builder.append(discordIntegration);
        builder.append(", discordUiState=");
        builder.append(discordUiState);
        builder.append(", isDiscordOverlayVisible=");
        builder.append(isDiscordOverlayVisible);
        builder.append(", isNotificationsOverlayVisible=");
        // The boolean is printed first, then the region under the label passed here. The trailing
        // label belongs to scraperPreferredLanguage, which the next call prints.
        FieldHelpers.appendBooleanThenString(builder, isNotificationsOverlayVisible, ", scraperPreferredRegion=",
                scraperPreferredRegion, ", scraperPreferredLanguage=");
        // The string comes first here and the boolean second, the reverse of the call before. The
        // trailing label leads into scraperState.
        FieldHelpers.appendStringThenBoolean(builder, scraperPreferredLanguage, ", aggressiveScrapingEnabled=",
                aggressiveScrapingEnabled, ", scraperState=");
        builder.append(scraperState);
        builder.append(", isThorMode=");
        builder.append(isThorMode);
        builder.append(", freezeHomeGridContent=");
        // The freezeHomeGridContent= label was appended just before this call. The call prints the
        // two flags and ends with the label for surfaceSwapEpoch.
        DataHelpers.appendTwoBooleans(", earlyHomeRecoveryActive=", ", surfaceSwapEpoch=", builder,
                isFreezeHomeGridContent, isEarlyHomeRecoveryActive);
        // Prints the epoch int and then windowHasFocus. The final label belongs to addTabState.
        HashHelpers.appendIntThenBoolean(surfaceSwapEpoch, ", windowHasFocus=", ", addTabState=", builder,
                windowHasFocus);
        builder.append(addTabState);
        builder.append(", friendsState=");
        builder.append(friendsState);
        builder.append(", initialSection=");
        builder.append(initialSection);
        builder.append(", initialRomCategoriesAsList=");
        builder.append(isInitialRomCategoriesAsList);
        builder.append(", initialRomCategoriesXmbEnabled=");
        // The first of several pair calls. Each one prints the two values passed last and leaves
        // the label for the next field at the end.
        DataHelpers.appendTwoBooleans(", initialAppCategoriesAsList=", ", initialAppCategoriesXmbEnabled=", builder,
                isInitialRomCategoriesXmbEnabled, isInitialAppCategoriesAsList);
        // Because initialPrimaryNavVisible=false sits inside a label string, that entry always
        // reads false whatever the snapshot holds.
        DataHelpers.appendTwoBooleans(", initialPrimaryNavVisible=false, initialShowRomsTitleSection=",
                ", initialNeverShowRomsTitleSection=", builder, isInitialAppCategoriesXmbEnabled,
                isInitialShowRomsTitleSection);
        DataHelpers.appendTwoBooleans(", initialShowConsolesTitleSection=", ", initialShowAppsTitleSection=", builder,
                isInitialNeverShowRomsTitleSection, isInitialShowConsolesTitleSection);
        DataHelpers.appendTwoBooleans(", initialHorizontalGridOnSingleScreen=", ", initialHorizontalGridOnDualScreen=",
                builder, isInitialShowAppsTitleSection, isInitialHorizontalGridOnSingleScreen);
        // The dual-screen flag is appended on its own, followed by the four nullable overrides,
        // which print as null when unset.
        builder.append(isInitialHorizontalGridOnDualScreen);
        builder.append(", initialHorizontalGridOverrideOnHome=");
        builder.append(initialHorizontalGridOverrideOnHome);
        builder.append(", initialHorizontalGridOverrideOnPlatforms=");
        builder.append(initialHorizontalGridOverrideOnPlatforms);
        builder.append(", initialHorizontalGridOverrideOnGames=");
        builder.append(initialHorizontalGridOverrideOnGames);
        builder.append(", initialHorizontalGridOverrideOnApps=");
        builder.append(initialHorizontalGridOverrideOnApps);
        builder.append(", initialPreferRetroAchievementsIcon=");
        builder.append(isInitialPreferRetroAchievementsIcon);
        builder.append(", initialUseNativeRetroAchievementsMenuIcons=");
        // The RetroAchievements and dual-detail flags run through a chain of pair calls, each
        // passing its last value's label on to the next call.
        DataHelpers.appendTwoBooleans(", initialShowSoftcoreRetroAchievements=",
                ", initialRetroAchievementsHeroesEnabled=", builder, isInitialUseNativeRetroAchievementsMenuIcons,
                isInitialShowSoftcoreRetroAchievements);
        DataHelpers.appendTwoBooleans(", initialShowDualDetailSystemStatus=", ", initialShowDualDetailConnectedFriends=",
                builder, isInitialRetroAchievementsHeroesEnabled, isInitialShowDualDetailSystemStatus);
        DataHelpers.appendTwoBooleans(", initialShowDualDetailAchievementsSummary=",
                ", initialShowDualDetailButtonHint=", builder, isInitialShowDualDetailConnectedFriends,
                isInitialShowDualDetailAchievementsSummary);
        DataHelpers.appendTwoBooleans(", initialShowDualDetailGameplaySlides=", ", initialDualDetailMakeTitleBigger=",
                builder, isInitialShowDualDetailButtonHint, isInitialShowDualDetailGameplaySlides);
        DataHelpers.appendTwoBooleans(", initialDualDetailShowHomeBackgroundOnIdle=", ", initialUiSoundsEnabled=",
                builder, isInitialDualDetailMakeTitleBigger, isInitialDualDetailShowHomeBackgroundOnIdle);
        // Appended directly because the previous pair call ended with the label for this flag.
        builder.append(isInitialUiSoundsEnabled);
        builder.append(", initialHapticFeedbackLevel=");
        builder.append(initialHapticFeedbackLevel);
        builder.append(", initialGlobalMusicVolume=");
        builder.append(initialGlobalMusicVolume);
        builder.append(", initialSelectedHomeMusicPresetId=");
        builder.append(initialSelectedHomeMusicPresetId);
        builder.append(", initialUseTimeBasedMusic=");
        DataHelpers.appendTwoBooleans(", initialShuffleTimeBasedMusic=", ", initialTimeBasedMusicEntries=", builder,
                isInitialUseTimeBasedMusic, isInitialShuffleTimeBasedMusic);
        // Both lists are appended through AppendHelpers.appendTwoLists, so how their elements
        // print depends on that helper and on the element types.
        AppendHelpers.appendTwoLists(", initialImportedMusicTracks=", ", initialSoundbiteVolume=", builder,
                initialTimeBasedMusicEntries, initialImportedMusicTracks);
        builder.append(initialSoundbiteVolume);
        builder.append(", initialHomeSoundbitesEnabled=");
        builder.append(isInitialHomeSoundbitesEnabled);
        builder.append(", initialUiEffectsVolume=");
        builder.append(initialUiEffectsVolume);
        builder.append(", initialProfileNudgeEnabled=");
        builder.append(isInitialProfileNudgeEnabled);
        builder.append(", initialBackgroundSkrimOpacity=");
        // The opacity and mask are printed here together with their following labels. The feather
        // float is appended next.
        FormatHelpers.appendTwoFloats(builder, initialBackgroundSkrimOpacity, ", initialDualScreenBackgroundSkrimMask=",
                initialDualScreenBackgroundSkrimMask, ", initialDualScreenBackgroundSkrimFeather=");
        builder.append(initialDualScreenBackgroundSkrimFeather);
        builder.append(", initialShowHiddenFiles=");
        builder.append(isInitialShowHiddenFiles);
        builder.append(", initialRomScanDepth=");
        // The two ints are passed before their labels, unlike the boolean pair helpers, which take
        // the labels first.
        AppendHelpers.appendTwoInts(initialRomScanDepth, initialNotificationHistoryLimit,
                ", initialNotificationHistoryLimit=", ", initialNotificationPopupPreviewsEnabled=", builder);
        // The six notification flags are printed in three pair calls. The last call ends with the
        // label for initialAssetStorageLocation.
        DataHelpers.appendTwoBooleans(", initialNotificationIisuPopupPreviewsEnabled=",
                ", initialNotificationSystemPopupPreviewsEnabled=", builder,
                isInitialNotificationPopupPreviewsEnabled, isInitialNotificationIisuPopupPreviewsEnabled);
        DataHelpers.appendTwoBooleans(", initialNotificationPopupSoundEnabled=",
                ", initialRomImportWarningNotificationsEnabled=", builder,
                isInitialNotificationSystemPopupPreviewsEnabled, isInitialNotificationPopupSoundEnabled);
        DataHelpers.appendTwoBooleans(", initialStarterPackUpdateNotificationsEnabled=",
                ", initialAssetStorageLocation=", builder, isInitialRomImportWarningNotificationsEnabled,
                isInitialStarterPackUpdateNotificationsEnabled);
        // From here the appearance and input choices are appended one at a time, each after its
        // own label.
        builder.append(initialAssetStorageLocation);
        builder.append(", currentThemeMode=");
        builder.append(currentThemeMode);
        builder.append(", currentLauncherFontChoice=");
        builder.append(currentLauncherFontChoice);
        builder.append(", currentLauncherStandardTextWeightChoice=");
        builder.append(currentLauncherStandardTextWeightChoice);
        builder.append(", currentLauncherBoldTextWeightChoice=");
        builder.append(currentLauncherBoldTextWeightChoice);
        builder.append(", currentMultiWeightFontCompactSpacingEnabled=");
        builder.append(isCurrentMultiWeightFontCompactSpacingEnabled);
        builder.append(", appLanguage=");
        builder.append(appLanguage);
        builder.append(", currentSwapAbXy=");
        builder.append(isCurrentSwapAbXy);
        builder.append(", currentSwapAbXyGlyphs=");
        builder.append(isCurrentSwapAbXyGlyphs);
        builder.append(", currentTouchContextMenuGestureMode=");
        builder.append(currentTouchContextMenuGestureMode);
        builder.append(", currentBrowser2TapToSelect=");
        builder.append(isCurrentBrowser2TapToSelect);
        builder.append(", currentLauncherRightStickMode=");
        builder.append(currentLauncherRightStickMode);
        builder.append(", currentRetroAchievementsShortcutButton=");
        builder.append(currentRetroAchievementsShortcutButton);
        builder.append(", currentScreenSwapShortcutButton=");
        builder.append(currentScreenSwapShortcutButton);
        builder.append(", currentAppDrawerShortcutButton=");
        builder.append(currentAppDrawerShortcutButton);
        builder.append(", forceIiSuOnLaunch=");
        builder.append(isForceIiSuOnLaunch);
        builder.append(", blackOutUnusedDisplayOnLaunch=");
        builder.append(isBlackOutUnusedDisplayOnLaunch);
        builder.append(", dualDisplayInactiveSurface=");
        builder.append(dualDisplayInactiveSurface);
        builder.append(", disableThemeVideos=");
        // Prints both theme-video flags and ends with the label for the frame-rate cap.
        DataHelpers.appendTwoBooleans(", preferCompatibleBundledThemeVideos=", ", themeVideoFrameRateCap=", builder,
                isDisableThemeVideos, isPreferCompatibleBundledThemeVideos);
        builder.append(themeVideoFrameRateCap);
        builder.append(", disableDarkModePlatformIcons=");
        builder.append(isDisableDarkModePlatformIcons);
        builder.append(", playMediaOnGamesPage=");
        // Starts the chain of hero-flag pairs. Each call prints two flags and leaves the next
        // field's label open.
        DataHelpers.appendTwoBooleans(", initialDisableAllHeroes=", ", initialDisableHeroesOnHome=", builder,
                isPlayMediaOnGamesPage, isInitialDisableAllHeroes);
        DataHelpers.appendTwoBooleans(", initialDisableHeroesOnGamesGrid=", ", initialDisableHeroesOnSecondaryDisplay=",
                builder, isInitialDisableHeroesOnHome, isInitialDisableHeroesOnGamesGrid);
        DataHelpers.appendTwoBooleans(", initialDisableHeroesOnBottomScreenInSingleScreenMode=",
                ", initialAnimateHeroes=", builder, isInitialDisableHeroesOnSecondaryDisplay,
                isInitialDisableHeroesOnBottomScreenInSingleScreenMode);
        DataHelpers.appendTwoBooleans(", initialPauseAnimationsWhenIdle=", ", initialCategoryTitleWobbleEnabled=",
                builder, isInitialAnimateHeroes, isInitialPauseAnimationsWhenIdle);
        // The int argument comes first, but the boolean passed last, the wobble flag whose label
        // was appended by the previous call, prints first.
        AppendHelpers.appendBooleanThenInt(initialWarmHeroCount, ", initialWarmHeroCount=",
                ", initialCommittedTargetPostIdleSettleDelayMs=", builder, isInitialCategoryTitleWobbleEnabled);
        builder.append(initialCommittedTargetPostIdleSettleDelayMs);
        // initialPageSwipeAnimationsEnabled always prints false, because this literal text stands
        // in the label itself.
        builder.append(", initialPageSwipeAnimationsEnabled=false, initialBrowserPageTransitionMode=");
        builder.append(initialBrowserPageTransitionMode);
        builder.append(", initialFocusRingAnimationsEnabled=");
        DataHelpers.appendTwoBooleans(", initialGridDominoAnimationsEnabled=", ", initialRendererColumnReduction=",
                builder, isInitialFocusRingAnimationsEnabled, isInitialGridDominoAnimationsEnabled);
        // Prints both column-reduction ints. The trailing label belongs to the performance overlay
        // flag appended next.
        AppendHelpers.appendTwoInts(initialRendererColumnReduction, initialRendererColumnReductionExternal,
                ", initialRendererColumnReductionExternal=", ", initialPerformanceMetricsOverlayEnabled=", builder);
        builder.append(isInitialPerformanceMetricsOverlayEnabled);
        builder.append(", initialHomeGlassCardStyle=");
        builder.append(initialHomeGlassCardStyle);
        builder.append(", initialRemoveLargePanelContainers=");
        builder.append(isInitialRemoveLargePanelContainers);
        builder.append(", initialSingleScreenHomeDashboardMode=");
        builder.append(initialSingleScreenHomeDashboardMode);
        builder.append(", initialHomeGridIconBorderStyle=");
        builder.append(initialHomeGridIconBorderStyle);
        builder.append(", initialCategoryGridIconBorderStyle=");
        builder.append(initialCategoryGridIconBorderStyle);
        builder.append(", initialRomBrowserIconBorderStyle=");
        builder.append(initialRomBrowserIconBorderStyle);
        builder.append(", initialAppGridIconBorderStyle=");
        builder.append(initialAppGridIconBorderStyle);
        builder.append(", initialSingleScreenHomeGlassMode=");
        builder.append(initialSingleScreenHomeGlassMode);
        builder.append(", initialContextMenuGlassEnabled=");
        builder.append(isInitialContextMenuGlassEnabled);
        builder.append(", initialGlassOutlineEnabled=");
        // Prints the glass-outline flag and then the blur radius, and ends with the label for the
        // opacity float.
        AppendHelpers.appendBooleanThenInt(initialHomeGlassBlurRadiusDp, ", initialHomeGlassBlurRadiusDp=",
                ", initialHomeGlassOpacity=", builder, isInitialGlassOutlineEnabled);
        builder.append(initialHomeGlassOpacity);
        builder.append(", initialHomeGlassTintColorArgb=");
        // StringBuilder.append(int) prints the tint in decimal, so a value of 0x80FFFFFF appears
        // as -2130706433.
        builder.append(initialHomeGlassTintColorArgb);
        builder.append(", initialCustomSelectionGradientEnabled=");
        // Prints the gradient flag and then the primary colour int. The next call prints the
        // secondary colour.
        AppendHelpers.appendBooleanThenInt(initialFocusIndicatorPrimaryColorArgb,
                ", initialFocusIndicatorPrimaryColorArgb=", ", initialFocusIndicatorSecondaryColorArgb=", builder,
                isInitialCustomSelectionGradientEnabled);
        // The secondary colour int prints first, then the tooltip title-image flag, and the call
        // leaves the label for the one-row tooltip flag.
        HashHelpers.appendIntThenBoolean(initialFocusIndicatorSecondaryColorArgb, ", initialTooltipUseTitleImage=",
                ", initialTooltipUseForOneRow=", builder, isInitialTooltipUseTitleImage);
        DataHelpers.appendTwoBooleans(", initialTooltipUseForGrids=", ", initialTooltipUseForRomsApps=", builder,
                isInitialTooltipUseForOneRow, isInitialTooltipUseForGrids);
        DataHelpers.appendTwoBooleans(", initialTooltipUseForQuickAccess=", ", initialTitleImageForHorizontalCarousel=",
                builder, isInitialTooltipUseForRomsApps, isInitialTooltipUseForQuickAccess);
        DataHelpers.appendTwoBooleans(", initialTitleImageForXmb=", ", initialConsoleTitleImageForXmb=", builder,
                isInitialTitleImageForHorizontalCarousel, isInitialTitleImageForXmb);
        DataHelpers.appendTwoBooleans(", initialXmbHorizontalPath=", ", initialXmbDropShadowEnabled=", builder,
                isInitialConsoleTitleImageForXmb, isInitialXmbHorizontalPath);
        builder.append(isInitialXmbDropShadowEnabled);
        builder.append(", initialXmbHeroMask=");
        builder.append(initialXmbHeroMask);
        builder.append(", initialLowPowerModeRestoreSnapshot=");
        // Prints null when no snapshot is set, because StringBuilder.append(Object) writes a null
        // reference as the text null.
        builder.append(initialLowPowerModeRestoreSnapshot);
        builder.append(", initialForceSingleScreenViewOnInternalScreen=");
        builder.append(isInitialForceSingleScreenViewOnInternalScreen);
        builder.append(", initialForceOldLayout=");
        // The layout, focused-title, nav-bar and widget flags follow in pair calls, in declaration
        // order.
        DataHelpers.appendTwoBooleans(", initialShowFocusedTitleOnHome=", ", initialShowFocusedTitleInSingleScreenHud=",
                builder, isInitialForceOldLayout, isInitialShowFocusedTitleOnHome);
        DataHelpers.appendTwoBooleans(", initialTitleImageForFocusedInSingleScreenHud=",
                ", initialPersistentNavBarOnHome=", builder, isInitialShowFocusedTitleInSingleScreenHud,
                isInitialTitleImageForFocusedInSingleScreenHud);
        DataHelpers.appendTwoBooleans(", initialPersistentNavBarOnPlatforms=", ", initialPersistentNavBarOnGames=",
                builder, isInitialPersistentNavBarOnHome, isInitialPersistentNavBarOnPlatforms);
        DataHelpers.appendTwoBooleans(", initialPersistentNavBarOnApps=",
                ", initialPersistentNavBarOnRetroAchievements=", builder, isInitialPersistentNavBarOnGames,
                isInitialPersistentNavBarOnApps);
        DataHelpers.appendTwoBooleans(", initialNavBarDismissHintShown=", ", initialHomeIconBorderDisabled=", builder,
                isInitialPersistentNavBarOnRetroAchievements, isInitialNavBarDismissHintShown);
        DataHelpers.appendTwoBooleans(", initialHomeIconDynamicBorderDisabled=", ", initialShowJumpBackWidget=",
                builder, isInitialHomeIconBorderDisabled, isInitialHomeIconDynamicBorderDisabled);
        DataHelpers.appendTwoBooleans(", initialShowBeenAWhileWidget=", ", initialShowJumpBackHero=", builder,
                isInitialShowJumpBackWidget, isInitialShowBeenAWhileWidget);
        // Prints the jump-back hero flag and then customThemeName. The trailing label belongs to
        // returnToDisplayLabel.
        FieldHelpers.appendBooleanThenString(builder, isInitialShowJumpBackHero, ", customThemeName=", customThemeName,
                ", returnToDisplayLabel=");
        // Prints the return label and then updateHasCheckedForUpdates, and leaves the label for
        // updateIsChecking.
        FieldHelpers.appendStringThenBoolean(builder, returnToDisplayLabel, ", updateHasCheckedForUpdates=",
                isUpdateHasCheckedForUpdates, ", updateIsChecking=");
        // The remaining update fields are appended in one chain. Nullable ones such as
        // updateAvailable and updateError print as null, and the closing parenthesis ends the
        // string.
        return builder.append(isUpdateIsChecking).append(", updateAvailable=").append(updateAvailable)
                .append(", updateDownloadProgress=").append(updateDownloadProgress)
                .append(", updateIsDownloading=").append(isUpdateIsDownloading).append(", updateError=")
                .append(updateError).append(", updateChannel=").append(updateChannel).append(", supporterUpdates=")
                .append(supporterUpdates).append(", supporterAuthInProgress=").append(isSupporterAuthInProgress)
                .append(", updateStartupAutoCheckCompleted=").append(isUpdateStartupAutoCheckCompleted)
                .append(", emuladoresJsonUpdateState=").append(emuladoresJsonUpdateState)
                .append(", supportedEmulatorsJsonUpdateState=").append(supportedEmulatorsJsonUpdateState)
                .append(", emulatorOptionsJsonUpdateState=").append(emulatorOptionsJsonUpdateState)
                .append(", starterPackUpdateState=").append(starterPackUpdateState).append(")").toString();
    }
}
