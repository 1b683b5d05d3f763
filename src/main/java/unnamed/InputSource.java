/*
 * Wraps an int input type that is compared and hashed by its value.
 */
package unnamed;

public final class InputSource {
    public final int type;

    public InputSource(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof InputSource) {
            InputSource input = (InputSource)o;
            return this.type == input.type;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        // Only 1 and 2 have names. Any other value prints as "Error" but is still a valid,
        // comparable instance.
        switch (this.type) {
            case 1:
                return "Touch";
            case 2:
                return "Keyboard";
            default:
                return "Error";
        }
    }
}
