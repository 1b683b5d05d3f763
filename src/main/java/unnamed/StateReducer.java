/*
 * Reducer whose behaviour is fixed by kind, which one of two constructors sets. Kind 0 treats the
 * input as a game-info response, caches it in the repository under a request built from the time
 * and the converted game title, and returns the response. Any other kind treats the input as a
 * ProcessState and computes the next state for a display event, using the session's package name.
 * Each event branch produces a candidate state. Shared passes then drop stale media interactions,
 * apply a media home request or the base mode's forced placement, and recompute the
 * restore-enforcement flag. An unknown event reports an error and yields null.
 */
package unnamed;

import java.util.Locale;

import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress;

public final class StateReducer implements Function1 {
    /**
     * 0 selects the cache-writing path; reduce treats every other value, including the 1 set by
     * the event constructor, as the state-transition path.
     */
    public final int kind;
    /**
     * Holds the repository for kind 0 or the event for kind 1; reduce casts it according to kind.
     */
    public final Object target;
    /**
     * Holds the GameSummary that supplies the title for kind 0, or the SessionInfo that supplies
     * the package name for kind 1.
     */
    public final Object params;
    /**
     * Goes into the cache request for kind 0 and is stamped onto new ComponentInfo entries for
     * kind 1.
     */
    public final long time;


    /**
     * Builds the state-transition reducer; the event is typed as Intrinsics and is later matched
     * against the known event classes and singleton instances.
     */
    public StateReducer(Intrinsics event, long timeTaken, SessionInfo session) {
	kind=1;
	target=event;
	time=timeTaken;
	params=session;
    }
    	/**
    	 * Builds the cache-writing reducer for one game summary.
    	 */
    	public StateReducer(RetroAchievementsRepository2 retroAchievementsRepository2, GameSummary gameSummary, long timeTaken) {
    		kind=0;
		    this.target = retroAchievementsRepository2;
       		this.params = gameSummary;
       		this.time  = timeTaken;
	}

	@Override
   public Object reduce(Object input) {
  // The input must be a Response for kind 0 and a ProcessState otherwise; any other type fails
  // with ClassCastException at the casts below.
  switch (kind){
  case 0:
      GetGameInfoAndUserProgress.Response response = (GetGameInfoAndUserProgress.Response) input;
         String title = ((GameSummary) params).title;
         PropertyRef[] routes = CoroutineHelper.defaultRoutes;
         Locale locale = Locale.ROOT;

         // The cache key combines the constant 1, the stored time and the converted title; the
         // response is returned unchanged, so the caller still receives it after caching.
         String convertedTitle = StringUtils.convert(locale, title, locale);
         ((RetroAchievementsRepository2) target)
         .writeCache(new GameRequest(1, time, convertedTitle), response);

     return response;

  default:
        Intrinsics event = (Intrinsics) target;
        SessionInfo session = (SessionInfo) params;

        ProcessState state = (ProcessState) input;
        String pack = session.packageName;
        // Starting from the input means events that change nothing, such as the two paused
        // markers, still pass through the shared post-processing below.
        ProcessState nextState = state;

        if (event instanceof HomeRequestedEvent) {
            // By De Morgan this equals explicit || systemSecondaryHomeEnabled, so an explicit
            // request counts even when the system flag is off; for example, explicit false with
            // the flag false gives false. The negated value is passed as a second argument.
            boolean hasSecondHome = !(!((HomeRequestedEvent) event).explicit &&
                    !state.systemSecondaryHomeEnabled);
            nextState = ProcessState.copyWith(ListItemKt.normalize(state), hasSecondHome, false, null, null, null,
                    null, null, null, null, !hasSecondHome, false, 0, null, null, false, 0, null, null, 261630);

        } else if (event instanceof DisplayRequest) {
            // The event's thorMode value is passed as the second copyWith argument.
            boolean restore = ((DisplayRequest) event).thorMode;
            nextState = ProcessState.copyWith(ListItemKt.normalize(state), false, restore, null, null, null,
                    null, null, null, null, false, false, 0, null, null, false, 0, null, null, 262141);

            // tanpa restore tertunda dan tanpa baseline, kembali ke penempatan default
            if (nextState.pendingRestoreInternal == null &&
                    nextState.pendingRestoreExternal == null &&
                    nextState.baselinePlacement == null) {
                nextState = ProcessState.copyWith(nextState, false, false, ListItemKt.defaultPlacement(nextState),
                        null, null, null, null, null, null, false, false, 0, null, null, false, 0, null, null,
                        262139);
            }

        } else if (event instanceof PlacementChangedEvent) {
            // A placement change records the event's component as the pending restore for the
            // event display, first handling a matching restore on the opposite display, and
            // finally moves the primary away from the event display when it sits there.
            ProcessState cur = ListItemKt.normalize(state);

            DisplayType display = ((PlacementChangedEvent) event).displaySide;
            String packageName = ((PlacementChangedEvent) event).packageName;
            String className = ((PlacementChangedEvent) event).className;

            // layar lawan dari layar event
            DisplayType displaySiding;
            if (display == DisplayType.INTERNAL) {
                displaySiding = DisplayType.EXTERNAL;
            } else {
                displaySiding = DisplayType.INTERNAL;
            }
            // The default primary is compared below with the current primary to decide which
            // handling a matching opposite-side restore gets.
            Placement defaultPlacement = ListItemKt.defaultPlacement(cur);
            ComponentInfo compInfo;
            // Case 0 reads the internal restore slot and case 1 the external one; any further
            // ordinal reports an error and the reducer returns null.
            switch (displaySiding.ordinal()) {
                case 0:
                    compInfo = cur.pendingRestoreInternal;
                    break;
                case 1:
                    compInfo = cur.pendingRestoreExternal;
                    break;
                default:
                    CoroutineErrors.reportError();
                    return null;
            }

            // True only when the opposite display already holds a pending restore that matches
            // this event's class and package.
            boolean matchesComp = compInfo != null && ListItemKt.matches(compInfo, className, packageName);

            DisplayType currentPrimary;
            // First case: the opposite restore matches and the current primary both differs from
            // the default primary and equals the event display, so the default placement is passed
            // back in; a follow-up copy runs when the override owner is the opposite display.
            if (matchesComp && (currentPrimary = cur.desiredPlacement.primary) != defaultPlacement.primary
                    && currentPrimary == display) {
                cur = ProcessState.copyWith(cur, false, false, defaultPlacement, null, null, null, null, null,
                        null, false, false, 0, null, null, false, 0, null, null, 261915);
                if (cur.thorDisplayModeOverrideOwner == displaySiding) {
                    cur = ProcessState.copyWith(cur, false, false, null, null, null, null, null, null, null,
                            false, false, 0, null, null, false, 0, null, null, 249855);
                }
            } else if (matchesComp) {
                ProcessState cleared;
                switch (displaySiding.ordinal()) {
                    case 0:
                        cleared = ProcessState.copyWith(cur, false, false, null, null, null, null, null, null,
                                null, false, false, 0, null, null, false, 0, null, null, 262111);
                        break;
                    case 1:
                        cleared = ProcessState.copyWith(cur, false, false, null, null, null, null, null, null,
                                null, false, false, 0, null, null, false, 0, null, null, 262079);
                        break;
                    default:
                        CoroutineErrors.reportError();
                        return null;
                }
                cur = ProcessState.copyWith(cleared, false, false, null, null, null, null, null, null, null,
                        false, false, 0, null, null, false, 0, null, null, 262015);
                if (cur.thorDisplayModeOverrideOwner == displaySiding) {
                    cur = ProcessState.copyWith(cur, false, false, null, null, null, null, null, null, null,
                            false, false, 0, null, null, false, 0, null, null, 249855);
                }
            }

            // The new entry records the event's class and package together with this reducer's
            // time.
            ComponentInfo newComp = new ComponentInfo(className, time, packageName);
            // These flags capture whether each side still has a pending restore after the matching
            // pass above.
            boolean flag4 = cur.pendingRestoreInternal != null;
            boolean flag3 = cur.pendingRestoreExternal != null;
            ProcessState newState6;
            // simpan penempatan saat ini sebagai baseline saat restore pertama kali tercatat
            if ((display == DisplayType.INTERNAL && !flag4 && flag3
                    || display == DisplayType.EXTERNAL && !flag3 && flag4)
                    && cur.baselinePlacement == null) {
                newState6 = ProcessState.copyWith(cur, false, false, null, null, null, null, null,
                        cur.desiredPlacement, null, false, false, 0, null, null, false, 0, null, null, 262015);
            } else {
                newState6 = cur;
            }

            // The new component is passed in the internal restore position for case 0 and the
            // external position for case 1.
            switch (display.ordinal()) {
                case 0:
                    nextState = ProcessState.copyWith(newState6, false, false, null, null, null, newComp, null,
                            null, null, false, false, 0, null, null, false, 0, null, null, 262111);
                    break;
                case 1:
                    nextState = ProcessState.copyWith(newState6, false, false, null, null, null, null, newComp,
                            null, null, false, false, 0, null, null, false, 0, null, null, 262079);
                    break;
                default:
                    CoroutineErrors.reportError();
                    return null;
            }

            ComponentInfo dbl = nextState.pendingRestoreInternal;
            ComponentInfo pRest = nextState.pendingRestoreExternal;
            // A match needs non-null component names on the internal entry, because equals is
            // called on it directly.
            if (dbl != null &&
                    pRest != null &&
                    Intrinsics.areEqual(dbl.packageName, pRest.packageName) &&
                    dbl.componentName.equals(pRest.componentName)) {
                // komponen yang sama di kedua layar: hanya entri untuk layar event yang disimpan
                ProcessState newProc;
                // Case 0 uses the copy that the external-side handling above uses, and case 1 the
                // internal-side one, so the slot opposite the event display is the one acted on.
                switch (display.ordinal()) {
                    case 0:
                        newProc = ProcessState.copyWith(nextState, false, false, null, null, null, null, null,
                                null, null, false, false, 0, null, null, false, 0, null, null, 262079);
                        break;
                    case 1:
                        newProc = ProcessState.copyWith(nextState, false, false, null, null, null, null, null,
                                null, null, false, false, 0, null, null, false, 0, null, null, 262111);
                        break;
                    default:
                        CoroutineErrors.reportError();
                        return null;
                }
                nextState = ProcessState.copyWith(newProc, false, false, null, null, null, null, null, null,
                        null, false, false, 0, null, null, false, 0, null, null, 262015);
                if (nextState.thorDisplayModeOverrideOwner == displaySiding) {
                    nextState = ProcessState.copyWith(nextState, false, false, null, null, null, null, null,
                            null, null, false, false, 0, null, null, false, 0, null, null, 249855);
                }
            }

            // previousPrimary is read from cur, which reflects the matching pass but not the new
            // entry. When the event display is the primary, the placement for the other display
            // replaces it; for example, an external event with an external primary switches to the
            // internal placement.
            DisplayType previousPrimary = cur.desiredPlacement.primary;
            if (display == DisplayType.EXTERNAL && previousPrimary == DisplayType.EXTERNAL) {
                nextState = ProcessState.copyWith(nextState, false, false,
                        ListItemKt.placementFor(DisplayType.INTERNAL), null, null, null, null, null, null, false,
                        false, 0, null, null, false, 0, null, null, 262139);
            } else if (display == DisplayType.INTERNAL && previousPrimary == DisplayType.INTERNAL) {
                nextState = ProcessState.copyWith(nextState, false, false,
                        ListItemKt.placementFor(DisplayType.EXTERNAL), null, null, null, null, null, null, false,
                        false, 0, null, null, false, 0, null, null, 262139);
            }

        } else if (event instanceof TopChangedEvent) {
            ProcessState cur = ListItemKt.normalize(state);
            // withDisplay receives the event's display, the event's top package and the session
            // package.
            nextState = ListItemKt.withDisplay(cur, ((TopChangedEvent) event).displaySide,
                    ((TopChangedEvent) event).topPackage, pack);

        } else if (event instanceof DimmedEvent) {
            // The mapping is DimmedEvent to Revealed, RevealedEvent to Dimmed and
            // PanelVisibilityEvent to HomeRequested, each applied to the event's display without
            // normalizing first.
            nextState = ListItemKt.withVisibility(state, ((DimmedEvent) event).displaySide, PanelVisibility.Revealed);
        } else if (event instanceof RevealedEvent) {
            nextState = ListItemKt.withVisibility(state, ((RevealedEvent) event).displaySide, PanelVisibility.Dimmed);
        } else if (event instanceof PanelVisibilityEvent) {
            nextState = ListItemKt.withVisibility(state, ((PanelVisibilityEvent) event).displaySide,
                    PanelVisibility.HomeRequested);
        } else if (event instanceof InternalDisplayEvent) {
            String pkg = pack;
            // Unlike TopChangedEvent, both display events pass the session package for both
            // package arguments.
            nextState = ListItemKt.withDisplay(state, DisplayType.INTERNAL, pkg, pkg);
        } else if (event instanceof ExternalDisplayEvent) {
            String pkg = pack;
            nextState = ListItemKt.withDisplay(state, DisplayType.EXTERNAL, pkg, pkg);
        } else if (event instanceof HomePressedEvent) {
            // With no pending restore on either side, a home press only resets desiredPlacement to
            // the default; cur is kept as is when it already matches the default.
            ProcessState cur = ListItemKt.normalize(state);

            ComponentInfo cTop1 = cur.pendingRestoreExternal;
            ComponentInfo cTop2 = cur.pendingRestoreInternal;

            if (cTop2 == null && cTop1 == null) {
                Placement defaultPlacement = ListItemKt.defaultPlacement(cur);
                if (!Intrinsics.areEqual(cur.desiredPlacement, defaultPlacement)) {
                    nextState = ProcessState.copyWith(cur, false, false, defaultPlacement, null, null, null, null,
                            null, null, false, false, 0, null, null, false, 0, null, null, 262139);
                } else {
                    nextState = cur;
                }
            } else {
                // rr is the restore pending on the pressed display, picked by the same ordinal
                // mapping as elsewhere.
                DisplayType ds = ((HomePressedEvent) event).displaySide;

                ComponentInfo rr;
                switch (ds.ordinal()) {
                    case 0:
                        rr = cTop2;
                        break;
                    case 1:
                        rr = cTop1;
                        break;
                    default:
                        CoroutineErrors.reportError();
                        return null;
                }

                // tepat satu layar yang punya restore tertunda
                boolean restoreChanging = (cTop2 != null) ^ (cTop1 != null);
                DisplayType ands3;
                if (cTop2 != null && cTop1 == null) {
                    ands3 = DisplayType.INTERNAL;
                } else if (cTop1 != null && cTop2 == null) {
                    ands3 = DisplayType.EXTERNAL;
                } else {
                    ands3 = null;
                }

                // When only the other display holds a restore, the placement for the pressed
                // display is applied and that restore is left in place; for example, pressing home
                // on the external display with only an internal restore pending takes this branch.
                if (restoreChanging && ands3 != null && ands3 != ds) {
                    nextState = ProcessState.copyWith(cur, false, false, ListItemKt.placementFor(ds), null, null,
                            null, null, null, null, false, false, 0, null, null, false, 0, null, null, 262139);
                } else {
                    // Chooses the display whose restore slot is handled; when the pressed display
                    // holds a restore, that display is used.
                    DisplayType clearSide;
                    if (rr == null) {
                        if (restoreChanging && cTop2 != null) {
                            clearSide = DisplayType.INTERNAL;
                        } else if (restoreChanging && cTop1 != null) {
                            clearSide = DisplayType.EXTERNAL;
                        } else {
                            clearSide = ds;
                        }
                    } else {
                        clearSide = ds;
                    }

                    ProcessState newState3;
                    switch (clearSide.ordinal()) {
                        case 0:
                            newState3 = ProcessState.copyWith(cur, false, false, null, null, null, null, null,
                                    null, null, false, false, 0, null, null, false, 0, null, null, 262111);
                            break;
                        case 1:
                            newState3 = ProcessState.copyWith(cur, false, false, null, null, null, null, null,
                                    null, null, false, false, 0, null, null, false, 0, null, null, 262079);
                            break;
                        default:
                            CoroutineErrors.reportError();
                            return null;
                    }
                    // The same override-owner follow-up copy as in the placement branch runs when
                    // the handled side owns the override.
                    if (newState3.thorDisplayModeOverrideOwner == clearSide) {
                        newState3 = ProcessState.copyWith(newState3, false, false, null, null, null, null, null,
                                null, null, false, false, 0, null, null, false, 0, null, null, 249855);
                    }

                    // If a restore remains afterwards, the pressed display's placement is used and
                    // the baseline is carried over. Otherwise the placement is resolved from a
                    // copy that passes the pressed display, and null is passed for the baseline.
                    boolean hasContent = newState3.pendingRestoreInternal != null
                            || newState3.pendingRestoreExternal != null;

                    Placement p;
                    if (hasContent) {
                        p = ListItemKt.placementFor(ds);
                    } else {
                        p = ListItemKt.resolvePlacement(ProcessState.copyWith(newState3, false, false, null, null,
                                null, null, null, null, ds, false, false, 0, null, null, false, 0, null, null,
                                261887));
                    }

                    nextState = ProcessState.copyWith(newState3, false, false, p, null, null, null, null,
                            hasContent ? newState3.baselinePlacement : null, ds, false, false, 0, null, null,
                            false, 0, null, null, 261755);
                }
            }
        } else if (event.equals(TemporarySwapPressed.INSTANCE)) {
            // A swap needs no pending restores and distinct primary and secondary; otherwise the
            // state is unchanged. Each toggle increments swapEpoch, for example from 3 to 4.
            // Starting a swap turns (INTERNAL, EXTERNAL) into (EXTERNAL, INTERNAL) and passes true
            // with the old placement, so it can be returned to later.
            ProcessState cur = state;
            if (cur.pendingRestoreInternal == null && cur.pendingRestoreExternal == null) {
                DisplayType oldPrimary = cur.desiredPlacement.primary;
                DisplayType newPrimary = cur.desiredPlacement.secondary;
                if (oldPrimary != newPrimary) {
                    int newSwapEpoch = cur.swapEpoch + 1;
                    if (cur.temporarySwapActive) {
                        // akhiri pertukaran sementara dan kembalikan penempatan sebelumnya
                        Placement returnPlacement = cur.swapReturnPlacement;
                        // If no return placement was saved, the default placement is used instead.
                        nextState = ProcessState.copyWith(cur, false, false,
                                returnPlacement == null ? ListItemKt.defaultPlacement(cur) : returnPlacement,
                                null, null, null, null, null, null, false, false, 0, null, null, false,
                                newSwapEpoch, null, null, 147451);
                    } else {
                        Placement newPlacement = new Placement(newPrimary, oldPrimary);
                        nextState = ProcessState.copyWith(cur, false, false, newPlacement, null, null, null, null,
                                null, null, false, false, 0, null, null, true, newSwapEpoch, cur.desiredPlacement,
                                null, 147451);
                    }
                }
            }
        } else if (event instanceof ThorModeEvent) {
            ProcessState cur = ListItemKt.normalize(state);

            // The requested mode is clamped into 0..2, so 5 becomes 2 and -1 becomes 0, and the
            // clamped value is passed as the base mode.
            int clamped = MathUtil.clamp(((ThorModeEvent) event).mode, 0, 2);
            ProcessState baseState = ProcessState.copyWith(cur, false, false, null, null, null, null, null, null,
                    null, false, false, clamped, null, null, false, 0, null, null, 247807);

            // mode 1: kedua posisi di layar internal, mode 2: di layar eksternal, selain itu default
            nextState = ProcessState.copyWith(baseState, false, false,
                    clamped != 1
                            ? clamped != 2
                                    ? ListItemKt.defaultPlacement(baseState)
                                    : new Placement(DisplayType.EXTERNAL, DisplayType.EXTERNAL)
                            : new Placement(DisplayType.INTERNAL, DisplayType.INTERNAL),
                    null, null, null, null, null, null, false, false, 0, null, null, false, 0, null, null, 262139);

        } else if (event instanceof ThorOverrideEvent) {
            ProcessState cur = ListItemKt.normalize(state);

            int mode = ((ThorOverrideEvent) event).mode;
            DisplayType displayType = ((ThorOverrideEvent) event).displaySide;
            // After clamping, mode 0 gets the copy without override values, while modes 1 and 2
            // pass the clamped mode together with the event display.
            int clamped = MathUtil.clamp(mode, 0, 2);
            if (clamped == 0) {
                nextState = ProcessState.copyWith(cur, false, false, null, null, null, null, null, null, null,
                        false, false, 0, null, null, false, 0, null, null, 249855);
            } else {
                nextState = ProcessState.copyWith(cur, false, false, null, null, null, null, null, null, null,
                        false, false, 0, Integer.valueOf(clamped), displayType, false, 0, null, null, 249855);
            }

        } else if (!event.equals(MainPausedState.INSTANCE) && !event.equals(SecondaryPausedState.INSTANCE)) {
            CoroutineErrors.reportError();
            return null;
        }

        // interaksi media yang sudah tidak cocok dengan key saat ini dibuang
        MediaInteraction mediaInteraction = nextState.mediaOnlyInteraction;
        if (mediaInteraction != null && !Intrinsics.areEqual(mediaInteraction.key, ListItemKt.currentKey(nextState))) {
            nextState = ProcessState.copyWith(nextState, false, false, null, null, null, null, null, null, null,
                    false, false, 0, null, null, false, 0, null, null, 131071);
        }

        // This copy runs after every handled event that leaves both restore slots empty.
        if (nextState.pendingRestoreInternal == null && nextState.pendingRestoreExternal == null) {
            nextState = ProcessState.copyWith(nextState, false, false, null, null, null, null, null, null, null,
                    false, false, 0, null, null, false, 0, null, null, 262015);
        }

        MediaInteraction obj1 = nextState.mediaOnlyInteraction;
        DisplayKey key84 = ListItemKt.currentKey(nextState);
        DisplayKey interactionKey;
        // A media interaction that requested home on the current key sends the placement to the
        // display opposite its own and passes 0 with its display; for example, an interaction on
        // INTERNAL yields the EXTERNAL placement. Otherwise the override and base mode rules below
        // apply.
        if ((obj1 != null ? obj1.visibility : null) == PanelVisibility.HomeRequested
                && Intrinsics.areEqual(interactionKey = obj1.key, key84)) {
            nextState = ProcessState.copyWith(nextState, false, false,
                    ListItemKt.placementFor(interactionKey.displayType == DisplayType.INTERNAL
                            ? DisplayType.EXTERNAL : DisplayType.INTERNAL),
                    null, null, null, null, null, null, false, false, 0, 0, interactionKey.displayType, false, 0,
                    null, null, 249851);
        } else {
            Integer mode84 = nextState.thorDisplayModeOverride;
            // A stored override of 0 gets the same copy that ThorOverrideEvent uses for mode 0.
            if (mode84 != null && mode84.intValue() == 0) {
                nextState = ProcessState.copyWith(nextState, false, false, null, null, null, null, null, null,
                        null, false, false, 0, null, null, false, 0, null, null, 249855);
            }
            // The base mode is clamped again: 1 forces both positions to internal, 2 forces both
            // to external, and 0 keeps the placement from the event branch.
            int i99 = MathUtil.clamp(nextState.thorDisplayModeBase, 0, 2);
            if (i99 != 1) {
                if (i99 == 2) {
                    nextState = ProcessState.copyWith(nextState, false, false,
                            new Placement(DisplayType.EXTERNAL, DisplayType.EXTERNAL), null, null, null, null, null,
                            null, false, false, 0, null, null, false, 0, null, null, 262139);
                }
            } else {
                nextState = ProcessState.copyWith(nextState, false, false,
                        new Placement(DisplayType.INTERNAL, DisplayType.INTERNAL), null, null, null, null, null,
                        null, false, false, 0, null, null, false, 0, null, null, 262139);
            }
        }

        boolean shouldEnforceRestore;
        // Enforcement needs all of the following: secondary home disabled, an external
        // presentation in use, EXTERNAL in either placement slot, an internal restore pending and
        // a non-blank session package. For example, placement (INTERNAL, EXTERNAL) with an
        // internal restore and a package set gives true.
        if (!nextState.systemSecondaryHomeEnabled && nextState.usingPresentationExternal) {
            Placement placement = nextState.desiredPlacement;
            shouldEnforceRestore = (placement.primary == DisplayType.EXTERNAL
                    || placement.secondary == DisplayType.EXTERNAL)
                    && nextState.pendingRestoreInternal != null
                    && !StringUtils2.isBlank(pack);
        } else {
            shouldEnforceRestore = false;
        }
        // The flag is recomputed for every handled event and passed to copyWith, so it reflects
        // only the final state of this reduction.
        nextState = ProcessState.copyWith(nextState, false, false, null, null, null, null, null, null, null, false,
                shouldEnforceRestore, 0, null, null, false, 0, null, null, 261119);

        return nextState;
  }
}

}
