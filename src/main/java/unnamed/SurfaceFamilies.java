/*
 * Immutable value holding three surface families: panel, interactive and launcher. It has
 * field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class SurfaceFamilies {
	public final PanelSurfaceFamily panel;
	public final InteractiveSurfaceFamily interactive;
	public final LauncherSurfaceFamily launcher;

	public SurfaceFamilies(PanelSurfaceFamily panelSurfaceFamily, InteractiveSurfaceFamily interactiveSurfaceFamily, LauncherSurfaceFamily launcherSurfaceFamily) {
		this.panel = panelSurfaceFamily;
		this.interactive = interactiveSurfaceFamily;
		this.launcher = launcherSurfaceFamily;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SurfaceFamilies)) {
			return false;
		}
		SurfaceFamilies surfaceFamilies = (SurfaceFamilies) other;
		// All three fields must be non-null, because equals and hashCode call methods on them.
		if (this.panel.equals(surfaceFamilies.panel) && this.interactive.equals(surfaceFamilies.interactive) && this.launcher.equals(surfaceFamilies.launcher)) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Computes (panel * 31 + interactive) * 31 + launcher. With hashes 1, 2 and 3 that is 33 *
		// 31 + 3 = 1026.
		return this.launcher.hashCode() + ((this.interactive.hashCode() + (this.panel.hashCode() * 31)) * 31);
	}

	@Override
	public final String toString() {
		return "IisuSurfaceFamilies(panel=" + this.panel + ", interactive=" + this.interactive + ", launcher=" + this.launcher + ")";
	}
}
