/*
 * Shows the owner name from zcommon.owner and offers two buttons: customer opens customermenu and
 * shop opens usermenu, neither passing extras.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Selectlogin extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectloginpage);
		
		final TextView txtowner = (TextView) findViewById(R.id.txtowner);
		// zcommon.owner is read once here, so a later change to it appears only when the screen is
		// recreated.
		txtowner.setText(zcommon.owner);

		Button btncustomer = (Button) findViewById(R.id.btncustomer);
		btncustomer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(Selectlogin.this, customermenu.class);
				startActivity(intent);
			}
		});
		
		Button btnshop = (Button) findViewById(R.id.btnshop);
		btnshop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(Selectlogin.this, usermenu.class);
				startActivity(intent);
			}
		});
				
	}
}
