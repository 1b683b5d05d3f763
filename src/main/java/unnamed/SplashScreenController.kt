/*
 * Combines three unrelated roles in one set of untyped fields, and each constructor fills those
 * fields with different objects: an asset reader backed by an executor, a mouse-wheel scroll
 * handler driven by a SeekController, and a splash-screen builder for MainActivity. Each method
 * casts the fields to the types that one constructor stored, so a method works only on an instance
 * built by the matching constructor. In the scroll role, shouldConsumeScroll sends scaled deltas
 * into the channel in dataSource, and flingAnimate drains those deltas, runs a snap job and then
 * launches a follow-up coroutine with a velocity. In the splash role, applySplashTheme fills the
 * fields that applySplashScreen reads.
 */
package unnamed

import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SplashScreenController {
    /**
     * In the splash role, this is true when the theme's icon size names the with-background
     * dimension. In the scroll role, runFlingAnimation holds it true while its block runs, and
     * shouldConsumeScroll returns it whenever it sends nothing.
     */
    var useIconBackground: Boolean = false
    val host: Any
    var splashBackgroundRes: Any? = null
    var splashBackgroundColor: Serializable? = null
    var animatedIcon: Any? = null
    /**
     * Holds a File in the asset role and a WheelScrollDelta channel, read as SyncChannel, in the
     * scroll role. In the splash role it holds a stub until attachPreDrawListener replaces it with
     * the handler.
     */
    var dataSource: Any
    var exitCallback: Any? = null
    var offsetAnimators: Any? = null

    constructor(manager: AssetManager, executor: Executor, cleaner: AssetCleaner, assetName: String, file: File) {
        useIconBackground = false
        host = executor
        splashBackgroundRes = cleaner
        exitCallback = assetName
        dataSource = file
        val sdk = Build.VERSION.SDK_INT
        // API 31 and above gets one PopupConfigFactory value, API 30 gets another, and anything
        // below 30 leaves the field null.
        splashBackgroundColor = if (sdk >= 31) PopupConfigFactory.valueForApi31 else if (sdk != 30) null else PopupConfigFactory.valueForApi30
    }

    constructor(logic: SeekController, config: ChannelFactoryHolder, invoker: MultiActionInvoker, style: TextStyleParam) {
        host = logic
        splashBackgroundRes = config
        splashBackgroundColor = invoker
        animatedIcon = style
        // This channel is what shouldConsumeScroll sends into and what collectTotalOffset drains.
        dataSource = DelayRequestFactory.create(Int.MAX_VALUE, 6, null)
        // Its primary and secondary members are the x and y velocity trackers that setTargetOffset
        // feeds and flingAnimate reads.
        offsetAnimators = LayoutHelper(11)
    }

    constructor(activity: MainActivity) {
        host = activity
        dataSource = ThrowingStub(21)
    }

    /**
     * Applies the direction to the signed distance and converts it to an offset. The scope's
     * nested scroll consumes that offset with source 1, and whatever it reports is converted back
     * into one axis value.
     */
    fun calculateDistance(scope: ScrollDispatchScope, distance: Float): Float {
        val logic = host as SeekController
        val offset = logic.toOffset(logic.applyDirection(distance))
        val scopeLogic = scope.logic
        return logic.toAxisValue(logic.alignOffset(scopeLogic.performScroll(scopeLogic.nestedScope, offset, 1)))
    }

    fun applySplashTheme() {
        val value = TypedValue()
        val activity = host as MainActivity
        val theme: Resources.Theme = activity.theme
        // Keeps both the resource id and the raw data. applySplashScreen prefers the id and falls
        // back to the color when the id is 0.
        if (theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)) {
            splashBackgroundRes = value.resourceId
            splashBackgroundColor = value.data
        }
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            animatedIcon = theme.getDrawable(value.resourceId)
        }
        if (theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)) {
            useIconBackground = value.resourceId == R.dimen.splashscreen_icon_size_with_background
        }
        // Switches the activity's theme only when the post-splash attribute resolves to a nonzero
        // resource id.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            val resourceId = value.resourceId
            if (resourceId != 0) {
                activity.setTheme(resourceId)
            }
        }
    }

    /**
     * Sums the scroll deltas of every change in the event and scales them by the negated system
     * scroll factors. If the SeekController state can move in the resulting direction, the delta
     * is sent to the channel and the result is whether the send did not fail. Otherwise the result
     * is useIconBackground, which is true while a fling runs.
     */
    fun shouldConsumeScroll(event: WheelEvent): Boolean {
        val config = (splashBackgroundRes as ChannelFactoryHolder).viewConfiguration as ViewConfiguration
        val verticalFactor = -config.scaledVerticalScrollFactor
        val horizontalFactor = -config.scaledHorizontalScrollFactor
        val changes = event.changes
        var sum = DelayRequest(0L)
        val size = changes.size
        var consumed = false
        var i = 0
        var packed: Long
        // Reading the packed sum before the bound check means packed holds the complete total
        // after the last change, and it stays 0 when there are no changes.
        while (true) {
            packed = sum.packedValue
            if (i >= size) {
                break
            }
            val next = DelayRequest.sum(packed, (changes[i] as PointerChange).scrollDelta)
            sum = DelayRequest(next)
            i++
        }
        // x is held in the high 32 bits, y in the low 32 bits
        val scaledX = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) * horizontalFactor
        val scaledY = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()) * verticalFactor
        // Repacks the two floats in the same layout, x high and y low. Masking y keeps its
        // sign-extended bits out of the x half.
        val scaledDelta = (java.lang.Float.floatToRawIntBits(scaledX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(scaledY).toLong() and 0xffffffffL)
        val logic = host as SeekController
        val scrollAmount = logic.toScrollValue(logic.alignOffset(scaledDelta))
        // A zero amount along the axis leaves consumed false, so nothing is sent.
        if (scrollAmount != 0.0f) {
            val state = logic.state
            consumed = if (scrollAmount > 0.0f) state.canScrollForward() else state.canScrollBackward()
        }
        if (consumed) {
            // The sent delta carries the uptime of the event's first change. A SendFailure result
            // counts as not consumed.
            return (dataSource as SyncChannel).trySend(WheelScrollDelta(scaledDelta, (CollectionHelpers.firstItem(event.changes) as PointerChange).uptime, false)) !is SendFailure
        }
        return useIconBackground
    }

    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, name: String): FileInputStream? {
        return try {
            manager.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (splashBackgroundRes as AssetCleaner).reportCompressedAsset()
            }
            null
        }
    }

    /**
     * The code and payload are delivered through the executor stored in host, on whatever thread
     * that executor runs its tasks.
     */
    fun postResult(code: Int, serializable: Serializable?) {
        (host as Executor).execute(ResultDispatchTask(this, code, serializable, 1))
    }

    /**
     * Replaces the stub in dataSource with the handler, then registers a pre-draw listener on the
     * content view that receives this controller and that view.
     */
    fun attachPreDrawListener(handler: ActivityResultHandler) {
        dataSource = handler
        val view: View = (host as MainActivity).findViewById(android.R.id.content)
        view.viewTreeObserver.addOnPreDrawListener(ResultHandlerListener(this, view, 0))
    }

    /**
     * Expects applySplashTheme to have run first, because the background and icon fields it casts
     * are filled there.
     */
    fun applySplashScreen(callback: Unreachable) {
        exitCallback = callback
        val activity = host as MainActivity
        val wrapper = CoroutineWrapper(activity, 5)
        val backgroundRes = splashBackgroundRes as Int?
        val backgroundColor = splashBackgroundColor as Int?
        val view: View = (wrapper.viewProvider as LayoutHelper).inflateView()
        // The background is chosen in this order: a nonzero resource id, then the resolved color,
        // then the window decor view's own background.
        if (backgroundRes != null && backgroundRes.toInt() != 0) {
            view.setBackgroundResource(backgroundRes)
        } else if (backgroundColor != null) {
            view.setBackgroundColor(backgroundColor)
        } else {
            view.background = activity.window.decorView.background
        }
        val icon = animatedIcon as Drawable?
        if (icon != null) {
            val iconView = view.findViewById<ImageView>(R.id.splashscreen_icon_view)
            val iconSize: Float
            // In the with-background case, the icon_background drawable is wrapped at the same
            // size and placed behind the icon.
            if (useIconBackground) {
                val drawable = iconView.context.getDrawable(R.drawable.icon_background)
                // Both branches use two thirds of the dimension; for example, a 240 px dimension
                // gives an icon size of 160 px.
                iconSize = iconView.resources.getDimension(R.dimen.splashscreen_icon_size_with_background) * 0.6666667f
                if (drawable != null) {
                    iconView.background = IconBackgroundDrawable(drawable, iconSize)
                }
            } else {
                iconSize = iconView.resources.getDimension(R.dimen.splashscreen_icon_size_no_background) * 0.6666667f
            }
            iconView.setImageDrawable(IconBackgroundDrawable(icon, iconSize))
        }
        view.addOnLayoutChangeListener(LayoutChangeListener(this, wrapper))
    }

    /**
     * Records one sample per axis at the delta's uptime: the high half (x) goes to the primary
     * tracker and the low half (y) to the secondary.
     */
    fun setTargetOffset(delta: WheelScrollDelta) {
        val trackers = offsetAnimators as LayoutHelper
        val uptime = delta.uptime
        val packed = delta.delta
        (trackers.primary as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), uptime)
        (trackers.secondary as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()), uptime)
    }

    /**
     * Marks the fling as running, starts the FlingBlock in the caller's own context without
     * dispatching, and clears the mark once the suspension returns.
     */
    suspend fun runFlingAnimation(logic: SeekController, job: SliderSnapJob) {
        useIconBackground = true
        val block = FlingBlock(logic, job, null, 13)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val scope = ScopedContinuation(Objects.requireNonNull(continuation.context), continuation, 1)
            UndispatchedStarter.startOrReturn(scope, true, scope, block)
        }
        useIconBackground = false
    }

    companion object {
        /**
         * Merges the triggering delta with every delta already pending in the channel and feeds
         * both to the velocity trackers. The merged total becomes the axis target, and the method
         * returns early if that target is NaN. After the snap job finishes, it launches a
         * follow-up coroutine using the trackers' velocity.
         */
        suspend fun flingAnimate(controller: SplashScreenController, logic: SeekController, delta: WheelScrollDelta, threshold: Float, maxSpeed: Float) {
            val total = ItemsHolder(0)
            total.value = delta
            controller.setTargetOffset(delta)
            val pending = collectTotalOffset(controller.dataSource as SyncChannel)
            if (pending != null) {
                controller.setTargetOffset(pending)
                total.value = (total.value as WheelScrollDelta).plus(pending)
            }
            val target = FloatHolder()
            target.value = logic.toAxisValue(logic.alignOffset((total.value as WheelScrollDelta).delta))
            if (NavigationUtilHolder.isNan(target.value)) {
                return
            }
            val animationState = ItemsHolder(0)
            animationState.value = CoroutineLauncher.initialAnimationState(30, 0.0f)
            val job = SliderSnapJob(target, animationState, total, threshold, controller, maxSpeed, logic, null)
            controller.runFlingAnimation(logic, job)
            val trackers = controller.offsetAnimators as LayoutHelper
            var velocity = PackedFloats.pack(
                (trackers.primary as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (trackers.secondary as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
            )
            // For example, a target of 250 with maxSpeed 5 gives speed min(2.5, 5) = 2.5 and an
            // axis velocity of 2500 times applyDirection(1). That velocity goes on x for
            // horizontal scrolling and on y otherwise.
            if (velocity == 0L) {
                // no tracked velocity: derive one from the remaining distance
                val speed = Math.min(Math.abs(target.value) / 100.0f, maxSpeed)
                val axisVelocity = logic.applyDirection(Math.signum(target.value)) * speed * 1000.0f
                velocity = if (axisVelocity == 0.0f) 0L else if (logic.orientation == ScrollAxis.Horizontal) PackedFloats.pack(axisVelocity, 0.0f) else PackedFloats.pack(0.0f, axisVelocity)
            }
            val invoker = controller.splashBackgroundColor as MultiActionInvoker
            val scrollHost = invoker.target as ScrollableNodeHost
            // The follow-up runs in the coroutine scope of the scroll host's owner, not in the
            // caller's scope.
            CoroutineLauncher.launch(scrollHost.owner.coroutineScope(), null, null, InputDelayCoroutine(scrollHost, velocity, null, 1), 3)
        }

        /**
         * A negative timeout, or a wait that ends with nothing received, returns false. A received
         * delta replaces the total but keeps the old applyImmediately flag, resets the animation
         * state and feeds the trackers. The result is then true unless the new target is NaN.
         */
        suspend fun awaitNextDelta(controller: SplashScreenController, total: ItemsHolder, target: FloatHolder, logic: SeekController, animationState: ItemsHolder, timeoutMillis: Long): Boolean {
            if (timeoutMillis < 0L) {
                return false
            }
            val receiver = NextDeltaReceiver(controller, null, 21)
            val next = TimeoutHelpers.runWithTimeout(timeoutMillis, receiver) as WheelScrollDelta?
            val continues: Boolean
            if (next != null) {
                val applyImmediately = (total.value as WheelScrollDelta).applyImmediately
                val delta = next.delta
                val uptime = next.uptime
                total.value = WheelScrollDelta(delta, uptime, applyImmediately)
                target.value = logic.toScrollValue(logic.alignOffset(delta))
                animationState.value = CoroutineLauncher.initialAnimationState(30, 0.0f)
                controller.setTargetOffset(next)
                continues = !NavigationUtilHolder.isNan(target.value)
            } else {
                continues = false
            }
            return continues
        }

        /**
         * Folds every delta the sequence yields from the channel with plus, from left to right,
         * and returns null when nothing is pending.
         */
        fun collectTotalOffset(channel: SyncChannel): WheelScrollDelta? {
            val source = CollectionsKt2Holder(10, channel)
            var total: WheelScrollDelta? = null
            val iterator = SequenceHelpers.iteratorOf(CoroutineTask3(source, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as WheelScrollDelta
                if (total != null) {
                    next = total.plus(next)
                }
                total = next
            }
            return total
        }
    }
}
