/*
 * Immutable value describing a resolved theme: source reference, key, loop mode and play-once
 * flag, with equality and hashing over all four.
 */
package unnamed;

public final class ResolvedThemeSource {
  public final ThemeSourceRef source;
  public final String sourceKey;
  public final LoopMode loopMode;
  public final boolean playOnce;

  public ResolvedThemeSource(ThemeSourceRef source, String sourceKey, LoopMode loopMode, boolean playOnce) {
    // Only source and loopMode are null-checked here; sourceKey is stored as given.
    source.getClass();
    loopMode.getClass();
    this.source = source;
    this.sourceKey = sourceKey;
    this.loopMode = loopMode;
    this.playOnce = playOnce;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ResolvedThemeSource)) {
      return false;
    }
    ResolvedThemeSource resolvedThemeSource = (ResolvedThemeSource) obj;
    return CoreUtils.p(this.source, resolvedThemeSource.source) && CoreUtils.p(this.sourceKey, resolvedThemeSource.sourceKey) && CoreUtils.p(this.loopMode, resolvedThemeSource.loopMode) && this.playOnce == resolvedThemeSource.playOnce;
  }

  public final int hashCode() {
    // Fields are folded in declaration order, with 31 passed at each step, so equal instances hash
    // alike. Changing the field set means updating equals, hashCode and toString together.
    return Boolean.hashCode(this.playOnce) + ((this.loopMode.hashCode() + HashCombiner.c(this.source.hashCode() * 31, 31, this.sourceKey)) * 31);
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("ResolvedThemeSource(source=");
    sb.append(this.source);
    sb.append(", sourceKey=");
    sb.append(this.sourceKey);
    sb.append(", loopMode=");
    sb.append(this.loopMode);
    sb.append(", playOnce=");
    sb.append(this.playOnce);
    sb.append(")");
    return sb.toString();
  }
}
