/*
 * Runs one of several small callbacks chosen by kind, each using the stored target and flag.
 * invoke casts the target to the type its case needs, so a kind paired with the wrong target type
 * throws ClassCastException. Most cases return the unit value, kinds 3 and 8 return a Boolean, and
 * kind 5 returns a new mutable state built from the filtered list.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class DispatchAction2 implements Action {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Both constructors set the same three fields and differ only in argument order.
     */
    public DispatchAction2(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        gq8 unit = gq8.a;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            // A true flag disables the animation throttle and a false flag enables it.
            case 0:
                ((AppMenuCallbacks) target).animationThrottle.setEnabled(!flag);
                return unit;
            case 1:
                BackgroundVideoController backgroundVideoController = (BackgroundVideoController) target;
                ResultCallback callback = backgroundVideoController.pendingCallback;
                if (callback != null) {
                    callback.onResult(flag);
                }
                // The pending callback, if one is set, receives the flag before playback starts;
                // playback starts either way.
                backgroundVideoController.startPlayback();
                return unit;
            case 2:
                DispatchOwner dispatchOwner = (DispatchOwner) target;
                if (flag) {
                    DispatchHandle handle = dispatchOwner.getHandle();
                    if (handle != null) {
                        ((DispatchTarget) handle).dispatch(unit);
                    }
                }
                return unit;
            case 3:
                View view = (View) target;
                // True whenever flag is set; otherwise true only if the view currently has window
                // focus.
                return flag || view.hasWindowFocus();
            case 4:
                AnimationState animationState = (AnimationState) target;
                if (flag) {
                    animationState.resetState();
                }
                return unit;
            case 5:
                return HomeComposeUtils.createMutableState(ScreenUtils.filterVisible((List) target, flag));
            case 6:
                HomeSectionSceneRenderDeps homeSectionSceneRenderDeps = (HomeSectionSceneRenderDeps) target;
                if (flag) {
                    homeSectionSceneRenderDeps.handleHomePlaceholderFocused.invoke();
                }
                return unit;
            case 7:
                HomeDashboardModeState homeDashboardModeState = (HomeDashboardModeState) target;
                // Flag true with a legacy layout stores the state in ScreenFactory, flag false
                // with a modern layout stores it in GridIconCache, and any other combination
                // stores nothing.
                if (flag && HomeLayoutKt.isLegacyLayout(homeDashboardModeState)) {
                    ScreenFactory.cachedInstance = homeDashboardModeState;
                } else if (!flag && HomeLayoutKt.isModernLayout(homeDashboardModeState)) {
                    GridIconCache.pendingState = homeDashboardModeState;
                }
                return unit;
            case 8:
                // True only when the setting shows the focused title on home and flag is false.
                return ((SettingsSnapshot) target).showFocusedTitleOnHome && !flag;
            case 9:
                ((CategoryLog) target).setEnabled(!flag);
                return unit;
            // Identical to kind 9, so any kind outside 0 to 9, negative ones included, also sets
            // the log's enabled state to the inverse of flag.
            default:
                ((CategoryLog) target).setEnabled(!flag);
                return unit;
        }
    }

    public DispatchAction2(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }
}
