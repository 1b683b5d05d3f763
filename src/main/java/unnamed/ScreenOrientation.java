/*
 * Two-valued orientation type whose constants are NaturalPortrait and NaturalLandscape.
 */
package unnamed;

public enum ScreenOrientation {
    NaturalPortrait,
    NaturalLandscape;
}
