/*
 * An immutable pair of detail assets and a resolved flag, with equality based on the values of
 * both fields.
 */
package unnamed;

public final class DetailAssetsState {
    public final DetailAssets assets;
    public final boolean resolved;

    public DetailAssetsState(DetailAssets assets, boolean resolved) {
        // Rejects null assets at once with a NullPointerException, so hashCode and equals never
        // see a null.
        assets.getClass();
        this.assets = assets;
        this.resolved = resolved;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailAssetsState)) {
            return false;
        }
        DetailAssetsState detailAssetsState = (DetailAssetsState) obj;
        return Intrinsics.p(this.assets, detailAssetsState.assets) && this.resolved == detailAssetsState.resolved;
    }

    public final int hashCode() {
        // For an assets hash of 10 and resolved true, the result is 10 * 31 + 1231 = 1541.
        return Boolean.hashCode(this.resolved) + (this.assets.hashCode() * 31);
    }

    public final String toString() {
        return "DetailAssetsState(assets=" + this.assets + ", resolved=" + this.resolved + ")";
    }
}
