/*
 * Marker interface that extends FloatFlow and declares no members of its own.
 */
package unnamed;

public interface AppMarker extends FloatFlow {
}
