/*
 * Callback that receives one result of type TResult.
 */
package unnamed;

public interface ResultListener<TResult> {

    void onResult(TResult result);
}
