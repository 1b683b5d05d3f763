/*
 * Runs one of three no-argument actions on the receiver held in the inherited field j, chosen by
 * switchIndex, and returns Unit.INSTANCE on every path. Index 0 refreshes the home screen of the
 * MainActivity the holder currently has. Index 1 runs a reset sequence on a SecondaryHomeActivity.
 * Any other index launches a SecondaryHomeCoroutine in that activity's lifecycle scope.
 */
package unnamed;

import android.content.Context;

import com.calnovik.launcher.MainActivity;
import com.calnovik.launcher.SecondaryHomeActivity;

public final class ActivityTask extends FunctionReferenceBase2 implements Action {
  /**
   * Selects the branch in invoke. Only 0 and 1 have their own branches; every other value falls
   * through to the coroutine launch.
   */
  public final int switchIndex;

  public ActivityTask(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int extraFlags, int switchIndex) {
    super(arity, receiver, ownerClass, name, signature, flags, extraFlags);
    this.switchIndex = switchIndex;
  }

  @Override
  public final Object invoke() {
    final Unit unit = Unit.INSTANCE;
    switch(this.switchIndex) {
      case 0: {
        final PrimaryActivityHolder primaryActivityHolder = (PrimaryActivityHolder) this.j;
        MainActivity activity = primaryActivityHolder.getActivity();
        // The holder may have no activity attached, and in that case nothing is refreshed.
        if(activity != null) {
          activity.refreshHome();
        }
        break;
      }
      case 1: {
        final SecondaryHomeActivity secondaryHomeActivity = (SecondaryHomeActivity) this.j;
        final ActivityLogTag companion = SecondaryHomeActivity.Companion;
        ((HomeConfig) secondaryHomeActivity.homeConfigDelegate.getValue()).resetState();
        // After the home config is reset, loading is marked done. The sequence then clears the
        // RomAssetUtils caches, re-initializes AppScopeHolder, reloads ThemeStartup, resets
        // ImageWarmup and clears the theme lock, in that order.
        LoadingState.markLoaded((LoadingState) secondaryHomeActivity.loadingStateDelegate.getValue());
        final RomAssetUtils romAssetUtils = RomAssetUtils.INSTANCE;
        final Context applicationContext = secondaryHomeActivity.getApplicationContext();
        // getClass() serves only as a null check here: it throws NullPointerException if the
        // application context is null.
        applicationContext.getClass();
        RomAssetUtils.clearCaches(applicationContext);
        final AppScope appScope = AppScopeHolder.INSTANCE;
        final Context applicationContext2 = secondaryHomeActivity.getApplicationContext();
        applicationContext2.getClass();
        AppScopeHolder.init(applicationContext2);
        ThemeStartup.reload();
        ImageWarmup.reset();
        final SharedLock themeLock = ThemeLockHolder.INSTANCE;
        ThemeLockHolder.clear();
        break;
      }
      default: {
        // The default branch also casts j to SecondaryHomeActivity, so a receiver of any other
        // type throws ClassCastException.
        final SecondaryHomeActivity secondaryHomeActivity2 = (SecondaryHomeActivity) this.j;
        final ActivityLogTag companion2 = SecondaryHomeActivity.Companion;
        secondaryHomeActivity2.getClass();
        CoroutineLauncher.launch(LifecycleScopes.of(secondaryHomeActivity2), null, null, new SecondaryHomeCoroutine(secondaryHomeActivity2, null, 2), 3);
        break;
      }
    }
    return unit;
  }
}
