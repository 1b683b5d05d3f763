/*
 * One class backs two callbacks, picked by kind. The first constructor sets kind 0, and q then
 * forwards to wa5.c. The second sets kind 1, and q then forwards to
 * ConnectedFriendsIcons.ScraperModeItem. Fields are typed Object so both argument sets share the
 * same slots, and q casts each slot back to the type its kind stored.
 */
package unnamed;

public final class LambdaContent implements ks2 {
    public final int kind;
    public final Object content;
    public final String label;
    public final wr2 onAction;
    /**
     * The slot names fit kind 0; for kind 1, modifier, colors and shape hold ur2 callbacks and
     * tint holds a String.
     */
    public final Object modifier;
    public final Object colors;
    public final Object shape;
    public final Object tint;
    public final int changedBits;
    public final int otherBits;

    public LambdaContent(KeyedEntry2 content, String label, ud5 modifier, wr2 onAction, c9 colors, ButtonShape shape, TintHolder tint, int changedBits, int otherBits) {
        this.kind = 0;
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.onAction = onAction;
        this.colors = colors;
        this.shape = shape;
        this.tint = tint;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                KeyedEntry2 content = (KeyedEntry2) this.content;
                ud5 modifier = (ud5) this.modifier;
                c9 colors = (c9) this.colors;
                ButtonShape shape = (ButtonShape) this.shape;
                TintHolder tint = (TintHolder) this.tint;
                ky0 composer = (ky0) obj;
                // changedBits is passed through ok2.R with bit 1 set. Kind 0 also passes otherBits
                // through ok2.R, while kind 1 passes it unchanged.
                int R = ok2.R(this.changedBits | 1);
                int i = this.otherBits;
                wa5.c(content, this.label, modifier, this.onAction, colors, shape, tint, composer, R, ok2.R(i));
                return gq8.a;
            default:
                ((Number) obj2).intValue();
                ScraperModeState scraperModeState = (ScraperModeState) this.content;
                ur2 action = (ur2) this.modifier;
                ur2 colors2 = (ur2) this.colors;
                ur2 shape2 = (ur2) this.shape;
                String tint2 = (String) this.tint;
                ky0 composer2 = (ky0) obj;
                int R2 = ok2.R(this.changedBits | 1);
                ConnectedFriendsIcons.ScraperModeItem(scraperModeState, this.label, this.onAction, action, colors2, shape2, tint2, composer2, R2, this.otherBits);
                return gq8.a;
        }
    }

    public LambdaContent(ScraperModeState content, String label, wr2 onAction, ur2 modifier, ur2 colors, ur2 shape, String tint, int changedBits, int otherBits) {
        this.kind = 1;
        this.content = content;
        this.label = label;
        this.onAction = onAction;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.tint = tint;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }
}
