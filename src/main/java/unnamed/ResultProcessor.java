/*
 * Two-method contract: process maps one input to a result, and handle takes a value together with
 * a HandlerContext.
 */
package unnamed;

public interface ResultProcessor {
    Object process(Object input);

    Object handle(HandlerContext context, Object value);
}
