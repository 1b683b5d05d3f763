/*
 * One composable callback class serving five rendering jobs selected by caseIndex: providing
 * media, activity and data-source locals around item content; drawing RetroAchievements; a
 * ComposeRenderer2 render; an app tile; and wrapping content in a launcher theme. Each constructor
 * fixes caseIndex and stores its arguments into the shared untyped fields. invoke casts those
 * fields back by position, so a constructor and its case must agree on field order and types. The
 * composer is cast to ComposeContext, and every path except an unknown font family returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.app.Activity;

public final class ContentRenderer implements Invokable {
    /**
     * Branch selector for invoke. The typed constructors set 0, 1 and 4; the shared constructor
     * accepts any value. Anything outside 0 to 3 falls to the theme branch.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;

    public ContentRenderer(
        final MediaSourceHolder first,
        final LocalDataSource second,
        final Activity third,
        final ItemRenderer2 fourth,
        final boolean flag,
        final ContentArgs fifth
    ) {
        // In this case the fields hold, in order, the media source, data source, activity, item
        // renderer and content arguments. invoke tests the first three for null.
        this.caseIndex = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
    }
    
    public ContentRenderer(
        final BoxAlignScope first,
        final RetroAchievementsState second,
        final RetroAchievementsGameProgress third,
        final boolean flag,
        final HazeBlurState fourth,
        final Step fifth,
        final int sixth
    ) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
    }

    public ContentRenderer(
        final LauncherColors first,
        final FontFamilyName second,
        final boolean flag,
        final FontWeightChoice third,
        final FontWeightChoice fourth,
        final boolean fifth,
        final ContentLambda sixth
    ) {
        this.caseIndex = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = fifth;
        this.fifth = sixth;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags;
        
        switch(this.caseIndex) {
        	case 0:
        		{
            	MediaSourceHolder mediaSource = (MediaSourceHolder)this.first;
            	LocalDataSource dataSource = (LocalDataSource)this.second;
            	Activity activity = (Activity)this.third;
            	ItemRenderer2 renderer = (ItemRenderer2)this.fourth;
            	ContentArgs args = (ContentArgs)this.fifth;
            	ComposeContext context = (ComposeContext)composer;
            	int changedValue = ((Integer)changed).intValue();
            	// Content runs only when the context agrees to execute for the low two bits of
            	// changed; otherwise the whole group is skipped. The theme branch below uses the
            	// same gate.
            	if (context.shouldExecute(changedValue & 1, (changedValue & 3) != 2)) {
            		// Provide only the locals that are available before rendering the content
            		if (mediaSource != null && dataSource != null && activity != null) {
            			// Each branch opens a group with its own key and closes it before leaving,
            			// so the four paths stay distinct and start and end calls stay balanced.
            			context.startGroup(-1215142757);
            			LocalProvider.provideAll(
            				new ProvidedLocal[]{MediaSourceLocals.mediaSourceLocal.provides(mediaSource), ActivityLocals.activityLocal.provides(activity), ActivityLocals.dataSourceLocal.provides(dataSource)},
            				ComposeHelpersKt.createLambda(-1376464970, new ProvidedContent(renderer, this.flag, args, 0), context),
            				context,
            				56
            			);
            			context.endGroup(false);
            		} else if (mediaSource != null) {
            			// Reached whenever a media source exists but the first branch's test
            			// failed. Only the media source local is provided, and the content is
            			// built with variant index 1, matching this branch.
            			context.startGroup(-1214645145);
            			LocalProvider.provide(
            				MediaSourceLocals.mediaSourceLocal.provides(mediaSource),
            				ComposeHelpersKt.createLambda(1585007839, new ProvidedContent(renderer, this.flag, args, 1), context),
            				context,
            				56
            			);
            			context.endGroup(false);
            		} else if (dataSource != null) {
            			// Reached only with a null media source and a non-null data source. The
            			// activity local is provided even if activity is null here.
            			context.startGroup(-1214318374);
            			LocalProvider.provideAll(
            				new ProvidedLocal[]{ActivityLocals.activityLocal.provides(activity), ActivityLocals.dataSourceLocal.provides(dataSource)},
            				ComposeHelpersKt.createLambda(-2116470786, new ProvidedContent(renderer, this.flag, args, 2), context),
            				context,
            				56
            			);
            			context.endGroup(false);
            		} else {
            			// With neither a media source nor a data source, the renderer is called
            			// directly with no locals provided.
            			context.startGroup(-1213958619);
            			renderer.render(this.flag, args.content(), context, 0);
            			context.endGroup(false);
            		}
            	} else {
            		context.skipCurrentGroup();
            	}
            	break;
            }
            case 1:
            	((Integer)changed).getClass();
            	// changed is only checked to be a non-null Integer. The flags come from a fixed
            	// constant instead of the caller's bits; cases 2 and 3 do the same.
            	flags = ConstantsHelper.normalize(24641);
            	RetroAchievementsComposables.drawRetroAchievements(
                   (BoxAlignScope)this.first,
                   (RetroAchievementsState)this.second,
                   (RetroAchievementsGameProgress)this.third,
                   this.flag,
                   (HazeBlurState)this.fourth,
                   (Step)this.fifth,
                   (ComposeContext)composer,  
                   flags
            	);
            	break;
            case 2:
            	((Integer)changed).getClass();
            	flags = ConstantsHelper.normalize(196609);
            	// This case reads the fields as UiStateHolder, ColorRef, RenderHost, Action and
            	// ContentLambda. Its instances must therefore come from the shared constructor
            	// with those types in that order.
            	ComposeRenderer2.render(
                   (UiStateHolder)this.first,
                   this.flag,
                   (ColorRef)this.second,
                   (RenderHost)this.third,
                   (Action)this.fourth,
                   (ContentLambda)this.fifth,
                   (ComposeContext)composer,  
                   flags
            	);
            	break;
            case 3:
            	((Integer)changed).getClass();
            	flags = ConstantsHelper.normalize(1572913);
            	// Same pattern for an app tile: first must be an AppTile, second and third
            	// UnitCallbacks, fourth an Action and fifth a Step.
            	ListItemKt.drawAppTile(
                   (AppTile)this.first,
                   this.flag,
                   (UnitCallback)this.second,
                   (UnitCallback)this.third,
                   (Action)this.fourth,
                   (Step)this.fifth,
                   (ComposeContext)composer,  
                   flags
            	);
            	break;
            default:
            	{
               LauncherColors colors = (LauncherColors)this.first;
               FontFamilyName family = (FontFamilyName)this.second;
               FontWeightChoice displayWeight = (FontWeightChoice)this.third;
               FontWeightChoice decorativeWeight = (FontWeightChoice)this.fourth;
               ContentLambda content = (ContentLambda)this.fifth;
               ComposeContext context = (ComposeContext)composer;
               int changedValue = ((Integer)changed).intValue();
               if (context.shouldExecute(changedValue & 1, (changedValue & 3) != 2)) {
                  FontFamilyName defaultFamily = LauncherTypography.defaultFontFamily;
                  // These calls throw NullPointerException for a null family or weight before any
                  // typography is chosen.
                  family.getClass();
                  displayWeight.getClass();
                  decorativeWeight.getClass();
                  TypographySet typography;
                  // The choice is by enum position. Positions 0, 1 and 3 use prebuilt
                  // typographies; 2 builds one on the spot from the console font family.
                  switch(family.ordinal()) {
                     case 0:
                        typography = LauncherTypography.arctainiumTypography;
                        break;
                     case 1:
                        typography = LauncherTypography.calSansTypography;
                        break;
                     case 2:
                     	FontFamilyHolder consoleFamily = LauncherTypography.consoleFontFamily;
                     	TextWeight medium = TextWeight.Medium;
                     	// Fifteen styles make up the console profile: the first nine medium, the
                     	// next three regular and the last three medium. All have zero for both
                     	// floats and a null fourth argument.
                     	TextStyleSpec spec = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec2 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec3 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec4 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec5 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec6 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec7 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec8 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec9 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextWeight regular = TextWeight.Regular;
                     	TextStyleSpec spec10 = new TextStyleSpec(regular, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec11 = new TextStyleSpec(regular, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec12 = new TextStyleSpec(regular, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec13 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec14 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	TextStyleSpec spec15 = new TextStyleSpec(medium, 0.0F, 0.0F, null, 14);
                     	typography = LauncherTypography.createTypography(new LauncherFontProfile(consoleFamily, spec, spec2, spec3, spec4, spec5, spec6, spec7, spec8, spec9, spec10, spec11, spec12, spec13, spec14, spec15, 12));
                        break;
                     case 3:
                        typography = LauncherTypography.gamenumTypography;
                        break;
                     default:
                        // An ordinal outside 0 to 3 is treated as impossible, and execution ends
                        // here with null instead of UnitValue.INSTANCE.
                        CoroutineErrors.unreachable();
                        return null;
                  }

                  // The colors and the chosen typography go into the theme. Its content is a
                  // lambda built from the flag and the stored content.
                  ThemeHost.applyTheme(colors, null, typography, ComposeHelpersKt.createLambda(-142226345, new ScreenContent(this.flag, content), context), context, 3072);
               } else {
                  context.skipCurrentGroup();
               }
               break;
            }
         }
        
        return UnitValue.INSTANCE;
    }

    // Shared by the variants that pass their arguments in the same order
    public ContentRenderer(Object first, boolean flag, Object second, Object third, Action fourth, Object fifth, int sixth, int caseIndex) {
        // The caller picks caseIndex here, and invoke casts the fields according to it, so a
        // mismatch surfaces there as ClassCastException.
        this.caseIndex = caseIndex;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
