/*
 * An ActionCallback that applies one settings adjustment chosen by actionId. It reads the current
 * value from a SettingsSnapshot and writes the new value through the matching SettingsCallbacks
 * setter. Toggles write the negation of the snapshot value. Volume and mask values step by 0.05
 * through clamping helpers, and scan depth and blur radius step by whole numbers within fixed
 * ranges. Each step starts from the snapshot, so running the same instance twice writes the same
 * value rather than moving it twice.
 */
package unnamed;

public final class SettingsActions implements ActionCallback {
    public final int actionId;
    public final SettingsSnapshot settings;
    public final SettingsCallbacks state;

    public SettingsActions(SettingsSnapshot settings, SettingsCallbacks state, int actionId) {
		this.actionId = actionId;
        this.state = state;
        this.settings = settings;
    }

    /**
     * Matches the first constructor with settings and state swapped in the parameter list.
     */
    public SettingsActions(SettingsCallbacks state, SettingsSnapshot settings, int actionId) {
	this.actionId = actionId;
	this.state = state;
		this.settings = settings;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        // The haptic targets reused by the cycling cases 5 to 7.
        HapticFeedbackLevel s = HapticFeedbackLevel.Weak;
        HapticFeedbackLevel t = HapticFeedbackLevel.Strong;
        HapticFeedbackLevel u = HapticFeedbackLevel.Off;
        SettingsCallbacks controllerState = this.state;
        SettingsSnapshot snapshot = this.settings;
        switch (i) {
			case 0 -> {
				controllerState.starterPackUpdateNotificationsEnabledChange.setValue(!snapshot.starterPackUpdateNotificationsEnabled);
				return unit;
			}
			case 1 -> {
				// Steps by 0.05, bounded by clampUnit. Cases 3/4 and 8/9 follow the same pattern
				// for the soundbite and UI effects volumes.
				controllerState.globalMusicVolumeChange.setValue(
						MediaSizeFormatter.clampUnit(snapshot.globalMusicVolume - 0.05f)
				);
				return unit;
			}
			case 2 -> {
				controllerState.globalMusicVolumeChange.setValue(
						MediaSizeFormatter.clampUnit(snapshot.globalMusicVolume + 0.05f)
				);
				return unit;
			}
			case 3 -> {
				controllerState.soundbiteVolumeChange.setValue(
						MediaSizeFormatter.clampUnit(snapshot.soundbiteVolume - 0.05f)
				);
				return unit;
			}
			case 4 -> {
				controllerState.soundbiteVolumeChange.setValue(
						MediaSizeFormatter.clampUnit(snapshot.soundbiteVolume + 0.05f)
				);
				return unit;
			}
			case 5 -> {
				// Maps the current level by ordinal: 0 becomes Weak, 1 becomes Strong and 2
				// becomes Off.
				LevelSetter callback = controllerState.hapticFeedbackLevelChange;
				int levelOrdinal = snapshot.hapticFeedbackLevel.ordinal();
				HapticFeedbackLevel nextValue;
				if (levelOrdinal != 0) {
					if (levelOrdinal != 1) {
						if (levelOrdinal != 2) {
							CoroutineErrors.unreachable();
							return null;
						}
						nextValue = u;
					} else {
						nextValue = t;
					}
				} else {
					nextValue = s;
				}
				callback.set(nextValue);
				return unit;
			}
			case 6 -> {
				// The opposite mapping: 0 becomes Strong, 1 becomes Off and 2 becomes Weak.
				LevelSetter callback = controllerState.hapticFeedbackLevelChange;
				int levelOrdinal = snapshot.hapticFeedbackLevel.ordinal();
				HapticFeedbackLevel nextValue;
				if (levelOrdinal != 0) {
					if (levelOrdinal != 1) {
						if (levelOrdinal != 2) {
							CoroutineErrors.unreachable();
							return null;
						}
						nextValue = s;
					} else {
						nextValue = u;
					}
				} else {
					nextValue = t;
				}
				callback.set(nextValue);
				return unit;
			}
			case 7 -> {
				// Uses the same ordinal mapping as case 5.
				LevelSetter callback = controllerState.hapticFeedbackLevelChange;
				int levelOrdinal = snapshot.hapticFeedbackLevel.ordinal();
				HapticFeedbackLevel nextValue;
				if (levelOrdinal != 0) {
					if (levelOrdinal != 1) {
						if (levelOrdinal != 2) {
							CoroutineErrors.unreachable();
							return null;
						}
						nextValue = u;
					} else {
						nextValue = t;
					}
				} else {
					nextValue = s;
				}
				callback.set(nextValue);
				return unit;
			}
			case 8 -> {
				controllerState.uiEffectsVolumeChange.setValue(
						MediaSizeFormatter.clampUnit(snapshot.uiEffectsVolume - 0.05f)
				);
				return unit;
			}
			case 9 -> {
				controllerState.uiEffectsVolumeChange.setValue(
						MediaSizeFormatter.clampUnit(snapshot.uiEffectsVolume + 0.05f)
				);
				return unit;
			}
			case 10 -> {
				controllerState.customSelectionGradientEnabledChange.setValue(!snapshot.customSelectionGradientEnabled);
				return unit;
			}
			case 11 -> {
				// Scan depth moves by 1 within 0..20. For example, 20 + 1 stays 20 and 0 - 1 stays
				// 0.
				int targetValue = MathUtils.clampInt(snapshot.romScanDepth - 1, 0, 20);
				controllerState.romScanDepthChange.setValue(targetValue);
				return unit;
			}
			case 12 -> {
				int targetValue = MathUtils.clampInt(snapshot.romScanDepth + 1, 0, 20);
				controllerState.romScanDepthChange.setValue(targetValue);
				return unit;
			}
			case 13 -> {
				// Toggles only while the bundled theme video fallback is not forced; otherwise
				// nothing is written.
				if (!snapshot.bundledThemeVideoFallbackForced) {
					controllerState.preferCompatibleBundledThemeVideosChange.setValue(!snapshot.preferCompatibleBundledThemeVideos);
				}
				return unit;
			}
			case 14 -> {
				controllerState.disableDarkModePlatformIconsChange.setValue(!snapshot.disableDarkModePlatformIcons);
				return unit;
			}
			case 15 -> {
				controllerState.showFocusedTitleInSingleScreenHudChange.setValue(!snapshot.showFocusedTitleInSingleScreenHud);
				return unit;
			}
			case 16 -> {
				controllerState.titleImageForFocusedInSingleScreenHudChange.setValue(!snapshot.titleImageForFocusedInSingleScreenHud);
				return unit;
			}
			case 17 -> {
				// Mask steps use clampUnitRounded instead of clampUnit. Cases 26 to 28 and the
				// default do the same for the dual-screen scrim mask and feather.
				float f = MediaSizeFormatter.clampUnitRounded(snapshot.xmbHeroMask - 0.05f);
				controllerState.xmbHeroMaskChange.setValue(f);
				return unit;
			}
			case 18 -> {
				float f = MediaSizeFormatter.clampUnitRounded(snapshot.xmbHeroMask + 0.05f);
				controllerState.xmbHeroMaskChange.setValue(f);
				return unit;
			}
			case 19 -> {
				// The blur radius moves by 2 within 2..16, then snaps to an even value counted
				// from 2, taking the upper neighbour on a tie. From 9: 9 - 2 = 7, the start is
				// (int)(5 / 2f) * 2 + 2 = 6, the end is 8, and 7 - 6 equals 8 - 7, so 8 is
				// written.
				int clampedValue = MathUtils.clampInt(snapshot.homeGlassBlurRadiusDp - 2, 2, 16);
				final int evenStart = 2;
				int clampedStart = (int) ((clampedValue - 2) / 2f) * 2;
				clampedStart += evenStart;
				int clampedEnd = clampedStart + 2;
				int adjustedValue = clampedEnd <= 16 && (clampedValue - clampedStart) >= (clampedEnd - clampedValue)
						? clampedEnd
						: clampedStart;
				controllerState.homeGlassBlurRadiusDpChange.setValue(adjustedValue);
				return unit;
			}
			case 20 -> {
				// Applies the same snapping after adding 2. From 9, 11 snaps to 12. From 16, 18
				// clamps to 16, whose end of 18 exceeds 16, so 16 is kept.
				int clampedValue = MathUtils.clampInt(snapshot.homeGlassBlurRadiusDp + 2, 2, 16);
				final int evenStart = 2;
				int clampedStart = (int) ((clampedValue - 2) / 2f) * 2;
				clampedStart += evenStart;
				int clampedEnd = clampedStart + 2;
				int adjustedValue = clampedEnd <= 16 && (clampedValue - clampedStart) >= (clampedEnd - clampedValue)
						? clampedEnd
						: clampedStart;
				controllerState.homeGlassBlurRadiusDpChange.setValue(adjustedValue);
				return unit;
			}
			case 21 -> {
				controllerState.horizontalGridOverrideOnPlatformsChange.setValue(!snapshot.horizontalGridOverrideOnPlatforms);
				return unit;
			}
			case 22 -> {
				controllerState.horizontalGridOverrideOnGamesChange.setValue(!snapshot.horizontalGridOverrideOnGames);
				return unit;
			}
			case 23 -> {
				controllerState.horizontalGridOverrideOnAppsChange.setValue(!snapshot.horizontalGridOverrideOnApps);
				return unit;
			}
			case 24 -> {
				controllerState.horizontalGridOnSingleScreenChange.setValue(!snapshot.horizontalGridOnSingleScreen);
				return unit;
			}
			case 25 -> {
				controllerState.horizontalGridOnDualScreenChange.setValue(!snapshot.horizontalGridOnDualScreen);
				return unit;
			}
			case 26 -> {
				float f = MediaSizeFormatter.clampUnitRounded(snapshot.dualScreenBackgroundSkrimMask - 0.05f);
				controllerState.dualScreenBackgroundSkrimMaskChange.setValue(f);
				return unit;
			}
			case 27 -> {
				float f = MediaSizeFormatter.clampUnitRounded(snapshot.dualScreenBackgroundSkrimMask + 0.05f);
				controllerState.dualScreenBackgroundSkrimMaskChange.setValue(f);
				return unit;
			}
			case 28 -> {
				float f = MediaSizeFormatter.clampUnitRounded(snapshot.dualScreenBackgroundSkrimFeather - 0.05f);
				controllerState.dualScreenBackgroundSkrimFeatherChange.setValue(f);
				return unit;
			}
			// Any id not matched above, including ids from 29 up and negative ids, steps the
			// feather up.
			default -> {
				float f = MediaSizeFormatter.clampUnitRounded(snapshot.dualScreenBackgroundSkrimFeather + 0.05f);
				controllerState.dualScreenBackgroundSkrimFeatherChange.setValue(f);
				return unit;
			}
        }
    }
}
