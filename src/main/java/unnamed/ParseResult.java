/*
 * Abstract base that stores one immutable string key, set at construction and read through getKey.
 */
package unnamed;

public abstract class ParseResult {

    public final String key;

    public ParseResult(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
