/*
 * Two states, Settled then Motion, so Settled has ordinal zero.
 */
package unnamed;

public enum MotionState {
    Settled, Motion;
}
