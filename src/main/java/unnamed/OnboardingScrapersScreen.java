/*
 * Renders one step of the scraper onboarding flow in h, choosing the step from the step field and
 * reading current values from the LoginViewModel on each call. Step 0 lists the accounts, each
 * with a status and an icon. Step 1 shows credential fields for whichever of three provider ids is
 * in settings.selectedProvider, then save and continue buttons. Step 2 shows region and language
 * chips, and any other step value lists the scrape modes as selectable options. All fields are
 * final, and each branch matches its composer.d0 call with a composer.p(false) before it ends.
 */
package unnamed;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ls2 through the three-argument h. All nineteen fields are set once in the constructor
 * and are only read by h.
 */
public final class OnboardingScrapersScreen implements ls2 {
    /**
     * Chooses the branch in h. The values 0, 1 and 2 each have their own layout, and every other
     * value, including negatives, falls to the scrape-mode list.
     */
    public final int step;
    /**
     * Raw list whose elements h casts to rz5, reading field i as a String id and field j as a
     * String label. It is used both to find the step 1 title and to build the step 0 rows.
     */
    public final ArrayList accounts;
    /**
     * Turned into the step 1 layout modifier and also passed to every credential text field. Steps
     * 0 and 2 and the mode list do not use it.
     */
    public final kg7 contentPadding;
    /**
     * Supplies the selected provider, username, password2, both API keys and the selected scrape
     * mode. h only reads these values here.
     */
    public final LoginViewModel settings;
    /**
     * Wrapped together with onContinue into the SignInLambda that step 0 gives to the account
     * list.
     */
    public final wr2 onSignInClick;
    /**
     * Passed to the continue buttons of steps 1 and 2 and to the start button of the mode list. It
     * is also captured in the step 0 SignInLambda.
     */
    public final ur2 onContinue;
    /**
     * Handed unchanged to SpecialWordView.renderView in step 0.
     */
    public final rz5 selectedScraper;
    public final wr2 onSteamGridDbKeyChange;
    /**
     * Despite its name, it is compared through ye4.p against field keys such as screenscraper_user
     * and thegamesdb_api_key to set the focused flag passed to each credential field.
     */
    public final String provider;
    /**
     * Shared by every CredentialFieldLambda built in step 1. The first argument, 8 to 19, differs
     * per field and per callback role.
     */
    public final wr2 onCredentialChange;
    /**
     * Goes into the last callback slot of the username field and both API key fields, becomes the
     * up link of the first mode option, and is captured by RegionChipsLambda in step 2.
     */
    public final wi2 onNext;
    public final wr2 onTheGamesDbKeyChange;
    /**
     * Action of the save button, which exists only in step 1 when u28.T on the selected provider
     * is false.
     */
    public final ur2 onSaveSource;
    public final wr2 onUsernameChange;
    public final wr2 onPasswordChange;
    public final wr2 onRegionChange;
    public final wr2 onLanguageChange;
    /**
     * Each element is cast to ScrapeMode, and list order decides which option gets the up link and
     * which gets the down link.
     */
    public final List scrapeModes;
    public final wr2 onScrapeModeChange;

    /**
     * Stores each argument exactly as given and checks none of them.
     */
    public OnboardingScrapersScreen(int step, ArrayList accounts, kg7 contentPadding, LoginViewModel settings, wr2 onSignInClick, ur2 onContinue, rz5 selectedScraper, wr2 onSteamGridDbKeyChange, String provider, wr2 onCredentialChange, wi2 onNext, wr2 onTheGamesDbKeyChange, ur2 onSaveSource, wr2 onUsernameChange, wr2 onPasswordChange, wr2 onRegionChange, wr2 onLanguageChange, List scrapeModes, wr2 onScrapeModeChange) {
        this.step = step;
        this.accounts = accounts;
        this.contentPadding = contentPadding;
        this.settings = settings;
        this.onSignInClick = onSignInClick;
        this.onContinue = onContinue;
        this.selectedScraper = selectedScraper;
        this.onSteamGridDbKeyChange = onSteamGridDbKeyChange;
        this.provider = provider;
        this.onCredentialChange = onCredentialChange;
        this.onNext = onNext;
        this.onTheGamesDbKeyChange = onTheGamesDbKeyChange;
        this.onSaveSource = onSaveSource;
        this.onUsernameChange = onUsernameChange;
        this.onPasswordChange = onPasswordChange;
        this.onRegionChange = onRegionChange;
        this.onLanguageChange = onLanguageChange;
        this.scrapeModes = scrapeModes;
        this.onScrapeModeChange = onScrapeModeChange;
    }

    /**
     * Casts its arguments to g20, ky0 and an Integer of flags, then emits the layout for the
     * current step. Every path, including the path that emits nothing, ends by returning gq8.a.
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        g20 scope = (g20) obj;
        ky0 composer = (ky0) obj2;
        // Unboxing throws NullPointerException if obj3 is null, and the cast throws
        // ClassCastException if obj3 is not an Integer.
        int changedFlags = (Integer) obj3;
        // This same value is passed as the second argument to every mu0.a measure policy built
        // below.
        fz start = wj0.w;
        // Called only for its side effect: it throws NullPointerException when scope is null,
        // before anything is emitted.
        scope.getClass();
        // Content is emitted only when composer.U returns true; otherwise composer.X() runs. The
        // second argument is false exactly when the masked bits equal 16. For example, flags 16
        // gives 16 & 0x11 = 16 and so false, while flags 17 gives 17 and flags 0 gives 0, both
        // true.
        if (composer.U(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            rd5 modifier = rd5.b;
            int step = this.step;
            ArrayList accounts = this.accounts;
            LoginViewModel settings = this.settings;
            ur2 onContinue = this.onContinue;
            // Each value read from composer.R() below is compared with this object; a match means
            // a new lambda is built and passed to composer.n0.
            fj7 empty = ey0.a;
            // Step 0 is handled in the final else. The nested tests below send 1 to the
            // credentials, 2 to the preferences, and every other value to the mode list.
            if (step != 0) {
                wi2 onNext = this.onNext;
                if (step == 1) {
                    composer.d0(1253140071);
                    kg7 contentPadding = this.contentPadding;
                    // Step 1 derives its layout modifier from contentPadding, while step 2 and the
                    // mode list use ye4.f0(composer) instead.
                    ud5 columnModifier = HashFileReader.toModifier(contentPadding);
                    cx0 alignment = new cx0(2);
                    // Uses 14-unit io spacing between children, and the 6 is passed through as the
                    // flags argument.
                    ou0 measurePolicy = mu0.a(new io(14.0F, true, alignment), start, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    w26 locals = composer.l();
                    ud5 materialized = xb7.M(composer, columnModifier);
                    by0.b.getClass();
                    mz0 constructor = ay0.b;
                    composer.h0();
                    // Every layout block in this method follows the same setup. composer.k gets
                    // the constructor when composer.S is true and composer.q0 runs otherwise, then
                    // the q28 calls store the policy, locals, key hash and modifier. The block is
                    // closed by the composer.p(true) near the end of its branch.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, ay0.f, measurePolicy);
                    q28.o(composer, ay0.e, locals);
                    q28.m(composer, keyHash, ay0.g);
                    q28.n(composer, ay0.h);
                    q28.o(composer, ay0.d, materialized);
                    // Find the account whose id matches the selected provider
                    Iterator iterator = accounts.iterator();
                    Object candidate;
                    Object found;
                    // Leaves found set to the first element for which ye4.p(element.i,
                    // selectedProvider) holds. When the list is empty or nothing matches, the
                    // hasNext test sets found to null and breaks out.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = candidate = iterator.next();
                    } while (!ye4.p(((rz5) candidate).i, settings.selectedProvider));
                    rz5 selected = (rz5) found;
                    String providerLabel;
                    // Without a matching account the label stays null, and the generic title below
                    // replaces the one that inserts the provider label.
                    if (selected != null) {
                        providerLabel = (String) selected.j;
                    } else {
                        providerLabel = null;
                    }
                    String title;
                    if (providerLabel != null) {
                        composer.d0(-1584365215);
                        // The label fills the single format argument of the per-provider title
                        // string.
                        title = r28.k(R.string.onboarding_scrapers_credentials_title_for, new Object[]{providerLabel}, composer);
                        composer.p(false);
                    } else {
                        title = GroupedStrings.stringResourceInGroup(composer, -1584231884, R.string.onboarding_scrapers_credentials_title, composer, false);
                    }
                    LoginFieldKt.showHeader(title, r28.j(R.string.onboarding_scrapers_credentials_subtitle, composer), null, composer, 0);
                    // The same reference is read twice: providerId drives the field switch, and
                    // selectedProvider drives the button block that follows it.
                    String providerId = settings.selectedProvider;
                    String selectedProvider = settings.selectedProvider;
                    int providerHash = providerId.hashCode();
                    String focusedField = this.provider;
                    wr2 onCredentialChange = this.onCredentialChange;
                    // The hash tests narrow the id, and each branch then confirms it with equals.
                    // The -1416137836 branch checks steamgriddb, -582835858 checks thegamesdb, and
                    // 1643237970 checks screenscraper. Any other id, or a hash hit whose string
                    // differs, shows the select-provider-first text under d0 key 364661036.
                    if (providerHash != -1416137836) {
                        if (providerHash != -582835858) {
                            // Reached when the hash is neither of the first two; both a third
                            // unmatched hash and a failed equals end in the fallback text.
                            if (providerHash != 1643237970 || !providerId.equals("screenscraper")) {
                                composer.d0(364661036);
                                LoginFieldKt.showText(r28.j(R.string.onboarding_scrapers_select_provider_first, composer), ys7.e(modifier, 1.0F), 0L,
                                        false, composer, 48, 12);
                                composer.p(false);
                            } else {
                                composer.d0(364597562);
                                // Screenscraper gets a nested layout block with 10-unit spacing,
                                // so its hint and both fields sit inside the 14-unit outer block.
                                cx0 fieldsAlignment = new cx0(2);
                                ou0 fieldsPolicy = mu0.a(new io(10.0F, true, fieldsAlignment), start, composer, 6);
                                int fieldsKeyHash = Long.hashCode(composer.T);
                                w26 fieldsLocals = composer.l();
                                ud5 fieldsModifier = xb7.M(composer, modifier);
                                by0.b.getClass();
                                mz0 fieldsConstructor = ay0.b;
                                composer.h0();
                                if (composer.S) {
                                    composer.k(fieldsConstructor);
                                } else {
                                    composer.q0();
                                }
                                q28.o(composer, ay0.f, fieldsPolicy);
                                q28.o(composer, ay0.e, fieldsLocals);
                                q28.m(composer, fieldsKeyHash, ay0.g);
                                q28.n(composer, ay0.h);
                                q28.o(composer, ay0.d, fieldsModifier);
                                String optionalHint = r28.j(R.string.onboarding_scrapers_screenscraper_optional, composer);
                                // The hint colour is field a of the du0 returned by
                                // composer.j(fu0.a), whereas the fallback texts pass 0L in that
                                // position.
                                long hintColor = ((du0) composer.j(fu0.a)).a;
                                LoginFieldKt.showText(optionalHint, ys7.e(modifier, 1.0F), hintColor, false, composer, 48, 8);
                                String username = settings.username;
                                String usernameLabel = r28.j(R.string.onboarding_field_username, composer);
                                n94 usernameIcon = zo3.C();
                                boolean usernameFocused = ye4.p(focusedField, "screenscraper_user");
                                // Each of the three callbacks below follows one pattern. If
                                // composer.f(onCredentialChange) is true or composer.R() returned
                                // ey0.a, a new CredentialFieldLambda with its own number is built
                                // and passed to composer.n0; otherwise the value R returned is
                                // used as is. The R calls run in the same order on every pass
                                // through this branch.
                                boolean changedUserFocus = composer.f(onCredentialChange);
                                Object userFocusSlot = composer.R();
                                if (changedUserFocus || userFocusSlot == empty) {
                                    userFocusSlot = new CredentialFieldLambda(17, onCredentialChange);
                                    composer.n0(userFocusSlot);
                                }
                                ur2 userOnFocused = (ur2) userFocusSlot;
                                boolean changedUserNext = composer.f(onCredentialChange);
                                Object userNextSlot = composer.R();
                                if (changedUserNext || userNextSlot == empty) {
                                    userNextSlot = new CredentialFieldLambda(18, onCredentialChange);
                                    composer.n0(userNextSlot);
                                }
                                ur2 userOnFocusNext = (ur2) userNextSlot;
                                boolean changedUserPrevious = composer.f(onCredentialChange);
                                Object userPreviousSlot = composer.R();
                                if (changedUserPrevious || userPreviousSlot == empty) {
                                    userPreviousSlot = new CredentialFieldLambda(19, onCredentialChange);
                                    composer.n0(userPreviousSlot);
                                }
                                ur2 userOnFocusPrevious = (ur2) userPreviousSlot;
                                // onUsernameChange is the field, read without this, and onNext
                                // fills the last callback slot where the password field passes
                                // null.
                                LoginFieldKt.showTextField(username, onUsernameChange, usernameLabel, contentPadding, null, usernameIcon, false, null, null, usernameFocused, userOnFocused, userOnFocusNext, userOnFocusPrevious, onNext, composer, 0, 0, 16848);
                                // The shown password comes from settings.password2.
                                String password = settings.password2;
                                String passwordLabel = r28.j(R.string.onboarding_field_password, composer);
                                n94 passwordIcon = gk2.T();
                                boolean passwordFocused = ye4.p(focusedField, "screenscraper_password");
                                // Only the password field passes a z06 instance as the eighth
                                // argument; the other fields pass null there.
                                z06 passwordTransformation = new z06();
                                boolean changedPasswordFocus = composer.f(onCredentialChange);
                                Object passwordFocusSlot = composer.R();
                                if (changedPasswordFocus || passwordFocusSlot == empty) {
                                    passwordFocusSlot = new CredentialFieldLambda(8, onCredentialChange);
                                    composer.n0(passwordFocusSlot);
                                }
                                ur2 passwordOnFocused = (ur2) passwordFocusSlot;
                                boolean changedPasswordNext = composer.f(onCredentialChange);
                                Object passwordNextSlot = composer.R();
                                if (changedPasswordNext || passwordNextSlot == empty) {
                                    passwordNextSlot = new CredentialFieldLambda(9, onCredentialChange);
                                    composer.n0(passwordNextSlot);
                                }
                                ur2 passwordOnFocusNext = (ur2) passwordNextSlot;
                                boolean changedPasswordPrevious = composer.f(onCredentialChange);
                                Object passwordPreviousSlot = composer.R();
                                if (changedPasswordPrevious || passwordPreviousSlot == empty) {
                                    passwordPreviousSlot = new CredentialFieldLambda(10, onCredentialChange);
                                    composer.n0(passwordPreviousSlot);
                                }
                                ur2 passwordOnFocusPrevious = (ur2) passwordPreviousSlot;
                                // The last callback slot is null here, and the flags value 24912
                                // differs from the 16848 that the other credential fields use.
                                LoginFieldKt.showTextField(password, this.onPasswordChange, passwordLabel, contentPadding, null, passwordIcon, false, passwordTransformation, null, passwordFocused, passwordOnFocused, passwordOnFocusNext, passwordOnFocusPrevious, null, composer, 0, 0,
                                        24912);
                                // p(true) closes the nested layout block, then p(false) matches d0
                                // key 364597562.
                                composer.p(true);
                                composer.p(false);
                            }
                        } else if (!providerId.equals("thegamesdb")) {
                            composer.d0(364661036);
                            LoginFieldKt.showText(r28.j(R.string.onboarding_scrapers_select_provider_first, composer), ys7.e(modifier, 1.0F), 0L,
                                    false, composer, 48, 12);
                            composer.p(false);
                        } else {
                            composer.d0(364572323);
                            // A single API-key field bound to theGamesDbKey, whose edits go to
                            // onTheGamesDbKeyChange and whose callbacks use numbers 14 to 16.
                            String apiKey = settings.theGamesDbKey;
                            String apiKeyLabel = r28.j(R.string.onboarding_field_api_key, composer);
                            n94 keyIcon = gk2.T();
                            boolean keyFocused = ye4.p(focusedField, "thegamesdb_api_key");
                            boolean changedFocus = composer.f(onCredentialChange);
                            Object focusSlot = composer.R();
                            if (changedFocus || focusSlot == empty) {
                                focusSlot = new CredentialFieldLambda(14, onCredentialChange);
                                composer.n0(focusSlot);
                            }
                            ur2 onFocused = (ur2) focusSlot;
                            boolean changedNext = composer.f(onCredentialChange);
                            Object nextSlot = composer.R();
                            if (changedNext || nextSlot == empty) {
                                nextSlot = new CredentialFieldLambda(15, onCredentialChange);
                                composer.n0(nextSlot);
                            }
                            ur2 onFocusNext = (ur2) nextSlot;
                            boolean changedPrevious = composer.f(onCredentialChange);
                            Object previousSlot = composer.R();
                            if (changedPrevious || previousSlot == empty) {
                                previousSlot = new CredentialFieldLambda(16, onCredentialChange);
                                composer.n0(previousSlot);
                            }
                            ur2 onFocusPrevious = (ur2) previousSlot;
                            LoginFieldKt.showTextField(apiKey, onTheGamesDbKeyChange, apiKeyLabel, contentPadding, null, keyIcon, false, null, null, keyFocused, onFocused, onFocusNext, onFocusPrevious, onNext, composer, 0, 0, 16848);
                            composer.p(false);
                        }
                    } else if (providerId.equals("steamgriddb")) {
                        composer.d0(364548359);
                        String apiKey = settings.steamGridDbKey;
                        String apiKeyLabel = r28.j(R.string.onboarding_field_api_key, composer);
                        n94 keyIcon = gk2.T();
                        boolean keyFocused = ye4.p(focusedField, "steamgriddb_api_key");
                        boolean changedFocus = composer.f(onCredentialChange);
                        Object focusSlot = composer.R();
                        if (changedFocus || focusSlot == empty) {
                            focusSlot = new CredentialFieldLambda(11, onCredentialChange);
                            composer.n0(focusSlot);
                        }
                        ur2 onFocused = (ur2) focusSlot;
                        boolean changedNext = composer.f(onCredentialChange);
                        Object nextSlot = composer.R();
                        if (changedNext || nextSlot == empty) {
                            nextSlot = new CredentialFieldLambda(12, onCredentialChange);
                            composer.n0(nextSlot);
                        }
                        ur2 onFocusNext = (ur2) nextSlot;
                        boolean changedPrevious = composer.f(onCredentialChange);
                        Object previousSlot = composer.R();
                        if (changedPrevious || previousSlot == empty) {
                            previousSlot = new CredentialFieldLambda(13, onCredentialChange);
                            composer.n0(previousSlot);
                        }
                        ur2 onFocusPrevious = (ur2) previousSlot;
                        LoginFieldKt.showTextField(apiKey, this.onSteamGridDbKeyChange, apiKeyLabel, contentPadding, null, keyIcon, false, null, null, keyFocused, onFocused, onFocusNext, onFocusPrevious, onNext, composer, 0, 0, 16848);
                        composer.p(false);
                    } else {
                        composer.d0(364661036);
                        LoginFieldKt.showText(r28.j(R.string.onboarding_scrapers_select_provider_first, composer), ys7.e(modifier, 1.0F), 0L, false,
                                composer, 48, 12);
                        composer.p(false);
                    }
                    // The buttons and the scrape hint appear only when u28.T(selectedProvider) is
                    // false. Otherwise the else branch makes a d0 call with key -1578788222 and
                    // matches it at once with p(false).
                    if (!u28.T(selectedProvider)) {
                        composer.d0(-1580095182);
                        // Continue is allowed for screenscraper and thegamesdb whatever
                        // HashFileReader.isSignedIn returns; any other id needs isSignedIn to be
                        // true. Example: steamgriddb while not signed in gives false || false ||
                        // false, so canContinue is false.
                        boolean canContinue = HashFileReader.isSignedIn(settings, selectedProvider) || ye4.p(selectedProvider, "screenscraper") || ye4.p(selectedProvider, "thegamesdb");
                        String saveLabel = r28.j(R.string.onboarding_scrapers_save_source, composer);
                        ud5 saveModifier = ys7.e(modifier, 1.0F);
                        // The save button gets the constant false as its fourth argument, the
                        // position where the continue button receives canContinue.
                        LoginFieldKt.showButton(saveLabel, onSaveSource, saveModifier, false, true, false, null, composer, 24960, 1000);
                        LoginFieldKt.showButton(r28.j(R.string.onboarding_continue, composer), onContinue, ys7.e(modifier, 1.0F), canContinue, false, true, null, composer,
                                196992, 976);
                        LoginFieldKt.showText(r28.j(R.string.onboarding_scrapers_initial_scrape_hint, composer), ys7.e(modifier, 1.0F), 0L, false,
                                composer, 48, 12);
                        composer.p(false);
                    } else {
                        composer.d0(-1578788222);
                        composer.p(false);
                    }
                    // Closes the outer step 1 layout block, then matches d0 key 1253140071.
                    composer.p(true);
                    composer.p(false);
                } else if (step != 2) {
                    composer.d0(201451234);
                    Object rememberedFocus = composer.R();
                    // If composer.R() returned ey0.a, the value comes from
                    // Outlines.rememberFocus(composer); otherwise the value read is cast and used.
                    // This object becomes the down link of the last option and is also passed to
                    // the start button.
                    wi2 lastFocus = (wi2) (rememberedFocus == empty ? Outlines.rememberFocus(composer) : rememberedFocus);
                    ud5 columnModifier = HashFileReader.toModifier(ye4.f0(composer));
                    cx0 alignment = new cx0(2);
                    ou0 measurePolicy = mu0.a(new io(14.0F, true, alignment), start, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    w26 locals = composer.l();
                    ud5 materialized = xb7.M(composer, columnModifier);
                    by0.b.getClass();
                    mz0 constructor = ay0.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, ay0.f, measurePolicy);
                    q28.o(composer, ay0.e, locals);
                    q28.m(composer, keyHash, ay0.g);
                    q28.n(composer, ay0.h);
                    q28.o(composer, ay0.d, materialized);
                    LoginFieldKt.showHeader(r28.j(R.string.onboarding_scrape_download_mode_title, composer),
                            r28.j(R.string.onboarding_scrape_download_mode_subtitle, composer), null, composer, 0);
                    // The d0 key -977911719 encloses the building of every option and is matched
                    // right after the loop, before showSection runs.
                    composer.d0(-977911719);
                    List scrapeModes = this.scrapeModes;
                    // The capacity comes from zs0.d0(scrapeModes, 10), and the ArrayList still
                    // grows beyond it if needed.
                    int capacity = zs0.d0(scrapeModes, 10);
                    ArrayList options = new ArrayList<>(capacity);
                    Iterator iterator = scrapeModes.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index can only go negative if the counter wraps past Integer.MAX_VALUE.
                        // In that case u39.b0() runs, and throw null raises NullPointerException
                        // if b0 returns.
                        if (index < 0) {
                            u39.b0();
                            throw null;
                        }
                        ScrapeMode mode = (ScrapeMode) next;
                        // The title is chosen by ordinal. Ordinals 0 to 5 all use the only-missing
                        // string, each with its own key. Ordinals 6 and 11 keep the overwrite-all
                        // default in titleRes, and 7 to 10 use the title, icon, backgrounds and
                        // gameplay strings. An ordinal above 11 throws the result of
                        // GroupedErrors.noBranchInGroup.
                        int ordinal = mode.ordinal();
                        int titleRes = R.string.onboarding_scrape_mode_overwrite_all;
                        int titleKey;
                        String title;
                        int missingTitleKey;
                        switch (ordinal) {
                            case 0:
                                missingTitleKey = -1682219182;
                                title = GroupedStrings.stringResourceInGroup(composer, missingTitleKey, R.string.onboarding_scrape_mode_only_missing, composer, false);
                                break;
                            case 1:
                                missingTitleKey = -1682215246;
                                title = GroupedStrings.stringResourceInGroup(composer, missingTitleKey, R.string.onboarding_scrape_mode_only_missing, composer, false);
                                break;
                            case 2:
                                missingTitleKey = -1682211598;
                                title = GroupedStrings.stringResourceInGroup(composer, missingTitleKey, R.string.onboarding_scrape_mode_only_missing, composer, false);
                                break;
                            case 3:
                                missingTitleKey = -1682207982;
                                title = GroupedStrings.stringResourceInGroup(composer, missingTitleKey, R.string.onboarding_scrape_mode_only_missing, composer, false);
                                break;
                            case 4:
                                missingTitleKey = -1682204142;
                                title = GroupedStrings.stringResourceInGroup(composer, missingTitleKey, R.string.onboarding_scrape_mode_only_missing, composer, false);
                                break;
                            case 5:
                                missingTitleKey = -1682200366;
                                title = GroupedStrings.stringResourceInGroup(composer, missingTitleKey, R.string.onboarding_scrape_mode_only_missing, composer, false);
                                break;
                            case 6:
                                titleKey = -1682196397;
                                title = GroupedStrings.stringResourceInGroup(composer, titleKey, titleRes, composer, false);
                                break;
                            case 7:
                                titleKey = -1682192779;
                                titleRes = R.string.onboarding_scrape_mode_overwrite_title;
                                title = GroupedStrings.stringResourceInGroup(composer, titleKey, titleRes, composer, false);
                                break;
                            case 8:
                                titleKey = -1682189132;
                                titleRes = R.string.onboarding_scrape_mode_overwrite_icon;
                                title = GroupedStrings.stringResourceInGroup(composer, titleKey, titleRes, composer, false);
                                break;
                            case 9:
                                titleKey = -1682185285;
                                titleRes = R.string.onboarding_scrape_mode_overwrite_backgrounds;
                                title = GroupedStrings.stringResourceInGroup(composer, titleKey, titleRes, composer, false);
                                break;
                            case 10:
                                titleKey = -1682181288;
                                titleRes = R.string.onboarding_scrape_mode_overwrite_gameplay;
                                title = GroupedStrings.stringResourceInGroup(composer, titleKey, titleRes, composer, false);
                                break;
                            case 11:
                                titleKey = -1682177581;
                                title = GroupedStrings.stringResourceInGroup(composer, titleKey, titleRes, composer, false);
                                break;
                            default:
                                throw GroupedErrors.noBranchInGroup(-1682219797, composer, false);
                        }
                        // Descriptions follow the same ordinal mapping as the titles, using each
                        // string's description variant and a separate set of keys.
                        int descriptionOrdinal = mode.ordinal();
                        int descriptionRes = R.string.onboarding_scrape_mode_overwrite_all_description;
                        int descriptionKey;
                        String description;
                        int missingDescriptionKey;
                        switch (descriptionOrdinal) {
                            case 0:
                                missingDescriptionKey = 1675986662;
                                description = GroupedStrings.stringResourceInGroup(composer, missingDescriptionKey, R.string.onboarding_scrape_mode_only_missing_description, composer, false);
                                break;
                            case 1:
                                missingDescriptionKey = 1675990982;
                                description = GroupedStrings.stringResourceInGroup(composer, missingDescriptionKey, R.string.onboarding_scrape_mode_only_missing_description, composer, false);
                                break;
                            case 2:
                                missingDescriptionKey = 1675995398;
                                description = GroupedStrings.stringResourceInGroup(composer, missingDescriptionKey, R.string.onboarding_scrape_mode_only_missing_description, composer, false);
                                break;
                            case 3:
                                missingDescriptionKey = 1675999782;
                                description = GroupedStrings.stringResourceInGroup(composer, missingDescriptionKey, R.string.onboarding_scrape_mode_only_missing_description, composer, false);
                                break;
                            case 4:
                                missingDescriptionKey = 1676004390;
                                description = GroupedStrings.stringResourceInGroup(composer, missingDescriptionKey, R.string.onboarding_scrape_mode_only_missing_description, composer, false);
                                break;
                            case 5:
                                missingDescriptionKey = 1676008934;
                                description = GroupedStrings.stringResourceInGroup(composer, missingDescriptionKey, R.string.onboarding_scrape_mode_only_missing_description, composer, false);
                                break;
                            case 6:
                                descriptionKey = 1676013309;
                                description = GroupedStrings.stringResourceInGroup(composer, descriptionKey, descriptionRes, composer, false);
                                break;
                            case 7:
                                descriptionKey = 1676017993;
                                descriptionRes = R.string.onboarding_scrape_mode_overwrite_title_description;
                                description = GroupedStrings.stringResourceInGroup(composer, descriptionKey, descriptionRes, composer, false);
                                break;
                            case 8:
                                descriptionKey = 1676022024;
                                descriptionRes = R.string.onboarding_scrape_mode_overwrite_icon_description;
                                description = GroupedStrings.stringResourceInGroup(composer, descriptionKey, descriptionRes, composer, false);
                                break;
                            case 9:
                                descriptionKey = 1676026255;
                                descriptionRes = R.string.onboarding_scrape_mode_overwrite_backgrounds_description;
                                description = GroupedStrings.stringResourceInGroup(composer, descriptionKey, descriptionRes, composer, false);
                                break;
                            case 10:
                                descriptionKey = 1676030636;
                                descriptionRes = R.string.onboarding_scrape_mode_overwrite_gameplay_description;
                                description = GroupedStrings.stringResourceInGroup(composer, descriptionKey, descriptionRes, composer, false);
                                break;
                            case 11:
                                descriptionKey = 1676034727;
                                description = GroupedStrings.stringResourceInGroup(composer, descriptionKey, descriptionRes, composer, false);
                                break;
                            default:
                                throw GroupedErrors.noBranchInGroup(1675986249, composer, false);
                        }
                        // OverwriteAll gets the cj2.Q() icon, and every other mode gets p65.P().
                        n94 icon = mode == ScrapeMode.OverwriteAll ? cj2.Q() : p65.P();
                        // Compares by reference with settings.selectedScrapeMode, which is exact
                        // for enum constants.
                        boolean isSelected = settings.selectedScrapeMode == mode;
                        wr2 onScrapeModeChange = this.onScrapeModeChange;
                        // The bitwise | runs both composer.f and composer.d on every pass, even
                        // when the first returns true. The ordinal goes to d, so a different mode
                        // with the same callback still counts as a change.
                        boolean changedMode = composer.f(onScrapeModeChange) | composer.d(mode.ordinal());
                        Object selectSlot = composer.R();
                        if (changedMode || selectSlot == empty) {
                            selectSlot = new ScrapeModeSelectLambda(21, onScrapeModeChange, mode);
                            composer.n0(selectSlot);
                        }
                        ur2 onSelect = (ur2) selectSlot;
                        // First option links focus up to the header, last one down to the start button
                        wi2 upFocus = index == 0 ? onNext : null;
                        // Example with three modes: index 0 gets onNext as its up link, index 2
                        // gets lastFocus as its down link, and index 1 gets neither. With a single
                        // mode, that option gets both links.
                        wi2 downFocus = index == scrapeModes.size() - 1 ? lastFocus : null;
                        // The null, the false and the trailing 6760 are passed as they stand,
                        // while isSelected and onSelect carry the per-mode state.
                        options.add(new OptionItem(title, description, icon, null, isSelected, false, onSelect, upFocus, downFocus, 6760));
                        index = nextIndex;
                    }
                    composer.p(false);
                    // The finished list is rendered in one call, after the d0 key -977911719 has
                    // been matched.
                    LoginFieldKt.showSection(options, null, composer, 0);
                    // The fourth argument is !u28.T(settings.selectedProvider), and lastFocus, the
                    // down link of the last option, is passed here as well.
                    LoginFieldKt.showButton(r28.j(R.string.onboarding_scrape_start_now, composer), onContinue, ys7.e(modifier, 1.0F), !u28.T(settings.selectedProvider), true, false,
                            lastFocus, composer, 1597824, 928);
                    composer.p(true);
                    composer.p(false);
                } else {
                    // Step 2 shows a header, then a label and a chip block for region, then the
                    // same for language, then a continue button.
                    composer.d0(1253338154);
                    ud5 columnModifier = HashFileReader.toModifier(ye4.f0(composer));
                    cx0 alignment = new cx0(2);
                    ou0 measurePolicy = mu0.a(new io(14.0F, true, alignment), start, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    w26 locals = composer.l();
                    ud5 materialized = xb7.M(composer, columnModifier);
                    by0.b.getClass();
                    mz0 constructor = ay0.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, ay0.f, measurePolicy);
                    q28.o(composer, ay0.e, locals);
                    q28.m(composer, keyHash, ay0.g);
                    q28.n(composer, ay0.h);
                    q28.o(composer, ay0.d, materialized);
                    LoginFieldKt.showHeader(r28.j(R.string.onboarding_services_global_preferences_title, composer),
                            r28.j(R.string.onboarding_services_global_preferences_subtitle, composer), null, composer, 0);
                    String regionLabel = r28.j(R.string.onboarding_scrape_region_label, composer);
                    xz7 typography = gp8.a;
                    // Both labels use the m style of the ep8 read through gp8.a, colour s of the
                    // du0 read through fu0.a, and weight ol2.o.
                    sc8 regionStyle = ((ep8) composer.j(typography)).m;
                    ol2 labelWeight = ol2.o;
                    xz7 colors = fu0.a;
                    qb8.b(regionLabel, null, ((du0) composer.j(colors)).s, 0L, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, regionStyle, composer, 1572864, 0,
                            131002);
                    cx0 regionRowAlignment = new cx0(2);
                    io regionRowSpacing = new io(10.0F, true, regionRowAlignment);
                    cx0 regionColumnAlignment = new cx0(2);
                    io regionColumnSpacing = new io(10.0F, true, regionColumnAlignment);
                    wr2 onRegionChange = this.onRegionChange;
                    // Region chips come from RegionChipsLambda built from onRegionChange, settings
                    // and onNext. wa5.P wraps that lambda with key 1316151708, and two 10-unit io
                    // spacings are passed to xb7.g.
                    xb7.g(null, regionRowSpacing, regionColumnSpacing, null, 0, 0, wa5.P(1316151708, new RegionChipsLambda(onRegionChange, settings, onNext, 11), composer), composer, 1573296, 57);
                    String languageLabel = r28.j(R.string.onboarding_scrape_language_label, composer);
                    sc8 languageStyle = ((ep8) composer.j(typography)).m;
                    qb8.b(languageLabel, null, ((du0) composer.j(colors)).s, 0L, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, languageStyle, composer, 1572864, 0,
                            131002);
                    cx0 languageRowAlignment = new cx0(2);
                    io languageRowSpacing = new io(10.0F, true, languageRowAlignment);
                    cx0 languageColumnAlignment = new cx0(2);
                    io languageColumnSpacing = new io(10.0F, true, languageColumnAlignment);
                    wr2 onLanguageChange = this.onLanguageChange;
                    // Unlike the region chips, LanguageChipsLambda receives onLanguageChange and
                    // settings but not onNext, and it uses key 449327557.
                    xb7.g(null, languageRowSpacing, languageColumnSpacing, null, 0, 0, wa5.P(449327557, new LanguageChipsLambda(16, onLanguageChange, settings), composer), composer, 1573296, 57);
                    // The fourth argument is the constant false here, not a computed flag as on
                    // the step 1 continue button.
                    LoginFieldKt.showButton(r28.j(R.string.onboarding_continue, composer), onContinue, ys7.e(modifier, 1.0F), false, true, false, null, composer,
                            24960, 1000);
                    composer.p(true);
                    composer.p(false);
                }
            } else {
                // Step 0 builds one ScraperAccountItem per account between d0 key 1253090872 and
                // its p(false), then lays out the prompt and the list in a fill-size block.
                composer.d0(191004451);
                // Loaded once before the loop and reused for every signed-in row.
                String signedInStatus = r28.j(R.string.onboarding_scrapers_signed_in, composer);
                composer.d0(1253090872);
                int capacity = zs0.d0(accounts, 10);
                ArrayList items = new ArrayList<>(capacity);
                for (rz5 account : (ArrayList<rz5>) accounts) {
                    String id = (String) account.i;
                    String label = (String) account.j;
                    // Status precedence: signed in comes first, then screenscraper shows the
                    // no-account-needed text, and every other id that is not signed in shows the
                    // key-needed text. Example: a signed-in thegamesdb row shows the signed-in
                    // text, while one that is not signed in shows key-needed.
                    boolean isSignedIn = HashFileReader.isSignedIn(settings, id);
                    String status;
                    if (isSignedIn) {
                        // In the signed-in case, d0 key 1441852423 is matched at once by p(false).
                        composer.d0(1441852423);
                        composer.p(false);
                        status = signedInStatus;
                    } else if (id.equals("screenscraper")) {
                        status = GroupedStrings.stringResourceInGroup(composer, 1441854616, R.string.onboarding_scrapers_no_account_needed, composer, false);
                    } else {
                        status = GroupedStrings.stringResourceInGroup(composer, 1441857777, R.string.onboarding_scrapers_key_needed, composer, false);
                    }
                    ScraperIcon scraperIcon;
                    // steamgriddb gets a ComposeUtil icon. screenscraper and thegamesdb get a
                    // StyledRadioButtonSpec holding an icon URL built from their domain, and any
                    // other id falls back to a VectorScraperIcon around mk2.q().
                    if (id.equals("steamgriddb")) {
                        scraperIcon = new ComposeUtil();
                    } else {
                        String domain;
                        if (id.equals("screenscraper")) {
                            domain = "screenscraper.fr";
                        } else if (id.equals("thegamesdb")) {
                            domain = "thegamesdb.net";
                        } else {
                            domain = null;
                        }
                        if (domain != null) {
                            // Outlines.concat receives the icon service prefix, the domain and the
                            // .ico suffix, in that order.
                            String iconUrl = Outlines.concat("https://icons.duckduckgo.com/ip3/", domain, ".ico");
                            scraperIcon = new StyledRadioButtonSpec(iconUrl);
                        } else {
                            n94 fallbackIcon = mk2.q();
                            scraperIcon = new VectorScraperIcon(fallbackIcon);
                        }
                    }
                    // The trailing 32 is passed unchanged to ScraperAccountItem.
                    items.add(new ScraperAccountItem(id, label, status, scraperIcon, isSignedIn, 32));
                }
                composer.p(false);
                // This block uses ys7.c as its modifier and uo8.c with flags 0 for its policy,
                // unlike the 14-unit blocks of the other steps.
                ke2 fillSize = ys7.c;
                ou0 measurePolicy = mu0.a(uo8.c, start, composer, 0);
                int keyHash = Long.hashCode(composer.T);
                w26 locals = composer.l();
                ud5 materialized = xb7.M(composer, fillSize);
                by0.b.getClass();
                mz0 constructor = ay0.b;
                composer.h0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.q0();
                }
                q28.o(composer, ay0.f, measurePolicy);
                q28.o(composer, ay0.e, locals);
                q28.m(composer, keyHash, ay0.g);
                q28.n(composer, ay0.h);
                q28.o(composer, ay0.d, materialized);
                HashFileReader.showPrompt(0, composer, r28.j(R.string.onboarding_scrapers_signin_prompt, composer));
                wr2 onSignInClick = this.onSignInClick;
                // SignInLambda is rebuilt when composer.f returns true for either callback or R
                // returned ey0.a; the bitwise | runs both f calls on every pass.
                boolean changedCallbacks = composer.f(onSignInClick) | composer.f(onContinue);
                Object signInSlot = composer.R();
                if (changedCallbacks || signInSlot == empty) {
                    signInSlot = new SignInLambda(onSignInClick, onContinue, 1);
                    composer.n0(signInSlot);
                }
                wr2 onItemClick = (wr2) signInSlot;
                ud5 listModifier = ys7.e(modifier, 1.0F).d(new cr4(1.0F, true));
                // The 3 and false are passed as they stand, and the 24576 and 96 are the flags
                // values.
                SpecialWordView.renderView(items, onItemClick, this.selectedScraper, listModifier, 3, false, null, composer, 24576, 96);
                // Closes the layout block, then matches d0 key 191004451.
                composer.p(true);
                composer.p(false);
            }
        } else {
            // On this path nothing is laid out; only composer.X() runs.
            composer.X();
        }
        return gq8.a;
    }
}
