/*
 * Shows a phone number passed in the "mob" extra and lets the user call it or text it a typed
 * message. The call button tries to call directly and falls back to opening the dialer. The other
 * button reads the number and message from the screen when tapped and sends them as a single SMS.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class contactclass extends Activity {

	String uidstring, pwdstring, webmethod, msg = null;
	Spinner spneed;
	TextView txtinfo;
	EditText txtuid, txtpwd, txtmethod;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);

		Bundle extras = getIntent().getExtras();
		TextView text = (TextView) findViewById(R.id.txtdialmob);
		// The mob extra is required; it is the number used by both the call and SMS actions.
		text.setText((String) extras.getCharSequence("mob"));

		Button btn = (Button) findViewById(R.id.btnclose);

		Button dialup = (Button) findViewById(R.id.btnphone);

		EditText sms = (EditText) findViewById(R.id.txtsms);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		txtinfo = (TextView) findViewById(R.id.txtinfo);

		// The button with id btnclose sends the SMS rather than closing the screen.
		btn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				sendSMSMessage();
				
			}
		});

		dialup.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// The number is read from the label when tapped, not captured when the screen is
				// created.
				TextView text = (TextView) findViewById(R.id.txtdialmob);
				String diamob = String.valueOf(text.getText());
				// ACTION_CALL places the call without asking and needs call permission. Without
				// that permission startActivity throws SecurityException, and the catch opens the
				// dialer with the same tel: number filled in.
				Intent dialIntent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + diamob));
				try {
					startActivity(dialIntent);
				} catch (SecurityException e) {
					startActivity(new Intent(Intent.ACTION_DIAL, dialIntent.getData()));
				}

			}

		});

	}

	/**
	 * Reads the number and message at the moment of sending and passes them to the default
	 * SmsManager without send or delivery callbacks. Any exception from the send shows the failure
	 * toast instead of the success one.
	 */
	protected void sendSMSMessage() {

		TextView xx = (TextView) findViewById(R.id.txtdialmob);
		String phoneNo = String.valueOf(((TextView) xx).getText());
		EditText xx1 = (EditText) findViewById(R.id.txtsms);
		String message = ((EditText) xx1).getText().toString();

		try {

			Toast.makeText(getApplicationContext(), "SMS sending.",
					Toast.LENGTH_LONG).show();
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNo, null, message, null, null);
			Toast.makeText(getApplicationContext(), "SMS sent.",
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"SMS faild, Please try again.", Toast.LENGTH_LONG).show();

		}

	}
}
