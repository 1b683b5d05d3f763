/*
 * Sends brightness and display commands to a system binder service, fetched through reflection on
 * android.os.ServiceManager. getService caches the binder under a lock and registers a death
 * recipient that clears the cache, so the next call looks it up again. Each public method clamps
 * its input, then passes writer and reader lambdas to transact. transact fills the request, sends
 * it, checks the reply for a remote exception and reads the result. Setters return only whether
 * the call went through; a result left at -1 is only logged.
 */
package com.calnovik.system

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log

object ThorSettingsController {
    private const val TAG = "ThorSettingsController"
    private const val SERVICE_NAME = "SettingsController"

    private const val TRANSACTION_CMD_INVALID = -1
    private const val OTHER_APP_DISPLAY_CMD_LOWER = 0x4001
    private const val TRANSACTION_NOTIFY_OTHER_APP = 0x4000
    private const val TRANSACTION_SET_DISPLAY_BRIGHTNESS = 0x4002
    private const val TRANSACTION_GET_DISPLAY_BRIGHTNESS = 0x4004
    private const val TRANSACTION_SET_BOTH_DISPLAY_BRIGHTNESS = 0x4003
    private const val TRANSACTION_CLOSE_DISPLAY = 0x4005

    private val lock = Any()
    private var settingsBinder: IBinder? = null

    /**
     * If the lookup returns null, nothing is cached, so every later call tries again.
     */
    private fun getService(): IBinder? = synchronized(lock) {
        if (settingsBinder == null) {
            settingsBinder = getBinderService(SERVICE_NAME)?.also { service ->
                try {
                    // A linking failure is only logged; the binder is still cached and returned.
                    service.linkToDeath(IBinder.DeathRecipient { settingsBinder = null }, 0)
                } catch (e: RemoteException) {
                    Log.d(TAG, "linkToDeath failed: ${e.message}")
                }
            }
        }
        settingsBinder
    }

    /**
     * Any failure yields null: a missing class or method, an invocation error, or a result that is
     * not an IBinder.
     */
    private fun getBinderService(serviceName: String): IBinder? = runCatching {
        val serviceManager = Class.forName("android.os.ServiceManager")
        val getService = serviceManager.getMethod("getService", String::class.java)
        getService.invoke(null, serviceName) as? IBinder
    }.getOrNull()

    private fun transact(
        code: Int,
        writeRequest: Parcel.() -> Unit = {},
        readReply: Parcel.() -> Unit = {}
    ): Boolean {
        // With no service, the transaction is skipped and false is returned, yet both parcels are
        // still recycled.
        val service = getService()
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            data.writeRequest()
            // Flags 0 make the call wait for the reply.
            val ok = service?.transact(code, data, reply, 0) == true
            if (ok) {
                // Throws if the service wrote an exception into the reply; the catch below turns
                // that into false.
                reply.readException()
                reply.readReply()
            }
            ok
        } catch (e: Throwable) {
            Log.w(TAG, "transact failed code=$code", e)
            false
        } finally {
            // Runs on every path, including a missing service and failures.
            data.recycle()
            reply.recycle()
        }
    }

    fun setBrightnessBoth(value: Int, tracking: Boolean = false): Boolean {
        // Example: 300 is sent as 255, and -5 as 0.
        val safeValue = value.coerceIn(0, 255)
        var resultOk = TRANSACTION_CMD_INVALID
        val success = transact(
            code = TRANSACTION_SET_BOTH_DISPLAY_BRIGHTNESS,
            writeRequest = {
                writeInt(safeValue)
                writeBoolean(tracking)
            },
            readReply = { resultOk = readInt() }
        )
        // The warning does not change the return value, which stays true.
        if (success && resultOk == TRANSACTION_CMD_INVALID) {
            Log.w(TAG, "setBrightnessBoth returned invalid result")
        }
        return success
    }

    fun setBrightness(displayId: Int, value: Int, tracking: Boolean = false): Boolean {
        val safeValue = value.coerceIn(0, 255)
        var resultOk = TRANSACTION_CMD_INVALID
        // The write order (display id, value, tracking) is the layout the request carries.
        val success = transact(
            code = TRANSACTION_SET_DISPLAY_BRIGHTNESS,
            writeRequest = {
                writeInt(displayId)
                writeInt(safeValue)
                writeBoolean(tracking)
            },
            readReply = { resultOk = readInt() }
        )
        if (success && resultOk == TRANSACTION_CMD_INVALID) {
            Log.w(TAG, "setBrightness returned invalid result displayId=$displayId")
        }
        return success
    }

    fun getBrightness(displayId: Int): Int {
        // Stays 0 if the call fails, so a failure reads the same as brightness 0.
        var value = 0
        transact(
            code = TRANSACTION_GET_DISPLAY_BRIGHTNESS,
            writeRequest = { writeInt(displayId) },
            readReply = { value = readInt() }
        )
        // A reply of 400 is returned as 255.
        return value.coerceIn(0, 255)
    }

    fun displayOptional(mode: Int): Boolean {
        // Example: mode 5 is sent as 2, and -1 as 0.
        val safeMode = mode.coerceIn(0, 2)
        var resultOk = TRANSACTION_CMD_INVALID
        val success = transact(
            code = TRANSACTION_CLOSE_DISPLAY,
            writeRequest = { writeInt(safeMode) },
            readReply = { resultOk = readInt() }
        )
        if (success && resultOk == TRANSACTION_CMD_INVALID) {
            Log.w(TAG, "displayOptional returned invalid result mode=$safeMode")
        }
        return success
    }
}
