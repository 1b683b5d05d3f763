/*
 * Runs one of two actions for a single item as a resumable suspend block, chosen by
 * RommBrowseUiState: 0 deletes the item through the download manager, and any other value
 * downloads it on the manager's I/O dispatcher. invoke makes a fresh copy through create and
 * starts it. After the single suspending call, label 1 resumes with its result in o, and that
 * result becomes a localized toast that names the item.
 */
package unnamed

import com.calnovik.R

class RommDownloadJob(
    @JvmField val config: HomeConfig,
    @JvmField val RommBrowseViewModel: RomItem,
    completion: TaskContinuation?,
    @JvmField val RommBrowseUiState: Int
) : SuspendBlock(2, completion), TwoArgFunction {
    @JvmField
    var label: Int = 0

    /**
     * Both branches do the same thing; the scope argument is passed to create, which does not read
     * it.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val switchingField = this.RommBrowseUiState
        val unit = UnitValue.instance
        val scope = o as TaskScope?
        val completion = o1 as TaskContinuation
        return when (switchingField) {
            0 -> (create(completion, scope) as RommDownloadJob).invokeSuspend(unit)
            else -> (create(completion, scope) as RommDownloadJob).invokeSuspend(unit)
        }
    }

    /**
     * Any nonzero RommBrowseUiState is normalized to 1, so a value of 5, for example, produces a
     * download job.
     */
    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        when (RommBrowseUiState) {
            0 -> {
                val item = this.RommBrowseViewModel
                return RommDownloadJob(this.config, item, completion, 0)
            }
            else -> {
                val item = this.RommBrowseViewModel
                return RommDownloadJob(this.config, item, completion, 1)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val switchingField = this.RommBrowseUiState
        val unit = UnitValue.instance
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val config = this.config
        val item = this.RommBrowseViewModel
        var result = o
        when (switchingField) {
            0 -> {
                val state = this.label
                // Label 0 starts the call and label 1 resumes with its result; any other label is
                // reported as an illegal state.
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val downloadManager = config.downloadManager
                    this.label = 1
                    result = downloadManager.delete(item, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val message: String
                // delete's result is read as a Boolean: true gives the success message and false
                // the not-found message, both naming the item.
                if (result as Boolean) {
                    message = config.context.getString(R.string.romm_delete_success, item.name)
                } else {
                    message = config.context.getString(R.string.romm_delete_not_found, item.name)
                }
                config.showToast(message)
                return unit
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val downloadManager = config.downloadManager
                    this.label = 1
                    // DownloadBlock runs inside withContext on ioDispatcher; its DownloadResult
                    // comes back either directly or in o when resuming at label 1.
                    result = Utils.withContext(downloadManager.ioDispatcher, DownloadBlock(downloadManager, item, null, 0), this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Each known result type maps to exactly one toast: already downloaded, started,
                // queued or failed.
                val outcome = result as DownloadResult?
                if (outcome is AlreadyDownloaded) {
                    val message = config.context.getString(R.string.romm_download_already_downloaded, item.name)
                    config.showToast(message)
                    return unit
                }
                if (outcome is DownloadStarted) {
                    val message = config.context.getString(R.string.romm_download_started, item.name)
                    config.showToast(message)
                    return unit
                }
                if (outcome is DownloadQueued) {
                    val message = config.context.getString(R.string.romm_launch_download_queued, item.name)
                    config.showToast(message)
                    return unit
                }
                if (outcome is DownloadFailed) {
                    val message: String
                    // Insufficient storage gets a message naming the item; every other failure
                    // reason shows the result's own message instead.
                    if (outcome.reason == DownloadError.InsufficientStorage) {
                        message = config.context.getString(R.string.romm_download_insufficient_storage, item.name)
                    } else {
                        message = config.context.getString(R.string.romm_launch_download_error, outcome.message)
                    }
                    config.showToast(message)
                    return unit
                }
                // Reached only for a result other than the four handled types, null included.
                Errors.noWhenBranch()
                return null
            }
        }
    }
}
