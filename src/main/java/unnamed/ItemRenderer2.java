/*
 * Navigator that also renders an item from four untyped arguments.
 */
package unnamed;

public interface ItemRenderer2 extends Navigator {
  Object renderItem(Object obj, Object obj2, Object obj3, Object obj4);
}
