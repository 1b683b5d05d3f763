package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutMeasurePolicy implements a75 {
   public static final LayoutMeasurePolicy Row = new LayoutMeasurePolicy(0);
   public static final LayoutMeasurePolicy Column = new LayoutMeasurePolicy(1);
   public static final LayoutMeasurePolicy Box = new LayoutMeasurePolicy(2);
   public static final LayoutMeasurePolicy Fill = new LayoutMeasurePolicy(3);
   public static final LayoutMeasurePolicy Intrinsic = new LayoutMeasurePolicy(4);
   /**
    * Shared PlacementLambda(3) used only by kind 4; kinds 3, 5, 7 and the default build a new one
    * on every call.
    */
   public static final PlacementLambda Empty;
   public static final LayoutMeasurePolicy Stack;
   public static final LayoutMeasurePolicy Wrap;
   public static final LayoutMeasurePolicy Weighted;
   public static final LayoutMeasurePolicy Spaced;
   public static final LayoutMeasurePolicy Centered;
   public static final LayoutMeasurePolicy Aligned;
   /**
    * Selects the branch in d; Aligned, kind 10, has no case of its own and takes the default
    * branch.
    */
   public final int kind;

   static {
      Empty = new PlacementLambda(3);
      Stack = new LayoutMeasurePolicy(5);
      Wrap = new LayoutMeasurePolicy(6);
      Weighted = new LayoutMeasurePolicy(7);
      Spaced = new LayoutMeasurePolicy(8);
      Centered = new LayoutMeasurePolicy(9);
      Aligned = new LayoutMeasurePolicy(10);
   }

   public LayoutMeasurePolicy(int kind) {
      this.kind = kind;
   }

   @Override
   public final SizedImage d(c75 scope, List measurables, long constraints) {
      int kind = this.kind;
      SizedImage result = null;
      int index = 0;
      w62 emptyMap = w62.i;
      switch (kind) {
         // Measures every child with the unchanged constraints and sizes to the maxima of their i
         // and j. For example, children with (40,10) and (25,30) give 40 by 30.
         case 0: {
            ArrayList placeables = new ArrayList(measurables.size());
            int size = measurables.size();
            int width = 0;
            int height = 0;
            for (int k = 0; k < size; k++) {
               v36 placeable = ((MeasureScope2)measurables.get(k)).measure(constraints);
               width = Math.max(width, placeable.i);
               height = Math.max(height, placeable.j);
               placeables.add(placeable);
            }

            // With no children the size comes from t11.j and t11.i of the constraints instead of
            // staying 0 by 0.
            if (measurables.isEmpty()) {
               width = t11.j(constraints);
               height = t11.i(constraints);
            }

            return scope.I(width, height, emptyMap, new StackPlacement(0, placeables));
         }
         // Same maxima as kind 0, with two shortcuts. Zero children report 0 by 0 with
         // PlacementDefaults.NONE. Exactly one child skips the list and is placed by
         // IndexedBlockAction index 1.
         case 1: {
            int size = measurables.size();
            SizedImage measured;
            if (size != 0) {
               if (size != 1) {
                  ArrayList placeables = new ArrayList(measurables.size());
                  int count = measurables.size();
                  int width = 0;
                  int height = 0;
                  for (; index < count; index++) {
                     v36 placeable = ((MeasureScope2)measurables.get(index)).measure(constraints);
                     width = Math.max(width, placeable.i);
                     height = Math.max(height, placeable.j);
                     placeables.add(placeable);
                  }

                  measured = scope.I(width, height, emptyMap, new StackPlacement(1, placeables));
               } else {
                  v36 placeable = ((MeasureScope2)measurables.get(0)).measure(constraints);
                  measured = scope.I(placeable.i, placeable.j, emptyMap, new IndexedBlockAction(placeable, 1));
               }
            } else {
               measured = scope.I(0, 0, emptyMap, PlacementDefaults.NONE);
            }

            return measured;
         }
         // Measures every child but ignores the results when sizing: the size is t11.h and t11.g
         // of the constraints, and ListPlacement kind 0 places the list.
         case 2: {
            ArrayList placeables = new ArrayList(measurables.size());
            int size = measurables.size();
            for (int k = 0; k < size; k++) {
               placeables.add(((MeasureScope2)measurables.get(k)).measure(constraints));
            }

            return scope.I(t11.h(constraints), t11.g(constraints), emptyMap, new ListPlacement(0, placeables));
         }
         // Kinds 3 and 5 and the default measure no child and report t11.j by t11.i; kind 4
         // reports t11.h by t11.g with the shared Empty callback.
         case 3:
            return scope.I(t11.j(constraints), t11.i(constraints), emptyMap, new PlacementLambda(3));
         case 4:
            return scope.I(t11.h(constraints), t11.g(constraints), emptyMap, Empty);
         case 5:
            return scope.I(t11.j(constraints), t11.i(constraints), emptyMap, new PlacementLambda(3));
         // Same measuring as kind 0 but placed by ListPlacement kind 2, and an empty list reports
         // 0 by 0 rather than a size from the constraints.
         case 6: {
            ArrayList placeables = new ArrayList(measurables.size());
            int size = measurables.size();
            int width = 0;
            int height = 0;
            for (; index < size; index++) {
               v36 placeable = ((MeasureScope2)measurables.get(index)).measure(constraints);
               width = Math.max(width, placeable.i);
               height = Math.max(height, placeable.j);
               placeables.add(placeable);
            }

            return scope.I(width, height, emptyMap, new ListPlacement(2, placeables));
         }
         case 7:
            // Each side is t11.h or t11.g only when t11.f or t11.e holds for the constraints,
            // otherwise 0; the height fallback reads index, which is still 0 here.
            return scope.I(t11.f(constraints) ? t11.h(constraints) : 0, t11.e(constraints) ? t11.g(constraints) : index, emptyMap, new PlacementLambda(3));
         // Needs at least one child whose layout id is "Spacer". The first such child is measured
         // against a bound from scope.n0(FocusRingIcons.spacerSize). Every other child gets half
         // of t11.h as its bound, so a t11.h of 600 gives each child 300.
         case 8: {
            int size = measurables.size();
            int k = 0;
            while (k < size) {
               MeasureScope2 measurable = (MeasureScope2)measurables.get(k);
               if (!ye4.p(LayoutIds.layoutIdOf(measurable), "Spacer")) {
                  k++;
                  continue;
               }

               v36 spacer = measurable.measure(t11.a(constraints, 0, scope.n0(FocusRingIcons.spacerSize), 0, 0, 12));
               ArrayList children = new ArrayList(measurables.size());
               int count = measurables.size();
               for (int m = 0; m < count; m++) {
                  Object item = measurables.get(m);
                  // Dropping every "Spacer" child here means only the first one found is measured
                  // and any later tagged children are never measured.
                  if (!ye4.p(LayoutIds.layoutIdOf((MeasureScope2)item), "Spacer")) {
                     children.add(item);
                  }
               }

               ArrayList placeables = new ArrayList(children.size());
               int childCount = children.size();
               for (int m = 0; m < childCount; m++) {
                  placeables.add(((MeasureScope2)children.get(m)).measure(t11.a(constraints, 0, t11.h(constraints) / 2, 0, 0, 12)));
               }

               result = scope.I(t11.h(constraints), t11.g(constraints), emptyMap, new SpacerPlacement(placeables, spacer, 0));
               return result;
            }

            // Reached only when no child has the "Spacer" layout id.
            CollectionErrors.throwNoSuchElement("Collection contains no element matching the predicate.");
            ErrorUtils.unreachable();
            return result;
         }
         // Counterpart of kind 8 on the other bound of t11.a. The spacer gets
         // scope.n0(FocusRingIcons.spacerSize) in the fourth slot with mask 3. The other children
         // get half of t11.g, so 400 gives 200, and SpacerPlacement receives 1 instead of 0.
         case 9: {
            int size = measurables.size();
            int k = 0;
            while (k < size) {
               MeasureScope2 measurable = (MeasureScope2)measurables.get(k);
               if (!ye4.p(LayoutIds.layoutIdOf(measurable), "Spacer")) {
                  k++;
                  continue;
               }

               v36 spacer = measurable.measure(t11.a(constraints, 0, 0, 0, scope.n0(FocusRingIcons.spacerSize), 3));
               ArrayList children = new ArrayList(measurables.size());
               int count = measurables.size();
               for (int m = 0; m < count; m++) {
                  Object item = measurables.get(m);
                  if (!ye4.p(LayoutIds.layoutIdOf((MeasureScope2)item), "Spacer")) {
                     children.add(item);
                  }
               }

               ArrayList placeables = new ArrayList(children.size());
               int childCount = children.size();
               for (; index < childCount; index++) {
                  placeables.add(((MeasureScope2)children.get(index)).measure(t11.a(constraints, 0, 0, 0, t11.g(constraints) / 2, 3)));
               }

               result = scope.I(t11.h(constraints), t11.g(constraints), emptyMap, new SpacerPlacement(placeables, spacer, 1));
               return result;
            }

            CollectionErrors.throwNoSuchElement("Collection contains no element matching the predicate.");
            ErrorUtils.unreachable();
            return result;
         }
         default:
            return scope.I(t11.j(constraints), t11.i(constraints), emptyMap, new PlacementLambda(3));
      }
   }
}
