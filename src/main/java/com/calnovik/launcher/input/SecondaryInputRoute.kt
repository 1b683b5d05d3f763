/*
 * Closed set of three singleton routes, so an exhaustive when needs no else branch.
 */
package com.calnovik.launcher.input

sealed interface SecondaryInputRoute {
    data object PassThrough : SecondaryInputRoute
    data object TriggerSwap : SecondaryInputRoute
    data object ForwardToPrimaryHome : SecondaryInputRoute
}
