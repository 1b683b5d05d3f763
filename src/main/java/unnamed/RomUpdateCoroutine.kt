/*
 * Captures one platform's layout values at construction and passes them unchanged to the store's
 * layout update when invokeUpdate runs.
 */
package unnamed

class RomUpdateCoroutine(
    private val manager: HomeConfig,
    private val key: String,
    private val columns: Int,
    private val height: Int,
    private val padding: Boolean,
    private val borderWidth: Boolean,
    private val focusedScale: Float?,
    private val verticalBorder: Float?,
    private val bottomPaddingFocused: Boolean?,
    private val commit: Boolean
) {
    suspend fun invokeUpdate() {
        // The cast assumes the manager's store is a ConfigStore. Any other type throws here.
        val store = manager.store
        (store as ConfigStore).updatePlatformLayout(
            key,
            columns,
            height,
            padding,
            borderWidth,
            focusedScale,
            verticalBorder,
            bottomPaddingFocused,
            commit
        )
    }
}
