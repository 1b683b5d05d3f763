/*
 * Holds a zero constant; loading the class also runs Bootstrap.init once.
 */
package unnamed;

public abstract class LauncherConstants extends LauncherBase {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Bootstrap.init();
    }
}
