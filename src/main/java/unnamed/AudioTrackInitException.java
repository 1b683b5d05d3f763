/*
 * Checked exception for a failed audio track setup that keeps the error code and a recoverable
 * flag as fields and the runtime exception passed in as its cause.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {
    public final int errorCode;
    public final boolean recoverable;

    public AudioTrackInitException(int i, int i2, int i3, int i4, FormatWrapper formatWrapper, boolean z, RuntimeException runtimeException) {
        super(buildMessage(i, i2, i3, i4, formatWrapper, z), runtimeException);
        this.errorCode = i;
        this.recoverable = z;
    }

    /**
     * The message lists the code, three config ints and the format, then appends " (recoverable)"
     * only when z is true.
     */
    private static String buildMessage(int i, int i2, int i3, int i4, FormatWrapper formatWrapper, boolean z) {
        StringBuilder startWithInts = DataClassFormat.startWithInts("AudioTrack init failed ", i, " Config(", i2, ", ");
        CommonUtils.appendIntsStrings(i3, i4, ", ", ") ", startWithInts);
        startWithInts.append(formatWrapper);
        startWithInts.append(z ? " (recoverable)" : "");
        return startWithInts.toString();
    }
}
