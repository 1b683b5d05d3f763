/*
 * Shows a theme picker inside a dialog scaffold that lists stored themes and lets the user turn a
 * picked image into a new theme. Two remembered values hold the state: the picker dialog state and
 * the theme list. Effects load the list when the overlay is shown and prefill the picker when the
 * parent hands back an image URI. Creating a theme runs on the composition's coroutine scope,
 * where it marks the dialog busy and copies the image through the repository. It then either
 * refreshes, selects and dismisses, or shows the error.
 */
package com.calnovik.launcher.ui.theme

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.home.DialogScaffold
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Overlay for picking a theme or creating a new one from an image.
 */
@Composable
fun ThemePickerOverlay(
    isVisible: Boolean,
    currentThemeName: String?,
    onDismiss: () -> Unit,
    onSelectTheme: (String?) -> Unit,
    onRequestImagePicker: () -> Unit,
    pendingImageUri: Uri?,
    onClearPendingImage: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before any remember call drops the remembered state while hidden, so each
    // reopening starts with an empty picker and a reloaded theme list.
    if (!isVisible) return

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    var dialogState by remember {
        mutableStateOf(ThemeImagePickerState())
    }

    // Load available themes
    var availableThemes by remember {
        mutableStateOf(emptyList<ThemeOption>())
    }

    // Because of the early return, this effect starts each time the overlay enters composition.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            availableThemes = ThemeImageRepository.listThemeOptions(context, currentThemeName)
        }
    }

    // Prefill the picker with the pending image and a suggested name
    LaunchedEffect(pendingImageUri) {
        // A null URI leaves the picker untouched, so clearing the parent's pending image does not
        // wipe a name or image the user is working on.
        if (pendingImageUri != null) {
            dialogState = dialogState.copy(
                selectedImageUri = pendingImageUri,
                themeName = ThemeImageRepository.generateUniqueThemeName()
            )
        }
    }

    // The scaffold's dismissal clears the parent's pending image, so the prefill effect will not
    // bring it back on the next opening.
    DialogScaffold(
        onDismissRequest = remember(onClearPendingImage, onDismiss) {
            {
                onClearPendingImage()
                onDismiss()
            }
        },
        focusKey = Pair(isVisible, pendingImageUri != null),
        modifier = modifier
    ) {
        ThemeImagePickerDialog(
            state = dialogState,
            availableThemes = availableThemes,
            currentTheme = currentThemeName,
            onDismiss = remember(onClearPendingImage, onDismiss) {
                {
                    onClearPendingImage()
                    dialogState = ThemeImagePickerState()
                    onDismiss()
                }
            },
            onSelectTheme = remember(onSelectTheme, onDismiss) {
                {
                    onSelectTheme(it)
                    onDismiss()
                }
            },
            onRequestImagePick = onRequestImagePicker,
            onCreateTheme = { themeName, imageUri ->
                coroutineScope.launch {
                    // Clearing the old error before the copy keeps a retry from showing a stale
                    // message.
                    dialogState = dialogState.copy(isProcessing = true, errorMessage = null)
                    val result = ThemeImageRepository.copyImageToTheme(
                        context = context,
                        sourceUri = imageUri,
                        themeName = themeName,
                        type = ThemeBackgroundType.HOME,
                    )
                    // On failure only the busy flag and error change, so the chosen image and name
                    // stay for a retry. A null message falls back to fixed text. On success the
                    // list is reloaded with the new name as the current theme before the selection
                    // is passed up.
                    result.onSuccess {
                        dialogState = dialogState.copy(
                            selectedImageUri = null,
                            isProcessing = false,
                            successMessage = "Theme created!"
                        )
                        // Refresh theme list
                        availableThemes = ThemeImageRepository.listThemeOptions(context, themeName)
                        // Auto-select the new theme
                        onSelectTheme(themeName)
                        // Clear pending image from parent state
                        onClearPendingImage()
                        // Auto-dismiss after a short delay
                        delay(1000)
                        // This runs after a 1000 ms wait. If the overlay leaves composition first,
                        // its scope is cancelled and this call never happens.
                        onDismiss()
                    }.onFailure { error ->
                        dialogState = dialogState.copy(isProcessing = false, errorMessage = error.message ?: "Failed to create theme")
                    }
                }
            },
            onStateChange = { newState ->
                dialogState = newState
            },
            modifier = Modifier.padding(24.dp)
        )
    }
}
