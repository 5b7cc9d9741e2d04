/*
 * Robolectric tests for the screen where a member types their number. A tap is expected to post
 * the number to verifyStateOfClient and then, depending on the server's answer, either open the
 * confirm-email screen or show a dialog. Each test starts TestServer before building the activity,
 * so the requests reach it. The tests use waitFor to run the main looper until the answer's effect
 * appears.
 */
package com.peltelin.KettClub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VirtualGymRequestRegistCodeActivityTest {

    /**
     * Key for server.replies and prefix of each recorded verify request.
     */
    private static final String VERIFY = "/apiUsers.php?method=verifyStateOfClient";

    private TestServer server;
    private VirtualGymRequestRegistCodeActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        activity = Robolectric.buildActivity(VirtualGymRequestRegistCodeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String number) {
        ((EditText) activity.findViewById(R.id.editTextCustomerNumber)).setText(number);
        activity.findViewById(R.id.bt_sendRegistCode).performClick();
    }

    @Test
    public void activeMemberWithEmailOpensConfirmScreen() throws Exception {
        // Stores the gym name that the screen reads. The request is expected to carry only the
        // trailing " Lisboa", leading space kept, while the started screen gets the full name.
        activity.getSharedPreferences("com.onvirtualgym.tablet", Context.MODE_PRIVATE).edit()
                .putString("gymName", "Kett - Clube - Lisboa").commit();
        server.replies.put(VERIFY, "{\"successVerifyStateOfClient\":1,\"verifyStateOfClient\":[{\"email\":\"ana@example.com\"}]}".getBytes("UTF-8"));

        send("1001");
        // Checked before the looper delivers the callback: while the request is pending, the
        // button is disabled and the progress view is shown.
        assertFalse(activity.findViewById(R.id.bt_sendRegistCode).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressSendRegistCode).getVisibility());

        // peek leaves the intent in place for getNextStartedActivity below, which takes it.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JSONObject sent = new JSONObject(server.requests.get(0).substring(VERIFY.length() + 1));
        assertEquals("1001", sent.getString("numSocio"));
        assertEquals(" Lisboa", sent.getString("gymName"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VirtualGymRegistCodeConfirmEmailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("numSocio"));
        assertEquals("ana@example.com", started.getStringExtra("email"));
        assertEquals("Kett - Clube - Lisboa", started.getStringExtra("gymName"));
        // Once the answer arrives, both are restored.
        assertTrue(activity.findViewById(R.id.bt_sendRegistCode).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progressSendRegistCode).getVisibility());
    }

    @Test
    public void eachOtherReplyShowsItsDialog() throws Exception {
        // Each row holds a reply body and a fragment of the expected message. A null body means no
        // reply, so the server answers 500. A success of 1 with an empty list and a success of 3
        // both expect the no-email message.
        String[][] cases = {
                {"{\"successVerifyStateOfClient\":0}", "não se encontra registado"},
                {"{\"successVerifyStateOfClient\":1,\"verifyStateOfClient\":[]}", "não tem nenhum email"},
                {"{\"successVerifyStateOfClient\":2}", "encontra-se inativo"},
                {"{\"successVerifyStateOfClient\":3}", "não tem nenhum email"},
                {null, "problema de comunicação"}};
        for (String[] c : cases) {
            // replies is shared across rounds, so the previous round's body must be removed.
            if (c[0] == null) server.replies.remove(VERIFY);
            else server.replies.put(VERIFY, c[0].getBytes("UTF-8"));
            // The previous round's dialog stays the latest one, so the wait is for a different
            // dialog.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

            send("2001");

            TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
            assertTrue(message, message.contains(c[1]));
            assertTrue(activity.findViewById(R.id.bt_sendRegistCode).isEnabled());
        }
        // None of the five answers may open the confirm screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyNumberShowsToastAndSendsNothing() throws Exception {
        send("");
        // Gives any stray request time to reach the server before checking that none arrived.
        Thread.sleep(200);

        assertEquals("Por favor, indica o teu número de sócio.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void homeButtonFinishesScreen() {
        // Simulates a tap on the action bar's home item.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }
}
