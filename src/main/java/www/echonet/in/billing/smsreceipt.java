/*
 * Lets the user send a typed SMS to the selected member phone or to every listed phone, or call
 * the selected phone. getbillsn fills spmobile with a "Mobile No" placeholder followed by the
 * distinct member PHONE values. The button handlers then read phones from that spinner and the
 * text from txtsms.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class smsreceipt extends Activity {
	TextView txtwelcome;
	Button btnsms;
    Button btnphone;
    Button btnallsms;
    Spinner spmobile;
    EditText txtsms;
    String msg = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	         super.onCreate(savedInstanceState);
       setContentView(R.layout.smsreceipt);
       txtwelcome = (TextView) findViewById(R.id.txtwelcome);
       btnphone = (Button) findViewById(R.id.btnphone);
       btnallsms=(Button)findViewById(R.id.btnallsms);
       spmobile=(Spinner)findViewById(R.id.spmobile);
       txtsms = (EditText) findViewById(R.id.txtsms);
       // Must run before any handler fires, since every handler reads items from the spinner's
       // adapter.
       getbillsn();
	    final Button send = (Button) findViewById(R.id.btnsms);
	    send.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
			   sendSMSMessage();
	        }
	    });
	   
	    btnphone.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	String phonenumber = spmobile.getSelectedItem().toString();
	       	      
	        	if (phonenumber != "Mobile No")
	    		   {
	        		  String sdialno = "tel:"+ phonenumber ;
	        	      // ACTION_CALL needs the call permission; when it is refused, the
	        	      // SecurityException falls back to ACTION_DIAL, which opens the dialer with
	        	      // the number filled in.
	        	      Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse(sdialno));  
	        	      try {
	        	      	startActivity(intent);
	        	      } catch (SecurityException e) {
	        	      	startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
	        	      }
	    		   }
	        }
	    });
	    Button send_single = (Button) findViewById(R.id.btnallsms);
	    send_single.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	         	   sendgrpSMSMessage();
	        }
	    });
    }
	
    /**
     * Walks every spinner entry and sends the same text to each phone. Each send has its own try,
     * so one failure shows a toast and the loop goes on. With an empty text, a "Pl Write Message"
     * toast appears once per entry.
     */
    protected void sendgrpSMSMessage() 
    	{
    	 
        spmobile.getSelectedItem().toString();
        EditText txtsms = (EditText) findViewById(R.id.txtsms);
        // The text is read once before the loop, so clearing the field inside the loop does not
        // change later sends.
        String message = txtsms.getText().toString();
        Integer ii = spmobile.getAdapter().getCount();
          String phone;
       for (int i =0 ; i< ii ; i++) 
       {
       	   phone = spmobile.getItemAtPosition(i).toString();
       		if (phone != "Mobile No" && phone != null)
       		{
       		
        try {   
    	       
           if (!message.isEmpty())
          {
             Toast.makeText(getApplicationContext(), "SMS sending to : " + phone + "\n"+ message, Toast.LENGTH_LONG).show();
                SmsManager smsManager = SmsManager.getDefault();
               
                smsManager.sendTextMessage(phone, null, message, null, null);
                Toast.makeText(getApplicationContext(), "Phone : " + phone + "\n"+ message, Toast.LENGTH_LONG).show();  
                Toast.makeText(getApplicationContext(), "SMS sent to : " + phone,Toast.LENGTH_LONG).show();
          }
           else
           {
        	  Toast.makeText(getApplicationContext(), "Pl Write Message",Toast.LENGTH_LONG).show(); 
           }
       }catch (Exception e) {
              
           Toast.makeText(getApplicationContext(), "SMS faild, please try again.",Toast.LENGTH_LONG).show();
       }
       		}
      
           // Runs on every iteration; only the first clear has a visible effect.
           txtsms.setText("");
        }
    	}
    	
    /**
     * Sends the typed text to the selected phone only. An empty text does nothing, and any
     * exception from the send is caught and shown as a failure toast.
     */
    protected void sendSMSMessage() {
        String phone = spmobile.getSelectedItem().toString();
        EditText txtsms = (EditText) findViewById(R.id.txtsms);
            String message = txtsms.getText().toString();
        try {
           
           if (!message.isEmpty())
           {
        	   if (phone != "Mobile No")
        	   {
                  Toast.makeText(getApplicationContext(), "SMS sending.",Toast.LENGTH_LONG).show();
                  SmsManager smsManager = SmsManager.getDefault();
                  smsManager.sendTextMessage(phone, null, message , null, null);
                 
                 
                  Toast.makeText(getApplicationContext(), "SMS sent.",Toast.LENGTH_LONG).show();
               }
        	   else
               {
            	  Toast.makeText(getApplicationContext(), "Please Select Mobile No", Toast.LENGTH_LONG).show(); 
               }
           }

        } catch (Exception e) {
              
           Toast.makeText(getApplicationContext(), "SMS faild, Please try again.",Toast.LENGTH_LONG).show();
        }
    }
    
	    /**
	     * Opens its own connection, builds the list of "Mobile No" plus distinct member phones,
	     * and closes the cursor and database after binding. The placeholder at position 0 is the
	     * default selection.
	     */
	    public void getbillsn() 
	    {
	       
	        SQLiteDatabase sampleDB = null;
		 	sampleDB = this.openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE, null);
			ArrayList<String> results = new ArrayList<String>();
		    results.clear();
		    results.add("Mobile No");
		    Cursor c = sampleDB.rawQuery("SELECT distinct(PHONE) FROM member" , null);
	        if (c != null && c.moveToFirst()) 
	        {
	              do {
	                    String  mobileno  = c.getString(c.getColumnIndex("PHONE") );
	                      results.add(mobileno );
	                }while (c.moveToNext()); 
	       	  }
	        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,results);
	        spmobile.setAdapter(adapter);
	        if (c != null)
	        {
	        	c.close();
	        }
		    sampleDB.close();
		    
	    
    }
}
