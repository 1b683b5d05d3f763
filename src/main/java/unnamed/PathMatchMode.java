/*
 * Two constants for how a path is matched: ExactPath or FileName.
 */
package unnamed;

public enum PathMatchMode {
    ExactPath,
    FileName
}
