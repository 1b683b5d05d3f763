package unnamed

/**
 * Runs one of three edits on the store of [config]; [kind] picks the edit.
 */
internal suspend fun runConfigEdit(config: ConfigHolder, kind: Int) {
    val store = config.repository.store
    // Any kind other than 0 or 1 takes the else branch, which edits ChannelConfig like kind 0 but
    // with 19.
    when (kind) {
        0    -> ConstantsHelper.edit(store, ChannelConfig(2, null, 17))
        1    -> ConstantsHelper.edit(store, PreferenceUpdate(21, null, false))
        else -> ConstantsHelper.edit(store, ChannelConfig(2, null, 19))
    }
}
