/*
 * Sets up a RenderScript blur pipeline for frames of a fixed size. An input allocation receives
 * buffers from a producer, a blur intrinsic reads from that input, and an output allocation is
 * backed by an ARGB_8888 bitmap of the same padded size. A BufferAvailableListener on the input
 * hands arriving buffers back to this object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

public final class BlurRenderer {
    public final ScriptIntrinsicBlur blur;
    public boolean isDirty;
    public final SyncChannel frames = ValueUtils.channel(-1, 6, null);
    public final Allocation inputAllocation;
    public final Bitmap outputBitmap;
    public final Allocation outputAllocation;
    public final RenderScript rs;
    public final long dimensions;

    public BlurRenderer(RenderScript renderScript, long j) {
        renderScript.getClass();
        this.rs = renderScript;
        this.dimensions = j;
        // dimensions packs width in its high 32 bits and height in its low 32; each is padded by
        // its own remainder modulo 4, e.g. 1081 becomes 1082 while 1080 stays 1080.
        int i = (int) (j >> 32);
        int i2 = (i % 4) + i;
        int i3 = (int) (j & 4294967295L);
        int i4 = (i3 % 4) + i3;
        Type typeCreate = new Type.Builder(renderScript, Element.U8_4(renderScript)).setX(i2).setY(i4).create();
        // 33 = USAGE_IO_INPUT | USAGE_SCRIPT
        Allocation allocationCreateTyped = Allocation.createTyped(renderScript, typeCreate, 33);
        allocationCreateTyped.getClass();
        this.inputAllocation = allocationCreateTyped;
        allocationCreateTyped.setOnBufferAvailableListener(new BufferAvailableListener(this));
        this.outputBitmap = Bitmap.createBitmap(i2, i4, Bitmap.Config.ARGB_8888);
        Allocation allocationCreateFromBitmap = Allocation.createFromBitmap(renderScript, this.outputBitmap);
        allocationCreateFromBitmap.getClass();
        this.outputAllocation = allocationCreateFromBitmap;
        ScriptIntrinsicBlur scriptIntrinsicBlurCreate = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlurCreate.getClass();
        this.blur = scriptIntrinsicBlurCreate;
        this.blur.setInput(this.inputAllocation);
    }
}
