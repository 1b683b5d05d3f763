/*
 * Adds nothing to LiteMessageBuilder; the constructor only passes the BuilderContext up.
 */
package unnamed;

public final class CachedLoader extends LiteMessageBuilder {
    public CachedLoader(BuilderContext builder) {
        super(builder);
    }
}
