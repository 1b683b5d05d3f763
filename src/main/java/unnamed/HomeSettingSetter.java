/*
 * Builds a callable that applies a new value to one of thirty home-screen settings. The
 * constructor uses kind to choose a setter name and a JVM descriptor, and hands them to
 * FunctionReferenceBase2 along with the ConfigHolder. Later, b runs the branch for that same kind.
 * Most branches unbox or normalise the incoming value, read the current LauncherSettings from the
 * holder, and launch an update task wrapped in LoggedUpdate in the scope from ye4.L only when the
 * value differs. A few branches launch every time or hand off to ListUtils2.launchUpdate, and
 * every branch returns gq8.a.
 */
package unnamed;

/**
 * Three switches must stay aligned on kind. setterName and setterSignature use cases 1..29 with
 * default standing for kind 0, while b uses cases 0..28 with default standing for kind 29. Adding
 * a setting means touching all three at matching positions.
 */
public final class HomeSettingSetter extends FunctionReferenceBase2 implements wr2 {
    /**
     * Selects the setting for this instance, from 0 to 29. It is set once in the constructor and
     * read by b on every call, so one instance always updates the same setting.
     */
    public final int kind;

    /**
     * settings goes to the superclass as the bound receiver. b casts the inherited frontLayer to
     * ConfigHolder and takes its holder and scope from there, so it must be a ConfigHolder whose
     * holder yields LauncherSettings.
     */
    public HomeSettingSetter(ConfigHolder settings, int kind) {
        // The name and descriptor have to be computed before this.kind is assigned, because the
        // super call must come first. That is why both helpers are static and take kind as a
        // parameter.
        super(1, settings, ConfigHolder.class, setterName(kind), setterSignature(kind), 0, 0);
        this.kind = kind;
    }

    /**
     * Maps kind to the settings method name given to the superclass. For example, kind 7 yields
     * "setHomeGlassBlurRadiusDp", which matches the radius branch in b.
     */
    private static String setterName(int kind) {
        switch (kind) {
            case 1:
                return "setCategoryGridIconBorderStyle";
            case 2:
                return "setRomBrowserIconBorderStyle";
            case 3:
                return "setAppGridIconBorderStyle";
            case 4:
                return "setSingleScreenHomeGlassMode";
            case 5:
                return "setContextMenuGlassEnabled";
            case 6:
                return "setGlassOutlineEnabled";
            case 7:
                return "setHomeGlassBlurRadiusDp";
            case 8:
                return "setHomeGlassOpacity";
            case 9:
                return "setHomeGlassTintColorArgb";
            case 10:
                return "setCustomSelectionGradientEnabled";
            case 11:
                return "setFocusIndicatorPrimaryColorArgb";
            case 12:
                return "setFocusIndicatorSecondaryColorArgb";
            case 13:
                return "setTooltipUseTitleImage";
            case 14:
                return "setTooltipUseForOneRow";
            case 15:
                return "setTooltipUseForGrids";
            case 16:
                return "setTooltipUseForRomsApps";
            case 17:
                return "setTooltipUseForQuickAccess";
            case 18:
                return "setTitleImageForHorizontalCarousel";
            case 19:
                return "setTitleImageForXmb";
            case 20:
                return "setConsoleTitleImageForXmb";
            case 21:
                return "setXmbHorizontalPath";
            case 22:
                return "setXmbDropShadowEnabled";
            case 23:
                return "setXmbHeroMask";
            case 24:
                return "setPauseAnimationsWhenIdle";
            case 25:
                return "setFocusRingAnimationsEnabled";
            case 26:
                return "setLowPowerModeRestoreSnapshot";
            case 27:
                return "setLowPowerModeProfile";
            case 28:
                return "setForceSingleScreenViewOnInternalScreen";
            case 29:
                return "setForceOldLayout";
            // Reached for kind 0 and for any kind outside 1..29, so kind 0 names the home grid
            // icon border setter that b handles in case 0.
            default:
                return "setHomeGridIconBorderStyle";
        }
    }

    private static String setterSignature(int kind) {
        switch (kind) {
            case 1:
                return "setCategoryGridIconBorderStyle(Lcom/calnovik/settings/HomeIconBorderStyle;)V";
            case 2:
                return "setRomBrowserIconBorderStyle(Lcom/calnovik/settings/HomeIconBorderStyle;)V";
            case 3:
                return "setAppGridIconBorderStyle(Lcom/calnovik/settings/HomeIconBorderStyle;)V";
            case 4:
                return "setSingleScreenHomeGlassMode(Lcom/calnovik/settings/SingleScreenHomeGlassMode;)V";
            case 5:
                return "setContextMenuGlassEnabled(Z)V";
            case 6:
                return "setGlassOutlineEnabled(Z)V";
            case 7:
                return "setHomeGlassBlurRadiusDp(I)V";
            case 8:
                return "setHomeGlassOpacity(F)V";
            case 9:
                return "setHomeGlassTintColorArgb(I)V";
            case 10:
                return "setCustomSelectionGradientEnabled(Z)V";
            case 11:
                return "setFocusIndicatorPrimaryColorArgb(I)V";
            case 12:
                return "setFocusIndicatorSecondaryColorArgb(I)V";
            case 13:
                return "setTooltipUseTitleImage(Z)V";
            case 14:
                return "setTooltipUseForOneRow(Z)V";
            case 15:
                return "setTooltipUseForGrids(Z)V";
            case 16:
                return "setTooltipUseForRomsApps(Z)V";
            case 17:
                return "setTooltipUseForQuickAccess(Z)V";
            case 18:
                return "setTitleImageForHorizontalCarousel(Z)V";
            case 19:
                return "setTitleImageForXmb(Z)V";
            case 20:
                return "setConsoleTitleImageForXmb(Z)V";
            case 21:
                return "setXmbHorizontalPath(Z)V";
            case 22:
                return "setXmbDropShadowEnabled(Z)V";
            case 23:
                return "setXmbHeroMask(F)V";
            case 24:
                return "setPauseAnimationsWhenIdle(Z)V";
            case 25:
                return "setFocusRingAnimationsEnabled(Z)V";
            case 26:
                return "setLowPowerModeRestoreSnapshot(Lcom/calnovik/settings/LowPowerModeRestoreSnapshot;)V";
            case 27:
                return "setLowPowerModeProfile(Lcom/calnovik/settings/LowPowerModeProfileSettings;)V";
            case 28:
                return "setForceSingleScreenViewOnInternalScreen(Z)V";
            case 29:
                return "setForceOldLayout(Z)V";
            // Like the default in setterName, this covers kind 0 and any out-of-range kind, giving
            // the home grid icon border descriptor.
            default:
                return "setHomeGridIconBorderStyle(Lcom/calnovik/settings/HomeIconBorderStyle;)V";
        }
    }

    /**
     * Applies obj to the setting chosen by kind. obj must have the type the branch casts to
     * (HomeIconBorderStyle, GlassMode, Boolean, Number, FormState or FormEvent), or the cast
     * throws ClassCastException. A null obj makes the Boolean and Number branches throw
     * NullPointerException when unboxing.
     */
    @Override
    public final Object b(Object obj) {
        int kind = this.kind;
        // Starts false on each call. It is set to true only by the check inside branches 8, 23,
        // 26, 27, 28 and the default, and in 26 and 27 it carries presence for the log text rather
        // than a change.
        boolean flag = false;
        // Returned by every branch, whether or not a task was launched, so the caller cannot tell
        // a no-op from an update.
        gq8 unit = gq8.a;
        Object receiver = this.frontLayer;
        switch (kind) {
            // Kind 0 sets the layout most later branches copy. It builds the log text, creates the
            // update task, reads the current LauncherSettings through holder.renderView, and
            // launches a LoggedUpdate only if the stored field differs. Re-applying the value
            // already stored therefore launches nothing.
            case 0:
                HomeIconBorderStyle homeIconBorderStyle = (HomeIconBorderStyle) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                ScopeRef scope = ye4.L(configHolder);
                LazyHolder lazyHolder = configHolder.holder;
                String str = "home_grid_icon_border_style style=" + homeIconBorderStyle;
                // The trailing int differs across the four border branches: kinds 0, 1, 2 and 3
                // pass 2, 1, 3 and 0. It does not equal kind, so keep each value as written when
                // editing these branches.
                IconBorderSetter iconBorderSetter = new IconBorderSetter(configHolder, homeIconBorderStyle, null, 2);
                // getValue runs on the calling thread before any launch, so the change check sees
                // the settings as they are at call time, not after earlier launched tasks finish.
                LauncherSettings launcherSettings = (LauncherSettings) lazyHolder.renderView.getValue();
                // This is a reference comparison against the stored style; only a different style
                // object triggers the launch.
                if (launcherSettings.getHomeGridIconBorderStyle != homeIconBorderStyle) {
                    CoroutineLauncher.launchTask(scope, null, null, new LoggedUpdate(iconBorderSetter, str, null, 3), 3);
                }
                // The log text was built even when no task launches; it only reaches LoggedUpdate
                // when the style changed.
                return unit;
            // Kinds 1 to 3 repeat the kind 0 layout for the category grid, ROM browser and app
            // grid styles, each checked against its own LauncherSettings field.
            case 1:
                HomeIconBorderStyle homeIconBorderStyle2 = (HomeIconBorderStyle) obj;
                ConfigHolder configHolder2 = (ConfigHolder) receiver;
                ScopeRef scope2 = ye4.L(configHolder2);
                LazyHolder lazyHolder2 = configHolder2.holder;
                String str2 = "category_grid_icon_border_style style=" + homeIconBorderStyle2;
                IconBorderSetter iconBorderSetter2 = new IconBorderSetter(configHolder2, homeIconBorderStyle2, null, 1);
                LauncherSettings launcherSettings2 = (LauncherSettings) lazyHolder2.renderView.getValue();
                if (launcherSettings2.categoryGridIconBorderStyle != homeIconBorderStyle2) {
                    CoroutineLauncher.launchTask(scope2, null, null, new LoggedUpdate(iconBorderSetter2, str2, null, 3), 3);
                }
                return unit;
            case 2:
                HomeIconBorderStyle homeIconBorderStyle3 = (HomeIconBorderStyle) obj;
                ConfigHolder configHolder3 = (ConfigHolder) receiver;
                ScopeRef scope3 = ye4.L(configHolder3);
                LazyHolder lazyHolder3 = configHolder3.holder;
                String str3 = "rom_browser_icon_border_style style=" + homeIconBorderStyle3;
                IconBorderSetter iconBorderSetter3 = new IconBorderSetter(configHolder3, homeIconBorderStyle3, null, 3);
                LauncherSettings launcherSettings3 = (LauncherSettings) lazyHolder3.renderView.getValue();
                if (launcherSettings3.getRomBrowserIconBorderStyle != homeIconBorderStyle3) {
                    CoroutineLauncher.launchTask(scope3, null, null, new LoggedUpdate(iconBorderSetter3, str3, null, 3), 3);
                }
                return unit;
            case 3:
                HomeIconBorderStyle homeIconBorderStyle4 = (HomeIconBorderStyle) obj;
                ConfigHolder configHolder4 = (ConfigHolder) receiver;
                ScopeRef scope4 = ye4.L(configHolder4);
                LazyHolder lazyHolder4 = configHolder4.holder;
                String str4 = "app_grid_icon_border_style style=" + homeIconBorderStyle4;
                IconBorderSetter iconBorderSetter4 = new IconBorderSetter(configHolder4, homeIconBorderStyle4, null, 0);
                LauncherSettings launcherSettings4 = (LauncherSettings) lazyHolder4.renderView.getValue();
                if (launcherSettings4.appGridIconBorderStyle != homeIconBorderStyle4) {
                    CoroutineLauncher.launchTask(scope4, null, null, new LoggedUpdate(iconBorderSetter4, str4, null, 3), 3);
                }
                return unit;
            // Kind 4 follows the same layout for GlassMode, using CoroutineTask2 with trailing 9
            // as the update task.
            case 4:
                GlassMode glassMode = (GlassMode) obj;
                ConfigHolder configHolder5 = (ConfigHolder) receiver;
                ScopeRef scope5 = ye4.L(configHolder5);
                LazyHolder lazyHolder5 = configHolder5.holder;
                String str5 = "single_screen_home_glass_mode mode=" + glassMode;
                CoroutineTask2 coroutineTask2 = new CoroutineTask2(configHolder5, glassMode, null, 9);
                LauncherSettings launcherSettings5 = (LauncherSettings) lazyHolder5.renderView.getValue();
                if (launcherSettings5.getSingleScreenHomeGlassMode != glassMode) {
                    CoroutineLauncher.launchTask(scope5, null, null, new LoggedUpdate(coroutineTask2, str5, null, 3), 3);
                }
                return unit;
            // The boolean branches (5, 6, 10, 13 to 17, 19 to 22, 24 and 25) each build a
            // BatchedCacheWarmer with a distinct first int and the new flag, for example 3 here
            // and 14 for kind 6. Copying a branch therefore means changing that int as well as the
            // field and log prefix.
            case 5:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder6 = (ConfigHolder) receiver;
                ScopeRef scope6 = ye4.L(configHolder6);
                LazyHolder lazyHolder6 = configHolder6.holder;
                String str6 = StringUtils.concatBoolean("context_menu_glass enabled=", booleanValue);
                BatchedCacheWarmer batchedCacheWarmer = new BatchedCacheWarmer(3, null, configHolder6, booleanValue);
                LauncherSettings launcherSettings6 = (LauncherSettings) lazyHolder6.renderView.getValue();
                if (launcherSettings6.contextMenuGlassEnabled != booleanValue) {
                    CoroutineLauncher.launchTask(scope6, null, null, new LoggedUpdate(batchedCacheWarmer, str6, null, 3), 3);
                }
                return unit;
            case 6:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder7 = (ConfigHolder) receiver;
                ScopeRef scope7 = ye4.L(configHolder7);
                LazyHolder lazyHolder7 = configHolder7.holder;
                String str7 = StringUtils.concatBoolean("glass_outline enabled=", booleanValue2);
                BatchedCacheWarmer batchedCacheWarmer2 = new BatchedCacheWarmer(14, null, configHolder7, booleanValue2);
                LauncherSettings launcherSettings7 = (LauncherSettings) lazyHolder7.renderView.getValue();
                if (launcherSettings7.glassOutlineEnabled != booleanValue2) {
                    CoroutineLauncher.launchTask(scope7, null, null, new LoggedUpdate(batchedCacheWarmer2, str7, null, 3), 3);
                }
                return unit;
            // Kind 7 snaps the radius before building the log text and running the change check,
            // so both use the same number as the task.
            case 7:
                int intValue = ((Number) obj).intValue();
                ConfigHolder configHolder8 = (ConfigHolder) receiver;
                // Snap the radius to the nearest even value between 2 and 16.
                int clamped = MathUtil.clampInt(intValue, 2, 16);
                // (clamped - 2) / 2.0f is never negative here, so the int cast floors it, giving
                // the even step below clamped. For clamped 7, 5 / 2.0f is 2.5, which floors to 2,
                // so evenOffset is 4.
                int evenOffset = ((int) ((clamped - 2) / 2.0f)) * 2;
                // radiusDp is the even value at or below clamped: 6 for 7, 16 for 16.
                int radiusDp = evenOffset + 2;
                // upperRadiusDp is the next even value up, 8 for clamped 7, used only if it stays
                // within 16.
                int upperRadiusDp = evenOffset + 4;
                // For an integer clamped, the lower gap is 0 or 1 and the upper gap is 2 or 1.
                // Even inputs therefore stay, and odd inputs tie and move up: 7 gives 1 >= 1 and
                // becomes 8. The <= 16 test stops 16 from becoming 18, while 15 gives radius 14
                // and upper 16, so it becomes 16.
                if (upperRadiusDp <= 16 && clamped - radiusDp >= upperRadiusDp - clamped) {
                    radiusDp = upperRadiusDp;
                }
                ScopeRef scope8 = ye4.L(configHolder8);
                LazyHolder lazyHolder8 = configHolder8.holder;
                String blurMessage = StringUtils.concatInt(radiusDp, "home_glass_blur radiusDp=");
                // ThrottledSetter takes the snapped radius with trailing 1; kind 9 uses the same
                // class with 2.
                ThrottledSetter throttledSetter = new ThrottledSetter(configHolder8, radiusDp, null, 1);
                LauncherSettings launcherSettings8 = (LauncherSettings) lazyHolder8.renderView.getValue();
                // The check compares the snapped radius, so 7 and 8 both store 8, and sending 7
                // after 8 launches nothing.
                if (launcherSettings8.homeGlassBlurRadiusDp != radiusDp) {
                    CoroutineLauncher.launchTask(scope8, null, null, new LoggedUpdate(throttledSetter, blurMessage, null, 3), 3);
                }
                return unit;
            // Kind 8 reads the settings by calling getValue on holder as a StateSource instead of
            // through renderView, and checks the change with appBrowserLayoutMode().
            case 8:
                float floatValue = ((Number) obj).floatValue();
                ConfigHolder configHolder9 = (ConfigHolder) receiver;
                // Snap the opacity to 0.05 steps within 0.25..0.9; non-finite input falls back to 0.7.
                float rounded = Math.abs(floatValue) <= Float.MAX_VALUE ? (((float) Math.rint((MathUtil.clampFloat(floatValue, 0.25f, 0.9f) - 0.25f) / 0.05f)) * 0.05f) + 0.25f : 0.7f;
                // The second clamp keeps the float result of the step arithmetic within 0.25..0.9,
                // and leaves the 0.7 fallback unchanged.
                float opacity = MathUtil.clampFloat(rounded, 0.25f, 0.9f);
                ScopeRef scope9 = ye4.L(configHolder9);
                StateSource stateSource = configHolder9.holder;
                String opacityMessage = "home_glass_opacity opacity=" + opacity;
                // OpacitySetter receives the snapped opacity with trailing 0; kind 23 uses the
                // same class with 1 for the hero mask.
                OpacitySetter opacitySetter = new OpacitySetter(configHolder9, opacity, null, 0);
                LauncherSettings launcherSettings9 = (LauncherSettings) stateSource.getValue();
                // The comparison is exact float inequality, so any difference from the returned
                // value, however small, leads to a launch.
                if (launcherSettings9.appBrowserLayoutMode() != opacity) {
                    flag = true;
                }
                if (flag) {
                    CoroutineLauncher.launchTask(scope9, null, null, new LoggedUpdate(opacitySetter, opacityMessage, null, 3), 3);
                }
                return unit;
            // Kind 9 passes the ARGB int through unchanged, with no clamping or snapping. The
            // usual change check against getHomeGlassTintColorArgb still applies.
            case 9:
                int intValue2 = ((Number) obj).intValue();
                ConfigHolder configHolder10 = (ConfigHolder) receiver;
                ScopeRef scope10 = ye4.L(configHolder10);
                LazyHolder lazyHolder9 = configHolder10.holder;
                String tintMessage = StringUtils.concatInt(intValue2, "home_glass_tint argb=");
                ThrottledSetter throttledSetter2 = new ThrottledSetter(configHolder10, intValue2, null, 2);
                LauncherSettings launcherSettings10 = (LauncherSettings) lazyHolder9.renderView.getValue();
                if (launcherSettings10.getHomeGlassTintColorArgb != intValue2) {
                    CoroutineLauncher.launchTask(scope10, null, null, new LoggedUpdate(throttledSetter2, tintMessage, null, 3), 3);
                }
                return unit;
            case 10:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder11 = (ConfigHolder) receiver;
                ScopeRef scope11 = ye4.L(configHolder11);
                LazyHolder lazyHolder10 = configHolder11.holder;
                String str8 = StringUtils.concatBoolean("custom_selection_gradient enabled=", booleanValue3);
                BatchedCacheWarmer batchedCacheWarmer3 = new BatchedCacheWarmer(4, null, configHolder11, booleanValue3);
                LauncherSettings launcherSettings11 = (LauncherSettings) lazyHolder10.renderView.getValue();
                if (launcherSettings11.customSelectionGradientEnabled != booleanValue3) {
                    CoroutineLauncher.launchTask(scope11, null, null, new LoggedUpdate(batchedCacheWarmer3, str8, null, 3), 3);
                }
                return unit;
            // Kinds 11 and 12 skip the change check and LoggedUpdate, launching
            // FocusIndicatorSetter directly on every call. The trailing int is 0 for kind 11 and 1
            // for kind 12.
            case 11:
                int intValue3 = ((Number) obj).intValue();
                ConfigHolder configHolder12 = (ConfigHolder) receiver;
                ScopeRef scope12 = ye4.L(configHolder12);
                FocusIndicatorSetter focusIndicatorSetter = new FocusIndicatorSetter(configHolder12, intValue3, null, 0);
                // Because no LoggedUpdate wraps this task, no log text is produced for focus
                // indicator colour changes.
                CoroutineLauncher.launchTask(scope12, null, null, focusIndicatorSetter, 3);
                return unit;
            case 12:
                int intValue4 = ((Number) obj).intValue();
                ConfigHolder configHolder13 = (ConfigHolder) receiver;
                ScopeRef scope13 = ye4.L(configHolder13);
                FocusIndicatorSetter focusIndicatorSetter2 = new FocusIndicatorSetter(configHolder13, intValue4, null, 1);
                CoroutineLauncher.launchTask(scope13, null, null, focusIndicatorSetter2, 3);
                return unit;
            // Kinds 13 to 17 use the boolean layout with first ints 27, 24, 23, 26 and 25, each
            // checked against its own tooltip field.
            case 13:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder14 = (ConfigHolder) receiver;
                ScopeRef scope14 = ye4.L(configHolder14);
                LazyHolder lazyHolder11 = configHolder14.holder;
                String str9 = StringUtils.concatBoolean("tooltip_title_image enabled=", booleanValue4);
                BatchedCacheWarmer batchedCacheWarmer4 = new BatchedCacheWarmer(27, null, configHolder14, booleanValue4);
                LauncherSettings launcherSettings12 = (LauncherSettings) lazyHolder11.renderView.getValue();
                if (launcherSettings12.tooltipUseTitleImage != booleanValue4) {
                    CoroutineLauncher.launchTask(scope14, null, null, new LoggedUpdate(batchedCacheWarmer4, str9, null, 3), 3);
                }
                return unit;
            case 14:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder15 = (ConfigHolder) receiver;
                ScopeRef scope15 = ye4.L(configHolder15);
                LazyHolder lazyHolder12 = configHolder15.holder;
                String str10 = StringUtils.concatBoolean("tooltip_one_row enabled=", booleanValue5);
                BatchedCacheWarmer batchedCacheWarmer5 = new BatchedCacheWarmer(24, null, configHolder15, booleanValue5);
                LauncherSettings launcherSettings13 = (LauncherSettings) lazyHolder12.renderView.getValue();
                if (launcherSettings13.tooltipUseForOneRow != booleanValue5) {
                    CoroutineLauncher.launchTask(scope15, null, null, new LoggedUpdate(batchedCacheWarmer5, str10, null, 3), 3);
                }
                return unit;
            case 15:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder16 = (ConfigHolder) receiver;
                ScopeRef scope16 = ye4.L(configHolder16);
                LazyHolder lazyHolder13 = configHolder16.holder;
                String str11 = StringUtils.concatBoolean("tooltip_grids enabled=", booleanValue6);
                BatchedCacheWarmer batchedCacheWarmer6 = new BatchedCacheWarmer(23, null, configHolder16, booleanValue6);
                LauncherSettings launcherSettings14 = (LauncherSettings) lazyHolder13.renderView.getValue();
                if (launcherSettings14.tooltipUseForGrids != booleanValue6) {
                    CoroutineLauncher.launchTask(scope16, null, null, new LoggedUpdate(batchedCacheWarmer6, str11, null, 3), 3);
                }
                return unit;
            case 16:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder17 = (ConfigHolder) receiver;
                ScopeRef scope17 = ye4.L(configHolder17);
                LazyHolder lazyHolder14 = configHolder17.holder;
                String str12 = StringUtils.concatBoolean("tooltip_roms_apps enabled=", booleanValue7);
                BatchedCacheWarmer batchedCacheWarmer7 = new BatchedCacheWarmer(26, null, configHolder17, booleanValue7);
                LauncherSettings launcherSettings15 = (LauncherSettings) lazyHolder14.renderView.getValue();
                if (launcherSettings15.tooltipUseForRomsApps != booleanValue7) {
                    CoroutineLauncher.launchTask(scope17, null, null, new LoggedUpdate(batchedCacheWarmer7, str12, null, 3), 3);
                }
                return unit;
            case 17:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder18 = (ConfigHolder) receiver;
                ScopeRef scope18 = ye4.L(configHolder18);
                LazyHolder lazyHolder15 = configHolder18.holder;
                String str13 = StringUtils.concatBoolean("tooltip_quick_access enabled=", booleanValue8);
                BatchedCacheWarmer batchedCacheWarmer8 = new BatchedCacheWarmer(25, null, configHolder18, booleanValue8);
                LauncherSettings launcherSettings16 = (LauncherSettings) lazyHolder15.renderView.getValue();
                if (launcherSettings16.tooltipUseForQuickAccess != booleanValue8) {
                    CoroutineLauncher.launchTask(scope18, null, null, new LoggedUpdate(batchedCacheWarmer8, str13, null, 3), 3);
                }
                return unit;
            // Kind 18 also launches on every call, with no settings read and no log text, using
            // SuspendBlock with 27 and the new flag.
            case 18:
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder19 = (ConfigHolder) receiver;
                CoroutineLauncher.launchTask(ye4.L(configHolder19), null, null, new SuspendBlock(27, null, configHolder19, booleanValue9), 3);
                return unit;
            // Kinds 19 to 22 return to the checked boolean layout, with first ints 22, 2, 29 and
            // 28.
            case 19:
                boolean booleanValue10 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder20 = (ConfigHolder) receiver;
                ScopeRef scope19 = ye4.L(configHolder20);
                LazyHolder lazyHolder16 = configHolder20.holder;
                String str14 = StringUtils.concatBoolean("title_image_for_xmb enabled=", booleanValue10);
                BatchedCacheWarmer batchedCacheWarmer9 = new BatchedCacheWarmer(22, null, configHolder20, booleanValue10);
                LauncherSettings launcherSettings17 = (LauncherSettings) lazyHolder16.renderView.getValue();
                if (launcherSettings17.titleImageForXmb != booleanValue10) {
                    CoroutineLauncher.launchTask(scope19, null, null, new LoggedUpdate(batchedCacheWarmer9, str14, null, 3), 3);
                }
                return unit;
            case 20:
                boolean booleanValue11 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder21 = (ConfigHolder) receiver;
                ScopeRef scope20 = ye4.L(configHolder21);
                LazyHolder lazyHolder17 = configHolder21.holder;
                String str15 = StringUtils.concatBoolean("console_title_image_for_xmb enabled=", booleanValue11);
                BatchedCacheWarmer batchedCacheWarmer10 = new BatchedCacheWarmer(2, null, configHolder21, booleanValue11);
                LauncherSettings launcherSettings18 = (LauncherSettings) lazyHolder17.renderView.getValue();
                if (launcherSettings18.consoleTitleImageForXmb != booleanValue11) {
                    CoroutineLauncher.launchTask(scope20, null, null, new LoggedUpdate(batchedCacheWarmer10, str15, null, 3), 3);
                }
                return unit;
            case 21:
                boolean booleanValue12 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder22 = (ConfigHolder) receiver;
                ScopeRef scope21 = ye4.L(configHolder22);
                LazyHolder lazyHolder18 = configHolder22.holder;
                String str16 = StringUtils.concatBoolean("xmb_horizontal_path horizontal=", booleanValue12);
                BatchedCacheWarmer batchedCacheWarmer11 = new BatchedCacheWarmer(29, null, configHolder22, booleanValue12);
                LauncherSettings launcherSettings19 = (LauncherSettings) lazyHolder18.renderView.getValue();
                if (launcherSettings19.getXmbHorizontalPath != booleanValue12) {
                    CoroutineLauncher.launchTask(scope21, null, null, new LoggedUpdate(batchedCacheWarmer11, str16, null, 3), 3);
                }
                return unit;
            case 22:
                boolean booleanValue13 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder23 = (ConfigHolder) receiver;
                ScopeRef scope22 = ye4.L(configHolder23);
                LazyHolder lazyHolder19 = configHolder23.holder;
                String str17 = StringUtils.concatBoolean("xmb_drop_shadow enabled=", booleanValue13);
                BatchedCacheWarmer batchedCacheWarmer12 = new BatchedCacheWarmer(28, null, configHolder23, booleanValue13);
                LauncherSettings launcherSettings20 = (LauncherSettings) lazyHolder19.renderView.getValue();
                if (launcherSettings20.xmbDropShadowEnabled != booleanValue13) {
                    CoroutineLauncher.launchTask(scope22, null, null, new LoggedUpdate(batchedCacheWarmer12, str17, null, 3), 3);
                }
                return unit;
            // Kind 23 mirrors kind 8: it snaps the value, reads the settings from holder as a
            // StateSource, checks the change against getSingleScreenHomeDashboardMode(), and
            // launches OpacitySetter with 1.
            case 23:
                float floatValue2 = ((Number) obj).floatValue();
                ConfigHolder configHolder24 = (ConfigHolder) receiver;
                // Snap the mask to 0.05 steps within 0..1.
                float heroMask = MathUtil.clampFloat(((float) Math.rint(MathUtil.clampFloat(floatValue2, 0.0f, 1.0f) / 0.05f)) * 0.05f, 0.0f, 1.0f);
                ScopeRef scope23 = ye4.L(configHolder24);
                StateSource stateSource2 = configHolder24.holder;
                String heroMaskMessage = "xmb_hero_mask mask=" + heroMask;
                OpacitySetter opacitySetter2 = new OpacitySetter(configHolder24, heroMask, null, 1);
                LauncherSettings launcherSettings21 = (LauncherSettings) stateSource2.getValue();
                if (launcherSettings21.getSingleScreenHomeDashboardMode() != heroMask) {
                    flag = true;
                }
                if (flag) {
                    CoroutineLauncher.launchTask(scope23, null, null, new LoggedUpdate(opacitySetter2, heroMaskMessage, null, 3), 3);
                }
                return unit;
            // Kinds 24 and 25 use the checked boolean layout with first ints 18 and 10.
            case 24:
                boolean booleanValue14 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder25 = (ConfigHolder) receiver;
                ScopeRef scope24 = ye4.L(configHolder25);
                LazyHolder lazyHolder20 = configHolder25.holder;
                String str18 = StringUtils.concatBoolean("pause_animations_when_idle enabled=", booleanValue14);
                BatchedCacheWarmer batchedCacheWarmer13 = new BatchedCacheWarmer(18, null, configHolder25, booleanValue14);
                LauncherSettings launcherSettings22 = (LauncherSettings) lazyHolder20.renderView.getValue();
                if (launcherSettings22.pauseAnimationsWhenIdle != booleanValue14) {
                    CoroutineLauncher.launchTask(scope24, null, null, new LoggedUpdate(batchedCacheWarmer13, str18, null, 3), 3);
                }
                return unit;
            case 25:
                boolean booleanValue15 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder26 = (ConfigHolder) receiver;
                ScopeRef scope25 = ye4.L(configHolder26);
                LazyHolder lazyHolder21 = configHolder26.holder;
                String str19 = StringUtils.concatBoolean("focus_ring_animations enabled=", booleanValue15);
                BatchedCacheWarmer batchedCacheWarmer14 = new BatchedCacheWarmer(10, null, configHolder26, booleanValue15);
                LauncherSettings launcherSettings23 = (LauncherSettings) lazyHolder21.renderView.getValue();
                if (launcherSettings23.focusRingAnimationsEnabled != booleanValue15) {
                    CoroutineLauncher.launchTask(scope25, null, null, new LoggedUpdate(batchedCacheWarmer14, str19, null, 3), 3);
                }
                return unit;
            // Kind 26 accepts a null obj. A null FormState is recorded in the log text as
            // present=false and still goes through the change check.
            case 26:
                FormState formState = (FormState) obj;
                ConfigHolder configHolder27 = (ConfigHolder) receiver;
                ScopeRef scope26 = ye4.L(configHolder27);
                LazyHolder lazyHolder22 = configHolder27.holder;
                if (formState != null) {
                    flag = true;
                }
                String str20 = StringUtils.concatBoolean("low_power_restore_snapshot present=", flag);
                CoroutineTask2 coroutineTask22 = new CoroutineTask2(configHolder27, formState, null, 7);
                LauncherSettings launcherSettings24 = (LauncherSettings) lazyHolder22.renderView.getValue();
                // Unlike the other branches, the change check calls ye4.p with the stored snapshot
                // and the new one, and launches only when it returns false.
                if (!ye4.p(launcherSettings24.getLowPowerModeRestoreSnapshot, formState)) {
                    CoroutineLauncher.launchTask(scope26, null, null, new LoggedUpdate(coroutineTask22, str20, null, 3), 3);
                }
                return unit;
            // Kind 27 dereferences formEvent.snapshot, so a null obj throws NullPointerException.
            // flag records whether the event carries a snapshot.
            case 27:
                FormEvent formEvent = (FormEvent) obj;
                ConfigHolder configHolder28 = (ConfigHolder) receiver;
                ScopeRef scope27 = ye4.L(configHolder28);
                LazyHolder lazyHolder23 = configHolder28.holder;
                if (formEvent.snapshot != null) {
                    flag = true;
                }
                // This branch makes no change check of its own. ListUtils2.launchUpdate receives
                // the scope, the holder, the log text, a ProfileRestoreCallback built from 28 and
                // the event, and a CoroutineTask2 built with 6.
                ListUtils2.launchUpdate(scope27, lazyHolder23, StringUtils.concatBoolean("low_power_mode_profile restore=", flag), new ProfileRestoreCallback(28, formEvent), new CoroutineTask2(configHolder28, formEvent, null, 6));
                return unit;
            // Kind 28 checks two stored booleans. Nothing launches only when
            // getRomBrowserLayoutMode() equals enabled and assetsMigrationVersion() equals its
            // negation. With enabled true, stored values true and false skip the launch, while
            // true and true launch.
            case 28:
                boolean booleanValue16 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder29 = (ConfigHolder) receiver;
                ScopeRef scope28 = ye4.L(configHolder29);
                StateSource stateSource3 = configHolder29.holder;
                String str21 = StringUtils.concatBoolean("force_single_screen_internal enabled=", booleanValue16);
                BatchedCacheWarmer batchedCacheWarmer15 = new BatchedCacheWarmer(13, null, configHolder29, booleanValue16);
                LauncherSettings launcherSettings25 = (LauncherSettings) stateSource3.getValue();
                if (launcherSettings25.getRomBrowserLayoutMode() != booleanValue16 || launcherSettings25.assetsMigrationVersion() != !booleanValue16) {
                    flag = true;
                }
                if (flag) {
                    CoroutineLauncher.launchTask(scope28, null, null, new LoggedUpdate(batchedCacheWarmer15, str21, null, 3), 3);
                }
                return unit;
            // The default handles kind 29 and any kind outside 0..28. It mirrors kind 28 with the
            // two reads swapped and passes 12 to BatchedCacheWarmer where kind 28 passes 13.
            default:
                boolean booleanValue17 = ((Boolean) obj).booleanValue();
                ConfigHolder configHolder30 = (ConfigHolder) receiver;
                ScopeRef scope29 = ye4.L(configHolder30);
                StateSource stateSource4 = configHolder30.holder;
                String str22 = StringUtils.concatBoolean("force_old_layout enabled=", booleanValue17);
                BatchedCacheWarmer batchedCacheWarmer16 = new BatchedCacheWarmer(12, null, configHolder30, booleanValue17);
                LauncherSettings launcherSettings26 = (LauncherSettings) stateSource4.getValue();
                // With enabled true, this branch skips only when assetsMigrationVersion() is true
                // and getRomBrowserLayoutMode() is false. That is the opposite pair to what kind
                // 28 skips on for true, so the two branches never both skip for the same flag.
                if (launcherSettings26.assetsMigrationVersion() != booleanValue17 || launcherSettings26.getRomBrowserLayoutMode() != !booleanValue17) {
                    flag = true;
                }
                if (flag) {
                    CoroutineLauncher.launchTask(scope29, null, null, new LoggedUpdate(batchedCacheWarmer16, str22, null, 3), 3);
                }
                // As in every branch, gq8.a is returned whether or not the update was launched.
                return unit;
        }
    }
}
