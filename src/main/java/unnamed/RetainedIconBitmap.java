/*
 * An immutable pair of a Bitmap and a byte count supplied by the caller. equals and hashCode both
 * cover the two fields, so instances can serve as value keys.
 */
package unnamed;

import android.graphics.Bitmap;

public final class RetainedIconBitmap
{

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else
        {
            if (other instanceof RetainedIconBitmap)
            {
                RetainedIconBitmap retained = (RetainedIconBitmap) other;
                // Both the bitmaps and the counts must be equal; the bitmaps are compared through
                // Bitmap.equals.
                return this.bitmap.equals(retained.bitmap) && this.byteCount == retained.byteCount;
            }
            else
            {
                return false;
            }
        }
    }

    @Override

    public int hashCode()
    {
        var result = bitmap.hashCode();
        var count = byteCount;
        // Combines the fields as 31 × bitmap hash + count, so a bitmap hash of 2 with a count of
        // 100 gives 162.
        return result * 31 + count;
    }

    @Override
    public String toString()
    {
        return "RetainedPackageIconBitmap(bitmap=" + bitmap + ", byteCount=" + byteCount + ')';
    }

    public RetainedIconBitmap(Bitmap iconBitmap, int byteCount)
    {
        this.bitmap = iconBitmap; this.byteCount = byteCount;
    }

    public final Bitmap bitmap;
    public final int byteCount;
}
