/*
 * Returns a newly constructed LauncherSettings on every createDefault() call, and the class itself
 * is never instantiated.
 */
package com.calnovik.settings;

public final class LauncherSettingsFactory {

    private LauncherSettingsFactory() {
    }

    public static LauncherSettings createDefault() {
        return new LauncherSettings();
    }
}
