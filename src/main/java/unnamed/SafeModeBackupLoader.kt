/*
 * Drives a safe mode recovery screen that lists automatic backups as restore buttons and resets
 * the launcher layout or two stored settings. Backups are fetched on the IO dispatcher, but the
 * view changes run back on the caller's context, so loadBackups must be called from the main
 * thread. The layout methods share one repository lookup and one widget-deletion helper.
 */
package unnamed

import android.appwidget.AppWidgetHost
import android.graphics.Color
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.TextView
import com.calnovik.LairLauncherApplication
import com.calnovik.R
import com.calnovik.launcher.StartupSafeModeActivity
import java.text.DateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeModeBackupLoader(
    private val activity: StartupSafeModeActivity,
) {
    suspend fun loadBackups() {
        val backupsResult = withContext(Dispatchers.IO) {
            activity.fetchAutoBackups()
        }
        val container = activity.backupActionsContainer
        // Clearing first makes a repeated load replace the previous list instead of appending to
        // it.
        container.removeAllViews()
        val backups = backupsResult.getOrNull()
        when {
            // A failed fetch yields null here and is shown as unavailable, which is distinct from
            // a successful but empty list.
            backups == null -> {
                addMessage(container, R.string.startup_safe_mode_auto_backups_unavailable)
            }
            backups.isEmpty() -> {
                addMessage(container, R.string.startup_safe_mode_auto_backups_none)
            }
            else -> {
                backups.forEach { backup ->
                    val container2 = activity.backupActionsContainer
                    // Each button label combines the backup's date, in medium date and short time
                    // style, with its human-readable size; tapping it restores that backup.
                    container2.addView(
                        StartupSafeModeActivity.createActionButton(
                            activity,
                            activity.getString(
                                R.string.startup_safe_mode_restore_auto_backup,
                                DateFormat.getDateTimeInstance(
                                    DateFormat.MEDIUM,
                                    DateFormat.SHORT,
                                ).format(backup.date),
                                Formatter.formatShortFileSize(activity, backup.size),
                            ),
                            null,
                            { activity.restoreBackup(backup) },
                            6,
                        )
                    )
                }
            }
        }
    }

    private fun addMessage(container: ViewGroup, resId: Int) {
        val message = activity.getString(resId)
        container.addView(
            TextView(activity).apply {
                text = message
                setTextColor(Color.parseColor("#FFAAB4C6"))
                textSize = 14f
                includeFontPadding = false
                setPadding(
                    ViewSpacing.dp(activity, 4),
                    ViewSpacing.dp(activity, 2),
                    ViewSpacing.dp(activity, 4),
                    ViewSpacing.dp(activity, 8),
                )
            }
        )
    }

    private fun settingsRepositoryOrNull(): ConfigStore? {
        // A missing repository, whether because the application is not the expected subclass or
        // because its field is null, is passed to throwIllegalState with the localized recovery
        // message.
        val repository = (activity.application as? LairLauncherApplication)?.settingsRepository
        if (repository == null) {
            activity.getString(R.string.startup_safe_mode_recovery_unavailable)
                .throwIllegalState()
        }
        return repository
    }

    private fun deleteWidgets(ids: Iterable<Int>) {
        val appContext = activity.applicationContext
        ids.forEach { widgetId ->
            if (widgetId > 0) {
                var host = AppWidgetHostCache.host
                if (host == null) {
                    host = AppWidgetHost(appContext.applicationContext, 39013)
                    AppWidgetHostCache.host = host
                }
                host.deleteAppWidgetId(widgetId)
            }
        }
    }

    suspend fun clearRestoredWidgets(): Boolean {
        val repository = settingsRepositoryOrNull() ?: return false
        val layouts = (repository as SettingsRepositoryImpl).restoreLayout()
        deleteWidgets(layouts.staleWidgetIds)
        // True only when the restore brought back at least one item; also false when no repository
        // is available.
        return layouts.restoredItems.isNotEmpty()
    }

    suspend fun clearWidgets() {
        val repository = settingsRepositoryOrNull() ?: return
        val layouts = (repository as SettingsRepositoryImpl).resetLayout()
        deleteWidgets(layouts.staleWidgetIds)
    }

    suspend fun observeSettings() {
        val repository = settingsRepositoryOrNull() ?: return
        (repository as SettingsRepositoryImpl).store.update {
            copy(
                packageName = null,
                actorId = null,
            )
        }
    }
}
