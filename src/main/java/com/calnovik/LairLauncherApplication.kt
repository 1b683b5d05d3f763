/*
 * Builds the launcher's whole dependency graph by hand inside the Application object. Every shared
 * service is a lazy property that is created on first use and then reused for the life of the
 * process. A few roots (context, ioDispatcher, settingsRepository) feed everything else, so
 * reading one property can create a chain of others; reading romIndexer, for example, first
 * creates the dispatcher and the settings repository. View models never touch these properties
 * directly. The initializers in viewModelFactory read them, so repositories are shared while each
 * view model is built new for its ViewModelStore.
 */
package com.calnovik

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.work.Configuration
import com.calnovik.apps.AppsModule
import com.calnovik.apps.DefaultInstalledAppsRepository
import com.calnovik.apps.InstalledAppsRepository
import com.calnovik.discord.DiscordManager
import com.calnovik.discord.DiscordViewModel
import com.calnovik.dualdisplay.DefaultDualDisplayManager
import com.calnovik.dualdisplay.DualDisplayManager
import com.calnovik.emulators.DefaultEmulatorConfigRepository
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.igdb.DefaultIgdbRepository
import com.calnovik.igdb.IgdbRepository
import com.calnovik.igdb.IgdbScraperEngine
import com.calnovik.igdb.IgdbViewModel
import com.calnovik.launcher.dualdisplay.DefaultDualDisplayEffects_Factory
import com.calnovik.launcher.dualdisplay.DualDisplayStateMachine_Factory
import com.calnovik.launcher.dualdisplay.PrimaryHomeActionsRegistry_Factory
import com.calnovik.launcher.dualdisplay.ProcessStateRepo_Factory
import com.calnovik.launcher.state.AddEmulatorTabViewModel_Factory
import com.calnovik.launcher.state.BrowserViewModel_Factory
import com.calnovik.launcher.state.DualDisplayRoutingRepository_Factory
import com.calnovik.launcher.state.DualDisplayViewModel_Factory
import com.calnovik.launcher.state.GameSelectionRepository_Factory
import com.calnovik.launcher.state.GameSelectionViewModel_Factory
import com.calnovik.launcher.state.LauncherSettingsPreviewRepository_Factory
import com.calnovik.launcher.state.LauncherSettingsViewModel_Factory
import com.calnovik.launcher.state.OnboardingViewModel_Factory
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.retroachievements.DefaultRetroAchievementsRepository_Factory
import com.calnovik.retroachievements.RetroAchievementsManager_Factory
import com.calnovik.retroachievements.RetroAchievementsRepository
import com.calnovik.retroachievements.RetroAchievementsViewModel_Factory
import com.calnovik.roms.RomIndexer
import com.calnovik.roms.RomIndexer_Factory
import com.calnovik.scrapers.ScraperEngine
import com.calnovik.scrapers.ScraperViewModel_Factory
import com.calnovik.screenscraper.DefaultScreenScraperRepository_Factory
import com.calnovik.screenscraper.ScreenScraperEngine_Factory
import com.calnovik.settings.PreferencesSettingsRepository_Factory
import com.calnovik.settings.SettingsRepository
import com.calnovik.steamgriddb.DefaultSteamGridDbRepository_Factory
import com.calnovik.steamgriddb.SteamGridDbScraperEngine_Factory
import com.calnovik.thegamesdb.DefaultTheGamesDbRepository_Factory
import com.calnovik.thegamesdb.TheGamesDbScraperEngine_Factory
import com.calnovik.update.UpdateModule
import com.calnovik.update.UpdateRepository
import com.calnovik.update.UpdateViewModel
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.DiscordAuthClient
import unnamed.DiscordTokenStore

/**
 * The application object: builds the object graph once, by hand, through the shipped Dagger
 * factories and the modules' provider methods, and hands view models out through [viewModelFactory].
 * It also gives WorkManager its configuration on demand.
 */
class LairLauncherApplication : Application(), Configuration.Provider {

    /**
     * The application itself is the Context given to every dependency, so none of them holds an
     * activity and all of them can outlive any screen.
     */
    private val context: Context get() = this

    /**
     * The one dispatcher passed to every repository and engine that does blocking work.
     */
    val ioDispatcher: CoroutineDispatcher by lazy { AppsModule.provideIoDispatcher() }
    /**
     * Nearly every view model and engine below receives this one instance, so they all observe the
     * same settings flow.
     */
    val settingsRepository: SettingsRepository by lazy { PreferencesSettingsRepository_Factory.newInstance(context) }
    val installedAppsRepository: InstalledAppsRepository by lazy { DefaultInstalledAppsRepository(context, ioDispatcher) }
    val emulatorConfigRepository: EmulatorConfigRepository by lazy { DefaultEmulatorConfigRepository(context, ioDispatcher) }
    /**
     * Creating the indexer also creates ioDispatcher and settingsRepository if nothing has read
     * them yet.
     */
    val romIndexer: RomIndexer by lazy { RomIndexer_Factory.newInstance(context, ioDispatcher, settingsRepository) }
    val retroAchievementsRepository: RetroAchievementsRepository by lazy {
        DefaultRetroAchievementsRepository_Factory.newInstance(context, ioDispatcher)
    }
    val igdbRepository: IgdbRepository by lazy { DefaultIgdbRepository(context) }
    val dualDisplayManager: DualDisplayManager by lazy { DefaultDualDisplayManager(context) }
    /**
     * Built without arguments; being lazy, it is one registry for the whole process.
     */
    val primaryHomeActionsRegistry by lazy { PrimaryHomeActionsRegistry_Factory.newInstance() }
    /**
     * The update manager is created inline here and nowhere else in this graph. The repository
     * also receives the settings, the emulator config and the ROM indexer.
     */
    val updateRepository: UpdateRepository by lazy {
        UpdateModule.provideUpdateRepository(
            context,
            UpdateModule.provideUpdateManager(context),
            settingsRepository,
            emulatorConfigRepository,
            romIndexer
        )
    }
    /**
     * The dual display state machine and the Discord manager's launcher-state binding both read
     * this same instance.
     */
    val processStateRepo by lazy { ProcessStateRepo_Factory.newInstance(context) }
    val dualDisplayEffects by lazy { DefaultDualDisplayEffects_Factory.newInstance(context) }
    /**
     * Creating the state machine first creates processStateRepo and dualDisplayEffects if they do
     * not exist yet.
     */
    val dualDisplayStateMachine by lazy {
        DualDisplayStateMachine_Factory.newInstance(processStateRepo, dualDisplayEffects, context)
    }
    /**
     * The manager is bound to the settings flow, the process state and the home UI session as soon
     * as it is built. Every consumer, including DiscordViewModel, therefore receives an already
     * bound instance. A token store and an auth client are created for it alone.
     */
    val discordManager: DiscordManager by lazy {
        DiscordManager(context, DiscordTokenStore(context), DiscordAuthClient(), ioDispatcher).also { manager ->
            manager.bindLauncherState(settingsRepository.settings, processStateRepo.state, HomeUiSessionStore.state)
        }
    }
    /**
     * These holders are kept at application scope so that their state outlives any one view model.
     * A recreated GameSelectionViewModel, for example, receives the same repository as before.
     */
    private val gameSelectionRepository by lazy { GameSelectionRepository_Factory.newInstance() }
    private val dualDisplayRoutingRepository by lazy { DualDisplayRoutingRepository_Factory.newInstance() }
    private val launcherSettingsPreviewRepository by lazy { LauncherSettingsPreviewRepository_Factory.newInstance() }

    /** The engines ScraperModule binds into the scrapers' set. */
    private val scraperEngines: Set<ScraperEngine> by lazy {
        // Each engine gets its own repository except the IGDB engine, which reuses the shared
        // igdbRepository that IgdbViewModel also receives.
        setOf(
            IgdbScraperEngine(igdbRepository, settingsRepository, context, ioDispatcher),
            ScreenScraperEngine_Factory.newInstance(
                DefaultScreenScraperRepository_Factory.newInstance(context), settingsRepository, context, ioDispatcher
            ),
            SteamGridDbScraperEngine_Factory.newInstance(
                DefaultSteamGridDbRepository_Factory.newInstance(context), settingsRepository, context, ioDispatcher
            ),
            TheGamesDbScraperEngine_Factory.newInstance(
                DefaultTheGamesDbRepository_Factory.newInstance(context), settingsRepository, context, ioDispatcher
            )
        )
    }

    /**
     * Lazy, so no view model dependency is built until something first asks for this factory.
     */
    val viewModelFactory: ViewModelProvider.Factory by lazy {
        // Each initializer is registered under the class its lambda returns. Asking the factory
        // for a view model class not listed here throws IllegalArgumentException.
        viewModelFactory {
            initializer { GameSelectionViewModel_Factory.newInstance(gameSelectionRepository) }
            initializer {
                BrowserViewModel_Factory.newInstance(
                    context, installedAppsRepository, settingsRepository, romIndexer, emulatorConfigRepository
                )
            }
            initializer { DualDisplayViewModel_Factory.newInstance(dualDisplayManager, dualDisplayRoutingRepository) }
            initializer {
                LauncherSettingsViewModel_Factory.newInstance(settingsRepository, launcherSettingsPreviewRepository)
            }
            // A new RetroAchievementsManager is made every time this view model is created, while
            // the repository beneath it stays shared.
            initializer {
                RetroAchievementsViewModel_Factory.newInstance(
                    RetroAchievementsManager_Factory.newInstance(retroAchievementsRepository, ioDispatcher, context)
                )
            }
            initializer { IgdbViewModel(igdbRepository, settingsRepository, context, ioDispatcher) }
            initializer { DiscordViewModel(discordManager) }
            // Every ScraperViewModel receives the same set, and so works with the same four engine
            // instances.
            initializer { ScraperViewModel_Factory.newInstance(context, scraperEngines) }
            initializer {
                AddEmulatorTabViewModel_Factory.newInstance(emulatorConfigRepository, settingsRepository, context)
            }
            initializer { UpdateViewModel(updateRepository) }
            initializer {
                OnboardingViewModel_Factory.newInstance(
                    settingsRepository,
                    emulatorConfigRepository,
                    romIndexer,
                    installedAppsRepository,
                    retroAchievementsRepository,
                    context
                )
            }
        }
    }

    /**
     * None of the lazy properties is read here, so the graph is still unbuilt when onCreate
     * returns; only the background-task notifications are set up, after super.onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        BackgroundTaskNotifications.init(this)
    }

    /**
     * A new default configuration is built on every read. No custom worker factory or executor is
     * set, so WorkManager runs with its defaults.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
