/*
 * Shows a contact screen with two image buttons. One places a phone call to a fixed number and
 * falls back to the dialler when calling is not permitted. The other opens a chat web link with a
 * prefilled message. sendSMSMessage sends a fixed text message and reports each step in a toast;
 * nothing in this class calls it.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

public class developer extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developer);
        ((ImageButton) findViewById(R.id.btnring)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+10000000000"));
                try {
                    // ACTION_CALL needs the call permission; without it a SecurityException is
                    // thrown and ACTION_DIAL opens the dialler with the same number so the user
                    // must press call.
                    startActivity(callIntent);
                } catch (SecurityException e) {
                    startActivity(new Intent(Intent.ACTION_DIAL, callIntent.getData()));
                }
            }
        });
        ((ImageButton) findViewById(R.id.btnwh)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String contact = "+10000000000";
                String message = "Please Contact";
                Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                // The phone and message are placed as query parameters of the link, which the
                // viewing app opens.
                String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", contact, message);
                whatsappIntent.setData(Uri.parse(url));
                startActivity(whatsappIntent);
            }
        });
    }
    protected void sendSMSMessage() {
        try {
            Toast.makeText(getApplicationContext(), "SMS sending.", Toast.LENGTH_LONG).show();
            SmsManager smsManager = SmsManager.getDefault();
            // No sent or delivery intents are passed, so the "SMS sent." toast only means this
            // call returned without throwing.
            smsManager.sendTextMessage("+10000000000", null, "Please contact", null, null);
            Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "SMS faild, Please try again.", Toast.LENGTH_LONG).show();

        }
    }
}
