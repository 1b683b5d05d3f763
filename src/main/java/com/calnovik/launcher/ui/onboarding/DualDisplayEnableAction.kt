/*
 * Binds onToggle to true as a no-argument handler.
 */
package com.calnovik.launcher.ui.onboarding

@Suppress("FunctionName")
private fun DualDisplayEnableAction(onToggle: (Boolean) -> Unit): () -> Unit = { onToggle(true) }
