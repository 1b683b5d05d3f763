/*
 * Shared ImageOptionKey constants for request methods; CUSTOM carries a null method name.
 */
package unnamed;

public abstract class HttpMethods {
    public static final ImageOptionKey GET = new ImageOptionKey("GET");
    public static final ImageOptionKey POST = new ImageOptionKey(RequestDefaults.alternateMethod);
    public static final ImageOptionKey CUSTOM = new ImageOptionKey(null);
}
