/*
 * Runs one of several suspendable jobs, picked by the integer kind, with owner and argument cast
 * to whatever that job needs. The jobs are: a floating action-mode session; publishing a request
 * on a holder while it runs; a loader call wrapped into an rz5 result; DAO and database writes
 * through a DaoRepository; and playtime sync steps that map records to entities before writing
 * them. Cases 12 and the last branch build a new CoroutineTask2 with kind 10 or 11 and run it
 * inside tj2.c0 with the store's database. A mismatched owner or argument for a kind throws
 * ClassCastException.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import com.calnovik.launcher.playtime.PlaytimeEntry

class CoroutineTask2(
    private val kind: Int,
    private val owner: Any?,
    private val argument: Any?,
) {
    /**
     * Owner stays null because case 2 reads only the argument.
     */
    constructor(loader: xe1) : this(2, null, loader)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> runCaseZero(owner as qf, argument as u88)
        1 -> runCaseOne(owner as ky, argument as jy)
        2 -> runCaseTwo(argument as xe1)
        3 -> { ok2.u(((owner as DaoRepository).dao as DaoImpl).database, qo3(argument, null, 27)); Unit }
        4 -> { ok2.u(((owner as DaoRepository).dao as DaoImpl).database, qo3(argument, null, 28)); Unit }
        5 -> { ok2.u(((owner as DaoRepository).dao as DaoImpl).database, zc6(argument, null, 1)); Unit }
        6 -> { ((owner as DaoRepository).dao as DaoImpl).saveRecord(argument as RecordData); Unit }
        7 -> { ok2.u(((owner as DaoRepository).dao as DaoImpl).database, zc6(argument, null, 5)); Unit }
        8 -> { ((owner as DaoRepository).dao as DaoImpl).saveEntry(argument as EntryData); Unit }
        9 -> { ok2.u(((owner as DaoRepository).dao as DaoImpl).database, zc6(argument, null, 8)); Unit }
        10 -> { PlaytimeStore.writeItems(owner as PlaytimeStore, argument as ArrayList<*>); Unit }
        11 -> { PlaytimeStore.writeList(owner as PlaytimeStore, argument as kotlin.collections.List<*>); Unit }
        12 -> {
            val store = (owner as PlaytimeSync).store
            val products = (argument as Map<*, *>).values
            val mapped = ArrayList<Any?>(products.size)
            for (sku in products) mapped.add(PlaytimeStore.itemToEntity(sku as PlaytimeRecord))
            // Kind 10 is rerun with the mapped entities, so PlaytimeStore.writeItems executes
            // within the block given to tj2.c0.
            tj2.c0(store.database) { CoroutineTask2(10, store, mapped).invoke() }
            Unit
        }
        13 -> {
            val store = (owner as PlaytimeSync).store
            val entries = (argument as LinkedHashMap<*, *>).values
            val mapped = ArrayList<Any?>(entries.size)
            for (entry in entries) mapped.add(PlaytimeStore.entryToEntity(entry as PlaytimeEntry))
            // Unlike case 12, these entities go straight to the DAO with no tj2.c0 wrapper.
            store.dao.upsertAll(mapped)
            Unit
        }
        else -> {
            val store = (owner as PlaytimeSync).store
            val list = argument as kotlin.collections.List<*>
            tj2.c0(store.database) { CoroutineTask2(11, store, list).invoke() }
            Unit
        }
    }

    private suspend fun runCaseZero(provider: qf, dataProvider: u88): Any? {
        val handler = provider.e
        val view = provider.a
        val session = nf()
        var callback = mf(session, kf(provider, dataProvider, 0), kf(provider, dataProvider, 1), view)
        val transform = provider.b
        if (transform != null) {
            callback = transform(callback) ?: callback
        }
        // Off the view's thread the menu is shown through a posted runnable
        if (Looper.myLooper() != view.handler?.looper) {
            // The runnable is cached in provider.i, so later calls reuse it and the finally block
            // below can cancel it.
            val show = provider.i ?: of(provider, callback, session, 0).also { provider.i = it }
            view.post(show)
        } else {
            // If startActionMode returns null, the method returns at once, without awaiting the
            // session or running the teardown below.
            val mode = view.startActionMode(yf2(callback), ActionMode.TYPE_FLOATING) ?: return Unit
            provider.h = mode
        }
        try {
            session.a.m()
        } finally {
            // Teardown runs however session.a.m() ends, including on cancellation.
            handler.a()
            if (Looper.myLooper() != view.handler?.looper) {
                view.post(provider.j ?: xa(2, provider).also { provider.j = it })
            } else {
                val async = provider.h
                if (async != null) async.finish()
            }
            // A still-pending show runnable is removed, so the menu cannot appear after teardown.
            val clock = provider.i
            if (clock != null) view.removeCallbacks(clock)
            provider.h = null
        }
        return Unit
    }

    private suspend fun runCaseOne(host: ky, request: jy): Any? {
        val message = host.c
        try {
            message.value = request
            request.b.m()
        } finally {
            // Clearing in finally keeps the request from staying published if request.b.m() throws
            // or is cancelled.
            message.value = null
        }
        return Unit
    }

    private suspend fun runCaseTwo(loader: xe1): Any? = try {
        val result = loader.d(true)
        rz5(result, true)
    } catch (th: Throwable) {
        // Any throwable is caught here, cancellation included, and turned into an rz5 result
        // instead of propagating.
        rz5(mj6(loader.e().a(), th), true)
    }
}
