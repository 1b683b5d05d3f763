/*
 * Font load callback that applies a loaded Typeface to a TextView held through a WeakReference, so
 * a pending load does not keep the view reachable. If a weight was requested, it derives a
 * weighted typeface, with italic taken from bit 2 of the italic field. The result is stored in the
 * FontHolder and applied only while the holder is active. A load failure is ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceLoadCallback extends MathUtil {
    public final FontHolder fontHolder;
    public final int weight;
    public final int italic;
    public final WeakReference viewRef;

    public TypefaceLoadCallback(FontHolder fontHolder, int weight, int italic, WeakReference viewRef) {
        this.fontHolder = fontHolder;
        this.weight = weight;
        this.italic = italic;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFailed(int reason) {
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        int weight = this.weight;
        // A weight of -1 means no weight override, so the loaded typeface is used as is.
        if (weight != -1) {
            typeface = TypefaceUtils.withWeight(typeface, weight, (italic & 2) != 0);
        }
        FontHolder holder = this.fontHolder;
        if (holder.active) {
            holder.typeface = typeface;
            TextView view = (TextView) this.viewRef.get();
            if (view != null) {
                // An attached view gets the typeface through a runnable posted to its queue, while
                // a detached view is updated immediately; both use the holder's style.
                boolean attachedToWindow = view.isAttachedToWindow();
                int style = holder.style;
                if (attachedToWindow) {
                    view.post(new ApplyTypefaceRunnable(view, typeface, style, 0));
                } else {
                    view.setTypeface(typeface, style);
                }
            }
        }
    }
}
