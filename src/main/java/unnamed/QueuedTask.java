/*
 * Pairs a processor with a mutable attempt count set at construction.
 */
package unnamed;

public class QueuedTask {
    public int attempts;
    public AuthCheckType processor;

    public QueuedTask(AuthCheckType processor, int attempts) {
        this.processor = processor;
        this.attempts = attempts;
    }
}
