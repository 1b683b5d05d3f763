/*
 * Process-wide cache of other apps' status-bar notifications, with a state flow of the sorted
 * items plus access and connection flags, exposed read-only through uiState. attach must run
 * first: it stores the application context and calls refreshListenerAccess. That call clears the
 * cache when listener access is off, requests a rebind when access is on but no listener is set,
 * and publishes the state. addNotification turns a StatusBarNotification into an item and stores
 * it by key. dismissNotifications cancels clearable items through the listener, drops them from
 * the cache and republishes.
 */
package unnamed;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.calnovik.LairLauncherApplication;
import com.calnovik.R;
import com.calnovik.notifications.SystemNotificationListenerService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SystemNotificationsCache {
   /**
    * Null until attach runs; while it is null, addNotification and refreshListenerAccess return
    * without doing anything.
    */
   public static Context appContext;
   /**
    * Null means no connected listener: dismissNotifications then returns false, and
    * refreshListenerAccess requests a rebind.
    */
   public static SystemNotificationListenerService listener;
   public static final SystemNotificationsCache INSTANCE;
   /**
    * Maps each notification key to its SystemNotificationItem in insertion order; publishState
    * sorts a copy for display.
    */
   public static final LinkedHashMap notifications;
   public static final LinkedHashSet pendingKeys;
   public static final ObservableState state;
   public static final ReadOnlyStateView uiState;

   static {
      INSTANCE = new SystemNotificationsCache();
      notifications = new LinkedHashMap<>();
      pendingKeys = new LinkedHashSet<>();
      // Starts as an empty list, with access disabled and the listener disconnected.
      state = KotlinSupport.stateFlowOf(new SystemNotificationsState(EmptyItems.INSTANCE, false, false));
      uiState = new ReadOnlyStateView(state);
   }

   public static SystemNotificationItem addNotification(final StatusBarNotification sbn) {
      if (appContext != null) {
         String packageName = sbn.getPackageName();
         // Notifications posted by the launcher itself are ignored.
         if (!KotlinSupport.areEqual(packageName, appContext.getPackageName())) {
            Notification notification = sbn.getNotification();
            String sourcePackage = sbn.getPackageName();

            String appLabel;
            try {
               // Any failure while looking up the label, such as an unknown package, falls back to
               // the package name below, as does a blank label.
               ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(sourcePackage, 0);
               appLabel = appContext.getPackageManager().getApplicationLabel(applicationInfo).toString();
            } catch (Throwable e) {
               appLabel = null;
            }

            if (appLabel == null || StringHelpers.isBlank(appLabel)) {
               appLabel = sourcePackage;
            }

            // Title priority is conversation title, then big title, then title. Body priority is
            // big text, text, sub text, ticker, then the text lines.
            String title = firstNonBlank(notification.extras.getCharSequence("android.conversationTitle"), notification.extras.getCharSequence("android.title.big"), notification.extras.getCharSequence("android.title"));
            CharSequence bigText = notification.extras.getCharSequence("android.bigText");
            CharSequence text = notification.extras.getCharSequence("android.text");
            CharSequence subText = notification.extras.getCharSequence("android.subText");
            CharSequence ticker = notification.tickerText;
            CharSequence[] lines = notification.extras.getCharSequenceArray("android.textLines");

            // Text lines are trimmed, null and blank lines are dropped, and the rest are joined
            // with a bullet separator as the last body fallback.
            List lineTexts = null;
            if (lines != null) {
               lineTexts = new ArrayList<>();
               for (CharSequence line : lines) {
                  if (line == null) {
                     continue;
                  }

                  String trimmed = StringHelpers.trim(line.toString()).toString();
                  if (!StringHelpers.isBlank(trimmed)) {
                     lineTexts.add(trimmed);
                  }
               }
            }

            String body = firstNonBlank(bigText, text, subText, ticker, CollectionUtils.joinToString(lineTexts != null ? lineTexts : EmptyItems.INSTANCE, " \u2022 ", null, null, 0, null, 62));
            if (StringHelpers.isBlank(title)) {
               CharSequence plainTitle = notification.extras.getCharSequence("android.title");
               title = plainTitle != null ? plainTitle.toString() : "";
            }

            if (StringHelpers.isBlank(body)) {
               // A blank body is replaced by the localized unavailable message.
               body = appContext.getString(R.string.home_notifications_system_content_unavailable);
            }

            SystemNotificationItem item;
            // Skip notifications that have nothing to show and nothing to open.
            if (StringHelpers.isBlank(title)
                  && body.equals(appContext.getString(R.string.home_notifications_system_content_unavailable))
                  && notification.contentIntent == null && notification.fullScreenIntent == null) {
               item = null;
            } else {
               // requireNonNull throws if the notification has no key or no package name.
               item = new SystemNotificationItem(Objects.requireNonNull(sbn.getKey()), Objects.requireNonNull(sbn.getPackageName()), appLabel, title, body, sbn.getPostTime(), sbn.isClearable(), sbn.isOngoing(), notification.contentIntent, notification.fullScreenIntent);
            }

            if (item != null) {
               // A repeated key replaces the stored item but keeps its original insertion
               // position.
               notifications.put(item.key, item);
               return item;
            }
         }
      }

      // Null means there is no context, the notification comes from the launcher's own package, or
      // it was dropped as empty; the state is not republished here.
      return null;
   }

   public static void publishState(final boolean isEnabled, final boolean isConnected) {
      Collection values = notifications.values();
      // The comparator sorts a new list, so the map's insertion order is left as it is.
      List items = CollectionUtils.sortedWith((Iterable) values, new RangeComparator(25));
      SystemNotificationsState newState = new SystemNotificationsState(items, isEnabled, isConnected);
      state.updateState(null, newState);
   }

   // Returns the first value that is not blank after trimming, or an empty string.
   public static String firstNonBlank(CharSequence... values) {
      for (CharSequence value : values) {
         // A null value counts as empty.
         String normalized = value != null ? StringHelpers.trim(value.toString()).toString() : "";
         if (!StringHelpers.isBlank(normalized)) {
            return normalized;
         }
      }

      return "";
   }

   public final synchronized boolean dismissNotifications(List keys) {
      // Returns false with no change for an empty key list, for no listener, or when no key is
      // both cached and clearable.
      if (keys.isEmpty()) {
         return false;
      }

      NotificationListenerService currentListener = listener;
      if (currentListener == null) {
         return false;
      }

      ArrayList dismissible = new ArrayList<>();
      for (Object key : keys) {
         SystemNotificationItem item = (SystemNotificationItem) notifications.get((String) key);
         // Unknown keys and non-clearable items are skipped without notice.
         if (item != null && item.clearable) {
            dismissible.add(key);
         }
      }

      if (dismissible.isEmpty()) {
         return false;
      }

      try {
         // All cancels run before any removal from the cache. If a cancel throws, the cache is
         // left untouched and false is returned, though earlier cancels may already have been
         // issued.
         for (Object key : dismissible) {
            currentListener.cancelNotification((String) key);
         }

         for (Object key : dismissible) {
            notifications.remove(key);
         }

         pendingKeys.removeAll((Collection) CollectionUtils.toSet(dismissible));
         // The enabled flag is carried over from the current state, and connected shows whether a
         // listener is still set.
         publishState(((SystemNotificationsState) state.getValue()).enabled, listener != null);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public final void attach(LairLauncherApplication application) {
      // Stores the application context, then checks access and publishes the first state.
      appContext = application.getApplicationContext();
      this.refreshListenerAccess();
   }

   public final synchronized void refreshListenerAccess() {
      Context context = appContext;
      if (context == null) {
         return;
      }

      Set enabledPackages = NotificationAccess.getEnabledListenerPackages(context);
      // Access counts as enabled when the launcher's package is among the enabled
      // notification-listener packages.
      boolean enabled = enabledPackages.contains(appContext.getPackageName());
      SystemNotificationListenerService currentListener = listener;
      if (!enabled) {
         // Revoked access clears the cache and the pending keys, so the published list is empty.
         notifications.clear();
         pendingKeys.clear();
      } else if (currentListener == null) {
         try {
            // When access is enabled but no listener is set, the system is asked to rebind the
            // listener service; a failure is only logged.
            NotificationListenerService.requestRebind(new ComponentName(appContext, SystemNotificationListenerService.class));
         } catch (Throwable exception) {
            Log.w("SystemNotifications", "Unable to request notification-listener rebind", exception);
         }
      }

      // Connected is published only when access is enabled and a listener is set.
      publishState(enabled, enabled && currentListener != null);
   }
}
