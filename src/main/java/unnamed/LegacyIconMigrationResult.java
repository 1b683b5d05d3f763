/*
 * A value pair of counts, migrated icons and deleted legacy roots, with equality and hashing over
 * both.
 */
package unnamed;

public final class LegacyIconMigrationResult {
    public final int deletedLegacyRootCount;
    public final int migratedIconCount;

    /**
     * Arguments come in the order migrated then deleted, the reverse of the field declarations.
     */
    public LegacyIconMigrationResult(int i, int i2) {
        this.migratedIconCount = i;
        this.deletedLegacyRootCount = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyIconMigrationResult)) {
            return false;
        }
        LegacyIconMigrationResult legacyIconMigrationResult = (LegacyIconMigrationResult) obj;
        if (this.migratedIconCount != legacyIconMigrationResult.migratedIconCount) {
            return false;
        }
        return this.deletedLegacyRootCount == legacyIconMigrationResult.deletedLegacyRootCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.deletedLegacyRootCount) + (Integer.hashCode(this.migratedIconCount) * 31);
    }

    /**
     * toString prints the name LegacyHomeIconMigrationResult, not the class name.
     */
    public final String toString() {
        return StringFormat.format("LegacyHomeIconMigrationResult(migratedIconCount=", this.migratedIconCount, ", deletedLegacyRootCount=", this.deletedLegacyRootCount, ")");
    }
}
