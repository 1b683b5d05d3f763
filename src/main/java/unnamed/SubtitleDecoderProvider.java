/*
 * Collects several small implementations in one class: subtitle MIME support and decoder choice, a
 * size-fitting scale, identity offset mapping, a pointer-input cancel walk and a database helper
 * factory, along with static helpers for interpolation, back-stack entries, enum lookup by name or
 * id, and path parsing. The instance methods share no state beyond the variant field, which only
 * alignAxes reads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class SubtitleDecoderProvider
implements ButtonShape,
CueParserFactory,
TrackOutputSink,
ResultFactory,
SampleSink2,
OffsetTranslator {
    /**
     * Variant chosen by the constructor: 24 with no arguments, 28 with a token, 20 with two ints,
     * and the argument itself otherwise.
     */
    public final int maxBufferSize;

    public SubtitleDecoderProvider() {
        this.maxBufferSize = 24;
        ImmutableSeq emptySeq = SeqFactory.EMPTY;
        RegularSeq emptyRegularSeq = RegularSeq.EMPTY;
    }

    public SubtitleDecoderProvider(VariantToken token) {
        this.maxBufferSize = 28;
    }

    public SubtitleDecoderProvider(int first, int second) {
        this.maxBufferSize = 20;
    }

    public SubtitleDecoderProvider(int variant) {
        this.maxBufferSize = variant;
    }

    // Piecewise-linear lookup of |value| in the sorted inputs, keeping the sign of value
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // Inputs must be sorted ascending for binarySearch; an exact hit returns the matching
        // output with value's sign.
        int index = Arrays.binarySearch(inputs, abs);
        if (index >= 0) {
            return signum * outputs[index];
        }
        // A miss returns minus the insertion point minus one, so this yields the insertion point
        // as upper. Example: inputs {1, 2, 4} and |value| 3 give -3, so upper 2 and lower 1.
        index++;
        int upper = -index;
        int lower = upper - 1;
        // Past the last input, value is scaled by the last output-to-input ratio, and a last input
        // of 0 gives 0 instead of dividing by zero. Example: inputs {1, 2}, outputs {10, 30},
        // value 4 gives 30 / 2 * 4 = 60.
        if (lower >= inputs.length - 1) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            if (lastInput == 0.0F) {
                return 0.0F;
            }
            return lastOutput / lastInput * value;
        }
        float endOutput;
        float endInput;
        float startInput;
        float startOutput;
        // Below the first input the segment starts at the origin.
        if (lower == -1) {
            endInput = inputs[0];
            endOutput = outputs[0];
            startInput = 0.0F;
            startOutput = 0.0F;
        } else {
            startInput = inputs[lower];
            endInput = inputs[upper];
            startOutput = outputs[lower];
            endOutput = outputs[upper];
        }
        // The fraction along the segment is clamped to 0..1, and a zero-width segment uses 0.
        // Example: inputs {1, 2, 4}, outputs {10, 20, 40}, value -3 gives fraction 0.5, output 30,
        // signed -30.
        return ((endOutput - startOutput) * Math.max(0.0F, Math.min(1.0F,
                startInput == endInput ? 0.0F : (abs - startInput) / (endInput - startInput))) + startOutput) * signum;
    }

    /**
     * The id is a fresh random UUID string; getClass throws NullPointerException for a null
     * destination or lifecycle state.
     */
    public static BackStackEntry newEntry(Context context, NavTarget destination, Bundle bundle, LifecycleState lifecycleState, StoreOwner owner) {
        String id = UUID.randomUUID().toString();
        id.getClass();
        destination.getClass();
        lifecycleState.getClass();
        return new BackStackEntry(context, destination, bundle, lifecycleState, owner, id, null);
    }

    public static RouteType findByName(String name) {
        RouteType result = null;
        Object found = null;
        // A null or blank name returns null without searching; otherwise the first label equal
        // ignoring case wins.
        if (name != null && !StringsJVM.isBlank(name)) {
            EntryList entries = RouteType.ENTRIES;
            EntryIterator iterator = MiscUtils.entryIterator(entries, entries);
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (((RouteType) candidate).label.equalsIgnoreCase(name)) {
                    found = candidate;
                    break;
                }
            }
            result = (RouteType) found;
            return result;
        }
        return result;
    }

    public static HapticFeedbackLevel findById(String id) {
        EntryList entries = HapticFeedbackLevel.ENTRIES;
        EntryIterator iterator = MiscUtils.entryIterator(entries, entries);
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            // Exact, case-sensitive match; the first matching entry wins and null means no match.
            if (((HapticFeedbackLevel) candidate).id.equals(id)) {
                return (HapticFeedbackLevel) candidate;
            }
        }
        return null;
    }

    public static FilePath openS(String path, boolean normalize) {
        // A null path throws NullPointerException; the text is written into a fresh buffer and
        // parsed, normalizing only when asked.
        path.getClass();
        ByteSeq slash = PathParser.SLASH;
        SourceBuffer sourceBuffer = new SourceBuffer();
        sourceBuffer.writeText(path);
        return PathParser.toPath(sourceBuffer, normalize);
    }

    public static FilePath openF(File file) {
        String separator = FilePath.SEPARATOR;
        String path = file.toString();
        path.getClass();
        // The File and String overloads both parse without normalizing.
        return SubtitleDecoderProvider.openS(path, false);
    }

    public static FilePath openP(String path) {
        return SubtitleDecoderProvider.openS(path, false);
    }

    // Variant 0 scales to fill the destination; other variants only shrink to fit it
    @Override
    public long alignAxes(long srcSize, long dstSize) {
        switch (this.maxBufferSize) {
            case 0: {
                // Each size packs one float in the high 32 bits and one in the low 32; the larger
                // ratio serves both axes so the source covers the destination. Example: 100 by 50
                // into 200 by 200 gives max(2, 4) = 4.
                float max = Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                        Float.intBitsToFloat((int) (dstSize & 0xffffffffL))
                        / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
                // The one scale is packed into both halves.
                long packed = (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 0xffffffffL;
                int base = PackedScale.BASE;
                return packed;
            }
            default: {
                long packed;
                // A source that fits on both axes keeps scale 1, so it is never enlarged;
                // otherwise fitScale computes the scale.
                if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32))
                        && Float.intBitsToFloat((int) (srcSize & 0xffffffffL))
                        <= Float.intBitsToFloat((int) (dstSize & 0xffffffffL))) {
                    packed = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
                    int base = PackedScale.BASE;
                } else {
                    float scale = CoreUtils.fitScale(srcSize, dstSize);
                    packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
                    int base = PackedScale.BASE;
                }
                return packed;
            }
        }
    }

    @Override
    public OpenHelper create(OpenConfig config) {
        return new DatabaseHolder(config.context, config.name, config.callback, config.noBackup, config.allowDataLoss);
    }

    // Walks the node and its pointer-input delegates, cancelling every pointer input handler found
    @Override
    public boolean canRun(UiNode node) {
        NodeVector pending = null;
        while (true) {
            int count = 0;
            // The walk only ends here, so the result is false on every call.
            if (node == null) {
                return false;
            }
            if (node instanceof PointerInputHandler) {
                ((PointerInputHandler) node).cancelInput();
            } else if ((node.kindFlags & 0x10) != 0 && node instanceof DelegatingUiNode) {
                for (UiNode child = ((DelegatingUiNode) node).firstDelegate; child != null; child = child.nextNode) {
                    if ((child.kindFlags & 0x10) != 0) {
                        // One match is followed directly without allocating; on a second match the
                        // held node and each further match go onto a stack created with room for
                        // 16.
                        if (++count == 1) {
                            node = child;
                        } else {
                            if (pending == null) {
                                pending = new NodeVector(new UiNode[16]);
                            }
                            if (node != null) {
                                pending.add(node);
                                node = null;
                            }
                            pending.add(child);
                        }
                    }
                }
                if (count == 1) {
                    continue;
                }
            }
            // Otherwise the next node is popped from pending, so branches found earlier are
            // visited in turn.
            node = ComposeRenderer2.pop(pending);
        }
    }

    @Override
    public boolean supportsMimeType(FormatWrapper format) {
        String mimeType = format.mimeType;
        // Accepts exactly the eight types that createDecoder and replacementBehavior handle; a
        // null type matches none.
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt")
                || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip")
                || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs")
                || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    @Override
    public int size() {
        return 16;
    }

    @Override
    public void write(TrackWriter writer, long timestamp, SampleData data, int index, boolean flag) {
        writer.append(timestamp, data, index, flag);
    }

    @Override
    public CueDecoder createDecoder(FormatWrapper format) {
        String mimeType = format.mimeType;
        List initData = format.initData;
        if (mimeType != null) {
            // A String switch needs a non-null value, hence the check; null and unknown types
            // reach the report and give null.
            switch (mimeType) {
                case "application/dvbsubs":
                    return new AutoSkipper(initData);
                case "application/pgs":
                    return new CoroutineOwner(11);
                case "application/x-mp4-vtt":
                    return new Mp4VttCueParser();
                case "text/vtt":
                    return new VttCueParser(20, false);
                case "application/x-quicktime-tx3g":
                    return new Tx3gCueParser(initData);
                case "text/x-ssa":
                    return new SsaCueParser(initData);
                case "application/x-subrip":
                    return new SubripCueParser();
                case "application/ttml+xml":
                    return new TtmlCueParser();
                default:
                    break;
            }
        }
        CoroutineErrors.report(CommonUtils.concat2("Unsupported MIME type: ", mimeType));
        return null;
    }

    @Override
    public int toTransformed(int offset) {
        // Offsets map one-to-one, matching toOriginal, so no translation is applied either way.
        return offset;
    }

    @Override
    public int replacementBehavior(FormatWrapper format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            // Returns 2 for dvbsubs, pgs, mp4-vtt and tx3g and 1 for vtt, ssa, subrip and ttml;
            // other or null types are reported and give 0.
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        CoroutineErrors.report(CommonUtils.concat2("Unsupported MIME type: ", mimeType));
        return 0;
    }

    @Override
    public boolean canWrite(TrackWriter writer) {
        return true;
    }

    @Override
    public void endTracks() {
        // endTracks, track and seekMap reject every call.
        throw new UnsupportedOperationException();
    }

    @Override
    public SampleWriter track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekInfo seekInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int toOriginal(int offset) {
        return offset;
    }
}
