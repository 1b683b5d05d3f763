/*
 * Declares a single boolean test, apply, that takes any object.
 */
package unnamed;

public interface ObjectPredicate {

    boolean apply(Object obj);
}
