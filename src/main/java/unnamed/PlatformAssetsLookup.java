/*
 * Function object bound to PlatformAssets.directories and exposed as one shared instance. Invoking
 * it with a Context returns that call's result for the fixed key "PlatformIconLoader".
 */
package unnamed;

import android.content.Context;

public final class PlatformAssetsLookup extends CallableReferenceBase implements UnaryFunction {
    public static final PlatformAssetsLookup PLATFORM_ASSETS_DIRECTORIES = new PlatformAssetsLookup(1, PlatformAssets.class, "platformAssetsDirectories", "platformAssetsDirectories(Landroid/content/Context;Ljava/lang/String;)Ljava/util/List;", 1);

    public PlatformAssetsLookup(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        Context context = (Context) p1;
        // getClass() dereferences the context, so a null argument fails here with a
        // NullPointerException.
        context.getClass();
        return PlatformAssets.directories(context, "PlatformIconLoader");
    }
}
