/*
 * NineArgFunction whose invoke returns VoidResult.INSTANCE for any kind and any arguments, with no
 * other effect.
 */
package unnamed;

public final class NineArgFunctionImpl implements NineArgFunction {
    public final int kind;
    public NineArgFunctionImpl(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8,
                               Object obj9) {
        // every kind ignores its arguments
        return VoidResult.INSTANCE;
    }
}
