/*
 * A single function-reference class that stands for one of thirty setters, chosen by kind. The
 * first constructor maps kinds 0 to 29, except 19, to a ConfigHolder setter name and JVM
 * signature, and the second constructor fixes kind 19 for BooleanParser's library-root removal.
 * Calling b with one argument unboxes it to the type that the setter's signature names, and for
 * most kinds launches a block on a scope taken from the receiver. Kinds 0 and 20 skip the launch
 * when the stored value already matches, kind 19 skips blank paths, and kinds 24 and 25 write a
 * preview value directly without launching anything.
 */
package unnamed;

public final class SettingsSetterReference extends FunctionReferenceBase2 implements wr2 {
    /**
     * Holds the constructor's i unchanged, or 19 from the BooleanParser constructor; b switches on
     * it.
     */
    public final int kind;

    /**
     * Passes arity 1, the receiver, its owner class, and the name and signature looked up from i,
     * followed by two zeros. Any i outside both tables, 19 included, takes kind 0's name and
     * signature from the defaults, while kind still stores i itself.
     */
    public SettingsSetterReference(ConfigHolder configHolder, int i) {
        super(1, configHolder, ConfigHolder.class, settingName(i), settingSignature(i), 0, 0);
        this.kind = i;
    }

    /**
     * Maps a kind to its ConfigHolder setter name. Index 19 has no entry because that kind is
     * built by the BooleanParser constructor, and every missing index falls back to the kind 0
     * name.
     */
    private static String settingName(int i) {
        switch (i) {
            case 0:
                return "setHideEmptyConsoles";
            case 1:
                return "setHideAndroidGamesOnConsolesPage";
            case 2:
                return "setShowFocusedTitleOnHome";
            case 3:
                return "setShowFocusedTitleInSingleScreenHud";
            case 4:
                return "setTitleImageForFocusedInSingleScreenHud";
            case 5:
                return "setPersistentNavBarOnHome";
            case 6:
                return "setPersistentNavBarOnPlatforms";
            case 7:
                return "setPersistentNavBarOnGames";
            case 8:
                return "setPersistentNavBarOnApps";
            case 9:
                return "setPersistentNavBarOnRetroAchievements";
            case 10:
                return "setNavBarDismissHintShown";
            case 11:
                return "setHomeIconBorderDisabled";
            case 12:
                return "setHomeIconDynamicBorderDisabled";
            case 13:
                return "setShowJumpBackWidget";
            case 14:
                return "setShowBeenAWhileWidget";
            case 15:
                return "setShowJumpBackHero";
            case 16:
                return "setBackgroundSkrimOpacity";
            case 17:
                return "setDualScreenBackgroundSkrimMask";
            case 18:
                return "setDualScreenBackgroundSkrimFeather";
            case 20:
                return "setShowHiddenFiles";
            case 21:
                return "setRomScanDepth";
            case 22:
                return "setRomImportWarningNotificationsEnabled";
            case 23:
                return "setStarterPackUpdateNotificationsEnabled";
            case 24:
                return "setBackgroundSkrimOpacityPreview";
            case 25:
                return "setDualScreenBackgroundSkrimMaskPreview";
            case 26:
                return "setUseNativeRetroAchievementsMenuIcons";
            case 27:
                return "setRetroAchievementsHeroesEnabled";
            case 28:
                return "setDualDetailShowSystemStatus";
            case 29:
                return "setDualDetailShowConnectedFriends";
            default:
                return "setHideEmptyConsoles";
        }
    }

    private static String settingSignature(int i) {
        switch (i) {
            case 0:
                return "setHideEmptyConsoles(Z)V";
            case 1:
                return "setHideAndroidGamesOnConsolesPage(Z)V";
            case 2:
                return "setShowFocusedTitleOnHome(Z)V";
            case 3:
                return "setShowFocusedTitleInSingleScreenHud(Z)V";
            case 4:
                return "setTitleImageForFocusedInSingleScreenHud(Z)V";
            case 5:
                return "setPersistentNavBarOnHome(Z)V";
            case 6:
                return "setPersistentNavBarOnPlatforms(Z)V";
            case 7:
                return "setPersistentNavBarOnGames(Z)V";
            case 8:
                return "setPersistentNavBarOnApps(Z)V";
            case 9:
                return "setPersistentNavBarOnRetroAchievements(Z)V";
            case 10:
                return "setNavBarDismissHintShown(Z)V";
            case 11:
                return "setHomeIconBorderDisabled(Z)V";
            case 12:
                return "setHomeIconDynamicBorderDisabled(Z)V";
            case 13:
                return "setShowJumpBackWidget(Z)V";
            case 14:
                return "setShowBeenAWhileWidget(Z)V";
            case 15:
                return "setShowJumpBackHero(Z)V";
            case 16:
                return "setBackgroundSkrimOpacity(F)V";
            case 17:
                return "setDualScreenBackgroundSkrimMask(F)V";
            case 18:
                return "setDualScreenBackgroundSkrimFeather(F)V";
            case 20:
                return "setShowHiddenFiles(Z)V";
            case 21:
                return "setRomScanDepth(I)V";
            case 22:
                return "setRomImportWarningNotificationsEnabled(Z)V";
            case 23:
                return "setStarterPackUpdateNotificationsEnabled(Z)V";
            case 24:
                // Kinds 24 and 25 take a nullable boxed Float so that a null argument can clear
                // the preview.
                return "setBackgroundSkrimOpacityPreview(Ljava/lang/Float;)V";
            case 25:
                return "setDualScreenBackgroundSkrimMaskPreview(Ljava/lang/Float;)V";
            case 26:
                return "setUseNativeRetroAchievementsMenuIcons(Z)V";
            case 27:
                return "setRetroAchievementsHeroesEnabled(Z)V";
            case 28:
                return "setDualDetailShowSystemStatus(Z)V";
            case 29:
                return "setDualDetailShowConnectedFriends(Z)V";
            default:
                return "setHideEmptyConsoles(Z)V";
        }
    }

    /**
     * Fixes kind 19 and binds removeGameLibraryRoot, whose descriptor takes one String, on the
     * given parser.
     */
    public SettingsSetterReference(BooleanParser booleanParser) {
        super(1, booleanParser, BooleanParser.class, "removeGameLibraryRoot", "removeGameLibraryRoot(Ljava/lang/String;)V", 0, 0);
        this.kind = 19;
    }

    /**
     * Applies the referenced setter to one argument, and every case returns unit. Most cases cast
     * the receiver to ConfigHolder, unbox obj to the descriptor's type, and launch a block built
     * for that setting on a scope taken from the receiver. The getClass calls throw
     * NullPointerException on a null receiver or argument before anything launches, and an obj of
     * the wrong boxed type throws ClassCastException.
     */
    @Override
    public final Object b(Object obj) {
        int kind = this.kind;
        gq8 unit = gq8.a;
        // Null placeholder that kinds 24 and 25 pass on to clear a preview.
        Float cleared = null;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                // Unlike most kinds, kind 0 compares against the stored value before launching. It
                // builds the scope, log message and update block first, then reads the current
                // values from the store.
                LaunchScope scope = ScopeProvider.scopeOf(configHolder);
                SettingsStore store = configHolder.settingsStore;
                String message = TextConcat.withBoolean("hide_empty_consoles enabled=", booleanValue);
                SettingsUpdateBlock update = new SettingsUpdateBlock(16, null, configHolder, booleanValue);
                store.getClass();
                // The snapshot comes from store.values.getValue() at the moment of the call, so
                // the comparison uses whatever value is stored at that instant.
                SettingsValues values = (SettingsValues) store.values.getValue();
                values.getClass();
                // Only launch when the stored value actually changes
                if (values.hideEmptyConsoles != booleanValue) {
                    // The update block and the message are launched together inside one
                    // LoggedChangeBlock.
                    TaskLauncher.launch(scope, null, null, new LoggedChangeBlock(update, message, null, 3), 3);
                }
                return unit;
            }
            case 1: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                // Kind 1 and most later kinds launch without comparing to the stored value, so an
                // unchanged value still starts a block.
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsToggleBlock(20, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 2: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                // Each case passes its own leading number to the block, and that number does not
                // follow kind: kind 2 passes 17 and kind 3 passes 16. Copying a case therefore
                // means checking both the block type and this number.
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(17, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 3: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(16, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 4: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(26, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 5: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(4, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 6: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(5, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 7: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(3, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 8: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(2, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 9: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(6, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 10: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                // Kinds 1, 10, 11, 12, 28 and the default build a SettingsToggleBlock. Every other
                // boolean kind except 0 and 20 builds a SettingsFlagBlock.
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsToggleBlock(27, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 11: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsToggleBlock(21, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 12: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsToggleBlock(22, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 13: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                // Kinds 13 to 15 pass 19, 14 and 18; only kind 14's number equals its kind.
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(19, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 14: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(14, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 15: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(18, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 16: {
                // Float values arrive as any Number and are converted with floatValue, so an
                // Integer 1 becomes 1.0F. Kinds 16, 17 and 18 pass 0, 2 and 1 as the block's last
                // argument, which is not in kind order.
                float floatValue = ((Number) obj).floatValue();
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFloatBlock(configHolder, floatValue, null, 0), 3);
                return unit;
            }
            case 17: {
                float floatValue = ((Number) obj).floatValue();
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFloatBlock(configHolder, floatValue, null, 2), 3);
                return unit;
            }
            case 18: {
                float floatValue = ((Number) obj).floatValue();
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFloatBlock(configHolder, floatValue, null, 1), 3);
                return unit;
            }
            case 19: {
                // Kind 19 uses the BooleanParser receiver. path.getClass() rejects a null path
                // with NullPointerException, and a blank path returns unit without launching the
                // removal.
                String path = (String) obj;
                path.getClass();
                BooleanParser parser = (BooleanParser) receiver;
                parser.getClass();
                if (!TextChecks.isBlank(path)) {
                    TaskLauncher.launch(ScopeProvider.scopeOf(parser), null, null, new LibraryRootRemoval(parser, path, null), 3);
                }
                return unit;
            }
            case 20: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                // Kind 20 repeats kind 0's compare-then-launch pattern for the show-hidden-files
                // value, with its own message prefix and update block number 21.
                LaunchScope scope = ScopeProvider.scopeOf(configHolder);
                SettingsStore store = configHolder.settingsStore;
                String message = TextConcat.withBoolean("show_hidden_files enabled=", booleanValue);
                SettingsUpdateBlock update = new SettingsUpdateBlock(21, null, configHolder, booleanValue);
                store.getClass();
                SettingsValues values = (SettingsValues) store.values.getValue();
                values.getClass();
                if (values.showHiddenFiles != booleanValue) {
                    TaskLauncher.launch(scope, null, null, new LoggedChangeBlock(update, message, null, 3), 3);
                }
                return unit;
            }
            case 21: {
                // Conversion through Number.intValue truncates a fractional argument, e.g. 2.7F
                // becomes 2.
                int intValue = ((Number) obj).intValue();
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsIntBlock(configHolder, intValue, null, 3), 3);
                return unit;
            }
            case 22: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                // Kinds 22 and 23 are boolean again after the int kind 21, and pass 12 and 23 to
                // their flag blocks.
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(12, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 23: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(23, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 24: {
                // Kind 24 writes the preview directly, with no launch. A value is clamped into 0
                // to 1, so 1.4 becomes 1.0 and -0.2 becomes 0.0, while null stays null and clears
                // the preview.
                Float preview = (Float) obj;
                ((ConfigHolder) receiver).previewState.setOpacityPreview(preview != null ? Float.valueOf(NumberRanges.clamp(preview.floatValue(), 0.0F, 1.0F)) : cleared);
                return unit;
            }
            case 25: {
                // Kind 25 applies the same clamping and null rule to the mask preview.
                Float preview = (Float) obj;
                ((ConfigHolder) receiver).previewState.setMaskPreview(preview != null ? Float.valueOf(NumberRanges.clamp(preview.floatValue(), 0.0F, 1.0F)) : cleared);
                return unit;
            }
            case 26: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(29, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 27: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsFlagBlock(11, null, configHolder, booleanValue), 3);
                return unit;
            }
            case 28: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                // The block number 19 here is unrelated to kind 19; the two numbering schemes are
                // separate.
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsToggleBlock(19, null, configHolder, booleanValue), 3);
                return unit;
            }
            // The default serves kind 29 and any kind not listed above, launching toggle block 16
            // with a boolean argument.
            default: {
                boolean booleanValue = (Boolean) obj;
                ConfigHolder configHolder = (ConfigHolder) receiver;
                configHolder.getClass();
                TaskLauncher.launch(ScopeProvider.scopeOf(configHolder), null, null, new SettingsToggleBlock(16, null, configHolder, booleanValue), 3);
                return unit;
            }
        }
    }
}
