/*
 * Picks a fetcher for one kind of image source, fixed by the kind given at construction. Kinds 1,
 * 2, 3, 6 and 9 always wrap an in-memory bitmap, byte array, buffer, drawable or media data
 * source. The other kinds inspect the scheme of a ts8 and return null when it does not match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class FetcherFactory implements gd2 {
    public final int kind;

    public FetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final hd2 a(Object data, cy5 decoder, hk6 requestOptions) {
        int k = kind;
        ContentFetcher fetcher = null;
        switch (k) {
            // A file scheme whose first path segment is android_asset is taken here; kind 7
            // rejects exactly this case, so a given source is accepted by at most one of the two.
            case 0: {
                ts8 source = (ts8) data;
                Bitmap.Config[] configs = BitmapUtils.configs;
                return ye4.p(source.c, "file") && ye4.p(CollectionsKt2.firstOrNull(UriUtils.pathSegments(source)), "android_asset")
                        ? new ContentFetcher(source, decoder, 0) : fetcher;
            }
            case 1: {
                return new DataFetcher((Bitmap) data, decoder, 0);
            }
            case 2: {
                return new DataFetcher((byte[]) data, decoder, 1);
            }
            case 3: {
                return new DataFetcher((ByteBuffer) data, decoder, 2);
            }
            // Kinds 4, 5 and 8 and the default each need one scheme (content, data, jar:file,
            // android.resource), and a mismatch yields null.
            case 4: {
                ts8 source = (ts8) data;
                return ye4.p(source.c, "content") ? new ContentFetcher(source, decoder, 1) : fetcher;
            }
            case 5: {
                ts8 source = (ts8) data;
                return ye4.p(source.c, "data") ? new ContentFetcher(source, decoder, 2) : fetcher;
            }
            case 6: {
                return new DataFetcher((Drawable) data, decoder, 3);
            }
            case 7: {
                ts8 source = (ts8) data;
                String scheme = source.c;
                // Kind 7 needs a null or file scheme and a non-null e field, and it excludes asset
                // paths; a source with scheme null and e set becomes a ContentFetcher.
                if ((scheme == null || scheme.equals("file")) && source.e != null) {
                    Bitmap.Config[] configs = BitmapUtils.configs;
                    if (!ye4.p(source.c, "file") || !ye4.p(CollectionsKt2.firstOrNull(UriUtils.pathSegments(source)), "android_asset")) {
                        fetcher = new ContentFetcher(source, decoder, 3);
                    }
                }
                return fetcher;
            }
            case 8: {
                ts8 source = (ts8) data;
                return ye4.p(source.c, "jar:file") ? new ContentFetcher(source, decoder, 4) : fetcher;
            }
            case 9: {
                return new DataFetcher((MediaDataSource) data, decoder, 4);
            }
            default: {
                ts8 source = (ts8) data;
                return ye4.p(source.c, "android.resource") ? new ContentFetcher(source, decoder, 5) : fetcher;
            }
        }
    }
}
