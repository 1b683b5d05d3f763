/*
 * Stores a text value with a Boolean in the settings repository as a resumable suspend block, with
 * four variants chosen by RommBrowseUiState. Variants 0, 1 and the default run SettingUpdateBlock
 * in the store's ioContext through ContextRunner.runInContext, each passing its own fixed selector
 * (0, 1 and 4). Variant 2 calls saveSetting directly. invoke builds a fresh copy through create
 * and starts it; each variant suspends at most once, after which label 1 resumes and returns unit.
 */
package unnamed

class TextSubmitJob(
    @JvmField val config: HomeConfig,
    @JvmField val CollectionsState: String,
    @JvmField val AvailableAppsState: Boolean,
    completion: TaskContinuation?,
    @JvmField val RommBrowseUiState: Int
) : SuspendBlock(2, completion), TwoArgFunction {
    /**
     * 0 before the single suspending call and 1 when resuming after it; any other value is
     * reported as an illegal state.
     */
    @JvmField
    var label: Int = 0

    /**
     * All four branches are identical; the scope is passed to create, which ignores it.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val switchingField = this.RommBrowseUiState
        val unit = UnitValue.instance
        val scope = o as TaskScope?
        val completion = o1 as TaskContinuation
        return when (switchingField) {
            0 -> (create(completion, scope) as TextSubmitJob).invokeSuspend(unit)
            1 -> (create(completion, scope) as TextSubmitJob).invokeSuspend(unit)
            2 -> (create(completion, scope) as TextSubmitJob).invokeSuspend(unit)
            else -> (create(completion, scope) as TextSubmitJob).invokeSuspend(unit)
        }
    }

    /**
     * Copies the text and the flag into a fresh job with label 0; any RommBrowseUiState outside 0
     * to 2, negative values included, becomes 3 and so runs the default variant.
     */
    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        when (RommBrowseUiState) {
            0 -> {
                val enabled = this.AvailableAppsState
                return TextSubmitJob(this.config, this.CollectionsState, enabled, completion, 0)
            }
            1 -> {
                val enabled = this.AvailableAppsState
                return TextSubmitJob(this.config, this.CollectionsState, enabled, completion, 1)
            }
            2 -> {
                val enabled = this.AvailableAppsState
                return TextSubmitJob(this.config, this.CollectionsState, enabled, completion, 2)
            }
            else -> {
                val enabled = this.AvailableAppsState
                return TextSubmitJob(this.config, this.CollectionsState, enabled, completion, 3)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val switchingField = this.RommBrowseUiState
        val enabled = this.AvailableAppsState
        val text = this.CollectionsState
        val config = this.config
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.instance
        when (switchingField) {
            0 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    val repository = config.settingsRepository
                    // label is set before the blank check, so for blank text the job still ends at
                    // label 1 even though it returns unit without suspending.
                    this.label = 1
                    val store = repository as SettingsStore
                    // Blank text is ignored
                    var outcome: Any? = unit
                    if (!Strings.isBlank(text)) {
                        // Any result of the block other than the suspended marker is replaced with
                        // unit, so the job completes with unit either way.
                        outcome = ContextRunner.runInContext(store.ioContext, SettingUpdateBlock(text, enabled, null, 0), this)
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reached when blank text skipped the call, when the call finished without
                // suspending, and after a resume at label 1.
                return unit
            }
            1 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    val repository = config.settingsRepository
                    this.label = 1
                    val store = repository as SettingsStore
                    var outcome: Any? = unit
                    if (!Strings.isBlank(text)) {
                        // Same as variant 0 apart from the selector 1 given to SettingUpdateBlock.
                        outcome = ContextRunner.runInContext(store.ioContext, SettingUpdateBlock(text, enabled, null, 1), this)
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    val repository = config.settingsRepository
                    this.label = 1
                    // Unlike the other variants, this one has no blank check, so saveSetting is
                    // called even for blank text; a resume at label 1 ends with unit.
                    if ((repository as SettingsStore).saveSetting(text, enabled, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    val repository = config.settingsRepository
                    this.label = 1
                    val store = repository as SettingsStore
                    var outcome: Any? = unit
                    if (!Strings.isBlank(text)) {
                        // Same as variant 0 apart from the selector 4 given to SettingUpdateBlock;
                        // this branch also serves every RommBrowseUiState that create normalized
                        // to 3.
                        outcome = ContextRunner.runInContext(store.ioContext, SettingUpdateBlock(text, enabled, null, 4), this)
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
