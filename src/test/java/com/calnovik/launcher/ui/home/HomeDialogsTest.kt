/*
 * Drives the running home screen through HomeScreenDriver in a 1280x720 landscape configuration to
 * test the dialogs reached from its menus. Each test launches home, navigates by key presses and
 * clicks on shown text, then waits through awaitMain until the stored settings or the indexed ROMs
 * reflect the action, or checks the intent the activity started. openSettingsSection is the shared
 * route into a settings page. homePainters walks home's layout tree to find the images it draws.
 */
package com.calnovik.launcher.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import coil.compose.AsyncImagePainter
import com.calnovik.R
import com.calnovik.launcher.state.ExternalStorageDocuments
import com.calnovik.launcher.state.awaitMain
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.ThemeMode
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home screen's add-console wizard from the menu and the Add tab tile, settings, ES-DE, theme and about pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class HomeDialogsTest {
    /**
     * The driver supplies the compose rule, the graph, and the key, click, wait and picker helpers
     * every test uses.
     */
    @get:Rule
    val home = HomeScreenDriver()

    /**
     * JUnit deletes the folder's files after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val compose get() = home.compose
    private val graph get() = home.graph
    private val app get() = graph.app

    /**
     * Start opens home's menu. Its title is awaited before clicking into settings and then into
     * the section named by the string resource label.
     */
    private fun openSettingsSection(label: Int) {
        home.press(Key.ButtonStart)
        home.waitFor(hasText(HomeDialogMenuState.TopLevel(HomePrimarySection.Home).contextTitle))
        home.click(app.getString(R.string.home_sidebar_iisu_settings))
        home.click(app.getString(label))
    }

    @Test
    fun addConsoleWizardAddsATabForTheFolderThatLaunchesThePickedCore() {
        // The folder lies under the documents provider's root, so the picker can be answered with
        // its tree URI.
        val folder = File(ExternalStorageDocuments.root(), "Roms/snes").apply { mkdirs() }
        File(folder, "Zelda.sfc").writeText("rom")
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, ExternalStorageDocuments.AUTHORITY)
        home.launchHome().use { scenario ->
            compose.onNode(hasContentDescription(app.getString(R.string.home_tab_roms))).performClick()
            home.press(Key.ButtonStart)
            home.click("Add Console")
            home.click("Quick Nintendo consoles")
            home.click("Super Nintendo Entertainment System")
            home.click("Emulator")
            home.click("Choose Core")
            home.click("bsnes (RetroArch)")
            home.click("Customize")
            home.click("ROM Directories")
            home.click("Set ROM Directory")
            // Answers the directory picker the activity opened with the folder's tree URI.
            home.answerPicker(scenario, ExternalStorageDocuments.treeUri(folder))
            home.waitFor(hasText("Add Another Directory"))
            home.click("Summary")
            home.click("Add Console")
            // The tab is stored asynchronously, so the test waits for a tab labeled SNES before
            // reading it.
            awaitMain("the stored tab") { graph.settings().tabConfigs.any { it.label == "SNES" } }
            val tab = graph.settings().tabConfigs.single { it.label == "SNES" }
            val filter = tab.filter as LauncherTabFilter.Platform
            assertEquals("snes", filter.platformId)
            assertEquals("bsnes (RetroArch)", filter.commandLabel)
            // The filter keeps the picked tree URI as its directory.
            assertEquals(ExternalStorageDocuments.treeUri(folder).toString(), filter.directoryUri)
            home.waitFor(hasText("SNES"))
            // The new tab is indexed in the background; the wait is for its one ROM.
            awaitMain("the indexed ROM") { app.romIndexer.roms.value[tab.id].orEmpty().isNotEmpty() }
            scenario.onActivity {
                // Launching the ROM starts an activity whose LIBRETRO extra must hold the path of
                // the core picked in the wizard.
                app.primaryHomeActionsRegistry.launchRom(app.romIndexer.roms.value.getValue(tab.id).single(), null)
                val libretro = shadowOf(it).nextStartedActivity?.getStringExtra("LIBRETRO")
                assertEquals("/data/data/com.retroarch.aarch64/cores/bsnes_libretro_android.so", libretro)
            }
        }
    }

    @Test
    fun addTabTileOpensTheWizardWhichARefusedSaveKeepsOpenWithItsError() {
        home.launchHome().use {
            // R1 switches to the section with the Add tab tile, and Enter opens the wizard. Adding
            // with nothing filled in shows the missing-fields error while the wizard stays on
            // Summary.
            home.press(Key.ButtonR1)
            home.waitFor(hasText(app.getString(R.string.browser_add_tab)))
            home.press(Key.Enter)
            home.click("Summary")
            home.click("Add Console")
            home.waitFor(hasText(app.getString(R.string.add_emulator_error_missing_fields)))
            home.waitFor(hasText("Summary"))
        }
    }

    @Test
    fun settingsToggleIsStored() {
        home.launchHome().use {
            openSettingsSection(R.string.iisu_settings_section_input)
            home.click("Swap A/B and X/Y buttons")
            // The toggle is stored asynchronously, so the test waits for swapAbXy to turn true.
            awaitMain("the stored swap") { graph.settings().swapAbXy }
        }
    }

    @Test
    fun tapOnAGroupedSettingsRowIsStored() {
        home.launchHome().use {
            openSettingsSection(R.string.iisu_settings_section_appearance)
            // The grouped row opens its choices, and tapping Dark stores ThemeMode.DARK.
            home.click("Theme Style")
            home.click("Dark")
            awaitMain("the stored dark theme") { graph.settings().themeMode == ThemeMode.DARK }
        }
    }

    @Test
    fun esDePageShowsTheLinkedFolderAndUnlinksIt() {
        val root = tmp.newFolder("ES-DE")
        // The folder is linked before launch so the page opens showing it as linked.
        runBlocking { app.settingsRepository.setEsDeRoot(Uri.fromFile(root).toString(), root.path) }
        home.launchHome().use {
            openSettingsSection(R.string.iisu_settings_section_data)
            home.click(app.getString(R.string.settings_esde_metadata_label))
            // The linked message embeds the folder path within longer text, so only a substring
            // match is used.
            home.waitFor(hasText(app.getString(R.string.settings_esde_linked, root.path), substring = true))
            // The link row opens its options, and unlink is chosen from them.
            home.click(app.getString(R.string.settings_esde_link_folder))
            home.click(app.getString(R.string.settings_esde_unlink_folder))
            awaitMain("the unlinked folder") { graph.settings().esDeRootPath == null }
            // After unlinking, both the stored path is null and the unlink option is gone.
            home.waitFor(hasText(app.getString(R.string.settings_esde_unlink_folder)), present = false)
        }
    }

    @Test
    fun backAfterLeavingADataPageForAnotherSectionClosesSettings() {
        home.launchHome().use {
            openSettingsSection(R.string.iisu_settings_section_data)
            // Opens a data sub-page, then switches to the input section. Two Backs from there must
            // close settings entirely, so the section label disappears.
            home.click("ScreenScrapper Settings")
            home.waitFor(hasText("User"))
            home.click(app.getString(R.string.iisu_settings_section_input))
            home.waitFor(hasText("Swap A/B and X/Y buttons"))
            home.press(Key.Back)
            home.press(Key.Back)
            home.waitFor(hasText(app.getString(R.string.iisu_settings_section_input)), present = false)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun keysStayOnTheSettingsPageAfterATextEntry() {
        home.launchHome().use {
            openSettingsSection(R.string.iisu_settings_section_data)
            home.click("ScreenScrapper Settings")
            home.click("User")
            // Typing and the IME action close the text field. Afterwards the two Backs must still
            // act on the settings pages and lead to the page listing IGDB Settings.
            compose.onNode(hasSetTextAction()).performTextInput("player")
            compose.onNode(hasSetTextAction()).performImeAction()
            home.waitFor(hasSetTextAction(), present = false)
            home.press(Key.Back)
            home.press(Key.Back)
            home.waitFor(hasText("IGDB Settings"))
        }
    }

    @Test
    fun themeCreatedFromAPickedImageIsSavedAndChosen() {
        val image = tmp.newFile("sunset.png")
        // An 8x8 PNG is written as the image the picker will return.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        home.launchHome().use { scenario ->
            val dots = app.getDrawable(R.drawable.dots)!!.run { Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat()) }
            assertTrue(homePainters().any { it is BitmapPainter && it.intrinsicSize == dots })
            openSettingsSection(R.string.iisu_settings_section_appearance)
            home.click("iiSU Themes")
            home.click(app.getString(R.string.context_menu_create_custom_theme))
            home.click(app.getString(R.string.context_menu_custom_theme_home_light) + " *")
            // Answers the image picker with the PNG's file URI.
            home.answerPicker(scenario, Uri.fromFile(image))
            home.click(app.getString(R.string.context_menu_custom_theme_create))
            // Creating the theme also chooses it, which shows once its name is stored.
            awaitMain("the chosen theme") { graph.settings().customThemeName != null }
            val name = graph.settings().customThemeName
            // Exactly one listed option carries the chosen name; it must be selected and preview
            // home_background.png.
            val stored = runBlocking { ThemeImageRepository.listThemeOptions(app, name) }.single { it.name == name }
            assertTrue(stored.isSelected)
            assertEquals("home_background.png", stored.previewFile?.name)
            // Home then loads the theme's image through Coil, with request data ending in the
            // theme's folder and file name.
            awaitMain("the theme's image on home") { homePainters().any { "${(it as? AsyncImagePainter)?.request?.data}".endsWith("$name/home_background.png") } }
        }
    }

    /** The painters drawn in home's layout tree, whose children only the internal LayoutNode lists. */
    private fun homePainters(
        node: LayoutInfo = generateSequence(compose.onAllNodes(hasContentDescription(app.getString(R.string.home_tab_home))).onFirst()
            .fetchSemanticsNode().layoutInfo) { it.parentInfo }.last(),
    ): List<Painter> =
        node.getModifierInfo().mapNotNull { info -> (info.modifier as? InspectableValue)?.inspectableElements?.firstOrNull { it.name == "painter" }?.value as? Painter } +
            (node.javaClass.getMethod("getChildren\$ui_release").invoke(node) as List<*>).flatMap { homePainters(it as LayoutInfo) }

    @Test
    fun aboutPageOpensTheProjectUrl() {
        // The about row must start an ACTION_VIEW intent whose data is the project's web address.
        home.launchHome().use {
            openSettingsSection(R.string.iisu_settings_section_about)
            home.click("iiSU-android (Project Repo)")
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started?.action)
            assertEquals("https://code.example/sample-team/sample-repo", started?.dataString)
        }
    }
}
