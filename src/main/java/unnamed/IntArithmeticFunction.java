/*
 * A UnaryCallback whose kind selects one of three operations. Kind 0 builds a key string from
 * operand and the input. Kind 1 floor-divides an item's position by operand. Any other kind takes
 * the floor modulo of that position by operand.
 */
package unnamed;

public final class IntArithmeticFunction implements UnaryCallback {
    public final int kind;
    public final Integer operand;

    public IntArithmeticFunction(int kind, Integer operand) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String key = (String) obj;
                // With operand 2 and key "x" this gives "hero_2.x"; with a null operand it gives
                // "hero.x".
                return this.operand != null
                        ? "hero_" + this.operand + "." + key
                        : "hero.".concat(key);
            case 1:
                KeyedItem2 item = (KeyedItem2) obj;
                int value = item.position;
                // Kinds other than 0 unbox operand, so a null operand throws NullPointerException,
                // and an operand of 0 throws ArithmeticException.
                int divisor = this.operand.intValue();
                int quotient = value / divisor;
                // Floor division
                return (value ^ divisor) < 0 && divisor * quotient != value ? quotient - 1 : quotient;
            default:
                KeyedItem2 modItem = (KeyedItem2) obj;
                int modValue = modItem.position;
                int modulus = this.operand.intValue();
                int remainder = modValue % modulus;
                // Floor modulo
                return remainder + (modulus & ((remainder ^ modulus) & (-remainder | remainder)) >> 31);
        }
    }
}
