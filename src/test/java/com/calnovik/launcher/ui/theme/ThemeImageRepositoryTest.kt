/*
 * Exercises ThemeImageRepository on the test application. PNGs written to a temporary folder act
 * as picked images, become a theme's background files, are selected through
 * LauncherSettingsViewModel, exported to a ZIP through a registered content output stream, then
 * deleted and imported back. setUp fixes the asset root and storage location before building the
 * view model and waits until it is ready, so every test writes themes to the same internal place.
 * The last test checks that bad images, names, renames, exports and ZIPs fail, and that a ZIP
 * entry path climbing with ../ writes nothing into the media tree.
 */
package com.calnovik.launcher.ui.theme

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.calnovik.LairLauncherApplication
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.AssetStorageLocation
import java.awt.image.BufferedImage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Custom themes made from a picked image, chosen in the settings, exported and imported as ZIP. */
@RunWith(RobolectricTestRunner::class)
class ThemeImageRepositoryTest {
    /**
     * Holds the picked images and the ZIPs, and JUnit deletes it after each test.
     */
    @get:Rule
    val picked = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<LairLauncherApplication>()
    /**
     * The view model lives in this store, and tearDown clears it so the view model is cleared
     * between tests.
     */
    private val store = ViewModelStore()
    private lateinit var settings: LauncherSettingsViewModel

    @Before
    fun setUp() {
        // Both settings are written before the view model is created, so it starts from these
        // values.
        runBlocking {
            app.settingsRepository.setAssetRootMode(AssetRootMode.DefaultPackageMedia)
            app.settingsRepository.setAssetStorageLocation(AssetStorageLocation.Internal)
        }
        settings = ViewModelProvider(store, app.viewModelFactory)[LauncherSettingsViewModel::class.java]
        // Calls such as setCustomTheme are only made once the view model reports it is ready.
        await { settings.isReady.value }
    }

    @After
    fun tearDown() = store.clear()

    /**
     * Writes a real 48x27 RGB PNG and returns its file URI. TemporaryFolder.newFile throws if the
     * name already exists, so each name can be used only once per test.
     */
    private fun pngUri(name: String): Uri {
        val file = picked.newFile(name)
        ImageIO.write(BufferedImage(48, 27, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file)
    }

    /**
     * Looks up a theme's home background through the same prefix and extension lists the app uses,
     * with the two boolean flags passed as shown.
     */
    private fun homeBackground(theme: String?) =
        findCustomThemeAssetByPrefix(app, theme, customThemePrefixes(false, true), customThemeImageExtensions())

    /**
     * Polls the condition every 20 ms for up to 20 seconds and idles the main looper on each round
     * so work posted to the main thread can run. check throws IllegalStateException on timeout.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun createChooseExportAndImportATheme() = runBlocking {
        val image = pngUri("sunset.png")
        // The generated name is used as given, so the assertions below follow whatever name the
        // repository picks.
        val name = ThemeImageRepository.generateUniqueThemeName(app)
        val created = ThemeImageRepository.copyImageToTheme(app, image, name, ThemeBackgroundType.HOME).getOrThrow()
        // A HOME background taken from a PNG is stored as home_background.png.
        assertEquals("home_background.png", created.name)
        // single fails unless the new theme is listed exactly once, and that entry must carry a
        // preview file.
        assertNotNull(ThemeImageRepository.listThemeOptions(app, null).single { it.name == name }.previewFile)

        settings.setCustomTheme(name)
        // setCustomTheme saves asynchronously, so the test waits until the settings flow shows the
        // name before resolving the background from it.
        await { settings.settings.value.customThemeName == name }
        assertEquals(created, homeBackground(settings.settings.value.customThemeName))

        // The document the export picker returns, and the same file picked for the import.
        val zipFile = File(picked.root, "$name.zip")
        // The export target has the form of an external storage document URI. registerOutputStream
        // makes the content resolver hand out a stream into zipFile for that URI.
        val destination = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A$name.zip")
        shadowOf(app.contentResolver).registerOutputStream(destination, zipFile.outputStream())
        ThemeImageRepository.exportThemeZip(app, name, destination).getOrThrow()
        val zip = Uri.fromFile(zipFile)
        // The theme is deleted first, so the import below must rebuild it from the ZIP instead of
        // finding the old copy.
        assertTrue(ThemeImageRepository.deleteThemeEverywhere(app, name))
        // When the name is free, an import keeps the theme name stored in the ZIP.
        assertEquals(name, ThemeImageRepository.importThemeZip(app, zip).getOrThrow())
        // Byte equality shows the image went through export and import unchanged, with no
        // re-encoding.
        assertArrayEquals(File(image.path!!).readBytes(), homeBackground(name)!!.readBytes())
        // A second import of the same ZIP finds the name taken and gets the suffix _2 instead of
        // overwriting the existing theme.
        assertEquals("${name}_2", ThemeImageRepository.importThemeZip(app, zip).getOrThrow())
    }

    @Test
    fun themeNamedLikeItsBackgroundFilesImportsWithItsFileNames() = runBlocking {
        val image = pngUri("lake.png")
        // A theme named home, the same as the prefix of its home_background file, checks that
        // import does not confuse the theme name with the file names.
        ThemeImageRepository.copyImageToTheme(app, image, "home", ThemeBackgroundType.HOME).getOrThrow()
        val zipFile = File(picked.root, "home.zip")
        val destination = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Ahome.zip")
        shadowOf(app.contentResolver).registerOutputStream(destination, zipFile.outputStream())
        ThemeImageRepository.exportThemeZip(app, "home", destination).getOrThrow()
        assertTrue(ThemeImageRepository.deleteThemeEverywhere(app, "home"))

        assertEquals("home", ThemeImageRepository.importThemeZip(app, Uri.fromFile(zipFile)).getOrThrow())
        assertArrayEquals(File(image.path!!).readBytes(), homeBackground("home")!!.readBytes())
    }

    @Test
    fun badPicksNamesAndZipsAreRefusedAndLeaveNothingBehind() = runBlocking {
        val repo = ThemeImageRepository
        assertTrue(repo.copyImageToTheme(app, null, "Dusk", ThemeBackgroundType.HOME).isFailure)
        // A name made only of punctuation is refused, while Dusk Sky! below is cleaned to
        // Dusk_Sky: the space becomes an underscore and the exclamation mark is dropped.
        assertTrue(repo.copyImageToTheme(app, pngUri("a.png"), "!!!", ThemeBackgroundType.HOME).isFailure)
        // DETAIL with isDarkMode stores the image as detail_background_dark with the picked
        // extension.
        val dusk = repo.copyImageToTheme(app, pngUri("b.png"), "Dusk Sky!", ThemeBackgroundType.DETAIL, isDarkMode = true)
        val duskDir = dusk.getOrThrow().parentFile!!
        assertEquals("detail_background_dark.png", dusk.getOrThrow().name)
        assertEquals("Dusk_Sky", duskDir.name)

        // A new name containing ../ must fail rather than move the theme out of its folder.
        assertTrue(repo.renameTheme(app, "Dusk_Sky", "../Escaped").isFailure)
        assertTrue(repo.exportThemeZip(app, "Missing", Uri.fromFile(picked.newFile("m.zip"))).isFailure)

        val bad = picked.newFile("Broken.zip")
        // The ZIP holds one entry whose path climbs two levels and one text file with no
        // background image.
        ZipOutputStream(bad.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("../../outside.png"))
            zip.write(File(pngUri("c.png").path!!).readBytes())
            zip.closeEntry()
            zip.putNextEntry(ZipEntry("readme.txt"))
            zip.write("no backgrounds".toByteArray())
            zip.closeEntry()
        }
        assertTrue(repo.importThemeZip(app, Uri.fromFile(bad)).isFailure)
        // A refused import must leave no partly created theme named after the ZIP.
        assertFalse(repo.listThemeOptions(app, null).any { it.name.startsWith("Broken") })
        // Four levels above the theme folder is taken as the media root, and finding no
        // outside.png anywhere below it shows the ../ entry was not extracted there.
        val mediaRoot = duskDir.parentFile!!.parentFile!!.parentFile!!.parentFile!!
        assertFalse(mediaRoot.walkTopDown().any { it.name == "outside.png" })
    }
}
