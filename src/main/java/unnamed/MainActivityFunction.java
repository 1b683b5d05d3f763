/*
 * Single Action class whose invoke switches on mode to run one no-argument operation on its
 * receiver. Modes 0 to 7 cast the receiver to MainActivity and drive presentation handling, modes
 * 8 to 28 cast it to UpdateRepository, and any other mode opens the Wi-Fi settings screen from a
 * MainActivity. The one-argument constructor fixes mode 6, the only branch that returns the called
 * method's result rather than unit. The eight-argument constructor lets callers choose any mode,
 * so its receiver must match the type that mode casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calnovik.launcher.MainActivity;

public final class MainActivityFunction extends FunctionReferenceBase2 implements Action {
    public final int mode;

    public MainActivityFunction(MainActivity mainActivity) {
        // The name and descriptor given to the base describe the referenced method, and mode 6
        // matches it: that branch calls handleOverlayTouchDismiss with "presentation_touch".
        super(0, mainActivity, MainActivity.class, "handleOverlayTouchDismissFromPresentation", "handleOverlayTouchDismissFromPresentation()Z", 0, 0);
        this.mode = 6;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Each artifact type has a share mode and an update-state mode that passes a fresh
        // ValueConverter(1): 15 and 16, 19 and 20, 23 and 24, 27 and 28.
        ArtifactType emuladoresJson = ArtifactType.EmuladoresJson;
        ArtifactType supportedEmulatorsJson = ArtifactType.SupportedEmulatorsJson;
        ArtifactType emulatorOptionsJson = ArtifactType.EmulatorOptionsJson;
        ArtifactType starterPack = ArtifactType.StarterPack;
        gq8 unit = gq8.a;
        Object receiver = this.receiver;
        switch (mode) {
            case 0:
                MainActivity.dismissPresentation((MainActivity) receiver);
                return unit;
            case 1: {
                MainActivity activity = (MainActivity) receiver;
                // Starts a coroutine in the scope LifecycleScopes returns for the activity; launch
                // does not wait for it, so this mode returns unit right away.
                CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null, new ActivitySuspendLambda(activity, null, 12), 3);
                return unit;
            }
            case 2:
                MainActivity.showPresentation((MainActivity) receiver);
                return unit;
            case 3:
                MainActivity.refreshPresentation((MainActivity) receiver);
                return unit;
            case 4:
                MainActivity.resetPresentation((MainActivity) receiver);
                return unit;
            case 5: {
                MainActivity activity = (MainActivity) receiver;
                // Both flags are cleared before updatePresentation runs, which then receives the
                // stored display and layout plus the current value of the startup view model's
                // progress state.
                activity.presentationDismissed = false;
                activity.presentationPending = false;
                activity.updatePresentation(activity.presentationDisplay, activity.presentationLayout, (StartupProgressWatcher) activity.getStartupViewModel().progress.state.getValue());
                return unit;
            }
            case 6:
                return ((MainActivity) receiver).handleOverlayTouchDismiss("presentation_touch");
            case 7: {
                MainActivity activity = (MainActivity) receiver;
                activity.reloadPresentation();
                return unit;
            }
            case 8:
                ((UpdateRepository) receiver).resetSelection();
                return unit;
            case 9:
                ((UpdateRepository) receiver).retryDownload();
                return unit;
            case 10:
                ((UpdateRepository) receiver).resetState();
                return unit;
            case 11:
                ((UpdateRepository) receiver).clearInstallError();
                return unit;
            case 12:
                ((UpdateRepository) receiver).reloadAllArtifacts();
                return unit;
            case 13:
                ((UpdateRepository) receiver).refreshArtifacts();
                return unit;
            case 14:
                ((UpdateRepository) receiver).reloadStarterPack();
                return unit;
            case 15:
                ((UpdateRepository) receiver).shareArtifact(emuladoresJson);
                return unit;
            case 16:
                ((UpdateRepository) receiver).updateArtifactState(emuladoresJson, new ValueConverter(1));
                return unit;
            case 17:
                ((UpdateRepository) receiver).dismissDialog();
                return unit;
            case 18:
                ((UpdateRepository) receiver).reloadEmulatorOptions();
                return unit;
            case 19:
                ((UpdateRepository) receiver).shareArtifact(supportedEmulatorsJson);
                return unit;
            case 20:
                ((UpdateRepository) receiver).updateArtifactState(supportedEmulatorsJson, new ValueConverter(1));
                return unit;
            case 21:
                ((UpdateRepository) receiver).cancelDownload();
                return unit;
            case 22:
                ((UpdateRepository) receiver).reloadEmulators();
                return unit;
            case 23:
                ((UpdateRepository) receiver).shareArtifact(emulatorOptionsJson);
                return unit;
            case 24:
                ((UpdateRepository) receiver).updateArtifactState(emulatorOptionsJson, new ValueConverter(1));
                return unit;
            case 25:
                ((UpdateRepository) receiver).clearError();
                return unit;
            case 26:
                ((UpdateRepository) receiver).reloadSupportedEmulators();
                return unit;
            case 27:
                ((UpdateRepository) receiver).shareArtifact(starterPack);
                return unit;
            case 28:
                ((UpdateRepository) receiver).updateArtifactState(starterPack, new ValueConverter(1));
                return unit;
            default: {
                // Any Throwable from startActivity is caught and kept in an hr6 result; ir6.a
                // takes the error from that result, a non-null one is only logged as a warning,
                // and the mode still returns unit.
                Context context = (MainActivity) receiver;
                Object result;
                try {
                    context.startActivity(
                        new Intent("android.settings.WIFI_SETTINGS").addFlags(268435456));
                    result = unit;
                } catch (Throwable th) {
                    result = new hr6(th);
                }
                Throwable error = ir6.a(result);
                if (error != null) {
                    Log.w("MainActivity", "Unable to open WiFi settings", error);
                }
                return unit;
            }
        }
    }

    /**
     * Lets callers pick the branch in invoke through mode; every other argument goes unchanged to
     * the base reference.
     */
    public MainActivityFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int mode) {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.mode = mode;
    }
}
