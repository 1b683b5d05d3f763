/*
 * Packs twelve small callbacks into one Function1. b switches on kind, casts the captured first
 * and second objects to whatever that branch needs, and treats its argument as the branch input.
 * The branches merge slots for a collector, build a text-range path for a layer, place child
 * placeables, and draw a circle with a pointer line. Others add an item to a tracker list and
 * return a Task, update an LRU cache under a lock, drain an animator value, or copy a content Uri
 * into a file. Each instance is fixed to one branch at construction, and every kind above 10 lands
 * in the default branch.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public final class CaseDispatcher implements Function1 {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in b and never changes after construction; the types expected in first
     * and second depend on this value.
     */
    public final int kind;

    /**
     * Builds a kind-0 dispatcher; the presenter argument is not stored, only the slot key and the
     * state holder are kept.
     */
    public CaseDispatcher(SlotPresenter presenter, SlotKey slotKey, HomeUiStateHolder homeUiStateHolder) {
        this.kind = 0;
        this.first = slotKey;
        this.second = homeUiStateHolder;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0: {
                SlotKey slotKey = (SlotKey) this.first;
                Counter counter = ((HomeUiStateHolder) this.second).stateFlow;
                ResultCollector resultCollector = (ResultCollector) obj;
                // Bits 1, 2 and 4 of counter.h() decide whether the holder's b, c or d slot joins
                // the chain, while the base slot a is taken whenever a holder exists. Each
                // non-null partial result is combined with the next candidate through Slot.c, even
                // when that candidate is null.
                SlotInfo slotInfo = (SlotInfo) slotKey.a;
                FourGwHolder holder = slotInfo.a();
                Slot baseSlot = holder != null ? holder.a : null;
                Slot secondSlot;
                FourGwHolder secondHolder;
                // slotInfo.a() and counter.h() are read again at each step instead of being
                // cached, so each bit test sees the values current at that moment.
                if ((counter.h() & 1) != 0 && (secondHolder = slotInfo.a()) != null) {
                    secondSlot = secondHolder.b;
                } else {
                    secondSlot = null;
                }
                if (baseSlot != null) {
                    secondSlot = baseSlot.c(secondSlot);
                }
                Slot thirdSlot;
                FourGwHolder thirdHolder;
                if ((counter.h() & 2) != 0 && (thirdHolder = slotInfo.a()) != null) {
                    thirdSlot = thirdHolder.c;
                } else {
                    thirdSlot = null;
                }
                if (secondSlot != null) {
                    thirdSlot = secondSlot.c(thirdSlot);
                }
                Slot fourthSlot = null;
                if ((counter.h() & 4) != 0) {
                    FourGwHolder fourthHolder = slotInfo.a();
                    if (fourthHolder != null) {
                        fourthSlot = fourthHolder.d;
                    }
                }
                // Trace for h() returning 5, when each c call yields a slot: second is holder.b
                // combined onto a, third becomes second.c(null) because bit 2 is clear, and the
                // merged result is third.c(holder.d).
                Slot merged = thirdSlot != null ? thirdSlot.c(fourthSlot) : fourthSlot;
                BooleanRef booleanRef = new BooleanRef(0);
                // The collector's b field is replaced with what collector.a.b returns for a new
                // runner carrying a fresh BooleanRef, the key and the merged slot.
                resultCollector.b = resultCollector.a.b(new ActionRunner(booleanRef, slotKey, merged, 11));
                return Unit.a;
            }
            case 1: {
                SlotPresenter presenter = (SlotPresenter) this.second;
                SlotKey slotKey = (SlotKey) this.first;
                LayerScope layerScope = (LayerScope) obj;
                ColorKey colorKey = presenter.b;
                MutableState2 mutableState2 = presenter.a;
                TextLayoutResult textLayoutResult = (TextLayoutResult) mutableState2.getValue();
                LayoutInput layoutInput;
                PathHolder pathHolder;
                // A path is produced only when the presenter's color key equals the key stored in
                // the current layout's input; a missing layout or input counts as null for this
                // comparison.
                if (!ObjectEquality.p(colorKey, (textLayoutResult == null || (layoutInput = textLayoutResult.a) == null) ? null : layoutInput.a)) {
                    pathHolder = null;
                } else {
                    TextLayoutResult textLayoutResult2 = (TextLayoutResult) mutableState2.getValue();
                    if (textLayoutResult2 != null) {
                        LineMetrics lineMetrics = textLayoutResult2.b;
                        // SlotPresenter.c turns the key into a start and end range within this
                        // layout, and a null range yields no path.
                        SlotKey range = SlotPresenter.c(slotKey, textLayoutResult2);
                        if (range != null) {
                            int end = range.c;
                            int start = range.b;
                            pathHolder = textLayoutResult2.h(start, end);
                            Rect2 startRect = textLayoutResult2.b(start);
                            int last = end - 1;
                            Rect2 endRect = textLayoutResult2.b(last);
                            // The x offset is the smaller a value of the first and last character
                            // rects only when lineMetrics.d puts both on the same line; a range
                            // spanning lines uses 0, and the y offset is the first rect's b.
                            float fMin = lineMetrics.d(start) == lineMetrics.d(last) ? Math.min(endRect.a, startRect.a) : 0.0f;
                            float f = startRect.b;
                            // Negated (x, y) offset packed into one long
                            long offset = (((((long) Float.floatToRawIntBits(fMin)) << 32) & (-4294967296L)) | (((long) Float.floatToRawIntBits(f)) & 4294967295L)) ^ (-9223372034707292160L);
                            // The holder's matrix is created on first use and reset on later
                            // calls, so repeated runs reuse one Matrix.
                            Matrix matrix = pathHolder.d;
                            if (matrix == null) {
                                pathHolder.d = new Matrix();
                            } else {
                                matrix.reset();
                            }
                            Matrix matrix2 = pathHolder.d;
                            matrix2.getClass();
                            // The XOR flips the sign bit of each packed float half, so for fMin 12
                            // and f 30 the translation is (-12, -30) and the path moves back by
                            // its own offset.
                            matrix2.setTranslate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
                            Path path = pathHolder.a;
                            Matrix matrix3 = pathHolder.d;
                            matrix3.getClass();
                            path.transform(matrix3);
                        } else {
                            pathHolder = null;
                        }
                    } else {
                        pathHolder = null;
                    }
                }
                PathResult pathResult = null;
                if (pathHolder != null) {
                    pathResult = new PathResult(pathHolder);
                }
                // Only when a path exists does the layer receive it and have g set to true;
                // otherwise the layer is left untouched.
                if (pathResult != null) {
                    layerScope.n(pathResult);
                    layerScope.g(true);
                }
                return Unit.a;
            }
            case 2:
                List list = (List) this.first;
                List list2 = (List) this.second;
                LayoutDirectionOffsetModifier layoutDirectionOffsetModifier = (LayoutDirectionOffsetModifier) obj;
                // Both lists hold CopyResult pairs of a placeable and its position: the first
                // list's j is a packed position, the second's j is an Action that produces one,
                // and a null action places at 0. A null list is skipped, and the whole first list
                // is placed before any of the second.
                if (list != null) {
                    int size = list.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        CopyResult pair = (CopyResult) list.get(i3);
                        LayoutDirectionOffsetModifier.placeAtPacked(layoutDirectionOffsetModifier, (Placeable) pair.i, ((PackedIntPair) pair.j).a);
                    }
                }
                if (list2 != null) {
                    int size2 = list2.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        CopyResult pair2 = (CopyResult) list2.get(i4);
                        Placeable placeable = (Placeable) pair2.i;
                        Action action = (Action) pair2.j;
                        LayoutDirectionOffsetModifier.placeAtPacked(layoutDirectionOffsetModifier, placeable, action != null ? ((PackedIntPair) action.a()).a : 0L);
                    }
                }
                return Unit.a;
            case 3: {
                AnimationHost animationHost = (AnimationHost) this.first;
                AnimationSpec animationSpec = (AnimationSpec) this.second;
                DrawContext drawContext = (DrawContext) obj;
                // The center comes from the packed float pair returned by AnimationRunner.v, each
                // half passed through b0 and repacked as x in the high 32 bits and y in the low
                // ones.
                float x = drawContext.b0(Float.intBitsToFloat((int) (AnimationRunner.v(animationHost) >> 32)));
                float y = drawContext.b0(Float.intBitsToFloat((int) (AnimationRunner.v(animationHost) & 0xffffffffL)));
                long center = ((long) Float.floatToRawIntBits(x)) << 32 | ((long) Float.floatToRawIntBits(y)) & 0xffffffffL;
                float halfSize = drawContext.b0(FocusRingIcons.y) / 2.0f;
                float value = animationHost.i();
                DensityScope densityScope = drawContext.i;
                // Half the converted base size is scaled by n0(value) / n0(FocusRingIcons.t), so
                // when the animated value equals t the radius is exactly halfSize.
                float radius = halfSize * densityScope.n0(value) / densityScope.n0(FocusRingIcons.t);
                long color = animationSpec.b;
                // Drawing order matters: a circle in Color2.b, then drawContext.b(), then the same
                // circle in the spec color, a line, a small circle, and last another circle of the
                // same radius in animationSpec.e on top.
                DrawHelpers.d0(drawContext, Color2.b, radius, center, null, 0, 56);
                drawContext.b();
                DrawHelpers.d0(drawContext, color, radius, center, null, 11, 56);
                float strokeWidth = drawContext.b0(FocusRingIcons.z);
                // The pointer end is the center combined through LongPackedB.d with (cos θ, sin θ)
                // times the radius, where θ is read from animationHost.f. The line runs from
                // Result2.s of the scope's d() to that end.
                float dx = (float) Math.cos(((Number) animationHost.f.d()).floatValue()) * radius;
                float dy = (float) Math.sin(((Number) animationHost.f.d()).floatValue()) * radius;
                long dxBits = Float.floatToRawIntBits(dx);
                long end = LongPackedB.d(center, 0xffffffffL & Float.floatToRawIntBits(dy) | dxBits << 32);
                DrawHelpers.l0(drawContext, color, Result2.s(densityScope.d()), end, strokeWidth, 0, 240);
                DrawHelpers.d0(drawContext, color, drawContext.b0(FocusRingIcons.w) / 2.0f, Result2.s(densityScope.d()), null, 0, 120);
                DrawHelpers.d0(drawContext, animationSpec.e, radius, center, null, 4, 56);
                return Unit.a;
            }
            case 4:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                FlingTracker tracker = (FlingTracker) this.second;
                ProducerScope producerScope = (ProducerScope) obj;
                // Launches an Effect for the tracker in the given scope with UNDISPATCHED start,
                // then returns Marker(7); the producer scope argument is unused.
                Assertions.n0(coroutineScope, null, StartMode.UNDISPATCHED, new Effect(tracker, null), 1);
                return new Marker(7);
            case 5:
                // Branches 5, 6 and 7 each append the second object to one of the tracker's lists
                // i, j or k, and return a Task with code 26, 24 or 25 holding the tracker and the
                // added item.
                FlingTracker tracker2 = (FlingTracker) this.first;
                Subscriber subscriber = (Subscriber) this.second;
                ProducerScope producerScope2 = (ProducerScope) obj;
                tracker2.i.add(subscriber);
                return new Task(26, tracker2, subscriber);
            case 6:
                FlingTracker tracker3 = (FlingTracker) this.first;
                FlingTracker tracker4 = (FlingTracker) this.second;
                ProducerScope producerScope3 = (ProducerScope) obj;
                tracker3.j.add(tracker4);
                return new Task(24, tracker3, tracker4);
            case 7:
                FlingTracker tracker5 = (FlingTracker) this.first;
                Handler2 handler2 = (Handler2) this.second;
                ProducerScope producerScope4 = (ProducerScope) obj;
                tracker5.k.add(handler2);
                return new Task(25, tracker5, handler2);
            case 8: {
                ChannelHolder channelHolder = (ChannelHolder) this.first;
                Key2 key2 = (Key2) this.second;
                Entry entry = (Entry) obj;
                // The store-or-remove choice and the cache change run while holding the lock
                // object kept in channelHolder.i, so other code synchronizing on it sees them as
                // one step.
                synchronized (((Lock) channelHolder.i)) {
                    // An entry whose a() is true is stored under the key; otherwise the key is
                    // removed from the cache.
                    if (entry.a()) {
                        ((LruCache2) channelHolder.j).b(key2, entry);
                    } else {
                        ((LruCache2) channelHolder.j).c(key2);
                    }
                }
                return Unit.a;
            }
            case 9:
                // The argument must be a non-null Long because it is cast and then dereferenced;
                // its value is otherwise unused.
                ZeroingAnimator animator = (ZeroingAnimator) this.first;
                Function1 callback = (Function1) this.second;
                ((Long) obj).getClass();
                // The value is read and the field zeroed before the callback runs. The callback
                // gets the accumulated amount, for example 3.5, while the animator already holds
                // 0, so a later drain does not hand out the same amount again.
                float f2 = animator.currentValue;
                animator.currentValue = 0.0f;
                callback.b(Float.valueOf(f2));
                return Unit.a;
            case 10:
                try {
                    SyncRepository repository = (SyncRepository) this.first;
                    Uri uri = (Uri) this.second;
                    File output = (File) obj;
                    // Opens the Uri through the app's content resolver; a null stream logs a
                    // message and makes b return null instead of Unit.
                    InputStream inputStream = repository.a.getContentResolver().openInputStream(uri);
                    if (inputStream == null) {
                        CoroutineLog.n("Unable to read selected file");
                        return null;
                    }
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(output);
                        try {
                            // If the copy fails, the output stream and the throwable go to
                            // Assertions.P before the rethrow, and the same pattern wraps the
                            // input stream. On success both streams are closed explicitly, output
                            // first.
                            ChannelFactory.y(inputStream, fileOutputStream);
                        } catch (Throwable th) {
                            Assertions.P(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                    } catch (Throwable th) {
                        Assertions.P(inputStream, th);
                        throw th;
                    }
                    inputStream.close();
                    return Unit.a;
                } catch (Throwable th) {
                    // Any throwable, checked I/O errors included, leaves b through
                    // rethrowUnchecked, because b cannot declare checked exceptions.
                    throw rethrowUnchecked(th);
                }
            default: {
                // Kind 11 and any other unlisted value run this branch: the view goes to
                // valueHolder.a, and Task 27 holding both is returned.
                ValueHolder valueHolder = (ValueHolder) this.first;
                View view = (View) this.second;
                ProducerScope producerScope5 = (ProducerScope) obj;
                valueHolder.a(view);
                return new Task(27, valueHolder, view);
            }
        }
    }

    /**
     * The caller must pair kind with first and second objects of the types that branch casts them
     * to, or b fails with ClassCastException.
     */
    public CaseDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Builds a kind-1 dispatcher; the presenter goes into second and the slot key into first,
     * matching the casts in branch 1.
     */
    public CaseDispatcher(SlotPresenter presenter, SlotKey slotKey) {
        this.kind = 1;
        this.second = presenter;
        this.first = slotKey;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // throwable escape. The RuntimeException return type only lets callers write throw, since
        // the method never returns normally.
        throw (T) thrown;
    }
}
