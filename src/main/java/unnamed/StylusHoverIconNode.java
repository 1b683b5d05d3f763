/*
 * A pointer hover-icon node limited to two pointer types. applyState sets the icon on the node
 * found under NodeKeys.STYLUS_HOVER_ICON.
 */
package unnamed;

public final class StylusHoverIconNode extends AbstractPanelNode {
   public StylusHoverIconNode(HoverIconType icon, TouchBoundsExpansion expansion) {
      super(icon, expansion);
   }

   @Override
   public final void applyState(ConstantsHolder icon) {
      PointerIconHolder holder = (PointerIconHolder)ListItemKt.findNode(this, NodeKeys.STYLUS_HOVER_ICON);
      // If no such node is found, the icon is not applied anywhere.
      if (holder != null) {
         ((PointerIconHolderImpl)holder).icon = icon;
      }
   }

   // Only stylus and eraser pointers.
   @Override
   public final boolean isTargetPointer(int pointerType) {
      return pointerType == 3 || pointerType == 4;
   }

   @Override
   public final Object getNodeName() {
      return "androidx.compose.ui.input.pointer.StylusHoverIcon";
   }
}
