/*
 * Builds a UiStateHolder for the home screen by calling createState with a Composer, and fills it
 * with many state objects. These come from several sources: values derived from HomeUiState and
 * HomeSharedState through action objects passed to ScreenUtils.rememberDerived, plain cells seeded
 * with fixed or current values, per-setting holders from createStateHolder and createListHolder,
 * and two CategoryLayoutMode choices. Each block follows one shape. It reads an object from
 * $composer.R(), rebuilds it when it equals the empty value from ey0.a or a rebuild test is true,
 * and passes it to $composer.n0 and then to a holder setter. The same holder is captured by
 * IconResourceSupplier and the sync tasks, and the method ends by handing those tasks to
 * SideEffects with their keys.
 */
package unnamed;

import java.util.List;

/**
 * Has no instance state; it groups the shared static factory with createState and the two helper
 * methods that createState calls once per setting.
 */
public abstract class ScreenStateFactory {
    /**
     * Built once in the static block; createState passes it to ScreenUtils.rememberMapped when
     * filling setDerivedState6, so every call of createState uses the same instance.
     */
    public static final ArrowPaint factory;
    static {
        // The ValueTransform and SwitchingConsumer are built with fixed arguments and used only as
        // the two parts of the ArrowPaint stored in factory; this block runs once, when the class
        // is initialized.
        final ValueTransform transform = new ValueTransform(27);
        final SwitchingConsumer consumer = new SwitchingConsumer(1);
        factory = new ArrowPaint(transform, consumer);
    }

    // Changed-flags in $changed: bits 1-3 sharedState, 4-6 uiState, 7-9 musicPlayer, 10-12 categoryId.
    public static final UiStateHolder createState(final HomeSharedState sharedState, final HomeUiState uiState, final HeroMusicPlayer musicPlayer, final String categoryId, Composer $composer, int $changed) {
        // Five settings are read from public fields of sharedState rather than through getters.
        // The volume feeds the soundbite settings holder and the volume effect key. The four
        // layout flags feed the two CategoryLayoutMode choices and the two layout effects.
        float masterSoundbiteVolume = sharedState.masterSoundbiteVolume;
        boolean romCategoriesAsXmb = sharedState.romCategoriesAsXmb;
        boolean romCategoriesAsList = sharedState.romCategoriesAsList;
        boolean appCategoriesAsXmb = sharedState.appCategoriesAsXmb;
        boolean appCategoriesAsList = sharedState.appCategoriesAsList;

        // The holder is created only when the read returns the empty value. Otherwise the object
        // read here is cast and reused, so the setters below write into that same UiStateHolder,
        // and the method returns it.
        Object cachedHolder = $composer.R();
        final Object empty = ey0.a;
        if (cachedHolder == empty) {
            // Built with no arguments; every state it carries is assigned by the setter calls that
            // follow, so the holder only has this call's values once the method reaches its
            // return.
            cachedHolder = new UiStateHolder();
            $composer.n0(cachedHolder);
        }
        final UiStateHolder holder = (UiStateHolder) cachedHolder;
        // Rebuild test for inputs tied to uiState, using the bits 4-6 field of $changed (mask
        // 112). If the field is 0 or 64 and above, XOR with 48 exceeds 32 and $composer.h(uiState)
        // decides. If the field ANDed with 48 equals 32, the test is true without that call.
        // Example: $changed = 32 gives 32 ^ 48 = 16, not above 32, then 32 & 48 = 32, so rebuild.
        // $changed = 16 gives 32 and 16, so no rebuild and h is not called. $changed = 0 gives 48,
        // so h decides.
        final boolean actionStale0 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction0 = $composer.R();
        // A new UiStateAction with uiState and selector 0 is built when the test is true or the
        // read returned the empty value. Otherwise the action built in an earlier call is reused,
        // together with the uiState it captured.
        if (actionStale0 || cachedUiAction0 == empty) {
            cachedUiAction0 = new UiStateAction(uiState, 0);
            $composer.n0(cachedUiAction0);
        }
        // The key array is always empty, so between calls the only argument here that can differ
        // is the action object chosen above; the result is cast to MutableState and stored in slot
        // 0.
        holder.setDerivedState0((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction0, $composer, 0));
        // The same uiState test is evaluated again for each block, so $composer.h(uiState) can be
        // called once per block whenever the bits 4-6 field is 0 or 64 and above.
        final boolean actionStale1 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction1 = $composer.R();
        if (actionStale1 || cachedUiAction1 == empty) {
            cachedUiAction1 = new UiStateAction(uiState, 1);
            $composer.n0(cachedUiAction1);
        }
        holder.setDerivedState1((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction1, $composer, 0));
        // The local names run one behind the selectors. This third block builds UiStateAction with
        // selector 3 and stores it through setDerivedState3, so the selector number, not the
        // variable number, ties each action to its setter.
        final boolean actionStale2 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction2 = $composer.R();
        if (actionStale2 || cachedUiAction2 == empty) {
            cachedUiAction2 = new UiStateAction(uiState, 3);
            $composer.n0(cachedUiAction2);
        }
        holder.setDerivedState3((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction2, $composer, 0));
        // Selector 6 is the only UiStateAction that goes through ScreenUtils.rememberMapped with
        // the static factory instead of rememberDerived. Its result reaches setDerivedState6
        // without a cast to MutableState.
        final boolean actionStale3 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction3 = $composer.R();
        if (actionStale3 || cachedUiAction3 == empty) {
            cachedUiAction3 = new UiStateAction(uiState, 6);
            $composer.n0(cachedUiAction3);
        }
        holder.setDerivedState6(ScreenUtils.rememberMapped(new Object[0], factory, (Action) cachedUiAction3, $composer));
        // A list cell seeded with EmptyList.INSTANCE. Its block tests only for the empty value, so
        // it is created on the first read and later changes to uiState or sharedState never reseed
        // it here.
        Object cachedList = $composer.R();
        if (cachedList == empty) {
            cachedList = HomeComposeUtils.createMutableState(EmptyList.INSTANCE);
            $composer.n0(cachedList);
        }
        holder.setDerivedListState((MutableState) cachedList);
        // Rebuild test for sharedState on the bits 1-3 field (mask 14). If the field is 0 or 8 and
        // above, XOR with 6 exceeds 4 and $composer.h(sharedState) decides. If the field ANDed
        // with 6 equals 4, the test is true outright. Example: $changed = 4 gives 4 ^ 6 = 2, then
        // 4 & 6 = 4, so rebuild. $changed = 2 gives 4 and 2, so no rebuild. $changed = 8 gives 14,
        // so h decides.
        final boolean actionStale4 = (((($changed & 14) ^ 6) > 4 && $composer.h(sharedState)) || ($changed & 6) == 4);
        Object cachedUiAction4 = $composer.R();
        if (actionStale4 || cachedUiAction4 == empty) {
            // First of four SettingsFlowProviders wrapping sharedState; this one uses selector 3,
            // and the other three, with selectors 0, 1 and 2, come much later with the same test.
            cachedUiAction4 = new SettingsFlowProvider(sharedState, 3);
            $composer.n0(cachedUiAction4);
        }
        holder.setDerivedSettings((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction4, $composer, 0));
        Object cachedSnapshot = $composer.R();
        if (cachedSnapshot == empty) {
            // Seeded with a fresh SnapshotHolder only on the first read, so later calls keep the
            // cell and whatever it holds instead of creating another SnapshotHolder.
            cachedSnapshot = HomeComposeUtils.createMutableState(new SnapshotHolder());
            $composer.n0(cachedSnapshot);
        }
        holder.setSnapshotHolder((MutableState) cachedSnapshot);
        Object cachedValue2 = $composer.R();
        if (cachedValue2 == empty) {
            // Built once, from the inputs at first read. It captures the opened folder and a flag
            // that is true only when sharedState is not navigating, navigation depth is 0, and
            // uiState has neither an opened folder nor an opened item. Example: depth 1, or any
            // opened folder, makes the flag false. The block tests only for the empty value, so
            // later changes to these inputs do not rebuild it.
            cachedValue2 = new QuickAccessRetainedState(uiState.getOpenedFolder(), !sharedState.isNavigating() && sharedState.getNavigationDepth() == 0 && uiState.getOpenedFolder() == null && uiState.getOpenedItem() == null);
            $composer.n0(cachedValue2);
        }
        holder.setQuickAccessRetained((QuickAccessRetainedState) cachedValue2);
        Object cachedValue3 = $composer.R();
        if (cachedValue3 == empty) {
            // Null-seeded cells like this one are created only on the first read, so this method
            // never resets them to null after that.
            cachedValue3 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue3);
        }
        holder.setNullState((MutableState) cachedValue3);
        final boolean actionStale5 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction5 = $composer.R();
        if (actionStale5 || cachedUiAction5 == empty) {
            cachedUiAction5 = new UiStateAction(uiState, 7);
            $composer.n0(cachedUiAction5);
        }
        // Selectors 7, 8, 9, 10, 12 and 2 follow in that order, each using the same uiState test
        // and stored through the setter with the matching number; block order does not follow
        // selector order.
        holder.setDerivedState7((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction5, $composer, 0));
        final boolean actionStale6 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction6 = $composer.R();
        if (actionStale6 || cachedUiAction6 == empty) {
            cachedUiAction6 = new UiStateAction(uiState, 8);
            $composer.n0(cachedUiAction6);
        }
        holder.setDerivedState8((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction6, $composer, 0));
        final boolean actionStale7 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction7 = $composer.R();
        if (actionStale7 || cachedUiAction7 == empty) {
            cachedUiAction7 = new UiStateAction(uiState, 9);
            $composer.n0(cachedUiAction7);
        }
        holder.setDerivedState9((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction7, $composer, 0));
        final boolean actionStale8 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction8 = $composer.R();
        if (actionStale8 || cachedUiAction8 == empty) {
            cachedUiAction8 = new UiStateAction(uiState, 10);
            $composer.n0(cachedUiAction8);
        }
        holder.setDerivedState10((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction8, $composer, 0));
        final boolean actionStale9 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction9 = $composer.R();
        if (actionStale9 || cachedUiAction9 == empty) {
            cachedUiAction9 = new UiStateAction(uiState, 12);
            $composer.n0(cachedUiAction9);
        }
        holder.setDerivedState12((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction9, $composer, 0));
        final boolean actionStale10 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction10 = $composer.R();
        if (actionStale10 || cachedUiAction10 == empty) {
            cachedUiAction10 = new UiStateAction(uiState, 2);
            $composer.n0(cachedUiAction10);
        }
        holder.setDerivedState2((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction10, $composer, 0));
        Object cachedValue5 = $composer.R();
        if (cachedValue5 == empty) {
            cachedValue5 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue5);
        }
        holder.setNullState1((MutableState) cachedValue5);
        Object cachedValue6 = $composer.R();
        if (cachedValue6 == empty) {
            cachedValue6 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue6);
        }
        // This cell and the next are passed to static setters invoked on the UiStateHolder class,
        // not on holder.
        UiStateHolder.setNullState2((MutableState) cachedValue6);
        Object cachedValue7 = $composer.R();
        if (cachedValue7 == empty) {
            cachedValue7 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue7);
        }
        UiStateHolder.setNullState3((MutableState) cachedValue7);
        final boolean actionStale11 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction11 = $composer.R();
        if (actionStale11 || cachedUiAction11 == empty) {
            // Selectors 5, 11 and 13 close this run of UiStateAction blocks; selector 4 is built
            // much later, after the spring parameter blocks.
            cachedUiAction11 = new UiStateAction(uiState, 5);
            $composer.n0(cachedUiAction11);
        }
        holder.setDerivedState5((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction11, $composer, 0));
        final boolean actionStale12 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction12 = $composer.R();
        if (actionStale12 || cachedUiAction12 == empty) {
            cachedUiAction12 = new UiStateAction(uiState, 11);
            $composer.n0(cachedUiAction12);
        }
        holder.setDerivedState11((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction12, $composer, 0));
        final boolean actionStale13 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction13 = $composer.R();
        if (actionStale13 || cachedUiAction13 == empty) {
            cachedUiAction13 = new UiStateAction(uiState, 13);
            $composer.n0(cachedUiAction13);
        }
        holder.setDerivedState13((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction13, $composer, 0));
        // Both g calls run every time because | does not short-circuit, and a true result from
        // either one rebuilds the app layout mode.
        boolean dirty0 = $composer.g(appCategoriesAsList) | $composer.g(appCategoriesAsXmb);
        Object cachedValue13 = $composer.R();
        if (dirty0 || cachedValue13 == empty) {
            // Xmb takes priority over List, and Grid is the fallback when both flags are false.
            // Example: asXmb true and asList true gives Xmb; asXmb false and asList true gives
            // List; both false gives Grid.
            cachedValue13 = appCategoriesAsXmb
                    ? CategoryLayoutMode.Xmb
                    : appCategoriesAsList
                            ? CategoryLayoutMode.List
                            : CategoryLayoutMode.Grid;
            $composer.n0(cachedValue13);
        }
        holder.setAppCategoryLayoutMode((CategoryLayoutMode) cachedValue13);
        // The same choice is made for ROM categories from the two rom flags read at the top; the
        // app and ROM modes are computed independently, so they can differ.
        boolean dirty1 = $composer.g(romCategoriesAsList) | $composer.g(romCategoriesAsXmb);
        Object cachedValue16 = $composer.R();
        if (dirty1 || cachedValue16 == empty) {
            cachedValue16 = romCategoriesAsXmb
                    ? CategoryLayoutMode.Xmb
                    : romCategoriesAsList
                            ? CategoryLayoutMode.List
                            : CategoryLayoutMode.Grid;
            $composer.n0(cachedValue16);
        }
        holder.setRomCategoryLayoutMode((CategoryLayoutMode) cachedValue16);
        // True when the uiState test holds or $composer.h(holder) returns true. The | after the
        // parenthesis means h(holder) is called on every pass, even when the uiState part is
        // already true.
        final boolean actionStale14 = (
            ((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32
        ) | $composer.h(holder);
        Object cachedUiAction14 = $composer.R();
        if (actionStale14 || cachedUiAction14 == empty) {
            // IconResourceSupplier captures both uiState and the holder being filled, with
            // selector 0 here and 1 in the next block; it is created after all the slots above
            // have been assigned in this call.
            cachedUiAction14 = new IconResourceSupplier(
                uiState,
                holder,
                0
            );
            $composer.n0(cachedUiAction14);
        }
        holder.setDerivedState14((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction14, $composer, 0));
        // The selector 1 variant uses the same test, again calling $composer.h(holder)
        // unconditionally.
        final boolean actionStale15 = (
            ((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32
        ) | $composer.h(holder);
        Object cachedUiAction15 = $composer.R();
        if (actionStale15 || cachedUiAction15 == empty) {
            cachedUiAction15 = new IconResourceSupplier(
                uiState,
                holder,
                1
            );
            $composer.n0(cachedUiAction15);
        }
        holder.setDerivedState15((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction15, $composer, 0));
        // Each setting gets its own state from createStateHolder, with the current getter result
        // used both as the key and as the ValueHolder content; a new ValueHolder is built when
        // $composer.h returns true for that value.
        holder.setInitialShowRomsTitleSectionState(createStateHolder(sharedState.getShowRomsTitleSection(), $composer));
        holder.setInitialShuffleTimeBasedMusicState(createStateHolder(sharedState.getShuffleTimeBasedMusic(), $composer));
        holder.setInitialShowConsolesTitleSectionState(createStateHolder(sharedState.getShowConsolesTitleSection(), $composer));
        holder.setInitialShowAppsTitleSectionState(createStateHolder(sharedState.getShowAppsTitleSection(), $composer));
        holder.setInitialHorizontalGridOnSingleScreenState(createStateHolder(sharedState.getEnableHorizontalGridOnSingleScreens(), $composer));
        holder.setInitialHorizontalGridOnDualScreenState(createStateHolder(sharedState.getEnableHorizontalGridOnDualScreens(), $composer));
        holder.setInitialUiSoundsEnabledState(createStateHolder(sharedState.getUiSoundsEnabled(), $composer));
        holder.setInitialHorizontalGridOverrideOnPlatformsState(createStateHolder(sharedState.getHorizontalGridOverrideOnPlatforms(), $composer));
        holder.setInitialHorizontalGridOverrideOnGamesState(createStateHolder(sharedState.getHorizontalGridOverrideOnGames(), $composer));
        holder.setInitialHorizontalGridOverrideOnAppsState(createStateHolder(sharedState.getHorizontalGridOverrideOnApps(), $composer));
        holder.setInitialPreferRetroAchievementsIconState(createStateHolder(sharedState.getPreferRetroAchievementsIcon(), $composer));
        holder.setInitialUseNativeRetroAchievementsMenuIconsState(createStateHolder(sharedState.getUseNativeRetroAchievementsMenuIcons(), $composer));
        holder.setInitialShowSoftcoreRetroAchievementsState(createStateHolder(sharedState.getShowSoftcoreRetroAchievements(), $composer));
        holder.setInitialRetroAchievementsHeroesEnabledState(createStateHolder(sharedState.getRetroAchievementsHeroesEnabled(), $composer));
        holder.setInitialShowDualDetailSystemStatusState(createStateHolder(sharedState.getShowDualDetailSystemStatus(), $composer));
        holder.setInitialShowDualDetailConnectedFriendsState(createStateHolder(sharedState.getShowDualDetailConnectedFriends(), $composer));
        holder.setInitialShowDualDetailAchievementsSummaryState(createStateHolder(sharedState.getShowDualDetailAchievementsSummary(), $composer));
        holder.setInitialShowDualDetailButtonHintState(createStateHolder(sharedState.getShowDualDetailButtonHint(), $composer));
        holder.setInitialShowDualDetailGameplaySlidesState(createStateHolder(sharedState.getShowDualDetailGameplaySlides(), $composer));
        holder.setInitialDualDetailMakeTitleBiggerState(createStateHolder(sharedState.getDualDetailMakeTitleBigger(), $composer));
        holder.setInitialDualDetailShowHomeBackgroundOnIdleState(createStateHolder(sharedState.getDualDetailShowHomeBackgroundOnIdle(), $composer));
        holder.setInitialUiSoundsEnabled2State(createStateHolder(sharedState.getUiSoundsEnabled2(), $composer));
        holder.setInitialHapticFeedbackLevelState(createStateHolder(sharedState.getHapticFeedbackLevel(), $composer));
        holder.setInitialGlobalMusicVolumeState(createStateHolder(sharedState.getGlobalMusicVolume(), $composer));
        holder.setInitialSelectedHomeMusicPresetIdState(createStateHolder(sharedState.getSelectedHomeMusicPresetId(), $composer));
        holder.setInitialUseTimeBasedMusicState(createStateHolder(sharedState.getUseTimeBasedMusic(), $composer));
        holder.setInitialShuffleTimeBasedMusic2State(createStateHolder(sharedState.getShuffleTimeBasedMusic2(), $composer));
        // List-valued settings use createListHolder, which returns the cell directly instead of a
        // derived state and tests the value with $composer.f.
        holder.setInitialTimeBasedMusicEntriesState(createListHolder(sharedState.getTimeBasedMusicEntries(), $composer));
        holder.setInitialImportedMusicTracksState(createListHolder(sharedState.getImportedMusicTracks(), $composer));
        // The volume comes from the masterSoundbiteVolume field read at the top, not from a
        // getter, so it is the same number later used as the volume effect key.
        holder.setInitialSoundbiteVolumeState(createStateHolder(masterSoundbiteVolume, $composer));
        holder.setInitialHomeSoundbitesEnabledState(createStateHolder(sharedState.getHomeSoundbitesEnabled(), $composer));
        holder.setInitialUiEffectsVolumeState(createStateHolder(sharedState.getUiEffectsVolume(), $composer));
        holder.setInitialDisableAllHeroesState(createStateHolder(sharedState.getDisableAllHeroes(), $composer));
        // Delays, limits, counts, opacities and colors pass through the same helper;
        // createStateHolder does not look at the type of its value, so any getter result,
        // including null, is accepted.
        holder.setInitialCommittedTargetPostIdleSettleDelayMsState(createStateHolder(sharedState.getCommittedTargetPostIdleSettleDelayMs(), $composer));
        holder.setInitialNotificationHistoryLimitState(createStateHolder(sharedState.getNotificationHistoryLimit(), $composer));
        holder.setInitialWarmHeroCountState(createStateHolder(sharedState.getWarmHeroCount(), $composer));
        holder.setInitialRendererColumnReductionState(createStateHolder(sharedState.getRendererColumnReduction(), $composer));
        holder.setInitialXmbHeroMaskState(createStateHolder(sharedState.getXmbHeroMask(), $composer));
        holder.setInitialHomeGlassOpacityState(createStateHolder(sharedState.getHomeGlassOpacity(), $composer));
        holder.setInitialXmbDropShadowEnabledState(createStateHolder(sharedState.getXmbDropShadowEnabled(), $composer));
        holder.setInitialGridDominoAnimationsEnabledState(createStateHolder(sharedState.getGridDominoAnimationsEnabled(), $composer));
        holder.setInitialFocusRingAnimationsEnabledState(createStateHolder(sharedState.getFocusRingAnimationsEnabled(), $composer));
        holder.setInitialAnimateHeroesState(createStateHolder(sharedState.getAnimateHeroes(), $composer));
        holder.setInitialPauseAnimationsWhenIdleState(createStateHolder(sharedState.getPauseAnimationsWhenIdle(), $composer));
        holder.setInitialCategoryTitleWobbleEnabledState(createStateHolder(sharedState.getCategoryTitleWobbleEnabled(), $composer));
        holder.setInitialTooltipUseForGridsState(createStateHolder(sharedState.getTooltipUseForGrids(), $composer));
        holder.setInitialPerformanceMetricsOverlayEnabledState(createStateHolder(sharedState.getPerformanceMetricsOverlayEnabled(), $composer));
        holder.setInitialPersistentNavBarOnHomeState(createStateHolder(sharedState.getPersistentNavBarOnHome(), $composer));
        holder.setInitialNotificationPopupPreviewsEnabledState(createStateHolder(sharedState.getNotificationPopupPreviewsEnabled(), $composer));
        holder.setInitialNotificationSystemPopupPreviewsEnabledState(createStateHolder(sharedState.getNotificationSystemPopupPreviewsEnabled(), $composer));
        holder.setInitialRomScanDepthState(createStateHolder(sharedState.getRomScanDepth(), $composer));
        // Low power mode is seeded with the constant Boolean.FALSE rather than a sharedState
        // value, so its key is the same object on every call.
        holder.setInitialLowPowerModeState(createStateHolder(Boolean.FALSE, $composer));
        holder.setInitialGlassOutlineEnabledState(createStateHolder(sharedState.getGlassOutlineEnabled(), $composer));
        holder.setInitialRemoveLargePanelContainersState(createStateHolder(sharedState.getRemoveLargePanelContainers(), $composer));
        holder.setInitialDualScreenBackgroundSkrimMaskState(createStateHolder(sharedState.getDualScreenBackgroundSkrimMask(), $composer));
        holder.setInitialNotificationPopupSoundEnabledState(createStateHolder(sharedState.getNotificationPopupSoundEnabled(), $composer));
        holder.setInitialNotificationAppPopupPreviewsEnabledState(createStateHolder(sharedState.getNotificationAppPopupPreviewsEnabled(), $composer));
        holder.setInitialHomeIconBorderDisabledState(createStateHolder(sharedState.getHomeIconBorderDisabled(), $composer));
        holder.setInitialShowFocusedTitleInSingleScreenHudState(createStateHolder(sharedState.getShowFocusedTitleInSingleScreenHud(), $composer));
        holder.setInitialShowHiddenFilesState(createStateHolder(sharedState.getShowHiddenFiles(), $composer));
        holder.setInitialShowJumpBackHeroState(createStateHolder(sharedState.getShowJumpBackHero(), $composer));
        holder.setInitialShowJumpBackWidgetState(createStateHolder(sharedState.getShowJumpBackWidget(), $composer));
        holder.setInitialShowBeenAWhileWidgetState(createStateHolder(sharedState.getShowBeenAWhileWidget(), $composer));
        holder.setInitialDualScreenBackgroundSkrimFeatherState(createStateHolder(sharedState.getDualScreenBackgroundSkrimFeather(), $composer));
        holder.setInitialShowFocusedTitleOnHomeState(createStateHolder(sharedState.getShowFocusedTitleOnHome(), $composer));
        holder.setInitialHomeGlassBlurRadiusDpState(createStateHolder(sharedState.getHomeGlassBlurRadiusDp(), $composer));
        holder.setInitialHomeGlassTintColorArgbState(createStateHolder(sharedState.getHomeGlassTintColorArgb(), $composer));
        holder.setInitialHomeGlassCardStyleState(createStateHolder(sharedState.getHomeGlassCardStyle(), $composer));
        holder.setInitialFocusIndicatorPrimaryColorArgbState(createStateHolder(sharedState.getFocusIndicatorPrimaryColorArgb(), $composer));
        holder.setInitialFocusIndicatorSecondaryColorArgbState(createStateHolder(sharedState.getFocusIndicatorSecondaryColorArgb(), $composer));
        holder.setInitialBackgroundSkrimOpacityState(createStateHolder(sharedState.getBackgroundSkrimOpacity(), $composer));
        holder.setInitialDualScreenBackgroundSkrimFeather2State(createStateHolder(sharedState.getDualScreenBackgroundSkrimFeather2(), $composer));
        holder.setInitialNavBarDismissHintShownState(createStateHolder(sharedState.getNavBarDismissHintShown(), $composer));
        holder.setInitialXmbHorizontalPathState(createStateHolder(sharedState.getXmbHorizontalPath(), $composer));
        holder.setInitialTitleImageForXmbState(createStateHolder(sharedState.getTitleImageForXmb(), $composer));
        holder.setInitialTitleImageForHorizontalCarouselState(createStateHolder(sharedState.getTitleImageForHorizontalCarousel(), $composer));
        // getWarmHeroCount2 goes through createListHolder while getWarmHeroCount goes through
        // createStateHolder, so the two settings end up in different kinds of state.
        holder.setInitialWarmHeroCount2State(createListHolder(sharedState.getWarmHeroCount2(), $composer));
        holder.setInitialShowSoftcoreRetroAchievements2State(createStateHolder(sharedState.getShowSoftcoreRetroAchievements2(), $composer));
        holder.setInitialShowRomsTitleSection2State(createStateHolder(sharedState.getShowRomsTitleSection2(), $composer));
        holder.setInitialHomeGlassOpacity2State(createStateHolder(sharedState.getHomeGlassOpacity2(), $composer));
        holder.setInitialHomeGlassBlurRadius2State(createStateHolder(sharedState.getHomeGlassBlurRadius2(), $composer));
        holder.setInitialTitleImageForFocusedState(createStateHolder(sharedState.getTitleImageForFocused(), $composer));
        holder.setInitialDisableHeroesOnHomeState(createStateHolder(sharedState.getDisableHeroesOnHome(), $composer));
        holder.setInitialDisableHeroesOnGamesGridState(createStateHolder(sharedState.getDisableHeroesOnGamesGrid(), $composer));
        holder.setInitialDisableHeroesOnSecondaryDisplayState(createStateHolder(sharedState.getDisableHeroesOnSecondaryDisplay(), $composer));
        holder.setInitialDisableHeroesOnBottomScreenState(createStateHolder(sharedState.getDisableHeroesOnBottomScreen(), $composer));
        holder.setInitialNotificationHistoryLimit2State(createStateHolder(sharedState.getNotificationHistoryLimit2(), $composer));
        holder.setInitialStarterPackUpdateNotificationsState(createStateHolder(sharedState.getStarterPackUpdateNotifications(), $composer));
        holder.setInitialRomImportWarningNotificationsState(createStateHolder(sharedState.getRomImportWarningNotifications(), $composer));
        holder.setInitialProfileNudgeEnabledState(createStateHolder(sharedState.getProfileNudgeEnabled(), $composer));
        holder.setInitialAssetStorageLocationState(createStateHolder(sharedState.getAssetStorageLocation(), $composer));
        holder.setInitialPersistentNavBarOnGamesState(createStateHolder(sharedState.getPersistentNavBarOnGames(), $composer));
        holder.setInitialPersistentNavBarOnAppsState(createStateHolder(sharedState.getPersistentNavBarOnApps(), $composer));
        holder.setInitialPersistentNavBarOnPlatformsState(createStateHolder(sharedState.getPersistentNavBarOnPlatforms(), $composer));
        holder.setInitialPrimaryNavVisibleState(createStateHolder(sharedState.getPrimaryNavVisible(), $composer));
        // The holder for this setting reads appCategoriesAsList through its getter, while the app
        // layout choice above uses the appCategoriesAsList field read at the top.
        holder.setInitialAppCategoriesAsListState(createStateHolder(sharedState.getAppCategoriesAsList(), $composer));
        holder.setInitialHomeIconDynamicBorderDisabledState(createStateHolder(sharedState.getHomeIconDynamicBorderDisabled(), $composer));
        holder.setInitialHapticFeedbackLevel2State(createStateHolder(sharedState.getHapticFeedbackLevel2(), $composer));
        holder.setInitialFocusRingAnimations2State(createStateHolder(sharedState.getFocusRingAnimations2(), $composer));
        holder.setInitialShowSystemStatusState(createStateHolder(sharedState.getShowSystemStatus(), $composer));
        holder.setInitialShowConnectedFriendsState(createStateHolder(sharedState.getShowConnectedFriends(), $composer));
        holder.setInitialShowGameplaySlidesState(createStateHolder(sharedState.getShowGameplaySlides(), $composer));
        holder.setInitialShowButtonHintState(createStateHolder(sharedState.getShowButtonHint(), $composer));
        holder.setInitialDisableThemeVideosState(createStateHolder(sharedState.getDisableThemeVideos(), $composer));
        holder.setInitialRomBrowserIconBorderStyleState(createStateHolder(sharedState.getRomBrowserIconBorderStyle(), $composer));
        holder.setInitialCustomSelectionGradientState(createStateHolder(sharedState.getCustomSelectionGradient(), $composer));
        holder.setInitialCategoryGridIconBorderStyleState(createListHolder(sharedState.getCategoryGridIconBorderStyle(), $composer));
        // The section comes from uiState when set, otherwise from sharedState's default. The
        // ordinal() calls below need the result to be non-null, so getDefaultSection must not
        // return null when uiState has no section.
        HomeSection currentSection = uiState.getSection();
        if (currentSection == null) {
            currentSection = sharedState.getDefaultSection();
        }
        // Only the ordinal, an int, is passed to $composer.d, so this test sees the section purely
        // as its position in HomeSection, not as the uiState object.
        final boolean actionStale16 = $composer.d(currentSection.ordinal());
        Object cachedSectionAction = $composer.R();
        if (actionStale16 || cachedSectionAction == empty) {
            // ActionDispatcher3 gets the fixed code 19 and the resolved section, and its derived
            // state becomes the holder's derived section.
            cachedSectionAction = new ActionDispatcher3(19, currentSection);
            $composer.n0(cachedSectionAction);
        }
        holder.setDerivedSection((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedSectionAction, $composer, 0));
        Object cachedValue63 = $composer.R();
        if (cachedValue63 == empty) {
            // This cell, setIndexState, setZeroState and setCounterState all start at 0 but are
            // separate objects, since each block creates its own cell.
            cachedValue63 = HomeComposeUtils.createMutableState(0);
            $composer.n0(cachedValue63);
        }
        holder.setSectionIndex((MutableState) cachedValue63);
        Object cachedValue64 = $composer.R();
        if (cachedValue64 == empty) {
            // A HazeState rather than a MutableState, created once and stored without wrapping.
            cachedValue64 = new HazeState();
            $composer.n0(cachedValue64);
        }
        holder.setHazeState((HazeState) cachedValue64);
        Object cachedValue65 = $composer.R();
        if (cachedValue65 == empty) {
            // The following cells are seeded with the matching uiState value at first read only:
            // tabs, title, selection, browser, dialog, scraper, progress, progress key and the
            // four retro values. Later uiState changes do not reach them through this method.
            cachedValue65 = HomeComposeUtils.createMutableState(uiState.getTabs());
            $composer.n0(cachedValue65);
        }
        holder.setTabsState((MutableState) cachedValue65);
        Object cachedValue66 = $composer.R();
        if (cachedValue66 == empty) {
            cachedValue66 = HomeComposeUtils.createMutableState(uiState.getTitle());
            $composer.n0(cachedValue66);
        }
        holder.setTitleState((MutableState) cachedValue66);
        Object cachedValue67 = $composer.R();
        if (cachedValue67 == empty) {
            cachedValue67 = HomeComposeUtils.createMutableState(uiState.getSelection());
            $composer.n0(cachedValue67);
        }
        holder.setSelectionState((MutableState) cachedValue67);
        Object cachedValue68 = $composer.R();
        if (cachedValue68 == empty) {
            cachedValue68 = HomeComposeUtils.createMutableState(uiState.getBrowser());
            $composer.n0(cachedValue68);
        }
        holder.setBrowserState((MutableState) cachedValue68);
        Object cachedValue69 = $composer.R();
        if (cachedValue69 == empty) {
            cachedValue69 = HomeComposeUtils.createMutableState(uiState.getDialog());
            $composer.n0(cachedValue69);
        }
        holder.setDialogState((MutableState) cachedValue69);
        Object cachedValue70 = $composer.R();
        if (cachedValue70 == empty) {
            cachedValue70 = HomeComposeUtils.createMutableState(uiState.getScraper());
            $composer.n0(cachedValue70);
        }
        holder.setScraperState((MutableState) cachedValue70);
        Object cachedValue71 = $composer.R();
        if (cachedValue71 == empty) {
            cachedValue71 = HomeComposeUtils.createMutableState(uiState.getProgress());
            $composer.n0(cachedValue71);
        }
        holder.setProgressState((MutableState) cachedValue71);
        Object cachedValue72 = $composer.R();
        if (cachedValue72 == empty) {
            cachedValue72 = HomeComposeUtils.createMutableState(uiState.getProgressKey());
            $composer.n0(cachedValue72);
        }
        holder.setProgressKeyState((MutableState) cachedValue72);
        Object cachedValue73 = $composer.R();
        if (cachedValue73 == empty) {
            cachedValue73 = HomeComposeUtils.createMutableState(uiState.getRetro());
            $composer.n0(cachedValue73);
        }
        holder.setRetroState((MutableState) cachedValue73);
        Object cachedValue74 = $composer.R();
        if (cachedValue74 == empty) {
            cachedValue74 = HomeComposeUtils.createMutableState(uiState.getRetroPath());
            $composer.n0(cachedValue74);
        }
        holder.setRetroPathState((MutableState) cachedValue74);
        Object cachedValue75 = $composer.R();
        if (cachedValue75 == empty) {
            cachedValue75 = HomeComposeUtils.createMutableState(uiState.getRetroMenu());
            $composer.n0(cachedValue75);
        }
        holder.setRetroMenuState((MutableState) cachedValue75);
        Object cachedValue76 = $composer.R();
        if (cachedValue76 == empty) {
            cachedValue76 = HomeComposeUtils.createMutableState(uiState.getRetroKey());
            $composer.n0(cachedValue76);
        }
        holder.setRetroKeyState((MutableState) cachedValue76);
        Object cachedValue77 = $composer.R();
        if (cachedValue77 == empty) {
            cachedValue77 = HomeComposeUtils.createMutableState(0);
            $composer.n0(cachedValue77);
        }
        holder.setIndexState((MutableState) cachedValue77);
        Object cachedValue78 = $composer.R();
        if (cachedValue78 == empty) {
            cachedValue78 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue78);
        }
        holder.setFalseState((MutableState) cachedValue78);
        Object cachedValue78b = $composer.R();
        if (cachedValue78b == empty) {
            cachedValue78b = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue78b);
        }
        holder.setNullState26((MutableState) cachedValue78b);
        // Spring parameter blocks use a fresh empty key array, have no rebuild test, and pass 48
        // as the last argument to rememberDerived, whereas the uiState blocks pass 0; each
        // SpringParams is built only on the empty read.
        Object[] keys5 = new Object[0];
        Object cachedAction5 = $composer.R();
        if (cachedAction5 == empty) {
            cachedAction5 = new SpringParams(23);
            $composer.n0(cachedAction5);
        }
        // With empty keys and an action that is never rebuilt after the first call, nothing passed
        // here varies between calls.
        holder.setDerivedState23((MutableState) ScreenUtils.rememberDerived(keys5, (Action) cachedAction5, $composer, 48));
        Object[] keys6 = new Object[0];
        Object cachedAction6 = $composer.R();
        if (cachedAction6 == empty) {
            cachedAction6 = new SpringParams(24);
            $composer.n0(cachedAction6);
        }
        holder.setDerivedState24((MutableState) ScreenUtils.rememberDerived(keys6, (Action) cachedAction6, $composer, 48));
        Object[] keys7 = new Object[0];
        Object cachedAction7 = $composer.R();
        if (cachedAction7 == empty) {
            cachedAction7 = new SpringParams(6);
            $composer.n0(cachedAction7);
        }
        // SpringParams selectors 6 through 12 go to setters with a b suffix, separate from the
        // UiStateAction slots with the same numbers filled earlier.
        holder.setDerivedState6b((MutableState) ScreenUtils.rememberDerived(keys7, (Action) cachedAction7, $composer, 48));
        Object[] keys8 = new Object[0];
        Object cachedAction8 = $composer.R();
        if (cachedAction8 == empty) {
            cachedAction8 = new SpringParams(7);
            $composer.n0(cachedAction8);
        }
        holder.setDerivedState7b((MutableState) ScreenUtils.rememberDerived(keys8, (Action) cachedAction8, $composer, 48));
        Object[] keys9 = new Object[0];
        Object cachedAction9 = $composer.R();
        if (cachedAction9 == empty) {
            cachedAction9 = new SpringParams(8);
            $composer.n0(cachedAction9);
        }
        holder.setDerivedState8b((MutableState) ScreenUtils.rememberDerived(keys9, (Action) cachedAction9, $composer, 48));
        Object[] keys10 = new Object[0];
        Object cachedAction10 = $composer.R();
        if (cachedAction10 == empty) {
            cachedAction10 = new SpringParams(9);
            $composer.n0(cachedAction10);
        }
        holder.setDerivedState9b((MutableState) ScreenUtils.rememberDerived(keys10, (Action) cachedAction10, $composer, 48));
        Object[] keys11 = new Object[0];
        Object cachedAction11 = $composer.R();
        if (cachedAction11 == empty) {
            cachedAction11 = new SpringParams(10);
            $composer.n0(cachedAction11);
        }
        holder.setDerivedState10b((MutableState) ScreenUtils.rememberDerived(keys11, (Action) cachedAction11, $composer, 48));
        Object[] keys12 = new Object[0];
        Object cachedAction12 = $composer.R();
        if (cachedAction12 == empty) {
            cachedAction12 = new SpringParams(11);
            $composer.n0(cachedAction12);
        }
        holder.setDerivedState11b((MutableState) ScreenUtils.rememberDerived(keys12, (Action) cachedAction12, $composer, 48));
        Object[] keys13 = new Object[0];
        Object cachedAction13 = $composer.R();
        if (cachedAction13 == empty) {
            cachedAction13 = new SpringParams(12);
            $composer.n0(cachedAction13);
        }
        holder.setDerivedState12b((MutableState) ScreenUtils.rememberDerived(keys13, (Action) cachedAction13, $composer, 48));
        Object cachedValue79 = $composer.R();
        if (cachedValue79 == empty) {
            cachedValue79 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue79);
        }
        holder.setNullState4((MutableState) cachedValue79);
        Object cachedValue80 = $composer.R();
        if (cachedValue80 == empty) {
            cachedValue80 = HomeComposeUtils.createMutableState(0.0f);
            $composer.n0(cachedValue80);
        }
        holder.setFloatState((MutableState) cachedValue80);
        Object cachedValue81 = $composer.R();
        if (cachedValue81 == empty) {
            cachedValue81 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue81);
        }
        holder.setFalseState2((MutableState) cachedValue81);
        Object[] keys14 = new Object[0];
        Object cachedAction14 = $composer.R();
        if (cachedAction14 == empty) {
            cachedAction14 = new SpringParams(13);
            $composer.n0(cachedAction14);
        }
        // SpringParams selectors 13 through 16 go to static setters invoked on the UiStateHolder
        // class; selectors 17 to 19 go back to setters on holder.
        UiStateHolder.setDerivedState13b((MutableState) ScreenUtils.rememberDerived(keys14, (Action) cachedAction14, $composer, 48));
        Object[] keys15 = new Object[0];
        Object cachedAction15 = $composer.R();
        if (cachedAction15 == empty) {
            cachedAction15 = new SpringParams(14);
            $composer.n0(cachedAction15);
        }
        UiStateHolder.setDerivedState14b((MutableState) ScreenUtils.rememberDerived(keys15, (Action) cachedAction15, $composer, 48));
        Object[] keys16 = new Object[0];
        Object cachedAction16 = $composer.R();
        if (cachedAction16 == empty) {
            cachedAction16 = new SpringParams(15);
            $composer.n0(cachedAction16);
        }
        UiStateHolder.setDerivedState15b((MutableState) ScreenUtils.rememberDerived(keys16, (Action) cachedAction16, $composer, 48));
        Object[] keys17 = new Object[0];
        Object cachedAction17 = $composer.R();
        if (cachedAction17 == empty) {
            cachedAction17 = new SpringParams(16);
            $composer.n0(cachedAction17);
        }
        UiStateHolder.setDerivedState16b((MutableState) ScreenUtils.rememberDerived(keys17, (Action) cachedAction17, $composer, 48));
        Object[] keys18 = new Object[0];
        Object cachedAction18 = $composer.R();
        if (cachedAction18 == empty) {
            cachedAction18 = new SpringParams(17);
            $composer.n0(cachedAction18);
        }
        holder.setDerivedState17((MutableState) ScreenUtils.rememberDerived(keys18, (Action) cachedAction18, $composer, 48));
        Object[] keys19 = new Object[0];
        Object cachedAction19 = $composer.R();
        if (cachedAction19 == empty) {
            cachedAction19 = new SpringParams(18);
            $composer.n0(cachedAction19);
        }
        holder.setDerivedState18((MutableState) ScreenUtils.rememberDerived(keys19, (Action) cachedAction19, $composer, 48));
        Object[] keys20 = new Object[0];
        Object cachedAction20 = $composer.R();
        if (cachedAction20 == empty) {
            cachedAction20 = new SpringParams(19);
            $composer.n0(cachedAction20);
        }
        holder.setDerivedState19((MutableState) ScreenUtils.rememberDerived(keys20, (Action) cachedAction20, $composer, 48));
        Object cachedValue82 = $composer.R();
        if (cachedValue82 == empty) {
            cachedValue82 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue82);
        }
        holder.setNullState5((MutableState) cachedValue82);
        Object cachedValue83 = $composer.R();
        if (cachedValue83 == empty) {
            cachedValue83 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue83);
        }
        holder.setNullState6((MutableState) cachedValue83);
        Object cachedValue84 = $composer.R();
        if (cachedValue84 == empty) {
            cachedValue84 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue84);
        }
        holder.setNullState7((MutableState) cachedValue84);
        Object cachedValue85 = $composer.R();
        if (cachedValue85 == empty) {
            cachedValue85 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue85);
        }
        holder.setNullState8((MutableState) cachedValue85);
        Object cachedValue86 = $composer.R();
        if (cachedValue86 == empty) {
            cachedValue86 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue86);
        }
        holder.setFalseState3((MutableState) cachedValue86);
        Object cachedValue87 = $composer.R();
        if (cachedValue87 == empty) {
            cachedValue87 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue87);
        }
        holder.setFalseState4((MutableState) cachedValue87);
        Object cachedValue88 = $composer.R();
        if (cachedValue88 == empty) {
            // The cell starts holding an EmptyAction built with 9; like the other seeded cells it
            // is created only once.
            cachedValue88 = HomeComposeUtils.createMutableState(new EmptyAction(9));
            $composer.n0(cachedValue88);
        }
        holder.setEmptyActionState((MutableState) cachedValue88);
        // Rebuild test for categoryId on the bits 10-12 field (mask 7168), using $composer.f
        // rather than h. Example: $changed = 2048 gives 2048 ^ 3072 = 1024, not above 2048, then
        // 2048 & 3072 = 2048, so rebuild. $changed = 0 gives 3072, so f(categoryId) decides.
        // $changed = 1024 gives 2048 and 1024, so no rebuild.
        final boolean actionStale17 = (((($changed & 7168) ^ 3072) > 2048 && $composer.f(categoryId)) || ($changed & 3072) == 2048);
        Object cachedUiAction17 = $composer.R();
        if (actionStale17 || cachedUiAction17 == empty) {
            // TaskProvider captures categoryId with selector 7, and its state goes to
            // setDerivedState7c; categoryId is used nowhere else in createState.
            cachedUiAction17 = new TaskProvider(
                categoryId,
                7
            );
            $composer.n0(cachedUiAction17);
        }
        holder.setDerivedState7c((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction17, $composer, 0));
        Object cachedValue89 = $composer.R();
        if (cachedValue89 == empty) {
            cachedValue89 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue89);
        }
        holder.setFalseState5((MutableState) cachedValue89);
        Object[] keys21 = new Object[0];
        Object cachedAction21 = $composer.R();
        if (cachedAction21 == empty) {
            cachedAction21 = new SpringParams(20);
            $composer.n0(cachedAction21);
        }
        holder.setDerivedState20((MutableState) ScreenUtils.rememberDerived(keys21, (Action) cachedAction21, $composer, 48));
        Object cachedValue90 = $composer.R();
        if (cachedValue90 == empty) {
            cachedValue90 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue90);
        }
        holder.setFalseState6((MutableState) cachedValue90);
        Object cachedValue91 = $composer.R();
        if (cachedValue91 == empty) {
            cachedValue91 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue91);
        }
        holder.setFalseState7((MutableState) cachedValue91);
        final boolean actionStale18 = (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedUiAction18 = $composer.R();
        if (actionStale18 || cachedUiAction18 == empty) {
            // Selector 4 is the last UiStateAction, placed here rather than with the others, and
            // uses the same uiState test.
            cachedUiAction18 = new UiStateAction(uiState, 4);
            $composer.n0(cachedUiAction18);
        }
        holder.setDerivedState4((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction18, $composer, 0));
        Object cachedValue92 = $composer.R();
        if (cachedValue92 == empty) {
            cachedValue92 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue92);
        }
        holder.setNullState9((MutableState) cachedValue92);
        Object cachedValue93 = $composer.R();
        if (cachedValue93 == empty) {
            cachedValue93 = HomeComposeUtils.createMutableState(0);
            $composer.n0(cachedValue93);
        }
        holder.setZeroState((MutableState) cachedValue93);
        Object[] keys22 = new Object[0];
        Object cachedAction22 = $composer.R();
        if (cachedAction22 == empty) {
            cachedAction22 = new SpringParams(21);
            $composer.n0(cachedAction22);
        }
        // SpringParams selector 21 goes through a static UiStateHolder setter, and selector 22
        // goes through holder.
        UiStateHolder.setDerivedState21((MutableState) ScreenUtils.rememberDerived(keys22, (Action) cachedAction22, $composer, 48));
        Object[] keys23 = new Object[0];
        Object cachedAction23 = $composer.R();
        if (cachedAction23 == empty) {
            cachedAction23 = new SpringParams(22);
            $composer.n0(cachedAction23);
        }
        holder.setDerivedState22((MutableState) ScreenUtils.rememberDerived(keys23, (Action) cachedAction23, $composer, 48));
        // The remaining three SettingsFlowProviders, with selectors 0, 1 and 2, each re-run the
        // sharedState bits 1-3 test on their own.
        final boolean actionStale19 = (((($changed & 14) ^ 6) > 4 && $composer.h(sharedState)) || ($changed & 6) == 4);
        Object cachedUiAction19 = $composer.R();
        if (actionStale19 || cachedUiAction19 == empty) {
            cachedUiAction19 = new SettingsFlowProvider(sharedState, 0);
            $composer.n0(cachedUiAction19);
        }
        holder.setDerivedSettings0((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction19, $composer, 0));
        final boolean actionStale20 = (((($changed & 14) ^ 6) > 4 && $composer.h(sharedState)) || ($changed & 6) == 4);
        Object cachedUiAction20 = $composer.R();
        if (actionStale20 || cachedUiAction20 == empty) {
            cachedUiAction20 = new SettingsFlowProvider(sharedState, 1);
            $composer.n0(cachedUiAction20);
        }
        holder.setDerivedSettings1((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction20, $composer, 0));
        final boolean actionStale21 = (((($changed & 14) ^ 6) > 4 && $composer.h(sharedState)) || ($changed & 6) == 4);
        Object cachedUiAction21 = $composer.R();
        if (actionStale21 || cachedUiAction21 == empty) {
            cachedUiAction21 = new SettingsFlowProvider(sharedState, 2);
            $composer.n0(cachedUiAction21);
        }
        holder.setDerivedSettings2((MutableState) ScreenUtils.rememberDerived(new Object[0], (Action) cachedUiAction21, $composer, 0));
        Object cachedValue102 = $composer.R();
        if (cachedValue102 == empty) {
            cachedValue102 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue102);
        }
        holder.setNullState10((MutableState) cachedValue102);
        Object cachedValue103 = $composer.R();
        if (cachedValue103 == empty) {
            cachedValue103 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue103);
        }
        holder.setNullState11((MutableState) cachedValue103);
        Object cachedValue104 = $composer.R();
        if (cachedValue104 == empty) {
            cachedValue104 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue104);
        }
        holder.setNullState12((MutableState) cachedValue104);
        Object cachedValue105 = $composer.R();
        if (cachedValue105 == empty) {
            // From here to setNullState23 every cell starts null except this one, which starts as
            // EmptyMap.INSTANCE.
            cachedValue105 = HomeComposeUtils.createMutableState(EmptyMap.INSTANCE);
            $composer.n0(cachedValue105);
        }
        holder.setEmptyMapState((MutableState) cachedValue105);
        Object cachedValue106 = $composer.R();
        if (cachedValue106 == empty) {
            cachedValue106 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue106);
        }
        holder.setNullState13((MutableState) cachedValue106);
        Object cachedValue107 = $composer.R();
        if (cachedValue107 == empty) {
            cachedValue107 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue107);
        }
        holder.setNullState14((MutableState) cachedValue107);
        Object cachedValue108 = $composer.R();
        if (cachedValue108 == empty) {
            cachedValue108 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue108);
        }
        holder.setNullState15((MutableState) cachedValue108);
        Object cachedValue109 = $composer.R();
        if (cachedValue109 == empty) {
            cachedValue109 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue109);
        }
        holder.setNullState16((MutableState) cachedValue109);
        Object cachedValue110 = $composer.R();
        if (cachedValue110 == empty) {
            cachedValue110 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue110);
        }
        holder.setNullState17((MutableState) cachedValue110);
        Object cachedValue111 = $composer.R();
        if (cachedValue111 == empty) {
            cachedValue111 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue111);
        }
        holder.setNullState18((MutableState) cachedValue111);
        Object cachedValue112 = $composer.R();
        if (cachedValue112 == empty) {
            cachedValue112 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue112);
        }
        holder.setNullState19((MutableState) cachedValue112);
        Object cachedValue113 = $composer.R();
        if (cachedValue113 == empty) {
            cachedValue113 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue113);
        }
        holder.setNullState20((MutableState) cachedValue113);
        Object cachedValue114 = $composer.R();
        if (cachedValue114 == empty) {
            cachedValue114 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue114);
        }
        holder.setNullState21((MutableState) cachedValue114);
        Object cachedValue115 = $composer.R();
        if (cachedValue115 == empty) {
            cachedValue115 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue115);
        }
        holder.setNullState22((MutableState) cachedValue115);
        Object cachedValue116 = $composer.R();
        if (cachedValue116 == empty) {
            cachedValue116 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue116);
        }
        holder.setNullState23((MutableState) cachedValue116);
        Object cachedValue117 = $composer.R();
        if (cachedValue117 == empty) {
            cachedValue117 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue117);
        }
        holder.setFalseState8((MutableState) cachedValue117);
        Object cachedValue118 = $composer.R();
        if (cachedValue118 == empty) {
            cachedValue118 = HomeComposeUtils.createMutableState(0);
            $composer.n0(cachedValue118);
        }
        holder.setCounterState((MutableState) cachedValue118);
        Object cachedValue119 = $composer.R();
        if (cachedValue119 == empty) {
            // A long cell starting at 1200L, followed by two float cells starting at 1.0f. They
            // are seeded only on the first read, so these starting values apply only to the first
            // call.
            cachedValue119 = HomeComposeUtils.createMutableState(1200L);
            $composer.n0(cachedValue119);
        }
        holder.setDelayMsState((MutableState) cachedValue119);
        Object cachedValue120 = $composer.R();
        if (cachedValue120 == empty) {
            cachedValue120 = HomeComposeUtils.createMutableState(1.0f);
            $composer.n0(cachedValue120);
        }
        holder.setPrimaryFactorState((MutableState) cachedValue120);
        Object cachedValue121 = $composer.R();
        if (cachedValue121 == empty) {
            cachedValue121 = HomeComposeUtils.createMutableState(1.0f);
            $composer.n0(cachedValue121);
        }
        holder.setSecondaryFactorState((MutableState) cachedValue121);
        Object cachedValue122 = $composer.R();
        if (cachedValue122 == empty) {
            cachedValue122 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue122);
        }
        holder.setFalseState9((MutableState) cachedValue122);
        Object cachedValue123 = $composer.R();
        if (cachedValue123 == empty) {
            cachedValue123 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue123);
        }
        holder.setFalseState10((MutableState) cachedValue123);
        Object cachedValue124 = $composer.R();
        if (cachedValue124 == empty) {
            cachedValue124 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue124);
        }
        holder.setFalseState11((MutableState) cachedValue124);
        Object cachedValue125 = $composer.R();
        if (cachedValue125 == empty) {
            cachedValue125 = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.n0(cachedValue125);
        }
        holder.setFalseState12((MutableState) cachedValue125);
        Object cachedValue126 = $composer.R();
        if (cachedValue126 == empty) {
            cachedValue126 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue126);
        }
        holder.setNullState24((MutableState) cachedValue126);
        Object cachedValue127 = $composer.R();
        if (cachedValue127 == empty) {
            cachedValue127 = HomeComposeUtils.createMutableState(null);
            $composer.n0(cachedValue127);
        }
        holder.setNullState25((MutableState) cachedValue127);

        // Effects that keep the holder in sync with settings, layout modes, volume and the current section.
        Boolean settingsSyncFlag = sharedState.settingsSyncFlag;
        // The settings task is rebuilt when the sharedState bits 1-3 test holds or
        // $composer.h(holder) returns true; because of the |, the holder check runs every time.
        final boolean syncStale = (((($changed & 14) ^ 6) > 4 && $composer.h(sharedState)) || ($changed & 6) == 4) | $composer.h(holder);
        Object cachedSyncTask = $composer.R();
        if (syncStale || cachedSyncTask == empty) {
            // StateSyncTask with selector 2 captures sharedState and holder, with null as its
            // third argument.
            cachedSyncTask = new StateSyncTask(sharedState, holder, null, 2);
            $composer.n0(cachedSyncTask);
        }
        // The only key given for this task is the Boolean field settingsSyncFlag, so a rebuilt
        // task with an unchanged flag is still passed under the same key.
        SideEffects.keyedEffect($composer, (SuspendBlock) cachedSyncTask, settingsSyncFlag);
        // The app and ROM layout tasks each take their two raw flags as a pair of keys. The keys
        // change when either flag flips, even when the computed CategoryLayoutMode does not.
        // Example: with asXmb true, flipping asList changes the keys but the mode stays Xmb.
        Boolean appListKey = appCategoriesAsList;
        Boolean appXmbKey = appCategoriesAsXmb;
        // The layout task is rebuilt only by the holder check, since LayoutModeSyncTask captures
        // holder, null and selector 2 and none of the flags.
        boolean appLayoutStale = $composer.h(holder);
        Object cachedAppLayoutTask = $composer.R();
        if (appLayoutStale || cachedAppLayoutTask == empty) {
            cachedAppLayoutTask = new LayoutModeSyncTask(holder, null, 2);
            $composer.n0(cachedAppLayoutTask);
        }
        SideEffects.pairKeyedEffect(appListKey, appXmbKey, (SuspendBlock) cachedAppLayoutTask, $composer);
        Boolean romListKey = romCategoriesAsList;
        Boolean romXmbKey = romCategoriesAsXmb;
        boolean romLayoutStale = $composer.h(holder);
        Object cachedRomLayoutTask = $composer.R();
        if (romLayoutStale || cachedRomLayoutTask == empty) {
            // Selector 3 marks the ROM variant of the same task.
            cachedRomLayoutTask = new LayoutModeSyncTask(holder, null, 3);
            $composer.n0(cachedRomLayoutTask);
        }
        SideEffects.pairKeyedEffect(romListKey, romXmbKey, (SuspendBlock) cachedRomLayoutTask, $composer);
        // The key is the same field-read float used for the soundbite setting holder, boxed to
        // Float.
        Float volumeKey = masterSoundbiteVolume;
        // Rebuilt when the musicPlayer field (mask 896, bits 7-9) passes the same kind of test or
        // the sharedState test does. Example: $changed = 256 gives 256 ^ 384 = 128, not above 256,
        // then 256 & 384 = 256, so rebuild. The two halves are joined with |, so both are
        // evaluated.
        final boolean volumeStale = (((($changed & 896) ^ 384) > 256 && $composer.h(musicPlayer)) || ($changed & 384) == 256)
                | (((($changed & 14) ^ 6) > 4 && $composer.h(sharedState)) || ($changed & 6) == 4);
        Object cachedVolumeTask = $composer.R();
        if (volumeStale || cachedVolumeTask == empty) {
            // Argument order differs from the settings task: musicPlayer comes first, then
            // sharedState, with selector 3.
            cachedVolumeTask = new StateSyncTask(musicPlayer, sharedState, null, 3);
            $composer.n0(cachedVolumeTask);
        }
        // Only the volume is used as a key, so a musicPlayer change alone rebuilds the task object
        // but leaves the key passed here unchanged.
        SideEffects.keyedEffect($composer, (SuspendBlock) cachedVolumeTask, volumeKey);
        // Seven keys in fixed positions: default section, resolved section, opened folder, opened
        // item, breadcrumbs, pending query and pending target. Example: opening an item changes
        // only position 3.
        Object[] sectionKeys = new Object[7];
        sectionKeys[0] = sharedState.getDefaultSection();
        String openedFolder = uiState.getOpenedFolder();
        String openedItem = uiState.getOpenedItem();
        List breadcrumbs = uiState.getBreadcrumbs();
        String pendingQuery = uiState.getPendingQuery();
        String pendingTarget = uiState.getPendingTarget();
        // Position 1 holds the resolved section, which equals position 0 whenever uiState has no
        // section of its own.
        sectionKeys[1] = currentSection;
        sectionKeys[2] = openedFolder;
        sectionKeys[3] = openedItem;
        sectionKeys[4] = breadcrumbs;
        sectionKeys[5] = pendingQuery;
        sectionKeys[6] = pendingTarget;
        // Three tests are joined with |, so all run: the sharedState test, the section ordinal
        // through $composer.d, and the uiState test, whose h call still depends on the bits 4-6
        // field.
        final boolean sectionStale = (((($changed & 14) ^ 6) > 4 && $composer.h(sharedState)) || ($changed & 6) == 4)
                | $composer.d(currentSection.ordinal())
                | (((($changed & 112) ^ 48) > 32 && $composer.h(uiState)) || ($changed & 48) == 32);
        Object cachedSectionTask = $composer.R();
        if (sectionStale || cachedSectionTask == empty) {
            // The new task is passed to n0 before being assigned to cachedSectionTask, so both
            // paths leave the object to pass on in cachedSectionTask.
            SectionSyncTask sectionTask = new SectionSyncTask(sharedState, currentSection, uiState, null, 23);
            $composer.n0(sectionTask);
            cachedSectionTask = sectionTask;
        }
        SideEffects.arrayKeyedEffect(sectionKeys, (SuspendBlock) cachedSectionTask, $composer);
        // Returns the holder read or created at the start, with all the states set above for this
        // call.
        return holder;
    }

    /**
     * Wraps one setting value in a derived state. The value is the single key given to
     * rememberDerived and also the content of a ValueHolder with selector 0. The ValueHolder is
     * rebuilt when $composer.h(value) returns true or the read returns the empty value. A null
     * value gives a one-element key array holding null.
     */
    public static final MutableState createStateHolder(final Object value, Composer $composer) {
        final Object obj = value;
        // The key array holds the same object that the ValueHolder captures, so within one call
        // the key and the action refer to the same value.
        Object[] keys = new Object[]{obj};
        boolean dirty = $composer.h(obj);
        Object cached = $composer.R();
        if (dirty || cached == ey0.a) {
            cached = new ValueHolder(0, obj);
            $composer.n0(cached);
        }
        // Unlike the derived states in createState, which all pass empty key arrays, this call
        // passes a key that changes with the setting value.
        return (MutableState) ScreenUtils.rememberDerived(keys, (Action) cached, $composer, 0);
    }

    /**
     * Returns a plain cell for a list-valued setting, tested with $composer.f instead of h. When
     * that test is false and a cell is cached, the earlier cell is returned as it is; this method
     * does not write the new list into it.
     */
    public static final MutableState createListHolder(final Object list, Composer $composer) {
        final Object obj = list;
        boolean dirty = $composer.f(obj);
        Object cached = $composer.R();
        if (dirty || cached == ey0.a) {
            // When the test is true, a new cell holding the current list replaces the cached one
            // rather than the old cell being updated.
            cached = HomeComposeUtils.createMutableState(obj);
            $composer.n0(cached);
        }
        // The result is the cached object cast to MutableState; it was made by
        // HomeComposeUtils.createMutableState in this call or an earlier one.
        return (MutableState) cached;
    }
}
