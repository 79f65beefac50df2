/*
 * An Activity that reads a new user's details from a form and, on button click, checks them in
 * stages, keeping the accepted values in the COL_ fields. Each failed check shows a Toast and
 * stops. The first failing check wins. The rest of the class is helpers: base64 JPEG encoding of
 * an image file, proportional bitmap scaling, and writing or reading one string in the file
 * abcd.txt under app-specific external storage. savefile writes that file. readfile returns its
 * text, and readfileandshowimage decodes it as base64 into a Bitmap, so both readers see what the
 * last savefile wrote.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class onlinenewuserclass extends Activity {
	
	private static String SOAP_ACTION = "http://www.webservice.example/";
	private static String NAMESPACE = "http://www.webservice.example/";
	private static String URL = "http://www.webservice.example/matrimonyservice.asmx";
	SQLiteDatabase database=null;
	String dbName="servicedatabase";
	String tableName="custable";
	String COL_uid="uid";
	String COL_pwd="pwd";
	String COL_email="email";
	String COL_mobile="mobile";
	String COL_addressx="addressx";
	String COL_remark="remark";
	String COL_ip="ip";
	/**
	 * onCreate replaces this initial value with today's date.
	 */
	String COL_date="1/1/1";
	String COL_role="member";
	/**
	 * Stays null until the first button click fills it.
	 */
	String COL_repeatpwd=null;
	
	String loginStatus;
	TextView txtinfo;
	EditText txtuid;
	EditText txtpwd;
	EditText txtrepeatpwd;
	EditText txtemail;
	EditText txtmobile;
	EditText txtaddress;
	
	ProgressBar progressBar1;
	Dialog dialogok;
	Boolean errored;
	
	InputStream is = null;
	String imageEncoded="-";
	Bitmap bitmap1;
	Bitmap bitmap2;
	ByteArrayOutputStream bytearrayoutputstream;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.onlinenewuserpage);

        // In this layout the user-id field is the view whose id is txtoldpwd.
        txtuid=(EditText)findViewById(R.id.txtoldpwd);
        txtpwd=(EditText)findViewById(R.id.txtpwd);
        txtrepeatpwd=(EditText)findViewById(R.id.txtrepeatpwd);        
        txtemail=(EditText)findViewById(R.id.txtemail);
        txtmobile=(EditText)findViewById(R.id.txtmobile);
        txtaddress=(EditText)findViewById(R.id.txtaddress);
        txtinfo=(TextView)findViewById(R.id.txtinfo);        
        progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        // COL_ip holds the device identifier, or an empty string when the telephony service
        // returns none.
        COL_ip = deviceId != null ? deviceId : "";
        Calendar c = Calendar.getInstance();
		// Day, abbreviated month name and four-digit year joined by hyphens; the month name
		// follows the default locale.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		COL_date =df.format(c.getTime()).toString(); 
	
		Button btnlogin;
	    btnlogin=(Button)findViewById(R.id.btnlogin);
	    btnlogin.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				
				// Read before the checks so the comparison with COL_pwd further down uses the text
				// as it is at this click.
				COL_repeatpwd=txtrepeatpwd.getText().toString();
				
				    COL_uid=txtuid.getText().toString();
					// Only length is checked, not that the text is digits: "12345" fails here and
					// no later field is read.
					if(COL_uid.length()<10){
					Toast.makeText(onlinenewuserclass.this, "Mobile No should be minimum 10 digit long", Toast.LENGTH_LONG).show();	
					}
					else{
						COL_pwd=txtpwd.getText().toString();
					
						COL_email=txtemail.getText().toString();
						COL_mobile=txtmobile.getText().toString();
						COL_addressx=txtaddress.getText().toString();
						COL_remark="remark";
						COL_role="member";
						// Email is checked only for length, at least 10 characters, with no format
						// check.
						if(COL_email.length()<10){
							Toast.makeText(onlinenewuserclass.this, "Please Enter Email", Toast.LENGTH_LONG).show();	
						}
						else{
						
						// Passwords shorter than 6 characters stop here, so the repeat field is
						// never compared.
						if(COL_pwd.length()<6){
							Toast.makeText(onlinenewuserclass.this, "Passwod shold be minimum 6 digit long", Toast.LENGTH_LONG).show();	
						}
						else{
							// Exact, case-sensitive comparison, so "Abc123" and "abc123" do not
							// match.
							if(COL_pwd.equals(COL_repeatpwd)){
									// A mobile shorter than 10 characters, including an empty one,
									// takes the user-id value instead.
									if(COL_mobile.length()<10){COL_mobile=COL_uid;}
								    	}
							else{
									Toast.makeText(onlinenewuserclass.this, "Passwod and Repeat Password not same", Toast.LENGTH_LONG).show();	
							}		
						}
						}
				    }
			
			}
        	
        });
    
	}
	/**
	 * Empties the six input fields; txtinfo is left as it is.
	 */
	public void clearx(){
        txtuid.setText("");
        txtpwd.setText("");
        txtrepeatpwd.setText("");        
        txtemail.setText("");
        txtmobile.setText("");
        txtaddress.setText("");

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	 /**
	  * Gives 0 when the path is missing or is a directory, otherwise the length in bytes.
	  */
	 public long getFileSize(String filePath) {
			File file = new File(filePath);
			long fileSize = 0;
			
			if(file.exists() && file.isFile()){
				fileSize = file.length();
			}
			
			return fileSize;
		}
	 /**
	  * Decodes the file into a Bitmap, re-encodes it as JPEG at quality 100 and base64-encodes it
	  * with flags 0 (Base64.DEFAULT, which inserts line breaks). On any exception the exception's
	  * message is returned in place of the encoded text.
	  */
	 public String encodeTobase64(String filepath) {
			String imageEncoded1 = "-";
			   try {
				Bitmap image = BitmapFactory.decodeFile(filepath);
				  ByteArrayOutputStream baos = new ByteArrayOutputStream();  
				  image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			      byte[] b = baos.toByteArray(); 
			      imageEncoded1= Base64.encodeToString(b,0);		
			   }
			   catch(Exception e){
				   imageEncoded1= e.getMessage().toString();		
			   }
				  return imageEncoded1;
			  }
	 public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
		       boolean filter) {
		  // Taking the smaller ratio makes both sides fit within maxImageSize while keeping
		  // proportions: 800x400 with a maximum of 200 gives min(0.25, 0.5) = 0.25, so 200x100.
		  // Smaller images are enlarged: 100x50 gives a ratio of 2, so 200x100.
		  float ratio = Math.min((float) maxImageSize / realImage.getWidth(),
		            (float) maxImageSize / realImage.getHeight());
		 
		  int width = Math.round((float) ratio * realImage.getWidth());
		  int height = Math.round((float) ratio * realImage.getHeight());
		 
		  Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height,
		    filter);
		  return newBitmap;
		 }
	 /**
	  * Overwrites abcd.txt with the string's bytes in the platform default charset and shows the
	  * directory in a Toast.
	  */
	 public void savefile(String strpathandname,Context context ){
	        try{
	        	File path = context.getExternalFilesDir(null);
	        	File file = new File(path, "abcd.txt");
	        	FileOutputStream stream = new FileOutputStream(file);
	        	String str=strpathandname;
	        	try {
	        	    stream.write(str.getBytes());
	        	} finally {
	        	    // Closing in finally releases the file handle even when the write throws.
	        	    stream.close();
	        	}
	        	Toast.makeText(this, "Saved in file :    "+path.toString(), Toast.LENGTH_LONG).show();  

	        }
	        catch(Exception e){Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();  	        	
	        }
}
	 public String readfile(Context context) throws IOException
	 {   
		 File path = context.getExternalFilesDir(null);
     	 File file = new File(path, "abcd.txt"); 
		 // The buffer is sized from the file's length before opening it; a missing file has length
		 // 0.
		 byte[] bytes = new byte[(int)(file.length())];
		 FileInputStream inputstream = null;
		 try {
			inputstream = new FileInputStream(file);
		} catch (FileNotFoundException e) {Toast.makeText(this, "No File Exist", Toast.LENGTH_LONG).show();
		}
		 // A missing file gives a Toast and an empty string.
		 if (inputstream == null) {
			 return "";
		 }
		 try {
			// Only FileNotFoundException is caught here; other IOExceptions propagate to the
			// caller, as the throws clause declares.
			inputstream.read(bytes);
		} catch (FileNotFoundException e) { Toast.makeText(this, "File can not be read", Toast.LENGTH_LONG).show();
		}
		 inputstream.close();
	     // Bytes are turned back into text with the platform default charset, matching savefile.
	     return new String(bytes);
	     
	}
	 /**
	  * Same read as readfile, but a missing file gives null instead of "".
	  */
	 public Bitmap readfileandshowimage(Context context) throws IOException
	 { 
		 File path = context.getExternalFilesDir(null);
    	 File file = new File(path, "abcd.txt"); 
		 byte[] bytes = new byte[(int)(file.length())];
		 FileInputStream inputstream = null;
		 try {
			inputstream = new FileInputStream(file);
		} catch (FileNotFoundException e) {Toast.makeText(this, "No File Exist", Toast.LENGTH_LONG).show();
		}
		 if (inputstream == null) {
			 return null;
		 }
		 try {
			inputstream.read(bytes);
		} catch (FileNotFoundException e) { Toast.makeText(this, "File can not be read", Toast.LENGTH_LONG).show();
		}
		 inputstream.close();
		 // The file text is treated as base64, such as encodeTobase64 output stored through
		 // savefile. Base64.decode throws IllegalArgumentException on malformed input, and
		 // decodeByteArray returns null when the bytes are not an image.
		 byte[] encodeByte = Base64.decode(new String(bytes).getBytes(), Base64.DEFAULT);
		 Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
			
		 return bitmap;
	     
	}
}
