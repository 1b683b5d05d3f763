/*
 * Adds four radio items to a context menu group, one for each console sort mode. Each item is
 * marked selected when the captured sortMode matches it, and picking an item passes its mode to
 * onSortModeChange. Because dismissOnClick is false, the menu stays open after a choice.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.addConsole.ConsoleSortMode
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder

class ConsoleSelectionGroup internal constructor(
	private val popularFirstLabel: String,
	private val sortAlphabeticalLabel: String,
	private val groupByManufacturerLabel: String,
	private val groupByYearLabel: String,
	private val sortMode: ConsoleSortMode,
	private val onSortModeChange: (ConsoleSortMode) -> Unit
) : (ContextMenuBuilder) -> Unit {

	/**
	 * isSelected reads the sortMode fixed at construction, so the mark moves only when the group
	 * is built again with the new mode. The four ids are distinct, one for each item.
	 */
	override fun invoke(group: ContextMenuBuilder) {
		group.radio(
			id = "sort_popular",
			label = popularFirstLabel,
			isSelected = { sortMode == ConsoleSortMode.Popular },
			dismissOnClick = false,
			onSelect = { onSortModeChange(ConsoleSortMode.Popular) }
		)
		group.radio(
			id = "sort_alpha",
			label = sortAlphabeticalLabel,
			isSelected = { sortMode == ConsoleSortMode.Alphabetical },
			dismissOnClick = false,
			onSelect = { onSortModeChange(ConsoleSortMode.Alphabetical) }
		)
		group.radio(
			id = "sort_manufacturer",
			label = groupByManufacturerLabel,
			isSelected = { sortMode == ConsoleSortMode.Manufacturer },
			dismissOnClick = false,
			onSelect = { onSortModeChange(ConsoleSortMode.Manufacturer) }
		)
		group.radio(
			id = "sort_year",
			label = groupByYearLabel,
			isSelected = { sortMode == ConsoleSortMode.ReleaseYear },
			dismissOnClick = false,
			onSelect = { onSortModeChange(ConsoleSortMode.ReleaseYear) }
		)
	}
}
