/*
 * Immutable value pairing a load time in milliseconds with a package name and a list of
 * directories. It has field-by-field equals, hashCode and toString.
 */
package unnamed;

import java.util.ArrayList;

public final class MediaDirectoryCache {
	public final long loadedAtMs;
	public final String packageName;
	public final ArrayList directories;

	public MediaDirectoryCache(long loadedAtMs, String packageName, ArrayList directories) {
		this.loadedAtMs = loadedAtMs;
		this.packageName = packageName;
		this.directories = directories;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MediaDirectoryCache)) {
			return false;
		}
		MediaDirectoryCache mediaDirectoryCache = (MediaDirectoryCache) other;
		// packageName and directories must be non-null, since equals calls methods on them. The
		// directory lists compare element by element.
		if (this.loadedAtMs != mediaDirectoryCache.loadedAtMs || !this.packageName.equals(mediaDirectoryCache.packageName) || !this.directories.equals(mediaDirectoryCache.directories)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses the same three fields that equals compares, so equal caches get equal hashes.
		return this.directories.hashCode() + HashCombiner.combine(Long.hashCode(this.loadedAtMs) * 31, 31, this.packageName);
	}

	@Override
	public final String toString() {
		StringBuilder builder = StringFormat.startWith(this.loadedAtMs, "MediaDirectoryCache(loadedAtMs=", ", packageName=", this.packageName);
		builder.append(", directories=");
		builder.append(this.directories);
		builder.append(")");
		return builder.toString();
	}
}
