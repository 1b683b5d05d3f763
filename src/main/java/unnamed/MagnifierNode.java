/*
 * Modifier node that drives an android.widget.Magnifier from layout state. onAttach creates a
 * channel and starts a coroutine, and drawContent signals that channel after every draw pass.
 * updateMagnifier combines the center from a lazily built state holder with a position computed
 * from layoutCoords, then shows, creates or dismisses the platform magnifier. createMagnifier
 * replaces any existing instance, and emitPosition reports the magnifier's size in dp to the sink
 * only when it changes. onDetach dismisses and drops the magnifier, so the next update creates a
 * fresh one.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierNode extends ModifierNode implements PointerInputNode, DrawNode, ObserverNode, DismissableCallback {
    public zt0 layoutCoords;
    /**
     * Last size sent to the sink; null until the first report, so the first call always reports.
     */
    public IntPairB lastSnapshot;
    public View view;
    /**
     * Holds the latest context passed to setState.
     */
    public final MutableState2 pointerState = new MutableState2(null, AlignmentDefaults.defaultPolicy);
    public MagnifierWrapper magnifier;
    public Sink sink;
    public EventChannel channel;
    /**
     * Packed pair of floats; reset to this value whenever either offset is missing.
     */
    public long magnifierCenter = 9205357640488583168L;
    public StateHolder centerLazy;
    public TextStyleParam density;
    public Host host;

    public MagnifierNode(zt0 layoutCoordinates, Sink sink, Host host) {
        this.layoutCoords = layoutCoordinates;
        this.sink = sink;
        this.host = host;
    }

    @Override
    public final void installPointerInput(hk7 receiver) {
        receiver.b(MagnifierConstants.MAGNIFIER_POSITION_IN_ROOT, new MagnifierLambda(this, 1));
    }

    @Override
    public final void onAttach() {
        onDismiss();
        this.channel = ValueUtils.newChannel(0, 7, null);
        CoroutineScope scope = getCoroutineScope();
        CoroutineTask3 task = new CoroutineTask3(this, null, 17);
        // UNDISPATCHED runs the task at once in the caller's frame until its first suspension.
        CoroutineLauncher.launch(scope, null, StartMode.UNDISPATCHED, task, 1);
    }

    @Override
    public final void onDetach() {
        MagnifierWrapper current = this.magnifier;
        if (current != null) {
            ((Magnifier) current.magnifier).dismiss();
        }
        this.magnifier = null;
    }

    @Override
    public final void setState(ScopedContext context) {
        this.pointerState.setValue(context);
    }

    public final long getCurrentCenter() {
        // The holder is built once and reused; the fallback return is the same missing-offset
        // value that updateMagnifier tests for.
        if (this.centerLazy == null) {
            this.centerLazy = HomeComposeUtils.createStateHolder(new MagnifierLambda(this, 2));
        }
        StateHolder holder = this.centerLazy;
        if (holder != null) {
            return ((DelayRequest) holder.getValue()).packed;
        }
        return 9205357640488583168L;
    }

    @Override
    public final void onDismiss() {
        NodeUtils.observeReads(this, new MagnifierLambda(this, 0));
    }

    public final void createMagnifier() {
        MagnifierWrapper current = this.magnifier;
        if (current != null) {
            ((Magnifier) current.magnifier).dismiss();
        }
        View findHostView = this.view;
        // The host view and density are looked up once, then cached for later calls.
        if (findHostView == null) {
            findHostView = ComposeHelpersKt.findHostView(this);
        }
        this.view = findHostView;
        TextStyleParam currentDensity = this.density;
        if (currentDensity == null) {
            currentDensity = ArrayUtils2.getDensityContext(this).densityContext;
            this.density = currentDensity;
        }
        // Every call builds a new Magnifier on the cached view after dismissing the old one, then
        // reports its size.
        this.magnifier = new MagnifierWrapper(new Magnifier(findHostView));
        emitPosition();
    }

    public final void updateMagnifier() {
        TextStyleParam currentDensity = this.density;
        if (currentDensity == null) {
            currentDensity = ArrayUtils2.getDensityContext(this).densityContext;
            this.density = currentDensity;
        }
        long position = ((DelayRequest) this.layoutCoords.b(currentDensity)).packed;
        // Both offsets must be specified before the magnifier is shown.
        if (((position & 0x7fffffff7fffffffL) == 9205357640488583168L) || (getCurrentCenter() & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            // The mask clears the sign bit of both 32-bit halves, so the test ignores sign; on a
            // match the center is reset and any shown magnifier is dismissed but kept for reuse.
            this.magnifierCenter = 9205357640488583168L;
            MagnifierWrapper current = this.magnifier;
            if (current != null) {
                ((Magnifier) current.magnifier).dismiss();
            }
            return;
        }
        // Center and position are combined before the magnifier is created or shown.
        this.magnifierCenter = DelayRequest.combine(getCurrentCenter(), position);
        if (this.magnifier == null) {
            createMagnifier();
        }
        MagnifierWrapper wrapper = this.magnifier;
        if (wrapper != null) {
            long center = this.magnifierCenter;
            Magnifier platformMagnifier = (Magnifier) wrapper.magnifier;
            if (!Float.isNaN(Float.NaN)) {
                platformMagnifier.setZoom(Float.NaN);
            }
            if ((0x7fc000007fc00000L & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                platformMagnifier.show(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xffffffffL)),
                        Float.intBitsToFloat((int) (9205357640488583168L >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & 0x7fc000007fc00000L)));
            } else {
                // The high 32 bits carry x and the low 32 bits y as raw float bits; e.g. x=10f and
                // y=20f pack as 0x4120000041A00000.
                platformMagnifier.show(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (0xffffffffL & center)));
            }
        }
        emitPosition();
    }

    public final void emitPosition() {
        MagnifierWrapper magnifierWrapper = this.magnifier;
        if (magnifierWrapper != null) {
            TextStyleParam density = this.density;
            if (density != null) {
                long packedSize = magnifierWrapper.getPackedSize();
                IntPairB lastSnapshot = this.lastSnapshot;
                // Reports only when the packed size differs from the last report, so an unchanged
                // size never reaches the sink twice.
                if (lastSnapshot == null || packedSize != lastSnapshot.packed) {
                    Sink sink = this.sink;
                    long dpSize = density.toDpSize(SizeConversions.toSize(magnifierWrapper.getPackedSize()));
                    sink.accept(new DpSizeValue(dpSize));
                    long size = magnifierWrapper.getPackedSize();
                    this.lastSnapshot = new IntPairB(size);
                }
            }
        }
    }

    @Override
    public final void drawContent(DrawScope contentDrawScope) {
        contentDrawScope.drawContent();
        EventSender sender = this.channel;
        if (sender != null) {
            // Signals the coroutine started in onAttach after each draw; no channel exists before
            // attach.
            sender.send(Unit.INSTANCE);
        }
    }
}
