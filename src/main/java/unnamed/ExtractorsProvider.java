/*
 * Supplies extractor factories; the default URI-and-map overload ignores both arguments and
 * returns getExtractors().
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsProvider {
    Factory2[] getExtractors();

    default Factory2[] createExtractors(Uri uri, Map map) {
        return getExtractors();
    }
}
