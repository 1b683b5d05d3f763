/*
 * Forwards cancel and dismiss callbacks to listeners held in insertion-ordered sets, and offers a
 * helper that reads one boolean from the material calendar theme style. onCancel calls each cancel
 * listener in order; onDismiss calls each dismiss listener and then the superclass handler.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;

import com.calnovik.R;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CalendarDialog<S> extends ds1 {
    public final LinkedHashSet cancelListeners;
    public final LinkedHashSet dismissListeners;

    public CalendarDialog() {
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        cancelListeners = new LinkedHashSet<>();
        dismissListeners = new LinkedHashSet<>();
    }

    public static boolean readBooleanAttr(Context context, int attr) {
        // The style comes from the materialCalendarStyle theme attribute via
        // requireThemeAttribute; an attribute missing from that style reads as false, and the
        // TypedArray is recycled after the read.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(HomeComposeUtils.requireThemeAttribute(R.attr.materialCalendarStyle, context, StateHolder2.class.getCanonicalName()).data, new int[]{attr});
        boolean value = typedArrayObtainStyledAttributes.getBoolean(0, false);
        typedArrayObtainStyledAttributes.recycle();
        return value;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Iterator it = this.cancelListeners.iterator();
        while (it.hasNext()) {
            ((DialogInterface.OnCancelListener) it.next()).onCancel(dialogInterface);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Iterator it = this.dismissListeners.iterator();
        while (it.hasNext()) {
            ((DialogInterface.OnDismissListener) it.next()).onDismiss(dialogInterface);
        }
        super.onDismiss(dialogInterface);
    }
}
