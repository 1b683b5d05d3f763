/*
 * Three root kinds; their ordinals follow declaration order starting at zero.
 */
package unnamed;

public enum RootKind {

    GAME_LIBRARY,

    ASSET_ROOT,

    ES_DE_ROOT;
}
