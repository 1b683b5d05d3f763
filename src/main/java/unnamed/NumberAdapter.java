/*
 * JSON type adapter that reads a number token through HashUtil.readNumber using its policy, turns
 * a null token into null, rejects any other token, and writes values with writeNumber.
 */
package unnamed;

public final class NumberAdapter extends TypeAdapter {
    /**
     * Shared factory built around an instance with policy 2.
     */
    public static final NumberAdapterFactory FACTORY = new NumberAdapterFactory(new NumberAdapter(2), 0);

    public final int policy;

    public NumberAdapter(int policy) {
        this.policy = policy;
    }

    @Override
    public final Object read(JsonInput reader) {
        int token = reader.peekToken();
        // Token ordinals 5 and 6 are read as numbers and 8 as null; anything else throws
        // JsonSyntaxError naming the token and the reader path.
        switch (PathBuilderExtensions.ordinalOf(token)) {
            case 5:
            case 6:
                return HashUtil.readNumber(this.policy, reader);
            case 8:
                // skipNull consumes the null token so the reader moves past it.
                reader.skipNull();
                return null;
            default:
                throw new JsonSyntaxError("Expecting number, got: " + CaseUtils.tokenName(token) + "; at path " + reader.getPath());
        }
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        // The value is cast to Number, so any other type throws ClassCastException.
        writer.writeNumber((Number) obj);
    }
}
