/*
 * Bundles the home section's callbacks into one immutable value object. The constructor stores 37
 * arguments plus one callback it creates itself. Getters hand most of the fields back. equals,
 * hashCode and toString compare, hash and print all 38 fields in declaration order. Every field is
 * final, so the set of callbacks is fixed once the object exists. equals and hashCode allow null
 * in six fields; every other field must be non-null for those two methods to run.
 */
package unnamed;

import java.util.Objects;

public final class HomeSectionActions {
    /**
     * Five fields are typed ur2: these first two, onPlaceholderFocused, onOpenFocusedItemMenu and
     * onRootBack. equals and hashCode call methods on each of them directly, so none may be null.
     */
    public final ur2 onQuickAccessPreferredFocusConsumed;
    public final ur2 onPendingReorderPickupConsumed;
    public final wr2 onQuickAccessFocusedKeyChanged;
    public final wr2 onQuickAccessFocusedBoundsChanged;
    /**
     * The constructor takes a CategoryLog for this wr2 field, and also for
     * onDashboardBoundsChanged and onPlaceholderActivated, so CategoryLog must be assignable to
     * wr2. The field and its getter expose only the wr2 view.
     */
    public final wr2 onQuickAccessMotionActiveChange;
    /**
     * One of three ks2 fields, along with onImageWidgetActivated and onWebWidgetActivated. Like
     * every non-nullable field, it is dereferenced in equals and hashCode, so a null here makes
     * both throw NullPointerException.
     */
    public final ks2 onWiiSuPageStateChanged;
    public final wr2 onDashboardBoundsChanged;
    public final wr2 onHomeLayoutPlacementsChanged;
    public final wr2 onHomeReorderingChange;
    public final wr2 onHomeReorderDraftPlacementsChange;
    public final wr2 onCommitQuickAccessPlacements;
    /**
     * First of the six fields that equals compares with Objects.equals and hashCode hashes with
     * Objects.hashCode: onAppSelected, onRomSelected, onAppFocused, onRomFocused,
     * onOpenAppSettings and onOpenRomSettings. Only these may be null without breaking equals or
     * hashCode, and two instances that both hold null here count as equal on this field.
     */
    public final wr2 onAppSelected;
    public final wr2 onRomSelected;
    public final wr2 onCollectionSelected;
    /**
     * Each instance gets its own DefaultCallback(6) from the constructor, and equals compares it
     * like any other field. Whether two separately built instances are equal therefore also
     * depends on how two DefaultCallback objects compare with each other.
     */
    public final wr2 onImageWidgetSelected;
    public final ks2 onImageWidgetActivated;
    public final ks2 onWebWidgetActivated;
    public final wr2 onAndroidWidgetSelected;
    /**
     * Stored as wr2 but passed in as ItemCallback2, which must therefore be assignable to wr2.
     */
    public final wr2 onIisuWidgetActivated;
    public final wr2 onAppFocused;
    public final wr2 onRomFocused;
    public final wr2 onCollectionFocused;
    public final wr2 onImageWidgetFocused;
    public final wr2 onWebWidgetFocused;
    public final wr2 onAndroidWidgetFocused;
    public final ur2 onPlaceholderFocused;
    public final wr2 onPlaceholderActivated;
    /**
     * The six fields from onOpenAppSettings through onOpenIisuWidgetEditor have no getter, so
     * callers read these public fields directly. The first two of them are nullable in equals and
     * hashCode; the other four are not.
     */
    public final wr2 onOpenAppSettings;
    public final wr2 onOpenRomSettings;
    public final wr2 onOpenCollectionSettings;
    public final wr2 onOpenImageWidgetEditor;
    public final wr2 onOpenWebWidgetEditor;
    public final wr2 onOpenIisuWidgetEditor;
    /**
     * The constructor parameter for this ur2 field is an ActionTask, so ActionTask must be
     * assignable to ur2.
     */
    public final ur2 onOpenFocusedItemMenu;
    public final ur2 onRootBack;
    /**
     * onUpdateHomeImageWidgetAnchor (ls2) and onUpdateHomeShortcutArtworkAnchor (ps2) are the only
     * fields of their types, and equals and hashCode both require them to be non-null.
     */
    public final ls2 onUpdateHomeImageWidgetAnchor;
    public final ps2 onUpdateHomeShortcutArtworkAnchor;
    /**
     * This is the last field, so hashCode multiplies its hash by 31 exactly once. If this field
     * hashes to 1 and every other field hashes to 0, the result is 31.
     */
    public final wr2 onRomSecondaryAction;

    /**
     * Parameters follow field order with onImageWidgetSelected left out, so callers pass 37
     * arguments. Most of them are wr2, and swapping two same-typed arguments still compiles. Any
     * added or removed parameter must therefore be matched by hand in equals, hashCode and
     * toString. No argument is checked for null here, so a null in a non-nullable slot only shows
     * up later, when equals or hashCode runs.
     */
    public HomeSectionActions(ur2 onQuickAccessPreferredFocusConsumed, ur2 onPendingReorderPickupConsumed, wr2 onQuickAccessFocusedKeyChanged, wr2 onQuickAccessFocusedBoundsChanged, CategoryLog onQuickAccessMotionActiveChange, ks2 onWiiSuPageStateChanged, CategoryLog onDashboardBoundsChanged, wr2 onHomeLayoutPlacementsChanged, wr2 onHomeReorderingChange, wr2 onHomeReorderDraftPlacementsChange, wr2 onCommitQuickAccessPlacements, wr2 onAppSelected, wr2 onRomSelected, wr2 onCollectionSelected, ks2 onImageWidgetActivated, ks2 onWebWidgetActivated, wr2 onAndroidWidgetSelected, ItemCallback2 onIisuWidgetActivated, wr2 onAppFocused, wr2 onRomFocused, wr2 onCollectionFocused, wr2 onImageWidgetFocused, wr2 onWebWidgetFocused, wr2 onAndroidWidgetFocused, ur2 onPlaceholderFocused, CategoryLog onPlaceholderActivated, wr2 onOpenAppSettings, wr2 onOpenRomSettings, wr2 onOpenCollectionSettings, wr2 onOpenImageWidgetEditor, wr2 onOpenWebWidgetEditor, wr2 onOpenIisuWidgetEditor, ActionTask onOpenFocusedItemMenu, ur2 onRootBack, ls2 onUpdateHomeImageWidgetAnchor, ps2 onUpdateHomeShortcutArtworkAnchor, wr2 onRomSecondaryAction) {
        this.onQuickAccessPreferredFocusConsumed = onQuickAccessPreferredFocusConsumed;
        this.onPendingReorderPickupConsumed = onPendingReorderPickupConsumed;
        this.onQuickAccessFocusedKeyChanged = onQuickAccessFocusedKeyChanged;
        this.onQuickAccessFocusedBoundsChanged = onQuickAccessFocusedBoundsChanged;
        this.onQuickAccessMotionActiveChange = onQuickAccessMotionActiveChange;
        this.onWiiSuPageStateChanged = onWiiSuPageStateChanged;
        this.onDashboardBoundsChanged = onDashboardBoundsChanged;
        this.onHomeLayoutPlacementsChanged = onHomeLayoutPlacementsChanged;
        this.onHomeReorderingChange = onHomeReorderingChange;
        this.onHomeReorderDraftPlacementsChange = onHomeReorderDraftPlacementsChange;
        this.onCommitQuickAccessPlacements = onCommitQuickAccessPlacements;
        this.onAppSelected = onAppSelected;
        this.onRomSelected = onRomSelected;
        this.onCollectionSelected = onCollectionSelected;
        // not a constructor argument: always this fixed callback
        this.onImageWidgetSelected = new DefaultCallback(6);
        this.onImageWidgetActivated = onImageWidgetActivated;
        this.onWebWidgetActivated = onWebWidgetActivated;
        this.onAndroidWidgetSelected = onAndroidWidgetSelected;
        this.onIisuWidgetActivated = onIisuWidgetActivated;
        this.onAppFocused = onAppFocused;
        this.onRomFocused = onRomFocused;
        this.onCollectionFocused = onCollectionFocused;
        this.onImageWidgetFocused = onImageWidgetFocused;
        this.onWebWidgetFocused = onWebWidgetFocused;
        this.onAndroidWidgetFocused = onAndroidWidgetFocused;
        this.onPlaceholderFocused = onPlaceholderFocused;
        this.onPlaceholderActivated = onPlaceholderActivated;
        this.onOpenAppSettings = onOpenAppSettings;
        this.onOpenRomSettings = onOpenRomSettings;
        this.onOpenCollectionSettings = onOpenCollectionSettings;
        this.onOpenImageWidgetEditor = onOpenImageWidgetEditor;
        this.onOpenWebWidgetEditor = onOpenWebWidgetEditor;
        this.onOpenIisuWidgetEditor = onOpenIisuWidgetEditor;
        this.onOpenFocusedItemMenu = onOpenFocusedItemMenu;
        this.onRootBack = onRootBack;
        this.onUpdateHomeImageWidgetAnchor = onUpdateHomeImageWidgetAnchor;
        this.onUpdateHomeShortcutArtworkAnchor = onUpdateHomeShortcutArtworkAnchor;
        this.onRomSecondaryAction = onRomSecondaryAction;
    }

    /**
     * Each getter returns the stored reference unchanged. There are 32 getters for 38 fields.
     */
    public final ur2 getOnQuickAccessPreferredFocusConsumed() {
        return this.onQuickAccessPreferredFocusConsumed;
    }

    public final ur2 getOnPendingReorderPickupConsumed() {
        return this.onPendingReorderPickupConsumed;
    }

    public final wr2 getOnQuickAccessFocusedKeyChanged() {
        return this.onQuickAccessFocusedKeyChanged;
    }

    public final wr2 getOnQuickAccessFocusedBoundsChanged() {
        return this.onQuickAccessFocusedBoundsChanged;
    }

    public final wr2 getOnQuickAccessMotionActiveChange() {
        return this.onQuickAccessMotionActiveChange;
    }

    public final ks2 getOnWiiSuPageStateChanged() {
        return this.onWiiSuPageStateChanged;
    }

    public final wr2 getOnDashboardBoundsChanged() {
        return this.onDashboardBoundsChanged;
    }

    public final wr2 getOnHomeLayoutPlacementsChanged() {
        return this.onHomeLayoutPlacementsChanged;
    }

    public final wr2 getOnHomeReorderingChange() {
        return this.onHomeReorderingChange;
    }

    public final wr2 getOnHomeReorderDraftPlacementsChange() {
        return this.onHomeReorderDraftPlacementsChange;
    }

    public final wr2 getOnCommitQuickAccessPlacements() {
        return this.onCommitQuickAccessPlacements;
    }

    /**
     * May return null, since this is one of the six nullable fields.
     */
    public final wr2 getOnAppSelected() {
        return this.onAppSelected;
    }

    public final wr2 getOnRomSelected() {
        return this.onRomSelected;
    }

    public final wr2 getOnCollectionSelected() {
        return this.onCollectionSelected;
    }

    /**
     * Returns the DefaultCallback(6) made in the constructor, the same object on every call for a
     * given instance.
     */
    public final wr2 getOnImageWidgetSelected() {
        return this.onImageWidgetSelected;
    }

    public final ks2 getOnImageWidgetActivated() {
        return this.onImageWidgetActivated;
    }

    public final ks2 getOnWebWidgetActivated() {
        return this.onWebWidgetActivated;
    }

    public final wr2 getOnAndroidWidgetSelected() {
        return this.onAndroidWidgetSelected;
    }

    public final wr2 getOnIisuWidgetActivated() {
        return this.onIisuWidgetActivated;
    }

    public final wr2 getOnAppFocused() {
        return this.onAppFocused;
    }

    public final wr2 getOnRomFocused() {
        return this.onRomFocused;
    }

    public final wr2 getOnCollectionFocused() {
        return this.onCollectionFocused;
    }

    public final wr2 getOnImageWidgetFocused() {
        return this.onImageWidgetFocused;
    }

    public final wr2 getOnWebWidgetFocused() {
        return this.onWebWidgetFocused;
    }

    public final wr2 getOnAndroidWidgetFocused() {
        return this.onAndroidWidgetFocused;
    }

    public final ur2 getOnPlaceholderFocused() {
        return this.onPlaceholderFocused;
    }

    public final wr2 getOnPlaceholderActivated() {
        return this.onPlaceholderActivated;
    }

    public final ur2 getOnOpenFocusedItemMenu() {
        return this.onOpenFocusedItemMenu;
    }

    public final ur2 getOnRootBack() {
        return this.onRootBack;
    }

    public final ls2 getOnUpdateHomeImageWidgetAnchor() {
        return this.onUpdateHomeImageWidgetAnchor;
    }

    public final ps2 getOnUpdateHomeShortcutArtworkAnchor() {
        return this.onUpdateHomeShortcutArtworkAnchor;
    }

    public final wr2 getOnRomSecondaryAction() {
        return this.onRomSecondaryAction;
    }

    /**
     * Accepts only another HomeSectionActions; the class is final, so no subclass can make the
     * check one-sided. It then compares all 38 fields in declaration order with &&, so it stops at
     * the first mismatch. For the non-nullable fields, only this side is dereferenced: a null in
     * this object throws NullPointerException, while a null in the other object just makes that
     * field's equals return false, as Object.equals requires for a null argument.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeSectionActions)) {
            return false;
        }
        HomeSectionActions homeSectionActions = (HomeSectionActions) other;
        return this.onQuickAccessPreferredFocusConsumed.equals(homeSectionActions.onQuickAccessPreferredFocusConsumed) && this.onPendingReorderPickupConsumed.equals(homeSectionActions.onPendingReorderPickupConsumed) && this.onQuickAccessFocusedKeyChanged.equals(homeSectionActions.onQuickAccessFocusedKeyChanged) && this.onQuickAccessFocusedBoundsChanged.equals(homeSectionActions.onQuickAccessFocusedBoundsChanged) && this.onQuickAccessMotionActiveChange.equals(homeSectionActions.onQuickAccessMotionActiveChange) && this.onWiiSuPageStateChanged.equals(homeSectionActions.onWiiSuPageStateChanged) && this.onDashboardBoundsChanged.equals(homeSectionActions.onDashboardBoundsChanged) && this.onHomeLayoutPlacementsChanged.equals(homeSectionActions.onHomeLayoutPlacementsChanged) && this.onHomeReorderingChange.equals(homeSectionActions.onHomeReorderingChange) && this.onHomeReorderDraftPlacementsChange.equals(homeSectionActions.onHomeReorderDraftPlacementsChange) && this.onCommitQuickAccessPlacements.equals(homeSectionActions.onCommitQuickAccessPlacements) && Objects.equals(this.onAppSelected, homeSectionActions.onAppSelected) && Objects.equals(this.onRomSelected, homeSectionActions.onRomSelected) && this.onCollectionSelected.equals(homeSectionActions.onCollectionSelected) && this.onImageWidgetSelected.equals(homeSectionActions.onImageWidgetSelected) && this.onImageWidgetActivated.equals(homeSectionActions.onImageWidgetActivated) && this.onWebWidgetActivated.equals(homeSectionActions.onWebWidgetActivated) && this.onAndroidWidgetSelected.equals(homeSectionActions.onAndroidWidgetSelected) && this.onIisuWidgetActivated.equals(homeSectionActions.onIisuWidgetActivated) && Objects.equals(this.onAppFocused, homeSectionActions.onAppFocused) && Objects.equals(this.onRomFocused, homeSectionActions.onRomFocused) && this.onCollectionFocused.equals(homeSectionActions.onCollectionFocused) && this.onImageWidgetFocused.equals(homeSectionActions.onImageWidgetFocused) && this.onWebWidgetFocused.equals(homeSectionActions.onWebWidgetFocused) && this.onAndroidWidgetFocused.equals(homeSectionActions.onAndroidWidgetFocused) && this.onPlaceholderFocused.equals(homeSectionActions.onPlaceholderFocused) && this.onPlaceholderActivated.equals(homeSectionActions.onPlaceholderActivated) && Objects.equals(this.onOpenAppSettings, homeSectionActions.onOpenAppSettings) && Objects.equals(this.onOpenRomSettings, homeSectionActions.onOpenRomSettings) && this.onOpenCollectionSettings.equals(homeSectionActions.onOpenCollectionSettings) && this.onOpenImageWidgetEditor.equals(homeSectionActions.onOpenImageWidgetEditor) && this.onOpenWebWidgetEditor.equals(homeSectionActions.onOpenWebWidgetEditor) && this.onOpenIisuWidgetEditor.equals(homeSectionActions.onOpenIisuWidgetEditor) && this.onOpenFocusedItemMenu.equals(homeSectionActions.onOpenFocusedItemMenu) && this.onRootBack.equals(homeSectionActions.onRootBack) && this.onUpdateHomeImageWidgetAnchor.equals(homeSectionActions.onUpdateHomeImageWidgetAnchor) && this.onUpdateHomeShortcutArtworkAnchor.equals(homeSectionActions.onUpdateHomeShortcutArtworkAnchor) && this.onRomSecondaryAction.equals(homeSectionActions.onRomSecondaryAction);
    }

    @Override
    public final int hashCode() {
        int result = this.onQuickAccessPreferredFocusConsumed.hashCode() * 31;
        result = (this.onPendingReorderPickupConsumed.hashCode() + result) * 31;
        result = (this.onQuickAccessFocusedKeyChanged.hashCode() + result) * 31;
        result = (this.onQuickAccessFocusedBoundsChanged.hashCode() + result) * 31;
        result = (this.onQuickAccessMotionActiveChange.hashCode() + result) * 31;
        result = (this.onWiiSuPageStateChanged.hashCode() + result) * 31;
        result = (this.onDashboardBoundsChanged.hashCode() + result) * 31;
        result = (this.onHomeLayoutPlacementsChanged.hashCode() + result) * 31;
        result = (this.onHomeReorderingChange.hashCode() + result) * 31;
        result = (this.onHomeReorderDraftPlacementsChange.hashCode() + result) * 31;
        result = (this.onCommitQuickAccessPlacements.hashCode() + result) * 31;
        // The six fields that equals treats as nullable are hashed with Objects.hashCode, so a
        // null in any of them contributes 0 here.
        result = (Objects.hashCode(this.onAppSelected) + result) * 31;
        result = (Objects.hashCode(this.onRomSelected) + result) * 31;
        result = (this.onCollectionSelected.hashCode() + result) * 31;
        result = (this.onImageWidgetSelected.hashCode() + result) * 31;
        result = (this.onImageWidgetActivated.hashCode() + result) * 31;
        result = (this.onWebWidgetActivated.hashCode() + result) * 31;
        result = (this.onAndroidWidgetSelected.hashCode() + result) * 31;
        result = (this.onIisuWidgetActivated.hashCode() + result) * 31;
        result = (Objects.hashCode(this.onAppFocused) + result) * 31;
        result = (Objects.hashCode(this.onRomFocused) + result) * 31;
        result = (this.onCollectionFocused.hashCode() + result) * 31;
        result = (this.onImageWidgetFocused.hashCode() + result) * 31;
        result = (this.onWebWidgetFocused.hashCode() + result) * 31;
        result = (this.onAndroidWidgetFocused.hashCode() + result) * 31;
        result = (this.onPlaceholderFocused.hashCode() + result) * 31;
        result = (this.onPlaceholderActivated.hashCode() + result) * 31;
        result = (Objects.hashCode(this.onOpenAppSettings) + result) * 31;
        result = (Objects.hashCode(this.onOpenRomSettings) + result) * 31;
        result = (this.onOpenCollectionSettings.hashCode() + result) * 31;
        result = (this.onOpenImageWidgetEditor.hashCode() + result) * 31;
        result = (this.onOpenWebWidgetEditor.hashCode() + result) * 31;
        result = (this.onOpenIisuWidgetEditor.hashCode() + result) * 31;
        result = (this.onOpenFocusedItemMenu.hashCode() + result) * 31;
        result = (this.onRootBack.hashCode() + result) * 31;
        result = (this.onUpdateHomeImageWidgetAnchor.hashCode() + result) * 31;
        result = (this.onUpdateHomeShortcutArtworkAnchor.hashCode() + result) * 31;
        // the last factor stands for the always-null onFocusedTitleChanged component
        result = (this.onRomSecondaryAction.hashCode() + result) * 31;
        return result;
    }

    /**
     * Prints every field as name=value in declaration order using string concatenation, so a
     * nullable field holding null prints as null. The text opens with the label
     * HomeSectionHomeActions( and closes with the constant entry onFocusedTitleChanged=null, which
     * has no backing field. Code that parses this output must expect both.
     */
    @Override
    public final String toString() {
        return "HomeSectionHomeActions(onQuickAccessPreferredFocusConsumed=" + this.onQuickAccessPreferredFocusConsumed + ", onPendingReorderPickupConsumed=" + this.onPendingReorderPickupConsumed + ", onQuickAccessFocusedKeyChanged=" + this.onQuickAccessFocusedKeyChanged + ", onQuickAccessFocusedBoundsChanged=" + this.onQuickAccessFocusedBoundsChanged + ", onQuickAccessMotionActiveChange=" + this.onQuickAccessMotionActiveChange + ", onWiiSuPageStateChanged=" + this.onWiiSuPageStateChanged + ", onDashboardBoundsChanged=" + this.onDashboardBoundsChanged + ", onHomeLayoutPlacementsChanged=" + this.onHomeLayoutPlacementsChanged + ", onHomeReorderingChange=" + this.onHomeReorderingChange + ", onHomeReorderDraftPlacementsChange=" + this.onHomeReorderDraftPlacementsChange + ", onCommitQuickAccessPlacements=" + this.onCommitQuickAccessPlacements + ", onAppSelected=" + this.onAppSelected + ", onRomSelected=" + this.onRomSelected + ", onCollectionSelected=" + this.onCollectionSelected + ", onImageWidgetSelected=" + this.onImageWidgetSelected + ", onImageWidgetActivated=" + this.onImageWidgetActivated + ", onWebWidgetActivated=" + this.onWebWidgetActivated + ", onAndroidWidgetSelected=" + this.onAndroidWidgetSelected + ", onIisuWidgetActivated=" + this.onIisuWidgetActivated + ", onAppFocused=" + this.onAppFocused + ", onRomFocused=" + this.onRomFocused + ", onCollectionFocused=" + this.onCollectionFocused + ", onImageWidgetFocused=" + this.onImageWidgetFocused + ", onWebWidgetFocused=" + this.onWebWidgetFocused + ", onAndroidWidgetFocused=" + this.onAndroidWidgetFocused + ", onPlaceholderFocused=" + this.onPlaceholderFocused + ", onPlaceholderActivated=" + this.onPlaceholderActivated + ", onOpenAppSettings=" + this.onOpenAppSettings + ", onOpenRomSettings=" + this.onOpenRomSettings + ", onOpenCollectionSettings=" + this.onOpenCollectionSettings + ", onOpenImageWidgetEditor=" + this.onOpenImageWidgetEditor + ", onOpenWebWidgetEditor=" + this.onOpenWebWidgetEditor + ", onOpenIisuWidgetEditor=" + this.onOpenIisuWidgetEditor + ", onOpenFocusedItemMenu=" + this.onOpenFocusedItemMenu + ", onRootBack=" + this.onRootBack + ", onUpdateHomeImageWidgetAnchor=" + this.onUpdateHomeImageWidgetAnchor + ", onUpdateHomeShortcutArtworkAnchor=" + this.onUpdateHomeShortcutArtworkAnchor + ", onRomSecondaryAction=" + this.onRomSecondaryAction + ", onFocusedTitleChanged=null)";
    }
}
