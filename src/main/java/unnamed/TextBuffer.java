package unnamed;

/**
 * Holds one mutable public text field, initialised to an empty string.
 */
public final class TextBuffer {
    public String text = "";
}
