/*
 * Holds two shared caches, built once during class initialisation: a FactoryCache over
 * IndexedFactory(19) and a LazyCache over IndexedFactory(20).
 */
package unnamed;

public abstract class CacheHolder2 {
    public static final FactoryCache firstCache;
    public static final LazyCache secondCache;

    static {
        IndexedFactory firstFactory = new IndexedFactory(19);
        firstCache = new FactoryCache(firstFactory);
        IndexedFactory secondFactory = new IndexedFactory(20);
        secondCache = new LazyCache(secondFactory);
    }
}
