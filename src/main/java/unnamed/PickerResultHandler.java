/*
 * A one-argument callback tied to a view model's coroutine scope and a result handler. switchIndex
 * 0 treats the argument as a Uri and any other value treats it as an Integer index; each path
 * launches a coroutine that receives the handler.
 */
package unnamed;

import android.net.Uri;

public final class PickerResultHandler implements Function1 {
    public final int switchIndex;
    public final ContextProvider viewModel;
    public final ResultHandler callback;

    public PickerResultHandler(ContextProvider viewModel, ResultHandler callback, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchIndex;
        switch (i) {
            case 0: {
                Uri uri = (Uri) obj;
                // A null Uri launches nothing and still returns Unit.
                if (uri != null) {
                    ContextProvider viewModel = this.viewModel;
                    CoroutineLauncher.launch(viewModel.scope(), null, null, new BackgroundTaskCoroutine(this.callback, viewModel, uri, null, 21), 3);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                int intValue = (Integer) obj;
                CoroutineScope scope = this.viewModel.scope();
                CoroutineDispatcher coroutineDispatcher = Dispatchers.defaultDispatcher;
                // Index work runs under the io context key; the Integer cast throws if obj is not
                // an Integer.
                CoroutineLauncher.launch(scope, CoroutineContextKey.io, null, new IndexedTaskCoroutine(this.callback, intValue, null), 2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
