/*
 * Creates an ImageDecoderFetcher for each decode request from the result's source and the options,
 * plus the loader and settings given at construction; the request context is not used.
 */
package unnamed;

public final class ChunkSourceFactory implements DecoderFactory {
    public final DecodeSettings config;
    public final AccessLock loader;

    public ChunkSourceFactory(AccessLock loader, DecodeSettings config) {
        this.loader = loader;
        this.config = config;
    }

    @Override // unnamed.DecoderFactory
    public final SuspendAction create(SourceResult result, DecodeOptions options, RequestContext context) {
        return new ImageDecoderFetcher(result.source, options, this.loader, this.config);
    }
}
