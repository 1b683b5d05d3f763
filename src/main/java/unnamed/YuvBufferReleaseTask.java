/*
 * Runnable that passes its stored ByteBuffer to one of two static methods chosen by kind: 0
 * selects JavaI420Buffer.a, and any other value selects YuvConverter.a.
 */
package unnamed;

import com.discord.org.webrtc.JavaI420Buffer;
import com.discord.org.webrtc.YuvConverter;

import java.nio.ByteBuffer;

public final class YuvBufferReleaseTask implements Runnable 
{
    public final int kind;
    public final ByteBuffer buffer;
    
    public YuvBufferReleaseTask(final int kind, final ByteBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }
    
    @Override
    public final void run() {
        // The default label comes first but still matches only non-zero kinds.
        switch (this.kind) {
            default:
                YuvConverter.a(this.buffer);
                return;
            case 0:
                JavaI420Buffer.a(this.buffer);
                return;
        }
    }
}
