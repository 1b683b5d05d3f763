/*
 * Asks SharedUtils.showKeyboard to show the keyboard for a target and repeats the request later. A
 * task built with the five-argument constructor has phase 0: it calls showKeyboard at once and
 * posts two more tasks on the view, with phases 1 and 2. Each of those calls showKeyboard once and
 * posts nothing more. The two constructors take the same five values in different orders, so
 * arguments must be matched to the constructor being called.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardTask implements Runnable {
    /**
     * 0 for the first run, which schedules the retries; any other value only shows the keyboard.
     */
    public final int phase;
    public final KeyboardHandle target;
    public final InputMethodManager inputMethod;
    public final View view;
    public final MutableState state;
    public final Callback3 callback;

    public ShowKeyboardTask(
            Callback3 callback,
            MutableState state,
            KeyboardHandle target,
            View view,
            InputMethodManager inputMethod) {
        this.phase = 0;
        this.view = view;
        this.target = target;
        this.inputMethod = inputMethod;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int phase = this.phase;
        Callback3 callback = this.callback;
        MutableState state = this.state;
        View view = this.view;
        InputMethodManager inputMethod = this.inputMethod;
        KeyboardHandle target = this.target;
        switch (phase) {
            case 0:
                // Show now, then retry after 80 ms and 180 ms.
                SharedUtils.showKeyboard(
                    callback,
                    state,
                    target,
                    view,
                    inputMethod);

                // Both delays count from this run, so the retries come about 80 ms and 180 ms
                // after the first attempt, 100 ms apart.
                view.postDelayed(new ShowKeyboardTask(
                                target, inputMethod, view, state, callback, 1),
                        80L);
                view.postDelayed(new ShowKeyboardTask(
                                target, inputMethod, view, state, callback, 2),
                        180L);
                break;

            case 1:
                SharedUtils.showKeyboard(
                    callback,
                    state,
                    target,
                    view,
                    inputMethod);
                break;

            // Phase 2, and any value other than 0 and 1, ends up here and behaves like phase 1.
            default:
                SharedUtils.showKeyboard(
                    callback,
                    state,
                    target,
                    view,
                    inputMethod);
                break;
        }
    }

    /**
     * Used for the delayed retries; its argument order differs from the phase 0 constructor.
     */
    public ShowKeyboardTask(
            KeyboardHandle target,
            InputMethodManager inputMethod,
            View view,
            MutableState state,
            Callback3 callback,
            int phase) {
        this.phase = phase;
        this.target = target;
        this.inputMethod = inputMethod;
        this.view = view;
        this.state = state;
        this.callback = callback;
    }
}
