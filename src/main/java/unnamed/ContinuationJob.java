/*
 * Three-value enum whose declaration order fixes the ordinals: Initial 0, Main 1, Final 2.
 */
package unnamed;

public enum ContinuationJob {
    Initial,
    Main,
    Final;

    ContinuationJob() {
    }
}
