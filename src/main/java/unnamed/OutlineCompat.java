/*
 * Sets an Outline's shape to a Path by calling Outline.setPath directly.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineCompat
{

    public static void setOutlinePath(Outline outline, Path path)
    {
        outline.setPath(path);
    }
}
