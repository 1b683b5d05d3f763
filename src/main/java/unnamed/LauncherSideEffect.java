/*
 * Suspendable side-effect block with five behaviours chosen by mode, each working on eight untyped
 * fields whose roles the constructors set per mode. q builds a fresh copy through w, bound to the
 * given continuation, and runs z on it, where the work happens. Mode 0 reapplies a launcher layout
 * when the viewport index moves, and mode 1 reports where a chosen friend id sits in two lists.
 * Mode 2 checks pending ROM import warning tabs and may post a notification and trim stored ids.
 * Mode 3 posts a starter pack update notification gated by the last shown day and pack, and mode 4
 * passes a frame timestamp to o06 fields chosen by match flags.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;
import com.calnovik.discord.DiscordFriend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class LauncherSideEffect extends m58 implements ks2 {
    /**
     * Fixed per instance: the typed constructors set 0, 2 and 3, and the generic one takes 1 or 4
     * from its caller; w and z must agree on which fields each mode reads.
     */
    public final int mode;
    /**
     * Field roles differ per mode: for example source holds the LauncherLayout in mode 0, the
     * PanelState in 1, the DisplayType in 2 and 3, and a nullable RomItem in 4.
     */
    public final Object source;
    public final Object settings;
    public final Object listState;
    public final Object context;
    public final Object scope;
    public final Object friends;
    public final Object sink;
    public final Object updates;

    /**
     * Mode 0 mapping: viewport state goes to settings, the n06 value to scope, the text field node
     * to friends, the two actions to sink and updates, and the two extra states to listState and
     * context, in the order ScreenUtils.applyLayout later receives them.
     */
    public LauncherSideEffect(LauncherLayout layout, lh5 viewportState, n06 lastIndex, TextFieldNode node, ur2 firstAction, ur2 secondAction, lh5 firstState, lh5 secondState, p91 continuation) {
        super(2, continuation);
        this.mode = 0;
        this.source = layout;
        this.settings = viewportState;
        this.scope = lastIndex;
        this.friends = node;
        this.sink = firstAction;
        this.updates = secondAction;
        this.listState = firstState;
        this.context = secondState;
    }

    /**
     * For every mode, q builds a new instance via w, with the continuation from the second
     * argument and the first argument cast to nb1, then runs z on that copy with the unit value;
     * the final fields of this instance are only read.
     */
    @Override
    public final Object q(Object obj, Object obj2) {
        p91 continuation2 = (p91) obj2;
        gq8 unit = gq8.a;
        int mode = this.mode;
        switch (mode) {
            case 0:
                ((LauncherSideEffect) w(continuation2, (nb1) obj)).z(unit);
                return unit;
            case 1:
                ((LauncherSideEffect) w(continuation2, (nb1) obj)).z(unit);
                return unit;
            case 2:
                ((LauncherSideEffect) w(continuation2, (nb1) obj)).z(unit);
                return unit;
            case 3:
                ((LauncherSideEffect) w(continuation2, (nb1) obj)).z(unit);
                return unit;
            default:
                ((LauncherSideEffect) w(continuation2, (nb1) obj)).z(unit);
                return unit;
        }
    }

    /**
     * Rebuilds an instance of the same mode with the given continuation. Each case must pass the
     * fields back in the order its constructor stored them: mode 3's constructor keeps the Context
     * in friends and the SupporterState in context, so case 3 passes friends as the Context
     * argument.
     */
    @Override
    public final p91 w(p91 continuation, Object scope) {
        int mode = this.mode;
        Object updates = this.updates;
        Object sink = this.sink;
        Object friends = this.friends;
        Object scope2 = this.scope;
        Object context = this.context;
        Object listState = this.listState;
        Object settings = this.settings;
        Object source = this.source;
        switch (mode) {
            case 0:
                return new LauncherSideEffect((LauncherLayout) source, (lh5) settings, (n06) scope2, (TextFieldNode) friends, (ur2) sink, (ur2) updates, (lh5) listState, (lh5) context, continuation);
            case 1:
                return new LauncherSideEffect((PanelState) source, (String) settings, (wr2) listState, (String) context, (List) scope2, (List) friends, (wr2) sink, (wr2) updates, continuation, 1);
            case 2:
                return new LauncherSideEffect((DisplayType) source, (Context) context, (ConfigHolder) scope2, (cv7) friends, (AddEmuTabState) sink, (ez7) updates, (lh5) settings, (lh5) listState, continuation);
            case 3:
                return new LauncherSideEffect((DisplayType) source, (SupporterState) context, (SyncPayload) scope2, (lh5) settings, (Context) friends, (ConfigHolder) sink, (ez7) updates, (lh5) listState, continuation);
            default:
                return new LauncherSideEffect((RomItem) source, (lh5) settings, (o06) listState, (o06) context, (o06) scope2, (o06) friends, (o06) sink, (o06) updates, continuation, 4);
        }
    }

    @Override
    public final Object z(Object result) {
        int mode = this.mode;
        // Modes 2 and 3 act only on the internal display; for any other DisplayType they return
        // unit with no effect.
        DisplayType internal = DisplayType.INTERNAL;
        Object updates = this.updates;
        Object sink = this.sink;
        Object friends = this.friends;
        Object scope = this.scope;
        Object context = this.context;
        Object listState = this.listState;
        Object settings = this.settings;
        gq8 unit = gq8.a;
        Object source = this.source;
        switch (mode) {
            case 0: {
                kl2.R(result);
                // Example: index 0 never triggers; with scope.h() at 3, index 3 does nothing,
                // while index 4 is passed to scope.k and the layout is reapplied, all only when
                // the layout is enabled.
                int current = ((ViewportState) ((lh5) settings).getValue()).index;
                if (((LauncherLayout) source).enabled) {
                    if (!(current == 0 || current == ((n06) scope).h())) {
                        ((n06) scope).k(current);
                        ScreenUtils.applyLayout((LauncherLayout) source, (TextFieldNode) friends, (ur2) sink, (ur2) updates, (lh5) listState, (lh5) context);
                    }
                }
                return unit;
            }
            case 1: {
                String sourceName = (String) settings;
                kl2.R(result);
                // Mode 1 does nothing unless the panel is Chat.
                if ((PanelState) source == PanelState.Chat) {
                    // A name for which u28.T returns false is first handed to the listState
                    // callback; the lookup id then defaults to that same name unless context holds
                    // a non-null selected id, which takes precedence.
                    if (sourceName != null && !u28.T(sourceName)) {
                        wr2 callback = (wr2) listState;
                        callback.b(sourceName);
                    }
                    String selectedId = (String) context;
                    if (selectedId != null) {
                        sourceName = selectedId;
                    }
                    // Finds the first entry in scope whose id matches by ye4.p, counting from 0,
                    // and gives -1 when none matches; example: ids a, b, c with target b give 1.
                    Iterator it = ((List) scope).iterator();
                    int position = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (ye4.p(((DiscordFriend) it.next()).getId(), sourceName)) {
                                break;
                            } else {
                                position++;
                            }
                        } else {
                            position = -1;
                            break;
                        }
                    }
                    // The same search runs independently over friends, so the id can be found in
                    // one list and not the other.
                    int pos = 0;
                    Iterator it2 = ((List) friends).iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (ye4.p(((DiscordFriend) it2.next()).getId(), sourceName)) {
                                break;
                            } else {
                                pos++;
                            }
                        } else {
                            pos = -1;
                            break;
                        }
                    }
                    // Each list's position is reported only when found, position through sink and
                    // pos through updates; a -1 result sends nothing.
                    if (position >= 0) {
                        wr2 scrollFlow = (wr2) sink;
                        CommonUtils.notifyWithInt(position, scrollFlow);
                    }
                    if (pos >= 0) {
                        wr2 selectFlow = (wr2) updates;
                        CommonUtils.notifyWithInt(pos, selectFlow);
                    }
                    return unit;
                }
                return unit;
            }
            case 2: {
                Context androidContext = (Context) context;
                kl2.R(result);
                if ((DisplayType) source == internal) {
                    // The query set starts with the selected tab id from the UI state when u28.T
                    // is false for it, then adds the ids in friends that the settings still list
                    // in pendingRomImportWarningTabIds.
                    String note = ((AddEmulatorTabUiState) ((ez7) updates).getValue()).selectedTabId;
                    il7 set = new il7();
                    if (note != null && !u28.T(note)) {
                        set.add(note);
                    }
                    ArrayList list = new ArrayList();
                    ListIterator listIterator = ((cv7) friends).listIterator();
                    while (listIterator.hasNext()) {
                        Object element = listIterator.next();
                        String pendingId = (String) element;
                        if (((LauncherSettings) ((lh5) settings).getValue()).pendingRomImportWarningTabIds.contains(pendingId)) {
                            list.add(element);
                        }
                    }
                    set.addAll(list);
                    il7 query = cj2.l(set);
                    // Nothing to check means no removals and no notification.
                    if (query.i.isEmpty()) {
                        return unit;
                    }
                    Iterable resolve = ((BrowserState) ((lh5) listState).getValue()).tabs;
                    Map stats = ((BrowserState) ((lh5) listState).getValue()).romDirectoryScanStatuses;
                    // Indexes the browser tabs by id, with an initial capacity from r55.c0 of
                    // zs0.d0(tabs, 10), raised to 16 when smaller; a later tab with the same id
                    // replaces the earlier one.
                    int capacity = r55.c0(zs0.d0(resolve, 10));
                    Map onChange = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (Object uri : resolve) {
                        Category category = (Category) uri;
                        onChange.put(category.id, uri);
                    }
                    // list2 collects tabs that earn a warning, set2 tabs that need none, and set3
                    // ids with no matching tab; isTemporarilyUnavailable postpones the
                    // notification step for the whole run.
                    List list2 = new ArrayList();
                    LinkedHashSet set2 = new LinkedHashSet();
                    LinkedHashSet set3 = new LinkedHashSet();
                    boolean isTemporarilyUnavailable = false;
                    Iterator it3 = query.iterator();
                    while (it3.hasNext()) {
                        String tabId = (String) ((b55) it3).next();
                        Category tab = (Category) onChange.get(tabId);
                        // An id that no longer names a tab is queued for removal in set3.
                        if (tab == null) {
                            set3.add(tabId);
                        } else {
                            String name = tab.name;
                            TabFilter filter = tab.filter;
                            Platform2 platform = filter instanceof Platform2 ? (Platform2) filter : null;
                            // Only Local Platform2 tabs are scanned; any other filter or content
                            // source lands in set2 with no warning.
                            if (platform != null && platform.contentSource == StorageLocation.Local) {
                                List uri2 = platform.directoryUris;
                                // Directory list: directoryUris when non-empty, else the single
                                // directoryUri through u39.P, else v62.i; an empty result puts the
                                // tab in set2.
                                List jumpList = !uri2.isEmpty() ? uri2 : null;
                                List paths = jumpList;
                                if (jumpList == null) {
                                    String str = platform.directoryUri;
                                    paths = str != null ? u39.P(str) : null;
                                    if (paths == null) {
                                        paths = v62.i;
                                    }
                                }
                                if (paths.isEmpty()) {
                                    set2.add(tabId);
                                } else {
                                    // Pairs each directory with its entry in
                                    // romDirectoryScanStatuses, which is null when the map has no
                                    // entry for that path.
                                    ArrayList scanned = new ArrayList(zs0.d0(paths, 10));
                                    Iterator jumpListIterator = paths.iterator();
                                    while (jumpListIterator.hasNext()) {
                                        String path = (String) jumpListIterator.next();
                                        Object scanStatus = stats.get(path);
                                        scanned.add(new rz5(path, scanStatus));
                                    }
                                    List list3 = scanned;
                                    if (!list3.isEmpty()) {
                                        Iterator it4 = list3.iterator();
                                        boolean unscanned = false;
                                        while (it4.hasNext()) {
                                            if (((rz5) it4.next()).j == null) {
                                                unscanned = true;
                                                break;
                                            }
                                        }
                                        if (unscanned) {
                                            // a directory without a scan result yet postpones the whole check
                                            isTemporarilyUnavailable = true;
                                            continue;
                                        }
                                    }
                                    // Walks directories in order and stops at the first warning. A
                                    // Missing status gives the missing message, while a status
                                    // that is neither Missing nor TemporarilyUnavailable, with
                                    // matchCount above 0 and matches at 0, gives the no-matches
                                    // message. A TemporarilyUnavailable directory only sets the
                                    // flag, and a later directory can still yield a warning.
                                    Iterator it5 = list3.iterator();
                                    PendingRomImportWarning match = null;
                                    while (true) {
                                        if (it5.hasNext()) {
                                            rz5 entry = (rz5) it5.next();
                                            String dir = (String) entry.i;
                                            ResourceState status = (ResourceState) entry.j;
                                            if ((status != null ? status.status : null) == AvailabilityStatus.Missing) {
                                                String missingMessage = androidContext.getString(R.string.notification_rom_import_warning_missing_message, name, Formatting.formatName(dir));
                                                match = new PendingRomImportWarning(tabId, name, missingMessage);
                                                break;
                                            }
                                            if ((status != null ? status.status : null) == AvailabilityStatus.TemporarilyUnavailable) {
                                                isTemporarilyUnavailable = true;
                                            }
                                            // Example: matchCount 12 with matches 0 warns,
                                            // matchCount 12 with matches 3 does not, and a null
                                            // matchCount counts as 0 and never warns.
                                            if (status != null && status.status != AvailabilityStatus.Missing && status.status != AvailabilityStatus.TemporarilyUnavailable && (status.matchCount != null ? status.matchCount.intValue() : 0) > 0 && status.matches == 0) {
                                                String noMatchesMessage = androidContext.getString(R.string.notification_rom_import_warning_no_matches_message, name, Formatting.formatName(dir));
                                                match = new PendingRomImportWarning(tabId, name, noMatchesMessage);
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    // A tab whose directories raise no warning is treated as
                                    // resolved in set2.
                                    if (match != null) {
                                        list2.add(match);
                                    } else {
                                        set2.add(tabId);
                                    }
                                }
                            } else {
                                set2.add(tabId);
                            }
                        }
                    }
                    // Unknown ids are dropped from storage and from friends before the postpone
                    // check, so they go even on a run that returns early; the selection is cleared
                    // if it was one of them.
                    if (!set3.isEmpty()) {
                        ((ConfigHolder) scope).removeRomImportWarningTabs(set3);
                        ((cv7) friends).removeAll(set3);
                        if (note != null && set3.contains(note)) {
                            ((AddEmuTabState) sink).clearSelection();
                        }
                    }
                    // With any directory unscanned or temporarily unavailable, the run ends here
                    // and set2 and list2 are left for a later run.
                    if (isTemporarilyUnavailable) {
                        return unit;
                    }
                    ArrayList droppedEntries = new ArrayList(zs0.d0(list2, 10));
                    Iterator tabIds = list2.iterator();
                    while (tabIds.hasNext()) {
                        PendingRomImportWarning droppedEntry = (PendingRomImportWarning) tabIds.next();
                        droppedEntries.add(droppedEntry.tabId);
                    }
                    // tabIds2 is built by ql7.C0 from set2 and the warning tab ids; when it is
                    // empty there is nothing left to resolve.
                    LinkedHashSet tabIds2 = ql7.C0(set2, droppedEntries);
                    if (tabIds2.isEmpty()) {
                        return unit;
                    }
                    // With warning notifications turned off, every id in tabIds2 is dropped from
                    // storage and friends without posting anything, and the selection is cleared
                    // if it was among them.
                    if (!((LauncherSettings) ((lh5) settings).getValue()).romImportWarningNotificationsEnabled) {
                        ((ConfigHolder) scope).removeRomImportWarningTabs(tabIds2);
                        ((cv7) friends).removeAll(tabIds2);
                        if (note != null && tabIds2.contains(note)) {
                            ((AddEmuTabState) sink).clearSelection();
                        }
                        return unit;
                    }
                    // Otherwise tabs needing no warning are dropped now, and warned tabs are
                    // dropped after the notification is posted.
                    if (!set2.isEmpty()) {
                        ((ConfigHolder) scope).removeRomImportWarningTabs(set2);
                        ((cv7) friends).removeAll(set2);
                        if (note != null && set2.contains(note)) {
                            ((AddEmuTabState) sink).clearSelection();
                        }
                    }
                    if (list2.isEmpty()) {
                        return unit;
                    }
                    FileSource notifications = FileSource.INSTANCE;
                    String title = androidContext.getString(R.string.notification_rom_import_warning_title);
                    title.getClass();
                    // One warning uses its own label as the message; two or more use the multi
                    // message with a count text built from the size and " consoles", plus a ",
                    // "-joined text made by ys0 helpers from list2.
                    String message = list2.size() != 1 ? androidContext.getString(R.string.notification_rom_import_warning_multi_message, CommonUtils.concat(list2.size(), " consoles"), ys0.I0(ys0.V0(list2, 3), ", ", null, null, 0, new BackoffHint(5), 30)) : ((PendingRomImportWarning) ys0.A0(list2)).label;
                    String actionLabel = androidContext.getString(R.string.notification_rom_import_warning_disable_action);
                    NotificationActionType actionType = NotificationActionType.DisableRomImportWarnings;
                    notifications.post(new LauncherNotification("ROM import", title, message, Severity.Warning, NotificationIcon.Warning, new LauncherNotificationAction(actionType, actionLabel, null, null, null, null, 60), true, 64));
                    // The warned tab ids go to a ConfigSaveCoroutine handed to xe4.n0, and are
                    // then removed from friends, clearing the selection if it was among them.
                    ArrayList droppedEntries2 = new ArrayList(zs0.d0(list2, 10));
                    Iterator tabIds3 = list2.iterator();
                    while (tabIds3.hasNext()) {
                        PendingRomImportWarning droppedEntry2 = (PendingRomImportWarning) tabIds3.next();
                        droppedEntries2.add(droppedEntry2.tabId);
                    }
                    ConfigHolder configHolder = (ConfigHolder) scope;
                    configHolder.getClass();
                    xe4.n0(ye4.L(configHolder), null, null, new ConfigSaveCoroutine(configHolder, droppedEntries2, null, 19), 3);
                    ArrayList droppedEntries3 = new ArrayList(zs0.d0(list2, 10));
                    Iterator tabIds4 = list2.iterator();
                    while (tabIds4.hasNext()) {
                        PendingRomImportWarning droppedEntry3 = (PendingRomImportWarning) tabIds4.next();
                        droppedEntries3.add(droppedEntry3.tabId);
                    }
                    ((cv7) friends).removeAll(droppedEntries3);
                    if (note != null && droppedEntries3.contains(note)) {
                        ((AddEmuTabState) sink).clearSelection();
                    }
                    return unit;
                }
                return unit;
            }
            case 3: {
                SyncPayload payload = (SyncPayload) scope;
                kl2.R(result);
                // Mode 3 acts only on the internal display, with the supporter state enabled and
                // the loading state's pending count at 0 or below; a null payload resets the
                // remembered pack name in settings to null.
                if ((DisplayType) source == internal && ((SupporterState) context).enabled && ((LoadingState) ((ez7) updates).getValue()).pending <= 0) {
                    if (payload == null) {
                        ((lh5) settings).setValue(null);
                    } else {
                        String lastSource = payload.packName;
                        if (((LauncherSettings) ((lh5) listState).getValue()).starterPackUpdateNotificationsEnabled) {
                            // todayEpochDay counts days from the epoch in the device's default
                            // time zone, so it changes at local midnight.
                            long todayEpochDay = LocalDate.now(ZoneId.systemDefault()).toEpochDay();
                            Long lastDay = ((LauncherSettings) ((lh5) listState).getValue()).starterPackUpdateNotificationLastShownDay;
                            // Returns without posting when ye4.p holds for the stored last-shown
                            // day and today, or for the remembered pack name and this payload's
                            // pack name.
                            if (ye4.p(lastDay, Long.valueOf(todayEpochDay)) || ye4.p(((lh5) settings).getValue(), lastSource)) {
                                return unit;
                            }
                            ((lh5) settings).setValue(lastSource);
                            // The pack name is remembered in settings before the notification is
                            // posted, and today's epoch day is then handed to a
                            // ConfigSaveCoroutine through xe4.n0.
                            FileSource notifications = FileSource.INSTANCE;
                            Context androidContext = (Context) friends;
                            String sourceLabel = androidContext.getString(R.string.starter_pack_update_notification_source);
                            String title = CommonUtils.getStringResource(R.string.starter_pack_update_notification_title, androidContext, sourceLabel);
                            String message = androidContext.getString(R.string.starter_pack_update_notification_message, lastSource);
                            message.getClass();
                            String actionLabel = androidContext.getString(R.string.starter_pack_update_notification_action);
                            NotificationActionType actionType = NotificationActionType.ApplyStarterPackUpdate;
                            notifications.post(new LauncherNotification(sourceLabel, title, message, Severity.Info, NotificationIcon.Download, new LauncherNotificationAction(actionType, actionLabel, null, null, null, null, 60), false, 192));
                            Long boxed = Long.valueOf(todayEpochDay);
                            ConfigHolder configHolder = (ConfigHolder) sink;
                            configHolder.getClass();
                            xe4.n0(ye4.L(configHolder), null, null, new ConfigSaveCoroutine(configHolder, boxed, null, 28), 3);
                        }
                    }
                }
                return unit;
            }
            default: {
                kl2.R(result);
                // Mode 4 reads a nullable FrameEvent; a null event or a null RomItem leaves all
                // six o06 fields untouched.
                FrameEvent frameEvent = (FrameEvent) ((lh5) settings).getValue();
                if (frameEvent != null) {
                    IndexProvider index = frameEvent.target;
                    long timestampNanos = frameEvent.timestamp;
                    RomItem romItem = (RomItem) source;
                    if (romItem != null) {
                        int value;
                        // A name for which u28.T returns true forces both flag sets to 0, so
                        // nothing below runs.
                        if (u28.T(romItem.name)) {
                            value = 0;
                        } else {
                            value = AppMatcher.matchFlags(index, romItem);
                        }
                        int secondary;
                        if (u28.T(romItem.name)) {
                            secondary = 0;
                        } else {
                            secondary = AppMatcher.secondaryMatchFlags(index, romItem);
                        }
                        // Flag 1 is routed per source, value to listState and secondary to
                        // context, while flags 4, 2, 8 and 32 are read from the combined value;
                        // example: value 4 and secondary 2 combine to 6.
                        int setBy = value | secondary;
                        // Each selected o06 field receives the event's timestamp through k.
                        if (setBy != 0) {
                            if (KindFlags.hasFlag(value, 1)) {
                                ((o06) listState).k(timestampNanos);
                            }
                            if (KindFlags.hasFlag(secondary, 1)) {
                                ((o06) context).k(timestampNanos);
                            }
                            if (KindFlags.hasFlag(setBy, 4)) {
                                ((o06) scope).k(timestampNanos);
                            }
                            if (KindFlags.hasFlag(setBy, 2)) {
                                ((o06) friends).k(timestampNanos);
                            }
                            if (KindFlags.hasFlag(setBy, 8)) {
                                ((o06) sink).k(timestampNanos);
                            }
                            if (KindFlags.hasFlag(setBy, 32)) {
                                ((o06) updates).k(timestampNanos);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }

    public LauncherSideEffect(DisplayType displayType, SupporterState supporterState, SyncPayload payload, lh5 lastNotifiedPack, Context context, ConfigHolder configHolder, ez7 loadingState, lh5 settingsState, p91 continuation) {
        super(2, continuation);
        this.mode = 3;
        this.source = displayType;
        this.context = supporterState;
        this.scope = payload;
        this.settings = lastNotifiedPack;
        this.friends = context;
        this.sink = configHolder;
        this.updates = loadingState;
        this.listState = settingsState;
    }

    public LauncherSideEffect(DisplayType displayType, Context context, ConfigHolder configHolder, cv7 pendingTabIds, AddEmuTabState tabState, ez7 uiState, lh5 settingsState, lh5 browserState, p91 continuation) {
        super(2, continuation);
        this.mode = 2;
        this.source = displayType;
        this.context = context;
        this.scope = configHolder;
        this.friends = pendingTabIds;
        this.sink = tabState;
        this.updates = uiState;
        this.settings = settingsState;
        this.listState = browserState;
    }

    public LauncherSideEffect(Object source, Object settings, Object listState, Object context, Object scope, Object friends, Object sink, Object updates, p91 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.source = source;
        this.settings = settings;
        this.listState = listState;
        this.context = context;
        this.scope = scope;
        this.friends = friends;
        this.sink = sink;
        this.updates = updates;
    }
}
