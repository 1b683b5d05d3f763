/*
 * Fluent builder that takes saved-state data and a lifecycle and then builds a ViewModelGraph.
 */
package unnamed;

public interface ViewModelBuilder {
    ViewModelGraph build();

    ViewModelBuilder savedStateHandle(SavedStateData handle);

    ViewModelBuilder viewModelLifecycle(ModelLifecycle lifecycle);
}
