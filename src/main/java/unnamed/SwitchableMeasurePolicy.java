/*
 * Measures children in one of two ways, chosen by kind. Kind 0 passes secondary to primary's
 * setParentLayoutDirection and lays out at zero size with no placements. Any other kind measures
 * each non-placeholder child into a rectangle from secondary's list, and measures placeholder
 * children through SettingsIcons.measurePlaceholders with primary. It then lays out at the
 * constraints' maximum size and hands both result lists to a CaseDispatcher for placement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SwitchableMeasurePolicy implements MeasureRule {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public SwitchableMeasurePolicy(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final SizedImage measure(LayoutHost host, List list, long constraints) {
        int kind = this.kind;
        EmptyEntries emptyMap = EmptyEntries.INSTANCE;
        final Object primary = this.primary;
        final Object secondary = this.secondary;
        switch (kind) {
            case 0:
                ((LayoutDirectionOwner) primary).setParentLayoutDirection((ViewConfiguration2) (secondary));
                return host.layout(0, 0, emptyMap, NodeSetter.emptyPlacement);
            default:
                ArrayList visualList = new ArrayList(list.size());
                int size = list.size();
                for (int j = 0; j < size; j++) {
                    Object next = list.get(j);
                    if (!(((MeasureScope2) next).getParentData() instanceof PlaceholderTag)) {
                        visualList.add(next);
                    }
                }
                List quads = (List) ((Action) secondary).invoke();
                ArrayList placeableList;
                if (quads != null) {
                    ArrayList measuredList = new ArrayList(quads.size());
                    int quadCount = quads.size();
                    // Rect i is paired with the i-th non-placeholder child. The rect list must
                    // therefore not be longer than that child list, or visualList.get throws.
                    for (int at = 0; at < quadCount; at++) {
                        Rect2 rect = (Rect2) quads.get(at);
                        CopyResult cr;
                        if (rect != null)  {
                            float t = rect.top;
                            float l = rect.left;
                            // Sizes are floored: left 10.4 and right 110.9 give a width of 100.
                            final int plw = (int) (float) Math.floor(rect.right - l);
                            int plh = (int) (float) Math.floor(rect.bottom - t);
                            MeasuredItem placeable = ((MeasureScope2) visualList.get(at))
                                    .measure(ConstraintFactory.createWithDefaults(plw, plh, 5));

                            int roundedLeft = Math.round(l);
                            // Packs left into the high 32 bits and top into the low 32; masking
                            // top stops a negative value from filling the high half. Left 10.4 and
                            // top 20.6 give (10L << 32) | 21.
                            long combinedResult = (Math.round(t) & 0xFFFFFFFFL) |
                                    ((long) roundedLeft << 32);
                            PackedIntPair packed = new PackedIntPair(combinedResult);
                            cr = new CopyResult(placeable, packed);
                        }  else cr = null;
                        // A null rect is skipped, so later entries shift and measuredList can be
                        // shorter than the rect list.
                        if (cr != null) measuredList.add(cr);
                    }
                    placeableList = measuredList;
                }  else placeableList = null;

                ArrayList validList = new ArrayList(list.size());
                int itemCount = list.size();
                for (int at = 0; at < itemCount; at++) {
                    Object item = list.get(at);
                    if (((MeasureScope2) item).getParentData() instanceof PlaceholderTag) {
                        validList.add(item);
                    }
                }

                List appliedList = SettingsIcons.measurePlaceholders(validList, (Action) primary);
                // The layout always takes the maximum width and height that the constraints allow.
                final int maxContentWidth = PackedConstraints.maxWidth(constraints);
                final int maxContentHeight = PackedConstraints.maxHeight(constraints);
                SizedImage mSized = host.layout(maxContentWidth, maxContentHeight, emptyMap, new CaseDispatcher(2, placeableList, appliedList));
                return mSized;
        }
    }
}
