/*
 * Node element that builds and refreshes `InsetsNode` instances bound to a `ValueConverter`
 * source. Both equality and hashing depend only on the source.
 */
package unnamed;

final class ModifierElement extends NodeElement {
   public final ValueConverter source;

   public ModifierElement(ValueConverter source) {
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ModifierElement) {
            ValueConverter otherSource = ((ModifierElement)other).source;
            // The sources are compared by reference, not with `equals`.
            if (this.source == otherSource) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final ModifierNode create() {
      // A new node starts from the default insets and does not read the holder.
      InsetsValue initial = InsetsDefaults.initial;
      InsetsNode node = new InsetsNode();
      node.insets = initial;
      node.source = this.source;
      return node;
   }

   @Override
   public final void update(ModifierNode modifierNode) {
      InsetsNode node = (InsetsNode)modifierNode;
      ValueConverter current = node.source;
      ValueConverter source = this.source;
      // Only a different source instance triggers work. If the node has a holder whose insets
      // differ from the node's cached insets, the node takes them and invalidates; with no holder,
      // only the source is swapped.
      if (current != source) {
         node.source = source;
         ValueHolder holder = node.holder;
         if (holder != null) {
            InsetsSnapshot insets = holder.insets;
            if (!ObjectChecks.areEqual(insets, node.insets)) {
               node.insets = insets;
               node.invalidate();
            }
         }
      }

   }

   @Override
   public final int hashCode() {
      return this.source.hashCode();
   }
}
