/*
 * Composable BoxScope content for one home page section. For the RetroAchievements section it
 * picks a game and its ROM, then builds a remembered detail state with preloaded title and hero
 * artwork. It then renders the section's browser grid and, when the flags allow, a full-size
 * RetroAchievements header. The constructor only captures flags and shared state, and invoke does
 * all the work on each composition. Remembered values are read in a fixed order against the
 * Composer, so the blocks that call rememberedValue must keep their order and their balanced
 * start/end group pairs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HomePageContent implements ComposableFunction3 {
    public final HomeSection section;
    public final RetroAchievementsGameProgress selectedProgress;
    public final boolean showGrid;
    public final boolean collapsed;
    /**
     * Used as the grid fraction only while not collapsed; a collapsed section passes 0 instead.
     */
    public final float contentFraction;
    /**
     * Widened to long before it is handed to the grid renderer.
     */
    public final int gridSpec;
    public final float horizontalInset;
    public final float verticalInset;
    public final boolean labels;
    public final boolean badges;
    public final boolean progress;
    public final boolean icons;
    public final boolean titles;
    public final boolean focusRing;
    public final boolean shadow;
    public final Alignment2 shape;
    public final boolean enableTouch;
    public final boolean showHeader;
    public final boolean overlayActive;
    /**
     * Holds a RetroAchievementsState. Its games list supplies the default game when no selection
     * is given, and the header section receives it as well.
     */
    public final MutableState retroAchievementsState;
    /**
     * Keyed by game id. A game counts as having a ROM only when its gameId is a key here.
     */
    public final Map romsByGameId;
    public final boolean compact;
    public final HomeSettings settings;

    public HomePageContent(HomeSection section,
            RetroAchievementsGameProgress selectedProgress,
            boolean showGrid,
            boolean collapsed,
            float contentFraction,
            int gridSpec,
            float horizontalInset,
            float verticalInset,
            boolean labels,
            boolean badges,
            boolean progress,
            boolean icons,
            boolean titles,
            boolean focusRing,
            boolean shadow,
            Alignment2 shape,
            boolean enableTouch,
            boolean showHeader,
            boolean overlayActive,
            MutableState retroAchievementsState,
            Map romsByGameId,
            boolean compact,
            HomeSettings settings) {
        this.section = section;
        this.selectedProgress = selectedProgress;
        this.showGrid = showGrid;
        this.collapsed = collapsed;
        this.contentFraction = contentFraction;
        this.gridSpec = gridSpec;
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
        this.labels = labels;
        this.badges = badges;
        this.progress = progress;
        this.icons = icons;
        this.titles = titles;
        this.focusRing = focusRing;
        this.shadow = shadow;
        this.shape = shape;
        this.enableTouch = enableTouch;
        this.showHeader = showHeader;
        this.overlayActive = overlayActive;
        this.retroAchievementsState = retroAchievementsState;
        this.romsByGameId = romsByGameId;
        this.compact = compact;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object scope, Object composerAny, Object changedAny) {
        BoxScope bc = (BoxScope) scope;
        Composer h = (Composer) composerAny;
        int i = (Integer) changedAny;

        bc.getClass();
        // When neither bit 2 nor bit 4 of the mask is set, the scope is compared here and recorded
        // as 4 if it changed or 2 if it did not.
        if ((i & 6) == 0) {
            i |= h.changed(bc) ? 4 : 2;
        }
        // The body runs only when shouldExecute agrees. Otherwise skipToGroupEnd keeps the
        // previous output.
        if (h.shouldExecute(i & 1, (i & 19) != 18)) {
            HomeSection retroSection = HomeSection.RetroAchievements;
            HomeSection section = this.section;
            boolean w = section == retroSection;

            RetroAchievementsGameProgress selected = this.selectedProgress;
            MutableState state = this.retroAchievementsState;
            Map roms = this.romsByGameId;

            // Without an explicit selection, take the first game that has a ROM, else the first game.
            RetroAchievementsGameProgress q;
            if (w) {
                if (selected == null) {
                    // Walks the games in order and stops at the first one whose gameId is a key of
                    // romsByGameId. candidate stays null if the loop runs out.
                    Iterator iterator = ((RetroAchievementsState) state.getValue()).games.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!roms.containsKey(((RetroAchievementsGameProgress) candidate).gameId));
                    q = (RetroAchievementsGameProgress) candidate;
                    // Falls back to the first game even though it has no ROM, so rom below can be
                    // null while q is not.
                    if (q == null) {
                        q = (RetroAchievementsGameProgress) CollectionsKt2
                                .firstElement(((RetroAchievementsState) state.getValue()).games);
                    }
                } else {
                    q = selected;
                }
            } else {
                // Other sections never select a game, which leaves both rom and the detail state
                // null.
                q = null;
            }
            // Null when no game was chosen or when the map has no entry for its id.
            RomItem rom = (q != null) ? (RomItem) roms.get(q.gameId) : null;

            Browser2DetailState detailState;
            if (w) {
                // Each branch opens its own group, so the remembered values of one branch are
                // never read by the other.
                h.startGroup(-1046641103);

                // Long.MIN_VALUE stands for "no game" so that the id can still take part in the
                // long change checks below.
                long gameId = (q != null) ? q.gameId : Long.MIN_VALUE;
                String gameTitle = (q != null) ? q.title : null;
                // Without a game title, the localized RetroAchievements title resource is used.
                // The else branch only opens and closes an empty group to pair with the resource
                // lookup's branch.
                if (gameTitle == null) {
                    gameTitle = ComposeUtil.stringResource(h, 1351716169, R.string.home_retroachievements_title, h,
                            false);
                } else {
                    h.startGroup(1351715363);
                    h.endGroup(false);
                }
                String subtitle;
                // The subtitle prefers the ROM's platformId and falls back to its tabId when that
                // is blank. Without a ROM there is no subtitle.
                if (rom != null) {
                    subtitle = rom.platformId;
                    if (StringUtils2.isBlank(subtitle)) {
                        subtitle = rom.tabId;
                    }
                } else {
                    subtitle = null;
                }

                String tabId = (rom != null) ? rom.tabId : null;
                String romId = (rom != null) ? rom.id : null;

                gameTitle.getClass();
                Context applicationContext = ((Context) h.consume(AndroidCompositionLocals_androidKt.getLocalContext()))
                        .getApplicationContext();
                // A rememberedValue equal to ComposerConstants.EMPTY means the slot holds nothing
                // yet, as on the first composition. Every block below follows this pattern and
                // stores its new value with updateRememberedValue.
                Object cacheValue = h.rememberedValue();
                EmptyMarker empty = ComposerConstants.EMPTY;
                if (cacheValue == empty) {
                    // The shared ArtworkCaches instance is stored once and this slot never
                    // replaces it.
                    cacheValue = ArtworkCaches.shared;
                    h.updateRememberedValue(cacheValue);
                }
                ArtworkCache cache = (ArtworkCache) cacheValue;
                boolean loaderChanged = h.changed(applicationContext) | h.changed(cache);
                Object loaderValue = h.rememberedValue();
                // A new loader is built whenever the application context or the cache instance
                // differs from the previous composition.
                if (loaderChanged || loaderValue == empty) {
                    loaderValue = new ArtworkLoader(Objects.requireNonNull(applicationContext), cache, false);
                    h.updateRememberedValue(loaderValue);
                }
                ArtworkLoader loader = (ArtworkLoader) loaderValue;
                Object counterValue = h.rememberedValue();
                // The counter starts at 0. ArtworkEffect receives it, and its value feeds the
                // detail state's version below.
                IntState counter = (IntState) (counterValue == empty ? CommonUtils.rememberIntState(0, h)
                        : counterValue);
                boolean idsChanged = h.changed(tabId) | h.changed(romId);
                Object keyValue = h.rememberedValue();
                // Blank ids count as missing, and the key exists only when both ids are present.
                // For example, tabId "snes" with romId "42" gives "rom:snes:42"; a blank romId
                // gives null.
                if (idsChanged || keyValue == empty) {
                    if (tabId == null || StringUtils2.isBlank(tabId)) {
                        tabId = null;
                    }
                    if (romId == null || StringUtils2.isBlank(romId)) {
                        romId = null;
                    }
                    if (tabId != null && romId != null) {
                        keyValue = StringJoin.concat("rom:", tabId, ":", romId);
                    } else {
                        keyValue = null;
                    }
                    h.updateRememberedValue(keyValue);
                }
                String artworkKey = (String) keyValue;
                boolean titleKeyChanged = h.changed(artworkKey);
                Object titleValue = h.rememberedValue();
                // The title artwork source is rebuilt only when the key changes. With no key there
                // is no title artwork.
                if (titleKeyChanged || titleValue == empty) {
                    if (artworkKey != null) {
                        titleValue = ColorUtils2.toArtworkSource(EmptyMarker.artworkSpec(artworkKey, ArtworkType.Title,
                                null, 0, 0, null, 0.0F, 0.0F, 0.0F, null, 1020));
                    } else {
                        titleValue = null;
                    }
                    h.updateRememberedValue(titleValue);
                }
                ArtworkSource titleArt = (ArtworkSource) titleValue;
                boolean heroKeyChanged = h.changed(artworkKey);
                Object heroValue = h.rememberedValue();
                // Follows the same rule as the title source, using ArtworkType.Hero.
                if (heroKeyChanged || heroValue == empty) {
                    if (artworkKey != null) {
                        heroValue = ColorUtils2.toArtworkSource(EmptyMarker.artworkSpec(artworkKey, ArtworkType.Hero,
                                null, 0, 0, null, 0.0F, 0.0F, 0.0F, null, 1020));
                    } else {
                        heroValue = null;
                    }
                    h.updateRememberedValue(heroValue);
                }
                ArtworkSource heroArt = (ArtworkSource) heroValue;
                boolean artChanged = h.changed(titleArt) | h.changed(heroArt);
                Object listValue = h.rememberedValue();
                // The list is recreated only when either source changes, so its identity stays
                // stable for the effect keys below.
                if (artChanged || listValue == empty) {
                    listValue = ArrayUtils.nonNullList(new ArtworkSource[]{titleArt, heroArt});
                    h.updateRememberedValue(listValue);
                }
                List artworks = (List) listValue;
                // The list is wrapped in a MutableState, and that state is what ArtworkEffect
                // reads.
                MutableState artworksState = StateUtils.rememberUpdatedState(artworks, h);
                boolean effectChanged = h.changedInstance(loader) | h.changed(artworksState);
                Object effectValue = h.rememberedValue();
                if (effectChanged || effectValue == empty) {
                    effectValue = new ArtworkEffect(loader, artworksState, counter, 5);
                    h.updateRememberedValue(effectValue);
                }
                // The disposable effect is keyed only on the loader, so it restarts when a new
                // loader is built.
                Intrinsics.disposableEffect(loader, (Function1) effectValue, h);
                // A change in the loader, the list identity or gameId restarts the preload task.
                // The string is a constant key.
                Object[] keys = {loader, artworks, gameId, "browser2-secondary-retained"};
                boolean taskChanged = h.changedInstance(loader) | h.changedInstance(artworks) | h.changedLong(gameId)
                        | h.changed(artworkKey) | h.changed(titleArt) | h.changedInstance(cache) | h.changed(heroArt);
                Object taskValue = h.rememberedValue();
                if (taskChanged || taskValue == empty) {
                    taskValue = new ArtworkPreloadTask(loader, artworks, gameId, artworkKey, titleArt, cache, heroArt,
                            null);
                    h.updateRememberedValue(taskValue);
                }
                Intrinsics.launchedEffect(keys, (Function2) taskValue, h);
                // The current counter and cache version are read so that a change in either one
                // invalidates the detail state.
                int counterNow = counter.getIntValue();
                int cacheVersion = cache.snapshot().version;
                boolean detailChanged = h.changedLong(gameId) | h.changed(gameTitle) | h.changed(subtitle)
                        | h.changed(titleArt) | h.changed(heroArt);
                boolean stateChanged = h.changedInt(counterNow) | detailChanged | h.changedInt(cacheVersion);
                Object detailValue = h.rememberedValue();
                if (stateChanged || detailValue == empty) {
                    // The version combines both values: counter 2 with cache version 5 gives 2 *
                    // 31 + 5 = 67. The state is also rebuilt on any change to the id, title,
                    // subtitle or artwork.
                    detailValue = new Browser2DetailState(gameId, gameTitle, subtitle, null, titleArt, heroArt,
                            counter.getIntValue() * 31 + cache.snapshot().version, cache,
                            "browser2-secondary-retained", 246208);
                    h.updateRememberedValue(detailValue);
                }
                detailState = (Browser2DetailState) detailValue;
                h.endGroup(false);
            } else {
                h.startGroup(-1046078577);
                h.endGroup(false);
                detailState = null;
            }

            boolean so = this.showGrid;
            boolean wo = this.collapsed;
            // The grid renders for any section when showGrid is set, and always for the
            // RetroAchievements section.
            if (so || w) {
                h.startGroup(-1045924600);

                // Ordinals map to retained-state keys: 0 is home-grid, 1 is roms-retained, 2 and 3
                // have no key, and 4 is apps-retained.
                int ordinal = section.ordinal();
                String key;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2 && ordinal != 3) {
                            if (ordinal != 4) {
                                CoroutineErrors.unreachable();
                                return null;
                            }
                            key = "apps-retained";
                        } else {
                            key = null;
                        }
                    } else {
                        key = "roms-retained";
                    }
                } else {
                    key = "home-grid";
                }

                // A collapsed section passes a fraction of 0 instead of contentFraction.
                float wo2 = wo ? 0.0F : this.contentFraction;

                long gridSpec = this.gridSpec;

                ColorScheme c = (ColorScheme) h.consume(ThemeSpacing.localColorScheme);
                // The grid receives a dark-theme flag when the background luminance is below 0.5.
                boolean r = ColorUtils2.luminance(c.background) < 0.5f;

                BorderElement onSelected = BorderElements.DEFAULT;

                // Renders the grid with the section key, the detail state (null outside
                // RetroAchievements), the insets, the grid spec and the display flags. The two
                // false flags are fixed arguments.
                BrowserLabels.render(key,
                        detailState,
                        wo2,
                        this.horizontalInset,
                        this.verticalInset,
                        gridSpec,
                        r,
                        this.labels,
                        this.badges,
                        false,
                        false,
                        this.progress,
                        this.icons,
                        this.titles,
                        this.focusRing,
                        this.shadow,
                        this.shape,
                        this.enableTouch,
                        onSelected,
                        h,
                        64,
                        100663296,
                        1536);

                h.endGroup(false);
            } else {
                h.startGroup(-1044284173);
                h.endGroup(false);
            }

            // The header appears only for an expanded RetroAchievements section, with showHeader
            // set and no overlay active.
            if (!wo && w && this.showHeader && !this.overlayActive) {
                h.startGroup(-1044136892);

                // A full-size box whose content is RetroAchievementsSection. It receives the box
                // scope, the explicit selection (not the fallback game picked above), the compact
                // flag, the settings and the shared state.
                CollectionsKt.box(ModifierRoot.INSTANCE.then(LayoutModifiers.fullSize),
                        ComposeHelpersKt.composableLambda(120589441,
                                new RetroAchievementsSection(
                                        bc,
                                        this.selectedProgress,
                                        this.compact,
                                        this.settings,
                                        state
                                ),
                                h
                        ), h, 56);

                h.endGroup(false);
            } else {
                h.startGroup(-1043661197);
                h.endGroup(false);
            }
        } else {
            h.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
