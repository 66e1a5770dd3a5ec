// Stand-in for firebase-common's component factory (here also the version extractor it is given):
// makes a value from one input.
package unnamed;

public interface ComponentFactory<T> {
    Object create(T input);
}
