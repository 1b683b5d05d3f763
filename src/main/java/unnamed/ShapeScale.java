/*
 * Stateless value holding fixed dimensions: row 12, panel 16, dialog 16, button 12, input 12,
 * capsule 999. Every method uses only these constants, so all instances are equal, share one hash
 * and print the same text.
 */
package unnamed;

public final class ShapeScale {
	@Override
	public boolean equals(Object other) { return (this == other || (other instanceof ShapeScale && Dimension.same(12f, 12f) && Dimension.same(16f, 16f) && Dimension.same(16f, 16f) && Dimension.same(12f, 12f) && Dimension.same(12f, 12f) && Dimension.same(999f, 999f))); }
	/**
	 * The hash is built from constants only, so it is the same for every instance, as equals
	 * requires.
	 */
	@Override
	public int hashCode() { return Float.hashCode(999f) + ComposeUtil.hash(12f, ComposeUtil.hash(12f, ComposeUtil.hash(16f, ComposeUtil.hash(16f, Float.hashCode(12f) * 31, 31), 31), 31), 31); }
	@Override
	public String toString() { return ("IisuShapeScale(row=" + Dimension.text(12f) + ", panel=" + Dimension.text(16f) + ", dialog=" + Dimension.text(16f) + ", button=" + Dimension.text(12f) + ", input=" + Dimension.text(12f) + ", capsule=" + Dimension.text(999f) + ")"); }
	

	
}
