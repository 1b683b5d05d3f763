/*
 * Keyed contract: render content with a composer for a key, and dispose a key.
 */
package unnamed;

public interface ItemRenderer {
    void dispose(Object key);

    void render(Object key, uw0 content, ky0 composer, int changed);
}
