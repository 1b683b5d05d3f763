/*
 * Renders one settings page, chosen by the ordinal of the AchievementSource passed as the second
 * argument of invoke. The constructor captures every view model, state, flag, handler and action
 * that any page needs. invoke hands each page only its own subset, together with the ky0 composer
 * from the third argument. Every branch places its page between composer.d0, called with a
 * branch-specific integer, and composer.p(false). The three text-entry pages also build
 * StateSetter and ActionDisposable objects, reusing earlier ones unless composer.f reports a
 * change or composer.R() yields ey0.a.
 */
package unnamed;

public final class SettingsScreenContent4 implements ComposableFunction4 {
    /**
     * Passed whole to every page except DetailsPage, which gets its primaryValue and
     * secondaryValue, and SwitchPage, which gets neither; cases 11 to 13 also read its
     * selectedIndex.
     */
    public final LoginViewModel viewModel;
    /**
     * Passed unchanged to the simpler pages; cases 11 to 13 instead wrap it with the selected
     * index in a new CopyResult.
     */
    public final CopyResult copyResult;
    public final wr2 callbackPageHandler;
    public final wr2 choicePageHandler;
    public final wr2 optionPageHandler;
    public final wr2 pickerPageHandler;
    public final Action actionsPageFirstAction;
    public final Action actionsPageSecondAction;
    public final Action actionsPageThirdAction;
    /**
     * The same Action object is handed to ActionsPage, TwoActionPage and ScraperPage.
     */
    public final Action sharedAction;
    public final Action actionPageAction;
    public final wr2 callbacksPageFirstHandler;
    public final wr2 callbacksPageSecondHandler;
    public final wr2 callbacksPageThirdHandler;
    public final Action twoActionPageAction;
    /**
     * Read by FlagsPage and again by CredentialsPage.
     */
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final boolean tertiaryFlag;
    /**
     * Read by FlagsPage and by SwitchPage.
     */
    public final boolean switchFlag;
    public final Invokable flagsPageInvokable;
    public final Action flagsPageFirstAction;
    public final Action flagsPageSecondAction;
    public final wr2 detailsPageHandler;
    /**
     * Its value is read in cases 11 to 13, and each of those cases builds its own StateSetter
     * around it.
     */
    public final lh5 textState;
    public final wr2 textEntryFirstHandler;
    public final wr2 textEntrySecondHandler;
    public final Action textEntryFirstAction;
    public final Action textEntrySecondAction;
    /**
     * Shared by ScraperPage and ScraperActionsPage.
     */
    public final ScraperState scraperState;
    public final wr2 scraperFirstHandler;
    public final wr2 scraperSecondHandler;
    public final wr2 scraperThirdHandler;
    public final wr2 scraperFourthHandler;
    public final wr2 scraperFifthHandler;
    public final wr2 scraperSixthHandler;
    public final wr2 scraperSeventhHandler;
    public final wr2 scraperEighthHandler;
    public final Action scraperFirstAction;
    public final Action scraperSecondAction;
    public final Action credentialsFirstAction;
    public final Action credentialsSecondAction;
    /**
     * Passed only to CredentialsPage.
     */
    public final String credentialsLabel;
    /**
     * These three states and credentialsCombiner are used only by CredentialsPage in case 13.
     */
    public final lh5 firstFieldState;
    public final lh5 secondFieldState;
    public final lh5 thirdFieldState;
    public final ComposableFunction3 credentialsCombiner;
    public final Action credentialsAction;
    public final wr2 callbacksListFirstHandler;
    public final wr2 callbacksListSecondHandler;
    public final wr2 callbacksListThirdHandler;
    public final wr2 callbacksListFourthHandler;
    public final wr2 callbacksListFifthHandler;
    public final wr2 callbacksListSixthHandler;
    public final Action switchFirstAction;
    public final Action switchSecondAction;
    public final Action scraperActionsFirstAction;
    public final Action scraperActionsSecondAction;
    public final Action scraperActionsThirdAction;
    public final Action scraperActionsFourthAction;

    /**
     * Stores each argument as given, with no checks. Many neighbouring parameters share the types
     * wr2 and Action, so a swapped argument still compiles and silently wires a handler to the
     * wrong page.
     */
    public SettingsScreenContent4(LoginViewModel viewModel, CopyResult copyResult, wr2 callbackPageHandler, wr2 choicePageHandler, wr2 optionPageHandler, wr2 pickerPageHandler, Action actionsPageFirstAction, Action actionsPageSecondAction, Action actionsPageThirdAction, Action sharedAction, Action actionPageAction, wr2 callbacksPageFirstHandler, wr2 callbacksPageSecondHandler, wr2 callbacksPageThirdHandler, Action twoActionPageAction, boolean primaryFlag, boolean secondaryFlag, boolean tertiaryFlag, boolean switchFlag, Invokable flagsPageInvokable, Action flagsPageFirstAction, Action flagsPageSecondAction, wr2 detailsPageHandler, lh5 textState, wr2 textEntryFirstHandler, wr2 textEntrySecondHandler, Action textEntryFirstAction, Action textEntrySecondAction, ScraperState scraperState, wr2 scraperFirstHandler, wr2 scraperSecondHandler, wr2 scraperThirdHandler, wr2 scraperFourthHandler, wr2 scraperFifthHandler, wr2 scraperSixthHandler, wr2 scraperSeventhHandler, wr2 scraperEighthHandler, Action scraperFirstAction, Action scraperSecondAction, Action credentialsFirstAction, Action credentialsSecondAction, String credentialsLabel, lh5 firstFieldState, lh5 secondFieldState, lh5 thirdFieldState, ComposableFunction3 credentialsCombiner, Action credentialsAction, wr2 callbacksListFirstHandler, wr2 callbacksListSecondHandler, wr2 callbacksListThirdHandler, wr2 callbacksListFourthHandler, wr2 callbacksListFifthHandler, wr2 callbacksListSixthHandler, Action switchFirstAction, Action switchSecondAction, Action scraperActionsFirstAction, Action scraperActionsSecondAction, Action scraperActionsThirdAction, Action scraperActionsFourthAction) {
        this.viewModel = viewModel;
        this.copyResult = copyResult;
        this.callbackPageHandler = callbackPageHandler;
        this.choicePageHandler = choicePageHandler;
        this.optionPageHandler = optionPageHandler;
        this.pickerPageHandler = pickerPageHandler;
        this.actionsPageFirstAction = actionsPageFirstAction;
        this.actionsPageSecondAction = actionsPageSecondAction;
        this.actionsPageThirdAction = actionsPageThirdAction;
        this.sharedAction = sharedAction;
        this.actionPageAction = actionPageAction;
        this.callbacksPageFirstHandler = callbacksPageFirstHandler;
        this.callbacksPageSecondHandler = callbacksPageSecondHandler;
        this.callbacksPageThirdHandler = callbacksPageThirdHandler;
        this.twoActionPageAction = twoActionPageAction;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
        this.switchFlag = switchFlag;
        this.flagsPageInvokable = flagsPageInvokable;
        this.flagsPageFirstAction = flagsPageFirstAction;
        this.flagsPageSecondAction = flagsPageSecondAction;
        this.detailsPageHandler = detailsPageHandler;
        this.textState = textState;
        this.textEntryFirstHandler = textEntryFirstHandler;
        this.textEntrySecondHandler = textEntrySecondHandler;
        this.textEntryFirstAction = textEntryFirstAction;
        this.textEntrySecondAction = textEntrySecondAction;
        this.scraperState = scraperState;
        this.scraperFirstHandler = scraperFirstHandler;
        this.scraperSecondHandler = scraperSecondHandler;
        this.scraperThirdHandler = scraperThirdHandler;
        this.scraperFourthHandler = scraperFourthHandler;
        this.scraperFifthHandler = scraperFifthHandler;
        this.scraperSixthHandler = scraperSixthHandler;
        this.scraperSeventhHandler = scraperSeventhHandler;
        this.scraperEighthHandler = scraperEighthHandler;
        this.scraperFirstAction = scraperFirstAction;
        this.scraperSecondAction = scraperSecondAction;
        this.credentialsFirstAction = credentialsFirstAction;
        this.credentialsSecondAction = credentialsSecondAction;
        this.credentialsLabel = credentialsLabel;
        this.firstFieldState = firstFieldState;
        this.secondFieldState = secondFieldState;
        this.thirdFieldState = thirdFieldState;
        this.credentialsCombiner = credentialsCombiner;
        this.credentialsAction = credentialsAction;
        this.callbacksListFirstHandler = callbacksListFirstHandler;
        this.callbacksListSecondHandler = callbacksListSecondHandler;
        this.callbacksListThirdHandler = callbacksListThirdHandler;
        this.callbacksListFourthHandler = callbacksListFourthHandler;
        this.callbacksListFifthHandler = callbacksListFifthHandler;
        this.callbacksListSixthHandler = callbacksListSixthHandler;
        this.switchFirstAction = switchFirstAction;
        this.switchSecondAction = switchSecondAction;
        this.scraperActionsFirstAction = scraperActionsFirstAction;
        this.scraperActionsSecondAction = scraperActionsSecondAction;
        this.scraperActionsThirdAction = scraperActionsThirdAction;
        this.scraperActionsFourthAction = scraperActionsFourthAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ky0 composer = (ky0) obj3;
        AchievementSource achievementSource = (AchievementSource) obj2;
        // Compared by identity with composer.R() results in cases 11 to 13; a match means a new
        // object is built.
        fj7 empty = ey0.a;
        // Each page is rendered inside its own replaceable group
        switch (achievementSource.ordinal()) {
            // Ordinal 0 renders no page, only the d0 and p(false) calls.
            case 0:
                composer.d0(311208333);
                composer.p(false);
                break;
            case 1:
                composer.d0(311210741);
                // CallbackPage, ChoicePage, OptionPage and PickerPage share one shape: the view
                // model, copyResult and one handler each.
                SettingsPages.CallbackPage(this.viewModel, this.copyResult, this.callbackPageHandler, composer, 0);
                composer.p(false);
                break;
            case 2:
                composer.d0(311220272);
                SettingsPages.ChoicePage(this.viewModel, this.copyResult, this.choicePageHandler, composer, 0);
                composer.p(false);
                break;
            case 3:
                composer.d0(311229513);
                SettingsPages.OptionPage(this.viewModel, this.copyResult, this.optionPageHandler, composer, 0);
                composer.p(false);
                break;
            case 4:
                composer.d0(311238908);
                SettingsPages.PickerPage(this.viewModel, this.copyResult, this.pickerPageHandler, composer, 0);
                composer.p(false);
                break;
            case 5:
                composer.d0(311248982);
                SettingsPages.ActionsPage(this.viewModel, this.copyResult, this.actionsPageFirstAction, this.actionsPageSecondAction, this.actionsPageThirdAction, this.sharedAction, composer, 0);
                composer.p(false);
                break;
            case 6:
                composer.d0(311265522);
                SettingsPages.ActionPage(this.viewModel, this.copyResult, this.actionPageAction, composer, 0);
                composer.p(false);
                break;
            case 7:
                composer.d0(311275412);
                SettingsPages.CallbacksPage(this.viewModel, this.copyResult, this.callbacksPageFirstHandler, this.callbacksPageSecondHandler, this.callbacksPageThirdHandler, composer, 0);
                composer.p(false);
                break;
            case 8:
                composer.d0(311292154);
                SettingsPages.TwoActionPage(this.viewModel, this.copyResult, this.twoActionPageAction, this.sharedAction, composer, 0);
                composer.p(false);
                break;
            case 9:
                composer.d0(311304315);
                // FlagsPage receives all four booleans, the only Invokable and two actions of its
                // own.
                SettingsPages.FlagsPage(this.viewModel, this.copyResult, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.switchFlag, this.flagsPageInvokable, this.flagsPageFirstAction, this.flagsPageSecondAction, composer, 0);
                composer.p(false);
                break;
            case 10:
                composer.d0(311327108);
                // Receives two values from the view model rather than the view model itself.
                SettingsPages.DetailsPage(this.viewModel.primaryValue, this.viewModel.secondaryValue, this.copyResult, this.detailsPageHandler, composer, 0);
                composer.p(false);
                break;
            case 11: {
                composer.d0(311340824);
                // The selected index feeds both the new CopyResult key and the page's own index
                // parameter.
                Integer num = this.viewModel.selectedIndex;
                CopyResult pageKey = new CopyResult(this.copyResult, num);
                int selectedIndex = this.viewModel.selectedIndex;
                // The state's value is cast to String; a value of another type fails here.
                String text = (String) this.textState.getValue();
                // Reuse the remembered setter unless the state changed
                boolean changed = composer.f(this.textState);
                Object setter = composer.R();
                // A fresh StateSetter is built when composer.f reports textState changed or
                // composer.R() returned ey0.a, as on the first pass, and is then passed to
                // composer.n0; otherwise the earlier setter is reused.
                if (changed || setter == empty) {
                    // Each call site passes its own integer to StateSetter: 2 here, 3 on the
                    // scraper page and 4 to 7 on the credentials page.
                    setter = new StateSetter(2, this.textState);
                    composer.n0(setter);
                }
                // TextEntryPage gets the new key, the index, the current text and its setter, then
                // its own two handlers and two actions.
                SettingsPages.TextEntryPage(this.viewModel, pageKey, selectedIndex, text, (wr2) setter, this.textEntryFirstHandler, this.textEntrySecondHandler, this.textEntryFirstAction, this.textEntrySecondAction, composer, 0);
                composer.p(false);
                break;
            }
            case 12: {
                composer.d0(311366420);
                Integer num2 = this.viewModel.selectedIndex;
                CopyResult pageKey2 = new CopyResult(this.copyResult, num2);
                int selectedIndex2 = this.viewModel.selectedIndex;
                String text2 = (String) this.textState.getValue();
                // Same reuse rule as case 11, but with StateSetter kind 3.
                boolean changed2 = composer.f(this.textState);
                Object setter2 = composer.R();
                if (changed2 || setter2 == empty) {
                    setter2 = new StateSetter(3, this.textState);
                    composer.n0(setter2);
                }
                // sharedAction comes last among the actions, after the two scraper-specific ones.
                SettingsPages.ScraperPage(this.viewModel, this.scraperState, pageKey2, selectedIndex2, text2, (wr2) setter2, this.scraperFirstHandler, this.scraperSecondHandler, this.scraperThirdHandler, this.scraperFourthHandler, this.scraperFifthHandler, this.scraperSixthHandler, this.scraperSeventhHandler, this.scraperEighthHandler, this.scraperFirstAction, this.scraperSecondAction, this.sharedAction, composer, 0);
                composer.p(false);
                break;
            }
            case 13: {
                composer.d0(311412076);
                Integer num3 = this.viewModel.selectedIndex;
                CopyResult pageKey3 = new CopyResult(this.copyResult, num3);
                int selectedIndex3 = this.viewModel.selectedIndex;
                String text3 = (String) this.textState.getValue();
                // Case 13 repeats the text setter pattern with kind 4, then applies it to each
                // credential field with kinds 5, 6 and 7.
                boolean changed3 = composer.f(this.textState);
                Object setter3 = composer.R();
                if (changed3 || setter3 == empty) {
                    setter3 = new StateSetter(4, this.textState);
                    composer.n0(setter3);
                }
                wr2 textSetter = (wr2) setter3;
                lh5 firstField = this.firstFieldState;
                // Field values are read once per pass and passed as plain strings, while the
                // setters below are built around the states themselves.
                String firstValue = (String) firstField.getValue();
                lh5 secondField = this.secondFieldState;
                String secondValue = (String) secondField.getValue();
                lh5 thirdField = this.thirdFieldState;
                String thirdValue = (String) thirdField.getValue();
                boolean firstChanged = composer.f(firstField);
                Object firstSetter = composer.R();
                if (firstChanged || firstSetter == empty) {
                    firstSetter = new StateSetter(5, firstField);
                    composer.n0(firstSetter);
                }
                wr2 firstFieldSetter = (wr2) firstSetter;
                boolean secondChanged = composer.f(secondField);
                Object secondSetter = composer.R();
                if (secondChanged || secondSetter == empty) {
                    secondSetter = new StateSetter(6, secondField);
                    composer.n0(secondSetter);
                }
                wr2 secondFieldSetter = (wr2) secondSetter;
                boolean thirdChanged = composer.f(thirdField);
                Object thirdSetter = composer.R();
                if (thirdChanged || thirdSetter == empty) {
                    thirdSetter = new StateSetter(7, thirdField);
                    composer.n0(thirdSetter);
                }
                wr2 thirdFieldSetter = (wr2) thirdSetter;
                ComposableFunction3 combiner = this.credentialsCombiner;
                // Uses | rather than || so composer.f runs for all four inputs on every pass; with
                // || a true from the combiner would skip the three field checks.
                boolean inputsChanged = composer.f(combiner) | composer.f(firstField) | composer.f(secondField) | composer.f(thirdField);
                Object submit = composer.R();
                if (inputsChanged || submit == empty) {
                    // The submit action captures the combiner and all three field states, so it is
                    // rebuilt when any of the four changes.
                    submit = new ActionDisposable(combiner, firstField, secondField, thirdField);
                    composer.n0(submit);
                }
                // primaryFlag is passed here as well as to FlagsPage, and the submit object is
                // cast to Action.
                SettingsPages.CredentialsPage(this.viewModel, pageKey3, selectedIndex3, text3, textSetter, this.credentialsFirstAction, this.credentialsSecondAction, firstValue, secondValue, thirdValue, this.primaryFlag, this.credentialsLabel, firstFieldSetter, secondFieldSetter, thirdFieldSetter, (Action) submit, this.credentialsAction, composer, 0);
                composer.p(false);
                break;
            }
            case 14:
                composer.d0(311464460);
                // CallbacksListPage receives its six handlers in the order the constructor took
                // them.
                SettingsPages.CallbacksListPage(this.viewModel, this.copyResult, this.callbacksListFirstHandler, this.callbacksListSecondHandler, this.callbacksListThirdHandler, this.callbacksListFourthHandler, this.callbacksListFifthHandler, this.callbacksListSixthHandler, composer, 0);
                composer.p(false);
                break;
            case 15:
                composer.d0(311488051);
                // SwitchPage takes nothing from the view model.
                SettingsPages.SwitchPage(this.copyResult, this.switchFlag, this.switchFirstAction, this.switchSecondAction, composer, 0);
                composer.p(false);
                break;
            case 16:
                composer.d0(311501707);
                // ScraperActionsPage receives the same scraperState as ScraperPage, plus four
                // actions of its own.
                SettingsPages.ScraperActionsPage(this.viewModel, this.scraperState, this.copyResult, this.scraperActionsFirstAction, this.scraperActionsSecondAction, this.scraperActionsThirdAction, this.scraperActionsFourthAction, composer, 0);
                composer.p(false);
                break;
            default:
                // Any ordinal above 16 reaches here and throws what BranchErrors.noMatch returns,
                // passing it its own integer and the composer.
                throw BranchErrors.noMatch(311215793, composer, false);
        }
        // Every page branch ends here and returns gq8.a.
        return gq8.a;
    }
}
