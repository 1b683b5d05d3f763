/*
 * Mutable count and item list; items starts as EmptyLists.instance and setItems rejects null
 * through getClass.
 */
package unnamed;

import java.util.List;

public final class SelectionState {
    public int count;
    public List items = EmptyLists.instance;

    public final int getCount() {
      return this.count;
    }

    public final void setCount(int value) {
      this.count = value;
    }

    public final void setItems(List list) {
      list.getClass();
      this.items = list;
    }
}
