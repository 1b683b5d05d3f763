/*
 * Bundles what an inline slider row needs: a title, value read and change callbacks, save and
 * cancel actions, range and steps.
 */
package com.calnovik.launcher.ui.home

/**
 * By default, labelFormatter shows two decimals, so 0.5 displays as "0.50".
 */
internal data class InlineSliderState(
    val title: String,
    val valueProvider: () -> Float,
    val onValueChange: (Float) -> Unit,
    val onSave: () -> Unit,
    val onCancel: () -> Unit,
    val valueRange: ClosedFloatingPointRange<Float>,
    val steps: Int = 0,
    val labelFormatter: (Float) -> String = { value -> "%.2f".format(value) }
)
