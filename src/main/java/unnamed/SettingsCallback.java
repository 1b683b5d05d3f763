/*
 * Single callback class whose kind, fixed at construction, picks one of four settings handlers:
 * kind 0 toggles auto-transcribe, kind 1 toggles auto-summarize, kind 2 closes a tab by id, and
 * every other kind stores a seconds string. Each handler first writes the new value into
 * valueState, then passes it to the matching callback in the registry, and then calls
 * Modifiers.applySettings with the state holders in a per-kind order and a per-kind constant. For
 * kind 2, valueState holds the list of tabs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SettingsCallback implements UnaryCallback {
    /**
     * Selects the branch in invoke. The first constructor fixes it at 0 and the third at 2; any
     * value other than 0, 1 or 2 goes to the seconds handler.
     */
    public final int kind;
    public final SettingsRegistry viewModel;
    public final StateHolder valueState;
    public final StateHolder listState;
    public final ContextProvider scope;
    public final StateHolder flagState;
    public final StateHolder otherState;

    public SettingsCallback(SettingsRegistry viewModel, StateHolder valueState, StateHolder listState, ContextProvider scope, StateHolder flagState, StateHolder otherState) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.valueState = valueState;
        this.listState = listState;
        this.scope = scope;
        this.flagState = flagState;
        this.otherState = otherState;
    }

    /**
     * Takes scope before listState and an explicit kind, which is how kind 1 and the seconds
     * handler are reached.
     */
    public SettingsCallback(SettingsRegistry viewModel, StateHolder valueState, ContextProvider scope, StateHolder listState, StateHolder flagState, StateHolder otherState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.valueState = valueState;
        this.scope = scope;
        this.listState = listState;
        this.flagState = flagState;
        this.otherState = otherState;
    }

    public SettingsCallback(SettingsRegistry viewModel, ContextProvider scope, StateHolder valueState, StateHolder listState, StateHolder flagState, StateHolder otherState) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.scope = scope;
        this.valueState = valueState;
        this.listState = listState;
        this.flagState = flagState;
        this.otherState = otherState;
    }

    @Override
    public Object invoke(Object obj) {
        int k = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        SettingsRegistry settingRepository = this.viewModel;
        switch (k) {
            case 0:
                // The argument must be a Boolean; a null value throws while unboxing, before any
                // state changes.
                boolean autoTranscribe = ((Boolean) obj).booleanValue();
                // The state is written before the registry is notified and before applySettings is
                // called.
                this.valueState.setValue(Boolean.valueOf(autoTranscribe));
                ((UnaryCallback) settingRepository.callbacks.onAutoTranscribeChanged).invoke(Boolean.valueOf(autoTranscribe));
                List currentChatTabs = (List) this.listState.getValue();
                ContextProvider contextProvider = this.scope;
                // The new flag goes in the first boolean slot, the second boolean slot is false,
                // and the tab list read just above is passed along.
                Modifiers.applySettings(contextProvider, this.flagState, this.valueState, this.otherState, this.listState, null, autoTranscribe, false, currentChatTabs, 672);
                return unit;
            case 1:
                boolean autoSummarize = ((Boolean) obj).booleanValue();
                this.valueState.setValue(Boolean.valueOf(autoSummarize));
                ((UnaryCallback) settingRepository.callbacks.onAutoSummarizeChanged).invoke(Boolean.valueOf(autoSummarize));
                ContextProvider contextProvider2 = this.scope;
                // Here the flag goes in the second boolean slot and no tab list is passed.
                Modifiers.applySettings(contextProvider2, this.listState, this.flagState, this.valueState, this.otherState, null, false, autoSummarize, null, 864);
                return unit;
            case 2:
                String tabId = (String) obj;
                // A null tab id throws here, before the tab list is touched.
                tabId.getClass();
                Iterable tabs = (List) this.valueState.getValue();
                // Linear search for the first tab whose id equals tabId, reusing obj to hold the
                // match, or null when none matches; for tabs [a, b], closing "b" finds b and
                // closing "z" finds nothing.
                Iterator it = tabs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    Object next = it.next();
                    if (EqualityUtil.equal(((TimeBasedMusicEntry) next).id, tabId)) {
                        obj = next;
                        break;
                    }
                }
                TimeBasedMusicEntry closedTab = (TimeBasedMusicEntry) obj;
                Iterable remaining = (List) this.valueState.getValue();
                // Builds a new list that keeps order but drops every tab with that id, so
                // duplicates all go: [a, b, a] closing "a" gives [b].
                ArrayList kept = new ArrayList();
                for (Object element : remaining) {
                    TimeBasedMusicEntry tab = (TimeBasedMusicEntry) element;
                    if (!EqualityUtil.equal(tab.id, tabId)) {
                        kept.add(element);
                    }
                }
                List filtered = kept;
                // A new list object replaces the old one instead of the old list being changed in
                // place.
                this.valueState.setValue(filtered);
                ((UnaryCallback) settingRepository.callbacks.onTabClosed).invoke(tabId);
                ContextProvider contextProvider3 = this.scope;
                // The list passed is the filtered list read back from valueState.
                Modifiers.applySettings(contextProvider3, this.listState, this.flagState, this.otherState, this.valueState, null, false, false, (List) this.valueState.getValue(), 736);
                // The coroutine is launched only when the closed tab has no sourceId, and also
                // when no tab matched, because closedTab is then null.
                Object mediaId = closedTab != null ? closedTab.sourceId : null;
                if (mediaId == null) {
                    CoroutineLauncher.launch(contextProvider3.coroutineScope(), null, null, new ScopedAction(contextProvider3, tabId, null, 13), 3);
                }
                return unit;
            default:
                // Calling toString on a String returns the same string; a null argument throws
                // here.
                String seconds = ((String) obj).toString();
                this.valueState.setValue(seconds);
                ((UnaryCallback) settingRepository.callbacks.onSecondsChanged).invoke(seconds);
                ContextProvider contextProvider4 = this.scope;
                // The seconds value goes in the string slot, both boolean slots are false and no
                // list is passed.
                Modifiers.applySettings(contextProvider4, this.valueState, this.listState, this.flagState, this.otherState, seconds, false, false, null, 448);
                return unit;
        }
    }
}
