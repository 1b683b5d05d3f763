/*
 * Single-method hook that receives a SecondaryHomeActivity for injection.
 */
package unnamed;

import com.calnovik.launcher.SecondaryHomeActivity;

public interface SecondaryHomeInjector {
    void injectSecondaryHomeActivity(SecondaryHomeActivity secondaryHomeActivity);
}
