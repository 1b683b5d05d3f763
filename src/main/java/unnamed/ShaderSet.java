/*
 * Groups a bitmap shader, a general shader and a compose shader in one holder, with no logic of
 * its own.
 */
package unnamed;

import android.graphics.BitmapShader;
import android.graphics.ComposeShader;
import android.graphics.Shader;

public final class ShaderSet {

    public final BitmapShader bitmapShader;
    public final Shader shader;
    public final ComposeShader composeShader;

    public ShaderSet(final BitmapShader bitmapShader, final Shader shader, final ComposeShader composeShader) {
        this.bitmapShader = bitmapShader;
        this.shader = shader;
        this.composeShader = composeShader;
    }
}
