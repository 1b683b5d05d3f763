/*
 * A one-argument callback bound to an AppsPopupView, with mode choosing one of six actions on it.
 * These are: creating an event handler, recording an entry id, binding an entry, notifying the
 * entry callback, taking a new render frame, or releasing a pending key and scheduling more work.
 * The render-frame branch gathers asset keys around the visible range and submits them only when
 * their combined hash changes.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class ViewUpdateAction implements Function1 {
   public final int mode;
   public final AppsPopupView capturedPopup;

   public ViewUpdateAction(AppsPopupView popup, int mode) {
      this.mode = mode;
      this.capturedPopup = popup;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      AppsPopupView popup = this.capturedPopup;
      switch (mode) {
         case 0: {
            return new ViewEventHandler(5, popup);
         }
         case 1: {
            Long id = (Long) value;
            long idValue = id;
            // The id is stored as pending before the lookup, and findEntry's result is discarded
            // here.
            popup.pendingEntryId = id;
            popup.findEntry(idValue);
            return unit;
         }
         case 2: {
            AppInfo2 entry = popup.findEntry((Long) value);
            if (entry != null) {
               popup.bindEntry(entry);
            }
            return unit;
         }
         case 3: {
            Long id = (Long) value;
            long idValue = id;
            PopupConfig config = popup.config;
            // The callback runs only when a config exists and it holds an entry for this id.
            if (config != null) {
               AppInfo2 entry = (AppInfo2) config.entriesById.get(id);
               if (entry != null) {
                  popup.findEntry(idValue);
                  popup.entryCallback.onEntry(entry);
               }
            }
            return unit;
         }
         case 4: {
            BrowserRenderFrame frame = (BrowserRenderFrame) value;
            popup.renderFrame = frame;
            int frameStart = frame.visibleStart;
            List items = frame.items;
            // The visible range is clamped into the item list, and its end never falls before its
            // start.
            int visibleStart = MathUtil.clamp(frameStart, 0, items.size());
            int visibleEnd = MathUtil.clamp(frame.visibleEndExclusive, visibleStart, items.size());
            int prefetchMultiplier = popup.prefetchScale;
            // The prefetch radius is ten items per prefetchScale step, with at least one step and
            // at most 128 items. For example, scale 0 or 1 gives 10, scale 3 gives 30, and scale
            // 20 gives 128.
            int prefetchRadius = (prefetchMultiplier < 1 ? 1 : prefetchMultiplier) * 10;
            if (prefetchRadius > 128) {
               prefetchRadius = 128;
            }
            // Example: 100 items, visible range 40 to 60, overscan 35 to 65 and radius 10 give an
            // extended range of 25 to 75.
            int extStart = MathUtil.clamp(frame.overscanStart - prefetchRadius, 0, visibleStart);
            int extEnd = MathUtil.clamp(frame.overscanEndExclusive + prefetchRadius, visibleEnd, items.size());
            LinkedHashSet keys = new LinkedHashSet<>(128);
            // Visible keys go in first, then the keys ahead, then the keys behind. The linked set
            // keeps that order and drops duplicates.
            AppsPopupView.collectRange(frame, keys, visibleStart, visibleEnd);
            AppsPopupView.collectRange(frame, keys, visibleEnd, extEnd);
            AppsPopupView.collectRange(frame, keys, extStart, visibleStart);
            if (!keys.isEmpty()) {
               // The hash starts from the key count and folds in each key with multiplier 31, so a
               // change of order also counts as a change. An empty set submits nothing and keeps
               // the old hash.
               int hash = keys.size();
               Iterator iterator = keys.iterator();
               while (iterator.hasNext()) {
                  hash = hash * 31 + ((BrowserAssetKey) iterator.next()).hashCode();
               }
               if (hash != popup.lastKeyHash) {
                  popup.lastKeyHash = hash;
                  popup.submitKeys(CollectionsKt2.toList(keys));
               }
            }
            // The flag is cleared before posting, so a pending flush is posted once, and only
            // while the view is attached and not in a transition.
            if (popup.pendingFlush && popup.attachedToWindow && !popup.inTransition) {
               popup.pendingFlush = false;
               popup.postOnAnimation(new PopupRunnable(popup, 3));
            }
            // The view is redrawn on every frame, whether or not keys were submitted.
            popup.invalidate();
            return unit;
         }
         default: {
            if (popup.hasPendingDetach) {
               popup.releaseKey(popup.pendingDetachKey);
            }
            // Scheduling waits while the view is detached, being touched or in a transition.
            if (popup.attachedToWindow && !popup.isTouching && !popup.inTransition) {
               popup.scheduler.scheduleNext();
            }
            return unit;
         }
      }
   }
}
