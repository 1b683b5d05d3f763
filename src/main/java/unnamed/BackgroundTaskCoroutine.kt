/*
 * Runs one of thirty suspendable tasks in a single class, picked by caseIndex and driven as a
 * resumable state machine. Each constructor stores captured values in first, second and third, and
 * the case 28 constructor also stores its result code in label. w builds a fresh instance of the
 * same case from those captures and the incoming value, q calls w and then starts the new instance
 * with z, and z dispatches on caseIndex to an inline body or a private helper. In the bodies,
 * label 0 means a fresh start and label 1 (or 2 to 4 in the longer ones) marks the suspension
 * point to resume at. Values needed after resuming are written back into first, second and third
 * before the body returns COROUTINE_SUSPENDED. The tasks cover thumbnail generation, presence
 * updates, media and widget edits, metadata refresh, backups, video looping and ROM launching.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.widget.Toast

import com.calnovik.R
import com.calnovik.launcher.MainActivity

import java.io.File
import java.util.AbstractMap
import java.util.concurrent.CancellationException

class BackgroundTaskCoroutine : m58, ks2 {

    /**
     * Selects which task body z, w and q run. It is fixed at construction: the arity constructor
     * sets 0, the activity constructor sets 28, and the other constructors take it as an argument.
     */
    val caseIndex: Int

    /**
     * First captured value. Several bodies overwrite it before suspending so the resumed run can
     * read back state such as the tracked activity, the refresh request or the saved message.
     */
    var first: Any? = null

    /**
     * Resume point of the state machine: 0 on a fresh start, otherwise the suspension the body
     * returns to. Any label a body does not expect makes it call ff1.n and return null. For case
     * 28 this field instead carries the activity result code.
     */
    var label: Int = 0
    /**
     * Second and third captured values. Their types differ per case, and each body casts them to
     * what it expects.
     */
    var second: Any? = null
    var third: Any? = null

    /**
     * Builds the case 28 task. The activity, code, text and extra are stored so
     * dispatchActivityResult can hand them to handleDeferredLaunch. Because label holds the code,
     * this case never uses label as a resume point.
     */
    constructor(activity: MainActivity, code: Int, text: String?, extra: String?, completion: p91?) : super(2, completion) {
        caseIndex = 28
        first = activity
        label = code
        second = text
        third = extra
    }

    /**
     * Builds the case 0 thumbnail worker, which needs no captured values. The arity is passed
     * through to the superclass as given, while the other constructors pass 2.
     */
    constructor(arity: Int, completion: p91?) : super(arity, completion) {
        caseIndex = 0
    }

    /**
     * Single-capture form: the value goes into third. For cases 1 and 11, w fills second with the
     * incoming value afterwards.
     */
    constructor(captured: Any?, completion: p91?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        third = captured
    }

    /**
     * Two-capture form, storing into second and third. For cases 2, 3, 4, 25 and 27, w sets first
     * to the incoming value afterwards.
     */
    constructor(capturedFirst: Any?, capturedSecond: Any?, completion: p91?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        second = capturedFirst
        third = capturedSecond
    }

    /**
     * Three-capture form, used by most cases, which take nothing from the incoming value in w.
     */
    constructor(
        capturedFirst: Any?,
        capturedSecond: Any?,
        capturedThird: Any?,
        completion: p91?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        first = capturedFirst
        second = capturedSecond
        third = capturedThird
    }

    /**
     * Repeatedly republishes presence for the oldest running activity. A fresh start returns at
     * once unless presence, activity and elapsed-time display are all enabled and the connection
     * is Connected. It then picks whichever of the primary and secondary activities has the
     * smaller startedAt, for example 100 over 250. The loop ends when tj2.K on j is false or when
     * the oldest current activity no longer matches the tracked startedAt.
     */
    private fun pollSyncTargets(result: Any?): Any? {
        val controller = third as com.calnovik.discord.DiscordPresenceController
        val state = second as DiscordState?
        var tracked: ActivityRecord
        // Label 1 means resuming after the pause at the end of the loop; the tracked activity was
        // saved in first before suspending.
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            tracked = first as ActivityRecord
            kl2.R(result)
        } else {
            kl2.R(result)
            // The state is asserted non-null here, so a null second fails with an exception on a
            // fresh start.
            val settings = state!!.settings
            if (!settings.enabled || !settings.showActivity || !settings.showElapsedTime ||
                state.connection != DiscordConnection.Connected
            ) {
                return Unit
            }
            val ks = arrayOfNulls<ActivityRecord>(2)
            val session = state.session
            ks[0] = session.primaryActivity
            ks[1] = session.secondaryActivity
            // If both activities are null there is nothing to track, and the task ends with Unit.
            tracked = ks.filterNotNull().minByOrNull { it.startedAt } ?: return Unit
        }
        // Keeps the presence fresh while the same activity stays the oldest one.
        while (true) {
            val context = j
            if (!tj2.K(context)) {
                break
            }
            // The session is read again on each pass from the client's store rather than from the
            // captured state, so the comparison sees changes made while this task was suspended.
            val session = controller.client.sessionStore.session.value as DiscordSession
            val current = listOf(session.primaryActivity, session.secondaryActivity).filterNotNull()
                .minByOrNull { it.startedAt }
            // A different startedAt, or no activity at all, ends the loop, so a newer or stopped
            // activity takes this task out of service.
            if (current == null || current.startedAt != tracked.startedAt) {
                break
            }
            val presence = controller.presenceFor(current)
            controller.setPresence(presence.details, presence.state, false)
            // Second is cleared and the tracked activity is kept in first, because only the
            // tracked activity is read after resuming.
            second = null
            first = tracked
            label = 1
            // Passes 4000L and this to zh4.s. A COROUTINE_SUSPENDED result hands control back, and
            // the next resume enters with label 1 and runs the loop again.
            val delayResult = zh4.s(4000L, this)
            if (delayResult == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Hands a fling speed to the node's U handler. The velocity from third is combined through
     * ku8.f with -1 when node.V is set and 1 otherwise. The result then goes through ku8.c when
     * node.R is Vertical and through ku8.b otherwise. A resume with label 1 only finishes the
     * task.
     */
    private fun animateFling(result: Any?): Any? {
        val node = second as sz1
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
        } else {
            kl2.R(result)
            val scope = first as nb1
            val onStopped = node.U
            val velocity = (third as wy1).a
            val adjusted = ku8.f(if (node.V) -1.0F else 1.0F, velocity)
            val orientation = node.R
            val speed = if (orientation == hy5.Vertical) ku8.c(adjusted) else ku8.b(adjusted)
            label = 1
            val stopResult = onStopped.h(scope, speed, this)
            if (stopResult == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Builds an fg2 from the ag2 in third and the producer in first, then passes it to bk2.e0
     * together with the lifecycle in second and iv4.STARTED. The task completes only once that
     * call returns.
     */
    private fun collectWhileStarted(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
        } else {
            kl2.R(result)
            val producer = first as cf6
            val lifecycle = second as qv4
            val collector = fg2(third as ag2, producer, null, 0)
            label = 1
            val repeatResult = bk2.e0(lifecycle, iv4.STARTED, collector, this)
            if (repeatResult == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Forwards the current text to the search field's onQueryChange when it still differs from
     * expected after passing 72L to zh4.s. If the text already equals expected at the start,
     * nothing happens.
     */
    private fun syncLabelAfterDelay(result: Any?): Any? {
        val expected = first as String?
        val currentText = third as lh5<String>
        val unit = Unit
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
        } else {
            kl2.R(result)
            // Matching at the start ends the task without the pause or the forward.
            if (currentText.value == expected) {
                return unit
            }
            label = 1
            val delayResult = zh4.s(72L, this)
            if (delayResult == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        // The value is checked again after resuming, so a text that changed back to expected in
        // the meantime is not forwarded.
        if (currentText.value != expected) {
            (second as SearchFieldBinding).onQueryChange.b(currentText.value)
        }
        return unit
    }

    /**
     * Each element pulled from the iterator is taken with c. Then mv2.b is reset to false, and
     * ru7.j.h is tested through h under the ru7.c lock. ru7.a runs outside the lock, and only when
     * that test was true.
     */
    private fun consumeWithCancellation(result: Any?): Any? {
        // Consumes the channel and cancels it with the failure cause when the consumer fails.
        val suspended = ob1.COROUTINE_SUSPENDED
        var cause: CancellationException? = null
        val channel: oo0
        // On resume, the channel was saved in first and the iterator in second before the
        // suspension.
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            channel = first as oo0
        } else {
            kl2.R(result)
            channel = third as qj0
        }
        try {
            val iterator: nj0
            var hasNext: Any?
            if (label != 0) {
                iterator = second as nj0
                kl2.R(result)
                // On resume, the value produced by the iterator arrives as result and serves as
                // the has-next flag for the loop below.
                hasNext = result
            } else {
                iterator = nj0(channel as qj0)
                first = channel
                second = iterator
                label = 1
                hasNext = iterator.b(this)
                if (hasNext == suspended) {
                    return suspended
                }
            }
            // Each pass saves the channel and iterator again before asking for the next element,
            // so every suspension inside the loop resumes at the same point.
            while (hasNext as Boolean) {
                iterator.c()
                mv2.b.set(false)
                var changed = 0
                synchronized(ru7.c) {
                    val modified = ru7.j.h
                    if (modified != null) {
                        if (modified.h()) {
                            changed = 1
                        }
                    }
                }
                if (changed != 0) {
                    ru7.a()
                }
                first = channel
                second = iterator
                label = 1
                hasNext = iterator.b(this)
                if (hasNext == suspended) {
                    return suspended
                }
            }
        } catch (t: Throwable) {
            // A cancellation is used as its own cause. Any other failure is wrapped in a new
            // CancellationException with the failure as its cause. The channel is closed with that
            // cause before the original throwable is rethrown.
            if (t is CancellationException) {
                cause = t
            }
            if (cause == null) {
                cause = CancellationException("Channel was consumed, consumer had failed")
                cause.initCause(t)
            }
            channel.d(cause)
            throw t
        }
        // Reached only when the iterator reports no more elements. The channel is then closed with
        // a null cause.
        channel.d(null)
        return Unit
    }

    /**
     * Replaces the entry's media from the uri in third through MediaRepository. A non-hr6 outcome
     * reports the change with MediaJobs.notifyEntryChanged(0, id), and an hr6 outcome goes to
     * showFailure on the editor.
     */
    private fun importFileFromUri(result: Any?): Any? {
        val entry = second as HomeEntry
        val editor = first as EntryMediaEditor
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
            // On resume, the outcome is unwrapped from the ir6 field i before the success check,
            // the same way as in the other repository-backed bodies.
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            val repository = MediaRepository
            val appContext = editor.appContext
            val entryId = entry.id
            val uri = third as Uri?
            label = 1
            outcome = repository.replaceEntryMedia(appContext, entryId, uri, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome !is hr6) {
            MediaJobs.notifyEntryChanged(0, entry.id)
        } else {
            EntryMediaEditor.showFailure(editor, outcome)
        }
        return Unit
    }

    /**
     * Deletes a collection's media of the given type. On an hr6 outcome it shows a toast with the
     * error's message, or the delete-failed string when there is no message. On success, the media
     * type's ordinal picks the kind sent with CollectionMediaRemoved.
     */
    private fun deleteMediaAndNotify(result: Any?): Any? {
        val mediaType = third as CollectionMediaType
        val collectionId = second as String?
        val editor = first as CollectionMediaEditor
        val context = editor.context
        var kind = 1
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            val appContext = editor.appContext
            label = 1
            outcome = MediaRepository.deleteCollectionMedia(appContext, collectionId, mediaType, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome is hr6) {
            val error = ir6.a(outcome)
            val message = error?.message ?: context.getString(R.string.home_collection_media_delete_failed)
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, message, 0).show()
        } else {
            // Ordinal 0 gives kind 2, ordinal 1 keeps 1, and ordinals 2 through 7 give 4. Any
            // other ordinal calls ff1.m and returns null without emitting an event.
            when (mediaType.ordinal) {
                0 -> kind = 2
                1 -> {}
                2, 3, 4, 5, 6, 7 -> kind = 4
                else -> {
                    ff1.m()
                    return null
                }
            }
            LibraryEvents.emit(CollectionMediaRemoved(collectionId, kind))
        }
        return Unit
    }

    /**
     * Runs the MediaJob in third with the two contexts from first and second. The task returns
     * Unit once MediaJobs.execute finishes, and its result is not otherwise used.
     */
    private fun runMediaJob(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
        } else {
            kl2.R(result)
            val context = first as Context
            val appContext = second as Context
            val job = third as MediaJob
            label = 1
            val jobResult = MediaJobs.execute(context, appContext, job, this)
            if (jobResult == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Publishes a list into the producer's value. With a null source, v62.i is published at once.
     * Otherwise the list comes from xe4.F0 on qi1.k with a LoadListLambda over the source. Before
     * suspending, the producer moves from second to first, so the resumed path reads it from first
     * and takes the list from result.
     */
    private fun loadAndPublishList(result: Any?): Any? {
        var producer = second as cf6?
        var list: List<*>
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            producer = first as cf6
            kl2.R(result)
            list = result as List<*>
        } else {
            kl2.R(result)
            val source = third as ListSource?
            if (source == null) {
                list = v62.i
            } else {
                val dispatcher = qi1.k
                val loader = LoadListLambda(source, null, 5)
                second = null
                first = producer
                label = 1
                val loaded = xe4.F0(dispatcher, loader, this)
                if (loaded == ob1.COROUTINE_SUSPENDED) {
                    return ob1.COROUTINE_SUSPENDED
                }
                list = loaded as List<*>
            }
        }
        // The producer is asserted non-null here, so a null producer fails only at this point,
        // after any load has run.
        producer!!.value = list
        return Unit
    }

    /**
     * Refreshes metadata for the collection in third. The request is saved in first so it survives
     * the suspension. A non-hr6 outcome ends in onRefreshed, after image-index invalidation when
     * the count is positive. An hr6 outcome goes to onRefreshFailed.
     */
    private fun scanGameMetadata(result: Any?): Any? {
        val refresher = second as MetadataRefresher
        var request: RefreshRequest
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            request = first as RefreshRequest
            kl2.R(result)
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            request = MetadataRefresher.requestForCollection(refresher, third as CollectionRef)
            val repository = MediaRepository
            val appContext = refresher.appContext
            val requestId = request.id
            first = request
            label = 1
            outcome = repository.refreshMetadata(appContext, requestId, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome !is hr6) {
            // A null count counts as 0, so nothing is invalidated, but onRefreshed still runs. A
            // count of 3 invalidates each platform key once, not three times.
            val count = outcome as Int?
            if ((count ?: 0) > 0) {
                // Each key is platform: followed by the name normalized through PlatformKeys, so
                // two spellings that normalize alike invalidate the same key twice.
                for (platform in request.platforms as List<String>) {
                    val index = refresher.imageIndex
                    index.invalidate("platform:" + PlatformKeys.normalize(platform))
                }
            }
            MetadataRefresher.onRefreshed(refresher, request)
        } else {
            MetadataRefresher.onRefreshFailed(refresher, outcome)
        }
        return Unit
    }

    /**
     * Same flow as scanGameMetadata, except the request comes from requestForRom with the RomEntry
     * in third.
     */
    private fun scanGameMetadataFor(result: Any?): Any? {
        val refresher = second as MetadataRefresher
        var request: RefreshRequest
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            request = first as RefreshRequest
            kl2.R(result)
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            request = MetadataRefresher.requestForRom(refresher, third as RomEntry)
            val repository = MediaRepository
            val appContext = refresher.appContext
            val requestId = request.id
            first = request
            label = 1
            outcome = repository.refreshMetadata(appContext, requestId, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome !is hr6) {
            val count = outcome as Int?
            if ((count ?: 0) > 0) {
                for (platform in request.platforms as List<String>) {
                    val index = refresher.imageIndex
                    index.invalidate("platform:" + PlatformKeys.normalize(platform))
                }
            }
            MetadataRefresher.onRefreshed(refresher, request)
        } else {
            MetadataRefresher.onRefreshFailed(refresher, outcome)
        }
        return Unit
    }

    /**
     * Updates the ROM of the HomeEntry in second from the uri in third. Only an hr6 outcome has a
     * visible effect here: a toast with the error's message or the update-failed string. Success
     * simply returns Unit.
     */
    private fun updateRomFromUri(result: Any?): Any? {
        val actions = first as RomMediaActions
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            val repository = MediaRepository
            val appContext = actions.host.appContext
            val entry = second as HomeEntry
            val uri = third as Uri?
            label = 1
            outcome = repository.updateEntryRom(appContext, entry, uri, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome is hr6) {
            val error = ir6.a(outcome)
            val message = error?.message ?: actions.host.activity.getString(R.string.home_media_update_rom_failed)
            Toast.makeText(actions.host.activity, message, 0).show()
        }
        return Unit
    }

    /**
     * Same flow as updateRomFromUri, except it calls updateRom with the RomEntry in second.
     */
    private fun updateRomFromUriAlt(result: Any?): Any? {
        val actions = first as RomMediaActions
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            val repository = MediaRepository
            val appContext = actions.host.appContext
            val rom = second as RomEntry
            val uri = third as Uri?
            label = 1
            outcome = repository.updateRom(appContext, rom, uri, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome is hr6) {
            val error = ir6.a(outcome)
            val message = error?.message ?: actions.host.activity.getString(R.string.home_media_update_rom_failed)
            Toast.makeText(actions.host.activity, message, 0).show()
        }
        return Unit
    }

    /**
     * Scrapes icons for the list in second and reports under the fixed key
     * home_icons:quick_access. It first shows progress at 0 of icons.size, then calls scrape.n
     * with a progress lambda and a lambda over the cancel flag. Each exit path removes the key
     * from the controller's active job keys and dismisses the progress notification if it is still
     * showing. This includes the paths where reporting itself throws.
     */
    private fun notifyIconScrapeResult(result: Any?): Any? {
        val cancelFlag = third as wm6
        val icons = second as ArrayList<*>
        val controller = first as IconScrapeController
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            kl2.R(result)
        }
        try {
            val outcome: Any?
            if (label != 0) {
                kl2.R(result)
                outcome = result
            } else {
                ProgressNotifications.show(
                    "home_icons:quick_access",
                    IconScrapeController.progressNotification(controller, 0, icons.size, null)
                )
                val scrape = controller.scrapeIcons
                val progress = ScrapeProgressLambda(4, controller)
                val cancelled = ScrapeCancelledLambda(10, cancelFlag)
                label = 1
                outcome = scrape.n(icons, progress, cancelled, this)
                if (outcome == ob1.COROUTINE_SUSPENDED) {
                    return ob1.COROUTINE_SUSPENDED
                }
            }
            val summary = outcome as ScrapeSummary
            val problem = summary.problem
            val updated = summary.updated
            val failed = summary.failed
            // The text prefers the specific problem in this order: ApiKey, then NoResults, then a
            // summary with failures when failed is above 0, else a plain updated count. For
            // example, updated 5 and failed 2 use the with-failures string with 5 and 2.
            val text = when {
                problem == ScrapeProblem.ApiKey -> controller.context.getString(R.string.home_icon_steamgriddb_check_api_key)
                problem == ScrapeProblem.NoResults -> controller.context.getString(R.string.home_icon_scrape_all_notification_no_results)
                failed > 0 -> controller.context.getString(
                    R.string.home_icon_scrape_all_notification_summary_with_failures,
                    updated, failed)
                else -> controller.context.getString(
                    R.string.home_icon_scrape_all_notification_summary,
                    updated)
            }
            val notifications = ProgressNotifications
            // A final notice is shown only while the progress notification is still up. Failed is
            // chosen only when nothing was updated and at least one icon failed, so updated 0 with
            // failed 0 is reported as finished.
            if (notifications.isShowing("home_icons:quick_access")) {
                if (updated <= 0 && failed > 0) {
                    val title = controller.context.getString(R.string.home_icon_scrape_all_notification_failed_title)
                    ProgressNotifications.showFailed("home_icons:quick_access", title, text)
                } else {
                    val title = controller.context.getString(R.string.home_icon_scrape_all_notification_finished_title)
                    ProgressNotifications.showFinished("home_icons:quick_access", title, text)
                }
            }
        } catch (cancellation: CancellationException) {
            // On cancellation, an in-app notice is posted only when cancelFlag.i is set. The task
            // then cleans up and returns Unit instead of rethrowing the cancellation.
            try {
                if (cancelFlag.i) {
                    InAppNotifications.post(
                        InAppNotification(
                            "SteamGridDB",
                            controller.context.getString(R.string.home_icon_scrape_all_notification_title),
                            controller.context.getString(R.string.home_icon_scrape_all_notification_canceled),
                            NotificationSeverity.Info, NotificationIcon.Download, null, false, 224
                        )
                    )
                }
            } catch (failure: Throwable) {
                controller.jobs.activeKeys.remove("home_icons:quick_access")
                if (ProgressNotifications.isShowing("home_icons:quick_access")) {
                    ProgressNotifications.dismiss("home_icons:quick_access")
                }
                throw failure
            }
            controller.jobs.activeKeys.remove("home_icons:quick_access")
            if (ProgressNotifications.isShowing("home_icons:quick_access")) {
                ProgressNotifications.dismiss("home_icons:quick_access")
            }
            return Unit
        } catch (failure: Throwable) {
            // Any other failure becomes a failed notification with its message or a fallback, and
            // it is not rethrown. Only a throwable raised while reporting is rethrown, and only
            // after the cleanup.
            try {
                if (ProgressNotifications.isShowing("home_icons:quick_access")) {
                    val title = controller.context.getString(R.string.home_icon_scrape_all_notification_failed_title)
                    val message = failure.message
                        ?: controller.context.getString(R.string.home_icon_scrape_all_notification_failed_message)
                    ProgressNotifications.showFailed("home_icons:quick_access", title, message)
                }
            } catch (t: Throwable) {
                controller.jobs.activeKeys.remove("home_icons:quick_access")
                if (ProgressNotifications.isShowing("home_icons:quick_access")) {
                    ProgressNotifications.dismiss("home_icons:quick_access")
                }
                throw t
            }
            controller.jobs.activeKeys.remove("home_icons:quick_access")
            if (ProgressNotifications.isShowing("home_icons:quick_access")) {
                ProgressNotifications.dismiss("home_icons:quick_access")
            }
            return Unit
        }
        // Cleanup after a completed scrape, the same steps as in both catch paths.
        controller.jobs.activeKeys.remove("home_icons:quick_access")
        val notifications = ProgressNotifications
        if (notifications.isShowing("home_icons:quick_access")) {
            notifications.dismiss("home_icons:quick_access")
        }
        return Unit
    }

    /**
     * Sets the image of the widget whose id is in second from the uri in third. editor.deps must
     * be non-null; otherwise ye4.n0 is called with deps and a NullPointerException is thrown. On
     * failure, deps is read again for the fallback message, which goes to showError along with any
     * error message.
     */
    private fun updateImageWidget(result: Any?): Any? {
        val editor = first as QuickAccessWidgetEditor
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            val repository = MediaRepository
            val deps = editor.deps ?: run {
                ye4.n0("deps")
                throw NullPointerException()
            }
            val appContext = deps.appContext
            val widgetId = second as String?
            val uri = third as Uri?
            label = 1
            outcome = repository.setWidgetImage(appContext, widgetId, uri, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome is hr6) {
            val error = ir6.a(outcome)
            val message = error?.message ?: (editor.deps ?: run {
                ye4.n0("deps")
                throw NullPointerException()
            }).context.getString(R.string.quick_access_home_image_widget_image_update_failed)
            QuickAccessWidgetEditor.showError(editor, message)
        }
        return Unit
    }

    /**
     * Replaces a web widget's HTML from the uri in third. On success, the widget's WebWidgetCache
     * entry is evicted and the widget is saved again with its width and height, source LocalHtml
     * and System.currentTimeMillis. An hr6 outcome sends the error message, or the update-failed
     * string, to showError.
     */
    private fun updateWebWidget(result: Any?): Any? {
        val widget = second as WebWidget
        val editor = first as QuickAccessWidgetEditor
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            val repository = MediaRepository
            val deps = editor.deps ?: run {
                ye4.n0("deps")
                throw NullPointerException()
            }
            val appContext = deps.appContext
            val widgetId = widget.id
            val uri = third as Uri?
            label = 1
            outcome = repository.setWidgetHtml(appContext, widgetId, uri, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome !is hr6) {
            WebWidgetCache.evict(widget.id)
            val target = first as QuickAccessWidgetEditor
            val widgetId = widget.id
            val width = widget.width
            val height = widget.height
            val currentTimeMillis = System.currentTimeMillis()
            QuickAccessWidgetEditor.saveWebWidget(target, widgetId, width, height, WebWidgetSource.LocalHtml, null, currentTimeMillis)
        } else {
            val error = ir6.a(outcome)
            val message = error?.message ?: (editor.deps ?: run {
                ye4.n0("deps")
                throw NullPointerException()
            }).context.getString(R.string.quick_access_home_web_widget_update_failed)
            QuickAccessWidgetEditor.showError(editor, message)
        }
        return Unit
    }

    /**
     * Fades out, then clears the home detail state. Label 0 calls ys8.w with 220L and an
     * AwaitTransitionLambda over the gate in third. After that, contentAlpha goes to 0 and 250L is
     * passed to zh4.s, with label 2 marking that second point. Then focus, pending item, overlay,
     * detail target and payload are cleared and the layout is reset. Finally the ur2 in second is
     * called, and alpha and the running flag are set back.
     */
    private fun runPreflightChecks(result: Any?): Any? {
        val host = first as HomeTransitionHost
        val suspended = ob1.COROUTINE_SUSPENDED
        // The labeled block lets a resume at label 2 skip straight to the reset steps after it,
        // while label 1 re-enters at the alpha change.
        run fadeOut@{
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        kl2.R(result)
                        return@fadeOut
                    }
                    ff1.n("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                kl2.R(result)
            } else {
                kl2.R(result)
                val wait = AwaitTransitionLambda(third as TransitionGate, null, 10)
                label = 1
                if (ys8.w(220L, wait, this) == suspended) {
                    return suspended
                }
            }
            host.contentAlpha().value = 0.0F
            label = 2
            if (zh4.s(250L, this) == suspended) {
                return suspended
            }
        }
        // These resets run only once both pauses are over. Any resume that does not reach here
        // leaves the previous focus and detail values in place.
        host.focusedItem().value = null
        host.pendingItem().value = null
        val overlayVisible = host.overlayVisible()
        val hidden = false
        overlayVisible.value = hidden
        host.detailTarget().value = null
        host.detailPayload().value = null
        HomeFocus.reset(host)
        val layoutState = HomeLayoutStore.state
        var current: Any?
        var layout: HomeLayoutState
        // Retries until layoutState.i accepts the value just read and the new copy. The copy is
        // built from the latest read on each pass, so a change made in between only causes another
        // pass.
        do {
            current = layoutState.value
            layout = current as HomeLayoutState
        } while (!layoutState.i(current, StateTrace.record("update", layout, HomeLayoutState.copyWithDefaults(layout, null, null, null, null, 0, null, false, 0, 0, null, 0, null, false, 0, null, -1064961, 4194303))))
        (second as ur2).a()
        host.contentAlpha().value = 1.0F
        // hidden holds false, so the running flag ends false, just like overlayVisible above.
        host.transitionRunning().value = hidden
        return Unit
    }

    /**
     * Replaces a ROM's media from the uri in third. Success emits RomMediaReplaced with the ROM id
     * and platform id, and an hr6 outcome goes to showFailure on the editor.
     */
    private fun sendPendingMessage(result: Any?): Any? {
        val rom = second as RomEntry
        val editor = first as RomMediaEditor
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
            outcome = (result as ir6).i
        } else {
            kl2.R(result)
            val repository = MediaRepository
            val appContext = editor.appContext
            val uri = third as Uri?
            label = 1
            outcome = repository.replaceRomMedia(appContext, rom, uri, this)
            if (outcome == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        if (outcome !is hr6) {
            LibraryEvents.emit(RomMediaReplaced(32, 0, rom.id, rom.platformId))
        } else {
            RomMediaEditor.showFailure(editor, outcome)
        }
        return Unit
    }

    /**
     * Checks the backup destination in third through xe4.F0 on qi1.k with a
     * CheckBackupDestinationLambda, then acts on the Boolean it yields. On resume the Boolean
     * arrives as result, which is why available starts out as result.
     */
    private fun startTaskWithContext(result: Any?): Any? {
        val scheduler = first as BackupScheduler
        var available = result
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
        } else {
            kl2.R(result)
            val dispatcher = qi1.k
            val check = CheckBackupDestinationLambda(scheduler, third as Uri?, null, 0)
            label = 1
            available = xe4.F0(dispatcher, check, this)
            if (available == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        // True with an interval other than OFF calls schedule(0L, 1). True with OFF does nothing.
        // False shows a toast with duration 1, Toast.LENGTH_LONG, saying the destination is
        // unavailable.
        if (available as Boolean) {
            val interval = scheduler.interval()
            if (interval != BackupInterval.OFF) {
                scheduler.schedule(0L, 1)
            }
        } else {
            Toast.makeText((second as BackupSettingsHost).context(), R.string.settings_backups_destination_unavailable, 1).show()
        }
        return Unit
    }

    /**
     * Restores the backup at the uri in first, using the name in third. A null uri ends the task
     * with nothing done, and the value returned by restore is not inspected.
     */
    private fun restoreBackup(result: Any?): Any? {
        val uri = first as Uri?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
        } else {
            kl2.R(result)
            if (uri != null) {
                val context = (second as BackupSettingsHost).context()
                val name = third as String?
                label = 1
                val restored = BackupRestore.restore(context, name, uri, this)
                if (restored == ob1.COROUTINE_SUSPENDED) {
                    return ob1.COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }

    /**
     * Shows a visible flag for a non-null item, with a 300L pause passed to zh4.s only the first
     * time. A null item in first sets visible to false and leaves shown as it was.
     */
    private fun updateBusyFlag(result: Any?): Any? {
        val shown = third as lh5<Boolean>
        val visible = second as lh5<Boolean>
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
            visible.value = true
        } else {
            kl2.R(result)
            if (first as PreviewItem? == null) {
                visible.value = false
                return Unit
            }
            // If shown is already true, visible turns true at once. Otherwise visible turns true
            // after the pause. Either way, shown then becomes true so later runs skip the pause.
            if (shown.value) {
                visible.value = true
            } else {
                label = 1
                val delayResult = zh4.s(300L, this)
                if (delayResult == ob1.COROUTINE_SUSPENDED) {
                    return ob1.COROUTINE_SUSPENDED
                }
                visible.value = true
            }
        }
        shown.value = true
        return Unit
    }

    /**
     * Passes the message in second to the wr2 in third after passing 3000L to zh4.s. A null
     * message ends the task at once. The message is saved in first so the resumed run can read it.
     */
    private fun sendPendingMessageString(result: Any?): Any? {
        var message: String?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            message = first as String
            kl2.R(result)
        } else {
            kl2.R(result)
            message = second as String?
            if (message == null) {
                return Unit
            }
            first = message
            label = 1
            val delayResult = zh4.s(3000L, this)
            if (delayResult == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        (third as wr2).b(message)
        return Unit
    }

    /**
     * Collects the status feed's messages with a StatusCollectorLambda built from the context in
     * third and the producer in first. first is cleared before suspending, because nothing after
     * the call reads it again.
     */
    private fun importRomCover(result: Any?): Any? {
        val producer = first as cf6?
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(result)
        } else {
            kl2.R(result)
            val messages = (second as StatusFeed).messages
            val collector = StatusCollectorLambda(third as Context, producer, null)
            first = null
            label = 1
            val collected = p65.C(messages, collector, this)
            if (collected == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Drives the reveal progress toward 0.0F through yg.c with the spec in second and a frame
     * lambda over the listener in third, then sets revealed to true. A failure in the call, the
     * resume check or the final write calls setAnimating(false) before rethrowing. The normal end
     * calls it as well, so the flag is cleared on each exit except a suspension.
     */
    private fun checkBackupDestination(result: Any?): Any? {
        val animator = first as RevealAnimator
        var failure: Throwable
        if (label != 0) {
            if (label != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                kl2.R(result)
            } catch (t: Throwable) {
                failure = t
                animator.setAnimating(false)
                throw failure
            }
        } else {
            kl2.R(result)
            val animationResult: Any?
            try {
                val progress = animator.progress
                val spec = second as re2
                val listener = third as RevealListener
                val frame = RevealFrameLambda(listener, animator, 1)
                label = 1
                animationResult = yg.c(progress, 0.0F, spec, frame, this, 4)
            } catch (t: Throwable) {
                failure = t
                animator.setAnimating(false)
                throw failure
            }
            if (animationResult == ob1.COROUTINE_SUSPENDED) {
                return ob1.COROUTINE_SUSPENDED
            }
        }
        try {
            animator.revealed.value = true
        } catch (t: Throwable) {
            failure = t
            animator.setAnimating(false)
            throw failure
        }
        animator.setAnimating(false)
        return Unit
    }

    /**
     * Keeps a player inside its loop range while ye4.Q holds for the scope in first. Each pass
     * reads isPlaying and then the position. A thrown read counts as not playing or as position
     * -1, and either case passes 250L to zh4.s. Labels 1 to 4 are the four pause points. A resume
     * at label 3 clears seeking, because that pause follows a seek.
     */
    private fun monitorVideoPlayback(result: Any?): Any? {
        val scope = first as nb1
        val suspended = ob1.COROUTINE_SUSPENDED
        if (label != 0 && label != 1 && label != 2) {
            if (label == 3) {
                kl2.R(result)
                (third as LoopingPlayer).seeking = false
            } else {
                if (label != 4) {
                    ff1.n("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                kl2.R(result)
            }
        } else {
            kl2.R(result)
        }
        // Seeks back to the loop start shortly before the loop end is reached.
        while (ye4.Q(scope)) {
            val loopingPlayer = third as LoopingPlayer
            var playing: Any?
            try {
                playing = loopingPlayer.player.isPlaying()
            } catch (e: Throwable) {
                playing = hr6(e)
            }
            val notPlaying = false
            // A failed isPlaying read is stored as hr6 and then replaced by false.
            if (playing is hr6) {
                playing = notPlaying
            }
            // A pause that completes without suspending starts the next pass at once. One that
            // suspends falls through to the return of COROUTINE_SUSPENDED below.
            if (!(playing as Boolean)) {
                first = scope
                label = 1
                if (zh4.s(250L, this) != suspended) {
                    continue
                }
            } else {
                val positionPlayer = third as LoopingPlayer
                var position: Any?
                try {
                    val currentPosition = positionPlayer.player.getCurrentPosition()
                    position = Integer(currentPosition)
                } catch (e: Throwable) {
                    position = hr6(e)
                }
                // A failed position read becomes -1, which the next check sends to the 250L pause
                // like any negative position.
                val unknownPosition = Integer(-1)
                if (position is hr6) {
                    position = unknownPosition
                }
                val positionMs = (position as Number).toInt()
                if (positionMs < 0) {
                    first = scope
                    label = 2
                    if (zh4.s(250L, this) != suspended) {
                        continue
                    }
                } else {
                    // When 12 or less remain before endMs and no seek is in progress, it seeks to
                    // startMs and sets seeking for the following 48L pause. This way the next pass
                    // cannot start a second seek.
                    var remaining = (second as LoopRange).endMs - positionMs
                    if (!(third as LoopingPlayer).seeking && remaining <= 12) {
                        (third as LoopingPlayer).seeking = true
                        val seekingPlayer = third as LoopingPlayer
                        val startMs = (second as LoopRange).startMs
                        seekingPlayer.player.seekTo(startMs.toLong(), 2)
                        first = scope
                        label = 3
                        if (zh4.s(48L, this) != suspended) {
                            (third as LoopingPlayer).seeking = false
                            continue
                        }
                    } else {
                        // Otherwise the pause is the remaining time minus 250, capped at 500, or
                        // 16 once 250 or less remain. For example, endMs 10000 at position 9000
                        // gives 1000 - 250 = 750, capped to 500. Position 9800 gives 200, so the
                        // pause is 16.
                        val wait: Long
                        if (remaining > 250) {
                            remaining -= 250
                            if (remaining > 500) {
                                remaining = 500
                            }
                            wait = remaining.toLong()
                        } else {
                            wait = 16L
                        }
                        first = scope
                        label = 4
                        if (zh4.s(wait, this) != suspended) {
                            continue
                        }
                    }
                }
            }
            // Reached only when one of the pauses returned COROUTINE_SUSPENDED.
            return suspended
        }
        return Unit
    }

    /**
     * Forwards the result code kept in label, plus the text and extra, to handleDeferredLaunch.
     * This case never suspends.
     */
    private fun dispatchActivityResult(result: Any?): Any? {
        kl2.R(result)
        val activity = first as MainActivity
        val code = label
        val text = second as String?
        val extra = third as String?
        activity.handleDeferredLaunch(code, text, extra)
        return Unit
    }

    // Writes one line of thumbnail worker statistics to logcat and the app log.
    private fun logImageLoadStats(phase: String) {
        // Only the queue size is read under the lock. The other values are read without it, so one
        // line can combine values taken at slightly different moments.
        val pending = synchronized(ThumbnailQueue.lock) {
            ThumbnailQueue.queue.size
        }
        val esde = ThumbnailQueue.esdeStatus.value as EsdeStatus
        val activeBatches = ArrayList<Any?>()
        for (entry in (ThumbnailQueue.batchStates.value as Map<*, *>).entries) {
            val batch = entry.value as BatchState
            // Only batches that are active or still have pending work are listed.
            if (!batch.active && batch.pending <= 0) {
                continue
            }
            activeBatches.add(entry)
        }
        val batchSummary = ys0.I0(activeBatches, ";", null, null, 0, BatchLabelLambda.INSTANCE, 30)
        val workerRunning = ThumbnailQueue.workerRunning
        val queued = ThumbnailQueue.inFlightPaths.size
        val paused = ys0.I0((ThumbnailQueue.pauseReasons as AbstractMap<*, *>).keys, "|", null, null, 0, null, 62)
        val fileStateMisses = ThumbnailQueue.fileStateMisses.get()
        // When u28.T is true for the joined summary, for example when no batch qualified, the line
        // prints none.
        val batches = if (u28.T(batchSummary)) "none" else batchSummary
        val message = "phase=$phase worker=$workerRunning pending=$pending queued=$queued paused=$paused" +
            " fileStateMisses=$fileStateMisses esde=${esde.done}/${esde.total}:${esde.ready} batches=$batches"
        // The same tag and message go to logcat through Log.i and to AppLog.
        Log.i("ImageLoadStats", message)
        AppLog.info("ImageLoadStats", message)
    }

    /**
     * Creates a fresh instance for the incoming value and completion through w, then starts it
     * with z(Unit). Case 28 returns Unit whatever z returns. Every other case returns z's result,
     * which can be COROUTINE_SUSPENDED.
     */
    override fun q(value: Any?, completion: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            28 -> {
                (w(completion as p91?, value) as BackgroundTaskCoroutine).z(unit)
                return unit
            }
            else -> return (w(completion as p91?, value) as BackgroundTaskCoroutine).z(unit)
        }
    }

    /**
     * Copies this instance's captures into a new instance of the same case. Cases 1 and 11 put the
     * incoming value in second, and cases 2, 3, 4, 25 and 27 put it in first. The other cases
     * ignore it. Case 28 copies label as the result code, and any caseIndex not listed maps to
     * case 29.
     */
    override fun w(completion: p91?, value: Any?): p91 {
        when (caseIndex) {
            0 -> return BackgroundTaskCoroutine(2, completion)
            1 -> {
                val task = BackgroundTaskCoroutine(third, completion, 1)
                task.second = value
                return task
            }
            2 -> {
                val task = BackgroundTaskCoroutine(second, third, completion, 2)
                task.first = value
                return task
            }
            3 -> {
                val task = BackgroundTaskCoroutine(second, third, completion, 3)
                task.first = value
                return task
            }
            4 -> {
                val task = BackgroundTaskCoroutine(second, third, completion, 4)
                task.first = value
                return task
            }
            5 -> return BackgroundTaskCoroutine(first, second, third, completion, 5)
            6 -> return BackgroundTaskCoroutine(first, second, third, completion, 6)
            7 -> return BackgroundTaskCoroutine(third, completion, 7)
            8 -> return BackgroundTaskCoroutine(first, second, third, completion, 8)
            9 -> return BackgroundTaskCoroutine(first, second, third, completion, 9)
            10 -> return BackgroundTaskCoroutine(first, second, third, completion, 10)
            11 -> {
                val task = BackgroundTaskCoroutine(third, completion, 11)
                task.second = value
                return task
            }
            12 -> return BackgroundTaskCoroutine(second, third, completion, 12)
            13 -> return BackgroundTaskCoroutine(second, third, completion, 13)
            14 -> return BackgroundTaskCoroutine(first, second, third, completion, 14)
            15 -> return BackgroundTaskCoroutine(first, second, third, completion, 15)
            16 -> return BackgroundTaskCoroutine(first, second, third, completion, 16)
            17 -> return BackgroundTaskCoroutine(first, second, third, completion, 17)
            18 -> return BackgroundTaskCoroutine(first, second, third, completion, 18)
            19 -> return BackgroundTaskCoroutine(first, second, third, completion, 19)
            20 -> return BackgroundTaskCoroutine(first, second, third, completion, 20)
            21 -> return BackgroundTaskCoroutine(first, second, third, completion, 21)
            22 -> return BackgroundTaskCoroutine(first, second, third, completion, 22)
            23 -> return BackgroundTaskCoroutine(first, second, third, completion, 23)
            24 -> return BackgroundTaskCoroutine(second, third, completion, 24)
            25 -> {
                val task = BackgroundTaskCoroutine(second, third, completion, 25)
                task.first = value
                return task
            }
            26 -> return BackgroundTaskCoroutine(first, second, third, completion, 26)
            27 -> {
                val task = BackgroundTaskCoroutine(second, third, completion, 27)
                task.first = value
                return task
            }
            28 -> return BackgroundTaskCoroutine(first as MainActivity, label, second as String?, third as String?, completion)
            else -> return BackgroundTaskCoroutine(first, second, third, completion, 29)
        }
    }

    /**
     * Dispatches to the body for caseIndex. It returns Unit on completion, COROUTINE_SUSPENDED
     * while waiting, or null after an unexpected label.
     */
    override fun z(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Drains the thumbnail queue, then refreshes the folders that received new files.
                val suspended = ob1.COROUTINE_SUSPENDED
                // The touched folders and the two ym6 counters live in first, second and third
                // across each suspension. On resume they are read back rather than created again.
                val touched: LinkedHashSet<File>
                val processed: ym6
                val generated: ym6
                // pausedHere marks a return by suspension, so the finally block skips its cleanup
                // until the worker really ends. drained records that the loop saw an empty queue.
                var pausedHere = false
                var drained = false
                if (label != 0) {
                    if (label != 1) {
                        ff1.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    generated = third as ym6
                    processed = second as ym6
                    touched = first as LinkedHashSet<File>
                } else {
                    kl2.R(result)
                    touched = LinkedHashSet()
                    processed = ym6(0)
                    generated = ym6(0)
                }
                try {
                    if (label != 0) {
                        kl2.R(result)
                    } else {
                        first = touched
                        second = processed
                        third = generated
                        label = 1
                        // ThumbnailQueue.awaitTurn is passed this before each job. A suspension
                        // here returns with pausedHere set, and the resume continues straight into
                        // the loop.
                        if (ThumbnailQueue.awaitTurn(this) == suspended) {
                            pausedHere = true
                            return suspended
                        }
                    }
                    while (true) {
                        // The job is taken under the lock. An empty queue clears workerRunning in
                        // the same locked step, so an enqueue after that sees the flag cleared.
                        val job = synchronized(ThumbnailQueue.lock) {
                            val queue = ThumbnailQueue.queue
                            if (queue.isEmpty()) {
                                ThumbnailQueue.workerRunning = false
                                drained = true
                                null
                            } else {
                                queue.removeFirst() as ThumbnailJob
                            }
                        } ?: break
                        // processed counts every job taken. generated counts only jobs for which
                        // generate returned true, and only those record their parent folder.
                        processed.i++
                        try {
                            if (ThumbnailQueue.generate(job.source, job.target, job.spec)) {
                                generated.i++
                                val parentFile = job.target.parentFile
                                if (parentFile != null) {
                                    touched.add(parentFile)
                                }
                            }
                        } catch (failure: Throwable) {
                            ThumbnailQueue.inFlightPaths.remove(job.target.absolutePath)
                            ThumbnailQueue.finishJob(job.reason)
                            // Stats are logged at most once per 5000 of elapsedRealtime while the
                            // ImageLoadStats category is enabled. For example, a job at 12000
                            // after a log at 8000 skips, while one at 13000 logs.
                            if (DebugCategories.isEnabled("ImageLoadStats")) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                if (elapsedRealtime - ThumbnailQueue.lastStatsAt >= 5000L) {
                                    ThumbnailQueue.lastStatsAt = elapsedRealtime
                                    logImageLoadStats("worker processed=${processed.i} generated=${generated.i} reason=${job.reason}")
                                }
                            }
                            throw failure
                        }
                        ThumbnailQueue.inFlightPaths.remove(job.target.absolutePath)
                        ThumbnailQueue.finishJob(job.reason)
                        if (DebugCategories.isEnabled("ImageLoadStats")) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            if (elapsedRealtime - ThumbnailQueue.lastStatsAt >= 5000L) {
                                ThumbnailQueue.lastStatsAt = elapsedRealtime
                                logImageLoadStats("worker processed=${processed.i} generated=${generated.i} reason=${job.reason}")
                            }
                        }
                        first = touched
                        second = processed
                        third = generated
                        label = 1
                        if (ThumbnailQueue.awaitTurn(this) == suspended) {
                            pausedHere = true
                            return suspended
                        }
                    }
                } finally {
                    if (!pausedHere) {
                        // Each touched directory is matched to a ThumbnailFolder by file name.
                        // Directories whose name matches no folder are skipped.
                        for (file in touched) {
                            val folder = ThumbnailFolder.entries.firstOrNull { it.folderName == file.name }
                            if (folder != null) {
                                ThumbnailQueue.refreshFolder(folder.cacheKey, file)
                            }
                        }
                        // The generation value is raised by one only when at least one thumbnail
                        // was generated in this run.
                        if (generated.i > 0) {
                            val generation = ThumbnailQueue.generation
                            val next = (generation.value as Number).toLong() + 1L
                            generation.m(null, next)
                        }
                        // This check runs again because a job may have been queued after the loop
                        // last looked at the queue. A worker that failed or was cancelled always
                        // clears the flag, so a later enqueue starts a new worker.
                        synchronized(ThumbnailQueue.lock) {
                            if (!drained || ThumbnailQueue.queue.isEmpty()) {
                                ThumbnailQueue.workerRunning = false
                            }
                        }
                        if (DebugCategories.isEnabled("ImageLoadStats")) {
                            // The final log ignores the 5000 spacing and resets lastStatsAt, so
                            // the next worker's first per-job log waits a full interval.
                            ThumbnailQueue.lastStatsAt = SystemClock.elapsedRealtime()
                            logImageLoadStats("worker-finished processed=${processed.i} generated=${generated.i} touched=${touched.size}")
                        }
                    }
                }
                return Unit
            }
            1 -> return pollSyncTargets(result)
            // Hands a handler built by m(28, scope, node) to the detector's q, and completes once
            // that call returns.
            2 -> {
                val suspended = ob1.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        ff1.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kl2.R(result)
                } else {
                    kl2.R(result)
                    val scope = first as ih1
                    val detector = second as kz1
                    val node = third as sz1
                    val handler = m(28, scope, node)
                    label = 1
                    if (detector.q(handler, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> return animateFling(result)
            4 -> return collectWhileStarted(result)
            // Passes the event in second to the receiver in first, then disposes the handle in
            // third if one is present. The dispose runs only after the call returns normally, not
            // when it throws.
            5 -> {
                val suspended = ob1.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        ff1.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kl2.R(result)
                } else {
                    kl2.R(result)
                    val receiver = first as mg5
                    val event = second as be4
                    label = 1
                    if (receiver.a(event, this) == suspended) {
                        return suspended
                    }
                }
                val handle = third as xw1?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            6 -> return syncLabelAfterDelay(result)
            7 -> return consumeWithCancellation(result)
            8 -> return importFileFromUri(result)
            9 -> return deleteMediaAndNotify(result)
            10 -> return runMediaJob(result)
            11 -> return loadAndPublishList(result)
            12 -> return scanGameMetadata(result)
            13 -> return scanGameMetadataFor(result)
            14 -> return updateRomFromUri(result)
            15 -> return updateRomFromUriAlt(result)
            16 -> return notifyIconScrapeResult(result)
            17 -> return updateImageWidget(result)
            18 -> return updateWebWidget(result)
            19 -> return runPreflightChecks(result)
            20 -> return sendPendingMessage(result)
            21 -> return startTaskWithContext(result)
            22 -> return restoreBackup(result)
            23 -> return updateBusyFlag(result)
            24 -> return sendPendingMessageString(result)
            25 -> return importRomCover(result)
            26 -> return checkBackupDestination(result)
            27 -> return monitorVideoPlayback(result)
            28 -> return dispatchActivityResult(result)
            else -> {
                // Launches a ROM by trying each resolved launch command in turn.
                val unit = Unit
                // The requested display is only logged and passed to launchOptionsFor; a null
                // value passes through as is.
                val requestedDisplay = third as Int?
                val rom = second as RomEntry
                val title = rom.title
                val activity = first as MainActivity
                val suspended = ob1.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        ff1.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kl2.R(result)
                } else {
                    kl2.R(result)
                    label = 1
                    // Passes 350L to zh4.s before any launch work. A suspension here resumes with
                    // label 1 directly into the launch steps.
                    if (zh4.s(350L, this) == suspended) {
                        return suspended
                    }
                }
                val log = AppLog
                val romDescription = MainActivity.describeRom(rom)
                val uriDescription = activity.describeUri(rom.romUri)
                val directoryDescription = activity.describeUri(rom.romDirectory)
                val packages = ys0.I0(rom.packageNames, null, null, null, 6, null, 55)
                log.info(
                    "MainActivity",
                    "ROM launch requested $romDescription requestedDisplay=$requestedDisplay uri=$uriDescription" +
                        " directory=$directoryDescription packages=$packages"
                )
                var command = rom.launchCommand
                // A null command, or one for which u28.T is true, counts as missing. That rejects
                // the launch with a toast and onLaunchFailed.
                if (command == null || u28.T(command)) {
                    command = null
                }
                if (command != null) {
                    val packageNames = rom.packageNames
                    // Package names are trimmed with u28.v0 and empty ones dropped. The rest go
                    // through ys0.d1 and then ys0.a1 before use.
                    val trimmedPackages = ArrayList<String>()
                    for (name in packageNames as Iterable<String>) {
                        val trimmed = u28.v0(name).toString()
                        val kept = if (trimmed.length <= 0) null else trimmed
                        if (kept != null) {
                            trimmedPackages.add(kept)
                        }
                    }
                    val distinctPackages = ys0.a1(ys0.d1(trimmedPackages)) as List<String>
                    // The command is split on || into templates, each trimmed and kept only if
                    // non-empty. If none survive, u39.P(command) supplies the candidates instead.
                    val parts = u28.f0(6, command, arrayOf("||"))
                    val templates = ArrayList<String>()
                    for (part in parts as Iterable<String>) {
                        val trimmed = u28.v0(part).toString()
                        val kept = if (trimmed.length <= 0) null else trimmed
                        if (kept != null) {
                            templates.add(kept)
                        }
                    }
                    val candidates = if (templates.isEmpty()) u39.P(command) as List<String> else templates
                    val expanded = u39.A()
                    for (template in candidates) {
                        // A template containing %PACKAGE% yields one command per package when
                        // there are any. For example, with packages a and b, launch %PACKAGE%
                        // gives launch a and launch b. With no packages the placeholder is left in
                        // place.
                        if (!distinctPackages.isEmpty() && u28.G(template, "%PACKAGE%", false)) {
                            val packageIterator = distinctPackages.iterator()
                            while (packageIterator.hasNext()) {
                                expanded.add(b38.x(template, "%PACKAGE%", packageIterator.next(), false))
                            }
                            continue
                        }
                        expanded.add(template)
                    }
                    // commands comes from the expanded list through u39.p and ys0.v0, and its size
                    // is logged as the number of attempts.
                    val commands = ys0.v0(u39.p(expanded)) as List<String>
                    AppLog.info(
                        "MainActivity",
                        "ROM launch command plan ${MainActivity.describeRom(rom)} attempts=${commands.size}" +
                            " raw=${MainActivity.redactForLog(command)}"
                    )
                    val commandIterator = commands.iterator()
                    var attempt = 0
                    var template: String
                    // Each template is resolved and logged, but the resolved form is only written
                    // to the log; tryLaunch receives the template and launch options for the
                    // selected display. The loop stops at the first success. If every command
                    // fails, a warning is logged and the launch fails with a toast and
                    // onLaunchFailed.
                    do {
                        if (!commandIterator.hasNext()) {
                            AppLog.write(
                                "W", "MainActivity",
                                "ROM launch exhausted commands ${MainActivity.describeRom(rom)} attempts=${commands.size}" +
                                    " requestedDisplay=$requestedDisplay", null
                            )
                            Toast.makeText(activity, activity.getString(R.string.launch_error, title), 0).show()
                            activity.onLaunchFailed()
                            return unit
                        }
                        attempt++
                        template = commandIterator.next()
                        val resolved = activity.resolveCommand(template, rom, null, null, null)
                        AppLog.info(
                            "MainActivity",
                            "ROM launch command attempt $attempt/${commands.size} ${MainActivity.describeRom(rom)}" +
                                " template=${MainActivity.redactForLog(template)}"
                        )
                        AppLog.info(
                            "MainActivity",
                            "ROM launch command resolved $attempt/${commands.size} ${MainActivity.describeRom(rom)}" +
                                " resolved=${MainActivity.redactForLog(resolved)}"
                        )
                    } while (!activity.tryLaunch(
                            template, rom,
                            activity.launchOptionsFor(activity.displayViewModel().selectedDisplay().value as DisplayTarget, requestedDisplay)
                        )
                    )
                    val recents = activity.recentsViewModel()
                    val key = RomKey(rom.id)
                    val recentKeys = recents.recentKeys
                    val previous = recentKeys.value as List<*>
                    val encoded = RecentKeyCodec.encode(key)
                    // The launched ROM goes to the front of the recent list, followed by the
                    // earlier keys up to 20 entries. The launched key is dropped from the earlier
                    // list, which is otherwise not deduplicated here.
                    val updated = ix4(20)
                    updated.add(encoded)
                    // For example, previous x, k, y with launched key k gives k, x, y. A previous
                    // list of 25 keys is cut to the launched key plus the first 19 others.
                    for (existing in previous as Iterable<String>) {
                        if (existing != encoded && updated.b() < 20) {
                            updated.add(existing)
                        }
                    }
                    val recentList = u39.p(updated)
                    val lastLaunched = recents.lastLaunched
                    // lastLaunched and recentKeys are updated in memory first. Then xe4.n0 starts
                    // a SaveRecentsLambda on ye4.L(recents) with the same key and list.
                    lastLaunched.m(null, key)
                    recentKeys.j(recentList)
                    xe4.n0(ye4.L(recents), null, null, SaveRecentsLambda(recents, key, recentList, null, 10), 3)
                } else {
                    // With no usable command the launch is logged as rejected with reason
                    // no-command, followed by the same toast and onLaunchFailed as when every
                    // attempt fails.
                    log.write(
                        "W", "MainActivity",
                        "ROM launch rejected reason=no-command " + MainActivity.describeRom(rom) + " requestedDisplay=" +
                            requestedDisplay, null
                    )
                    Toast.makeText(activity, activity.getString(R.string.launch_error, title), 0).show()
                    activity.onLaunchFailed()
                }
                return unit
            }
        }
    }
}
