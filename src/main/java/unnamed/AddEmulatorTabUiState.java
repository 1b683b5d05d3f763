/*
 * Immutable value holding the add-or-edit emulator tab state: the consoles, emulators and launch
 * commands on offer, the chosen entries, the picked directory, the tab label, and flags for
 * loading, saving, completion and errors. copy builds a modified instance by taking each field
 * either from an existing state or from its own argument, as a bitmask decides. equals, hashCode
 * and toString all cover the 23 fields in declaration order. A field added later has to be added
 * to the constructor, copy and all three of these methods to keep them consistent.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class AddEmulatorTabUiState {
    /**
     * Each field's position here matches its bit in copy's mask: isLoading is bit value 1,
     * consoles 2, selectedConsoleId 4, and so on, doubling up to installedEmulatorPackages at
     * 4194304.
     */
    public final boolean isLoading;
    /**
     * Must not be null when built through copy, which checks it along with the other four lists;
     * the constructor itself accepts null.
     */
    public final List consoles;
    /**
     * May be null; hashCode counts a null id as 0 and equals compares it through
     * ObjectEquality.isEqual.
     */
    public final String selectedConsoleId;
    public final List availableEmulators;
    /**
     * The selected emulator name and package may both be null, each adding 0 to hashCode in that
     * case.
     */
    public final String selectedEmulatorName;
    public final String selectedEmulatorPackage;
    public final List availableCommands;
    /**
     * May be null, unlike customLaunchCommand below, which copy rejects when null.
     */
    public final String selectedCommandDescription;
    public final String customLaunchCommand;
    public final List directories;
    /**
     * May be null; hashCode counts a null Uri as 0.
     */
    public final Uri directoryUri;
    public final String directoryLabel;
    /**
     * May be null; hashCode counts a null message as 0.
     */
    public final String errorMessage;
    public final boolean isSaving;
    public final boolean saveCompleted;
    public final boolean deleteCompleted;
    /**
     * May be null, as may editingTabId; both add 0 to hashCode when null.
     */
    public final String createdTabId;
    public final boolean isEditing;
    public final String editingTabId;
    /**
     * copy rejects a null label.
     */
    public final String tabLabel;
    public final boolean allowEmptyDirectories;
    /**
     * Must be non-null: copy checks it, and hashCode calls its hashCode directly. equals compares
     * it by identity with == rather than by value.
     */
    public final EmulatorMode defaultLaunchPreference;
    /**
     * Must be non-null: copy checks it, and hashCode calls its hashCode directly as the last,
     * unmultiplied term.
     */
    public final List installedEmulatorPackages;

    /**
     * Stores every argument as given, with no null checks and no copies, so the lists stay shared
     * with whoever passed them in.
     */
    public AddEmulatorTabUiState(boolean isLoading, List consoles, String selectedConsoleId, List availableEmulators, String selectedEmulatorName, String selectedEmulatorPackage, List availableCommands, String selectedCommandDescription, String customLaunchCommand, List directories, Uri directoryUri, String directoryLabel, String errorMessage, boolean isSaving, boolean saveCompleted, boolean deleteCompleted, String createdTabId, boolean isEditing, String editingTabId, String tabLabel, boolean allowEmptyDirectories, EmulatorMode defaultLaunchPreference, List installedEmulatorPackages) {
        this.isLoading = isLoading;
        this.consoles = consoles;
        this.selectedConsoleId = selectedConsoleId;
        this.availableEmulators = availableEmulators;
        this.selectedEmulatorName = selectedEmulatorName;
        this.selectedEmulatorPackage = selectedEmulatorPackage;
        this.availableCommands = availableCommands;
        this.selectedCommandDescription = selectedCommandDescription;
        this.customLaunchCommand = customLaunchCommand;
        this.directories = directories;
        this.directoryUri = directoryUri;
        this.directoryLabel = directoryLabel;
        this.errorMessage = errorMessage;
        this.isSaving = isSaving;
        this.saveCompleted = saveCompleted;
        this.deleteCompleted = deleteCompleted;
        this.createdTabId = createdTabId;
        this.isEditing = isEditing;
        this.editingTabId = editingTabId;
        this.tabLabel = tabLabel;
        this.allowEmptyDirectories = allowEmptyDirectories;
        this.defaultLaunchPreference = defaultLaunchPreference;
        this.installedEmulatorPackages = installedEmulatorPackages;
    }

    /**
     * For each field, a set bit in mask takes the value from state and a clear bit takes the
     * matching argument, so the mask marks the fields left unchanged. Example: to change only
     * errorMessage, pass 8388607 (all 23 bits) minus 4096, which is 8384511. Every other argument
     * is then ignored, and errorMessage comes from its argument.
     */
    public static AddEmulatorTabUiState copy(AddEmulatorTabUiState state, boolean isLoading, List consoles, String selectedConsoleId, List availableEmulators, String selectedEmulatorName, String selectedEmulatorPackage, List availableCommands, String selectedCommandDescription, String customLaunchCommand, List directories, Uri directoryUri, String directoryLabel, String errorMessage, boolean isSaving, boolean saveCompleted, boolean deleteCompleted, String createdTabId, boolean isEditing, String editingTabId, String tabLabel, boolean allowEmptyDirectories, EmulatorMode defaultLaunchPreference, List installedEmulatorPackages, int mask) {
        boolean isLoading2;
        List consoles2;
        String selectedConsoleId2;
        List availableEmulators2;
        String selectedEmulatorName2;
        String selectedEmulatorPackage2;
        List availableCommands2;
        String selectedCommandDescription2;
        String customLaunchCommand2;
        List directories2;
        Uri directoryUri2;
        String directoryLabel2;
        String errorMessage2;
        boolean isSaving2;
        boolean saveCompleted2;
        boolean deleteCompleted2;
        String createdTabId2;
        boolean isEditing2;
        String editingTabId2;
        String tabLabel2;
        boolean allowEmptyDirectories2;
        EmulatorMode defaultLaunchPreference2;
        List installedEmulatorPackages2;
        // With mask 0, every field comes from the arguments, and state is only touched by the null
        // check further down.
        if ((mask & 1) != 0) {
            isLoading2 = state.isLoading;
        } else {
            isLoading2 = isLoading;
        }
        if ((mask & 2) != 0) {
            consoles2 = state.consoles;
        } else {
            consoles2 = consoles;
        }
        if ((mask & 4) != 0) {
            selectedConsoleId2 = state.selectedConsoleId;
        } else {
            selectedConsoleId2 = selectedConsoleId;
        }
        if ((mask & 8) != 0) {
            availableEmulators2 = state.availableEmulators;
        } else {
            availableEmulators2 = availableEmulators;
        }
        if ((mask & 16) != 0) {
            selectedEmulatorName2 = state.selectedEmulatorName;
        } else {
            selectedEmulatorName2 = selectedEmulatorName;
        }
        if ((mask & 32) != 0) {
            selectedEmulatorPackage2 = state.selectedEmulatorPackage;
        } else {
            selectedEmulatorPackage2 = selectedEmulatorPackage;
        }
        if ((mask & 64) != 0) {
            availableCommands2 = state.availableCommands;
        } else {
            availableCommands2 = availableCommands;
        }
        if ((mask & 128) != 0) {
            selectedCommandDescription2 = state.selectedCommandDescription;
        } else {
            selectedCommandDescription2 = selectedCommandDescription;
        }
        if ((mask & 256) != 0) {
            customLaunchCommand2 = state.customLaunchCommand;
        } else {
            customLaunchCommand2 = customLaunchCommand;
        }
        if ((mask & 512) != 0) {
            directories2 = state.directories;
        } else {
            directories2 = directories;
        }
        if ((mask & 1024) != 0) {
            directoryUri2 = state.directoryUri;
        } else {
            directoryUri2 = directoryUri;
        }
        if ((mask & 2048) != 0) {
            directoryLabel2 = state.directoryLabel;
        } else {
            directoryLabel2 = directoryLabel;
        }
        if ((mask & 4096) != 0) {
            errorMessage2 = state.errorMessage;
        } else {
            errorMessage2 = errorMessage;
        }
        if ((mask & 8192) != 0) {
            isSaving2 = state.isSaving;
        } else {
            isSaving2 = isSaving;
        }
        if ((mask & 16384) != 0) {
            saveCompleted2 = state.saveCompleted;
        } else {
            saveCompleted2 = saveCompleted;
        }
        if ((mask & 32768) != 0) {
            deleteCompleted2 = state.deleteCompleted;
        } else {
            deleteCompleted2 = deleteCompleted;
        }
        if ((mask & 65536) != 0) {
            createdTabId2 = state.createdTabId;
        } else {
            createdTabId2 = createdTabId;
        }
        if ((mask & 131072) != 0) {
            isEditing2 = state.isEditing;
        } else {
            isEditing2 = isEditing;
        }
        if ((mask & 262144) != 0) {
            editingTabId2 = state.editingTabId;
        } else {
            editingTabId2 = editingTabId;
        }
        if ((mask & 524288) != 0) {
            tabLabel2 = state.tabLabel;
        } else {
            tabLabel2 = tabLabel;
        }
        if ((mask & 1048576) != 0) {
            allowEmptyDirectories2 = state.allowEmptyDirectories;
        } else {
            allowEmptyDirectories2 = allowEmptyDirectories;
        }
        if ((mask & 2097152) != 0) {
            defaultLaunchPreference2 = state.defaultLaunchPreference;
        } else {
            defaultLaunchPreference2 = defaultLaunchPreference;
        }
        if ((mask & 4194304) != 0) {
            installedEmulatorPackages2 = state.installedEmulatorPackages;
        } else {
            installedEmulatorPackages2 = installedEmulatorPackages;
        }
        // These getClass calls throw NullPointerException when state, any of the five lists, the
        // launch command, the label or the launch preference is null. They run after the mask has
        // picked each value. The ids, names, the Uri, the directory label and the error message
        // are not checked.
        state.getClass();
        consoles2.getClass();
        availableEmulators2.getClass();
        availableCommands2.getClass();
        customLaunchCommand2.getClass();
        directories2.getClass();
        tabLabel2.getClass();
        defaultLaunchPreference2.getClass();
        installedEmulatorPackages2.getClass();
        // Arguments go to the constructor in declaration order. Swapping two of the same type,
        // such as two Strings, would still compile but would put values in the wrong fields.
        return new AddEmulatorTabUiState(isLoading2, consoles2, selectedConsoleId2, availableEmulators2, selectedEmulatorName2, selectedEmulatorPackage2, availableCommands2, selectedCommandDescription2, customLaunchCommand2, directories2, directoryUri2, directoryLabel2, errorMessage2, isSaving2, saveCompleted2, deleteCompleted2, createdTabId2, isEditing2, editingTabId2, tabLabel2, allowEmptyDirectories2, defaultLaunchPreference2, installedEmulatorPackages2);
    }

    /**
     * Only four fields have getters; the rest are read directly as public fields.
     */
    public final boolean getAllowEmptyDirectories() {
        return allowEmptyDirectories;
    }

    public final String getEditingTabId() {
        return editingTabId;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final String getSelectedEmulatorPackage() {
        return selectedEmulatorPackage;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares fields in declaration order and returns false at the first difference. Booleans
        // and defaultLaunchPreference use ==, and every other reference goes through
        // ObjectEquality.isEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddEmulatorTabUiState)) {
            return false;
        }
        AddEmulatorTabUiState addEmulatorTabUiState = (AddEmulatorTabUiState) other;
        if (this.isLoading != addEmulatorTabUiState.isLoading) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.consoles, addEmulatorTabUiState.consoles)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.selectedConsoleId, addEmulatorTabUiState.selectedConsoleId)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.availableEmulators, addEmulatorTabUiState.availableEmulators)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.selectedEmulatorName, addEmulatorTabUiState.selectedEmulatorName)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.selectedEmulatorPackage, addEmulatorTabUiState.selectedEmulatorPackage)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.availableCommands, addEmulatorTabUiState.availableCommands)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.selectedCommandDescription, addEmulatorTabUiState.selectedCommandDescription)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.customLaunchCommand, addEmulatorTabUiState.customLaunchCommand)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.directories, addEmulatorTabUiState.directories)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.directoryUri, addEmulatorTabUiState.directoryUri)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.directoryLabel, addEmulatorTabUiState.directoryLabel)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.errorMessage, addEmulatorTabUiState.errorMessage)) {
            return false;
        }
        if (this.isSaving != addEmulatorTabUiState.isSaving) {
            return false;
        }
        if (this.saveCompleted != addEmulatorTabUiState.saveCompleted) {
            return false;
        }
        if (this.deleteCompleted != addEmulatorTabUiState.deleteCompleted) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.createdTabId, addEmulatorTabUiState.createdTabId)) {
            return false;
        }
        if (this.isEditing != addEmulatorTabUiState.isEditing) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.editingTabId, addEmulatorTabUiState.editingTabId)) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.tabLabel, addEmulatorTabUiState.tabLabel)) {
            return false;
        }
        if (this.allowEmptyDirectories != addEmulatorTabUiState.allowEmptyDirectories) {
            return false;
        }
        if (this.defaultLaunchPreference != addEmulatorTabUiState.defaultLaunchPreference) {
            return false;
        }
        if (!ObjectEquality.isEqual(this.installedEmulatorPackages, addEmulatorTabUiState.installedEmulatorPackages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The inline steps add a field's hash, or 0 for a null String or Uri, to the running value
        // and multiply by 31. The HashUtil helpers receive the running value and 31 for the list,
        // string and boolean fields. Example: isLoading true gives Boolean.hashCode 1231, so the
        // chain starts at 1231 * 31 = 38161.
        int loadingHash = Boolean.hashCode(this.isLoading) * 31;
        int consolesHash = HashUtil.addListHash(this.consoles, loadingHash, 31);
        int consoleIdHash = (consolesHash + (this.selectedConsoleId == null ? 0 : this.selectedConsoleId.hashCode())) * 31;
        int emulatorsHash = HashUtil.addListHash(this.availableEmulators, consoleIdHash, 31);
        int emulatorNameHash = (emulatorsHash + (this.selectedEmulatorName == null ? 0 : this.selectedEmulatorName.hashCode())) * 31;
        int emulatorPackageHash = (emulatorNameHash + (this.selectedEmulatorPackage == null ? 0 : this.selectedEmulatorPackage.hashCode())) * 31;
        int commandsHash = HashUtil.addListHash(this.availableCommands, emulatorPackageHash, 31);
        // customLaunchCommand is handed to the helper without a null guard, unlike
        // selectedCommandDescription just before it.
        int launchCommandHash = HashUtil.addStringHash((commandsHash + (this.selectedCommandDescription == null ? 0 : this.selectedCommandDescription.hashCode())) * 31, 31, this.customLaunchCommand);
        int directoriesHash = HashUtil.addListHash(this.directories, launchCommandHash, 31);
        int directoryUriHash = (directoriesHash + (this.directoryUri == null ? 0 : this.directoryUri.hashCode())) * 31;
        int directoryLabelHash = (directoryUriHash + (this.directoryLabel == null ? 0 : this.directoryLabel.hashCode())) * 31;
        // Three nested helper calls fold in isSaving, saveCompleted and deleteCompleted in that
        // order, after errorMessage.
        int flagsHash = HashUtil.addBooleanHash(HashUtil.addBooleanHash(HashUtil.addBooleanHash((directoryLabelHash + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31, 31, this.isSaving), 31, this.saveCompleted), 31, this.deleteCompleted);
        int editingHash = HashUtil.addBooleanHash((flagsHash + (this.createdTabId == null ? 0 : this.createdTabId.hashCode())) * 31, 31, this.isEditing);
        int tabHash = HashUtil.addBooleanHash(HashUtil.addStringHash((editingHash + (this.editingTabId == null ? 0 : this.editingTabId.hashCode())) * 31, 31, this.tabLabel), 31, this.allowEmptyDirectories);
        // defaultLaunchPreference and installedEmulatorPackages are hashed without null checks,
        // and the final term is added with no trailing multiply.
        int preferenceHash = (this.defaultLaunchPreference.hashCode() + tabHash) * 31;
        return this.installedEmulatorPackages.hashCode() + preferenceHash;
    }

    @Override
    public final String toString() {
        // Produces AddEmulatorTabUiState(isLoading=..., ..., installedEmulatorPackages=...) with
        // fields in declaration order. The helper calls receive each value together with the label
        // text that follows it, so these labels have to stay in field order.
        StringBuilder builder = new StringBuilder("AddEmulatorTabUiState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", consoles=");
        builder.append(this.consoles);
        builder.append(", selectedConsoleId=");
        PathBuilderExtensions.appendStringAndValue(builder, this.selectedConsoleId, ", availableEmulators=", this.availableEmulators, ", selectedEmulatorName=");
        HashUtil.appendStringPair(builder, this.selectedEmulatorName, ", selectedEmulatorPackage=", this.selectedEmulatorPackage, ", availableCommands=");
        builder.append(this.availableCommands);
        builder.append(", selectedCommandDescription=");
        builder.append(this.selectedCommandDescription);
        builder.append(", customLaunchCommand=");
        PathBuilderExtensions.appendStringAndValue(builder, this.customLaunchCommand, ", directories=", this.directories, ", directoryUri=");
        builder.append(this.directoryUri);
        builder.append(", directoryLabel=");
        builder.append(this.directoryLabel);
        builder.append(", errorMessage=");
        FormatHelpers.appendStringAndBoolean(builder, this.errorMessage, ", isSaving=", this.isSaving, ", saveCompleted=");
        HashUtil.appendBooleanPair(", deleteCompleted=", ", createdTabId=", builder, this.saveCompleted, this.deleteCompleted);
        FormatHelpers.appendStringAndBoolean(builder, this.createdTabId, ", isEditing=", this.isEditing, ", editingTabId=");
        HashUtil.appendStringPair(builder, this.editingTabId, ", tabLabel=", this.tabLabel, ", allowEmptyDirectories=");
        builder.append(this.allowEmptyDirectories);
        builder.append(", defaultLaunchPreference=");
        builder.append(this.defaultLaunchPreference);
        builder.append(", installedEmulatorPackages=");
        // The closing ")" is passed to the helper along with the last field.
        return HashUtil.appendAndFinish(builder, this.installedEmulatorPackages, ")");
    }
}
