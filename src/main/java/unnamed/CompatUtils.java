/*
 * Static helpers that forward to Android framework calls for package info, accessibility nodes and
 * listeners, back-invocation callbacks and typed bundle reads, so callers reach them through one
 * place.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatUtils {
    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Looks up the app's own package name with no extra flags; a missing package surfaces as
        // NameNotFoundException.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static String getUniqueIdCompat(AccessibilityNodeInfo thisRef) {
        return thisRef.getUniqueId();
    }


    public static void addAccessibilityStateListener(AccessibilityManager thisRef, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        thisRef.addAccessibilityServicesStateChangeListener(listener);
    }

    public static void removeAccessibilityStateListener(AccessibilityManager thisRef, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        thisRef.removeAccessibilityServicesStateChangeListener(listener);
    }

    public static boolean isTextSelectableCompat(AccessibilityNodeInfo thisRef) {
        return thisRef.isTextSelectable();
    }

    public static void addOnBackInvokedCallback(BackDispatcherHost w, BackCallback callback) {
        // A null callback is ignored, and so is a host without a dispatcher; otherwise the
        // callback is registered at the fixed priority 1000000.
        if (callback != null) {
        	OnBackInvokedDispatcher dispatcher = w.findOnBackInvokedDispatcher();
            if (dispatcher != null) dispatcher.registerOnBackInvokedCallback(1000000, callback);
        }
    }

    public static void removeOnBackInvokedCallback(BackDispatcherHost w, BackCallback callback) {
        // Mirrors the add path: nothing happens for a null callback or a missing dispatcher.
        if (callback != null) {
        	OnBackInvokedDispatcher dispatcher = w.findOnBackInvokedDispatcher();
            if (dispatcher != null) dispatcher.unregisterOnBackInvokedCallback(callback);
        }
    }
    
    public static Object getParcelableCompat(String key, Bundle bundle) {
		// Asks the bundle for the value under key typed as ActivityResultParcel, through the
		// class-taking getParcelable overload.
		return bundle.getParcelable(key, ActivityResultParcel.class);
	}
}
