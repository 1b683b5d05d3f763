/*
 * Holds the arguments for one TextLabel.render call and replays them when invoked: the first
 * argument is cast to the composer, the Integer is unboxed and ignored, and flags go through
 * DataStoreWriter.updateChangedFlags with the lowest bit set.
 */
package unnamed;

public final class ContentLambda implements Invokable {

    public final ImagePainter scope;
    public final String name;
    public final ud5 config;
    public final long seed;

    public final int flags;

    public ContentLambda(ImagePainter scope, String name, ud5 config, long seed, int flags) {
        this.scope = scope;
        this.name = name;
        this.config = config;
        this.seed = seed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ky0 composer = (ky0) obj;
        ((Integer) i).intValue();
        TextLabel.render(this.scope, this.name, this.config, this.seed, composer, DataStoreWriter.updateChangedFlags(flags | 1));
        return gq8.a;
    }
}
