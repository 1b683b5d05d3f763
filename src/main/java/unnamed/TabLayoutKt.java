/*
 * Builds the indicator overlay for the home tab strip and provides the helpers that order the tabs
 * and pick swipe directions. The static tabs list fixes the display order that swipeDirection
 * searches with indexOf. tabIndex ranks sections by enum ordinal; swipeDirection falls back to it,
 * and TabIndicatorLayout uses it to decide which side of Home the active section lies on.
 * TabIndicatorLayout reads the current and target sections from currentSections and derives
 * paddings, insets, timing spec and signed offsets from them, keeping each across calls through
 * the composer. It then starts the effects that drive the alpha and slide values, passes the
 * results to TabIndicatorBodyKt.RenderPrimaryBody, and finally registers a restart object that
 * carries every argument.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Tab strip layout for the home sections, plus the helpers that order the tabs and pick the swipe
 * direction between two sections.
 */
public abstract class TabLayoutKt {
    /** Sections shown in the tab strip, in display order. */
    public static final List tabs;

    static {
        // Slot order here is the display order. swipeDirection computes wrap-around distances from
        // these positions, so swapping two assignments changes which way some swipes go. A section
        // left out of this array is handled only by the tabIndex fallback.
        HomeSection[] sections = new HomeSection[4];
        HomeSection retroAchievements = HomeSection.RetroAchievements;
        HomeSection apps = HomeSection.Apps;
        sections[0] = HomeSection.Home;
        sections[1] = HomeSection.Roms;
        sections[2] = retroAchievements;
        sections[3] = apps;
        tabs = u39.Q(sections);
    }

    /**
     * Renders the tab strip/indicator overlay.
     */
    public static final void TabIndicatorLayout(xm8 currentSections, HomeSectionTransitionRenderModel peerHomeRenderModel,
            Boolean swipeDirection, boolean persistHazeEnabled, boolean romsTransitionActive,
            boolean homeIndicatorFocused, boolean indicatorUsesPersistPanel, xz2 hazeState,
            boolean persistUsesSectionRootRasterization, wr2 rasterizedTabWidthFor, wr2 computeTabRasterization,
            wr2 computeRasterizedWidthPx, ud5 indicatorModifier, boolean showRomsHazeIndicator, uw0 persistPanel,
            ky0 composer, int changed, int changed1) {
        composer.f0(-1901713819);
        // change flags for each parameter, as the compose runtime expects them
        int dirty;
        // Each parameter owns a bit slot in changed. When the caller passed no bits for a slot,
        // the composer check fills it: here 4 if composer.f reports true, 2 otherwise. Later tests
        // such as sectionsDirty == 4 and modelDirty == 32 depend on exactly these values.
        if ((changed & 6) == 0) {
            dirty = (composer.f(currentSections) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(peerHomeRenderModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(swipeDirection) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(persistHazeEnabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(romsTransitionActive) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(homeIndicatorFocused) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(indicatorUsesPersistPanel) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(hazeState) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(persistUsesSectionRootRasterization) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(rasterizedTabWidthFor) ? 536870912 : 268435456;
        }
        int dirty1;
        // The last five parameters use the same slot scheme in a second word, dirty1, which starts
        // from changed1.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(computeTabRasterization) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(computeRasterizedWidthPx) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.f(indicatorModifier) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.g(showRomsHazeIndicator) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.h(persistPanel) ? 16384 : 8192;
        }
        // When composer.U returns false, the whole body is skipped and no remembered value is read
        // or written. Only the restart registration at the end runs in that case.
        if (composer.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            rd5 modifierCompanion = rd5.b;
            float topPadding;
            float bottomPadding;
            // Only the section-root rasterization path draws a backdrop and produces non-zero
            // paddings. The paddings are also passed to the body, so they must be assigned on both
            // branches.
            if (peerHomeRenderModel.getUsesSectionRootTransitionRasterization()) {
                composer.d0(958154855);
                // backdrop behind the target section, inset by that section's padding
                rz5 insets = (rz5) rasterizedTabWidthFor.b(currentSections.g());
                topPadding = ((gy1) insets.a()).e();
                bottomPadding = ((gy1) insets.b()).e();
                // With the home indicator focused, the backdrop reaches the bottom edge and its
                // haze is disabled. bottomPadding itself is still forwarded unchanged.
                float backdropBottom = homeIndicatorFocused ? 0.0F : bottomPadding;
                c20.a(HazeModifiersKt.sectionHaze(zo3.b0(zo3.d0(ys7.d(modifierCompanion), 0.0F, topPadding, 0.0F,
                        backdropBottom, 5), 9.0F, 0.0F, 2), indicatorUsesPersistPanel,
                        persistHazeEnabled && !homeIndicatorFocused, hazeState, composer,
                        dirty >> 15 & 0x70 | 0x180000 | dirty >> 12 & 0x1c00), composer, 0);
                composer.t();
            } else {
                composer.d0(959014671);
                composer.t();
                bottomPadding = 0.0F;
                topPadding = 0.0F;
            }
            HomeSection home = HomeSection.Home;
            // Home insets apply only when all of the following hold: root rasterization is off,
            // the persistent panel is active, computeTabRasterization accepts Home, and
            // computeRasterizedWidthPx accepts either the current or the target section. In every
            // other case the body receives zero insets.
            boolean homeInsetsActive = !peerHomeRenderModel.getUsesSectionRootTransitionRasterization()
                    && peerHomeRenderModel.isPersistentPanelActive()
                    && (Boolean) computeTabRasterization.b(home)
                    && ((Boolean) computeRasterizedWidthPx.b(currentSections.c())
                            || (Boolean) computeRasterizedWidthPx.b(currentSections.g()));
            rz5 homeInsets = homeInsetsActive ? (rz5) rasterizedTabWidthFor.b(home) : ys8.r(gy1.a(0.0F), gy1.a(0.0F));

            boolean usesRootRasterization = peerHomeRenderModel.getUsesSectionRootTransitionRasterization();
            HomeSection currentState = (HomeSection) currentSections.c();
            HomeSection targetState = (HomeSection) currentSections.g();
            // The rasterized-channel set is rebuilt only when the rasterization flag or either
            // section ordinal reports a change, or when nothing has been stored yet.
            boolean sectionsChanged = composer.g(usesRootRasterization) | composer.d(currentState.ordinal())
                    | composer.d(targetState.ordinal());
            Object rememberedTabs = composer.R();
            fj7 empty = ey0.a;
            if (sectionsChanged || rememberedTabs == empty) {
                il7 builder = cj2.u();
                // Entries are added only during a real section change that touches a
                // rasterized-width section. Each side joins only if it needs tab rasterization but
                // is not rasterized-width itself. Example: leaving a section that
                // computeTabRasterization accepts and computeRasterizedWidthPx rejects, toward one
                // that computeRasterizedWidthPx accepts, gives a set holding just the source. When
                // both sections are the same, the set stays empty.
                if (!peerHomeRenderModel.getUsesSectionRootTransitionRasterization()
                        && currentSections.c() != currentSections.g()
                        && ((Boolean) computeRasterizedWidthPx.b(currentSections.c())
                                || (Boolean) computeRasterizedWidthPx.b(currentSections.g()))) {
                    HomeSection from = (HomeSection) currentSections.c();
                    HomeSection to = (HomeSection) currentSections.g();
                    if ((Boolean) computeTabRasterization.b(from) && !(Boolean) computeRasterizedWidthPx.b(from)) {
                        builder.add(from);
                    }
                    if ((Boolean) computeTabRasterization.b(to) && !(Boolean) computeRasterizedWidthPx.b(to)) {
                        builder.add(to);
                    }
                }
                rememberedTabs = cj2.l(builder);
                composer.n0(rememberedTabs);
            }
            Set tabsThatNeedRasterizedChannels = (Set) rememberedTabs;

            boolean indicatorShouldUseHighlightedPanelModifier;
            // The plain modifier is used only during a Roms transition that involves Home or Roms
            // as the model's current section, the source or the target. Otherwise e01.n wraps the
            // companion before it is chained onto indicatorModifier.
            if (romsTransitionActive) {
                HomeSection roms = HomeSection.Roms;
                indicatorShouldUseHighlightedPanelModifier = peerHomeRenderModel.getCurrentSection() == home
                        || peerHomeRenderModel.getCurrentSection() == roms
                        || currentSections.c() == home
                        || currentSections.c() == roms
                        || currentSections.g() == home
                        || currentSections.g() == roms;
            } else {
                indicatorShouldUseHighlightedPanelModifier = false;
            }
            ud5 indicatorPanelModifierBase = ys7.d(indicatorModifier)
                    .d(indicatorShouldUseHighlightedPanelModifier ? modifierCompanion : e01.n(modifierCompanion));

            // The indent state is created once with 0 and is never reset here. It changes only
            // through the setter built further down, which the body receives as
            // onTabWidthPxChanged.
            Object rememberedIndent = composer.R();
            if (rememberedIndent == empty) {
                rememberedIndent = ou4.g0(0);
                composer.n0(rememberedIndent);
            }
            n06 indicatorIndentPx = (n06) rememberedIndent;

            boolean rasterizedTransition = (Boolean) computeRasterizedWidthPx.b(currentSections.c())
                    || (Boolean) computeRasterizedWidthPx.b(currentSections.g());
            boolean specChanged = composer.g(rasterizedTransition);
            Object rememberedSpec = composer.R();
            // The spec switches between two fixed TabSpec sets, chosen by whether either section
            // is rasterized-width. It is rebuilt only when that flag flips.
            if (specChanged || rememberedSpec == empty) {
                if (rasterizedTransition) {
                    rememberedSpec = new TabSpec(0.16F, 280, 220, 190);
                } else {
                    rememberedSpec = new TabSpec(0.28F, 300, 245, 220);
                }
                composer.n0(rememberedSpec);
            }
            TabSpec tabSpec = (TabSpec) rememberedSpec;
            boolean returningHome = currentSections.c() != home && currentSections.g() == home;
            int indicatorTabWidth;
            // A return to Home overrides the spec's panel width with a fixed value: 360 on the
            // rasterized path and 420 otherwise.
            if (returningHome) {
                indicatorTabWidth = rasterizedTransition ? 360 : 420;
            } else {
                indicatorTabWidth = tabSpec.getPanelWidth();
            }
            // These two values are passed to the home and section alpha effects respectively, and
            // they take part in those effects' change keys.
            int indicatorHeight = rasterizedTransition ? 120 : 130;
            int indicatorWidth = rasterizedTransition ? 100 : 110;

            int indent = indicatorIndentPx.h();
            float widthMultiplier = tabSpec.getWidthMultiplier();
            boolean distanceChanged = composer.d(indent) | composer.c(widthMultiplier) | composer.g(rasterizedTransition);
            Object rememberedDistance = composer.R();
            // The swipe distance is the width multiplier times the current indent. For example, a
            // multiplier of 0.5 and an indent of 200 give 100. It is recomputed whenever the
            // indent, the multiplier or the rasterized flag changes.
            if (distanceChanged || rememberedDistance == empty) {
                float indentPx = indicatorIndentPx.h();
                rememberedDistance = tabSpec.getWidthMultiplier() * indentPx;
                composer.n0(rememberedDistance);
            }
            float indexFloat = ((Number) rememberedDistance).floatValue();

            HomeSection activeSection = peerHomeRenderModel.getActiveSection();
            boolean scaleChanged = composer.d(activeSection == null ? -1 : activeSection.ordinal()) | composer.c(indexFloat);
            Object rememberedScale = composer.R();
            // Scale is the distance signed by the active section's side of Home. It is positive
            // when tabIndex places the active section before Home and negative otherwise,
            // including when the active section is Home itself. With no active section it is 0.
            if (scaleChanged || rememberedScale == empty) {
                HomeSection active = peerHomeRenderModel.getActiveSection();
                float scale;
                if (active == null) {
                    scale = 0.0F;
                } else {
                    scale = tabIndex(active) < tabIndex(home) ? indexFloat : -indexFloat;
                }
                rememberedScale = scale;
                composer.n0(rememberedScale);
            }
            float indicatorScale = ((Number) rememberedScale).floatValue();
            boolean reverseChanged = composer.c(indicatorScale);
            Object rememberedReverse = composer.R();
            // reverseScale is always the negation of the stored scale. Negating it again when
            // leaving Home therefore yields the original scale.
            if (reverseChanged || rememberedReverse == empty) {
                rememberedReverse = -indicatorScale;
                composer.n0(rememberedReverse);
            }
            float reverseScale = ((Number) rememberedReverse).floatValue();

            // The first term is true when the swipeDirection slot was set to 256, meaning
            // composer.f reported a change. A TRUE direction gives +distance, FALSE gives
            // -distance, and null falls back to the signed scale.
            boolean directionChanged = (dirty & 0x380) == 256 | composer.c(indexFloat) | composer.c(indicatorScale);
            Object rememberedDirection = composer.R();
            if (directionChanged || rememberedDirection == empty) {
                float direction;
                if (ye4.p(swipeDirection, Boolean.TRUE)) {
                    direction = indexFloat;
                } else if (ye4.p(swipeDirection, Boolean.FALSE)) {
                    direction = -indexFloat;
                } else {
                    if (swipeDirection != null) {
                        ob2.g();
                        return;
                    }
                    direction = indicatorScale;
                }
                rememberedDirection = direction;
                composer.n0(rememberedDirection);
            }
            float indicatorDirection = ((Number) rememberedDirection).floatValue();

            // Each animatable is created once, starting from the model's section on first
            // composition. At Home, the home alpha starts at 1 while the section alpha and the
            // slide start at 0; elsewhere the values are reversed. After that, only the effects
            // below move them.
            Object rememberedHomeAlpha = composer.R();
            if (rememberedHomeAlpha == empty) {
                rememberedHomeAlpha = p65.a(peerHomeRenderModel.getCurrentSection() == home ? 1.0F : 0.0F);
                composer.n0(rememberedHomeAlpha);
            }
            yg homeAlpha = (yg) rememberedHomeAlpha;
            Object rememberedSectionAlpha = composer.R();
            if (rememberedSectionAlpha == empty) {
                rememberedSectionAlpha = p65.a(peerHomeRenderModel.getCurrentSection() == home ? 0.0F : 1.0F);
                composer.n0(rememberedSectionAlpha);
            }
            yg sectionAlpha = (yg) rememberedSectionAlpha;
            Object rememberedSlide = composer.R();
            if (rememberedSlide == empty) {
                rememberedSlide = p65.a(peerHomeRenderModel.getCurrentSection() == home ? 0.0F : 1.0F);
                composer.n0(rememberedSlide);
            }
            yg slideProgress = (yg) rememberedSlide;

            // The effect restarts whenever any of these values differs from the previous call,
            // including the indent and the derived width and flags.
            Object[] effectKeys = {currentSections.c(), currentSections.g(), peerHomeRenderModel.getCurrentSection(),
                    peerHomeRenderModel.isPersistentPanelActive(), peerHomeRenderModel.getActiveSection(),
                    peerHomeRenderModel.getUsesSectionRootTransitionRasterization(),
                    peerHomeRenderModel.getTransitionState(), indicatorIndentPx.h(), indicatorTabWidth,
                    rasterizedTransition, returningHome, indicatorShouldUseHighlightedPanelModifier};
            int sectionsDirty = dirty & 0xe;
            int modelDirty = dirty & 0x70;
            // sectionsDirty == 4 and modelDirty == 32 are the slot values set at the top when
            // currentSections or peerHomeRenderModel reported a change. They force a fresh effect
            // object so it captures the new arguments.
            boolean effectChanged = sectionsDirty == 4 | modelDirty == 32 | composer.d(indicatorTabWidth)
                    | composer.g(rasterizedTransition) | composer.g(returningHome)
                    | composer.g(indicatorShouldUseHighlightedPanelModifier);
            Object rememberedEffect = composer.R();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new TabSectionEffect(currentSections, peerHomeRenderModel, indicatorTabWidth,
                        rasterizedTransition, returningHome, indicatorShouldUseHighlightedPanelModifier,
                        indicatorIndentPx, null);
                composer.n0(rememberedEffect);
            }
            ye4.i(effectKeys, (ks2) rememberedEffect, composer);

            // slide, home and section animations restart whenever the target section changes
            Object slideTarget = currentSections.g();
            Boolean slideRasterizedKey = persistUsesSectionRootRasterization;
            int rasterizationDirty = dirty & 0xe000000;
            // The slide, home and section effects are all keyed on the target section and
            // persistUsesSectionRootRasterization. 67108864 is the value the rasterization slot
            // receives when that flag reported a change.
            boolean slideChanged = sectionsDirty == 4 | (rasterizationDirty == 67108864 | composer.h(slideProgress))
                    | composer.d(indicatorTabWidth);
            Object rememberedSlideEffect = composer.R();
            if (slideChanged || rememberedSlideEffect == empty) {
                AnimationEffects slideEffect = new AnimationEffects(persistUsesSectionRootRasterization, slideProgress,
                        currentSections, indicatorTabWidth, null, 4);
                composer.n0(slideEffect);
                rememberedSlideEffect = slideEffect;
            }
            ye4.g(slideTarget, slideRasterizedKey, (ks2) rememberedSlideEffect, composer);

            Object homeTarget = currentSections.g();
            Boolean homeRasterizedKey = persistUsesSectionRootRasterization;
            // This effect drives homeAlpha. Its sibling below drives sectionAlpha with
            // indicatorWidth and a different trailing int; otherwise the two are built from the
            // same arguments.
            boolean homeChanged = sectionsDirty == 4 | rasterizationDirty == 67108864 | composer.h(homeAlpha)
                    | composer.g(returningHome) | composer.d(indicatorHeight) | composer.f(tabSpec);
            Object rememberedHomeEffect = composer.R();
            if (homeChanged || rememberedHomeEffect == empty) {
                TabAlphaEffect homeEffect = new TabAlphaEffect(currentSections, persistUsesSectionRootRasterization,
                        homeAlpha, returningHome, indicatorHeight, tabSpec, null, 0);
                composer.n0(homeEffect);
                rememberedHomeEffect = homeEffect;
            }
            ye4.g(homeTarget, homeRasterizedKey, (ks2) rememberedHomeEffect, composer);

            Object sectionTarget = currentSections.g();
            Boolean sectionRasterizedKey = persistUsesSectionRootRasterization;
            boolean sectionChanged = sectionsDirty == 4 | rasterizationDirty == 67108864 | composer.h(sectionAlpha)
                    | composer.g(returningHome) | composer.d(indicatorWidth) | composer.f(tabSpec);
            Object rememberedSectionEffect = composer.R();
            if (sectionChanged || rememberedSectionEffect == empty) {
                rememberedSectionEffect = new TabAlphaEffect(currentSections, persistUsesSectionRootRasterization,
                        sectionAlpha, returningHome, indicatorWidth, tabSpec, null, 1);
                composer.n0(rememberedSectionEffect);
            }
            ye4.g(sectionTarget, sectionRasterizedKey, (ks2) rememberedSectionEffect, composer);

            // These reads return the animatables' current values, which change as the effects run
            // and feed the offsets and alphas passed to the body.
            float homeAlphaValue = ((Number) homeAlpha.d()).floatValue();
            float slideValue = ((Number) slideProgress.d()).floatValue();

            // last known offsets, kept while no transition to or from Home is running
            Object rememberedAlignX = composer.R();
            if (rememberedAlignX == empty) {
                rememberedAlignX = kl2.B(0.0F);
                composer.n0(rememberedAlignX);
            }
            m06 indicatorAlignX = (m06) rememberedAlignX;
            Object rememberedOffsetX = composer.R();
            if (rememberedOffsetX == empty) {
                rememberedOffsetX = kl2.B(0.0F);
                composer.n0(rememberedOffsetX);
            }
            m06 indicatorOffsetX = (m06) rememberedOffsetX;

            Float indicatorX;
            // Leaving Home uses the scale (the negated reverse), and entering Home uses the
            // direction value. Any other pair of sections yields null, so the stored fallback is
            // used instead.
            if (currentSections.c() == home && currentSections.g() != home) {
                indicatorX = -reverseScale;
            } else if (currentSections.c() != home && currentSections.g() == home) {
                indicatorX = indicatorDirection;
            } else {
                indicatorX = null;
            }
            Float indicatorAlignY = null;
            // The second offset takes reverseScale when leaving Home, so it carries the opposite
            // sign from indicatorX. Entering Home, both offsets equal the direction value.
            if (currentSections.c() == home && currentSections.g() != home) {
                indicatorAlignY = reverseScale;
            } else if (currentSections.c() != home && currentSections.g() == home) {
                indicatorAlignY = indicatorDirection;
            }
            // The sync effect is keyed on both nullable offsets and receives both remembered
            // states. It restarts whenever either offset changes, including to or from null.
            boolean offsetsChanged = composer.f(indicatorX) | composer.f(indicatorAlignY);
            Object rememberedOffsetEffect = composer.R();
            if (offsetsChanged || rememberedOffsetEffect == empty) {
                rememberedOffsetEffect = new StateSyncEffects(indicatorX, indicatorAlignY, indicatorAlignX,
                        indicatorOffsetX, null, 14);
                composer.n0(rememberedOffsetEffect);
            }
            ye4.g(indicatorX, indicatorAlignY, (ks2) rememberedOffsetEffect, composer);

            // A null offset falls back to the value held in the remembered state. This keeps the
            // indicator position steady between transitions instead of snapping to 0.
            float indicatorXValue = indicatorX != null ? indicatorX.floatValue() : indicatorAlignX.h();
            float indicatorYValue = indicatorAlignY != null ? indicatorAlignY.floatValue() : indicatorOffsetX.h();
            // Without root rasterization both initial values are 0. With it, the primary value
            // scales with slide progress and the secondary with its complement. Example: an offset
            // of 140, a second offset of -140 and a slide of 0.25 give 35 and -105.
            float rasterizedPrimaryInitial = !persistUsesSectionRootRasterization ? 0.0F : indicatorXValue * slideValue;
            float rasterizedSecondaryInitial = !persistUsesSectionRootRasterization ? 0.0F
                    : (1.0F - slideValue) * indicatorYValue;
            float sectionAlphaValue = ((Number) sectionAlpha.d()).floatValue();

            // The setter is built once around the indent state. It is therefore the same object on
            // every call, and passing it does not by itself change the body's inputs.
            Object rememberedSetter = composer.R();
            if (rememberedSetter == empty) {
                rememberedSetter = new StateSetters(indicatorIndentPx, 23);
                composer.n0(rememberedSetter);
            }
            wr2 onTabWidthPxChanged = (wr2) rememberedSetter;
            // The three flag words repack the slots of dirty and dirty1 into the positions of the
            // body's own parameters. Reordering the body's parameters requires matching changes to
            // these shifts and masks.
            int shiftedDirty1 = dirty1 << 3;
            TabIndicatorBodyKt.RenderPrimaryBody(currentSections, peerHomeRenderModel, tabsThatNeedRasterizedChannels,
                    homeInsetsActive, homeInsets, topPadding, bottomPadding, indicatorPanelModifierBase,
                    onTabWidthPxChanged, rasterizedPrimaryInitial, rasterizedSecondaryInitial, homeAlphaValue,
                    sectionAlphaValue, persistHazeEnabled, romsTransitionActive, homeIndicatorFocused,
                    indicatorUsesPersistPanel, hazeState, persistUsesSectionRootRasterization, showRomsHazeIndicator,
                    rasterizedTabWidthFor, computeTabRasterization, computeRasterizedWidthPx, persistPanel, composer,
                    sectionsDirty | 0x6000000 | modelDirty,
                    dirty & 0xffffc00 | dirty1 << 18 & 0x70000000,
                    dirty >> 27 & 0xe | shiftedDirty1 & 0x70 | shiftedDirty1 & 0x380 | dirty1 >> 3 & 0x1c00);
        } else {
            composer.X();
        }
        // When composer.u returns a scope, scope.e receives a restart object holding every
        // argument plus the original changed words, not the computed dirty ones. A null scope
        // registers nothing.
        yk6 scope = composer.u();
        if (scope != null) {
            scope.e(new TabIndicatorLayoutRestart(currentSections, peerHomeRenderModel, swipeDirection,
                    persistHazeEnabled, romsTransitionActive, homeIndicatorFocused, indicatorUsesPersistPanel, hazeState,
                    persistUsesSectionRootRasterization, rasterizedTabWidthFor, computeTabRasterization,
                    computeRasterizedWidthPx, indicatorModifier, showRomsHazeIndicator, persistPanel, changed, changed1));
        }
    }

    /** Position of a section in the tab strip; -1 for the section that has no tab. */
    public static final int tabIndex(HomeSection section) {
        // The rank comes from the enum ordinal, not from the tabs list. The two orders agree only
        // as far as the enum declaration matches tabs. Ordinal 4 maps to -1.
        int ordinal = section.ordinal();
        if (ordinal != 0) {
            int index = 1;
            if (ordinal != 1) {
                index = 2;
                if (ordinal != 2) {
                    index = 3;
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            return -1;
                        }
                        // Any ordinal above 4 reaches ob2.g and, if that call returns, maps to 0.
                        ob2.g();
                        return 0;
                    }
                }
            }
            return index;
        }
        return 0;
    }

    /**
     * Direction of the swipe from one section to another. Between tabs the shorter way round the strip
     * wins; sections outside the strip fall back to their tab index.
     */
    public static final SwipeDirection swipeDirection(HomeSection fromSection, HomeSection toSection) {
        List list = tabs;
        int fromIndex = list.indexOf(fromSection);
        int toIndex = list.indexOf(toSection);
        SwipeDirection none = SwipeDirection.None;
        SwipeDirection left = SwipeDirection.Left;
        SwipeDirection right = SwipeDirection.Right;
        SwipeDirection direction;
        if (fromIndex >= 0 && toIndex >= 0) {
            if (fromIndex == toIndex) {
                direction = none;
            } else {
                int count = list.size();
                // Both distances wrap around the strip. Example with 4 tabs, moving from index 0
                // to index 3: forward is (3 - 0 + 4) % 4 = 3 and backward is (0 - 3 + 4) % 4 = 1.
                // Backward is shorter, so the result is Left.
                int forward = (toIndex - fromIndex + count) % count;
                int backward = (fromIndex - toIndex + count) % count;
                // on a tie the plain index order decides
                if (forward == backward ? toIndex > fromIndex : forward < backward) {
                    direction = right;
                } else {
                    direction = left;
                }
            }
        } else {
            // A null result means at least one section is missing from tabs, and it sends control
            // to the rank comparison below.
            direction = null;
        }
        if (direction != null) {
            return direction;
        }
        // The fallback compares tabIndex ranks without wrapping. A section ranked -1 therefore
        // always swipes Right toward any ranked tab, and equal ranks give None.
        int fromRank = tabIndex(fromSection);
        int toRank = tabIndex(toSection);
        if (toRank > fromRank) {
            return right;
        }
        if (toRank < fromRank) {
            return left;
        }
        return none;
    }
}
