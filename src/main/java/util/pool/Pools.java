package util.pool;

import android.util.Log;

public final class Pools {

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    /**
     * Pools built here never clear objects on release, because the resetter does nothing.
     */
    public static <T extends Poolable> p0.c_2<T> createPool(int size, Factory<T> factory) {
        p0.e_2 simplePool = new p0.e_2(size);
        Resetter resetter = noOpResetter;
        return new ResettingPool(simplePool, factory, resetter);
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

    /**
     * Wraps a pool so that taking an object never returns null and Poolable objects track their
     * released flag.
     */
    public static final class ResettingPool<T> implements p0.c_2<T> {
        public final p0.c_2<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(p0.c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * Releasing marks the object released, resets it, then returns the wrapped pool's result.
         * A Poolable whose state is not DefaultPoolState throws ClassCastException.
         */
        @Override
        public boolean a(T object) {
            if (object instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) object).getPoolState()).released = true;
            }
            resetter.reset(object);
            return pool.a(object);
        }

        @Override
        public T b() {
            Object localObj = pool.b();
            // The wrapped pool is empty, so a fresh object is made. It is logged only when the
            // "FactoryPools" tag allows VERBOSE (2).
            if (localObj == null) {
                localObj = factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools",
                            android.support.v4.media.d_2.f("Created new ").append(localObj.getClass()).toString());
                }
            }
            if (localObj instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) localObj).getPoolState()).released = false;
            }
            return (T) localObj;
        }
    }
}
