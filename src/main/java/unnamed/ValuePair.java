/*
 * Holds two nullable values as one immutable value with field-by-field equality and a matching
 * hash; instances come only from the static of factory.
 */
package unnamed;

public final class ValuePair<A, B> {
    private final A first;
    private final B second;

    private ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> ValuePair<A, B> of(A a, B b) {
        return new ValuePair<>(a, b);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps equals symmetric, which is why the
        // class is final.
        if (o == null || getClass() != o.getClass()) return false;
        ValuePair<?, ?> pair2 = (ValuePair<?, ?>) o;
        // Null-safe comparison: two null fields are equal, while a null field and a non-null one
        // are not.
        if (first == null) {
            if (pair2.first != null) return false;
        } else if (!first.equals(pair2.first)) return false;
        if (second == null) {
            if (pair2.second != null) return false;
        } else if (!second.equals(pair2.second)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // Null fields hash as 0; for example, a first value hashing to 1 and a null second give 31
        // × (31 × 1 + 1) + 0 = 992.
        int firstHash = (first == null) ? 0 : first.hashCode();
        result = prime * result + firstHash;
        int secondHash = (second == null) ? 0 : second.hashCode();
        result = prime * result + secondHash;
        return result;
    }
}
