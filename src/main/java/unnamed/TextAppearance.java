/*
 * Reads a text-appearance style into fields once, then resolves a Typeface and applies size,
 * style, colour, shadow and letter spacing to a TextPaint. A typeface comes from one of three
 * places: a font resource loaded through FontResources, a family name passed to Typeface.create,
 * or a generic family picked by fontFamily. typeface and fontLoaded are the mutable state shared
 * by the methods; once fontLoaded is true, loadFont returns the stored typeface without another
 * lookup. updateDrawState calls updateMeasureState. That method applies the best typeface known
 * now and, when the font is not cached, starts fetchFont with a TextAppearanceCallback bound to
 * the paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final int fontFamily;
    public final String fontFamilyName;
    public final int fontResId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public final int textStyle;
    public Typeface typeface;
    public float textSize;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int i) {
        // Indices are positions within Styleables.TEXT_APPEARANCE. Every read must happen before
        // recycle, after which the TypedArray must not be used.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.TEXT_APPEARANCE);
        // textSize is 0 when the style sets none, and it is applied to the paint as is.
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = DispatcherHelper.getColorStateList(context, obtainStyledAttributes, 3);
        DispatcherHelper.getColorStateList(context, obtainStyledAttributes, 4);
        DispatcherHelper.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // fontFamily defaults to 1, which resolveTypeface maps to SANS_SERIF.
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        int i2 = 10;
        // Index 12 wins over 10 when present, and the chosen index supplies both the font resource
        // id and the family name string.
        i2 = obtainStyledAttributes.hasValue(12) ? 12 : i2;
        this.fontResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = DispatcherHelper.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        // Letter spacing comes from a second styleable. hasLetterSpacing records whether it was
        // set, so applyFontToPaint changes the paint's spacing only in that case.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, Styleables.TEXT_LETTER_SPACING);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void resolveTypeface() {
        // An existing typeface is kept. Otherwise the family name is tried with textStyle, then
        // fontFamily is mapped: 1 to SANS_SERIF, 2 to SERIF, 3 to MONOSPACE, anything else to
        // DEFAULT, and textStyle is applied. For example, fontFamily 2 with textStyle 1 gives
        // Typeface.create(SERIF, 1).
        Typeface typeface = this.typeface;
        int i = this.textStyle;
        if (typeface == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.typeface = Typeface.create(str, i);
            }
        }
        if (this.typeface == null) {
            int i2 = this.fontFamily;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, i);
        }
    }

    public final Typeface loadFont(Context context) {
        // After the first call the result is reused, even if the resource load failed then.
        if (this.fontLoaded) {
            return this.typeface;
        }
        // A restricted context skips the font resource and relies on resolveTypeface alone.
        if (!context.isRestricted()) {
            try {
                Typeface font = FontResources.getFont(context, this.fontResId);
                this.typeface = font;
                // getFont can return null. typeface then stays null, and resolveTypeface fills it
                // in below.
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                // Other exceptions are logged with the family name. Every failure still falls
                // through to the fallback resolution.
                Log.d("TextAppearance", "Error loading font ".concat(String.valueOf(this.fontFamilyName)), e);
            }
        }
        resolveTypeface();
        // The flag is set whether or not the resource loaded, so later calls never retry.
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void fetchFont(Context context, TypefaceCallback typefaceCallback) {
        // Either path leaves typeface non-null before any callback runs, because resolveTypeface
        // always ends with a value.
        if (hasCachedFont(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        int i = this.fontResId;
        // Resource id 0 means there is nothing to fetch. The current typeface is then reported at
        // once with true as the second argument.
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            typefaceCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            // FontLoadCallback holds this object and the caller's callback. On a restricted
            // context it is failed with code -4 and no lookup happens.
            FontCallbackBase fontLoadCallback = new FontLoadCallback(this, typefaceCallback);
            ThreadLocal typedValueCache = FontResources.TYPED_VALUE_CACHE;
            if (context.isRestricted()) {
                fontLoadCallback.failAsync(-4);
                return;
            }
            // Unlike hasCachedFont, this call passes a callback and false as its last flag, and
            // the result reaches the caller through FontLoadCallback.
            FontResources.resolveFont(context, i, new TypedValue(), 0, fontLoadCallback, false, false);
        } catch (Resources.NotFoundException unused) {
            // A missing resource reports code 1, and any other exception is logged and reports -3.
            // Both set fontLoaded, so no later call retries.
            this.fontLoaded = true;
            typefaceCallback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font ".concat(String.valueOf(this.fontFamilyName)), e);
            this.fontLoaded = true;
            typefaceCallback.onFontRetrievalFailed(-3);
        }
    }

    public final boolean hasCachedFont(Context context) {
        Typeface typeface = null;
        int i = this.fontResId;
        // Id 0 or a restricted context returns false without a lookup. Otherwise the call passes
        // no callback and true as its last flag, and a non-null typeface counts as cached.
        if (i != 0) {
            ThreadLocal typedValueCache = FontResources.TYPED_VALUE_CACHE;
            if (!context.isRestricted()) {
                typeface = FontResources.resolveFont(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, TypefaceCallback typefaceCallback) {
        updateMeasureState(context, textPaint, typefaceCallback);
        ColorStateList colorStateList = this.textColor;
        // The colour is chosen for the paint's drawableState. Without a textColor it falls back to
        // -16777216, which is opaque black (0xFF000000).
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        // The shadow colour falls back to 0, fully transparent, when none is set; radius and
        // offsets are applied as read.
        textPaint.setShadowLayer(f, f2, f3, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, TypefaceCallback typefaceCallback) {
        if (hasCachedFont(context)) {
            applyFontToPaint(context, textPaint, loadFont(context));
            return;
        }
        resolveTypeface();
        applyFontToPaint(context, textPaint, this.typeface);
        // The fallback typeface is applied first so the paint is usable at once.
        // TextAppearanceCallback gets the same context and paint to apply the font when it
        // arrives.
        fetchFont(context, new TextAppearanceCallback(this, context, textPaint, typefaceCallback));
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        boolean z;
        boolean z2;
        // A configuration-adjusted typeface replaces the given one only when
        // adjustForConfiguration returns non-null.
        Typeface adjusted = ComposeRenderer.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // style bits the typeface cannot render itself are faked on the paint
        int i = this.textStyle & (~typeface.getStyle());
        // Bit 1 is bold and bit 2 is italic. For example, textStyle 3 with a bold-only typeface
        // (style 1) leaves 2, so there is no fake bold but the skew is -0.25.
        if ((i & 1) != 0) {
            z = true;
        } else {
            z = false;
        }
        textPaint.setFakeBoldText(z);
        z2 = (i & 2) != 0;
        float f = 0.0f;
        if (z2) {
            f = -0.25f;
        }
        textPaint.setTextSkewX(f);
        textPaint.setTextSize(this.textSize);
        // Without a style value the paint keeps whatever letter spacing it already had.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
