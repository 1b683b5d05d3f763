package unnamed;

public interface ByteBlockDecoder {
    void decodeBlock(byte[] data, int i, int i2, DeadlineTimer deadlineTimer, Marker3 marker3);

    default void reset() {
    }

    /**
     * The offset argument is ignored and decoding always starts at 0, so a caller's nonzero offset
     * has no effect here.
     */
    default DecodeResult decode(byte[] bArr, int i, int i2) {
        ListConstant listConstant = ImmutableList.EMPTY;
        HttpRequestFactoryInternals httpRequestFactoryInternals = new HttpRequestFactoryInternals();
        // Collects every decoded block; decoding always starts at offset 0
        decodeBlock(bArr, 0, i2, DeadlineTimer.DEFAULT, new TaggedConsumer(27, httpRequestFactoryInternals));
        // An input that yields no blocks produces a result over an empty list.
        return new ListDecodeResult(httpRequestFactoryInternals.build());
    }
}
