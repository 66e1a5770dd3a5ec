/*
 * Mutable holder for one Runnable reference, null until assigned.
 */
package unnamed;

public final class RunnableHolder {
    public Runnable runnable;
}
