/*
 * IllegalArgumentException whose message, built by StringConcat.join, reports the surrogate's
 * index and the length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringConcat.join(index, length, "Unpaired surrogate at index ", " of "));
    }
}
