/*
 * Publishes ImageDefaultsHandler.INSTANCE as DEFAULT_HANDLER, after passing it to
 * PopupConfigFactory.markArity with 3 once at class load.
 */
package unnamed;

public abstract class ImageDefaults {
    public static final ActionHandler DEFAULT_HANDLER;

    static {
        ImageDefaultsHandler handler = ImageDefaultsHandler.INSTANCE;
        PopupConfigFactory.markArity(3, handler);
        DEFAULT_HANDLER = handler;
    }
}
