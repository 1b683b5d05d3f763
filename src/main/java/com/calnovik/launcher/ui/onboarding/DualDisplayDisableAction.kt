/*
 * Binds onToggle to false as a no-argument handler.
 */
package com.calnovik.launcher.ui.onboarding

@Suppress("FunctionName")
private fun DualDisplayDisableAction(onToggle: (Boolean) -> Unit): () -> Unit = { onToggle(false) }
