/*
 * Helper functions over FileSequence. Intermediate operations such as take, drop, filter, map,
 * distinct and the sorts only wrap the source in a new sequence object and read nothing yet.
 * Terminal operations such as toList, toSet, count, max and joinToString pull elements through the
 * source's iterator. Several builders short-circuit special input: a zero count, a null seed, or a
 * source that can take, drop or be fused with map on its own.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class SequencesKt extends SequenceBuilders {
    public static DerivedSequence sortedWith(FileSequence fileSequence, Comparator comparator) {
        // The comparator is checked for null now rather than when the sequence is read.
        Objects.requireNonNull(comparator);
        return new DerivedSequence(2, fileSequence, comparator);
    }

    public static FileSequence take(FileSequence fileSequence, int i) {
        if (i < 0) {
            CoroutineErrors.throwIllegalArgument(StringFormat.concat("Requested element count ", i, " is less than zero."));
            return null;
        } else if (i == 0) {
            return EmptySequence.INSTANCE;
        } else {
            if (fileSequence instanceof DropTakeSequence) {
                return ((DropTakeSequence) fileSequence).take(i);
            }
            // The last argument is 1 here and 0 in drop; it selects the counted sequence's mode.
            return new CountedSequence(fileSequence, i, 1);
        }
    }

    /**
     * Adds elements in iteration order, and the target collection decides what happens to
     * duplicates; a HashSet keeps one of each.
     */
    public static void toCollection(FileSequence fileSequence, AbstractCollection abstractCollection) {
        Iterator it = fileSequence.iterator();
        while (it.hasNext()) {
            abstractCollection.add(it.next());
        }
    }

    public static HashSet toHashSet(FileSequence fileSequence) {
        HashSet hashSet = new HashSet();
        toCollection(fileSequence, hashSet);
        return hashSet;
    }

    public static List toList(FileSequence fileSequence) {
        Objects.requireNonNull(fileSequence);
        Iterator it = fileSequence.iterator();
        // Empty and one-element sequences return the shared empty list or a singleton list; only
        // two or more elements build a growable ArrayList.
        if (!it.hasNext()) {
            return EmptyList3.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return ListUtils.singletonList(next);
        }
        ArrayList list = CommonUtils.arrayListOf(next);
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    public static Set toSet(FileSequence fileSequence) {
        Iterator it = fileSequence.iterator();
        if (!it.hasNext()) {
            return EmptySet.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return CodecSupportCache.singletonSet(next);
        }
        // LinkedHashSet keeps first-seen order and drops later duplicates, so a, b, a becomes [a,
        // b].
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(next);
        while (it.hasNext()) {
            linkedHashSet.add(it.next());
        }
        return linkedHashSet;
    }

    public static FileSequence asSequence(Iterator it) {
        Objects.requireNonNull(it);
        return new SingleUseSequence(new IteratorSource(3, it));
    }

    public static int count(FileSequence fileSequence) {
        // Counts by walking the whole sequence, so a sequence without an end keeps this loop
        // running.
        int i = 0;
        Iterator it = fileSequence.iterator();
        while (it.hasNext()) {
            it.next();
            // a negative count means the int overflowed
            if (++i < 0) {
                ListUtils.throwCountOverflow();
                throw null;
            }
        }
        return i;
    }

    public static DistinctSequence distinct(FileSequence fileSequence) {
        // Uses the same sequence class as distinctBy, with a fixed SelectorFunction in place of a
        // caller-supplied key.
        return new DistinctSequence(fileSequence, new SelectorFunction(5), 0);
    }

    public static DistinctSequence distinctBy(FileSequence fileSequence, Function1 selector) {
        Objects.requireNonNull(selector);
        return new DistinctSequence(fileSequence, selector, 0);
    }

    public static FileSequence drop(FileSequence fileSequence, int i) {
        if (i < 0) {
            CoroutineErrors.throwIllegalArgument(StringFormat.concat("Requested element count ", i, " is less than zero."));
            return null;
        } else if (i == 0) {
            // A zero drop hands back the source object itself, not a wrapper.
            return fileSequence;
        } else {
            if (fileSequence instanceof DropTakeSequence) {
                return ((DropTakeSequence) fileSequence).drop(i);
            }
            return new CountedSequence(fileSequence, i, 0);
        }
    }

    public static FilterSequence filter(FileSequence fileSequence, Function1 predicate) {
        Objects.requireNonNull(predicate);
        // The boolean is true here and false in filterNot.
        return new FilterSequence(fileSequence, true, predicate);
    }

    public static FilterSequence filterNot(FileSequence fileSequence, Function1 predicate) {
        return new FilterSequence(fileSequence, false, predicate);
    }

    public static Object firstOrNull(FileSequence fileSequence) {
        Iterator it = fileSequence.iterator();
        // Returns null both for an empty sequence and for one whose first element is null.
        if (!it.hasNext()) {
            return null;
        }
        return it.next();
    }

    public static ZippedSequence mapNotNull(FileSequence fileSequence, Function1 transform) {
        return new ZippedSequence(fileSequence, transform, SequenceLambdas.ITERATOR);
    }

    public static final ZippedSequence map(FileSequence fileSequence, Function1 iterator) {
        // Mapping over a FilteringSequence, the type onEach returns, reuses its source and
        // transformer in one ZippedSequence instead of nesting a new wrapper.
        if (fileSequence instanceof FilteringSequence) {
            FilteringSequence filteringSequence = (FilteringSequence) fileSequence;
            return new ZippedSequence(filteringSequence.source, filteringSequence.transformer, iterator);
        }
        return new ZippedSequence(fileSequence, new SelectorFunction(5), iterator);
    }

    public static ZippedSequence filterNotNull(FileSequence fileSequence) {
        return map(fileSequence, new JsonParser(12));
    }

    public static FileSequence generateFrom(Function1 nextFunction, Object seed) {
        // A null seed yields the empty sequence at once, and nextFunction is never called.
        if (seed == null) {
            return EmptySequence.INSTANCE;
        }
        return new DerivedSequence(1, new SeedFunction(1, seed), nextFunction);
    }

    public static String joinToString$default(FileSequence fileSequence, String separator, Function1 transform, int mask) {
        // bit 5 of the mask marks the transform as not given
        if ((mask & 32) != 0) {
            transform = null;
        }
        Objects.requireNonNull(fileSequence);
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        Iterator it = fileSequence.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            count++;
            // The separator goes before every element except the first: a, b, c with separator ",
            // " give "a, b, c", and an empty sequence gives "".
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            AppendUtils.appendElement(sb, element, transform);
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    public static FilteringSequence onEach(FileSequence fileSequence, Function1 transform) {
        Objects.requireNonNull(fileSequence);
        Objects.requireNonNull(transform);
        return new FilteringSequence(fileSequence, transform);
    }

    public static FilterSequence sortedBy(FileSequence fileSequence, Function1 transform) {
        return new FilterSequence(new FilteringSequence(fileSequence, transform), false, new JsonParser(14));
    }

    public static Comparable max(FileSequence fileSequence) {
        Iterator it = fileSequence.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Comparable comparable = (Comparable) it.next();
        while (it.hasNext()) {
            Comparable candidate = (Comparable) it.next();
            // Only a strictly greater element replaces the current one, so among equal maxima the
            // first is kept; an empty sequence gives null.
            if (comparable.compareTo(candidate) < 0) {
                comparable = candidate;
            }
        }
        return comparable;
    }

    public static Object maxWith(FilterSequence filterSequence, Comparator comparator) {
        SequenceIterator sequenceIterator = new SequenceIterator(filterSequence);
        if (!sequenceIterator.hasNext()) {
            return null;
        }
        Object next = sequenceIterator.next();
        while (sequenceIterator.hasNext()) {
            Object candidate = sequenceIterator.next();
            // Same rule with the comparator: on a tie the earlier element stays.
            if (comparator.compare(next, candidate) < 0) {
                next = candidate;
            }
        }
        return next;
    }

    public static ZippedSequence flattenPair(FileSequence fileSequence, FileSequence otherSequence) {
        // Puts the two sequences into a two-element sequence and maps each of them through the
        // fixed JsonParser transform.
        return map(CollectionsKt.asSequence(new FileSequence[]{fileSequence, otherSequence}), new JsonParser(13));
    }
}
