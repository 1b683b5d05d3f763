/*
 * Measures one child and, when the node is enabled and the padding value is positive, grows width
 * and height to at least that value in pixels. Half the added space per axis goes into a map kept
 * on the node, and placement goes to a centering action.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignedMeasurePolicy extends ModifierNode implements MeasureModifier, AlignmentAware {
    public LinkedHashMap alignmentLines;

    @Override
    public final SizedImage measure(c75 scope, MeasureScope2 measurable, long constraints) {
        float distance = ((gy1) s19.C(this, AlignmentKeys.PADDING)).i;
        // Negative values become zero; NaN stays and disables the growth.
        if (distance < 0.0F) {
            distance = 0.0F;
        }
        boolean needPadding = false;
        int paddingPx = 0;

        v36 p = measurable.measureChild(constraints);
        if (this.enabled && !Float.isNaN(distance) && gy1.b(distance, 0.0F) > 0) {
            needPadding = true;
        }
        if (!Float.isNaN(distance)) {
            paddingPx = scope.n0(distance);
        }

        int width = p.i;
        if (needPadding) {
            width = Math.max(p.i, paddingPx);
        }

        int height = p.j;
        if (needPadding) {
            height = Math.max(p.j, paddingPx);
        }

        if (needPadding) {
            LinkedHashMap map = this.alignmentLines;
            if (map == null) {
                map = new LinkedHashMap<>(2);
                this.alignmentLines = map;
            }
            // Offsets are half the shortfall, rounded and floored at zero: a 40x30 child with
            // paddingPx 48 measures 48x48 with offsets 4 and 9.
            map.put(AlignmentKeys.HORIZONTAL, Math.round((paddingPx - p.i) / 2f) < 0 ? 0 : Math.round((paddingPx - p.i) / 2f));
            map.put(AlignmentKeys.VERTICAL, Math.round((paddingPx - p.j) / 2f) < 0 ? 0 : Math.round((paddingPx - p.j) / 2f));
        }

        int w = width;
        int h = height;
        Map map = this.alignmentLines;
        if (map == null) {
            map = w62.i;
        }
        return scope.I(w, h, map, new CenteringAction(w, h, p));
    }
}
