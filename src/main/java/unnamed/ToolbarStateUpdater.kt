/*
 * Handles a toolbar user action by first raising the action flag. If the notification stack is
 * visible, the icon animates to 1 and the function returns with the flag still set. Otherwise the
 * icon animates to 0, the Iisu phase is set, result flows get 0, timer flows get null and history
 * is cleared.
 */
package unnamed

private suspend fun updateToolbarState(
    toolbarUserActionFlow: UnitCallback,
    notificationStackAdapter: NotificationStackAdapter,
    iisuAnimator: IconSource,
    iisuPhaseFlow: UnitCallback,
    iisuQuotesFlow: UnitCallback,
    iisuSettingsResultFlow: UnitCallback,
    quotes: List<*>,
    newQuotes: List<*>,
    iisuChartResultFlow: UnitCallback,
    iisuTimeResultFlow: UnitCallback,
    iisuDateResultFlow: UnitCallback,
    iisuWeatherResultFlow: UnitCallback,
    iisuCalendarResultFlow: UnitCallback,
    iisuTimerStateFlow: UnitCallback,
    iisuWeatherTimerStateFlow: UnitCallback,
    iisuCalendarTimerStateFlow: UnitCallback,
    iisuSystemActionTimerStateFlow: UnitCallback,
    historyController: HistoryConfig
) {
    toolbarUserActionFlow(true)
    if (notificationStackAdapter.isVisible) {
        iisuAnimator.animate(1f, tweenSpec(280))
        return
    }
    iisuAnimator.animate(0f, tweenSpec(220))
    iisuPhaseFlow(NotificationSource.Iisu)
    // notifyWithInt passes 0 to each result flow in turn.
    CommonUtils.notifyWithInt(0, iisuQuotesFlow)
    // The settings result depends on whether quotes and newQuotes each hold any items.
    iisuSettingsResultFlow(FocusSourceResolver.resolve(NotificationSource.Iisu, quotes.isNotEmpty(), newQuotes.isNotEmpty()))
    CommonUtils.notifyWithInt(0, iisuChartResultFlow)
    CommonUtils.notifyWithInt(0, iisuTimeResultFlow)
    CommonUtils.notifyWithInt(0, iisuDateResultFlow)
    CommonUtils.notifyWithInt(0, iisuWeatherResultFlow)
    CommonUtils.notifyWithInt(0, iisuCalendarResultFlow)
    iisuTimerStateFlow(null)
    iisuWeatherTimerStateFlow(null)
    iisuCalendarTimerStateFlow(null)
    iisuSystemActionTimerStateFlow(null)
    historyController.clear()
    // The flag is lowered only if the stack is still hidden at this point.
    if (!notificationStackAdapter.isVisible) toolbarUserActionFlow(false)
}
