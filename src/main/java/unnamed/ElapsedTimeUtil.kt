/*
 * Holds four shared instances as static fields, plus two static helpers that do not use those
 * fields. One helper applies an offset inside a controller's default-priority block and wraps the
 * converted consumed amount. The other builds a task element from its five arguments.
 */
package unnamed

object ElapsedTimeUtil {

    @JvmField
    val update = Update(7)

    @JvmField
    val numberFormatShorthand = NumberFormatShorthand()

    @JvmField
    val historicalChange = HistoricalChange(2)

    @JvmField
    val numberFormatShorthand2 = NumberFormatShorthand2()

    // Applies the offset with default priority and returns the converted consumed amount.
    @JvmStatic
    suspend fun measureElapsed(
        controller: OffsetController,
        offset: Long
    ): PackedOffset {
        // Starts at zero and is filled from inside the block, so if perform never runs the block
        // the result is the conversion of 0.
        var consumed = 0L
        controller.perform(PriorityMode.Default) {
            consumed = controller.consume(offset)
        }
        return PackedOffset(controller.toOffset(consumed))
    }

    @JvmStatic
    fun createTask(
        target: TaskTarget,
        axis: TaskAxis,
        enabled: Boolean,
        reverse: Boolean,
        source: TaskSource
    ): TaskModifier {
        return TaskElement(target, axis, enabled, reverse, source)
    }
}
