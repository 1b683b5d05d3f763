/*
 * A Function1 over LauncherSettings that reports whether a grid cell dp value differs from
 * expectedValue: getDefaultGridCellDpExternal when useFirstCount is true, getAppCategoryGridCellDp
 * when it is false.
 */
package unnamed;

import com.calnovik.settings.LauncherSettings;
import kotlin.jvm.functions.Function1;

public final class GoCountPredicate implements Function1 {
    public final boolean useFirstCount;
    public final int expectedValue;
    public GoCountPredicate(int expectedValue, boolean useFirstCount) {
        this.useFirstCount = useFirstCount;
        this.expectedValue = expectedValue;
    }

    @Override
    public final Object invoke(Object input) {
        LauncherSettings settings = (LauncherSettings) input;
        // A null input throws a NullPointerException here.
        settings.getClass();
        return useFirstCount ?

                        settings.getDefaultGridCellDpExternal() != expectedValue :
                        settings.getAppCategoryGridCellDp() != expectedValue;
    }
}
