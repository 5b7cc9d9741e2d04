/*
 * Robolectric tests that drive the confirm-email screen against a TestServer. setUp starts the
 * server before building the activity, so kettclub.server is already set when requests go out.
 * Each test taps send, runs the main looper until a dialog appears, checks that the button is
 * enabled again, and reads the dialog's message.
 */
package com.peltelin.KettClub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VirtualGymRegistCodeConfirmEmailActivityTest {

    /**
     * Path and query of the send-code post: the key for server.replies and the start of each
     * recorded request.
     */
    private static final String SEND = "/apiUsers.php?method=sendRegisterCodeToClient";

    private TestServer server;
    private VirtualGymRegistCodeConfirmEmailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        Intent intent = new Intent().putExtra("numSocio", "1001").putExtra("email", "ana@example.com")
                .putExtra("gymName", "Kett - Lisboa");
        activity = Robolectric.buildActivity(VirtualGymRegistCodeConfirmEmailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Also clears kettclub.server, so later tests do not reach this stopped server.
        server.stop();
    }

    private String tapAndReadDialog() throws Exception {
        activity.findViewById(R.id.bt_sendCode).performClick();
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The button is enabled again only in the callbacks, so this confirms that one of them
        // ran.
        assertTrue(activity.findViewById(R.id.bt_sendCode).isEnabled());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void tapSendsTheCodeRequestAndShowsSentDialog() throws Exception {
        assertEquals("ana@example.com", ((TextView) activity.findViewById(R.id.textViewEmail)).getText().toString());
        server.replies.put(SEND, "{\"successSendRegisterCodeToClient\":1}".getBytes("UTF-8"));

        String message = tapAndReadDialog();

        assertTrue(message, message.contains("enviado para ana@example.com"));
        // Requests are recorded as "path?query body". Skipping SEND plus the space, SEND.length()
        // + 1 characters, leaves the JSON that was posted.
        JSONObject sent = new JSONObject(server.requests.get(0).substring(SEND.length() + 1));
        assertEquals("1001", sent.getString("numSocio"));
        assertEquals("ana@example.com", sent.getString("email"));
        assertEquals("Kett - Lisboa", sent.getString("gymName"));
    }

    @Test
    public void failedRequestShowsFailureDialog() throws Exception {
        // No reply is registered, so the server answers 500 and onFailure runs.
        String message = tapAndReadDialog();

        assertTrue(message, message.contains("problema de comunicação"));
    }
}
