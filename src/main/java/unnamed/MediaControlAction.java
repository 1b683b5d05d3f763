/*
 * An Action that dispatches one media event for a LaunchPreferences item to the
 * SecondaryHomeActivity's view model, chosen by actionType: 0 selects the item, 1 opens its
 * details, and any other value asks for media-only control. A null item turns every branch into a
 * no-op, and each branch returns Unit.
 */
package unnamed;

import com.calnovik.launcher.SecondaryHomeActivity;

public final class MediaControlAction implements Action {
    public final int actionType;
    public final LaunchPreferences item;
    public final SecondaryHomeActivity activity;

    public MediaControlAction(LaunchPreferences item, SecondaryHomeActivity activity, int actionType) {
        this.actionType = actionType;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int actionType = this.actionType;
        Unit unit = Unit.INSTANCE;
        SecondaryHomeActivity activity = this.activity;
        LaunchPreferences item = this.item;
        switch (actionType) {
            case 0: {
                LogTag companion = SecondaryHomeActivity.companion;
                if (item != null) {
                    activity.getViewModel().dispatch(new MediaSelectEvent(item.id));
                }
                return unit;
            }
            case 1: {
                LogTag companion = SecondaryHomeActivity.companion;
                if (item != null) {
                    activity.getViewModel().dispatch(new MediaDetailsEvent(item.id));
                }
                return unit;
            }
            default: {
                LogTag companion = SecondaryHomeActivity.companion;
                if (item != null) {
                    MutableStateFlow hideQr = SwapController.state;
                    // Only this path records an entry with SwapController, and it does so before
                    // dispatching the event.
                    SwapController.record("media-only-control-secondary-home");
                    activity.getViewModel().dispatch(new MediaOnlyControlEvent(item.id));
                }
                return unit;
            }
        }
    }
}
