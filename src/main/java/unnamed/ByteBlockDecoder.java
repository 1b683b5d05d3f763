package unnamed;

public interface ByteBlockDecoder {
    void decodeBlock(byte[] data, int i, int i2, DeadlineTimer deadlineTimer, Marker3 marker3);

    default void reset() {
    }

    /**
     * Decoding starts at the given offset, so a caller's nonzero offset
     * selects where decoding begins.
     */
    default DecodeResult decode(byte[] bArr, int i, int i2) {
        ListConstant listConstant = ImmutableList.EMPTY;
        HttpRequestFactoryInternals httpRequestFactoryInternals = new HttpRequestFactoryInternals();
        // Collects every decoded block; decoding starts at the given offset
        decodeBlock(bArr, i, i2, DeadlineTimer.DEFAULT, new TaggedConsumer(27, httpRequestFactoryInternals));
        // An input that yields no blocks produces a result over an empty list.
        return new ListDecodeResult(httpRequestFactoryInternals.build());
    }
}
