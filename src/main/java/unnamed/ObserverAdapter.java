package unnamed;

/**
 * Thin wrapper that passes the invokable to the base class unchanged.
 */
public final class ObserverAdapter extends BaseWrapper {

    public ObserverAdapter(Invokable invokable) {
        super(invokable);
    }
}
