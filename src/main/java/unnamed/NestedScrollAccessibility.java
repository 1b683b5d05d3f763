/*
 * Makes a NestedScrollView report itself to accessibility services as a ScrollView, with behaviour
 * picked by the mode given at construction. In mode 1, events carry scroll position and range, and
 * scroll actions the base delegate leaves unhandled move the view by one padded viewport page.
 * Node info takes the scroll form for every mode but 0, which instead clears collection info after
 * the inherited delegate fills the node.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollAccessibility extends AccessibilityDelegateBase {
   /**
    * Only 0 and 1 are tested; other values take the default branches.
    */
   public final int mode;

   public NestedScrollAccessibility(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      switch(this.mode) {
      case 1:
         super.onPopulateAccessibilityEvent(host, event);
         NestedScrollView scrollView = (NestedScrollView)host;
         event.setClassName(ScrollView.class.getName());
         boolean scrollable;
         if (scrollView.getScrollRange() > 0) {
            scrollable = true;
         } else {
            scrollable = false;
         }

         event.setScrollable(scrollable);
         event.setScrollX(scrollView.getScrollX());
         event.setScrollY(scrollView.getScrollY());
         event.setMaxScrollX(scrollView.getScrollX());
         event.setMaxScrollY(scrollView.getScrollRange());
         break;
      default:
         super.onPopulateAccessibilityEvent(host, event);
      }
   }

   @Override
   public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
      switch(this.mode) {
      case 1:
         // The base delegate gets the first chance; if it handles the action, the method returns
         // true without scrolling.
         if (!super.performAccessibilityAction(host, action, arguments)) {
            NestedScrollView scrollView = (NestedScrollView)host;
            if (!scrollView.isEnabled()) {
               return false;
            }

            int height = scrollView.getHeight();
            Rect visibleRect = new Rect();
            // The full height is the page unless the view is untransformed and has a visible rect
            // on screen, in which case only that visible height counts.
            int viewportHeight = height;
            if (scrollView.getMatrix().isIdentity()) {
               viewportHeight = height;
               if (scrollView.getGlobalVisibleRect(visibleRect)) {
                  viewportHeight = visibleRect.height();
               }
            }

            // 4096 is ACTION_SCROLL_FORWARD
            if (action == 4096 || action == android.R.id.accessibilityActionScrollDown) {
               int pageHeight = viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
               // Clamps at the scroll range: with a 1000 px viewport, 20 px padding top and
               // bottom, scrollY 300 and range 1500, the page is 960 and the target 1260.
               int targetY = Math.min(scrollView.getScrollY() + pageHeight, scrollView.getScrollRange());
               if (targetY != scrollView.getScrollY()) {
                  // The x delta brings horizontal scroll back to 0 while moving vertically to the
                  // target.
                  scrollView.smoothScrollBy(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY(), true);
                  return true;
               }
            }

            // 8192 is ACTION_SCROLL_BACKWARD
            if (action != 8192 && action != android.R.id.accessibilityActionScrollUp) {
               return false;
            }

            int pageHeight = viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
            // Clamps at the top: from scrollY 300 with a 960 px page, the target is 0 and the view
            // scrolls up by 300.
            int targetY = Math.max(scrollView.getScrollY() - pageHeight, 0);
            if (targetY != scrollView.getScrollY()) {
               scrollView.smoothScrollBy(0 - scrollView.getScrollX(), targetY - scrollView.getScrollY(), true);
               return true;
            }

            return false;
         }

         return true;
      default:
         return super.performAccessibilityAction(host, action, arguments);
      }
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityActionHost info) {
      switch(this.mode) {
      case 0:
         this.delegate.onInitializeAccessibilityNodeInfo(host, info.node);
         // Mode 0 keeps the delegate's node but sets its collection info to null.
         info.node.setCollectionInfo(null);
         break;
      default:
         this.delegate.onInitializeAccessibilityNodeInfo(host, info.node);
         NestedScrollView scrollView = (NestedScrollView)host;
         info.setClassName(ScrollView.class.getName());
         if (scrollView.isEnabled()) {
            int scrollRange = scrollView.getScrollRange();
            if (scrollRange > 0) {
               info.setScrollable(true);
               // Each direction is offered only while there is room to move: up and backward once
               // scrolled past 0, down and forward until scrollY reaches the range.
               if (scrollView.getScrollY() > 0) {
                  info.addAction(AccessibilityActions.SCROLL_UP);
                  info.addAction(AccessibilityActions.SCROLL_BACKWARD);
               }

               if (scrollView.getScrollY() < scrollRange) {
                  info.addAction(AccessibilityActions.SCROLL_DOWN);
                  info.addAction(AccessibilityActions.SCROLL_FORWARD);
               }
            }
         }
      }

   }
}
