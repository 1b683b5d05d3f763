/*
 * These suspend wrappers pass setting changes to the ConfigStore held by the home config. The list
 * variant refreshes the home config before it calls the store.
 */
package unnamed

suspend fun applySettingAsync(
    home: HomeConfig,
    key: String,
    type: Int,
    deltaType: Int,
    first: SettingEntry?,
    second: Boolean?,
    callback: Boolean?,
    silent: Boolean
) {
    (home.apiClientHolder as ConfigStore).applySetting(key, type, deltaType, null, first, second, callback, silent)
}

suspend fun applyListSetting(
    home: HomeConfig,
    key: String,
    type: Int,
    deltaType: Int,
    options: List<*>?,
    localeValue: Float?,
    currentValue: Float?,
    silent: Boolean
) {
    // The refresh has to finish before the store applies the list setting.
    HomeConfig.refresh(home)
    (home.apiClientHolder as ConfigStore).applyListSetting(key, type, deltaType, options, localeValue, currentValue, silent)
}
