/*
 * Wraps a single dp value; equals compares it with Dp.isSame, the other components being fixed
 * zeros, and hashCode mixes the same zeros with dp so equal values hash alike.
 */
package unnamed;

public final class PaddingValues {
	public final float dp;

	public PaddingValues(float dp) {
		this.dp = dp;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj != null && (obj instanceof PaddingValues)) {
				PaddingValues paddingValues = (PaddingValues) obj;
				if (Dp.isSame(0, 0) && Dp.isSame(0, 0) && Dp.isSame(0, 0) && Dp.isSame(dp, paddingValues.dp) && Dp.isSame(0, 0)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(0) + ComposeUtil.hash(dp, ComposeUtil.hash(0, ComposeUtil.hash(0, Float.hashCode(0) * 31, 31), 31), 31);
	}
}
