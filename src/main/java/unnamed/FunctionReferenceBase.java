/*
 * Turns one-argument calls into setting changes on a ConfigHolder or HomeConfig receiver, with an
 * integer kind choosing two things: the member name and descriptor passed to the superclass
 * (through memberName and memberSignature) and the branch applyValue runs. Most branches cast the
 * argument to the type the setter expects and null-check it with getClass. They then launch a
 * coroutine in the receiver's scope through CoroutineLauncher. Kinds 13 to 17, 19, 20 and 22
 * upward first compare the new value with the current LauncherSettings snapshot and launch a
 * LoggedUpdate only when it differs. Kinds 0 to 5, 7 to 12, 18 and 21 launch with no such check,
 * and kind 6 calls its receiver directly. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

/** Function reference to one of the settings setters, chosen by {@code kind}. */
public final class FunctionReferenceBase extends FunctionReferenceBase2 implements UnaryFunction {
    /**
     * Selects the branch in applyValue and, in the ConfigHolder constructor, the reported name and
     * descriptor. Kinds 6 and 18 are the only branches that cast the receiver to HomeConfig, and
     * every other kind casts it to ConfigHolder, so kind and receiver type must agree.
     */
    public final int kind;

    /**
     * Binds a ConfigHolder receiver, and kind only feeds the name and descriptor lookups here.
     * Kind 0 gets the default name because memberName has no case for it, and kinds 6 and 18 need
     * a HomeConfig, so they belong to the other constructor.
     */
    public FunctionReferenceBase(ConfigHolder configHolder, int kind) {
        super(1, configHolder, ConfigHolder.class, memberName(kind), memberSignature(kind), 0, 0);
        this.kind = kind;
    }

    /**
     * Casts the single argument to the type the chosen branch expects before doing anything else,
     * so a wrong argument type throws ClassCastException before any coroutine is built or
     * launched.
     */
    @Override
    public final Object applyValue(Object p0) {
        // Kind is final, so the switch always sees the value fixed at construction.
        int i = this.kind;
        // Every branch returns this shared unit value, so callers get nothing back beyond the side
        // effect.
        UnitValue unit = UnitValue.INSTANCE;
        // The receiver bound by the constructor, which each branch casts to the class its setter
        // lives on.
        Object obj = this.receiver;
        // Cases 0 through 28 are listed explicitly, and kind 29 is handled only by the default
        // branch.
        switch (i) {
            case 0: {
                ProgressEvent2 event = (ProgressEvent2) p0;
                // Calling getClass on the argument throws NullPointerException for a null event
                // before the job is built, and the same trick guards the receiver on the next
                // line.
                event.getClass();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                // Kind 0 is the only branch whose argument is a ProgressEvent2 rather than a
                // setting value. Launch returns at once, so the EventHandlerJob's work may still
                // be pending when applyValue returns.
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new EventHandlerJob(configHolder, event, null, 0), 3);
                return unit;
            }
            case 1: {
                // Unboxing a null Boolean throws NullPointerException here, so the
                // primitive-boolean kinds reject null arguments.
                boolean boolValue = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                // Nothing is compared with the current settings, so passing the same value twice
                // launches two jobs.
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new SuspendBlock(20, null, configHolder, boolValue), 3);
                return unit;
            }
            case 2: {
                boolean boolValue2 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                // These branches differ only in the wrapper class and its leading int. The values
                // are SuspendBlock 20, 15 and 13 for kinds 1, 3 and 4, and ResumableWrapper 28,
                // 25, 0, 24 and 2 for kinds 2, 5, 7, 8 and 21. Changing a kind means changing that
                // pair together.
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ResumableWrapper(28, null, configHolder, boolValue2), 3);
                return unit;
            }
            case 3: {
                boolean boolValue3 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new SuspendBlock(15, null, configHolder, boolValue3), 3);
                return unit;
            }
            case 4: {
                boolean boolValue4 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new SuspendBlock(13, null, configHolder, boolValue4), 3);
                return unit;
            }
            case 5: {
                boolean boolValue5 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ResumableWrapper(25, null, configHolder, boolValue5), 3);
                return unit;
            }
            case 6: {
                String option = (String) p0;
                // Kind 6 is the only branch that runs synchronously: it calls the HomeConfig
                // method directly instead of launching a coroutine.
                option.getClass();
                ((HomeConfig) obj).generatePsVitaFiles(option);
                return unit;
            }
            case 7: {
                boolean boolValue6 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ResumableWrapper(0, null, configHolder, boolValue6), 3);
                return unit;
            }
            case 8: {
                boolean boolValue7 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ResumableWrapper(24, null, configHolder, boolValue7), 3);
                return unit;
            }
            case 9: {
                // Kinds 9 to 12 keep the boxed Boolean instead of unboxing it, so a null argument
                // reaches ToggleCoroutine, matching the Ljava/lang/Boolean; descriptors in
                // memberSignature.
                Boolean boolValue8 = (Boolean) p0;
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                // The last ToggleCoroutine argument (2, 3, 1 and 0 for kinds 9 to 12) is the only
                // difference among these four branches.
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ToggleCoroutine(configHolder, boolValue8, null, 2), 3);
                return unit;
            }
            case 10: {
                Boolean boolValue9 = (Boolean) p0;
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ToggleCoroutine(configHolder, boolValue9, null, 3), 3);
                return unit;
            }
            case 11: {
                Boolean boolValue10 = (Boolean) p0;
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ToggleCoroutine(configHolder, boolValue10, null, 1), 3);
                return unit;
            }
            case 12: {
                Boolean boolValue11 = (Boolean) p0;
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ToggleCoroutine(configHolder, boolValue11, null, 0), 3);
                return unit;
            }
            case 13: {
                boolean boolValue12 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                // Scope, repository and message are gathered before the comparison even though
                // they are only used when the value changes.
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("black_out_unused_display_on_launch enabled=", boolValue12);
                // Guarded flag branches differ only in the log prefix, the first
                // BatchedCacheWarmer argument and the LauncherSettings field compared below. All
                // three must be changed together when a branch is copied.
                BatchedCacheWarmer update = new BatchedCacheWarmer(1, null, configHolder2, boolValue12);
                // Reads the current snapshot from the repository state. Comparing against it makes
                // a repeated identical value a no-op, so no LoggedUpdate is launched for it.
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.blackOutUnusedDisplayOnLaunch != boolValue12) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 14: {
                boolean boolValue13 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("disable_all_heroes disabled=", boolValue13);
                BatchedCacheWarmer update = new BatchedCacheWarmer(5, null, configHolder2, boolValue13);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.disableAllHeroes != boolValue13) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 15: {
                boolean boolValue14 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("disable_heroes_on_home disabled=", boolValue14);
                BatchedCacheWarmer update = new BatchedCacheWarmer(8, null, configHolder2, boolValue14);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.disableHeroesOnHome != boolValue14) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 16: {
                boolean boolValue15 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("disable_heroes_on_games_grid disabled=", boolValue15);
                BatchedCacheWarmer update = new BatchedCacheWarmer(7, null, configHolder2, boolValue15);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.disableHeroesOnGamesGrid != boolValue15) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 17: {
                boolean boolValue16 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("disable_heroes_on_secondary_display disabled=", boolValue16);
                BatchedCacheWarmer update = new BatchedCacheWarmer(9, null, configHolder2, boolValue16);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.disableHeroesOnSecondaryDisplay != boolValue16) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 18: {
                // Kind 18 reads the argument as a String and the receiver as HomeConfig, and it
                // launches TabSelectJob with no check of the current state.
                String scopeFragment = (String) p0;
                scopeFragment.getClass();
                HomeConfig homeConfig = (HomeConfig) obj;
                homeConfig.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(homeConfig), null, null, new TabSelectJob(homeConfig, scopeFragment, null, 6), 3);
                return unit;
            }
            case 19: {
                boolean boolValue17 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("disable_heroes_on_bottom_screen_in_single_screen_mode disabled=", boolValue17);
                BatchedCacheWarmer update = new BatchedCacheWarmer(6, null, configHolder2, boolValue17);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.disableHeroesOnBottomScreenInSingleScreenMode != boolValue17) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 20: {
                boolean boolValue18 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("animate_heroes enabled=", boolValue18);
                BatchedCacheWarmer update = new BatchedCacheWarmer(0, null, configHolder2, boolValue18);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.animateHeroes != boolValue18) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 21: {
                boolean boolValue19 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                CoroutineLauncher.launch(ScopeUtil.scopeOf(configHolder), null, null, new ResumableWrapper(2, null, configHolder, boolValue19), 3);
                return unit;
            }
            case 22: {
                // Any Number is accepted and truncated by intValue, so a Double of 137.9 becomes
                // 137 before snapping.
                int delayMs = ((Number) p0).intValue();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                // Snap the delay to a multiple of 50 ms within 50..500.
                float normalized = (float) Math.rint(MathUtil.clamp(delayMs, 50, 500) / 50.0f) * 50.0f;
                // For example, 137 passes the first clamp, 137 / 50 = 2.74 rounds to 3, and the
                // result is 150; 20 clamps up to 50 and 900 down to 500. Math.rint rounds halves
                // to even, so 125 gives 2.5 then 2 then 100, while 175 gives 3.5 then 4 then 200.
                // The snapped value already lies in 50..500, so this clamp only bounds the int
                // cast.
                int coercedDelay = MathUtil.clamp((int) normalized, 50, 500);
                LaunchScope scope = ScopeUtil.scopeOf(configHolder);
                SettingsRepository repository = configHolder.settingsRepository;
                // The message, the update and the comparison all use the snapped value. Arguments
                // of 137 and 150 therefore both log and store 150, and both are no-ops when 150 is
                // already committed.
                String message = StringUtils.formatInt(coercedDelay, "asset_settle_delay delayMs=");
                ThrottledSetter update = new ThrottledSetter(configHolder, coercedDelay, null, 0);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.committedTargetPostIdleSettleDelayMs != coercedDelay) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 23: {
                boolean boolValue20 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("page_swipe_animations enabled=", boolValue20);
                BatchedCacheWarmer update = new BatchedCacheWarmer(17, null, configHolder2, boolValue20);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.pageSwipeAnimationsEnabled != boolValue20) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 24: {
                BrowserPageTransitionMode mode = (BrowserPageTransitionMode) p0;
                // The enum kinds (24, 27 and the default) null-check the argument with getClass
                // and build their message by string concatenation, which uses the enum constant's
                // toString.
                mode.getClass();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder);
                SettingsRepository repository = configHolder.settingsRepository;
                String message = "browser_page_transition_mode mode=" + mode;
                // CoroutineTask2 serves all three enum kinds, which are told apart only by its
                // last argument: 3 for kind 24, 5 for 27 and 8 for the default.
                CoroutineTask2 update = new CoroutineTask2(configHolder, mode, null, 3);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                // Enum values are compared by identity, which is exact for enum constants.
                if (current.browserPageTransitionMode != mode) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 25: {
                boolean boolValue21 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("grid_domino_animations enabled=", boolValue21);
                BatchedCacheWarmer update = new BatchedCacheWarmer(15, null, configHolder2, boolValue21);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.gridDominoAnimationsEnabled != boolValue21) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 26: {
                boolean boolValue22 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("performance_metrics_overlay enabled=", boolValue22);
                BatchedCacheWarmer update = new BatchedCacheWarmer(19, null, configHolder2, boolValue22);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.performanceMetricsOverlayEnabled != boolValue22) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 27: {
                HomeGlassCardStyle style = (HomeGlassCardStyle) p0;
                style.getClass();
                ConfigHolder configHolder = (ConfigHolder) obj;
                configHolder.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder);
                SettingsRepository repository = configHolder.settingsRepository;
                String message = "home_glass_card_style style=" + style;
                CoroutineTask2 update = new CoroutineTask2(configHolder, style, null, 5);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.homeGlassCardStyle != style) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            case 28: {
                boolean boolValue23 = ((Boolean) p0).booleanValue();
                ConfigHolder configHolder2 = (ConfigHolder) obj;
                configHolder2.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder2);
                SettingsRepository repository = configHolder2.settingsRepository;
                String message = StringUtils.formatFlag("remove_large_panel_containers enabled=", boolValue23);
                BatchedCacheWarmer update = new BatchedCacheWarmer(20, null, configHolder2, boolValue23);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.removeLargePanelContainers != boolValue23) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
            // Any kind not matched above lands here, including 29 and any value outside 0..29. The
            // argument is treated as a RefreshMode, and anything else fails the cast.
            default: {
                RefreshMode mode2 = (RefreshMode) p0;
                mode2.getClass();
                ConfigHolder configHolder3 = (ConfigHolder) obj;
                configHolder3.getClass();
                LaunchScope scope = ScopeUtil.scopeOf(configHolder3);
                SettingsRepository repository = configHolder3.settingsRepository;
                String message = "single_screen_home_dashboard_mode mode=" + mode2;
                CoroutineTask2 update = new CoroutineTask2(configHolder3, mode2, null, 8);
                LauncherSettings current = (LauncherSettings) repository.state.getValue();
                if (current.singleScreenHomeDashboardMode != mode2) {
                    CoroutineLauncher.launch(scope, null, null, new LoggedUpdate(update, message, null, 3), 3);
                }
                return unit;
            }
        }
    }

    /**
     * Binds a HomeConfig receiver for the two branches that use one. Kind 18 reports selectTab and
     * any other kind reports the other String-taking HomeConfig method, so callers pass 6 or 18.
     */
    public FunctionReferenceBase(HomeConfig homeConfig, int kind) {
        super(1, homeConfig, HomeConfig.class, kind == 18 ? "selectTab" : "generatePsVitaFiles",
                kind == 18 ? "selectTab(Ljava/lang/String;)V" : "generatePsVitaFiles(Ljava/lang/String;)V", 0, 0);
        this.kind = kind;
    }

    /**
     * Maps kind to the setter name passed to the superclass. Kinds 0, 6, 18 and every value
     * outside 1..29 fall through to the default name.
     */
    private static String memberName(int id) {
        switch (id) {
            case 1:
                return "setShowRomsTitleSection";
            case 2:
                return "setNeverShowRomsTitleSection";
            case 3:
                return "setShowConsolesTitleSection";
            case 4:
                return "setShowAppsTitleSection";
            case 5:
                return "setHorizontalGridOnSingleScreen";
            case 7:
                return "setAggressiveScrapingEnabled";
            case 8:
                return "setHorizontalGridOnDualScreen";
            case 9:
                return "setHorizontalGridOverrideOnHome";
            case 10:
                return "setHorizontalGridOverrideOnPlatforms";
            case 11:
                return "setHorizontalGridOverrideOnGames";
            case 12:
                return "setHorizontalGridOverrideOnApps";
            case 13:
                return "setBlackOutUnusedDisplayOnLaunch";
            case 14:
                return "setDisableAllHeroes";
            case 15:
                return "setDisableHeroesOnHome";
            case 16:
                return "setDisableHeroesOnGamesGrid";
            case 17:
                return "setDisableHeroesOnSecondaryDisplay";
            case 19:
                return "setDisableHeroesOnBottomScreenInSingleScreenMode";
            case 20:
                return "setAnimateHeroes";
            case 21:
                return "setCategoryTitleWobbleEnabled";
            case 22:
                return "setCommittedTargetPostIdleSettleDelayMs";
            case 23:
                return "setPageSwipeAnimationsEnabled";
            case 24:
                return "setBrowserPageTransitionMode";
            case 25:
                return "setGridDominoAnimationsEnabled";
            case 26:
                return "setPerformanceMetricsOverlayEnabled";
            case 27:
                return "setHomeGlassCardStyle";
            case 28:
                return "setRemoveLargePanelContainers";
            case 29:
                return "setSingleScreenHomeDashboardMode";
            default:
                return "setAppDrawerShortcutButton";
        }
    }

    private static String memberSignature(int index) {
        switch (index) {
            case 1:
                return "setShowRomsTitleSection(Z)V";
            case 2:
                return "setNeverShowRomsTitleSection(Z)V";
            case 3:
                return "setShowConsolesTitleSection(Z)V";
            case 4:
                return "setShowAppsTitleSection(Z)V";
            case 5:
                return "setHorizontalGridOnSingleScreen(Z)V";
            case 7:
                return "setAggressiveScrapingEnabled(Z)V";
            case 8:
                return "setHorizontalGridOnDualScreen(Z)V";
            case 9:
                return "setHorizontalGridOverrideOnHome(Ljava/lang/Boolean;)V";
            case 10:
                return "setHorizontalGridOverrideOnPlatforms(Ljava/lang/Boolean;)V";
            case 11:
                return "setHorizontalGridOverrideOnGames(Ljava/lang/Boolean;)V";
            case 12:
                return "setHorizontalGridOverrideOnApps(Ljava/lang/Boolean;)V";
            case 13:
                return "setBlackOutUnusedDisplayOnLaunch(Z)V";
            case 14:
                return "setDisableAllHeroes(Z)V";
            case 15:
                return "setDisableHeroesOnHome(Z)V";
            case 16:
                return "setDisableHeroesOnGamesGrid(Z)V";
            case 17:
                return "setDisableHeroesOnSecondaryDisplay(Z)V";
            case 19:
                return "setDisableHeroesOnBottomScreenInSingleScreenMode(Z)V";
            case 20:
                return "setAnimateHeroes(Z)V";
            case 21:
                return "setCategoryTitleWobbleEnabled(Z)V";
            case 22:
                return "setCommittedTargetPostIdleSettleDelayMs(I)V";
            case 23:
                return "setPageSwipeAnimationsEnabled(Z)V";
            case 24:
                return "setBrowserPageTransitionMode(Lcom/calnovik/settings/BrowserPageTransitionMode;)V";
            case 25:
                return "setGridDominoAnimationsEnabled(Z)V";
            case 26:
                return "setPerformanceMetricsOverlayEnabled(Z)V";
            case 27:
                return "setHomeGlassCardStyle(Lcom/calnovik/settings/HomeGlassCardStyle;)V";
            case 28:
                return "setRemoveLargePanelContainers(Z)V";
            case 29:
                return "setSingleScreenHomeDashboardMode(Lcom/calnovik/settings/SingleScreenHomeDashboardMode;)V";
            default:
                return "setAppDrawerShortcutButton(Lcom/calnovik/settings/LauncherInputShortcutButton;)V";
        }
    }
}
