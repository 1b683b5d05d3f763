/*
 * Copies one launcher setting onto a TextFieldNode, with kind choosing which setting and setter. q
 * builds a fresh job through w carrying the same node, settings and kind, then runs that job's z
 * with gq8.a. z reads LauncherSettings from the settings state and makes one node call per kind;
 * kind 4, and any value outside 0 to 3, pushes the home music fields together in a single setText
 * call.
 */
package unnamed;

import java.util.List;

public final class SettingsSyncJob extends m58 implements ks2 {
    /**
     * Values 0 to 3 each select one setter in z; any other value behaves as 4, and w rebuilds such
     * a job with kind 4.
     */
    public final int kind;
    public final TextFieldNode node;
    public final lh5 settings;

    public SettingsSyncJob(TextFieldNode textFieldNode, lh5 settingsState, p91 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.node = textFieldNode;
        this.settings = settingsState;
    }

    /**
     * Every branch is the same: a copy bound to the passed continuation runs its z, and q returns
     * gq8.a whatever that z returns.
     */
    @Override
    public final Object q(Object obj, Object obj2) {
        int i = this.kind;
        gq8 unit = gq8.a;
        nb1 scope = (nb1) obj;
        p91 continuation = (p91) obj2;
        switch (i) {
            case 0:
                ((SettingsSyncJob) w(continuation, scope)).z(unit);
                return unit;
            case 1:
                ((SettingsSyncJob) w(continuation, scope)).z(unit);
                return unit;
            case 2:
                ((SettingsSyncJob) w(continuation, scope)).z(unit);
                return unit;
            case 3:
                ((SettingsSyncJob) w(continuation, scope)).z(unit);
                return unit;
            default:
                ((SettingsSyncJob) w(continuation, scope)).z(unit);
                return unit;
        }
    }

    /**
     * Each copy shares node and settings with this job and only the continuation differs, so the
     * copy syncs the same setting.
     */
    @Override
    public final p91 w(p91 continuation, Object obj) {
        int i = this.kind;
        lh5 settingsState = this.settings;
        TextFieldNode textFieldNode = this.node;
        switch (i) {
            case 0:
                return new SettingsSyncJob(textFieldNode, settingsState, continuation, 0);
            case 1:
                return new SettingsSyncJob(textFieldNode, settingsState, continuation, 1);
            case 2:
                return new SettingsSyncJob(textFieldNode, settingsState, continuation, 2);
            case 3:
                return new SettingsSyncJob(textFieldNode, settingsState, continuation, 3);
            default:
                return new SettingsSyncJob(textFieldNode, settingsState, continuation, 4);
        }
    }

    /**
     * kl2.R(obj) runs first in every branch, before the settings value is read. The pairings are:
     * 0 setEnabled with isDualDetailGameplaySlidesShown, 1 setKeyboardOptions with
     * getUiSoundsEnabled, 2 setFontScale with getUiEffectsVolume, 3 setCornerRadius with
     * getGlobalMusicVolume.
     */
    @Override
    public final Object z(Object obj) {
        TextFieldNode textFieldNode = this.node;
        gq8 unit = gq8.a;
        ez7 state = this.settings;
        switch (this.kind) {
            case 0:
                kl2.R(obj);
                textFieldNode.setEnabled(((LauncherSettings) state.getValue()).isDualDetailGameplaySlidesShown);
                return unit;
            case 1:
                kl2.R(obj);
                textFieldNode.setKeyboardOptions(((LauncherSettings) state.getValue()).getUiSoundsEnabled);
                return unit;
            case 2:
                kl2.R(obj);
                textFieldNode.setFontScale(((LauncherSettings) state.getValue()).getUiEffectsVolume);
                return unit;
            case 3:
                kl2.R(obj);
                textFieldNode.setCornerRadius(((LauncherSettings) state.getValue()).getGlobalMusicVolume);
                return unit;
            default:
                kl2.R(obj);
                // Four separate getValue() reads feed setText, which receives the preset id,
                // useTimeBasedMusic, isShuffleTimeBasedMusic and the entry list in that order,
                // tagged with SyncReason.RuntimeConfigSync.
                String selectedPresetId = ((LauncherSettings) state.getValue()).getSelectedHomeMusicPresetId;
                boolean useTimeBasedMusic = ((LauncherSettings) state.getValue()).useTimeBasedMusic;
                boolean isShuffleTimeBasedMusic = ((LauncherSettings) state.getValue()).isShuffleTimeBasedMusic;
                List timeBasedMusicEntries = ((LauncherSettings) state.getValue()).getTimeBasedMusicEntries;
                SyncReason syncReason = SyncReason.RuntimeConfigSync;
                this.node.setText(selectedPresetId, useTimeBasedMusic, isShuffleTimeBasedMusic, timeBasedMusicEntries, syncReason);
                return unit;
        }
    }
}
