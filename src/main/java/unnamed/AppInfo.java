/*
 * Immutable value pairing a package name with an int of kind flags. getIndex exposes those flags
 * through IndexProvider, equality and hashing cover both fields, and toString renders the flags
 * through KindFlags.describe.
 */
package unnamed;

public final class AppInfo implements IndexProvider {

    public final String packageName;
    public final int kinds;

    public AppInfo(String packageName, int kinds) {
        // Dereferencing the name throws NullPointerException for null, so every instance has a
        // non-null packageName, which hashCode relies on.
        packageName.getClass();
        this.packageName = packageName;
        this.kinds = kinds;
    }

    @Override
    public final int getIndex() {
        return this.kinds;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        } else if (!(o1 instanceof AppInfo)) {
            return false;
        } else {
            AppInfo appInfo = (AppInfo) o1;
            if (!ye4.p(this.packageName, appInfo.packageName)) {
                return false;
            } else {
                return this.kinds == appInfo.kinds;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: name "a" (hash 97) and kinds 2 give 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.kinds) + this.packageName.hashCode() * 31;
    }

    @Override
    public final String toString() {
        String kindsText = KindFlags.describe(this.kinds);
        return ComposeUtil.concat("App(packageName=", this.packageName, ", kinds=", kindsText, ")");
    }
}
