/*
 * A LaunchTarget identified only by its package name: equals and hashCode both use packageName
 * alone, so packageName must be non-null for either to work.
 */
package unnamed;

public final class App implements LaunchTarget {

    public final String packageName;

    public App(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof App) && this.packageName.equals(((App) obj).packageName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.packageName.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.concatThree("App(packageName=", this.packageName, ")");
    }
}
