/*
 * Shows one record whose fields arrive as intent extras, one text view per key. The contact button
 * passes the shown phone text under "mob" to contactclass.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class itemdetail extends Activity {
	TextView txtse,txtg,txth,txtc,txtb,txta, txtr,txtd,txttax;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemdetail);
		txtse=(TextView) findViewById(R.id.txtse);
		txtg=(TextView) findViewById(R.id.txtg);
		txth=(TextView) findViewById(R.id.txth);
		txtb=(TextView) findViewById(R.id.txtb);
		txtc=(TextView) findViewById(R.id.txtc);
		txtd=(TextView) findViewById(R.id.txtd);
		txta=(TextView) findViewById(R.id.txta);
		txtr=(TextView) findViewById(R.id.txtr);
		txttax=(TextView) findViewById(R.id.txttax);
		
		
		Intent mIntent = getIntent();
		Bundle extras = mIntent.getExtras();
		// Each value is read as a CharSequence and cast to String, so a sender must put Strings
		// under these keys.
		txtse.setText((String) extras.getCharSequence("serial"));
		txth.setText((String) extras.getCharSequence("Namex"));
		txtb.setText((String) extras.getCharSequence("addressx"));
		txta.setText((String) extras.getCharSequence("emailx"));
		txtc.setText((String) extras.getCharSequence("phone"));
		txtr.setText((String) extras.getCharSequence("remarkx"));
		txtd.setText((String) extras.getCharSequence("datex"));
		txttax.setText((String) extras.getCharSequence("tax"));
		txtg.setText((String) extras.getCharSequence("Grp"));

		
		Button btncontact = (Button) findViewById(R.id.btncontact);
		btncontact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundlex = new Bundle();
				// Sends whatever text txtc currently shows, which is the "phone" extra set above.
				bundlex.putString("mob", txtc.getText().toString());
				Intent mpAct = new Intent(itemdetail.this,
						contactclass.class);
				mpAct.putExtras(bundlex);
				startActivity(mpAct);

 
				
			}
		});
	}

}
