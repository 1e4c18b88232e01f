/*
 * Set of scope strings built from a comma-separated string, an array or the default scopes. Input
 * passes through VALID_SCOPES filtering, except in the copying constructor. Equality and hash code
 * depend only on the stored set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public class ScopeSet {

    private final HashSet<String> entries;

    private ScopeSet(String[] strArr) {
        HashSet<String> entries = new HashSet<String>();
        this.entries = entries;
        addValidEntries(strArr);
    }

    /**
     * split does not trim, so each piece reaches the validity check with any spaces it had. A null
     * string throws a NullPointerException.
     */
    static ScopeSet parse(String str) {
        return new ScopeSet(str.split(","));
    }

    static ScopeSet of(String[] strArr) {
        return new ScopeSet(strArr);
    }

    static ScopeSet defaults() {
        return new ScopeSet(ScopeConstants.DEFAULT_SCOPES);
    }

    /**
     * Copies the given set as it is, without checking the entries against VALID_SCOPES.
     */
    private ScopeSet(HashSet<String> hashSet) {
        HashSet<String> entries = new HashSet<String>();
        this.entries = entries;
        entries.addAll(hashSet);
    }

    private void addValidEntries(String[] strArr) {
        // A null or empty array leaves the set empty. Repeated scopes collapse into one entry in
        // the HashSet.
        if (strArr == null || strArr.length <= 0) {
            return;
        }
        for (String str : strArr) {
            if (ScopeUtils.contains(ScopeConstants.VALID_SCOPES, str)) {
                this.entries.add(ScopeUtils.normalize(str));
            }
        }
    }

    boolean contains(String str) {
        return ScopeUtils.contains(this.entries, str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.entries.equals(((ScopeSet) obj).entries);
    }

    boolean isNotEmpty() {
        return !this.entries.isEmpty();
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public String toString() {
        // HashSet iteration order is unspecified, so the joined scopes can come out in a different
        // order between runs.
        StringBuilder sb2 = new StringBuilder();
        Iterator<String> iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (ScopeConstants.VALID_SCOPES.contains(next)) {
                sb2.append(next);
                sb2.append(iterator.hasNext() ? "," : "");
            }
        }
        return sb2.toString();
    }
}
