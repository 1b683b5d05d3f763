/*
 * When this retained view model is cleared, it finds the activity-retained lifecycle through the
 * component's entry point and forwards the clear event to it.
 */
package unnamed;

public final class ActivityRetainedCleaner extends RetainedViewModel {
    public final RetainedComponent componentContext;
    public final SavedStateHolder lifecycleProvider;

    public ActivityRetainedCleaner(RetainedComponent componentContext, SavedStateHolder lifecycleProvider) {
        this.componentContext = componentContext;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public final void onCleared() {
        ((RetainedLifecycleImpl) ((ActivityRetainedLifecycleProvider) HashFileReader.getEntryPoint(ActivityRetainedLifecycleProvider.class, this.componentContext)).getActivityRetainedLifecycle()).dispatchOnCleared();
    }
}
