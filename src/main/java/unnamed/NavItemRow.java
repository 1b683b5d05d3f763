/*
 * Composable body that lays out a row of nav items inside a lazy list, using the maximum width
 * from its ConstraintsScope. The visible item count comes from count, or is computed from items,
 * style, width and spacing. The layout comes from indicator, or is built from items, style and
 * that count. It then derives a per-item width and remembers an ItemLambda that the lazy list
 * calls for its items. Each derived value is remembered and recomputed only when its own inputs
 * change.
 */
package unnamed;

import java.util.List;

public final class NavItemRow implements ComposableFunction3
{
	public final GridLayoutState scrollState;
	public final ScraperVisualPackedLayout indicator;
	public final float spacing;
	public final NavItemStyle style;
	public final Integer count;
	public final List items;
	public final ShapeParam colors;
	public final int tabCount;
	public final Invokable content;

    public NavItemRow( Integer count, List items, NavItemStyle style, float spacing, ScraperVisualPackedLayout indicator, GridLayoutState scrollState, ShapeParam colors, int tabCount, Invokable content )
	{
		this.count = count;
		this.items = items;
		this.style = style;
		this.spacing = spacing;
		this.indicator = indicator;
		this.scrollState = scrollState;
		this.colors = colors;
		this.tabCount = tabCount;
		this.content = content;
	}

	@Override
	public Object invoke( Object scope, Object composerObject, Object flags )
	{
		ConstraintsScope constraints = ( ConstraintsScope ) scope;
		Composer composer = ( Composer ) composerObject;
		int changedFlags = ( Integer ) flags;
		// If the caller did not say whether constraints changed, the composer is asked: 4 marks
		// changed and 2 unchanged. That 4 is read back later by the (changedFlags & 0xE) == 4
		// check.
		if ( ( changedFlags & 6 ) == 0 )
		{
			changedFlags |= composer.changed( constraints ) ? 4 : 2;
		}
		if ( composer.shouldExecute( changedFlags & 1, ( changedFlags & 0x13 ) != 18 ) )
		{
			EmptyValue empty = Defaults.EMPTY;
			int visibleCount;
			if ( count == null )
			{
				// Each branch opens its own replace group with a distinct key, so switching count
				// between null and a value swaps groups instead of misreading remembered slots.
				// The empty groups in the else branches exist for the same reason.
				composer.startReplaceGroup( 2007062620 );
				// Uses | rather than || so every changed call runs and records its input each
				// time, which keeps the slot sequence identical across recompositions.
				boolean invalid = composer.changedFloat( constraints.getMaxWidth() ) | composer.changed( items ) | composer.changedInt( style.ordinal() ) | composer.changedFloat( spacing );
				Object remembered = composer.rememberedValue();
				if ( invalid || remembered == empty )
				{
					remembered = ThreadSafeMusicAccess.visibleItemCount( items, style, constraints.getMaxWidth(), spacing );
					composer.updateRememberedValue( remembered );
				}
				visibleCount = ( ( Number ) remembered ).intValue();
				composer.end( false );
			}
			else
			{
				composer.startReplaceGroup( -1459277380 );
				composer.end( false );
				visibleCount = count;
			}
			ScraperVisualPackedLayout layout = indicator;
			if ( layout == null )
			{
				composer.startReplaceGroup( 2007235755 );
				boolean invalid = composer.changed( items ) | composer.changedInt( style.ordinal() ) | composer.changedInt( visibleCount );
				Object remembered = composer.rememberedValue();
				if ( invalid || remembered == empty )
				{
					remembered = ThreadSafeMusicAccess.buildLayout( items, style, visibleCount );
					composer.updateRememberedValue( remembered );
				}
				layout = ( ScraperVisualPackedLayout ) remembered;
				composer.end( false );
			}
			else
			{
				composer.startReplaceGroup( -1459271764 );
				composer.end( false );
			}
			boolean widthInvalid = composer.changedFloat( constraints.getMaxWidth() ) | composer.changedInt( visibleCount ) | composer.changedFloat( spacing );
			Object rememberedWidth = composer.rememberedValue();
			if ( widthInvalid || rememberedWidth == empty )
			{
				// item width shares the row evenly, never below 1dp
				float width = ( constraints.getMaxWidth() - ( visibleCount - 1 ) * spacing ) / visibleCount;
				Dp itemWidth = new Dp( width );
				Dp minWidth = new Dp( 1.0F );
				Dp clamped = itemWidth.compareTo( minWidth ) < 0 ? minWidth : itemWidth;
				rememberedWidth = new Dp( clamped.value );
				composer.updateRememberedValue( rememberedWidth );
			}
			float itemWidthValue = ( ( Dp ) rememberedWidth ).value;
			float maxWidth = constraints.getMaxWidth();
			BorderElement modifier = SizeKt.fillModifier;
			// The lambda is rebuilt whenever any value it captures changes.
			boolean contentInvalid = composer.changed( layout ) | composer.changedFloat( itemWidthValue ) | composer.changedFloat( spacing ) | ( changedFlags & 0xE ) == 4 | composer.changedFloat( maxWidth );
			contentInvalid = contentInvalid | composer.changedInt( tabCount );
			contentInvalid = contentInvalid | composer.changed( content );
			Object itemContent = composer.rememberedValue();
			if ( contentInvalid || itemContent == empty )
			{
				ItemLambda lambda = new ItemLambda( layout, spacing, itemWidthValue, constraints, maxWidth, tabCount, content );
				composer.updateRememberedValue( lambda );
				itemContent = lambda;
			}
			LazyLayouts.lazyList( modifier, scrollState, colors, null, null, null, false, null, ( Function1 ) itemContent, composer, 6, 504 );
		}
		else
		{
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
