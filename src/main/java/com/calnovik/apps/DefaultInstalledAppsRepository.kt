/*
 * Builds the list of launchable installed apps by querying the package manager for MAIN/LAUNCHER
 * activities and enriching each one with application info, a resolved label, system and game
 * flags, and version data. refreshInstalledApps drives the whole pass on the injected dispatcher
 * and publishes one sorted, per-package list through installedApps. Lookups go through caches
 * keyed by package name, which each refresh overwrites and then prunes to the packages it saw.
 * Platform failures are logged or swallowed, so a bad package only drops or degrades its own
 * entry.
 */
package com.calnovik.apps

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import com.calnovik.media.ensureAppAssetDirectoriesExist
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

@Singleton
class DefaultInstalledAppsRepository @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : InstalledAppsRepository {

    private val packageManager = context.packageManager
    /**
     * Holds an empty list until the first refresh completes.
     */
    private val _installedApps = MutableStateFlow<List<InstalledApp>>(emptyList())

    override val installedApps: StateFlow<List<InstalledApp>> = _installedApps.asStateFlow()

    /**
     * These caches are plain maps kept for the singleton's lifetime and are written only from code
     * running on ioDispatcher.
     */
    private var cachedLauncherActivities: List<ResolveInfo> = emptyList()
    private val packageInfoCache = mutableMapOf<String, PackageInfo>()
    private val applicationInfoCache = mutableMapOf<String, ApplicationInfo>()

    override suspend fun refreshInstalledApps() {
        // The assignment happens after withContext returns, so collectors see one complete list
        // and never a partial one.
        _installedApps.value = withContext(ioDispatcher) {
            val launcherActivities = loadLauncherActivities(forceReload = true)
            // A failed query also lands here and publishes an empty list, which replaces whatever
            // was shown before.
            if (launcherActivities.isEmpty()) {
                emptyList()
            } else {
                val visibleApps = mutableListOf<InstalledApp>()
                val packageNames = linkedSetOf<String>()

                launcherActivities.forEach { resolveInfo ->
                    val activityInfo = resolveInfo.activityInfo ?: return@forEach
                    val activityComponentPackage = activityInfo.packageName
                    val activityComponentName = activityInfo.name ?: return@forEach
                    // A null result means the package could not be looked up, for example if it
                    // was removed after the query. The activity is then skipped and its package is
                    // never added to packageNames.
                    val applicationInfo = loadApplicationInfo(activityInfo, forceReload = true) ?: return@forEach

                    val label = resolveLabel(resolveInfo, activityInfo, applicationInfo)
                    val isSystemApp = isSystemApplication(applicationInfo)
                    val isGameApp = isGameApplication(applicationInfo)
                    // May be null, in which case versionName stays null and the numeric fields
                    // fall back to 0L.
                    val packageInfo = loadPackageInfo(activityComponentPackage, forceReload = true)

                    packageNames += activityComponentPackage
                    visibleApps += InstalledApp(
                        packageName = activityComponentPackage,
                        activityName = activityComponentName,
                        label = label,
                        isSystemApp = isSystemApp,
                        isGame = isGameApp,
                        versionName = packageInfo?.versionName,
                        versionCode = packageInfo?.longVersionCode ?: 0L,
                        firstInstallTime = packageInfo?.firstInstallTime ?: 0L,
                        lastUpdateTime = packageInfo?.lastUpdateTime ?: 0L,
                    )
                }

                // Drops cache entries for packages that no longer have a usable launcher activity.
                packageInfoCache.keys.retainAll(packageNames)
                applicationInfoCache.keys.retainAll(packageNames)
                // Asset-directory failures are swallowed so they cannot discard the app list built
                // above.
                runCatching {
                    ensureAppAssetDirectoriesExist(context, packageNames)
                }

                // distinctBy keeps the first activity per package in query order. Sorting on the
                // Locale.ROOT lowercase label is case-insensitive and independent of the device
                // locale, so "alpha" comes before "Beta".
                visibleApps
                    .distinctBy { it.packageName }
                    .sortedBy { app -> app.label.lowercase(Locale.ROOT) }
            }
        }
    }

    private fun loadLauncherActivities(forceReload: Boolean = false): List<ResolveInfo> {
        // Only a non-empty cache is reused, so an empty or failed query is retried on the next
        // call.
        if (!forceReload && cachedLauncherActivities.isNotEmpty()) {
            return cachedLauncherActivities
        }

        val launcherIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val result = runCatching {
            // API 33 added the flag-object overloads; older releases use the int overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.queryIntentActivities(
                    launcherIntent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.queryIntentActivities(
                    launcherIntent,
                    PackageManager.MATCH_ALL,
                )
            }
        }.getOrElse { error ->
            Log.e("InstalledAppsRepo", "Unable to query launcher activities", error)
            emptyList()
        }
        // The result is cached even when empty; the check above treats empty as a miss.
        cachedLauncherActivities = result
        return result
    }

    private fun loadApplicationInfo(
        activityInfo: ActivityInfo,
        forceReload: Boolean = false,
    ): ApplicationInfo? {
        val packageName = activityInfo.packageName
        if (!forceReload) {
            applicationInfoCache[packageName]?.let { return it }
        }

        val result = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA,
                )
            }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            Log.e("InstalledAppsRepo", "Unable to load ApplicationInfo for $packageName", error)
            return null
        }
        // getOrThrow cannot throw here because the error was checked above. Only successful
        // lookups are cached.
        return result.getOrThrow().also { applicationInfo ->
            applicationInfoCache[packageName] = applicationInfo
        }
    }

    private fun loadPackageInfo(
        packageName: String,
        forceReload: Boolean = false,
    ): PackageInfo? {
        if (!forceReload) {
            packageInfoCache[packageName]?.let { return it }
        }

        val result = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, 0)
            }
        }.onFailure { error ->
            Log.e("InstalledAppsRepo", "Unable to load PackageInfo for $packageName", error)
        }.getOrNull()

        if (result != null) {
            packageInfoCache[packageName] = result
        } else if (forceReload) {
            packageInfoCache.remove(packageName)
        }

        return result
    }

    private fun resolveLabel(
        resolveInfo: ResolveInfo,
        activityInfo: ActivityInfo,
        applicationInfo: ApplicationInfo,
    ): String {
        // Each label load is wrapped so that a throwing load just moves on to the next candidate.
        val activityLabel = runCatching {
            resolveInfo.loadLabel(packageManager)?.toString()?.takeIf { it.isNotBlank() }
        }.getOrNull()
        val activityOwnerLabel = runCatching {
            activityInfo.loadLabel(packageManager)?.toString()?.takeIf { it.isNotBlank() }
        }.getOrNull()
        val applicationLabel = runCatching {
            applicationInfo.loadLabel(packageManager)?.toString()?.takeIf { it.isNotBlank() }
        }.getOrNull()
        // For example, activity com.example.game.MainActivity gives "MainActivity" when all three
        // labels are blank.
        val fallbackName = activityInfo.name
            ?.substringAfterLast('.')
            ?.takeIf { it.isNotBlank() }

        // Candidates are tried in order: resolve label, activity label, application label,
        // activity simple name, package name. The trailing elvis is reached only when the package
        // name itself is blank.
        return listOf(activityLabel, activityOwnerLabel, applicationLabel, fallbackName, applicationInfo.packageName)
            .firstOrNull { !it.isNullOrBlank() }
            ?: applicationInfo.packageName
    }

    private fun isSystemApplication(applicationInfo: ApplicationInfo): Boolean {
        // Updated system apps also count as system apps.
        return (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
            (applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
    }

    /**
     * Tries three checks in order: the legacy flag, the manifest category, and finally meta-data.
     */
    private fun isGameApplication(applicationInfo: ApplicationInfo): Boolean {
        @Suppress("DEPRECATION")
        if ((applicationInfo.flags and ApplicationInfo.FLAG_IS_GAME) != 0) {
            return true
        }

        if (applicationInfo.category == ApplicationInfo.CATEGORY_GAME) {
            return true
        }

        // Fall back to the manifest meta-data flags
        val metaData = applicationInfo.metaData ?: return false
        // The "android:isGame" key wins when present; otherwise "isGame" is used, and false if
        // neither is present.
        return metaData.getBoolean("android:isGame", metaData.getBoolean("isGame", false))
    }
}
