/*
 * Declares reset, creation of a SampleWriter layer for a given width and height, and binding to a
 * SeekMap, plus one shared SubtitleDecoderFactory.
 */
package unnamed;

public interface LayerController {

    public static final SubtitleDecoderFactory defaults = new SubtitleDecoderFactory(10);

    void reset();

    SampleWriter createLayer(int width, int height);

    void bind(SeekMap seekMap);
}
