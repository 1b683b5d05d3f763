/*
 * Shows a dialog listing sleep, restart and shutdown, which can be driven by touch or by keys, and
 * carries out the option chosen. The composable holds the highlighted row index and a key handler
 * on the dialog surface. D-pad up and down move that index within the list, activate runs the
 * highlighted option, and back dismisses. Focus is pulled onto the surface by a frame-polling
 * effect and by per-recomposition requests until onFocusChanged reports it. Each action calls a
 * top-level trigger function and then onDismiss, and each trigger tries a platform API before
 * falling back to a broadcast, a su shell command or an activity intent, swallowing errors.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.ui.home.DialogOverlay
import com.calnovik.launcher.ui.home.LocalSwapAbXy

/**
 * Power options context menu.
 */
@Composable
fun PowerContextMenu(
    onDismiss: () -> Unit,
    focusKey: Any?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val swapAbXy = LocalSwapAbXy.current
    
    // Request initial focus on the menu surface
    val focusRequester = remember(focusKey) { FocusRequester() }
    // The hosting Android view is asked for focus before the Compose requester in every attempt
    // below, and its focus is cleared on dispose.
    val containerView = LocalView.current
    // Keyed on focusKey, so a new key resets it to false and restarts both the polling effect and
    // the SideEffect requests.
    var hasFocus by remember(focusKey) { mutableStateOf(false) }
    
    // Keyboard navigation for menu items
    var focusedIndex by remember { mutableIntStateOf(0) }
    // The list order fixes the index mapping: 0 is Sleep, 1 is Restart, 2 is Shutdown.
    val options = remember {
        buildList {
            add(PowerOption.Sleep)
            add(PowerOption.Restart)
            add(PowerOption.Shutdown)
        }
    }
    
    // Focus with polling until successful, for at most 20 further frames
    LaunchedEffect(focusKey) {
        // Waiting one frame lets the Surface attach its focusRequester modifier first; runCatching
        // absorbs the exception a requester throws while it is still unattached.
        withFrameNanos { }
        runCatching { containerView.requestFocus() }
        runCatching { focusRequester.requestFocus() }
        if (hasFocus) return@LaunchedEffect
        // This gives at most 21 attempts: one before the loop and twenty inside it, ending early
        // once onFocusChanged has set hasFocus.
        repeat(20) {
            if (hasFocus) return@LaunchedEffect
            withFrameNanos { }
            runCatching { containerView.requestFocus() }
            runCatching { focusRequester.requestFocus() }
        }
    }
    
    // Force continuous focus requests during recomposition
    if (!hasFocus) {
        // This runs after every recomposition in which the surface still lacks focus, alongside
        // the polling effect.
        SideEffect {
            runCatching { containerView.requestFocus() }
            runCatching { focusRequester.requestFocus() }
        }
    }
    
    // Release the view's focus when the menu leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            containerView.clearFocus()
        }
    }
    
    // Performs the chosen power action and dismisses the menu
    val performAction: (PowerOption) -> Unit = { option ->
        when (option) {
            PowerOption.Sleep -> {
                triggerDeviceSleep(context)
                onDismiss()
            }
            PowerOption.Restart -> {
                triggerDeviceRestart(context)
                onDismiss()
            }
            PowerOption.Shutdown -> {
                triggerDeviceShutdown(context)
                onDismiss()
            }
        }
    }
    
    // Only the first KeyDown of a press is handled; key repeats and KeyUp return false. For
    // example, from index 0, pressing Down three times gives 1, 2, then stays at 2.
    val keyHandler: (KeyEvent) -> Boolean = { keyEvent ->
        val native = keyEvent.nativeKeyEvent
        if (keyEvent.type == KeyEventType.KeyDown && native.repeatCount == 0) {
            val keyCode = native.keyCode
            when {
                LauncherInputKeys.isDpadUpKey(keyCode) -> {
                    if (focusedIndex > 0) {
                        focusedIndex--
                    }
                    // The key is consumed even at the top edge, so focus is not passed on to
                    // another element.
                    true
                }

                LauncherInputKeys.isDpadDownKey(keyCode) -> {
                    if (focusedIndex < options.lastIndex) {
                        focusedIndex++
                    }
                    true
                }

                LauncherInputKeys.isActivateKey(keyCode) -> {
                    // getOrNull returns null outside the list, so an index out of range runs
                    // nothing instead of throwing.
                    options.getOrNull(focusedIndex)?.let { performAction(it) }
                    true
                }

                LauncherInputKeys.isBackKey(keyCode) -> {
                    onDismiss()
                    true
                }

                else -> false
            }
        } else {
            false
        }
    }
    
    // onDismiss is passed through to the overlay as well as being called by the back key and by
    // each action.
    DialogOverlay(onDismiss, modifier) {
        // focusRequester comes before focusable so the requests above reach this node, and
        // onPreviewKeyEvent lets keyHandler see keys before the item surfaces inside it do.
        Surface(
            modifier = Modifier
                .widthIn(min = 200.dp, max = 280.dp)
                .focusRequester(focusRequester)
                .focusable()
                .onFocusChanged { hasFocus = it.hasFocus }
                .onPreviewKeyEvent(keyHandler)
                .onKeyEvent { false }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { },
            shape = RoundedCornerShape(20.dp),
            tonalElevation = 12.dp,
        ) {
            Column {
                // Highlighting follows focusedIndex, but a tap runs that row's own option whatever
                // index is highlighted.
                options.forEachIndexed { index, option ->
                    PowerOptionItem(
                        option = option,
                        isFocused = index == focusedIndex,
                        onClick = { performAction(option) },
                    )
                }
            }
        }
    }
}

/**
 * Draws one option row. The highlighted row uses primaryContainer at 70% alpha with a 2dp primary
 * border and onPrimaryContainer content; other rows use the surface colour at 2dp elevation with
 * no border.
 */
@Composable
private fun PowerOptionItem(
    option: PowerOption,
    isFocused: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        onClick = onClick,
        color = if (isFocused) {
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f)
        } else {
            MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)
        },
        border = if (isFocused) {
            BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
        } else {
            null
        },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the label text next to it carries the
            // meaning.
            Icon(
                imageVector = option.icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (isFocused) {
                    MaterialTheme.colorScheme.onPrimaryContainer
                } else {
                    MaterialTheme.colorScheme.primary
                },
            )

            // weight(1f) gives the text column the width left after the 24dp icon and the 12dp
            // spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = option.label,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium,
                    color = if (isFocused) {
                        MaterialTheme.colorScheme.onPrimaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                )

                Text(
                    text = option.description,
                    style = MaterialTheme.typography.bodySmall,
                    color = if (isFocused) {
                        MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                )
            }
        }
    }
}

/**
 * Locks the screen through DevicePolicyManager.lockNow. It falls back to the broadcast when the
 * manager is missing or throws SecurityException, and any other exception is only printed.
 */
internal fun triggerDeviceSleep(context: Context) {
    try {
        val devicePolicyManager = context.getSystemService(
            Context.DEVICE_POLICY_SERVICE
        ) as? DevicePolicyManager
        
        if (devicePolicyManager != null) {
            try {
                devicePolicyManager.lockNow()
            } catch (e: SecurityException) {
                // Lock now requires device admin - fallback to screen off
                sendSleepBroadcast(context)
            }
        } else {
            sendSleepBroadcast(context)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun sendSleepBroadcast(context: Context) {
    // Broadcast a screen-off request as a fallback
    val intent = Intent(Intent.ACTION_SCREEN_OFF)
    context.sendBroadcast(intent)
}

/**
 * Calls PowerManager.reboot with a null reason. The shell reboot is used when the manager is null
 * or reboot throws SecurityException, and other exceptions are printed.
 */
private fun triggerDeviceRestart(context: Context) {
    // Requires system privileges or root access
    // Try to use PowerManager reboot if available
    try {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? android.os.PowerManager
        if (powerManager != null) {
            try {
                // This requires REBOOT permission (system-level)
                powerManager.reboot(null)
            } catch (e: SecurityException) {
                // If permission fails, try shell commands (requires root)
                tryShellReboot()
            }
        } else {
            tryShellReboot()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * exec starts the su process and returns without waiting for it, so its exit status is never read,
 * and a failure to start is silently ignored.
 */
private fun tryShellReboot() {
    try {
        Runtime.getRuntime().exec(arrayOf("su", "-c", "reboot"))
    } catch (_: Exception) {
    }
}

/**
 * The intent fallback runs only when exec itself throws, for example when su cannot be started; a
 * su process that starts but fails does not reach it.
 */
internal fun triggerDeviceShutdown(context: Context) {
    // Requires system privileges or root access
    // This is a best-effort attempt that may not work on non-rooted devices
    try {
        // Try shell command (requires root)
        Runtime.getRuntime().exec(arrayOf("su", "-c", "reboot -p"))
    } catch (e: Exception) {
        // Fallback: request shutdown through the system intent
        try {
            // The extra is set to false, and FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
            // Context that is not an Activity.
            val intent = Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN").apply {
                putExtra("android.intent.extra.KEY_CONFIRM", false)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (ex: Exception) {
            // Unable to trigger shutdown
        }
    }
}
