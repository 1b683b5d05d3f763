/*
 * Supplies brush data to a parent. modify reuses the incoming object when it is BrushData,
 * otherwise creates one, and sets its brush to a new BrushHolder for brushSource.
 */
package unnamed;

public final class BrushModifierNode extends ModifierNode implements DrawModifier {
    public Alignment brushSource;

    @Override // unnamed.DrawModifier
    public final Object modify(TextStyleParam textStyleParam, Object obj) {
        BrushData brushData = null;
        if (obj instanceof BrushData) {
            BrushData brushData2 = (BrushData) obj;
            brushData = brushData2;
        }
        if (brushData == null) {
            brushData = new BrushData();
        }
        brushData.brush = new BrushHolder(this.brushSource);
        return brushData;
    }
}
