/*
 * Groups the add-platform menu's strings into one immutable value, and as a data class it gets
 * value equality, copy and toString; every label except openEnhancedDialog must be passed in.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

data class AddPlatformMenuLabels(
    val title: String,
    val chooseConsole: String,
    val chooseConsoleSelected: String,
    val chooseEmulator: String,
    val chooseEmulatorSelected: String,
    val chooseCore: String,
    val chooseCoreSelected: String,
    val setName: String,
    val setNameSelected: String,
    val preferredScreen: String,
    val preferredScreenSelected: String,
    val preferredInternal: String,
    val preferredExternal: String,
    val preferredAsk: String,
    val setDirectory: String,
    val addDirectory: String,
    val removeDirectory: String,
    val save: String,
    val update: String,
    val cancel: String,
    val delete: String,
    val loading: String,
    val openEnhancedDialog: String = "Open Console Wizard"
)
