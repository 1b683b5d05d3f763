/*
 * Holds one float and reports it as the new volume to the PlayerEventListener2 passed to apply.
 */
package unnamed;

public final class FloatApplier implements FloatConsumer {
    public final float value;

    public FloatApplier(float value) {
        this.value = value;
    }

    @Override
    public final void apply(final Object callback) {
      ((PlayerEventListener2) callback).onVolumeChanged(this.value);
    }
}
