/*
 * Captures rendering arguments and, when invoked with a composer and an int, forwards them to
 * ValueUtils.renderValue together with flags recomputed from the captured changed bits.
 */
package unnamed;

public final class ValueContentLambda extends LambdaBase implements Invokable {
  public final int $changedBits;
  public final int $extraFlags;
  public final ContentBlock $content;
  public final boolean $flag;
  public final Step $step;
  public final ContentAlignment $alignment;
  public final ScaleMode $scale;
  public final String $text;

  public ValueContentLambda(boolean z, Step step, ContentAlignment alignment, ScaleMode scaleMode, String str, ContentBlock content, int changedBits, int extraFlags) {
    // Arity 2 matches invoke's two arguments.
    super(2);
    this.$flag = z;
    this.$step = step;
    this.$alignment = alignment;
    this.$scale = scaleMode;
    this.$text = str;
    this.$content = content;
    this.$changedBits = changedBits;
    this.$extraFlags = extraFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Bit 0 is set before updateChangedFlags runs, whatever the captured bits hold; the caller's
    // int argument is cast to Number but not passed on.
    int updateChangedFlags = ConstantsHelper.updateChangedFlags(this.$changedBits | 1);
    int i = this.$extraFlags;
    UiComposer composer = (UiComposer) obj;
    ((Number) obj2).intValue();
    ValueUtils.renderValue(this.$flag, this.$step, this.$alignment, this.$scale, this.$text, this.$content, composer, updateChangedFlags, i);
    return UnitValue.INSTANCE;
  }
}
