/*
 * Shows one supplier's stored details by reading them from the launching intent's extras into
 * eight text views. A button opens contactclass with the displayed phone number. Nothing is loaded
 * from the database here, so the caller must set every extra under the exact keys read below.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class supplierdetail extends Activity {
	TextView txtse;
	TextView txtg;
	TextView txth;
	TextView txtb;
	TextView txtc;
	TextView txtd;
	
	TextView txta;
	TextView txtr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplierdetail);
		txtse = (TextView)findViewById(R.id.txtse);
		txtg= (TextView)findViewById(R.id.txtg);
		txth= (TextView)findViewById(R.id.txth);
		txtb= (TextView)findViewById(R.id.txtb);
		txtc= (TextView)findViewById(R.id.txtc);
		txtd= (TextView)findViewById(R.id.txtd);
		txta= (TextView)findViewById(R.id.txta);
		txtr= (TextView)findViewById(R.id.txtr);
		// Key names differ in case and suffix ("Grp", "Namex", "phone", "addressx"), so the
		// sending activity must use these exact strings for each value to appear.
		Bundle extras = getIntent().getExtras();
		String serialx = (String) extras.getCharSequence("serial");
		String groupx = (String) extras.getCharSequence("Grp");
		String namex = (String) extras.getCharSequence("Namex");
		String phonex = (String) extras.getCharSequence("phone");
		String addressx = (String) extras.getCharSequence("addressx");
		String datexc = (String) extras.getCharSequence("datex");
		String emailx = (String) extras.getCharSequence("emailx");
		String remarkx = (String) extras.getCharSequence("remarkx");

		txtse.setText(serialx);
		txtg.setText(groupx);
		txth.setText(namex);
		txtc.setText(phonex);
		txtb.setText(addressx);
		txtd.setText(datexc);
		txta.setText(emailx);
		txtr.setText(remarkx);
		Button btncontact = (Button)findViewById(R.id.btncontact);
		btncontact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			
			Bundle bundle = new Bundle();
			// The number is read back from txtc when the button is clicked, not taken from phonex,
			// and is passed on under the key "mob".
			bundle.putString("mob", txtc.getText().toString());
			 Intent intent = new Intent(supplierdetail.this, contactclass.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

	}

}
