/*
 * Navigator subtype with a two-argument invoke that returns an Object.
 */
package unnamed;

public interface Invokable extends Navigator {
    Object invoke(Object obj, Object obj2);
}
