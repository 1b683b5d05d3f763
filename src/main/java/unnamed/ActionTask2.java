/*
 * One Action whose invoke runs one of thirty small, unrelated callbacks, chosen by the integer
 * action, using the two stored objects as that callback's inputs. Each case casts target and
 * argument to the types it needs, so an action number paired with the wrong objects fails with a
 * ClassCastException at the cast. Cases that forward to another callback return Unit.INSTANCE,
 * predicate cases return a boxed Boolean, and formatting cases return a String. Any action outside
 * 0 to 28, negative numbers included, runs the case 29 branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.calnovik.R;

import java.util.List;
import java.util.Set;

// Runs one of several small callbacks, selected by action
public final class ActionTask2 implements Action {

    /**
     * Selects the branch in invoke; it is fixed at construction, so each instance always runs the
     * same callback.
     */
    public final int action;
    /**
     * Usually the receiver or callback of the chosen case; its required type differs from case to
     * case.
     */
    public final Object target;
    /**
     * The value handed to the target; some cases take it as a Context instead.
     */
    public final Object argument;

    public ActionTask2(
            int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every case returns directly, so no branch falls through into the next one.
        switch (action) {
            case 0: {
                final IisuSettingsSnapshot snapshot = (IisuSettingsSnapshot) target;
                final AppLanguage language = (AppLanguage) argument;
                // Compares references, so it is true only when the snapshot holds this exact
                // language instance.
                return (boolean) (snapshot.appLanguage == language);
            }
            case 1: {
                final IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks) target;
                final TimeBasedMusicEntry entry = (TimeBasedMusicEntry) argument;
                // Passes only the entry's id, not the whole entry, to the remove callback.
                callbacks.removeTimeBasedMusicEntry.invoke(entry.id);
                return Unit.INSTANCE;
            }
            case 2: {
                final Function1<TimeBasedMusicEntry, Unit> callback = (Function1<TimeBasedMusicEntry, Unit>) target;
                final TimeBasedMusicEntry entry = (TimeBasedMusicEntry) argument;
                callback.invoke(entry);
                return Unit.INSTANCE;
            }
            case 3: {
                final Context context = (Context) target;
                final TimeBasedMusicEntry entry = (TimeBasedMusicEntry) argument;
                // Formats the entry's minute of the day as display text, using the Context for
                // resources.
                return MediaSizeFormatter.formatMinuteOfDay(context, entry.minuteOfDay);
            }
            case 4: {
                final Invokable callback = (Invokable) target;
                final TimeBasedMusicEntry entry = (TimeBasedMusicEntry) argument;
                // Forwards the id and the minute of the day as two separate arguments.
                callback.invoke(entry.id, entry.minuteOfDay);
                return Unit.INSTANCE;
            }
            case 5: {
                final IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks) target;
                final LinkEntry link = (LinkEntry) argument;
                callbacks.openUrl.invoke(link.url);
                return Unit.INSTANCE;
            }
            case 6: {
                final JsonUpdateState uiState = (JsonUpdateState) target;
                final Context context = (Context) argument;
                // If the version is null or blank, the localized unknown-version string is
                // returned instead. For example, "  " is blank and falls back, while "2.1" is
                // returned as it is.
                final String version = uiState.version;
                return version != null ? (StringUtils2.isBlank(version)
                        ? null : version) != null ? version
                        : context.getString(R.string.settings_updates_unknown)
                        : context.getString(R.string.settings_updates_unknown);
            }
            case 7: {
                final ManagedMediaCacheUiState uiState = (ManagedMediaCacheUiState) target;
                final Context context = (Context) argument;
                // Same fallback as case 6: a null or blank message becomes the localized ready
                // status text.
                final String message = uiState.operationMessage;
                return message != null ? (StringUtils2.isBlank(message)
                        ? null : message) != null ? message
                        : context.getString(R.string.settings_media_cache_status_ready)
                        : context.getString(R.string.settings_media_cache_status_ready);
            }
            case 8: {
                final Context context = (Context) target;
                final ManagedMediaCacheEntryStats stats = (ManagedMediaCacheEntryStats) argument;

                // The format arguments go in this order: file count, formatted size, longest side
                // in pixels and formatted budget; the string resource must expect them in that
                // order.
                return context.getString(R.string.settings_media_cache_entry_summary,
                        stats.fileCount,
                        MediaSizeFormatter.formatSize(stats.sizeBytes),
                        stats.maxSidePx,
                        MediaSizeFormatter.formatSize(stats.budgetBytes));
            }
            case 9: {
                final IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks) target;
                final AppLanguage language = (AppLanguage) argument;
                callbacks.appLanguageChange.invoke(language);
                return Unit.INSTANCE;
            }
            case 10: {
                final IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks) target;
                final String language = (String) argument;
                callbacks.scraperPreferredLanguageChange.invoke(language);
                return Unit.INSTANCE;
            }
            case 11: {
                final Set<String> pinned = (Set<String>) target;
                final SettingsKey key = (SettingsKey) argument;
                // True when the pinned set holds the key's string, so pinning is tracked by key
                // text, not by SettingsKey instance.
                return (boolean) (pinned.contains(key.key));
            }
            case 12: {
                final Function1<Integer, Unit> callback = (Function1<Integer, Unit>) target;
                final TimeSelection time = (TimeSelection) argument;
                // Turns the picked time into a minute of the day, for example 14:30 gives 14 * 60
                // + 30 = 870.
                callback.invoke(time.getHour() * 60 + time.getMinute());
                return Unit.INSTANCE;
            }
            case 13: {
                final IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks) target;
                final MutableState<Boolean> importingMusic = (MutableState<Boolean>) argument;
                // importMusic receives the importing flag wrapped in a StateBinding built with
                // mode 1, not the flag itself.
                callbacks.importMusic.invoke(
                        new StateBinding(1, importingMusic));
                return Unit.INSTANCE;
            }
            case 14: {
                final Function1<SettingsSearchEntry, Unit> callback = (Function1<SettingsSearchEntry, Unit>) target;
                final SettingsSearchEntry entry = (SettingsSearchEntry) argument;
                callback.invoke(entry);
                return Unit.INSTANCE;
            }
            case 15: {
                final View view = (View) target;
                final MutableState<Boolean> flagState = (MutableState<Boolean>) argument;

                // Takes a snapshot of the view's window focus and the flag's current value at the
                // moment of the call.
                return new CopyResult(view.hasWindowFocus(),
                        flagState.getValue());
            }
            case 16: {
                final StateHolder<SessionViewModel>
                        target2 = (StateHolder<SessionViewModel>) target;
                final AppRepository repository
                        = (AppRepository) argument;
                // Reads the session once, so the buffer and the provider are both built around the
                // same instance.
                final SessionViewModel session =
                        target2.getValue();
                final TrackBuffer buffer
                        = new TrackBuffer(repository
                        .cacheProvider
                        .rangeState.getValue(), session);
                // The repository goes to the provider directly and also, through its cache range
                // state, into the buffer.
                return new LazyItemProvider(repository,
                        session, buffer);
            }
            case 17: {
                final ItemScope scope = (ItemScope) target;
                final ItemRenderer allowedList
                        = (ItemRenderer) argument;
                // The provider is built with an empty map next to the scope and the renderer.
                return new ComposeItemProvider(scope,
                        EmptyMaps.EMPTY, allowedList);
            }
            case 18: {
                Unreachable unreachable = (Unreachable) target;
                final ScrollFadeNode node
                        = (ScrollFadeNode) argument;
                final TextStyleParam density =
                        ComposeRenderer2.
                                resolveScope(node)
                                .density;
                node.contentSize.current();
                // The result is one third of the viewport size before conversion, for example 900
                // gives 300.0 for toDp.
                final int viewport =
                        node.viewportSize.current();
                unreachable.getClass();
                return ComposeRenderer2.toDp(
                        viewport * 0.33333334f
                );
            }
            case 19: {
                final Engine mgr = (Engine) target;
                final Releaser rel = (Releaser) argument;
                // Releases only when the engine's active count reads zero; while any work is still
                // counted, nothing happens.
                if (((AtomicCounter) mgr.activeCount).get() == 0) {
                    rel.release();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                final MutableState<Boolean> _transforms =
                        (MutableState<Boolean>) target;
                final Callback3 _callbacks =
                        (Callback3) argument;
                // The flag is cleared before dispose runs, so it is already false even if dispose
                // throws.
                _transforms.setValue(Boolean.valueOf(false));
                try {
                    // Any Throwable from dispose is swallowed here, so this case always returns
                    // Unit.
                    Callback3.dispose(_callbacks);
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            }
            case 21: {
                final Function1<ScrapeOverwriteMode, Unit> _setConfig =
                        (Function1<ScrapeOverwriteMode, Unit>) target;
                final ScrapeOverwriteMode _mode =
                        (ScrapeOverwriteMode) argument;
                _setConfig.invoke(_mode);
                return Unit.INSTANCE;
            }
            case 22: {
                final Function1<Object, Unit> _setConfig =
                        (Function1<Object, Unit>) target;
                final ValueWrapper _wrap =
                        (ValueWrapper) argument;
                _setConfig.invoke(_wrap.value);
                return Unit.INSTANCE;
            }
            case 23: {
                // "off" unless the preferences carry a command or a command label
                final RomPreferences _prefs =
                        (RomPreferences) target;
                final EmulatorDefinition _em =
                        (EmulatorDefinition) argument;
                final boolean _pr = (_prefs != null
                        ? _prefs.command : null) == null
                        && (_prefs != null
                        ? _prefs.commandLabel : null) == null;
                // A null preferences object also gives "off"; otherwise the emulator's name is
                // returned, or null when there is no emulator.
                return _pr ? "off"
                        : (_em != null ? _em.name : null);
            }
            case 24: {
                final LinkedAppBehavior _behavior =
                        (LinkedAppBehavior) target;
                final String _topTab =
                        (String) argument;
                // Maps the behavior's ordinal to a stored text key: 0 is "off", 1 is "app:" plus
                // the top tab, and 2 is "turn_off_display".
                switch (_behavior.ordinal()) {
                    case 0:
                        return "off";
                    case 1:
                        // With no top tab the app behavior collapses to "off", for example tab
                        // "games" gives "app:games".
                        return _topTab != null ? ("app:".concat(_topTab)) : "off";
                    case 2:
                        return "turn_off_display";
                    default:
                        // Any other ordinal goes to the failure helper; the null return only
                        // satisfies the compiler.
                        CoroutineErrors.fail();
                        return null;
                }
            }
            case 25: {
                Context _ctx = (Context) target;
                RomItem _item = (RomItem) argument;
                _ctx.getClass();
                // The Context is null-checked by getClass before the description is built from it
                // and the item.
                return ListUtils2.describe(_ctx, _item);
            }
            case 26: {
                // Identity comparison, true only when both references point to the same object or
                // both are null.
                return (boolean) (target
                        == argument);
            }
            case 27: {
                Function1<RomItem, Object>
                        callback = (Function1<RomItem, Object>) target;
                RomItem targetItem
                        = (RomItem) argument;
                callback.invoke(targetItem);
                return Unit.INSTANCE;
            }
            case 28: {
                // True only when the request's flag is the same instance as the given flag.
                return (boolean) (((WebRequest) target).webFlag
                        == (WebFlag) argument);
            }
            case 29:
            default: {
                // The index as text if one of the options has that value, else "auto"
                EntryRef first = (EntryRef) target;
                List<ChoiceOption> second = (List<ChoiceOption>) argument;

                final Integer value = first.index;
                // The index is matched as text against the option values, for example 3 becomes
                // "3".
                final String indexText = value != null ? String.valueOf(value.intValue()) : null;
                String selected = null;
                if (indexText != null) {
                    // An empty option list skips the search, so an index is then never chosen and
                    // "auto" is returned.
                    if (second == null || !second.isEmpty()) {
                        for (ChoiceOption option : second) {
                            // The first option whose value equals the index text ends the search;
                            // for index 3 and options "1", "3" the result is "3".
                            if (Intrinsics.areEqual(option.value, indexText)) {
                                selected = indexText;
                                break;
                            }
                        }
                    }
                    if (selected != null) {
                        return selected;
                    }
                }
                return "auto";
            }
        }
    }
}
