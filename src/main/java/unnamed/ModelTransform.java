/*
 * Single-method transform that maps one Model to another Model.
 */
package unnamed;

public interface ModelTransform {
    Model transform(Model model);
}
