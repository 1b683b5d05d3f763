/*
 * Dialog body for choosing or creating a custom theme, in two modes switched by the remembered
 * isCreatingNew flag: a horizontal list of theme cards, or a create form with an image slot and a
 * name field. Image picking and theme creation are left to the caller through onRequestImagePick
 * and onCreateTheme. Their results come back in the ThemeImagePickerState passed in: the chosen
 * image, the processing flag and the messages. The typed name is held locally and leaves the
 * dialog only through onCreateTheme; the small internal helpers read and write these MutableState
 * holders.
 */
package com.calnovik.launcher.ui.theme

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.calnovik.R
import java.io.File

/**
 * Picks one of the stored themes or creates a new one from a picked image: the default card, one
 * card per theme and an add card; the add card opens a form with the image and the theme name.
 */
@Composable
fun ThemeImagePickerDialog(
    state: ThemeImagePickerState,
    availableThemes: List<ThemeOption>,
    currentTheme: String?,
    onDismiss: () -> Unit,
    onSelectTheme: (String?) -> Unit,
    onRequestImagePick: () -> Unit,
    onCreateTheme: (String, Uri?) -> Unit,
    onStateChange: (ThemeImagePickerState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A pending image opens the create form directly.
    val isCreatingNew = remember { mutableStateOf(state.selectedImageUri != null) }
    // Keyed on state.themeName: the local field resets whenever the caller supplies a different
    // name and otherwise keeps what the user typed, since typing never calls onStateChange.
    val newThemeName = remember(state.themeName) { mutableStateOf(state.themeName) }
    val firstItemFocusRequester = remember { FocusRequester() }

    Surface(modifier = modifier, shape = RoundedCornerShape(20.dp), tonalElevation = 6.dp) {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // isCreatingNew took its start value at first composition only. After that, only the
            // add card and the form's Cancel change it, so an image arriving in state later does
            // not open the form by itself.
            if (!isCreatingNew.value) {
                // Cards in order: the default theme, one per available theme, then the add card.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    item {
                        // The default card stands for a null theme and is selected when
                        // currentTheme is null.
                        ThemeCard(
                            displayName = stringResource(R.string.theme_image_picker_default),
                            isSelected = currentTheme == null,
                            previewUri = null,
                            isDefault = true,
                            onClick = SelectDefaultThemeAction(onSelectTheme),
                            modifier = Modifier.focusRequester(firstItemFocusRequester),
                        )
                    }
                    // Items are keyed by theme.name, which LazyRow requires to be unique; a card
                    // is selected when its name equals currentTheme.
                    itemsIndexed(availableThemes, key = { _, theme -> theme.name }) { _, theme ->
                        ThemeCard(
                            displayName = theme.displayName,
                            isSelected = theme.name == currentTheme,
                            previewUri = theme.previewFile,
                            isDefault = false,
                            onClick = ThemeOptionSelectAction(onSelectTheme, theme),
                        )
                    }
                    item {
                        AddThemeCard(onAddNew = { setIsCreatingNew(isCreatingNew, true) })
                    }
                }
                // Cancel in list mode only calls onDismiss and leaves state unchanged.
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The image slot: tapping it asks the caller to pick an image, and the result
                    // appears here as state.selectedImageUri, cropped to the 160 by 90 dp frame.
                    Box(
                        modifier = Modifier
                            .size(width = 160.dp, height = 90.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .clickable(onClick = onRequestImagePick),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Read into a local so the null check covers the value handed to
                        // AsyncImage.
                        val image = state.selectedImageUri
                        if (image != null) {
                            AsyncImage(
                                model = image,
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Icon(Icons.Filled.Add, contentDescription = null)
                        }
                    }
                    // Edits go only to the local name; Done on the keyboard runs the default IME
                    // action and does not create the theme.
                    OutlinedTextField(
                        value = getNewThemeName(newThemeName),
                        onValueChange = { setNewThemeName(newThemeName, it) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { defaultKeyboardAction(ImeAction.Done) }),
                        modifier = Modifier.width(240.dp),
                    )
                }
                // Error and success texts come from the caller's state and show only while the
                // form is open.
                state.errorMessage?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
                state.successMessage?.let { Text(text = it, color = MaterialTheme.colorScheme.primary) }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Returns to the list and clears the pending image through onStateChange; the
                    // typed name stays, because this copy leaves state.themeName unchanged.
                    OutlinedButton(onClick = {
                        setIsCreatingNew(isCreatingNew, false)
                        onStateChange(state.copy(selectedImageUri = null))
                    }) { Text(stringResource(android.R.string.cancel)) }
                    // Enabled only when no work is running, an image is chosen and the name is not
                    // blank. The name is passed untrimmed, so " Retro " reaches onCreateTheme with
                    // its spaces, while "  " keeps the button disabled.
                    Button(
                        onClick = { onCreateTheme(getNewThemeName(newThemeName), state.selectedImageUri) },
                        enabled = !state.isProcessing &&
                            state.selectedImageUri != null &&
                            getNewThemeName(newThemeName).isNotBlank(),
                    ) {
                        // While processing, a small spinner replaces the OK label, and the button
                        // is disabled at the same time.
                        if (state.isProcessing) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        } else {
                            Text(stringResource(android.R.string.ok))
                        }
                    }
                }
            }
        }
    }
}

/**
 * These helpers only read or write the given MutableState and keep no state of their own.
 */
internal fun setIsCreatingNew(isCreatingNew: MutableState<Boolean>, value: Boolean) {
    isCreatingNew.value = value
}

internal fun getNewThemeName(newThemeName: MutableState<String>): String = newThemeName.value

internal fun setNewThemeName(newThemeName: MutableState<String>, value: String) {
    newThemeName.value = value
}

/**
 * One theme: its preview image (or the theme color for the default) and its name, outlined while
 * selected.
 */
@Composable
fun ThemeCard(
    displayName: String,
    isSelected: Boolean,
    previewUri: File?,
    isDefault: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before border and clickable, so the card content and its click ripple are cut to
    // the rounded shape; a selected card gets a 3 dp primary border instead of a 1 dp
    // outlineVariant one.
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier
            .width(160.dp)
            .clip(shape)
            .border(
                BorderStroke(
                    width = if (isSelected) 3.dp else 1.dp,
                    color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                ),
                shape,
            )
            .clickable(onClick = onClick),
    ) {
        // The preview area is fixed at 90 dp. With no preview file only its background shows:
        // primaryContainer for the default card, surfaceVariant otherwise.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(
                    if (isDefault) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
                ),
        ) {
            if (previewUri != null) {
                AsyncImage(
                    model = previewUri,
                    contentDescription = displayName,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(90.dp),
                )
            }
        }
        // One line only, so long theme names are cut off.
        Text(
            text = displayName,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            modifier = Modifier.padding(8.dp),
        )
    }
}

/**
 * The card that starts a new theme.
 */
@Composable
fun AddThemeCard(
    onAddNew: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(12.dp)
    // 126 dp matches a ThemeCard at font scale 1 with the default bodyMedium line height: a 90 dp
    // preview plus 8 + 20 + 8 for the padded label. Larger font scales make theme cards taller
    // than this card.
    Box(
        modifier = modifier
            .size(width = 160.dp, height = 126.dp)
            .clip(shape)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant), shape)
            .clickable(onClick = onAddNew),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}
