/*
 * Creates a PainterNode that carries a painter function, and on update swaps in this element's
 * painter when it differs. equals compares painters by identity, while hashCode uses the painter's
 * own hashCode.
 */
package unnamed;

final class PainterNodeElement extends NodeElement {
   public final ValueFunction painter;

   public PainterNodeElement(ValueFunction painter) {
      this.painter = painter;
   }

   @Override
   public ModifierNode create() {
      PainterNode node = new PainterNode();
      node.painter = this.painter;
      return node;
   }

   @Override
   public void update(ModifierNode node) {
      PainterNode painterNode = (PainterNode) node;
      ValueFunction current = painterNode.painter;
      ValueFunction painter = this.painter;
      if (painter != current) {
         painterNode.painter = painter;
      }
   }

   @Override
   public int hashCode() {
      return this.painter.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // This is a reference comparison, so two distinct painters count as different elements
         // even if their equals() would match.
         return !(other instanceof PainterNodeElement) ? false : ((PainterNodeElement) other).painter == this.painter;
      }
   }
}
