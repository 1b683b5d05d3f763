/*
 * Runs one of 25 small actions chosen by an integer kind, each casting the shared payload to the
 * type that branch needs and returning that branch's result, or Unit. The branches are unrelated:
 * they include cancelling work, building a SQLite helper, filtering navigation entries, opening a
 * preferences file, dispatching positioning with tracing, running a query and flagging pending
 * callbacks for reprocessing. Nothing is kept between calls; each run reads only kind and payload.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import java.io.File
import java.util.Objects
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * A payload that does not match the type cast in its kind's branch throws ClassCastException
 * inside run. Any kind outside 0 to 24 falls to the else branch, which needs an Array<SlotSource>.
 */
class SwitchTask(val kind: Int, val payload: Any?) : LambdaBase(0), ActionCallback {
    override fun run(): Any? = when (kind) {
        0 -> {
            var db = payload as ChunkSink
            ViewLifecycleScope.cancel(db.spantables, null)
            Unit
        }
        1 -> Unit
        2 -> {
            val transition = payload as VisibilityTransition
            val current = transition.currentState()
            val postExit = VisibilityPhase.PostExit
            // This is true only when both the current state and the current target equal PostExit;
            // any other pair gives false.
            current == postExit && transition.currentTarget.value == postExit
        }
        3 -> payload as NodeHandle
        4 -> {
            val v = payload as ComponentHolder
            v.latestComponent.value as Domain
        }
        5 -> {
            (payload as CompositorResult).applySnapshotChanges()
            Unit
        }
        6 -> (payload as RuntimeRunner).let { v ->
            val context = v.context
            val fileName = v.fileName

            val sqliteDatabase: SQLiteOpenHelper
            // The no-backup directory is used only when a file name is present and
            // useNoBackupDirectory is set. Otherwise fileName is passed as it is, null included.
            if (fileName != null && v.useNoBackupDirectory) {
                // Database file lives in the no-backup directory
                val file = File(Objects.requireNonNull(context.noBackupFilesDir), fileName)
                sqliteDatabase = PlaylistManager(
                    context,
                    file.absolutePath,
                    IndexedCallback(13),
                    v.configuration,
                    v.isWalSupported
                )
            } else {
                sqliteDatabase = PlaylistManager(
                    context,
                    v.fileName,
                    IndexedCallback(13),
                    v.configuration,
                    v.isWalSupported
                )
            }
            // Write-ahead logging is set after construction, and then the helper itself is
            // returned.
            sqliteDatabase.setWriteAheadLoggingEnabled(v.isWalEnabled)
            sqliteDatabase
        }
        7 -> payload as List<*>
        8 -> try {
            (payload as ActionCallback).run() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any?>()
        }
        9 -> ((payload as ViewGenerator).view as View).let { view ->
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager
        }
        10 -> {
            (payload as Supervisor).state.let {
                it.frame.invalidated = true
                val changeSet = it.changeSet
                changeSet?.flagged = true
            }
            Unit
        }
        11 -> {
            var callback = payload as PendingCallback
            // The handle is disposed only once loading is false, so a load still in progress keeps
            // its handle.
            if (!(callback.loading.value as Boolean)) {
                callback.handle?.dispose()
            }
            Unit
        }
        12 -> {
            (payload as StoreOwner).holder.journal.let { journal ->
                val managedValuesStore = journal as ManagedValuesStore
                if (!managedValuesStore.installed) {
                    // A store that is not installed but already entered is logged, yet install
                    // still runs. The installed check is what prevents repeat installs.
                    if (managedValuesStore.entered) {
                        Diagnostics.log("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    managedValuesStore.install()
                    managedValuesStore.entered = true
                }
            }
            Unit
        }
        13 -> ContextLookup.resolve(payload as Context)
        14 -> {
            val list = (payload as EntriesState).value as List<*>
            // Entries keep their order. Only those whose stack kind is "composable" remain, and an
            // empty value gives an empty list.
            list.filter { r ->
                val routeInfo = r as RoutePoint
                routeInfo.stack.kind == "composable"
            }
        }
        15 -> {
            val ref = payload as StackHolder
            ref.stack
        }
        16 -> (payload as ProgressSource).prog()
        17 -> {
            val stack = payload as AnimationContext
            val view = stack.view
            val routePointsList = if (view != null && view.isEmpty()) view else null
            // This is true only for a non-null, empty view together with a non-null
            // popupContentSize.
            routePointsList != null && stack.popupContentSize != null
        }
        18 -> {
            val f = (payload as FileProducer).produce() as File
            // Only a preferences_pb extension opens the file. Any other extension is reported and
            // gives null.
            val name = if (FileNames.extensionOf(f) == "preferences_pb") {
                val absolute = f.absoluteFile
                FileOpener.openFile(absolute)
            } else {
                CoroutineLog.report(
                    "File extension for file: ",
                    f,
                    " does not match required extension for Preferences file: preferences_pb"
                )
                null
            }
            name
        }
        19 -> {
            val processes = payload as PositionDispatcher

            // The Trace section is ended in finally, so it stays balanced even when dispatch
            // throws.
            processes.renderedCursor = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                processes.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        20 -> {
            val sqLiteQuery = payload as PendingQuery
            val sql = sqLiteQuery.streamer()
            val db = sqLiteQuery.handle as QueryDatabase

            // Both assertions run before the query, so a call on the main thread or inside a
            // suspending transaction fails before any SQL executes.
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            db.openHelper.connectionPool.query(sql)
        }
        21 -> View.inflate((payload as ActivityHolder).view as MainActivity, R.layout.splash_screen_view, null) as ViewGroup
        22 -> {
            val task = (payload as NodeTaskSource).task()
            val node = task.node
            val frameId = ((node.provider() as ProviderSnapshot).current as FrameInfo).id
            // Nothing is marked or scheduled when the task id already equals the current frame id.
            if (task.id != frameId) {
                val pending = task.pending
                val elements = pending.elements
                val metadata = pending.metadata
                // Each metadata word covers eight slots, one per byte. Slot index group*8+offset
                // maps into elements.
                val lastIndex = metadata.size - 2
                // Marks every element stored in the set as needing reprocessing
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // If group is below lastIndex, the difference is negative, its inverse
                            // is non-negative and ushr 31 gives 0, so count is 8. If group equals
                            // lastIndex, the difference is 0, the inverse is -1 and ushr 31 gives
                            // 1, so count is 7, and the break below ends the loop.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                // A low byte under 128 marks an occupied slot, so only stored
                                // elements are flagged. Shifting by 8 moves to the next slot's
                                // byte.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(group shl 3) + offset] as PendingCallback).needsReprocess = true
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                val currentFrame = node.defaultLightColor
                // With defaultLightColor set, the node is pooled only if its state is not already
                // marked for reprocessing. Otherwise it is scheduled only when no root is pending.
                if (currentFrame != null) {
                    val needsReprocess = node.state.needsReprocess
                    if (!needsReprocess) {
                        node.pool()
                    }
                } else if (!node.hasPendingRoot()) {
                    node.schedule()
                }
            }
            Unit
        }
        23 -> BaseInputConnection((payload as InputHost).view, false)
        24 -> {
            val animatable = payload as InputResolver
            animatable.tintState.value = Unit
            Unit
        }
        else -> arrayOfNulls<SlotEntry>((payload as Array<SlotSource>).size)
    }
}
