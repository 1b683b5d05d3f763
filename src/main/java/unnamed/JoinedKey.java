/*
 * Pairs two arbitrary, possibly null objects into one key that compares both sides with the
 * null-tolerant areEqual and hashes as 31 * left + right.
 */
package unnamed;

public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof JoinedKey)) {
            return false;
        }

        JoinedKey joinedKey = (JoinedKey) other;

        if (!EqualityChecks.areEqual(left, joinedKey.left)) {
            return false;
        }

        if (!EqualityChecks.areEqual(right, joinedKey.right)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;

        // Enum constants contribute their ordinal instead of Enum.hashCode, which is
        // identity-based, so the hash is the same from run to run. Null contributes 0. Example:
        // left at ordinal 2 and right the String "a" (hash 97) give 31 * 2 + 97 = 159.
        if (left instanceof Enum) {
            Enum leftEnum = (Enum) left;
            hashCode = leftEnum.ordinal();
        } else if (left != null) {
            hashCode = left.hashCode();
        }

        hashCode = 31 * hashCode;

        if (right instanceof Enum) {
            Enum rightEnum = (Enum) right;
            hashCode = hashCode + rightEnum.ordinal();
        } else if (right != null) {
            hashCode = hashCode + right.hashCode();
        }

        return hashCode;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + left + ", right=" + right + ")";
    }
}
