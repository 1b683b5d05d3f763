/*
 * Resolves a category to a target, loads its title, icon and background, then writes icon files as
 * mode selects and reports finish or failure to the renderer.
 */
package unnamed

class WidgetRefresher(
    val renderer: WidgetSource,
    val source: Category,
    val mode: Int,
) {
    suspend fun run() {
        val target = renderer.resolve(source)
        val parts = setOf(IconPart.Title, IconPart.Icon, IconPart.Background)
        val result = IconLoader.load(renderer.context, target.key, parts)
        if (result.isSuccess) {
            if (mode == 0) {
                // Parts that are not stored yet are written with the flag set, the others without.
                val missing = LinkedHashSet<IconPart>()
                for (part in parts) {
                    if (!IconStore.isStored(renderer.context, target.id, part)) {
                        missing.add(part)
                    }
                }
                // If only Icon is not yet stored, Title and Background are updated with false and
                // Icon with true.
                val stored = parts - missing
                if (stored.isNotEmpty()) {
                    IconFiles.update(renderer.context, target.id, stored, false)
                }
                if (missing.isNotEmpty()) {
                    IconFiles.update(renderer.context, target.id, missing, true)
                }
            } else {
                // Any non-zero mode refreshes all three parts together without the stored check.
                IconFiles.refresh(renderer.context, target.id, parts)
            }
            renderer.finish(target, parts)
        } else {
            renderer.fail(result)
        }
    }
}
