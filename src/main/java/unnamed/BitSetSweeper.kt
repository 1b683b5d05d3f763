/*
 * Lazily yields a BitSetHolder's members in order: every value in words, then base plus each set
 * bit of low, then base plus 64 plus each set bit of high, without removing duplicates.
 */
package unnamed

class BitSetSweeper(
    private val bitSet: BitSetHolder,
) {
    /**
     * Holder fields are read when iteration starts, not when sweep is called.
     */
    fun sweep(): Sequence<Long> = sequence {
        val highWord   = bitSet.high
        val base       = bitSet.base
        val lowWord    = bitSet.low
        val words      = bitSet.words

        if (words != null) {
            for (value in words) {
                yield(value)
            }
        }

        if (lowWord != 0L) {
            // Example: base 10 and low 0b101 yield 10, then 12.
            for (bit in 0 until 64) {
                if ((lowWord and (1L shl bit)) != 0L) {
                    yield(base + bit)
                }
            }
        }

        if (highWord != 0L) {
            for (bit in 0 until 64) {
                if ((highWord and (1L shl bit)) != 0L) {
                    // the high word covers the 64 indices after the low word
                    yield(base + bit + 64L)
                }
            }
        }
    }
}
