package com.calnovik.launcher.state

import android.content.Intent
import android.net.Uri
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.defaultLauncherTabs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Console tabs added, edited, reordered and deleted are stored in the settings. */
@RunWith(RobolectricTestRunner::class)
class AddEmulatorTabViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.clear()

    private fun storedOrder() = graph.settings().tabConfigs.sortedBy { it.order }.map { it.id }

    private fun AddEmulatorTabViewModel.addConsole(consoleId: String, label: String, folder: Uri) {
        beginAddTab()
        awaitMain("the console list") { uiState.value.consoles.isNotEmpty() && uiState.value.directories.isEmpty() }
        onConsoleSelected(consoleId)
        onDirectorySelected(folder, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        awaitMain("the picked folder") { uiState.value.directories.isNotEmpty() }
        onTabLabelChanged(label)
        saveTab()
        awaitMain("the saved tab") { uiState.value.success }
        acknowledgeSaved()
    }

    @Test
    fun consoleTabIsAddedReorderedEditedAndDeleted() {
        runBlocking { graph.app.settingsRepository.updateBrowserTabs(defaultLauncherTabs()) }
        val folder = Uri.fromFile(tmp.newFolder("gba"))
        val vm = graph.viewModel(AddEmulatorTabViewModel::class.java)

        vm.addConsole("gba", "Game Boy Advance", folder)
        vm.addConsole("gba", "GBA Hacks", folder)
        val added = graph.settings().tabConfigs.single { it.id == "gba" }
        val filter = added.filter as LauncherTabFilter.Platform
        assertEquals("Game Boy Advance", added.label)
        assertEquals(folder.toString(), filter.directoryUri)
        assertEquals(".gba", filter.extensions.first())
        assertNotNull(filter.command)
        assertEquals(listOf("apps", "games", "emulators", "gba", "gba_1"), storedOrder())

        graph.viewModel(BrowserViewModel::class.java).updatePlatformTabOrder(listOf("gba_1", "gba"))
        awaitMain("the new tab order") { storedOrder() == listOf("apps", "games", "emulators", "gba_1", "gba") }

        vm.editTab("gba")
        awaitMain("the tab being edited") { vm.uiState.value.editingTabId == "gba" && !vm.uiState.value.isLoading }
        assertEquals(listOf(folder), vm.uiState.value.directories.map { it.uri })
        vm.onTabLabelChanged("GBA")
        vm.saveTab()
        awaitMain("the edited tab") { vm.uiState.value.success }
        assertEquals("GBA", graph.settings().tabConfigs.single { it.id == "gba" }.label)
        assertEquals(listOf("apps", "games", "emulators", "gba_1", "gba"), storedOrder())

        vm.deleteTab()
        awaitMain("the deleted tab") { vm.uiState.value.deleteSuccess }
        assertEquals(listOf("apps", "games", "emulators", "gba_1"), storedOrder())
    }

    @Test
    fun incompleteOrUnknownTabsAreRefused() {
        val vm = graph.viewModel(AddEmulatorTabViewModel::class.java)
        vm.beginAddTab()
        awaitMain("the console list") { vm.uiState.value.consoles.isNotEmpty() }
        val before = graph.settings().tabConfigs

        vm.saveTab()
        assertNotNull("a tab without a folder is refused", vm.uiState.value.errorMessage)
        assertFalse(vm.uiState.value.success)
        assertEquals(before, graph.settings().tabConfigs)

        vm.clearError()
        vm.editTab("apps")
        awaitMain("the refusal") { vm.uiState.value.errorMessage != null }
        assertFalse(vm.uiState.value.isEditing)
        vm.deleteTab()
        assertEquals(before, graph.settings().tabConfigs)
    }
}
