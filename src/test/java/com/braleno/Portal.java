package com.braleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.braleno.app.Cons;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * Test helper: a MockWebServer that the app reaches through the "braleno.api" setting, with the
 * portal's encryption on both sides.
 */
public class Portal extends ExternalResource {

    public static final SecretKey KEY = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        System.setProperty("braleno.api", server.url("/api/v1/WebApi/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty("braleno.api");
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Queues an encrypted reply carrying this JSON. */
    public void reply(String json) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"body\":\"" + Cons.encryptMsg(json, KEY) + "\"}"));
    }

    /** The next request, which must go to this WebApi call, decrypted. */
    public JsonObject take(String call) throws Exception {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request for " + call, request);
        assertEquals("/api/v1/WebApi/" + call, request.getPath());
        String body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("body").getAsString();
        return JsonParser.parseString(Cons.decryptMsg(body, KEY)).getAsJsonObject();
    }

    /** Fails when a request arrives. */
    public void assertNothingSent() throws InterruptedException {
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    /** Waits for the activity to start the expected screen; returns the bundle handed to it. */
    public static Bundle opened(Activity activity, Class<?> expected) throws InterruptedException {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("braleno");
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
