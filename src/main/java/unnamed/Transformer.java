package unnamed;

/**
 * Merges transformers, derives new ones and KeyedEntry specs from an ExceptionHandlerContext, and
 * evaluates an Invokable against a value.
 */
public interface Transformer {
    Transformer merge(Transformer transformer);

    KeyedEntry createSpec(ExceptionHandlerContext exceptionHandlerContext);

    Object evaluate(Invokable invokable, Object obj);

    Transformer derive(ExceptionHandlerContext exceptionHandlerContext);
}
