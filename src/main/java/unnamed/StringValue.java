/*
 * Region wrapping one string; it equals another StringValue holding an equal string, hashes as
 * that string and prints as Value(value=...).
 */
package unnamed;

public final class StringValue implements Region{

    public final String value;

    public StringValue(String str) {
        this.value = str;
    }

    public boolean equals(Object object) {
        // The identity check comes first, so an object always equals itself.
        if (this != object) {
            return (object instanceof StringValue) && this.value.equals(((StringValue) object).value);
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return CommonUtils.concat3("Value(value=",this.value,")");
    }
}
