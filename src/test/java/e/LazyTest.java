/*
 * Checks LazyKt.lazy, which returns a kotlin Lazy, in every thread-safety mode. A throwing
 * initializer is not cached: the next getValue runs it again, and after a success the value is
 * kept. Under concurrent callers, the default lazy runs its initializer once, and PUBLICATION
 * hands every caller the same instance.
 */
package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.junit.Test;

public class LazyTest {

    @Test
    public void eachModeComputesOnceAndRetriesAfterAThrow() {
        for (LazyThreadSafetyMode mode : LazyThreadSafetyMode.values()) {
            AtomicInteger runs = new AtomicInteger();
            Lazy<Integer> lazy = LazyKt.lazy(mode, () -> {
                // The first run throws; the second returns runs, which is then 2.
                if (runs.incrementAndGet() == 1) throw new IllegalStateException();
                return runs.get();
            });
            assertThrows(IllegalStateException.class, lazy::getValue);
            assertEquals(2, (int) lazy.getValue());
            assertEquals(2, (int) lazy.getValue());
            // The third getValue returns the kept 2 without running again, so runs stays 2.
            assertEquals(mode.name(), 2, runs.get());
        }
    }

    @Test
    public void concurrentCallersAllSeeOneValue() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        assertEquals(1, race(LazyKt.lazy(() -> slowObject(runs))).size());
        assertEquals(1, runs.get());
        // PUBLICATION may run the initializer in several threads but keeps the first result.
        assertEquals(1, race(LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> slowObject(runs))).size());
    }

    private static Object slowObject(AtomicInteger runs) {
        runs.incrementAndGet();
        // Holding each run for 50 ms makes the four threads overlap inside getValue.
        LockSupport.parkNanos(50_000_000L);
        return new Object();
    }

    private static Set<Object> race(Lazy<Object> lazy) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        // invokeAll returns only after all four calls have finished.
        List<Future<Object>> results = pool.invokeAll(Collections.nCopies(4, (Callable<Object>) lazy::getValue));
        // An identity set counts distinct instances, so a size of 1 means every caller got the
        // same object.
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Future<Object> result : results) seen.add(result.get());
        pool.shutdown();
        return seen;
    }
}
