/*
 * Writes one Boolean? flag to the HomeSettings store through ok2.u on the store's ioContext.
 * caseIndex chooses which of four ConfigFlagUpdate variants is built. q copies this instance
 * through w with the new completion and runs the copy's z, so q never runs z on the receiver. All
 * four branches of z are the same label state machine and differ only in the third
 * ConfigFlagUpdate argument, which equals caseIndex.
 */
package unnamed

/**
 * value is passed unchanged, including null, into ConfigFlagUpdate. w keeps caseIndex 0, 1 and 2,
 * and copies any other value as 3, so z's last branch handles it.
 */
class ToggleCoroutine(
    @JvmField
    val settings: HomeSettings,
    @JvmField
    val value: Boolean?,
    completion: p91?,
    @JvmField
    val caseIndex: Int
) : m58(2, completion), ks2 {

    /**
     * Stays 0 until the store write has been issued, then becomes 1. If z sees any other value, it
     * logs and returns null.
     */
    @JvmField
    var label: Int = 0

    override fun q(o: Any?, o1: Any?): Any? {
        val unit = gq8.a
        val scope = o as nb1
        val completion = o1 as p91
        when (caseIndex) {
            0 -> return (w(completion, scope) as ToggleCoroutine).z(unit)
            1 -> return (w(completion, scope) as ToggleCoroutine).z(unit)
            2 -> return (w(completion, scope) as ToggleCoroutine).z(unit)
        }

        return (w(completion, scope) as ToggleCoroutine).z(unit)
    }

    override fun w(p: p91?, o: Any?): p91 {
        when (caseIndex) {
            0 -> {
                val value = this.value
                return ToggleCoroutine(this.settings, value, p, 0)
            }

            1 -> {
                val value = this.value
                return ToggleCoroutine(this.settings, value, p, 1)
            }

            2 -> {
                val value = this.value
                return ToggleCoroutine(this.settings, value, p, 2)
            }
        }

        val value = this.value
        return ToggleCoroutine(this.settings, value, p, 3)
    }

    override fun z(o: Any?): Any? {
        val caseIndex = this.caseIndex
        val value = this.value
        // settings.store must be a ConfigStore; the cast in each branch throws ClassCastException
        // otherwise.
        val settings = this.settings
        val suspended = ob1.COROUTINE_SUSPENDED
        val unit = gq8.a
        when (caseIndex) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kl2.R(o)
                } else {
                    kl2.R(o)
                    val store = settings.store
                    // Set before the call so that the resume takes the label-1 path and just
                    // returns gq8.a.
                    this.label = 1
                    // The value from ok2.u matters only as a suspension marker. When ok2.u
                    // completes at once, z returns gq8.a.
                    val updated = ok2.u((store as ConfigStore).ioContext, ConfigFlagUpdate(value, null, 0), this)
                    if ((if (updated !== suspended) unit else updated) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kl2.R(o)
                } else {
                    kl2.R(o)
                    val store = settings.store
                    this.label = 1
                    // Same as case 0 except that the third argument is 1.
                    val updated = ok2.u((store as ConfigStore).ioContext, ConfigFlagUpdate(value, null, 1), this)
                    if ((if (updated !== suspended) unit else updated) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kl2.R(o)
                } else {
                    kl2.R(o)
                    val store = settings.store
                    this.label = 1
                    // Same flow; here the third argument is 2.
                    val updated = ok2.u((store as ConfigStore).ioContext, ConfigFlagUpdate(value, null, 2), this)
                    if ((if (updated !== suspended) unit else updated) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }

        val label = this.label
        if (label != 0) {
            if (label != 1) {
                CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(o)
        } else {
            kl2.R(o)
            val store = settings.store
            this.label = 1
            // Reached for caseIndex 3, the only other value w produces; the third argument is 3.
            val updated = ok2.u((store as ConfigStore).ioContext, ConfigFlagUpdate(value, null, 3), this)
            if ((if (updated !== suspended) unit else updated) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
