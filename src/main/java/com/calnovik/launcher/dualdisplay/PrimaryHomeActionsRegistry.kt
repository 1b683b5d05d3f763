/*
 * Keeps one weak reference to the current primary-display host, guarded by a lock, and forwards
 * picker and launch requests to it. Each forwarding method resolves the host through currentHost,
 * so a missing or garbage-collected host turns the request into a logged warning and the callback
 * is not passed on. A later register replaces any earlier host, and unregister only clears the
 * host it is given.
 */
package com.calnovik.launcher.dualdisplay

import android.net.Uri
import android.util.Log
import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Forwards requests such as picking documents or launching apps and ROMs to the registered
 * primary-display host. Requests are dropped with a warning when no host is registered.
 */
@Singleton
class PrimaryHomeActionsRegistry @Inject constructor() {

    private val lock = Any()
    /**
     * A weak reference, so this singleton does not by itself keep a finished host alive.
     */
    private var hostRef: WeakReference<PrimaryHomeActions>? = null

    fun register(host: PrimaryHomeActions) {
        synchronized(lock) {
            hostRef = WeakReference(host)
        }
    }

    fun unregister(host: PrimaryHomeActions) {
        synchronized(lock) {
            // The identity check means a stale host that unregisters late cannot clear a newer
            // host registered after it.
            if (hostRef?.get() === host) {
                hostRef = null
            }
        }
    }

    fun requestAddTabDirectory(onResult: (Uri, Int?) -> Unit) {
        currentHost()?.requestAddTabDirectory(onResult)
    }

    fun requestThemeMedia(onResult: (Uri?) -> Unit) {
        currentHost()?.requestThemeMedia(onResult)
    }

    fun requestThemeZipImport(onResult: (Uri?) -> Unit) {
        currentHost()?.requestThemeZipImport(onResult)
    }

    fun requestThemeZipExportDestination(fileName: String, onResult: (Uri?) -> Unit) {
        currentHost()?.requestThemeZipExportDestination(fileName, onResult)
    }

    fun launchInstalledApp(app: InstalledApp, displayId: Int? = null) {
        currentHost()?.launchInstalledApp(app, displayId)
    }

    fun launchRom(rom: RomItem, displayId: Int? = null) {
        currentHost()?.launchRom(rom, displayId)
    }

    private fun currentHost(): PrimaryHomeActions? {
        // Only the read of the reference is locked; the call on the host runs outside the lock.
        val host = synchronized(lock) { hostRef?.get() }
        if (host == null) {
            Log.w("PrimaryHomeActions", "Primary activity not available")
        }
        return host
    }
}
