/*
 * Holds the cached description of one ROM file in eleven final fields that the constructor sets
 * once: identifiers, several names, an asset path, the ROM and directory URIs, the size, the
 * modification time and an optional disc number. equals and hashCode both cover all eleven fields,
 * so two entries built from the same values can stand in for each other as map keys or set
 * members. toString prints every field in declaration order.
 */
package unnamed;

/**
 * Immutable cached metadata for a ROM file.
 */
public final class CachedRomEntry {
	public final String id;
	public final String displayName;
	public final String baseName;
	public final String assetRelativePath;
	public final String assetBaseName;
	public final String originalName;
	public final String romUri;
	public final String directoryUri;
	public final long sizeBytes;
	public final long lastModified;
	/**
	 * Boxed so it can be null. equals compares it through ObjectEquality, and hashCode adds 0 for
	 * it when it is null.
	 */
	public final Integer discNumber;

	public CachedRomEntry(String id, String displayName, String baseName, String assetRelativePath,
		String assetBaseName, String originalName, String romUri, String directoryUri, long sizeBytes,
		long lastModified, Integer discNumber) {
		this.id = id;
		this.displayName = displayName;
		this.baseName = baseName;
		this.assetRelativePath = assetRelativePath;
		this.assetBaseName = assetBaseName;
		this.originalName = originalName;
		this.romUri = romUri;
		this.directoryUri = directoryUri;
		this.sizeBytes = sizeBytes;
		this.lastModified = lastModified;
		this.discNumber = discNumber;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = this == o;
		if (result) {
			result = true;
		} else if (!(o instanceof CachedRomEntry)) {
			result = false;
		} else {
			CachedRomEntry other = (CachedRomEntry) o;
			// equals is called on this entry's eight string fields, so those fields must be
			// non-null. The two longs are compared by value, and only the disc number goes through
			// ObjectEquality.
			result = id.equals(other.id) && displayName.equals(other.displayName) && baseName.equals(other.baseName) && assetRelativePath.equals(other.assetRelativePath) && assetBaseName.equals(other.assetBaseName) && originalName.equals(other.originalName) && romUri.equals(other.romUri) && directoryUri.equals(other.directoryUri) && sizeBytes == other.sizeBytes && lastModified == other.lastModified && ObjectEquality.equal(discNumber, other.discNumber);
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Starts from id times 31 and folds in each later field with the same multiplier, in the
		// same field order as equals. id must be non-null here because hashCode is called on it
		// directly.
		int hash = id.hashCode() * 31;
		hash = HashUtil.combine(hash, 31, displayName);
		hash = HashUtil.combine(hash, 31, baseName);
		hash = HashUtil.combine(hash, 31, assetRelativePath);
		hash = HashUtil.combine(hash, 31, assetBaseName);
		hash = HashUtil.combine(hash, 31, originalName);
		hash = HashUtil.combine(hash, 31, romUri);
		hash = HashUtil.combine(hash, 31, directoryUri);
		hash = LongHashing.combine(sizeBytes, hash, 31);
		hash = LongHashing.combine(lastModified, hash, 31);
		return hash + (discNumber == null ? 0 : discNumber.hashCode());
	}

	@Override
	public String toString() {
		StringBuilder sb = HashUtil.startBuilder("CachedRomEntry(id=", this.id, ", displayName=", this.displayName, ", baseName=");
		HashUtil.appendFields(sb, this.baseName, ", assetRelativePath=", this.assetRelativePath, ", assetBaseName=");
		HashUtil.appendFields(sb, this.assetBaseName, ", originalName=", this.originalName, ", romUri=");
		HashUtil.appendFields(sb, this.romUri, ", directoryUri=", this.directoryUri, ", sizeBytes=");
		sb.append(this.sizeBytes).append(", lastModified=").append(this.lastModified);
		return sb.append(", discNumber=").append(this.discNumber).append(")").toString();
	}
}
