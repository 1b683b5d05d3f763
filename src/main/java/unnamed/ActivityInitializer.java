/*
 * Lazily builds activity-scoped helpers, with the branch number fixed at construction choosing
 * what run produces. Branch 1 creates a FullyDrawnTracker on the activity's executor whose
 * callback is another instance with branch 0, and that instance reports the activity fully drawn.
 * Branches 2 and 3 create a registered StateHook and a view-model factory, and any other branch
 * creates a BackDispatcher.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityInitializer implements Action {

    @Override
    public final Object run() {
        int branch = this.branch;
        ComponentActivity activity = this.activity;
        switch (branch) {
            case 0: {
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            }
            case 1: {
                return new FullyDrawnTracker(activity.fullyDrawnExecutor, new ActivityInitializer(activity, 0));
            }
            case 2: {
                StateHook hook = new StateHook();
                activity.getStateOwner().stateRegistry.register(hook);
                return hook;
            }
            case 3: {
                // Intent extras are passed as null when the activity has no intent.
                return new ActivityViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            }
            default: {
                BackDispatcher dispatcher = new BackDispatcher(new ActivityBackCallback(activity, 0));
                // Binding happens only from API 33 up; on older versions the dispatcher is
                // returned without a lifecycle observer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        // the dispatcher must be bound on the main thread
                        new Handler(Looper.getMainLooper()).post(new IndexedRunnable(3, activity, dispatcher));
                    } else {
                        activity.lifecycleRegistry.addObserver(new BackDispatcherObserver(dispatcher, activity));
                    }
                }
                return dispatcher;
            }
        }
    }

    public ActivityInitializer(ComponentActivity componentActivity, int i) {
        this.branch = i;
        this.activity = componentActivity;
    }

    public final int branch;
    public final ComponentActivity activity;
}
