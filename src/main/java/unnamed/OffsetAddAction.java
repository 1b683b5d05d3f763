/*
 * One-argument callback that applies a LayoutDirectionOffsetModifier's properties to a Placeable,
 * then sums two packed coordinate pairs and hands the result, with onResult, back to that
 * Placeable.
 */
package unnamed;

public final class OffsetAddAction extends LambdaBase implements Function1 {
    public final Placeable owner;
    public final long lhs;
    public final long rhs;
    public final kg onResult;

    public OffsetAddAction(Placeable owner, long lhs, long rhs, kg onResult) {
        super(1);
        this.owner = owner;
        this.lhs = lhs;
        this.rhs = rhs;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object o) {
        LayoutDirectionOffsetModifier scope = (LayoutDirectionOffsetModifier) o;
        long lhs = this.lhs;
        long rhs = this.rhs;
        scope.getClass();
        Placeable owner = this.owner;
        // Example: lhs = (3 << 32) | 5 and rhs = (1 << 32) | 2 sum to (4 << 32) | 7. Each half
        // wraps on int overflow by itself, with no carry into the other half.
        LayoutDirectionOffsetModifier.applyProperties(scope, owner);
        // The high and low 32-bit halves of the packed values are added separately
        owner.i0(PackedIntPair.add((long) ((int) (lhs >> 32) + (int) (rhs >> 32)) << 32 | (int) (lhs & 0xffffffffL) + (int) (rhs & 0xffffffffL) & 0xffffffffL, owner.m), 0.0F, onResult);
        return Unit.INSTANCE;
    }
}
