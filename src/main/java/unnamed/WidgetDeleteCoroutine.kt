/*
 * Deletes a widget according to mode. Mode 0 deletes the image widget, removes its store entry and
 * notifies the listener. Mode 1 only deletes the image widget. Other modes evict the cache entry,
 * delete a web widget, remove its store entry and notify the listener. A failed delete shows the
 * exception message, or a resource fallback string, but does not stop the later steps.
 */
package unnamed

import com.calnovik.R

class WidgetDeleteCoroutine(private val controller: QuickAccessWidgetActions, private val widgetKey: String, private val mode: Int) {
    suspend fun run() {
        when (mode) {
            0 -> {
                val result = IconStorage.deleteImageWidget(controller.deps.context, widgetKey)
                if (result.isFailure) {
                    QuickAccessWidgetActions.showError(
                        controller,
                        result.exceptionOrNull()?.message
                            ?: controller.deps.resources.getString(R.string.quick_access_home_image_widget_image_delete_failed)
                    )
                }
                // Store removal happens before onWidgetDeleted, so the listener is called after
                // the entry is gone from imageWidgets.
                controller.deps.store.imageWidgets.remove(widgetKey)

                controller.listener.onWidgetDeleted(widgetKey)
            }

            1 -> {
                val result = IconStorage.deleteImageWidget(controller.deps.context, widgetKey)
                if (result.isFailure) {
                    QuickAccessWidgetActions.showError(
                        controller,
                        result.exceptionOrNull()?.message
                            ?: controller.deps.resources.getString(R.string.quick_access_home_image_widget_image_delete_failed)
                    )
                }
            }

            else -> {
                // The cache entry is evicted before the web delete is attempted, whatever that
                // delete's outcome.
                CacheLogger.evict(widgetKey)
                val result = IconStorage.deleteWebWidget(controller.deps.context, widgetKey)
                if (result.isFailure) {
                    QuickAccessWidgetActions.showError(
                        controller,
                        result.exceptionOrNull()?.message
                            ?: controller.deps.resources.getString(R.string.quick_access_home_web_widget_delete_failed)
                    )
                }
                controller.deps.store.webWidgets.remove(widgetKey)
                controller.listener.onWidgetDeleted(widgetKey)
            }
        }
    }
}
