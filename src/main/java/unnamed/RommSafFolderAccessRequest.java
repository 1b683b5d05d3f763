/*
 * Value object holding a console folder, an expected folder path and an optional initial Uri, with
 * field-wise equality, hashing and string form.
 */
package unnamed;

import android.net.Uri;

public final class RommSafFolderAccessRequest {
    public final String consoleFolder;

    public final String expectedFolderPath;

    /**
     * May be null; hashCode treats null as 0, and equals compares it through
     * ObjectEquality.areEqual.
     */
    public final Uri initialUri;

    public RommSafFolderAccessRequest(String str, String str2, Uri uri) {
        this.consoleFolder = str;
        this.expectedFolderPath = str2;
        this.initialUri = uri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RommSafFolderAccessRequest)) {
            return false;
        }
        RommSafFolderAccessRequest rommSafFolderAccessRequest = (RommSafFolderAccessRequest) obj;
        // The path is dereferenced directly, so it must be non-null for equals.
        return ObjectEquality.areEqual(this.consoleFolder, rommSafFolderAccessRequest.consoleFolder) && this.expectedFolderPath.equals(rommSafFolderAccessRequest.expectedFolderPath) && ObjectEquality.areEqual(this.initialUri, rommSafFolderAccessRequest.initialUri);
    }

    public final int hashCode() {
        // The console folder hash times 31 is folded with the path; because consoleFolder is
        // dereferenced here, hashCode also requires it to be non-null.
        int hash = HashUtil.addHash(this.consoleFolder.hashCode() * 31, 31, this.expectedFolderPath);
        Uri uri = this.initialUri;
        // Adds the Uri hash, or 0 when the Uri is absent.
        return hash + (uri == null ? 0 : uri.hashCode());
    }

    public final String toString() {
        return "RommSafFolderAccessRequest(consoleFolder=" + this.consoleFolder + ", expectedFolderPath=" + this.expectedFolderPath + ", initialUri=" + this.initialUri + ")";
    }
}
