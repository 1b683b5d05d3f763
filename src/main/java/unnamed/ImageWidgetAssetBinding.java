/*
 * Immutable binding of an image file to a signature string and an animated flag, compared and
 * hashed on all three.
 */
package unnamed;

import java.io.File;

public final class ImageWidgetAssetBinding {
    public final boolean animated;
    public final File file;
    public final String signature;

    /**
     * Argument order is file, signature, animated.
     */
    public ImageWidgetAssetBinding(File file, String signature, boolean animated) {
        this.file = file;
        this.signature = signature;
        this.animated = animated;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageWidgetAssetBinding)) {
            return false;
        }
        ImageWidgetAssetBinding imageWidgetAssetBinding = (ImageWidgetAssetBinding) other;
        // file and signature are compared with their own equals and must be non-null; animated is
        // compared with ==.
        return this.file.equals(imageWidgetAssetBinding.file) && this.signature.equals(imageWidgetAssetBinding.signature) && this.animated == imageWidgetAssetBinding.animated;
    }

    public int hashCode() {
        // Folds file hash, signature hash and the flag's Boolean hash with multiplier 31.
        return (((this.file.hashCode() * 31) + this.signature.hashCode()) * 31) + Boolean.hashCode(this.animated);
    }

    public String toString() {
        return "ImageWidgetAssetBinding(file=" + this.file + ", signature=" + this.signature + ", animated=" + this.animated + ")";
    }
}
