/*
 * Wraps an androidx Pool so that each acquired object comes from the pool or, when the pool is
 * empty, from a Factory. Every object implementing Poolable has its pool state flagged as released
 * on release and as in use on acquire.
 */
package util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class Pools {

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
        // The SimplePool holds at most size idle objects, and released objects get no reset.
        return new ResettingPool(new SimplePool(size), factory, noOpResetter);
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    public static final class ResettingPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T object) {
            // Poolable objects must return a PoolState.DefaultPoolState here, as the cast assumes
            // that type.
            if (object instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) object).getPoolState()).released = true;
            }
            resetter.reset(object);
            // Release returns false when the inner pool is already full, yet the released flag and
            // the reset have been applied by then.
            return pool.release(object);
        }

        @Override
        public T acquire() {
            // A null from the inner pool means no idle object is left, so a new one is built.
            T instance = pool.acquire();
            if (instance == null) {
                instance = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools",
                            "Created new " + instance.getClass());
                }
            }
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).released = false;
            }
            return instance;
        }
    }
}
