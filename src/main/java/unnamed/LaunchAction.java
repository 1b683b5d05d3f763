/*
 * Dispatches a one-argument callback to a background task chosen by kind. Kinds 0 to 3 take a
 * String and launch a TextActionTask carrying the same kind number; kind 4 takes a Uri and
 * launches a UriActionTask with mode 1, and any other kind launches one with mode 0. Every task
 * runs in the scope from viewModel and receives the shared integer state, and invoke returns Unit
 * without waiting for the task.
 */
package unnamed;

import android.net.Uri;

public final class LaunchAction implements Function1 {
    public final int kind;
    public final ContextProvider viewModel;
    public final MutableIntState state;

    public LaunchAction(ContextProvider viewModel, MutableIntState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind is fixed at construction, so a given instance always takes the same branch.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String token = (String) obj;
                // Fails with a NullPointerException on a null token before anything is launched.
                token.getClass();
                ContextProvider contextProvider = this.viewModel;
                CoroutineLauncher.launch(contextProvider.scope(), null, null, new TextActionTask(contextProvider, token, this.state, null, 0), 3);
                return unit;
            case 1:
                String token2 = (String) obj;
                token2.getClass();
                ContextProvider contextProvider2 = this.viewModel;
                CoroutineLauncher.launch(contextProvider2.scope(), null, null, new TextActionTask(contextProvider2, token2, this.state, null, 1), 3);
                return unit;
            case 2:
                String token3 = (String) obj;
                token3.getClass();
                ContextProvider contextProvider3 = this.viewModel;
                CoroutineLauncher.launch(contextProvider3.scope(), null, null, new TextActionTask(contextProvider3, token3, this.state, null, 2), 3);
                return unit;
            case 3:
                String token4 = (String) obj;
                token4.getClass();
                ContextProvider contextProvider4 = this.viewModel;
                CoroutineLauncher.launch(contextProvider4.scope(), null, null, new TextActionTask(contextProvider4, token4, this.state, null, 3), 3);
                return unit;
            case 4:
                ContextProvider contextProvider5 = this.viewModel;
                // The argument is cast to Uri with no null check and passed through as is.
                CoroutineLauncher.launch(contextProvider5.scope(), null, null, new UriActionTask((Uri) obj, contextProvider5, this.state, null, 1), 3);
                return unit;
            default:
                ContextProvider contextProvider6 = this.viewModel;
                CoroutineLauncher.launch(contextProvider6.scope(), null, null, new UriActionTask((Uri) obj, contextProvider6, this.state, null, 0), 3);
                return unit;
        }
    }
}
