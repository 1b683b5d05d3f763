/*
 * Builds the transform between a view's local coordinates and an ancestor TextInputLayout by
 * recursing up the parent chain and pre-multiplying each level's offset, scroll and view matrix
 * into a matrix the caller supplies.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DescendantOffsetUtils {
   public static final ThreadLocal matrixCache = new ThreadLocal<>();
   public static final ThreadLocal rectCache = new ThreadLocal<>();

   // Accumulates into the matrix the transform from the layout's coordinates down to the view's.
   public static void calculateDescendantMatrix(TextInputLayout layout, View view, Matrix matrix) {
      ViewParent parent = view.getParent();
      // Recursion stops at the layout or at a parent that is not a View, and the parent's chain is
      // folded in before this level's translations are pre-applied.
      if (parent instanceof View && parent != layout) {
         View parentView = (View)parent;
         calculateDescendantMatrix(layout, parentView, matrix);
         matrix.preTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
      }

      // Example, starting from an identity matrix and views without their own transform: a view at
      // left 10, top 20 inside a parent scrolled down 5 that sits at top 100 maps local (0,0) to
      // (10,20), then (10,15), then (10,115).
      matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
      if (!view.getMatrix().isIdentity()) {
         matrix.preConcat(view.getMatrix());
      }

   }
}
