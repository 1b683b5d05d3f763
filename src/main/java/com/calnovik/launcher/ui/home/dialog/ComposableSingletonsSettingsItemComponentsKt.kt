package com.calnovik.launcher.ui.home.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R

/**
 * Stable composable lambdas for the settings item decrease/increase buttons.
 */
object ComposableSingletonsSettingsItemComponentsKt {
    // Lambda 1: Decrease button icon (Remove/minus icon)
    internal var lambda_1: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Remove,
                contentDescription = stringResource(R.string.settings_control_decrease),
            )
        }

    // Lambda 2: Increase button icon (Add/plus icon)
    internal var lambda_2: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = stringResource(R.string.settings_control_increase),
            )
        }
}
