/*
 * Holds the arguments for one notificationStack call and replays them when q is invoked with a
 * composer and an Integer. Both kind branches make the same call, so kind does not change the
 * result, and every call returns gq8.a.
 */
package unnamed;

public final class ComposableCallWrapper implements ks2 {
    public final int kind;
    public final LauncherNotificationUiState state;
    public final NotificationStackAdapter viewModel;
    public final ur2 onClick;
    public final wr2 onLongClick;
    public final Object value;
    public final int flags;

    public ComposableCallWrapper(LauncherNotificationUiState state, NotificationStackAdapter viewModel, ur2 onClick, wr2 onLongClick, Object value, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object q(final Object o, final Object o2) {
        final gq8 instance = gq8.a;
        switch (this.kind) {
            default: {
                final ky0 composer = (ky0) o;
                ((Integer) o2).getClass();
                // The low bit is forced on before ok2.R converts the stored flags, so flags 6
                // becomes 7 and flags 7 stays 7.
                final int changedFlags = ok2.R(this.flags | 0x1);
                NotificationStackKt.notificationStack(this.state, this.viewModel, this.onClick, this.onLongClick, this.value, composer, changedFlags);
                return instance;
            }
            case 0: {
                final ky0 composer2 = (ky0) o;
                ((Integer) o2).getClass();
                final int changedFlags2 = ok2.R(this.flags | 0x1);
                NotificationStackKt.notificationStack(this.state, this.viewModel, this.onClick, this.onLongClick, this.value, composer2, changedFlags2);
                return instance;
            }
        }
    }
}
