/*
 * Runnable posted on an AssetView, with kind choosing one of six jobs: repeat, edge scroll during
 * a drag, visible refresh, pulse, layout rebuild, or long-press handling. Most branches first
 * clear their own scheduled flag so the view can post them again. The repeat and edge-scroll
 * branches re-post a task stored on the view, looping until their condition fails.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ViewDelayedTask implements Runnable {
   public final int kind;
   public final AssetView view;

   public ViewDelayedTask(AssetView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      LayoutMode4 grid = LayoutMode4.Grid;
      AssetView view = this.view;
      switch (kind) {
         case 0:
            // The repeat task is posted again only while repeatDirection is non-zero and canRepeat
            // holds.
            view.repeatScheduled = false;
            if (view.repeatDirection != 0 && view.canRepeat()) {
               ViewDelayedTask repeatTask = view.repeatTask;
               // Removing any queued copy first keeps a single pending repeat, run 115 ms later.
               view.removeCallbacks(repeatTask);
               view.repeatScheduled = true;
               view.postDelayed(repeatTask, 115L);
            }

            return;
         case 1:
            // Proceeds only with a direction set, an active drag and a layout controller;
            // otherwise nothing is posted and the loop stops.
            view.edgeScrollScheduled = false;
            if (view.edgeScrollDirection != 0) {
               DragController dragController = view.dragController;
               if (dragController != null && dragController.isActive()) {
                  LayoutController controller = view.layoutController;
                  if (controller != null) {
                     DragController activeDrag = view.dragController;
                     if (activeDrag != null) {
                        ScrollAxis axis = view.frame.gridMetrics.orientation == Orientation3.Horizontal ? ScrollAxis.Horizontal : ScrollAxis.Vertical;
                        float progress = view.edgeScrollProgress;
                        // speed grows with a smoothstep of the edge progress
                        float delta = view.edgeScrollDirection * ((3.0F - progress * 2.0F) * (progress * progress) * 19.0F + 3.0F);
                        view.scrollingProgrammatically = true;
                        boolean scrolled;
                        // The finally resets scrollingProgrammatically even if scrollBy throws.
                        try {
                           scrolled = controller.scrollBy(axis, delta);
                        } finally {
                           view.scrollingProgrammatically = false;
                        }

                        // After a successful scroll it refreshes the frame and updates the drag at
                        // the unchanged pointer. It then applies the new order and reports focus
                        // before posting the next step 24 ms later.
                        if (scrolled) {
                           BrowserRenderFrame frame = view.frame = controller.currentFrame();
                           float dragX = view.dragX;
                           activeDrag.update(frame, dragX, view.dragY, view.columnAt(dragX), view.rowAt(view.dragY));
                           controller.applyOrder(activeDrag.computeOrder(controller.currentFrame()));
                           wr2 onFocusChanged = view.onFocusChanged;
                           if (onFocusChanged != null) {
                              onFocusChanged.b(controller.snapshot().focusedId);
                           }

                           view.refreshVisible();
                           AssetView.syncScrollState(view);
                           // Posts only if nothing above has already set the flag again, which
                           // keeps a single pending step.
                           if (!view.edgeScrollScheduled) {
                              view.edgeScrollScheduled = true;
                              view.postDelayed(view.edgeScrollTask, 24L);
                           }
                        }
                     }
                  }
               }
            }

            return;
         case 2:
            view.refreshScheduled = false;
            if (view.active) {
               view.refreshVisible();
            }

            return;
         case 3:
            // A pulse fires only while pulseRemaining is positive; this branch raises pulseCount
            // but leaves pulseRemaining unchanged.
            view.pulseScheduled = false;
            if (view.pulseRemaining > 0) {
               ++view.pulseCount;
               view.onPulse();
            }

            return;
         case 4:
            view.layoutScheduled = false;
            if (view.active) {
               // Grid mode also clears the grid cache and re-applies the frame afterwards; other
               // modes only mark the layout invalid and invalidate.
               if (view.frame.mode == grid) {
                  view.gridCache.clear();
               }

               view.layoutValid = false;
               view.invalidate();
               BrowserRenderFrame frame = view.frame;
               if (frame.mode == grid) {
                  view.applyFrame(frame, true);
               }
            }

            return;
         default: {
            Long pressedId = view.pressedId;
            if (pressedId != null) {
               long id = pressedId;
               LayoutController controller = view.layoutController;
               if (controller != null) {
                  // The frame is replaced with a normalized visible frame before the grid check
                  // below.
                  BrowserRenderFrame frame = view.frame = view.normalizedFrame(view.visibleFrame(controller.currentFrame()));
                  DragController dragController = view.dragController;
                  // Reorder wins when reordering is enabled, the frame is a grid, long press is
                  // set to reorder or a reorder is active, and startReorder succeeds; only
                  // pressActive is cleared.
                  if (dragController != null && dragController.reorderEnabled && frame.mode == grid
                        && (view.longPressMode == LongPressMode.ReorderOnLongPress || dragController != null && dragController.reorderActive) && view.startReorder(id)) {
                     view.pressActive = false;
                  } else if (view.openMenu(id)) {
                     wr2 onLongPress = view.onLongPress;
                     if (onLongPress != null) {
                        onLongPress.b(pressedId);
                     }

                     view.performHapticFeedback(0);
                     view.pressActive = false;
                     view.pressedId = null;
                     view.longPressHandled = true;
                     ConcurrentHashMap traceEntries = TraceLog.entries;
                     if (DebugFlags.enabled) {
                        TraceLog.log(160L, "touch-long-press-menu", String.valueOf(id), "mode=" + view.longPressMode.name());
                     }
                  } else {
                     // With neither a reorder nor a menu, startReorder is tried without the mode
                     // checks, and pressedId stays set.
                     view.startReorder(id);
                     view.pressActive = false;
                  }
               }
            }

            return;
         }
      }
   }
}
