/*
 * Writes individual preference values to a ConfigSource. Most setters read the stored value,
 * replace a missing one with a default, and normalise it to a range or step. They then write the
 * new value only when it differs from that normalised value. Two functions instead edit a stored
 * list of ids, parsed and written back through the same id-list key.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object SettingsWriteCoroutine {

    // Keeps waiting for frames until the scope is cancelled.
    suspend fun awaitFramesWhileActive(scope: CoroutineScope) {
        while (scope.isActive) {
            withFrameNanos { }
        }
    }

    /**
     * Removes every occurrence of the value from the stored id list. If the value is absent,
     * nothing is written.
     */
    suspend fun writeAfterCategoryLoad(
        preferences: ConfigSource,
        value: Int
    ) {
        val allExcluded = GridDominoIcons.parseIntList(
            preferences.get(PreferenceKeys.idListKey) as String?
        )
        if (value !in allExcluded) return
        val keycode = mutableListOf<Int>()
        for (element in allExcluded) {
            if (element == value) continue
            keycode.add(element)
        }
        PreferenceKeys.putIdList(preferences, keycode)
    }

    // Moves the value to the front of the stored list, keeping at most 16 entries.
    suspend fun writeRemovedFromSet(
        preferences: ConfigSource,
        value: Int
    ) {
        val allExcluded = GridDominoIcons.parseIntList(
            preferences.get(PreferenceKeys.idListKey) as String?
        )
        val toToggle = ListUtils.listOf(value)
        val filtered = mutableListOf<Int>()
        for (element in allExcluded) {
            // Dropping existing copies means the value appears only once. For example, [4, 7, 9]
            // with 7 becomes [7, 4, 9]. Entries past 16 are cut from the tail.
            if (element == value) continue
            filtered.add(element)
        }
        val next = CollectionUtils.take(CollectionUtils.plus(toToggle, filtered), 16)
        PreferenceKeys.putIdList(preferences, next)
    }

    suspend fun writeMinimumSpacing(
        preferences: ConfigSource,
        value: Int
    ) {
        val key = PreferenceKeys.minimumSpacingKey
        val current = preferences.get(key) as Int?
        val finalValue = current ?: 3
        val changed = finalValue != value
        if (changed) {
            preferences.set(key, value)
        }
    }

    suspend fun writeClampedCellSize(
        preferences: ConfigSource,
        value: Int
    ) {
        val key = PreferenceKeys.cellSizeKey
        val stored = preferences.get(key) as Int?
        val clamped = MathUtils.clamp(stored ?: 350, 50, 500)
        // Rounds the stored size to the nearest step of 50.
        val snapped = (Math.rint((clamped / 50.0f).toDouble()).toFloat() * 50.0f).toInt()
        // A missing size is treated as 350. Math.rint rounds halves to even, so a stored 372 gives
        // 350, 375 gives 400, and 325 gives 300. The given value, not the snapped one, is what
        // gets stored.
        val finalValue = MathUtils.clamp(snapped, 50, 500)
        val changed = finalValue != value
        if (changed) {
            preferences.set(key, value)
        }
    }

    // The default colour is stored by removing the key.
    suspend fun writeNullableColorA(
        preferences: ConfigSource,
        value: Int
    ) {
        val key = PreferenceKeys.primaryColorKey
        val current = preferences.get(key) as Int?
        val finalValue = current ?: -9314049
        // A missing key compares as the default, so writing the default when nothing is stored
        // does nothing.
        val changed = finalValue != value
        if (changed) {
            if (value == -9314049) {
                preferences.remove(key)
            } else {
                preferences.put(key, value)
            }
        }
    }

    // The default colour is stored by removing the key.
    suspend fun writeNullableColorB(
        preferences: ConfigSource,
        value: Int
    ) {
        val key = PreferenceKeys.secondaryColorKey
        val current = preferences.get(key) as Int?
        val finalValue = current ?: -3838209
        // A missing key compares as this function's default, so writing that default when nothing
        // is stored does nothing.
        val changed = finalValue != value
        if (changed) {
            if (value == -3838209) {
                preferences.remove(key)
            } else {
                preferences.put(key, value)
            }
        }
    }

    // Rounds the stored value to the nearest even step between 2 and 16.
    suspend fun writeSteppedSize(
        preferences: ConfigSource,
        value: Int
    ) {
        val key = PreferenceKeys.steppedSizeKey
        val stored = preferences.get(key) as Int?
        val clamped = MathUtils.clamp(stored ?: 8, 2, 16)
        // For example, a stored 7 gives lowerStep 4, lower 6 and upper 8. The tie goes up to 8. A
        // stored 16 gives upper 18, which is over the limit, so it stays 16.
        val lowerStep = ((clamped - 2) / 2.0f).toInt() * 2
        val lower = lowerStep + 2
        val upper = lowerStep + 4
        val resolved = if (upper <= 16 && (clamped - lower) >= (upper - clamped)) upper else lower
        val changed = resolved != value
        if (changed) {
            preferences.set(key, value)
        }
    }

    suspend fun writeNullableInt(
        preferences: ConfigSource,
        value: Int
    ) {
        val key = PreferenceKeys.optionalValueKey
        val current = preferences.get(key) as Int?
        val finalValue = current ?: 0
        // Zero is the default, so a missing key and a stored 0 both match a new value of 0.
        // Writing 0 removes the key.
        val changed = finalValue != value
        if (changed) {
            if (value == 0) {
                preferences.remove(key)
            } else {
                preferences.put(key, value)
            }
        }
    }

    suspend fun writeBoundedSize(
        preferences: ConfigSource,
        value: Int
    ) {
        val key = PreferenceKeys.boundedSizeKey
        val stored = preferences.get(key) as Int?
        val finalValue = MathUtils.clamp(stored ?: 25, 5, 50)
        val changed = finalValue != value
        if (changed) {
            preferences.set(key, value)
        }
    }

    suspend fun writeBoundedCount(
        preferences: ConfigSource,
        value: Int
    ) {
        val key = PreferenceKeys.boundedCountKey
        val stored = preferences.get(key) as Int?
        val finalValue = MathUtils.clamp(stored ?: 5, 0, 20)
        val changed = finalValue != value
        if (changed) {
            preferences.set(key, value)
        }
    }
}
