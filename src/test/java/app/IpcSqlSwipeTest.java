/*
 * Robolectric tests for a pooled SQL argument holder, two loader proxies that talk to a binder,
 * and a helper that performs the swipe dismiss on a view. The shared calls list records what each
 * fake sees: program bind calls in the first test, the transaction code and unparceled arguments
 * in the loader test, and dismissed views in the last. JUnit makes a new test instance per method,
 * so the list starts empty in each test.
 */
package app;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteProgram;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dynamite.DynamiteLoaderProxy;
import app.dynamite.DynamiteLoaderProxyV2;
import app.swipe.SwipeDismissHelper;
import db.stmt.SqlStatement;
import wrapper.ObjectWrapper;

// Pooled SQL arguments, the dynamite loader proxies, the accessibility dismiss.
@RunWith(RobolectricTestRunner.class)
public class IpcSqlSwipeTest {
    final List<Object> calls = new ArrayList<>();

    @Test
    public void statementBindsItsArgumentsAndPoolsBySize() {
        // The pool is static, so it is emptied to keep the reuse and size checks independent of
        // other tests.
        SqlStatement.pool.clear();
        // A dynamic proxy stands in for the program, recording each method name with its arguments
        // and returning null.
        SupportSQLiteProgram program = (SupportSQLiteProgram) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SupportSQLiteProgram.class}, (p, m, a) -> {
                    calls.add(m.getName() + Arrays.toString(a));
                    return null;
                });
        // Bind indexes are 1-based, as in SQLite, and the second argument is the number of slots.
        SqlStatement statement = SqlStatement.obtain("SELECT ?, ?, ?", 3);
        statement.bindLong(1, 7);
        statement.bindString(2, "x");
        statement.bindNull(3);
        statement.bindTo(program);
        assertEquals(List.of("bindLong[1, 7]", "bindString[2, x]", "bindNull[3]"), calls);
        // release returns the statement to the pool keyed by its capacity.
        statement.release();
        SqlStatement reused = SqlStatement.obtain("Q", 2);
        // Asking for 2 slots reuses the released 3-slot statement, so the pool hands out one with
        // at least the requested capacity.
        assertSame(statement, reused);
        calls.clear();
        reused.bindDouble(2, 1.5);
        reused.bindTo(program);
        // Reuse keeps old bindings: slot 1 still holds its long, slot 2 is overwritten, and only
        // two slots are bound because the count is now 2.
        assertEquals(List.of("bindLong[1, 7]", "bindDouble[2, 1.5]"), calls);
        // After releasing sizes 1 to 16, the pool holds ten entries with largest key 10, so
        // exactly sizes 1 to 10 are kept.
        for (int size = 1; size <= 16; size++) {
            new SqlStatement(size).release();
        }
        assertEquals(10, SqlStatement.pool.size());
        assertEquals(10, (int) SqlStatement.pool.lastKey());
    }

    // A loader in this process: records each call and answers with its result binder, or an error.
    Binder loader(String descriptor, IBinder result, RuntimeException error) {
        // A Binder in the same process lets the proxies transact without a real service.
        return new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface fails the call unless the caller wrote this descriptor, so each
                // proxy must use its own interface name.
                data.enforceInterface(descriptor);
                // Arguments are read in the order the proxy is expected to write them: context
                // binder, module name, then an int.
                calls.add(code);
                calls.add(data.readStrongBinder());
                calls.add(data.readString());
                calls.add(data.readInt());
                if (error != null) {
                    // writeException makes the proxy's reply read rethrow the error on the calling
                    // side.
                    reply.writeException(error);
                } else {
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                }
                return true;
            }
        };
    }

    @Test
    public void loaderProxiesSendArgumentsAndReadReplies() throws Exception {
        Binder context = new Binder();
        Binder module = new Binder();
        // ObjectWrapper is used as a lambda whose binder is context; the proxy is expected to send
        // that binder.
        ObjectWrapper wrapped = () -> context;
        ObjectWrapper loaded = new DynamiteLoaderProxy(loader("com.google.android.gms.dynamite.IDynamiteLoader", module, null))
                .loadModule(wrapped, "mod", 7);
        // loadModule uses transaction code 4.
        assertEquals(List.of(4, context, "mod", 7), calls);
        assertSame(module, loaded.asBinder());
        calls.clear();
        // A null result binder comes back as a null wrapper, and a null context wrapper is sent as
        // a null binder; this call uses code 3.
        assertNull(new DynamiteLoaderProxyV2(loader("com.google.android.gms.dynamite.IDynamiteLoaderV2", null, null))
                .loadModuleWithFallbackV2(null, "m2", 3, wrapped));
        assertEquals(Arrays.asList(3, null, "m2", 3), calls);
        DynamiteLoaderProxy failing = new DynamiteLoaderProxy(
                loader("com.google.android.gms.dynamite.IDynamiteLoader", null, new IllegalStateException("no module")));
        // getModuleVersion rethrows the remote IllegalStateException with its message.
        assertEquals("no module", assertThrows(IllegalStateException.class,
                () -> failing.getModuleVersion(wrapped, "mod", 1)).getMessage());
    }

    @Test
    public void dismissSlidesViewOutAndTellsListener() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            public void onDismiss(View view) { calls.add(view); }
            public void onDragStateChanged(int state) { }
        });
        // perform is the accessibility dismiss action, and it returns true when it acts.
        SwipeDismissHelper helper = new SwipeDismissHelper(behavior);
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 10);
        assertTrue(helper.perform(view, null));
        // In the default direction, the view slides right by its own width of 100 and fades out
        // fully before the listener is told.
        assertEquals(100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(List.of(view), calls);
        // End-to-start slides the view left by its width instead.
        helper.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START;
        View other = new View(RuntimeEnvironment.getApplication());
        other.layout(0, 0, 100, 10);
        helper.perform(other, null);
        assertEquals(-100, other.getLeft());
    }
}
