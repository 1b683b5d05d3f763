/*
 * A one-argument function whose mode selects the work done against a shared
 * HomeTaskScraperOperationFacadeDeps. Modes 0 and 1 turn a progress event into a new
 * ProgressDialogState in the runtime state and bump the dialog's focus key when the title changes,
 * returning Unit. Every other mode looks up a launcher entry by id and returns its payload, or
 * null when no entry matches.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.Iterator;
import java.util.List;

public final class RetroHashUpdater implements Function1 {
    /**
     * 0 takes a ScrapeEvent, 1 a ScanProgressEvent and any other value a String id; invoke casts
     * accordingly, so a wrong argument type fails with ClassCastException.
     */
    public final int mode;
    public final HomeTaskScraperOperationFacadeDeps $state;

    public RetroHashUpdater(HomeTaskScraperOperationFacadeDeps homeTaskScraperOperationFacadeDeps, int mode) {
        this.mode = mode;
        this.$state = homeTaskScraperOperationFacadeDeps;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        HomeTaskScraperOperationFacadeDeps state = this.$state;
        switch (mode) {
            case 0: {
                // Shows retro hash progress in the progress dialog
                ScrapeEvent event = (ScrapeEvent) obj;
                Context context = state.context;
                UiStateHolder runtimeState = state.runtimeState;
                String title = event.title;
                // A missing event title falls back to a string resource filled with the event's
                // target name.
                if (title == null) {
                    title = context.getString(R.string.retro_hashes_notification_title_with_target, event.targetName);
                }
                int total = event.total;
                int current = event.current;
                // With a positive total the count is formatRatio of current and total with "/",
                // e.g. 3 and 10; a total of 0 or less shows only current, e.g. "3".
                String countText = total > 0 ? CommonHelpers.formatRatio(current, total, "/") : String.valueOf(current);
                List lines = ListBuilder.build(new ProgressLineFactory(event, context, runtimeState, countText, 20));
                ProgressDialogState value = (ProgressDialogState) runtimeState.getProgressDialogState().getValue();
                // The old title is read before setValue; comparing afterwards would always match
                // and the focus key would never move.
                boolean sameTitle = Intrinsics.areEqual(value != null ? value.title : null, title);
                runtimeState.getProgressDialogState().setValue(new ProgressDialogState(title, lines, null, null, event.progress, 60));
                if (!sameTitle) {
                    // A new dialog title moves the focus key on
                    MutableValue focusKey = runtimeState.getProgressDialogFocusKeyState();
                    StateCounters.increment((Number) focusKey.getValue(), 1, focusKey);
                }
                return unit;
            }
            case 1: {
                ScanProgressEvent event = (ScanProgressEvent) obj;
                // Here the event title is used as is; when both the old and new titles are null,
                // areEqual treats them as equal and the focus key stays.
                String title = event.title;
                Context context = state.context;
                UiStateHolder runtimeState = state.runtimeState;
                int total = event.total;
                int current = event.current;
                String countText = total > 0 ? CommonHelpers.formatRatio(current, total, "/") : String.valueOf(current);
                List lines = ListBuilder.build(new ProgressLineFactory(event, context, runtimeState, countText, 19));
                ProgressDialogState value = (ProgressDialogState) runtimeState.getProgressDialogState().getValue();
                boolean sameTitle = Intrinsics.areEqual(value != null ? value.title : null, title);
                runtimeState.getProgressDialogState().setValue(new ProgressDialogState(title, lines, null, null, event.progress, 60));
                if (!sameTitle) {
                    MutableValue focusKey = runtimeState.getProgressDialogFocusKeyState();
                    StateCounters.increment((Number) focusKey.getValue(), 1, focusKey);
                }
                return unit;
            }
            case 2: {
                String id = (String) obj;
                // A linear scan for the first entry whose id equals the argument; with no match
                // found ends as null and so does the result.
                Iterator iterator = state.app.entries.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((LauncherEntry) found).id, id));
                LauncherEntry entry = (LauncherEntry) found;
                return entry != null ? entry.payload : null;
            }
            // The same lookup as mode 2, used for every mode other than 0, 1 and 2.
            default: {
                String id = (String) obj;
                Iterator iterator = state.app.entries.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((LauncherEntry) found).id, id));
                LauncherEntry entry = (LauncherEntry) found;
                return entry != null ? entry.payload : null;
            }
        }
    }
}
