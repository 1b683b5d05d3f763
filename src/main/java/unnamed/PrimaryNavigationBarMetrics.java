/*
 * Holds eleven float dimensions plus a list of per-item widths. Only barWidth and barHeight have
 * getters; the rest are read as public fields. equals, hashCode and toString cover all twelve
 * values in constructor order, using the Dp helpers for the floats. Any new field must be added to
 * all three so that equal objects still hash alike.
 */
package unnamed;

import java.util.ArrayList;

/**
 * geometry for the primary navigation bar
 */
public final class PrimaryNavigationBarMetrics
{
	public final float navContentHorizontalPadding;
	public final float barHeight;
	public final float navIconPadding;
	/**
	 * The list is stored by reference, so later changes made to it by whoever holds it alter this
	 * object's equals, hashCode and toString.
	 */
	public final ArrayList navItemWidths;
	public final float navContentVerticalPadding;
	public final float navIconSize;
	public final float profileSize;
	public final float navSpacing;
	public final float shoulderButtonHorizontalOffset;
	public final float shoulderButtonSize;
	public final float shoulderButtonVerticalOffset;
	public final float barWidth;

	public PrimaryNavigationBarMetrics( float barWidth, float barHeight, float navIconSize, ArrayList navItemWidths, float navSpacing, float navContentHorizontalPadding, float navContentVerticalPadding, float navIconPadding, float profileSize, float shoulderButtonSize, float shoulderButtonHorizontalOffset, float shoulderButtonVerticalOffset )
	{
		this.barWidth = barWidth;
		this.barHeight = barHeight;
		this.navIconSize = navIconSize;
		this.navItemWidths = navItemWidths;
		this.navSpacing = navSpacing;
		this.navContentHorizontalPadding = navContentHorizontalPadding;
		this.navContentVerticalPadding = navContentVerticalPadding;
		this.navIconPadding = navIconPadding;
		this.profileSize = profileSize;
		this.shoulderButtonSize = shoulderButtonSize;
		this.shoulderButtonHorizontalOffset = shoulderButtonHorizontalOffset;
		this.shoulderButtonVerticalOffset = shoulderButtonVerticalOffset;
	}

	public final float getBarHeight()
	{
		return barHeight;
	}

	public final float getBarWidth()
	{
		return barWidth;
	}

	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj )
		{
			return true;
		}
		if ( obj instanceof PrimaryNavigationBarMetrics != true )
		{
			return false;
		}
		PrimaryNavigationBarMetrics other = ( PrimaryNavigationBarMetrics ) obj;
		// Compares fields in constructor order and stops at the first difference. Floats go
		// through Dp.equalsValue and the list through its own equals, so lists with the same
		// widths in the same order match.
		return ( ( ( ( ( ( ( Dp.equalsValue( this.barWidth, other.barWidth ) ) && ( Dp.equalsValue( this.barHeight, other.barHeight ) ) ) && ( Dp.equalsValue( this.navIconSize, other.navIconSize ) ) ) && ( navItemWidths.equals( other.navItemWidths ) ) ) && ( Dp.equalsValue( this.navSpacing, other.navSpacing ) ) ) && ( Dp.equalsValue( this.navContentHorizontalPadding, other.navContentHorizontalPadding ) ) ) && ( Dp.equalsValue( this.navContentVerticalPadding, other.navContentVerticalPadding ) ) ) && ( Dp.equalsValue( this.navIconPadding, other.navIconPadding ) ) && ( Dp.equalsValue( this.profileSize, other.profileSize ) ) && ( Dp.equalsValue( this.shoulderButtonSize, other.shoulderButtonSize ) ) && ( Dp.equalsValue( this.shoulderButtonHorizontalOffset, other.shoulderButtonHorizontalOffset ) ) && ( Dp.equalsValue( this.shoulderButtonVerticalOffset, other.shoulderButtonVerticalOffset ) );
	}

	@Override
	public int hashCode()
	{
		// The running value starts as barWidth's hash times 31. Each middle field is folded in
		// with multiplier 31, by ComposeUtil.hashFloat or, for the list, StringFormat.hashObject.
		// The last field's hash is added without a further multiply.
		int result = Float.hashCode( this.barWidth ) * 31;
		result = ComposeUtil.hashFloat( this.barHeight, result, 31 );
		result = ComposeUtil.hashFloat( this.navIconSize, result, 31 );
		result = StringFormat.hashObject( navItemWidths, result, 31 );
		result = ComposeUtil.hashFloat( this.navSpacing, result, 31 );
		result = ComposeUtil.hashFloat( this.navContentHorizontalPadding, result, 31 );
		result = ComposeUtil.hashFloat( this.navContentVerticalPadding, result, 31 );
		result = ComposeUtil.hashFloat( this.navIconPadding, result, 31 );
		result = ComposeUtil.hashFloat( this.profileSize, result, 31 );
		result = ComposeUtil.hashFloat( this.shoulderButtonSize, result, 31 );
		result = ComposeUtil.hashFloat( this.shoulderButtonHorizontalOffset, result, 31 );
		return Float.hashCode( this.shoulderButtonVerticalOffset ) + result;
	}

	@Override
	public String toString()
	{
		// Each float is rendered by Dp.toStringValue, and the labelled pieces are passed in field
		// order to the builder helpers, ending with the closing parenthesis.
		StringBuilder builder = HashCombiner.startBuilder( "PrimaryNavigationBarMetrics(barWidth=", Dp.toStringValue( barWidth ), ", barHeight=", Dp.toStringValue( barHeight ), ", navIconSize=" );
		builder.append( Dp.toStringValue( navIconSize ) );
		builder.append( ", navItemWidths=" );
		builder.append( navItemWidths );
		builder.append( ", navSpacing=" );
		HashCombiner.appendPair( builder, Dp.toStringValue( navSpacing ), ", navContentHorizontalPadding=", Dp.toStringValue( navContentHorizontalPadding ), ", navContentVerticalPadding=" );
		HashCombiner.appendPair( builder, Dp.toStringValue( navContentVerticalPadding ), ", navIconPadding=", Dp.toStringValue( navIconPadding ), ", profileSize=" );
		HashCombiner.appendPair( builder, Dp.toStringValue( profileSize ), ", shoulderButtonSize=", Dp.toStringValue( shoulderButtonSize ), ", shoulderButtonHorizontalOffset=" );
		return StringUtils.finishPair( builder, Dp.toStringValue( shoulderButtonHorizontalOffset ), ", shoulderButtonVerticalOffset=", Dp.toStringValue( shoulderButtonVerticalOffset ), ")" );
	}
}
