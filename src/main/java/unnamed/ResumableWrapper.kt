package unnamed

import kotlinx.coroutines.withContext

class ResumableWrapper(
    private val index: Int,
    private val source: ConfigHolder,
    private val flag: Boolean
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException when source.client is not DispatcherDependencies,
        // before any context switch happens.
        with(source.client as DispatcherDependencies) {
            // Indexes 0 to 19 map to ConfigAction and 20 to 27 to ConfigActionAlt with
            // non-contiguous codes, so reordering branches changes which action runs for a stored
            // index.
            when (index) {
                // Every branch passes the same flag and switches to the same config context; only
                // the action and its code differ.
                0 -> withContext(config, ConfigAction(0, flag))
                1 -> withContext(config, ConfigAction(3, flag))
                2 -> withContext(config, ConfigAction(4, flag))
                3 -> withContext(config, ConfigAction(9, flag))
                4 -> withContext(config, ConfigAction(14, flag))
                5 -> withContext(config, ConfigAction(15, flag))
                6 -> withContext(config, ConfigAction(16, flag))
                7 -> withContext(config, ConfigAction(17, flag))
                8 -> withContext(config, ConfigAction(18, flag))
                9 -> withContext(config, ConfigAction(19, flag))
                10 -> withContext(config, ConfigAction(20, flag))
                11 -> withContext(config, ConfigAction(21, flag))
                12 -> withContext(config, ConfigAction(22, flag))
                13 -> withContext(config, ConfigAction(23, flag))
                14 -> withContext(config, ConfigAction(24, flag))
                15 -> withContext(config, ConfigAction(25, flag))
                16 -> withContext(config, ConfigAction(26, flag))
                17 -> withContext(config, ConfigAction(27, flag))
                18 -> withContext(config, ConfigAction(28, flag))
                19 -> withContext(config, ConfigAction(29, flag))
                20 -> withContext(config, ConfigActionAlt(8, flag))
                21 -> withContext(config, ConfigActionAlt(10, flag))
                22 -> withContext(config, ConfigActionAlt(11, flag))
                23 -> withContext(config, ConfigActionAlt(12, flag))
                24 -> withContext(config, ConfigActionAlt(13, flag))
                25 -> withContext(config, ConfigActionAlt(14, flag))
                26 -> withContext(config, ConfigActionAlt(15, flag))
                // Any index above 27, and any negative index, falls through to
                // ConfigActionAlt(17); out-of-range input is never rejected.
                27 -> withContext(config, ConfigActionAlt(16, flag))
                else -> withContext(config, ConfigActionAlt(17, flag))
            }
        }
    }
}
