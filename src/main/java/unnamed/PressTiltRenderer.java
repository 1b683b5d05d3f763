package unnamed;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Draws a card with an optional idle wobble and a tilt that follows the current drag offset.
 * The drag tilt ramps up while dragging and settles back to flat afterwards.
 */
public final class PressTiltRenderer {
    // Time of the first rendered frame; the wobble's time origin.
    public long startNanos;
    /**
     * Monotonic time of the previous rendered frame; zero means no frame yet, so the first step
     * assumes 16 ms.
     */
    public long lastFrameNanos;

    // 0 (flat) .. 1 (full drag tilt).
    public float pressAmount;
    /**
     * True once a drag has started its ramp, so the half-strength floor is applied only once per
     * drag.
     */
    public boolean wasPressed;

    // Last offset seen while dragging; used while the tilt settles back.
    public float anchorOffsetX;
    public float anchorOffsetY;

    // Current drag offset as set by setOffset.
    public float offsetX;
    public float offsetY;

    public final Camera camera = new Camera();
    public final Matrix matrix = new Matrix();

    /**
     * Draws block inside the transformed canvas, or untransformed when the transform is the identity.
     */
    public static void applyTilt(PressTiltRenderer renderer, Canvas canvas, RectF frame, float density,
            boolean wobble, boolean isDragging, DrawBlock block) {
        // Nothing to animate and no tilt left to settle, so skip timing bookkeeping entirely;
        // lastFrameNanos stays stale, and the next active frame clamps the gap to 64 ms.
        if (!wobble && !isDragging && renderer.pressAmount <= 0.0F) {
            block.draw();
            return;
        }
        long now = System.nanoTime();
        if (renderer.startNanos == 0L) {
            renderer.startNanos = now;
        }
        long lastFrame = renderer.lastFrameNanos;
        float deltaMillis;
        if (lastFrame == 0L) {
            deltaMillis = 16.0F;
        } else {
            long elapsed = now - lastFrame;
            // Frame step clamped to 1..64 ms so a long pause cannot jump the ramp or settle in one
            // frame; a backwards clock counts as 0 and becomes 1 ms.
            deltaMillis = MathUtil.clamp((elapsed >= 0L ? elapsed : 0L) / 1E06F, 1.0F, 64.0F);
        }
        renderer.lastFrameNanos = now;

        float distance = (float) Math.hypot(renderer.offsetX, renderer.offsetY);
        // Offsets under a length of 0.15 do not drive the tilt; the anchor keeps the last larger
        // offset.
        if (isDragging && distance >= 0.15F) {
            renderer.anchorOffsetX = renderer.offsetX;
            renderer.anchorOffsetY = renderer.offsetY;
            if (!renderer.wasPressed) {
                // Start at no less than half strength when a drag begins.
                float amount = renderer.pressAmount;
                renderer.pressAmount = amount < 0.5F ? 0.5F : amount;
                renderer.wasPressed = true;
            }
            // Full ramp takes 40 ms of frames; from the 0.5 floor at 16 ms per frame, 0.5 + 0.4 +
            // 0.4 reaches 1 in two frames.
            float ramped = deltaMillis / 40.0F + renderer.pressAmount;
            renderer.pressAmount = ramped > 1.0F ? 1.0F : ramped;
        } else {
            float amount = renderer.pressAmount;
            if (amount > 0.0F) {
                renderer.wasPressed = false;
                // Settling takes 250 ms from full; at 16 ms per frame 1.0 drops by 0.064 each
                // frame.
                float settled = amount - deltaMillis / 250.0F;
                if (settled < 0.0F) {
                    settled = 0.0F;
                }
                renderer.pressAmount = settled;
                // Anchor is cleared only once fully flat, so the tilt keeps its direction while
                // fading.
                if (settled == 0.0F) {
                    renderer.anchorOffsetX = 0.0F;
                    renderer.anchorOffsetY = 0.0F;
                }
            } else {
                renderer.wasPressed = false;
            }
        }

        CardTransform transform;
        if (wobble) {
            // Phase advances one full turn (2π) per second since startNanos.
            float phase = (now - renderer.startNanos) / 1E09F * 6.2831855F;
            float slowPhase = phase / 6.6F + 1.3F;
            float drift = (float) Math.sin(phase / 17.0F) * 0.2F;
            float wobbleRotationZ = WaveMath.wave(phase / 8.0F) * 1.5F;
            float doublePhase = 2.0F * slowPhase;
            float sway = (float) Math.sin(0.4F + doublePhase) * 0.45F;
            float wobbleRotationY = (0.25F * drift + ((float) Math.cos(slowPhase) * 0.1F + sway)) * 4.0F;
            float wobbleRotationX = WaveMath.wave(phase / 10.0F + 0.4F) * 1.5F;
            float wobbleTranslateY = (MathUtil.clamp(drift * 0.15F + (WaveMath.wave(doublePhase + 0.5F) * 0.5F + 0.5F),
                    0.0F, 1.0F) * 4.0F + -3.0F) * density;
            float wobbleScale = 1.0F - Math.abs(WaveMath.wave(phase / 9.1F + 2.1F)) * 0.03F;
            transform = new CardTransform(wobbleRotationZ, wobbleRotationY, wobbleRotationX, wobbleTranslateY,
                    wobbleScale);
        } else {
            transform = new CardTransform(0.0F, 0.0F, 0.0F, 0.0F, 1.0F);
        }

        // Blend the wobble toward the drag tilt by pressAmount.
        if (renderer.pressAmount > 0.0F) {
            boolean active = isDragging && distance >= 0.15F;
            float tiltX = active ? renderer.offsetX : renderer.anchorOffsetX;
            float tiltY = active ? renderer.offsetY : renderer.anchorOffsetY;
            float targetRotationZ = 3.5F * tiltX;
            float targetRotationY = 14.0F * tiltX;
            float targetRotationX = tiltY * 10.0F;
            float targetTranslateY = tiltY * -4.0F;
            float targetScale = 1.0F - Math.abs(tiltX) * 0.06F;
            float weight = MathUtil.clamp(renderer.pressAmount, 0.0F, 1.0F);
            float rest = 1.0F - weight;
            // Linear blend: weight 1 is pure drag tilt, weight 0 keeps the wobble or identity.
            transform = new CardTransform(transform.rotationZ * rest + targetRotationZ * weight,
                    targetRotationY * weight + transform.rotationY * rest,
                    targetRotationX * weight + transform.rotationX * rest,
                    targetTranslateY * weight + transform.translateY * rest,
                    targetScale * weight + transform.scale * rest);
        }

        Matrix matrix = renderer.matrix;
        Camera camera = renderer.camera;
        float rotationZ = transform.rotationZ;
        float scale = transform.scale;
        float rotationX = transform.rotationX;
        float rotationY = transform.rotationY;
        float translateY = transform.translateY;
        // Identity transform draws without save and restore.
        if (rotationZ == 0.0F && rotationY == 0.0F && rotationX == 0.0F && translateY == 0.0F && scale == 1.0F) {
            block.draw();
            return;
        }
        float centerX = frame.centerX();
        float pivotY = frame.centerY() + translateY;
        int saveCount = canvas.save();
        matrix.reset();
        camera.save();
        // Camera distance scales with density (at least 0.5) and width (at least 1); for density 2
        // and width 300 the location z is -16 × 300 = -4800.
        float depth = (density < 0.5F ? 0.5F : density) * -8.0F;
        float width = frame.width();
        camera.setLocation(0.0F, 0.0F, depth * (width < 1.0F ? 1.0F : width));
        camera.rotateX(rotationX);
        camera.rotateY(rotationY);
        camera.getMatrix(matrix);
        // Camera state is restored so the shared Camera carries no rotation into the next frame.
        camera.restore();
        // Pre and post translation make the 3D rotation pivot around the horizontal centre at the
        // shifted vertical centre.
        matrix.preTranslate(-centerX, -pivotY);
        matrix.postTranslate(centerX, pivotY);
        canvas.concat(matrix);
        canvas.translate(0.0F, translateY);
        // Z rotation and horizontal scale pivot on the unshifted frame centre, after the vertical
        // shift.
        canvas.rotate(rotationZ, centerX, frame.centerY());
        canvas.scale(scale, 1.0F, centerX, frame.centerY());
        block.draw();
        // Restores exactly the save taken above, even if block saved more.
        canvas.restoreToCount(saveCount);
    }

    /**
     * Delay in milliseconds before the next frame, or null when no further frames are needed.
     */
    public final Long nextFrameDelay(boolean wobble, boolean isDragging) {
        // Remaining tilt, or dragging with an offset past 0.15, asks for an immediate frame; wobble
        // alone runs about 30 frames per second.
        if (pressAmount > 0.0F || (isDragging && (float) Math.hypot(offsetX, offsetY) >= 0.15F)) {
            return 0L;
        }
        if (wobble) {
            return 33L;
        }
        return null;
    }

    /**
     * Sets the drag offset; components smaller than 0.05 in magnitude count as zero.
     */
    public final void setOffset(float deltaX, float deltaY) {
        // Dead zone: components under 0.05 in magnitude become exactly zero.
        offsetX = Math.abs(deltaX) < 0.05F ? 0.0F : deltaX;
        offsetY = Math.abs(deltaY) < 0.05F ? 0.0F : deltaY;
    }
}
