/*
 * Five storage root states: None, three kinds of unavailable root, and NoPackageMediaRoot.
 */
package unnamed;

public enum StorageRootStatus {
    None,
    RequestedExternalUnavailable,
    RequestedInternalUnavailable,
    CustomRootUnavailable,
    NoPackageMediaRoot;

    StorageRootStatus() {
    }
}
