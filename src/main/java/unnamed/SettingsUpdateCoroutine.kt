/*
 * Runs one settings update as a coroutine: q copies this instance with the given completion
 * through w and drives the copy's z. z first calls HomeConfig.prepareUpdate, then passes the
 * eleven request fields to ConfigStore.update on the repository's store. It returns the suspension
 * marker if that call suspends and gq8.a otherwise, discarding the update's own result.
 */
package unnamed

class SettingsUpdateCoroutine(
    @JvmField
    val repository: HomeConfig,
    @JvmField
    val key: String?,
    @JvmField
    val offset: Int,
    @JvmField
    val pageSize: Int,
    @JvmField
    val items: List<*>?,
    @JvmField
    val policy: EntryPolicy?,
    @JvmField
    val token: String?,
    @JvmField
    val timeout: Long?,
    @JvmField
    val retries: Int?,
    @JvmField
    val sink: EntrySink?,
    @JvmField
    val format: EntryFormat?,
    @JvmField
    val enabled: Boolean,
    completion: p91?
) : m58(2, completion), ks2 {
    @JvmField
    var label: Int = 0

    override fun q(o: Any?, o1: Any?): Any? {
        val scope = o as nb1
        return (w(o1 as p91, scope) as SettingsUpdateCoroutine).z(gq8.a)
    }

    override fun w(p: p91?, o: Any?): p91 {
        val format = this.format
        val enabled = this.enabled
        // Every field must be passed on in constructor order. A field that the class gains but
        // this call omits would be lost in the copy that z actually runs.
        return SettingsUpdateCoroutine(
            repository,
            key,
            offset,
            pageSize,
            items,
            policy,
            token,
            timeout,
            retries,
            sink,
            format,
            enabled,
            p
        )
    }

    override fun z(o: Any?): Any? {
        val label = this.label
        val unit = gq8.a
        if (label != 0) {
            if (label == 1) {
                kl2.R(o)
                return unit
            }
            CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        kl2.R(o)
        val repository = this.repository
        HomeConfig.prepareUpdate(repository)
        val store = repository.store
        // Set before the call so that a resume reaches the label-1 branch, which simply returns
        // gq8.a.
        this.label = 1
        val value = (store as ConfigStore).update(
            key,
            offset,
            pageSize,
            items,
            policy,
            token,
            timeout,
            retries,
            sink,
            format,
            enabled,
            this
        )
        val suspended = ob1.COROUTINE_SUSPENDED
        if ((if (value !== suspended) unit else value) === suspended) {
            return suspended
        }
        return unit
    }
}
