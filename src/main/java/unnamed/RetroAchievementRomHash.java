/*
 * ROM hash record holding the primary hash, the file's last-modified time, its size and a list of
 * alternate hashes. Equality, the hash code and toString cover all four fields. distinctHashes
 * merges the primary hash with the alternates, dropping blank alternates and repeats while keeping
 * the first-seen order.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class RetroAchievementRomHash {
    public RetroAchievementRomHash(String hash, long lastModified, long sizeBytes, List alternateHashes) {
        // Calling getClass on a null list throws, so a null alternateHashes list is rejected here.
        alternateHashes.getClass();
        this.hash = hash;
        this.lastModified = lastModified;
        this.sizeBytes = sizeBytes;
        this.alternateHashes = alternateHashes;
    }

    /**
     * The primary hash goes first without a blank check. For example, hash "a" with alternates "",
     * "b", "a", "b" gives "a", "b". Each candidate is compared against every entry already kept.
     */
    public final ImmutableList distinctHashes() {
        ImmutableList result = ListUtils.newList();
        result.add(hash);
        for (String candidate : (List<String>) alternateHashes) {
            if (!StringUtils2.isBlank(candidate)) {
                boolean duplicate = false;
                if (!result.isEmpty()) {
                    ListIterator iterator = result.listIterator(0);
                    while (true) {
                        ListIteratorImpl cursor = (ListIteratorImpl) iterator;
                        if (!cursor.hasNext()) {
                            break;
                        }
                        if (IntParser.areEqual((String) cursor.next(), candidate)) {
                            duplicate = true;
                            break;
                        }
                    }
                }
                if (!duplicate) {
                    result.add(candidate);
                }
            }
        }
        return ListUtils.build(result);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof RetroAchievementRomHash) {
            RetroAchievementRomHash that = (RetroAchievementRomHash) other;
            if (hash.equals(that.hash)
                    && lastModified == that.lastModified
                    && sizeBytes == that.sizeBytes
                    && EqualityUtils.areEqual(alternateHashes, that.alternateHashes)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the same order as equals checks them, so equal records give
        // equal hash codes.
        int result = hash.hashCode() * 31;
        int withLastModified = HashUtils.mixLong(lastModified, result, 31);
        int withSize = HashUtils.mixLong(sizeBytes, withLastModified, 31);
        return alternateHashes.hashCode() + withSize;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.startWithLong(lastModified, "RetroAchievementRomHash(hash=", hash, ", lastModified=");
        LongFormatter.appendLong(sizeBytes, ", sizeBytes=", ", alternateHashes=", builder);
        return StringBuilderUtils.finish(builder, alternateHashes, ")");
    }

    public final String hash;
    public final List alternateHashes;
    public final long lastModified;
    public final long sizeBytes;
}
