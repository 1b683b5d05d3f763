/*
 * Returns its Boolean unchanged, serving as a predicate that passes only true.
 */
package com.calnovik.launcher.ui.home

internal class BooleanFlowCollector {
    suspend operator fun invoke(value: Boolean): Boolean = value
}
