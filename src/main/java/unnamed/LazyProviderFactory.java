/*
 * Zero-argument factory that reads the Context from its holder each time it is invoked and returns
 * a metadata repository. Kind 0 gets it from the ScraperMetadataProvider that DefaultStateProvider
 * finds for that context. Any other kind builds one with MetadataRepositoryFactory.create.
 */
package unnamed;

import android.content.Context;

public final class LazyProviderFactory implements Action {
    public final int kind;
    public final ContextHolder contextHolder;

    public LazyProviderFactory(ContextHolder contextHolder, int i) {
        this.kind = i;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextHolder.value;
                // Throws NullPointerException if the holder has no context at the time of the
                // call; the value is not captured when the factory is built.
                context.getClass();
                return ((ScraperMetadataProvider) DefaultStateProvider.get(context, ScraperMetadataProvider.class)).scraperMetadataRepository();
            default:
                Context context2 = (Context) this.contextHolder.value;
                context2.getClass();
                return MetadataRepositoryFactory.create(context2);
        }
    }
}
