/*
 * Holds a non-empty immutable copy of item tokens, built from one required token plus optional
 * extras, or from a list.
 */
package unnamed;

import java.util.List;

public final class ItemTokenList {
    public final FrozenList items;

    public ItemTokenList(ItemToken item, ItemToken... tokens) {
        this(0, buildList(item, tokens));
    }

    // Collects the first token and the remaining ones into a single list.
    private static List buildList(ItemToken item, ItemToken... tokens) {
        ArrayBuilder builder = new ArrayBuilder();
        builder.add(item);
        builder.addAll(tokens);
        return builder.build();
    }

    public ItemTokenList(int i, List tokens) {
        // An empty list fails this check, so items always has at least one token.
        Checks.checkArgument(!tokens.isEmpty());
        this.items = FrozenList.copyOf(tokens);
    }
}
