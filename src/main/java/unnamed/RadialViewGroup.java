package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovik.R;

/**
 * Base for a round, clock-style container whose background is a fully rounded shape drawable;
 * subclasses supply onContentInflated.
 */
public abstract class RadialViewGroup extends ConstraintLayout {
   public final ShapeFillDrawable shapeDrawable;
   public final ThreadTask updater;
   public int dimension;

   public RadialViewGroup(Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.materialClockStyle);

      // Inflating into this before the drawable and attributes are set up means children from the
      // layout exist by the time the constructor finishes.
      LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

      shapeDrawable = new ShapeFillDrawable();

      // Sesuaikan bentuk jam bundar
      float cornerRadius = 0.5F;
      // A relative corner size of 0.5 is half the shorter side, so a square view becomes a circle
      // and a wider one a pill.
      RelativeCornerSize cornerSize = new RelativeCornerSize(cornerRadius);

      // The appearance is changed on a copy and then set back, so the drawable's existing model is
      // not edited in place.
      ShapeAppearance shapeAppearance = shapeDrawable.drawableState.shapeAppearanceModel.getCopy();
      shapeAppearance.topLeftCornerSize = cornerSize;
      shapeAppearance.topRightCornerSize = cornerSize;
      shapeAppearance.bottomRightCornerSize = cornerSize;
      shapeAppearance.bottomLeftCornerSize = cornerSize;

      shapeDrawable.setShapeAppearanceModel(shapeAppearance.toBuilder());
      // -1 is 0xFFFFFFFF, opaque white, until setBackgroundColor replaces it.
      shapeDrawable.setFillColor(ColorStateList.valueOf(-1));

      int[] viewIds = ViewDragUtils.viewIds;
      setBackground(shapeDrawable);

      int[] attributeSet = Styleables.RadialViewGroup;
      int materialClockStyleAttr = R.attr.materialClockStyle;
      TypedArray attributes = context.obtainStyledAttributes(attrs, attributeSet, materialClockStyleAttr, 0);

      // Index 0 of the styleable array; when the attribute is absent the dimension is 0.
      dimension = attributes.getDimensionPixelSize(0, 0);
      updater = new ThreadTask(0, this);

      // TypedArray must be recycled once read; dimension is already copied out by this point.
      attributes.recycle();
   }

   /**
    * Sets the fill color of the background drawable of the radial view group.
    * @param i the color to use as the background color
    */
   @Override
   public final void setBackgroundColor(int i) {
      // Only the fill of the shape drawable changes, so the round background shape is kept instead
      // of being replaced by a flat color.
      shapeDrawable.setFillColor(ColorStateList.valueOf(i));
   }

   /**
    * Adds a view to the radial view group at the specified index with the specified layout parameters.
    * Generates a new view ID for the child view if it does not already have one.
    * Reschedules the updater after adding the view.
    * @param view the child view to add
    * @param index the position to add the child at
    * @param params the layout parameters to assign to the child
    */
   @Override
   public final void addView(View view, int index, ViewGroup.LayoutParams params) {
      super.addView(view, index, params);

      // Jika view belum punya ID, buat ID baru
      if (view.getId() == -1) {
         int[] viewIds = ViewDragUtils.viewIds;
         int newId = View.generateViewId();
         view.setId(newId);
      }

      // Jadwalkan ulang updater setelah menambahkan view
      Handler handler = getHandler();
      if (handler != null) {
         ThreadTask runnable = this.updater;
         handler.removeCallbacks(runnable);
         handler.post(runnable);
      }
   }

   @Override
   public final void onFinishInflate() {
      super.onFinishInflate();
      onContentInflated();
   }

   @Override
   public final void onViewRemoved(View view) {
      super.onViewRemoved(view);
      // Same single-post rescheduling as addView, so removals also trigger one deferred update.
      Handler handler = getHandler();
      if (handler != null) {
         ThreadTask runnable = this.updater;
         handler.removeCallbacks(runnable);
         handler.post(runnable);
      }
   }

   public abstract void onContentInflated();
}
