/*
 * Shares one default CornerShape, created once from Factory(15).
 */
package unnamed;

public abstract class ShapeDefaults {
   public static final CornerShape defaultSpec = new CornerShape(new Factory(15));
}
