/*
 * Fixed list of lowercase file extensions: five image extensions plus json.
 */
package unnamed;

import java.util.List;

public abstract class MediaExtensions {
   public static final List SUPPORTED_EXTENSIONS = ListUtils.listOf(new String[]{"png", "jpg", "jpeg", "webp", "gif", "json"});
}
