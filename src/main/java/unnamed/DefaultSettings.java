/*
 * Exposes one shared ComposableLambdaImpl, created once at class load around the SETTINGS_CONTENT
 * slot.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final ComposableLambdaImpl defaultSettings;

    static {
        ComposeNodeSlot content = ComposeNodeSlot.SETTINGS_CONTENT;
        defaultSettings = new ComposableLambdaImpl(content, false, 210148896);
    }
}
