/*
 * Emits the entries of a slot table one at a time to a collector and suspends after each one. On
 * the first run, z picks the control words and the backing array according to variantId, and
 * scanGroups finds the first full slot. Each resume calls nextSlot to advance. groupIndex,
 * slotIndex, slotCount and occupiedBits keep the position between calls, and resumeLabel sends a
 * resumed z to nextSlot.
 */
package unnamed

class SuspendMapEntryCollector(val capturedArg: Any?, p: p91?, val variantId: Int) : gr6(p), ks2 {
    lateinit var controlBytes: LongArray
    var lastGroupIndex: Int = 0
    var groupIndex: Int = 0
    var slotCount: Int = 0
    var slotIndex: Int = 0
    var occupiedBits: Long = 0L
    var resumeLabel: Int = 0
    var collector: Any? = null
    var sourceMap: Any? = null

    override fun q(o: Any?, o1: Any?): Any? {
        return (w(o1 as p91?, o) as SuspendMapEntryCollector).z(gq8.a)
    }

    override fun w(p: p91?, s: Any?): p91 {
        val f = SuspendMapEntryCollector(capturedArg, p, variantId)
        f.collector = s
        return f
    }

    override fun z(o: Any?): Any? {
        val a = gq8.a
        val ob = ob1.COROUTINE_SUSPENDED
        val found: Boolean
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                ff1.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(o)
            found = nextSlot()
        } else {
            kl2.R(o)
            when (variantId) {
                0 -> {
                    val map = capturedArg as g82
                    sourceMap = map
                    controlBytes = map.j.a
                }
                1 -> {
                    val table = (capturedArg as g82).j
                    sourceMap = table.b
                    controlBytes = table.a
                }
                2 -> {
                    val set = (capturedArg as b87).i
                    sourceMap = set.b
                    controlBytes = set.a
                }
                else -> {
                    val table = (capturedArg as t38).j as fh5
                    sourceMap = table.c
                    controlBytes = table.a
                }
            }
            // With fewer than two control words, lastGroupIndex is negative and nothing is
            // emitted.
            lastGroupIndex = controlBytes.size - 2
            if (lastGroupIndex < 0) {
                return a
            }
            groupIndex = 0
            found = scanGroups()
        }
        if (!found) {
            return a
        }
        // Each control word covers 8 slots, so group 2, slot 3 reads index 19.
        val index = (groupIndex shl 3) + slotIndex
        // Variant 0 pairs table.b and table.c at the same index in a g55; the other variants read
        // a single array.
        val element = if (variantId == 0) {
            val table = (sourceMap as g82).j
            g55(1, table.b[index], table.c[index])
        } else {
            (sourceMap as Array<*>)[index]
        }
        // resumeLabel is set before emitting, so the next call to z continues with nextSlot
        // instead of restarting.
        resumeLabel = 1
        (collector as uk7).b(this, element)
        return ob
    }

    // Scans the control groups from groupIndex on; a control byte below 0x80 marks a full slot
    private fun scanGroups(): Boolean {
        while (true) {
            var word = controlBytes[groupIndex]
            // A group is skipped only when every byte has its top bit set and its lowest bit
            // clear, so none of its bytes can be below 0x80.
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                slotIndex = 0
                // Groups before the last get 8 slots and the last gets 7. Example: groupIndex 0
                // with lastGroupIndex 3 gives inv(-3) = 2, which shifts to 0, so 8; equal indices
                // give inv(0) = -1, which shifts to 1, so 7.
                slotCount = 8 - ((groupIndex - lastGroupIndex).inv() ushr 31)
                while (slotIndex < slotCount) {
                    if ((word and 0xFFL) < 128L) {
                        occupiedBits = word
                        return true
                    }
                    word = word shr 8
                    slotIndex++
                }
                // Only the last group has slotCount 7, so finding nothing there ends the scan.
                if (slotCount != 8) {
                    return false
                }
            }
            if (groupIndex == lastGroupIndex) {
                return false
            }
            groupIndex++
        }
    }

    // Moves past the slot yielded last; false once the table is exhausted
    private fun nextSlot(): Boolean {
        var word = occupiedBits
        do {
            word = word shr 8
            if (++slotIndex >= slotCount) {
                // At the end of a full group, scanning continues from the next group; at the end
                // of the last group, the table is exhausted.
                if (slotCount == 8 && groupIndex != lastGroupIndex) {
                    groupIndex++
                    return scanGroups()
                }
                return false
            }
        } while ((word and 0xFFL) >= 128L)
        occupiedBits = word
        return true
    }
}
