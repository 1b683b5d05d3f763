/*
 * Supplies a long chosen by kind. Kind 0 resolves a value for a PointerInputNode through a
 * fallback chain, and any other kind returns the value of a TextUnitHolder.
 */
package unnamed;

public final class TextUnitSource implements LongProvider
{
    public final int kind;
    public final Object source;
    
    public TextUnitSource(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final long get() {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            default: {
                return ((TextUnitHolder)source).value;
            }
            case 0: {
                final PointerInputNode pointerInputNode = (PointerInputNode)source;
                long value;
                // 16L marks an unspecified value; fall back to the local providers
                if ((value = pointerInputNode.colors.get()) == 16L) {
                    // Next comes the value provided under GridIconCache.key, skipped when absent
                    // or itself 16L. The ColorToken.key value is then returned without a further
                    // check, so it may also be 16L.
                    final DimensionValue dimensionValue = (DimensionValue)s19.C(pointerInputNode, GridIconCache.key);
                    if (dimensionValue == null || (value = dimensionValue.value) == 16L) {
                        value = ((ColorPalette)s19.C(pointerInputNode, ColorToken.key)).value;
                    }
                }
                return value;
            }
        }
    }
}
