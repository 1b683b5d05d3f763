/*
 * Function type taking nine untyped arguments and returning an untyped result.
 */
package unnamed;

public interface NineArgFunction extends FunctionType {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9);
}
