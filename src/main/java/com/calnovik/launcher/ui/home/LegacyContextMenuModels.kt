/*
 * Renders two inline editing cards, a single-line text editor and a slider, each driven by a state
 * object that supplies its current value through valueProvider and takes edits, saves and cancels
 * through callbacks. Both cards handle keys in onPreviewKeyEvent and act only on key-down events,
 * and Back calls onCancel in both. The editor keeps no text of its own, so typed text shows only
 * once onValueChange makes valueProvider return it. The slider keeps a local value seeded from the
 * provider and pushes each clamped change to onValueChange.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.input.LauncherInputKeys

@Composable
internal fun GlobalInlineEditor(state: InlineEditorState) {
    // Attached to the text field below so that the launch effect has a target to focus.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the provider lambda, so focus is requested and the soft keyboard is shown again
    // whenever a new provider instance arrives; the controller may be null, in which case only
    // focus is requested.
    LaunchedEffect(focusRequester, keyboardController, state.valueProvider) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Read on every recomposition, which makes the field fully controlled by the state rather than
    // by local text.
    val value = state.valueProvider()
    // An empty onClick with no indication consumes taps on the card without any visual ripple.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        shape = RoundedCornerShape(18.dp),
        tonalElevation = 4.dp,
        shadowElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The state title is passed as the format argument of the string resource.
            Text(
                text = stringResource(R.string.context_menu_inline_edit_title, state.title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            OutlinedTextField(
                value = value,
                onValueChange = state.onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) {
                            // Key-up and other event types are not consumed, so only key-down
                            // presses reach the checks below.
                            return@onPreviewKeyEvent false
                        }
                        when {
                            // Up and down are returned unconsumed so that other handlers still
                            // receive them instead of the text field keeping them.
                            LauncherInputKeys.isDpadUpKey(event.nativeKeyEvent.keyCode) -> false
                            LauncherInputKeys.isDpadDownKey(event.nativeKeyEvent.keyCode) -> false
                            // Back is consumed so it cancels the edit here and goes no further;
                            // the IME Done action below saves instead.
                            LauncherInputKeys.isBackKey(event.nativeKeyEvent.keyCode) -> {
                                state.onCancel()
                                true
                            }
                            else -> false
                        }
                    },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { state.onSave() }),
                singleLine = true,
            )
        }
    }
}

/**
 * Slider card whose shown value follows the provider but is also changed locally by drag and D-pad
 * before each change is forwarded.
 */
@Composable
internal fun GlobalInlineSlider(state: InlineSliderState) {
    // Keying remember on the source value resets the local value whenever the provider reports
    // something new, clamped into valueRange.
    val sourceValue = state.valueProvider().toFloat()
    var currentValue by remember(sourceValue) {
        mutableStateOf(sourceValue.coerceIn(state.valueRange.start, state.valueRange.endInclusive))
    }
    // Re-syncs the local value after composition each time the provider's value changes, again
    // clamped to the range.
    LaunchedEffect(state.valueProvider()) {
        currentValue = state.valueProvider().toFloat().coerceIn(
            state.valueRange.start,
            state.valueRange.endInclusive,
        )
    }
    // D-pad presses move by at most a twentieth of the range
    val stepSize = remember(state.valueRange, state.steps) {
        // For a range of 0 to 100 with steps 4, count is max(5, 20) = 20, giving a step of 5; with
        // steps 49, count is 50 and the step is 2.
        val count = (state.steps + 1).coerceAtLeast(20)
        (state.valueRange.endInclusive - state.valueRange.start) / count
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        shape = RoundedCornerShape(18.dp),
        tonalElevation = 4.dp,
        shadowElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = state.title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            // Shows the range start, the current value and the range end side by side, each
            // formatted by labelFormatter.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = state.labelFormatter(state.valueRange.start),
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = state.labelFormatter(currentValue),
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Medium,
                )
                Text(
                    text = state.labelFormatter(state.valueRange.endInclusive),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Drag changes are clamped, stored locally so the thumb and label move at once, then
            // forwarded.
            Slider(
                value = currentValue,
                onValueChange = { nextValue ->
                    val clamped = nextValue.coerceIn(
                        state.valueRange.start,
                        state.valueRange.endInclusive,
                    )
                    currentValue = clamped
                    state.onValueChange(clamped)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) {
                            return@onPreviewKeyEvent false
                        }
                        when {
                            // Left subtracts one stepSize and clamps; for example, a value of 3
                            // with step 5 in 0 to 100 gives -2, which becomes 0.
                            LauncherInputKeys.isDpadLeftKey(event.nativeKeyEvent.keyCode) -> {
                                val nextValue = (currentValue - stepSize).coerceIn(
                                    state.valueRange.start,
                                    state.valueRange.endInclusive,
                                )
                                // The local value is set before the callback so the slider updates
                                // even before the provider reflects the change.
                                currentValue = nextValue
                                state.onValueChange(nextValue)
                                true
                            }

                            // Right adds one stepSize and clamps at the range end; the event is
                            // consumed so the default slider handling does not move the value a
                            // second time.
                            LauncherInputKeys.isDpadRightKey(event.nativeKeyEvent.keyCode) -> {
                                val nextValue = (currentValue + stepSize).coerceIn(
                                    state.valueRange.start,
                                    state.valueRange.endInclusive,
                                )
                                currentValue = nextValue
                                state.onValueChange(nextValue)
                                true
                            }

                            // Back is consumed and cancels, matching the text editor's behaviour.
                            LauncherInputKeys.isBackKey(event.nativeKeyEvent.keyCode) -> {
                                state.onCancel()
                                true
                            }

                            else -> false
                        }
                    },
                valueRange = state.valueRange,
                steps = state.steps,
                onValueChangeFinished = {},
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.primary,
                    activeTrackColor = MaterialTheme.colorScheme.primary,
                ),
            )
        }
    }
}
