/*
 * Dispatches Android broadcasts by the type chosen at construction, casting target to whatever
 * object that branch needs. Type 0 skips sticky replays and forwards a parsed event to a
 * ChangeListener. Type 1 maps power, battery or storage actions to a true or false report on a
 * BatteryMonitor, chosen by the monitor's state. Type 2 restarts a focus job on screen-on and
 * cancels it and trims caches and memory on screen-off. Type 3 traces the action and stores it as
 * the home config source, and any other type classifies the active network and reports it to a
 * NetworkMonitor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.calnovik.launcher.MainActivity;

import java.util.concurrent.ConcurrentHashMap;

// Routes each broadcast to the handler selected by type
public final class SystemEventReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: values 0 to 3 each have their own branch, and every other
     * value falls through to the network branch.
     */
    public final int type;
    /**
     * Cast separately in each branch, so a target of the wrong class for the chosen type throws
     * ClassCastException on the first broadcast, not at construction.
     */
    public final Object target;

    public SystemEventReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0:
                // isInitialStickyBroadcast is true for the cached sticky value delivered at
                // registration; returning here keeps that replay from reaching the listener, so
                // only fresh changes do.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ChangeListener owner = (ChangeListener) target;
                // EventParser is given the listener's own filter and fallback, so each listener
                // controls what is extracted from the intent.
                owner.onChanged(
                        EventParser.parse(context, intent, owner.filter, owner.fallback));
                return;
            case 1:
                // getClass on context and intent throws NullPointerException if either is null,
                // before the monitor is touched.
                context.getClass();
                intent.getClass();
                BatteryMonitor monitor = (BatteryMonitor) target;
                // The monitor's state selects which pair of actions counts: 0 for power, 1 for
                // battery level, anything else for storage; in each pair the good action reports
                // TRUE and the bad one reports FALSE.
                switch (monitor.state) {
                    case 0: {
                        String action = intent.getAction();
                        // A null action is neither logged nor reported; an action outside the four
                        // listed is logged but produces no report.
                        if (action != null) {
                            LogManager.get().log(BatteryLog.TAG, "Received ".concat(action));
                            switch (action) {
                                // The charging action and the power-connected action both mean
                                // power is present, so either one reports TRUE; for example,
                                // ACTION_POWER_CONNECTED leads to report(TRUE).
                                case "android.os.action.CHARGING":
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    monitor.report(Boolean.TRUE);
                                    return;
                                case "android.os.action.DISCHARGING":
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    monitor.report(Boolean.FALSE);
                                    return;
                                default:
                                    return;
                            }
                        }
                        return;
                    }
                    case 1: {
                        if (intent.getAction() != null) {
                            LogManager.get()
                                    .log(ChargeLog.TAG, "Received " + intent.getAction());
                            // The action is read again after logging, and that fresh value is
                            // null-checked once more before matching.
                            String action = intent.getAction();
                            if (action != null) {
                                switch (action) {
                                    // BATTERY_OKAY reports TRUE and BATTERY_LOW reports FALSE; any
                                    // other action reaches the return with no report.
                                    case "android.intent.action.BATTERY_OKAY":
                                        monitor.report(Boolean.TRUE);
                                        return;
                                    case "android.intent.action.BATTERY_LOW":
                                        monitor.report(Boolean.FALSE);
                                        return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    default: {
                        if (intent.getAction() != null) {
                            LogManager.get().log(StorageLog.TAG, "Received " + intent.getAction());
                            String action = intent.getAction();
                            if (action != null) {
                                switch (action) {
                                    // DEVICE_STORAGE_OK reports TRUE and DEVICE_STORAGE_LOW
                                    // reports FALSE; other actions are logged only.
                                    case "android.intent.action.DEVICE_STORAGE_OK":
                                        monitor.report(Boolean.TRUE);
                                        return;
                                    case "android.intent.action.DEVICE_STORAGE_LOW":
                                        monitor.report(Boolean.FALSE);
                                        return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                }
            case 2:
                // Unlike the other branches, this one accepts a null intent and treats it as
                // having no action, which ends in the plain return.
                String action =
                        intent != null ? intent.getAction() : null;
                if (action != null) {
                    switch (action) {
                        case "android.intent.action.SCREEN_ON":
                        // Screen-on and user-present are handled the same way: the focus job is
                        // restarted.
                        case "android.intent.action.USER_PRESENT":
                            ScreenController controller = (ScreenController) target;
                            AsyncJob job = (LaunchedJob) controller.job;
                            // The previous job is cancelled before its replacement is created, so
                            // the old job is not left running alongside the new one.
                            if (job != null) {
                                job.cancel(null);
                            }
                            LifecycleDisposer lifecycle =
                                    ScreenUtils.lifecycleOf((MainActivity) controller.activity);
                            DispatcherRef dispatcher = DispatcherDefaults.mainDispatcher;
                            // The new job is bound to the activity's lifecycle and started on the
                            // immediate main dispatcher; keeping it in controller.job lets the
                            // next screen event cancel it.
                            controller.job =
                                    Assertions.launch(
                                            lifecycle,
                                            MainDispatcherLoader.mainDispatcher.immediate,
                                            null,
                                            new LauncherFocusMonitor(
                                                    controller, null, 0),
                                            2);
                            return;
                        case "android.intent.action.SCREEN_OFF":
                            ScreenController controller2 = (ScreenController) target;
                            AsyncJob job2 = (LaunchedJob) controller2.job;
                            // Screen-off also cancels the focus job, so a job started here lives
                            // only until the next screen-off or screen-on.
                            if (job2 != null) {
                                job2.cancel(null);
                            }
                            // Clearing the cache while holding CacheGuard.lock keeps it from
                            // interleaving with other code that synchronizes on that lock.
                            synchronized (CacheGuard.lock) {
                                CacheGuard.cache.clear();
                            }
                            Context applicationContext =
                                    ((MainActivity) controller2.activity)
                                            .getApplicationContext();
                            applicationContext.getClass();
                            StorageHelper helper = StorageHelperFactory.create(applicationContext);
                            // Both flags are cleared first, and then stop, release and close run
                            // in that order.
                            helper.active = false;
                            helper.scanning = false;
                            helper.stop();
                            helper.release();
                            helper.close();
                            Context applicationContext2 =
                                    ((MainActivity) controller2.activity)
                                            .getApplicationContext();
                            applicationContext2.getClass();
                            // The display obtained from the application context is hidden as part
                            // of screen-off.
                            ScreenUtils.displayOf(applicationContext2).setVisible(false);
                            LauncherSettings launcherSettings =
                                    (LauncherSettings) controller2.settings;
                            launcherSettings.getClass();
                            CacheCleaner.clear();
                            Reporter reporter = (Reporter) controller2.reporter;
                            reporter.flush();
                            DisplayState displayState = (DisplayState) controller2.displayState;
                            displayState.reset();
                            FileSource.instance.flush();
                            TrimState appConfig = AppConfig.instance;
                            Context applicationContext3 =
                                    ((MainActivity) controller2.activity).getApplicationContext();
                            applicationContext3.getClass();
                            Context applicationContext4 = applicationContext3.getApplicationContext();
                            // isDebug gates only the two diagnostic records; every trimming step
                            // below runs in every build.
                            boolean isDebug = BuildConfig.isDebug();
                            applicationContext4.getClass();
                            MemoryInfo memoryInfo = AppConfig.getMemory(applicationContext4, "hidden-ui-".concat("screen-off"));
                            // lowMemory is true only when memory info exists and is either flagged
                            // or reports low memory; a null result counts as not low and skips the
                            // extra trim below.
                            boolean lowMemory = (memoryInfo != null && memoryInfo.flagged) || (memoryInfo != null && memoryInfo.isLowMemory());
                            if (isDebug) {
                                Object object = SettingsCacheStats.lock;
                                // The system summary joins availMb, thresholdMb and totalMb into
                                // one line when memory info is present, and reads unavailable
                                // otherwise.
                                String string =
                                        memoryInfo != null
                                                ? BundleBuilder.start(
                                                                "availMb=",
                                                                memoryInfo.availMb,
                                                                " thresholdMb=")
                                                        .append(memoryInfo.thresholdMb)
                                                        .append(" totalMb=")
                                                        .append(memoryInfo.totalMb)
                                                        .toString()
                                                : "unavailable";
                                SettingsCacheStats.record(
                                        applicationContext4,
                                        "hidden-ui-trim-start",
                                        "reason=screen-off lowMemory="
                                                + lowMemory
                                                + " system="
                                                + string,
                                        false);
                            }
                            // These steps run on every screen-off whatever the memory state: the
                            // policy is applied, the limiter is set from the config, the tracer is
                            // marked, flags are set and frames are released.
                            TrimPolicy.instance.apply();
                            TrimLimiter.instance.limit(AppConfig.instance.config);
                            Tracer tracer = Tracer.instance;
                            tracer.mark(3, 4);
                            AppConfig.setFlags(applicationContext4, 1, 2);
                            ResourceGuard.release(AppConfig.instance.frames);
                            // Low memory adds a second tracer mark, a different flag pair, a
                            // primary cache flush, queuing of pending frames and a bundle merge.
                            if (lowMemory) {
                                tracer.mark(1, 4);
                                AppConfig.setFlags(applicationContext4, 0, 1);
                                Cleaner.flushCache(AppConfig.instance.primaryCache);
                                FrameQueue.instance.offer(AppConfig.instance.pendingFrames);
                                Bundles.merge(AppConfig.instance.firstBundle, AppConfig.instance.secondBundle);
                            }
                            // The finish record pairs with the start record above, so both appear
                            // only in debug builds.
                            if (isDebug) {
                                Object object2 = SettingsCacheStats.lock;
                                SettingsCacheStats.record(
                                        applicationContext4,
                                        "hidden-ui-trim-finish",
                                        "reason=screen-off lowMemory=" + lowMemory,
                                        false);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 3:
                // Null checks on context and intent throw NullPointerException before any tracing
                // begins.
                context.getClass();
                intent.getClass();
                BroadcastTracker tracker = BroadcastTracker.instance;
                MainActivity activity = (MainActivity) target;
                Context applicationContext5 = activity.getApplicationContext();
                applicationContext5.getClass();
                String action2 =
                        intent.getAction();
                StringBuilder stringBuilder = new StringBuilder("broadcast:");
                // A null action becomes an empty suffix, so the trace name reads broadcast: with
                // nothing after it; the log and track names below use the same fallback.
                stringBuilder.append(action2 != null ? action2 : "");
                Trace.begin(stringBuilder.toString());
                // The tracker's shared appContext is overwritten with the application context on
                // every broadcast of this type.
                BroadcastTracker.appContext = applicationContext5.getApplicationContext();
                ConcurrentHashMap concurrentHashMap = LogRegistry.events;
                StringBuilder stringBuilder2 = new StringBuilder("storage-broadcast action=");
                stringBuilder2.append(action2 != null ? action2 : "");
                LogRegistry.record(stringBuilder2.toString(), false);
                StringBuilder stringBuilder3 = new StringBuilder("broadcast:");
                stringBuilder3.append(action2 != null ? action2 : "");
                BroadcastTracker.track(stringBuilder3.toString(), true);
                HomeConfig homeConfig = activity.getHomeConfig();
                String action3 =
                        intent.getAction();
                // With no action, the home config source falls back to the literal
                // storage-broadcast.
                homeConfig.setSource(
                        action3 != null ? action3 : "storage-broadcast");
                return;
            default:
                NetworkMonitor networkMonitor =
                        (NetworkMonitor) target;
                // getSystemService can return null; in that case networkType keeps its starting
                // value of 0.
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService("connectivity");
                // networkType starts at 0 and keeps that value when there is no
                // ConnectivityManager or when reading network info throws SecurityException.
                int networkType = 0;
                try {
                    if (connectivityManager != null) {
                        NetworkInfo networkInfo =
                                connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = networkInfo.getType();
                            // Types 0, 4 and 5 are the mobile network types in
                            // ConnectivityManager, so they are classified further by radio
                            // subtype.
                            if (type == 0
                                    || type == 4
                                    || type == 5) {
                                // Subtype 2 gives 3, subtype 7 gives 4, subtype 13 gives 5 and
                                // subtype 18 gives 2, while an unlisted subtype such as 16 gives
                                // 6.
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType =
                                                3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType =
                                                4;
                                        break;
                                    case 13:
                                        networkType =
                                                5;
                                        break;
                                    case 18:
                                        networkType =
                                                2;
                                        break;
                                    case 20:
                                        // Subtype 20 maps to 9 only on SDK 29 or later; on older
                                        // SDKs it gives 0.
                                        networkType =
                                                ArrayUtils.sdkInt >= 29
                                                        ? 9
                                                        : 0;
                                        break;
                                    default:
                                        networkType =
                                                6;
                                        break;
                                }
                            } else if (type == 1) {
                                // Type 1, Wi-Fi in ConnectivityManager, gives 2.
                                networkType =
                                        2;
                            } else {
                                // Type 6 gives 5, type 9 gives 7, and any other type gives 8; for
                                // example, type 7 yields 8.
                                networkType = type != 6 ? type != 9 ? 8 : 7 : 5;
                            }
                        }
                    }
                } catch (SecurityException securityException) {
                    // A SecurityException from the connectivity calls sets the result back to 0
                    // instead of propagating.
                    networkType =
                            0;
                }
                // On SDK 31 and later, a result of 5 goes to a TelephonyListener registered on the
                // main executor instead of being reported here; this path returns without calling
                // report itself.
                if (ArrayUtils.sdkInt >= 31
                        && networkType
                                == 5) {
                    try {
                        Object systemService = context.getSystemService("phone");
                        systemService.getClass();
                        TelephonyManager telephonyManager =
                                (TelephonyManager) systemService;
                        TelephonyListener telephonyListener =
                                new TelephonyListener(networkMonitor);
                        telephonyManager.registerTelephonyCallback(
                                context.getMainExecutor(), telephonyListener);
                        telephonyManager.unregisterTelephonyCallback(telephonyListener);
                        return;
                    } catch (RuntimeException runtimeException) {
                        // If telephony access throws a RuntimeException, the network type computed
                        // above is reported directly instead.
                        NetworkMonitor.report(networkMonitor, networkType);
                        return;
                    }
                }
                // Every other case reports the network type computed above, including 0 for an
                // unavailable ConnectivityManager.
                NetworkMonitor.report(networkMonitor, networkType);
        }
    }
}
