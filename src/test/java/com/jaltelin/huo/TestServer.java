package com.jaltelin.huo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaltelin.huo.db.DbController;
import com.jaltelin.huo.util.Constant;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.NovelServer;

/**
 * Starts the stub server once per JVM, points the app at it, and waits for answers on the main
 * looper.
 */
public class TestServer {

    private static NovelServer server;

    /**
     * Call in @Before: also drops the database singleton, which would keep the previous test's
     * application.
     */
    public static synchronized NovelServer start() {
        if (server == null) {
            server = NovelServer.start(0);
        }
        Constant.BASE_URL = "http://127.0.0.1:" + server.getPort();
        try {
            Field field = DbController.class.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
