/*
 * Marker interface that adds no members to TextStyleParam and serves only as a separate type.
 */
package unnamed;

public interface ScopeMarker extends TextStyleParam {
}
