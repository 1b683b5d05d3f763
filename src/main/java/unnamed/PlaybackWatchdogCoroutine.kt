/*
 * Both functions run a LoadAction with the given flag and target in the ConfigStore's scope, and
 * differ only in the last argument, 0 or 1.
 */
package unnamed

suspend fun startPlaybackWatchdog(
    home: HomeConfig,
    target: ActionTarget,
    enabled: Boolean
) {
    val store = home.apiClientHolder as ConfigStore
    withContext(store.scope, LoadAction(enabled, target, null, 0))
}

suspend fun startPlaybackRestart(
    home: HomeConfig,
    target: ActionTarget,
    enabled: Boolean
) {
    val store = home.apiClientHolder as ConfigStore
    withContext(store.scope, LoadAction(enabled, target, null, 1))
}
