/*
 * Runs twelve separate suspendable bodies (cases 0 to 10 plus the else branch) from one
 * SuspendLambda subclass, with caseId choosing the body that invokeSuspend executes. Each
 * secondary constructor packs its arguments into the three untyped slots source, holder and extra,
 * plus flag. create unpacks those slots into a fresh instance, and invoke runs that copy's first
 * step. Inside each body, state acts as the resume label: it starts at 0, is set before every
 * suspending call so the next invokeSuspend continues in the matching branch, and any other value
 * throws RESUME_ERROR.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.net.Uri
import com.calnovik.launcher.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Thrown when invokeSuspend sees a label its body never sets, for example state 3 in a body that
 * only uses labels 0 and 1.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * Several coroutine bodies sharing one class; [caseId] selects the body that runs.
 */
class StartupCoroutine2 private constructor(
    private val caseId: Int,
    private val flag: Boolean,
    private var source: Any?,
    private var holder: Any?,
    private val extra: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Resume label; body 4 never suspends and keeps an item index here instead.
    private var state = 0

    /**
     * Builds body 4. The index is kept in state, and create passes state back as index, so the
     * index survives each copy.
     */
    constructor(
        flag: Boolean,
        focus: ur2?,
        counter: wr2?,
        index: Int,
        done: wr2?,
        completion: Continuation<Any?>?,
    ) : this(4, flag, focus, counter, done, completion) {
        // The primary constructor first sets state to 0, so this line must follow it to store the
        // index.
        state = index
    }

    /**
     * Builds body 0, with the interaction source in source, the press in holder and the node in
     * extra.
     */
    constructor(interactionSource: mg5?, press: ee6?, flag: Boolean, node: w?, completion: Continuation<Any?>?) :
        this(0, flag, interactionSource, press, node, completion)

    /**
     * Builds the else body with caseId 11. The press state goes in extra and holder stays null.
     */
    constructor(pressState: lh5?, flag: Boolean, interactionSource: mg5?, completion: Continuation<Any?>?) :
        this(11, flag, interactionSource, null, pressState, completion)

    /**
     * Builds body 8. source is left null here and is filled by create with the value passed to
     * invoke.
     */
    constructor(
        viewModel: OnboardingViewModel?,
        progress: OnboardingProgress?,
        flag: Boolean,
        completion: Continuation<Any?>?,
    ) : this(8, flag, null, viewModel, progress, completion)

    /**
     * Generic constructor used by create for bodies 1 and 5. It differs from the one below only in
     * where flag sits among the arguments.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(caseId, flag, first, second, third, completion)

    /**
     * Builds body 2, with the settings holder in source and the two raw strings in holder and
     * extra.
     */
    constructor(
        settingsHolder: SettingsHolder?,
        first: String?,
        second: String?,
        flag: Boolean,
        completion: Continuation<Any?>?,
    ) : this(2, flag, settingsHolder, first, second, completion)

    /**
     * Builds body 10. create later stores the invoke value in source.
     */
    constructor(flag: Boolean, visibleState: lh5?, requester: r20?, completion: Continuation<Any?>?) :
        this(10, flag, null, visibleState, requester, completion)

    /**
     * Generic constructor used by create for bodies 3, 6, 7 and 9.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(caseId, flag, first, second, third, completion)

    /**
     * Each call runs a fresh copy from create, so this instance keeps its captured slots and label
     * 0. For body 4 the copy's result is dropped and Unit is returned. Any other body may hand
     * COROUTINE_SUSPENDED back to the caller.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val coroutine = create(scope, completion) as StartupCoroutine2
        if (caseId == 4) {
            coroutine.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    /**
     * Routes the slots back through the constructor that matches caseId, casting each slot to the
     * type that body expects. A slot of the wrong type throws ClassCastException here, before any
     * body runs. Every caseId outside 0 to 10 falls to the else constructor, which fixes caseId at
     * 11.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> StartupCoroutine2(source as mg5?, holder as ee6?, flag, extra as w?, continuation)
            1 -> StartupCoroutine2(source as List<*>?, flag, holder as lh5?, extra as Context?, continuation, 1)
            2 -> StartupCoroutine2(source as SettingsHolder?, holder as String?, extra as String?, flag, continuation)
            3 -> StartupCoroutine2(flag, source as eu4?, holder as SelectionState?, extra as List<*>?, continuation, 3)
            // state is passed as the index argument, so a copy of body 4 keeps the same item
            // index.
            4 -> StartupCoroutine2(flag, source as ur2?, holder as wr2?, state, extra as wr2?, continuation)
            5 -> StartupCoroutine2(source as wr2?, flag, holder as yg?, extra as ur2?, continuation, 5)
            6 -> StartupCoroutine2(flag, source as qs4?, holder as re2?, extra as ew2?, continuation, 6)
            7 -> StartupCoroutine2(flag, source as lh5?, holder as ez7?, extra as lh5?, continuation, 7)
            // value is the receiver given to invoke, so the copy holds the scope in source.
            8 -> StartupCoroutine2(holder as OnboardingViewModel?, extra as OnboardingProgress?, flag, continuation).also {
                it.source = value
            }
            9 -> StartupCoroutine2(flag, source as lh5?, holder as EntryInfo?, extra as Context?, continuation, 9)
            10 -> StartupCoroutine2(flag, holder as lh5?, extra as r20?, continuation).also {
                it.source = value
            }
            else -> StartupCoroutine2(extra as lh5?, flag, source as mg5?, continuation)
        }
    }

    /**
     * Each branch checks result for failure before doing work, so an exception delivered on resume
     * is rethrown inside the body that suspended.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Makes two suspending calls in order. Resuming at label 1 falls through to the second
            // call, and resuming at label 2 goes straight to storing the press on the node.
            0 -> {
                val press = holder as ee6
                if (state == 2) {
                    result.throwOnFailure()
                } else {
                    if (state == 0) {
                        result.throwOnFailure()
                        state = 1
                        if (zh4.s(uq0.a, this) == suspended) return suspended
                    } else if (state == 1) {
                        result.throwOnFailure()
                    } else {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    state = 2
                    if ((source as mg5).a(press, this) == suspended) return suspended
                }
                val node = extra as w
                // flag chooses which node field receives the press: N when true, J when false.
                if (flag) {
                    node.N = press
                } else {
                    node.J = press
                }
                return Unit
            }
            // Work is launched only when the list has items, flag is set and the state holds a
            // non-null String. In every other case the body returns Unit without suspending.
            1 -> {
                val valueState = holder as lh5
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    if ((source as List<*>).isNotEmpty() && flag && (valueState.value as String?) != null) {
                        val work = StateWorkBlock(extra as Context, valueState, null, 3)
                        state = 1
                        // state is set to 1 before the call, so a resume lands in the branch that
                        // only checks the result.
                        if (xe4.F0(qi1.k, work, this) == suspended) return suspended
                    }
                }
                return Unit
            }
            // Both strings are trimmed before the blank check, so input made only of spaces counts
            // as blank.
            2 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val repository = (source as SettingsHolder).repository as SettingsRepositoryImpl
                    val first = (holder as String).trim()
                    val second = (extra as String).trim()
                    // The label is set even if the update is skipped. This does no harm, because a
                    // skipped update never suspends and never resumes.
                    state = 1
                    // Nothing is written when either value is blank.
                    if (!first.isBlank() && !second.isBlank() &&
                        ok2.u(repository.dispatcher, SettingsUpdateBlock(flag, second, first, null), this) == suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs only when flag is set. The selected index is capped at the list size before it
            // is passed to eu4.f.
            3 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    if (flag) {
                        val index = (holder as SelectionState).selectedIndex.h()
                        val size = (extra as List<*>).size
                        // For example, index 7 with 5 items gives target 5. Index 5 with 5 items
                        // stays 5, and a negative index is not changed.
                        val target = if (index > size) size else index
                        state = 1
                        if (eu4.f(source as eu4, target, this) == suspended) return suspended
                    }
                }
                return Unit
            }
            // Never suspends, so state still holds the item index and is not used as a label.
            4 -> {
                result.throwOnFailure()
                if (flag) {
                    (source as ur2).a()
                    val q = holder as wr2
                    // The stored index plus one is passed on, so index 2 gives 3.
                    pk0.t(state + 1, q)
                    (extra as wr2).b(true)
                }
                return Unit
            }
            // Shows the view, then animates toward 1.0f when flag is set or toward 0.0f when it is
            // not. Label 1 (showing) finishes on resume. Label 2 (hiding) goes on to call extra
            // and then hide the view.
            5 -> {
                val visible = source as wr2
                if (state != 0) {
                    if (state == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    if (state != 2) throw IllegalStateException(RESUME_ERROR)
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    visible.b(true)
                    val animatable = holder as yg
                    if (flag) {
                        state = 1
                        if (yg.c(animatable, 1.0f, zo3.J0(260, 6, null), null, this, 12) == suspended) return suspended
                        // On the showing path extra.a() is skipped, whether the animation
                        // suspended or not.
                        return Unit
                    }
                    state = 2
                    if (yg.c(animatable, 0.0f, zo3.J0(220, 6, null), null, this, 12) == suspended) return suspended
                }
                (extra as ur2).a()
                if (!flag) {
                    visible.b(false)
                }
                return Unit
            }
            // Label 1 resumes after the first call and falls through to the animation. Label 2
            // resumes after the animation. When flag is false the first call is skipped.
            6 -> {
                val p = source as qs4
                if (state == 0) {
                    result.throwOnFailure()
                } else if (state != 1 && state != 2) {
                    throw IllegalStateException(RESUME_ERROR)
                }
                // Reset on completion or failure, but not when merely suspended.
                try {
                    if (state == 0) {
                        if (flag) {
                            state = 1
                            if (p.p.e(this, 0.0f) == suspended) return suspended
                        }
                    } else {
                        result.throwOnFailure()
                    }
                    // Once the label is 2 the animation has already run, so a resume skips
                    // straight to the reset.
                    if (state != 2) {
                        state = 2
                        if (yg.c(p.p, 1.0f, holder as re2, ps4(extra as ew2, p, 0), this, 4) == suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    p.d(false)
                    throw e
                }
                p.d(false)
                return Unit
            }
            // Records a trace with the settings flag, the UI-ready check, flag as
            // hasSecondaryDisplay and the current display profile. Then it calls zh4.s with 3500L,
            // sets extra to true and records the timeout trace.
            7 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val p = source as lh5
                    val booleanValue = p.value as Boolean
                    val z = MainActivity.isInternalUiReady(holder as ez7)
                    val n1 = DisplayProfiles.current
                    StartupTrace.mark("compose:firstEffect",
                        "settingsReady=$booleanValue internalUiReady=$z hasSecondaryDisplay=$flag profile=$n1")
                    state = 1
                    if (zh4.s(3500L, this) == suspended) return suspended
                }
                val r = extra as lh5
                r.value = true
                StartupTrace.mark("systemSplash:timeout", "")
                return Unit
            }
            // Reads the settings flow through p65.L. On resume the loaded settings come from
            // result, so both paths reach the same decision code.
            8 -> {
                val progress = extra as OnboardingProgress?
                val viewModel = holder as OnboardingViewModel
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val settingsFlow = (viewModel.repository as SettingsRepositoryImpl).settings
                    state = 1
                    loaded = p65.L(settingsFlow, this)
                    if (loaded == suspended) return suspended
                }
                val settings = loaded as LauncherSettings?
                if (settings != null && settings.onboardingCompleted) {
                    if (progress != null) {
                        viewModel.progressStore.clear()
                    }
                    OnboardingViewModel.finish(viewModel, settings)
                } else if (progress != null) {
                    val importUriString = progress.importUri
                    viewModel.selectedItems.addAll(progress.selectedItems)
                    viewModel.resumeData = progress.resumeData
                    val stepName = progress.stepName
                    // Older saved step names are mapped onto the current steps.
                    val namedStep = when (stepName) {
                        null -> null
                        "Customization" -> OnboardingStep.Theme
                        "LibraryImport" -> OnboardingStep.AssetStorage
                        "AssetPrep" -> OnboardingStep.PreparingLibrary
                        "MoreSources", "Appearance", "Scrapers", "RetroAchievements", "QuickAccess", "Services",
                        "RALogin", "ScrapeLibrary" -> OnboardingStep.OptionalHub
                        else -> runCatching { OnboardingStep.valueOf(stepName) }.getOrNull()
                    }
                    // If the saved name gives no step, the saved index is looked up in the entries
                    // through ys0.D0. Welcome is used when that also gives null.
                    val step = namedStep
                        ?: ys0.D0(progress.stepIndex, OnboardingStep.entries) as OnboardingStep?
                        ?: OnboardingStep.Welcome
                    // Each saved enum name is parsed inside runCatching, so an unknown name falls
                    // back to the default. For example, an unrecognised layout style becomes
                    // Standard.
                    val layoutStyle = runCatching { LayoutStyle.valueOf(progress.layoutStyle) }
                        .getOrDefault(LayoutStyle.Standard)
                    val themeMode = runCatching { ThemeMode.valueOf(progress.themeMode) }
                        .getOrDefault(ThemeMode.SYSTEM)
                    val mediaSource = runCatching { MediaSource.valueOf(progress.mediaSource) }
                        .getOrDefault(MediaSource.DefaultPackageMedia)
                    val storageLocation = runCatching { StorageLocation.valueOf(progress.storageLocation) }
                        .getOrDefault(StorageLocation.Internal)
                    val scrapeMode = runCatching { ScrapeMode.valueOf(progress.scrapeMode) }
                        .getOrDefault(ScrapeMode.OnlyMissing)
                    val uiState = viewModel.uiState
                    var current: Any?
                    var updated: OnboardingUiState
                    // Reads the current state, builds an updated copy and repeats until uiState.i
                    // accepts the pair. The URIs are parsed again on every pass. Missing
                    // credentials become empty strings, a missing region becomes "world" and a
                    // missing language becomes "EN".
                    do {
                        current = uiState.value
                        val previous = current as OnboardingUiState
                        val libraryUri = progress.libraryUri?.let { Uri.parse(it) }
                        val mediaUri = progress.mediaUri?.let { Uri.parse(it) }
                        val importUri = importUriString?.let { Uri.parse(it) }
                        updated = OnboardingUiState.copyWith(
                            previous, step, false, progress.soundsEnabled, layoutStyle, themeMode,
                            progress.showClock, progress.showBattery, progress.showWifi, progress.hapticsEnabled,
                            progress.autoScanEnabled, progress.hideUnavailable, false, flag, mediaSource,
                            storageLocation, libraryUri, progress.libraryName, progress.libraryPath, mediaUri,
                            progress.mediaName, progress.mediaPath, importUri, progress.importName, false, false,
                            null, null, progress.enabledEntries, null, null, progress.raUsername ?: "",
                            progress.raApiKey ?: "", progress.scraperUser ?: "", progress.scraperPassword ?: "",
                            progress.region ?: "world", progress.language ?: "EN", null, false, false, false, false,
                            0, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 0, 0, 0, 0, false, false, false, false,
                            null, false, 0, 0, null, null, null, progress.scraperId ?: "", scrapeMode, false, false,
                            0, 0, null, null, false, 931137538, -16, 260607,
                        )
                    } while (!uiState.i(current, updated))
                    // The flag ensures that this view model launches the restore block only once,
                    // even if the body runs again.
                    if (!viewModel.progressRestored) {
                        viewModel.progressRestored = true
                        val scope = ye4.L(viewModel)
                        xe4.n0(scope, qi1.k, null, RestoreProgressBlock(viewModel, progress, null), 2)
                    }
                    // When the saved import URI parses, the step block is launched with it. When
                    // parsing fails, or no import URI was saved, the step is shown directly.
                    if (importUriString != null) {
                        val importUri = runCatching { Uri.parse(importUriString) }.getOrNull()
                        if (importUri != null) {
                            xe4.n0(ye4.L(viewModel), null, null,
                                OnboardingStepBlock(viewModel, progress, step, importUri, null, 3), 3)
                        } else {
                            OnboardingViewModel.showStep(viewModel, step)
                        }
                    } else {
                        OnboardingViewModel.showStep(viewModel, step)
                    }
                } else if (settings != null) {
                    OnboardingViewModel.finish(viewModel, settings)
                }
                return Unit
            }
            // Launches the work only when flag is false, the value is false and the entry key is
            // not blank. Afterwards the value is set to whether EntryCache contains that key.
            9 -> {
                val p = source as lh5
                val q = holder as EntryInfo
                if (state == 0) {
                    result.throwOnFailure()
                    if (!flag && !(p.value as Boolean) && !q.key.isBlank()) {
                        val k = qi1.k
                        val v = EntryWorkBlock(extra as Context, q, null, 5)
                        state = 1
                        if (xe4.F0(k, v, this) == suspended) return suspended
                        // This line runs when the work finished without suspending. The resumed
                        // path below does the same update.
                        p.value = EntryCache.contains(q.key)
                    }
                } else {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.throwOnFailure()
                    p.value = EntryCache.contains(q.key)
                }
                return Unit
            }
            // Runs a request only when flag is set and the visible state is false. A failure is
            // swallowed, whether it is thrown right away or delivered on resume, and the body
            // still returns Unit.
            10 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        // A failed request is ignored.
                    }
                } else {
                    result.throwOnFailure()
                    if (flag && !((holder as lh5).value as Boolean)) {
                        val r = extra as r20
                        try {
                            // source is cleared before the call, so the copy does not keep the
                            // scope while suspended.
                            source = null
                            state = 1
                            if (r.a(null, this) == suspended) return suspended
                        } catch (e: Throwable) {
                            // A failed request is ignored.
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Emits one interaction built from the stored press: fe6 when flag is set, de6
                // otherwise. It then clears the press. With a null press nothing happens. With a
                // null interaction source the press is cleared without emitting anything.
                val pressState = extra as lh5
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.throwOnFailure()
                    // After resuming from the emit, the press is cleared the same way the
                    // non-suspending path clears it.
                    pressState.value = null
                } else {
                    result.throwOnFailure()
                    val press = pressState.value as ee6?
                    if (press != null) {
                        val interactionSource = source as mg5?
                        val interaction: be4 = if (flag) fe6(press) else de6(press)
                        if (interactionSource != null) {
                            state = 1
                            if (interactionSource.a(interaction, this) == suspended) return suspended
                        }
                        pressState.value = null
                    }
                }
                return Unit
            }
        }
    }
}
