/*
 * Routes one-argument callbacks to a method on a bound receiver. The selector chooses both the
 * target method and the receiver type it is cast to. Receivers include the main activity for
 * permission checks and document launchers, and an update repository for reconcile approvals and
 * rejections. Others are a config holder for settings setters, a recovery progress reporter and a
 * string set. Cases 19 to 28 repeat cases 0 to 9 exactly, and any other unlisted selector falls to
 * the set-membership test. Every case returns Unit except the default, which returns a Boolean.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.calnovik.launcher.MainActivity;

import java.util.LinkedHashSet;

public final class MainActivityCallbackAdapter extends FunctionReferenceBase2 implements Function1 {
    // Selects which method of the bound receiver is called.
    public final int selector;

    /**
     * Binds the reporter's update method. This is the only constructor that sets the selector
     * itself, to 10.
     */
    public MainActivityCallbackAdapter(final RecoveryProgressReporter reporter) {
        super(1, reporter, RecoveryProgressReporter.class, "update", "update(Lcom/calnovik/backup/recovery/FullRecoveryProgress;)V", 0, 0);
        this.selector = 10;
    }

    /**
     * General constructor. The receiver must match the type that the selector's case casts to, or
     * invoke throws ClassCastException. The name and signature are only passed on to
     * FunctionReferenceBase2.
     */
    public MainActivityCallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int selector) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object arg) {
        switch (this.selector) {
            // Each getClass() on the argument throws NullPointerException for null before the
            // receiver is cast or called.
            case 0: {
                ActionCallback callback = (ActionCallback)arg;
                callback.getClass();
                ((MainActivity)this.receiver).runWithReadPermission(callback);
                return Unit.INSTANCE;
            }
            case 1: {
                ActionCallback callback = (ActionCallback)arg;
                callback.getClass();
                ((MainActivity)this.receiver).runWithWritePermission(callback);
                return Unit.INSTANCE;
            }
            case 2: {
                Uri uri = (Uri)arg;
                uri.getClass();
                ((UpdateRepository)this.receiver).approvePendingReconcileByUser(uri);
                return Unit.INSTANCE;
            }
            case 3: {
                Uri uri = (Uri)arg;
                uri.getClass();
                ((UpdateRepository)this.receiver).rejectPendingReconcileByUser(uri);
                return Unit.INSTANCE;
            }
            // The Boolean cases have no null check, and the cast value is passed on as it is.
            case 4:
                ((ConfigHolder)this.receiver).setLandscapeMode((Boolean)arg);
                return Unit.INSTANCE;
            case 5: {
                Uri uri = (Uri)arg;
                uri.getClass();
                ((UpdateRepository)this.receiver).approveReconcileRequestByUser(uri);
                return Unit.INSTANCE;
            }
            case 6: {
                HomeSection section = (HomeSection)arg;
                section.getClass();
                ((ConfigHolder)this.receiver).setRomOrigins(section);
                return Unit.INSTANCE;
            }
            case 7:
                ((ConfigHolder)this.receiver).setDecoyPreferences((Boolean)arg);
                return Unit.INSTANCE;
            case 8:
                ((ConfigHolder)this.receiver).setSystemFont((Boolean)arg);
                return Unit.INSTANCE;
            case 9: {
                ThemeVideoFrameRateCap frameRateCap = (ThemeVideoFrameRateCap)arg;
                frameRateCap.getClass();
                ((ConfigHolder)this.receiver).setTheme(frameRateCap);
                return Unit.INSTANCE;
            }
            // Saves the progress on the reporter before the activity check, so the latest value is
            // kept even when nothing is posted.
            case 10: {
                FullRecoveryProgress progress = (FullRecoveryProgress)arg;
                progress.getClass();
                RecoveryProgressReporter reporter = (RecoveryProgressReporter)this.receiver;
                reporter.getClass();
                reporter.progress = progress;
                DecodeBlock block = new DecodeBlock(29, reporter, progress);
                Activity activity = reporter.activity;
                // Posting is skipped once the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    RecoveryProgressReporter.post(block);
                }

                return Unit.INSTANCE;
            }
            case 11:
                ((ConfigHolder)this.receiver).setEnableADB((Boolean)arg);
                return Unit.INSTANCE;
            case 12:
                ((ConfigHolder)this.receiver).setHideNavBar((Boolean)arg);
                return Unit.INSTANCE;
            case 13: {
                // Unlike the other object-argument cases, the string is passed on without a null
                // check.
                String value = (String)arg;
                ((ConfigHolder)this.receiver).setStringPreference(value);
                return Unit.INSTANCE;
            }
            case 14: {
                AssetStorageLocation location = (AssetStorageLocation)arg;
                location.getClass();
                ((ConfigHolder)this.receiver).setStorage(location);
                return Unit.INSTANCE;
            }
            case 15: {
                Function1 callback = (Function1)arg;
                callback.getClass();
                ((MainActivity)this.receiver).runWithNotificationPermission(callback);
                return Unit.INSTANCE;
            }
            case 16: {
                Function1 callback = (Function1)arg;
                callback.getClass();
                ((MainActivity)this.receiver).runWithCreateDocumentLauncher(callback);
                return Unit.INSTANCE;
            }
            case 17: {
                Function1 callback = (Function1)arg;
                callback.getClass();
                ((MainActivity)this.receiver).runWithWriteConfigurationLauncher(callback);
                return Unit.INSTANCE;
            }
            // Cases 15 to 18 take a Function1 rather than an ActionCallback and hand it to one of
            // the activity's permission or document-launcher wrappers.
            case 18: {
                Function1 callback = (Function1)arg;
                callback.getClass();
                ((MainActivity)this.receiver).runWithOpenDocumentLauncher(callback);
                return Unit.INSTANCE;
            }
            // From here to case 28 the cases repeat 0 to 9, so a change to one copy needs the same
            // change in the other.
            case 19: {
                ActionCallback callback = (ActionCallback)arg;
                callback.getClass();
                ((MainActivity)this.receiver).runWithReadPermission(callback);
                return Unit.INSTANCE;
            }
            case 20: {
                ActionCallback callback = (ActionCallback)arg;
                callback.getClass();
                ((MainActivity)this.receiver).runWithWritePermission(callback);
                return Unit.INSTANCE;
            }
            case 21: {
                Uri uri = (Uri)arg;
                uri.getClass();
                ((UpdateRepository)this.receiver).approvePendingReconcileByUser(uri);
                return Unit.INSTANCE;
            }
            case 22: {
                Uri uri = (Uri)arg;
                uri.getClass();
                ((UpdateRepository)this.receiver).rejectPendingReconcileByUser(uri);
                return Unit.INSTANCE;
            }
            case 23:
                ((ConfigHolder)this.receiver).setLandscapeMode((Boolean)arg);
                return Unit.INSTANCE;
            case 24: {
                Uri uri = (Uri)arg;
                uri.getClass();
                ((UpdateRepository)this.receiver).approveReconcileRequestByUser(uri);
                return Unit.INSTANCE;
            }
            case 25: {
                HomeSection section = (HomeSection)arg;
                section.getClass();
                ((ConfigHolder)this.receiver).setRomOrigins(section);
                return Unit.INSTANCE;
            }
            case 26:
                ((ConfigHolder)this.receiver).setDecoyPreferences((Boolean)arg);
                return Unit.INSTANCE;
            case 27:
                ((ConfigHolder)this.receiver).setSystemFont((Boolean)arg);
                return Unit.INSTANCE;
            case 28: {
                ThemeVideoFrameRateCap frameRateCap = (ThemeVideoFrameRateCap)arg;
                frameRateCap.getClass();
                ((ConfigHolder)this.receiver).setTheme(frameRateCap);
                return Unit.INSTANCE;
            }
            // Catches every selector not matched above. The receiver must be a LinkedHashSet, and
            // the boolean from contains is boxed as the return value.
            default: {
                String key = (String)arg;
                key.getClass();
                return ((LinkedHashSet)this.receiver).contains(key);
            }
        }
    }
}
