/*
 * Two storage location values, Internal and External, with no extra state.
 */
package unnamed;

public enum StorageLocation2 {
    Internal,
    External;

    StorageLocation2() {
    }
}
