/*
 * Holds many separate coroutine bodies in one class, and the fixed variant picks which one runs
 * against the owner HomeConfig. Most variants take the config store's data flow, or the library
 * status, and wrap it with ArtifactSource or MappedFlow and a selector number. They pass the
 * result through ArtifactSpec.distinct and collect it into a collector bound to the owner; label 1
 * then only rethrows a failure. The other variants do these jobs: read the first stored settings
 * and apply or clear them, run the scanner while keeping the scanning and scanned flags in step,
 * wait before asking for a refresh, or start the owner's loaders. Variant 3 creates variant 2
 * instances to use as its per-value collector.
 */
package unnamed

import com.calnovik.R

/**
 * variant is passed to every instance made by create, so a restarted body keeps its behaviour.
 * label counts suspension points only within the chosen variant.
 */
class LinkRemovalTask(@JvmField val owner: HomeConfig, completion: Continuation2?, @JvmField val variant: Int) : CoroutineLambda(2, completion), CoroutinePhase {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation2, suspendCoroutine: Any?): Continuation2 =
        LinkRemovalTask(owner, completion, variant)

    /**
     * Variant 2 is invoked with a flow value, which is cast to FlowSignal, and the other variants
     * are invoked with a scope. In both cases a new instance starts, and create ignores the
     * argument.
     */
    override fun invoke(scope: Any?, suspendCoroutine: Any?): Any? =
        when (variant) {
            2 -> {
                val signal = scope as FlowSignal?
                (create(suspendCoroutine as Continuation2, signal) as LinkRemovalTask).invokeSuspend(Unit)
            }
            else -> {
                val nb = scope as CoroutineScope2?
                (create(suspendCoroutine as Continuation2, nb) as LinkRemovalTask).invokeSuspend(Unit)
            }
        }

    override fun invokeSuspend(result: Any?): Any? {
        // Every body returns this marker as soon as a call it makes suspends, and the caller
        // resumes it later through invokeSuspend with the label already advanced.
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value: Any? = result
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        // Four sources feed one combine: the data flow with selector 0, the
                        // library entries, the scanner progress and the scanned state, joined by
                        // CombineLambda(5). The result then goes through distinct before
                        // WelcomeCardContent collects it.
                        val ag = ArtifactSpec.distinct(
                            ArtifactSpec.combineFour(
                                ArtifactSource(g, 0), owner.library.entries, owner.scanner.progress, owner.scanned,
                                CombineLambda(5, null)
                            )
                        )
                        val cf = WelcomeCardContent(owner, null, 0)
                        label = 1
                        // If the collection finishes without suspending, control falls through to
                        // return Unit at once; otherwise label 1 handles the resume.
                        if (ArtifactSpec.collect(ag, cf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        // MappedFlow with selector 0 gets both the data flow and the owner, and
                        // ConfigCollector variant 0 consumes the result.
                        val ag = ArtifactSpec.distinct(MappedFlow(0, g, owner))
                        val hf = ConfigCollector(owner, null, 0)
                        label = 1
                        if (ArtifactSpec.collect(ag, hf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        label = 1
                        // Variant 2 needs two steps: label 1 means first() has delivered the
                        // stored settings, and label 2 means applySettings has finished.
                        value = ArtifactSpec.first(g, this)
                        if (value === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // value is either the direct result of first() or, after a resume at label 1, the
                // result handed to invokeSuspend; in both cases it is cast to StoredSettings.
                val go = value as StoredSettings
                val f = owner.settings
                label = 2
                if (f.applySettings(go, this) === suspended) return suspended
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        val ff = ArtifactSource(g, 1)
                        val ag = ArtifactSpec.distinct(MappedFlow(1, ff, owner))
                        // Each value of the mapped flow is handed to a new variant 2 task, which
                        // reads the current settings and applies them through owner.settings.
                        val gf = LinkRemovalTask(owner, null, 2)
                        label = 1
                        if (ArtifactSpec.collect(ag, gf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        // Selectors 2, 5 and 6 each go to a different ConfigCollector variant (1,
                        // 2 and 3), and selector 3 goes to SettingsCollector.
                        val ag = ArtifactSpec.distinct(ArtifactSource(g, 2))
                        val hf = ConfigCollector(owner, null, 1)
                        label = 1
                        if (ArtifactSpec.collect(ag, hf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        val ag = ArtifactSpec.distinct(ArtifactSource(g, 3))
                        val nf = SettingsCollector(owner, null)
                        label = 1
                        if (ArtifactSpec.collect(ag, nf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // label is set before the call so that, when the loader resumes this
                        // continuation, the resume lands in label 1 and a failure is rethrown.
                        label = 1
                        // never completes normally, so this always suspends
                        HomeConfig.loadInitial(owner, this)
                        return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            7 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // never completes normally, so this always suspends
                        HomeConfig.loadAdditional(owner, this)
                        return suspended
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            8 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val n1 = owner.library.status
                        // Variant 8 is the only collector body built on the library status instead
                        // of the config data, and SourceCollector consumes it.
                        val ag = ArtifactSpec.distinct(ArtifactSource(n1, 4))
                        val mw1 = SourceCollector(owner, null)
                        label = 1
                        if (ArtifactSpec.collect(ag, mw1, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        val ag = ArtifactSpec.distinct(ArtifactSource(g, 5))
                        val hf = ConfigCollector(owner, null, 2)
                        label = 1
                        if (ArtifactSpec.collect(ag, hf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        val ag = ArtifactSpec.distinct(ArtifactSource(g, 6))
                        val hf = ConfigCollector(owner, null, 3)
                        label = 1
                        if (ArtifactSpec.collect(ag, hf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Variant 11 combines the scanned state, library entries and settings
                        // values through StatusTransform and wraps the result with selector 17. No
                        // distinct is applied before WelcomeCardContent variant 1 collects it.
                        val jf = ArtifactSpec.combineThree(
                            owner.scanned, owner.library.entries, owner.settings.values,
                            StatusTransform(owner, null)
                        )
                        val ff = ArtifactSource(jf, 17)
                        val cf = WelcomeCardContent(owner, null, 1)
                        label = 1
                        if (ArtifactSpec.collect(ff, cf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        val ag = ArtifactSpec.distinct(ArtifactSource(g, 8))
                        // Selectors 8 and 9 pass through distinct and are then wrapped again with
                        // selector 16. ConfigTask variant 0 or 1 collects each result.
                        val ff = ArtifactSource(ag, 16)
                        val uf = ConfigTask(owner, null, 0)
                        label = 1
                        if (ArtifactSpec.collect(ff, uf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        val ag = ArtifactSpec.distinct(ArtifactSource(g, 9))
                        val ff = ArtifactSource(ag, 16)
                        val uf = ConfigTask(owner, null, 1)
                        label = 1
                        if (ArtifactSpec.collect(ff, uf, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // scanning is raised before the scan starts. Whether the scan returns at
                        // once, throws at once, or fails later on resume, scanned ends up true and
                        // scanning false, and any failure is rethrown. This works like a finally
                        // block that spans the suspension.
                        owner.scanning.updateState(null, true)
                        try {
                            val c1 = owner.scanner
                            label = 1
                            if (c1.scan(this) === suspended) return suspended
                        } catch (e: Throwable) {
                            owner.scanned.updateState(null, true)
                            owner.scanning.updateState(null, false)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            // After a resume the scan's failure arrives inside result, so
                            // throwOnFailure needs the same cleanup as the synchronous path.
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            owner.scanned.updateState(null, true)
                            owner.scanning.updateState(null, false)
                            throw e
                        }
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Success path of both labels: the same flag updates as in the catch blocks run
                // before Unit is returned.
                owner.scanned.updateState(null, true)
                owner.scanning.updateState(null, false)
                return Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // A failure of the 5000 ms delay, such as cancellation, is rethrown at
                        // label 1 before requestRefresh, so no refresh is requested in that case.
                        if (Delays.delay(5000L, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                owner.requestRefresh("status")
                return Unit
            }
            else -> {
                // Any variant number not matched above runs this three-step body. It reads the
                // first stored settings and runs ConfigTask with them on IoDispatcher via
                // withContext. It then edits the store's backend with EditLambda(8), and finally
                // publishes a new link state and a status message. resumedAt falls through the
                // "<=" checks below, so a resume continues with the next unfinished step.
                val resumedAt = label
                when (resumedAt) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val g = (owner.configSource as ConfigStore).data
                        label = 1
                        value = ArtifactSpec.first(g, this)
                        if (value === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    // Labels 2 and 3 only rethrow a failure here; the resumedAt checks below skip
                    // the steps that have already finished.
                    2 -> ResultKt.throwOnFailure(result)
                    3 -> ResultKt.throwOnFailure(result)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (resumedAt <= 1) {
                    val go = value as StoredSettings
                    val dispatcher = DispatcherRegistry.primary
                    val k = IoDispatcher.instance
                    val uf = ConfigTask(owner, go, null)
                    label = 2
                    if (ContextSwitch.withContext(k, uf, this) === suspended) return suspended
                }
                if (resumedAt <= 2) {
                    val d = owner.configSource
                    label = 3
                    val o3 = StoreEdits.edit((d as ConfigStore).backend, EditLambda(8), this)
                    if (o3 === suspended) return suspended
                }
                // The same new EsdeLinkState object is stored in EsdeLinkRegistry.current and
                // pushed to its updates, so readers of either see one instance.
                val n1 = EsdeLinkState()
                EsdeLinkRegistry.current.set(n1)
                EsdeLinkRegistry.updates.updateState(null, n1)
                val currentTimeMillis = System.currentTimeMillis()
                // The message carries the localized link-removed text and the current time in
                // milliseconds.
                val f = StatusMessage(
                    false, owner.context.getString(R.string.settings_esde_link_removed),
                    currentTimeMillis, null, null, null
                )
                owner.message.updateState(null, f)
                return Unit
            }
        }
    }
}
