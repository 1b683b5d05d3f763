/*
 * Holds two ImmutableList values made by ImmutableList.copyOf from the given lists; EMPTY passes
 * ArrayImmutableList.EMPTY as both arguments.
 */
package unnamed;

import java.util.List;

public final class ListPair {
  public static final ListPair EMPTY;
  
  public final ImmutableList firstList;
  
  public final ImmutableList secondList;
  
  static {
    ImmutableListIterator defaultIterator = ImmutableList.defaultIterator;
    ArrayImmutableList empty;
    EMPTY = new ListPair(empty = ArrayImmutableList.EMPTY, empty);
  }
  
  public ListPair(List firstList, List secondList) {
    this.firstList = ImmutableList.copyOf(firstList);
    this.secondList = ImmutableList.copyOf(secondList);
  }
}
