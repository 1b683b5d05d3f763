/*
 * Bundles a large, fixed set of handler objects into one immutable value, with one public final
 * field per handler, all filled once by a single positional constructor. Nothing here invokes a
 * handler; the class only stores them and gives the bundle value semantics. equals walks the
 * fields in declaration order, comparing some by reference identity and others through
 * Equality.areEqual. hashCode folds each field into a running int with multiplier 31, and toString
 * prints the fields as name=value pairs. A few getters return stored fields under a wider
 * interface type, and changing any handler means building a new instance.
 */
package unnamed;

/**
 * Being final means no subclass can exist, so the instanceof test in equals acts as an exact-class
 * test and keeps equals symmetric; removing final would let a subclass with extra state compare
 * equal to a base instance in one direction only.
 */
public final class IisuSettingsCallbacks {
    /**
     * Every UnitCallback field is compared in equals through Equality.areEqual. This first one is
     * hashed differently from the later UnitCallback fields: hashCode seeds its running value with
     * this field's own hashCode() times 31, so it must be non-null for hashCode to work. The
     * UnitCallback fields after it are mixed in through DataSupport.mix instead.
     */
    public final UnitCallback onAppLanguageChange;
    public final UnitCallback onForceIiSuOnLaunchChange;
    /**
     * BooleanSetting fields, starting with this one, are compared with == in equals, so two
     * bundles match here only when they hold the very same object. They are hashed with
     * (field.hashCode() + result) * 31. Identity equality always implies equal hash codes, so this
     * pairing keeps the equals/hashCode contract whatever the BooleanSetting type does with its
     * own equals.
     */
    public final BooleanSetting onDefaultLaunchPageChange;
    public final UnitCallback onBlackOutUnusedDisplayOnLaunchChange;
    public final UnitCallback onProfileNudgeEnabledChange;
    public final UnitCallback onDualDisplayHomeLocationChange;
    public final UnitCallback onDualDisplayInactiveSurfaceChange;
    /**
     * These four BooleanSetting fields sit between UnitCallback fields, so equals and hashCode
     * switch style at each boundary. The style follows each field's own line in those methods, not
     * its position in this list, so a new field must get matching lines in both methods.
     */
    public final BooleanSetting onAlwaysShowRomsTitleSectionChange;
    public final BooleanSetting onNeverShowRomsTitleSectionChange;
    public final BooleanSetting onShowConsolesTitleSectionChange;
    public final BooleanSetting onShowAppsTitleSectionChange;
    /**
     * The six BooleanStateUpdater fields are compared with == and hashed by calling hashCode()
     * directly. A null in any of them makes hashCode throw NullPointerException, even though
     * equals would treat two nulls as equal.
     */
    public final BooleanStateUpdater onHorizontalGridOnSingleScreenChange;
    public final BooleanStateUpdater onHorizontalGridOnDualScreenChange;
    public final BooleanStateUpdater onHorizontalGridOverrideOnHomeChange;
    public final BooleanStateUpdater onHorizontalGridOverrideOnPlatformsChange;
    public final BooleanStateUpdater onHorizontalGridOverrideOnGamesChange;
    public final BooleanStateUpdater onHorizontalGridOverrideOnAppsChange;
    /**
     * These two UnitCallback fields go back to the Equality.areEqual comparison and the
     * DataSupport.mix hashing used for this type elsewhere in the class.
     */
    public final UnitCallback onTouchContextMenuGestureModeChange;
    public final UnitCallback onBrowser2TapToSelectChange;
    /**
     * ToggleSetting fields are not handled alike across the class. This one, and the ToggleSetting
     * fields down through onDualDetailShowButtonHintChange, are compared with ==. The later ones,
     * from onDualDetailMakeTitleBiggerChange on, go through Equality.areEqual. All of them are
     * hashed with a direct hashCode() call, so none may be null when hashCode runs.
     */
    public final ToggleSetting onLauncherRightStickModeChange;
    /**
     * ToggleStateAction appears here and again among the notification fields near the end. Here it
     * is compared with ==; the later ones use Equality.areEqual.
     * onNotificationIisuPopupPreviewsEnabledChange of this type is also exposed by a getter typed
     * as UnitCallback.
     */
    public final ToggleStateAction onRetroAchievementsShortcutButtonChange;
    /**
     * The ScraperActionContinuation type is shared with onSimpleIconsChange and onCreateTheme; all
     * three are compared with == and hashed by direct hashCode().
     */
    public final ScraperActionContinuation onScreenSwapShortcutButtonChange;
    public final ToggleStateAction onAppDrawerShortcutButtonChange;
    /**
     * The two ToggleValueHandler fields are compared by identity and hashed directly, like the
     * neighbouring setting-typed fields.
     */
    public final ToggleValueHandler onSwapAbXyChange;
    public final ToggleValueHandler onSwapAbXyGlyphsChange;
    /**
     * ActionCallback fields are compared through Equality.areEqual and, for most of them, hashed
     * through ModelSupport.mixHash(field, result, 31). That helper takes the field first and the
     * running value second, the reverse of DataSupport.mix, so copying a hash line between types
     * needs care.
     */
    public final ActionCallback onRotateMainDisplay;
    public final ActionCallback onExportLogs;
    /**
     * IntSetting fields are identity-compared and hashed with (hashCode() + result) * 31; the same
     * holds for the ArcInterpolator and FloatSetting fields in this run.
     */
    public final IntSetting onUiSoundsEnabledChange;
    public final IntSetting onHapticFeedbackLevelChange;
    public final IntSetting onGlobalMusicVolumeChange;
    /**
     * ArcInterpolator is used for several preview fields and also for onExportTheme and onOpenUrl.
     * The first three are compared with ==, while onOpenUrl near the end goes through
     * Equality.areEqual; all are hashed by a direct hashCode() call.
     */
    public final ArcInterpolator onGlobalMusicVolumePreview;
    /**
     * FloatSetting fields here and onRemoveTimeBasedMusicEntry and onHomeMusicPresetChange below
     * are compared with == and hashed directly.
     */
    public final FloatSetting onUseTimeBasedMusicChange;
    public final FloatSetting onShuffleTimeBasedMusicChange;
    /**
     * This is the one field that equals compares by calling its own equals method,
     * onImportMusic.equals(that.onImportMusic). If this field is null and the earlier fields all
     * matched, equals throws NullPointerException instead of returning a result. hashCode also
     * calls hashCode() on it directly.
     */
    public final PathSetting onImportMusic;
    /**
     * The two StringSetting fields and the EnumSetting field after them are compared by identity
     * and hashed directly, in declaration order.
     */
    public final StringSetting onCreateTimeBasedMusicEntry;
    public final StringSetting onUpdateTimeBasedMusicEntrySource;
    /**
     * EnumSetting is used only here. It is compared with == and folded into the hash with
     * (hashCode() + result) * 31.
     */
    public final EnumSetting onUpdateTimeBasedMusicEntryTime;
    public final FloatSetting onRemoveTimeBasedMusicEntry;
    public final IntSetting onSoundbiteVolumeChange;
    public final ArcInterpolator onSoundbiteVolumePreview;
    public final BooleanSetting onHomeSoundbitesEnabledChange;
    public final IntSetting onUiEffectsVolumeChange;
    public final ArcInterpolator onUiEffectsVolumePreview;
    public final FloatSetting onHomeMusicPresetChange;
    /**
     * This block of five UnitCallback fields is printed in toString partly through
     * ModelSupport.appendPair calls that write two values and their labels at once. Reordering
     * these fields therefore also means rewriting those grouped calls, not just single append
     * lines.
     */
    public final UnitCallback onThemeModeChange;
    public final UnitCallback onLauncherFontChoiceChange;
    public final UnitCallback onLauncherStandardTextWeightChoiceChange;
    public final UnitCallback onLauncherBoldTextWeightChoiceChange;
    public final UnitCallback onMultiWeightFontCompactSpacingEnabledChange;
    public final BooleanSetting onCustomThemeChange;
    /**
     * EmptyAction is used only for this field. It is compared with == and hashed directly, so it
     * must be non-null when hashCode runs.
     */
    public final EmptyAction onShowThemePicker;
    public final UnitCallback onDisableThemeVideosChange;
    public final UnitCallback onPreferCompatibleBundledThemeVideosChange;
    public final UnitCallback onDisableDarkModePlatformIconsChange;
    public final UnitCallback onPlayMediaOnGamesPageChange;
    /**
     * The hero and animation flags below are BooleanSetting fields, with the identity comparison
     * and direct hashing described above. The long run of inline (hashCode() + result) * 31 lines
     * in hashCode mirrors this run one-for-one.
     */
    public final BooleanSetting onDisableAllHeroesChange;
    public final BooleanSetting onDisableHeroesOnHomeChange;
    public final BooleanSetting onDisableHeroesOnGamesGridChange;
    public final BooleanSetting onDisableHeroesOnSecondaryDisplayChange;
    public final BooleanSetting onDisableHeroesOnBottomScreenInSingleScreenModeChange;
    public final BooleanSetting onAnimateHeroesChange;
    public final BooleanSetting onPauseAnimationsWhenIdleChange;
    public final BooleanSetting onCategoryTitleWobbleEnabledChange;
    public final BooleanSetting onCommittedTargetPostIdleSettleDelayMsChange;
    /**
     * SliderSetting fields are mostly compared with ==. onDualDetailShowGameplaySlidesChange is
     * the exception: equals compares it through Equality.areEqual. onUseManagedImageCacheChange
     * also goes through Equality.areEqual and is exposed by a getter typed as UnitCallback.
     */
    public final SliderSetting onPageSwipeAnimationsEnabledChange;
    public final BooleanSetting onBrowserPageTransitionModeChange;
    public final SliderSetting onFocusRingAnimationsEnabledChange;
    public final BooleanSetting onGridDominoAnimationsEnabledChange;
    /**
     * ListSetting, ToggleStateHolder and CallbackDispatcher each appear only in this area, apart
     * from onDeleteTheme, which also uses CallbackDispatcher. All of them are compared with == and
     * hashed directly.
     */
    public final ListSetting onRendererColumnReductionChange;
    public final BooleanSetting onPerformanceMetricsOverlayEnabledChange;
    public final BooleanSetting onHomeGlassCardStyleChange;
    public final ToggleStateHolder onRemoveLargePanelContainersChange;
    public final CallbackDispatcher onSingleScreenHomeDashboardModeChange;
    public final SliderSetting onSingleScreenHomeGlassModeChange;
    public final BooleanSetting onContextMenuGlassEnabledChange;
    public final SliderSetting onGlassOutlineEnabledChange;
    public final ScraperActionContinuation onSimpleIconsChange;
    public final BooleanSetting onHomeGlassBlurRadiusDpChange;
    public final BooleanSetting onHomeGlassOpacityChange;
    public final BooleanSetting onHomeGlassTintColorArgbChange;
    public final BooleanSetting onCustomSelectionGradientEnabledChange;
    public final ToggleSetting onFocusIndicatorPrimaryColorArgbChange;
    public final ToggleSetting onFocusIndicatorSecondaryColorArgbChange;
    public final SliderSetting onTooltipUseTitleImageChange;
    public final ToggleSetting onTooltipUseForOneRowChange;
    public final ToggleSetting onTooltipUseForGridsChange;
    public final ToggleSetting onTooltipUseForRomsAppsChange;
    public final ToggleSetting onTooltipUseForQuickAccessChange;
    public final ToggleSetting onTitleImageForHorizontalCarouselChange;
    public final ToggleSetting onTitleImageForXmbChange;
    public final ToggleSetting onConsoleTitleImageForXmbChange;
    public final ToggleSetting onXmbHorizontalPathChange;
    public final SliderSetting onXmbDropShadowEnabledChange;
    public final ToggleSetting onXmbHeroMaskChange;
    /**
     * The two SingleScreenSetting fields are identity-compared and hashed directly, like the
     * ToggleSetting fields around them.
     */
    public final SingleScreenSetting onForceSingleScreenViewOnInternalScreenChange;
    public final SingleScreenSetting onForceOldLayoutChange;
    public final ToggleSetting onShowFocusedTitleOnHomeChange;
    public final ToggleSetting onShowFocusedTitleInSingleScreenHudChange;
    public final ToggleSetting onTitleImageForFocusedInSingleScreenHudChange;
    public final ToggleSetting onBackgroundSkrimOpacityChange;
    /**
     * ColorSetting and FieldExtractor are used only for the skrim preview fields. They are
     * compared with == and hashed directly, each preview sitting right after its matching change
     * field in every method.
     */
    public final ColorSetting onBackgroundSkrimOpacityPreview;
    public final ToggleSetting onDualScreenBackgroundSkrimMaskChange;
    public final ColorSetting onDualScreenBackgroundSkrimMaskPreview;
    public final ToggleSetting onDualScreenBackgroundSkrimFeatherChange;
    public final FieldExtractor onDualScreenBackgroundSkrimFeatherPreview;
    /**
     * This group of theme and platform-pack fields uses several distinct types: ResultSupplier,
     * CallbackDispatcher, ShortcutSetting, LaunchAction, ChoiceSetting, MediaSetting and
     * ThemeSetting. Every one of them is identity-compared, except the UnitCallback
     * onThemeVideoFrameRateCapChange, which uses Equality.areEqual and DataSupport.mix.
     */
    public final ResultSupplier onRefreshThemes;
    public final CallbackDispatcher onDeleteTheme;
    public final ShortcutSetting onRenameTheme;
    public final LaunchAction onOptimizeThemeVideos;
    /**
     * This UnitCallback sits between LaunchAction and ChoiceSetting fields. equals and hashCode
     * switch to the UnitCallback style for just this line and then switch back.
     */
    public final UnitCallback onThemeVideoFrameRateCapChange;
    public final ChoiceSetting onImportTheme;
    public final ResultSupplier onRefreshPlatformPacks;
    public final ChoiceSetting onImportPlatformPack;
    public final LaunchAction onMovePlatformPackUp;
    public final LaunchAction onMovePlatformPackDown;
    public final LaunchAction onDeletePlatformPack;
    public final ArcInterpolator onExportTheme;
    public final MediaSetting onRequestImagePicker;
    public final ScraperActionContinuation onCreateTheme;
    public final ThemeSetting onEditTheme;
    public final ToggleSetting onAssetStorageLocationChange;
    /**
     * ItemFactory is used only here. It is compared with == and hashed directly, while the two
     * UnitCallback key-change fields after it use Equality.areEqual and DataSupport.mix.
     */
    public final ItemFactory onScreenScraperCredentialsChange;
    public final UnitCallback onTheGamesDbApiKeyChange;
    public final UnitCallback onSteamGridDbApiKeyChange;
    /**
     * onStartMultiScrape is an ActionCallback, compared with Equality.areEqual and hashed with
     * ModelSupport.mixHash. The three ValueSetting fields after it are compared with ==.
     */
    public final ActionCallback onStartMultiScrape;
    /**
     * ValueSetting fields are not treated alike. These three are compared with ==, while
     * onBackupData, onRestoreData, onOpenIisuMediaFolder, onRequestEsDeFolderLink and onOpenGitHub
     * go through Equality.areEqual. onStartTheGamesDbScrape and onRequestEsDeFolderLink are also
     * returned by getters typed as ActionCallback.
     */
    public final ValueSetting onStartScreenScraperScrape;
    public final ValueSetting onStartTheGamesDbScrape;
    public final ValueSetting onStartSteamGridDbScrape;
    /**
     * The Discord-related fields from here to onDiscordClearPresence are compared through
     * Equality.areEqual. They are hashed with DataSupport.mix for the UnitCallback ones,
     * ModelSupport.mixHash for the ActionCallback ones, and ModelSupport.mixHashTrailing for the
     * PairCallback one.
     */
    public final UnitCallback onDiscordIntegrationEnabledChange;
    public final UnitCallback onDiscordAutoConnectChange;
    public final UnitCallback onDiscordRichPresenceEnabledChange;
    public final UnitCallback onDiscordUseProfilePictureChange;
    public final ActionCallback onDiscordLogin;
    public final ActionCallback onDiscordDisconnect;
    public final ActionCallback onDiscordRefresh;
    public final ActionCallback onOpenDiscordSocialExperience;
    public final UnitCallback onDiscordPresenceShowCurrentConsoleCategoryChange;
    public final UnitCallback onDiscordPresenceShowCurrentRomAppChange;
    public final UnitCallback onDiscordPresenceShowBrowsingIiSuChange;
    public final UnitCallback onDiscordShowFriendsCapsuleChange;
    public final UnitCallback onDiscordHiddenUserIdsChange;
    /**
     * PairCallback is used here and for onSetRommCollectionEnabled. Both are compared with
     * Equality.areEqual and hashed with ModelSupport.mixHashTrailing(result, 31, field), whose
     * argument order differs from both other helpers.
     */
    public final PairCallback onDiscordSetPresence;
    public final ActionCallback onDiscordClearPresence;
    public final UnitCallback onScraperPreferredLanguageChange;
    public final UnitCallback onScraperPreferredRegionChange;
    public final UnitCallback onAggressiveScrapingEnabledChange;
    /**
     * The RetroAchievements BooleanSetting fields are the last ones compared with == before equals
     * switches to Equality.areEqual for most of the remaining fields.
     */
    public final BooleanSetting onPreferRetroAchievementsIconChange;
    public final BooleanSetting onUseNativeRetroAchievementsMenuIconsChange;
    public final BooleanSetting onShowSoftcoreRetroAchievementsChange;
    public final BooleanSetting onRetroAchievementsHeroesEnabledChange;
    /**
     * In this dual-detail group, the first four fields are compared with == and the last three
     * through Equality.areEqual, even though the types repeat across that split. Every field in
     * the group is hashed by a direct hashCode() call.
     */
    public final ToggleSetting onDualDetailShowSystemStatusChange;
    public final ToggleSetting onDualDetailShowConnectedFriendsChange;
    public final SliderSetting onDualDetailShowAchievementsSummaryChange;
    public final ToggleSetting onDualDetailShowButtonHintChange;
    public final SliderSetting onDualDetailShowGameplaySlidesChange;
    public final ToggleSetting onDualDetailMakeTitleBiggerChange;
    public final ToggleSetting onDualDetailShowHomeBackgroundOnIdleChange;
    public final ActionCallback onRefreshMetadata;
    /**
     * PickerResultHandler and the four DoubleSetting fields are compared through Equality.areEqual
     * but hashed by calling hashCode() directly. Two nulls here would compare without error, yet
     * hashCode would throw.
     */
    public final PickerResultHandler onAutoBackupFrequencyDaysChange;
    public final DoubleSetting onChooseAutoBackupFolder;
    public final DoubleSetting onUsePrivateAutoBackupFolder;
    public final DoubleSetting onBackupNow;
    public final DoubleSetting onRestoreLastBackup;
    /**
     * These two ValueSetting fields use Equality.areEqual in equals, unlike the scrape-start
     * ValueSetting fields above, and are hashed directly.
     */
    public final ValueSetting onBackupData;
    public final ValueSetting onRestoreData;
    /**
     * This run of ActionCallback fields is printed in toString mostly through
     * DataSupport.appendTwo, two fields per call. The grouping assumes this exact declaration
     * order.
     */
    public final ActionCallback onResetToDefaultSettings;
    public final ActionCallback onRefreshManagedAllMediaStats;
    public final ActionCallback onRefreshManagedMediaCacheStats;
    public final ActionCallback onClearAllDownloadedMedia;
    public final ActionCallback onCancelClearAllDownloadedMedia;
    public final ActionCallback onClearManagedMediaCaches;
    public final ActionCallback onRegenerateManagedMediaCaches;
    public final ActionCallback onClearRetroAchievementsLookupCache;
    public final ActionCallback onClearRetroAchievementsHashCache;
    public final ActionCallback onClearRetroAchievementsImages;
    public final ValueSetting onOpenIisuMediaFolder;
    /**
     * DirectorySetting is used only here. getOnLinkGameLibraryFolder returns it as an
     * ActionCallback, which compiles only because DirectorySetting is assignable to
     * ActionCallback. It is compared through Equality.areEqual and hashed directly.
     */
    public final DirectorySetting onLinkGameLibraryFolder;
    public final UnitCallback onRemoveGameLibraryRoot;
    public final ActionCallback onOpenManageAllFilesAccessSettings;
    public final SliderSetting onUseManagedImageCacheChange;
    public final ValueSetting onRequestEsDeFolderLink;
    public final ActionCallback onReloadEsDeFolder;
    public final ActionCallback onUnlinkEsDeFolder;
    public final UnitCallback onEsDeUsePhysicalMediaAsIconChange;
    public final UnitCallback onEsDePrecacheRomIconThumbnailsOnSyncChange;
    /**
     * ActionHandler is used only here. It is compared through Equality.areEqual and is the one
     * field hashed with ModelSupport.mixHashOf(field, result, 31).
     */
    public final ActionHandler onLinkRommServer;
    public final ActionCallback onReloadRommCatalog;
    public final ActionCallback onPreloadRommAssets;
    public final UnitCallback onRommMergeConsolesWithLocalChange;
    public final ActionCallback onUnlinkRommServer;
    public final PairCallback onSetRommCollectionEnabled;
    /**
     * The update, supporter and JSON-update ActionCallback fields are compared through
     * Equality.areEqual and hashed with ModelSupport.mixHash. The ActionSetting import fields
     * between them are hashed directly instead.
     */
    public final ActionCallback onCheckForUpdates;
    public final ActionCallback onUpdateDownload;
    public final ActionCallback onUpdateViewGitHub;
    public final ActionCallback onUpdateInstall;
    public final ActionCallback onUpdateDismiss;
    public final ActionCallback onUpdateClearError;
    public final ActionCallback onLinkSupporterUpdates;
    public final ActionCallback onUnlinkSupporterUpdates;
    public final ActionCallback onCheckEmuladoresJsonUpdates;
    public final ActionCallback onApplyEmuladoresJsonUpdate;
    /**
     * ActionSetting fields, here and in the two later import slots, are compared with
     * Equality.areEqual but hashed by a direct hashCode() call, so they must be non-null when
     * hashCode runs.
     */
    public final ActionSetting onImportEmuladoresJson;
    public final ActionCallback onOpenEmuladoresJsonUpdatePage;
    public final ActionCallback onClearEmuladoresJsonUpdateError;
    public final ActionCallback onCheckSupportedEmulatorsJsonUpdates;
    public final ActionCallback onApplySupportedEmulatorsJsonUpdate;
    public final ActionSetting onImportSupportedEmulatorsJson;
    public final ActionCallback onOpenSupportedEmulatorsJsonUpdatePage;
    public final ActionCallback onClearSupportedEmulatorsJsonUpdateError;
    public final ActionCallback onCheckEmulatorOptionsJsonUpdates;
    public final ActionCallback onApplyEmulatorOptionsJsonUpdate;
    public final ActionCallback onOpenEmulatorOptionsJsonUpdatePage;
    public final ActionCallback onClearEmulatorOptionsJsonUpdateError;
    public final ActionCallback onCheckStarterPackUpdates;
    public final ActionCallback onApplyStarterPackUpdate;
    public final ActionSetting onImportStarterPack;
    public final ActionCallback onOpenStarterPackUpdatePage;
    public final ActionCallback onClearStarterPackUpdateError;
    /**
     * AudioRestartAction and FormStateCombiner each appear only once. Both are compared with
     * Equality.areEqual and hashed by direct hashCode() calls.
     */
    public final AudioRestartAction onRestartAudio;
    public final FormStateCombiner onEnableHighPerformanceMode;
    public final ActionCallback onRestartOnboarding;
    public final ArcInterpolator onOpenUrl;
    public final ValueSetting onOpenGitHub;
    /**
     * These ToggleSetting and ToggleStateAction notification fields use Equality.areEqual in
     * equals, unlike the earlier fields of the same types. Several of them are also exposed
     * through getters typed as UnitCallback.
     */
    public final ToggleSetting onShowHiddenFilesChange;
    public final ToggleSetting onRomScanDepthChange;
    public final ToggleSetting onNotificationHistoryLimitChange;
    public final ToggleStateAction onNotificationPopupPreviewsEnabledChange;
    public final ToggleStateAction onNotificationIisuPopupPreviewsEnabledChange;
    public final ToggleStateAction onNotificationSystemPopupPreviewsEnabledChange;
    public final ToggleSetting onNotificationPopupSoundEnabledChange;
    public final ToggleSetting onRomImportWarningNotificationsEnabledChange;
    /**
     * As the last field, its hash code is added to the running value without the final
     * multiplication by 31. Any field appended after it must move that special case.
     */
    public final ToggleSetting onStarterPackUpdateNotificationsEnabledChange;

    /**
     * Parameters are positional and mirror the field declaration order. Many neighbouring
     * parameters share a type, such as long runs of UnitCallback, ActionCallback or ToggleSetting,
     * so passing two of them in swapped order still compiles and quietly wires the wrong handler.
     */
    public IisuSettingsCallbacks(
        UnitCallback onAppLanguageChange,
        UnitCallback onForceIiSuOnLaunchChange,
        BooleanSetting onDefaultLaunchPageChange,
        UnitCallback onBlackOutUnusedDisplayOnLaunchChange,
        UnitCallback onProfileNudgeEnabledChange,
        UnitCallback onDualDisplayHomeLocationChange,
        UnitCallback onDualDisplayInactiveSurfaceChange,
        BooleanSetting onAlwaysShowRomsTitleSectionChange,
        BooleanSetting onNeverShowRomsTitleSectionChange,
        BooleanSetting onShowConsolesTitleSectionChange,
        BooleanSetting onShowAppsTitleSectionChange,
        BooleanStateUpdater onHorizontalGridOnSingleScreenChange,
        BooleanStateUpdater onHorizontalGridOnDualScreenChange,
        BooleanStateUpdater onHorizontalGridOverrideOnHomeChange,
        BooleanStateUpdater onHorizontalGridOverrideOnPlatformsChange,
        BooleanStateUpdater onHorizontalGridOverrideOnGamesChange,
        BooleanStateUpdater onHorizontalGridOverrideOnAppsChange,
        UnitCallback onTouchContextMenuGestureModeChange,
        UnitCallback onBrowser2TapToSelectChange,
        ToggleSetting onLauncherRightStickModeChange,
        ToggleStateAction onRetroAchievementsShortcutButtonChange,
        ScraperActionContinuation onScreenSwapShortcutButtonChange,
        ToggleStateAction onAppDrawerShortcutButtonChange,
        ToggleValueHandler onSwapAbXyChange,
        ToggleValueHandler onSwapAbXyGlyphsChange,
        ActionCallback onRotateMainDisplay,
        ActionCallback onExportLogs,
        IntSetting onUiSoundsEnabledChange,
        IntSetting onHapticFeedbackLevelChange,
        IntSetting onGlobalMusicVolumeChange,
        ArcInterpolator onGlobalMusicVolumePreview,
        FloatSetting onUseTimeBasedMusicChange,
        FloatSetting onShuffleTimeBasedMusicChange,
        PathSetting onImportMusic,
        StringSetting onCreateTimeBasedMusicEntry,
        StringSetting onUpdateTimeBasedMusicEntrySource,
        EnumSetting onUpdateTimeBasedMusicEntryTime,
        FloatSetting onRemoveTimeBasedMusicEntry,
        IntSetting onSoundbiteVolumeChange,
        ArcInterpolator onSoundbiteVolumePreview,
        BooleanSetting onHomeSoundbitesEnabledChange,
        IntSetting onUiEffectsVolumeChange,
        ArcInterpolator onUiEffectsVolumePreview,
        FloatSetting onHomeMusicPresetChange,
        UnitCallback onThemeModeChange,
        UnitCallback onLauncherFontChoiceChange,
        UnitCallback onLauncherStandardTextWeightChoiceChange,
        UnitCallback onLauncherBoldTextWeightChoiceChange,
        UnitCallback onMultiWeightFontCompactSpacingEnabledChange,
        BooleanSetting onCustomThemeChange,
        EmptyAction onShowThemePicker,
        UnitCallback onDisableThemeVideosChange,
        UnitCallback onPreferCompatibleBundledThemeVideosChange,
        UnitCallback onDisableDarkModePlatformIconsChange,
        UnitCallback onPlayMediaOnGamesPageChange,
        BooleanSetting onDisableAllHeroesChange,
        BooleanSetting onDisableHeroesOnHomeChange,
        BooleanSetting onDisableHeroesOnGamesGridChange,
        BooleanSetting onDisableHeroesOnSecondaryDisplayChange,
        BooleanSetting onDisableHeroesOnBottomScreenInSingleScreenModeChange,
        BooleanSetting onAnimateHeroesChange,
        BooleanSetting onPauseAnimationsWhenIdleChange,
        BooleanSetting onCategoryTitleWobbleEnabledChange,
        BooleanSetting onCommittedTargetPostIdleSettleDelayMsChange,
        SliderSetting onPageSwipeAnimationsEnabledChange,
        BooleanSetting onBrowserPageTransitionModeChange,
        SliderSetting onFocusRingAnimationsEnabledChange,
        BooleanSetting onGridDominoAnimationsEnabledChange,
        ListSetting onRendererColumnReductionChange,
        BooleanSetting onPerformanceMetricsOverlayEnabledChange,
        BooleanSetting onHomeGlassCardStyleChange,
        ToggleStateHolder onRemoveLargePanelContainersChange,
        CallbackDispatcher onSingleScreenHomeDashboardModeChange,
        SliderSetting onSingleScreenHomeGlassModeChange,
        BooleanSetting onContextMenuGlassEnabledChange,
        SliderSetting onGlassOutlineEnabledChange,
        ScraperActionContinuation onSimpleIconsChange,
        BooleanSetting onHomeGlassBlurRadiusDpChange,
        BooleanSetting onHomeGlassOpacityChange,
        BooleanSetting onHomeGlassTintColorArgbChange,
        BooleanSetting onCustomSelectionGradientEnabledChange,
        ToggleSetting onFocusIndicatorPrimaryColorArgbChange,
        ToggleSetting onFocusIndicatorSecondaryColorArgbChange,
        SliderSetting onTooltipUseTitleImageChange,
        ToggleSetting onTooltipUseForOneRowChange,
        ToggleSetting onTooltipUseForGridsChange,
        ToggleSetting onTooltipUseForRomsAppsChange,
        ToggleSetting onTooltipUseForQuickAccessChange,
        ToggleSetting onTitleImageForHorizontalCarouselChange,
        ToggleSetting onTitleImageForXmbChange,
        ToggleSetting onConsoleTitleImageForXmbChange,
        ToggleSetting onXmbHorizontalPathChange,
        SliderSetting onXmbDropShadowEnabledChange,
        ToggleSetting onXmbHeroMaskChange,
        SingleScreenSetting onForceSingleScreenViewOnInternalScreenChange,
        SingleScreenSetting onForceOldLayoutChange,
        ToggleSetting onShowFocusedTitleOnHomeChange,
        ToggleSetting onShowFocusedTitleInSingleScreenHudChange,
        ToggleSetting onTitleImageForFocusedInSingleScreenHudChange,
        ToggleSetting onBackgroundSkrimOpacityChange,
        ColorSetting onBackgroundSkrimOpacityPreview,
        ToggleSetting onDualScreenBackgroundSkrimMaskChange,
        ColorSetting onDualScreenBackgroundSkrimMaskPreview,
        ToggleSetting onDualScreenBackgroundSkrimFeatherChange,
        FieldExtractor onDualScreenBackgroundSkrimFeatherPreview,
        ResultSupplier onRefreshThemes,
        CallbackDispatcher onDeleteTheme,
        ShortcutSetting onRenameTheme,
        LaunchAction onOptimizeThemeVideos,
        UnitCallback onThemeVideoFrameRateCapChange,
        ChoiceSetting onImportTheme,
        ResultSupplier onRefreshPlatformPacks,
        ChoiceSetting onImportPlatformPack,
        LaunchAction onMovePlatformPackUp,
        LaunchAction onMovePlatformPackDown,
        LaunchAction onDeletePlatformPack,
        ArcInterpolator onExportTheme,
        MediaSetting onRequestImagePicker,
        ScraperActionContinuation onCreateTheme,
        ThemeSetting onEditTheme,
        ToggleSetting onAssetStorageLocationChange,
        ItemFactory onScreenScraperCredentialsChange,
        UnitCallback onTheGamesDbApiKeyChange,
        UnitCallback onSteamGridDbApiKeyChange,
        ActionCallback onStartMultiScrape,
        ValueSetting onStartScreenScraperScrape,
        ValueSetting onStartTheGamesDbScrape,
        ValueSetting onStartSteamGridDbScrape,
        UnitCallback onDiscordIntegrationEnabledChange,
        UnitCallback onDiscordAutoConnectChange,
        UnitCallback onDiscordRichPresenceEnabledChange,
        UnitCallback onDiscordUseProfilePictureChange,
        ActionCallback onDiscordLogin,
        ActionCallback onDiscordDisconnect,
        ActionCallback onDiscordRefresh,
        ActionCallback onOpenDiscordSocialExperience,
        UnitCallback onDiscordPresenceShowCurrentConsoleCategoryChange,
        UnitCallback onDiscordPresenceShowCurrentRomAppChange,
        UnitCallback onDiscordPresenceShowBrowsingIiSuChange,
        UnitCallback onDiscordShowFriendsCapsuleChange,
        UnitCallback onDiscordHiddenUserIdsChange,
        PairCallback onDiscordSetPresence,
        ActionCallback onDiscordClearPresence,
        UnitCallback onScraperPreferredLanguageChange,
        UnitCallback onScraperPreferredRegionChange,
        UnitCallback onAggressiveScrapingEnabledChange,
        BooleanSetting onPreferRetroAchievementsIconChange,
        BooleanSetting onUseNativeRetroAchievementsMenuIconsChange,
        BooleanSetting onShowSoftcoreRetroAchievementsChange,
        BooleanSetting onRetroAchievementsHeroesEnabledChange,
        ToggleSetting onDualDetailShowSystemStatusChange,
        ToggleSetting onDualDetailShowConnectedFriendsChange,
        SliderSetting onDualDetailShowAchievementsSummaryChange,
        ToggleSetting onDualDetailShowButtonHintChange,
        SliderSetting onDualDetailShowGameplaySlidesChange,
        ToggleSetting onDualDetailMakeTitleBiggerChange,
        ToggleSetting onDualDetailShowHomeBackgroundOnIdleChange,
        ActionCallback onRefreshMetadata,
        PickerResultHandler onAutoBackupFrequencyDaysChange,
        DoubleSetting onChooseAutoBackupFolder,
        DoubleSetting onUsePrivateAutoBackupFolder,
        DoubleSetting onBackupNow,
        DoubleSetting onRestoreLastBackup,
        ValueSetting onBackupData,
        ValueSetting onRestoreData,
        ActionCallback onResetToDefaultSettings,
        ActionCallback onRefreshManagedAllMediaStats,
        ActionCallback onRefreshManagedMediaCacheStats,
        ActionCallback onClearAllDownloadedMedia,
        ActionCallback onCancelClearAllDownloadedMedia,
        ActionCallback onClearManagedMediaCaches,
        ActionCallback onRegenerateManagedMediaCaches,
        ActionCallback onClearRetroAchievementsLookupCache,
        ActionCallback onClearRetroAchievementsHashCache,
        ActionCallback onClearRetroAchievementsImages,
        ValueSetting onOpenIisuMediaFolder,
        DirectorySetting onLinkGameLibraryFolder,
        UnitCallback onRemoveGameLibraryRoot,
        ActionCallback onOpenManageAllFilesAccessSettings,
        SliderSetting onUseManagedImageCacheChange,
        ValueSetting onRequestEsDeFolderLink,
        ActionCallback onReloadEsDeFolder,
        ActionCallback onUnlinkEsDeFolder,
        UnitCallback onEsDeUsePhysicalMediaAsIconChange,
        UnitCallback onEsDePrecacheRomIconThumbnailsOnSyncChange,
        ActionHandler onLinkRommServer,
        ActionCallback onReloadRommCatalog,
        ActionCallback onPreloadRommAssets,
        UnitCallback onRommMergeConsolesWithLocalChange,
        ActionCallback onUnlinkRommServer,
        PairCallback onSetRommCollectionEnabled,
        ActionCallback onCheckForUpdates,
        ActionCallback onUpdateDownload,
        ActionCallback onUpdateViewGitHub,
        ActionCallback onUpdateInstall,
        ActionCallback onUpdateDismiss,
        ActionCallback onUpdateClearError,
        ActionCallback onLinkSupporterUpdates,
        ActionCallback onUnlinkSupporterUpdates,
        ActionCallback onCheckEmuladoresJsonUpdates,
        ActionCallback onApplyEmuladoresJsonUpdate,
        ActionSetting onImportEmuladoresJson,
        ActionCallback onOpenEmuladoresJsonUpdatePage,
        ActionCallback onClearEmuladoresJsonUpdateError,
        ActionCallback onCheckSupportedEmulatorsJsonUpdates,
        ActionCallback onApplySupportedEmulatorsJsonUpdate,
        ActionSetting onImportSupportedEmulatorsJson,
        ActionCallback onOpenSupportedEmulatorsJsonUpdatePage,
        ActionCallback onClearSupportedEmulatorsJsonUpdateError,
        ActionCallback onCheckEmulatorOptionsJsonUpdates,
        ActionCallback onApplyEmulatorOptionsJsonUpdate,
        ActionCallback onOpenEmulatorOptionsJsonUpdatePage,
        ActionCallback onClearEmulatorOptionsJsonUpdateError,
        ActionCallback onCheckStarterPackUpdates,
        ActionCallback onApplyStarterPackUpdate,
        ActionSetting onImportStarterPack,
        ActionCallback onOpenStarterPackUpdatePage,
        ActionCallback onClearStarterPackUpdateError,
        AudioRestartAction onRestartAudio,
        FormStateCombiner onEnableHighPerformanceMode,
        ActionCallback onRestartOnboarding,
        ArcInterpolator onOpenUrl,
        ValueSetting onOpenGitHub,
        ToggleSetting onShowHiddenFilesChange,
        ToggleSetting onRomScanDepthChange,
        ToggleSetting onNotificationHistoryLimitChange,
        ToggleStateAction onNotificationPopupPreviewsEnabledChange,
        ToggleStateAction onNotificationIisuPopupPreviewsEnabledChange,
        ToggleStateAction onNotificationSystemPopupPreviewsEnabledChange,
        ToggleSetting onNotificationPopupSoundEnabledChange,
        ToggleSetting onRomImportWarningNotificationsEnabledChange,
        ToggleSetting onStarterPackUpdateNotificationsEnabledChange
    ) {
        // Each argument is stored by reference as given, with no null check. A null is accepted
        // here and only surfaces later, in the methods that call hashCode() or equals() directly
        // on the field.
        this.onAppLanguageChange = onAppLanguageChange;
        this.onForceIiSuOnLaunchChange = onForceIiSuOnLaunchChange;
        this.onDefaultLaunchPageChange = onDefaultLaunchPageChange;
        this.onBlackOutUnusedDisplayOnLaunchChange = onBlackOutUnusedDisplayOnLaunchChange;
        this.onProfileNudgeEnabledChange = onProfileNudgeEnabledChange;
        this.onDualDisplayHomeLocationChange = onDualDisplayHomeLocationChange;
        this.onDualDisplayInactiveSurfaceChange = onDualDisplayInactiveSurfaceChange;
        this.onAlwaysShowRomsTitleSectionChange = onAlwaysShowRomsTitleSectionChange;
        this.onNeverShowRomsTitleSectionChange = onNeverShowRomsTitleSectionChange;
        this.onShowConsolesTitleSectionChange = onShowConsolesTitleSectionChange;
        this.onShowAppsTitleSectionChange = onShowAppsTitleSectionChange;
        this.onHorizontalGridOnSingleScreenChange = onHorizontalGridOnSingleScreenChange;
        this.onHorizontalGridOnDualScreenChange = onHorizontalGridOnDualScreenChange;
        this.onHorizontalGridOverrideOnHomeChange = onHorizontalGridOverrideOnHomeChange;
        this.onHorizontalGridOverrideOnPlatformsChange = onHorizontalGridOverrideOnPlatformsChange;
        this.onHorizontalGridOverrideOnGamesChange = onHorizontalGridOverrideOnGamesChange;
        this.onHorizontalGridOverrideOnAppsChange = onHorizontalGridOverrideOnAppsChange;
        this.onTouchContextMenuGestureModeChange = onTouchContextMenuGestureModeChange;
        this.onBrowser2TapToSelectChange = onBrowser2TapToSelectChange;
        this.onLauncherRightStickModeChange = onLauncherRightStickModeChange;
        this.onRetroAchievementsShortcutButtonChange = onRetroAchievementsShortcutButtonChange;
        this.onScreenSwapShortcutButtonChange = onScreenSwapShortcutButtonChange;
        this.onAppDrawerShortcutButtonChange = onAppDrawerShortcutButtonChange;
        this.onSwapAbXyChange = onSwapAbXyChange;
        this.onSwapAbXyGlyphsChange = onSwapAbXyGlyphsChange;
        // Assignment order has no effect: no field depends on another. The lines follow
        // declaration order only so that a missing or extra one is easy to spot.
        this.onRotateMainDisplay = onRotateMainDisplay;
        this.onExportLogs = onExportLogs;
        this.onUiSoundsEnabledChange = onUiSoundsEnabledChange;
        this.onHapticFeedbackLevelChange = onHapticFeedbackLevelChange;
        this.onGlobalMusicVolumeChange = onGlobalMusicVolumeChange;
        this.onGlobalMusicVolumePreview = onGlobalMusicVolumePreview;
        this.onUseTimeBasedMusicChange = onUseTimeBasedMusicChange;
        this.onShuffleTimeBasedMusicChange = onShuffleTimeBasedMusicChange;
        this.onImportMusic = onImportMusic;
        this.onCreateTimeBasedMusicEntry = onCreateTimeBasedMusicEntry;
        this.onUpdateTimeBasedMusicEntrySource = onUpdateTimeBasedMusicEntrySource;
        this.onUpdateTimeBasedMusicEntryTime = onUpdateTimeBasedMusicEntryTime;
        this.onRemoveTimeBasedMusicEntry = onRemoveTimeBasedMusicEntry;
        this.onSoundbiteVolumeChange = onSoundbiteVolumeChange;
        this.onSoundbiteVolumePreview = onSoundbiteVolumePreview;
        this.onHomeSoundbitesEnabledChange = onHomeSoundbitesEnabledChange;
        this.onUiEffectsVolumeChange = onUiEffectsVolumeChange;
        this.onUiEffectsVolumePreview = onUiEffectsVolumePreview;
        this.onHomeMusicPresetChange = onHomeMusicPresetChange;
        this.onThemeModeChange = onThemeModeChange;
        this.onLauncherFontChoiceChange = onLauncherFontChoiceChange;
        this.onLauncherStandardTextWeightChoiceChange = onLauncherStandardTextWeightChoiceChange;
        this.onLauncherBoldTextWeightChoiceChange = onLauncherBoldTextWeightChoiceChange;
        this.onMultiWeightFontCompactSpacingEnabledChange = onMultiWeightFontCompactSpacingEnabledChange;
        this.onCustomThemeChange = onCustomThemeChange;
        this.onShowThemePicker = onShowThemePicker;
        this.onDisableThemeVideosChange = onDisableThemeVideosChange;
        this.onPreferCompatibleBundledThemeVideosChange = onPreferCompatibleBundledThemeVideosChange;
        this.onDisableDarkModePlatformIconsChange = onDisableDarkModePlatformIconsChange;
        this.onPlayMediaOnGamesPageChange = onPlayMediaOnGamesPageChange;
        this.onDisableAllHeroesChange = onDisableAllHeroesChange;
        this.onDisableHeroesOnHomeChange = onDisableHeroesOnHomeChange;
        this.onDisableHeroesOnGamesGridChange = onDisableHeroesOnGamesGridChange;
        this.onDisableHeroesOnSecondaryDisplayChange = onDisableHeroesOnSecondaryDisplayChange;
        this.onDisableHeroesOnBottomScreenInSingleScreenModeChange = onDisableHeroesOnBottomScreenInSingleScreenModeChange;
        this.onAnimateHeroesChange = onAnimateHeroesChange;
        this.onPauseAnimationsWhenIdleChange = onPauseAnimationsWhenIdleChange;
        this.onCategoryTitleWobbleEnabledChange = onCategoryTitleWobbleEnabledChange;
        this.onCommittedTargetPostIdleSettleDelayMsChange = onCommittedTargetPostIdleSettleDelayMsChange;
        this.onPageSwipeAnimationsEnabledChange = onPageSwipeAnimationsEnabledChange;
        this.onBrowserPageTransitionModeChange = onBrowserPageTransitionModeChange;
        this.onFocusRingAnimationsEnabledChange = onFocusRingAnimationsEnabledChange;
        this.onGridDominoAnimationsEnabledChange = onGridDominoAnimationsEnabledChange;
        this.onRendererColumnReductionChange = onRendererColumnReductionChange;
        this.onPerformanceMetricsOverlayEnabledChange = onPerformanceMetricsOverlayEnabledChange;
        this.onHomeGlassCardStyleChange = onHomeGlassCardStyleChange;
        this.onRemoveLargePanelContainersChange = onRemoveLargePanelContainersChange;
        this.onSingleScreenHomeDashboardModeChange = onSingleScreenHomeDashboardModeChange;
        this.onSingleScreenHomeGlassModeChange = onSingleScreenHomeGlassModeChange;
        this.onContextMenuGlassEnabledChange = onContextMenuGlassEnabledChange;
        this.onGlassOutlineEnabledChange = onGlassOutlineEnabledChange;
        this.onSimpleIconsChange = onSimpleIconsChange;
        this.onHomeGlassBlurRadiusDpChange = onHomeGlassBlurRadiusDpChange;
        this.onHomeGlassOpacityChange = onHomeGlassOpacityChange;
        this.onHomeGlassTintColorArgbChange = onHomeGlassTintColorArgbChange;
        this.onCustomSelectionGradientEnabledChange = onCustomSelectionGradientEnabledChange;
        this.onFocusIndicatorPrimaryColorArgbChange = onFocusIndicatorPrimaryColorArgbChange;
        this.onFocusIndicatorSecondaryColorArgbChange = onFocusIndicatorSecondaryColorArgbChange;
        this.onTooltipUseTitleImageChange = onTooltipUseTitleImageChange;
        this.onTooltipUseForOneRowChange = onTooltipUseForOneRowChange;
        this.onTooltipUseForGridsChange = onTooltipUseForGridsChange;
        this.onTooltipUseForRomsAppsChange = onTooltipUseForRomsAppsChange;
        this.onTooltipUseForQuickAccessChange = onTooltipUseForQuickAccessChange;
        this.onTitleImageForHorizontalCarouselChange = onTitleImageForHorizontalCarouselChange;
        this.onTitleImageForXmbChange = onTitleImageForXmbChange;
        this.onConsoleTitleImageForXmbChange = onConsoleTitleImageForXmbChange;
        this.onXmbHorizontalPathChange = onXmbHorizontalPathChange;
        this.onXmbDropShadowEnabledChange = onXmbDropShadowEnabledChange;
        this.onXmbHeroMaskChange = onXmbHeroMaskChange;
        this.onForceSingleScreenViewOnInternalScreenChange = onForceSingleScreenViewOnInternalScreenChange;
        this.onForceOldLayoutChange = onForceOldLayoutChange;
        this.onShowFocusedTitleOnHomeChange = onShowFocusedTitleOnHomeChange;
        this.onShowFocusedTitleInSingleScreenHudChange = onShowFocusedTitleInSingleScreenHudChange;
        this.onTitleImageForFocusedInSingleScreenHudChange = onTitleImageForFocusedInSingleScreenHudChange;
        this.onBackgroundSkrimOpacityChange = onBackgroundSkrimOpacityChange;
        this.onBackgroundSkrimOpacityPreview = onBackgroundSkrimOpacityPreview;
        this.onDualScreenBackgroundSkrimMaskChange = onDualScreenBackgroundSkrimMaskChange;
        this.onDualScreenBackgroundSkrimMaskPreview = onDualScreenBackgroundSkrimMaskPreview;
        this.onDualScreenBackgroundSkrimFeatherChange = onDualScreenBackgroundSkrimFeatherChange;
        this.onDualScreenBackgroundSkrimFeatherPreview = onDualScreenBackgroundSkrimFeatherPreview;
        this.onRefreshThemes = onRefreshThemes;
        this.onDeleteTheme = onDeleteTheme;
        this.onRenameTheme = onRenameTheme;
        this.onOptimizeThemeVideos = onOptimizeThemeVideos;
        this.onThemeVideoFrameRateCapChange = onThemeVideoFrameRateCapChange;
        this.onImportTheme = onImportTheme;
        this.onRefreshPlatformPacks = onRefreshPlatformPacks;
        this.onImportPlatformPack = onImportPlatformPack;
        this.onMovePlatformPackUp = onMovePlatformPackUp;
        this.onMovePlatformPackDown = onMovePlatformPackDown;
        this.onDeletePlatformPack = onDeletePlatformPack;
        this.onExportTheme = onExportTheme;
        this.onRequestImagePicker = onRequestImagePicker;
        this.onCreateTheme = onCreateTheme;
        this.onEditTheme = onEditTheme;
        this.onAssetStorageLocationChange = onAssetStorageLocationChange;
        this.onScreenScraperCredentialsChange = onScreenScraperCredentialsChange;
        this.onTheGamesDbApiKeyChange = onTheGamesDbApiKeyChange;
        this.onSteamGridDbApiKeyChange = onSteamGridDbApiKeyChange;
        this.onStartMultiScrape = onStartMultiScrape;
        this.onStartScreenScraperScrape = onStartScreenScraperScrape;
        this.onStartTheGamesDbScrape = onStartTheGamesDbScrape;
        this.onStartSteamGridDbScrape = onStartSteamGridDbScrape;
        this.onDiscordIntegrationEnabledChange = onDiscordIntegrationEnabledChange;
        this.onDiscordAutoConnectChange = onDiscordAutoConnectChange;
        this.onDiscordRichPresenceEnabledChange = onDiscordRichPresenceEnabledChange;
        this.onDiscordUseProfilePictureChange = onDiscordUseProfilePictureChange;
        this.onDiscordLogin = onDiscordLogin;
        this.onDiscordDisconnect = onDiscordDisconnect;
        this.onDiscordRefresh = onDiscordRefresh;
        this.onOpenDiscordSocialExperience = onOpenDiscordSocialExperience;
        this.onDiscordPresenceShowCurrentConsoleCategoryChange = onDiscordPresenceShowCurrentConsoleCategoryChange;
        this.onDiscordPresenceShowCurrentRomAppChange = onDiscordPresenceShowCurrentRomAppChange;
        this.onDiscordPresenceShowBrowsingIiSuChange = onDiscordPresenceShowBrowsingIiSuChange;
        this.onDiscordShowFriendsCapsuleChange = onDiscordShowFriendsCapsuleChange;
        this.onDiscordHiddenUserIdsChange = onDiscordHiddenUserIdsChange;
        this.onDiscordSetPresence = onDiscordSetPresence;
        this.onDiscordClearPresence = onDiscordClearPresence;
        this.onScraperPreferredLanguageChange = onScraperPreferredLanguageChange;
        this.onScraperPreferredRegionChange = onScraperPreferredRegionChange;
        this.onAggressiveScrapingEnabledChange = onAggressiveScrapingEnabledChange;
        this.onPreferRetroAchievementsIconChange = onPreferRetroAchievementsIconChange;
        this.onUseNativeRetroAchievementsMenuIconsChange = onUseNativeRetroAchievementsMenuIconsChange;
        this.onShowSoftcoreRetroAchievementsChange = onShowSoftcoreRetroAchievementsChange;
        this.onRetroAchievementsHeroesEnabledChange = onRetroAchievementsHeroesEnabledChange;
        // Fields in this region are grouped in toString by helper calls. Inserting a new field in
        // the middle of a group means splitting the matching helper call there as well as adding a
        // line here.
        this.onDualDetailShowSystemStatusChange = onDualDetailShowSystemStatusChange;
        this.onDualDetailShowConnectedFriendsChange = onDualDetailShowConnectedFriendsChange;
        this.onDualDetailShowAchievementsSummaryChange = onDualDetailShowAchievementsSummaryChange;
        this.onDualDetailShowButtonHintChange = onDualDetailShowButtonHintChange;
        this.onDualDetailShowGameplaySlidesChange = onDualDetailShowGameplaySlidesChange;
        this.onDualDetailMakeTitleBiggerChange = onDualDetailMakeTitleBiggerChange;
        this.onDualDetailShowHomeBackgroundOnIdleChange = onDualDetailShowHomeBackgroundOnIdleChange;
        this.onRefreshMetadata = onRefreshMetadata;
        this.onAutoBackupFrequencyDaysChange = onAutoBackupFrequencyDaysChange;
        this.onChooseAutoBackupFolder = onChooseAutoBackupFolder;
        this.onUsePrivateAutoBackupFolder = onUsePrivateAutoBackupFolder;
        this.onBackupNow = onBackupNow;
        this.onRestoreLastBackup = onRestoreLastBackup;
        this.onBackupData = onBackupData;
        this.onRestoreData = onRestoreData;
        this.onResetToDefaultSettings = onResetToDefaultSettings;
        this.onRefreshManagedAllMediaStats = onRefreshManagedAllMediaStats;
        this.onRefreshManagedMediaCacheStats = onRefreshManagedMediaCacheStats;
        this.onClearAllDownloadedMedia = onClearAllDownloadedMedia;
        this.onCancelClearAllDownloadedMedia = onCancelClearAllDownloadedMedia;
        this.onClearManagedMediaCaches = onClearManagedMediaCaches;
        this.onRegenerateManagedMediaCaches = onRegenerateManagedMediaCaches;
        this.onClearRetroAchievementsLookupCache = onClearRetroAchievementsLookupCache;
        this.onClearRetroAchievementsHashCache = onClearRetroAchievementsHashCache;
        this.onClearRetroAchievementsImages = onClearRetroAchievementsImages;
        this.onOpenIisuMediaFolder = onOpenIisuMediaFolder;
        this.onLinkGameLibraryFolder = onLinkGameLibraryFolder;
        this.onRemoveGameLibraryRoot = onRemoveGameLibraryRoot;
        this.onOpenManageAllFilesAccessSettings = onOpenManageAllFilesAccessSettings;
        this.onUseManagedImageCacheChange = onUseManagedImageCacheChange;
        this.onRequestEsDeFolderLink = onRequestEsDeFolderLink;
        this.onReloadEsDeFolder = onReloadEsDeFolder;
        this.onUnlinkEsDeFolder = onUnlinkEsDeFolder;
        this.onEsDeUsePhysicalMediaAsIconChange = onEsDeUsePhysicalMediaAsIconChange;
        this.onEsDePrecacheRomIconThumbnailsOnSyncChange = onEsDePrecacheRomIconThumbnailsOnSyncChange;
        this.onLinkRommServer = onLinkRommServer;
        this.onReloadRommCatalog = onReloadRommCatalog;
        this.onPreloadRommAssets = onPreloadRommAssets;
        this.onRommMergeConsolesWithLocalChange = onRommMergeConsolesWithLocalChange;
        this.onUnlinkRommServer = onUnlinkRommServer;
        this.onSetRommCollectionEnabled = onSetRommCollectionEnabled;
        this.onCheckForUpdates = onCheckForUpdates;
        this.onUpdateDownload = onUpdateDownload;
        this.onUpdateViewGitHub = onUpdateViewGitHub;
        this.onUpdateInstall = onUpdateInstall;
        this.onUpdateDismiss = onUpdateDismiss;
        this.onUpdateClearError = onUpdateClearError;
        this.onLinkSupporterUpdates = onLinkSupporterUpdates;
        this.onUnlinkSupporterUpdates = onUnlinkSupporterUpdates;
        this.onCheckEmuladoresJsonUpdates = onCheckEmuladoresJsonUpdates;
        this.onApplyEmuladoresJsonUpdate = onApplyEmuladoresJsonUpdate;
        this.onImportEmuladoresJson = onImportEmuladoresJson;
        this.onOpenEmuladoresJsonUpdatePage = onOpenEmuladoresJsonUpdatePage;
        this.onClearEmuladoresJsonUpdateError = onClearEmuladoresJsonUpdateError;
        this.onCheckSupportedEmulatorsJsonUpdates = onCheckSupportedEmulatorsJsonUpdates;
        this.onApplySupportedEmulatorsJsonUpdate = onApplySupportedEmulatorsJsonUpdate;
        this.onImportSupportedEmulatorsJson = onImportSupportedEmulatorsJson;
        this.onOpenSupportedEmulatorsJsonUpdatePage = onOpenSupportedEmulatorsJsonUpdatePage;
        this.onClearSupportedEmulatorsJsonUpdateError = onClearSupportedEmulatorsJsonUpdateError;
        this.onCheckEmulatorOptionsJsonUpdates = onCheckEmulatorOptionsJsonUpdates;
        this.onApplyEmulatorOptionsJsonUpdate = onApplyEmulatorOptionsJsonUpdate;
        this.onOpenEmulatorOptionsJsonUpdatePage = onOpenEmulatorOptionsJsonUpdatePage;
        this.onClearEmulatorOptionsJsonUpdateError = onClearEmulatorOptionsJsonUpdateError;
        this.onCheckStarterPackUpdates = onCheckStarterPackUpdates;
        this.onApplyStarterPackUpdate = onApplyStarterPackUpdate;
        this.onImportStarterPack = onImportStarterPack;
        this.onOpenStarterPackUpdatePage = onOpenStarterPackUpdatePage;
        this.onClearStarterPackUpdateError = onClearStarterPackUpdateError;
        this.onRestartAudio = onRestartAudio;
        this.onEnableHighPerformanceMode = onEnableHighPerformanceMode;
        this.onRestartOnboarding = onRestartOnboarding;
        this.onOpenUrl = onOpenUrl;
        this.onOpenGitHub = onOpenGitHub;
        this.onShowHiddenFilesChange = onShowHiddenFilesChange;
        this.onRomScanDepthChange = onRomScanDepthChange;
        this.onNotificationHistoryLimitChange = onNotificationHistoryLimitChange;
        this.onNotificationPopupPreviewsEnabledChange = onNotificationPopupPreviewsEnabledChange;
        this.onNotificationIisuPopupPreviewsEnabledChange = onNotificationIisuPopupPreviewsEnabledChange;
        this.onNotificationSystemPopupPreviewsEnabledChange = onNotificationSystemPopupPreviewsEnabledChange;
        this.onNotificationPopupSoundEnabledChange = onNotificationPopupSoundEnabledChange;
        this.onRomImportWarningNotificationsEnabledChange = onRomImportWarningNotificationsEnabledChange;
        // After this line every final field is definitely assigned, which Java requires before the
        // constructor can finish. Leaving any field unassigned is a compile error, not a runtime
        // one.
        this.onStarterPackUpdateNotificationsEnabledChange = onStarterPackUpdateNotificationsEnabledChange;
    }

    /**
     * The return type matches the field type, so this is a plain accessor for a field that is
     * already public.
     */
    public final ActionCallback getOnClearManagedMediaCaches() {
        return onClearManagedMediaCaches;
    }

    /**
     * The DirectorySetting field is returned as an ActionCallback, so callers using this getter
     * see only ActionCallback's members. Callers that need the wider type must read the public
     * field directly.
     */
    public final ActionCallback getOnLinkGameLibraryFolder() {
        return onLinkGameLibraryFolder;
    }

    /**
     * The ToggleStateAction field is returned as a UnitCallback. This compiles only because
     * ToggleStateAction is assignable to UnitCallback.
     */
    public final UnitCallback getOnNotificationIisuPopupPreviewsEnabledChange() {
        return onNotificationIisuPopupPreviewsEnabledChange;
    }

    /**
     * The ToggleSetting field is returned under the UnitCallback type, which narrows what callers
     * of this getter can reach.
     */
    public final UnitCallback getOnNotificationPopupSoundEnabledChange() {
        return onNotificationPopupSoundEnabledChange;
    }

    /**
     * As with the other notification getter, the field is widened from ToggleStateAction to
     * UnitCallback on return.
     */
    public final UnitCallback getOnNotificationSystemPopupPreviewsEnabledChange() {
        return onNotificationSystemPopupPreviewsEnabledChange;
    }

    /**
     * The field already has the returned type, ActionCallback, so the getter only mirrors public
     * field access.
     */
    public final ActionCallback getOnOpenManageAllFilesAccessSettings() {
        return onOpenManageAllFilesAccessSettings;
    }

    /**
     * This is a straight accessor for an ActionCallback field, with no conversion involved.
     */
    public final ActionCallback getOnRefreshManagedMediaCacheStats() {
        return onRefreshManagedMediaCacheStats;
    }

    /**
     * This is a straight accessor for an ActionCallback field.
     */
    public final ActionCallback getOnRegenerateManagedMediaCaches() {
        return onRegenerateManagedMediaCaches;
    }

    /**
     * The ValueSetting field is exposed as an ActionCallback, so ValueSetting must be assignable
     * to ActionCallback for this to compile.
     */
    public final ActionCallback getOnRequestEsDeFolderLink() {
        return onRequestEsDeFolderLink;
    }

    /**
     * The ToggleSetting field is returned as a UnitCallback.
     */
    public final UnitCallback getOnRomImportWarningNotificationsEnabledChange() {
        return onRomImportWarningNotificationsEnabledChange;
    }

    /**
     * The ToggleSetting field is exposed under the UnitCallback type.
     */
    public final UnitCallback getOnShowHiddenFilesChange() {
        return onShowHiddenFilesChange;
    }

    /**
     * Only this one of the three scrape-start ValueSetting fields has a getter, and it widens the
     * field to ActionCallback.
     */
    public final ActionCallback getOnStartTheGamesDbScrape() {
        return onStartTheGamesDbScrape;
    }

    /**
     * This is a straight accessor for an ActionCallback field.
     */
    public final ActionCallback getOnUnlinkEsDeFolder() {
        return onUnlinkEsDeFolder;
    }

    /**
     * The SliderSetting field is returned as a UnitCallback.
     */
    public final UnitCallback getOnUseManagedImageCacheChange() {
        return onUseManagedImageCacheChange;
    }

    /**
     * Two bundles are equal when every field pairs up under the comparison chosen for it. Example:
     * two instances built from the same argument objects are equal. If one identity-compared field
     * instead holds a different object that its own equals would accept, the bundles are unequal.
     */
    @Override
    public final boolean equals(Object other) {
        // Comparing an instance with itself returns true at once, without walking the long field
        // chain.
        if (this == other) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false. Because the class is
        // final, any object that passes this test is exactly this class.
        if (!(other instanceof IisuSettingsCallbacks)) {
            return false;
        }
        // The cast cannot fail, because the instanceof test above has already passed.
        IisuSettingsCallbacks that = (IisuSettingsCallbacks) other;
        // The && chain stops at the first mismatch, so a difference in an early field skips the
        // rest. Field order affects only cost, except that onImportMusic.equals is reached only
        // when every earlier field matched, and throws if that field is null.
        return Equality.areEqual(onAppLanguageChange, that.onAppLanguageChange)
                && Equality.areEqual(onForceIiSuOnLaunchChange, that.onForceIiSuOnLaunchChange)
                && onDefaultLaunchPageChange == that.onDefaultLaunchPageChange
                && Equality.areEqual(onBlackOutUnusedDisplayOnLaunchChange, that.onBlackOutUnusedDisplayOnLaunchChange)
                && Equality.areEqual(onProfileNudgeEnabledChange, that.onProfileNudgeEnabledChange)
                && Equality.areEqual(onDualDisplayHomeLocationChange, that.onDualDisplayHomeLocationChange)
                && Equality.areEqual(onDualDisplayInactiveSurfaceChange, that.onDualDisplayInactiveSurfaceChange)
                && onAlwaysShowRomsTitleSectionChange == that.onAlwaysShowRomsTitleSectionChange
                && onNeverShowRomsTitleSectionChange == that.onNeverShowRomsTitleSectionChange
                && onShowConsolesTitleSectionChange == that.onShowConsolesTitleSectionChange
                && onShowAppsTitleSectionChange == that.onShowAppsTitleSectionChange
                && onHorizontalGridOnSingleScreenChange == that.onHorizontalGridOnSingleScreenChange
                && onHorizontalGridOnDualScreenChange == that.onHorizontalGridOnDualScreenChange
                && onHorizontalGridOverrideOnHomeChange == that.onHorizontalGridOverrideOnHomeChange
                && onHorizontalGridOverrideOnPlatformsChange == that.onHorizontalGridOverrideOnPlatformsChange
                && onHorizontalGridOverrideOnGamesChange == that.onHorizontalGridOverrideOnGamesChange
                && onHorizontalGridOverrideOnAppsChange == that.onHorizontalGridOverrideOnAppsChange
                && Equality.areEqual(onTouchContextMenuGestureModeChange, that.onTouchContextMenuGestureModeChange)
                && Equality.areEqual(onBrowser2TapToSelectChange, that.onBrowser2TapToSelectChange)
                && onLauncherRightStickModeChange == that.onLauncherRightStickModeChange
                && onRetroAchievementsShortcutButtonChange == that.onRetroAchievementsShortcutButtonChange
                && onScreenSwapShortcutButtonChange == that.onScreenSwapShortcutButtonChange
                && onAppDrawerShortcutButtonChange == that.onAppDrawerShortcutButtonChange
                && onSwapAbXyChange == that.onSwapAbXyChange
                && onSwapAbXyGlyphsChange == that.onSwapAbXyGlyphsChange
                && Equality.areEqual(onRotateMainDisplay, that.onRotateMainDisplay)
                && Equality.areEqual(onExportLogs, that.onExportLogs)
                && onUiSoundsEnabledChange == that.onUiSoundsEnabledChange
                && onHapticFeedbackLevelChange == that.onHapticFeedbackLevelChange
                && onGlobalMusicVolumeChange == that.onGlobalMusicVolumeChange
                && onGlobalMusicVolumePreview == that.onGlobalMusicVolumePreview
                && onUseTimeBasedMusicChange == that.onUseTimeBasedMusicChange
                && onShuffleTimeBasedMusicChange == that.onShuffleTimeBasedMusicChange
                && onImportMusic.equals(that.onImportMusic)
                && onCreateTimeBasedMusicEntry == that.onCreateTimeBasedMusicEntry
                && onUpdateTimeBasedMusicEntrySource == that.onUpdateTimeBasedMusicEntrySource
                && onUpdateTimeBasedMusicEntryTime == that.onUpdateTimeBasedMusicEntryTime
                && onRemoveTimeBasedMusicEntry == that.onRemoveTimeBasedMusicEntry
                && onSoundbiteVolumeChange == that.onSoundbiteVolumeChange
                && onSoundbiteVolumePreview == that.onSoundbiteVolumePreview
                && onHomeSoundbitesEnabledChange == that.onHomeSoundbitesEnabledChange
                && onUiEffectsVolumeChange == that.onUiEffectsVolumeChange
                && onUiEffectsVolumePreview == that.onUiEffectsVolumePreview
                && onHomeMusicPresetChange == that.onHomeMusicPresetChange
                && Equality.areEqual(onThemeModeChange, that.onThemeModeChange)
                && Equality.areEqual(onLauncherFontChoiceChange, that.onLauncherFontChoiceChange)
                && Equality.areEqual(onLauncherStandardTextWeightChoiceChange, that.onLauncherStandardTextWeightChoiceChange)
                && Equality.areEqual(onLauncherBoldTextWeightChoiceChange, that.onLauncherBoldTextWeightChoiceChange)
                && Equality.areEqual(onMultiWeightFontCompactSpacingEnabledChange, that.onMultiWeightFontCompactSpacingEnabledChange)
                && onCustomThemeChange == that.onCustomThemeChange
                && onShowThemePicker == that.onShowThemePicker
                && Equality.areEqual(onDisableThemeVideosChange, that.onDisableThemeVideosChange)
                && Equality.areEqual(onPreferCompatibleBundledThemeVideosChange, that.onPreferCompatibleBundledThemeVideosChange)
                && Equality.areEqual(onDisableDarkModePlatformIconsChange, that.onDisableDarkModePlatformIconsChange)
                && Equality.areEqual(onPlayMediaOnGamesPageChange, that.onPlayMediaOnGamesPageChange)
                && onDisableAllHeroesChange == that.onDisableAllHeroesChange
                && onDisableHeroesOnHomeChange == that.onDisableHeroesOnHomeChange
                && onDisableHeroesOnGamesGridChange == that.onDisableHeroesOnGamesGridChange
                && onDisableHeroesOnSecondaryDisplayChange == that.onDisableHeroesOnSecondaryDisplayChange
                && onDisableHeroesOnBottomScreenInSingleScreenModeChange == that.onDisableHeroesOnBottomScreenInSingleScreenModeChange
                && onAnimateHeroesChange == that.onAnimateHeroesChange
                && onPauseAnimationsWhenIdleChange == that.onPauseAnimationsWhenIdleChange
                && onCategoryTitleWobbleEnabledChange == that.onCategoryTitleWobbleEnabledChange
                && onCommittedTargetPostIdleSettleDelayMsChange == that.onCommittedTargetPostIdleSettleDelayMsChange
                && onPageSwipeAnimationsEnabledChange == that.onPageSwipeAnimationsEnabledChange
                && onBrowserPageTransitionModeChange == that.onBrowserPageTransitionModeChange
                && onFocusRingAnimationsEnabledChange == that.onFocusRingAnimationsEnabledChange
                && onGridDominoAnimationsEnabledChange == that.onGridDominoAnimationsEnabledChange
                && onRendererColumnReductionChange == that.onRendererColumnReductionChange
                && onPerformanceMetricsOverlayEnabledChange == that.onPerformanceMetricsOverlayEnabledChange
                && onHomeGlassCardStyleChange == that.onHomeGlassCardStyleChange
                && onRemoveLargePanelContainersChange == that.onRemoveLargePanelContainersChange
                && onSingleScreenHomeDashboardModeChange == that.onSingleScreenHomeDashboardModeChange
                && onSingleScreenHomeGlassModeChange == that.onSingleScreenHomeGlassModeChange
                && onContextMenuGlassEnabledChange == that.onContextMenuGlassEnabledChange
                && onGlassOutlineEnabledChange == that.onGlassOutlineEnabledChange
                && onSimpleIconsChange == that.onSimpleIconsChange
                && onHomeGlassBlurRadiusDpChange == that.onHomeGlassBlurRadiusDpChange
                && onHomeGlassOpacityChange == that.onHomeGlassOpacityChange
                && onHomeGlassTintColorArgbChange == that.onHomeGlassTintColorArgbChange
                && onCustomSelectionGradientEnabledChange == that.onCustomSelectionGradientEnabledChange
                && onFocusIndicatorPrimaryColorArgbChange == that.onFocusIndicatorPrimaryColorArgbChange
                && onFocusIndicatorSecondaryColorArgbChange == that.onFocusIndicatorSecondaryColorArgbChange
                && onTooltipUseTitleImageChange == that.onTooltipUseTitleImageChange
                && onTooltipUseForOneRowChange == that.onTooltipUseForOneRowChange
                && onTooltipUseForGridsChange == that.onTooltipUseForGridsChange
                && onTooltipUseForRomsAppsChange == that.onTooltipUseForRomsAppsChange
                && onTooltipUseForQuickAccessChange == that.onTooltipUseForQuickAccessChange
                && onTitleImageForHorizontalCarouselChange == that.onTitleImageForHorizontalCarouselChange
                && onTitleImageForXmbChange == that.onTitleImageForXmbChange
                && onConsoleTitleImageForXmbChange == that.onConsoleTitleImageForXmbChange
                && onXmbHorizontalPathChange == that.onXmbHorizontalPathChange
                && onXmbDropShadowEnabledChange == that.onXmbDropShadowEnabledChange
                && onXmbHeroMaskChange == that.onXmbHeroMaskChange
                && onForceSingleScreenViewOnInternalScreenChange == that.onForceSingleScreenViewOnInternalScreenChange
                && onForceOldLayoutChange == that.onForceOldLayoutChange
                && onShowFocusedTitleOnHomeChange == that.onShowFocusedTitleOnHomeChange
                && onShowFocusedTitleInSingleScreenHudChange == that.onShowFocusedTitleInSingleScreenHudChange
                && onTitleImageForFocusedInSingleScreenHudChange == that.onTitleImageForFocusedInSingleScreenHudChange
                && onBackgroundSkrimOpacityChange == that.onBackgroundSkrimOpacityChange
                && onBackgroundSkrimOpacityPreview == that.onBackgroundSkrimOpacityPreview
                && onDualScreenBackgroundSkrimMaskChange == that.onDualScreenBackgroundSkrimMaskChange
                && onDualScreenBackgroundSkrimMaskPreview == that.onDualScreenBackgroundSkrimMaskPreview
                && onDualScreenBackgroundSkrimFeatherChange == that.onDualScreenBackgroundSkrimFeatherChange
                && onDualScreenBackgroundSkrimFeatherPreview == that.onDualScreenBackgroundSkrimFeatherPreview
                && onRefreshThemes == that.onRefreshThemes
                && onDeleteTheme == that.onDeleteTheme
                && onRenameTheme == that.onRenameTheme
                && onOptimizeThemeVideos == that.onOptimizeThemeVideos
                && Equality.areEqual(onThemeVideoFrameRateCapChange, that.onThemeVideoFrameRateCapChange)
                && onImportTheme == that.onImportTheme
                && onRefreshPlatformPacks == that.onRefreshPlatformPacks
                && onImportPlatformPack == that.onImportPlatformPack
                && onMovePlatformPackUp == that.onMovePlatformPackUp
                && onMovePlatformPackDown == that.onMovePlatformPackDown
                && onDeletePlatformPack == that.onDeletePlatformPack
                && onExportTheme == that.onExportTheme
                && onRequestImagePicker == that.onRequestImagePicker
                && onCreateTheme == that.onCreateTheme
                && onEditTheme == that.onEditTheme
                && onAssetStorageLocationChange == that.onAssetStorageLocationChange
                && onScreenScraperCredentialsChange == that.onScreenScraperCredentialsChange
                && Equality.areEqual(onTheGamesDbApiKeyChange, that.onTheGamesDbApiKeyChange)
                && Equality.areEqual(onSteamGridDbApiKeyChange, that.onSteamGridDbApiKeyChange)
                && Equality.areEqual(onStartMultiScrape, that.onStartMultiScrape)
                && onStartScreenScraperScrape == that.onStartScreenScraperScrape
                && onStartTheGamesDbScrape == that.onStartTheGamesDbScrape
                && onStartSteamGridDbScrape == that.onStartSteamGridDbScrape
                && Equality.areEqual(onDiscordIntegrationEnabledChange, that.onDiscordIntegrationEnabledChange)
                && Equality.areEqual(onDiscordAutoConnectChange, that.onDiscordAutoConnectChange)
                && Equality.areEqual(onDiscordRichPresenceEnabledChange, that.onDiscordRichPresenceEnabledChange)
                && Equality.areEqual(onDiscordUseProfilePictureChange, that.onDiscordUseProfilePictureChange)
                && Equality.areEqual(onDiscordLogin, that.onDiscordLogin)
                && Equality.areEqual(onDiscordDisconnect, that.onDiscordDisconnect)
                && Equality.areEqual(onDiscordRefresh, that.onDiscordRefresh)
                && Equality.areEqual(onOpenDiscordSocialExperience, that.onOpenDiscordSocialExperience)
                && Equality.areEqual(onDiscordPresenceShowCurrentConsoleCategoryChange, that.onDiscordPresenceShowCurrentConsoleCategoryChange)
                && Equality.areEqual(onDiscordPresenceShowCurrentRomAppChange, that.onDiscordPresenceShowCurrentRomAppChange)
                && Equality.areEqual(onDiscordPresenceShowBrowsingIiSuChange, that.onDiscordPresenceShowBrowsingIiSuChange)
                && Equality.areEqual(onDiscordShowFriendsCapsuleChange, that.onDiscordShowFriendsCapsuleChange)
                && Equality.areEqual(onDiscordHiddenUserIdsChange, that.onDiscordHiddenUserIdsChange)
                && Equality.areEqual(onDiscordSetPresence, that.onDiscordSetPresence)
                && Equality.areEqual(onDiscordClearPresence, that.onDiscordClearPresence)
                && Equality.areEqual(onScraperPreferredLanguageChange, that.onScraperPreferredLanguageChange)
                && Equality.areEqual(onScraperPreferredRegionChange, that.onScraperPreferredRegionChange)
                && Equality.areEqual(onAggressiveScrapingEnabledChange, that.onAggressiveScrapingEnabledChange)
                && onPreferRetroAchievementsIconChange == that.onPreferRetroAchievementsIconChange
                && onUseNativeRetroAchievementsMenuIconsChange == that.onUseNativeRetroAchievementsMenuIconsChange
                && onShowSoftcoreRetroAchievementsChange == that.onShowSoftcoreRetroAchievementsChange
                && onRetroAchievementsHeroesEnabledChange == that.onRetroAchievementsHeroesEnabledChange
                && onDualDetailShowSystemStatusChange == that.onDualDetailShowSystemStatusChange
                && onDualDetailShowConnectedFriendsChange == that.onDualDetailShowConnectedFriendsChange
                && onDualDetailShowAchievementsSummaryChange == that.onDualDetailShowAchievementsSummaryChange
                && onDualDetailShowButtonHintChange == that.onDualDetailShowButtonHintChange
                && Equality.areEqual(onDualDetailShowGameplaySlidesChange, that.onDualDetailShowGameplaySlidesChange)
                && Equality.areEqual(onDualDetailMakeTitleBiggerChange, that.onDualDetailMakeTitleBiggerChange)
                && Equality.areEqual(onDualDetailShowHomeBackgroundOnIdleChange, that.onDualDetailShowHomeBackgroundOnIdleChange)
                && Equality.areEqual(onRefreshMetadata, that.onRefreshMetadata)
                && Equality.areEqual(onAutoBackupFrequencyDaysChange, that.onAutoBackupFrequencyDaysChange)
                && Equality.areEqual(onChooseAutoBackupFolder, that.onChooseAutoBackupFolder)
                && Equality.areEqual(onUsePrivateAutoBackupFolder, that.onUsePrivateAutoBackupFolder)
                && Equality.areEqual(onBackupNow, that.onBackupNow)
                && Equality.areEqual(onRestoreLastBackup, that.onRestoreLastBackup)
                && Equality.areEqual(onBackupData, that.onBackupData)
                && Equality.areEqual(onRestoreData, that.onRestoreData)
                && Equality.areEqual(onResetToDefaultSettings, that.onResetToDefaultSettings)
                && Equality.areEqual(onRefreshManagedAllMediaStats, that.onRefreshManagedAllMediaStats)
                && Equality.areEqual(onRefreshManagedMediaCacheStats, that.onRefreshManagedMediaCacheStats)
                && Equality.areEqual(onClearAllDownloadedMedia, that.onClearAllDownloadedMedia)
                && Equality.areEqual(onCancelClearAllDownloadedMedia, that.onCancelClearAllDownloadedMedia)
                && Equality.areEqual(onClearManagedMediaCaches, that.onClearManagedMediaCaches)
                && Equality.areEqual(onRegenerateManagedMediaCaches, that.onRegenerateManagedMediaCaches)
                && Equality.areEqual(onClearRetroAchievementsLookupCache, that.onClearRetroAchievementsLookupCache)
                && Equality.areEqual(onClearRetroAchievementsHashCache, that.onClearRetroAchievementsHashCache)
                && Equality.areEqual(onClearRetroAchievementsImages, that.onClearRetroAchievementsImages)
                && Equality.areEqual(onOpenIisuMediaFolder, that.onOpenIisuMediaFolder)
                && Equality.areEqual(onLinkGameLibraryFolder, that.onLinkGameLibraryFolder)
                && Equality.areEqual(onRemoveGameLibraryRoot, that.onRemoveGameLibraryRoot)
                && Equality.areEqual(onOpenManageAllFilesAccessSettings, that.onOpenManageAllFilesAccessSettings)
                && Equality.areEqual(onUseManagedImageCacheChange, that.onUseManagedImageCacheChange)
                && Equality.areEqual(onRequestEsDeFolderLink, that.onRequestEsDeFolderLink)
                && Equality.areEqual(onReloadEsDeFolder, that.onReloadEsDeFolder)
                && Equality.areEqual(onUnlinkEsDeFolder, that.onUnlinkEsDeFolder)
                && Equality.areEqual(onEsDeUsePhysicalMediaAsIconChange, that.onEsDeUsePhysicalMediaAsIconChange)
                && Equality.areEqual(onEsDePrecacheRomIconThumbnailsOnSyncChange, that.onEsDePrecacheRomIconThumbnailsOnSyncChange)
                && Equality.areEqual(onLinkRommServer, that.onLinkRommServer)
                && Equality.areEqual(onReloadRommCatalog, that.onReloadRommCatalog)
                && Equality.areEqual(onPreloadRommAssets, that.onPreloadRommAssets)
                && Equality.areEqual(onRommMergeConsolesWithLocalChange, that.onRommMergeConsolesWithLocalChange)
                && Equality.areEqual(onUnlinkRommServer, that.onUnlinkRommServer)
                && Equality.areEqual(onSetRommCollectionEnabled, that.onSetRommCollectionEnabled)
                && Equality.areEqual(onCheckForUpdates, that.onCheckForUpdates)
                && Equality.areEqual(onUpdateDownload, that.onUpdateDownload)
                && Equality.areEqual(onUpdateViewGitHub, that.onUpdateViewGitHub)
                && Equality.areEqual(onUpdateInstall, that.onUpdateInstall)
                && Equality.areEqual(onUpdateDismiss, that.onUpdateDismiss)
                && Equality.areEqual(onUpdateClearError, that.onUpdateClearError)
                && Equality.areEqual(onLinkSupporterUpdates, that.onLinkSupporterUpdates)
                && Equality.areEqual(onUnlinkSupporterUpdates, that.onUnlinkSupporterUpdates)
                && Equality.areEqual(onCheckEmuladoresJsonUpdates, that.onCheckEmuladoresJsonUpdates)
                && Equality.areEqual(onApplyEmuladoresJsonUpdate, that.onApplyEmuladoresJsonUpdate)
                && Equality.areEqual(onImportEmuladoresJson, that.onImportEmuladoresJson)
                && Equality.areEqual(onOpenEmuladoresJsonUpdatePage, that.onOpenEmuladoresJsonUpdatePage)
                && Equality.areEqual(onClearEmuladoresJsonUpdateError, that.onClearEmuladoresJsonUpdateError)
                && Equality.areEqual(onCheckSupportedEmulatorsJsonUpdates, that.onCheckSupportedEmulatorsJsonUpdates)
                && Equality.areEqual(onApplySupportedEmulatorsJsonUpdate, that.onApplySupportedEmulatorsJsonUpdate)
                && Equality.areEqual(onImportSupportedEmulatorsJson, that.onImportSupportedEmulatorsJson)
                && Equality.areEqual(onOpenSupportedEmulatorsJsonUpdatePage, that.onOpenSupportedEmulatorsJsonUpdatePage)
                && Equality.areEqual(onClearSupportedEmulatorsJsonUpdateError, that.onClearSupportedEmulatorsJsonUpdateError)
                && Equality.areEqual(onCheckEmulatorOptionsJsonUpdates, that.onCheckEmulatorOptionsJsonUpdates)
                && Equality.areEqual(onApplyEmulatorOptionsJsonUpdate, that.onApplyEmulatorOptionsJsonUpdate)
                && Equality.areEqual(onOpenEmulatorOptionsJsonUpdatePage, that.onOpenEmulatorOptionsJsonUpdatePage)
                && Equality.areEqual(onClearEmulatorOptionsJsonUpdateError, that.onClearEmulatorOptionsJsonUpdateError)
                && Equality.areEqual(onCheckStarterPackUpdates, that.onCheckStarterPackUpdates)
                && Equality.areEqual(onApplyStarterPackUpdate, that.onApplyStarterPackUpdate)
                && Equality.areEqual(onImportStarterPack, that.onImportStarterPack)
                && Equality.areEqual(onOpenStarterPackUpdatePage, that.onOpenStarterPackUpdatePage)
                && Equality.areEqual(onClearStarterPackUpdateError, that.onClearStarterPackUpdateError)
                && Equality.areEqual(onRestartAudio, that.onRestartAudio)
                && Equality.areEqual(onEnableHighPerformanceMode, that.onEnableHighPerformanceMode)
                && Equality.areEqual(onRestartOnboarding, that.onRestartOnboarding)
                && Equality.areEqual(onOpenUrl, that.onOpenUrl)
                && Equality.areEqual(onOpenGitHub, that.onOpenGitHub)
                && Equality.areEqual(onShowHiddenFilesChange, that.onShowHiddenFilesChange)
                && Equality.areEqual(onRomScanDepthChange, that.onRomScanDepthChange)
                && Equality.areEqual(onNotificationHistoryLimitChange, that.onNotificationHistoryLimitChange)
                && Equality.areEqual(onNotificationPopupPreviewsEnabledChange, that.onNotificationPopupPreviewsEnabledChange)
                && Equality.areEqual(onNotificationIisuPopupPreviewsEnabledChange, that.onNotificationIisuPopupPreviewsEnabledChange)
                && Equality.areEqual(onNotificationSystemPopupPreviewsEnabledChange, that.onNotificationSystemPopupPreviewsEnabledChange)
                && Equality.areEqual(onNotificationPopupSoundEnabledChange, that.onNotificationPopupSoundEnabledChange)
                && Equality.areEqual(onRomImportWarningNotificationsEnabledChange, that.onRomImportWarningNotificationsEnabledChange)
                && Equality.areEqual(onStarterPackUpdateNotificationsEnabledChange, that.onStarterPackUpdateNotificationsEnabledChange);
    }

    /**
     * The hash is built like a polynomial in 31 over the fields in declaration order, with int
     * overflow wrapping silently as Java defines. Every field compared by == is hashed from its
     * own hashCode(), which keeps equal bundles hashing alike.
     */
    @Override
    public final int hashCode() {
        // Seeds the running value from the first field. Example: if its hashCode() is 2, result
        // becomes 62. It needs that field non-null, unlike the Equality.areEqual comparison used
        // for it in equals.
        int result = onAppLanguageChange.hashCode() * 31;
        // The helper receives the running value and the multiplier, and its return value replaces
        // result. Its arguments come in (result, field, 31) order, unlike ModelSupport.mixHash.
        result = DataSupport.mix(result, onForceIiSuOnLaunchChange, 31);
        // Adds the field's hash code and then multiplies by 31. Example: with result 62 and a
        // field hash of 5, the new result is (5 + 62) * 31 = 2077.
        result = (onDefaultLaunchPageChange.hashCode() + result) * 31;
        result = DataSupport.mix(result, onBlackOutUnusedDisplayOnLaunchChange, 31);
        result = DataSupport.mix(result, onProfileNudgeEnabledChange, 31);
        result = DataSupport.mix(result, onDualDisplayHomeLocationChange, 31);
        result = DataSupport.mix(result, onDualDisplayInactiveSurfaceChange, 31);
        result = (onAlwaysShowRomsTitleSectionChange.hashCode() + result) * 31;
        result = (onNeverShowRomsTitleSectionChange.hashCode() + result) * 31;
        result = (onShowConsolesTitleSectionChange.hashCode() + result) * 31;
        result = (onShowAppsTitleSectionChange.hashCode() + result) * 31;
        // The BooleanStateUpdater fields are folded inline, one line per field, in the same order
        // as their declarations and their equals lines.
        result = (onHorizontalGridOnSingleScreenChange.hashCode() + result) * 31;
        result = (onHorizontalGridOnDualScreenChange.hashCode() + result) * 31;
        result = (onHorizontalGridOverrideOnHomeChange.hashCode() + result) * 31;
        result = (onHorizontalGridOverrideOnPlatformsChange.hashCode() + result) * 31;
        result = (onHorizontalGridOverrideOnGamesChange.hashCode() + result) * 31;
        result = (onHorizontalGridOverrideOnAppsChange.hashCode() + result) * 31;
        result = DataSupport.mix(result, onTouchContextMenuGestureModeChange, 31);
        result = DataSupport.mix(result, onBrowser2TapToSelectChange, 31);
        result = (onLauncherRightStickModeChange.hashCode() + result) * 31;
        result = (onRetroAchievementsShortcutButtonChange.hashCode() + result) * 31;
        result = (onScreenSwapShortcutButtonChange.hashCode() + result) * 31;
        result = (onAppDrawerShortcutButtonChange.hashCode() + result) * 31;
        result = (onSwapAbXyChange.hashCode() + result) * 31;
        result = (onSwapAbXyGlyphsChange.hashCode() + result) * 31;
        // ModelSupport.mixHash takes the field first and the running value second. This order is
        // the reverse of DataSupport.mix, so the two helpers cannot be swapped by name alone.
        result = ModelSupport.mixHash(onRotateMainDisplay, result, 31);
        result = ModelSupport.mixHash(onExportLogs, result, 31);
        result = (onUiSoundsEnabledChange.hashCode() + result) * 31;
        result = (onHapticFeedbackLevelChange.hashCode() + result) * 31;
        result = (onGlobalMusicVolumeChange.hashCode() + result) * 31;
        result = (onGlobalMusicVolumePreview.hashCode() + result) * 31;
        result = (onUseTimeBasedMusicChange.hashCode() + result) * 31;
        result = (onShuffleTimeBasedMusicChange.hashCode() + result) * 31;
        // onImportMusic is hashed inline like its identity-compared neighbours. Since equals uses
        // this field's own equals, its hashCode must agree with that equals for the bundle's
        // contract to hold.
        result = (onImportMusic.hashCode() + result) * 31;
        result = (onCreateTimeBasedMusicEntry.hashCode() + result) * 31;
        result = (onUpdateTimeBasedMusicEntrySource.hashCode() + result) * 31;
        result = (onUpdateTimeBasedMusicEntryTime.hashCode() + result) * 31;
        result = (onRemoveTimeBasedMusicEntry.hashCode() + result) * 31;
        result = (onSoundbiteVolumeChange.hashCode() + result) * 31;
        result = (onSoundbiteVolumePreview.hashCode() + result) * 31;
        result = (onHomeSoundbitesEnabledChange.hashCode() + result) * 31;
        result = (onUiEffectsVolumeChange.hashCode() + result) * 31;
        result = (onUiEffectsVolumePreview.hashCode() + result) * 31;
        result = (onHomeMusicPresetChange.hashCode() + result) * 31;
        result = DataSupport.mix(result, onThemeModeChange, 31);
        result = DataSupport.mix(result, onLauncherFontChoiceChange, 31);
        result = DataSupport.mix(result, onLauncherStandardTextWeightChoiceChange, 31);
        result = DataSupport.mix(result, onLauncherBoldTextWeightChoiceChange, 31);
        result = DataSupport.mix(result, onMultiWeightFontCompactSpacingEnabledChange, 31);
        // These two fields sit between DataSupport.mix runs. The style changes line by line to
        // match each field's type and comparison, not by block.
        result = (onCustomThemeChange.hashCode() + result) * 31;
        result = (onShowThemePicker.hashCode() + result) * 31;
        result = DataSupport.mix(result, onDisableThemeVideosChange, 31);
        result = DataSupport.mix(result, onPreferCompatibleBundledThemeVideosChange, 31);
        result = DataSupport.mix(result, onDisableDarkModePlatformIconsChange, 31);
        result = DataSupport.mix(result, onPlayMediaOnGamesPageChange, 31);
        result = (onDisableAllHeroesChange.hashCode() + result) * 31;
        result = (onDisableHeroesOnHomeChange.hashCode() + result) * 31;
        result = (onDisableHeroesOnGamesGridChange.hashCode() + result) * 31;
        result = (onDisableHeroesOnSecondaryDisplayChange.hashCode() + result) * 31;
        result = (onDisableHeroesOnBottomScreenInSingleScreenModeChange.hashCode() + result) * 31;
        result = (onAnimateHeroesChange.hashCode() + result) * 31;
        result = (onPauseAnimationsWhenIdleChange.hashCode() + result) * 31;
        result = (onCategoryTitleWobbleEnabledChange.hashCode() + result) * 31;
        result = (onCommittedTargetPostIdleSettleDelayMsChange.hashCode() + result) * 31;
        result = (onPageSwipeAnimationsEnabledChange.hashCode() + result) * 31;
        result = (onBrowserPageTransitionModeChange.hashCode() + result) * 31;
        result = (onFocusRingAnimationsEnabledChange.hashCode() + result) * 31;
        result = (onGridDominoAnimationsEnabledChange.hashCode() + result) * 31;
        result = (onRendererColumnReductionChange.hashCode() + result) * 31;
        result = (onPerformanceMetricsOverlayEnabledChange.hashCode() + result) * 31;
        result = (onHomeGlassCardStyleChange.hashCode() + result) * 31;
        result = (onRemoveLargePanelContainersChange.hashCode() + result) * 31;
        result = (onSingleScreenHomeDashboardModeChange.hashCode() + result) * 31;
        result = (onSingleScreenHomeGlassModeChange.hashCode() + result) * 31;
        result = (onContextMenuGlassEnabledChange.hashCode() + result) * 31;
        result = (onGlassOutlineEnabledChange.hashCode() + result) * 31;
        result = (onSimpleIconsChange.hashCode() + result) * 31;
        result = (onHomeGlassBlurRadiusDpChange.hashCode() + result) * 31;
        result = (onHomeGlassOpacityChange.hashCode() + result) * 31;
        result = (onHomeGlassTintColorArgbChange.hashCode() + result) * 31;
        result = (onCustomSelectionGradientEnabledChange.hashCode() + result) * 31;
        result = (onFocusIndicatorPrimaryColorArgbChange.hashCode() + result) * 31;
        result = (onFocusIndicatorSecondaryColorArgbChange.hashCode() + result) * 31;
        result = (onTooltipUseTitleImageChange.hashCode() + result) * 31;
        result = (onTooltipUseForOneRowChange.hashCode() + result) * 31;
        result = (onTooltipUseForGridsChange.hashCode() + result) * 31;
        result = (onTooltipUseForRomsAppsChange.hashCode() + result) * 31;
        result = (onTooltipUseForQuickAccessChange.hashCode() + result) * 31;
        result = (onTitleImageForHorizontalCarouselChange.hashCode() + result) * 31;
        result = (onTitleImageForXmbChange.hashCode() + result) * 31;
        result = (onConsoleTitleImageForXmbChange.hashCode() + result) * 31;
        result = (onXmbHorizontalPathChange.hashCode() + result) * 31;
        result = (onXmbDropShadowEnabledChange.hashCode() + result) * 31;
        result = (onXmbHeroMaskChange.hashCode() + result) * 31;
        result = (onForceSingleScreenViewOnInternalScreenChange.hashCode() + result) * 31;
        result = (onForceOldLayoutChange.hashCode() + result) * 31;
        result = (onShowFocusedTitleOnHomeChange.hashCode() + result) * 31;
        result = (onShowFocusedTitleInSingleScreenHudChange.hashCode() + result) * 31;
        result = (onTitleImageForFocusedInSingleScreenHudChange.hashCode() + result) * 31;
        result = (onBackgroundSkrimOpacityChange.hashCode() + result) * 31;
        result = (onBackgroundSkrimOpacityPreview.hashCode() + result) * 31;
        result = (onDualScreenBackgroundSkrimMaskChange.hashCode() + result) * 31;
        result = (onDualScreenBackgroundSkrimMaskPreview.hashCode() + result) * 31;
        result = (onDualScreenBackgroundSkrimFeatherChange.hashCode() + result) * 31;
        result = (onDualScreenBackgroundSkrimFeatherPreview.hashCode() + result) * 31;
        result = (onRefreshThemes.hashCode() + result) * 31;
        result = (onDeleteTheme.hashCode() + result) * 31;
        result = (onRenameTheme.hashCode() + result) * 31;
        result = (onOptimizeThemeVideos.hashCode() + result) * 31;
        // This single UnitCallback in the theme group goes through DataSupport.mix. The inline
        // lines around it handle the other types.
        result = DataSupport.mix(result, onThemeVideoFrameRateCapChange, 31);
        result = (onImportTheme.hashCode() + result) * 31;
        result = (onRefreshPlatformPacks.hashCode() + result) * 31;
        result = (onImportPlatformPack.hashCode() + result) * 31;
        result = (onMovePlatformPackUp.hashCode() + result) * 31;
        result = (onMovePlatformPackDown.hashCode() + result) * 31;
        result = (onDeletePlatformPack.hashCode() + result) * 31;
        result = (onExportTheme.hashCode() + result) * 31;
        result = (onRequestImagePicker.hashCode() + result) * 31;
        result = (onCreateTheme.hashCode() + result) * 31;
        result = (onEditTheme.hashCode() + result) * 31;
        result = (onAssetStorageLocationChange.hashCode() + result) * 31;
        result = (onScreenScraperCredentialsChange.hashCode() + result) * 31;
        result = DataSupport.mix(result, onTheGamesDbApiKeyChange, 31);
        result = DataSupport.mix(result, onSteamGridDbApiKeyChange, 31);
        // This ActionCallback goes through ModelSupport.mixHash, while the ValueSetting fields
        // after it are folded inline.
        result = ModelSupport.mixHash(onStartMultiScrape, result, 31);
        result = (onStartScreenScraperScrape.hashCode() + result) * 31;
        result = (onStartTheGamesDbScrape.hashCode() + result) * 31;
        result = (onStartSteamGridDbScrape.hashCode() + result) * 31;
        result = DataSupport.mix(result, onDiscordIntegrationEnabledChange, 31);
        result = DataSupport.mix(result, onDiscordAutoConnectChange, 31);
        result = DataSupport.mix(result, onDiscordRichPresenceEnabledChange, 31);
        result = DataSupport.mix(result, onDiscordUseProfilePictureChange, 31);
        result = ModelSupport.mixHash(onDiscordLogin, result, 31);
        result = ModelSupport.mixHash(onDiscordDisconnect, result, 31);
        result = ModelSupport.mixHash(onDiscordRefresh, result, 31);
        result = ModelSupport.mixHash(onOpenDiscordSocialExperience, result, 31);
        result = DataSupport.mix(result, onDiscordPresenceShowCurrentConsoleCategoryChange, 31);
        result = DataSupport.mix(result, onDiscordPresenceShowCurrentRomAppChange, 31);
        result = DataSupport.mix(result, onDiscordPresenceShowBrowsingIiSuChange, 31);
        result = DataSupport.mix(result, onDiscordShowFriendsCapsuleChange, 31);
        result = DataSupport.mix(result, onDiscordHiddenUserIdsChange, 31);
        // The PairCallback field uses mixHashTrailing, whose parameters are (result, 31, field)
        // with the field last, unlike every other helper call in this method.
        result = ModelSupport.mixHashTrailing(result, 31, onDiscordSetPresence);
        result = ModelSupport.mixHash(onDiscordClearPresence, result, 31);
        result = DataSupport.mix(result, onScraperPreferredLanguageChange, 31);
        result = DataSupport.mix(result, onScraperPreferredRegionChange, 31);
        result = DataSupport.mix(result, onAggressiveScrapingEnabledChange, 31);
        result = (onPreferRetroAchievementsIconChange.hashCode() + result) * 31;
        result = (onUseNativeRetroAchievementsMenuIconsChange.hashCode() + result) * 31;
        result = (onShowSoftcoreRetroAchievementsChange.hashCode() + result) * 31;
        result = (onRetroAchievementsHeroesEnabledChange.hashCode() + result) * 31;
        result = (onDualDetailShowSystemStatusChange.hashCode() + result) * 31;
        result = (onDualDetailShowConnectedFriendsChange.hashCode() + result) * 31;
        result = (onDualDetailShowAchievementsSummaryChange.hashCode() + result) * 31;
        result = (onDualDetailShowButtonHintChange.hashCode() + result) * 31;
        result = (onDualDetailShowGameplaySlidesChange.hashCode() + result) * 31;
        result = (onDualDetailMakeTitleBiggerChange.hashCode() + result) * 31;
        result = (onDualDetailShowHomeBackgroundOnIdleChange.hashCode() + result) * 31;
        result = ModelSupport.mixHash(onRefreshMetadata, result, 31);
        // These fields are compared with Equality.areEqual but hashed inline with hashCode(), so a
        // null in any of them breaks hashCode while equals still copes with it.
        result = (onAutoBackupFrequencyDaysChange.hashCode() + result) * 31;
        result = (onChooseAutoBackupFolder.hashCode() + result) * 31;
        result = (onUsePrivateAutoBackupFolder.hashCode() + result) * 31;
        result = (onBackupNow.hashCode() + result) * 31;
        result = (onRestoreLastBackup.hashCode() + result) * 31;
        result = (onBackupData.hashCode() + result) * 31;
        result = (onRestoreData.hashCode() + result) * 31;
        result = ModelSupport.mixHash(onResetToDefaultSettings, result, 31);
        result = ModelSupport.mixHash(onRefreshManagedAllMediaStats, result, 31);
        result = ModelSupport.mixHash(onRefreshManagedMediaCacheStats, result, 31);
        result = ModelSupport.mixHash(onClearAllDownloadedMedia, result, 31);
        result = ModelSupport.mixHash(onCancelClearAllDownloadedMedia, result, 31);
        result = ModelSupport.mixHash(onClearManagedMediaCaches, result, 31);
        result = ModelSupport.mixHash(onRegenerateManagedMediaCaches, result, 31);
        result = ModelSupport.mixHash(onClearRetroAchievementsLookupCache, result, 31);
        result = ModelSupport.mixHash(onClearRetroAchievementsHashCache, result, 31);
        result = ModelSupport.mixHash(onClearRetroAchievementsImages, result, 31);
        // These two fields are folded inline even though equals compares them through
        // Equality.areEqual; both must be non-null for this line to run.
        result = (onOpenIisuMediaFolder.hashCode() + result) * 31;
        result = (onLinkGameLibraryFolder.hashCode() + result) * 31;
        result = DataSupport.mix(result, onRemoveGameLibraryRoot, 31);
        result = ModelSupport.mixHash(onOpenManageAllFilesAccessSettings, result, 31);
        result = (onUseManagedImageCacheChange.hashCode() + result) * 31;
        result = (onRequestEsDeFolderLink.hashCode() + result) * 31;
        result = ModelSupport.mixHash(onReloadEsDeFolder, result, 31);
        result = ModelSupport.mixHash(onUnlinkEsDeFolder, result, 31);
        result = DataSupport.mix(result, onEsDeUsePhysicalMediaAsIconChange, 31);
        result = DataSupport.mix(result, onEsDePrecacheRomIconThumbnailsOnSyncChange, 31);
        // mixHashOf appears only for this ActionHandler field, with the field first and the
        // running value second.
        result = ModelSupport.mixHashOf(onLinkRommServer, result, 31);
        result = ModelSupport.mixHash(onReloadRommCatalog, result, 31);
        result = ModelSupport.mixHash(onPreloadRommAssets, result, 31);
        result = DataSupport.mix(result, onRommMergeConsolesWithLocalChange, 31);
        result = ModelSupport.mixHash(onUnlinkRommServer, result, 31);
        // The second PairCallback field is also hashed with the trailing-field helper.
        result = ModelSupport.mixHashTrailing(result, 31, onSetRommCollectionEnabled);
        result = ModelSupport.mixHash(onCheckForUpdates, result, 31);
        result = ModelSupport.mixHash(onUpdateDownload, result, 31);
        result = ModelSupport.mixHash(onUpdateViewGitHub, result, 31);
        result = ModelSupport.mixHash(onUpdateInstall, result, 31);
        result = ModelSupport.mixHash(onUpdateDismiss, result, 31);
        result = ModelSupport.mixHash(onUpdateClearError, result, 31);
        result = ModelSupport.mixHash(onLinkSupporterUpdates, result, 31);
        result = ModelSupport.mixHash(onUnlinkSupporterUpdates, result, 31);
        result = ModelSupport.mixHash(onCheckEmuladoresJsonUpdates, result, 31);
        result = ModelSupport.mixHash(onApplyEmuladoresJsonUpdate, result, 31);
        // Each import field of type ActionSetting breaks the mixHash run with an inline step,
        // matching its own line in equals.
        result = (onImportEmuladoresJson.hashCode() + result) * 31;
        result = ModelSupport.mixHash(onOpenEmuladoresJsonUpdatePage, result, 31);
        result = ModelSupport.mixHash(onClearEmuladoresJsonUpdateError, result, 31);
        result = ModelSupport.mixHash(onCheckSupportedEmulatorsJsonUpdates, result, 31);
        result = ModelSupport.mixHash(onApplySupportedEmulatorsJsonUpdate, result, 31);
        result = (onImportSupportedEmulatorsJson.hashCode() + result) * 31;
        result = ModelSupport.mixHash(onOpenSupportedEmulatorsJsonUpdatePage, result, 31);
        result = ModelSupport.mixHash(onClearSupportedEmulatorsJsonUpdateError, result, 31);
        result = ModelSupport.mixHash(onCheckEmulatorOptionsJsonUpdates, result, 31);
        result = ModelSupport.mixHash(onApplyEmulatorOptionsJsonUpdate, result, 31);
        result = ModelSupport.mixHash(onOpenEmulatorOptionsJsonUpdatePage, result, 31);
        result = ModelSupport.mixHash(onClearEmulatorOptionsJsonUpdateError, result, 31);
        result = ModelSupport.mixHash(onCheckStarterPackUpdates, result, 31);
        result = ModelSupport.mixHash(onApplyStarterPackUpdate, result, 31);
        result = (onImportStarterPack.hashCode() + result) * 31;
        result = ModelSupport.mixHash(onOpenStarterPackUpdatePage, result, 31);
        result = ModelSupport.mixHash(onClearStarterPackUpdateError, result, 31);
        // AudioRestartAction and FormStateCombiner are folded inline, and then ActionCallback
        // mixing resumes for onRestartOnboarding.
        result = (onRestartAudio.hashCode() + result) * 31;
        result = (onEnableHighPerformanceMode.hashCode() + result) * 31;
        result = ModelSupport.mixHash(onRestartOnboarding, result, 31);
        result = (onOpenUrl.hashCode() + result) * 31;
        result = (onOpenGitHub.hashCode() + result) * 31;
        // The notification fields are folded inline in declaration order down to the next-to-last
        // field.
        result = (onShowHiddenFilesChange.hashCode() + result) * 31;
        result = (onRomScanDepthChange.hashCode() + result) * 31;
        result = (onNotificationHistoryLimitChange.hashCode() + result) * 31;
        result = (onNotificationPopupPreviewsEnabledChange.hashCode() + result) * 31;
        result = (onNotificationIisuPopupPreviewsEnabledChange.hashCode() + result) * 31;
        result = (onNotificationSystemPopupPreviewsEnabledChange.hashCode() + result) * 31;
        result = (onNotificationPopupSoundEnabledChange.hashCode() + result) * 31;
        result = (onRomImportWarningNotificationsEnabledChange.hashCode() + result) * 31;
        // The last field is added without the * 31, so the polynomial ends here. Example: with a
        // running result of 100 and a last hash of 7, the method returns 107.
        return onStarterPackUpdateNotificationsEnabledChange.hashCode() + result;
    }

    /**
     * Output has the form IisuSettingsCallbacks(name=value, name=value, ...) in declaration order.
     * Each label in the string literals must match its field name by hand, because nothing checks
     * them.
     */
    @Override
    public final String toString() {
        // The builder starts with the class name, the opening parenthesis and the first label.
        // This is why the first field is appended without a leading comma.
        StringBuilder builder = new StringBuilder("IisuSettingsCallbacks(onAppLanguageChange=");
        // StringBuilder.append(Object) goes through String.valueOf, so a null field prints as the
        // text null instead of throwing.
        builder.append(onAppLanguageChange);
        builder.append(", onForceIiSuOnLaunchChange=");
        builder.append(onForceIiSuOnLaunchChange);
        builder.append(", onDefaultLaunchPageChange=");
        builder.append(onDefaultLaunchPageChange);
        builder.append(", onBlackOutUnusedDisplayOnLaunchChange=");
        builder.append(onBlackOutUnusedDisplayOnLaunchChange);
        // The label for onProfileNudgeEnabledChange is written here. Its value is written by the
        // appendPair call below.
        builder.append(", onProfileNudgeEnabledChange=");
        ModelSupport.appendPair(builder, onProfileNudgeEnabledChange, ", onDualDisplayHomeLocationChange=",
                onDualDisplayHomeLocationChange, ", onDualDisplayInactiveSurfaceChange=");
        builder.append(onDualDisplayInactiveSurfaceChange);
        builder.append(", onAlwaysShowRomsTitleSectionChange=");
        builder.append(onAlwaysShowRomsTitleSectionChange);
        builder.append(", onNeverShowRomsTitleSectionChange=");
        builder.append(onNeverShowRomsTitleSectionChange);
        builder.append(", onShowConsolesTitleSectionChange=");
        builder.append(onShowConsolesTitleSectionChange);
        builder.append(", onShowAppsTitleSectionChange=");
        builder.append(onShowAppsTitleSectionChange);
        builder.append(", onHorizontalGridOnSingleScreenChange=");
        builder.append(onHorizontalGridOnSingleScreenChange);
        builder.append(", onHorizontalGridOnDualScreenChange=");
        builder.append(onHorizontalGridOnDualScreenChange);
        builder.append(", onHorizontalGridOverrideOnHomeChange=");
        builder.append(onHorizontalGridOverrideOnHomeChange);
        builder.append(", onHorizontalGridOverrideOnPlatformsChange=");
        builder.append(onHorizontalGridOverrideOnPlatformsChange);
        builder.append(", onHorizontalGridOverrideOnGamesChange=");
        builder.append(onHorizontalGridOverrideOnGamesChange);
        builder.append(", onHorizontalGridOverrideOnAppsChange=");
        builder.append(onHorizontalGridOverrideOnAppsChange);
        builder.append(", onTouchContextMenuGestureModeChange=");
        builder.append(onTouchContextMenuGestureModeChange);
        builder.append(", onBrowser2TapToSelectChange=");
        builder.append(onBrowser2TapToSelectChange);
        builder.append(", onLauncherRightStickModeChange=");
        builder.append(onLauncherRightStickModeChange);
        builder.append(", onRetroAchievementsShortcutButtonChange=");
        builder.append(onRetroAchievementsShortcutButtonChange);
        builder.append(", onScreenSwapShortcutButtonChange=");
        builder.append(onScreenSwapShortcutButtonChange);
        builder.append(", onAppDrawerShortcutButtonChange=");
        builder.append(onAppDrawerShortcutButtonChange);
        builder.append(", onSwapAbXyChange=");
        builder.append(onSwapAbXyChange);
        builder.append(", onSwapAbXyGlyphsChange=");
        builder.append(onSwapAbXyGlyphsChange);
        builder.append(", onRotateMainDisplay=");
        builder.append(onRotateMainDisplay);
        builder.append(", onExportLogs=");
        builder.append(onExportLogs);
        builder.append(", onUiSoundsEnabledChange=");
        builder.append(onUiSoundsEnabledChange);
        builder.append(", onHapticFeedbackLevelChange=");
        builder.append(onHapticFeedbackLevelChange);
        builder.append(", onGlobalMusicVolumeChange=");
        builder.append(onGlobalMusicVolumeChange);
        builder.append(", onGlobalMusicVolumePreview=");
        builder.append(onGlobalMusicVolumePreview);
        builder.append(", onUseTimeBasedMusicChange=");
        builder.append(onUseTimeBasedMusicChange);
        builder.append(", onShuffleTimeBasedMusicChange=");
        builder.append(onShuffleTimeBasedMusicChange);
        builder.append(", onImportMusic=");
        builder.append(onImportMusic);
        builder.append(", onCreateTimeBasedMusicEntry=");
        builder.append(onCreateTimeBasedMusicEntry);
        builder.append(", onUpdateTimeBasedMusicEntrySource=");
        builder.append(onUpdateTimeBasedMusicEntrySource);
        builder.append(", onUpdateTimeBasedMusicEntryTime=");
        builder.append(onUpdateTimeBasedMusicEntryTime);
        builder.append(", onRemoveTimeBasedMusicEntry=");
        builder.append(onRemoveTimeBasedMusicEntry);
        builder.append(", onSoundbiteVolumeChange=");
        builder.append(onSoundbiteVolumeChange);
        builder.append(", onSoundbiteVolumePreview=");
        builder.append(onSoundbiteVolumePreview);
        builder.append(", onHomeSoundbitesEnabledChange=");
        builder.append(onHomeSoundbitesEnabledChange);
        builder.append(", onUiEffectsVolumeChange=");
        builder.append(onUiEffectsVolumeChange);
        builder.append(", onUiEffectsVolumePreview=");
        builder.append(onUiEffectsVolumePreview);
        builder.append(", onHomeMusicPresetChange=");
        builder.append(onHomeMusicPresetChange);
        builder.append(", onThemeModeChange=");
        // Two appendPair calls are chained through their labels. Each call's last label belongs to
        // the value that the next statement writes first.
        ModelSupport.appendPair(builder, onThemeModeChange, ", onLauncherFontChoiceChange=",
                onLauncherFontChoiceChange, ", onLauncherStandardTextWeightChoiceChange=");
        ModelSupport.appendPair(builder, onLauncherStandardTextWeightChoiceChange,
                ", onLauncherBoldTextWeightChoiceChange=", onLauncherBoldTextWeightChoiceChange,
                ", onMultiWeightFontCompactSpacingEnabledChange=");
        builder.append(onMultiWeightFontCompactSpacingEnabledChange);
        builder.append(", onCustomThemeChange=");
        builder.append(onCustomThemeChange);
        builder.append(", onShowThemePicker=");
        builder.append(onShowThemePicker);
        builder.append(", onDisableThemeVideosChange=");
        builder.append(onDisableThemeVideosChange);
        builder.append(", onPreferCompatibleBundledThemeVideosChange=");
        // The same pattern prints three UnitCallback fields: one value is passed to the helper,
        // and the field after it is left for the plain append on the next line.
        ModelSupport.appendPair(builder, onPreferCompatibleBundledThemeVideosChange,
                ", onDisableDarkModePlatformIconsChange=", onDisableDarkModePlatformIconsChange,
                ", onPlayMediaOnGamesPageChange=");
        builder.append(onPlayMediaOnGamesPageChange);
        builder.append(", onDisableAllHeroesChange=");
        builder.append(onDisableAllHeroesChange);
        builder.append(", onDisableHeroesOnHomeChange=");
        builder.append(onDisableHeroesOnHomeChange);
        builder.append(", onDisableHeroesOnGamesGridChange=");
        builder.append(onDisableHeroesOnGamesGridChange);
        builder.append(", onDisableHeroesOnSecondaryDisplayChange=");
        builder.append(onDisableHeroesOnSecondaryDisplayChange);
        builder.append(", onDisableHeroesOnBottomScreenInSingleScreenModeChange=");
        builder.append(onDisableHeroesOnBottomScreenInSingleScreenModeChange);
        builder.append(", onAnimateHeroesChange=");
        builder.append(onAnimateHeroesChange);
        builder.append(", onPauseAnimationsWhenIdleChange=");
        builder.append(onPauseAnimationsWhenIdleChange);
        builder.append(", onCategoryTitleWobbleEnabledChange=");
        builder.append(onCategoryTitleWobbleEnabledChange);
        builder.append(", onCommittedTargetPostIdleSettleDelayMsChange=");
        builder.append(onCommittedTargetPostIdleSettleDelayMsChange);
        builder.append(", onPageSwipeAnimationsEnabledChange=");
        builder.append(onPageSwipeAnimationsEnabledChange);
        builder.append(", onBrowserPageTransitionModeChange=");
        builder.append(onBrowserPageTransitionModeChange);
        builder.append(", onFocusRingAnimationsEnabledChange=");
        builder.append(onFocusRingAnimationsEnabledChange);
        builder.append(", onGridDominoAnimationsEnabledChange=");
        builder.append(onGridDominoAnimationsEnabledChange);
        builder.append(", onRendererColumnReductionChange=");
        builder.append(onRendererColumnReductionChange);
        builder.append(", onPerformanceMetricsOverlayEnabledChange=");
        builder.append(onPerformanceMetricsOverlayEnabledChange);
        builder.append(", onHomeGlassCardStyleChange=");
        builder.append(onHomeGlassCardStyleChange);
        builder.append(", onRemoveLargePanelContainersChange=");
        builder.append(onRemoveLargePanelContainersChange);
        builder.append(", onSingleScreenHomeDashboardModeChange=");
        builder.append(onSingleScreenHomeDashboardModeChange);
        builder.append(", onSingleScreenHomeGlassModeChange=");
        builder.append(onSingleScreenHomeGlassModeChange);
        builder.append(", onContextMenuGlassEnabledChange=");
        builder.append(onContextMenuGlassEnabledChange);
        builder.append(", onGlassOutlineEnabledChange=");
        builder.append(onGlassOutlineEnabledChange);
        builder.append(", onSimpleIconsChange=");
        builder.append(onSimpleIconsChange);
        builder.append(", onHomeGlassBlurRadiusDpChange=");
        builder.append(onHomeGlassBlurRadiusDpChange);
        builder.append(", onHomeGlassOpacityChange=");
        builder.append(onHomeGlassOpacityChange);
        builder.append(", onHomeGlassTintColorArgbChange=");
        builder.append(onHomeGlassTintColorArgbChange);
        builder.append(", onCustomSelectionGradientEnabledChange=");
        builder.append(onCustomSelectionGradientEnabledChange);
        builder.append(", onFocusIndicatorPrimaryColorArgbChange=");
        builder.append(onFocusIndicatorPrimaryColorArgbChange);
        builder.append(", onFocusIndicatorSecondaryColorArgbChange=");
        builder.append(onFocusIndicatorSecondaryColorArgbChange);
        builder.append(", onTooltipUseTitleImageChange=");
        builder.append(onTooltipUseTitleImageChange);
        builder.append(", onTooltipUseForOneRowChange=");
        builder.append(onTooltipUseForOneRowChange);
        builder.append(", onTooltipUseForGridsChange=");
        builder.append(onTooltipUseForGridsChange);
        builder.append(", onTooltipUseForRomsAppsChange=");
        builder.append(onTooltipUseForRomsAppsChange);
        builder.append(", onTooltipUseForQuickAccessChange=");
        builder.append(onTooltipUseForQuickAccessChange);
        builder.append(", onTitleImageForHorizontalCarouselChange=");
        builder.append(onTitleImageForHorizontalCarouselChange);
        builder.append(", onTitleImageForXmbChange=");
        builder.append(onTitleImageForXmbChange);
        builder.append(", onConsoleTitleImageForXmbChange=");
        builder.append(onConsoleTitleImageForXmbChange);
        builder.append(", onXmbHorizontalPathChange=");
        builder.append(onXmbHorizontalPathChange);
        builder.append(", onXmbDropShadowEnabledChange=");
        builder.append(onXmbDropShadowEnabledChange);
        builder.append(", onXmbHeroMaskChange=");
        builder.append(onXmbHeroMaskChange);
        builder.append(", onForceSingleScreenViewOnInternalScreenChange=");
        builder.append(onForceSingleScreenViewOnInternalScreenChange);
        builder.append(", onForceOldLayoutChange=");
        builder.append(onForceOldLayoutChange);
        builder.append(", onShowFocusedTitleOnHomeChange=");
        builder.append(onShowFocusedTitleOnHomeChange);
        builder.append(", onShowFocusedTitleInSingleScreenHudChange=");
        builder.append(onShowFocusedTitleInSingleScreenHudChange);
        builder.append(", onTitleImageForFocusedInSingleScreenHudChange=");
        builder.append(onTitleImageForFocusedInSingleScreenHudChange);
        builder.append(", onBackgroundSkrimOpacityChange=");
        builder.append(onBackgroundSkrimOpacityChange);
        builder.append(", onBackgroundSkrimOpacityPreview=");
        builder.append(onBackgroundSkrimOpacityPreview);
        builder.append(", onDualScreenBackgroundSkrimMaskChange=");
        builder.append(onDualScreenBackgroundSkrimMaskChange);
        builder.append(", onDualScreenBackgroundSkrimMaskPreview=");
        builder.append(onDualScreenBackgroundSkrimMaskPreview);
        builder.append(", onDualScreenBackgroundSkrimFeatherChange=");
        builder.append(onDualScreenBackgroundSkrimFeatherChange);
        builder.append(", onDualScreenBackgroundSkrimFeatherPreview=");
        builder.append(onDualScreenBackgroundSkrimFeatherPreview);
        builder.append(", onRefreshThemes=");
        builder.append(onRefreshThemes);
        builder.append(", onDeleteTheme=");
        builder.append(onDeleteTheme);
        builder.append(", onRenameTheme=");
        builder.append(onRenameTheme);
        builder.append(", onOptimizeThemeVideos=");
        builder.append(onOptimizeThemeVideos);
        builder.append(", onThemeVideoFrameRateCapChange=");
        builder.append(onThemeVideoFrameRateCapChange);
        builder.append(", onImportTheme=");
        builder.append(onImportTheme);
        builder.append(", onRefreshPlatformPacks=");
        builder.append(onRefreshPlatformPacks);
        builder.append(", onImportPlatformPack=");
        builder.append(onImportPlatformPack);
        builder.append(", onMovePlatformPackUp=");
        builder.append(onMovePlatformPackUp);
        builder.append(", onMovePlatformPackDown=");
        builder.append(onMovePlatformPackDown);
        builder.append(", onDeletePlatformPack=");
        builder.append(onDeletePlatformPack);
        builder.append(", onExportTheme=");
        builder.append(onExportTheme);
        builder.append(", onRequestImagePicker=");
        builder.append(onRequestImagePicker);
        builder.append(", onCreateTheme=");
        builder.append(onCreateTheme);
        builder.append(", onEditTheme=");
        builder.append(onEditTheme);
        builder.append(", onAssetStorageLocationChange=");
        builder.append(onAssetStorageLocationChange);
        builder.append(", onScreenScraperCredentialsChange=");
        builder.append(onScreenScraperCredentialsChange);
        builder.append(", onTheGamesDbApiKeyChange=");
        // The helper writes the two key-change values, and the label it receives last is completed
        // by the plain append of onStartMultiScrape below.
        ModelSupport.appendPair(builder, onTheGamesDbApiKeyChange, ", onSteamGridDbApiKeyChange=",
                onSteamGridDbApiKeyChange, ", onStartMultiScrape=");
        builder.append(onStartMultiScrape);
        builder.append(", onStartScreenScraperScrape=");
        builder.append(onStartScreenScraperScrape);
        builder.append(", onStartTheGamesDbScrape=");
        builder.append(onStartTheGamesDbScrape);
        builder.append(", onStartSteamGridDbScrape=");
        builder.append(onStartSteamGridDbScrape);
        builder.append(", onDiscordIntegrationEnabledChange=");
        ModelSupport.appendPair(builder, onDiscordIntegrationEnabledChange, ", onDiscordAutoConnectChange=",
                onDiscordAutoConnectChange, ", onDiscordRichPresenceEnabledChange=");
        ModelSupport.appendPair(builder, onDiscordRichPresenceEnabledChange, ", onDiscordUseProfilePictureChange=",
                onDiscordUseProfilePictureChange, ", onDiscordLogin=");
        // DataSupport.appendTwo takes the two values first, then the label between them, the label
        // after them, and the builder last. The previous appendPair already wrote ",
        // onDiscordLogin=", so this call starts with that value.
        DataSupport.appendTwo(onDiscordLogin, onDiscordDisconnect, ", onDiscordDisconnect=", ", onDiscordRefresh=",
                builder);
        // This call chains on the label ", onDiscordRefresh=" left by the previous appendTwo and
        // ends with the label for the next appendPair.
        DataSupport.appendTwo(onDiscordRefresh, onOpenDiscordSocialExperience, ", onOpenDiscordSocialExperience=",
                ", onDiscordPresenceShowCurrentConsoleCategoryChange=", builder);
        ModelSupport.appendPair(builder, onDiscordPresenceShowCurrentConsoleCategoryChange,
                ", onDiscordPresenceShowCurrentRomAppChange=", onDiscordPresenceShowCurrentRomAppChange,
                ", onDiscordPresenceShowBrowsingIiSuChange=");
        ModelSupport.appendPair(builder, onDiscordPresenceShowBrowsingIiSuChange,
                ", onDiscordShowFriendsCapsuleChange=", onDiscordShowFriendsCapsuleChange,
                ", onDiscordHiddenUserIdsChange=");
        builder.append(onDiscordHiddenUserIdsChange);
        builder.append(", onDiscordSetPresence=");
        builder.append(onDiscordSetPresence);
        builder.append(", onDiscordClearPresence=");
        // TextSupport.appendFields is called with the same argument shape as appendPair. The ",
        // onDiscordClearPresence=" label written just above is followed by that field's value
        // inside this call.
        TextSupport.appendFields(builder, onDiscordClearPresence, ", onScraperPreferredLanguageChange=",
                onScraperPreferredLanguageChange, ", onScraperPreferredRegionChange=");
        ModelSupport.appendPair(builder, onScraperPreferredRegionChange, ", onAggressiveScrapingEnabledChange=",
                onAggressiveScrapingEnabledChange, ", onPreferRetroAchievementsIconChange=");
        builder.append(onPreferRetroAchievementsIconChange);
        builder.append(", onUseNativeRetroAchievementsMenuIconsChange=");
        builder.append(onUseNativeRetroAchievementsMenuIconsChange);
        builder.append(", onShowSoftcoreRetroAchievementsChange=");
        builder.append(onShowSoftcoreRetroAchievementsChange);
        builder.append(", onRetroAchievementsHeroesEnabledChange=");
        builder.append(onRetroAchievementsHeroesEnabledChange);
        builder.append(", onDualDetailShowSystemStatusChange=");
        builder.append(onDualDetailShowSystemStatusChange);
        builder.append(", onDualDetailShowConnectedFriendsChange=");
        builder.append(onDualDetailShowConnectedFriendsChange);
        builder.append(", onDualDetailShowAchievementsSummaryChange=");
        builder.append(onDualDetailShowAchievementsSummaryChange);
        builder.append(", onDualDetailShowButtonHintChange=");
        builder.append(onDualDetailShowButtonHintChange);
        builder.append(", onDualDetailShowGameplaySlidesChange=");
        builder.append(onDualDetailShowGameplaySlidesChange);
        builder.append(", onDualDetailMakeTitleBiggerChange=");
        builder.append(onDualDetailMakeTitleBiggerChange);
        builder.append(", onDualDetailShowHomeBackgroundOnIdleChange=");
        builder.append(onDualDetailShowHomeBackgroundOnIdleChange);
        builder.append(", onRefreshMetadata=");
        builder.append(onRefreshMetadata);
        builder.append(", onAutoBackupFrequencyDaysChange=");
        builder.append(onAutoBackupFrequencyDaysChange);
        builder.append(", onChooseAutoBackupFolder=");
        builder.append(onChooseAutoBackupFolder);
        builder.append(", onUsePrivateAutoBackupFolder=");
        builder.append(onUsePrivateAutoBackupFolder);
        builder.append(", onBackupNow=");
        builder.append(onBackupNow);
        builder.append(", onRestoreLastBackup=");
        builder.append(onRestoreLastBackup);
        builder.append(", onBackupData=");
        builder.append(onBackupData);
        builder.append(", onRestoreData=");
        builder.append(onRestoreData);
        builder.append(", onResetToDefaultSettings=");
        builder.append(onResetToDefaultSettings);
        builder.append(", onRefreshManagedAllMediaStats=");
        DataSupport.appendTwo(onRefreshManagedAllMediaStats, onRefreshManagedMediaCacheStats,
                ", onRefreshManagedMediaCacheStats=", ", onClearAllDownloadedMedia=", builder);
        DataSupport.appendTwo(onClearAllDownloadedMedia, onCancelClearAllDownloadedMedia,
                ", onCancelClearAllDownloadedMedia=", ", onClearManagedMediaCaches=", builder);
        DataSupport.appendTwo(onClearManagedMediaCaches, onRegenerateManagedMediaCaches,
                ", onRegenerateManagedMediaCaches=", ", onClearRetroAchievementsLookupCache=", builder);
        DataSupport.appendTwo(onClearRetroAchievementsLookupCache, onClearRetroAchievementsHashCache,
                ", onClearRetroAchievementsHashCache=", ", onClearRetroAchievementsImages=", builder);
        builder.append(onClearRetroAchievementsImages);
        builder.append(", onOpenIisuMediaFolder=");
        builder.append(onOpenIisuMediaFolder);
        builder.append(", onLinkGameLibraryFolder=");
        builder.append(onLinkGameLibraryFolder);
        builder.append(", onRemoveGameLibraryRoot=");
        builder.append(onRemoveGameLibraryRoot);
        builder.append(", onOpenManageAllFilesAccessSettings=");
        builder.append(onOpenManageAllFilesAccessSettings);
        builder.append(", onUseManagedImageCacheChange=");
        builder.append(onUseManagedImageCacheChange);
        builder.append(", onRequestEsDeFolderLink=");
        builder.append(onRequestEsDeFolderLink);
        builder.append(", onReloadEsDeFolder=");
        builder.append(onReloadEsDeFolder);
        builder.append(", onUnlinkEsDeFolder=");
        TextSupport.appendFields(builder, onUnlinkEsDeFolder, ", onEsDeUsePhysicalMediaAsIconChange=",
                onEsDeUsePhysicalMediaAsIconChange, ", onEsDePrecacheRomIconThumbnailsOnSyncChange=");
        builder.append(onEsDePrecacheRomIconThumbnailsOnSyncChange);
        builder.append(", onLinkRommServer=");
        builder.append(onLinkRommServer);
        builder.append(", onReloadRommCatalog=");
        DataSupport.appendTwo(onReloadRommCatalog, onPreloadRommAssets, ", onPreloadRommAssets=",
                ", onRommMergeConsolesWithLocalChange=", builder);
        // TextSupport.appendValues continues the chain from the ",
        // onRommMergeConsolesWithLocalChange=" label left by the preceding appendTwo, and ends
        // with the label for onSetRommCollectionEnabled.
        TextSupport.appendValues(builder, onRommMergeConsolesWithLocalChange, ", onUnlinkRommServer=",
                onUnlinkRommServer, ", onSetRommCollectionEnabled=");
        builder.append(onSetRommCollectionEnabled);
        builder.append(", onCheckForUpdates=");
        builder.append(onCheckForUpdates);
        builder.append(", onUpdateDownload=");
        // This chain of appendTwo calls covers the six update actions and the supporter-link
        // action, and ends on the label for onUnlinkSupporterUpdates.
        DataSupport.appendTwo(onUpdateDownload, onUpdateViewGitHub, ", onUpdateViewGitHub=", ", onUpdateInstall=",
                builder);
        DataSupport.appendTwo(onUpdateInstall, onUpdateDismiss, ", onUpdateDismiss=", ", onUpdateClearError=",
                builder);
        DataSupport.appendTwo(onUpdateClearError, onLinkSupporterUpdates, ", onLinkSupporterUpdates=",
                ", onUnlinkSupporterUpdates=", builder);
        builder.append(onUnlinkSupporterUpdates);
        builder.append(", onCheckEmuladoresJsonUpdates=");
        builder.append(onCheckEmuladoresJsonUpdates);
        builder.append(", onApplyEmuladoresJsonUpdate=");
        builder.append(onApplyEmuladoresJsonUpdate);
        builder.append(", onImportEmuladoresJson=");
        builder.append(onImportEmuladoresJson);
        builder.append(", onOpenEmuladoresJsonUpdatePage=");
        builder.append(onOpenEmuladoresJsonUpdatePage);
        // ModelSupport.appendLabeled differs from appendTwo: it takes a label for each of its two
        // values. This is needed here because the line before it ended with a value, not a label.
        ModelSupport.appendLabeled(onClearEmuladoresJsonUpdateError, onCheckSupportedEmulatorsJsonUpdates,
                ", onClearEmuladoresJsonUpdateError=", ", onCheckSupportedEmulatorsJsonUpdates=", builder);
        // Because appendLabeled ends with a value, each plain append after it has to supply its
        // own leading label.
        builder.append(", onApplySupportedEmulatorsJsonUpdate=");
        builder.append(onApplySupportedEmulatorsJsonUpdate);
        builder.append(", onImportSupportedEmulatorsJson=");
        builder.append(onImportSupportedEmulatorsJson);
        // Three appendLabeled calls print the supported-emulators and emulator-options fields and
        // the first two starter-pack fields in pairs. Each call is self-contained, with no
        // trailing label.
        ModelSupport.appendLabeled(onOpenSupportedEmulatorsJsonUpdatePage, onClearSupportedEmulatorsJsonUpdateError,
                ", onOpenSupportedEmulatorsJsonUpdatePage=", ", onClearSupportedEmulatorsJsonUpdateError=", builder);
        ModelSupport.appendLabeled(onCheckEmulatorOptionsJsonUpdates, onApplyEmulatorOptionsJsonUpdate,
                ", onCheckEmulatorOptionsJsonUpdates=", ", onApplyEmulatorOptionsJsonUpdate=", builder);
        ModelSupport.appendLabeled(onOpenEmulatorOptionsJsonUpdatePage, onClearEmulatorOptionsJsonUpdateError,
                ", onOpenEmulatorOptionsJsonUpdatePage=", ", onClearEmulatorOptionsJsonUpdateError=", builder);
        ModelSupport.appendLabeled(onCheckStarterPackUpdates, onApplyStarterPackUpdate,
                ", onCheckStarterPackUpdates=", ", onApplyStarterPackUpdate=", builder);
        return builder.append(", onImportStarterPack=").append(onImportStarterPack)
                .append(", onOpenStarterPackUpdatePage=").append(onOpenStarterPackUpdatePage)
                .append(", onClearStarterPackUpdateError=").append(onClearStarterPackUpdateError)
                .append(", onRestartAudio=").append(onRestartAudio)
                .append(", onEnableHighPerformanceMode=").append(onEnableHighPerformanceMode)
                .append(", onRestartOnboarding=").append(onRestartOnboarding)
                .append(", onOpenUrl=").append(onOpenUrl)
                .append(", onOpenGitHub=").append(onOpenGitHub)
                .append(", onShowHiddenFilesChange=").append(onShowHiddenFilesChange)
                .append(", onRomScanDepthChange=").append(onRomScanDepthChange)
                .append(", onNotificationHistoryLimitChange=").append(onNotificationHistoryLimitChange)
                .append(", onNotificationPopupPreviewsEnabledChange=").append(onNotificationPopupPreviewsEnabledChange)
                .append(", onNotificationIisuPopupPreviewsEnabledChange=").append(onNotificationIisuPopupPreviewsEnabledChange)
                .append(", onNotificationSystemPopupPreviewsEnabledChange=").append(onNotificationSystemPopupPreviewsEnabledChange)
                .append(", onNotificationPopupSoundEnabledChange=").append(onNotificationPopupSoundEnabledChange)
                .append(", onRomImportWarningNotificationsEnabledChange=").append(onRomImportWarningNotificationsEnabledChange)
                .append(", onStarterPackUpdateNotificationsEnabledChange=").append(onStarterPackUpdateNotificationsEnabledChange)
                .append(")").toString();
    }
}
