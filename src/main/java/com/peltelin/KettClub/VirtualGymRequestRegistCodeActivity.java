/*
 * A screen where a member types their member number and asks for a registration code. On submit it
 * hides the keyboard and rejects an empty field. Otherwise it posts a JSON body to the
 * client-state endpoint. The body holds part of the gym name stored in shared preferences and the
 * typed number. While the request runs, the button is disabled and the progress bar is shown, and
 * both response callbacks restore them. An integer result code then either shows an alert or opens
 * the email-confirmation screen with the number, the email and the stored gym name. The view
 * fields are bound in onCreate, so a request can only be sent after that.
 */
package com.peltelin.KettClub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltelin.KettClub.library.Constants;
import com.peltelin.KettClub.library.RestClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VirtualGymRequestRegistCodeActivity extends Activity{

    private EditText editTextCustomerNumber;
    /**
     * Set from the field just before each request and read again by the success callback when it
     * builds the next screen's extras, so a newer request overwrites the value a pending callback
     * forwards.
     */
    private String numSocio;
    private Button bt_sendRegistCode;
    private ProgressBar progressSendRegistCode;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_code);

        // Binds the view fields, which stay null until this runs, so it must come before any call
        // to sendRegistCode.
        importarAssets();
    }

    /**
     * Takes a View only so it can act as a click handler; the view is not used. Only an empty
     * field is rejected: text made of spaces has nonzero length and is sent as typed.
     */
    public void sendRegistCode(View v) throws UnsupportedEncodingException, JSONException
    {
        hideKeyboard();

        if(editTextCustomerNumber.length() == 0)
        {
            Toast.makeText(this, "Por favor, indica o teu número de sócio.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            sendRegistCode();
        }

    }

    public void sendRegistCode()  throws JSONException
    {
        JSONObject jsonParams = new JSONObject();

        SharedPreferences prefs = this.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        String gymName = prefs.getString("gymName","");

        // For "Lisboa - KettClub", lastIndexOf("- ") is 7 and the +1 skips only the hyphen, so the
        // result is " KettClub" with its leading space. A name without "- " gives -1 + 1 = 0 and
        // is kept whole, and a missing preference yields "".
        String resultGymName = gymName.substring( gymName.lastIndexOf("- ") + 1 ); //parte do nome a seguir ao último "- "

        jsonParams.put("gymName", resultGymName);

        // The button stays disabled until one of the two callbacks re-enables it, so the same
        // number cannot be sent again while a request is pending.
        bt_sendRegistCode.setEnabled(false); //Desativar o botão
        progressSendRegistCode.setVisibility(View.VISIBLE); //Mostar a progress bar

        numSocio = editTextCustomerNumber.getText().toString();

        jsonParams.put("numSocio", numSocio);

        // The JSON text is encoded as UTF-8 so accented characters reach the server intact.
        StringEntity entity = new StringEntity(jsonParams.toString(), "UTF-8");

        Log.d("teste", jsonParams.toString());

        // The post is asynchronous: this method returns at once and all later work happens in the
        // handler. The handler is created here on the UI thread, so its callbacks update the views
        // directly.
        RestClient.postJson( this, Constants.BASE_URL , Constants.VERIFY_STATE_OF_CLIENT , entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                String stringResponse = "";

                try
                {
                    // If decoding fails the string stays empty, and parsing it below throws a
                    // JSONException that is only printed.
                    stringResponse = new String(response, "UTF-8");

                } catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

                // The UI is restored before parsing, so a parse error still leaves the button usable.
                progressSendRegistCode.setVisibility(View.GONE); //Esconder a progress bar
                bt_sendRegistCode.setEnabled(true); //Reativar o botão

                Log.d("teste", stringResponse);

                try
                {
                    JSONObject jsonResposta = new JSONObject(stringResponse);

                    // A missing or non-numeric key throws JSONException and no dialog appears. A
                    // code other than 0 to 3 also ends without any message.
                    Integer res = jsonResposta.getInt("successVerifyStateOfClient");

                    if( res == 0 ) //This customer number does not exist
                    {
                        showAlertDialogMessage("Obter Código", "Lamentamos, mas este número de sócio não se encontra registado.");

                    } else if( res == 1 ) //OK
                    {
                        Log.d("teste",""+ res);

                        JSONArray verifyStateOfClient = jsonResposta.getJSONArray("verifyStateOfClient");

                        String email = "";

                        // Only the email of the last array element survives the loop; an empty
                        // array leaves it as "".
                        for(int i = 0; i < verifyStateOfClient.length(); i++)
                        {
                            JSONObject json_obj = verifyStateOfClient.getJSONObject(i);

                            // getString throws if an element lacks the key, which lands in the
                            // catch below and shows nothing.
                            email = json_obj.getString("email");
                        }

                        // Code 1 with an empty email gets the same message as code 3.
                        if( email.equals("") )
                        {
                            showAlertDialogMessage("Obter Código", "Lamentamos, mas este número de sócio não tem nenhum email associado.\n\nPor favor, diriga-se á receção para registar o seu email e obter o código de registo.");
                        }
                        else
                        {
                            Log.d("teste", ""+ email);

                            Intent showEmail = new Intent(getApplicationContext(), VirtualGymRegistCodeConfirmEmailActivity.class);
                            showEmail.putExtra("numSocio", numSocio);
                            showEmail.putExtra("email", email);
                            // The full stored name is forwarded here, not the trimmed
                            // resultGymName sent to the server.
                            showEmail.putExtra("gymName", gymName);

                            startActivity(showEmail);
                        }
                    }
                    else if( res == 2 ) // this user is inactive
                    {
                        showAlertDialogMessage("Obter Código", "Lamentamos, mas este número de sócio encontra-se inativo.");
                    }
                    else if( res == 3 ) // This customer number without email
                    {
                        showAlertDialogMessage("Obter Código", "Lamentamos, mas este número de sócio não tem nenhum email associado.\n\nPor favor, diriga-se á receção para registar o seu email e obter o código de registo.");
                    }

                }
                catch ( JSONException e )
                {
                    e.printStackTrace();
                }
            }
            // Called for connection errors and for non-2xx responses alike, so both get the same
            // communication message.
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable)
            {
                progressSendRegistCode.setVisibility(View.GONE); //Esconder a progress bar
                bt_sendRegistCode.setEnabled(true); //Reativar o botão

                showAlertDialogMessage("Falha de Comunicação","Lamentamos, houve um problema de comunicação com o servidor.\n\nPor favor, tente novamente.");
            }
        });

    }

    /**
     * Every menu item, the home button included, just closes this screen and reports the event
     * handled.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {

        this.finish();

        return true;
    }

    private void importarAssets()
    {
        editTextCustomerNumber = findViewById(R.id.editTextCustomerNumber);
        bt_sendRegistCode = findViewById(R.id.bt_sendRegistCode);
        progressSendRegistCode = findViewById(R.id.progressSendRegistCode);
    }

    private void showAlertDialogMessage(String title, String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        // The listener does nothing itself; pressing the button dismisses the dialog by default.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // User clicked OK button
            }
        });

        builder.setIcon(android.R.drawable.ic_dialog_alert);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void hideKeyboard()
    {
        final InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        try
        {
            // When no view has focus, getCurrentFocus() returns null and this call throws. The
            // catch only prints it, so the keyboard is left as it is.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
