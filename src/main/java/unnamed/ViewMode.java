/*
 * Enum with exactly two constants, HomeNavigation and MediaOnly, and no other members.
 */
package unnamed;

public enum ViewMode {
    HomeNavigation,
    MediaOnly
}
