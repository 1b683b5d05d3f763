/*
 * Gives tests the application's view model factory and stored settings the way the activities
 * reach them, plus awaitMain for waiting on asynchronous work. Tests create view models through
 * viewModel, read the latest settings through settings, and end the view models with clear.
 * awaitMain pumps Robolectric's main looper while background work runs on its own threads.
 */
package com.calnovik.launcher.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.calnovik.LairLauncherApplication
import com.calnovik.settings.LauncherSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/**
 * The application's object graph as the activities reach it: view models come from its
 * [LairLauncherApplication.viewModelFactory] and live in one store that [clear] ends.
 */
class TestGraph {
    /**
     * The Robolectric application; every TestGraph in a test process reaches this same instance.
     */
    val app: LairLauncherApplication = ApplicationProvider.getApplicationContext()
    private val store = ViewModelStore()

    /**
     * The store keeps the first instance of each type, so later calls return it until clear.
     */
    fun <T : ViewModel> viewModel(type: Class<T>): T = ViewModelProvider(store, app.viewModelFactory)[type]

    /**
     * Blocks for the first value the settings flow emits, which is the stored settings at that
     * moment.
     */
    fun settings(): LauncherSettings = runBlocking { app.settingsRepository.settings.first() }

    fun clear() = store.clear()
}

/** Runs the main looper until [condition] holds; background work runs on its own threads meanwhile. */
fun awaitMain(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
    // The timeout counts from this call: the loop idles the main looper, tests condition, and
    // sleeps 20 ms between tries so background threads get time.
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        // Once the deadline has passed, check throws an IllegalStateException that names what was
        // awaited.
        check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}
