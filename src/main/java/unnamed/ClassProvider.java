/*
 * Lets an implementer expose one Class object, declared as a raw type.
 */
package unnamed;

public interface ClassProvider {
    Class getTargetClass();
}
