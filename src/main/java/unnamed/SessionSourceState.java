/*
 * States of a session source: unknown, preferred ready, waiting for preferred, session fallback,
 * unavailable.
 */
package unnamed;

public enum SessionSourceState {
    Unknown,
    PreferredReady,
    WaitingForPreferred,
    UsingSessionFallback,
    Unavailable
}
