/*
 * Six distinct failure outcomes; the enum carries no data or behaviour.
 */
package unnamed;

public enum PatchError {
    INVALID_ARCHIVE,
    UNSUPPORTED_VERSION,
    INTEGRITY_FAILURE,
    TOO_LARGE,
    IO_ERROR,
    APPLY_FAILED
}
