/*
 * Abstract base that exposes a NONE constant equal to zero.
 */
package unnamed;

public abstract class BaseConstants extends BaseEntity {
    public static final int NONE = 0;
}
