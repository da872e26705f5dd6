package com.dalvoto.morebeauty.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Starts the local server of stubs/server once per test JVM, the way the README starts it, on the
 * port the app's host settings name, and waits for network answers on the main looper.
 */
public final class TestServer {

    public static final int PORT = 8090;
    private static Process process;

    private TestServer() {
    }

    public static synchronized void ensureStarted() {
        if (listening()) {
            return;
        }
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            process = new ProcessBuilder(java, "stubs/server/LocalServer.java", String.valueOf(PORT))
                    .redirectErrorStream(true)
                    .redirectOutput(new File("target/local-server.log"))
                    .start();
            // The next test JVM starts its own server: this one must be gone (port free) by then.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                process.destroy();
                try {
                    process.waitFor(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
            }));
        } catch (Exception e) {
            throw new IllegalStateException("could not start stubs/server/LocalServer.java", e);
        }
        long end = System.currentTimeMillis() + 60_000;
        while (!listening()) {
            if (System.currentTimeMillis() > end || !process.isAlive()) {
                throw new IllegalStateException("local server did not start: see target/local-server.log");
            }
            sleep(200);
        }
    }

    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A plain GET against the local server (for reading what a test needs, such as an SMS code). */
    public static String get(String path) {
        try {
            return read((HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form post to the local server with the token (if any) in its header; returns the answer's body. */
    public static String post(String path, String token, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                connection.setRequestProperty("token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            return read(connection);
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    private static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** Runs the main looper until the condition holds (network callbacks are posted to it), or fails after 15 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 15 s");
                }
                sleep(50);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
