/*
 * Each comparison casts both items according to sortMode, looks up their Integer ranks in rankMap
 * and compares them. Every item in one sort must therefore be of the class that the mode expects.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders items by the ranks stored in a map; the sort mode selects the item type, rank key,
 * fallback rank and direction.
 */
public final class RankComparator implements Comparator {
	public final int sortMode;
	public final Map rankMap;

	public RankComparator(int index, Map rankMap) {
		this.sortMode = index;
		this.rankMap = rankMap;
	}

	@Override
	public final int compare(Object a,Object b){
		switch(sortMode){
			case 0: {
				// An unranked key gets 999, so it sorts after any rank below 999.
				Integer rankA=(Integer)rankMap.get(((ScoredItem)a).key);
				if(rankA==null){
					rankA=999;
				}
				Integer rankB=(Integer)rankMap.get(((ScoredItem)b).key);
				if(rankB==null){
					rankB=999;
				}
				return Comparisons.compare(rankA, rankB);
			}case 1: {
				// Descending: higher ranks come first.
				Integer rankB=(Integer)rankMap.get(((IndexedGlobalSearchEntry)b).entity.getArtifactKey());
				if(rankB==null){
					// A missing rank counts as 0, which places it after positive ranks in this
					// order.
					rankB=0;
				}
				Integer rankA=(Integer)rankMap.get(((IndexedGlobalSearchEntry)a).entity.getArtifactKey());
				if(rankA==null){
					rankA=0;
				}
				return Comparisons.compare(rankB, rankA);
            }default: {
				Item imgA=(Item)a;
				// The key is the width, then x, then the height, for example 1920x1080. A size
				// missing from the map gets Integer.MAX_VALUE and sorts last.
				Integer rankA = (Integer)rankMap.get(imgA.width+"x"+imgA.height);
				if(rankA==null){
					rankA=Integer.MAX_VALUE;
				}
				Item imgB=(Item)b;
				Integer rankB = (Integer)rankMap.get(imgB.width+"x"+imgB.height);
				if(rankB==null){
					rankB=Integer.MAX_VALUE;
				}

				return Comparisons.compare(rankA, rankB);
			}
		}
	}
}
