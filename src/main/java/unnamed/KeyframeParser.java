/*
 * Parses shape JSON into path keyframes. parseShapeData walks one object, sending "k" to
 * parseKeyframes and "x" and "y" to animatable values. parseKeyframes turns an array into one
 * keyframe per element and then links their end frames; any other value becomes a single static
 * shape keyframe.
 */
package unnamed;

import java.util.ArrayList;

public abstract class KeyframeParser {
    public static final ArrowPaint KEYS = ArrowPaint.of("k", "x", "y");

    public static PathBuilder parseKeyframes(JsonReader jsonReader, Composition composition) {
        ArrayList keyframes = new ArrayList();
        // A peek of 1 is treated as the start of an array, since beginArray follows it.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                boolean isObject = jsonReader.peek() == 3;
                float scale = Utils.dpScale();
                AlignmentDefaults parser = AlignmentDefaults.shapeDataParser;
                keyframes.add(new ShapeKeyframeWrapper(composition, KeyframeFactory.parse(jsonReader, composition, scale, parser, isObject, false)));
            }
            jsonReader.endArray();
            KeyframeUtils.setEndFrames(keyframes);
        } else {
            keyframes.add(new ShapeKeyframe(ShapeDataParser.parse(jsonReader, Utils.dpScale())));
        }
        return new PathBuilder(0, keyframes);
    }

    public static ShapeData parseShapeData(JsonReader jsonReader, Composition composition) {
        AnimatableValue x = null;
        AnimatableValue y = null;
        PathBuilder paths = null;
        boolean hasExpressions = false;
        jsonReader.beginObject();
        while (jsonReader.peek() != 4) {
            // selectName returns the position in KEYS: 0 for "k", 1 for "x" and 2 for "y". Any
            // other name has both its name and its value skipped.
            int index = jsonReader.selectName(KEYS);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else if (jsonReader.peek() == 6) {
                        jsonReader.skipValue();
                        hasExpressions = true;
                    } else {
                        y = FocusRingIcons.parseAnimatableValue(jsonReader, composition, true);
                    }
                } else if (jsonReader.peek() == 6) {
                    jsonReader.skipValue();
                    hasExpressions = true;
                } else {
                    x = FocusRingIcons.parseAnimatableValue(jsonReader, composition, true);
                }
            } else {
                paths = parseKeyframes(jsonReader, composition);
            }
        }
        jsonReader.endObject();
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // A "k" entry wins and x and y are then dropped. Without one, either of them may be null
        // in the returned ShapeDataImpl.
        return paths != null ? paths : new ShapeDataImpl(x, y);
    }
}
