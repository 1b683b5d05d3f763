/*
 * Three builders turn a scraper's credential values and callbacks into a
 * CredentialsSettingsMenuResult for a context menu. Each one keeps no state, and editingField
 * alone picks the view: null gives a summary whose actions report the chosen field through
 * onEditField, while a non-null field gives an edit view with one accept action plus an
 * InlineEditorState. Moving from the summary to the editor takes a new call with a non-null field.
 * Both views read and write through the same providers and setters, so the editor edits the exact
 * value the summary displays.
 */
@file:JvmName("ScraperCredentialsContextMenuBuildersKt")

package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.launcher.ui.home.shared.ScreenScraperField
import com.calnovik.launcher.ui.home.shared.SteamGridDbField
import com.calnovik.launcher.ui.home.shared.TheGamesDbField

/**
 * Builds one of two states: with no field being edited, a menu listing both fields; otherwise an
 * inline editor for the chosen field. The result's actions and inlineEditorState change with
 * that choice.
 */
internal fun buildScreenScraperSettingsMenu(
    editingField: ScreenScraperField?,
    userProvider: () -> String,
    userPasswordProvider: () -> String,
    setUser: (String) -> Unit,
    setUserPassword: (String) -> Unit,
    inlineAcceptLabel: String,
    onEditField: (ScreenScraperField) -> Unit,
    onClearCredentials: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit
): CredentialsSettingsMenuResult {
    // The providers are read here at build time, so these labels show the values from this call
    // and do not change until the menu is built again.
    if (editingField == null) {
        // A value that is empty or only whitespace, such as "  ", shows as "<not set>", while
        // "player1" is shown as is.
        val userDisplay = userProvider().ifBlank { "<not set>" }
        // Any non-blank password shows as the same six dots, so its length is never shown.
        val passwordDisplay = if (userPasswordProvider().isBlank()) "<not set>" else "••••••"
        return CredentialsSettingsMenuResult(
            title = "ScreenScraper Credentials",
            actions = listOf(
                ContextMenuAction("User: $userDisplay", { onEditField(ScreenScraperField.User) }),
                ContextMenuAction("User Password: $passwordDisplay", { onEditField(ScreenScraperField.UserPassword) })
            ),
            inlineEditorState = null
        )
    }

    // This when has no else branch, so every ScreenScraperField value needs a branch here, and a
    // new field will not compile until it gets one.
    val (title, valueProvider, setter) = when (editingField) {
        ScreenScraperField.User -> Triple("User", userProvider, setUser)
        ScreenScraperField.UserPassword -> Triple("User Password", userPasswordProvider, setUserPassword)
    }
    // The accept action and the editor's onSave both call onSave, so saving works from the menu
    // and from the editor.
    return CredentialsSettingsMenuResult(
        title = "Edit $title",
        actions = listOf(ContextMenuAction(inlineAcceptLabel, onSave)),
        inlineEditorState = InlineEditorState(
            title = title,
            valueProvider = valueProvider,
            onValueChange = setter,
            onSave = onSave,
            onCancel = onCancel
        )
    )
}

/**
 * With a single field, only whether editingField is null matters here; its value is never
 * inspected.
 */
internal fun buildTheGamesDbSettingsMenu(
    editingField: TheGamesDbField?,
    apiKeyProvider: () -> String,
    setApiKey: (String) -> Unit,
    inlineAcceptLabel: String,
    onEditField: (TheGamesDbField) -> Unit,
    onClearApiKey: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit
): CredentialsSettingsMenuResult {
    if (editingField == null) {
        // A blank key shows "<public key>" rather than "<not set>", unlike the other two builders.
        val keyDisplay = if (apiKeyProvider().isBlank()) "<public key>" else "••••••"
        return CredentialsSettingsMenuResult(
            title = "TheGamesDB API Key",
            actions = listOf(ContextMenuAction("API Key: $keyDisplay", { onEditField(TheGamesDbField.ApiKey) })),
            inlineEditorState = null
        )
    }

    // The editor reads and writes the key directly through apiKeyProvider and setApiKey.
    return CredentialsSettingsMenuResult(
        title = "Edit API Key",
        actions = listOf(ContextMenuAction(inlineAcceptLabel, onSave)),
        inlineEditorState = InlineEditorState(
            title = "API Key",
            valueProvider = apiKeyProvider,
            onValueChange = setApiKey,
            onSave = onSave,
            onCancel = onCancel
        )
    )
}

/**
 * Has the same shape as the TheGamesDB builder, with one field, so only null versus non-null
 * matters.
 */
internal fun buildSteamGridDbSettingsMenu(
    editingField: SteamGridDbField?,
    apiKeyProvider: () -> String,
    setApiKey: (String) -> Unit,
    inlineAcceptLabel: String,
    onEditField: (SteamGridDbField) -> Unit,
    onClearApiKey: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit
): CredentialsSettingsMenuResult {
    if (editingField == null) {
        // A blank key shows "<not set>" and any other key shows six dots.
        val keyDisplay = if (apiKeyProvider().isBlank()) "<not set>" else "••••••"
        return CredentialsSettingsMenuResult(
            title = "SteamGridDB API Key",
            actions = listOf(ContextMenuAction("API Key: $keyDisplay", { onEditField(SteamGridDbField.ApiKey) })),
            inlineEditorState = null
        )
    }

    // The accept action and the editor's onSave both run the same onSave callback.
    return CredentialsSettingsMenuResult(
        title = "Edit API Key",
        actions = listOf(ContextMenuAction(inlineAcceptLabel, onSave)),
        inlineEditorState = InlineEditorState(
            title = "API Key",
            valueProvider = apiKeyProvider,
            onValueChange = setApiKey,
            onSave = onSave,
            onCancel = onCancel
        )
    )
}
