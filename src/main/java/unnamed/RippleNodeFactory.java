/*
 * Value object for a ripple configuration (bounded flag, radius, color) that creates a
 * pointer-input node for an interaction. equals and hashCode use all three values, so equal
 * configurations compare equal.
 */
package unnamed;

public final class RippleNodeFactory
    implements EffectFactory2
{

    public final boolean bounded;
    public final float radius;
    public final long color;

    public RippleNodeFactory(boolean flag, float f, long l)
    {
        bounded = flag;
        radius = f;
        color = l;
    }

    @Override
    public final BaseListener create(InteractionHandle interactionhandle)
    {
        // The created node gets the interaction, the bounded flag, the radius and a source that
        // holds this factory.
        TextUnitSource textunitsource = new TextUnitSource(1, this);
        return new PointerInputNode(interactionhandle, bounded, radius, textunitsource);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj instanceof RippleNodeFactory)
        {
            obj = (RippleNodeFactory)obj;
            // Radius is compared with DpMath and color with ColorValues, not with plain float and
            // long equality.
            if (bounded == ((RippleNodeFactory) (obj)).bounded && DpMath.areEqual(radius, ((RippleNodeFactory) (obj)).radius))
            {
                return ColorValues.areEqual(color, ((RippleNodeFactory) (obj)).color);
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Hash: the boolean's hash times 31, mixed with the radius, plus the color's long hash.
        int i = Boolean.hashCode(bounded) * 31;
        int c = FloatHashing.mixHash(radius, i, 961);
        int j = ColorValues.marker;
        return Long.hashCode(color) + c;
    }
}
