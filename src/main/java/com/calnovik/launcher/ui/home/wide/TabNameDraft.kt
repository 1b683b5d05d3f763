/*
 * Builds observable Compose string states that start out empty.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call returns a separate state; no instance is shared.
 */
private val TabNameDraft: () -> MutableState<String> = { mutableStateOf("") }
