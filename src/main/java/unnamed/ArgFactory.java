/*
 * Converts a saved value back into a typed object; caseId, fixed at construction, picks the one
 * conversion an instance performs. Scalar cases wrap an Integer or String in a single-field type.
 * List cases read elements by position and pass nested elements to converters held in
 * DesignTokens2 and ExtraTokens. The remaining cases are string predicates, name/size pairing and
 * building a scraper descriptor. Required elements are null-checked with getClass(), so a missing
 * required element throws NullPointerException instead of producing null.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.List;

// Rebuilds values from their saved form; the case id selects the target type.
public final class ArgFactory implements wr2 {

    /**
     * Selects the branch of b. Values 0 to 28 have their own case, and every other value,
     * including 29, takes the default ScraperSource branch.
     */
    public final int caseId;

    /**
     * Ignores owner and fixes caseId at 29, which has no explicit case and so reaches the default
     * ScraperSource branch.
     */
    public ArgFactory(final SuspendOwner owner) {
        this.caseId = 29;
    }

    public ArgFactory(final int caseId) { this.caseId = caseId; }

    @Override
    public Object b(final Object input) {
        // Each case casts input to the type it expects. A wrong type throws ClassCastException,
        // and unboxing a null Integer throws NullPointerException.
        switch (this.caseId) {
            // Cases 0, 2, 8, 9 and 11 unbox an Integer into a single-int wrapper; for example,
            // caseId 8 with input 5 gives new ClipSpec(5).
            case 0:
                int intVal0 = (Integer) input;
                return new IntPayload(intVal0);
            case 1:
                // Expects a list of at least five elements: [0] ItemKind, [1] kind-specific
                // payload, [2] priority, [3] size, [4] label. A shorter list throws from get.
                List list1 = (List) input;
                Object obj1 = list1.get(0);
                Object obj2 = null;
                Object obj3 = null;
                // The ternary leaves the value unchanged, so the cast and getClass() make [0]
                // required and of type ItemKind.
                ItemKind kind = (ItemKind) (obj1 != null ? obj1 : null);
                kind.getClass();
                Object obj5 = list1.get(2);
                // Priority and size must be Integers; each is null-checked and then unboxed with
                // intValue.
                Number priorityNum = (Integer) (obj5 != null ? obj5 : null);
                priorityNum.getClass();
                int priority = priorityNum.intValue();
                Object obj7 = list1.get(3);
                Number sizeNum = (Integer) (obj7 != null ? obj7 : null);
                sizeNum.getClass();
                int size = sizeNum.intValue();
                Object obj9 = list1.get(4);
                String label = (String) (obj9 != null ? obj9 : null);
                label.getClass();
                // The kind's ordinal picks which converter decodes element [1], and the priority,
                // size and label read above are shared by every ItemRecord built here. For
                // example, ordinal 2 sends [1] through textRef's converter and casts the result to
                // pu8.
                switch (kind.ordinal()) {
                    case 0:
                        Object obj11 = list1.get(1);
                        ArrowPaint elevBack = DesignTokens2.backElevation;
                        // When ye4.p(obj11, FALSE) holds or the element is null, no converter runs
                        // and obj3 stays null, so getClass() below throws; the payload is
                        // therefore required for every kind.
                        if (ye4.p(obj11, Boolean.FALSE) || obj11 == null) {
                            obj3 = null;
                        } else {
                            obj3 = (SlotPayload) ((wr2) elevBack.converter).b(obj11);
                        }
                        obj3.getClass();
                        obj2 = new ItemRecord(obj3, priority, size, label);
                        break;
                    case 1:
                        Object obj13 = list1.get(1);
                        ArrowPaint surfRef = DesignTokens2.surfaceRef;
                        if (ye4.p(obj13, Boolean.FALSE) || obj13 == null) {
                            obj3 = null;
                        } else {
                            obj3 = (Slot) ((wr2) surfRef.converter).b(obj13);
                        }
                        obj3.getClass();
                        obj2 = new ItemRecord(obj3, priority, size, label);
                        break;
                    case 2:
                        Object obj15 = list1.get(1);
                        ArrowPaint textRef = DesignTokens2.textRef;
                        if (ye4.p(obj15, Boolean.FALSE) || obj15 == null) {
                            obj3 = null;
                        } else {
                            obj3 = (pu8) ((wr2) textRef.converter).b(obj15);
                        }
                        obj3.getClass();
                        obj2 = new ItemRecord(obj3, priority, size, label);
                        break;
                    case 3:
                        Object obj17 = list1.get(1);
                        ArrowPaint accentRef = DesignTokens2.accentRef;
                        if (ye4.p(obj17, Boolean.FALSE) || obj17 == null) {
                            obj3 = null;
                        } else {
                            obj3 = (TextPayload) ((wr2) accentRef.converter).b(obj17);
                        }
                        obj3.getClass();
                        obj2 = new ItemRecord(obj3, priority, size, label);
                        break;
                    case 4:
                        Object obj19 = list1.get(1);
                        ArrowPaint elevSurf = DesignTokens2.surfaceElevation;
                        if (ye4.p(obj19, Boolean.FALSE) || obj19 == null) {
                            obj3 = null;
                        } else {
                            obj3 = (SurfaceItem) ((wr2) elevSurf.converter).b(obj19);
                        }
                        obj3.getClass();
                        obj2 = new ItemRecord(obj3, priority, size, label);
                        break;
                    case 5:
                        Object obj21 = list1.get(1);
                        ArrowPaint elevTop = DesignTokens2.topElevation;
                        if (ye4.p(obj21, Boolean.FALSE) || obj21 == null) {
                            obj3 = null;
                        } else {
                            obj3 = (TopItem) ((wr2) elevTop.converter).b(obj21);
                        }
                        obj3.getClass();
                        obj2 = new ItemRecord(obj3, priority, size, label);
                        break;
                    // Ordinal 6 uses no converter: element [1] must be a non-null String and is
                    // wrapped directly in a VarTag.
                    case 6:
                        Object obj23 = list1.get(1);
                        String tagText = (String) (obj23 != null ? obj23 : null);
                        tagText.getClass();
                        VarTag tag = new VarTag(tagText);
                        obj2 = new ItemRecord(tag, priority, size, label);
                        break;
                    // Ordinals above 6 are routed to CoroutineErrors.unreachable.
                    default:
                        CoroutineErrors.unreachable();
                }
                return obj2;
            case 2:
                int intVal1 = (Integer) input;
                return new IntIndex(intVal1);
            // Cases 3 and 4 reuse obj3, which is declared in case 1 and stays in scope across the
            // switch, resetting it to null first. A null input makes getClass() throw; otherwise
            // the String is wrapped in pu8 or TextPayload.
            case 3:
                obj3 = null;
                if (input != null) {
                    obj3 = (String) input;
                }
                obj3.getClass();
                return new pu8((String) obj3);
            case 4:
                obj3 = null;
                if (input != null) {
                    obj3 = (String) input;
                }
                obj3.getClass();
                return new TextPayload((String) obj3);
            case 5:
                // Decodes a nine-element list into a SlotPayload. Elements 0, 1, 2 and 7 go
                // through the second converter of a PairedConverter and must be present. Elements
                // 3 and 5 are optional through ArrowPaint converters, 4 and 8 may come out null,
                // and 6 is required.
                List list2 = (List) input;
                Object obj4 = list2.get(0);
                PairedConverter opacConv = DesignTokens2.backScale;
                Boolean falseFlag = Boolean.FALSE;
                ye4.p(obj4, falseFlag);
                StyleSpec styleSpec = null;
                if (obj4 != null) {
                    // Only the int value of the decoded StyleSpec is kept; the same applies to
                    // SizeKey, LetterSpacing, SizeSpec and WeightSpec below.
                    styleSpec = (StyleSpec) opacConv.second.b(obj4);
                }
                styleSpec.getClass();
                int styleValue = styleSpec.value;
                Object obj6 = list2.get(1);
                PairedConverter strkConv = DesignTokens2.animStagger;
                ye4.p(obj6, falseFlag);
                SizeKey sizeKey = null;
                if (obj6 != null) {
                    sizeKey = (SizeKey) strkConv.second.b(obj6);
                }
                sizeKey.getClass();
                int sizeKeyValue = sizeKey.value;
                Object obj8 = list2.get(2);
                wc8[] units = LetterSpacing.units;
                PairedConverter elevConv = DesignTokens2.iconLabelGap;
                ye4.p(obj8, falseFlag);
                LetterSpacing spacing = null;
                if (obj8 != null) {
                    spacing = (LetterSpacing) elevConv.second.b(obj8);
                }
                spacing.getClass();
                long spacingValue = spacing.value;
                Object obj10 = list2.get(3);
                BlendSpec defaultBlend = BlendSpec.DEFAULT;
                ArrowPaint hlRef = DesignTokens2.highlightRef;
                // Optional element: when ye4.p(obj10, FALSE) holds or the element is null, blend
                // is null and reaches SlotPayload as null.
                BlendSpec blend = ye4.p(obj10, falseFlag) ? null : (obj10 != null ? (BlendSpec) ((wr2) hlRef.converter).b(obj10) : null);
                Object obj12 = list2.get(4);
                boolean skipClip = ye4.p(obj12, falseFlag);
                ArrowPaint cpConv = ExtraTokens.clipRef;
                ClipConfig clip = (skipClip || obj12 == null) ? null : (ClipConfig) ((wr2) cpConv.converter).b(obj12);
                Object obj14 = list2.get(5);
                kw4 defaultLineStyle = kw4.d;
                ArrowPaint errRef = DesignTokens2.errorRef;
                kw4 lineStyle = ye4.p(obj14, falseFlag) ? null : (obj14 != null ? (kw4) ((wr2) errRef.converter).b(obj14) : null);
                Object obj16 = list2.get(6);
                boolean skipSize = ye4.p(obj16, falseFlag);
                ArrowPaint csConv = ExtraTokens.sizeRef;
                SizeSpec sizeSpec = (skipSize || obj16 == null) ? null : (SizeSpec) ((wr2) csConv.converter).b(obj16);
                // Element [6] is the only ArrowPaint-decoded element here that is required; if it
                // is skipped or null, getClass() throws.
                sizeSpec.getClass();
                int sizeValue = sizeSpec.value;
                Object obj18 = list2.get(7);
                PairedConverter sclConv = DesignTokens2.animSpring;
                ye4.p(obj18, falseFlag);
                WeightSpec weightSpec = null;
                if (obj18 != null) {
                    weightSpec = (WeightSpec) sclConv.second.b(obj18);
                }
                weightSpec.getClass();
                int weightValue = weightSpec.value;
                Object obj20 = list2.get(8);
                boolean skipTheme = ye4.p(obj20, falseFlag);
                ArrowPaint colorConv = ExtraTokens.themeRef;
                ThemeSpec theme = (skipTheme || obj20 == null) ? null : (ThemeSpec) ((wr2) colorConv.converter).b(obj20);
                // Arguments follow element order 0 to 8. The five required values are passed as
                // primitives, with spacing as a long, and the optional objects are passed as
                // decoded or as null.
                return new SlotPayload(styleValue, sizeKeyValue, spacingValue, blend, clip, lineStyle, sizeValue, weightValue, theme);
            case 6:
                // Decodes a list of at least fourteen elements into a Slot. Elements 0 and 11 are
                // colors, 1 and 7 are letter spacings read through one shared converter, 6 is an
                // optional plain String, and the rest are optional converter-decoded objects.
                List list4 = (List) input;
                Object obj22 = list4.get(0);
                int paletteInt = ColorPalette.DEFAULT_INT;
                Boolean falseFlag1 = Boolean.FALSE;
                ye4.p(obj22, falseFlag1);
                ColorPalette color = null;
                if (obj22 != null) {
                    // A color element equal to Boolean.FALSE becomes ColorPalette.UNSET, and any
                    // other value must be an Integer converted with ColorConversions.toLong. A
                    // null element leaves color null, so getClass() below throws.
                    color = obj22.equals(falseFlag1) ? new ColorPalette(ColorPalette.UNSET) : new ColorPalette(ColorConversions.toLong((Integer) obj22));
                }
                color.getClass();
                long colorValue = color.value;
                Object obj24 = list4.get(1);
                wc8[] base = LetterSpacing.units;
                wr2 spacingConv = DesignTokens2.iconLabelGap.second;
                ye4.p(obj24, falseFlag1);
                LetterSpacing spacing1 = null;
                if (obj24 != null) {
                    spacing1 = (LetterSpacing) spacingConv.b(obj24);
                }
                spacing1.getClass();
                long spacingValue1 = spacing1.value;
                Object obj26 = list4.get(2);
                ol2 defaultWeight = ol2.j;
                ArrowPaint succRef = DesignTokens2.successRef;
                ol2 weight = ye4.p(obj26, falseFlag1) ? null : (obj26 != null ? (ol2) ((wr2) succRef.converter).b(obj26) : null);
                Object obj29 = list4.get(3);
                ArrowPaint styleConv = DesignTokens2.styleRef;
                il2 fontStyle = (ye4.p(obj29, falseFlag1) || obj29 == null) ? null : (il2) ((wr2) styleConv.converter).b(obj29);
                Object obj31 = list4.get(4);
                ArrowPaint synthesisConv = DesignTokens2.synthesisRef;
                FontSynthesisNames synthesis = (ye4.p(obj31, falseFlag1) || obj31 == null) ? null : (FontSynthesisNames) ((wr2) synthesisConv.converter).b(obj31);
                // Element 5 is never read, and the Slot constructor receives the literal null in
                // the matching position. Element 6 is cast to String without a converter and may
                // be null.
                Object obj34 = list4.get(6);
                String featureText = null;
                if (obj34 != null) {
                    featureText = (String) obj34;
                }
                Object obj36 = list4.get(7);
                ye4.p(obj36, falseFlag1);
                LetterSpacing spacing2 = null;
                if (obj36 != null) {
                    spacing2 = (LetterSpacing) spacingConv.b(obj36);
                }
                spacing2.getClass();
                long spacingValue2 = spacing2.value;
                Object obj38 = list4.get(8);
                ArrowPaint familyConv = DesignTokens2.familyRef;
                ey family = (ye4.p(obj38, falseFlag1) || obj38 == null) ? null : (ey) ((wr2) familyConv.converter).b(obj38);
                Object obj40 = list4.get(9);
                ArrowPaint warnRef = DesignTokens2.warningRef;
                db8 align = ye4.p(obj40, falseFlag1) ? null : (obj40 != null ? (db8) ((wr2) warnRef.converter).b(obj40) : null);
                Object obj42 = list4.get(10);
                ShadowStyle defaultShadow = ShadowStyle.DEFAULT;
                ArrowPaint alertRef = DesignTokens2.alertRef;
                ShadowStyle shadowStyle = ye4.p(obj42, falseFlag1) ? null : (obj42 != null ? (ShadowStyle) ((wr2) alertRef.converter).b(obj42) : null);
                Object obj44 = list4.get(11);
                ye4.p(obj44, falseFlag1);
                ColorPalette secondColor = null;
                if (obj44 != null) {
                    secondColor = obj44.equals(falseFlag1) ? new ColorPalette(ColorPalette.UNSET) : new ColorPalette(ColorConversions.toLong((Integer) obj44));
                }
                secondColor.getClass();
                long secondColorValue = secondColor.value;
                Object obj46 = list4.get(12);
                ArrowPaint infoRef = DesignTokens2.infoRef;
                Emphasis emphasis = (ye4.p(obj46, falseFlag1) || obj46 == null) ? null : (Emphasis) ((wr2) infoRef.converter).b(obj46);
                Object obj48 = list4.get(13);
                rp7 defaultDecoration = rp7.d;
                ArrowPaint decorationConv = DesignTokens2.decorationRef;
                rp7 decoration = ye4.p(obj48, falseFlag1) ? null : (obj48 != null ? (rp7) ((wr2) decorationConv.converter).b(obj48) : null);
                return new Slot(colorValue, spacingValue1, weight, fontStyle, synthesis, null, featureText, spacingValue2, family, align, shadowStyle, secondColorValue, emphasis, decoration, 49184);
            case 7:
                // Two-element list: [0] is a required Boolean and [1] a required ClipSpec decoded
                // by clipSpecRef. ClipConfig takes the clip value first and the flag second.
                List list6 = (List) input;
                Object obj30 = list6.get(0);
                Boolean flag = (Boolean) (obj30 != null ? obj30 : null);
                flag.getClass();
                boolean flagValue = flag.booleanValue();
                Object obj32 = list6.get(1);
                boolean skipSpec = ye4.p(obj32, Boolean.FALSE);
                ArrowPaint arcConv = ExtraTokens.clipSpecRef;
                ClipSpec clipSpec = (skipSpec || obj32 == null) ? null : (ClipSpec) ((wr2) arcConv.converter).b(obj32);
                clipSpec.getClass();
                int clipValue = clipSpec.value;
                return new ClipConfig(clipValue, flagValue);
            case 8:
                int intVal3 = (Integer) input;
                return new ClipSpec(intVal3);
            case 9:
                int intVal4 = (Integer) input;
                return new SizeSpec(intVal4);
            case 10:
                List list8 = (List) input;
                // Two-element list: [0] is a ColorSpec via colorRef and [1] a required Boolean.
                // When ye4.p(obj28, FALSE) holds or [0] is null, getClass() throws.
                Object obj28 = list8.get(0);
                boolean skipColor = ye4.p(obj28, Boolean.FALSE);
                ArrowPaint colorConv2 = ExtraTokens.colorRef;
                ColorSpec colorSpec = (skipColor || obj28 == null) ? null : (ColorSpec) ((wr2) colorConv2.converter).b(obj28);
                colorSpec.getClass();
                int colorSpecValue = colorSpec.value;
                Object obj33 = list8.get(1);
                Boolean enabled = (Boolean) (obj33 != null ? obj33 : null);
                enabled.getClass();
                boolean enabledValue = enabled.booleanValue();
                return new ThemeSpec(colorSpecValue, enabledValue);
            case 11:
                int intVal5 = (Integer) input;
                return new ColorSpec(intVal5);
            case 12:
                // Cases 12, 16 and 18 pass the same string as both arguments of ComposeUtil.merge
                // and return its result.
                String nm1 = (String) input;
                return ComposeUtil.merge(nm1, nm1);
            case 13:
                String nm2 = (String) input;
                nm2.getClass();
                // Cases 13, 15, 17, 19 and 28 return TRUE only for a string that
                // StringUtils2.isBlank rejects. A null string throws at getClass() instead of
                // returning FALSE.
                return Boolean.valueOf(!StringUtils2.isBlank(nm2));
            case 14:
                String nm3 = (String) input;
                nm3.getClass();
                // Returns the boxed result of FuzzyTitleMatcher.matches.
                return Boolean.valueOf(FuzzyTitleMatcher.matches(nm3));
            case 15:
                String nm4 = (String) input;
                nm4.getClass();
                return Boolean.valueOf(!StringUtils2.isBlank(nm4));
            case 16:
                String nm5 = (String) input;
                return ComposeUtil.merge(nm5, nm5);
            case 17:
                String nm6 = (String) input;
                nm6.getClass();
                return Boolean.valueOf(!StringUtils2.isBlank(nm6));
            case 18:
                String nm7 = (String) input;
                return ComposeUtil.merge(nm7, nm7);
            case 19:
                String nm8 = (String) input;
                nm8.getClass();
                return Boolean.valueOf(!StringUtils2.isBlank(nm8));
            case 20:
                String nm9 = (String) input;
                nm9.getClass();
                // An exact membership test against FuzzyTitleMatcher.entries, unlike the matcher
                // call in case 14.
                return Boolean.valueOf(FuzzyTitleMatcher.entries.contains(nm9));
            // Only checks that the File is non-null, then returns the constant gq8.a whatever the
            // file is.
            case 21:
                ((File) input).getClass();
                return gq8.a;
            case 22:
                // Formats one byte as two lowercase hex digits. Formatter prints a Byte unsigned,
                // so 10 gives "0a" and -1 gives "ff". The input must be a Byte.
                byte byteVal = (byte) input;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = byteVal;
                return String.format("%02x", Arrays.copyOf(formatArgs, 1));
            case 23:
                // Cases 23 to 25 copy name and size from three different entry types into a
                // CopyResult, with the name first.
                NamedEntry entry = (NamedEntry) input;
                entry.getClass();
                String name = entry.name;
                Long size2 = entry.size;
                return new CopyResult(name, size2);
            case 24:
                NamedItem item = (NamedItem) input;
                item.getClass();
                String name2 = item.name;
                Long size3 = item.size;
                return new CopyResult(name2, size3);
            case 25:
                NamedFile file = (NamedFile) input;
                file.getClass();
                String name3 = file.name;
                Long size4 = file.size;
                return new CopyResult(name3, size4);
            case 26:
                // Returns whatever resolve() gives, after a null check on the input.
                Resolvable resolvable = (Resolvable) input;
                resolvable.getClass();
                return resolvable.resolve();
            case 27:
                RomItem romItem = (RomItem) input;
                romItem.getClass();
                // Returns the boxed ye4.p comparison of the ROM URI's scheme with the literal
                // "iisufolder".
                String scheme = romItem.romUri.getScheme();
                return ye4.p(scheme, "iisufolder");
            case 28:
                String str5 = (String) input;
                str5.getClass();
                return Boolean.valueOf(!StringUtils2.isBlank(str5));
            default:
                // Reached by caseId 29 and every other unmatched id. Combines
                // SuspendOwner.describe, the rom path as a string, tabLabel and customQuery. The
                // source, its rom and the path must be non-null, while tabLabel and customQuery
                // are passed as they are.
                ScraperSource source = (ScraperSource) input;
                source.getClass();
                String desc = SuspendOwner.describe(source);
                RomItem rom = source.rom;
                rom.getClass();
                String romPath = DispatcherHelper.pathOf(rom).toString();
                romPath.getClass();
                String tabName = source.tabLabel;
                String query = source.customQuery;
                return new ScraperDescriptor(desc, romPath, tabName, query);
        }
    }
}
