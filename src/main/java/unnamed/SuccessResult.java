/*
 * Painter result for a successful load, pairing the ImagePainter with its ImageLoadSuccess. equals
 * and hashCode use both fields, and toString labels the value as Success.
 */
package unnamed;

public final class SuccessResult implements PainterResult {
    public final ImagePainter painter;
    public final ImageLoadSuccess result;

    public SuccessResult(ImagePainter imagePainter, ImageLoadSuccess imageLoadSuccess) {
        this.painter = imagePainter;
        this.result = imageLoadSuccess;
    }

    @Override
    public final ImagePainter getPainter() {
        return this.painter;
    }

    public final ImageLoadSuccess getResult() {
        return this.result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        // Calls equals directly on this instance's fields, so both must be non-null; the
        // constructor does not check them.
        return this.painter.equals(successResult.painter) && this.result.equals(successResult.result);
    }

    @Override
    public final int hashCode() {
        // painter hash * 31 + result hash, over the same two fields that equals compares.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
