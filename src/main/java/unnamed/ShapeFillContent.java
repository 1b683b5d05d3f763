/*
 * Fills the paths of a shape layer with an animated colour and opacity, plus an optional blur and
 * dash effect taken from the owning BaseLayer. The constructor creates keyframe animations,
 * registers this object as their listener and hands them to the layer, so every update invalidates
 * the drawable. onListsChanged collects the ShapePath children. getBounds and draw both rebuild
 * the one reusable path from those children under the given matrix before measuring or painting
 * it.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeFillContent implements DrawingContent, PathContent, ListDiffListener {
    /**
     * Blur radius last applied to the paint. It starts at 0, which reads as no blur.
     */
    public float lastBlurRadius;
    public final BaseLayer owner;
    public final ShapePaint paint = new ShapePaint(1, 0);
    public final Path path = new Path();
    /**
     * ShapePath children, appended by onListsChanged and read on every bounds or draw call.
     */
    public final ArrayList pathContents = new ArrayList();
    public final boolean isHidden;
    public final LottieDrawable drawable;

    public ValueKeyframeAnimation blurRadiusAnimation;

    public final ValueKeyframeAnimation colorAnimation;

    public DashPattern dashEffect;

    public final ValueKeyframeAnimation opacityAnimation;

    /**
     * Passes the code through StringBuilderUtils.toBlendIndex and maps results 0 to 28 to
     * BlendMode constants in switch order; any other result gives null. BlendMode itself needs
     * Android API 29.
     */
    private static BlendMode toBlendMode(int i) {
        switch (StringBuilderUtils.toBlendIndex(i)) {
            case 0:
                return BlendMode.CLEAR;
            case 1:
                return BlendMode.SRC;
            case 2:
                return BlendMode.DST;
            case 3:
                return BlendMode.SRC_OVER;
            case 4:
                return BlendMode.DST_OVER;
            case 5:
                return BlendMode.SRC_IN;
            case 6:
                return BlendMode.DST_IN;
            case 7:
                return BlendMode.SRC_OUT;
            case 8:
                return BlendMode.DST_OUT;
            case 9:
                return BlendMode.SRC_ATOP;
            case 10:
                return BlendMode.DST_ATOP;
            case 11:
                return BlendMode.XOR;
            case 12:
                return BlendMode.PLUS;
            case 13:
                return BlendMode.MODULATE;
            case 14:
                return BlendMode.SCREEN;
            case 15:
                return BlendMode.OVERLAY;
            case 16:
                return BlendMode.DARKEN;
            case 17:
                return BlendMode.LIGHTEN;
            case 18:
                return BlendMode.COLOR_DODGE;
            case 19:
                return BlendMode.COLOR_BURN;
            case 20:
                return BlendMode.HARD_LIGHT;
            case 21:
                return BlendMode.SOFT_LIGHT;
            case 22:
                return BlendMode.DIFFERENCE;
            case 23:
                return BlendMode.EXCLUSION;
            case 24:
                return BlendMode.MULTIPLY;
            case 25:
                return BlendMode.HUE;
            case 26:
                return BlendMode.SATURATION;
            case 27:
                return BlendMode.COLOR;
            case 28:
                return BlendMode.LUMINOSITY;
            default:
                return null;
        }
    }

    @Override
    public final void onValueChanged() {
        // Any animation tick marks the drawable dirty, so the next frame picks up the new value.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void onListsChanged(List list, List list2) {
        // Only the second list is read. Each call appends its ShapePath items, and nothing is ever
        // removed.
        int size = list2.size();
        for (int i = 0; i < size; i++) {
            Object next = list2.get(i);
            if (next instanceof ShapePath) {
                this.pathContents.add((ShapePath) next);
            }
        }
    }

    public ShapeFillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeFill shapeFill) {
        this.owner = baseLayer;
        AnimatableKeyframeValue animatableColorValue = shapeFill.color;
        AnimatableKeyframeValue animatableIntegerValue = shapeFill.opacity;
        this.isHidden = shapeFill.hidden;
        this.drawable = lottieDrawable;
        if (baseLayer.getBlurEffect() != null) {
            BaseKeyframeAnimation floatKeyframeAnimationCreateAnimation = ((KeyframeOwner) baseLayer.getBlurEffect().animation).createAnimation();
            this.blurRadiusAnimation = (ValueKeyframeAnimation) floatKeyframeAnimationCreateAnimation;
            floatKeyframeAnimationCreateAnimation.addUpdateListener(this);
            baseLayer.addAnimation(floatKeyframeAnimationCreateAnimation);
        }
        if (baseLayer.getDashPattern() != null) {
            this.dashEffect = new DashPattern(this, baseLayer, baseLayer.getDashPattern());
        }
        // Without a colour value the constructor returns early, so the blend mode, fill type and
        // opacity animation are never set up.
        if (animatableColorValue == null) {
            this.colorAnimation = null;
            this.opacityAnimation = null;
            return;
        }
        int blendIndex = StringBuilderUtils.toBlendIndex(baseLayer.blendSettings.blendMode);
        // Maps layer blend indices 2, 3, 4, 5 and 16 to the codes 15, 16, 17, 18 and 13. Every
        // other index gives 0, which leaves the paint with a null blend mode.
        int i = blendIndex != 2 ? blendIndex != 3 ? blendIndex != 4 ? blendIndex != 5 ? blendIndex != 16 ? 0 : 13 : 18 : 17 : 16 : 15;
        BlendMode blendMode = null;
        if (i != 0) {
            blendMode = toBlendMode(i);
        }
        this.paint.setBlendMode(blendMode);
        // Path.reset does not change the fill type, so the value set here survives the rebuilds in
        // getBounds and draw.
        this.path.setFillType(shapeFill.fillType);
        BaseKeyframeAnimation colorKeyframeAnimationCreateAnimation = animatableColorValue.createAnimation();
        this.colorAnimation = (ValueKeyframeAnimation) colorKeyframeAnimationCreateAnimation;
        colorKeyframeAnimationCreateAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorKeyframeAnimationCreateAnimation);
        BaseKeyframeAnimation integerKeyframeAnimationCreateAnimation = animatableIntegerValue.createAnimation();
        this.opacityAnimation = (ValueKeyframeAnimation) integerKeyframeAnimationCreateAnimation;
        integerKeyframeAnimationCreateAnimation.addUpdateListener(this);
        baseLayer.addAnimation(integerKeyframeAnimationCreateAnimation);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        Path path = this.path;
        // Reset first, because draw rebuilds this same Path object too.
        path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            path.addPath(((ShapePath) this.pathContents.get(i)).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Pads one unit on each side, so bounds 0,0,10,10 become -1,-1,11,11.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.isHidden) {
            return;
        }
        ValueKeyframeAnimation baseKeyframeAnimation = this.colorAnimation;
        int color = baseKeyframeAnimation.interpolateInt(baseKeyframeAnimation.keyframe.getColor(), baseKeyframeAnimation.getProgress());
        // Opacity is a percentage, scaled by the parent alpha
        int alpha = Math.min(255, (int) (i / 255.0f * ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f * 255.0f));
        // Example for the alpha above: parent alpha 255 and opacity 50 give 1.0 * 50 / 100 * 255 =
        // 127.5, truncated to 127. That alpha then replaces the top byte, and the colour keeps
        // only its low 24 RGB bits.
        this.paint.setColor((Math.max(0, alpha) << 24) | (color & 16777215));
        BaseKeyframeAnimation baseKeyframeAnimation2 = this.blurRadiusAnimation;
        if (baseKeyframeAnimation2 != null) {
            float fFloatValue = (Float) baseKeyframeAnimation2.getValue();
            // A zero radius removes any blur filter.
            if (fFloatValue == 0.0f) {
                this.paint.setMaskFilter(null);
            } else if (fFloatValue != this.lastBlurRadius) {
                BaseLayer baseLayer = this.owner;
                BlurMaskFilter blurMaskFilter;
                if (baseLayer.blurMaskFilterRadius == fFloatValue) {
                    blurMaskFilter = baseLayer.blurMaskFilter;
                } else {
                    blurMaskFilter = baseLayer.blurMaskFilter = new BlurMaskFilter(fFloatValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    baseLayer.blurMaskFilterRadius = fFloatValue;
                }
                this.paint.setMaskFilter(blurMaskFilter);
            }
            this.lastBlurRadius = fFloatValue;
        }
        DashPattern dashPattern = this.dashEffect;
        if (dashPattern != null) {
            dashPattern.apply(this.paint);
        }
        Path path = this.path;
        // Rebuilt on every draw, since the matrix is passed in per call.
        path.reset();
        for (int i2 = 0; i2 < this.pathContents.size(); i2++) {
            path.addPath(((ShapePath) this.pathContents.get(i2)).getPath(), matrix);
        }
        canvas.drawPath(path, this.paint);
    }
}
