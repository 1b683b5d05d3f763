/*
 * Supplies two values: a DecodedImage from getPrimary and an ImageInfo from getSecondary.
 */
package unnamed;

public interface ValuePairProvider {
    public DecodedImage getPrimary();

    public ImageInfo getSecondary();
}
