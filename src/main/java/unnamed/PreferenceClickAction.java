/*
 * One click handler type serves many settings controls: actionId picks the control, and invoke
 * reads the current value from the SettingsSnapshot, computes the next one and hands it to the
 * matching SettingsCallbacks function. Toggles send the negation of the stored boolean, steppers
 * send the value moved one step and bounded. The two constructors differ only in argument order
 * and set the same three fields.
 */
package unnamed;

public final class PreferenceClickAction implements Action
{
  public final int actionId;
  
  public final SettingsSnapshot settings;

  public final SettingsCallbacks bindings;

  public PreferenceClickAction(SettingsCallbacks bindings, SettingsSnapshot settings, int id) {
    this.actionId = id;
    this.bindings = bindings;
    this.settings = settings;
  }

  public PreferenceClickAction(SettingsSnapshot settings, SettingsCallbacks bindings, int id) {
    this.actionId = id;
    this.settings = settings;
    this.bindings = bindings;
  }

  @Override
  public final Object invoke() {
    int actionId2 = this.actionId;
    Unit unit = Unit.INSTANCE;
    SettingsSnapshot settings = this.settings;
    SettingsCallbacks bindings = this.bindings;
    switch (actionId2) {
      // Ids 0 and 1 move opacity by 0.05 and pass the result through MediaSizeFormatter.clampUnit,
      // e.g. 0.30 becomes about 0.25 or 0.35 before that call.
      case 0:
        bindings.backgroundSkrimOpacityChange.invoke(MediaSizeFormatter.clampUnit(settings.backgroundSkrimOpacity - 0.05F));
        return unit;
      case 1:
        bindings.backgroundSkrimOpacityChange.invoke(MediaSizeFormatter.clampUnit(settings.backgroundSkrimOpacity + 0.05F));
        return unit;
      case 2:
        // Steps the delay by 50, bounds it with MathUtil.clamp at 50 and 500, snaps to a multiple
        // of 50 with Math.rint and bounds again; e.g. a stored 225 gives 275, 275/50 = 5.5, rint
        // rounds half to even giving 6, so 300 is sent.
        bindings.committedTargetPostIdleSettleDelayMsChange.invoke(
            MathUtil.clamp((int) ((float) Math.rint(MathUtil.clamp(settings.committedTargetPostIdleSettleDelayMs + 50, 50, 500) / 50.0F) * 50.0F), 50, 500));
        return unit;
      case 3:
        bindings.committedTargetPostIdleSettleDelayMsChange.invoke(
            MathUtil.clamp((int) ((float) Math.rint(MathUtil.clamp(settings.committedTargetPostIdleSettleDelayMs - 50, 50, 500) / 50.0F) * 50.0F), 50, 500));
        return unit;
      // Ids 4 to 12 each send the negation of one boolean setting.
      case 4:
        bindings.preferRetroAchievementsIconChange.invoke(!settings.preferRetroAchievementsIcon);
        return unit;
      case 5:
        bindings.showSoftcoreRetroAchievementsChange.invoke(!settings.showSoftcoreRetroAchievements);
        return unit;
      case 6:
        bindings.dualDetailMakeTitleBiggerChange.invoke(!settings.dualDetailMakeTitleBigger);
        return unit;
      case 7:
        bindings.categoryTitleWobbleEnabledChange.invoke(!settings.categoryTitleWobbleEnabled);
        return unit;
      case 8:
        bindings.dualDetailShowSystemStatusChange.invoke(!settings.showDualDetailSystemStatus);
        return unit;
      case 9:
        bindings.dualDetailShowConnectedFriendsChange.invoke(!settings.showDualDetailConnectedFriends);
        return unit;
      case 10:
        bindings.dualDetailShowExtraInfoChange.invoke(!settings.showDualDetailExtraInfo);
        return unit;
      case 11:
        bindings.dualDetailShowAchievementsSummaryChange.invoke(!settings.showDualDetailAchievementsSummary);
        return unit;
      case 12:
        bindings.dualDetailShowGameplaySlidesChange.invoke(!settings.showDualDetailGameplaySlides);
        return unit;
      // Ids 13 and 14 move the history limit by one, bounded by MathUtil.clamp at 5 and 50.
      case 13:
        bindings.notificationHistoryLimitChange.invoke(MathUtil.clamp(settings.notificationHistoryLimit - 1, 5, 50));
        return unit;
      case 14:
        bindings.notificationHistoryLimitChange.invoke(MathUtil.clamp(settings.notificationHistoryLimit + 1, 5, 50));
        return unit;
      // Id 15 sends the same extra-info toggle as id 10.
      case 15:
        bindings.dualDetailShowExtraInfoChange.invoke(!settings.showDualDetailExtraInfo);
        return unit;
      // Every other id, negative ones included, toggles gameplay slides like id 12.
      default:
        bindings.dualDetailShowGameplaySlidesChange.invoke(!settings.showDualDetailGameplaySlides);
        return unit;
    }
  }
}
