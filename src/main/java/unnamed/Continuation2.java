package unnamed;

/**
 * Continuation contract: getContext supplies the context, and resume is passed the result.
 */
public interface Continuation2<T> {
    Transformer getContext();

    void resume(Object obj);
}
