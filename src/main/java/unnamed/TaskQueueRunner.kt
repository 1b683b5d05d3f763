package unnamed

class TaskQueueRunner {
    val tasks = nh5(arrayOfNulls<s20>(16))

    /**
     * Each task is visited in order and suspends the loop until it returns.
     */
    suspend fun runAll(sl: Rect2): Unit {
        var i = 0
        // The size is read once, so entries added while suspended are not visited.
        val content = tasks.i
        val size = tasks.k
        while (i < size) {
            val s = content[i] as s20
            r(
                s,
                Function1Holder(8, sl)
            )
            i = i + 1
        }
    }
}
