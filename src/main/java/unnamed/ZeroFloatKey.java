/*
 * Stateless key whose instances all equal each other and share one hash, since both methods use
 * only constants.
 */
package unnamed;

public final class ZeroFloatKey {
    public ZeroFloatKey() {
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            return object != null && ZeroFloatKey.class == object.getClass() && Float.compare(0.0F, 0.0F) == 0;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(0.0F) + 16337;
    }
}
