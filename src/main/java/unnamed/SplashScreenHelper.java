/*
 * Wraps a platform SplashScreenView for MainActivity. The view is returned as the helper's
 * ViewGroup; when its animation ends it is removed and the activity's theme attributes are applied
 * again to the window's decor view. splashView must be assigned before onCreateView or
 * onAnimationEnd runs, or both report "platformView" as uninitialized.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.calnovik.launcher.MainActivity;

public final class SplashScreenHelper extends LayoutHelper {
    public SplashScreenView splashView;

    public SplashScreenHelper(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public void createView() {
    }

    @Override
    public ViewGroup onCreateView() {
        SplashScreenView splashScreenView = this.splashView;
        if (splashScreenView != null) {
            // SplashScreenView is a FrameLayout on the platform, so this cast holds.
            return (ViewGroup) splashScreenView;
        }
        // With splashView unset, control never returns a view: throwUninitialized is followed by
        // an unconditional throw.
        Checks.throwUninitialized("platformView");
        throw null;
    }

    @Override
    public final void onAnimationEnd() {
        SplashScreenView splashScreenView = this.splashView;
        if (splashScreenView == null) {
            Checks.throwUninitialized("platformView");
            throw null;
        }
        // The splash view is removed before the theme is applied again, so the attributes land on
        // the decor view without the overlay.
        splashScreenView.remove();
        // frontLayer comes from LayoutHelper, set from the MainActivity given to the constructor.
        MainActivity activity = (MainActivity) this.frontLayer;
        Resources.Theme theme = activity.getTheme();
        View decorView = activity.getWindow().getDecorView();
        // A fresh TypedValue is passed as working space for reading the theme attributes.
        ThemeUtils.applyThemeAttributes(theme, decorView, new TypedValue());
    }
}
