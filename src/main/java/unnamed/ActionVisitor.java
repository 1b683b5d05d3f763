/*
 * Declares a single callback that receives another visitor of the same type.
 */
package unnamed;

public interface ActionVisitor {
    void accept(ActionVisitor visitor);
}
