/*
 * ContentObserver that, on any change notification, re-reads whether the system uses 24-hour time
 * for the stored context and writes the result into is24Hour; onChange runs on the handler passed
 * to the constructor and ignores selfChange.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.text.format.DateFormat;

public final class TimeFormatObserver extends ContentObserver {
    public final Context context;
    public final MutableState is24Hour;

    public TimeFormatObserver(Context context, MutableState is24Hour, Handler handler) {
        super(handler);
        this.context = context;
        this.is24Hour = is24Hour;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        this.is24Hour.setValue(Boolean.valueOf(DateFormat.is24HourFormat(this.context)));
    }
}
