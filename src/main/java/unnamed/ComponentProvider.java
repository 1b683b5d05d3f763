/*
 * A single-method contract that returns a generated component as a plain Object.
 */
package unnamed;

public interface ComponentProvider {
    Object generatedComponent();
}
