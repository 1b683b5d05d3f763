/*
 * Holds one IntFieldWriter, created with the provider, and returns that same instance from
 * getSource.
 */
package unnamed;

public final class MediaSourceProvider implements MediaSourceHolder {

    public final IntFieldWriter source = new IntFieldWriter();

    @Override
    public final ResultRegistry getSource() {
        return source;
    }

}
