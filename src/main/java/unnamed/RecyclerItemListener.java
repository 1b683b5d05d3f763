/*
 * Base listener whose onBindItem does nothing unless a subclass overrides it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemListener {

    public void onBindItem(RecyclerView listingRecyclerView, int position) {}

}
