/*
 * Modifier element holding a ColorRef. createState builds a ColorRefNode with it, and applyState
 * writes it onto an existing node. Equality and hashing follow the value, so elements with equal
 * colors compare equal.
 */
package unnamed;

final class ValueWrapper extends NodeElement
{

    public final ColorRef value;

    public ValueWrapper(ColorRef colorref)
    {
        value = colorref;
    }

    @Override
    public final boolean equals(Object obj)
    {
        ValueWrapper valuewrapper;
        if (obj instanceof ValueWrapper)
        {
            valuewrapper = (ValueWrapper)obj;
        } else
        {
            valuewrapper = null;
        }
        if (valuewrapper == null)
        {
            return false;
        } else
        {
            return ObjectSupport.areEqual(value, valuewrapper.value);
        }
    }

    @Override
    public final ModifierNode createState()
    {
        ColorRefNode node = new ColorRefNode();
        node.colorRef = value;
        return node;
    }

    /**
     * The node must be a ColorRefNode, as createState produces; any other node type throws
     * ClassCastException.
     */
    @Override
    public final void applyState(ModifierNode modifiernode)
    {
        ((ColorRefNode)modifiernode).colorRef = value;
    }

    @Override
    public final int hashCode()
    {
        // Hashes only the value, matching equals, which compares only the value.
        return value.hashCode();
    }
}
