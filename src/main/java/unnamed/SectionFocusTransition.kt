/*
 * Runs the focus action stored for a section whenever an (index, section) pair arrives through the
 * continuation callback. invoke casts its argument and passes it to handleSectionChange. That
 * method uses lastSection to drop repeated indexes, so each change runs at most one action. Only
 * the first ordinal clears the controller's focus and waits a frame first; the others run their
 * action at once.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SectionFocusTransition(
    private val scope: ComposableFunction3,
    coroutineScope: CoroutineScope,
    private val lastSection: MutableState<Any?>,
    private val focusController: FocusController,
    private val sectionOneFocus: MutableState<Any?>,
    private val sectionTwoFocus: MutableState<Any?>,
    private val sectionThreeFocus: MutableState<Any?>,
    private val sectionFourFocus: MutableState<Any?>,
    private val sectionFiveFocus: MutableState<Any?>,
    private val sectionSixFocus: MutableState<Any?>,
    private val sectionSevenFocus: MutableState<Any?>,
    private val sectionEightFocus: MutableState<Any?>,
) : ContinuationFunction {

    suspend fun handleSectionChange(pair: Pair3) {
        val index = (pair.first as Number).toInt()
        val section = pair.second as Timestamp?
        if (index == 0 || index == (lastSection.value as Number).toInt() || section == null) {
            return
        }
        // The index is stored before dispatch, so it counts as handled even if the action throws.
        lastSection.value = index
        // Ordinals 0 to 7 pick the eight stored states in order, and each value is cast to Action
        // when it runs. Any other ordinal reaches the no-match error.
        when (section.ordinal) {
            0 -> {
                scope.invoke(false, false, "virtual_focus_active_section")
                try {
                    (this.focusController as FocusHolder).clearFocus(true)
                } catch (e: Throwable) {
                }
                DispatcherHelper.frameClock(coroutineContext).withFrame(BackoffHint(27))
                (sectionOneFocus.value as Action).run()
            }
            1 -> (sectionTwoFocus.value as Action).run()
            2 -> (sectionThreeFocus.value as Action).run()
            3 -> (sectionFourFocus.value as Action).run()
            4 -> (sectionFiveFocus.value as Action).run()
            5 -> (sectionSixFocus.value as Action).run()
            6 -> (sectionSevenFocus.value as Action).run()
            7 -> (sectionEightFocus.value as Action).run()
            else -> CoroutineErrors.noWhenBranchMatched()
        }
    }

    override suspend fun invoke(obj: Any?) {
        handleSectionChange(obj as Pair3)
    }
}
