/*
 * Holds one shared, initially empty MutableScatterSet created with capacity 0. The set is public
 * and mutable, so anything added to it is seen by every user.
 */
package unnamed;

import androidx.collection.MutableScatterSet;

public abstract class SharedDefaults {
    public static final MutableScatterSet DEFAULT = new MutableScatterSet(0);
}
