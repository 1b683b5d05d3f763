package unnamed;

public abstract class DefaultsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        // reading the field makes sure MoveBroadcaster is initialized
        int i = MoveBroadcaster.flags;
    }
}
