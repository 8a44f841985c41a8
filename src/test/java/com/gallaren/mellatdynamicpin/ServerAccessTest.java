/*
 * Sends requests through WebServiceController's api to a local DeviceServer and records which of
 * the three callbacks fires. The call helper builds a controller, sets its callBack, enqueues the
 * request with the controller as the response handler, and blocks until an answer is recorded. The
 * tests map the outcomes: a normal body reaches onSuccess, an error body with a code reaches
 * onFailure with that body, and no reachable server reaches onError.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallaren.mellatdynamicpin.service.WebServiceController;
import com.gallaren.mellatdynamicpin.service.interfaces.WebServiceCallBack;
import com.gallaren.mellatdynamicpin.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.DeviceServer;

@RunWith(RobolectricTestRunner.class)
public class ServerAccessTest {

    private DeviceServer server;
    /**
     * The answer is shared between the callback and the test's waiting loop, and call resets it to
     * null so each wait is for a new answer.
     */
    private final AtomicReference<String> answer = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        Utility.deviceId = "device-1";
        server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends a body to getDeviceList or updateDeviceStatus and waits for the callback. */
    private String call(boolean updateStatus, String body) throws InterruptedException {
        answer.set(null);
        WebServiceController<String> controller = new WebServiceController<>();
        controller.callBack = new WebServiceCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                answer.set("success " + result);
            }

            @Override
            public void onFailure(String error) {
                answer.set("failure " + error);
            }

            @Override
            public void onError() {
                answer.set("error");
            }
        };
        (updateStatus ? controller.api.updateDeviceStatus(controller.contentType, body)
                : controller.api.getDeviceList(controller.contentType, body)).enqueue(controller);
        // Blocks until one of the three callbacks has recorded its result.
        AppTestSupport.await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void sendDeviceInfoRegistersTheDeviceThatTheListReturns() throws Exception {
        Utility.sendDeviceInfo();
        // sendDeviceInfo runs asynchronously, so the test waits until the server knows device-1
        // before asking for the list.
        AppTestSupport.await(() -> server.status("device-1") != null);
        assertEquals("success [{\"id\":\"device-1\",\"status\":true}]", call(false, "{\"deviceId\":\"device-1\"}"));
    }

    @Test
    public void errorBodyGoesToOnFailureAndNoAnswerToOnError() throws Exception {
        server.put("device-1", true);
        String failure = call(true, "{\"deviceId\":\"device-1\",\"devices\":[{\"id\":\"nope\",\"status\":false}]}");
        // The actual answer is passed as the message, so a failing run shows it.
        assertTrue(failure, failure.startsWith("failure {\"code\":404,\"message\":\"unknown device nope\""));

        // A device switched off makes the list request answer with code 512.
        server.put("device-1", false);
        String off = call(false, "{\"deviceId\":\"device-1\"}");
        assertTrue(off, off.startsWith("failure {\"code\":512"));

        server.stop();
        // With the server stopped, no response arrives and onError is called.
        assertEquals("error", call(false, "{\"deviceId\":\"device-1\"}"));
    }
}
