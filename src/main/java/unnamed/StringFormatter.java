/*
 * Builds a localized progress message for a notification from current and total counts and a
 * console name. Kind 0 uses the ROM indexing string resource and any other kind uses the library
 * import one. Both pass the three values as format arguments in that same order.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import kotlin.jvm.functions.Function3;

public final class StringFormatter implements Function3 {
    public final Context context;
    public final int kind;

    public StringFormatter(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Integer current = (Integer) obj;
        // The intValue calls throw NullPointerException for a null count, and their results are
        // discarded.
        current.intValue();
        Integer total = (Integer) obj2;
        total.intValue();
        String consoleName = (String) obj3;
        switch (this.kind) {
            case 0: {
                // A null console name is rejected here, before the string resource is formatted.
                consoleName.getClass();
                String string = this.context.getString(R.string.notification_message_rom_indexing_progress_with_console, current, total, consoleName);
                string.getClass();
                return string;
            }
            default: {
                consoleName.getClass();
                String string2 = this.context.getString(R.string.notification_message_game_library_import_progress_with_console, current, total, consoleName);
                string2.getClass();
                return string2;
            }
        }
    }
}
