/*
 * Adapter whose single delegate serves three roles, each method casting it to a different type.
 * onFrame passes the frame, with the delegate as a VideoSource, to VideoSource.b.
 * updateRefreshRate sets vsync timing on the delegate as a FrameReleaseHelper. create uses it as
 * the Context for a database holder. Which methods may be called depends on the object given to
 * the constructor, and a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.Display;

import com.discord.org.webrtc.VideoFrame;
import com.discord.org.webrtc.VideoSink;
import com.discord.org.webrtc.VideoSource;

public final class VideoFrameHelperAdapter implements VideoSink, ResultFactory {
    public final Object delegate;

    @Override
    public void onFrame(VideoFrame videoFrame) {
        VideoSource.b((VideoSource)this.delegate, videoFrame);
    }

    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper)this.delegate;
        if (display != null) {
            // The duration is one second in nanoseconds divided by the refresh rate, and the
            // offset is 80 percent of it, multiplying before dividing. At 60 Hz this gives
            // 16666666 ns and 13333332 ns.
            helper.vsyncDurationNs = (long)(1.0E9 / (double)display.getRefreshRate());
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
        } else {
            // Without a display, a warning is logged and both fields get the same fixed negative
            // value.
            LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    public VideoFrameHelperAdapter(Object object) {
        this.delegate = object;
    }

    @Override
    public SqlDatabase create(OpenHelperConfig config) {
        Context context = (Context)this.delegate;
        String string = config.name;
        OpenHelperCallback callback = config.callback;
        // A null or empty name is rejected through CoroutineLog.throwIllegalState before any
        // holder is built.
        if (string == null || string.length() == 0) {
            CoroutineLog.throwIllegalState("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new DatabaseHolder(context, string, callback, true, true);
    }
}
