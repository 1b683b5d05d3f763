/*
 * Builds context menu action lists for custom themes. One list offers each installed theme with a
 * lazily loaded background preview. The other edits a theme-creation draft. For each theme,
 * resolveThemePreview searches the theme's background assets by key prefix and returns a
 * placeholder, a single media item or a slideshow. The draft builder turns a
 * HomeThemeCreationState into seven rows in a fixed order, using selectionStatus for their labels
 * and selectionPreview for their previews. No action built here dismisses the menu on click; every
 * click is handed to a caller callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.ContextMenuPreview
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.launcher.ui.theme.ThemePreviewController
import com.calnovik.launcher.ui.theme.customThemeImageExtensions
import com.calnovik.launcher.ui.theme.customThemeVideoExtensions
import com.calnovik.launcher.ui.theme.findCustomThemeAssetByPrefix

/**
 * Produces one action per theme name, in input order, so an empty list gives no actions. Clicking
 * passes the raw theme name, never the decorated label, to onThemeSelected. Focusing a row sets it
 * as ThemePreviewController's preview theme.
 */
internal fun buildCustomThemeListActions(
    context: Context,
    availableCustomThemes: List<String>,
    customThemeName: String?,
    useDarkPreview: Boolean,
    allowVideoPreview: Boolean,
    onThemeSelected: (String) -> Unit
): List<ContextMenuAction> {
    // The "(Current)" suffix is added only on an exact match with customThemeName, so a null
    // customThemeName marks no row.
    return availableCustomThemes.map { themeName ->
        val label = if (themeName == customThemeName) {
            "$themeName (Current)"
        } else {
            themeName
        }

        // The async key combines the name with both flags, so the same theme under a different
        // dark or video setting gets a separate key. The loader does file lookups through
        // resolveThemePreview.
        ContextMenuAction(
            label = label,
            onClick = { onThemeSelected(themeName) },
            dismissOnClick = false,
            preview = ContextMenuPreview.Async(

                key = ThemePreviewKey(themeName, useDarkPreview, allowVideoPreview),
                placeholder = ContextMenuPreview.Placeholder(

                    title = themeName,
                    body = "Loading preview…"

                ),


                loader = { resolveThemePreview(context, themeName, useDarkPreview, allowVideoPreview) }
            ),
            onFocused = { ThemePreviewController.setPreviewThemeName(themeName) }
        )
    }
}


/**
 * Rows come in this order: name, home light, home dark, detail light, detail dark, reset, submit.
 * The same onFocused callback is attached to every row.
 */
internal fun buildCreateCustomThemeActions(
    labels: CustomThemeCreationLabels,
    draft: HomeThemeCreationState,
    submitLabel: String = labels.createThemeLabel,
    submittingLabel: String = labels.creatingThemeLabel,
    onFocused: (() -> Unit)? = null,
    onEditThemeName: () -> Unit,
    onPickHomeLight: () -> Unit,
    onPickHomeDark: () -> Unit,
    onPickDetailLight: () -> Unit,
    onPickDetailDark: () -> Unit,
    onResetDraft: () -> Unit,
    onCreateTheme: () -> Unit
): List<ContextMenuAction> {
    val isBusy = draft.isCreating
    // A non-null originalThemeName disables only the name row. The media rows stay editable.
    val isRename = draft.originalThemeName != null
    // ifBlank also catches whitespace, so a name of "  " is shown as notSetLabel.
    val themeNameDisplay = draft.themeName.ifBlank { labels.notSetLabel }
    // While draft.isCreating is true, the submit row shows submittingLabel instead of submitLabel.
    val resolvedSubmitLabel = if (isBusy) {
        submittingLabel
    } else {
        submitLabel
    }

    // Every row except submit is disabled while isBusy. The submit row's enabled state comes only
    // from draft.canCreate.
    return buildList {
        add(
            ContextMenuAction(
                label = "${labels.themeNameLabel}: $themeNameDisplay",
                onClick = onEditThemeName,
                enabled = !isBusy && !isRename,
                dismissOnClick = false,
                preview = ContextMenuPreview.Placeholder(
                    title = labels.menuTitle,
                    body = "${labels.themeNameLabel}: $themeNameDisplay"
                ),
                onFocused = onFocused
            )
        )
        add(
            ContextMenuAction(
                label = "${labels.homeLightLabel}: ${selectionStatus(
                    labels,
                    draft.homeLight
                )}",
                onClick = onPickHomeLight,
                enabled = !isBusy,
                dismissOnClick = false,
                preview = selectionPreview(
                    labels = labels,
                    selection = draft.homeLight,
                    fallbackTitle = labels.homeLightLabel
                ),
                onFocused = onFocused
            )
        )
        add(
            ContextMenuAction(
                label = "${labels.homeDarkLabel}: ${selectionStatus(
                    labels,
                    draft.homeDark
                )}",
                onClick = onPickHomeDark,
                enabled = !isBusy,
                dismissOnClick = false,
                preview = selectionPreview(
                    labels = labels,
                    selection = draft.homeDark,
                    fallbackTitle = labels.homeDarkLabel
                ),
                onFocused = onFocused
            )
        )
        add(
            ContextMenuAction(
                label = "${labels.detailLightLabel}: ${selectionStatus(
                    labels,
                    draft.detailLight
                )}",
                onClick = onPickDetailLight,
                enabled = !isBusy,
                dismissOnClick = false,
                preview = selectionPreview(
                    labels = labels,
                    selection = draft.detailLight,
                    fallbackTitle = labels.detailLightLabel
                ),
                onFocused = onFocused
            )
        )
        add(
            ContextMenuAction(
                label = "${labels.detailDarkLabel}: ${selectionStatus(
                    labels,
                    draft.detailDark
                )}",
                onClick = onPickDetailDark,
                enabled = !isBusy,
                dismissOnClick = false,
                preview = selectionPreview(
                    labels = labels,
                    selection = draft.detailDark,
                    fallbackTitle = labels.detailDarkLabel
                ),
                onFocused = onFocused
            )
        )
        add(
            ContextMenuAction(
                label = labels.resetDraftLabel,
                onClick = onResetDraft,
                enabled = !isBusy,
                dismissOnClick = false,
                preview = ContextMenuPreview.Placeholder(
                    title = labels.menuTitle,
                    body = labels.resetDraftLabel
                ),
                onFocused = onFocused
            )
        )
        // The submit preview reuses the home light selection. With none picked, it shows a
        // placeholder titled with submitLabel, even while the row's label is the submitting text.
        add(
            ContextMenuAction(
                label = resolvedSubmitLabel,
                onClick = onCreateTheme,
                enabled = draft.canCreate,
                dismissOnClick = false,
                preview = selectionPreview(
                    labels = labels,
                    selection = draft.homeLight,
                    fallbackTitle = submitLabel
                ),
                onFocused = onFocused
            )
        )
    }
}

/**
 * Returns notSetLabel for no selection, selectedLabel alone when no name can be found, and
 * otherwise selectedLabel, a colon and the name.
 */
private fun selectionStatus(
    labels: CustomThemeCreationLabels,
    selection: ThemeMediaSelection?
): String {
    if (selection == null) return labels.notSetLabel
    // A blank displayName falls through to the URI. Uri.lastPathSegment is decoded, so a segment
    // like "primary%3APics%2Fbg.png" becomes "primary:Pics/bg.png", and cutting after the last '/'
    // leaves "bg.png".
    val name = selection.displayName?.takeIf { it.isNotBlank() }
        ?: selection.uri.lastPathSegment?.substringAfterLast('/')
    if (name.isNullOrBlank()) return labels.selectedLabel
    return "${labels.selectedLabel}: $name"
}

/**
 * A missing selection becomes a placeholder titled fallbackTitle with body notSetLabel. Otherwise
 * the picked URI is shown as media. Its subtitle uses displayName even when blank and falls back
 * to the last path segment only when displayName is null.
 */
private fun selectionPreview(
    labels: CustomThemeCreationLabels,
    selection: ThemeMediaSelection?,
    fallbackTitle: String
): ContextMenuPreview {
    if (selection == null) {
        return ContextMenuPreview.Placeholder(
            title = fallbackTitle,
            body = labels.notSetLabel
        )
    }
    return ContextMenuPreview.Media(
        uri = selection.uri,
        isVideo = selection.isVideo,
        title = fallbackTitle,
        subtitle = selection.displayName ?: selection.uri.lastPathSegment,

    )
}

/**
 * All four background keys are tried in both modes. The current mode's keys come first, so a
 * light-mode preview can still fall back to dark assets, and the other way round.
 */
private fun resolveThemePreview(
    context: Context,
    themeName: String,
    useDarkPreview: Boolean,
    allowVideoPreview: Boolean
): ContextMenuPreview {
    val keys = if (useDarkPreview) {
        listOf(
            "home_background_dark",
            "detail_background_dark",
            "home_background",
            "detail_background"
        )
    } else {
        listOf(
            "home_background",
            "detail_background",
            "home_background_dark",
            "detail_background_dark"
        )
    }

    // For one key, a matching video wins over an image, but only when allowVideoPreview is set.
    // Whether the result counts as video is decided by the file extension.
    fun resolveAsset(key: String): ContextMenuPreview.Media? {
        val videoFile = if (allowVideoPreview) {
            findCustomThemeAssetByPrefix(context, themeName, listOf(key), customThemeVideoExtensions())
        } else {
            null
        }
        val imageFile = findCustomThemeAssetByPrefix(context, themeName, listOf(key), customThemeImageExtensions())
        // If neither a video nor an image matches, this key contributes nothing.
        val previewFile = videoFile ?: imageFile ?: return null
        return ContextMenuPreview.Media(
            uri = Uri.fromFile(previewFile),
            isVideo = ThemeImageRepository.isVideoExtension(previewFile.extension),
            title = themeName,
            subtitle = previewFile.name,

        )
    }

    // Order follows the key list, so the preferred mode's assets lead. If two keys resolve to the
    // same file, it appears only once.
    val previews = keys.mapNotNull { key -> resolveAsset(key) }
        .distinctBy { it.uri }
    // With four keys there are at most four items: zero gives a placeholder, one is returned as
    // is, and two to four become a slideshow.
    return when (previews.size) {
        0 -> ContextMenuPreview.Placeholder(
            title = themeName,
            body = "No preview available",

        )
        1 -> previews.first()
        else -> ContextMenuPreview.Slideshow(
            items = previews,

        )
    }
}
