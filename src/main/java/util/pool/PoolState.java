/*
 * released is volatile so a change made on one thread is seen at once by others.
 */
package util.pool;

/**
 * Whether a pooled object is in use or back in its pool; ResettingPool sets the flag on release and
 * acquire.
 */
public abstract class PoolState {

    public static final class DefaultPoolState extends PoolState {
        public volatile boolean released;
    }
}
