/*
 * Composes the home HUD screen as one composable body, with a stored argument for every state
 * object and callback it needs. On each run it draws the backdrop layer and resolves, in order,
 * the avatar, the focused ROM or app detail, the HUD title, the backdrop image, the slide list and
 * a diagnostic line, caching each in the composer's remembered slots. From screen metrics and the
 * theme it builds text styles and a remembered HudLayout, then starts launched effects keyed on
 * the friends, hint, dual-detail and scraper flags. It ends by emitting a full-size box that holds
 * a column with an optional header and a weighted content box, which passes everything to
 * HomeHudComposables.renderHudLayout through a remembered HudContent lambda.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.discord.DiscordUser;

import java.io.File;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Composable body of the home HUD: draws the backdrop layer, resolves the avatar, the focused
 * title, the backdrop image and the slides, then lays out the header and the HUD content.
 */
public final class HomeHudScreen implements Function2 {
    /**
     * Source of the runtime UI state, the Android context and view, the layout index and the
     * header config, all read during invoke.
     */
    public final ThemeParams hudHost;
    public final HudNavigator navigator;
    public final ThemeMode chromeState;
    public final boolean focused;
    /**
     * Handed only to the backdrop layer; the HUD's own slide list comes from the media resolution
     * in heroData instead.
     */
    public final List slides;
    /**
     * Read for the resolved flag, the focused ROM and app, the backdrop asset, scraped metadata,
     * the media request and its resolution, and also handed whole to the backdrop layer.
     */
    public final HeroData heroData;
    public final boolean showHeroes;
    public final boolean compact;
    public final boolean singleBackdrop;
    public final boolean heroesEnabled;
    /**
     * Supplies the selected ROM, the selected app and the focused title that the title and
     * backdrop logic compare against.
     */
    public final SelectionState backdropState;
    /**
     * Supplies the profile account, the fallback avatar path and the showAvatar flag used when no
     * Discord avatar is available.
     */
    public final RetroAchievementsState slideState;
    /**
     * Its enabled flag, together with the session's Connected status, decides whether the remote
     * avatar is tried first.
     */
    public final DiscordIntegration hudSettings;
    public final DiscordSession userState;
    public final boolean homeHud;
    public final boolean showDetail;
    public final boolean hudMediaEnabled;
    public final boolean loadSlides;
    public final boolean minimal;
    /**
     * Passed into every HudDetail that is built, and one of the keys that rebuild it.
     */
    public final ZonedDateTime time;
    public final DetailState detailState;
    /**
     * Governs the ROM branch: a selected ROM's title and the resolved backdrop image are kept only
     * when this is Grid.
     */
    public final AppBrowserLayoutMode layoutMode;
    /**
     * Plays the same role as layoutMode, but for the app branch of the title and backdrop image.
     */
    public final AppBrowserLayoutMode focusMode;
    /**
     * When true it selects the ROM backdrop key ahead of appBackdrop, and it is also passed to the
     * focused-title effect.
     */
    public final boolean showBackdrop;
    public final boolean appBackdrop;
    public final boolean xmbHeroOnly;
    public final boolean showFriends;
    public final boolean showDualDetail;
    public final AnimationConfig animation;
    public final boolean showHint;
    public final boolean showBadge;
    /**
     * Supplies the focus target stored in the content state, and is handed whole to HudContent.
     */
    public final HomeSharedState tuning;
    public final boolean overlayFlag;
    /**
     * Read once per composition for overlay open and animating flags, the section transition, the
     * section swap and whether the header may show.
     */
    public final HudButtons buttons;
    /**
     * Passed to the friends-visibility effect and one of the keys that rebuild that effect's
     * block.
     */
    public final UnitCallback onRequest;
    public final ScraperUiState scraperState;
    public final HudDispatcher dispatcher;
    public final CategoryLog categoryLog;
    public final BrowserState browserState;
    public final HomeAppTabSelectionState appTabSelection;
    public final QuickAccessWidgetState quickAccessWidgets;
    public final QuickAccessWidgetRuntimeOwner quickAccessRuntime;
    public final HudOverlayState overlayState;
    public final GlobalSearchSessionState globalSearch;
    public final RaTaskRouting raTaskRouting;
    public final HudGridState gridState;
    public final HudSheetState sheetState;
    public final AppOptionsState appOptions;
    public final RuntimeSignals runtimeSignals;
    public final LauncherHandlers launcherHandlers;
    public final ActionCallback actionCallback;
    public final DialogLaunchActions dialogLaunchActions;
    public final DualDisplayState dualDisplayState;
    public final boolean contentFlag;
    public final Map extras;
    /**
     * This callback and the ones below are not read here; they are only forwarded into the
     * HudContent lambda.
     */
    public final ActionCallback actionCallbackTwo;
    public final UnitCallback unitCallbackA;
    public final UnitCallback unitCallbackB;
    public final UnitCallback unitCallbackC;
    public final UnitCallback unitCallbackD;
    public final UnitCallback unitCallbackE;
    public final UnitCallback unitCallbackF;
    public final ActionCallback actionCallbackThree;
    public final ActionCallback actionCallbackFour;
    public final UnitCallback unitCallbackG;
    public final ActionCallback actionCallbackFive;
    public final ActionCallback actionCallbackSix;
    public final Function2 contentLambda;
    public final ActionHandler actionHandler;
    public final UnitCallback unitCallbackH;
    public final Function2 contentLambdaTwo;
    public final ActionCallback actionCallbackSeven;
    public final ActionCallback actionCallbackEight;
    public final UnitCallback unitCallbackI;
    public final UnitCallback unitCallbackJ;
    public final UnitCallback unitCallbackK;
    public final UnitCallback unitCallbackL;
    public final ActionCallback actionCallbackNine;
    public final ActionCallback actionCallbackTen;
    public final UnitCallback unitCallbackM;
    public final UnitCallback unitCallbackN;

    /**
     * Copies each argument into its same-named field and checks none of them. Fields such as
     * hudHost, heroData, buttons, tuning and backdropState are dereferenced in invoke without a
     * null check, so callers must pass non-null values for them.
     */
    public HomeHudScreen(
            ThemeParams hudHost,
            HudNavigator navigator,
            ThemeMode chromeState,
            boolean focused,
            List slides,
            HeroData heroData,
            boolean showHeroes,
            boolean compact,
            boolean singleBackdrop,
            boolean heroesEnabled,
            SelectionState backdropState,
            RetroAchievementsState slideState,
            DiscordIntegration hudSettings,
            DiscordSession userState,
            boolean homeHud,
            boolean showDetail,
            boolean hudMediaEnabled,
            boolean loadSlides,
            boolean minimal,
            boolean unusedFlag1,
            ZonedDateTime time,
            DetailState detailState,
            AppBrowserLayoutMode layoutMode,
            AppBrowserLayoutMode focusMode,
            boolean showBackdrop,
            boolean appBackdrop,
            boolean xmbHeroOnly,
            boolean showFriends,
            boolean unusedFlag2,
            boolean showDualDetail,
            AnimationConfig animation,
            boolean showHint,
            boolean showBadge,
            HomeSharedState tuning,
            boolean overlayFlag,
            HudButtons buttons,
            UnitCallback onRequest,
            ScraperUiState scraperState,
            HudDispatcher dispatcher,
            CategoryLog categoryLog,
            BrowserState browserState,
            HomeAppTabSelectionState appTabSelection,
            QuickAccessWidgetState quickAccessWidgets,
            QuickAccessWidgetRuntimeOwner quickAccessRuntime,
            HudOverlayState overlayState,
            GlobalSearchSessionState globalSearch,
            RaTaskRouting raTaskRouting,
            HudGridState gridState,
            HudSheetState sheetState,
            AppOptionsState appOptions,
            RuntimeSignals runtimeSignals,
            LauncherHandlers launcherHandlers,
            ActionCallback actionCallback,
            DialogLaunchActions dialogLaunchActions,
            DualDisplayState dualDisplayState,
            boolean contentFlag,
            Map extras,
            ActionCallback actionCallbackTwo,
            UnitCallback unitCallbackA,
            UnitCallback unitCallbackB,
            UnitCallback unitCallbackC,
            UnitCallback unitCallbackD,
            UnitCallback unitCallbackE,
            UnitCallback unitCallbackF,
            ActionCallback actionCallbackThree,
            ActionCallback actionCallbackFour,
            UnitCallback unitCallbackG,
            ActionCallback actionCallbackFive,
            ActionCallback actionCallbackSix,
            Function2 contentLambda,
            ActionHandler actionHandler,
            UnitCallback unitCallbackH,
            Function2 contentLambdaTwo,
            ActionCallback actionCallbackSeven,
            ActionCallback actionCallbackEight,
            UnitCallback unitCallbackI,
            UnitCallback unitCallbackJ,
            UnitCallback unitCallbackK,
            UnitCallback unitCallbackL,
            ActionCallback actionCallbackNine,
            ActionCallback actionCallbackTen,
            UnitCallback unitCallbackM,
            UnitCallback unitCallbackN) {
        this.hudHost = hudHost;
        this.navigator = navigator;
        this.chromeState = chromeState;
        this.focused = focused;
        this.slides = slides;
        this.heroData = heroData;
        this.showHeroes = showHeroes;
        this.compact = compact;
        this.singleBackdrop = singleBackdrop;
        this.heroesEnabled = heroesEnabled;
        this.backdropState = backdropState;
        this.slideState = slideState;
        this.hudSettings = hudSettings;
        this.userState = userState;
        this.homeHud = homeHud;
        this.showDetail = showDetail;
        this.hudMediaEnabled = hudMediaEnabled;
        this.loadSlides = loadSlides;
        this.minimal = minimal;
        this.time = time;
        this.detailState = detailState;
        this.layoutMode = layoutMode;
        this.focusMode = focusMode;
        this.showBackdrop = showBackdrop;
        this.appBackdrop = appBackdrop;
        this.xmbHeroOnly = xmbHeroOnly;
        this.showFriends = showFriends;
        this.showDualDetail = showDualDetail;
        this.animation = animation;
        this.showHint = showHint;
        this.showBadge = showBadge;
        this.tuning = tuning;
        this.overlayFlag = overlayFlag;
        this.buttons = buttons;
        this.onRequest = onRequest;
        this.scraperState = scraperState;
        this.dispatcher = dispatcher;
        this.categoryLog = categoryLog;
        this.browserState = browserState;
        this.appTabSelection = appTabSelection;
        this.quickAccessWidgets = quickAccessWidgets;
        this.quickAccessRuntime = quickAccessRuntime;
        this.overlayState = overlayState;
        this.globalSearch = globalSearch;
        this.raTaskRouting = raTaskRouting;
        this.gridState = gridState;
        this.sheetState = sheetState;
        this.appOptions = appOptions;
        this.runtimeSignals = runtimeSignals;
        this.launcherHandlers = launcherHandlers;
        this.actionCallback = actionCallback;
        this.dialogLaunchActions = dialogLaunchActions;
        this.dualDisplayState = dualDisplayState;
        this.contentFlag = contentFlag;
        this.extras = extras;
        this.actionCallbackTwo = actionCallbackTwo;
        this.unitCallbackA = unitCallbackA;
        this.unitCallbackB = unitCallbackB;
        this.unitCallbackC = unitCallbackC;
        this.unitCallbackD = unitCallbackD;
        this.unitCallbackE = unitCallbackE;
        this.unitCallbackF = unitCallbackF;
        this.actionCallbackThree = actionCallbackThree;
        this.actionCallbackFour = actionCallbackFour;
        this.unitCallbackG = unitCallbackG;
        this.actionCallbackFive = actionCallbackFive;
        this.actionCallbackSix = actionCallbackSix;
        this.contentLambda = contentLambda;
        this.actionHandler = actionHandler;
        this.unitCallbackH = unitCallbackH;
        this.contentLambdaTwo = contentLambdaTwo;
        this.actionCallbackSeven = actionCallbackSeven;
        this.actionCallbackEight = actionCallbackEight;
        this.unitCallbackI = unitCallbackI;
        this.unitCallbackJ = unitCallbackJ;
        this.unitCallbackK = unitCallbackK;
        this.unitCallbackL = unitCallbackL;
        this.actionCallbackNine = actionCallbackNine;
        this.actionCallbackTen = actionCallbackTen;
        this.unitCallbackM = unitCallbackM;
        this.unitCallbackN = unitCallbackN;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // uiState is read repeatedly below through state holders, so every getValue call is a
        // snapshot read that subscribes this composition to that state.
        ThemeParams hudHost = this.hudHost;
        HomeRuntimeState uiState = hudHost.uiState;
        // The first argument must be the composer and the second a boxed Integer change mask; any
        // other types fail these casts with ClassCastException.
        ComposerHost composer = (ComposerHost) o;
        int changed = (Integer) o1;
        // Compose's skipping rule. When the mask reports no changed parameters and the composer
        // allows skipping, the whole body is skipped through skipToGroupEnd, and the previous
        // output stays in place.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Root box filling the screen.
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            LayoutAlignment boxAlignment = AlignmentDefaults.boxAlignment;
            NodeMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(boxAlignment, false);
            // The composite key hash is folded from long to int so it can be stored on the layout
            // node as its key.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            ModifierChain modifier = ModifierMaterializer.materialize(composer, fillMaxSize);
            NodeFactory nodeFactory = UiNodeOps.nodeFactory;
            // On first insertion a new layout node is created from the factory. On recomposition
            // the existing node is reused, and only the setters below that see a changed value
            // write to it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            // The measure policy, locals, key hash and modifier must be applied in this order for
            // each node. The same sequence is repeated for the column and the content box further
            // down.
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            NodeUpdater.setIfChanged(composer, keyHashValue, setKeyHash);
            NodeCheck deactivatedCheck = UiNodeOps.deactivatedCheck;
            NodeUpdater.runCheck(composer, deactivatedCheck);
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, modifier);
            Context context = hudHost.context;
            View view = hudHost.view;
            int layoutIndex = hudHost.layoutIndex;
            HudNavigator navigator = this.navigator;
            ThemeMode chromeState = this.chromeState;
            boolean focused = this.focused;
            List slides = this.slides;
            HeroData heroData = this.heroData;
            boolean showHeroes = this.showHeroes;
            boolean compact = this.compact;
            boolean singleBackdrop = this.singleBackdrop;
            boolean heroesEnabled = this.heroesEnabled;
            // Called before any other child of the root box, so the backdrop layer is drawn
            // beneath the header and content that are emitted later.
            HomeHudComposables.renderBackdropLayer(uiState, context, view, navigator, chromeState, focused, slides,
                    heroData, showHeroes, layoutIndex, compact, singleBackdrop, heroesEnabled, composer, 0);
            HomeSharedState tuning = this.tuning;
            FocusTarget focusTarget = tuning.focusTarget;
            HudButtons buttons = this.buttons;
            boolean overlayOpen = buttons.overlayOpen;
            SectionTransitionState sectionTransition = buttons.sectionTransition;
            boolean overlayAnimating = buttons.overlayAnimating;
            // The transition's current and target sections are sampled now and stored in the
            // layout state, so the layout sees one consistent pair for this frame.
            HomeSection transitionCurrent = (HomeSection) sectionTransition.currentState();
            HomeSection transitionTarget = (HomeSection) sectionTransition.targetState.getValue();
            SectionSwap sectionSwap = buttons.sectionSwap;
            SelectionState backdropState = this.backdropState;
            RetroAchievementsState slideState = this.slideState;
            DiscordIntegration hudSettings = this.hudSettings;
            DiscordSession userState = this.userState;
            ZonedDateTime time = this.time;
            DetailState detailState = this.detailState;
            AppBrowserLayoutMode layoutMode = this.layoutMode;
            AppBrowserLayoutMode focusMode = this.focusMode;
            UnitCallback onRequest = this.onRequest;
            // Profile image source: the account's own source when set, else the fallback path.
            ProfileAccount account = slideState.account;
            // A non-blank account source wins. For example, an account source of "  " is treated
            // as blank and falls through to avatarPath, and a blank avatarPath in turn yields
            // null.
            String avatarSource;
            resolveSource: {
                if (account != null) {
                    avatarSource = account.avatarSource;
                    if (avatarSource != null) {
                        if (StringChecks.isBlank(avatarSource)) {
                            avatarSource = null;
                        }
                        if (avatarSource != null) {
                            break resolveSource;
                        }
                    }
                }
                avatarSource = slideState.avatarPath;
                if (StringChecks.isBlank(avatarSource)) {
                    avatarSource = null;
                }
            }
            // The Discord avatar wins over the profile image while Discord is connected.
            AvatarImage avatar;
            // The remote avatar is tried only when the integration is enabled and the session
            // status is Connected. In every other case avatar starts as null, and the profile
            // image may fill it below.
            if (hudSettings.enabled && userState.status == DiscordConnectionStatus.Connected) {
                // Each branch opens and closes its own replace group, so the slots used by
                // rememberRemoteImage stay in a fixed position whichever branch runs on a later
                // composition.
                composer.startReplaceGroup(-1947059927);
                DiscordUser user = userState.user;
                String avatarUrl;
                // A missing user, a null URL or a blank URL all collapse to null, so
                // rememberRemoteImage is only ever given a non-blank URL.
                if (user == null || (avatarUrl = user.getAvatarUrl()) == null || StringChecks.isBlank(avatarUrl)) {
                    avatarUrl = null;
                }
                if (avatarUrl == null) {
                    composer.startReplaceGroup(-1947059928);
                    composer.end(false);
                    avatar = null;
                } else {
                    composer.startReplaceGroup(-1947059927);
                    avatar = ImageLoaders.rememberRemoteImage(avatarUrl, composer);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1947004158);
                composer.end(false);
                avatar = null;
            }
            // A Discord avatar always takes precedence. The profile image is loaded only when
            // there is none and showAvatar is set, and its fallback comes from the account when
            // there is one.
            if (avatar != null) {
                composer.startReplaceGroup(1876858592);
                composer.end(false);
            } else if (slideState.showAvatar) {
                composer.startReplaceGroup(1876860970);
                avatar = ProfileImages.rememberProfileImage(avatarSource, account != null ? account.avatarFallback : null,
                        composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1946682255);
                composer.end(false);
                avatar = null;
            }
            // These hero and selection values are copied into locals once, and the remember blocks
            // below compare them to decide whether their cached results are still valid.
            boolean resolved = heroData.resolved;
            AppEntry focusedApp = heroData.focusedApp;
            AppEntry selectedApp = backdropState.selectedApp;
            RomEntry selectedRom = backdropState.selectedRom;
            RomEntry focusedRom = heroData.focusedRom;
            BackdropAsset backdropAsset = heroData.backdropAsset;
            ScrapedMetadata metadata = heroData.metadata;
            MediaRequest mediaRequest = heroData.mediaRequest;
            MediaResolution mediaResolution = heroData.mediaResolution;
            FocusedTitle focusedTitle = backdropState.focusedTitle;
            boolean hasRomSelection;
            // True whenever the ui state holds any selected ROM id. It steers the ROM title branch
            // and is also a key of the title effect and the diagnostic line.
            if (uiState.selectedRomId().getValue() != null) {
                hasRomSelection = true;
            } else {
                hasRomSelection = false;
            }
            // Collected as Compose state, so a new title from the flow recomposes this body and
            // feeds the title rules, the effect keys and the effect block.
            CollectedState fetchedTitle = StateCollectors.collectAsState(FetchedTitleSource.titleFlow, composer, 0);
            boolean detailFlag = (Boolean) uiState.hudDetailFlag().getValue();
            // The bitwise | is deliberate. Every changed call must run on every composition to
            // keep its slot in step, which a short-circuiting || would break.
            boolean detailChanged = composer.changed(focusedRom) | composer.changed(focusedApp)
                    | composer.changed(mediaRequest) | composer.changedBoolean(detailFlag) | composer.changed(time)
                    | composer.changed(detailState);
            Object detailSlot = composer.rememberedValue();
            EmptySlot empty = SlotDefaults.EMPTY;
            // The EMPTY sentinel marks a slot that has never been written. The detail is therefore
            // built on the first composition even when no key has changed.
            if (detailChanged || detailSlot == empty) {
                // The last argument is the default-argument mask of the detail constructor.
                if (focusedRom != null) {
                    // A focused ROM is preferred over a focused app. The ROM uses its id and
                    // title, while the app uses its package name and label as the id and title.
                    String id = focusedRom.id;
                    String title = focusedRom.title;
                    MediaRequest request = heroData.mediaRequest;
                    boolean flag = (Boolean) uiState.hudDetailFlag().getValue();
                    detailSlot = new HudDetail(id, title, null, request, flag, null, null, time, detailState, null,
                            null, null, null, null, false, false, false, null, false, false, false, false, false, false,
                            false, false, false, -1020);
                } else if (focusedApp != null) {
                    String id = focusedApp.packageName;
                    String title = focusedApp.label;
                    MediaRequest request = heroData.mediaRequest;
                    boolean flag = (Boolean) uiState.hudDetailFlag().getValue();
                    detailSlot = new HudDetail(id, title, null, request, flag, null, null, time, detailState, null,
                            null, null, null, null, false, false, false, null, false, false, false, false, false, false,
                            false, false, false, -1020);
                } else {
                    // Without a focused ROM or app there is no detail. The media card then stays
                    // hidden, and the diagnostic line reports hudDetail=false.
                    detailSlot = null;
                }
                composer.updateRememberedValue(detailSlot);
            }
            HudDetail hudDetail = (HudDetail) detailSlot;
            HomeSection section = (HomeSection) uiState.currentSection().getValue();
            String romId = (String) uiState.selectedRomId().getValue();
            String appId = (String) uiState.selectedAppId().getValue();
            String fetched = (String) fetchedTitle.getValue();
            boolean showDetail = this.showDetail;
            // The title is recomputed when any of eleven inputs changes, among them the section
            // ordinal, the selected ids, both layout modes and the fetched title.
            boolean titleChanged = composer.changedBoolean(showDetail) | composer.changedInt(section.ordinal())
                    | composer.changed(romId) | composer.changed(appId) | composer.changedInt(layoutMode.ordinal())
                    | composer.changedInt(focusMode.ordinal()) | composer.changed(selectedRom)
                    | composer.changed(selectedApp) | composer.changed(focusedTitle) | composer.changed(metadata)
                    | composer.changed(fetched);
            Object titleSlot = composer.rememberedValue();
            AppBrowserLayoutMode grid = AppBrowserLayoutMode.Grid;
            if (titleChanged || titleSlot == empty) {
                // With showDetail off the remembered title is null, whatever the section or
                // selection.
                if (!showDetail) {
                    titleSlot = null;
                } else {
                    // The section ordinal is read again from state rather than from the local
                    // section. Each ordinal has its own rule: 0, 2 and 3 give no title, 1 uses ROM
                    // data and 4 uses app data.
                    int ordinal = ((HomeSection) uiState.currentSection().getValue()).ordinal();
                    String title;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        // An ordinal outside 0 to 4 ends the whole body with a
                                        // null result, before the column or any of its children
                                        // are emitted.
                                        WhenErrors.noBranchMatched();
                                        return null;
                                    }
                                    // With no app selected, the scraped metadata's display title
                                    // wins. The assignment inside the condition is what sets the
                                    // title when that display title is non-null.
                                    if (uiState.selectedAppId().getValue() == null) {
                                        if (metadata == null || (title = (String) metadata.displayTitle) == null) {
                                            if (focusedTitle != null) {
                                                // A focused title is used here only when it is not
                                                // stale and does belong to an app. The ROM branch
                                                // below applies the opposite forApp test.
                                                if (focusedTitle.stale || !focusedTitle.forApp) {
                                                    focusedTitle = null;
                                                }
                                                if (focusedTitle != null) {
                                                    title = focusedTitle.text;
                                                } else {
                                                    title = null;
                                                }
                                            } else {
                                                title = null;
                                            }
                                        }
                                    } else if (focusMode == grid && selectedApp != null) {
                                        title = selectedApp.label;
                                    } else {
                                        title = null;
                                    }
                                } else {
                                    title = null;
                                }
                            } else {
                                title = null;
                            }
                        } else if (uiState.selectedRomId().getValue() == null) {
                            title = (String) fetchedTitle.getValue();
                            if (title == null) {
                                if (metadata != null) {
                                    title = (String) metadata.displayTitle;
                                } else {
                                    title = null;
                                }
                                if (title == null) {
                                    if (focusedTitle != null) {
                                        if (focusedTitle.stale || focusedTitle.forApp) {
                                            focusedTitle = null;
                                        }
                                        if (focusedTitle != null) {
                                            title = focusedTitle.text;
                                        } else {
                                            title = null;
                                        }
                                    } else {
                                        title = null;
                                    }
                                }
                            }
                        } else if (hasRomSelection) {
                            title = (String) fetchedTitle.getValue();
                        } else if (layoutMode == grid && selectedRom != null) {
                            title = selectedRom.title;
                        } else {
                            title = null;
                        }
                    } else {
                        title = null;
                    }
                    // The title is trimmed and a blank result becomes null. For example, "  Zelda
                    // " is stored as "Zelda", and "   " is stored as null.
                    if (title != null) {
                        String trimmed = StringChecks.trim(title).toString();
                        titleSlot = trimmed;
                        if (titleSlot == null || StringChecks.isBlank(trimmed)) {
                            titleSlot = null;
                        }
                    } else {
                        titleSlot = null;
                    }
                }
                composer.updateRememberedValue(titleSlot);
            }
            // These nine values key the launched effect, so it is cancelled and restarted whenever
            // any one of them changes. The ROM list focus is one of the keys, but it is not part
            // of the effect block itself.
            Object[] titleKeys = new Object[9];
            String hudTitle = (String) titleSlot;
            titleKeys[0] = showDetail;
            titleKeys[1] = uiState.currentSection().getValue();
            titleKeys[2] = uiState.selectedRomId().getValue();
            titleKeys[3] = uiState.romListFocus().getValue();
            boolean showBackdrop = this.showBackdrop;
            Boolean showBackdropKey = showBackdrop;
            Boolean hasRomSelectionKey = hasRomSelection;
            String fetchedKey = (String) fetchedTitle.getValue();
            titleKeys[4] = layoutMode;
            titleKeys[5] = showBackdropKey;
            titleKeys[6] = hasRomSelectionKey;
            titleKeys[7] = fetchedKey;
            titleKeys[8] = hudTitle;
            // The block is rebuilt only when its own captured inputs change. The launched effect,
            // by contrast, restarts on its wider key array.
            boolean effectChanged = composer.changedInstance(uiState) | composer.changedBoolean(showDetail)
                    | composer.changedInt(layoutMode.ordinal()) | composer.changedBoolean(showBackdrop)
                    | composer.changedBoolean(hasRomSelection) | composer.changed(fetchedTitle)
                    | composer.changed(hudTitle);
            Object titleEffect = composer.rememberedValue();
            if (effectChanged || titleEffect == empty) {
                FocusedTitleEffect block = new FocusedTitleEffect(uiState, showDetail, layoutMode, showBackdrop,
                        hasRomSelection, hudTitle, fetchedTitle, null);
                composer.updateRememberedValue(block);
                titleEffect = block;
            }
            // The remembered block is cast to Function2 and run as a coroutine by the effect.
            // Because an existing block is reused, the effect captures the values from its last
            // rebuild.
            Effects.launchedEffectForKeys(titleKeys, (Function2) titleEffect, composer);
            boolean titleImageEnabled = (Boolean) uiState.titleImageForFocusedInSingleScreenHudState.getValue();
            HomeSection imageSection = (HomeSection) uiState.currentSection().getValue();
            String imageRomId = (String) uiState.selectedRomId().getValue();
            String imageAppId = (String) uiState.selectedAppId().getValue();
            // The resolved primary image is the default. The rules below either keep it, swap in
            // the backdrop asset file, or clear it.
            Object backdropImage = mediaResolution.primaryImage;
            List slideFiles = mediaResolution.slideFiles;
            File assetFile;
            if (backdropAsset != null) {
                assetFile = backdropAsset.imageFile;
            } else {
                assetFile = null;
            }
            boolean imageChanged = composer.changedBoolean(showDetail) | composer.changedBoolean(titleImageEnabled)
                    | composer.changedInt(imageSection.ordinal()) | composer.changed(imageRomId)
                    | composer.changed(imageAppId) | composer.changedInt(layoutMode.ordinal())
                    | composer.changedInt(focusMode.ordinal()) | composer.changed(backdropImage)
                    | composer.changed(assetFile);
            Object imageSlot = composer.rememberedValue();
            // If nothing relevant changed since the last composition, the cached choice replaces
            // the fresh primary image.
            if (!imageChanged && imageSlot != empty) {
                backdropImage = imageSlot;
            } else {
                // Without a grid selection the asset image replaces the resolved one.
                if (showDetail) {
                    // With showDetail on and the title-image flag on, ordinal 1 keeps the primary
                    // image only when a ROM is selected in Grid mode. For example, a selected ROM
                    // in Grid keeps primaryImage, while no selection with an asset yields
                    // asset.imageFile.
                    if ((Boolean) uiState.titleImageForFocusedInSingleScreenHudState.getValue()) {
                        int ordinal = ((HomeSection) uiState.currentSection().getValue()).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2 && ordinal != 3) {
                                    if (ordinal != 4) {
                                        WhenErrors.noBranchMatched();
                                        return null;
                                    }
                                    // The app rule mirrors the ROM rule, but uses focusMode and
                                    // the selected app id. Ordinals 0, 2 and 3 always clear the
                                    // image.
                                    if (uiState.selectedAppId().getValue() == null || focusMode != grid) {
                                        if (uiState.selectedAppId().getValue() == null && backdropAsset != null) {
                                            backdropImage = backdropAsset.imageFile;
                                        } else {
                                            backdropImage = null;
                                        }
                                    }
                                } else {
                                    backdropImage = null;
                                }
                            } else if (uiState.selectedRomId().getValue() == null || layoutMode != grid) {
                                if (uiState.selectedRomId().getValue() == null && backdropAsset != null) {
                                    backdropImage = backdropAsset.imageFile;
                                } else {
                                    backdropImage = null;
                                }
                            }
                        } else {
                            backdropImage = null;
                        }
                    } else {
                        backdropImage = null;
                    }
                } else {
                    backdropImage = null;
                }
                composer.updateRememberedValue(backdropImage);
            }
            // The chosen image is used as a File from here on, for both the media bundle and the
            // backdrop rendering.
            File file = (File) backdropImage;
            boolean slideFilesChanged = composer.changed(slideFiles);
            Object slidesSlot = composer.rememberedValue();
            if (slideFilesChanged || slidesSlot == empty) {
                // Each file is wrapped in a SlideImage, and the list is rebuilt only when the
                // slideFiles list itself changes. The capacity comes from sizeOrDefault, with 10
                // as its fallback.
                int capacity = CollectionUtils.sizeOrDefault(slideFiles, 10);
                ArrayList list = new ArrayList<>(capacity);
                slidesSlot = list;
                for (File slideFile : (List<File>) slideFiles) {
                    list.add(new SlideImage(slideFile));
                }
                composer.updateRememberedValue(slidesSlot);
            }
            List hudSlides = (List) slidesSlot;
            boolean loadSlides = this.loadSlides;
            boolean minimal = this.minimal;
            boolean showHudMediaCard;
            // All five conditions must hold. For example, a detail with an empty slide list, or
            // with minimal set, shows no media card.
            if (!minimal && this.hudMediaEnabled && loadSlides && hudDetail != null && !hudSlides.isEmpty()) {
                showHudMediaCard = true;
            } else {
                showHudMediaCard = false;
            }
            String backdropKey;
            // showBackdrop is checked before appBackdrop, so the ROM key wins when both are set. A
            // null key skips the backdrop rendering below.
            if (showBackdrop) {
                backdropKey = "rom-browser-xmb-backdrop";
            } else if (appBackdrop) {
                backdropKey = "app-browser-xmb-backdrop";
            } else {
                backdropKey = null;
            }
            // Summary values are computed so the diagnostic line can be keyed on small comparable
            // values rather than on the whole request and lists.
            String requestKey = mediaRequest != null ? mediaRequest.key : null;
            Boolean requestSlides = mediaRequest != null ? Boolean.valueOf(mediaRequest.wantsSlides) : null;
            int assetSlideCount = slideFiles.size();
            String detailId = hudDetail != null ? hudDetail.id : null;
            int hudSlideCount = hudSlides.size();
            boolean keyChanged = composer.changed(backdropKey);
            boolean homeHud = this.homeHud;
            // The change checks are split across three variables, but all of them are still
            // evaluated with non-short-circuit | on every pass.
            boolean debugChanged = keyChanged | composer.changedBoolean(homeHud) | composer.changedBoolean(loadSlides)
                    | composer.changedBoolean(singleBackdrop) | composer.changedBoolean(heroesEnabled);
            boolean xmbHeroOnly = this.xmbHeroOnly;
            boolean debugChanged2 = debugChanged | composer.changedBoolean(xmbHeroOnly) | composer.changed(requestKey)
                    | composer.changed(requestSlides) | composer.changedBoolean(resolved)
                    | composer.changedInt(assetSlideCount);
            boolean debugChanged3 = composer.changed(detailId) | debugChanged2 | composer.changedInt(hudSlideCount)
                    | composer.changedBoolean(showHudMediaCard) | composer.changedBoolean(minimal);
            Object debugSlot = composer.rememberedValue();
            // The line is rebuilt as text only when one of its keys changes. The flags are
            // appended in a fixed order, ending with the slide counts, the card flag and minimal.
            if (debugChanged3 || debugSlot == empty) {
                // Diagnostic line describing the backdrop inputs, handed to the backdrop renderer.
                StringBuilder builder = Outlines.labeledFlags("homeHud=", homeHud, " loadSlides=", loadSlides,
                        " singleBackdrop=");
                BuilderOutlines.appendFlagPair(" heroesEnabled=", " xmbHeroOnly=", builder, singleBackdrop,
                        heroesEnabled);
                builder.append(xmbHeroOnly);
                builder.append(" request=");
                builder.append(BackdropDebug.describe(mediaRequest != null ? mediaRequest.key : null));
                builder.append(" requestSlides=");
                BuilderOutlines.appendFlagPair(" resolved=", " assetSlides=", builder,
                        mediaRequest != null && mediaRequest.wantsSlides, resolved);
                debugSlot = builder.append(slideFiles.size()).append(" hudDetail=").append(hudDetail != null)
                        .append(" hudSlides=").append(hudSlides.size()).append(" showHudMediaCard=")
                        .append(showHudMediaCard).append(" minimal=").append(minimal).toString();
                composer.updateRememberedValue(debugSlot);
            }
            String debugLine = (String) debugSlot;
            // HudMedia bundles the detail, title, image, slides, card flag, backdrop key and
            // diagnostic line, so the content state carries them as one value.
            HudMedia hudMedia = new HudMedia(hudDetail, hudTitle, file, hudSlides, showHudMediaCard, backdropKey,
                    debugLine);
            // The diagnostic backdrop renderer runs only when a backdrop key exists. The empty
            // branch keeps the group structure the same whichever branch is taken.
            if (backdropKey != null) {
                composer.startReplaceGroup(-1904143685);
                BackdropDebug.renderBackdrop(backdropKey, debugLine, composer, 48);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1903947641);
                composer.end(false);
            }
            // The boxed value is kept for the friends effect key, and the unboxed copy is stored
            // in the remembered effect block.
            Boolean connectedFriends = (Boolean) uiState.showDualDetailConnectedFriendsState.getValue();
            boolean showConnectedFriends = connectedFriends;
            boolean showButtonHint = (Boolean) uiState.showDualDetailButtonHintState.getValue();
            // The compact flag, ui scale, scale info and text scale come from the composition and
            // drive every size computed below.
            boolean compactScreen = ScreenMetrics.isCompactScreen(composer);
            float uiScale = ScreenMetrics.uiScale(composer);
            ScaleInfo scaleInfo = ScreenMetrics.scaleInfo(composer);
            float textScale = ScreenMetrics.textScale(scaleInfo, composer);
            StaticLocal themeLocal = ThemeLocals.localTheme;
            // The theme is consumed once per read, so these reads subscribe the composition to
            // theme changes.
            TextStyleValue bodyBase = ((HudTheme) composer.consume(themeLocal)).textStyle;
            long baseFontSize = ((HudTheme) composer.consume(themeLocal)).textStyle.spanStyle.fontSize;
            TextUnits.check(baseFontSize);
            long scaledFontSize = UnitMath.scale(textScale, baseFontSize, baseFontSize & 0xff00000000L);
            long baseLineHeight = ((HudTheme) composer.consume(themeLocal)).textStyle.paragraphStyle.lineHeight;
            TextUnits.check(baseLineHeight);
            // The scaled line height is the theme line height times textScale. For example, 20 at
            // a text scale of 1.1 gives 22, before the 0.92 factor applied in copyWith.
            long scaledLineHeight = TextUnits.pack(TextUnitValues.value(baseLineHeight) * textScale,
                    baseLineHeight & 0xff00000000L);
            TextUnits.check(scaledLineHeight);
            // Only the font size and the line height are overridden in the copy. The line height
            // is further scaled by 0.92, so 22 becomes 20.24.
            TextStyleValue bodyStyle = TextStyleValue.copyWith(bodyBase, 0L, scaledFontSize, null, null, null, 0L,
                    null, UnitMath.scale(0.92F, scaledLineHeight, scaledLineHeight & 0xff00000000L), null, null,
                    16646141);
            float panelScale;
            // The panel scale is the ui scale shrunk slightly and then clamped. For example, a
            // compact screen at uiScale 0.6 gives 0.54, raised to 0.65; a regular screen at 1.2
            // gives 1.128, capped at 1.0.
            if (compactScreen) {
                panelScale = RangeMath.clamp(uiScale * 0.9F, 0.65F, 1.0F);
            } else {
                panelScale = RangeMath.clamp(uiScale * 0.94F, 0.68F, 1.0F);
            }
            float titleScale;
            // The title scale is textScale times 0.94 with an upper bound of 1.6. Regular screens
            // allow it to drop to 0.42, while compact screens stop at 0.6.
            if (compactScreen) {
                titleScale = RangeMath.clamp(textScale * 0.94F, 0.6F, 1.6F);
            } else {
                titleScale = RangeMath.clamp(textScale * 0.94F, 0.42F, 1.6F);
            }
            float captionScale;
            // The caption scale follows the title scale. For example, a text scale of 1.0 gives a
            // title scale of 0.94 and a caption scale of 0.846, inside both ranges.
            if (compactScreen) {
                captionScale = RangeMath.clamp(titleScale * 0.9F, 0.54F, 1.2F);
            } else {
                captionScale = RangeMath.clamp(titleScale * 0.9F, 0.42F, 1.2F);
            }
            // The title style repeats the body style computation, but uses titleScale in place of
            // textScale.
            TextStyleValue titleBase = ((HudTheme) composer.consume(themeLocal)).textStyle;
            long titleBaseFontSize = ((HudTheme) composer.consume(themeLocal)).textStyle.spanStyle.fontSize;
            TextUnits.check(titleBaseFontSize);
            long titleFontSize = UnitMath.scale(titleScale, titleBaseFontSize, titleBaseFontSize & 0xff00000000L);
            long titleBaseLineHeight = ((HudTheme) composer.consume(themeLocal)).textStyle.paragraphStyle.lineHeight;
            TextUnits.check(titleBaseLineHeight);
            long titleLineHeight = TextUnits.pack(TextUnitValues.value(titleBaseLineHeight) * titleScale,
                    titleBaseLineHeight & 0xff00000000L);
            TextUnits.check(titleLineHeight);
            TextStyleValue titleStyle = TextStyleValue.copyWith(titleBase, 0L, titleFontSize, null, null, null, 0L,
                    null, UnitMath.scale(0.92F, titleLineHeight, titleLineHeight & 0xff00000000L), null, null,
                    16646141);
            float scaleFactor = scaleInfo.factor;
            boolean scaleChanged = composer.changedFloat(scaleFactor);
            Object metricsSlot = composer.rememberedValue();
            // The metrics depend only on the scale factor, so they are recomputed only when that
            // float changes.
            if (scaleChanged || metricsSlot == empty) {
                float factor = RangeMath.clamp(scaleFactor, 0.7F, 1.6F);
                // The inner clamp leaves 0.78 unchanged. At factor 1.0 the icon factor is 0.78,
                // the icon is 48 × 0.78 = 37.44 dp, and the padding is 10 × 0.78 = 7.8 dp, all
                // within their bounds.
                float iconFactor = RangeMath.clamp(RangeMath.clamp(0.78F, 0.6F, 1.2F) * factor, 0.55F, 1.6F);
                float iconDp = ((DpValue) UnitMath.clampDp(86.0F, new DpValue(48.0F * iconFactor),
                        new DpValue(28.0F))).value;
                float paddingDp = ((DpValue) UnitMath.clampDp(16.0F, new DpValue(10.0F * iconFactor),
                        new DpValue(4.0F))).value;
                // Continuing at factor 1.0: (37.44 − 62) / 2 + (8 + 7.8) = 3.52 dp. A negative
                // result is raised to 0.
                float offset = (iconDp - 62.0F) / 2.0F + (8.0F + paddingDp);
                float topOffset = DpValue.compare(offset, 0.0F) < 0 ? 0.0F : offset;
                // The width fraction shrinks as the factor grows. At 1.0 it is 1.15 × 0.546 =
                // 0.628; at 1.6 it is 0.392, raised to 0.45.
                float widthFraction = RangeMath.clamp(1.15F * (0.546F / factor), 0.45F, 0.82F);
                metricsSlot = new HudMetrics(topOffset, widthFraction, paddingDp, iconDp);
                composer.updateRememberedValue(metricsSlot);
            }
            HudMetrics metrics = (HudMetrics) metricsSlot;
            boolean hintVisible;
            // Minimal mode hides the button hint, and with it the side panel, regardless of the
            // stored state.
            if (!minimal && showButtonHint) {
                hintVisible = true;
            } else {
                hintVisible = false;
            }
            boolean showFriends = this.showFriends;
            boolean sidePanelVisible;
            if (!minimal && (showFriends || hintVisible)) {
                sidePanelVisible = true;
            } else {
                sidePanelVisible = false;
            }
            // The 3 dp gap is added only when the side panel shows because of friends, not when
            // the hint alone shows it.
            float panelGap = sidePanelVisible && showFriends ? 3.0F : 0.0F;
            float iconSize = metrics.iconSize;
            float padding = metrics.padding;
            // At icon size 37.44 the badge is 1.22 × 37.44 = 45.68 dp. With an inset of 15.8 its
            // offset is (37.44 − 45.68) / 2 + 15.8 = 11.68 dp, and it never goes below 4 dp.
            float badgeSize = ((DpValue) UnitMath.clampDp(64.0F, new DpValue(1.22F * iconSize),
                    new DpValue(38.0F))).value;
            float inset = 8.0F + padding;
            DpValue badgeOffset = new DpValue((iconSize - badgeSize) / 2.0F + inset);
            DpValue minOffset = new DpValue(4.0F);
            if (badgeOffset.compareTo(minOffset) < 0) {
                badgeOffset = minOffset;
            }
            float sideWidth;
            // With friends shown, the side width is the larger of the icon extent and the badge
            // extent, plus the gap. For example, max(53.24, 57.36) + 3 = 60.36 dp; without friends
            // it is a fixed 84 dp.
            if (showFriends) {
                DpValue iconExtent = new DpValue(inset + iconSize);
                float badgeEnd = badgeOffset.value + badgeSize;
                DpValue badgeExtent = new DpValue(badgeEnd);
                sideWidth = (iconExtent.compareTo(badgeExtent) < 0 ? badgeExtent : iconExtent).value + panelGap;
            } else {
                sideWidth = 84.0F;
            }
            // Minimal mode removes the top inset. A visible side panel reserves the header height
            // for the panel scale plus 14 dp, and otherwise 24 dp is used.
            float topInset = minimal ? 0.0F : sidePanelVisible ? ScreenMetrics.headerHeightFor(panelScale) + 14.0F
                    : 24.0F;
            DynamicLocal configurationLocal = AndroidCompositionLocals_androidKt.LocalConfiguration;
            // The three insets are all derived from the current screen width in dp. They differ in
            // their boolean arguments and in the flags passed with the composer.
            float sideInset = HomeHudParts.sideInset(
                    ((Configuration) composer.consume(configurationLocal)).screenWidthDp, false, composer, 0, 2);
            float detailInset = HomeHudParts.sideInset(
                    ((Configuration) composer.consume(configurationLocal)).screenWidthDp, true, composer, 48, 0);
            float contentInset = HomeHudParts.contentInset(
                    ((Configuration) composer.consume(configurationLocal)).screenWidthDp, true, false, composer, 48, 4);
            DensityInfo density = (DensityInfo) composer.consume(UiLocals.localDensity);
            // The layout is rebuilt when any of seventeen inputs changes, including density, so
            // the HudLambda pixel converter always matches the current density.
            boolean layoutChanged = composer.changedFloat(uiScale) | composer.changedFloat(textScale)
                    | composer.changed(bodyStyle) | composer.changedFloat(panelScale)
                    | composer.changedFloat(titleScale) | composer.changedFloat(captionScale)
                    | composer.changed(titleStyle) | composer.changed(scaleInfo) | composer.changed(metrics)
                    | composer.changedBoolean(hintVisible) | composer.changedBoolean(sidePanelVisible)
                    | composer.changedFloat(topInset) | composer.changedFloat(sideInset)
                    | composer.changedFloat(detailInset) | composer.changedFloat(contentInset)
                    | composer.changed(density) | composer.changedFloat(sideWidth);
            Object layoutSlot = composer.rememberedValue();
            if (layoutChanged || layoutSlot == empty) {
                HudLambda toPx = new HudLambda(6, density);
                layoutSlot = new HudLayout(bodyStyle, panelScale, titleScale, captionScale, titleStyle, scaleInfo,
                        metrics, hintVisible, sidePanelVisible, sideWidth, topInset, sideInset, detailInset,
                        contentInset, toPx);
                composer.updateRememberedValue(layoutSlot);
            }
            HudLayout hudLayout = (HudLayout) layoutSlot;
            Boolean homeHudKey = homeHud;
            // The effect block captures homeHud, the friends flag and onRequest, while the effect
            // itself restarts on homeHud and the boxed friends state value.
            boolean friendsChanged = composer.changedBoolean(homeHud) | composer.changedBoolean(showConnectedFriends)
                    | composer.changed(onRequest);
            Object friendsEffect = composer.rememberedValue();
            if (friendsChanged || friendsEffect == empty) {
                friendsEffect = new FriendsVisibilityEffect(homeHud, showConnectedFriends, onRequest, null);
                composer.updateRememberedValue(friendsEffect);
            }
            Effects.launchedEffectForPair(homeHudKey, connectedFriends, (Function2) friendsEffect, composer);
            Boolean showFriendsKey = showFriends;
            Boolean homeHudPairKey = homeHud;
            boolean dualChanged = composer.changedBoolean(showFriends) | composer.changedBoolean(homeHud)
                    | composer.changed(hudLayout);
            Object dualEffect = composer.rememberedValue();
            if (dualChanged || dualEffect == empty) {
                // The dual-detail effect restarts when showFriends or homeHud changes. Its block
                // is also rebuilt whenever a new HudLayout is produced.
                dualEffect = new DualDetailEffect(showFriends, homeHud, hudLayout, null, 0);
                composer.updateRememberedValue(dualEffect);
            }
            Effects.launchedEffectForPair(showFriendsKey, homeHudPairKey, (Function2) dualEffect, composer);
            Boolean showFriendsTripleKey = showFriends;
            Boolean minimalKey = minimal;
            Boolean hintKey = hintVisible;
            boolean hintChanged = composer.changedBoolean(showFriends) | composer.changedBoolean(hintVisible)
                    | composer.changed(hudLayout);
            Object hintEffect = composer.rememberedValue();
            if (hintChanged || hintEffect == empty) {
                // The hint effect's block captures hintVisible, but the effect is keyed on minimal
                // as well, so entering or leaving minimal mode restarts it.
                hintEffect = new DualDetailEffect(showFriends, hintVisible, hudLayout, null, 1);
                composer.updateRememberedValue(hintEffect);
            }
            Effects.launchedEffectForTriple(showFriendsTripleKey, minimalKey, hintKey, (Function2) hintEffect,
                    composer);
            HomeSection layoutSection = (HomeSection) uiState.currentSection().getValue();
            ListFocus romListFocus = (ListFocus) uiState.romListFocus().getValue();
            ListFocus appListFocus = (ListFocus) uiState.appListFocus().getValue();
            // The animation config chooses between the layout's alternate and base vertical
            // insets. The header and footer heights each get 4 dp of padding for the padded
            // variants.
            boolean useAltInset = this.animation.useAltInset;
            boolean layoutHint = hudLayout.hintVisible;
            HomeSection fromSection = sectionSwap.fromSection;
            HomeSection toSection = sectionSwap.toSection;
            boolean swapping = sectionSwap.swapping;
            float verticalInset = useAltInset ? hudLayout.altInset : hudLayout.baseInset;
            float bottomInset = hudLayout.bottomInset;
            float leftInset = hudLayout.leftInset;
            float rightInset = hudLayout.rightInset;
            float headerHeight = hudLayout.headerHeight();
            float footerHeight = hudLayout.footerHeight();
            float paddedHeader = hudLayout.headerHeight() + 4.0F;
            float paddedFooter = hudLayout.footerHeight() + 4.0F;
            boolean showDualDetail = this.showDualDetail;
            boolean showHint = this.showHint;
            boolean showBadge = this.showBadge;
            boolean overlayFlag = this.overlayFlag;
            // The layout state gathers the section, list focus, overlay, transition, swap and
            // inset values. Its hideDetail result then decides whether the detail and friends
            // panel show.
            HudLayoutState layoutState = new HudLayoutState(layoutSection, romListFocus, appListFocus, showDualDetail,
                    useAltInset, showFriends, minimal, showHint, showBadge, overlayFlag, overlayOpen,
                    overlayAnimating, transitionCurrent, transitionTarget, fromSection, toSection, swapping,
                    verticalInset, bottomInset, leftInset, rightInset, headerHeight, footerHeight, paddedHeader,
                    paddedFooter);
            boolean hideDetail = layoutState.hideDetail;
            // The friends panel needs friends shown, the home HUD active and the detail not hidden
            // by the layout state.
            boolean friendsPanel = showFriends && homeHud && !hideDetail;
            HudContentState contentState = new HudContentState(avatar, hudMedia, hudLayout, layoutState, showDetail,
                    hideDetail, friendsPanel, focusTarget);
            Boolean dualDetailKey = showDualDetail;
            boolean dualKeyChanged = composer.changedBoolean(showDualDetail);
            ScraperUiState scraperState = this.scraperState;
            boolean scraperChanged = dualKeyChanged | composer.changed(scraperState);
            Object scraperEffect = composer.rememberedValue();
            if (scraperChanged || scraperEffect == empty) {
                scraperEffect = new EffectBlock(showDualDetail, scraperState, null, 7);
                composer.updateRememberedValue(scraperEffect);
            }
            // The scraper effect is keyed only on showDualDetail. A new scraper state rebuilds the
            // block but does not restart the running effect.
            Effects.launchedEffectForKey(composer, (Function2) scraperEffect, dualDetailKey);
            // Column holding the header and the content area.
            FillModifier columnSize = SizeModifiers.fillMaxSize;
            // The column stacks the optional header above the content box and reuses the node
            // factory and setters of the root box.
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top,
                    AlignmentDefaults.columnAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            ModifierChain columnModifier = ModifierMaterializer.materialize(composer, columnSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocals);
            Outlines.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, deactivatedCheck);
            NodeUpdater.set(composer, setModifier, columnModifier);
            boolean headerEnabled = buttons.headerEnabled;
            HudDispatcher dispatcher = this.dispatcher;
            // The header shows only when it is enabled, no hint is requested, the overlay is
            // closed and minimal mode is off.
            if (headerEnabled && !showHint && !buttons.overlayOpen && !minimal) {
                composer.startReplaceGroup(-816119081);
                HomeSection headerSection = (HomeSection) uiState.currentSection().getValue();
                // The dispatch lambda is remembered per dispatcher instance, so the header
                // receives the same callback object until the dispatcher changes.
                boolean dispatcherChanged = composer.changedInstance(dispatcher);
                Object dispatchSlot = composer.rememberedValue();
                if (dispatcherChanged || dispatchSlot == empty) {
                    dispatchSlot = new HudLambda(7, dispatcher);
                    composer.updateRememberedValue(dispatchSlot);
                }
                // The header gets the current section, its state and visibility, the avatar and
                // the full-width padded modifier.
                HomeHudParts.renderHeader(headerSection, (UnitCallback) dispatchSlot, uiState.headerState(),
                        hudHost.headerConfig, (Boolean) uiState.headerVisibleState().getValue(), avatar, !minimal,
                        false, PaddingModifiers.padding(SizeModifiers.fillFraction(ModifierRoot.INSTANCE, 1.0F), 8.0F,
                                6.0F, 0.0F, 8.0F, 4),
                        composer, 100925440, 128);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-815237844);
                composer.end(false);
            }
            // Content box taking the remaining height.
            ModifierChain contentModifier = SizeModifiers.fillFraction(new WeightElement(1.0F, true), 1.0F);
            NodeMeasurePolicy contentPolicy = BoxLayouts.boxMeasurePolicy(boxAlignment, false);
            int contentKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap contentLocals = composer.currentLocalMap();
            ModifierChain contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer, setLocalMap, contentLocals);
            Outlines.applyKeyHash(contentKeyHash, composer, setKeyHash, composer, deactivatedCheck);
            NodeUpdater.set(composer, setModifier, contentMaterialized);
            CategoryLog categoryLog = this.categoryLog;
            // The category callback is rebuilt only when a different log is passed, which keeps
            // the same lambda across recompositions.
            boolean categoryChanged = composer.changed(categoryLog);
            Object categorySlot = composer.rememberedValue();
            if (categoryChanged || categorySlot == empty) {
                categorySlot = new HudLambda(8, categoryLog);
                composer.updateRememberedValue(categorySlot);
            }
            UnitCallback onCategory = (UnitCallback) categorySlot;
            BrowserState browserState = this.browserState;
            HomeAppTabSelectionState appTabSelection = this.appTabSelection;
            QuickAccessWidgetState quickAccessWidgets = this.quickAccessWidgets;
            QuickAccessWidgetRuntimeOwner quickAccessRuntime = this.quickAccessRuntime;
            HudOverlayState overlayState = this.overlayState;
            GlobalSearchSessionState globalSearch = this.globalSearch;
            RaTaskRouting raTaskRouting = this.raTaskRouting;
            HudGridState gridState = this.gridState;
            HudSheetState sheetState = this.sheetState;
            AppOptionsState appOptions = this.appOptions;
            RuntimeSignals runtimeSignals = this.runtimeSignals;
            LauncherHandlers launcherHandlers = this.launcherHandlers;
            ActionCallback actionCallback = this.actionCallback;
            DialogLaunchActions dialogLaunchActions = this.dialogLaunchActions;
            DualDisplayState dualDisplayState = this.dualDisplayState;
            boolean contentFlag = this.contentFlag;
            Map extras = this.extras;
            ActionCallback actionCallbackTwo = this.actionCallbackTwo;
            UnitCallback unitCallbackA = this.unitCallbackA;
            UnitCallback unitCallbackB = this.unitCallbackB;
            UnitCallback unitCallbackC = this.unitCallbackC;
            UnitCallback unitCallbackD = this.unitCallbackD;
            UnitCallback unitCallbackE = this.unitCallbackE;
            UnitCallback unitCallbackF = this.unitCallbackF;
            ActionCallback actionCallbackThree = this.actionCallbackThree;
            ActionCallback actionCallbackFour = this.actionCallbackFour;
            UnitCallback unitCallbackG = this.unitCallbackG;
            ActionCallback actionCallbackFive = this.actionCallbackFive;
            ActionCallback actionCallbackSix = this.actionCallbackSix;
            Function2 contentLambda = this.contentLambda;
            ActionHandler actionHandler = this.actionHandler;
            UnitCallback unitCallbackH = this.unitCallbackH;
            Function2 contentLambdaTwo = this.contentLambdaTwo;
            ActionCallback actionCallbackSeven = this.actionCallbackSeven;
            ActionCallback actionCallbackEight = this.actionCallbackEight;
            UnitCallback unitCallbackI = this.unitCallbackI;
            UnitCallback unitCallbackJ = this.unitCallbackJ;
            UnitCallback unitCallbackK = this.unitCallbackK;
            UnitCallback unitCallbackL = this.unitCallbackL;
            ActionCallback actionCallbackNine = this.actionCallbackNine;
            ActionCallback actionCallbackTen = this.actionCallbackTen;
            UnitCallback unitCallbackM = this.unitCallbackM;
            UnitCallback unitCallbackN = this.unitCallbackN;
            // The HudContent lambda is remembered under a fixed key and carries every state holder
            // and callback, so the inner content can recompose without this body running again.
            HomeHudComposables.renderHudLayout(uiState, scraperState, contentState, onCategory,
                    ComposableLambdas.remember(-410156761,
                    new HudContent(tuning, hudHost, browserState, backdropState, scraperState, contentState, buttons,
                    appTabSelection, quickAccessWidgets, quickAccessRuntime, overlayState, globalSearch, raTaskRouting,
                    gridState, sheetState, appOptions, runtimeSignals, launcherHandlers, dispatcher, actionCallback,
                    dialogLaunchActions, showFriends, dualDisplayState, showHint, compact, overlayFlag, contentFlag,
                    extras, categoryLog, actionCallbackTwo, unitCallbackA, unitCallbackB, unitCallbackC, unitCallbackD,
                    unitCallbackE, unitCallbackF, actionCallbackThree, actionCallbackFour, unitCallbackG,
                    actionCallbackFive, actionCallbackSix, contentLambda, actionHandler, unitCallbackH,
                    contentLambdaTwo, actionCallbackSeven, actionCallbackEight, unitCallbackI, unitCallbackJ,
                    unitCallbackK, unitCallbackL, actionCallbackNine, actionCallbackTen, unitCallbackM, unitCallbackN,
                    userState), composer), composer, 24576);
            // These three ends close, innermost first, the content box, the column and the root
            // box opened by the three startReusableNode calls.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            // Skipping leaves the previously emitted nodes and remembered slots untouched.
            composer.skipToGroupEnd();
        }
        // Function2 must return a value, so Unit is returned on every path except the two
        // unmatched-ordinal exits, which return null.
        return Unit.INSTANCE;
    }
}
