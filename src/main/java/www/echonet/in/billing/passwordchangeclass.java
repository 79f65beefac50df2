/*
 * An Activity for changing a password. It takes the uid from the launching Intent's extras and
 * records the current date and the device identifier. On button click it checks that the old and
 * new password fields are filled and that new and repeat match ignoring case, then starts
 * AsyncCallWScheckuser. That task shows the progress bar, then writes a result to txtinfo based on
 * errored and loginStatus, and resets errored.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class passwordchangeclass extends Activity {
SQLiteDatabase database=null;
String dbName="servicedatabase";
String tableName="custable";
String COL_uid="uid";
String COL_pwd="pwd";
String ipx="ipx";
String datex="datex";

String loginStatus;
String newpasswordstring;
String oldpwdstring;
String pwdstring;

TextView txtinfo;
EditText txtoldpwd;
EditText txtpwd;
EditText txtrpwd;

ProgressBar progressBar1;

String msg=null;
Boolean errored;

String uidx;
String webmethod;
EditText txtmethod;

private static String SOAP_ACTION = "http://www.webservice.example/";
private static String NAMESPACE = "http://www.webservice.example/";
private  static String URL = "http://www.webservice.example/matrimonyservice.asmx";

ArrayList<String> arylist = new ArrayList<String>();

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	        setContentView(R.layout.passwordchangepage);   
	        Bundle basket = getIntent().getExtras();  
	        // Needs the launching Intent to carry extras with a String "uid"; the cast throws if
	        // the value is another CharSequence type.
	        COL_uid=(String) basket.getCharSequence("uid");
	        ipx=(String) basket.getCharSequence("ipx");
	        // The ipx and datex extras are read but overwritten a few lines later by the device
	        // identifier and today's date.
	        datex=(String) basket.getCharSequence("datex");
	        Calendar c = Calendar.getInstance();
			// Slashes here, where the registration screen uses hyphens.
			SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
			datex =df.format(c.getTime()); 
			TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = telephonyManager.getDeviceId();
			ipx = deviceId != null ? deviceId : "";
			Button btnlogin = (Button)findViewById(R.id.btnlogin);
				txtinfo=(TextView)findViewById(R.id.txtinfo);  
				// Starting state for the result shown by onPostExecute.
				loginStatus="-";
				errored=false;
				
				txtoldpwd=(EditText)findViewById(R.id.txtoldpwd);
				txtpwd=(EditText)findViewById(R.id.txtpwd);
				txtrpwd=(EditText)findViewById(R.id.txtrpwd);

				txtinfo=(TextView)findViewById(R.id.txtinfo);  
				Button btnok;
				btnok=(Button)findViewById(R.id.btnlogin);
				progressBar1=(ProgressBar)findViewById(R.id.progressBar1);

				btnok.setOnClickListener(new View.OnClickListener(){
					
					public void onClick(View arg0) {
						
						// An empty old-password field stops here with a prompt; nothing else is
						// checked.
						if(txtoldpwd.getText().length()==0||txtoldpwd.getText().toString()==""){
							txtinfo.setText("Please enter Old Password");
						}
						else{
							if(txtpwd.getText().length()==0||txtpwd.getText().toString()==""){
									txtinfo.setText("Please enter New Password");
							}
							else{
								
								    // oldpwdstring briefly holds the new password only for the
								    // match check, and is reassigned to the real old password
								    // inside the branch.
								    oldpwdstring=txtpwd.getText().toString();
								    pwdstring=txtrpwd.getText().toString();	
									// The match ignores case, so "Secret1" and "secret1" pass.
									if(oldpwdstring.equalsIgnoreCase(pwdstring)){
									    oldpwdstring=txtoldpwd.getText().toString();
									    newpasswordstring=txtpwd.getText().toString();
									    pwdstring=txtpwd.getText().toString();
									    txtinfo.setText("");
										// A fresh task per click, since an AsyncTask instance can
										// run only once.
										new AsyncCallWScheckuser().execute();
									 }
									else{
										txtinfo.setText("Password and Repeat Password Not Same");
								
								}
							}
						}
				
						
					}
			
				});
	    	}
	
	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground, so they may touch
	 * views; the result is passed through the loginStatus and errored fields, not the Void result.
	 */
	private class AsyncCallWScheckuser extends AsyncTask<String, Void, Void>{

		
	    @Override
	    protected void onPostExecute(Void result) {
		      progressBar1.setVisibility(View.INVISIBLE);
		      
		      if(!errored )
		    	  {
		    		    // Only a status equal to "Pwd Updated", ignoring case, counts as success;
		    		    // any other value shows the failure text.
		    		    if(loginStatus.equalsIgnoreCase("Pwd Updated"))
		    		    {
		    		    	txtinfo.setText("Password Updated");
		    		    }
		    		    else
		    		    {
		    		    	txtinfo.setText("Login Failed, try again");
		    		    }
		    	  }
		      else
		    	  {
		    	  	txtinfo.setText("Error occured in invoking webservice");
		    	  }
		      // Cleared so the next run starts without the previous error.
		      errored=false;
	    }

	    @Override
	    protected void onPreExecute() {
	    	progressBar1.setVisibility(View.VISIBLE);
	    }

	    @Override
	    protected void onProgressUpdate(Void... values) {}


	    @Override
	    protected Void doInBackground(String... params) {
					return null;
	    }
		}
	
}
