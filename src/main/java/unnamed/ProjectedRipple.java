package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Reports itself as projected only while getDirtyBounds runs for an unbounded ripple, so the wider
 * projected dirty area is computed without leaving the drawable projected afterwards.
 */
public final class ProjectedRipple extends RippleDrawable
{
    public final boolean bounded;

    public boolean projecting;
    public Color2 host;

    public Integer color;

    @Override
    public boolean isProjected()
    {
        return projecting;
    }

    /* Opaque black ripple; a white mask is only used when the ripple is bounded. */
    public ProjectedRipple(boolean bounded)
    {
        super(ColorStateList.valueOf(-16777216), null,
                bounded ? new ColorDrawable(-1) : null
        );
        this.bounded = bounded;
    }

    /** {@inheritDoc} */
    @Override public Rect getDirtyBounds()
    {
        /* Unbounded ripples report as projected while the dirty bounds are computed. */
        if (!bounded)
        {
            // The flag is set only around the super call and is cleared right after it, even for
            // bounded ripples.
            projecting = true;
        }
        var dirtyBounds = super.getDirtyBounds();
        projecting = false;

        return dirtyBounds;
    }
}
