/*
 * Multi-purpose stub implementing several small interfaces, plus static helpers that build an
 * exception message and throw. Instance behavior is fixed apart from the extractor choice: isEmpty
 * is false, accept only null-checks the payload content, identity returns its input, apply unwraps
 * a ValueHolder, bindTo does nothing, and getExtractors picks an extractor by variant.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ThrowingStub implements ExtractorsProvider, AvailabilityCheck, ItemConsumer, ItemMapper, TargetBinder, DoubleMapper, StubCallback {
    /**
     * Only getExtractors reads variant; 1 selects VariantStreamExtractor, and any other value the
     * default extractor.
     */
    public final int variant;

    public ThrowingStub(int variant) {
        this.variant = variant;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The message is the text followed by the index; for example "bad index " and 4 give "bad
     * index 4".
     */
    public static void throwIllegalStateWithIndex(int index, String message) {
        StringBuilder state = new StringBuilder(message);
        state.append(index);
        throw new IllegalStateException(state.toString());
    }

    /**
     * Appends to the caller's builder, so that builder still holds the index after the throw.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder message) {
        message.append(index);
        throw new IndexOutOfBoundsException(message.toString());
    }

    /**
     * The three values are joined with no separator; the leading empty literal forces string
     * concatenation even when a is not a String.
     */
    public static void throwIllegalStateWithCause(Object a, Object b, Object c, Throwable cause) {
        throw new IllegalStateException("" + a + b + c, cause);
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * Appends message, a, b, c, d with no separators; for example "r", 1.0, "-", 2.0, ")" gives
     * "r1.0-2.0)".
     */
    public static void throwIllegalArgumentWithFloats(String message, float a, Object b, float c, Object d) {
        throw new IllegalArgumentException(new StringBuilder(message).append(a).append(b).append(c).append(d).toString());
    }

    public static void throwIllegalArgumentWithLong(String message, long value, Object suffix) {
        StringBuilder b = new StringBuilder(message);
        b.append(value);
        b.append(suffix);
        throw new IllegalArgumentException(b.toString());
    }

    public static void throwIllegalArgumentWithTwo(String message, Object a, Object b) {
        StringBuilder builder = new StringBuilder(message).append(a);
        builder.append(b);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalArgumentWithThree(String message, Object a, Object b, Object c) {
        StringBuilder builder = new StringBuilder(message).append(a).append(b).append(c);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * The cause is chained, so its stack trace appears beneath this exception's.
     */
    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwRuntimeWithCause2(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        StringBuilder b = new StringBuilder(message).append(value);
        throw new IllegalArgumentException(b.toString());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateWithMessage(Object value, String message) {
        StringBuilder b = new StringBuilder(message);
        b.append(value);
        throw new IllegalStateException(b.toString());
    }

    /**
     * Always reports non-empty, whatever the variant.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * content is read only for its null check: a null content throws NullPointerException, and a
     * non-Payload argument throws ClassCastException.
     */
    @Override
    public void accept(Object arg) {
        ((Payload) arg).content.getClass();
    }

    @Override
    public double identity(double value) {
        return value;
    }

    @Override
    public Object apply(Object arg) {
        // A non-ValueHolder argument throws ClassCastException.
        return ((ValueHolder) arg).value;
    }

    @Override
    public StreamExtractor[] getExtractors() {
        // Each call returns a new one-element array holding a fresh extractor.
        switch (variant) {
            case 1:
                return new StreamExtractor[]{new VariantStreamExtractor()};
            default:
                return new StreamExtractor[]{new DefaultStreamExtractor()};
        }
    }

    @Override
    public void bindTo(Object target, BindContext context) {
    }
}
