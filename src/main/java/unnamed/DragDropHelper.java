/*
 * Handles dropped drag-and-drop content: requests drop permissions from the activity, wraps the
 * event's ClipData in a builder suited to the platform version with source 3, and passes the built
 * payload to ReceiveContentHelper.receive. The TextView variant first moves the cursor to the drop
 * point inside a batch edit. Both methods return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
    public static boolean handleDragIntoTextView(DragEvent event, TextView view, Activity activity) {
        // Permissions are requested before the clip is read so that content URIs it carries are
        // readable.
        activity.requestDragAndDropPermissions(event);
        // Converts the drop coordinates into a character offset so inserted content lands where
        // the drag was released.
        int offsetForPosition = view.getOffsetForPosition(event.getX(), event.getY());
        // The batch edit groups the selection change with the insert; finally ends it even if
        // receive throws.
        view.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) view.getText(), offsetForPosition);
            ClipData clipData = event.getClipData();
            ClipDataBuilder clipDataBuilder;
            // API 31 and above use the platform builder; older versions fill the legacy builder's
            // fields directly, both with source 3.
            if (Build.VERSION.SDK_INT >= 31) {
                clipDataBuilder = new ClipDataBuilderApi31(clipData, 3);
            } else {
                ClipDataBuilderLegacy legacyBuilder = new ClipDataBuilderLegacy(0);
                clipDataBuilder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            ReceiveContentHelper.receive(view, clipDataBuilder.build());
            return true;
        } finally {
            view.endBatchEdit();
        }
    }

    public static boolean handleDragIntoView(DragEvent event, View view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clipData = event.getClipData();
        ClipDataBuilder clipDataBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            clipDataBuilder = new ClipDataBuilderApi31(clipData, 3);
        } else {
            ClipDataBuilderLegacy legacyBuilder = new ClipDataBuilderLegacy(0);
            clipDataBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        ReceiveContentHelper.receive(view, clipDataBuilder.build());
        return true;
    }
}
