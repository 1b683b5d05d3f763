/*
 * Lazily obtains a component context held by a ViewModel in the activity's ViewModel store. It
 * creates the context at most once per instance, using double-checked locking on a private lock
 * object.
 */
package unnamed;

public final class LazyViewModelComponent implements ComponentProvider {
    public final Object lock = new Object();
    public final HostActivity owner;
    public final HostActivity ownerCopy;
    /**
     * Volatile is required so a thread passing the unsynchronized null check sees a fully
     * published reference.
     */
    public volatile RetainedComponent viewModel;

    public LazyViewModelComponent(HostActivity componentActivity) {
        this.owner = componentActivity;
        this.ownerCopy = this.owner;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked lazy creation of the retained component.
        if (this.viewModel == null) {
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have assigned the
                // component while this one waited.
                if (this.viewModel == null) {
                    HostActivity componentActivity = this.owner;
                    HostActivity componentActivity2 = this.ownerCopy;
                    RetainedViewModelFactory factory = new RetainedViewModelFactory(0, componentActivity2);
                    ModelStore viewModelStore = componentActivity.getViewModelStore();
                    ModelCreationExtras creationExtras = componentActivity.getDefaultViewModelCreationExtras();
                    CoroutineOwner coroutineOwner = new CoroutineOwner(viewModelStore, factory, creationExtras);
                    ClassRef orCreateKotlinClass = ClassRefs.getOrCreateKotlinClass(ActivityRetainedCleaner.class);
                    String canonicalName = orCreateKotlinClass.getQualifiedName();
                    if (canonicalName != null) {
                        // The key is the default-key prefix plus the class's qualified name, so
                        // repeated lookups in the same store return the same
                        // ActivityRetainedCleaner.
                        this.viewModel = ((ActivityRetainedCleaner) coroutineOwner.getViewModel(orCreateKotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)).componentContext;
                    } else {
                        // Thrown when the class has no qualified name, as happens for local or
                        // anonymous classes.
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                }
            }
        }
        return this.viewModel;
    }
}
