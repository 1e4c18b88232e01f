/*
 * Tallies votes per int color. increment adds one vote, and getMostFrequent returns every color
 * tied for the highest count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class VoteCounter {
    /**
     * Raw map from boxed color to boxed vote count.
     */
    private final Map counts = new HashMap();

    /**
     * Example: counts {A:3, B:1, C:3} yield A and C, in HashMap iteration order, which is
     * unspecified. An empty map yields an empty array.
     */
    int[] getMostFrequent() {
        Collection frequentColors = new ArrayList();
        // Starting below any real count lets the first entry always set the maximum.
        int mostVotes = -1;
        for (Map.Entry voteEntry : (Set<Map.Entry>) counts.entrySet()) {
            if (((Integer) voteEntry.getValue()).intValue() > mostVotes) {
                mostVotes = ((Integer) voteEntry.getValue()).intValue();
                // A strictly higher count drops the colors collected so far.
                frequentColors.clear();
                frequentColors.add(voteEntry.getKey());
            } else if (((Integer) voteEntry.getValue()).intValue() == mostVotes) {
                frequentColors.add(voteEntry.getKey());
            }
        }
        return ArrayUtils2.toIntArray(frequentColors);
    }

    void increment(int color) {
        Integer count = (Integer) counts.get(color);
        // An unseen color starts from zero, so its first vote stores 1.
        if (count == null) {
            count = Integer.valueOf(0);
        }
        counts.put(color, Integer.valueOf(count.intValue() + 1));
    }
}
