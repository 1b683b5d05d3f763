/*
 * Comparator whose kind selects the ordering rule applied to data. Kind 0 walks an array of key
 * selectors and lets the first one that tells the two values apart decide, kind 1 sorts by
 * descending score, and the other kinds return the int value of a two-argument function.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Object data;

    public ChainedComparator(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final int compare(Object aObj, Object bObj) {
      int i = this.kind;

        switch (i) {
            case 0 : {
                wr2[] selectors = (wr2[]) this.data;
                int result = 0;
                // If every selector yields an equal pair, the result stays 0; an empty array also
                // gives 0.
                for (wr2 selector : selectors) {
                        int comparison = Comparisons.compareValues((Comparable) selector.b(aObj), (Comparable) selector.b(bObj));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                return result;
            }
            case 1: {
                ScoreFunction scoreFunction = (ScoreFunction) this.data;
                // b's score minus a's score sorts higher scores first; for example scores 3 and 8
                // give 8 - 3 = 5, so a sorts after b.
                int scoreB = scoreFunction.score(bObj);
                return scoreB - scoreFunction.score(aObj);
            }

            case 2: {
                return ((Number) ((BinaryFunction) this.data).invoke(aObj, bObj)).intValue();
            }

            default :{
              return ((Number) ((Invokable) this.data).invoke(aObj,bObj)).intValue();
            }
        }
    }
}
