/*
 * An ActionCallback whose call() runs one of four unrelated actions, chosen by callType, on target
 * using the int value. Type 0 builds and shows a progress dialog for a ProgressDialogHolder, type
 * 1 reads a text-layout metric, type 2 returns a seed or falls back to value, and any other type
 * writes value into an IntSetting. The two-argument constructor fixes the type at 3, so it always
 * takes the setting-writing path.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnovik.R;

public final class DispatchTask2 implements ActionCallback
{
    /**
     * Cast in each branch to the type that branch needs, so a target that does not match callType
     * throws ClassCastException.
     */
    public final Object target;
    public final int callType;
    /**
     * Used by type 0 as the dialog title resource id, by type 1 as the metric index, by type 2 as
     * the fallback result, and by the default branch as the new setting value.
     */
    public final int value;

    @Override public Object call()
    {
        var unit = Unit.INSTANCE;
        var value = this.value;

        return switch (callType)
        {
            case 0 ->
            {
                var holder = (ProgressDialogHolder) target;
                Activity activity = holder.activity;
                // When the activity is finishing or destroyed, no dialog is built and the branch
                // still returns Unit.
                if (!activity.isFinishing() && !activity.isDestroyed())
                {
                    Dialog previous = holder.dialog;
                    if (previous != null)
                    {
                        // The earlier dialog is closed first, so the holder never has two dialogs
                        // open at once.
                        previous.dismiss();
                    }
                    // Sizes are given in dp and converted to pixels; at density 2.0 this gives 48
                    // px side padding, 24 px vertical padding and a 72 px progress bar.
                    float density = activity.getResources().getDisplayMetrics().density;
                    int horizontalPadding = (int) (24.0F * density);
                    int verticalPadding = (int) (12.0F * density);
                    int progressSize = (int) (36.0F * density);

                    var content = new LinearLayout(activity);
                    content.setOrientation(LinearLayout.VERTICAL);
                    content.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                    var statusRow = new LinearLayout(activity);
                    statusRow.setOrientation(LinearLayout.HORIZONTAL);
                    statusRow.setGravity(Gravity.CENTER_VERTICAL);

                    var progressBar = new ProgressBar(activity);
                    progressBar.setIndeterminate(true);
                    progressBar.setContentDescription(activity.getString(R.string.iisu_recovery_progress_in_progress));
                    statusRow.addView(progressBar, new LinearLayout.LayoutParams(progressSize, progressSize));

                    var statusView = new TextView(activity);
                    statusView.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
                    // With a width of 0 and a weight of 1, the status text takes all the row width
                    // left after the progress bar and its 16 dp start margin.
                    var statusParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                    statusParams.setMarginStart((int) (16.0F * density));
                    statusRow.addView(statusView, statusParams);
                    content.addView(statusRow, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    var detailView = new TextView(activity);
                    detailView.setTextAppearance(android.R.style.TextAppearance_Material_Body1);
                    detailView.setMaxLines(3);
                    detailView.setEllipsize(TextUtils.TruncateAt.END);
                    var detailParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    detailParams.topMargin = verticalPadding;
                    content.addView(detailView, detailParams);

                    // The holder keeps both text views so that later render calls can update them
                    // in place.
                    holder.statusView = statusView;
                    holder.detailView = detailView;

                    // Turning off both cancel and cancel-on-touch-outside means the back key and
                    // outside taps leave it open, so only an explicit dismiss closes it.
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(value).setView(content)
                            .setCancelable(false).create();
                    dialog.setCanceledOnTouchOutside(false);
                    // The listener gets this exact dialog and the holder, so it can tell it apart
                    // from a dialog that replaced it.
                    dialog.setOnDismissListener(new ProgressDismissListener(holder, dialog));
                    dialog.show();
                    holder.dialog = dialog;

                    var progress = holder.progress;
                    // Shows the last stored progress right away, or a fresh PREPARING progress if
                    // none was recorded yet.
                    holder.render(progress == null
                            ? new RecoveryProgress(RecoveryPhase.PREPARING, null, null, null, null, null, 62)
                            : progress);
                }
                yield unit;

            }
            // Type 1 uses value as the index passed to valueAt on the holder's layout metrics.
            case 1 -> ((TextLayoutInfo) ((TextLayoutHolder) target).layout).metrics.valueAt(value);
            case 2 ->
            {
                var state = (ThemeCreationState) target;
                var seed = state.getSeed();
                // The stored seed wins when present; otherwise value is boxed and returned.
                yield seed != null ? seed : value;

            }
            default ->
            {
                var property = (IntSetting) target;
                // The setter is called only when the value actually differs, so an equal value
                // causes no write.
                if (value != property.get())
                {
                    property.set(value);
                }
                yield unit;
            }
        };
    }

    /**
     * General constructor; callType 0 to 2 picks a branch and any other number picks the default.
     */
    public DispatchTask2(Object target, int value, int callType)
    {
        this.callType = callType;
        this.target = target;
        this.value = value;
    }

    /**
     * Shorthand for the setting branch: callType 3 falls into the default case.
     */
    public DispatchTask2(int value, IntSetting setting)
    {
        callType = 3;
        this.value = value;
        this.target = setting;
    }
}
