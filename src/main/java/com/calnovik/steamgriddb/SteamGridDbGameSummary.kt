/*
 * One game found by a SteamGridDB search: its id, name, type labels and verified flag.
 */
package com.calnovik.steamgriddb

data class SteamGridDbGameSummary(
    val id: Int,
    val name: String,
    val types: List<String> = emptyList(),
    val verified: Boolean = false
)
