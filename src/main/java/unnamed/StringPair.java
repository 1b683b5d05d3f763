/*
 * Pairs a key with a value; the middle constructor argument is not stored.
 */
package unnamed;

public final class StringPair {
    public final String key;
    public final String value;
    
    public StringPair(String key, String extra, String value) {
        this.key = key;
        this.value = value;
    }
}
