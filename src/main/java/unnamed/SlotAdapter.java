/*
 * Contract for keyed, indexed items: count, item and key by position, reverse lookup of a key, and
 * binding a position into a composer.
 */
package unnamed;

public interface SlotAdapter {

    int getCount();

    Object getItem(int position);

    Object getKey(int position);

    int indexOf(Object key);

    void bind(int position, Object item, Composer composer, int changed);
}
