/*
 * Pushes one snapshot of popup settings onto an AppsPopupView each time bind() runs. It copies the
 * callbacks and flags, and logs when input enablement flips. It then keys the popup layout on a
 * combined hash of the app and folder lists plus a measured width. It reuses the view's current
 * PopupConfig when both match and builds a new one otherwise. Either path then updates the
 * renderer's font and layout, applies the config if the stored one is out of step, updates the
 * badge, and finally invalidates the view.
 */
package unnamed;

import android.graphics.Typeface;

import com.calnovik.R;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fields are final, so one binder always applies the same values; a changed setting needs a
 * new binder instance.
 */
public final class AppsPopupBinder implements Action {
   public final AppsPopupView popupView;
   public final List apps;
   public final List folders;
   public final boolean showLabels;
   public final Typeface typeface;
   public final TextStyle textStyle;
   public final Insets insets;
   public final int gravity;
   public final boolean enabled;
   public final Integer badgeCount;
   public final Action clickHandler;
   public final Bounds bounds;
   public final wr2 onLongPress;
   public final wr2 onScroll;
   public final wr2 onFocus;
   public final Action onDismiss;

   /**
    * The constructor stores every argument as given without checking; bind() rejects null lists,
    * style and callbacks later.
    */
   public AppsPopupBinder(AppsPopupView popupView, List apps, List folders, boolean showLabels, Typeface typeface, TextStyle textStyle, Insets insets, int gravity, boolean enabled, Integer badgeCount, Action clickHandler, Bounds bounds, wr2 onLongPress, wr2 onScroll, wr2 onFocus, Action onDismiss) {
      this.popupView = popupView;
      this.apps = apps;
      this.folders = folders;
      this.showLabels = showLabels;
      this.typeface = typeface;
      this.textStyle = textStyle;
      this.insets = insets;
      this.gravity = gravity;
      this.enabled = enabled;
      this.badgeCount = badgeCount;
      this.clickHandler = clickHandler;
      this.bounds = bounds;
      this.onLongPress = onLongPress;
      this.onScroll = onScroll;
      this.onFocus = onFocus;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object bind() {
      Insets insets = this.insets;
      boolean relative = insets.relative;
      // Start and end insets go through toPx here and are then passed, with relative and gravity,
      // into the LayoutConfig built further down.
      int start = ColorUtils2.toPx(insets.start);
      int end = ColorUtils2.toPx(insets.end);
      AppsPopupView view = this.popupView;
      Renderer renderer = view.renderer;
      List apps = this.apps;
      // Each getClass() call on a required value throws NullPointerException when that value is
      // null, so bind() fails before any view state is written.
      apps.getClass();
      List folders = this.folders;
      folders.getClass();
      TextStyle textStyle = this.textStyle;
      textStyle.getClass();
      Action clickHandler = this.clickHandler;
      clickHandler.getClass();
      wr2 onLongPress = this.onLongPress;
      onLongPress.getClass();
      wr2 onScroll = this.onScroll;
      onScroll.getClass();
      wr2 onFocus = this.onFocus;
      onFocus.getClass();
      Action onDismiss = this.onDismiss;
      onDismiss.getClass();
      // Callbacks are written before any config decision, so both the reuse path and the rebuild
      // path see the current handlers.
      view.clickHandler = clickHandler;
      view.bounds = bounds;
      view.onLongPress = onLongPress;
      view.onScroll = onScroll;
      view.onFocus = onFocus;
      view.onDismiss = onDismiss;
      boolean wasEnabled = view.inputEnabled;
      boolean enabled = this.enabled;
      // The log line is built from the view's old inputEnabled value, because the view is only
      // updated after this block; binding the same flag again logs nothing.
      if (wasEnabled != enabled) {
         ConcurrentHashMap entries = Logger2.entries;
         int display = view.pendingAnimated;
         boolean popupVisible = view.drawDepth;
         boolean openRunning = view.openRunning;
         boolean readinessPending = view.quickAccessState;
         StringBuilder builder = CommonUtils.buildStringWithBool("display=", display, " enabled=", enabled, " popupVisible=");
         HashCombiner.appendFlags(" openRunning=", " readinessPending=", builder, popupVisible, openRunning);
         builder.append(readinessPending);
         Logger2.event("input-enabled-changed", builder.toString());
      }

      view.inputEnabled = enabled;
      view.showLabels = this.showLabels;
      String recentsLabel = view.getContext().getString(R.string.apps_popup_recents);
      recentsLabel.getClass();
      view.recentsLabel = recentsLabel;
      Typeface typeface = this.typeface;
      view.typeface = typeface;
      int appsHash;
      // The cache check compares list identity, not contents: passing the same list instance
      // reuses the stored hash, while a new list with equal contents is hashed again.
      if (view.cachedApps == apps) {
         appsHash = view.cachedAppsHash;
      } else {
         appsHash = Lists.hash(apps);
         view.cachedApps = apps;
         view.cachedAppsHash = appsHash;
      }

      int foldersHash;
      if (view.cachedFolders == folders) {
         foldersHash = view.cachedFoldersHash;
      } else {
         foldersHash = Lists.hash(folders);
         view.cachedFolders = folders;
         view.cachedFoldersHash = foldersHash;
      }

      // For example, appsHash 2 and foldersHash 5 give contentHash 2 * 31 + 5 = 67; int overflow
      // wraps without error.
      int scaledAppsHash = appsHash * 31;
      int contentHash = scaledAppsHash + foldersHash;
      view.contentHash = contentHash;
      boolean hasWidth;
      float width;
      float widthFlag;
      if (view.contentRect.width() > 0.0F) {
         hasWidth = true;
      } else {
         hasWidth = false;
      }

      if (hasWidth) {
         widthFlag = 1.0F;
      } else {
         widthFlag = 0.0F;
      }

      // Fall back to the screen width while the content area has not been laid out yet.
      if (widthFlag != 0.0F) {
         width = view.contentRect.width();
      } else {
         width = (float)view.getResources().getDisplayMetrics().widthPixels;
      }

      // The measured width becomes the second half of the config key, next to contentHash.
      int measuredWidth = view.measureWidth(width);
      PopupConfig cached;
      PopupConfig config;
      if (view.popupConfig != null) {
         config = view.popupConfig;
         // Reuse the current config while content and width are unchanged.
         if (config.contentHash != contentHash ? false : config.measuredWidth == measuredWidth) {
            cached = view.popupConfig;
         } else {
            cached = null;
         }

         // This branch runs the same steps as the rebuild tail, but on the existing config object,
         // and returns early.
         if (cached != null) {
            config = cached;
            int generation = config.generation;
            renderer.setFont(typeface, textStyle);
            // showLabels fills two flags and picks one of two color values; relative, start, end
            // and gravity place the content.
            LayoutConfig layoutConfig = new LayoutConfig(0L, 0.0F, 0.0F, 0.0F, showLabels, showLabels, showLabels ? -1 : -11712939, view.renderView, false, false, false, null, false, false, false, false, false, false, 0.0F, false, false, false, false, false, false, false, false, false, relative, start, end, gravity, false, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, null, false, 1073090319, 4193520);
            if (!ye4.p(renderer.layoutConfig, layoutConfig)) {
               renderer.setLayoutConfig(layoutConfig);
            }

            // Browser touch is set from enabled on every bind, not only when the flag changes.
            view.browserView.setBrowserTouchEnabled(enabled);
            // The trace is started only once and then kept on the view for later binds.
            if (view.trace == null) {
               view.trace = Tracer.shared.start("apps-popup");
            }

            // On the reuse path, config is view.popupConfig itself, so this block runs only when
            // configGeneration no longer matches that config's generation.
            if (view.configGeneration != generation || view.popupConfig != config) {
               // The event id comes from the menu state's last event when there is one, and from
               // view.lastEventId otherwise.
               MenuEvent event = view.menuState.lastEvent();
               Long eventId;
               if (event != null) {
                  eventId = event.id;
               } else {
                  eventId = view.lastEventId;
               }

               view.configGeneration = generation;
               view.popupConfig = config;
               // The selection is cleared before applyConfig, so a new config never starts with a
               // selection index from the old one.
               view.selection = null;
               view.selectionIndex = 0;
               view.selectionRestored = false;
               view.applyConfig(config, eventId);
            }

            Integer currentBadge = view.badgeCount;
            Integer badgeCount = this.badgeCount;
            // A badge change is always stored, but the PopupRunnable is posted only when drawDepth
            // and enabled are both true.
            if (!ye4.p(currentBadge, badgeCount)) {
               view.badgeCount = badgeCount;
               if (view.drawDepth && enabled) {
                  view.post(new PopupRunnable(view, 1));
               }
            }

            // The view is invalidated even when nothing changed, so every bind asks for a redraw.
            view.invalidate();
            return gq8.a;
         }
      }

      String appsLabel = view.getContext().getString(R.string.home_tab_apps);
      appsLabel.getClass();
      // A fresh config is built from the lists, the hash, the width and the apps tab label,
      // whenever no config is stored or its key does not match.
      config = PopupConfigFactory.create(apps, folders, contentHash, measuredWidth, appsLabel);
      int generation = config.generation;
      renderer.setFont(typeface, textStyle);
      LayoutConfig layoutConfig = new LayoutConfig(0L, 0.0F, 0.0F, 0.0F, showLabels, showLabels, showLabels ? -1 : -11712939, view.renderView, false, false, false, null, false, false, false, false, false, false, 0.0F, false, false, false, false, false, false, false, false, false, relative, start, end, gravity, false, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, null, false, 1073090319, 4193520);
      if (!ye4.p(renderer.layoutConfig, layoutConfig)) {
         renderer.setLayoutConfig(layoutConfig);
      }

      view.browserView.setBrowserTouchEnabled(enabled);
      if (view.trace == null) {
         view.trace = Tracer.shared.start("apps-popup");
      }

      // On this path the block runs whenever the factory returns an object other than the stored
      // config, or one with a different generation.
      if (view.configGeneration != generation || view.popupConfig != config) {
         MenuEvent event = view.menuState.lastEvent();
         Long eventId;
         if (event != null) {
            eventId = event.id;
         } else {
            eventId = view.lastEventId;
         }

         view.configGeneration = generation;
         view.popupConfig = config;
         view.selection = null;
         view.selectionIndex = 0;
         view.selectionRestored = false;
         view.applyConfig(config, eventId);
      }

      Integer currentBadge = view.badgeCount;
      Integer badgeCount = this.badgeCount;
      // Same badge handling as the reuse path: the value is stored on any change, and the runnable
      // is posted only while drawDepth and enabled hold.
      if (!ye4.p(currentBadge, badgeCount)) {
         view.badgeCount = badgeCount;
         if (view.drawDepth && enabled) {
            view.post(new PopupRunnable(view, 1));
         }
      }

      // As on the reuse path, a redraw is requested before the fixed result is returned.
      view.invalidate();
      return gq8.a;
   }
}
