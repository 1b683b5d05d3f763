/*
 * Runs one of three background tasks as a resumable suspend step and stores the result in a holder
 * given at invocation. q calls w to make a fresh copy bound to the continuation, with the argument
 * as stateHolder, then calls z with the unit value. z dispatches on mode: each branch builds a
 * ThemeMediaTask and hands it to xe4.F0 on qi1.k, then either returns the suspension marker or
 * writes the result to the holder. stage and resultState carry progress and the holder across that
 * suspension, so a resumed call writes the value it receives.
 */
package unnamed

import android.content.Context
import java.io.File

class AsyncFileLoader : m58, ks2 {
    /**
     * Copy of the holder kept while the task is pending, because stateHolder is cleared before the
     * task starts; it is read back when z resumes at stage 1.
     */
    var resultState: cf6? = null
    /**
     * 0 means the task has not started; 1 means z is being resumed with the task's result. Any
     * other value makes z report an error and return null.
     */
    var stage: Int = 0
    var stateHolder: Any? = null
    val mode: Int
    val appContext: Context
    val path: String?

    constructor(appContext: Context, path: String?, p: p91?) : super(2, p) {
        this.mode = 0
        this.appContext = appContext
        this.path = path
    }

    constructor(path: String?, appContext: Context, p: p91?, mode: Int) : super(2, p) {
        this.mode = mode
        this.path = path
        this.appContext = appContext
    }

    override fun q(o: Any?, o1: Any?): Any? {
        return (w(o1 as p91?, o) as AsyncFileLoader).z(gq8.a)
    }

    /**
     * Any mode other than 0 or 1 is recreated as 2, which z handles in the same else branch, so
     * the behaviour carries over.
     */
    override fun w(p: p91?, p1: Any?): p91 {
        val loader = when (mode) {
            0 -> AsyncFileLoader(appContext, path, p)
            1 -> AsyncFileLoader(path, appContext, p, 1)
            else -> AsyncFileLoader(path, appContext, p, 2)
        }
        loader.stateHolder = p1
        return loader
    }

    override fun z(o: Any?): Any? {
        val unit = gq8.a
        val suspended = ob1.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                var holder = stateHolder as cf6?
                val value: Any?
                if (stage != 0) {
                    if (stage != 1) {
                        ff1.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = resultState
                    kl2.R(o)
                    value = o
                } else {
                    kl2.R(o)
                    stateHolder = null
                    resultState = holder
                    stage = 1
                    value = xe4.F0(qi1.k, ThemeMediaTask(appContext, path, null, 11), this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                holder!!.value = value
                return unit
            }
            1 -> {
                var holder = stateHolder as cf6?
                var file: File? = null
                if (stage != 0) {
                    if (stage != 1) {
                        ff1.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = resultState
                    kl2.R(o)
                    file = o as File?
                } else {
                    kl2.R(o)
                    // A null or blank path starts no task; the holder then receives null and z
                    // returns unit without suspending.
                    val key = if (path == null || path.isBlank()) null else path
                    if (key != null) {
                        val task = ThemeMediaTask(appContext, key, null, 0)
                        stateHolder = null
                        resultState = holder
                        stage = 1
                        val result = xe4.F0(qi1.k, task, this)
                        if (result == suspended) {
                            return suspended
                        }
                        file = result as File?
                    }
                }
                // holder comes from the invocation argument, so q must be given a non-null cf6 or
                // this line throws.
                holder!!.value = file
                return unit
            }
            else -> {
                var holder = stateHolder as cf6?
                var colors: ThemeAppearanceColors? = null
                if (stage != 0) {
                    if (stage != 1) {
                        ff1.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = resultState
                    kl2.R(o)
                    colors = o as ThemeAppearanceColors?
                } else {
                    kl2.R(o)
                    if (path != null) {
                        if (!path.isBlank()) {
                            ThemeSyncRepository.a
                            stateHolder = null
                            resultState = holder
                            stage = 1
                            val result = xe4.F0(qi1.k, ThemeMediaTask(appContext, path, null, 9), this)
                            if (result == suspended) {
                                return suspended
                            }
                            colors = result as ThemeAppearanceColors?
                        }
                    }
                }
                holder!!.value = colors
                return unit
            }
        }
    }
}
