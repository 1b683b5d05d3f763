/*
 * Runnable that asks the input method manager to show the soft keyboard for its view, in one of
 * two ways chosen by mode.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final int mode;
    public final View view;

    public ShowKeyboardRunnable(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            case 0:
                // Mode 0 looks the service up by its name string and passes no flags.
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
            default:
                // Every other mode looks the service up by class and passes 1, the
                // InputMethodManager.SHOW_IMPLICIT flag.
                InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
                inputMethodManager.showSoftInput(view, 1);
                return;
        }
    }
}
