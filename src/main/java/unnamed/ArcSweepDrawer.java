/*
 * Draws a ring progress indicator: an arc of sweepAngle's value times 360 degrees in color, plus a
 * track arc in trackColor that fills the rest of the circle except for a gap on each side of the
 * progress arc. The gap length in dp is turned into degrees using the drawing width. The whole
 * drawing is rotated about the center by angleOffset plus endAngle. All three state objects are
 * read on every draw.
 */
package unnamed;

public final class ArcSweepDrawer implements Function1
{
	public final BorderStyle brush;
	public final long color;
	public final ListState angleOffset;
	public final ListState endAngle;
	public final long trackColor;
	public final ListState sweepAngle;
	public final float startAngle;
	public final float gap;
	public final int direction;

	public ArcSweepDrawer( ObservedState sweepAngle, int direction, float startAngle, float gap, ObservedState endAngle, ObservedState angleOffset, long trackColor, BorderStyle brush, long color )
	{
		this.sweepAngle = sweepAngle;
		this.direction = direction;
		this.startAngle = startAngle;
		this.gap = gap;
		this.endAngle = endAngle;
		this.angleOffset = angleOffset;
		this.trackColor = trackColor;
		this.brush = brush;
		this.color = color;
	}

	@Override
	public Object invoke( Object scope )
	{
		long trackColor = this.trackColor;
		BorderStyle brush = this.brush;
		long color = this.color;
		DrawScope drawScope = ( DrawScope ) scope;
		float sweep = ( ( Number ) sweepAngle.getValue() ).floatValue() * 360.0F;
		int direction = this.direction;
		float start = startAngle;
		// the gap is widened only when a direction is set and the area is not taller than wide
		float gapLength;
		// The packed size holds the width's float bits in the high 32 bits and the height's float
		// bits in the low 32 bits.
		if ( direction != 0 && !( Float.intBitsToFloat( ( int ) ( drawScope.getSize() & 0xFFFFFFFFL ) ) > Float.intBitsToFloat( ( int ) ( drawScope.getSize() >> 32 ) ) ) )
		{
			gapLength = start + gap;
		}
		else
		{
			gapLength = start;
		}
		// Circumference is pi times the width in dp, like the gap length, turning the gap into
		// degrees. Example: 100dp wide with a 10dp gap is about 11.5 degrees.
		float circumference = ( float ) ( Float.intBitsToFloat( ( int ) ( drawScope.getSize() >> 32 ) ) / drawScope.getDensity() * 3.141592653589793D );
		float gapAngle = gapLength / circumference * 360.0F;
		float end = ( ( Number ) endAngle.getValue() ).floatValue();
		float rotation = ( ( Number ) angleOffset.getValue() ).floatValue() + end;
		long center = drawScope.getCenter();
		DrawContext context = drawScope.getDrawContext();
		long previousSize = context.getSize();
		context.getCanvas().save();
		try
		{
			( ( ClipDataBuilderApi31 ) context.transform ).rotate( rotation, center );
			// Each end of the track is cut back by the gap, capped at the sweep. Example: with
			// sweep 90 and gapAngle 11.5 the track starts at 101.5 and spans 247 degrees, so 11.5
			// degrees stay clear on each side of the progress arc. With sweep 0 the track is a
			// full circle starting at 0.
			ArcRenderer.drawArc( drawScope, Math.min( sweep, gapAngle ) + sweep, 360.0F - sweep - Math.min( sweep, gapAngle ) * 2.0F, trackColor, brush );
			ArcRenderer.drawArc( drawScope, 0.0F, sweep, color, brush );
		}
		finally
		{
			// Because this runs in finally, the saved size goes back through
			// StringBuilderUtils.restore even when a draw throws.
			StringBuilderUtils.restore( context, previousSize );
		}


		return Unit.INSTANCE;
	}

}
