/*
 * Immutable pair of playback speed and pitch, both required positive, with value equality and a
 * fixed-format string form.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
	static { ArrayUtils.intToKey(0); }
	static { ArrayUtils.intToKey(1); }
	
	public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);
	
	public final float speed;
	
	public final float pitch;
	
	public final int speedMilli;
	
	public PlaybackParameters(float speed, float pitch) {
		super();
		// Zero, negative and NaN values fail these comparisons and are passed to checkArgument as
		// false.
		CoroutineLauncher.checkArgument(speed > 0f);
		CoroutineLauncher.checkArgument(pitch > 0f);
		this.speed = speed;
		this.pitch = pitch;
		// Speed in thousandths, rounded: 1.5f gives 1500, 0.0004f gives 0.
		speedMilli = Math.round(speed * 1000f);
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || PlaybackParameters.class != other.getClass()) {
			return false;
		}
		PlaybackParameters params = (PlaybackParameters) other;
		// Exact float comparison; speedMilli is derived from speed, so it is not compared
		// separately.
		return speed == params.speed && pitch == params.pitch;
	}
	
	@Override
	public int hashCode() {
		// Built from the raw bits of the same two fields that equals compares, so equal objects
		// hash alike.
		int hash = (17 * 31 + Float.floatToRawIntBits(speed)) * 31;
		return Float.floatToRawIntBits(pitch) + hash;
	}
	
	@Override
	public String toString() {
		Object[] args = new Object[]{Float.valueOf(speed), Float.valueOf(pitch)};
		int version = ArrayUtils.version;
		Locale locale = Locale.US;
		// Locale.US keeps a dot as the decimal separator; speed 1.5 prints as speed=1.50.
		return String.format(locale, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
	}
	
	
	
	
}
