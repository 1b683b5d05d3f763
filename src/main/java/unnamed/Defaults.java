/*
 * Four shared decoder helpers, built once at class load. The two NoopDecoderHelper instances
 * differ only in their argument, 0 or 1.
 */
package unnamed;

public final class Defaults {

    public static final NoopDecoderHelper zeroHelper = new NoopDecoderHelper(0);

    public static final DefaultDecoderHelper defaultHelper = new DefaultDecoderHelper();

    public static final NoopDecoderHelper oneHelper = new NoopDecoderHelper(1);

    public static final BasicDecoderHelper basicHelper = new BasicDecoderHelper();
}
