/*
 * Holds three classes as a composite key; equality and hash cover all three, and only the third
 * may be null.
 */
package unnamed;

public class MultiClassKey {
    public Class<?> firstClass;
    public Class<?> secondClass;
    public Class<?> thirdClass;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.thirdClass = thirdClass;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The classes must match exactly, so an instance of a subclass never equals a
        // MultiClassKey.
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) obj;
        // The first two classes must be non-null here, or equals throws.
        if (!firstClass.equals(that.firstClass)) {
            return false;
        }
        if (!secondClass.equals(that.secondClass)) {
            return false;
        }
        return Constants.equal(thirdClass, that.thirdClass);
    }

    @Override
    public int hashCode() {
        int result = firstClass.hashCode();
        result = 31 * result + secondClass.hashCode();
        // A null third class hashes to 0, which matches the null-tolerant comparison in equals.
        result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The third class is left out, so keys that differ only there print the same text.
        return "MultiClassKey{" + "first=" + firstClass + ", second=" + secondClass + '}';
    }
}
