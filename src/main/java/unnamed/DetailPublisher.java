/*
 * Publishes the detail panel state for one session key into the shared DetailHolder. refresh works
 * out the effective frame, dropping a pinned entry's override on the Xmb layout, and tracks
 * selection changes to hold publishing during a settle delay. It then builds a DetailState through
 * HomeLayoutKt and hands it to publish. publish skips repeats by comparing against its last input
 * and the currently published Browser2DetailState, logs, builds the final state with
 * DetailResolver and writes it, or null, into DetailHolder under its lock. The fields lastState,
 * lastSettled, lastEntryId, lastUpdateTime and dirty carry state between calls, so one instance
 * serves one key.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Map;

public final class DetailPublisher {
    public final AssetCache cache;
    public final String key;
    public DetailState lastState;
    public Boolean lastSettled;
    /**
     * Long.MIN_VALUE is also what refresh uses for no selection, so a first refresh with nothing
     * selected is not treated as a change.
     */
    public long lastEntryId = Long.MIN_VALUE;
    public long lastUpdateTime = 0L;
    /**
     * Set by refresh when the selected entry changes; it forces the next publish past its repeat
     * check and holds quick-access grid publishing until the settle delay passes, and publish
     * clears it once it decides to proceed.
     */
    public boolean dirty = false;

    public DetailPublisher(AssetCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    /**
     * The settled argument is stored in lastSettled and compared against the published
     * mediaSettled, while mediaPromotionAllowed and mediaTransitionActive from the arguments are
     * only logged and passed on; the repeat check reads those two from state instead.
     */
    public final void publish(BrowserRenderFrame frame, MenuEvent event, LayoutConfig config, DetailState state, boolean includeTextBlock, boolean includeMedia, boolean includeSlides, boolean settled, boolean mediaPromotionAllowed, boolean mediaTransitionActive, boolean gameplaySlidesSettled) {
        // Skip publishing when the state, the settled flag and the currently
        // published state are all unchanged and no new entry is pending.
        Browser2DetailState currentHolderState = (Browser2DetailState) DetailHolder.publishedState.renderView.getValue();
        String key = this.key;
        // With a null state, unchanged means nothing is published; otherwise the published state
        // must belong to this key and match state field by field, with its settle flags matching
        // the settled and gameplaySlidesSettled arguments.
        boolean unchanged = state == null
                ? currentHolderState == null
                : currentHolderState != null && PlatformUtils.areEqual(currentHolderState.sessionKey, key) && currentHolderState.stableId == state.stableId && PlatformUtils.areEqual(currentHolderState.title, state.title) && PlatformUtils.areEqual(currentHolderState.subtitle, state.subtitle) && PlatformUtils.areEqual(currentHolderState.iconAssetKey, state.iconAssetKey) && PlatformUtils.areEqual(currentHolderState.titleAssetKey, state.titleAssetKey) && PlatformUtils.areEqual(currentHolderState.heroAssetKey, state.heroAssetKey) && PlatformUtils.areEqual(currentHolderState.heroEditorAssetKey, state.heroEditorAssetKey) && PlatformUtils.areEqual(currentHolderState.heroArtworkAnchor, state.heroArtworkAnchor) && PlatformUtils.areEqual(currentHolderState.gameplaySlideAssetKeys, state.gameplaySlideAssetKeys) && PlatformUtils.areEqual(currentHolderState.anchorTitle, state.anchorTitle) && currentHolderState.mediaSettled == settled && currentHolderState.gameplaySlidesSettled == gameplaySlidesSettled && currentHolderState.mediaPromotionAllowed == state.mediaPromotionAllowed && currentHolderState.mediaTransitionActive == state.mediaTransitionActive && currentHolderState.fadeTitleOnTargetChange == state.fadeTitleOnTargetChange;

        if (!this.dirty
                && PlatformUtils.areEqual(state, this.lastState)
                && Boolean.valueOf(settled).equals(this.lastSettled)
                && unchanged) {
            return;
        }

        // The input is remembered before building, so the next call's repeat check compares
        // against it whatever the build produces.
        this.lastState = state;
        this.lastSettled = Boolean.valueOf(settled);
        this.dirty = false;

        // Logs the raw input for the entry; with no hero key the size prints as nullxnull and the
        // source and kind as null.
        if (state != null) {
            String stableIdText = String.valueOf(state.stableId);
            String title = state.title;
            BrowserAssetKey heroKey = state.heroAssetKey;
            String heroSource = heroKey != null ? heroKey.source : null;
            ItemType heroKind = heroKey != null ? heroKey.kind : null;
            Integer heroWidth = heroKey != null ? Integer.valueOf(heroKey.width) : null;
            BrowserAssetKey heroKeyForHeight = state.heroAssetKey;
            Integer heroHeight = heroKeyForHeight != null ? Integer.valueOf(heroKeyForHeight.height) : null;
            BrowserAssetKey titleKey = state.titleAssetKey;
            String titleSource = titleKey != null ? titleKey.source : null;
            StringBuilder sb = CommonUtils.buildStringWithTwoBools("settled=", settled, " promotion=", mediaPromotionAllowed, " transition=");
            StringUtils.appendBoolAndStrings(sb, mediaTransitionActive, " title=", title, " source=");

            sb.append(heroSource);
            sb.append(" heroKind=");
            sb.append(heroKind);
            sb.append(" heroSize=");
            sb.append(heroWidth);
            sb.append("x");
            sb.append(heroHeight);
            sb.append(" titleSource=");
            sb.append(titleSource);
            DebugLog.log(0L, "detail-publish", stableIdText, sb.toString());
        }
        // The hero is ready when it was requested or the selected entry already has an override.
        boolean heroReady;
        // For example, with hero preload on and includeMedia false, heroReady is true only when
        // the selected entry's stableId is a key of frame.overrides; hero preload off gives false
        // whatever the caller passed.
        if (config.heroPreloadEnabled) {
            if (!includeMedia) {
                BrowserRenderItem item = HomeLayoutKt.getSelectedEntry(frame);
                heroReady = item != null && frame.overrides.containsKey(item.stableId);
            } else {
                heroReady = true;
            }
        } else {
            heroReady = false;
        }
        // Diagnostics only: counts the selected entry's normalized slide keys that the cache holds
        // and that it marks missing, and logs both with the first two keys as a sample; nothing
        // here feeds the publish.
        if (BuildConfig.debugLogging) {
            BrowserRenderItem entry = HomeLayoutKt.getSelectedEntry(frame);
            Iterable slideKeys = entry != null ? entry.gameplaySlideAssetKeys : null;
            // An entry without slide keys is treated as having an empty list.
            if (slideKeys == null) {
                slideKeys = EmptyList3.INSTANCE;
            }
            ArrayList normalizedKeys = new ArrayList<>(CollectionsUtil.sizeOrDefault(slideKeys, 10));
            for (BrowserAssetKey slideKey : (Iterable<BrowserAssetKey>) slideKeys) {
                normalizedKeys.add(ColorUtils.normalize(slideKey));
            }
            int presentCount;
            if (normalizedKeys.isEmpty()) {
                presentCount = 0;
            } else {
                presentCount = 0;
                for (BrowserAssetKey slideKey : (ArrayList<BrowserAssetKey>) normalizedKeys) {
                    // A count that wraps below zero is treated as overflow; if throwCountOverflow
                    // returns, throw null still ends with an exception.
                    if (this.cache.contains(slideKey) && ++presentCount < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            int missingCount;
            if (normalizedKeys.isEmpty()) {
                missingCount = 0;
            } else {
                missingCount = 0;
                for (BrowserAssetKey slideKey : (ArrayList<BrowserAssetKey>) normalizedKeys) {
                    if (this.cache.isMissing(slideKey) && ++missingCount < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            String sessionKey = this.key;
            boolean slidesEnabled = config.slidePreloadEnabled;
            int slideCount = normalizedKeys.size();
            String cacheLabel = this.cache.label;
            String sample = CollectionsKt2.joinToString(CollectionsKt2.take(normalizedKeys, 2), null, null, null, 0, new KeyLabelLambda(27), 31);
            StringBuilder builder = CommonUtils.buildStringWithTwoBools("settled=", settled, " includeSlides=", includeSlides, " detailEnabled=");
            CommonUtils.appendBoolStrings(slideCount, " slideKeys=", " present=", builder, slidesEnabled);
            CommonUtils.appendIntsStrings(presentCount, missingCount, " missing=", " cache=", builder);
            DebugLog.log(0L, "slide-publish", sessionKey, StringFormat.concat(builder, cacheLabel, " sample=", sample));
        }
        DetailHolder holder = DetailHolder.INSTANCE;
        AssetCache cache = this.cache;
        String publishKey = this.key;
        // Text and slides need both the config switch and the caller's flag; media follows the
        // config switch only, and hero inclusion is carried by heroReady from above.
        boolean includeText = config.titlePreloadEnabled && includeTextBlock;
        boolean includeSlideMedia = config.slidePreloadEnabled && includeSlides;
        boolean mediaEnabled = config.mediaPreloadEnabled;
        boolean hidden = HomeLayoutKt.shouldHideItem(frame);
        Browser2DetailState detailState = DetailResolver.buildDetailState(
                frame,
                cache,
                publishKey,
                event,
                heroReady,
                includeText,
                includeSlideMedia,
                mediaEnabled,
                settled,
                gameplaySlidesSettled,
                mediaPromotionAllowed,
                mediaTransitionActive,
                hidden
        );
        // A built state is published only if DetailHolder does not already show it for its own
        // session key; the pending state, key and retry flag are cleared first, all under the
        // holder's lock, and the method returns either way, so it never reaches the null branch.
        if (detailState != null) {
            synchronized (holder) {
                if (!DetailHolder.isPublished(detailState, detailState.sessionKey)) {
                    DetailHolder.pendingState = null;
                    DetailHolder.pendingKey = null;
                    DetailHolder.pendingRetry = false;
                    DetailHolder.mutableState.updateState(null, detailState);
                    String sessionKey2 = detailState.sessionKey;
                    String logKey = sessionKey2 == null ? "ephemeral" : sessionKey2;
                    long stableId = detailState.stableId;
                    boolean mediaSettled = detailState.mediaSettled;
                    AssetCache stateCache = detailState.assetCache;
                    DebugLog.log(250L, "detail-publish", logKey,
                            "state=" + stableId + " settled=" + mediaSettled + " cache=" + stateCache.label + " bytes=" + stateCache.stats().bytes + " puts="
                            + detailState.assetCache.stats().puts);
                    return;
                }
            }
            return;
        }
        // No state could be built: clear the published value under the same lock, unless
        // DetailHolder already reports nothing published for this key.
        synchronized (holder) {
            if (!DetailHolder.isPublished(null, publishKey)) {
                DetailHolder.pendingState = null;
                DetailHolder.pendingKey = null;
                DetailHolder.pendingRetry = false;
                DetailHolder.mutableState.setValue(null);
                DebugLog.log(250L, "detail-publish", publishKey,
                        "state=none settled=" + settled + " cache=" + cache.label + " bytes=" + cache.stats().bytes + " puts=" + cache.stats().puts);
                return;
            }
        }
    }

    /**
     * Returns true at three points: while a new quick-access selection is settling, after
     * publishing a partial state with held-back assets, and at the end while the settle delay has
     * not elapsed or slides are held back; the roms-retained yield and the Xmb path return false.
     */
    public final boolean refresh(
        BrowserRenderFrame frame,
        MenuEvent event,
        LayoutConfig config,
        boolean includeTextBlock,
        boolean includeMedia,
        boolean includeSlides,
        boolean ignorePinnedOverride
    ) {
        Map overrides = frame.overrides;
        LayoutMode4 xmb = LayoutMode4.Xmb;
        boolean pinnedOverride;
        // A pinned override applies only on the Xmb layout with pinnedOverrideEnabled set and
        // ignorePinnedOverride false, and only when the selected entry is the pinned one, has a
        // resolved detail and has an entry in overrides.
        if (!ignorePinnedOverride && frame.mode == xmb && config.pinnedOverrideEnabled) {
            BrowserRenderItem item = HomeLayoutKt.getSelectedEntry(frame);
            if (item != null) {
                long stableId = item.stableId;
                Long pinnedId = frame.pinnedEntryId;
                pinnedOverride = pinnedId != null && pinnedId.longValue() == stableId && item.resolvedDetail != null && overrides.containsKey(stableId);
            } else {
                pinnedOverride = false;
            }
        } else {
            pinnedOverride = false;
        }
        // Rebuild the frame without the selected entry's override.
        BrowserRenderFrame effectiveFrame;
        if (pinnedOverride) {
            BrowserRenderItem item = HomeLayoutKt.getSelectedEntry(frame);
            if (item != null) {
                long stableId = item.stableId;
                if (overrides.containsKey(stableId)) {
                    effectiveFrame = BrowserRenderFrame.copy(frame, false, false, false, null, false, 0L, null, 0L, false, null, null, 0L,
                            MapUtils.minus(stableId, overrides), null, 0L, false, null, 0, 134086655);
                } else {
                    effectiveFrame = frame;
                }
            } else {
                effectiveFrame = frame;
            }
        } else {
            effectiveFrame = frame;
        }
        LayoutMode4 mode = effectiveFrame.mode;
        // A pinned override counts as including the hero even when includeMedia is false.
        boolean includeHero = includeMedia || pinnedOverride;
        BrowserRenderItem selected = HomeLayoutKt.getSelectedEntry(effectiveFrame);
        long entryId = selected != null ? selected.stableId : Long.MIN_VALUE;
        // A change of selection, including to or from none, marks the publisher dirty and restarts
        // the settle clock on uptimeMillis, which the later elapsed-time checks also read.
        if (entryId != this.lastEntryId) {
            this.lastEntryId = entryId;
            this.dirty = true;
            this.lastUpdateTime = SystemClock.uptimeMillis();
        }

        // Hold off while a new selection on the quick-access grid is still settling.
        if (HomeLayoutKt.isQuickAccessGrid(effectiveFrame) && this.dirty && SystemClock.uptimeMillis() - this.lastUpdateTime < config.settleDelayMillis()) {
            // For example, with a 300 ms settle delay and a grid selection made 120 ms ago,
            // refresh returns true without publishing.
            return true;
        }

        // The roms-retained session stands aside on the Xmb RomsApps surface while home-grid owns
        // the published state and the frame is centring, returning to a parent anchor, or leaving
        // full platform scale with no anchor item.
        boolean retained = this.key.equals("roms-retained");
        if (retained && effectiveFrame.surfaceKind == SectionType.RomsApps && mode == xmb) {
            Browser2DetailState current = (Browser2DetailState) DetailHolder.publishedState.renderView.getValue();
            if (PlatformUtils.areEqual(current != null ? current.sessionKey : null, "home-grid")
                    && (effectiveFrame.xmbCenters || effectiveFrame.returningToParentAnchor || effectiveFrame.anchorItem == null && effectiveFrame.platformScale >= 0.999F && effectiveFrame.platformScaleTarget < 0.999F)) {
                return false;
            }
        }

        BrowserRenderItem slideEntry = HomeLayoutKt.getSelectedEntry(effectiveFrame);
        boolean hasSlides = slideEntry != null && !slideEntry.gameplaySlideAssetKeys.isEmpty();
        // settleElapsed needs the delay to have passed and, when the selected entry has slides,
        // includeSlides too; for example, delay passed with slides present but excluded gives
        // false.
        boolean settleElapsed = SystemClock.uptimeMillis() - this.lastUpdateTime >= config.settleDelayMillis() && (!hasSlides || includeSlides);
        // On Xmb the media presentation drives the result: text and media are requested, slides
        // follow the config, and its settled flag serves as settled, promotion and
        // gameplaySlidesSettled.
        if (mode == xmb) {
            MediaPresentation presentation = effectiveFrame.xmbMediaPresentation;
            boolean slidesEnabled = config.slidePreloadEnabled;
            boolean presentationSettled = presentation.settled;
            boolean transitioning = presentation.transitioning;
            DetailState state = HomeLayoutKt.buildItemRenderModel(effectiveFrame, this.cache, event, config, true, true, slidesEnabled, presentationSettled, transitioning);
            boolean settledNow = presentation.settled;
            publish(effectiveFrame,
                    event,
                    config,
                    state,
                    true,
                    true,
                    slidesEnabled,
                    settledNow,
                    settledNow,
                    presentation.transitioning,
                    settledNow
            );
            return false;
        }

        BrowserRenderItem item = HomeLayoutKt.getSelectedEntry(effectiveFrame);
        if (item != null && DetailResolver.isDetailAvailable(effectiveFrame, item, event)) {
            // A null event is looked up as if it were a Rom event.
            boolean romEvent = (event != null ? event.kind : null) == ItemKind.Rom || event == null;
            boolean textPending = config.titlePreloadEnabled && !includeTextBlock && DetailResolver.findTextAsset(item, event, romEvent) != null;
            boolean heroPending = config.heroPreloadEnabled && !includeHero && DetailResolver.findHeroAsset(item, event, romEvent) != null;
            // Slides only count as pending when the selected item has any.
            boolean slidesPending = config.slidePreloadEnabled && !includeSlides && !item.gameplaySlideAssetKeys.isEmpty();
            // If the item has an asset the caller excluded, a partial state is published unsettled
            // with promotion allowed, and true is returned.
            if (textPending || heroPending || slidesPending) {
                publish(effectiveFrame, event, config, HomeLayoutKt.buildItemRenderModel(effectiveFrame, this.cache, event, config, true, true, includeSlides, true, false), true, true, includeSlides, false, true, false, settleElapsed);
                return true;
            }
        }
        // With nothing requested a bare model is published, otherwise the requested parts are;
        // both publish as settled with promotion allowed and no transition.
        if (!includeTextBlock && !includeHero && !includeSlides) {
            publish(effectiveFrame, event, config, HomeLayoutKt.buildItemRenderModel(effectiveFrame, this.cache, event, config, false, false, false, true, false), false, false, false, true, true, false, settleElapsed);
        } else {
            publish(effectiveFrame, event, config, HomeLayoutKt.buildItemRenderModel(effectiveFrame, this.cache, event, config, includeTextBlock, includeHero, includeSlides, true, false), includeTextBlock, includeHero, includeSlides, true, true, false, settleElapsed);
        }
        return !settleElapsed;
    }
}
