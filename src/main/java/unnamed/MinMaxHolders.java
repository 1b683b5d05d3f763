/*
 * Shared FunctionHolder instances wrapping the MIN and MAX operators.
 */
package unnamed;

public abstract class MinMaxHolders {
    public static final FunctionHolder min = new FunctionHolder(MinFunction.MIN);
    public static final FunctionHolder max = new FunctionHolder(MaxIntOperator.MAX);
}
