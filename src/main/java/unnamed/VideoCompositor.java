/*
 * Holds two separate roles in one set of Object fields, and the constructor decides which role an
 * instance takes. Built from a TransformSpec, the fields hold optional keyframe animations.
 * registerProperties hands them to a Layer, updateAnimatables attaches a listener, and the two
 * matrix methods fold their current values into the shared transformMatrix. Built with the
 * six-argument constructor, the same fields hold GL resources, a texture cache, buffers and a list
 * of input sources. compositeNextFrame then picks one frame per source aligned to the primary
 * source, renders them into an output texture, and releases consumed frames. Each method casts
 * fields to the types its role's constructor stored, so methods work only on instances built for
 * their role.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class VideoCompositor implements ProgressListener {
    public final Object transformMatrix;
    public final Object rotationMatrix;
    public final Object skewMatrix;
    public final Object tempMatrix;
    public final Object matrixValues;
    public final Object position;
    public final Object scale;
    public final Object rotation;
    public Object skew;
    public final Object anchorPoint;
    public Object skewAxis;
    public boolean autoOrient;
    public Object skewAngle;
    public Object opacity;
    public Object startOpacity;

    /**
     * Each animation is created only when its source in the spec is non-null. Otherwise the field
     * stays null, and every later use checks for that.
     */
    public VideoCompositor(TransformSpec transformSpec) {
        this.transformMatrix = new Matrix();
        PathBuilder anchorSource = transformSpec.anchorPoint;
        this.anchorPoint = anchorSource != null ? (PointAnimation) anchorSource.createAnimation() : null;
        PositionSource positionSource = transformSpec.position;
        this.position = positionSource != null ? positionSource.createAnimation() : null;
        ValueSource scaleSource = transformSpec.scale;
        this.scale = scaleSource != null ? (KeyframeValueEvaluator) scaleSource.createAnimation() : null;
        FloatSource rotationSource = transformSpec.rotation;
        this.rotation = rotationSource != null ? (KeyframeValueAnimation) rotationSource.createAnimation() : null;
        FloatSource skewAxisSource = transformSpec.skewAxis;
        this.skewAxis = skewAxisSource != null ? (KeyframeValueAnimation) skewAxisSource.createAnimation() : null;
        this.autoOrient = transformSpec.autoOrient;
        // The helper matrices and the nine-value array exist only with a skewAxis animation,
        // because getTransformMatrix uses them only in its skewAxis branch.
        if (this.skewAxis != null) {
            this.rotationMatrix = new Matrix();
            this.skewMatrix = new Matrix();
            this.tempMatrix = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.rotationMatrix = null;
            this.skewMatrix = null;
            this.tempMatrix = null;
            this.matrixValues = null;
        }
        FloatSource skewAngleSource = transformSpec.skewAngle;
        this.skewAngle = skewAngleSource != null ? (KeyframeValueAnimation) skewAngleSource.createAnimation() : null;
        ValueSource skewSource = transformSpec.skew;
        if (skewSource != null) {
            this.skew = (KeyframeValueAnimation) skewSource.createAnimation();
        }
        FloatSource opacitySource = transformSpec.opacity;
        if (opacitySource != null) {
            this.opacity = (KeyframeValueAnimation) opacitySource.createAnimation();
        } else {
            this.opacity = null;
        }
        FloatSource startOpacitySource = transformSpec.startOpacity;
        if (startOpacitySource != null) {
            this.startOpacity = (KeyframeValueAnimation) startOpacitySource.createAnimation();
        } else {
            this.startOpacity = null;
        }
    }

    /**
     * Adds the nine animation fields to the layer in a fixed order. Unlike updateAnimatables, it
     * does not skip null fields.
     */
    public void registerProperties(Layer layer) {
        layer.addAnimation((KeyframeValueAnimation) this.skew);
        layer.addAnimation((KeyframeValueAnimation) this.opacity);
        layer.addAnimation((KeyframeValueAnimation) this.startOpacity);
        layer.addAnimation((PointAnimation) this.anchorPoint);
        layer.addAnimation((AnimationBase) this.position);
        layer.addAnimation((KeyframeValueEvaluator) this.scale);
        layer.addAnimation((KeyframeValueAnimation) this.rotation);
        layer.addAnimation((KeyframeValueAnimation) this.skewAxis);
        layer.addAnimation((KeyframeValueAnimation) this.skewAngle);
    }

    /**
     * Gives each non-null animation the same listener, so a change to any of them reaches one
     * place.
     */
    public void updateAnimatables(UpdateListener listener) {
        AnimationBase skewAnimation = (KeyframeValueAnimation) this.skew;
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(listener);
        }
        AnimationBase opacityAnimation = (KeyframeValueAnimation) this.opacity;
        if (opacityAnimation != null) {
            opacityAnimation.addUpdateListener(listener);
        }
        AnimationBase startOpacityAnimation = (KeyframeValueAnimation) this.startOpacity;
        if (startOpacityAnimation != null) {
            startOpacityAnimation.addUpdateListener(listener);
        }
        AnimationBase anchorAnimation = (PointAnimation) this.anchorPoint;
        if (anchorAnimation != null) {
            anchorAnimation.addUpdateListener(listener);
        }
        AnimationBase positionAnimation = (AnimationBase) this.position;
        if (positionAnimation != null) {
            positionAnimation.addUpdateListener(listener);
        }
        AnimationBase scaleAnimation = (KeyframeValueEvaluator) this.scale;
        if (scaleAnimation != null) {
            scaleAnimation.addUpdateListener(listener);
        }
        AnimationBase rotationAnimation = (KeyframeValueAnimation) this.rotation;
        if (rotationAnimation != null) {
            rotationAnimation.addUpdateListener(listener);
        }
        AnimationBase skewAxisAnimation = (KeyframeValueAnimation) this.skewAxis;
        if (skewAxisAnimation != null) {
            skewAxisAnimation.addUpdateListener(listener);
        }
        AnimationBase skewAngleAnimation = (KeyframeValueAnimation) this.skewAngle;
        if (skewAngleAnimation != null) {
            skewAngleAnimation.addUpdateListener(listener);
        }
    }

    /**
     * Returns a partial transform scaled by amount. Translation is scaled linearly, each scale
     * factor is raised to the power amount, and the rotation angle is multiplied by amount.
     * Example: with amount 0.5, position (10,20), scale (4,4) and rotation 90, the result
     * translates (5,10), scales by 2 and rotates 45 degrees. Amount 0 gives the identity. The
     * returned Matrix is the shared transformMatrix, so the next call to either matrix method
     * overwrites it.
     */
    public Matrix getTransformMatrixAt(float amount) {
        Matrix matrix = (Matrix) this.transformMatrix;
        AnimationBase positionAnimation = (AnimationBase) this.position;
        PointF pointF = positionAnimation == null ? null : (PointF) positionAnimation.getValue();
        AnimationBase scaleAnimation = (KeyframeValueEvaluator) this.scale;
        ScalePair scalePair = scaleAnimation == null ? null : (ScalePair) scaleAnimation.getValue();
        matrix.reset();
        if (pointF != null) {
            matrix.preTranslate(pointF.x * amount, pointF.y * amount);
        }
        if (scalePair != null) {
            matrix.preScale((float) Math.pow(scalePair.scaleX, amount), (float) Math.pow(scalePair.scaleY, amount));
        }
        AnimationBase rotationAnimation = (KeyframeValueAnimation) this.rotation;
        if (rotationAnimation != null) {
            float angle = ((Float) rotationAnimation.getValue()).floatValue();
            AnimationBase anchorAnimation = (PointAnimation) this.anchorPoint;
            PointF anchor = anchorAnimation != null ? (PointF) anchorAnimation.getValue() : null;
            // Without an anchor animation or value, the rotation pivots around (0,0).
            float pivotY = 0.0f;
            float pivotX = anchor == null ? 0.0f : anchor.x;
            if (anchor != null) {
                pivotY = anchor.y;
            }
            matrix.preRotate(angle * amount, pivotX, pivotY);
        }
        return matrix;
    }

    /**
     * Zeroes all nine entries so that each matrix built in getTransformMatrix starts with unset
     * cells at 0.
     */
    public void resetMatrixValues() {
        for (int i = 0; i < 9; i++) {
            ((float[]) this.matrixValues)[i] = 0.0f;
        }
    }

    /**
     * Finds one frame per input source to composite together, or returns EMPTY. The first input
     * source is the primary, and at least one must be registered. EMPTY is returned when no free
     * output texture exists or any source has no queued frames. Otherwise the primary's head frame
     * is taken, and each other source contributes the frame whose timestamp is nearest to it.
     */
    public synchronized ImmutableList3 findSyncedFrames() {
        if (((TextureCache) this.scale).freeTextureCount() == 0) {
            // loads the list class; the value itself is not used
            ReadOnlyListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
            return ImmutableList3.EMPTY;
        }
        for (int i = 0; i < ((ArrayList) this.position).size(); i++) {
            if (((InputSource) ((ArrayList) this.position).get(i)).frames.isEmpty()) {
                ReadOnlyListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
                return ImmutableList3.EMPTY;
            }
        }
        ArrayBuilder arrayBuilder = new ArrayBuilder();
        InputFrame firstFrame = (InputFrame) ((InputSource) ((ArrayList) this.position).get(0)).frames.element();
        arrayBuilder.add(firstFrame);
        for (int i2 = 0; i2 < ((ArrayList) this.position).size(); i2++) {
            if (i2 != 0) {
                InputSource source = (InputSource) ((ArrayList) this.position).get(i2);
                // A source that has not ended must hold at least two queued frames before a frame
                // is picked from it.
                if (source.frames.size() == 1 && !source.ended) {
                    ReadOnlyListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
                    return ImmutableList3.EMPTY;
                }
                Iterator it = source.frames.iterator();
                InputFrame closestFrame = null;
                long minDistance = Long.MAX_VALUE;
                // Example: the primary head is at 100 and a source holds 80, 95 and 130. The
                // distances are 20, 5 and 30, so 95 stays closest. The scan stops at 130 because
                // it is later than 100, and 95 is added.
                while (it.hasNext()) {
                    InputFrame candidate = (InputFrame) it.next();
                    long timestamp = candidate.timestampUs;
                    long distance = Math.abs(timestamp - firstFrame.timestampUs);
                    if (distance < minDistance) {
                        closestFrame = candidate;
                        minDistance = distance;
                    }
                    // The scan stops at the first frame later than the primary head, or at the
                    // last frame of an ended source. closestFrame is set by then, because the
                    // first candidate always beats Long.MAX_VALUE.
                    if (timestamp > firstFrame.timestampUs || (!it.hasNext() && source.ended)) {
                        closestFrame.getClass();
                        arrayBuilder.add(closestFrame);
                        break;
                    }
                }
            }
        }
        ImmutableList3 syncedFrames = arrayBuilder.build();
        // A source whose scan never hit the stop condition (for example frames 80 and 95, not
        // ended) adds nothing. The count then falls short and the whole set is dropped.
        if (syncedFrames.count != ((ArrayList) this.position).size()) {
            return ImmutableList3.EMPTY;
        }
        return syncedFrames;
    }

    /**
     * Queues a ReleaseTask carrying the timestamp and this compositor on the Allocator built by
     * the second constructor.
     */
    @Override
    public void onProgress(long timestamp) {
        ((Allocator) this.anchorPoint).submit(new ReleaseTask(0, timestamp, this));
    }

    /**
     * Builds the full transform into transformMatrix using only pre-operations, so a point is
     * transformed in reverse order of the calls. It is shifted by minus the anchor, then scaled,
     * skewed and rotated, and finally moved by position.
     */
    public Matrix getTransformMatrix() {
        Matrix matrix = (Matrix) this.rotationMatrix;
        KeyframeValueAnimation skewAngleAnimation = (KeyframeValueAnimation) this.skewAngle;
        Matrix matrix2 = (Matrix) this.tempMatrix;
        Matrix matrix3 = (Matrix) this.skewMatrix;
        float[] values = (float[]) this.matrixValues;
        Matrix matrix4 = (Matrix) this.transformMatrix;
        matrix4.reset();
        AnimationBase positionAnimation = (AnimationBase) this.position;
        if (positionAnimation != null) {
            PointF pointF = (PointF) positionAnimation.getValue();
            // Zero translations are skipped, as are zero rotations and scales of exactly 1,
            // leaving the matrix unchanged for those steps.
            if (pointF != null && (pointF.x != 0.0f || pointF.y != 0.0f)) {
                matrix4.preTranslate(pointF.x, pointF.y);
            }
        }
        // With autoOrient, the rotation animation is ignored and the heading of the position path
        // is used instead. Position is sampled 0.0001 further along and progress is then restored.
        // Example: a start of (0,0) and a later sample of (1,1) give atan2(1,1), which is 45
        // degrees. Without a position animation there is no rotation at all.
        if (this.autoOrient) {
            if (positionAnimation != null) {
                float progress = positionAnimation.progress;
                PointF pointF2 = (PointF) positionAnimation.getValue();
                float startX = pointF2.x;
                float startY = pointF2.y;
                positionAnimation.setProgress(0.0001f + progress);
                PointF pointF3 = (PointF) positionAnimation.getValue();
                positionAnimation.setProgress(progress);
                matrix4.preRotate((float) Math.toDegrees(Math.atan2(pointF3.y - startY, pointF3.x - startX)));
            }
        } else {
            KeyframeValueAnimation rotationAnimation = (KeyframeValueAnimation) this.rotation;
            if (rotationAnimation != null) {
                float angle = rotationAnimation.getFloatValue();
                if (angle != 0.0f) {
                    matrix4.preRotate(angle);
                }
            }
        }
        KeyframeValueAnimation skewAxisAnimation = (KeyframeValueAnimation) this.skewAxis;
        if (skewAxisAnimation != null) {
            // The direction is 90 minus the skewAngle value, in degrees. Without skewAngle, cos is
            // 0 and sin is 1, which is the same as a value of 0.
            float cos = skewAngleAnimation == null ? 0.0f : (float) Math.cos(Math.toRadians((-skewAngleAnimation.getFloatValue()) + 90.0f));
            float sin = skewAngleAnimation == null ? 1.0f : (float) Math.sin(Math.toRadians((-skewAngleAnimation.getFloatValue()) + 90.0f));
            // The shear amount is tan of the skewAxis value; for example, 45 degrees gives 1.
            float tan = (float) Math.tan(Math.toRadians(skewAxisAnimation.getFloatValue()));
            resetMatrixValues();
            // The three matrices form a rotation, a shear placed in entry 3, and the transposed,
            // inverse rotation. The preConcat calls combine them as inverse rotation times shear
            // times rotation, so the shear acts along the rotated direction.
            values[0] = cos;
            values[1] = sin;
            values[3] = -sin;
            values[4] = cos;
            values[8] = 1.0f;
            matrix.setValues(values);
            resetMatrixValues();
            values[0] = 1.0f;
            values[3] = tan;
            values[4] = 1.0f;
            values[8] = 1.0f;
            matrix3.setValues(values);
            resetMatrixValues();
            values[0] = cos;
            values[1] = -sin;
            values[3] = sin;
            values[4] = cos;
            values[8] = 1.0f;
            matrix2.setValues(values);
            matrix3.preConcat(matrix);
            matrix2.preConcat(matrix3);
            matrix4.preConcat(matrix2);
        }
        // A missing scale value or a scale of exactly (1,1) leaves the matrix unchanged.
        AnimationBase scaleAnimation = (KeyframeValueEvaluator) this.scale;
        if (scaleAnimation != null) {
            ScalePair scalePair = (ScalePair) scaleAnimation.getValue();
            if (scalePair != null && (scalePair.scaleX != 1.0f || scalePair.scaleY != 1.0f)) {
                matrix4.preScale(scalePair.scaleX, scalePair.scaleY);
            }
        }
        AnimationBase anchorAnimation = (PointAnimation) this.anchorPoint;
        if (anchorAnimation != null) {
            PointF pointF4 = (PointF) anchorAnimation.getValue();
            if (pointF4 != null && (pointF4.x != 0.0f || pointF4.y != 0.0f)) {
                matrix4.preTranslate(-pointF4.x, -pointF4.y);
            }
        }
        return matrix4;
    }

    /**
     * Does nothing unless a full synced set exists. The output size comes from the first frame's
     * texture. The steps run in order: configure and take an output texture, record the timestamp,
     * render, record a fence, and notify the session starter. Only then are frames released, so
     * the source queues change only after the frame has been handed on.
     */
    public synchronized void compositeNextFrame() throws FrameProcessingException, GlCallException {
        ImmutableList3 syncedFrames = findSyncedFrames();
        if (syncedFrames.isEmpty()) {
            return;
        }
        InputFrame firstFrame = (InputFrame) syncedFrames.get(0);
        // The size array starts with room for four entries and grows through expandedCapacity when
        // there are more than four inputs.
        ContentLoader.checkNonnegative(4, "initialCapacity");
        Object[] sizes = new Object[4];
        int length = 0;
        for (int i = 0; i < syncedFrames.count; i++) {
            TextureInfo texture = ((InputFrame) syncedFrames.get(i)).texture;
            int newLength = length + 1;
            Dimensions size = new Dimensions(texture.width, texture.height);
            if (sizes.length < newLength) {
                sizes = Arrays.copyOf(sizes, ArrayCollectionBuilder.expandedCapacity(sizes.length, newLength));
            }
            sizes[length] = size;
            length = newLength;
        }
        CompositorSettings settings = (CompositorSettings) this.tempMatrix;
        ImmutableList3 sizeList = ImmutableList2.fromArray(length, sizes);
        settings.getClass();
        Dimensions outputSize = (Dimensions) sizeList.get(0);
        ((TextureCache) this.scale).ensureConfigured((GlResources) this.skewMatrix, outputSize.width, outputSize.height);
        TextureInfo outputTexture = ((TextureCache) this.scale).useTexture();
        long timestamp = firstFrame.timestampUs;
        ((EditingBuffer) this.rotation).add(timestamp);
        ((Engine) this.matrixValues).render(syncedFrames, outputTexture);
        // With a GL context major version below 3, no fence is created and 0 is recorded instead.
        long fence = GlInfo.contextMajorVersion() >= 3 ? GlSync.createFence() : 0L;
        ((EditingBuffer) this.skew).add(fence);
        ((SessionStarter) this.rotationMatrix).onFrameComposited(this, outputTexture, timestamp);
        InputSource primarySource = (InputSource) ((ArrayList) this.position).get(0);
        // Only the primary's head frame is consumed here. processQueuedFrames then trims the other
        // sources against the primary's new head.
        removeFrames(primarySource, 1);
        processQueuedFrames();
        // autoOrient is not set by the second constructor. When it is set and the primary queue
        // has drained, the processor is marked ended. It then either signals end of input or
        // processes its pending inputs.
        if (this.autoOrient && primarySource.frames.isEmpty()) {
            CompositionProcessor processor = ((CompositorListener) this.transformMatrix).processor;
            processor.inputEnded = true;
            if (processor.pendingInputs.isEmpty()) {
                OutputHandler outputHandler = processor.outputHandler;
                outputHandler.getClass();
                outputHandler.signalEndOfInput();
            } else {
                processor.processPending();
            }
        }
    }

    /**
     * Skips index 0, because the primary source is trimmed only by compositeNextFrame.
     */
    public synchronized void processQueuedFrames() {
        for (int i = 0; i < ((ArrayList) this.position).size(); i++) {
            if (i != 0) {
                dropStaleFrames((InputSource) ((ArrayList) this.position).get(i));
            }
        }
    }

    /**
     * If the primary has drained and ended, every frame of the given source is released. Otherwise
     * the primary's head timestamp, or a fixed sentinel when its queue is empty, builds a
     * TimestampFilter. All matching frames but one are counted off the head: zero or one match
     * removes nothing, and three matches remove two.
     */
    public synchronized void dropStaleFrames(InputSource source) {
        InputSource primarySource = (InputSource) ((ArrayList) this.position).get(0);
        if (primarySource.frames.isEmpty() && primarySource.ended) {
            removeFrames(source, source.frames.size());
            return;
        }
        InputFrame nextFrame = (InputFrame) primarySource.frames.peek();
        long timestamp = nextFrame != null ? nextFrame.timestampUs : -9223372036854775807L;
        ArrayDeque arrayDeque = source.frames;
        TimestampFilter filter = new TimestampFilter(timestamp);
        arrayDeque.getClass();
        FilteredIterable matchingFrames = new FilteredIterable(arrayDeque, filter);
        int count;
        // When the filtered view is not a Collection, matches are counted by iterating, and the
        // long total is saturated to the int range.
        if (!((Object) matchingFrames instanceof Collection)) {
            Iterator iterator = matchingFrames.iterator();
            long total = 0L;
            while (true) {
                FilteredIterator filteredIterator = (FilteredIterator) iterator;
                if (!filteredIterator.hasNext()) {
                    break;
                }
                filteredIterator.next();
                total += 1L;
            }
            count = CommonUtils.saturatedCast(total);
        } else {
            count = ((Collection) (Object) matchingFrames).size();
        }
        count--;
        removeFrames(source, Math.max(count, 0));
    }

    /**
     * Removes count frames from the head of the queue and reports each frame's timestamp to its
     * producer. ArrayDeque.remove throws if count exceeds the queue size.
     */
    public synchronized void removeFrames(InputSource source, int count) {
        for (int i2 = 0; i2 < count; i2++) {
            InputFrame frame = (InputFrame) source.frames.remove();
            frame.producer.onProgress(frame.timestampUs);
        }
    }

    /**
     * Stores the collaborators and creates the render engine, an empty source list, the texture
     * cache and two buffers.
     */
    public VideoCompositor(Context context, GlResourceProvider glResources, CompositorSettings settings, ScheduledExecutorService service, CompositorListener listener, SessionStarter sessionStarter) {
        ExecutorService executor = service;
        this.transformMatrix = listener;
        this.rotationMatrix = sessionStarter;
        this.skewMatrix = glResources;
        this.tempMatrix = settings;
        this.matrixValues = new Engine(context);
        this.position = new ArrayList<>();
        boolean ownsExecutor = true;
        this.scale = new TextureCache(1, false);
        this.rotation = new EditingBuffer(1);
        this.skew = new EditingBuffer(1);
        if (service != null) {
            ownsExecutor = false;
        }
        // Without a supplied executor, a single-thread executor with a named thread is created and
        // ownership is passed to the Allocator. A supplied executor is only null-checked and is
        // not marked as owned.
        if (ownsExecutor) {
            int apiLevel = PlatformInfo.apiLevel;
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Effect:DefaultVideoCompositor:GlThread", 0));
        } else {
            service.getClass();
        }
        // Errors from the Allocator are forwarded to the listener. The first task is queued right
        // away, so it runs on the executor after construction.
        this.anchorPoint = new Allocator(executor, ownsExecutor, new ExceptionForwarder(9, listener));
        ((Allocator) this.anchorPoint).submit(new CompositorTask(this, 0));
    }
}
