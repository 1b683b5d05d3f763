/*
 * A singleton function reference of arity one. Its invoke only null-checks the RomItem argument
 * and returns Unit. The name, signature and flags passed to the base serve only as reference
 * metadata.
 */
package unnamed;

public final class RomFocusIgnorer extends ActionFunction implements UnitCallback {
    public static final RomFocusIgnorer INSTANCE = new RomFocusIgnorer(1, HomeScreenFactory.class, "ignoreRomFocus",
            "ignoreRomFocus(Lcom/calnovik/roms/RomItem;)V", 1);

    public RomFocusIgnorer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        ((RomItem) p1).getClass();
        return Unit.INSTANCE;
    }
}
