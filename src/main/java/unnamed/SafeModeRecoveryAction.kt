/*
 * Runs one of three safe mode recovery steps, chosen by action, on the IO dispatcher through
 * ActionHandler. It then shows a toast with the outcome and returns the activity to the launcher.
 * Each branch wraps the work in runCatching, so a throwing handler produces the unavailable
 * message instead of ending invoke.
 */
package unnamed

import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.StartupSafeModeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeModeRecoveryAction(
    private val activity: StartupSafeModeActivity,
    private val action: Int
) {
    public suspend fun invoke(coroutineScope: CoroutineScope): Unit {
        when (action) {
            0 -> {
                // Action 0 passes 1 to ActionHandler and expects a Boolean back. If the cast
                // fails, the exception is caught by runCatching as well.
                val result: Result<Boolean> = runCatching {
                    withContext(Dispatchers.IO) { ActionHandler(this@SafeModeRecoveryAction.activity, 1).invoke(this) } as Boolean
                }

                val value: Boolean? = result.getOrNull()
                var messageId: Int = R.string.startup_safe_mode_recovery_unavailable
                // True means a widget was removed. A successful false or null result means no
                // widgets. A failure keeps the unavailable message.
                if (value == true) {
                    messageId = R.string.startup_safe_mode_remove_last_widget_done
                } else if (result.isSuccess) {
                    messageId = R.string.startup_safe_mode_no_widgets
                }

                Toast.makeText(this.activity, messageId, Toast.LENGTH_SHORT).show()
                // The activity returns to the launcher whatever the outcome.
                this.activity.returnToLauncher()
            }

            1 -> {
                // Action 1 passes 2. Any result that does not throw counts as done, and the
                // returned value is ignored.
                val result = runCatching {
                    withContext(Dispatchers.IO) { ActionHandler(this@SafeModeRecoveryAction.activity, 2).invoke(this) }
                }

                var messageId: Int = R.string.startup_safe_mode_recovery_unavailable
                if (result.isSuccess) {
                    messageId = R.string.startup_safe_mode_reset_home_done
                }

                Toast.makeText(this.activity, messageId, Toast.LENGTH_SHORT).show()
                this.activity.returnToLauncher()
            }

            else -> {
                // Any action other than 0 and 1 passes 3, and on success reports that the theme
                // was set to the default.
                val result = runCatching {
                    withContext(Dispatchers.IO) { ActionHandler(this@SafeModeRecoveryAction.activity, 3).invoke(this) }
                }

                var messageId: Int = R.string.startup_safe_mode_recovery_unavailable
                if (result.isSuccess) {
                    messageId = R.string.startup_safe_mode_set_theme_default_done
                }

                Toast.makeText(this.activity, messageId, Toast.LENGTH_SHORT).show()
                this.activity.returnToLauncher()
            }
        }
    }
}
