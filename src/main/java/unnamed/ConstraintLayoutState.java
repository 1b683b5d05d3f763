/*
 * Reads one layout-state element from an XML resource through styled attributes. Attribute indices
 * 0 to 4 map in order to a layout reference, rotation, pivotX, pivotY and alpha. Any other index
 * only logs a message, and values that are absent stay NaN or -1.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutState {
   public float alpha = Float.NaN;
   public float pivotX = Float.NaN;
   public float pivotY = Float.NaN;
   public float rotation = Float.NaN;
   public int layoutId = -1;

   public ConstraintLayoutState(Context context, XmlResourceParser parser) {
      TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ConstraintStyleable.LAYOUT_STATE);
      int indexCount = array.getIndexCount();

      for (int i = 0; i < indexCount; i++) {
         int index = array.getIndex(i);
         // When the referenced resource's type is layout, it is inflated, cast to ConstraintLayout
         // and copied into a new ConstraintSnapshot that is not kept. A root of another type
         // throws ClassCastException.
         if (index == 0) {
            this.layoutId = array.getResourceId(index, this.layoutId);
            String typeName = context.getResources().getResourceTypeName(this.layoutId);
            context.getResources().getResourceName(this.layoutId);
            if ("layout".equals(typeName)) {
               new ConstraintSnapshot().copyFrom((ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null));
            }
         } else if (index == 1) {
            this.rotation = array.getDimension(index, this.rotation);
         } else if (index == 2) {
            this.pivotX = array.getDimension(index, this.pivotX);
         } else if (index == 3) {
            this.pivotY = array.getDimension(index, this.pivotY);
         } else if (index == 4) {
            // Alpha is read with getDimension like the other numeric values, so a dimension unit
            // in the attribute is converted.
            this.alpha = array.getDimension(index, this.alpha);
         } else {
            Log.v("ConstraintLayoutStates", "Unknown tag");
         }
      }

      // The TypedArray must be recycled once all indices are read and must not be touched
      // afterwards.
      array.recycle();
   }
}
