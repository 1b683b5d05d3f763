/*
 * Composable content lambda for the detail pane. It shows an achievements HUD only when the
 * section is Roms, all four ROM display flags are on and achievementMode is not Off; otherwise it
 * emits an empty group. The HUD's action is remembered across recompositions and rebuilt only when
 * requestSource changes.
 */
package unnamed;

public final class RomAchievementsDetailContent implements ComposableFunction3 {
    public final HomeSection section;
    public final boolean showRomAchievements;
    public final boolean showRomDetails;
    public final boolean showRomInfo;
    public final boolean showRomStatus;
    public final ProgressEvent2 achievementMode;
    public final LoadingState requestSource;
    public final HomeSettings focusModifier;

    public RomAchievementsDetailContent(HomeSection section, boolean showRomAchievements, boolean showRomDetails, boolean showRomInfo, boolean showRomStatus, ProgressEvent2 achievementMode, LoadingState requestSource, HomeSettings focusModifier) {
        this.section = section;
        this.showRomAchievements = showRomAchievements;
        this.showRomDetails = showRomDetails;
        this.showRomInfo = showRomInfo;
        this.showRomStatus = showRomStatus;
        this.achievementMode = achievementMode;
        this.requestSource = requestSource;
        this.focusModifier = focusModifier;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changedObj) {
        GroupComposer composer = (GroupComposer) composerObj;
        int intValue = (Integer) changedObj;
        ((ContentScope) scope).getClass();
        // When shouldRun declines, the whole group is skipped and nothing is emitted or
        // remembered.
        if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
            if (this.section == HomeSection.Roms && this.showRomAchievements && this.showRomDetails && this.showRomInfo && this.showRomStatus && this.achievementMode != ProgressEvent2.Off) {
                // Each branch opens its own group with a distinct key, so the composer tells the
                // HUD state and the empty state apart when the condition flips.
                composer.startGroup(42849075);
                ComposeHolder provider = DefaultsHolder2.DEFAULT;
                boolean changedState = composer.changed(this.requestSource);
                Object remembered = composer.rememberedValue();
                // The action is rebuilt when requestSource changed or nothing has been remembered
                // yet, then stored for later recompositions.
                if (changedState || remembered == RememberSentinel.EMPTY) {
                    remembered = new ClosePopupAction(0, this.requestSource, LoadingState.class, "showActiveRomAchievements", "showActiveRomAchievements(Lcom/calnovik/retroachievements/RetroAchievementsDetailsRequestSource;)V", 0, 0);
                    composer.updateRememberedValue(remembered);
                }
                AchievementsHud.render(provider, (Action) remembered, HudStyle.DualDisplayHud, false, this.focusModifier, "detail_content_root", SizeDefaults.DEFAULT_SIZE, composer, 1794432, 8);
                composer.endGroup(false);
            } else {
                composer.startGroup(43505438);
                composer.endGroup(false);
            }
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
