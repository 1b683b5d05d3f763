/*
 * Paints a decoded image, reporting its pixel size as the intrinsic size and drawing it stretched
 * to fill the current draw area.
 */
package unnamed;

public final class ViewScalePainter extends ImagePainter {
    public final DecodedImage view;

    public ViewScalePainter(DecodedImage view) {
        this.view = view;
    }

    @Override
    public final long getIntrinsicSize() {
        DecodedImage view = this.view;
        int width = view.getWidth();
        float widthValue = width > 0 ? (float) width : Float.NaN;
        int height = view.getHeight();
        float heightValue = height > 0 ? (float) height : Float.NaN;
        long widthBits = Float.floatToRawIntBits(widthValue);
        // Width goes into the high 32 bits and height into the low 32 bits as raw float bits; a
        // non-positive side becomes NaN, so a 0x200 image reports a NaN width.
        return Float.floatToRawIntBits(heightValue) & 4294967295L | (widthBits << 32);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        DrawContext drawContext = drawScope.drawContext;
        DecodedImage view = this.view;
        int width = view.getWidth();
        float scaleY = 1.0f;
        // Each axis scales by draw size over image size, so a 100-wide image in a 250-wide area
        // gets 2.5; a non-positive side keeps a scale of 1.
        float scaleX = width > 0 ? Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) / width : 1.0f;
        int height = view.getHeight();
        if (height > 0) {
            scaleY = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) / height;
        }
        GraphicsLayerCanvas graphicsLayerCanvas = drawContext.layer;
        long savedSize = graphicsLayerCanvas.getSize();
        // The canvas is saved before scaling and restored in finally, so the scale cannot leak
        // into later drawing even if drawOn throws.
        graphicsLayerCanvas.getCanvas().save();
        try {
            ClipDataBuilderApi31 clipDataBuilderApi31 = (ClipDataBuilderApi31) graphicsLayerCanvas.transform;
            clipDataBuilderApi31.scale(scaleX, scaleY, 0L);
            view.drawOn(CanvasHolder.nativeCanvas(drawContext.layer.getCanvas()));
        } finally {
            StringBuilderUtils.restoreCanvas(graphicsLayerCanvas, savedSize);
        }
    }
}
