/*
 * Mutable int holder whose toString shows the value and the instance hash in hexadecimal.
 */
package unnamed;

public final class IntRef {

    public int element = 0;

    @Override
    public final String toString() {
        int element = this.element;
        int hashCode = hashCode();
        ContentLoader.validateRadix(16);
        // For example, element 7 with hash 255 prints "IntRef(element = 7)@ff".
        return "IntRef(element = " + element + ")@" + Integer.toString(hashCode, 16);
    }
}
