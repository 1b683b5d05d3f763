/*
 * Runs one of four coroutine bodies for DiscordManager, chosen by lambdaId: applying new settings
 * flags, turning a snapshot of app state into a rich-presence update, clearing presence through
 * the native bridge, and starting native authorization. invoke builds a fresh instance through
 * create, which stores the call's first argument in argument, then runs invokeSuspend on it with
 * Unit. The bodies update the manager's shared state flow with compareAndSet retry loops, so a
 * write that loses a race is recomputed from the newer value instead of overwriting it. The
 * authorization body returns the bridge's result or false; the others end with Unit on their
 * normal path.
 */
package unnamed;

import com.calnovik.discord.DiscordManager;
import com.calnovik.discord.DiscordNativeBridge;

import java.util.Iterator;
import java.util.Map;

public final class DiscordPresenceCoroutine extends CountedNode implements Invokable {
    /**
     * Set by create to the call's first argument. Each body casts it to the type its lambdaId
     * expects: settings flags, snapshot or coroutine scope.
     */
    public Object argument;
    /**
     * Selects the body: 0 is settings, 1 is snapshot, 2 is presence clear, and any other value is
     * authorization. create turns any value above 2 into 3.
     */
    public final int lambdaId;
    public final DiscordManager manager;

    /**
     * The continuation is passed up to CountedNode. lambdaId and manager stay fixed for the life
     * of the instance.
     */
    public DiscordPresenceCoroutine(DiscordManager discordManager, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.lambdaId = i;
        this.manager = discordManager;
    }

    /**
     * Casts obj to the argument type of the selected body and obj2 to the continuation, then runs
     * a new instance from create, leaving this instance's own argument field untouched. The result
     * of invokeSuspend is discarded for bodies 0 to 2 and returned for the authorization body.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                SettingsFlags settingsFlags = (SettingsFlags) obj;
                ((DiscordPresenceCoroutine) create((Continuation2) obj2, settingsFlags)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DiscordSnapshot discordSnapshot = (DiscordSnapshot) obj;
                ((DiscordPresenceCoroutine) create((Continuation2) obj2, discordSnapshot)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((DiscordPresenceCoroutine) create((Continuation2) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                return ((DiscordPresenceCoroutine) create((Continuation2) obj2, coroutineScope2)).invokeSuspend(unit);
            }
        }
    }

    /**
     * Returns a new instance with the same manager and the matching lambdaId, with argument set to
     * obj. Ids other than 0, 1 and 2 become 3.
     */
    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        switch (this.lambdaId) {
            case 0:
                DiscordPresenceCoroutine discordPresenceCoroutine = new DiscordPresenceCoroutine(this.manager, continuation2, 0);
                discordPresenceCoroutine.argument = obj;
                return discordPresenceCoroutine;
            case 1:
                DiscordPresenceCoroutine discordPresenceCoroutine2 = new DiscordPresenceCoroutine(this.manager, continuation2, 1);
                discordPresenceCoroutine2.argument = obj;
                return discordPresenceCoroutine2;
            case 2:
                DiscordPresenceCoroutine discordPresenceCoroutine3 = new DiscordPresenceCoroutine(this.manager, continuation2, 2);
                discordPresenceCoroutine3.argument = obj;
                return discordPresenceCoroutine3;
            default:
                DiscordPresenceCoroutine discordPresenceCoroutine4 = new DiscordPresenceCoroutine(this.manager, continuation2, 3);
                discordPresenceCoroutine4.argument = obj;
                return discordPresenceCoroutine4;
        }
    }

    /**
     * obj is the resume value. Each body first passes it to ResultKt.throwOnFailure before doing
     * any work.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.lambdaId;
        ClearAction clearAction = null;
        Object result = null;
        int i = 0;
        switch (kind) {
            // Reconciles the manager with new settings. It first publishes a connection state
            // derived from the flags, then starts or tears down the connection, then may schedule
            // a reconnect.
            case 0: {
                SettingsFlags settingsFlags = (SettingsFlags) this.argument;
                ResultKt.throwOnFailure(obj);
                DiscordManager discordManager = this.manager;
                long applicationId = discordManager.applicationId;
                boolean nativeReady = discordManager.nativeReady;
                StateFlowImpl stateFlow = discordManager.state;
                Object value;
                DiscordUiState discordUiState;
                EntryValue entryValue;
                boolean enabled;
                // The derived state is recomputed on every retry from the freshly read value,
                // because a failed compareAndSet means another writer changed the state in
                // between.
                do {
                    value = stateFlow.getValue();
                    discordUiState = (DiscordUiState) value;
                    entryValue = discordUiState.connectionState;
                    enabled = settingsFlags.enabled;
                    // The checks run in priority order: disabled wins over a missing native side,
                    // which wins over a missing application id. For example, enabled with
                    // nativeReady false gives SdkUnavailable whatever the application id is.
                    if (!enabled) {
                        entryValue = EntryValue.Disabled;
                    } else if (!nativeReady) {
                        entryValue = EntryValue.SdkUnavailable;
                    } else if (applicationId <= 0L) {
                        entryValue = EntryValue.NotConfigured;
                    } else {
                        int ordinal = entryValue.ordinal();
                        // When the connection can be used, states with ordinal 0, 1 or 2 are reset
                        // to Disconnected, and any other current state is kept.
                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                            entryValue = EntryValue.Disconnected;
                        }
                    }
                } while (!stateFlow.compareAndSet(value, DiscordUiState.copy$default(discordUiState, settingsFlags, entryValue, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, null, 2147483628)));
                // These are the same three conditions as the state derivation above. The reconnect
                // further down also needs richPresenceEnabled.
                boolean shouldConnect = enabled && nativeReady && applicationId > 0L;
                // A connect job is launched only when none is stored, so repeated settings updates
                // that allow connecting do not start a second one.
                if (shouldConnect && discordManager.connectJob == null) {
                    discordManager.connectJob = CoroutineLauncher.launch$default(discordManager.scope, null, null, new DiscordManagerCoroutine(discordManager, null, 7), 3);
                } else if (!shouldConnect) {
                    Job job = discordManager.connectJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    discordManager.connectJob = null;
                    Job job2 = discordManager.sessionJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    discordManager.sessionJob = null;
                    Job job3 = discordManager.reconnectJob;
                    if (job3 != null) {
                        job3.cancel(null);
                    }
                    discordManager.reconnectJob = null;
                    Job job4 = discordManager.channelLoadJob;
                    if (job4 != null) {
                        job4.cancel(null);
                    }
                    discordManager.channelLoadJob = null;
                    // The native disconnect runs after the jobs are cancelled. A throwable from it
                    // does not stop the state reset below.
                    try {
                        DiscordNativeBridge.Companion.nativeDisconnect();
                    } catch (Throwable th) {
                        // Disconnect failures are ignored.
                    }
                    Object value3;
                    EmptyList emptyList;
                    // Resets the list fields of the UI state to the empty list in one
                    // compareAndSet, retried until it succeeds.
                    do {
                        value3 = stateFlow.getValue();
                        emptyList = EmptyList.INSTANCE;
                    } while (!stateFlow.compareAndSet(value3, DiscordUiState.copy$default((DiscordUiState) value3, null, null, false, false, false, false, false, false, false, false, null, null, emptyList, emptyList, emptyList, emptyList, emptyList, emptyList, null, null, false, false, false, emptyList, null, emptyList, emptyList, null, 1073741855)));
                    // The stored state under this key is removed along with the in-memory lists.
                    discordManager.prefs.edit().remove("discord_state_json").apply();
                }
                EntryValue entryValue2 = EntryValue.Connecting;
                // A restore reconnect is considered only when the native side is ready, the
                // feature and rich presence are enabled, and an application id is set.
                if (nativeReady && enabled && settingsFlags.richPresenceEnabled && applicationId > 0L) {
                    Job job5 = discordManager.reconnectJob;
                    // Skipped while a reconnect job is active or the current state is already
                    // Connected, Authorizing or Connecting, so an attempt in progress is not
                    // restarted.
                    if ((job5 == null || !job5.isActive())
                            && (((DiscordUiState) stateFlow.getValue()).connectionState != EntryValue.Connected
                            && ((DiscordUiState) stateFlow.getValue()).connectionState != EntryValue.Authorizing
                            && ((DiscordUiState) stateFlow.getValue()).connectionState != entryValue2)) {
                        discordManager.scheduleReconnect("restore", entryValue2, false);
                    }
                }
                return Unit.INSTANCE;
            }
            // Turns a snapshot of connection, flags, pending-restore and home-screen state into a
            // presence action. The action is sent only when it differs from the last one sent,
            // which connectWaitJob holds.
            case 1: {
                DiscordSnapshot discordSnapshot = (DiscordSnapshot) this.argument;
                ResultKt.throwOnFailure(obj);
                DiscordManager discordManager2 = this.manager;
                EntryValue entryValue4 = discordSnapshot.connection;
                boolean connected = entryValue4 == EntryValue.Connected;
                // Moving to any state other than Connected clears the last sent action, so the
                // next connection resends the presence instead of treating it as unchanged.
                if ((discordManager2.connectionStatus != entryValue4) && !connected) {
                    discordManager2.connectWaitJob = null;
                }
                // Stored on every snapshot, including unchanged ones, so the comparison above sees
                // the previous snapshot's state.
                discordManager2.connectionStatus = entryValue4;
                FlagsSnapshot flagsSnapshot = discordSnapshot.flags;
                if (flagsSnapshot.enabled && flagsSnapshot.ready) {
                    ProcessState processState = discordSnapshot.process;
                    // Collects the priorities of the pending internal and external restores.
                    // labelCache entries whose keys are not among them are dropped.
                    MapBackedSet mapBackedSet = new MapBackedSet();
                    ComponentInfo componentInfo = processState.pendingRestoreInternal;
                    if (componentInfo != null) {
                        mapBackedSet.add(componentInfo.priority);
                    }
                    ComponentInfo componentInfo2 = processState.pendingRestoreExternal;
                    if (componentInfo2 != null) {
                        mapBackedSet.add(componentInfo2.priority);
                    }
                    MapBackedSet unmodifiable = SetUtils.unmodifiable(mapBackedSet);
                    // Pruning runs under the manager's lock, and i becomes 1 if any entry was
                    // removed.
                    synchronized (discordManager2.lock) {
                        Iterator it = discordManager2.labelCache.entrySet().iterator();
                        while (it.hasNext()) {
                            if (!unmodifiable.backingMap.containsKey(((Map.Entry) it.next()).getKey())) {
                                it.remove();
                                i = 1;
                            }
                        }
                        // sessionVersion goes up by one per pruning pass that removed entries, not
                        // by one per removed entry.
                        if (i != 0) {
                            StateFlowImpl stateFlow4 = discordManager2.sessionVersion;
                            Object value4;
                            // Retry until the increment is applied.
                            while (!stateFlow4.compareAndSet(value4 = stateFlow4.getValue(), Integer.valueOf(((Number) value4).intValue() + 1))) {
                            }
                        }
                    }
                    FlagsSnapshot flagsSnapshot2 = discordSnapshot.flags;
                    // Picks the pending restore with the smallest priority. For example, internal
                    // priority 5 and external priority 3 selects the external one; on a tie the
                    // internal one wins. With only one non-null restore it is chosen, and with
                    // none earliest is null.
                    ComponentInfo[] componentInfos = new ComponentInfo[2];
                    ProcessState processState2 = discordSnapshot.process;
                    HomeUiSessionSnapshot homeUiSessionSnapshot = discordSnapshot.home;
                    componentInfos[0] = processState2.pendingRestoreInternal;
                    componentInfos[1] = processState2.pendingRestoreExternal;
                    Iterator it2 = ArrayHelpers.filterNotNull(componentInfos).iterator();
                    Object earliest;
                    if (!it2.hasNext()) {
                        earliest = null;
                    } else {
                        earliest = it2.next();
                        if (it2.hasNext()) {
                            long j = ((ComponentInfo) earliest).priority;
                            do {
                                Object next = it2.next();
                                long j2 = ((ComponentInfo) next).priority;
                                if (j > j2) {
                                    earliest = next;
                                    j = j2;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    ComponentInfo componentInfo3 = (ComponentInfo) earliest;
                    Presence presence;
                    // The label lets a stored browsingPresence skip the section-based choice
                    // below.
                    found: {
                        // With a pending restore, presence is the playing presence for it when
                        // showPlaying is set and null otherwise. The home section is not
                        // consulted.
                        if (componentInfo3 != null) {
                            if (flagsSnapshot2.showPlaying) {
                                presence = discordManager2.playingPresenceFor(componentInfo3);
                            } else {
                                presence = null;
                            }
                        } else {
                            // With no pending restore and showPlaying set, a non-null
                            // browsingPresence, read under the lock, is used as is.
                            if (flagsSnapshot2.showPlaying) {
                                synchronized (discordManager2.lock) {
                                    presence = discordManager2.browsingPresence;
                                    if (presence != null) {
                                        break found;
                                    }
                                }
                            }
                            HomeSection homeSection = homeUiSessionSnapshot.activeSection;
                            // Sections are mapped through HomeSectionSwitchMap. A null section
                            // gives -1 and, like any value other than 1 or 2, falls back to
                            // browsingActivity.
                            int ordinal = homeSection == null ? -1 : HomeSectionSwitchMap.mapping[homeSection.ordinal()];
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    presence = DiscordManager.browsingActivity(flagsSnapshot2);
                                } else {
                                    // In the ROM category branch, no category id gives
                                    // browsingActivity and showCategory off gives null. Otherwise
                                    // the first entry with a matching id supplies the label.
                                    String str = homeUiSessionSnapshot.activeRomCategoryId;
                                    if (str == null) {
                                        presence = DiscordManager.browsingActivity(flagsSnapshot2);
                                    } else if (flagsSnapshot2.showCategory) {
                                        Iterator it3 = flagsSnapshot2.entries.iterator();
                                        Object match;
                                        do {
                                            if (!it3.hasNext()) {
                                                match = null;
                                                break;
                                            }
                                            match = it3.next();
                                        } while (!Intrinsics.areEqual(((LauncherTabConfig) match).id, str));
                                        LauncherTabConfig launcherTabConfig = (LauncherTabConfig) match;
                                        String str2;
                                        // An unknown id, or an entry with a null label, falls back
                                        // to browsingActivity. Otherwise the presence's first
                                        // argument is "Looking for " followed by the label built
                                        // by KeyBuilder.build.
                                        if (launcherTabConfig != null && (str2 = launcherTabConfig.label) != null) {
                                            String label = KeyBuilder.build(str2);
                                            presence = new Presence(CommonUtils.concat2("Looking for ", label), null);
                                        } else {
                                            presence = DiscordManager.browsingActivity(flagsSnapshot2);
                                        }
                                    } else {
                                        presence = null;
                                    }
                                }
                            } else {
                                // The app category branch works like the ROM branch but appends "
                                // games", so a built label X gives "Looking for X games".
                                String str3 = homeUiSessionSnapshot.activeAppCategoryId;
                                if (str3 == null) {
                                    presence = DiscordManager.browsingActivity(flagsSnapshot2);
                                } else if (flagsSnapshot2.showCategory) {
                                    Iterator it4 = flagsSnapshot2.entries.iterator();
                                    Object match2;
                                    do {
                                        if (!it4.hasNext()) {
                                            match2 = null;
                                            break;
                                        }
                                        match2 = it4.next();
                                    } while (!Intrinsics.areEqual(((LauncherTabConfig) match2).id, str3));
                                    LauncherTabConfig launcherTabConfig2 = (LauncherTabConfig) match2;
                                    String str4;
                                    if (launcherTabConfig2 != null && (str4 = launcherTabConfig2.label) != null) {
                                        String label2 = KeyBuilder.build(str4);
                                        presence = new Presence(CommonUtils.concat3("Looking for ", label2, " games"), null);
                                    } else {
                                        presence = DiscordManager.browsingActivity(flagsSnapshot2);
                                    }
                                } else {
                                    presence = null;
                                }
                            }
                        }
                    }
                    // Presence is sent only while connected. When disconnected, the computed value
                    // is dropped and the last sent action is left as it is.
                    if (connected) {
                        PresenceAction presenceAction;
                        if (presence != null) {
                            presenceAction = new PresenceStateValue(presence);
                        } else {
                            presenceAction = ClearAction.INSTANCE;
                        }
                        // Actions are compared by equals against the last sent one, so an
                        // unchanged presence causes no bridge call.
                        if (!presenceAction.equals(discordManager2.connectWaitJob)) {
                            // A null presence maps to ClearAction, which calls startSessionLoop.
                            // Any other presence is sent through updateRichPresence with its
                            // details and state.
                            if (presenceAction.equals(ClearAction.INSTANCE)) {
                                discordManager2.startSessionLoop();
                            } else {
                                if (!(presenceAction instanceof PresenceStateValue)) {
                                    WhenErrors.noBranchMatched();
                                    return result;
                                }
                                Presence presence2 = ((PresenceStateValue) presenceAction).presence;
                                discordManager2.updateRichPresence(presence2.details, presence2.state, true);
                            }
                            // Recorded only after a send, so a skipped duplicate leaves the field
                            // unchanged.
                            discordManager2.connectWaitJob = presenceAction;
                        }
                    }
                } else {
                    // With flags disabled or not ready, a connected session calls startSessionLoop
                    // unless ClearAction is already stored, then stores ClearAction. While
                    // disconnected, the field becomes null.
                    if (connected && !Intrinsics.areEqual(discordManager2.connectWaitJob, ClearAction.INSTANCE)) {
                        discordManager2.startSessionLoop();
                    }
                    if (connected) {
                        clearAction = ClearAction.INSTANCE;
                        result = clearAction;
                    }
                    discordManager2.connectWaitJob = clearAction;
                }
                result = Unit.INSTANCE;
                return result;
            }
            // Clears rich presence through the native bridge between two state updates that use
            // the same copy mask. The first passes true in the tenth boolean position; the second
            // passes false there together with a status message.
            case 2: {
                Unit unit = Unit.INSTANCE;
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                ResultKt.throwOnFailure(obj);
                StateFlowImpl stateFlow5 = this.manager.state;
                Object value5;
                // Retry until the update is applied.
                while (!stateFlow5.compareAndSet(value5 = stateFlow5.getValue(), DiscordUiState.copy$default((DiscordUiState) value5, null, null, false, false, false, false, false, false, false, true, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, null, 2147471359))) {
                }
                Object clearResult;
                // A throwable from the bridge is caught and wrapped in ResultFailure, so the
                // second update still runs and reports "Presence clear failed".
                try {
                    DiscordNativeBridge.Companion.nativeClearRichPresence();
                    clearResult = unit;
                } catch (Throwable th2) {
                    clearResult = new ResultFailure(th2);
                }
                Object value6;
                while (!stateFlow5.compareAndSet(value6 = stateFlow5.getValue(), DiscordUiState.copy$default((DiscordUiState) value6, null, null, false, false, false, false, false, false, false, false, !(clearResult instanceof ResultFailure) ? "Presence clear sent" : "Presence clear failed", null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, null, 2147471359))) {
                }
                return unit;
            }
            // Starts native authorization with the manager's application id, an empty string array
            // and false.
            default: {
                CoroutineScope coroutineScope2 = (CoroutineScope) this.argument;
                ResultKt.throwOnFailure(obj);
                DiscordManager discordManager3 = this.manager;
                Object authorizeResult;
                try {
                    authorizeResult = DiscordNativeBridge.Companion.nativeStartAuthorize(discordManager3.applicationId, (String[]) CollectionArrays.toArray(EmptyList.INSTANCE, new String[0]), false);
                } catch (Throwable th3) {
                    authorizeResult = new ResultFailure(th3);
                }
                // Any throwable from the bridge yields Boolean.FALSE. Otherwise the bridge's
                // result is returned unchanged.
                Boolean fallback = Boolean.FALSE;
                return authorizeResult instanceof ResultFailure ? fallback : authorizeResult;
            }
        }
    }
}
