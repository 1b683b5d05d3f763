/*
 * Key-set view over a ca4 map: iteration order and array copies come from a companion vn6 list,
 * while membership and size come from the map.
 */
package unnamed;

public final class MapKeySetView extends ea4 {
    public final transient ca4 map;
    public final transient vn6 list;

    public MapKeySetView(ca4 map, vn6 list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final aa4 b() {
        return this.list;
    }

    @Override
    public final boolean contains(Object object) {
        // Presence means a non-null get, so a key mapped to null counts as absent.
        return this.map.get(object) != null;
    }

    @Override
    public final int d(int n, Object[] objectArray) {
        return this.list.d(n, objectArray);
    }

    @Override
    public final kq8 m() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean l() {
        return true;
    }
}
