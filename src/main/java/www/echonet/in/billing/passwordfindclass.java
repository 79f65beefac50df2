/*
 * An Activity that shows the mobile number passed in the "mobile" extra. When the close button is
 * pressed it texts a fixed number with the txtsms text and that mobile, and reports each step with
 * a Toast.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class passwordfindclass extends Activity{
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.passwordfindpage);  
        TextView txtwelcome=(TextView) findViewById(R.id.txtwelcome);
        TextView txtinfo=(TextView) findViewById(R.id.txtinfo);
        TextView txtmobile=(TextView) findViewById(R.id.usermobile);
        TextView txtsms=(TextView) findViewById(R.id.txtsms);
        Button btnclose=(Button)findViewById(R.id.btnclose);
        Bundle basket = getIntent().getExtras();  
        // Needs the launching Intent to carry extras with a String "mobile".
        String mobilex=(String) basket.getCharSequence("mobile");
        txtmobile.setText(mobilex);
        btnclose.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
	              // The close button sends the SMS; it does not finish the Activity.
	              sendSMSMessage();
			  }
        });
        
}
// Sends the request text, tagged with the user's mobile number, to a fixed number
protected void sendSMSMessage() {
	String sendto=String.valueOf(((TextView) findViewById(R.id.usermobile)).getText());
	// The result has the form "<sms text>   To :  <mobile>".
	String message = ((TextView)findViewById(R.id.txtsms)).getText().toString()+"   To :  "+sendto;
	String phoneNo = "09000000000";
	try {    
    	Toast.makeText(getApplicationContext(), "SMS sending.", Toast.LENGTH_LONG).show();
	       SmsManager smsManager = SmsManager.getDefault();
	       // With null sent and delivery intents no report comes back, so "SMS sent." means only
	       // that this call returned without an exception.
	       smsManager.sendTextMessage(phoneNo, null, message, null, null);
	       Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
	    } catch (Exception e) {    
	    	// Any exception, such as a SecurityException when the SEND_SMS permission is missing,
	    	// ends up here.
	    	Toast.makeText(getApplicationContext(), "SMS faild, Please try again.", Toast.LENGTH_LONG).show();
	    }
	}
}
