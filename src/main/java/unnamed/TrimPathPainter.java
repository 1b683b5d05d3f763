/*
 * Fills and strokes a vector path, optionally drawing only a trimmed portion of it. draw rebuilds
 * pathSource from dashArray through PathNodeConverter.toPath when stylesChanged is set, and
 * recomputes the trimmed output when styles or the path changed. It then draws the fill and the
 * stroke, each only when its brush is non-null. The output shares pathSource when the trim spans 0
 * to 1, and otherwise is a separate path built from measured segments. The stroke style is cached
 * until strokeDirty is set.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimPathPainter extends VectorNode {
   public PaintBrush fillBrush;
   public float fillAlpha = 1.0F;
   public PaintBrush strokeBrush;
   public float strokeAlpha;
   public float strokeWidth;
   public int cap;
   public int join;
   public float miterLimit;
   public List dashArray;
   /**
    * The trim fields are fractions of the path length. Start 0 and end 1 mean the full path, and
    * the offset shifts both with wrap-around.
    */
   public float trimStart;
   public float trimEnd;
   public float trimOffset;
   public boolean stylesChanged;
   public BorderStyle strokeStyle;
   public boolean strokeDirty;
   public boolean pathDirty;
   public final PathHandle pathSource;
   public PathHandle pathOutput;
   public PathHandle trimCache;
   /**
    * The path measurer is created lazily on its first use for a trim, with no synchronization.
    */
   public final LazyValue pathMeasure;

   public TrimPathPainter() {
      int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
      this.dashArray = DefaultsHolder.Empty;
      this.strokeAlpha = 1.0F;
      this.cap = 0;
      this.join = 0;
      this.miterLimit = 4.0F;
      this.trimEnd = 1.0F;
      this.stylesChanged = true;
      this.strokeDirty = true;
      this.pathSource = PathFactory.create();
      this.pathOutput = this.pathSource;
      this.pathMeasure = LazyFactory.create(ThreadSafetyMode.NONE, ComposeNodeFactory.pathMeasureFactory);
   }

   @Override
   public final void draw(DrawingScope scope) {
      // A style change regenerates the source and therefore always needs a new trimmed output.
      // Otherwise the trim is redone only when pathDirty is set.
      if (this.stylesChanged) {
         PathNodeConverter.toPath(this.dashArray, this.pathSource);
         this.updateTrimmedPath();
      } else if (this.pathDirty) {
         this.updateTrimmedPath();
      }

      // Both flags are cleared only after pathOutput is current, so the next draw skips the
      // rebuild.
      this.stylesChanged = false;
      this.pathDirty = false;
      PaintBrush fill = this.fillBrush;
      if (fill != null) {
         DrawingScope.drawPath(scope, this.pathOutput, fill, this.fillAlpha, null, 56);
      }

      PaintBrush stroke = this.strokeBrush;
      if (stroke != null) {
         BorderStyle style = this.strokeStyle;
         // The BorderStyle is rebuilt when a stroke property changed or when none exists yet, and
         // is reused on later draws.
         if (this.strokeDirty || style == null) {
            style = new BorderStyle(this.strokeWidth, this.miterLimit, this.cap, this.join, 16);
            this.strokeStyle = style;
            this.strokeDirty = false;
         }

         DrawingScope.drawPath(scope, this.pathOutput, stroke, this.strokeAlpha, style, 48);
      }
   }

   public final void updateTrimmedPath() {
      float start = this.trimStart;
      PathHandle source = this.pathSource;
      // A full 0..1 range skips measuring and draws the source itself.
      if (start == 0.0F && this.trimEnd == 1.0F) {
         this.pathOutput = source;
      } else {
         // While the output still shares the source, a fresh path is allocated so that trimming
         // does not overwrite the source. An existing separate output is rewound and keeps its
         // previous fill type.
         if (Equality.areEqual(this.pathOutput, source)) {
            this.pathOutput = PathFactory.create();
         } else {
            PathHandle output = this.pathOutput;
            boolean evenOdd = output.path.getFillType() == Path.FillType.EVEN_ODD;
            output.path.rewind();
            Path androidPath = output.path;
            Path.FillType fillType;
            if (evenOdd) {
               fillType = Path.FillType.EVEN_ODD;
            } else {
               fillType = Path.FillType.WINDING;
            }

            androidPath.setFillType(fillType);
         }

         LazyValue measureHolder = this.pathMeasure;
         ((PathMeasurer) measureHolder.getValue()).measure.setPath(source != null ? source.path : null, false);
         float length = ((PathMeasurer) measureHolder.getValue()).measure.getLength();
         float offset = this.trimOffset;
         // Example: trimStart 0.25, trimEnd 0.75, offset 0.5 and length 100 give from = 0.75 * 100
         // = 75 and to = 1.25 % 1 * 100 = 25.
         float from = (this.trimStart + offset) % 1.0F * length;
         float to = (this.trimEnd + offset) % 1.0F * length;
         // When from exceeds to, the trim wraps past the path's start. The output is then built
         // from two pieces, from..length and 0..to; otherwise one segment is written straight into
         // the output.
         if (from > to) {
            PathHandle cache = this.trimCache;
            if (cache == null) {
               cache = PathFactory.create();
               this.trimCache = cache;
            }

            // The scratch path is reset before each segment so each append adds exactly one piece.
            cache.reset();
            ((PathMeasurer) measureHolder.getValue()).segment(from, length, cache);
            PathHandle.append(this.pathOutput, cache);
            cache.reset();
            ((PathMeasurer) measureHolder.getValue()).segment(0.0F, to, cache);
            PathHandle.append(this.pathOutput, cache);
         } else {
            ((PathMeasurer) measureHolder.getValue()).segment(from, to, this.pathOutput);
         }
      }
   }

   @Override
   public final String toString() {
      // Describes the node by its untrimmed source path.
      return this.pathSource.toString();
   }
}
