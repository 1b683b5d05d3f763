/*
 * Single Function1 that stands for many one-argument callbacks, one per variant number: each
 * constructor binds a receiver and passes the method name and JVM signature for that variant to
 * the base, and invoke later casts the receiver and argument to the types that variant expects.
 * The variant fixed at construction must match the receiver type given, since invoke casts without
 * checking. Most variants change settings or selection state, directly or by launching a coroutine
 * in the receiver's scope, and return Unit; variants 24 to 26 return a Boolean instead, testing a
 * log line or set membership.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Bound function reference; {@link #variant} selects the receiver type and the target method.
 */
public final class SettingsBindingFunction extends FunctionReferenceBase2 implements Function1 {

    public final int variant;

    /**
     * Binds the given set's contains method; variant is always 26, which invoke answers with a
     * membership test.
     */
    public SettingsBindingFunction(Set set) {
        super(1, set, Set.class, "contains", "contains(Ljava/lang/Object;)Z", 0, 0);
        variant = 26;
    }

    /**
     * The variant picks name and signature from the two asset helpers; any number without its own
     * case, such as 0, is described as setRomBrowserXmbNeighbors.
     */
    public SettingsBindingFunction(CachedAssetState state, int variant) {
        super(1, state, CachedAssetState.class, assetMethodName(variant), assetMethodSignature(variant), 0, 0);
        this.variant = variant;
    }

    /**
     * Variants 13, 17, 21, 22 and 23 name their toggle setters; any other number, such as 2, is
     * described as setScraperPreferredLanguage.
     */
    public SettingsBindingFunction(ConfigHolder config, int variant) {
        super(1, config, ConfigHolder.class, configMethodName(variant), configMethodSignature(variant), 0, 0);
        this.variant = variant;
    }

    /**
     * Variants 15 and 16 select a ROM or a collection; any other number, such as 14, is described
     * as selectInstalledApp.
     */
    public SettingsBindingFunction(LauncherState launcherState, int variant) {
        super(1, launcherState, LauncherState.class, launcherMethodName(variant), launcherMethodSignature(variant), 0, 0);
        this.variant = variant;
    }

    /**
     * Variants 19 and 20 name the ROM shortcut and quick-access order updates; any other number,
     * such as 18, is described as updateAppShortcuts.
     */
    public SettingsBindingFunction(BooleanParser parser, int variant) {
        super(1, parser, BooleanParser.class, parserMethodName(variant), parserMethodSignature(variant), 0, 0);
        this.variant = variant;
    }

    /**
     * General form for variants whose receiver has no dedicated constructor here, such as the log
     * filters, the activity dispatcher and the metrics repository; the caller supplies name,
     * signature and flags directly, and variant is stored as given.
     */
    public SettingsBindingFunction(
            int arity,
            Object receiver,
            Class owner,
            String methodName,
            String signature,
            int unused,
            int flags,
            int variant) {
        super(arity, receiver, owner, methodName, signature, unused, flags);
        this.variant = variant;
    }

    /**
     * Must return the same method for each variant as configMethodSignature, since the base
     * receives the pair together; adding a variant means adding a case to both.
     */
    private static String configMethodName(int variant) {
        switch (variant) {
            case 13:
                return "setDiscordIntegrationEnabled";
            case 17:
                return "setDiscordAutoConnect";
            case 21:
                return "setDiscordRichPresenceEnabled";
            case 22:
                return "setDiscordUseProfilePicture";
            case 23:
                return "setDiscordPresenceShowCurrentConsoleCategory";
            default:
                return "setScraperPreferredLanguage";
        }
    }

    /**
     * Each toggle descriptor takes a boolean (Z) and returns void; the default one takes a String.
     */
    private static String configMethodSignature(int variant) {
        switch (variant) {
            case 13:
                return "setDiscordIntegrationEnabled(Z)V";
            case 17:
                return "setDiscordAutoConnect(Z)V";
            case 21:
                return "setDiscordRichPresenceEnabled(Z)V";
            case 22:
                return "setDiscordUseProfilePicture(Z)V";
            case 23:
                return "setDiscordPresenceShowCurrentConsoleCategory(Z)V";
            default:
                return "setScraperPreferredLanguage(Ljava/lang/String;)V";
        }
    }

    // Selects which toggle coroutine handles a Discord setting variant.
    private static int discordToggleKind(int variant) {
        // Variant 23 has no case of its own and shares the default kind 8; invoke passes the
        // result as the first argument of ResumableWrapper.
        switch (variant) {
            case 13:
                return 6;
            case 17:
                return 5;
            case 21:
                return 10;
            case 22:
                return 12;
            default:
                return 8;
        }
    }

    /**
     * Kept in step with launcherMethodSignature case by case, as with the other helper pairs.
     */
    private static String launcherMethodName(int variant) {
        switch (variant) {
            case 15:
                return "selectRom";
            case 16:
                return "selectCollection";
            default:
                return "selectInstalledApp";
        }
    }

    /**
     * Each descriptor names the parameter type its select method takes.
     */
    private static String launcherMethodSignature(int variant) {
        switch (variant) {
            case 15:
                return "selectRom(Lcom/calnovik/roms/RomItem;)V";
            case 16:
                return "selectCollection(Lcom/calnovik/launcher/state/CollectionSelection;)V";
            default:
                return "selectInstalledApp(Lcom/calnovik/apps/InstalledApp;)V";
        }
    }

    /**
     * Variant 18 takes the default, updateAppShortcuts.
     */
    private static String parserMethodName(int variant) {
        switch (variant) {
            case 19:
                return "updateRomShortcuts";
            case 20:
                return "updateQuickAccessShortcutOrder";
            default:
                return "updateAppShortcuts";
        }
    }

    private static String parserMethodSignature(int variant) {
        switch (variant) {
            case 19:
                return "updateRomShortcuts(Ljava/util/List;)V";
            case 20:
                return "updateQuickAccessShortcutOrder(Ljava/util/List;)V";
            default:
                return "updateAppShortcuts(Ljava/util/List;)V";
        }
    }

    /**
     * Variants 1 and 3 to 12 have their own names; the default, used for variant 0, is
     * setRomBrowserXmbNeighbors.
     */
    private static String assetMethodName(int variant) {
        switch (variant) {
            case 1:
                return "setAppBrowserGridRows";
            case 3:
                return "setAppBrowserGridColumns";
            case 4:
                return "setAppBrowserCompactRows";
            case 5:
                return "setAppBrowserHorizontalNeighbors";
            case 6:
                return "setAppBrowserVerticalNeighbors";
            case 7:
                return "setAppBrowserXmbNeighbors";
            case 8:
                return "setAppBrowserViewportConfig";
            case 9:
                return "setRomBrowserLayoutMode";
            case 10:
                return "setRomBrowserListLayout";
            case 11:
                return "setAppBrowserLayoutMode";
            case 12:
                return "setAppBrowserListLayout";
            default:
                return "setRomBrowserXmbNeighbors";
        }
    }

    /**
     * Integer setters take I, the config and layout setters take their object types, matching
     * assetMethodName case by case.
     */
    private static String assetMethodSignature(int variant) {
        switch (variant) {
            case 1:
                return "setAppBrowserGridRows(I)V";
            case 3:
                return "setAppBrowserGridColumns(I)V";
            case 4:
                return "setAppBrowserCompactRows(I)V";
            case 5:
                return "setAppBrowserHorizontalNeighbors(I)V";
            case 6:
                return "setAppBrowserVerticalNeighbors(I)V";
            case 7:
                return "setAppBrowserXmbNeighbors(I)V";
            case 8:
                return "setAppBrowserViewportConfig(Lcom/calnovik/settings/BrowserViewportConfig;)V";
            case 9:
                return "setRomBrowserLayoutMode(Lcom/calnovik/launcher/state/BrowserLayoutMode;)V";
            case 10:
                return "setRomBrowserListLayout(Lcom/calnovik/launcher/state/BrowserListLayout;)V";
            case 11:
                return "setAppBrowserLayoutMode(Lcom/calnovik/launcher/state/BrowserLayoutMode;)V";
            case 12:
                return "setAppBrowserListLayout(Lcom/calnovik/launcher/state/BrowserListLayout;)V";
            default:
                return "setRomBrowserXmbNeighbors(I)V";
        }
    }

    /**
     * Switches on variant to decide how to cast receiver and argument; a receiver or argument of
     * another type fails here with ClassCastException rather than at construction.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit result = Unit.instance;
        switch (variant) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // Variants 0 to 7 share setup: the argument is read as an int, state.ready chooses
                // which browser the change targets, and state.painter performs the update.
                CachedAssetState state = (CachedAssetState) this.receiver;
                int value = ((Number) arg).intValue();
                boolean isRom = state.ready;
                BooleanParser parser = state.painter;
                switch (variant) {
                    case 0:
                        // Variants 0 and 7 both write the value straight through setXmbNeighbors
                        // for the chosen browser.
                        parser.setXmbNeighbors(value, isRom);
                        break;
                    case 1: {
                        // Each viewport case reads the current viewport for the chosen browser,
                        // builds a copy carrying the new value, normalizes it and writes it back
                        // with applyViewportConfig; here the value goes into the first field of a
                        // copied grid, and in variant 3 into its second.
                        ViewportState viewport = (ViewportState) parser.viewportSetting(isRom).value;
                        parser.applyViewportConfig(ViewportState.copy(viewport, ColorScheme2.copy(viewport.grid, value, 0, 2), 0, 0, 0, 0, 126).normalized(), isRom);
                        break;
                    }
                    case 3: {
                        ViewportState viewport = (ViewportState) parser.viewportSetting(isRom).value;
                        parser.applyViewportConfig(ViewportState.copy(viewport, ColorScheme2.copy(viewport.grid, 0, value, 1), 0, 0, 0, 0, 126).normalized(), isRom);
                        break;
                    }
                    case 4: {
                        ViewportState viewport = (ViewportState) parser.viewportSetting(isRom).value;
                        // Variants 4 to 6 pass null for the grid and place the value directly into
                        // the viewport copy, at a different argument position each.
                        parser.applyViewportConfig(ViewportState.copy(viewport, null, value, 0, 0, 0, 125).normalized(), isRom);
                        break;
                    }
                    case 5: {
                        ViewportState viewport = (ViewportState) parser.viewportSetting(isRom).value;
                        parser.applyViewportConfig(ViewportState.copy(viewport, null, 0, value, 0, 0, 115).normalized(), isRom);
                        break;
                    }
                    case 6: {
                        ViewportState viewport = (ViewportState) parser.viewportSetting(isRom).value;
                        parser.applyViewportConfig(ViewportState.copy(viewport, null, 0, 0, value, 0, 111).normalized(), isRom);
                        break;
                    }
                    case 7:
                        parser.setXmbNeighbors(value, isRom);
                        break;
                    default:
                        break;
                }
                return result;
            }
            case 2: {
                String language = (String) arg;
                ConfigHolder holder = (ConfigHolder) this.receiver;
                // Variant 2 passes the language string to a coroutine launched in the holder's
                // scope; the string is not checked for null or blank here.
                ScopeRef scope = Intrinsics.scopeOf(holder);
                CoroutineLauncher.launch(scope, null, null, new StringSettingCoroutine(holder, language, null, 2), 3);
                return result;
            }
            case 8: {
                // Variant 8 applies a whole viewport for the active tab; nothing happens when the
                // tab id is blank.
                CachedAssetState state = (CachedAssetState) this.receiver;
                boolean isRom = state.ready;
                BooleanParser parser = state.painter;
                BrowserState data = (BrowserState) parser.stateHolder.flow.getValue();
                String tabId = data.activeTabId;
                boolean empty = StringUtils2.isBlank(tabId);
                if (!empty) {
                    // The incoming viewport is normalized first, and its neighbor count is
                    // compared with the one stored in the category viewport of the chosen browser,
                    // the external one when state.ready is true. For example, stored 3 and new 5
                    // calls setXmbNeighbors(5, isRom); equal counts skip that call.
                    ViewportState updated = ((ViewportState) arg).normalized();
                    int index = updated.xmbNeighbors;
                    CategoryViewport holdout = isRom
                            ? data.appCategoryViewportExternal
                            : data.appCategoryViewport;
                    int current = holdout.xmbNeighbors;
                    if (index != current) {
                        parser.setXmbNeighbors(index, isRom);
                    }
                    // The category viewport copy carries the new count and is normalized before
                    // the coroutine receives it together with the tab id, the new viewport and the
                    // browser flag.
                    CategoryViewport updatedList = CategoryViewport.copy(holdout, null, 0, index, 3).normalized();
                    ScopeRef scope = Intrinsics.scopeOf(parser);
                    CoroutineLauncher.launch(scope, null, null,
                            new MediaLoadCoroutine(parser, tabId, updated, isRom, updatedList, null), 3);
                }
                return result;
            }
            case 9:
            case 11: {
                CachedAssetState state = (CachedAssetState) this.receiver;
                boolean isRom = state.ready;
                BooleanParser parser = state.painter;
                ScopeRef scope = Intrinsics.scopeOf(parser);
                // Variants 9 and 11 share one coroutine class; its last flag is 1 for variant 9
                // and 0 for 11, and the argument is cast to the layout mode type.
                CoroutineLauncher.launch(scope, null, null,
                        new BrowserLayoutCoroutine(parser, (AppBrowserLayoutMode) arg, isRom, null, variant == 9 ? 1 : 0), 3);
                return result;
            }
            case 10:
            case 12: {
                CachedAssetState state = (CachedAssetState) this.receiver;
                boolean isRom = state.ready;
                BooleanParser parser = state.painter;
                ScopeRef scope = Intrinsics.scopeOf(parser);
                // Variants 10 and 12 do the same with the list layout, flag 1 for variant 10 and 0
                // for 12.
                CoroutineLauncher.launch(scope, null, null,
                        new PlaybackWatchdogCoroutine(parser, (AppBrowserListLayout) arg, isRom, null, variant == 10 ? 1 : 0), 3);
                return result;
            }
            case 13:
            case 17:
            case 21:
            case 22:
            case 23: {
                ConfigHolder holder = (ConfigHolder) this.receiver;
                // Each toggle variant casts the argument to Boolean and launches ResumableWrapper
                // in the holder's scope with the kind chosen by discordToggleKind, the holder and
                // the new value.
                boolean enabled = ((Boolean) arg).booleanValue();
                ScopeRef scope = Intrinsics.scopeOf(holder);
                CoroutineLauncher.launch(scope, null, null, new ResumableWrapper(discordToggleKind(variant), null, holder, enabled), 3);
                return result;
            }
            case 14: {
                LauncherState launcherState = (LauncherState) this.receiver;
                StateHolder stateHolder = launcherState.owner;
                // Throws NullPointerException when the launcher state has no owner.
                stateHolder.getClass();
                InstalledApp app = (InstalledApp) arg;
                // Any pending selection is cleared before the new selection is published, keyed by
                // the app id.
                stateHolder.pendingSelection = null;
                MutableStateFlow flow = stateHolder.selectionFlow;
                String appId = app.getId();
                flow.getClass();
                GameSelectionState item = new GameSelectionState(appId, app, 8);
                flow.updateState(null, item);
                return result;
            }
            case 15: {
                LauncherState launcherState = (LauncherState) this.receiver;
                StateHolder stateHolder = launcherState.owner;
                stateHolder.getClass();
                RomItem rom = (RomItem) arg;
                stateHolder.pendingSelection = null;
                MutableStateFlow flow = stateHolder.selectionFlow;
                // ROM selections are keyed by rom id and also carry the platform id; collection
                // selections below carry only the collection id and the collection.
                GameSelectionState item = new GameSelectionState(rom.id, rom.platformId, null, rom, null, null, false);
                flow.getClass();
                flow.updateState(null, item);
                return result;
            }
            case 16: {
                LauncherState launcherState = (LauncherState) this.receiver;
                StateHolder stateHolder = launcherState.owner;
                stateHolder.getClass();
                CollectionSelection collection = (CollectionSelection) arg;
                stateHolder.pendingSelection = null;
                MutableStateFlow flow = stateHolder.selectionFlow;
                GameSelectionState item = new GameSelectionState(collection.id, null, null, null, null, collection, false);
                flow.getClass();
                flow.updateState(null, item);
                return result;
            }
            case 18: {
                List items = (List) arg;
                BooleanParser parser = (BooleanParser) this.receiver;
                ScopeRef scope = Intrinsics.scopeOf(parser);
                // Variants 18 and 19 launch the same list builder with the same arguments except
                // its last number, 0 for 18 and 3 for 19; variant 20 uses a separate update class.
                CoroutineLauncher.launch(scope, null, null,
                        new ProviderListBuilder(parser, items, null, 0), 3);
                return result;
            }
            case 19: {
                List items = (List) arg;
                BooleanParser parser = (BooleanParser) this.receiver;
                ScopeRef scope = Intrinsics.scopeOf(parser);
                CoroutineLauncher.launch(scope, null, null,
                        new ProviderListBuilder(parser, items, null, 3), 3);
                return result;
            }
            case 20: {
                List items = (List) arg;
                BooleanParser parser = (BooleanParser) this.receiver;
                ScopeRef scope = Intrinsics.scopeOf(parser);
                CoroutineLauncher.launch(scope, null, null,
                        new LoggedUpdate(parser, items, null, 0), 3);
                return result;
            }
            case 24: {
                LogFilter filter = (LogFilter) this.receiver;
                String line = (String) arg;
                // Framework noise is rejected first; then only error and launcher lines pass.
                if (!StringUtils2.isBlank(line)) {
                    // A blank line returns false at once. The noise check wins over the important
                    // list, so a line such as "System.err: Exception in thread" is rejected even
                    // though it contains Exception; a line with no match in either list returns
                    // false.
                    List noise = ListUtils.listOf(new String[] {
                            "OpenGLRenderer",
                            "EGL_emulation", "ViewRootImpl", "InputTransport", "Choreographer",
                            "System.err", "A resource failed to call end.", "A resource failed to call close.",
                            "A resource failed to call release.",
                    });
                    Iterator it = noise.iterator();
                    while (it.hasNext()) {
                        if (StringUtils2.contains(line, (String) it.next(), false)) {
                            return false;
                        }
                    }
                    List important = ListUtils.listOf(new String[] {
                            "AndroidRuntime", "FATAL EXCEPTION", "Exception",
                            "Error", "Unable", "Failed", "Skipping", "Low memory", "RuntimeMemory",
                            "Browser2Assets", "SettingsRepository", "settings-map", "rom-pref-parse",
                            "ROM preference storage", "LauncherSettingsPerf", "ScrapeCommit", "ImageLoadStats",
                            "asset-cache", "residency-cache", "OutOfMemory", " iiSU", " calnovik", " com.calnovik",
                    });
                    Iterator it2 = important.iterator();
                    while (it2.hasNext()) {
                        if (StringUtils2.contains(line, (String) it2.next(), true)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 25: {
                LogFilter filter = (LogFilter) this.receiver;
                String line = (String) arg;
                if (!StringUtils2.isBlank(line)) {
                    // Variant 25 accepts a non-blank line as soon as it contains any of these
                    // trace tags, with no noise list in front; a line with none of them, or a
                    // blank one, returns false.
                    List tagged = ListUtils.listOf(new String[] {
                            "Browser2Input", "Browser2GridDiag", "Browser2FrameDiag", "HomeGridFeedDiag", "HomeDebug",
                            "HomeTimeline", "HomeLayoutTrace", "HomeRestoreTrace", "HomeSessionTrace",
                            "HomeGeometryTrace", "HomeRendererTrace", "HomeCommitTrace", "HomePageTrace",
                            "HomeFrameTrace", "HomeRenderDiagnostics", "HomeGridLayoutStability", "HomeGridUnrender",
                            "HomeWiiSuPerf", "HomeQuickAccessRetention", "HomeWiiSuPageSwap",
                            "HomeGridPlacement", "HomeLayout", "homeReorderDraftPlacements", "homeQuickAccessPlacements",
                            "bootstrap_commit", "reorder", "Fill Gaps", "fillGaps", "placement",
                    });
                    Iterator it = tagged.iterator();
                    while (it.hasNext()) {
                        if (StringUtils2.contains(line, (String) it.next(), true)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 26: {
                String element = (String) arg;
                // Membership test on the bound set; the argument is cast to String, so a
                // non-String argument throws ClassCastException.
                return ((Set) this.receiver).contains(element);
            }
            case 27: {
                ActivityDispatcher dispatcher = (ActivityDispatcher) this.receiver;
                ActivityResultData resultData = (ActivityResultData) arg;
                dispatcher.getClass();
                // The result is stored on the dispatcher first, so it stays recorded even when
                // delivery is skipped; it is handed on only while the activity is neither
                // finishing nor destroyed.
                dispatcher.pendingResult = resultData;
                RealCall deliverScope = new RealCall(29, dispatcher, resultData);
                Activity activity = dispatcher.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityDispatcher.dispatch(deliverScope);
                }
                return result;
            }
            case 28: {
                MetricsRepository repo = (MetricsRepository) this.receiver;
                MutableStateFlow state = repo.uiState;
                boolean debug = ((Boolean) arg).booleanValue();
                Object expected;
                LoginViewModel updated;
                // Compare-and-set loop: the copy is rebuilt from the latest value until no other
                // writer changed the flow between read and write, so concurrent updates to other
                // fields are not lost. The flag sits in a different position of the copy than in
                // the default branch.
                do {
                    expected = state.getValue();
                    updated = LoginViewModel.copy((LoginViewModel) expected, null, false, debug, null, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 0, 0, 0, 0, false, false, false, false, null, false, 0, 0, null, null, null, null, null, false, false, 0, 0, null, null, false, -5, -1, 262143);
                } while (!state.compareAndSet(expected, updated));
                // Runs only after the new state is in the flow.
                MetricsRepository.playbackAllowed(repo);
                return result;
            }
            default: {
                // Every variant without its own case lands here, for example 29: the flag is
                // written with the same retry loop, then a fetch coroutine is launched with the
                // new value before playbackAllowed runs.
                MetricsRepository repo = (MetricsRepository) this.receiver;
                MutableStateFlow state = repo.uiState;
                boolean debug = ((Boolean) arg).booleanValue();
                Object expected;
                LoginViewModel updated;
                do {
                    expected = state.getValue();
                    updated = LoginViewModel.copy((LoginViewModel) expected, null, false, false, null, null, false, false, false, false, false, false, debug, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 0, 0, 0, 0, false, false, false, false, null, false, 0, 0, null, null, null, null, null, false, false, 0, 0, null, null, false, -2049, -1, 262143);
                } while (!state.compareAndSet(expected, updated));
                ScopeRef scope = Intrinsics.scopeOf(repo);
                CoroutineDispatcher disp = Dispatchers.common;
                CoroutineLauncher.launch(scope, CoroutineContextKey.launchContext, null,
                        new FetchModeCoroutine(repo, debug, null, 6), 2);
                MetricsRepository.playbackAllowed(repo);
                return result;
            }
        }
    }
}
