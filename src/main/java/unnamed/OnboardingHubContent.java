/*
 * Composes the onboarding hub screen: a prompt followed by a selectable list of setup tasks. Each
 * task's done flag comes from hubState or from a constructor flag. A finished task shows
 * emptySubtitle, while an open one shows its own subtitle resource. Items are built in a fixed
 * order, with the discord entry only when showDiscord is set, then joined with notifications and
 * skip-all. The list goes to FeatherIcons.i together with a remembered dispatcher wrapping the
 * three callbacks, the scroll state and the initial focus key.
 */
package unnamed;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OnboardingHubContent implements ActionHandler {
   public final OnboardingScrapeState hubState;
   public final String emptySubtitle;
   public final boolean showRomm;
   public final boolean showDiscord;
   public final boolean discordEnabled;
   public final boolean notificationsEnabled;
   public final ks2 onSkipAll;
   public final ActionCallback onNext;
   public final ActionCallback onBack;
   public final Object scrollState;

   public OnboardingHubContent(OnboardingScrapeState hubState, String emptySubtitle, boolean showRomm, boolean showDiscord, boolean discordEnabled, boolean notificationsEnabled, ks2 onSkipAll, ActionCallback onNext, ActionCallback onBack, Object scrollState) {
      this.hubState = hubState;
      this.emptySubtitle = emptySubtitle;
      this.showRomm = showRomm;
      this.showDiscord = showDiscord;
      this.discordEnabled = discordEnabled;
      this.notificationsEnabled = notificationsEnabled;
      this.onSkipAll = onSkipAll;
      this.onNext = onNext;
      this.onBack = onBack;
      this.scrollState = scrollState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Composes only when the composer reports that the inputs require it; otherwise the else
      // branch calls X() to skip this group.
      if (composer.U(changed & 1, (changed & 17) != 16)) {
         ColorSpaceHolder fillModifier = Modifier2.c;
         RowState measurePolicy = mu0.a(PopupConfigFactory.c, Alignment3.w, composer, 0);
         // The composer's key hash, the current locals and the materialized modifier are gathered
         // before the node is opened, then written into it below.
         int keyHash = Long.hashCode(composer.T);
         CompositionLocalMap localMap = composer.l();
         Modifier modifier = ComposedModifier.M(composer, fillModifier);
         ComposeNodeFactory nodeFactory = ComposeNodeKeys.b;
         composer.h0();
         // While the composer is inserting (S set), a new node is created from the factory. During
         // recomposition the existing node is reused instead.
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }

         // Writes the measure policy, local map, key hash and modifier into the node opened by h0,
         // before any of its children are composed.
         ComposeUpdater.o(composer, ComposeNodeKeys.f, measurePolicy);
         ComposeUpdater.o(composer, ComposeNodeKeys.e, localMap);
         ComposeUpdater.m(composer, keyHash, ComposeNodeKeys.g);
         ComposeUpdater.n(composer, ComposeNodeKeys.h);
         ComposeUpdater.o(composer, ComposeNodeKeys.d, modifier);
         QuickAccessIcons.m(0, composer, StringResolver.j(R.string.onboarding_hub_prompt, composer));
         OnboardingScrapeState hubState = this.hubState;
         // Quick access counts as done as soon as at least one item exists.
         boolean noQuickAccess = ((Collection)hubState.quickAccessItems).isEmpty();
         boolean quickAccessDone = !noQuickAccess;
         boolean scrapersDone;
         // Scrapers stay not done only when T holds for both the token and the API key and for at
         // least one of username or password; any other combination marks them done.
         if (StringUtils2.T(hubState.scraperToken) && StringUtils2.T(hubState.scraperApiKey)
            && (StringUtils2.T(hubState.scraperUsername) || StringUtils2.T(hubState.scraperPassword))) {
            scrapersDone = false;
         } else {
            scrapersDone = true;
         }

         String esdePath = hubState.esdePath;
         boolean esdeMissing;
         // A null esdePath, or one for which T holds, marks the ESDE step as missing.
         if (esdePath != null && !StringUtils2.T(esdePath)) {
            esdeMissing = false;
         } else {
            esdeMissing = true;
         }

         boolean esdeDone = !esdeMissing;
         String quickAccessTitle = StringResolver.j(R.string.onboarding_hub_quick_access, composer);
         String emptySubtitle = this.emptySubtitle;
         String quickAccessSubtitle;
         // A finished task opens and closes an empty group under its own key and shows
         // emptySubtitle. An open task goes through a differently keyed group in FloatHashing.p
         // that resolves the subtitle resource. The distinct keys let the composer tell the
         // branches apart when the flag flips, and the same pattern repeats for every optional
         // subtitle below.
         if (!noQuickAccess) {
            composer.d0(-1296007544);
            composer.p(false);
            quickAccessSubtitle = emptySubtitle;
         } else {
            quickAccessSubtitle = FloatHashing.p(composer, -1296006981, R.string.onboarding_hub_quick_access_subtitle, composer, false);
         }

         ImageVector quickAccessIcon = RomIcons.N();
         ConfigState2 quickAccessIconState = new ConfigState2(quickAccessIcon);
         // Each item pairs a stable key string with its title, subtitle, icon state and done flag.
         ItemState2 quickAccessItem = new ItemState2("quick_access", quickAccessTitle, quickAccessSubtitle, quickAccessIconState, quickAccessDone, 32);
         String scrapersTitle = StringResolver.j(R.string.onboarding_hub_scrapers, composer);
         String scrapersSubtitle;
         if (scrapersDone) {
            composer.d0(-1295993752);
            composer.p(false);
            scrapersSubtitle = emptySubtitle;
         } else {
            scrapersSubtitle = FloatHashing.p(composer, -1295993193, R.string.onboarding_hub_scrapers_subtitle, composer, false);
         }

         ImageVector scrapersIcon = TooltipIcons.q();
         ConfigState2 scrapersIconState = new ConfigState2(scrapersIcon);
         ItemState2 scrapersItem = new ItemState2("scrapers", scrapersTitle, scrapersSubtitle, scrapersIconState, scrapersDone, 32);
         String raLoginTitle = StringResolver.j(R.string.onboarding_hub_ra_login_title, composer);
         String raLoginSubtitle;
         // RA login uses hubState.raLoggedIn both to pick the subtitle and as its done flag; RA
         // hashes does the same with raHashesReady.
         if (hubState.raLoggedIn) {
            composer.d0(-1295979640);
            composer.p(false);
            raLoginSubtitle = emptySubtitle;
         } else {
            raLoginSubtitle = FloatHashing.p(composer, -1295979081, R.string.onboarding_hub_ra_login_subtitle, composer, false);
         }

         ImageVector raLoginIcon = IconLibrary.E();
         ConfigState2 raLoginIconState = new ConfigState2(raLoginIcon);
         boolean raLoggedIn = hubState.raLoggedIn;
         ItemState2 raLoginItem = new ItemState2("ra_login", raLoginTitle, raLoginSubtitle, raLoginIconState, raLoggedIn, 32);
         String raHashesTitle = StringResolver.j(R.string.onboarding_hub_ra_hashes_title, composer);
         String raHashesSubtitle;
         if (hubState.raHashesReady) {
            composer.d0(-1295965016);
            composer.p(false);
            raHashesSubtitle = emptySubtitle;
         } else {
            raHashesSubtitle = FloatHashing.p(composer, -1295964456, R.string.onboarding_hub_ra_hashes_subtitle, composer, false);
         }

         ImageVector raHashesIcon = HashIcons.f();
         ConfigState2 raHashesIconState = new ConfigState2(raHashesIcon);
         boolean raHashesReady = hubState.raHashesReady;
         ItemState2 raHashesItem = new ItemState2("ra_hashes", raHashesTitle, raHashesSubtitle, raHashesIconState, raHashesReady, 32);
         String esdeTitle = StringResolver.j(R.string.onboarding_hub_esde_title, composer);
         String esdeSubtitle;
         if (!esdeMissing) {
            composer.d0(-1295951384);
            composer.p(false);
            esdeSubtitle = emptySubtitle;
         } else {
            esdeSubtitle = FloatHashing.p(composer, -1295950829, R.string.onboarding_hub_esde_subtitle, composer, false);
         }

         ImageVector esdeIcon = SystemIcons.R();
         ConfigState2 esdeIconState = new ConfigState2(esdeIcon);
         ItemState2 esdeItem = new ItemState2("esde", esdeTitle, esdeSubtitle, esdeIconState, esdeDone, 32);
         String rommTitle = StringResolver.j(R.string.onboarding_hub_romm_title, composer);
         boolean showRomm = this.showRomm;
         String rommSubtitle;
         // The romm entry uses showRomm itself as its done flag, so its subtitle resource appears
         // only when showRomm is false.
         if (showRomm) {
            composer.d0(-1295938200);
            composer.p(false);
            rommSubtitle = emptySubtitle;
         } else {
            rommSubtitle = FloatHashing.p(composer, -1295937645, R.string.onboarding_hub_romm_subtitle, composer, false);
         }

         // The cloud icon is built from path commands on first use and cached in Comparisons.y;
         // later compositions reuse the cached vector.
         ImageVector cloudIcon = Comparisons.y;
         if (cloudIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Cloud", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.a;
            long black = Color2.b;
            SolidColor fill = new SolidColor(black);
            PathBuilder path = PathBuilderExtensions.f(19.35F, 10.04F);
            path.r(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
            path.r(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
            path.r(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
            path.s(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
            path.w(13.0F);
            path.s(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
            path.s(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
            path.q();
            ImageVectorBuilder.addPath(builder, path.j, 0, fill);
            cloudIcon = builder.build();
            Comparisons.y = cloudIcon;
         }

         // Holds seven base entries in fixed display order: quick access, scrapers, RA login, RA
         // hashes, ESDE, romm, appearance. Appearance is always passed false as its done flag.
         ItemState2[] baseItemArray = new ItemState2[7];
         ConfigState2 rommIconState = new ConfigState2(cloudIcon);
         ItemState2 rommItem = new ItemState2("romm", rommTitle, rommSubtitle, rommIconState, showRomm, 32);
         String appearanceTitle = StringResolver.j(R.string.onboarding_hub_appearance, composer);
         String appearanceSubtitle = StringResolver.j(R.string.onboarding_hub_appearance_subtitle, composer);
         ImageVector appearanceIcon = SystemIcons.T();
         ConfigState2 appearanceIconState = new ConfigState2(appearanceIcon);
         ItemState2 appearanceItem = new ItemState2("appearance", appearanceTitle, appearanceSubtitle, appearanceIconState, false, 48);
         baseItemArray[0] = quickAccessItem;
         baseItemArray[1] = scrapersItem;
         baseItemArray[2] = raLoginItem;
         baseItemArray[3] = raHashesItem;
         baseItemArray[4] = esdeItem;
         baseItemArray[5] = rommItem;
         baseItemArray[6] = appearanceItem;
         List baseItems = ListUtils.Q(baseItemArray);
         ItemState2 discordItem;
         // The discord entry is built inside its own group only when showDiscord is set. Otherwise
         // discordItem stays null, and that null still fills the first trailing slot.
         if (this.showDiscord) {
            composer.d0(-1518643710);
            String discordTitle = StringResolver.j(R.string.onboarding_hub_discord_title, composer);
            boolean discordEnabled = this.discordEnabled;
            String discordSubtitle;
            // The discord subtitle follows discordEnabled, which is also its done flag; the outer
            // group is closed by the p(false) after the item is built.
            if (discordEnabled) {
               composer.d0(-1295907672);
               composer.p(false);
               discordSubtitle = emptySubtitle;
            } else {
               discordSubtitle = FloatHashing.p(composer, -1295907114, R.string.onboarding_hub_discord_subtitle, composer, false);
            }

            ImageVector discordIcon = ThemeProvider.H();
            ConfigState2 discordIconState = new ConfigState2(discordIcon);
            discordItem = new ItemState2("discord", discordTitle, discordSubtitle, discordIconState, discordEnabled, 32);
            composer.p(false);
         } else {
            composer.d0(-1518173192);
            composer.p(false);
            discordItem = null;
         }

         String notificationsTitle = StringResolver.j(R.string.onboarding_hub_notifications_title, composer);
         boolean notificationsEnabled = this.notificationsEnabled;
         String notificationsSubtitle;
         // Notifications likewise treat notificationsEnabled as their done flag.
         if (notificationsEnabled) {
            composer.d0(-1295890584);
            composer.p(false);
            notificationsSubtitle = emptySubtitle;
         } else {
            notificationsSubtitle = FloatHashing.p(composer, -1295890020, R.string.onboarding_hub_notifications_subtitle, composer, false);
         }

         ImageVector notificationsIcon = NotificationIcons.P();
         ConfigState2 notificationsIconState = new ConfigState2(notificationsIcon);
         ItemState2 notificationsItem = new ItemState2("notifications", notificationsTitle, notificationsSubtitle, notificationsIconState, notificationsEnabled, 32);
         String skipAllTitle = StringResolver.j(R.string.onboarding_hub_skip_all, composer);
         String skipAllSubtitle = StringResolver.j(R.string.onboarding_hub_skip_all_subtitle, composer);
         // Uses the same lazy caching as the cloud icon, kept in HeroMaskCache.j.
         ImageVector skipNextIcon = HeroMaskCache.j;
         if (skipNextIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SkipNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.a;
            long black = Color2.b;
            SolidColor fill = new SolidColor(black);
            PathBuilder path = PathBuilderExtensions.g(6.0F, 18.0F, 8.5F, -6.0F);
            PathBuilderExtensions.r(path, 6.0F, 6.0F, 12.0F);
            path.z(16.0F, 6.0F);
            path.E(12.0F);
            path.w(2.0F);
            path.D(6.0F);
            path.w(-2.0F);
            path.q();
            ImageVectorBuilder.addPath(builder, path.j, 0, fill);
            skipNextIcon = builder.build();
            HeroMaskCache.j = skipNextIcon;
         }

         // Trailing entries follow the base list: discord (possibly null), notifications, then
         // skip-all, which like appearance is passed false as done.
         ItemState2[] trailingItems = new ItemState2[3];
         trailingItems[0] = discordItem;
         trailingItems[1] = notificationsItem;
         ConfigState2 skipAllIconState = new ConfigState2(skipNextIcon);
         trailingItems[2] = new ItemState2("skip_all", skipAllTitle, skipAllSubtitle, skipAllIconState, false, 48);
         // Joins the base list with the trailing entries to form the list handed to
         // FeatherIcons.i.
         ArrayList allItems = CollectionUtils.O0(baseItems, ArrayUtils.K0(trailingItems));
         ks2 onSkipAll = this.onSkipAll;
         // Each callback is compared with the value stored at the last composition. The
         // non-short-circuit | makes all three comparisons run every time, so the composer's slot
         // reads keep the same order.
         boolean skipChanged = composer.f(onSkipAll);
         ActionCallback onNext = this.onNext;
         boolean nextChanged = skipChanged | composer.f(onNext);
         ActionCallback onBack = this.onBack;
         boolean callbacksChanged = nextChanged | composer.f(onBack);
         Object remembered = composer.R();
         // A new ActionDispatcher is built and remembered when any callback changed or nothing has
         // been stored yet (the empty sentinel). Otherwise the stored dispatcher is reused across
         // recompositions.
         if (callbacksChanged || remembered == ComposerDefaults.a) {
            remembered = new ActionDispatcher(onSkipAll, onNext, onBack, 27);
            composer.n0(remembered);
         }

         UnitCallback onSelect = (UnitCallback)remembered;
         Modifier listModifier = Modifier2.e(ModifierCompanion.b, 1.0F).d(new ScalingConfig(1.0F, true));
         String initialFocusKey = hubState.initialFocusKey;
         // Hands the combined list, the dispatcher, the scroll state and hubState.initialFocusKey
         // to FeatherIcons.i.
         FeatherIcons.i(allItems, onSelect, this.scrollState, listModifier, 3, false, initialFocusKey, composer, 24576, 32);
         // Closes the node opened by h0 above.
         composer.p(true);
      } else {
         composer.X();
      }

      return Unit.a;
   }
}
