/*
 * A single shared function object that adapts ColorUtils.isInactiveHomeRetainedCacheKey into a
 * one-argument Function1, casting its input to BrowserAssetKey and boxing the boolean result.
 */
package unnamed;

public final class InactiveHomeRetainedCacheKeyPredicate extends FunctionReferenceBase2 implements Function1 {
    public static final InactiveHomeRetainedCacheKeyPredicate INSTANCE = new InactiveHomeRetainedCacheKeyPredicate(1, ColorUtils.class, "isInactiveHomeRetainedCacheKey", "isInactiveHomeRetainedCacheKey(Lcom/calnovik/launcher/ui/renderer/assets/BrowserAssetKey;)Z", 1);

    public InactiveHomeRetainedCacheKeyPredicate(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        BrowserAssetKey browserAssetKey = (BrowserAssetKey) obj;
        // A null key throws here, before the predicate is reached.
        browserAssetKey.getClass();
        return Boolean.valueOf(ColorUtils.isInactiveHomeRetainedCacheKey(browserAssetKey));
    }
}
