/*
 * Switches a group of form display values between the user's own values and a fixed set of
 * defaults. stateHolder is the one slot that records which side is active. invoke reads,
 * overwrites or restores the ten observable fields, then sends a FormEvent on the view model's
 * event channel with the new values. Applying defaults leaves a snapshot in the slot, and the next
 * call restores it and empties the slot, so successive calls alternate between the two paths.
 */
package unnamed;

public final class FormStateCombiner implements ActionCallback {

    public final FormViewModel viewModel;
    public final ObservableValue stateHolder;
    public final ObservableValue showHeader;
    public final ObservableValue pageStatus;
    public final ObservableValue showFooter;
    public final ObservableValue count;
    public final ObservableValue sticky;
    public final ObservableValue collapsed;
    public final ObservableValue expanded;
    public final ObservableValue hidden;
    public final ObservableValue pinned;
    public final ObservableValue dirty;
    public final AppConfig config;

    public FormStateCombiner(FormViewModel viewModel, ObservableValue stateHolder, ObservableValue showHeader, ObservableValue pageStatus, ObservableValue showFooter, ObservableValue count, ObservableValue sticky, ObservableValue collapsed, ObservableValue expanded, ObservableValue hidden, ObservableValue pinned, ObservableValue dirty, AppConfig config) {
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.showHeader = showHeader;
        this.pageStatus = pageStatus;
        this.showFooter = showFooter;
        this.count = count;
        this.sticky = sticky;
        this.collapsed = collapsed;
        this.expanded = expanded;
        this.hidden = hidden;
        this.pinned = pinned;
        this.dirty = dirty;
        this.config = config;
    }

    /**
     * If a snapshot is saved, restores every value from it and clears it.
     * Otherwise saves the current values, applies the fixed defaults and
     * reports the change to the view model together with the snapshot.
     */
    @Override
    public Object invoke() {
        // The holder also acts as the mode flag: it must contain a LowPowerModeRestoreSnapshot or
        // null, or this cast fails.
        LowPowerModeRestoreSnapshot tmpDataRestore = (LowPowerModeRestoreSnapshot) stateHolder.getValue();
        if (tmpDataRestore != null) {
            showHeader.setValue(tmpDataRestore.showHeader);
            pageStatus.setValue(tmpDataRestore.pageStatus);
            showFooter.setValue(tmpDataRestore.showFooter);
            count.setValue(tmpDataRestore.count);
            sticky.setValue(tmpDataRestore.sticky);
            collapsed.setValue(tmpDataRestore.collapsed);
            expanded.setValue(tmpDataRestore.expanded);
            hidden.setValue(tmpDataRestore.hidden);
            pinned.setValue(tmpDataRestore.pinned);
            dirty.setValue(tmpDataRestore.dirty);
            // Emptying the slot after the restore makes the next call take the save path. Leaving
            // it set would restore the same snapshot on every call.
            stateHolder.setValue(null);
            // A null snapshot in the event marks a restore. The cache flag comes from the
            // snapshot, so it is config's value from when the snapshot was saved.
            viewModel.eventChannel.send(new FormEvent(null, tmpDataRestore.showHeader, tmpDataRestore.pageStatus, tmpDataRestore.showFooter, tmpDataRestore.count, tmpDataRestore.sticky, tmpDataRestore.collapsed, tmpDataRestore.expanded, tmpDataRestore.useManagedImageCache, tmpDataRestore.hidden, tmpDataRestore.pinned, tmpDataRestore.dirty));
        } else {
            // The snapshot is built before any default is written, so it holds the current values.
            // count must contain a Number, because a null would fail at intValue.
            LowPowerModeRestoreSnapshot newSnapshot = new LowPowerModeRestoreSnapshot((Boolean) showHeader.getValue(), (PageStatus) pageStatus.getValue(), (Boolean) showFooter.getValue(), ((Number) count.getValue()).intValue(), (Boolean) sticky.getValue(), (Boolean) collapsed.getValue(), (Boolean) expanded.getValue(), config.useManagedImageCache, (Boolean) hidden.getValue(), (Boolean) pinned.getValue(), (Boolean) dirty.getValue());
            stateHolder.setValue(newSnapshot);
            showHeader.setValue(true);
            PageStatus defaultStatus = FormDefaults.pageStatus;
            pageStatus.setValue(defaultStatus);
            showFooter.setValue(false);
            count.setValue(1);
            sticky.setValue(false);
            collapsed.setValue(false);
            expanded.setValue(false);
            hidden.setValue(false);
            pinned.setValue(false);
            dirty.setValue(false);
            // The event carries the fixed defaults plus the snapshot. Its cache slot is always
            // true here, whatever config.useManagedImageCache holds.
            viewModel.eventChannel.send(new FormEvent(newSnapshot, true, defaultStatus, false, 1, false, false, false, true, false, false, false));
        }
        return UnitValue.INSTANCE;
    }

}
