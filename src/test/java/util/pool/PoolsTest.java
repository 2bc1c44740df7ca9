/*
 * Checks a pool from Pools.createPool with room for 2 and an Item factory. acquire on an empty
 * pool builds a new Item; release stores it and marks its pool state released; the next acquire
 * returns the same object with the flag cleared.
 */
package util.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.core.util.Pools.Pool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoolsTest {

    /**
     * Exposes a DefaultPoolState so the test can read the released flag the pool sets.
     */
    static final class Item implements Pools.Poolable {
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void acquireMakesWhenEmptyAndReusesReleased() {
        Pool<Item> pool = Pools.createPool(2, Item::new);
        Item item = pool.acquire();
        assertFalse(item.state.released);
        assertTrue(pool.release(item));
        assertTrue(item.state.released);
        assertSame(item, pool.acquire());
        assertFalse(item.state.released);
    }
}
