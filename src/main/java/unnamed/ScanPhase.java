/*
 * Four scan phases in ordinal order: Idle, Clearing, ScanningSources, Rebuilding.
 */
package unnamed;

public enum ScanPhase {
    Idle,
    Clearing,
    ScanningSources,
    Rebuilding
}
