/*
 * Shows the search result layout and stores the "sn" extra from the starting Intent in uidx.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class searchresult extends Activity {

	String uidx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchresultpage);
		
		Intent iin=getIntent();
		Bundle b = iin.getExtras();
		
		uidx = (String) b.getCharSequence("sn");
		
		
	}

	
	

}
