/*
 * Binds a BrowserUiState so that resolveRomRenderOptions can be passed around as a
 * RomItem-to-RomRenderOptions function. Each call resolves against the instance captured at
 * construction.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.RomRenderOptions
import com.calnovik.launcher.ui.home.shared.resolveRomRenderOptions
import com.calnovik.roms.RomItem

private class RomRenderOptionsResolver(
    private val uiState: BrowserUiState,
) : (RomItem) -> RomRenderOptions {
    override fun invoke(rom: RomItem): RomRenderOptions {
        return uiState.resolveRomRenderOptions(rom)
    }
}
