package unnamed

class PackedLongReader(
    private val source: ObjectSetView,
    private val output: ObjectSetIterator
) {
    // Yields every occupied slot of the set, recording its index on the iterator before each value.
    suspend fun invokeSuspend(scope: YieldScope) {
        val words = source.set.metadata
        // The last metadata word is excluded from the loop.
        val lastIndex = words.size - 2
        if (lastIndex < 0) {
            return
        }
        for (i in 0..lastIndex) {
            var word = words[i]
            // skip groups in which every slot is empty or deleted
            if ((word.inv() shl 7) and word and COMMAND_BYTE_CHECK != COMMAND_BYTE_CHECK) {
                // Evaluates to 8 for every word before the last one and to 7 for the last one, so
                // the final group reads one slot fewer.
                val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                for (j in 0 until bitCount) {
                    // A control byte below 128 marks an occupied slot; empty and deleted markers
                    // have the high bit set.
                    if ((word and 0xffL) < 128L) {
                        // Each word covers eight slots, so word 2 at byte 3 gives slot 19.
                        val index = (i shl 3) + j
                        output.current = index
                        scope.yield(source.set.elements[index])
                    }
                    word = word shr 8
                }
                if (bitCount != 8) {
                    return
                }
            }
        }
    }

    companion object {
        const val COMMAND_BYTE_CHECK = -0x7f7f7f7f7f7f7f80L
    }
}
