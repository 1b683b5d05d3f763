/*
 * Single-method source of a SpecValue, obtained on demand through get.
 */
package unnamed;

public interface SpecSupplier {
    SpecValue get();
}
