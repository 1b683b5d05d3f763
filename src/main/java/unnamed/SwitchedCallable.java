/*
 * Packs many small UI actions into one ActionCallback: invoke switches on the state tag and casts
 * first, second and third to the types that branch expects. Whoever picks a tag must therefore
 * pass matching objects in matching slots, or a ClassCastException follows. Most branches forward
 * to callbacks or update MutableState holders and return Unit.INSTANCE. A few return a computed
 * value instead, such as a Boolean, a Rect, a list of setting or theme entries, or a stored slot
 * value. The Composer constructor fixes the tag at 9, and the other constructors take the tag
 * explicitly and differ only in which slot each argument lands in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.HandlerThread;
import android.view.Window;

import com.calnovik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchedCallable implements ActionCallback {
  /**
   * Selects the branch in invoke; any value that matches no case, including negatives, runs the
   * default branch.
   */
  public final int state;
  /**
   * Untyped slot whose meaning depends on state; each branch casts it itself.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Fixes the branch at 9 and puts composer, snapshot and reader in first, second and third.
   */
  public SwitchedCallable(final Composer composer, final FrameSnapshot snapshot, final ValueReader reader, final ScopeMarker marker) {
    this.state = 9;
    this.first = composer;
    this.second = snapshot;
    this.third = reader;
  }

  @Override
  public final Object invoke() {
    switch (this.state) {
      case 0: {
        final AddConsoleDialogCallbacks callbacks = (AddConsoleDialogCallbacks)this.first;
        final EmulatorDefinition definition = (EmulatorDefinition)this.second;
        final ActionCallback continuation = (ActionCallback)this.third;
        // Reports the definition's name to the packages callback before the continuation runs, so
        // that callback sees the choice first.
        callbacks.packages.invoke(definition.name);
        continuation.invoke();
        return Unit.INSTANCE;
      }
      case 1: {
        ((ItemFactory)this.first).copy((String)this.second, (String)this.third);
        return Unit.INSTANCE;
      }
      case 2: {
        final AddConsoleDialogCallbacks callbacks = (AddConsoleDialogCallbacks)this.first;
        final String emulator = (String)this.second;
        final ActionCallback continuation = (ActionCallback)this.third;
        // Same order as branch 0, but the emulator string itself is passed on.
        callbacks.emulators.invoke(emulator);
        continuation.invoke();
        return Unit.INSTANCE;
      }
      case 3: {
        final AddConsoleDialogCallbacks callbacks = (AddConsoleDialogCallbacks)this.first;
        final CommandRow command = (CommandRow)this.second;
        final ActionCallback continuation = (ActionCallback)this.third;
        callbacks.commands.invoke(command.name);
        continuation.invoke();
        return Unit.INSTANCE;
      }
      case 4: {
        final Context context = (Context)this.first;
        final MutableState routeState = (MutableState)this.second;
        final Counter clicks = (Counter)this.third;
        // A present route string is kept and paired with the localized back label and a null third
        // part; otherwise the state resets to NavigationRoute.EMPTY. The click counter is zeroed
        // on both paths.
        if (((NavigationRoute)routeState.getValue()).route != null) {
          final String route = ((NavigationRoute)routeState.getValue()).route;
          routeState.setValue(new NavigationRoute(route, Objects.requireNonNull(context.getString(R.string.settings_back)), null));
        }
        else {
          routeState.setValue(NavigationRoute.EMPTY);
        }
        clicks.set(0);
        return Unit.INSTANCE;
      }
      case 5: {
        ((Dispatcher)this.first).handle((ListEntry)this.second, ((ListEntry)this.third).title, DisplayTarget.OppositeDisplay);
        return Unit.INSTANCE;
      }
      case 6: {
        final ResultCallback listener = (ResultCallback)this.first;
        final CounterHolder holder = (CounterHolder)this.second;
        final IntRef target = (IntRef)this.third;
        listener.onSuccess();
        final AtomicInteger counter = holder.counter;
        final int expected = target.value;
        // The compare-and-set loop retries until no other thread changed the counter between read
        // and write; on a tag mismatch it writes the same value back. Example: expected 2 and
        // current 0x10000005 give tag 2, so the counter becomes 0x10000004.
        int current;
        // decrements only while the tag in bits 27..30 still matches
        do {
          current = counter.get();
        } while (!counter.compareAndSet(current, (current >>> 27 & 0xF) == expected ? current - 1 : current));
        return Unit.INSTANCE;
      }
      case 7: {
        final ConditionalRequestHandler handler = (ConditionalRequestHandler)this.first;
        Object result = null;
        // A null from resolveIfEnabled skips the rest, and the branch returns null.
        final Rect bounds = ConditionalRequestHandler.resolveIfEnabled(handler, (ChildNode)this.second, (ObserverAction)this.third);
        if (bounds != null) {
          final RequestState request = handler.pendingRequest;
          // The warning fires when the anchor reads as zero, but the branch still goes on to
          // translate the bounds.
          if (IntPairB.isZero(request.anchor, 0L)) {
            Diagnostics.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
          }
          // flips the sign of both packed coordinates
          result = bounds.translateByOffset(request.resolveOffset(bounds, request.anchor, 0L) ^ 0x8000000080000000L);
        }
        return result;
      }
      case 8: {
        final CacheValue cacheValue = (CacheValue)this.first;
        final Canvas canvas = (Canvas)this.second;
        final DrawParams drawParams = (DrawParams)this.third;
        // Draws the cached value from srcRect into dstRect with the params' paint, passing this
        // canvas's hardware-acceleration flag.
        DrawableFitter.drawCropped(cacheValue, canvas, drawParams.srcRect, drawParams.dstRect, drawParams.paint, true, canvas.isHardwareAccelerated());
        return Unit.INSTANCE;
      }
      case 9: {
        final Composer composer = (Composer)this.first;
        final FrameSnapshot snapshot = (FrameSnapshot)this.second;
        final ValueReader reader = (ValueReader)this.third;
        final SnapshotHolder snapshotHolder = composer.snapshotHolder;
        // Each swapped-in value is restored by its own finally block, innermost first, so composer
        // and holder get their previous state back whether the body returns or throws.
        final FrameSnapshot previousSnapshot = snapshotHolder.snapshot;
        try {
          snapshotHolder.snapshot = snapshot;
          final ValueReader previousReader = composer.reader;
          final int[] previousSlots = composer.groupSlots;
          final PendingChanges previousChanges = composer.pendingChanges;
          // Slots and pending changes are nulled for the body, and their saved values are put back
          // in the matching finally below.
          composer.groupSlots = null;
          composer.pendingChanges = null;
          try {
            composer.reader = reader;
            final boolean previousFlag = snapshotHolder.flag;
            try {
              snapshotHolder.flag = false;
              // always fails here with a NullPointerException
              throw null;
            }
            finally {
              snapshotHolder.flag = previousFlag;
            }
          }
          finally {
            composer.reader = previousReader;
            composer.groupSlots = previousSlots;
            composer.pendingChanges = previousChanges;
          }
        }
        finally {
          snapshotHolder.snapshot = previousSnapshot;
        }
      }
      case 10: {
        final RequestState request = (RequestState)this.first;
        final ZeroingAnimator animator = (ZeroingAnimator)this.second;
        final AnimationState animation = (AnimationState)this.third;
        final Unit unit = Unit.INSTANCE;
        // Resumes pending bounds requests from the end of the vector backwards and stops at the
        // first whose bounds are not fully visible. A request whose bounds are null counts as
        // satisfied and is resumed too.
        final NodeVector pending = request.pending;
        while (true) {
          final MutableVector items = pending.items;
          int size = items.size;
          if (size == 0) {
            break;
          }
          if (size == 0) {
            Errors.noSuchElement("MutableVector is empty.");
            return null;
          }
          size--;
          // Reads the last request without removing it; it is removed only after its bounds pass
          // the visibility check.
          final Rect rect = (Rect)((BoundsRequest)items.content[size]).bounds.invoke();
          if (rect != null && !RequestState.isFullyVisible(request, rect, 0L, 0L, 3)) {
            break;
          }
          final MutableVector current = pending.items;
          ((BoundsRequest)current.removeAt(current.size - 1)).continuation.resume(unit);
        }
        // Once the focused bounds are fully visible, checkFocused is cleared so later passes skip
        // this test.
        if (request.checkFocused) {
          final Rect focused = (Rect)request.focusedBounds.invoke();
          if (focused != null && RequestState.isFullyVisible(request, focused, 0L, 0L, 3)) {
            request.checkFocused = false;
          }
        }
        // computeTarget is called only after the pending queue and checkFocused have been updated.
        animator.currentValue = RequestState.computeTarget(request, animation, 0L);
        return unit;
      }
      case 11: {
        final MutableState flagState = (MutableState)this.first;
        final MutableState mutableState2 = (MutableState)this.second;
        final MutableState mutableState3 = (MutableState)this.third;
        // True if the flag is set or either other state holds a non-null value; evaluation stops
        // at the first true test.
        return Assertions.isSet(flagState) || mutableState2.getValue() != null || mutableState3.getValue() != null;
      }
      case 12: {
        final UnitCallback onKey = (UnitCallback)this.first;
        final KeyedItem item = (KeyedItem)this.second;
        final UnitCallback onItem = (UnitCallback)this.third;
        // onKey takes precedence: onItem runs only when onKey is null, and nothing runs when both
        // are null.
        if (onKey != null) {
          onKey.invoke(item.key);
        }
        else if (onItem != null) {
          onItem.invoke(item);
        }
        return Unit.INSTANCE;
      }
      case 13: {
        final String id = (String)this.first;
        final SlotMap slots = (SlotMap)this.second;
        final String config = (String)this.third;
        Object result = null;
        // Returns the slot stored under id only when its own id equals config; a null id, a
        // missing slot or a mismatch all give null.
        if (id != null) {
          final AnimatedState value = (AnimatedState)slots.get(id);
          if (value != null && ObjectEquality.areEqual(value.id, config)) {
            result = value;
          }
        }
        return result;
      }
      case 14: {
        final MutableState themesState = (MutableState)this.first;
        final Map<String, ThemeTranscodeStatus> statuses = (Map<String, ThemeTranscodeStatus>)this.second;
        final String selectedThemeName = (String)this.third;
        // Merges statuses in two passes. Known themes keep their order with updated transcode
        // fields, and statuses without a matching theme become new entries appended after them.
        final Iterable<ThemeOption> themes = (List<ThemeOption>)themesState.getValue();
        final ArrayList<ThemeOption> updated = new ArrayList<>(IterableUtils.sizeOrDefault(themes, 10));
        for (ThemeOption option : themes) {
          final ThemeTranscodeStatus status = statuses.get(option.name);
          // A matching status yields a new ThemeOption that copies every old field and takes the
          // three transcode fields from the status; themes without one are added unchanged.
          if (status != null) {
            final boolean transcodeSelected = status.isSelected;
            final Float transcodeProgress = status.transcodeProgress;
            final String transcodeLabel = status.transcodeLabel;
            final String name = option.name;
            final String displayName = option.displayName;
            final boolean isSelected = option.isSelected;
            final boolean isDefault = option.isDefault;
            final File previewFile = option.previewFile;
            final File lightPreviewFile = option.lightPreviewFile;
            final File darkPreviewFile = option.darkPreviewFile;
            final int videoCount = option.videoCount;
            final int optimizedVideoCount = option.optimizedVideoCount;
            final int riskyVideoCount = option.riskyVideoCount;
            final String riskyVideoDescription = option.riskyVideoDescription;
            option = new ThemeOption(name, displayName, isSelected, isDefault, previewFile, lightPreviewFile, darkPreviewFile, videoCount, optimizedVideoCount, riskyVideoCount, riskyVideoDescription, transcodeSelected, transcodeProgress, transcodeLabel);
          }
          updated.add(option);
        }
        // Collects the mapped values of the updated list into knownNames; status keys found there
        // produce no extra entry.
        final Sequence names = SequencesKt.map(new SequenceSource(1, updated), new FieldSelector(7));
        final HashSet<String> knownNames = new HashSet<>();
        SequencesKt.toCollection(names, knownNames);
        final LinkedHashMap<String, ThemeTranscodeStatus> remaining = new LinkedHashMap<>();
        for (Map.Entry<String, ThemeTranscodeStatus> entry : statuses.entrySet()) {
          if (!knownNames.contains(entry.getKey())) {
            remaining.put(entry.getKey(), entry.getValue());
          }
        }
        // The TreeMap orders leftover statuses by key in ascending String order, whatever the
        // input map's order was. Example: leftovers b_x and a_x give entries a_x, then b_x.
        final TreeMap<String, ThemeTranscodeStatus> sorted = new TreeMap<>(remaining);
        final ArrayList<ThemeOption> extra = new ArrayList<>(sorted.size());
        for (Map.Entry<String, ThemeTranscodeStatus> entry : sorted.entrySet()) {
          final String key = entry.getKey();
          final ThemeTranscodeStatus status = entry.getValue();
          // Uses the key as name, the key with underscores replaced by spaces as display name, and
          // marks the entry selected only when the key equals selectedThemeName.
          extra.add(new ThemeOption(key, StringUtils.replace(key, "_", " ", false), key.equals(selectedThemeName),
              null, null, null, 0, 0, 0, null, status.isSelected, status.transcodeProgress, status.transcodeLabel, 2016));
        }
        // Result: the updated themes first, then the extra ones.
        return CollectionUtils.plus(updated, extra);
      }
      case 15: {
        final NavigationHeaderState header = (NavigationHeaderState)this.first;
        final MutableState sectionState = (MutableState)this.second;
        final Counter page = (Counter)this.third;
        // Needs the NavigationBar section, a negative page counter and a header. onActivate then
        // runs only if canActivate exists and returns true.
        if ((HeaderSection)sectionState.getValue() == HeaderSection.NavigationBar && page.get() < 0 && header != null) {
          final ActionCallback canActivate = header.canActivate;
          if (canActivate != null && (Boolean)canActivate.invoke()) {
            header.onActivate.invoke();
          }
        }
        return Unit.INSTANCE;
      }
      case 16: {
        final ToggleState toggle = (ToggleState)this.first;
        final MutableState openState = (MutableState)this.second;
        final MutableState selectionState = (MutableState)this.third;
        boolean handled = true;
        // An open state is closed, the selection cleared and true returned; otherwise the toggle's
        // fallback decides the result.
        if ((Boolean)openState.getValue()) {
          openState.setValue(Boolean.FALSE);
          selectionState.setValue(null);
        }
        else {
          handled = (Boolean)toggle.fallback.invoke();
        }
        return handled;
      }
      case 17: {
        final AtomicBoolean removed = (AtomicBoolean)this.first;
        final Window window = (Window)this.second;
        final FrameListener listener = (FrameListener)this.third;
        // The compare-and-set lets removal and the count decrement happen at most once per flag,
        // even if invoke runs several times or on several threads.
        if (removed.compareAndSet(false, true)) {
          try {
            // Any exception from removing the listener is swallowed, so the reference count below
            // is still decremented.
            window.removeOnFrameMetricsAvailableListener(listener);
          }
          catch (Throwable t) {}
          // The shared count drops under the lock and is clamped at zero; at zero the handler
          // thread is quit safely and cleared. Example: count 1 becomes 0 and stops the thread;
          // count 0 stays 0 and the stop step runs again.
          synchronized (QuickAccessIcons.lock) {
            final int decremented = QuickAccessIcons.refCount - 1;
            int refCount = 0;
            if (decremented >= 0) {
              refCount = decremented;
            }
            QuickAccessIcons.refCount = refCount;
            if (refCount == 0) {
              final HandlerThread thread = QuickAccessIcons.thread;
              if (thread != null) {
                thread.quitSafely();
              }
              QuickAccessIcons.thread = null;
            }
          }
        }
        return Unit.INSTANCE;
      }
      case 18: {
        final PanelTab selectedTab = (PanelTab)this.first;
        final ActionCallback onHelpClickWithDebounce = (ActionCallback)this.third;
        final ActionCallback onChatClickWithDebounce = (ActionCallback)this.second;
        // Exactly one of the two callbacks runs, chosen by whether the selected tab is Chat.
        if (selectedTab == PanelTab.Chat) {
          onHelpClickWithDebounce.invoke();
        }
        else {
          onChatClickWithDebounce.invoke();
        }
        return Unit.INSTANCE;
      }
      case 19: {
        final UiStateHolder holder = (UiStateHolder)this.first;
        final UnitCallback onSelect = (UnitCallback)this.second;
        final ActionCallback fallback = (ActionCallback)this.third;
        // onSelect gets the focused row only when one exists and is not hidden; in every other
        // case the fallback runs instead.
        final PackageRow packageRow = (PackageRow)holder.getFocusedRomCategoryState().getValue();
        Object visibleRow = null;
        if (packageRow != null) {
          if (!packageRow.hidden) {
            visibleRow = packageRow;
          }
          if (visibleRow != null) {
            onSelect.invoke(visibleRow);
          }
          else {
            fallback.invoke();
          }
        }
        else {
          fallback.invoke();
        }
        return Unit.INSTANCE;
      }
      case 20: {
        final ProgressDialogState dialog = (ProgressDialogState)this.first;
        final UiStateHolder holder = (UiStateHolder)this.second;
        final ActionCallback continuation = (ActionCallback)this.third;
        // The dialog's own dismiss runs if present, then the shared dialog state is cleared, both
        // before the continuation.
        final ActionCallback dismiss = dialog.dismiss;
        if (dismiss != null) {
          dismiss.invoke();
        }
        holder.getProgressDialogState().setValue(null);
        continuation.invoke();
        return Unit.INSTANCE;
      }
      case 21: {
        final ActionCallback continuation = (ActionCallback)this.third;
        final UiStateHolder holder = (UiStateHolder)this.first;
        final ActionHandler handler = (ActionHandler)this.second;
        // Here the continuation runs first, before the focused ROM state is cleared and the
        // handler is called with three nulls.
        continuation.invoke();
        holder.getFocusedRomBrowserRomState().setValue(null);
        handler.invoke(null, null, null);
        return Unit.INSTANCE;
      }
      case 22: {
        final DialogOwner owner = (DialogOwner)this.first;
        final LegacyMatch match = (LegacyMatch)this.second;
        final String query = (String)this.third;
        final ScrapeDialogState dialogState = (ScrapeDialogState)owner.state;
        final UnitCallback onMatch = dialogState.onMatch;
        // When isEnabled reports scraper, the dialog is dismissed and its scraping and error state
        // are reset before onDone. Otherwise the match is applied with the query and none of those
        // resets run. onMatch gets the match on both paths.
        if (NotificationSender.instance.isEnabled("scraper")) {
          owner.dismiss();
          onMatch.invoke(match);
          dialogState.isScraping.setValue(Boolean.FALSE);
          dialogState.error.setValue(null);
          dialogState.onDone.invoke();
        }
        else {
          owner.applyMatch(match, query);
          onMatch.invoke(match);
        }
        return Unit.INSTANCE;
      }
      case 23: {
        final Allocator owner = (Allocator)this.first;
        final MutableState currentTab = (MutableState)this.second;
        final MutableState selectedIndex = (MutableState)this.third;
        // An unset tab name falls back to the active collection's name, which is read before both
        // states are cleared; the exit event is sent either way.
        String name = (String)currentTab.getValue();
        if (name == null) {
          final ActiveCollectionState active = (ActiveCollectionState)owner.activeCollection;
          if (active != null) {
            name = active.name;
          }
          else {
            name = null;
          }
        }
        ((UiEventSink)owner.events).send(UiEventType.ExitConsolesApps);
        selectedIndex.setValue(null);
        currentTab.setValue(null);
        // Only a non-null, non-blank name reaches the buttons: setText and commit get the same
        // name, then onChanged runs.
        if (name != null && !StringUtils2.isBlank(name)) {
          final ButtonHolder buttons = (ButtonHolder)owner.buttons;
          final ButtonState buttonState = buttons.buttonState;
          buttonState.setText(name);
          buttonState.commit(name);
          buttons.onChanged.invoke();
        }
        return Unit.INSTANCE;
      }
      case 24: {
        final ThemeConfig config = (ThemeConfig)this.first;
        final List snapshot = (List)this.second;
        final JumpTarget target = (JumpTarget)this.third;
        // Each field is replaced only when it differs. The change is logged with the old and new
        // values before the assignment, so the log still shows the previous state.
        if (!ObjectEquality.areEqual(config.shortcutSnapshot, snapshot)) {
          final int size = config.shortcutSnapshot.size();
          final int newSize = snapshot.size();
          final String keys = ScreenFactory.describeKeys(config.shortcutSnapshot);
          final String newKeys = ScreenFactory.describeKeys(snapshot);
          ScreenFactory.logQuickAccessRetention(BundleBuilder.startBuilder("shortcutSnapshot size=", size, "->", newSize, " keys=").append(keys).append("->")
              .append(newKeys).toString());
          config.shortcutSnapshot = snapshot;
        }
        if (!ObjectEquality.areEqual(config.jumpBackTarget, target)) {
          ScreenFactory.logQuickAccessRetention("retainedJumpBackTarget " + ScreenFactory.describeTarget(config.jumpBackTarget) + " -> " + ScreenFactory.describeTarget(target));
          config.jumpBackTarget = target;
        }
        return Unit.INSTANCE;
      }
      case 25: {
        // Builds two setting rows, one to rotate the main display and one to export logs. Each
        // click action is a SequencedTask over the same refresh callback and callbacks, told apart
        // by its last argument, 0 or 1.
        final SettingItem[] items = new SettingItem[2];
        final Context context = (Context)this.first;
        final ActionCallback onRefreshSnapshot = (ActionCallback)this.third;
        final IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks)this.second;
        items[0] = new SettingItem("rotate_main_display",
            Objects.requireNonNull(context.getString(R.string.settings_general_rotate_main_display)),
            null, ScreenFactory.getScreenRotationIcon(), new SequencedTask(onRefreshSnapshot, callbacks, 0), null, null, null, null, null, 996);
        items[1] = new SettingItem("export_logs",
            Objects.requireNonNull(context.getString(R.string.settings_general_export_logs_label)), null,
            FocusRingIcons.exportLogsIcon(), new SequencedTask(onRefreshSnapshot, callbacks, 1), null, null, null, null, null, 996);
        return ListUtils.listOf(items);
      }
      case 26: {
        final IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks)this.first;
        final Context context = (Context)this.second;
        final IisuSettingsSnapshot snapshot = (IisuSettingsSnapshot)this.third;
        // Binds the toggle's value to the snapshot through a reader and its changes to
        // callbacks.shuffleTimeBasedMusicChange.
        final SettingBinding binding = new SettingBinding("shuffle_time_based_music", new SettingValueReader(snapshot, 0), callbacks.shuffleTimeBasedMusicChange, null, null, 24);
        final String string = context.getString(R.string.settings_audio_shuffle);
        // The shuffle icon is built on first use and stored in ShuffleIconHolder.shuffle; later
        // calls reuse it instead of rebuilding the path.
        IconVector cached = ShuffleIconHolder.shuffle;
        if (cached == null) {
          final IconBuilder builder = new IconBuilder("Filled.Shuffle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
          final int fillType = VectorDefaults.defaultFillType;
          final SolidFill fill = new SolidFill(IconColors.defaultColor);
          final PathBuilder path = PathHelpers.startWithLine(10.59F, 9.17F, 5.41F, 4.0F);
          path.lineTo(4.0F, 5.41F);
          PathHelpers.addRelativeSegments(path, 5.17F, 5.17F, 1.42F, -1.41F);
          path.moveTo(14.5F, 4.0F);
          path.lineToRelative(2.04F, 2.04F);
          path.lineTo(4.0F, 18.59F);
          path.lineTo(5.41F, 20.0F);
          path.lineTo(17.96F, 7.46F);
          path.lineTo(20.0F, 9.5F);
          path.lineTo(20.0F, 4.0F);
          path.horizontalLineToRelative(-5.5F);
          path.close();
          path.moveTo(14.83F, 13.41F);
          path.lineToRelative(-1.41F, 1.41F);
          path.lineToRelative(3.13F, 3.13F);
          path.lineTo(14.5F, 20.0F);
          path.lineTo(20.0F, 20.0F);
          path.verticalLineToRelative(-5.5F);
          PathHelpers.addRelativeSegments(path, -2.04F, 2.04F, -3.13F, -3.13F);
          IconBuilder.addPath(builder, path.nodes, 0, fill);
          cached = builder.build();
          ShuffleIconHolder.shuffle = cached;
        }
        return ListUtils.listOfOne(IconFactory.createToggle(binding, string, null, cached, null, null, 52));
      }
      case 27: {
        ((AudioSettingsPage)this.first).update((String)this.second, (String)this.third);
        return Unit.INSTANCE;
      }
      case 28: {
        final ActionCallback condition = (ActionCallback)this.third;
        final UnitCallback onToggle = (UnitCallback)this.first;
        final ActionCallback current = (ActionCallback)this.second;
        // onToggle gets the negation of current's result, and only when condition returns true;
        // otherwise nothing happens.
        if ((Boolean)condition.invoke()) {
          onToggle.invoke(!((Boolean)current.invoke()));
        }
        return Unit.INSTANCE;
      }
      default: {
        final IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks)this.first;
        final Map values = (Map)this.second;
        final IisuSettingsSnapshot fallback = (IisuSettingsSnapshot)this.third;
        // Base URL and username prefer the entered value, then the snapshot's stored one, then an
        // empty string. The password falls back only to an empty string. All three are normalized
        // before the link handler is called.
        final ActionHandler linkRommServer = callbacks.linkRommServer;
        String baseUrl = (String)values.get("romm_base_url");
        if (baseUrl == null) {
          baseUrl = fallback.rommBaseUrl;
          if (baseUrl == null) {
            baseUrl = "";
          }
        }
        final String normalizedUrl = InputText.normalize(baseUrl);
        String username = (String)values.get("romm_username");
        if (username == null) {
          username = fallback.rommUsername;
          if (username == null) {
            username = "";
          }
        }
        final String normalizedUsername = InputText.normalize(username);
        final String password = (String)values.get("romm_password");
        linkRommServer.invoke(normalizedUrl, normalizedUsername, InputText.normalize(password != null ? password : ""));
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Puts callback in third and the lambda in second, the slots where branches such as 21 read the
   * continuation and the handler.
   */
  public SwitchedCallable(final ActionCallback callback, final Object target, final ActionLambda lambda, final int state) {
    this.state = state;
    this.third = callback;
    this.first = target;
    this.second = lambda;
  }

  /**
   * Target goes first, extra second and callback third, the same layout as the general
   * constructor.
   */
  public SwitchedCallable(final Object target, final ActionCallback callback, final Object extra, final int state) {
    this.state = state;
    this.first = target;
    this.third = callback;
    this.second = extra;
  }

  /**
   * Arguments land in first, second and third in the order given.
   */
  public SwitchedCallable(final Object first, final Object second, final Object third, final int state) {
    this.state = state;
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
