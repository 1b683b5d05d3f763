/*
 * Routes two-argument callbacks to one of 29 numbered branches or a default branch, picked by an
 * integer case id fixed at construction. The branches cover gamepad stick handling for an
 * AssetView, on/off transitions for ej2 and nj2 holders, media-slot and scraper actions for tabs
 * and apps, grid-setting writes, and two composer-driven builders of menu lists. The short
 * constructor names handleArtworkAnchorStick, handleArtworkAnchorNudge or handleRightStick from
 * its int. The full constructor takes any name, and case 23 uses it to bind tab, scraper and
 * dialog methods under ids 6 to 10. q casts both arguments, and the object in j, to the types its
 * case expects, and returns gq8.a except in cases 5, 23 and 24. The only field this class declares
 * is caseId; all other state lives in the objects the branches reach through j.
 */
package unnamed;

import android.util.Log;

import com.calnovik.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends vs2, passing seven constructor values through to it, and implements ks2; q is the single
 * override here, and caseId decides which branch it runs.
 */
public final class BrowserStateHandler extends vs2 implements ks2 {
    /**
     * Set once in a constructor and never reassigned. Values 0 to 28 select a numbered branch in
     * q; any other value falls to the default branch, which treats j as a PlatformTabState.
     */
    public final int caseId;

    /**
     * Arity 2 goes to super, and the name and descriptor pair are chosen from i: 1 binds
     * handleArtworkAnchorNudge, 2 binds handleRightStick, and 0 or any other value binds
     * handleArtworkAnchorStick. caseId keeps i unchanged, so q runs the matching branch. Example:
     * i = 0 names the stick method and runs case 0.
     */
    public BrowserStateHandler(AssetView assetView, int i) {
        super(2, assetView, AssetView.class, i == 1 ? "handleArtworkAnchorNudge" : i == 2 ? "handleRightStick" : "handleArtworkAnchorStick", i == 1 ? "handleArtworkAnchorNudge(FF)V" : i == 2 ? "handleRightStick(FF)V" : "handleArtworkAnchorStick(FF)V", 0, 0);
        this.caseId = i;
    }

    /**
     * Casts obj, obj2 and the object in j per caseId and runs one branch. Callers must pass
     * argument types that match the bound case, or a cast throws ClassCastException. The getClass
     * calls throw NullPointerException for null arguments before that branch has any side effect.
     */
    @Override
    public final Object q(Object obj, Object obj2) {
        // Compared by identity with values returned from composer.R() in cases 23 and 24. A match,
        // like a receiver reported as changed, makes the branch build a new callback object and
        // pass it to composer.n0.
        fj7 emptyMarker = ey0.a;
        // Cases 15, 22 and the default branch compare the slot argument against this constant by
        // identity to choose their soundbite path.
        ManagedMediaSlot soundbite = ManagedMediaSlot.Soundbite;
        // Only case 24 assigns it, to the focused request's package name when a request survives
        // its checks; otherwise it stays null and is passed as is.
        String selectedId = null;
        // Set in case 3 only when a handle is found after attaching, and then written to the
        // holder's z field, so z becomes null when none was found.
        ft4 pinned = null;
        Object found = null;
        switch (this.caseId) {
            case 0:
                // Case 0 is the stick handler: both values arrive as Number and are read as
                // floats.
                float fFloatValue = ((Number) obj).floatValue();
                float fFloatValue2 = ((Number) obj2).floatValue();
                // The view is read from j, and both axis values go to its scroll state's
                // updateVelocity.
                AssetView assetView = (AssetView) this.j;
                AxisScrollState scrollState = assetView.getScrollState();
                // With no scroll state, nothing is reported, updated or redrawn.
                if (scrollState == null) {
                    return gq8.a;
                }
                // A deadzone of 0.01 on either axis gates only onStickInput; updateVelocity below
                // still runs for small values. Example: (0.005, -0.02) reports input because of
                // the second axis, while (0.005, 0.0) does not.
                if (Math.abs(fFloatValue) > 0.01f || Math.abs(fFloatValue2) > 0.01f) {
                    ObserverRegistry2.onStickInput();
                }
                // Only when updateVelocity returns true does the view get anchor-changed handling
                // and then a redraw request, in that order.
                if (scrollState.updateVelocity(fFloatValue, fFloatValue2)) {
                    assetView.onArtworkAnchorChanged();
                    AssetView.requestRedraw(assetView);
                }
                return gq8.a;
            case 1:
                // Case 1 nudges the anchor stored for the scroll state's current key.
                float fFloatValue3 = ((Number) obj).floatValue();
                float fFloatValue4 = ((Number) obj2).floatValue();
                final AssetView assetView2 = (AssetView) this.j;
                AxisScrollState scrollState2 = assetView2.getScrollState();
                if (scrollState2 == null) {
                    return gq8.a;
                }
                // Anchors are stored per key in this map. Writes below replace the entry for the
                // current key, and a LinkedHashMap put on an existing key keeps its insertion
                // position.
                LinkedHashMap linkedHashMap = scrollState2.entries;
                Long l = assetView2.heroAnchorKey;
                // Builds the fallback used when the map has no entry for a key: initialHeroAnchor
                // while heroAnchorKey is set, initialArtworkAnchor otherwise. Each is bound to
                // assetView2 with arity 1 and invoked through b.
                wr2 functionReferenceAdapter = l != null ? new FunctionReferenceAdapter(1, assetView2, AssetView.class, "initialHeroAnchor", "initialHeroAnchor(J)Lcom/calnovik/launcher/ui/renderer/rendercore/BrowserArtworkAnchor;", 0, 0, 6) : new FunctionReferenceAdapter(1, assetView2, AssetView.class, "initialArtworkAnchor", "initialArtworkAnchor(J)Lcom/calnovik/launcher/ui/renderer/rendercore/BrowserArtworkAnchor;", 0, 0, 7);
                // Last resort, used when both the map lookup and the fallback return null.
                BrowserArtworkAnchor positionState = BrowserArtworkAnchor.DEFAULT;
                // Hero anchors and disabled artwork anchors only turn the stick difference into a scale step.
                if (l != null || assetView2.artworkAnchorDisabled) {
                    float f = fFloatValue3 - fFloatValue4;
                    // Only the sign of the difference matters: any positive difference steps by
                    // +0.1, any negative one by -0.1, and equal inputs return at once. Example:
                    // 0.3 and 0.1 give +0.1, so a scale of 1.5 becomes 1.6.
                    float f2 = f > 0.0f ? 0.1f : f < 0.0f ? -0.1f : 0.0f;
                    if (f2 == 0.0f) {
                        return gq8.a;
                    }
                    // Without a current key there is no anchor to resize, so the branch ends
                    // before any lookup.
                    Long l2 = scrollState2.currentKey;
                    if (l2 == null) {
                        return gq8.a;
                    }
                    BrowserArtworkAnchor positionState2 = (BrowserArtworkAnchor) linkedHashMap.get(l2);
                    // The assignment inside the condition tries the stored entry first and then
                    // the fallback function; only a non-null result replaces DEFAULT.
                    if (positionState2 != null || (positionState2 = (BrowserArtworkAnchor) functionReferenceAdapter.b(l2)) != null) {
                        positionState = positionState2;
                    }
                    // Scale is kept within 1.0 to 3.0. Example: 2.95 plus 0.1 gives 3.05, which is
                    // clamped to 3.0; a further step yields 3.0 again.
                    BrowserArtworkAnchor positionStateA = BrowserArtworkAnchor.copy(positionState, 0.0f, 0.0f, MathUtil.clamp(positionState.scale + f2, 1.0f, 3.0f), 3);
                    // When the copy compares equal to the current anchor, as can happen at a clamp
                    // limit, the map is left alone and no change or redraw is reported.
                    if (positionStateA.equals(positionState)) {
                        return gq8.a;
                    }
                    linkedHashMap.put(l2, positionStateA);
                } else {
                    // Position branch: the first input is added to x and the second to y, again
                    // only for the current key.
                    Long l3 = scrollState2.currentKey;
                    if (l3 == null) {
                        return gq8.a;
                    }
                    BrowserArtworkAnchor positionState3 = (BrowserArtworkAnchor) linkedHashMap.get(l3);
                    if (positionState3 != null || (positionState3 = (BrowserArtworkAnchor) functionReferenceAdapter.b(l3)) != null) {
                        positionState = positionState3;
                    }
                    // Each coordinate is clamped to 0 to 1 on its own. Example: x of 0.95 with
                    // +0.1 becomes 1.0, while y of 0.4 with -0.1 becomes 0.3.
                    BrowserArtworkAnchor positionStateA2 = BrowserArtworkAnchor.copy(positionState, MathUtil.clamp(positionState.x + fFloatValue3, 0.0f, 1.0f), MathUtil.clamp(positionState.y + fFloatValue4, 0.0f, 1.0f), 0.0f, 4);
                    // An unchanged anchor, such as one pushed further against an edge, ends here
                    // without storing or redrawing.
                    if (positionStateA2.equals(positionState)) {
                        return gq8.a;
                    }
                    linkedHashMap.put(l3, positionStateA2);
                }
                // Reached only after either branch stored a changed anchor; the change listener
                // runs before the redraw request.
                assetView2.onArtworkAnchorChanged();
                AssetView.requestRedraw(assetView2);
                return gq8.a;
            case 2:
                // Case 2 forwards both floats, with the bound view, to the static
                // dispatchRightStick.
                AssetView.dispatchRightStick((AssetView) this.j, ((Number) obj).floatValue(), ((Number) obj2).floatValue());
                return gq8.a;
            case 3:
                // Case 3 reacts when b() differs between the old state (obj) and the new state
                // (obj2) for an ej2 holder.
                aj2 toggleState = (aj2) obj;
                aj2 toggleState2 = (aj2) obj2;
                ej2 toggleHolder = (ej2) this.j;
                // Nothing happens unless v is set on the holder and b() differs between the two
                // states; equal states are ignored.
                if (toggleHolder.v) {
                    boolean zBooleanValue = toggleState2.b();
                    if (zBooleanValue != toggleState.b()) {
                        if (zBooleanValue) {
                            // attach runs an ObserverAction that holds this fresh an6, and the
                            // an6's i field is read only afterwards, so the read must stay after
                            // the attach call.
                            an6 itemsHolder = new an6(0);
                            Observers.attach(toggleHolder, new ObserverAction(6, itemsHolder, toggleHolder));
                            ft4 handle4 = (ft4) itemsHolder.i;
                            // When a handle is found, a() is called on it and it is kept in z;
                            // otherwise z ends up null.
                            if (handle4 != null) {
                                handle4.a();
                                pinned = handle4;
                                found = pinned;
                            }
                            toggleHolder.z = pinned;
                        } else {
                            // Turning off calls b() on the kept handle, if there is one, and
                            // clears z, so a later turn-on starts from null.
                            ft4 handle5 = toggleHolder.z;
                            if (handle5 != null) {
                                handle5.b();
                            }
                            toggleHolder.z = null;
                        }
                    }
                }
                return gq8.a;
            case 4:
                // Case 4 handles the same kind of transition for an nj2 holder, with more steps,
                // under the same v and b() checks.
                aj2 toggleState3 = (aj2) obj;
                aj2 toggleState4 = (aj2) obj2;
                nj2 asyncToggleHolder = (nj2) this.j;
                if (asyncToggleHolder.v) {
                    boolean zBooleanValue2 = toggleState4.b();
                    if (zBooleanValue2 != toggleState3.b()) {
                        // The z callback, when present, receives the new value before any other
                        // work.
                        wr2 function1 = asyncToggleHolder.z;
                        if (function1 != null) {
                            function1.b(Boolean.valueOf(zBooleanValue2));
                        }
                        if (zBooleanValue2) {
                            // On turn-on, CoroutineTask3 is passed to xe4.n0 together with I0().
                            // Then attach fills an an6 whose i field gives the handle; a() is
                            // called on it and it is stored in B.
                            xe4.n0(asyncToggleHolder.I0(), null, null, new CoroutineTask3(asyncToggleHolder, null, 5), 3);
                            an6 itemsHolder2 = new an6(0);
                            Observers.attach(asyncToggleHolder, new DataStoreWriter2(27, itemsHolder2, asyncToggleHolder));
                            ft4 handle6 = (ft4) itemsHolder2.i;
                            if (handle6 != null) {
                                handle6.a();
                            } else {
                                handle6 = null;
                            }
                            asyncToggleHolder.B = handle6;
                            tm5 tm = asyncToggleHolder.C;
                            // On turn-on, Y0 runs only if C is non-null and C.e1().v is set; on
                            // turn-off it runs unconditionally after B is cleared.
                            if (tm != null && tm.e1().v) {
                                asyncToggleHolder.Y0();
                            }
                        } else {
                            // The handle in B gets b() and is cleared before Y0 runs.
                            ft4 handle7 = asyncToggleHolder.B;
                            if (handle7 != null) {
                                handle7.b();
                            }
                            asyncToggleHolder.B = null;
                            asyncToggleHolder.Y0();
                        }
                        // ok2.E runs in both directions, once the handle work is done.
                        ok2.E(asyncToggleHolder);
                        // With y set, A holds at most one di2. On turn-on, any previous one is
                        // wrapped in ei2, passed to X0 and dropped, and then a new one is created,
                        // passed to X0 and kept. Turn-off only wraps, passes and drops the
                        // existing one.
                        mg5 registeredMg5 = asyncToggleHolder.y;
                        if (registeredMg5 != null) {
                            di2 dimensionDp = asyncToggleHolder.A;
                            if (zBooleanValue2) {
                                if (dimensionDp != null) {
                                    asyncToggleHolder.X0(registeredMg5, new ei2(dimensionDp));
                                    asyncToggleHolder.A = null;
                                }
                                di2 dimensionDp2 = new di2();
                                asyncToggleHolder.X0(registeredMg5, dimensionDp2);
                                asyncToggleHolder.A = dimensionDp2;
                            } else if (dimensionDp != null) {
                                asyncToggleHolder.X0(registeredMg5, new ei2(dimensionDp));
                                asyncToggleHolder.A = null;
                            }
                        }
                    }
                }
                return gq8.a;
            case 5:
                // Case 5 null-checks both arguments through getClass and returns whatever
                // ItemProvider.resolve gives, not gq8.a.
                String str0 = (String) obj;
                CacheRequest2 cacheRequest = (CacheRequest2) obj2;
                str0.getClass();
                cacheRequest.getClass();
                return ((ItemProvider) this.j).resolve(str0, cacheRequest);
            case 6:
                // Case 6 is bound by case 23 as manageCategoryMediaWithoutSuppressionClear. It
                // dispatches a TabAction with false when MediaSlotHandlers has a handler for the
                // slot, and an unknown slot does nothing. Case 19 differs only by passing true.
                BrowserTabState category = (BrowserTabState) obj;
                ManagedMediaSlot imageType = (ManagedMediaSlot) obj2;
                category.getClass();
                imageType.getClass();
                TabState browserTabState = (TabState) this.j;
                browserTabState.getClass();
                ImageHandler imageHandlerLookup = MediaSlotHandlers.lookup(imageType);
                if (imageHandlerLookup != null) {
                    browserTabState.dispatcher.invoke(new TabAction(browserTabState, category, imageHandlerLookup, false, 1));
                }
                return gq8.a;
            case 7:
                // Case 7 is bound as resetCategoryMedia. When a handler exists, it passes an
                // ImageLoadAction to xe4.n0 on the tab's scope; case 20 is identical.
                BrowserTabState category2 = (BrowserTabState) obj;
                ManagedMediaSlot imageType2 = (ManagedMediaSlot) obj2;
                category2.getClass();
                imageType2.getClass();
                TabState browserTabState2 = (TabState) this.j;
                browserTabState2.getClass();
                ImageHandler imageHandlerLookup2 = MediaSlotHandlers.lookup(imageType2);
                if (imageHandlerLookup2 != null) {
                    xe4.n0(browserTabState2.scope, null, null, new ImageLoadAction(category2, browserTabState2, imageHandlerLookup2, imageType2, null, 12), 3);
                }
                return gq8.a;
            case 8:
                // Case 8 is bound as deleteCategoryAppsMedia and calls that method directly after
                // its null checks; case 21 is identical.
                BrowserTabState category3 = (BrowserTabState) obj;
                ManagedMediaSlot imageType3 = (ManagedMediaSlot) obj2;
                category3.getClass();
                imageType3.getClass();
                ((TabState) this.j).deleteCategoryAppsMedia(category3, imageType3);
                return gq8.a;
            case 9:
                // Case 9 is bound as showScraperSelectionMenu. It null-checks the Boolean without
                // otherwise using it and hands the prompt to the listener's onItemSelected.
                ScraperSelectionPrompt titledItem = (ScraperSelectionPrompt) obj;
                ((Boolean) obj2).getClass();
                titledItem.getClass();
                TaskScraperOperations taskScraperOperations = (TaskScraperOperations) this.j;
                taskScraperOperations.getClass();
                taskScraperOperations.listener.onItemSelected(titledItem);
                return gq8.a;
            case 10:
                // Case 10 is bound as setAppCategoryHorizontalGridEnabled. It writes the first
                // Boolean to a state and a callback chosen by the second Boolean.
                Boolean bool = (Boolean) obj;
                bool.getClass();
                boolean zBooleanValue3 = ((Boolean) obj2).booleanValue();
                DialogState dialogState = ((DialogSystemCallbacks) this.j).state;
                Callbacks callbacks = dialogState.callbacks;
                UiStateHolder uiStateHolder = dialogState.uiState;
                // True targets the dual-screen state and onEnabledChanged; false targets the
                // single-screen state and onDisabledChanged. onUpdate runs afterwards in both
                // cases. Example: (false, true) sets the dual-screen state to false and passes
                // false to onEnabledChanged.
                if (zBooleanValue3) {
                    uiStateHolder.getHorizontalGridOnDualScreenState().setValue(bool);
                    callbacks.onEnabledChanged.invoke(bool);
                } else {
                    uiStateHolder.getHorizontalGridOnSingleScreenState().setValue(bool);
                    callbacks.onDisabledChanged.invoke(bool);
                }
                dialogState.onUpdate.run();
                return gq8.a;
            case 11:
                String str2 = (String) obj;
                RomItem romItem = (RomItem) obj2;
                str2.getClass();
                romItem.getClass();
                ((RomActionHandler) this.j).handle(romItem, str2);
                return gq8.a;
            case 12:
                // Case 12 hands an ActionDispatcher built from the session, string and source to
                // the session's dispatcher. Case 13 passes a BackgroundTaskCoroutine with the same
                // values to xe4.n0 on the session's scope.
                String str3 = (String) obj;
                MediaSource mediaSource = (MediaSource) obj2;
                str3.getClass();
                mediaSource.getClass();
                MediaController mediaController = (MediaController) this.j;
                mediaController.getClass();
                MediaSessionState mediaSessionState = mediaController.session;
                mediaSessionState.dispatcher.invoke(new ActionDispatcher(mediaSessionState, str3, mediaSource, 2));
                return gq8.a;
            case 13:
                String str4 = (String) obj;
                MediaSource mediaSource2 = (MediaSource) obj2;
                str4.getClass();
                mediaSource2.getClass();
                MediaController mediaController2 = (MediaController) this.j;
                mediaController2.getClass();
                MediaSessionState mediaSessionState2 = mediaController2.session;
                xe4.n0(mediaSessionState2.scope, null, null, new BackgroundTaskCoroutine(mediaSessionState2, str4, mediaSource2, null, 9), 3);
                return gq8.a;
            case 14:
                String str5 = (String) obj;
                AppInfo2 appInfo = (AppInfo2) obj2;
                // Only the app info is null-checked here; the string is passed on to launchApp
                // without a check, after the app.
                appInfo.getClass();
                ((LaunchSelectionHandler) this.j).launchApp(appInfo, str5);
                return gq8.a;
            case 15:
                // Case 15 passes an UpdateAppAction to xe4.n0 for the soundbite slot. For any
                // other slot it first maps the slot to an ImageKey and passes a
                // MultiActionContinuation carrying both the key and the slot.
                AppInfo2 appInfo2 = (AppInfo2) obj;
                ManagedMediaSlot imageType4 = (ManagedMediaSlot) obj2;
                appInfo2.getClass();
                imageType4.getClass();
                AppTabState appTabState = (AppTabState) this.j;
                appTabState.getClass();
                nb1 coroutineScope = appTabState.scope;
                if (imageType4 == soundbite) {
                    xe4.n0(coroutineScope, null, null, new UpdateAppAction(appTabState, appInfo2, null, 4), 3);
                } else {
                    // MathUtil.toImageKey is reached only for non-soundbite slots.
                    ImageKey imageKey = MathUtil.toImageKey(imageType4);
                    xe4.n0(coroutineScope, null, null, new MultiActionContinuation(appTabState, appInfo2, imageKey, imageType4, null, 15), 3);
                }
                return gq8.a;
            case 16:
                // Case 16 matches case 10 but against the platform browser state, and runs
                // layoutChanged at the end. Cases 25 and 26 differ only by running rowsChanged and
                // columnsChanged instead.
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                boolean zBooleanValue4 = ((Boolean) obj2).booleanValue();
                PlatformAppBrowserState platformAppBrowserState = ((PlatformAppBrowserCallbacks) this.j).state;
                Callbacks callbacks2 = platformAppBrowserState.callbacks;
                UiStateHolder uiStateHolder2 = platformAppBrowserState.uiState;
                if (zBooleanValue4) {
                    uiStateHolder2.getHorizontalGridOnDualScreenState().setValue(bool2);
                    callbacks2.onEnabledChanged.invoke(bool2);
                } else {
                    uiStateHolder2.getHorizontalGridOnSingleScreenState().setValue(bool2);
                    callbacks2.onDisabledChanged.invoke(bool2);
                }
                platformAppBrowserState.layoutChanged.run();
                return gq8.a;
            case 17:
                // Case 17 stores both pending layout values; only the mode argument is
                // null-checked.
                AppBrowserLayoutMode appBrowserLayoutMode = (AppBrowserLayoutMode) obj;
                AppBrowserListLayout appBrowserListLayout = (AppBrowserListLayout) obj2;
                appBrowserLayoutMode.getClass();
                PlatformAppBrowserCallbacks platformAppBrowserCallbacks = (PlatformAppBrowserCallbacks) this.j;
                platformAppBrowserCallbacks.getClass();
                UiStateHolder uiStateHolder3 = platformAppBrowserCallbacks.state.uiState;
                lh5 mutableState2 = uiStateHolder3.pendingAppLayoutModeState;
                // A null mode state calls ye4.n0 with its name and throws before anything is
                // written. A null list-layout state does the same, but only after the mode value
                // has already been set.
                if (mutableState2 == null) {
                    ye4.n0("pendingAppLayoutModeState");
                    throw null;
                }
                mutableState2.setValue(appBrowserLayoutMode);
                lh5 mutableState3 = uiStateHolder3.pendingAppListLayoutState;
                if (mutableState3 != null) {
                    mutableState3.setValue(appBrowserListLayout);
                    return gq8.a;
                }
                ye4.n0("pendingAppListLayoutState");
                throw null;
            case 18:
                // Same steps as case 9: the Boolean is only null-checked and the prompt goes to
                // onItemSelected.
                ScraperSelectionPrompt titledItem2 = (ScraperSelectionPrompt) obj;
                ((Boolean) obj2).getClass();
                titledItem2.getClass();
                TaskScraperOperations taskScraperOperations2 = (TaskScraperOperations) this.j;
                taskScraperOperations2.getClass();
                taskScraperOperations2.listener.onItemSelected(titledItem2);
                return gq8.a;
            case 19:
                BrowserTabState category4 = (BrowserTabState) obj;
                ManagedMediaSlot imageType5 = (ManagedMediaSlot) obj2;
                category4.getClass();
                imageType5.getClass();
                TabState browserTabState4 = (TabState) this.j;
                browserTabState4.getClass();
                ImageHandler imageHandlerLookup3 = MediaSlotHandlers.lookup(imageType5);
                if (imageHandlerLookup3 != null) {
                    browserTabState4.dispatcher.invoke(new TabAction(browserTabState4, category4, imageHandlerLookup3, true, 1));
                }
                return gq8.a;
            case 20:
                BrowserTabState category5 = (BrowserTabState) obj;
                ManagedMediaSlot imageType6 = (ManagedMediaSlot) obj2;
                category5.getClass();
                imageType6.getClass();
                TabState browserTabState5 = (TabState) this.j;
                browserTabState5.getClass();
                ImageHandler imageHandlerLookup4 = MediaSlotHandlers.lookup(imageType6);
                if (imageHandlerLookup4 != null) {
                    xe4.n0(browserTabState5.scope, null, null, new ImageLoadAction(category5, browserTabState5, imageHandlerLookup4, imageType6, null, 12), 3);
                }
                return gq8.a;
            case 21:
                BrowserTabState category6 = (BrowserTabState) obj;
                ManagedMediaSlot imageType7 = (ManagedMediaSlot) obj2;
                category6.getClass();
                imageType7.getClass();
                ((TabState) this.j).deleteCategoryAppsMedia(category6, imageType7);
                return gq8.a;
            case 22:
                // Case 22 sends the soundbite slot to actions as a FriendSearchFilter with 7. Any
                // other slot goes to dispatcher as an ActionDispatcher carrying the app, the slot
                // and 0.
                AppInfo2 appInfo3 = (AppInfo2) obj;
                ManagedMediaSlot imageType8 = (ManagedMediaSlot) obj2;
                appInfo3.getClass();
                imageType8.getClass();
                AppTabState appTabState2 = (AppTabState) this.j;
                appTabState2.getClass();
                if (imageType8 == soundbite) {
                    appTabState2.actions.invoke(new FriendSearchFilter(7, appTabState2, appInfo3));
                } else {
                    appTabState2.dispatcher.invoke(new ActionDispatcher(appTabState2, appInfo3, imageType8, 0));
                }
                return gq8.a;
            case 23:
                // Case 23 builds the list for the focused category; obj is the composer, and obj2
                // carries flags tested against itemHolder.
                ky0 composer = (ky0) obj;
                int intValue = ((Number) obj2).intValue();
                composer.getClass();
                ItemHolder itemHolder = (ItemHolder) this.j;
                composer.d0(-1995347530);
                Item item = itemHolder.item;
                DialogSystemCallbacks dialogSystemCallbacks = item.dialogCallbacks;
                PlatformAppBrowserCallbacks platformAppBrowserCallbacks2 = item.platformCallbacks;
                UiStateHolder uiStateHolder4 = item.uiState;
                MenuRequest menuRequest = (MenuRequest) uiStateHolder4.getFocusedRomCategoryState().getValue();
                // A focused request is used only while it is enabled and not dismissed; its
                // package name then selects the category, and otherwise the focused app category
                // id does.
                MenuRequest activeRequest = menuRequest != null ? (menuRequest.dismissed || !menuRequest.enabled ? null : menuRequest) : null;
                String str8 = activeRequest != null ? activeRequest.packageName : null;
                if (str8 == null) {
                    str8 = (String) uiStateHolder4.getFocusedAppCategoryIdState().getValue();
                }
                // Linear search in which the first category whose id passes ye4.p against str8
                // wins. found stays null when none passes, so build then receives a null category.
                Iterator it = item.categories.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (ye4.p(((BrowserTabState) next).id, str8)) {
                        found = next;
                        break;
                    }
                }
                BrowserTabState category7 = (BrowserTabState) found;
                BrowserState browserState = item.browserState;
                ScraperState scraperState = item.scraperState;
                GridLayoutMode gridLayoutMode = (GridLayoutMode) uiStateHolder4.getAppCategoryLayoutModeState().getValue();
                ListState listState = item.listStateA;
                ListState listState2 = item.listStateB;
                // Each callback below is rebuilt only when the composer reports its receiver as
                // changed or R() returns the empty marker; otherwise the object from R() is reused
                // and cast to the needed interface.
                boolean zChanged = composer.f(platformAppBrowserCallbacks2);
                Object next2 = composer.R();
                if (zChanged || next2 == emptyMarker) {
                    next2 = new FunctionReferenceAdapter(1, platformAppBrowserCallbacks2, PlatformAppBrowserCallbacks.class, "setAppCategoryGridRows", "setAppCategoryGridRows(I)V", 0, 0, 25);
                    composer.n0(next2);
                }
                wr2 function12 = (wr2) (vs2) next2;
                boolean zChanged2 = composer.f(platformAppBrowserCallbacks2);
                Object next3 = composer.R();
                if (zChanged2 || next3 == emptyMarker) {
                    next3 = new FunctionReferenceAdapter(1, platformAppBrowserCallbacks2, PlatformAppBrowserCallbacks.class, "setAppCategoryGridColumns", "setAppCategoryGridColumns(I)V", 0, 0, 26);
                    composer.n0(next3);
                }
                wr2 function13 = (wr2) (vs2) next3;
                boolean zChanged3 = composer.f(platformAppBrowserCallbacks2);
                Object next4 = composer.R();
                if (zChanged3 || next4 == emptyMarker) {
                    next4 = new FunctionReferenceAdapter(1, platformAppBrowserCallbacks2, PlatformAppBrowserCallbacks.class, "setAppCategoryListRows", "setAppCategoryListRows(I)V", 0, 0, 27);
                    composer.n0(next4);
                }
                wr2 function14 = (wr2) (vs2) next4;
                boolean zChanged4 = composer.f(platformAppBrowserCallbacks2);
                Object next5 = composer.R();
                if (zChanged4 || next5 == emptyMarker) {
                    next5 = new FunctionReferenceAdapter(1, platformAppBrowserCallbacks2, PlatformAppBrowserCallbacks.class, "setAppCategoryXmbIconSizeLevel", "setAppCategoryXmbIconSizeLevel(I)V", 0, 0, 28);
                    composer.n0(next5);
                }
                wr2 function15 = (wr2) (vs2) next5;
                boolean zChanged5 = composer.f(platformAppBrowserCallbacks2);
                Object next6 = composer.R();
                if (zChanged5 || next6 == emptyMarker) {
                    next6 = new FunctionReferenceAdapter(1, platformAppBrowserCallbacks2, PlatformAppBrowserCallbacks.class, "setAppXmbHorizontalPath", "setAppXmbHorizontalPath(Z)V", 0, 0, 29);
                    composer.n0(next6);
                }
                wr2 function16 = (wr2) (vs2) next6;
                boolean zChanged6 = composer.f(dialogSystemCallbacks);
                Object next7 = composer.R();
                if (zChanged6 || next7 == emptyMarker) {
                    // Binds case 10 of this class to the dialog callbacks' two-Boolean setter.
                    next7 = new BrowserStateHandler(2, dialogSystemCallbacks, DialogSystemCallbacks.class, "setAppCategoryHorizontalGridEnabled", "setAppCategoryHorizontalGridEnabled(ZZ)V", 0, 0, 10);
                    composer.n0(next7);
                }
                ks2 invokable = (ks2) (vs2) next7;
                boolean zChanged7 = composer.f(dialogSystemCallbacks);
                Object next8 = composer.R();
                if (zChanged7 || next8 == emptyMarker) {
                    next8 = new BoundFunctionReference(1, dialogSystemCallbacks, DialogSystemCallbacks.class, "setAppCategoryHorizontalGridOverrideEnabled", "setAppCategoryHorizontalGridOverrideEnabled(Z)V", 0, 0, 0);
                    composer.n0(next8);
                }
                wr2 function17 = (wr2) (vs2) next8;
                boolean zBooleanValue5 = ((Boolean) uiStateHolder4.getForceOldLayoutState().getValue()).booleanValue();
                wr2 function18 = item.noop;
                // The holder only needs a changed() check when the caller has not already reported it.
                int holderFlags = intValue & 0xe ^ 6;
                // && binds tighter than ||. Examples: intValue 0 gives holderFlags 6, so
                // f(itemHolder) decides; 4 gives 2, but (4 & 6) == 4 forces true; 2 gives 4 and (2
                // & 6) is 2, so the result is false; 6 gives 0, also false.
                boolean zChanged8 = holderFlags > 4 && composer.f(itemHolder) || (intValue & 6) == 4;
                Object next9 = composer.R();
                if (zChanged8 || next9 == emptyMarker) {
                    next9 = new HolderAction(29, itemHolder);
                    composer.n0(next9);
                }
                ur2 action = (ur2) next9;
                // The same flag test as above, repeated for the ListenerFunction with 0 and again
                // for the one with 1.
                boolean zChanged9 = holderFlags > 4 && composer.f(itemHolder) || (intValue & 6) == 4;
                Object next10 = composer.R();
                if (zChanged9 || next10 == emptyMarker) {
                    next10 = new ListenerFunction(itemHolder, 0);
                    composer.n0(next10);
                }
                wr2 function19 = (wr2) next10;
                boolean z = item.browserState.hideAndroidGamesOnConsolesPage;
                wr2 function110 = item.onSelect;
                wr2 function111 = item.onHover;
                ur2 action2 = item.onShown;
                TabState tabState = item.tabState;
                boolean zChanged10 = composer.h(tabState);
                Object next11 = composer.R();
                if (zChanged10 || next11 == emptyMarker) {
                    // Cases 6, 7 and 8 of this class are bound to tabState here, and case 9 to
                    // scraperOps below. Each is rebuilt when composer.h reports its receiver as
                    // changed.
                    next11 = new BrowserStateHandler(2, tabState, TabState.class, "manageCategoryMediaWithoutSuppressionClear", "manageCategoryMediaWithoutSuppressionClear(Lcom/calnovik/launcher/state/BrowserTabState;Lcom/calnovik/launcher/ui/home/dialog/contextMenu/specialized/ManagedMediaSlot;)V", 0, 0, 6);
                    composer.n0(next11);
                }
                ks2 invokable2 = (ks2) (vs2) next11;
                TabState tabState2 = item.tabState;
                boolean zChanged11 = composer.h(tabState2);
                Object next12 = composer.R();
                if (zChanged11 || next12 == emptyMarker) {
                    next12 = new BrowserStateHandler(2, tabState2, TabState.class, "resetCategoryMedia", "resetCategoryMedia(Lcom/calnovik/launcher/state/BrowserTabState;Lcom/calnovik/launcher/ui/home/dialog/contextMenu/specialized/ManagedMediaSlot;)V", 0, 0, 7);
                    composer.n0(next12);
                }
                ks2 invokable3 = (ks2) (vs2) next12;
                TabState tabState3 = item.tabState;
                boolean zChanged12 = composer.h(tabState3);
                Object next13 = composer.R();
                if (zChanged12 || next13 == emptyMarker) {
                    next13 = new BrowserStateHandler(2, tabState3, TabState.class, "deleteCategoryAppsMedia", "deleteCategoryAppsMedia(Lcom/calnovik/launcher/state/BrowserTabState;Lcom/calnovik/launcher/ui/home/dialog/contextMenu/specialized/ManagedMediaSlot;)V", 0, 0, 8);
                    composer.n0(next13);
                }
                ks2 invokable4 = (ks2) (vs2) next13;
                TaskScraperOperations taskScraperOperations3 = item.scraperOps;
                boolean zChanged13 = composer.h(taskScraperOperations3);
                Object next14 = composer.R();
                if (zChanged13 || next14 == emptyMarker) {
                    next14 = new RomOpenCallback(3, taskScraperOperations3, TaskScraperOperations.class, "startScrapeForPlatformMedia", "startScrapeForPlatformMedia(Lcom/calnovik/scrapers/ScraperDefinition;Lcom/calnovik/launcher/state/BrowserTabState;Lcom/calnovik/launcher/ui/home/dialog/contextMenu/specialized/ManagedMediaSlot;)V", 0, 0, 0);
                    composer.n0(next14);
                }
                ls2 composableFunction3 = (ls2) (vs2) next14;
                boolean zChanged14 = holderFlags > 4 && composer.f(itemHolder) || (intValue & 6) == 4;
                Object next15 = composer.R();
                if (zChanged14 || next15 == emptyMarker) {
                    next15 = new ListenerFunction(itemHolder, 1);
                    composer.n0(next15);
                }
                wr2 function112 = (wr2) next15;
                TaskScraperOperations taskScraperOperations4 = item.scraperOps;
                boolean zChanged15 = composer.h(taskScraperOperations4);
                Object next16 = composer.R();
                if (zChanged15 || next16 == emptyMarker) {
                    next16 = new FunctionReferenceAdapter(1, taskScraperOperations4, TaskScraperOperations.class, "openScraperSourceSettings", "openScraperSourceSettings(Lcom/calnovik/scrapers/ScraperDefinition;)V", 0, 0, 22);
                    composer.n0(next16);
                }
                wr2 function113 = (wr2) (vs2) next16;
                TaskScraperOperations taskScraperOperations5 = item.scraperOps;
                boolean zChanged16 = composer.h(taskScraperOperations5);
                Object next17 = composer.R();
                if (zChanged16 || next17 == emptyMarker) {
                    next17 = new BrowserStateHandler(2, taskScraperOperations5, TaskScraperOperations.class, "showScraperSelectionMenu", "showScraperSelectionMenu(Lcom/calnovik/scrapers/ScraperSelectionPrompt;Z)V", 0, 0, 9);
                    composer.n0(next17);
                }
                ks2 invokable5 = (ks2) (vs2) next17;
                // The coordinator is checked with f, like the callbacks above, while tabState and
                // scraperOps are checked with h.
                ScraperTaskCoordinator scraperTaskCoordinator = item.progressCoordinator;
                boolean zChanged17 = composer.f(scraperTaskCoordinator);
                Object next18 = composer.R();
                if (zChanged17 || next18 == emptyMarker) {
                    next18 = new FunctionReferenceAdapter(1, scraperTaskCoordinator, ScraperTaskCoordinator.class, "showProgressMenu", "showProgressMenu(Lcom/calnovik/scrapers/ScraperJobState;)V", 0, 0, 23);
                    composer.n0(next18);
                }
                wr2 function114 = (wr2) (vs2) next18;
                TaskScraperOperations taskScraperOperations6 = item.scraperOps;
                boolean zChanged18 = composer.h(taskScraperOperations6);
                Object next19 = composer.R();
                if (zChanged18 || next19 == emptyMarker) {
                    next19 = new FunctionReferenceAdapter(1, taskScraperOperations6, TaskScraperOperations.class, "setScraperContextMenuPinned", "setScraperContextMenuPinned(Z)V", 0, 0, 24);
                    composer.n0(next19);
                }
                // All gathered callbacks and item fields go to build in a fixed positional order,
                // and the nulls and the two trailing integers are passed as they stand. p(false)
                // is the last composer call before the list is returned.
                List listT2 = BrowserListKt.build(category7, browserState, scraperState, null, gridLayoutMode, listState, listState2, function12, function13, function14, function15, function16, invokable, function17, zBooleanValue5, function18, action, function19, z, function110, null, null, function111, action2, invokable2, invokable3, invokable4, composableFunction3, function112, function113, invokable5, function114, (wr2) (vs2) next19, item.firstMenuExtra, item.secondMenuExtra, item.thirdMenuExtra, item.fourthMenuExtra, item.fifthMenuExtra, item.sixthMenuExtra, item.seventhMenuExtra, item.eighthMenuExtra, item.onClose, composer, 584, 3145736);
                composer.p(false);
                return listT2;
            case 24:
                // Case 24 builds the console menu list; obj2 is unboxed but not used.
                ky0 composer2 = (ky0) obj;
                ((Number) obj2).intValue();
                composer2.getClass();
                ItemHolder itemHolder2 = (ItemHolder) this.j;
                composer2.d0(-1912798988);
                Item item3 = itemHolder2.item;
                UiStateHolder uiStateHolder5 = item3.uiState;
                MenuRequest menuRequest2 = (MenuRequest) uiStateHolder5.getFocusedRomCategoryState().getValue();
                // Android entries get no console edit option.
                if (menuRequest2 != null) {
                    String requestId = menuRequest2.packageName;
                    requestId.getClass();
                    // Both checks ignore case, so a packageName of Android or a parentId of
                    // ANDROID drops the request; the title and selectedId then stay null.
                    if (!requestId.equalsIgnoreCase("android")) {
                        String parentId = menuRequest2.parentId;
                        if (parentId != null && parentId.equalsIgnoreCase("android")) {
                            menuRequest2 = null;
                        }
                    } else {
                        menuRequest2 = null;
                    }
                }
                // Section, active category ids and the optional request title feed
                // ConsoleMenuAction, along with the resolved strings and the two owner callbacks
                // built below.
                HomeSection homeSection = (HomeSection) uiStateHolder5.getActiveSectionState().getValue();
                String str9 = (String) uiStateHolder5.getActiveRomCategoryIdState().getValue();
                String str10 = (String) uiStateHolder5.getActiveAppCategoryIdState().getValue();
                String str11 = menuRequest2 != null ? menuRequest2.title : null;
                if (menuRequest2 != null) {
                    selectedId = menuRequest2.packageName;
                    found = selectedId;
                }
                AddEditConsoleDialogOwner addEditConsoleDialogOwner = item3.addConsoleOwner;
                boolean zChanged19 = composer2.h(addEditConsoleDialogOwner);
                Object next20 = composer2.R();
                if (zChanged19 || next20 == emptyMarker) {
                    // beginAddConsole and beginEditConsole are bound to addConsoleOwner and
                    // rebuilt when composer.h reports it changed or the marker is found.
                    next20 = new DispatchFunction3(0, addEditConsoleDialogOwner, AddEditConsoleDialogOwner.class, "beginAddConsole", "beginAddConsole()V", 0, 0, 13);
                    composer2.n0(next20);
                }
                ur2 action3 = (ur2) (vs2) next20;
                AddEditConsoleDialogOwner addEditConsoleDialogOwner2 = item3.addConsoleOwner;
                boolean zChanged20 = composer2.h(addEditConsoleDialogOwner2);
                Object next21 = composer2.R();
                if (zChanged20 || next21 == emptyMarker) {
                    next21 = new BoundFunctionReference(1, addEditConsoleDialogOwner2, AddEditConsoleDialogOwner.class, "beginEditConsole", "beginEditConsole(Ljava/lang/String;)V", 0, 0, 1);
                    composer2.n0(next21);
                }
                wr2 function115 = (wr2) (vs2) next21;
                ur2 action4 = item3.onMenuShown;
                ur2 action5 = item3.onClose;
                // These getClass calls throw for a null section or action before any string is
                // resolved.
                homeSection.getClass();
                action4.getClass();
                action5.getClass();
                // The edit label gets the request title, or an empty string when no request
                // survived.
                String strFormat = r28.k(R.string.top_level_edit_console_label, new Object[]{str11 == null ? "" : str11}, composer2);
                String strResolve = r28.j(R.string.top_level_add_new_console, composer2);
                String strResolve2 = r28.j(R.string.top_level_data_metadata_title, composer2);
                String strResolve3 = r28.j(R.string.top_level_refresh_all_metadata, composer2);
                // The single | evaluates each of the 13 checks on every pass instead of stopping
                // at the first change, and any one change rebuilds ConsoleMenuAction.
                boolean zChanged21 = composer2.d(homeSection.ordinal()) | composer2.f(str9) | composer2.f(selectedId) | composer2.f(str11) | composer2.f(strFormat) | composer2.f(function115)
                        | composer2.f(strResolve) | composer2.f(action3) | composer2.f(str10) | composer2.f(strResolve2) | composer2.f(strResolve3) | composer2.f(action4) | composer2.f(action5);
                Object next22 = composer2.R();
                if (zChanged21 || next22 == emptyMarker) {
                    ConsoleMenuAction consoleMenuAction = new ConsoleMenuAction(homeSection, str9, selectedId, str11, strFormat, strResolve, str10, strResolve2, function115, action3, strResolve3, action4, action5);
                    composer2.n0(consoleMenuAction);
                    next22 = consoleMenuAction;
                }
                // collectToList turns the cached action into the returned list; p(false) then
                // follows, as at the end of case 23.
                List listT = HomeLayoutKt.collectToList((wr2) next22);
                composer2.p(false);
                return listT;
            case 25:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                boolean zBooleanValue6 = ((Boolean) obj2).booleanValue();
                PlatformAppBrowserState platformAppBrowserState2 = ((PlatformAppBrowserCallbacks) this.j).state;
                Callbacks callbacks3 = platformAppBrowserState2.callbacks;
                UiStateHolder uiStateHolder6 = platformAppBrowserState2.uiState;
                if (zBooleanValue6) {
                    uiStateHolder6.getHorizontalGridOnDualScreenState().setValue(bool3);
                    callbacks3.onEnabledChanged.invoke(bool3);
                } else {
                    uiStateHolder6.getHorizontalGridOnSingleScreenState().setValue(bool3);
                    callbacks3.onDisabledChanged.invoke(bool3);
                }
                platformAppBrowserState2.rowsChanged.run();
                return gq8.a;
            case 26:
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                boolean zBooleanValue7 = ((Boolean) obj2).booleanValue();
                PlatformAppBrowserState platformAppBrowserState3 = ((PlatformAppBrowserCallbacks) this.j).state;
                Callbacks callbacks4 = platformAppBrowserState3.callbacks;
                UiStateHolder uiStateHolder7 = platformAppBrowserState3.uiState;
                if (zBooleanValue7) {
                    uiStateHolder7.getHorizontalGridOnDualScreenState().setValue(bool4);
                    callbacks4.onEnabledChanged.invoke(bool4);
                } else {
                    uiStateHolder7.getHorizontalGridOnSingleScreenState().setValue(bool4);
                    callbacks4.onDisabledChanged.invoke(bool4);
                }
                platformAppBrowserState3.columnsChanged.run();
                return gq8.a;
            case 27:
                // Case 27 writes one shared row count, and only for a tab string on which u28.T
                // returns false. The tab name appears only in the two log lines, not in the stored
                // value.
                String str13 = (String) obj;
                int iIntValue = ((Number) obj2).intValue();
                str13.getClass();
                PlatformAppBrowserState platformAppBrowserState4 = ((PlatformAppBrowserCallbacks) this.j).state;
                if (!u28.T(str13)) {
                    String str14 = "callback rows shared tab=" + str13 + " rows=" + iIntValue;
                    Log.d("Browser2RomMenu", str14);
                    DiagnosticsLogger.INSTANCE.log("Browser2RomMenu", str14);
                    platformAppBrowserState4.uiState.getPendingRomBrowserGridRowsState().setValue(Integer.valueOf(iIntValue));
                    platformAppBrowserState4.columnsChanged.run();
                }
                return gq8.a;
            case 28:
                // Case 28 stores a column count per tab, under the same u28.T check and logging as
                // case 27.
                String str15 = (String) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                str15.getClass();
                PlatformAppBrowserState platformAppBrowserState5 = ((PlatformAppBrowserCallbacks) this.j).state;
                UiStateHolder uiStateHolder8 = platformAppBrowserState5.uiState;
                if (!u28.T(str15)) {
                    String str16 = "callback columns tab=" + str15 + " columns=" + iIntValue2;
                    Log.d("Browser2RomMenu", str16);
                    DiagnosticsLogger.INSTANCE.log("Browser2RomMenu", str16);
                    lh5 pendingRomBrowserGridColumnsByTabState = uiStateHolder8.getPendingRomBrowserGridColumnsByTabState();
                    Map map = (Map) uiStateHolder8.getPendingRomBrowserGridColumnsByTabState().getValue();
                    Integer numValueOf = Integer.valueOf(iIntValue2);
                    map.getClass();
                    Map mapCreateMapBuilder;
                    // A new map replaces the state value instead of the old map being changed: an
                    // empty map becomes a single-entry map, and otherwise a LinkedHashMap copy
                    // gets the entry. Example: {a=3} with tab b and 4 gives {a=3, b=4}; tab a with
                    // 5 gives {a=5}, keeping a's position.
                    if (map.isEmpty()) {
                        mapCreateMapBuilder = Collections.singletonMap(str15, numValueOf);
                        mapCreateMapBuilder.getClass();
                    } else {
                        LinkedHashMap copiedMap = new LinkedHashMap<>(map);
                        copiedMap.put(str15, numValueOf);
                        mapCreateMapBuilder = copiedMap;
                    }
                    pendingRomBrowserGridColumnsByTabState.setValue(mapCreateMapBuilder);
                    platformAppBrowserState5.columnsChanged.run();
                }
                return gq8.a;
            default:
                // Default branch, for any caseId outside 0 to 28. The soundbite slot goes to
                // actions as a FriendSearchFilter with 19. Other slots need a handler from
                // Observers.resolveHandler, and with none nothing is dispatched.
                BrowserTabState category8 = (BrowserTabState) obj;
                ManagedMediaSlot imageType9 = (ManagedMediaSlot) obj2;
                category8.getClass();
                imageType9.getClass();
                PlatformTabState platformTabState = (PlatformTabState) this.j;
                platformTabState.getClass();
                if (imageType9 == soundbite) {
                    platformTabState.actions.invoke(new FriendSearchFilter(19, platformTabState, category8));
                } else {
                    ImageHandler imageHandlerResolveHandler = Observers.resolveHandler(imageType9);
                    if (imageHandlerResolveHandler != null) {
                        platformTabState.dispatcher.invoke(new ActionDispatcher(platformTabState, category8, imageHandlerResolveHandler, 9));
                    }
                }
                return gq8.a;
        }
    }

    /**
     * Full constructor: the seven values go to super unchanged, and caseId picks the branch q
     * runs. Case 23 uses it with ids 6 to 10.
     */
    public BrowserStateHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseId) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.caseId = caseId;
    }
}
