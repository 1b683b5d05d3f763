/*
 * Captures all arguments of one DefaultStateProvider.render call so the call can be replayed.
 * invoke takes a Composer and an Integer and re-runs render with the stored values. The
 * constructor's parameter order follows render's, except that render takes the composer and two
 * flag values before padding.
 */
package unnamed;

import java.io.File;

public final class ResourceSpec implements Invokable {
    public final String name;
    public final boolean visible;
    public final boolean selected;
    public final Action onClick;
    public final Modifier modifier;
    public final ImagePainter painter;
    public final ImagePainter fallbackPainter;
    public final File file;
    public final File cacheFile;
    public final boolean cached;
    public final Float weight;
    public final String contentDescription;
    public final boolean enabled;
    public final boolean active;
    public final Action onDismiss;
    public final int width;
    public final int height;
    public final int padding;

    public ResourceSpec(String name, boolean visible, boolean selected, Action onClick, Modifier modifier, ImagePainter painter, ImagePainter fallbackPainter, File file, File cacheFile, boolean cached, Float weight, String contentDescription, boolean enabled, boolean active, Action onDismiss, int width, int height, int padding) {
        this.name = name;
        this.visible = visible;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.painter = painter;
        this.fallbackPainter = fallbackPainter;
        this.file = file;
        this.cacheFile = cacheFile;
        this.cached = cached;
        this.weight = weight;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.active = active;
        this.onDismiss = onDismiss;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // width is ORed with 1 before updateChangedFlags, while height is passed unchanged; for
        // example, width 4 becomes 5 before the conversion. Both results fill render's two flag
        // positions, and padding goes last as stored.
        int widthFlags = ConstantsHelper.updateChangedFlags(this.width | 1);
        int heightFlags = ConstantsHelper.updateChangedFlags(this.height);
        // The fifteen stored values come first in field order, then the composer, so changing
        // either signature means updating this call.
        DefaultStateProvider.render(this.name, this.visible, this.selected, this.onClick, this.modifier, this.painter, this.fallbackPainter, this.file, this.cacheFile, this.cached, this.weight, this.contentDescription, this.enabled, this.active, this.onDismiss, composer, widthFlags, heightFlags, this.padding);
        return Unit.INSTANCE;
    }
}
