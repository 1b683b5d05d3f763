package unnamed;

public abstract class MagnifierConstants {

    /**
     * Key under which the magnifier position in root coordinates is stored and looked up.
     */
    public static final PropertyKey MAGNIFIER_POSITION_IN_ROOT = new PropertyKey("MagnifierPositionInRoot");
}
