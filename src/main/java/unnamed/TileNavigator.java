/*
 * Moves the tile selection one step up, down, left or right for direction 0, 1, 2 or any other
 * value. Each case reads the current index through ImageFactory.currentIndex and computes the
 * neighbour. If the neighbour is valid it is selected via ImageFactory.select and true is
 * returned; otherwise the selection is left alone and false is returned. In the RomSix layout with
 * state.isActive, fixed tables replace column arithmetic. The two constructors differ only in
 * parameter order.
 */
package unnamed;

import java.util.List;

public final class TileNavigator implements Action {
   public final int direction;
   public final LayoutType layoutMode;
   public final ProgressTracker state;
   public final int columns;
   public final ItemDataProvider itemIndexer;
   public final int count;
   public final List items;
   public final ValueFunction target;

   public TileNavigator(LayoutType layoutMode, ProgressTracker state, int columns, ItemDataProvider itemIndexer, int count, List items, ValueFunction target, int direction) {
      this.direction = direction;
      this.layoutMode = layoutMode;
      this.state = state;
      this.columns = columns;
      this.itemIndexer = itemIndexer;
      this.count = count;
      this.items = items;
      this.target = target;
   }

   public TileNavigator(LayoutType layoutMode, ProgressTracker state, List items, int columns, ItemDataProvider itemIndexer, int count, ValueFunction target, int direction) {
      this.direction = direction;
      this.layoutMode = layoutMode;
      this.state = state;
      this.items = items;
      this.columns = columns;
      this.itemIndexer = itemIndexer;
      this.count = count;
      this.target = target;
   }

   @Override
   public Object invoke() {
      switch (this.direction) {
         case 0:
            int index = ImageFactory.currentIndex(this.count, this.itemIndexer, this.items);
            if (this.layoutMode == LayoutType.RomSix && this.state.isActive) {
               // In the six-tile table, tile 2 goes up to 1 and tiles 4 and 5 go up to 2. Every
               // other tile maps to -1, meaning there is no tile above.
               index = index != 2 ? (index != 4 && index != 5 ? -1 : 2) : 1;
               if (index >= 0) {
                  ImageFactory.select(this.itemIndexer, this.target, index);
                  return true;
               }
            } else {
               // Example: with 4 columns, index 6 moves to 2, while index 2 would become -2 and is
               // rejected as being in the top row.
               index -= this.columns;
               if (index >= 0) {
                  ImageFactory.select(this.itemIndexer, this.target, index);
                  return true;
               }
            }

            return false;
         case 1:
            index = ImageFactory.currentIndex(this.count, this.itemIndexer, this.items);
            if (this.layoutMode == LayoutType.RomSix && this.state.isActive) {
               // In the six-tile table, tiles 0 and 1 go down to 2, tile 2 goes to 4 and tile 3
               // goes to 2. The target must also exist in items.
               if (index != 0 && index != 1) {
                  if (index != 2) {
                     if (index == 3) {
                        index = 2;
                     } else {
                        index = -1;
                     }
                  } else {
                     index = 4;
                  }
               } else {
                  index = 2;
               }

               if (index >= 0 && index <= this.items.size() - 1) {
                  ImageFactory.select(this.itemIndexer, this.target, index);
                  return true;
               }
            } else {
               // Example: with 10 items and 4 columns, index 5 moves to 9, while index 7 would
               // become 11, past the last index 9, and is rejected.
               index += this.columns;
               if (index <= this.items.size() - 1) {
                  ImageFactory.select(this.itemIndexer, this.target, index);
                  return true;
               }
            }

            return false;
         case 2:
            index = ImageFactory.currentIndex(this.count, this.itemIndexer, this.items);
            if (this.layoutMode == LayoutType.RomSix && this.state.isActive) {
               // In the six-tile table, tile 1 goes left to 0, tile 3 to 1 and tile 5 to 4.
               // Targets are always lower than the start, so no upper check is needed.
               if (index != 1) {
                  if (index != 3) {
                     if (index == 5) {
                        index = 4;
                     } else {
                        index = -1;
                     }
                  } else {
                     index = 1;
                  }
               } else {
                  index = 0;
               }

               if (index >= 0) {
                  ImageFactory.select(this.itemIndexer, this.target, index);
                  return true;
               }
            } else if (index > 0 && index % this.columns != 0) {
               ImageFactory.select(this.itemIndexer, this.target, index - 1);
               return true;
            }

            return false;
         default:
            index = ImageFactory.currentIndex(this.count, this.itemIndexer, this.items);
            if (this.layoutMode == LayoutType.RomSix && this.state.isActive) {
               // In the six-tile table, tile 0 goes right to 1, tile 1 to 3 and tile 4 to 5, each
               // checked against the item count.
               if (index != 0) {
                  if (index != 1) {
                     if (index == 4) {
                        index = 5;
                     } else {
                        index = -1;
                     }
                  } else {
                     index = 3;
                  }
               } else {
                  index = 1;
               }

               if (index >= 0 && index <= this.items.size() - 1) {
                  ImageFactory.select(this.itemIndexer, this.target, index);
                  return true;
               }
            } else if (index < this.items.size() - 1 && index % this.columns != this.columns - 1) {
               ImageFactory.select(this.itemIndexer, this.target, index + 1);
               return true;
            }

            return false;
      }
   }
}
