/*
 * Two helpers store three floats under a key in the config store. They differ only in the last
 * constant passed to TextStyleParam, 4 or 3.
 */
package unnamed

suspend fun thresholdSaveCoroutine(
    config: HomeConfig,
    key: String,
    x: Float,
    y: Float,
    z: Float
) {
    val credentialStore = config.apiClientHolder as ConfigStore
    credentialStore.updateEntry(key, TextStyleParam(x, y, z, 4))
}

suspend fun thresholdApplyCoroutine(
    config: HomeConfig,
    key: String,
    x: Float,
    y: Float,
    z: Float
) {
    val credentialStore = config.apiClientHolder as ConfigStore
    credentialStore.updateEntry(key, TextStyleParam(x, y, z, 3))
}
