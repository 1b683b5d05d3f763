/*
 * The two focus scopes: Global and FocusedItem.
 */
package unnamed;

public enum FocusScopeType {
    Global,
    FocusedItem,
}
