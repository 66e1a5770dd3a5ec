// Stand-in for Play services' OnCompleteListener (the copies also call it h61; callers mended).
package unnamed;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
