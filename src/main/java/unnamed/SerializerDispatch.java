/*
 * Flattens values into plain parts, with one conversion per kind value, as the q step of ks2.
 * Composite values become arrays of parts that are passed to u39.m. Each nested value in such an
 * array goes through k77.a with its own saver from k77 or l77 and the same scope. Wrapper kinds
 * just return their inner field. A few kinds return Boolean.FALSE for one sentinel value instead
 * of parts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SerializerDispatch implements ks2 {
	/**
	 * Fixed at construction and selects the case in q. Any value without its own case, including
	 * negatives, takes the default gc8 unwrap.
	 */
	public final int kind;

	public SerializerDispatch(int kind) {
		this.kind = kind;
	}

	/**
	 * scopeObject is cast to k67 in every case and passed on to nested k77.a calls. If value is
	 * not the type the kind expects, the cast throws ClassCastException.
	 */
	@Override
	public final Object q(Object scopeObject, Object value) {
		switch (this.kind) {
			case 0: {
				k67 scope = (k67) scopeObject;
				return ((ey) value).a;
			}
			case 1: {
				k67 scope = (k67) scopeObject;
				List list = (List) value;
				// Sized to the input, so each element saved with k77.c keeps its index.
				ArrayList saved = new ArrayList(list.size());
				int size = list.size();
				for (int i = 0; i < size; i++) {
					saved.add(k77.a((bj) list.get(i), k77.c, scope));
				}
				return saved;
			}
			case 2: {
				k67 scope = (k67) scopeObject;
				Integer[] bounds = new Integer[2];
				jc8 range = (jc8) value;
				// The long packs two ints: the high 32 bits come first and the low 32 bits second.
				// For example, 0x0000000300000007 gives [3, 7].
				bounds[0] = (int) (range.a >> 32);
				bounds[1] = (int) (range.a & 4294967295L);
				return u39.m(bounds);
			}
			case 3: {
				Object[] parts = new Object[3];
				k67 scope = (k67) scopeObject;
				rp7 shadow = (rp7) value;
				// Part 0 is field a wrapped as et0 for k77.r, part 1 is field b wrapped as oq5 for
				// k77.z, and part 2 is c unchanged.
				parts[0] = k77.a(new et0(shadow.a), k77.r, scope);
				parts[1] = k77.a(new oq5(shadow.b), k77.z, scope);
				parts[2] = shadow.c;
				return u39.m(parts);
			}
			case 4: {
				k67 scope = (k67) scopeObject;
				return ((e88) value).a;
			}
			case 5: {
				k67 scope = (k67) scopeObject;
				return ((m98) value).a;
			}
			case 6: {
				k67 scope = (k67) scopeObject;
				return ((o14) value).a;
			}
			case 7: {
				k67 scope = (k67) scopeObject;
				return ((il2) value).a;
			}
			case 8: {
				k67 scope = (k67) scopeObject;
				return ((jl2) value).a;
			}
			case 9: {
				k67 scope = (k67) scopeObject;
				vc8 unitValue = (vc8) value;
				long unspecified = vc8.c;
				// A value that vc8.a finds equal to vc8.c is stored as Boolean.FALSE. Otherwise
				// part 0 is vc8.d of the long, and part 1 is its vc8.c result wrapped as wc8 and
				// saved through k77.y.
				if (unitValue != null && vc8.a(unitValue.a, unspecified)) {
					return Boolean.FALSE;
				}
				Object[] parts = new Object[2];
				parts[0] = vc8.d(unitValue.a);
				parts[1] = k77.a(new wc8(vc8.c(unitValue.a)), k77.y, scope);
				return u39.m(parts);
			}
			case 10: {
				Object[] parts = new Object[2];
				k67 scope = (k67) scopeObject;
				ww4 clickable = (ww4) value;
				parts[0] = clickable.a;
				parts[1] = k77.a(clickable.b, k77.j, scope);
				return u39.m(parts);
			}
			case 11: {
				k67 scope = (k67) scopeObject;
				long unitType = ((wc8) value).a;
				// Only two constants map to numbers: 8589934592 (1 << 33) gives 0 and 4294967296
				// (1 << 32) gives 1. Every other value gives Boolean.FALSE.
				if (wc8.a(unitType, 8589934592L)) {
					return Integer.valueOf(0);
				}
				return wc8.a(unitType, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
			}
			case 12: {
				k67 scope = (k67) scopeObject;
				oq5 offset = (oq5) value;
				// The long 9205357640488583168 gives Boolean.FALSE. Any other value splits into
				// two floats by reinterpreting its high and low 32 bits, so a high word of
				// 0x3F800000 reads as 1.0.
				if (offset != null && oq5.b(offset.a, 9205357640488583168L)) {
					return Boolean.FALSE;
				}
				return u39.m(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.a >> 32))), Float.valueOf(Float.intBitsToFloat((int) (offset.a & 4294967295L)))});
			}
			case 13: {
				k67 scope = (k67) scopeObject;
				bj range = (bj) value;
				Object item = range.a;
				hj type;
				// The item's runtime class picks the hj constant. A class outside these seven
				// throws UnsupportedOperationException.
				if (item instanceof zz5) {
					type = hj.Paragraph;
				} else if (item instanceof gw7) {
					type = hj.Span;
				} else if (item instanceof pu8) {
					type = hj.VerbatimTts;
				} else if (item instanceof vs8) {
					type = hj.Url;
				} else if (item instanceof xw4) {
					type = hj.Link;
				} else if (item instanceof ww4) {
					type = hj.Clickable;
				} else {
					if (!(item instanceof p28)) {
						throw new UnsupportedOperationException();
					}
					type = hj.String;
				}
				Object saved;
				// The cases rely on hj declaring Paragraph, Span, VerbatimTts, Url, Link,
				// Clickable and String in that order. Each case casts item to the class that
				// picked that constant.
				switch (type.ordinal()) {
					case 0:
						item.getClass();
						saved = k77.a((zz5) item, k77.h, scope);
						break;
					case 1:
						item.getClass();
						saved = k77.a((gw7) item, k77.i, scope);
						break;
					case 2:
						item.getClass();
						saved = k77.a((pu8) item, k77.d, scope);
						break;
					case 3:
						item.getClass();
						saved = k77.a((vs8) item, k77.e, scope);
						break;
					case 4:
						item.getClass();
						saved = k77.a((xw4) item, k77.f, scope);
						break;
					case 5:
						item.getClass();
						saved = k77.a((ww4) item, k77.g, scope);
						break;
					case 6:
						item.getClass();
						saved = ((p28) item).a;
						break;
					default:
						ff1.m();
						return null;
				}
				// Five parts: the hj constant, the saved item, then range fields b, c and d
				// unchanged.
				return u39.m(type, saved, range.b, range.c, range.d);
			}
			case 14: {
				k67 scope = (k67) scopeObject;
				List locales = ((pz4) value).i;
				ArrayList saved = new ArrayList(locales.size());
				int size = locales.size();
				for (int i = 0; i < size; i++) {
					// Each element of field i is saved through k77.B, keeping list order.
					saved.add(k77.a((oz4) locales.get(i), k77.B, scope));
				}
				return saved;
			}
			case 15: {
				k67 scope = (k67) scopeObject;
				// Stored as the string from the Locale's toLanguageTag.
				return ((oz4) value).a.toLanguageTag();
			}
			case 16: {
				Object[] parts = new Object[3];
				k67 scope = (k67) scopeObject;
				kw4 lineHeight = (kw4) value;
				// Each field is wrapped in hw4, jw4 or iw4 and saved by D, E or F in turn. Cases
				// 17 to 19 unwrap these wrappers.
				parts[0] = k77.a(new hw4(lineHeight.a), k77.D, scope);
				parts[1] = k77.a(new jw4(lineHeight.b), k77.E, scope);
				parts[2] = k77.a(new iw4(lineHeight.c), k77.F, scope);
				return u39.m(parts);
			}
			case 17: {
				k67 scope = (k67) scopeObject;
				return ((hw4) value).a;
			}
			case 18: {
				k67 scope = (k67) scopeObject;
				return ((jw4) value).a;
			}
			case 19: {
				k67 scope = (k67) scopeObject;
				return ((iw4) value).a;
			}
			case 20: {
				k67 scope = (k67) scopeObject;
				return ((pu8) value).a;
			}
			case 21: {
				Object[] parts = new Object[9];
				k67 scope = (k67) scopeObject;
				zz5 paragraph = (zz5) value;
				// Nine fixed positions. Fields a, b, c, g and h are wrapped before saving, while
				// d, e, f and i go to their savers as they are.
				parts[0] = k77.a(new e88(paragraph.a), k77.s, scope);
				parts[1] = k77.a(new m98(paragraph.b), k77.t, scope);
				parts[2] = k77.a(new vc8(paragraph.c), k77.x, scope);
				eb8 indent = paragraph.d;
				eb8 defaultIndent = eb8.c;
				parts[3] = k77.a(indent, k77.m, scope);
				parts[4] = k77.a(paragraph.e, l77.a, scope);
				kw4 lineHeight = paragraph.f;
				kw4 defaultLineHeight = kw4.d;
				parts[5] = k77.a(lineHeight, k77.C, scope);
				parts[6] = k77.a(new fw4(paragraph.g), l77.c, scope);
				parts[7] = k77.a(new o14(paragraph.h), k77.u, scope);
				parts[8] = k77.a(paragraph.i, l77.d, scope);
				return u39.m(parts);
			}
			case 22: {
				k67 scope = (k67) scopeObject;
				return ((vs8) value).a;
			}
			case 23: {
				Object[] parts = new Object[14];
				k67 scope = (k67) scopeObject;
				gw7 span = (gw7) value;
				// Two savers are each used twice: colour and background go through k77.r, and b
				// and h go through k77.x.
				j77 colorSaver = k77.r;
				Object color = k77.a(new et0(span.a.a()), colorSaver, scope);
				j77 unitSaver = k77.x;
				Object fontSize = k77.a(new vc8(span.b), unitSaver, scope);
				ol2 weight = span.c;
				ol2 defaultWeight = ol2.j;
				Object fontWeight = k77.a(weight, k77.n, scope);
				Object fontStyle = k77.a(span.d, k77.v, scope);
				Object fontSynthesis = k77.a(span.e, k77.w, scope);
				// Slot 5 always holds the constant -1, with no span field saved there. Slot 6
				// keeps g as a raw string.
				Integer fontFamily = -1;
				String featureSettings = span.g;
				Object letterSpacing = k77.a(new vc8(span.h), unitSaver, scope);
				Object baselineShift = k77.a(span.i, k77.o, scope);
				Object textGeometricTransform = k77.a(span.j, k77.l, scope);
				pz4 localeList = span.k;
				pz4 defaultLocaleList = pz4.k;
				Object locales = k77.a(localeList, k77.A, scope);
				Object background = k77.a(new et0(span.l), colorSaver, scope);
				Object decoration = k77.a(span.m, k77.k, scope);
				rp7 shadow = span.n;
				rp7 defaultShadow = rp7.d;
				Object savedShadow = k77.a(shadow, k77.q, scope);
				parts[0] = color;
				parts[1] = fontSize;
				parts[2] = fontWeight;
				parts[3] = fontStyle;
				parts[4] = fontSynthesis;
				parts[5] = fontFamily;
				parts[6] = featureSettings;
				parts[7] = letterSpacing;
				parts[8] = baselineShift;
				parts[9] = textGeometricTransform;
				parts[10] = locales;
				parts[11] = background;
				parts[12] = decoration;
				parts[13] = savedShadow;
				return u39.m(parts);
			}
			case 24: {
				Object[] parts = new Object[4];
				k67 scope = (k67) scopeObject;
				ec8 styles = (ec8) value;
				gw7 first = styles.a;
				xp1 spanSaver = k77.i;
				// All four gw7 fields use the same k77.i saver, in field order a to d.
				parts[0] = k77.a(first, spanSaver, scope);
				parts[1] = k77.a(styles.b, spanSaver, scope);
				parts[2] = k77.a(styles.c, spanSaver, scope);
				parts[3] = k77.a(styles.d, spanSaver, scope);
				return u39.m(parts);
			}
			case 25: {
				Object[] parts = new Object[2];
				k67 scope = (k67) scopeObject;
				k76 platformStyle = (k76) value;
				parts[0] = platformStyle.a;
				xp1 unusedSaver = k77.a;
				// Part 0 is field a unchanged, and part 1 wraps b in m62 for l77.b. Case 26
				// unwraps m62 values.
				parts[1] = k77.a(new m62(platformStyle.b), l77.b, scope);
				return u39.m(parts);
			}
			case 26: {
				k67 scope = (k67) scopeObject;
				return ((m62) value).a;
			}
			case 27: {
				k67 scope = (k67) scopeObject;
				return ((fw4) value).a;
			}
			case 28: {
				Object[] parts = new Object[2];
				k67 scope = (k67) scopeObject;
				hc8 motion = (hc8) value;
				// Field a is wrapped as gc8 for l77.e, and field b is kept as is. The default case
				// unwraps gc8.
				parts[0] = k77.a(new gc8(motion.a), l77.e, scope);
				parts[1] = motion.b;
				return u39.m(parts);
			}
			// Reached by kind 29 and any other unmatched kind.
			default: {
				k67 scope = (k67) scopeObject;
				return ((gc8) value).a;
			}
		}
	}
}
