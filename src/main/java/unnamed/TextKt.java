/*
 * Composable text helpers that track per-argument change flags, so unchanged calls can skip work.
 * Each function opens a restart group, builds change masks, then either runs its body or skips to
 * the group's end. Before it returns, it registers a block that repeats the call with the values
 * it settled on. DrawIcon resolves a color token through the DefaultIconStyle local before
 * rendering. Text and Button fill in omitted arguments, resolve a color from an explicit value,
 * then the token, then LocalContentColor, and pass a merged ColorToken to GridMath's drawing
 * functions.
 */
package unnamed;

import java.util.Map;

public abstract class TextKt {
    public static final IconStyleHolder DefaultIconStyle = new IconStyleHolder(new ChoiceFormatter(29));

    /**
     * The changed argument packs a 3-bit slot per parameter from bit 1 upward, plus bit 0 as a
     * force flag; in a slot, 2 means the same as last time and 4 means changed.
     */
    public static final void DrawIcon(ColorToken colorToken, Composable icon, Composer composer, int changed) {
        composer.startRestartGroup(15327438);
        // Both arguments are always checked with the composer, then OR'd over the caller's flags.
        int dirty = (composer.changed(colorToken) ? 4 : 2) | changed | (composer.changedInstance(icon) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the low bit of each slot. 18 is both slots reading "same" with
        // no force, which is the only case that skips; for example, a changed icon writes 32,
        // clears bit 4, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            IconStyleHolder holder = DefaultIconStyle;
            // Reads the current token from the style local, looks up colorToken in it, and
            // forwards icon's change slot at its own bit position.
            ListUtils.render(holder.resolve(((ColorToken) composer.consume(holder)).lookup(colorToken)), icon, composer, dirty & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-invokes DrawIcon with the original arguments when this scope is recomposed.
            endRestartGroup.block = new ActionLambda2(colorToken, icon, changed, 18);
        }
    }

    public static final void Text(String text, Step step, long color, long fontSize, FontWeight fontWeight, FontFamilies fontFamilies, long letterSpacing, TextSpec textSpec, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, ColorToken colorToken, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(1809465675);
        int dirty;
        // A zero slot in changed means the caller does not know, so the composer is asked;
        // otherwise the caller's slot is kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A set bit in defaults means the caller omitted that argument. Its slot is then fixed to
        // 6 (0x30 here) with no composer check, and the default is filled in below.
        int defaultStep = defaults & 2;
        if (defaultStep != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(step) ? 32 : 16;
        }
        int defaultColor = defaults & 4;
        if (defaultColor != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        // Slot bits 10 to 12 are fixed to 6 with no composer check.
        int dirtyWithSize = dirty | 0xc00;
        int defaultFontSize = defaults & 0x10;
        if (defaultFontSize != 0) {
            dirtyWithSize = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirtyWithSize |= composer.changed(fontSize) ? 16384 : 8192;
        }
        int dirtyWithFont = dirtyWithSize | 0x30000;
        int defaultFontWeight = defaults & 0x40;
        FontWeight currentFontWeight;
        if (defaultFontWeight != 0) {
            dirtyWithFont = dirtyWithSize | 0x1b0000;
            currentFontWeight = fontWeight;
        } else if ((changed & 0x180000) == 0) {
            currentFontWeight = fontWeight;
            dirtyWithFont |= composer.changed(fontWeight) ? 1048576 : 524288;
        } else {
            currentFontWeight = fontWeight;
        }
        int defaultFontFamilies = defaults & 0x80;
        FontFamilies currentFontFamilies;
        if (defaultFontFamilies != 0) {
            dirtyWithFont |= 0xc00000;
            currentFontFamilies = fontFamilies;
        } else {
            currentFontFamilies = fontFamilies;
            if ((changed & 0xc00000) == 0) {
                dirtyWithFont |= composer.changed(fontFamilies) ? 8388608 : 4194304;
            }
        }
        // Slots at bits 25 to 30 are fixed to 6 the same way.
        int dirtyFull = dirtyWithFont | 0x36000000;
        int defaultTextSpec = defaults & 0x400;
        int dirty1;
        TextSpec currentTextSpec;
        if (defaultTextSpec != 0) {
            dirty1 = changed1 | 6;
            currentTextSpec = textSpec;
        } else {
            currentTextSpec = textSpec;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (composer.changed(textSpec) ? 4 : 2);
            } else {
                dirty1 = changed1;
            }
        }
        int defaultLineHeight = defaults & 0x800;
        if (defaultLineHeight != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(lineHeight) ? 32 : 16;
        }
        int defaultOverflow = defaults & 0x1000;
        if (defaultOverflow != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(overflow) ? 256 : 128;
        }
        int defaultSoftWrap = defaults & 0x2000;
        if (defaultSoftWrap != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(softWrap) ? 2048 : 1024;
        }
        int defaultMaxLines = defaults & 0x4000;
        if (defaultMaxLines != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(maxLines) ? 16384 : 8192;
        }
        int defaultMinLines = defaults & 0x8000;
        if (defaultMinLines != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changed(minLines) ? 131072 : 65536;
        }
        // Slot bits 19 to 21 of the second mask are fixed to 6.
        int dirty1Full = dirty1 | 0x180000;
        if ((changed1 & 0xc00000) == 0) {
            // An omitted colorToken is marked "same", since it is replaced from the local below.
            dirty1Full |= (defaults & 0x20000) == 0 && composer.changed(colorToken) ? 8388608 : 4194304;
        }
        int currentMinLines = 1;
        Step currentStep;
        ColorToken currentColorToken;
        // 306783378 is 0x12492492: bit 0 clear and every slot's low bit set, meaning nothing
        // changed. 4793490 is 0x492492, the same pattern for the second mask. The body runs unless
        // both masks show that pattern or the composer chooses to skip.
        if (composer.shouldExecute(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (0x492493 & dirty1Full) != 4793490)) {
            composer.startDefaults();
            // A set force bit with defaults still valid means the caller's values already contain
            // the defaults, so they are kept as passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x20000) != 0) {
                    // Clears colorToken's slot, bits 22 to 24, because its value comes from the
                    // local, not the caller.
                    dirty1Full &= 0xfe3fffff;
                }
                currentStep = step;
                currentMinLines = minLines;
                currentColorToken = colorToken;
            } else {
                if (defaultStep != 0) {
                    currentStep = StepCompanion.INSTANCE;
                } else {
                    currentStep = step;
                }
                if (defaultColor != 0) {
                    color = ColorPalette.UNSPECIFIED;
                }
                if (defaultFontSize != 0) {
                    fontSize = LetterSpacing.UNSPECIFIED;
                }
                if (defaultFontWeight != 0) {
                    currentFontWeight = null;
                }
                if (defaultFontFamilies != 0) {
                    currentFontFamilies = null;
                }
                // letterSpacing is reset whenever defaults are computed, omitted or not, and an
                // omitted lineHeight takes the same value.
                letterSpacing = LetterSpacing.UNSPECIFIED;
                if (defaultTextSpec != 0) {
                    currentTextSpec = null;
                }
                if (defaultLineHeight != 0) {
                    lineHeight = letterSpacing;
                }
                if (defaultOverflow != 0) {
                    overflow = 1;
                }
                if (defaultSoftWrap != 0) {
                    softWrap = true;
                }
                if (defaultMaxLines != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                // minLines keeps its default of 1 only when omitted.
                if (defaultMinLines == 0) {
                    currentMinLines = minLines;
                }
                if ((defaults & 0x20000) != 0) {
                    currentColorToken = (ColorToken) composer.consume(DefaultIconStyle);
                    dirty1Full &= 0xfe3fffff;
                } else {
                    currentColorToken = colorToken;
                }
            }
            composer.endDefaults();
            composer.startReplaceableGroup(-565217106);
            long resolvedColor;
            // 16L is the "no color" value. Resolution goes from the explicit color to the token's
            // color, then to LocalContentColor, and the nested group exists only on that path.
            if (color != 16L) {
                resolvedColor = color;
            } else {
                composer.startReplaceableGroup(-565216333);
                resolvedColor = currentColorToken.getColor();
                if (resolvedColor == 16L) {
                    resolvedColor = ((ColorPalette) composer.consume(LocalContentColor.Key)).value;
                }
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(false);
            // Folds the resolved color, size, weight, families, spacing, line height and the text
            // spec's value (0 when absent) into a copy of the token.
            ColorToken mergedToken = ColorToken.copy(currentColorToken, resolvedColor, fontSize, currentFontWeight, currentFontFamilies, letterSpacing, currentTextSpec != null ? currentTextSpec.value : 0, lineHeight, 16609104);
            // Repacks the known slots from both masks to drawTextContent's parameter positions, so
            // it can skip unchanged work too.
            int shifted = dirty1Full << 6;
            GridMath.drawTextContent(text, currentStep, mergedToken, overflow, softWrap, maxLines, currentMinLines, composer,
                    dirtyFull & 0x7e | dirty1Full >> 9 & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted | shifted & 0x1c00000
                    | dirtyFull << 18 & 0x70000000, 256);
        } else {
            composer.skipToGroupEnd();
            currentStep = step;
            currentMinLines = minLines;
            currentColorToken = colorToken;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved step, minLines and token along with the caller's original
            // flags, so a recomposition replays this call with them.
            endRestartGroup.block = new TextUpdateScope(text, currentStep, color, fontSize, currentFontWeight, currentFontFamilies, letterSpacing, currentTextSpec, lineHeight, overflow, softWrap, maxLines, currentMinLines, currentColorToken, changed, changed1, defaults);
        }
    }

    /**
     * Unlike Text, content and color are always checked with the composer. Font size, spacing,
     * line height, minLines, map and callback get fixed static slots, because the defaults branch
     * replaces them all regardless of what was passed.
     */
    public static final void Button(ButtonContent content, Step step, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map map, Function1 callback, ColorToken colorToken, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(292247417);
        int dirty = changed | (composer.changed(content) ? 4 : 2);
        int defaultStep = defaults & 2;
        Step currentStep;
        if (defaultStep != 0) {
            dirty |= 0x30;
            currentStep = step;
        } else if ((changed & 0x30) == 0) {
            currentStep = step;
            dirty |= composer.changed(step) ? 32 : 16;
        } else {
            currentStep = step;
        }
        int defaultColor = defaults & 4;
        int dirtyWithColor;
        if (defaultColor != 0) {
            dirtyWithColor = dirty | 0x180;
        } else {
            dirtyWithColor = dirty | (composer.changed(color) ? 256 : 128);
        }
        // 0x36db6c00 fixes the slots from bit 10 upward to 6 without composer checks.
        int dirtyFull = dirtyWithColor | 0x36db6c00;
        int dirty1 = changed1 | 0x36;
        int defaultOverflow = defaults & 0x1000;
        if (defaultOverflow != 0) {
            dirty1 = changed1 | 0x1b6;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(overflow) ? 256 : 128;
        }
        int defaultSoftWrap = defaults & 0x2000;
        if (defaultSoftWrap != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(softWrap) ? 2048 : 1024;
        }
        int defaultMaxLines = defaults & 0x4000;
        if (defaultMaxLines != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(maxLines) ? 16384 : 8192;
        }
        // colorToken is always compared and sits at bits 25 to 27 of the second mask.
        int dirty1Full = dirty1 | 0xdb0000 | (composer.changed(colorToken) ? 67108864 : 33554432);
        Function1 currentCallback;
        Map currentMap;
        // 38347922 is 0x2492492: every slot of the second mask reads "same" and bit 0 is clear.
        if (composer.shouldExecute(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (0x2492493 & dirty1Full) != 38347922)) {
            composer.startDefaults();
            EmptyMarker empty = Composers.EMPTY;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentMap = map;
                currentCallback = callback;
            } else {
                currentStep = defaultStep != 0 ? StepCompanion.INSTANCE : currentStep;
                if (defaultColor != 0) {
                    color = ColorPalette.UNSPECIFIED;
                }
                fontSize = LetterSpacing.UNSPECIFIED;
                if (defaultOverflow != 0) {
                    overflow = 1;
                }
                if (defaultSoftWrap != 0) {
                    softWrap = true;
                }
                maxLines = defaultMaxLines != 0 ? Integer.MAX_VALUE : maxLines;
                // The callback is created once and stored, because the EMPTY marker means nothing
                // has been remembered yet at this slot.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = new Tracer(26);
                    composer.updateRememberedValue(rememberedValue);
                }
                currentCallback = (Function1) rememberedValue;
                currentMap = MapDefaults.DEFAULT;
                minLines = 1;
                // letterSpacing and lineHeight both become the unspecified font size.
                letterSpacing = fontSize;
                lineHeight = letterSpacing;
            }
            composer.endDefaults();
            composer.startReplaceableGroup(1676919644);
            long resolvedColor;
            if (color != 16L) {
                resolvedColor = color;
            } else {
                composer.startReplaceableGroup(1676920417);
                resolvedColor = colorToken.getColor();
                if (resolvedColor == 16L) {
                    resolvedColor = ((ColorPalette) composer.consume(LocalContentColor.Key)).value;
                }
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(false);
            // The style holder is rebuilt only when the theme's primary color changes or on first
            // use, so its identity stays stable otherwise.
            long primary = ((ColorScheme) composer.consume(ThemeSpacing.LocalColorScheme)).primary;
            boolean primaryChanged = composer.changed(primary);
            Object rememberedHolder = composer.rememberedValue();
            if (primaryChanged || rememberedHolder == empty) {
                rememberedHolder = new FourGwHolder(new TextStyle(primary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, StyleDecoration.PRESET, null, 61438),
                        null, null, null);
                composer.updateRememberedValue(rememberedHolder);
            }
            FourGwHolder styleHolder = (FourGwHolder) rememberedHolder;
            // The non-short-circuit | makes composer.changed(styleHolder) run on every pass,
            // keeping the composer's recorded slots in step. Content is recomposed when its slot
            // reads 4 or the holder changed.
            boolean contentChanged = (dirtyFull & 0xe) == 4 | composer.changed(styleHolder);
            Object rememberedContent = composer.rememberedValue();
            if (contentChanged || rememberedContent == empty) {
                rememberedContent = content.compose(new CompositionFunction(9, styleHolder));
                composer.updateRememberedValue(rememberedContent);
            }
            ButtonContent composedContent = (ButtonContent) rememberedContent;
            // The merged token gets no weight, no families and a text spec of 0.
            ColorToken mergedToken = ColorToken.copy(colorToken, resolvedColor, fontSize, null, null, letterSpacing, 0, lineHeight, 16609104);
            int shifted = dirty1Full << 6;
            // Repacks the step and second-mask slots to drawButtonContent's parameter positions
            // and fixes the rest as static.
            GridMath.drawButtonContent(composedContent, currentStep, mergedToken, currentCallback, overflow, softWrap, maxLines, minLines, currentMap, composer,
                    shifted & 0x380000 | (dirtyFull & 0x70 | 0xc00 | 0xe000 & shifted | 0x70000 & shifted) | 0x6c00000, 6);
        } else {
            composer.skipToGroupEnd();
            currentCallback = callback;
            currentMap = map;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Replays Button with the step, map and callback settled in this pass.
            endRestartGroup.block = new ButtonUpdateScope(content, currentStep, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, currentMap, currentCallback, colorToken, changed, changed1, defaults);
        }
    }
}
