/*
 * Placement callback that places one placeable at offset 0,0 in the scope passed to b, picks the
 * placement routine from the index fixed at construction, and always returns gq8.a.
 */
package unnamed;

public final class IndexedBlockAction extends LambdaBase implements wr2 {
   public final int index;
   public final v36 placeable;

   public IndexedBlockAction(v36 placeable, int index) {
      super(1);
      this.index = index;
      this.placeable = placeable;
   }

   @Override
   public final Object b(Object scope) {
      int index = this.index;
      gq8 unit = gq8.a;
      v36 placeable = this.placeable;
      // Indexes 1 and 5 use placeMirrored, indexes 0, 2, 3 and 4 use placeAt, and any other value
      // uses placeWithDefaultTransform. For example, LayoutMeasurePolicy kind 1 builds index 1 for
      // a lone child, so that child is placed mirrored.
      switch (index) {
         case 0:
            LayoutDirectionOffsetModifier.placeAt((LayoutDirectionOffsetModifier)scope, placeable, 0, 0);
            break;
         case 1:
            LayoutDirectionOffsetModifier.placeMirrored((LayoutDirectionOffsetModifier)scope, placeable, 0, 0);
            break;
         case 2:
            LayoutDirectionOffsetModifier.placeAt((LayoutDirectionOffsetModifier)scope, placeable, 0, 0);
            break;
         case 3:
            LayoutDirectionOffsetModifier.placeAt((LayoutDirectionOffsetModifier)scope, placeable, 0, 0);
            break;
         case 4:
            LayoutDirectionOffsetModifier.placeAt((LayoutDirectionOffsetModifier)scope, placeable, 0, 0);
            break;
         case 5:
            LayoutDirectionOffsetModifier.placeMirrored((LayoutDirectionOffsetModifier)scope, placeable, 0, 0);
            break;
         default:
            LayoutDirectionOffsetModifier.placeWithDefaultTransform((LayoutDirectionOffsetModifier)scope, placeable, 0, 0);
      }

      return unit;
   }
}
