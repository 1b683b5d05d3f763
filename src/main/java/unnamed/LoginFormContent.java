/*
 * Packs three behaviours into one Invokable, chosen by the kind each constructor fixes. Kind 0
 * hands its stored view model and six callbacks to HashFileReader.renderLogin, and kind 1 draws
 * the login form itself. Kind 2 merges a list of scraped asset candidates into a name-keyed map
 * and passes the result to RomScraperKt.applyMatchedEntries. The eight Object fields are shared
 * slots whose names fit kind 1 only, and each branch casts them back to what its constructor
 * stored. The invoke arguments also change meaning: a composer and change bits for kinds 0 and 1,
 * but a candidate list and a Boolean for kind 2.
 */
package unnamed;

import com.calnovik.R;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shared lambda body; kind 1 renders the RetroAchievements login form with username and API key fields
 * stacked above the connect button and status lines.
 */
public final class LoginFormContent implements Invokable {
    /**
     * Chooses the invoke branch. Constructors set only 0, 1 or 2, and every value other than 0 and
     * 1 falls into the default branch.
     */
    public final int kind;
    /**
     * These slots hold whatever their constructor put there, so a field means something only
     * together with kind. For kind 2, for example, onUsernameChange holds a RomItem and
     * focusedField holds a MatchSet.
     */
    public final Object state;
    public final Object fieldSpec;
    public final Object onUsernameChange;
    public final Object onFieldEvent;
    public final Object onApiKeyChange;
    public final Object focusedField;
    public final Object onUsernameAction;
    public final Object onConnect;

    /**
     * Kind 1 constructor. Its parameter order differs from the field order, so match arguments to
     * fields by the assignments below, not by position.
     */
    public LoginFormContent(LoginViewModel state, Function1 onUsernameChange, CredentialsSpec fieldSpec, String focusedField, Function1 onFieldEvent, Callback3 onUsernameAction, Function1 onApiKeyChange, Action onConnect) {
      this.kind = 1;
      this.state = state;
      this.onUsernameChange = onUsernameChange;
      this.fieldSpec = fieldSpec;
      this.focusedField = focusedField;
      this.onFieldEvent = onFieldEvent;
      this.onUsernameAction = onUsernameAction;
      this.onApiKeyChange = onApiKeyChange;
      this.onConnect = onConnect;
   }

   /**
    * Kind 2 constructor. The map stored in state is filled in place by every invoke of this
    * instance. The remaining slots carry the scraper context that applyMatchedEntries receives.
    */
   public LoginFormContent(LinkedHashMap entriesByName, SuspendOwner owner, RomItem rom, ScraperRunPreferences preferences, RemoteSource source, MatchSet matches, String query, ResultSink sink) {
      this.kind = 2;
      this.state = entriesByName;
      this.fieldSpec = owner;
      this.onUsernameChange = rom;
      this.onFieldEvent = preferences;
      this.onApiKeyChange = source;
      this.focusedField = matches;
      this.onUsernameAction = query;
      this.onConnect = sink;
   }

   /**
    * Kind 0 constructor. fieldSpec stays untyped and is forwarded as is, and the six Function1
    * callbacks fill the remaining slots in declaration order.
    */
   public LoginFormContent(LoginViewModel state, Object fieldSpec, Function1 onUsernameChange, Function1 onFieldEvent, Function1 onApiKeyChange, Function1 focusedField, Function1 onUsernameAction, Function1 onConnect, int unusedKind) {
      this.kind = 0;
      this.state = state;
      this.fieldSpec = fieldSpec;
      this.onUsernameChange = onUsernameChange;
      this.onFieldEvent = onFieldEvent;
      this.onApiKeyChange = onApiKeyChange;
      this.focusedField = focusedField;
      this.onUsernameAction = onUsernameAction;
      this.onConnect = onConnect;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      Object fieldSpec = this.fieldSpec;
      Unit unit = Unit.INSTANCE;
      Object onConnect = this.onConnect;
      Object onUsernameAction = this.onUsernameAction;
      Object focusedField = this.focusedField;
      Object onApiKeyChange = this.onApiKeyChange;
      Object onFieldEvent = this.onFieldEvent;
      Object onUsernameChange = this.onUsernameChange;
      Object state = this.state;
      switch (kind) {
         case 0: {
            LoginViewModel viewModel = (LoginViewModel) state;
            Function1 firstCallback = (Function1) onUsernameChange;
            Function1 secondCallback = (Function1) onFieldEvent;
            Function1 thirdCallback = (Function1) onApiKeyChange;
            Function1 fourthCallback = (Function1) focusedField;
            Function1 fifthCallback = (Function1) onUsernameAction;
            Function1 sixthCallback = (Function1) onConnect;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            // The bits handed to renderLogin are always derived from the constant 1, whatever
            // changed value the caller passed.
            int changedBits = ConstantsHelper.toChangedBits(1);
            // The untyped fieldSpec field goes straight through, and the six callbacks keep the
            // order the kind 0 constructor stored them in.
            HashFileReader.renderLogin(viewModel, this.fieldSpec, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, sixthCallback, composer, changedBits);
            return unit;
         }
         case 1: {
            LoginViewModel viewModel = (LoginViewModel) state;
            Function1 usernameChange = (Function1) onUsernameChange;
            CredentialsSpec spec = (CredentialsSpec) fieldSpec;
            String focused = (String) focusedField;
            Function1 fieldEvent = (Function1) onFieldEvent;
            Callback3 usernameAction = (Callback3) onUsernameAction;
            Function1 apiKeyChange = (Function1) onApiKeyChange;
            Action connect = (Action) onConnect;
            Composer composer = (Composer) composerObj;
            int changed = (Integer) changedObj;
            // When shouldExecute refuses, skipToGroupEnd runs instead of drawing. Its second
            // argument is false only when changed & 3 equals 2; for example, changed 2 or 6 gives
            // false, while 0 or 3 gives true.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               String username = viewModel.username;
               boolean checking = viewModel.checking;
               String usernamePlaceholder = ResultCapture.resolveString(R.string.onboarding_ra_login_username_placeholder, composer);
               ConfigSpec2 usernameIcon = Modifiers.defaultSpec();
               // The username field counts as focused only when focused equals this exact key. Any
               // other string, including the api key one, leaves it unfocused.
               boolean usernameFocused = Intrinsics.equalsString(focused, "ra_username");
               // Six remembered handlers follow, each a LoginFieldLambda over fieldEvent with its
               // own tag from 2 to 7, and each is rebuilt when fieldEvent changes. rememberedValue
               // takes no key, so these blocks must keep running in the same order for each one to
               // get back its own stored handler.
               boolean invalidate = composer.changed(fieldEvent);
               Object remembered = composer.rememberedValue();
               EmptyMarker empty = ComposerCompanion.Empty;
               if (invalidate || remembered == empty) {
                  remembered = new LoginFieldLambda(2, fieldEvent);
                  composer.updateRememberedValue(remembered);
               }

               Action usernameFocusHandler = (Action) remembered;
               invalidate = composer.changed(fieldEvent);
               remembered = composer.rememberedValue();
               if (invalidate || remembered == empty) {
                  remembered = new LoginFieldLambda(3, fieldEvent);
                  composer.updateRememberedValue(remembered);
               }

               Action usernameKeyHandler = (Action) remembered;
               invalidate = composer.changed(fieldEvent);
               remembered = composer.rememberedValue();
               if (invalidate || remembered == empty) {
                  remembered = new LoginFieldLambda(4, fieldEvent);
                  composer.updateRememberedValue(remembered);
               }

               // The username field gets no transformation and takes the tag 4 handler straight
               // from remembered as its third handler. It also gets usernameAction in the slot
               // that the api key field leaves null.
               LoginFieldKt.textField(
                  username, usernameChange, usernamePlaceholder, spec, null, usernameIcon, false, null, null, usernameFocused, usernameFocusHandler, usernameKeyHandler, (Action) remembered, usernameAction, composer, 0, 0, 16848
               );
               Modifier baseModifier = Modifier.Companion;
               // A fixed 10-unit gap separates the username and api key fields, and the same gap
               // follows the api key field before the button.
               SpacerKt.spacer(composer, SizeKt.height(baseModifier, 10.0F));
               String apiKey = viewModel.apiKey;
               String apiKeyPlaceholder = ResultCapture.resolveString(R.string.onboarding_ra_login_api_key_placeholder, composer);
               ConfigSpec2 apiKeyIcon = MathUtil.defaultConfig();
               boolean apiKeyFocused = Intrinsics.equalsString(focused, "ra_api_key");
               // A new TextFieldState2 is made on each run and given to the api key field, in the
               // slot where the username field passes null.
               TextFieldState2 apiKeyTransformation = new TextFieldState2();
               invalidate = composer.changed(fieldEvent);
               remembered = composer.rememberedValue();
               if (invalidate || remembered == empty) {
                  remembered = new LoginFieldLambda(5, fieldEvent);
                  composer.updateRememberedValue(remembered);
               }

               Action apiKeyFocusHandler = (Action) remembered;
               invalidate = composer.changed(fieldEvent);
               remembered = composer.rememberedValue();
               if (invalidate || remembered == empty) {
                  remembered = new LoginFieldLambda(6, fieldEvent);
                  composer.updateRememberedValue(remembered);
               }

               Action apiKeyKeyHandler = (Action) remembered;
               invalidate = composer.changed(fieldEvent);
               remembered = composer.rememberedValue();
               if (invalidate || remembered == empty) {
                  remembered = new LoginFieldLambda(7, fieldEvent);
                  composer.updateRememberedValue(remembered);
               }

               LoginFieldKt.textField(
                  apiKey, apiKeyChange, apiKeyPlaceholder, spec, null, apiKeyIcon, false, apiKeyTransformation, null, apiKeyFocused, apiKeyFocusHandler, apiKeyKeyHandler, (Action) remembered, null, composer, 0, 0, 24912
               );
               SpacerKt.spacer(composer, SizeKt.height(baseModifier, 10.0F));
               int groupKey;
               int labelRes;
               // While checking, both the label and the group key change, so the checking and
               // connect labels live in different groups. The button is also disabled through
               // !checking.
               if (checking) {
                  groupKey = 1836315535;
                  labelRes = R.string.onboarding_ra_login_checking_credentials;
               } else {
                  groupKey = 1836441116;
                  labelRes = R.string.onboarding_ra_login_connect;
               }

               // The button's label comes from the chosen group key and resource, its action is
               // the connect callback, and it fills with weight 1.
               LoginFieldKt.button(
                  ComposeUtil.groupedString(composer, groupKey, labelRes, composer, false), connect, SizeKt.weightModifier(baseModifier, 1.0F), !checking, true, false, null, composer, 24960, 992
               );
               String errorMessage = viewModel.errorMessage;
               // Both outcomes open and close a group with their own key, so the group structure
               // stays matched whether or not an error is shown.
               if (errorMessage == null) {
                  composer.startReplaceGroup(1836827592);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1836827593);
                  SpacerKt.spacer(composer, SizeKt.height(baseModifier, 8.0F));
                  // Error text uses the accent colour of the local colour scheme and sits 8 units
                  // below the button.
                  long errorColor = ((ColorScheme) composer.consume(ThemeSpacing.LOCAL_COLORS)).accent;
                  LoginFieldKt.message(errorMessage, SizeKt.weightModifier(baseModifier, 1.0F), errorColor, false, composer, 48, 8);
                  composer.end(false);
               }

               // The signed-in line uses the same matched pair of groups, so the spacer and text
               // are added only when signedIn is true.
               if (viewModel.signedIn) {
                  composer.startReplaceGroup(1837231430);
                  SpacerKt.spacer(composer, SizeKt.height(baseModifier, 8.0F));
                  composer.startReplaceGroup(-2018935645);
                  String signedInName = viewModel.username;
                  // A blank or whitespace-only username, for example "  ", is replaced by the
                  // fallback resource string before it is formatted into the signed-in message.
                  String accountName = StringsKt.isBlank(signedInName) ? ResultCapture.resolveString(R.string.onboarding_ra_login_account_fallback, composer) : signedInName;
                  composer.end(false);
                  String signedInText = ResultCapture.resolveFormatted(
                     R.string.onboarding_ra_login_signed_in_as, new Object[]{accountName}, composer
                  );
                  long textColor = ((ColorScheme) composer.consume(ThemeSpacing.LOCAL_COLORS)).onBackground;
                  LoginFieldKt.message(signedInText, SizeKt.weightModifier(baseModifier, 1.0F), textColor, false, composer, 48, 8);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1837786888);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Reached for kind 2, the only other value any constructor sets.
         default: {
            LinkedHashMap entriesByName = (LinkedHashMap) state;
            SuspendOwner owner = (SuspendOwner) fieldSpec;
            RomItem rom = (RomItem) onUsernameChange;
            ScraperRunPreferences preferences = (ScraperRunPreferences) onFieldEvent;
            RemoteSource source = (RemoteSource) onApiKeyChange;
            MatchSet matches = (MatchSet) focusedField;
            String query = (String) onUsernameAction;
            ResultSink sink = (ResultSink) onConnect;
            // Here the invoke arguments are not a composer. The first is a list of
            // ScraperVisualAssetCandidate, and the second is a Boolean passed on as the last
            // argument of applyMatchedEntries.
            Iterable candidates = (List) composerObj;
            boolean flag = (Boolean) changedObj;
            for (ScraperVisualAssetCandidate candidate : (Iterable<ScraperVisualAssetCandidate>) candidates) {
               // Keys are trimmed names, so a later candidate with a matching trimmed name
               // replaces the earlier value, while LinkedHashMap keeps the original position. For
               // example, " Box" then "Box" leave one entry holding the second candidate in first
               // place. The map is the instance field and is not cleared here, so entries from
               // earlier invokes remain.
               entriesByName.put(StringsKt.trim(candidate.name).toString(), candidate);
            }

            // All collected values, in insertion order, are turned into a List and passed with the
            // scraper context stored by the kind 2 constructor.
            Collection collection = entriesByName.values();
            RomScraperKt.applyMatchedEntries(
               owner, rom, preferences, source, matches, query, sink, RefactoringHelper.toList((Iterable) collection), flag
            );
            return unit;
         }
      }
   }
}
