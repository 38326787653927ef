/*
 * Robolectric tests for the Lottie task and result, key path matching, the model cache and an
 * entry factory. The task test blocks the task executor with a latch so that three tasks queue up.
 * It then releases the latch and checks that listeners fire only once the main looper is idled.
 * The other tests check value equality of results, wildcard key matching, cache eviction and that
 * the factory returns a fresh object on each call.
 */
package animation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.factory.EmptyEntry;
import app.factory.EmptyEntryFactory;
import app.keypath.AnimationCache;
import app.keypath.KeyPath;

// Lottie pieces and the entry factories.
@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    @Test
    public void taskDeliversResultsOnMainThreadOnce() throws Exception {
        // Replacing the shared static executor with a single thread makes the blocking job below
        // run ahead of all task work.
        LottieTask.EXECUTOR = Executors.newSingleThreadExecutor();
        CountDownLatch gate = new CountDownLatch(1);
        // This job holds the only thread until the latch opens, so the tasks created next cannot
        // complete before their listeners are added.
        LottieTask.EXECUTOR.execute(() -> { try { gate.await(); } catch (InterruptedException e) { } });
        List<Object> got = new ArrayList<>();
        LottieTask<String> ok = new LottieTask<>(() -> new Result<>("ok")).addSuccessListener(got::add);
        new LottieTask<String>(() -> { throw new IOException("bad"); }).addFailureListener(got::add);
        // A failing task with no failure listener; its error is expected in the log checked below.
        new LottieTask<String>(() -> { throw new IOException("lost"); });
        gate.countDown();
        // An empty job submitted now can only finish after the queued tasks, since the executor
        // has one thread.
        LottieTask.EXECUTOR.submit(() -> null).get();
        // Results are posted to the main looper, so nothing is delivered until it is idled.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", got.get(0));
        // Failures reach the listener as an ExecutionException wrapping the thrown IOException.
        assertEquals("bad", ((ExecutionException) got.get(1)).getCause().getMessage());
        // A listener added after completion is called at once with the stored result, without
        // idling.
        ok.addSuccessListener(got::add);
        assertEquals("ok", got.get(2));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Lottie encountered an error")));
        // A task takes one result; setting another throws.
        assertThrows(IllegalStateException.class, () -> ok.setResult(new Result<>("again")));
    }

    @Test
    public void resultsCompareByValueOrErrorText() {
        assertEquals(new Result<>("a"), new Result<>("a"));
        // Two distinct exceptions compare equal when their messages match.
        assertEquals(new Result<>(new IOException("x")), new Result<>(new IOException("x")));
        assertNotEquals(new Result<>(new IOException("x")), new Result<>(new IOException("y")));
    }

    @Test
    public void keyPathGlobbing() {
        KeyPath path = new KeyPath("a", "**", "c");
        // The "**" at depth 1 matches any key, and "__container" matches even at depth 9.
        assertTrue(path.matchesKey("b", 1));
        assertTrue(path.matchesKey("__container", 9));
        // At the globstar depth, a key equal to the one after it ("c") advances the match by two.
        assertEquals(2, path.matchDepth("c", 1));
        assertTrue(path.partiallyMatches("c", 1));
        assertFalse(path.partiallyMatches("a", 0));
        assertFalse(path.propagatesTo("c", 2));
        assertTrue(new KeyPath("a", "**").partiallyMatches("a", 0));
        // addKey returns a new path, and the original keeps its three keys.
        KeyPath longer = path.addKey("d");
        assertEquals(Arrays.asList("a", "**", "c", "d"), longer.keys);
        assertEquals(3, path.keys.size());
        assertEquals("KeyPath{keys=[a, **, c],resolved=false}", path.toString());
    }

    @Test
    public void modelCacheKeepsTwentyNewest() {
        AnimationCache.instance.cache.evictAll();
        // Twenty-one puts into a cache holding twenty evict the oldest entry, k0.
        for (int i = 0; i <= 20; i++) {
            AnimationCache.instance.cache.put("k" + i, new AnimationModel());
        }
        assertEquals(20, AnimationCache.instance.cache.size());
        assertNull(AnimationCache.instance.cache.get("k0"));
        assertNotNull(AnimationCache.instance.cache.get("k20"));
    }

    @Test
    public void factoriesMakeNewEntries() {
        Object first = EmptyEntryFactory.Holder.INSTANCE.get();
        assertTrue(first instanceof EmptyEntry);
        assertNotSame(first, EmptyEntryFactory.Holder.INSTANCE.get());
    }
}
