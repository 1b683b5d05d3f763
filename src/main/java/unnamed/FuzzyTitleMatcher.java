/*
 * Decides whether ROM entries match search names, and ranks them, by comparing word sets of
 * normalized titles. normalizeTitle removes accents and punctuation and maps localized colour
 * words, edition words and roman numerals to one form; tokenize and countFuzzyMatches then count
 * the shared words, with optional tolerance for typos. matchesAnyName gives a yes or no answer
 * using thresholds that depend on how many words the name has. scoreCandidate adds the best
 * scoreTitlePair result to bonuses for an exact title and for platform matches, so callers can
 * sort candidates. filterYearTokens keeps numbers such as sequel digits but drops date-like runs,
 * so a number can veto a match or lower its score.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class FuzzyTitleMatcher {
	/**
	 * Splits on runs of bullet, pipe, slash, semicolon or comma, so "A / B, C" gives three pieces
	 * before any trimming or filtering.
	 */
	public static final RegexSplitter SEPARATOR_PATTERN = new RegexSplitter("[•|/;,]+");
	
	public static final Set STOP_WORDS;
	
	static {
		STOP_WORDS = ap.W0(new String[]{
			"a", "an", "and", "for", "in", "of", "the", "to", "with"
		});
	}
	
	/**
	 * Null or blank text gives an empty list; otherwise the split pieces pass through the
	 * ArgFactory stages and are collected into a list.
	 */
	public static final List splitNames(final String text) {
		return (text != null && !StringUtils2.isBlank(text)) ? wk7.E0(wk7.k0(new FilteredSequence(wk7.v0(new IndexedIterable(1, SEPARATOR_PATTERN.split(text)), new ArgFactory(16)), true, new ArgFactory(17)))) : EmptyList3.INSTANCE;
	}
	
	/**
	 * Keys come from the same display text that the matching methods compare, so the fallback
	 * order of displayText also applies to keys.
	 */
	public static final String titleKey(final RomItem item) {
		item.getClass();
		return KeyBuilder.build(displayText(item));
	}
	
	/**
	 * When bit 8 of mask is set, fuzzy is forced to false whatever value was passed. The single
	 * name is wrapped in a list so this case reuses matchesAnyName.
	 */
	public static boolean matchesName(final RomItem item, final String name, boolean fuzzy, int mask) {
		if ((mask & 8) != 0) {
			fuzzy = false;
		}
		item.getClass();
		name.getClass();
		return matchesAnyName(displayText(item), CollectionsKt2.plus(ListUtils.listOf(name), EmptyList3.INSTANCE), fuzzy);
	}
	
	/**
	 * Returns true at the first candidate that passes, so list order only affects speed, not the
	 * result. A name that normalizes to blank never matches.
	 */
	public static final boolean matchesAnyName(final String name, final List candidates, final boolean fuzzy) {
		name.getClass();
		String normalized = normalizeTitle(name);
		
		if (!StringUtils2.isBlank(normalized)) {
			FilteredSequenceIterator iterator = new FilteredSequenceIterator(new FilteredSequence(wk7.v0(new IndexedIterable(1, candidates), new ArgFactory(14)), true, new ArgFactory(15)));
			
			while (iterator.hasNext()) {
				String candidate = (String) iterator.next();
				// Exact equality of the normalized strings accepts the candidate without any word
				// counting.
				if (normalized.equals(candidate)) {
					return true;
				}
				
				Set nameWords = CollectionsKt2.toSet(tokenize(normalized));
				Set candidateWords = CollectionsKt2.toSet(tokenize(candidate));
				// A candidate with no words is skipped, which also keeps the coverage division
				// below from dividing by an empty name.
				if (nameWords.isEmpty() || candidateWords.isEmpty()) {
					continue;
				} else {
					List nameTokens = tokenize(normalized);
					List candidateTokens = tokenize(candidate);
					// The score is the number of distinct name tokens that have an equal token in
					// the candidate, or a near-equal one when fuzzy is on.
					int score = countFuzzyMatches(nameTokens, candidateTokens, fuzzy);
					if (score == 0) {
						continue;
					}
					
					Set nameNumbers = filterYearTokens(nameTokens);
					Set candidateNumbers = filterYearTokens(candidateTokens);
					// Every non-date number in the name must appear in the candidate. For example,
					// name numbers {7} against candidate numbers {8} reject the candidate, because
					// digit tokens never match fuzzily.
					if (!nameNumbers.isEmpty() && !candidateNumbers.containsAll(nameNumbers)) {
						continue;
					}
					
					// A candidate of at least two tokens that is a strict prefix of the name is
					// accepted. For example, "super mario" matches the name "super mario world".
					if (candidateTokens.size() >= 2 && candidateTokens.size() < nameTokens.size()) {
						if (CollectionsKt2.take(nameTokens, candidateTokens.size()).equals(candidateTokens)) {
							return true;
						}
					}
					
					double matches = (double) score;
					// coverage is the share of distinct name words that were matched, and overlap
					// is matches divided by the union of both word sets, with the union clamped to
					// at least 1.
					double coverage = matches / (double) nameWords.size();
					int union = nameWords.size() + candidateWords.size() - score;
					if (union < 1) {
						union = 1;
					}
					
					double overlap = matches / (double) union;
					// Thresholds grow with name length. A one-word name needs its word matched and
					// a candidate of at most three words. A two-word name needs both words
					// matched. Longer names need 2 or more matches, coverage of at least 0.6 and
					// overlap of at least 0.42; for example, 3 of 4 name words against a 3-word
					// candidate gives coverage 0.75 and overlap 3/4 = 0.75, which passes.
					if (nameWords.size() == 1) {
						if (score == 1 && candidateWords.size() <= 3) {
							return true;
						}
					} else if (nameWords.size() == 2) {
						if (score == nameWords.size() || coverage >= 1.0 && overlap >= 0.55) {
							return true;
						}
					} else if (score >= 2 && coverage >= 0.6 && overlap >= 0.42) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	public static final String normalizeTitle(final String text) {
		// Decomposes to NFD so that accents become separate combining marks, which the next
		// pattern removes, turning "é" into "e".
		String result = Normalizer.normalize(StringBuilderUtils.normalize(text), Normalizer.Form.NFD);
		
		result.getClass();
		Pattern pattern = Pattern.compile("\\p{M}+");
		
		pattern.getClass();
		result = pattern.matcher(result).replaceAll("");
		result.getClass();
		pattern = Pattern.compile("[^\\p{L}\\p{Nd}]+");
		
		pattern.getClass();
		// Every run of characters that are neither letters nor decimal digits becomes one space.
		// Whitespace is then trimmed and collapsed, so the split below sees single-space
		// separators.
		result = pattern.matcher(result).replaceAll(" ");
		result.getClass();
		result = StringUtils2.trim(result).toString();
		pattern = Pattern.compile("\\s+");
		
		pattern.getClass();
		result.getClass();
		result = pattern.matcher(result).replaceAll(" ");
		result.getClass();
		// Blank text is returned unchanged and never reaches the word mapping.
		if (StringUtils2.isBlank(result)) {
			return result;
		} else {
			Iterable parts = StringUtils2.split(6, result, new String[]{" "});
			ArrayList words = new ArrayList();
			
			for (Object part : parts) {
				String word = (String) part;
				if (!StringUtils2.isBlank(word)) {
					words.add(part);
				}
			}
			
			ArrayList mapped = new ArrayList(CollectionsUtil.sizeOrDefault(words, 10));
			
			// maps localized colour and edition words and roman numerals to one common form
			for (String word : (ArrayList<String>) words) {
				// Words not listed pass through unchanged. The case labels are lowercase and
				// matching is exact, so mapping relies on the earlier normalization having lowered
				// the text. A lone "i", "v" or "x" also becomes a digit, so "ii" and "2" compare
				// equal and count as numbers in filterYearTokens.
				switch (word) {
					case "argent":
						word = "silver";
						break;
					case "emerald":
						word = "emerald";
						break;
					case "gold":
						word = "gold";
						break;
					case "kristall":
						word = "crystal";
						break;
					case "ruby":
						word = "ruby";
						break;
					case "safiro":
						word = "sapphire";
						break;
					case "sapphire":
						word = "sapphire";
						break;
					case "silver":
						word = "silver";
						break;
					case "amarilla":
						word = "yellow";
						break;
					case "amarillo":
						word = "yellow";
						break;
					case "azul":
						word = "blue";
						break;
					case "blanca":
						word = "white";
						break;
					case "blanco":
						word = "white";
						break;
					case "cristal":
						word = "crystal";
						break;
					case "crystal":
						word = "crystal";
						break;
					case "dorada":
						word = "gold";
						break;
					case "dorado":
						word = "gold";
						break;
					case "esmeralda":
						word = "emerald";
						break;
					case "gialla":
						word = "yellow";
						break;
					case "giallo":
						word = "yellow";
						break;
					case "negra":
						word = "black";
						break;
					case "negro":
						word = "black";
						break;
					case "plata":
						word = "silver";
						break;
					case "rojo":
						word = "red";
						break;
					case "roja":
						word = "red";
						break;
					case "verde":
						word = "green";
						break;
					case "zafiro":
						word = "sapphire";
						break;
					case "bianca":
						word = "white";
						break;
					case "bianco":
						word = "white";
						break;
					case "blau":
						word = "blue";
						break;
					case "blanc":
						word = "white";
						break;
					case "blu":
						word = "blue";
						break;
					case "bleu":
						word = "blue";
						break;
					case "grun":
						word = "green";
						break;
					case "jaune":
						word = "yellow";
						break;
					case "nera":
						word = "black";
						break;
					case "nero":
						word = "black";
						break;
					case "noir":
						word = "black";
						break;
					case "oro":
						word = "gold";
						break;
					case "or":
						word = "gold";
						break;
					case "rossa":
						word = "red";
						break;
					case "rosso":
						word = "red";
						break;
					case "rouge":
						word = "red";
						break;
					case "rubi":
						word = "ruby";
						break;
					case "vert":
						word = "green";
						break;
					case "edicao":
						word = "version";
						break;
					case "edicion":
						word = "version";
						break;
					case "edition":
						word = "version";
						break;
					case "edizione":
						word = "version";
						break;
					case "version":
						word = "version";
						break;
					case "versione":
						word = "version";
						break;
					case "i":
						word = "1";
						break;
					case "ii":
						word = "2";
						break;
					case "iii":
						word = "3";
						break;
					case "iv":
						word = "4";
						break;
					case "v":
						word = "5";
						break;
					case "vi":
						word = "6";
						break;
					case "vii":
						word = "7";
						break;
					case "viii":
						word = "8";
						break;
					case "ix":
						word = "9";
						break;
					case "x":
						word = "10";
				}
				
				mapped.add(word);
			}
			
			// The mapped words are rejoined with single spaces, so the output is always
			// single-space separated.
			return CollectionsKt2.joinToString(mapped, " ", null, null, 0, null, 62);
		}
	}
	
	/**
	 * Ranking score built as a sum: 10000 if the normalized title equals the display text, plus
	 * the best scoreTitlePair over the title and the alternate titles, plus 40 and 20 for hint
	 * matches and 10 and 5 for matches with the item's platform id. For example, an identical
	 * title with item platform "snes" listed exactly and no hint gives 10000 + 5000 + 10 + 5 =
	 * 15015.
	 */
	public static final int scoreCandidate(final RomItem item, final String title, final List alternateTitles, final List platformNames, final String platformHint) {
		item.getClass();
		title.getClass();
		platformNames.getClass();
		
		String displayed = StringBuilderUtils.normalize(displayText(item));
		String hint = platformHint;
		if (platformHint != null) {
			String trimmedHint = StringUtils2.trim(platformHint).toString();
			if (trimmedHint != null) {
				hint = StringBuilderUtils.normalize(trimmedHint);
			} else {
				hint = null;
			}
		}
		
		String platform = StringBuilderUtils.normalize(item.platformId);
		String normalizedTitle = StringBuilderUtils.normalize(title);
		ArrayList platformList = new ArrayList();
		
		// Each platform name is trimmed, dropped if blank, and normalized, so every later platform
		// check compares normalized strings.
		Iterator platformIterator = platformNames.iterator();
		while (platformIterator.hasNext()) {
			String platformName = StringUtils2.trim((String) platformIterator.next()).toString();
			if (StringUtils2.isBlank(platformName)) {
				platformName = null;
			}
			
			String normalizedName = platformName != null ? StringBuilderUtils.normalize(platformName) : null;
			if (normalizedName != null) {
				platformList.add(normalizedName);
			}
		}
		
		int score;
		// This check compares the lightly normalized strings before normalizeTitle runs, so it
		// rewards only near-literal equality.
		if (normalizedTitle.equals(displayed)) {
			score = 10000;
		} else {
			score = 0;
		}
		
		String displayKey = normalizeTitle(displayed);
		List candidates = ListUtils.createBuilder();
		candidates.add(normalizeTitle(normalizedTitle));
		// Alternate titles are lowercased with the default locale and then passed through
		// normalizeTitle; the main title relies on StringBuilderUtils.normalize alone.
		FilteredSequenceIterator alternateIterator = new FilteredSequenceIterator(new FilteredSequence(wk7.v0(new IndexedIterable(1, alternateTitles), new ArgFactory(12)), true, new ArgFactory(13)));
		
		while (alternateIterator.hasNext()) {
			String alternate = (String) alternateIterator.next();
			Locale locale = Locale.getDefault();
			locale.getClass();
			String lowered = alternate.toLowerCase(locale);
			lowered.getClass();
			candidates.add(normalizeTitle(lowered));
		}
		
		List builtCandidates = ListUtils.build(candidates);
		ArrayList nonBlankCandidates = new ArrayList();
		ListIterator candidateIterator = builtCandidates.listIterator(0);
		
		while (candidateIterator.hasNext()) {
			Object candidate = candidateIterator.next();
			if (!StringUtils2.isBlank((String) candidate)) {
				nonBlankCandidates.add(candidate);
			}
		}
		
		// Only the highest pair score among the candidates is added, so adding weak alternate
		// titles can never lower the total.
		if (!StringUtils2.isBlank(displayKey) && !nonBlankCandidates.isEmpty()) {
			Iterator bestIterator = nonBlankCandidates.iterator();
			if (!bestIterator.hasNext()) {
				ProviderFactory.throwNoSuchElement();
				return 0;
			}
			
			int best = scoreTitlePair(displayKey, (String) bestIterator.next());
			
			while (bestIterator.hasNext()) {
				int next = scoreTitlePair(displayKey, (String) bestIterator.next());
				if (best < next) {
					best = next;
				}
			}
			
			score += best;
		}
		
		// The exact and containment hint checks are independent, so a hint that equals a listed
		// name can earn both the 40 and the 20.
		if (hint != null && !platformList.isEmpty()) {
			hintExact:
			{
				Iterator iterator = platformList.iterator();
				
				while (true) {
					if (!iterator.hasNext()) {
						break hintExact;
					}
					
					if (((String) iterator.next()).equals(hint)) {
						break;
					}
				}
				
				score += 40;
			}
		}
		
		if (hint != null && !platformList.isEmpty()) {
			hintPartial:
			{
				Iterator iterator = platformList.iterator();
				
				while (true) {
					if (!iterator.hasNext()) {
						break hintPartial;
					}
					
					// The check passes when a listed platform name contains the hint as a
					// substring, with case-sensitive comparison.
					if (StringUtils2.contains((String) iterator.next(), hint, false)) {
						break;
					}
				}
				
				score += 20;
			}
		}
		
		// The item's own platform id earns smaller bonuses than the hint, so a matching hint
		// outweighs the stored platform.
		if (!platformList.isEmpty()) {
			platformExact:
			{
				Iterator iterator = platformList.iterator();
				
				while (true) {
					if (!iterator.hasNext()) {
						break platformExact;
					}
					
					if (((String) iterator.next()).equals(platform)) {
						break;
					}
				}
				
				score += 10;
			}
		}
		
		if (!platformList.isEmpty()) {
			Iterator iterator = platformList.iterator();
			
			// If no listed name contains the platform id, the method returns the score without the
			// 5 bonus.
			do {
				if (!iterator.hasNext()) {
					return score;
				}
			} while (!StringUtils2.contains((String) iterator.next(), platform, false));
			
			score += 5;
		}
		
		return score;
	}
	
	/**
	 * Produces the token list that every word comparison in this class uses; callers pass text
	 * that has already been normalized.
	 */
	public static final List tokenize(final String text) {
		List parts = StringUtils2.split(6, text, new String[]{" "});
		FilteredSequence filtered = new FilteredSequence(wk7.v0(new IndexedIterable(1, parts), new ArgFactory(18)), true, new ArgFactory(19));
		return wk7.E0(new FilteredSequence(filtered, false, new ArgFactory(20)));
	}
	
	/**
	 * Counts the distinct tokens of the first list that have a partner among the distinct tokens
	 * of the second. Each own token counts at most once, but one other token may partner several
	 * own tokens. A fuzzy partner needs both tokens free of digits, a shorter length of at least
	 * 5, and an edit distance of at most 1, or 2 once the shorter token has 8 or more characters.
	 * So "zelda" and "zleda" match, while "link" and "lynk" are too short.
	 */
	public static final int countFuzzyMatches(final List tokens, final List otherTokens, final boolean fuzzy) {
		List others = CollectionsKt2.toList(CollectionsKt2.distinctElements(otherTokens));
		List own = CollectionsKt2.toList(CollectionsKt2.distinctElements(tokens));
		
		if (own.isEmpty()) {
			return 0;
		}
		
		Iterator iterator = own.iterator();
		int matches = 0;
		
		while (iterator.hasNext()) {
			String token = (String) iterator.next();
			if (!others.isEmpty()) {
				for (String other : (List<String>) others) {
					matched:
					{
						// Equal tokens count at once, whatever the value of fuzzy.
						if (!token.equals(other)) {
							if (!fuzzy) {
								continue;
							}
							
							if (!token.equals(other)) {
								// tokens containing digits only count when equal
								int position = 0;
								typoCheck:
								while (true) {
									// The token has no digits, so the other token is scanned too
									// before any distance work.
									if (position >= token.length()) {
										for (int index = 0; index < other.length(); index++) {
											if (Character.isDigit(other.charAt(index))) {
												break typoCheck;
											}
										}
										
										int minLength = Math.min(token.length(), other.length());
										// Tokens shorter than 5 are too ambiguous for typo
										// matching; leaving the loop moves on to the next other
										// token.
										if (minLength < 5) {
											break;
										}
										
										int maxDistance;
										if (minLength >= 8) {
											maxDistance = 2;
										} else {
											maxDistance = 1;
										}
										
										// If the length difference alone exceeds the bound, the
										// distance cannot be within it, so the table is skipped.
										if (Math.abs(token.length() - other.length()) > maxDistance) {
											break;
										}
										
										int distance;
										// edit distance with adjacent transpositions, stopping once a row exceeds maxDistance
										editDistance:
										{
											if (token.equals(other)) {
												distance = 0;
											} else {
												// Three rolling rows hold rows i, i-1 and i-2; the
												// row two back feeds the transposition term, and the
												// rows rotate at the end of each pass.
												int[] rowBeforePrevious = new int[other.length() + 1];
												int rowSize = other.length() + 1;
												int[] previousRow = new int[rowSize];
												
												for (int column = 0; column < rowSize; column++) {
													previousRow[column] = column;
												}
												
												int[] currentRow = new int[other.length() + 1];
												int tokenLength = token.length();
												if (1 <= tokenLength) {
													int row = 1;
													
													while (true) {
														currentRow[0] = row;
														int otherLength = other.length();
														int rowMinimum;
														if (1 <= otherLength) {
															int column = 1;
															rowMinimum = row;
															
															while (true) {
																int tokenIndex = row - 1;
																char tokenChar = token.charAt(tokenIndex);
																int otherIndex = column - 1;
																int cost = tokenChar == other.charAt(otherIndex) ? 0 : 1;
																int value = Math.min(previousRow[column] + 1,
																		Math.min(currentRow[otherIndex] + 1, previousRow[otherIndex] + cost));
																
																// When two adjacent characters appear swapped, as in
																// "ab" against "ba", the cell may take the value
																// from two rows back plus 1, so a swap costs 1
																// rather than 2.
																if (row > 1 && column > 1) {
																	char sameTokenChar = token.charAt(tokenIndex);
																	int otherIndexBefore = column - 2;
																	if (sameTokenChar == other.charAt(otherIndexBefore)
																			&& token.charAt(row - 2) == other.charAt(otherIndex)) {
																		value = Math.min(value, rowBeforePrevious[otherIndexBefore] + 1);
																	}
																}
																
																currentRow[column] = value;
																rowMinimum = Math.min(rowMinimum, value);
																if (column == otherLength) {
																	break;
																}
																
																column++;
															}
														} else {
															rowMinimum = row;
														}
														
														// Once a whole row exceeds the bound, the method
														// stops and reports maxDistance + 1, which then
														// fails the check below.
														if (rowMinimum > maxDistance) {
															distance = maxDistance + 1;
															break editDistance;
														}
														
														if (row == tokenLength) {
															// The last row is moved into previousRow so that the
															// final distance is read from its last cell.
															previousRow = currentRow;
															break;
														}
														
														row++;
														int[] swap = currentRow;
														currentRow = rowBeforePrevious;
														rowBeforePrevious = previousRow;
														previousRow = swap;
													}
												}
												
												distance = previousRow[other.length()];
											}
										}
										
										if (distance <= maxDistance) {
											break matched;
										}
										
										break;
									}
									
									// A digit in the token ends the typo check without a match.
									if (Character.isDigit(token.charAt(position))) {
										break;
									}
									
									position++;
								}
								
								continue;
							}
						}
					}
					
					matches++;
					// Guards the count against int overflow.
					if (matches < 0) {
						ListUtils.throwCountOverflow();
						throw null;
					}
					
					// Leaving the inner loop after the first partner keeps each own token from
					// being counted twice.
					break;
				}
			}
		}
		
		return matches;
	}
	
	/**
	 * Takes the first non-blank of display name, base name and asset base name, then trims it. If
	 * all three are blank, the result is the trimmed asset base name.
	 */
	public static final String displayText(final RomItem item) {
		String text = item.displayName;
		if (StringUtils2.isBlank(text)) {
			text = item.baseName;
			if (StringUtils2.isBlank(text)) {
				text = item.assetBaseName;
			}
		}
		
		return StringUtils2.trim(text).toString();
	}
	
	/**
	 * For example, "street fighter 2 1991 12 25 3" yields {"2", "3"}: "1991" falls in 1970 to 2099
	 * and starts a date, "12" and "25" are consumed as day or month, and "3" is kept. Any
	 * non-numeric token resets the pending count, and a four-digit number outside that year range
	 * is kept.
	 */
	public static final LinkedHashSet filterYearTokens(final List tokens) {
		LinkedHashSet numbers = new LinkedHashSet();
		Iterator iterator = tokens.iterator();
		
		// keeps numeric tokens; a year and up to two day or month numbers after it are skipped
		outer:
		while (true) {
			int pendingDateParts = 0;
			
			while (iterator.hasNext()) {
				String token = (String) iterator.next();
				Integer value = IntParser.parseOrNull(token);
				if (value == null) {
					continue outer;
				}
				
				if (token.length() == 4) {
					int number = value;
					if (1970 <= number && number < 2100) {
						pendingDateParts = 2;
						continue;
					}
				}
				
				if (pendingDateParts > 0) {
					int number = value;
					if (1 <= number && number < 32) {
						pendingDateParts--;
						continue;
					}
				}
				
				numbers.add(token);
			}
			
			return numbers;
		}
	}
	
	/**
	 * Equal titles score 5000. Otherwise the score is 200 times coverage plus 1000 times overlap,
	 * truncated to int, then adjusted by number penalties, a short-candidate penalty and a prefix
	 * bonus. Matches come from tokenize, while the set sizes come from raw space splitting.
	 */
	public static final int scoreTitlePair(final String title, final String candidate) {
		if (StringUtils2.isBlank(title)) {
			return 0;
		} else if (StringUtils2.isBlank(candidate)) {
			return 0;
		} else if (title.equals(candidate)) {
			return 5000;
		} else {
			Iterable titleParts = StringUtils2.split(6, title, new String[]{" "});
			ArrayList titleWords = new ArrayList();
			
			for (Object part : titleParts) {
				if (!StringUtils2.isBlank((String) part)) {
					titleWords.add(part);
				}
			}
			
			Set titleSet = CollectionsKt2.toSet(titleWords);
			Iterable candidateParts = StringUtils2.split(6, candidate, new String[]{" "});
			ArrayList candidateWords = new ArrayList();
			
			for (Object part : candidateParts) {
				if (!StringUtils2.isBlank((String) part)) {
					candidateWords.add(part);
				}
			}
			
			Set candidateSet = CollectionsKt2.toSet(candidateWords);
			if (titleSet.isEmpty() || candidateSet.isEmpty()) {
				return 0;
			} else {
				double matches = countFuzzyMatches(tokenize(title), tokenize(candidate), true);
				int size = titleSet.size();
				double union = candidateSet.size() + size - matches;
				if (union < 1.0) {
					union = 1.0;
				}
				
				double overlap = union > 0.0 ? matches / union : 0.0;
				int score = (int) (matches / titleSet.size() * 200.0 + overlap * 1000.0);
				LinkedHashSet titleNumbers = filterYearTokens(tokenize(title));
				LinkedHashSet candidateNumbers = filterYearTokens(tokenize(candidate));
				// Numbers on only one side cost 180, and numbers on both sides with none in common
				// cost 220, so sequels rank below the exact entry.
				if (titleNumbers.isEmpty() && !candidateNumbers.isEmpty() || !titleNumbers.isEmpty() && candidateNumbers.isEmpty()) {
					score -= 180;
				} else if (!titleNumbers.isEmpty() && !candidateNumbers.isEmpty() && CollectionsKt2.intersect(titleNumbers, candidateNumbers).isEmpty()) {
					score -= 220;
				}
				
				// A title of three or more words that matches at most one word of a one- or
				// two-word candidate loses 140.
				if (titleSet.size() >= 3 && matches <= 1.0 && candidateSet.size() <= 2) {
					score -= 140;
				}
				
				List candidateTokens = tokenize(candidate);
				List titleTokens = tokenize(title);
				// A candidate that starts with all the title tokens gains 360. For example, title
				// "super mario world" against "super mario world 2" gives 200 + 750 - 180 + 360 =
				// 1130 when tokenize keeps every word.
				return !titleTokens.isEmpty() && candidateTokens.size() >= titleTokens.size() && CollectionsKt2.take(candidateTokens, titleTokens.size()).equals(titleTokens)
						? score + 360 : score;
			}
		}
	}
}
