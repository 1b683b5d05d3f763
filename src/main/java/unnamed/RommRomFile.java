/*
 * Immutable description of one ROM file: its numeric id, name, optional size and three optional
 * hash strings, with equality, hashing and printing over all six fields.
 */
package unnamed;

public final class RommRomFile {
    public final int romId;
    public final String fileName;
    public final Long fileSizeBytes;
    public final String sha1Hash;
    public final String md5Hash;
    public final String crcHash;

    public RommRomFile(int romId, String fileName, Long fileSizeBytes,
                       String sha1Hash, String md5Hash, String crcHash) {
        this.romId = romId;
        this.fileName = fileName;
        this.fileSizeBytes = fileSizeBytes;
        this.sha1Hash = sha1Hash;
        this.md5Hash = md5Hash;
        this.crcHash = crcHash;
    }

    /**
     * The id is compared first, and a mismatch returns false at once. The remaining five fields
     * are compared through Checks.areEqual, and any difference makes the files unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof RommRomFile) {
            RommRomFile that = (RommRomFile) other;
            if (romId != that.romId) {
                return false;
            }

            if (Checks.areEqual(fileName, that.fileName)) {
                if (Checks.areEqual(fileSizeBytes, that.fileSizeBytes)) {
                    if (Checks.areEqual(sha1Hash, that.sha1Hash)) {
                        if (Checks.areEqual(md5Hash, that.md5Hash)) {
                            if (Checks.areEqual(crcHash, that.crcHash)) {
                                return true;
                            }
                        }
                    }

                    return false;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash, with a null
        // field contributing 0; fileName is mixed in through HashCombiner.mixHash. Because the
        // same six fields feed equals and hashCode, equal files get equal hashes.
        var h = Integer.hashCode(romId) * 31;
        var hashCode3 = HashCombiner.mixHash(h, 31, fileName);
        Long j = fileSizeBytes;
        var backendName = 0;
        var j2 = (hashCode3 + (j == null ? 0 : j.hashCode())) * 31;
        String str = sha1Hash;
        var h3 = (j2 + (str == null ? 0 : str.hashCode())) * 31;
        String md5 = md5Hash;
        var h4 = (h3 + (md5 == null ? 0 : md5.hashCode())) * 31;
        String crc = crcHash;
        if (crc != null) {
            backendName = crc.hashCode();
        }
        return h4 + backendName;
    }

    public String toString() {
        // The romId field is printed under the label "id=".
        var sb = HashCombiner.builderOf(romId, "RommRomFile(id=", ", fileName=",
                fileName, ", fileSizeBytes=");
        sb.append(fileSizeBytes);
        sb.append(", sha1Hash=");
        sb.append(sha1Hash);
        sb.append(", md5Hash=");
        return StringUtils.appendAll(sb, md5Hash, ", crcHash=", crcHash, ")");
    }
}
