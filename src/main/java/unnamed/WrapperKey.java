/*
 * Wraps a UnaryAction and reports it as the key. Two wrappers are equal when CoreHelpers.areEqual
 * holds for their delegates, and the hash is the delegate's own hash.
 */
package unnamed;

public final class WrapperKey implements KeyProvider {
  public final UnaryAction delegate;

  public WrapperKey(final UnaryAction delegate) {
    this.delegate = delegate;
  }

  @Override
  public final FunctionMarker getKey() {
    return this.delegate;
  }

  public final boolean equals(final Object other) {
    return other instanceof WrapperKey && CoreHelpers.areEqual(this.delegate, ((KeyProvider) other).getKey());
  }

  public final int hashCode() {
    return this.delegate.hashCode();
  }
}
