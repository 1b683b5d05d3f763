/*
 * Lets an implementer supply the Hilt InternalFactoryFactory used for default view model
 * factories.
 */
package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public interface HiltInternalFactoryProvider {
    DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
}
