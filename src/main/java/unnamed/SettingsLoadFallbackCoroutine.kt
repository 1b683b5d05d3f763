/*
 * Supplies fallback emissions to a collector through a three-argument function h, which builds a
 * fresh instance holding the collector and a payload and runs its z. Cases 0 and 1 receive a
 * Throwable and rethrow it unless it is an IOException; case 1 also accepts sb1 and logs a
 * warning. Otherwise both emit bh5(true). Any other caseIndex receives a StatusValue array and
 * emits one element. z follows the label scheme: 0 works up to one collector.k call, 1 is the
 * resume, and other labels log and return null.
 */
package unnamed

import java.io.IOException
import java.io.Serializable

class SettingsLoadFallbackCoroutine : m58, ls2 {
    @JvmField
    var label: Int = 0

    @JvmField
    var collector: cg2? = null

    /**
     * Holds the Throwable for cases 0 and 1 and the value array for the last case. h sets it
     * before z runs.
     */
    @JvmField
    var payload: Serializable? = null

    @JvmField
    val caseIndex: Int

    /**
     * Builds an instance with caseIndex 1 and no completion. h never runs z on its receiver; it
     * always builds a new instance with the given completion.
     */
    constructor() : super(3, null) {
        caseIndex = 1
    }

    constructor(arity: Int, completion: p91?, caseIndex: Int) : super(arity, completion) {
        this.caseIndex = caseIndex
    }

    override fun h(o: Any?, o1: Any?, o2: Any?): Any? {
        val unit = gq8.a
        val collector = o as cg2
        when (caseIndex) {
            0 -> {
                val error = o1 as Throwable
                val completion = o2 as p91
                val coroutine = SettingsLoadFallbackCoroutine(3, completion, 0)
                coroutine.collector = collector
                coroutine.payload = error
                return coroutine.z(unit)
            }

            1 -> {
                val error = o1 as Throwable
                val completion = o2 as p91
                val coroutine = SettingsLoadFallbackCoroutine(3, completion, 1)
                coroutine.collector = collector
                coroutine.payload = error
                return coroutine.z(unit)
            }
        }

        val values = o1 as Array<Any?>
        val completion = o2 as p91
        val coroutine = SettingsLoadFallbackCoroutine(3, completion, 2)
        coroutine.collector = collector
        coroutine.payload = values
        return coroutine.z(unit)
    }

    override fun z(o: Any?): Any? {
        var result: Any? = gq8.a
        val suspended = ob1.COROUTINE_SUSPENDED
        var match: StatusValue? = null
        when (caseIndex) {
            0 -> {
                val collector = this.collector
                val error = this.payload as Throwable?
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kl2.R(o)
                    } else {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    kl2.R(o)
                    // A null payload also fails this check, so only an IOException leads to the
                    // default emission.
                    if (error !is IOException) {
                        throw error!!
                    }
                    val defaults = bh5(true)
                    // Both fields are cleared before the suspending emission, so the suspended
                    // instance no longer refers to the collector or the error.
                    this.collector = null
                    this.payload = null
                    this.label = 1
                    if (collector!!.k(defaults, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            1 -> {
                val collector = this.collector
                val error = this.payload as Throwable?
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kl2.R(o)
                    } else {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    kl2.R(o)
                    if (error !is IOException && error !is sb1) {
                        throw error!!
                    }
                    // Unlike case 0, this case logs the error as a warning before emitting the
                    // defaults.
                    AppLog.instance.log("W", "SettingsRepository", "Unable to read launcher settings; using defaults", error)
                    val defaults = bh5(true)
                    this.collector = null
                    this.payload = null
                    this.label = 1
                    if (collector!!.k(defaults, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }

        val label = this.label
        if (label == 0) {
            kl2.R(o)
            val collector = this.collector
            val values = this.payload as Array<StatusValue>
            val length = values.size
            // Emits the first value that differs from the default, else the default
            var i = 0
            while (i < length) {
                val value = values[i]
                // For example, [DEFAULT, A, B] emits A. An empty array, or one holding only values
                // that ye4.p equates with DEFAULT, emits DEFAULT.
                if (!ye4.p(value, StatusValues.DEFAULT)) {
                    match = value
                    break
                }
                i++
            }
            val selected = match ?: StatusValues.DEFAULT
            this.label = 1
            if (collector!!.k(selected, this) === suspended) {
                result = suspended
            }
            return result
        }
        if (label == 1) {
            kl2.R(o)
        } else {
            CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
            result = null
        }
        return result
    }
}
