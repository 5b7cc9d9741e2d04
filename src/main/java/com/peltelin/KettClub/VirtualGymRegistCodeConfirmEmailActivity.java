/*
 * Shows the member's email from the launching intent and, on a tap, posts numSocio, email and
 * gymName as a UTF-8 JSON body to the send-code endpoint through RestClient. onCreate must run
 * first, because it fills the fields and the button reference that sendCode reads. The button
 * stays disabled while the request is pending, and both callbacks enable it again before showing a
 * result dialog.
 */
package com.peltelin.KettClub;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltelin.KettClub.library.Constants;
import com.peltelin.KettClub.library.RestClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where a member sees the email that the registration code will go to, and confirms to
 * have it sent.
 */
public class VirtualGymRegistCodeConfirmEmailActivity extends Activity {

    private String numSocio;
    private String email;
    private String gymName;
    private Button bt_sendCode;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_email);

        // A missing extra gives null, and org.json's put with a null value drops the key, so the
        // posted body would then lack that field.
        numSocio = getIntent().getStringExtra("numSocio");
        email = getIntent().getStringExtra("email");
        gymName = getIntent().getStringExtra("gymName");

        ((TextView) findViewById(R.id.textViewEmail)).setText(email);
        bt_sendCode = findViewById(R.id.bt_sendCode);
    }

    public void sendCode(View v) throws JSONException
    {
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("numSocio", numSocio);
        jsonParams.put("email", email);
        jsonParams.put("gymName", gymName);

        // Disabled before sending so another tap cannot post a second request while this one is
        // pending.
        bt_sendCode.setEnabled(false); //Desativar o botão

        StringEntity entity = new StringEntity(jsonParams.toString(), "UTF-8");

        // BASE_URL and the endpoint are joined before RestClient swaps the host; in the tests the
        // request lands on /apiUsers.php?method=sendRegisterCodeToClient.
        RestClient.postJson( this, Constants.BASE_URL, Constants.SEND_CODE_TO_CLIENT, entity, new AsyncHttpResponseHandler() {

            // The outcome depends only on the status: the reply body is not read, so any
            // successful status shows the sent message.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                bt_sendCode.setEnabled(true); //Reativar o botão

                showAlertDialogMessage("Obter Código", "O código de registo foi enviado para " + email + ".");
            }

            // Also runs for error statuses, such as the 500 that TestServer gives when no reply is
            // set.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                bt_sendCode.setEnabled(true); //Reativar o botão

                showAlertDialogMessage("Falha de Comunicação","Lamentamos, houve um problema de comunicação com o servidor.\n\nPor favor, tente novamente.");
            }
        });
    }

    private void showAlertDialogMessage(String title, String message)
    {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("Ok", null).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
