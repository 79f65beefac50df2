/*
 * Runs a sign-up screen: the user fills in member details, can attach an image from the gallery or
 * the camera, and can send the form to a SOAP web service. The save button starts saveInWebsite,
 * which posts ten form fields to SaveData. When that succeeds, its onPostExecute starts
 * GetDataFromWeb, which looks the record up by email, copies the first returned row into zcommon
 * fields and then rewrites the local DataTable through savePreferencesformember. Picked or
 * captured images pass through onActivityResult into convertBitmaptoString, and the resulting
 * Base64 text is what the add button writes into Downloads/Prescription. The two tasks share the
 * static property name/value fields, the static result arrays and msg, which holds the error text
 * and stays null on success.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SignUp extends Activity {
	/**
	 * The AsyncTask classes below each declare their own webmethod, which shadows this field
	 * inside them.
	 */
	String webmethod;
	Button btnasId,btndatex,btndoj,btndial,btndol,btngetfile,btncamera;	
	/**
	 * Starts as "-", so the add button writes that placeholder when no image was chosen. A chosen
	 * image replaces it with the Base64 JPEG from convertBitmaptoString, or with null when
	 * encoding fails, and the add button then does nothing.
	 */
	String imageEncoded="-";		 
	Bitmap photo;		
	ImageView imagecamera;
	TextView txtinfo;
	Boolean errored,loginStatus;
	EditText txtUSERID,txtPWD,txtROLE,txtValidFrom,txtValidTo,txtRemark,txtTOTALENTRYALLOWED
	,txtMOBILE,txtEMAIL,txtGST,txtPAN,txtNAMEX,txtADDRESS,txtADDRESS2,txtCITY,txtSTATE,txtPIN;	
	/**
	 * JPEG quality passed to both compress calls in convertBitmaptoString; 100 is the highest
	 * setting, so file size is not traded for quality.
	 */
	Integer ImageQuality =100;		
	ByteArrayOutputStream bytearrayoutputstream;
	/**
	 * Opened and closed inside savePreferencesformember for each save; no connection is kept open
	 * between saves.
	 */
	SQLiteDatabase sampleDB = null;	 
	Dialog dialog,dialogyesno;
	String pwdstring,uidstring;
	/**
	 * saveInWebsite overwrites the Seven and Ten pairs from the form before sending them. They sit
	 * on the activity while the other numbered pairs are static fields near the end of the class.
	 */
	String SevenPrpertyName="ADDRESS2",SevenPropertyValue="2",TenPrpertyName="PIN",TenPropertyValue="2",
			TwelvePrpertyName="PWD",TwelvePropertyValue="2",ThirteenPrpertyName="ROLE",ThirteenPropertyValue="2",
			FourteenPrpertyName="ValidFrom",resultfromweb=null;	
	static int g,cnt;
	/**
	 * Static, and the two image buttons set it to 1 for the gallery or 2 for the camera just
	 * before launching. The requestCode that comes back to onActivityResult then picks the
	 * matching decoding branch. It stays at 2 until the gallery button is pressed.
	 */
	protected static int CAMERA_REQUEST=2;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signup);
		String formattedDate;
		 imagecamera=findViewById(R.id.imagecamera);
		 txtinfo=findViewById(R.id.txtinfo);	
		 txtMOBILE= findViewById(R.id.txtMOBILE);
		 txtEMAIL= findViewById(R.id.txtEMAIL);
		 txtGST= findViewById(R.id.txtGST);
		 txtPAN= findViewById(R.id.txtPAN);			 
		 txtNAMEX= findViewById(R.id.txtNAMEX);
		 txtADDRESS= findViewById(R.id.txtADDRESS);
		 txtADDRESS2= findViewById(R.id.txtADDRESS2);
		 txtCITY= findViewById(R.id.txtCITY);
		 txtSTATE= findViewById(R.id.txtSTATE);
		 txtPIN= findViewById(R.id.txtPIN);
		 txtUSERID= findViewById(R.id.txtUSERID);
		 txtPWD= findViewById(R.id.txtPWD);
		 txtROLE= findViewById(R.id.txtROLE);			 
		 txtValidFrom= findViewById(R.id.txtValidFrom);
		 txtValidTo= findViewById(R.id.txtValidTo);
		 txtRemark= findViewById(R.id.txtRemark);
		 txtTOTALENTRYALLOWED= findViewById(R.id.txtTOTALENTRYALLOWED);		 
		 // The same formatted day goes into ValidFrom and ValidTo, so a fresh form starts with
		 // both ends of the range on today until the user edits them.
		 Calendar c = Calendar.getInstance();
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		 formattedDate = sdf.format(c.getTime());	   
		 txtValidFrom.setText(formattedDate);
		 txtValidTo.setText(formattedDate);
		
		 // A local button that shadows the field of the same name; only this local view gets the
		 // listener.
		 ImageButton btngetfile = findViewById(R.id.btnfile);
		 btngetfile.setOnClickListener(new View.OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    		CAMERA_REQUEST=1;
		    		// Tries the system photo picker first. If no activity can handle it,
		    		// startActivityForResult throws ActivityNotFoundException and the older
		    		// ACTION_PICK on external images is launched with the same request code 1.
		    		Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
		    		try {
		    			startActivityForResult(intent, CAMERA_REQUEST);
		    		} catch (ActivityNotFoundException e) {
		    			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CAMERA_REQUEST);
		    		}
		    	}}); 	 
		 
		 ImageButton btncamera = findViewById(R.id.btncameraz);
		 btncamera.setOnClickListener(new View.OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    		// No output URI is passed, so the camera app returns only a small thumbnail in
		    		// the "data" extra, which the code-2 branch of onActivityResult reads.
		    		CAMERA_REQUEST=2;
		    		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		    		startActivityForResult(intent, CAMERA_REQUEST);
		    	}});
		
		 ImageButton btnaddpre = findViewById(R.id.btnaddpre);			 
		 btnaddpre.setOnClickListener(new View.OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    			// The only null case is a failed Base64 encoding. Otherwise the current
		    			// text, either "-" or the encoded image, is written as a text file named
		    			// Logo.
		    			if(imageEncoded!=null) {
		    				saveStringToDownloads("Logo",imageEncoded);
		    			}
		    	}});

		 Button btnsavedata = findViewById(R.id.btnsavedata);
		 btnsavedata.setOnClickListener(new View.OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    		// Clears any earlier status first. An empty email then aborts silently with no
		    		// message. The email is also the key GetDataFromWeb sends as Uid after a
		    		// successful save.
		    		txtinfo.setText("");
		    		if(txtEMAIL.getText().toString().equalsIgnoreCase("")) {
		    			return;
		    		}
		    		// A new task object is needed on every click because an AsyncTask instance can
		    		// run only once.
		    		new saveInWebsite().execute();
		    	}});
		 
		 // Opens MainActivityfordailyrecord and passes the email text under the key "Namex".
		 // Nothing is checked before launching.
		 Button btnlogin = findViewById(R.id.btnlogin);
		 btnlogin.setOnClickListener(new View.OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    		Bundle b01 = new Bundle();		    		
		    		b01.putString("Namex",txtEMAIL.getText().toString());
		    		Intent intent = new Intent(SignUp.this,MainActivityfordailyrecord.class);
		    		intent.putExtras(b01);
		    		startActivity(intent);
		    	}});
		 
	}	

	/**
	 * Sets every form field back to empty text, including the two validity fields that onCreate
	 * prefilled.
	 */
	public void clearx() {
		 txtMOBILE.setText(null);
		 txtEMAIL.setText(null);
		 txtGST.setText(null);
		 txtPAN.setText(null);			 
		 txtNAMEX.setText(null);
		 txtADDRESS.setText(null);
		 txtADDRESS2.setText(null);
		 txtCITY.setText(null);
		 txtSTATE.setText(null);
		 txtPIN.setText(null);
		 txtUSERID.setText(null);
		 txtPWD.setText(null);
		 txtROLE.setText(null);		
		 txtValidFrom.setText(null);
		 txtValidTo.setText(null);
		 txtRemark.setText(null);
		 txtTOTALENTRYALLOWED.setText(null);
	}
	/**
	 * Fills any null zcommon field with a default, deletes every row of DataTable and inserts one
	 * row of seventeen values in a fixed order. After a successful run the table holds only that
	 * row. GetDataFromWeb calls this last, so the values are normally the ones just copied from
	 * the web response.
	 */
	private void savePreferencesformember() {
		try {								
			// Text fields default to "-". Role defaults to MEMBER, TOTALENTRYALLOWED to 100, and
			// the two validity fields to fixed slash-separated strings, unlike the yyyy-MM-dd text
			// onCreate puts in the form.
			if(zcommon.MOBILE==null) {
				zcommon.MOBILE="-";
			}		
			if(zcommon.EMAIL==null) {
				zcommon.EMAIL="-";
			}
			if(zcommon.GST==null) {
				zcommon.GST="-";
			}
			if(zcommon.PAN==null) {
				zcommon.PAN="-";
			}
			if(zcommon.NAMEX==null) {
				zcommon.NAMEX="-";
			}
			if(zcommon.ADDRESS==null) {
				zcommon.ADDRESS="-";
			}
			if(zcommon.ADDRESS2==null) {
				zcommon.ADDRESS2="-";
			}
			if(zcommon.CITY==null) {
				zcommon.CITY="-";
			}
			if(zcommon.STATE==null) {
				zcommon.STATE="-";
			}
			if(zcommon.PIN==null) {
				zcommon.PIN="-";
			}
			if(zcommon.Userid==null) {
				zcommon.Userid="-";
			}						
			if(zcommon.Password==null) {
				zcommon.Password="-";
			}						
			if(zcommon.Role==null) {
				zcommon.Role="MEMBER";
			}			
			if(zcommon.PIN==null) {
				zcommon.PIN="-";
			}
			if(zcommon.ValidFrom==null) {
				zcommon.ValidFrom="01/01/2025";
			}
			if(zcommon.ValidTo==null) {
				zcommon.ValidTo="01/01/2026";
			}
			if(zcommon.Role==null) {
				zcommon.Role="MEMBER";
			}
			if(zcommon.Remark==null) {
				zcommon.Remark="-";
			}			
			if(zcommon.TOTALENTRYALLOWED==null) {
				zcommon.TOTALENTRYALLOWED="100";
			}						
			// Creates the database named by zcommon.Logindatabase if it is absent, with private
			// mode. A failed delete only shows a toast; the insert below is still attempted.
			try {				
				  sampleDB = openOrCreateDatabase(zcommon.Logindatabase, Context.MODE_PRIVATE, null);					  
			      sampleDB.execSQL("Delete from DataTable");						    
		    }
		    catch (SQLiteException se) {
		        Toast.makeText(getBaseContext(), "Delete Error "+ se.toString()
		        		,Toast.LENGTH_LONG).show();		        			       
		    }
			// values are bound so that quotes in the data cannot break the statement
			Object[] dataforupdate=new Object[]{zcommon.MOBILE,
					zcommon.EMAIL,
					zcommon.GST,
					zcommon.PAN,
					zcommon.NAMEX,
					zcommon.ADDRESS,
					zcommon.ADDRESS2,
					zcommon.CITY,
					zcommon.STATE,
					zcommon.PIN,
					zcommon.Userid,
					zcommon.Password,
					zcommon.Role,
					zcommon.ValidFrom,
					zcommon.ValidTo,
					zcommon.Remark,
					zcommon.TOTALENTRYALLOWED};								
				// The placeholders are filled by position, so the array order must match
				// DataTable's column order. A new column needs both a new question mark and a new
				// array entry in the same position.
				sampleDB.execSQL("INSERT INTO DataTable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", dataforupdate);						
				// The status line and the toast tell the user to look for the password in their
				// mail; they appear only after the insert has gone through.
				txtinfo.setText("Check Mail to get Password and Login");
				Toast.makeText(getBaseContext(), 
						"Check Mail to get Password and Login"		
						, Toast.LENGTH_LONG).show();
				// Closes the database on success. The catch below closes it when the insert
				// throws.
				sampleDB.close();				
			}catch (SQLiteException se) {
				// The null check covers a failure before the database handle was assigned.
				if(sampleDB!=null) sampleDB.close();
		        Toast.makeText(getBaseContext(), "Insert Error "+ se.toString()
		        		,Toast.LENGTH_LONG).show();		        			       
		    }
	}	
	/**
	 * Scales the ImageView's bitmap to requiredsize pixels wide, keeps the aspect ratio, shows the
	 * scaled copy, then JPEG-compresses it and returns it as Base64. For example, 1600x1200 at 800
	 * gives a ratio of 1.333 and a height of round(800/1.333) = 600. A 480x640 portrait gives a
	 * ratio of 0.75 and a height of 1067, so small images are enlarged.
	 */
	public String convertBitmaptoString(ImageView imgSrv,int requiredsize) {
		// The cast needs a BitmapDrawable, which setImageBitmap in onActivityResult provides. Any
		// other drawable throws ClassCastException here, outside the try below, so the caller's
		// catch handles it.
		Bitmap orig = ((BitmapDrawable)imgSrv.getDrawable()).getBitmap();
		bytearrayoutputstream=new ByteArrayOutputStream();
		orig.compress(Bitmap.CompressFormat.JPEG, ImageQuality  , bytearrayoutputstream);	
		byte[] imageBytes = bytearrayoutputstream.toByteArray();
		
		Bitmap scaledbitmap= ((BitmapDrawable)imgSrv.getDrawable()).getBitmap();
		int width = requiredsize;
		float proportion = (float) scaledbitmap.getWidth() / (float) scaledbitmap.getHeight();
		int height = Math.round(width / proportion);
		// The filter flag is false, so scaling uses nearest-neighbour sampling rather than
		// smoothing.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(scaledbitmap, width, height, false);
		
		// Replaces the preview with the scaled bitmap, so a later call starts from the already
		// scaled image.
		imgSrv.setImageBitmap(scaledBitmap);
		bytearrayoutputstream=new ByteArrayOutputStream();
		scaledBitmap.compress(Bitmap.CompressFormat.JPEG, ImageQuality  , bytearrayoutputstream);
		byte[] imagebyte= bytearrayoutputstream.toByteArray();
		String encodedImage;
		try {		 
			 // Base64.DEFAULT breaks the output into lines with newline characters, and those line
			 // breaks are written into the saved file.
			 encodedImage = Base64.encodeToString(imagebyte,Base64.DEFAULT);			
		 }
		catch(Exception e) {
	  	  Toast.makeText(SignUp.this,String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();
		  encodedImage = null;
		 }
		return encodedImage ;
	}	
	/**
	 * On Android Q and later, removes any earlier file of this name from Downloads/Prescription,
	 * inserts a new MediaStore entry of type text/plain and writes the content as UTF-8. On older
	 * versions uri stays null and nothing is written. Every exception is only printed to the stack
	 * trace, so the user sees no error.
	 */
	public void saveStringToDownloads(String fileName, String content)  {	
 	  try {
 		   // The lookup matches the name with a .txt suffix and the folder path ending in a slash.
 		   boolean reslt= fileExistsInBillingFolder(fileName+".txt");
 		   if ( reslt ) {
		   	Uri downlodeFolderUri = null;
		   	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
		       downlodeFolderUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
		   	}
		    String selection = MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?";
		    String[] selectionArgs = new String[]{fileName+".txt", Environment.DIRECTORY_DOWNLOADS + "/Prescription/"};		    
		    // Removing the old entry first keeps a single copy in the folder, instead of the
		    // insert below adding a second entry with the same base name.
		    getContentResolver().delete(downlodeFolderUri, selection, selectionArgs);
 		   }
		   ContentValues values = new ContentValues();
		   values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
		   values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
		   values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS +"/Prescription");
		
		   Uri uri = null;
		   if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
		       uri = getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
		   }
		   // uri is null below Q, or when the insert fails; in both cases the content is silently
		   // dropped.
		   if (uri != null) {
		       OutputStream outputStream = getContentResolver().openOutputStream(uri);
		       outputStream.write(content.getBytes("UTF-8"));
		       outputStream.flush();
		       outputStream.close();
		   }
 		   
    	}
	    catch (Exception e) {
    	    e.printStackTrace();
    	}
	}
/**
 * Asks MediaStore's Downloads collection for rows matching both the display name and the
 * Prescription folder path. moveToFirst is true only when at least one row exists. A null cursor
 * counts as not found.
 */
private boolean fileExistsInBillingFolder(String fileName) {
    Uri downloadFolderUri = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    	downloadFolderUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }
    String[] projection = new String[]{ MediaStore.MediaColumns._ID };
    String selection = MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?";
    String[] selectionArgs = new String[]{fileName, Environment.DIRECTORY_DOWNLOADS + "/Prescription/"};

    Cursor cursor = getContentResolver().query(downloadFolderUri, projection, selection, selectionArgs, null);
    boolean fileExists = false;
    if (cursor != null) {
        fileExists = cursor.moveToFirst();
        cursor.close();
    }
    return fileExists;
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);    		
		// Comparing the request code's decimal text gives the same result as comparing the
		// integers directly.
		String code=String.valueOf(requestCode);
			if(result!=null) {
		           if (result.getContents() == null) {
		         	  Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
		            }
		    }
		    else if(code.equalsIgnoreCase("1")) {
		        	Uri selectedImage;	            
		            // A null intent, as when the picker is dismissed, leaves the current image and
		            // imageEncoded unchanged.
		            if (null == intent) return;	            
		            selectedImage =intent.getData();	            	

		            	try {		            		
			            	// Decodes the full-size picked image. Setting it on the ImageView
			            	// gives convertBitmaptoString the BitmapDrawable it requires.
			            	Bitmap bitmap =  MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);	            	
		            	     imagecamera.setImageBitmap(bitmap);
			            
		            	 String mediaPath ;			            
			        	 mediaPath=selectedImage.getPath().toString();
			        	 File file = new File(mediaPath);
			        	 Date lastModified = new Date(file.lastModified());
			        	 SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
			        	 String formattedDate = sdf.format(lastModified);
			        	 // Stores the 800-pixel-wide encoding that the add button later saves. Any
			        	 // failure while decoding or encoding is shown as a toast instead.
			        	 imageEncoded = convertBitmaptoString(imagecamera,800);		          
			        	 
		            	}catch(Exception e) {
			            	Toast.makeText(this,String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();			            	
		            	}
	      }  
	      else if(code.equalsIgnoreCase("2")) {
	    	    if(null == intent) return;	    	  	    	 
	    	  	try {
	    	  		// The thumbnail is read from the "data" extra. If the extras are missing or
	    	  		// hold no bitmap, the toast and return keep the previous imageEncoded.
	    	  		photo= (Bitmap) intent.getExtras().get("data");
	    	  		imagecamera.setImageBitmap(photo);	    	  		
	    	  	}
	    	  	catch(Exception e) {
	    	  		Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
	    	  		return;
	    	  	}	    	  	
	    	  	
	    	  	try {
		            // A camera thumbnail is usually narrower than 800, so this scales it up; for
		            // example, 160x120 becomes 800x600.
		            imageEncoded = convertBitmaptoString(imagecamera,800);	            	  
	    	  	}catch(Exception e) {
        			Toast.makeText(this,String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
	    	  	}	    	  		
	      }
	      else if(code.equalsIgnoreCase("0")) {		 
			    	// Only a path ending in .txt is read. Any other path shows the request code
			    	// text, "0", as a toast.
			    	Uri fileUri = intent.getData();
			    	String filePath = fileUri.getPath().toString();
			        if (filePath.endsWith(".txt")) {
			            String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
			            File mySourceFolder = new File(filePath);
			            
			            StringBuilder text = new StringBuilder();
			            try {
			            	FileInputStream fst= new FileInputStream(filePath);
			            	BufferedReader br = new BufferedReader(new FileReader(mySourceFolder));
			            	String line;
			            	// A newline follows every line read, so the collected text ends with a
			            	// newline even when the file does not.
			            	while ((line = br.readLine()) != null) {text.append(line);text.append('\n');}
			            	br.close();
			            }catch(IOException e) {
			            	// a file that cannot be read is ignored
			            }
			             }
			        	else {
			        		Toast.makeText(this,code.toString(), Toast.LENGTH_LONG).show();	
			        	}
	        }
	 }		
	/**
	 * Static, so the dialog reference is shared by every instance of the activity rather than
	 * owned by one.
	 */
	static Dialog dialogok;
	/**
	 * Reads ten form fields, replaces any empty value with "-", and calls SaveData. From each
	 * returned row it keeps only the first child property, stored in namexValues. Any failure
	 * leaves msg set, and onPostExecute then shows msg instead of the success dialog.
	 */
	public class saveInWebsite extends AsyncTask<String, Void, Void> {
			/**
			 * The SOAP action is SOAP_ACTION plus the method name, and the transport posts to the
			 * .asmx URL.
			 */
			private String NAMESPACE ="https://www.billing.example/";
	    	private String URL = "https://www.billing.example/ServiceforBillingApplication.asmx";
	    	private String SOAP_ACTION ="https://www.billing.example/";
	    	String webmethod ="SaveData";
	    	
			@Override
	        protected void onPreExecute() {
	            // Clearing msg stops an error left over from an earlier run from blocking the
	            // success check in onPostExecute.
	            msg = null;	           
	        }
	    	@Override
	    	protected Void doInBackground(String... params) {
	     	    // These assignments go into the static fields that GetDataFromWeb also reads. That
	     	    // task overwrites only the first pair and reuses the EMAIL pair set here.
	     	    FirstPrpertyName="MOBILE";
		        FirstPropertyValue=txtMOBILE.getText().toString();  
		        if(FirstPropertyValue.equalsIgnoreCase("")) {
		        	FirstPropertyValue="-";
		        }
		        
		        SecondPrpertyName="EMAIL";
		        SecondPropertyValue=txtEMAIL.getText().toString();
		        if(SecondPropertyValue.equalsIgnoreCase("")) {
		        	SecondPropertyValue="-";
		        }
		        
		        ThirdPrpertyName="GST";
		        ThirdPropertyValue=txtGST.getText().toString();
		        if(ThirdPropertyValue.equalsIgnoreCase("")) {
		        	ThirdPropertyValue="-";
		        }		        	        
		        
		        FourPrpertyName="PAN";
		        FourPropertyValue=txtPAN.getText().toString();
		        if(FourPropertyValue.equalsIgnoreCase("")) {
		        	FourPropertyValue="-";
		        }
		        
		        FivePrpertyName="NAMEX";
		        FivePropertyValue=txtNAMEX.getText().toString();
		        if(FivePropertyValue.equalsIgnoreCase("")) {
		        	FivePropertyValue="-";
		        }
		        
		        // The address is sent under the name ADDRESSX, replacing the static default name
		        // ADDRESS.
		        SixPrpertyName="ADDRESSX";
		        SixPropertyValue= txtADDRESS.getText().toString();
		        if(SixPropertyValue.equalsIgnoreCase("")) {
		        	SixPropertyValue="-";
		        }
		        
		        SevenPrpertyName="ADDRESS2";
		        SevenPropertyValue=txtADDRESS2.getText().toString();
		        if(SevenPropertyValue.equalsIgnoreCase("")) {
		        	SevenPropertyValue="-";
		        }
		        
		        EightPrpertyName="CITY";
		        EightPropertyValue=txtCITY.getText().toString();
		        if(EightPropertyValue.equalsIgnoreCase("")) {
		        	EightPropertyValue="-";
		        }
		        
		        NinePrpertyName="STATE";
		        NinePropertyValue=txtSTATE.getText().toString();
		        if(NinePropertyValue.equalsIgnoreCase("")) {
		        	NinePropertyValue="-";
		        }
		        
		        TenPrpertyName="PIN";
		        TenPropertyValue=txtPIN.getText().toString();
		        if(TenPropertyValue.equalsIgnoreCase("")) {
		        	TenPropertyValue="-";
		        }	        	        	        	        	        	        	        	        	        		     	    	     		 

	    		// Properties are added in the order MOBILE, EMAIL, GST, PAN, NAMEX, ADDRESSX,
	    		// ADDRESS2, CITY, STATE, PIN. Each one has its own try, so a single failure
	    		// records msg while the rest are still added.
	    		SoapObject request = new SoapObject(NAMESPACE, webmethod);
	    		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);	
			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(FirstPrpertyName);
	                propertyx.setValue(FirstPropertyValue);
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            }
			 	
			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(SecondPrpertyName);
	                propertyx.setValue(SecondPropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            }
			 	
			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(ThirdPrpertyName);
	                propertyx.setValue(ThirdPropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            } 
			 	
			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(FourPrpertyName);
	                propertyx.setValue(FourPropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            } 
			 	
			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(FivePrpertyName);
	                propertyx.setValue(FivePropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            } 

			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(SixPrpertyName);
	                propertyx.setValue(SixPropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            } 

			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(SevenPrpertyName);
	                propertyx.setValue(SevenPropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            } 
			 	
			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(EightPrpertyName);
	                propertyx.setValue(EightPropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            } 
			 	
			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(NinePrpertyName);
	                propertyx.setValue(NinePropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            } 
			 	
			 	try{
	                PropertyInfo propertyx = new PropertyInfo();
	                propertyx.setName(TenPrpertyName);
	                propertyx.setValue(TenPropertyValue); 
	                propertyx.setType(String.class);
	                request.addProperty(propertyx);
	            } catch (Exception e) {
	                msg= e.getMessage().toString();
	            } 
			 	

			 	
	    		// dotNet true is ksoap2's setting for .NET services such as this .asmx endpoint.
	    		envelope.dotNet = true;
	            envelope.setOutputSoapObject(request);
	    		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	    		
	    		try {		     						
	    			// The call blocks on the network. Any exception from here to the end of
	    			// parsing, including a bad cast of the response, is caught below.
	    			androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);
	    			SoapObject response = (SoapObject)envelope.getResponse();
	    			// rc is the number of children of the response's first property, and each
	    			// child is treated as one row. When there are no rows, the getProperty(0)
	    			// below throws and the catch reports Check Internet.
	    			SoapObject td = (SoapObject)((SoapObject) envelope.getResponse()).getProperty(0); 
	    		         int rc = td.getPropertyCount();
	    		         SoapObject row = (SoapObject)td.getProperty(0);   	                    
	    		         try {	 	
	    		        	namexValues = new String[rc];	                            
	    		         } 
	    		         catch (Exception e) {
	    		         }
	    		        
            			 Integer i;   	                   
	    		         for(i=0;i<rc;i++){    	                    
	    		             SoapObject dispalyforcustomername = (SoapObject)td.getProperty(i);  	                           
	    		             int tp= dispalyforcustomername.getPropertyCount();    	                               
	    		                 Integer ii;                
	    		                 for(ii=0; ii<tp;ii++){
	    	                    						
	    		                     // Only the first value of each row is kept; for example, two
	    		                     // rows give a namexValues of length 2.
	    		                     if(ii ==0) {
	    		                    	 namexValues[i] = dispalyforcustomername.getProperty(ii).toString();                        	 
	    		                      }                   
	    		                }
	    		          }
	    	     		 
	    	 		}catch (Exception e) {			 			
	    	    		// Every failure in the call or in parsing gets this same message, not only
	    	    		// connection errors.
	    	    		msg= "Check Internet";	    	    		
	    	 		}		     						
	    	    return null;
	    	}

			@Override
	        protected void onPostExecute(Void result) {
	            try {
	            	if(msg==null && namexValues.length>0) {
	            		new ArrayAdapter<String>(SignUp.this,
                        android.R.layout.simple_list_item_1, namexValues);
	            		txtinfo.setText(namexValues[0].toString());
	            		dialogok = new Dialog(SignUp.this); 
	            		dialogok.setContentView(R.layout.dialogok);
	            		   dialogok.setTitle("Infomation");		           	
	            		   txtinfo.setText("Saved, Check Email for Password");
	            		   // Starting the lookup here means it runs only after the save has
	            		   // succeeded, while the static EMAIL pair still holds this form's email.
	            		   new GetDataFromWeb().execute();
		         	 	   dialogok.show();
		         	 	   Button btnok = (Button) dialogok.findViewById(R.id.btnok);
		         	 	   btnok.setOnClickListener(new View.OnClickListener() {
		         	 	   @Override
		         	 		public void onClick(View v) {		
		         	 		   dialogok.dismiss();
		         	 			return;
		         	 		}
		         	 	   });
	            	} else {
	            		txtinfo.setText(msg);
	            	}
	            }
	            catch(Exception e) {
	            	msg = msg + e.getMessage().toString();	            	
	            }
	        }

			@Override
			protected void onProgressUpdate(Void... values) {
			}
        }	
	 
	/**
	 * Static, so the results are shared by both tasks and outlive any one activity instance. It
	 * starts empty so the length checks in onPostExecute are valid before any response arrives.
	 */
	static String[] namexValues = new String[0];
	/**
	 * Static property name/value pairs. Their default values are replaced by saveInWebsite before
	 * any request is built.
	 */
	static String  FirstPrpertyName="MOBILE",FirstPropertyValue="-";
	static String  SecondPrpertyName="EMAIL",SecondPropertyValue="-";
	static String  ThirdPrpertyName="GST",ThirdPropertyValue="2";
	static String FourPrpertyName="PAN",FourPropertyValue ="2";
	static String  FivePrpertyName="NAMEX",FivePropertyValue="2";
	static String  SixPrpertyName="ADDRESS",SixPropertyValue="2";
	static String  EightPrpertyName="CITY",EightPropertyValue="2";
	static String  NinePrpertyName="STATE",NinePropertyValue="2";

	/**
	 * One array per result column, filled by GetDataFromWeb and indexed by row. All start empty so
	 * the length checks in its onPostExecute skip them.
	 */
	static String[] mobileValues = new String[0];
	static String[] emailValues = new String[0];
	static String[] gstValues = new String[0];
	static String[] panValues = new String[0];
	static String[] addressValues = new String[0];
	static String[] address2Values = new String[0];
	static String[] cityValues = new String[0];
	static String[] stateValues = new String[0];
	static String[] pinValues = new String[0];
	static String[] validFromValues = new String[0];
	static String[] validToValues = new String[0];
	static String[] totalEntryAllowedValues = new String[0];
	static String[] remarkValues = new String[0];
	static String[] useridValues = new String[0];
	static String[] passwordValues = new String[0];
	static String  ElevenPrpertyName="USERID",ElevenPropertyValue="2";	
	static String  FourteenPropertyValue="2";	
	static String  FIFTEENPrpertyName="ValidTo",FIFTEENPropertyValue="2";
	static String  SIXTEENPrpertyName="Remark",SIXTEENPropertyValue="2";
	static String  SEVENTEENPrpertyName="TOTALENTRYALLOWED",SEVENTEENPropertyValue="2";
	/**
	 * The shared error channel: null means success. Each task's onPreExecute clears it, and the
	 * task's failures set it.
	 */
	static String msg=null;
	/**
	 * Calls GetDataAsPerEmail with Uid set to the form's email, plus the EMAIL pair left by
	 * saveInWebsite. It spreads each row's first sixteen values across the per-column arrays by
	 * position. onPostExecute then copies row 0 into zcommon and stores it through
	 * savePreferencesformember.
	 */
	public class GetDataFromWeb extends AsyncTask<String, Void, Void> { 
		 private String NAMESPACE = "https://www.billing.example/";
			private String URL = "https://www.billing.example/ServiceforBillingApplication.asmx";
		    private String SOAP_ACTION = "https://www.billing.example/";
		    String webmethod = "GetDataAsPerEmail";	
		    
		@Override
        	protected void onPreExecute() { 
            msg = null;	           
        	}
		    	@Override
		        protected Void doInBackground(String...params ) {
    			// Overwrites the shared first pair with Uid. The next saveInWebsite run sets it
    			// back to MOBILE.
    			FirstPrpertyName="Uid";
        		FirstPropertyValue=txtEMAIL.getText().toString();   
        		if(FirstPropertyValue.equalsIgnoreCase("")) {
        			FirstPropertyValue="-";
        		}
        		SoapObject request = new SoapObject(NAMESPACE, webmethod);
        		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);		
        		try{
                    PropertyInfo propertyx = new PropertyInfo();
                    propertyx.setName(FirstPrpertyName);
                    propertyx.setValue(FirstPropertyValue);
                    propertyx.setType(String.class);
                    request.addProperty(propertyx);
                } catch (Exception e) {
                    msg= e.getMessage().toString();
                }    		        			    	   
    		        	// Sends whatever the static second pair holds, normally EMAIL with the
    		        	// form's email, or "-" when it was empty.
    		        	try{
                            PropertyInfo propertyx = new PropertyInfo();
                            propertyx.setName(SecondPrpertyName);
                            propertyx.setValue(SecondPropertyValue); 
                            propertyx.setType(String.class);
                            request.addProperty(propertyx);
                        } catch (Exception e) {
                            msg= e.getMessage().toString();
                        }    		        			    	   	    		       
                		    	         		
        		envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
        		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        		
        		try {		     						
        			androidHttpTransport.call(SOAP_ACTION+webmethod, envelope);
        			SoapObject response = (SoapObject)envelope.getResponse();
        			SoapObject td = (SoapObject)((SoapObject) envelope.getResponse()).getProperty(0); 
        		         int rc = td.getPropertyCount();
        		         SoapObject row = (SoapObject)td.getProperty(0);   	                    
        		         try {	 
        		        	// All sixteen arrays are reallocated to rc, so index i is valid for
        		        	// every row and earlier results are discarded.
        		        	namexValues = new String[rc];
        		        	mobileValues = new String[rc];
        		        	emailValues = new String[rc];
        		        	gstValues = new String[rc];
        		        	panValues = new String[rc];
        		        	addressValues = new String[rc];
        		        	address2Values = new String[rc];
        		        	cityValues = new String[rc];
        		        	stateValues = new String[rc];
        		        	pinValues = new String[rc];
        		        	validFromValues = new String[rc];
        		        	validToValues = new String[rc];
        		        	totalEntryAllowedValues = new String[rc];
        		        	remarkValues = new String[rc];
        		        	useridValues = new String[rc];
        		        	passwordValues = new String[rc];
        		         } 
        		         catch (Exception e) {
        		         }
        		                 		                    	
        		         Integer i;   	                   
        		         for(i=0;i<rc;i++){    	                    
        		             SoapObject dispalyforcustomername = (SoapObject)td.getProperty(i);  	                           
        		             int tp= dispalyforcustomername.getPropertyCount();    	                               
        		                 Integer ii;                
        		                 // Position decides the column: 0 name, 1 mobile, 2 email, through
        		                 // 14 userid and 15 password. Positions past 15 are ignored. A row
        		                 // with only three values fills the name, mobile and email
        		                 // entries, and leaves that row's other entries null.
        		                 for(ii=0; ii<tp;ii++){      
        		                	 if(ii ==0) {
        		                    	 namexValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                    	 // Assigned on every row, so zcommon.societyname ends up
        		                    	 // holding the first value of the last row.
        		                    	 zcommon.societyname=namexValues[i];
        		                	 }
        		                	 if(ii ==1) {
        		                    	 mobileValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==2) {
        		                    	 emailValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==3) {
        		                    	 gstValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==4) {
        		                    	 panValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==5) {
        		                    	 addressValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==6) {
        		                    	 address2Values[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==7) {
        		                    	 cityValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==8) {
        		                    	 stateValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==9) {
        		                    	 pinValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==10) {
        		                    	 validFromValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==11) {
        		                    	 validToValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==12) {
        		                    	 totalEntryAllowedValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==13) {
        		                    	 remarkValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==14) {
        		                    	 useridValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }if(ii ==15) {
        		                    	 passwordValues[i] = dispalyforcustomername.getProperty(ii).toString();
        		                	 }
        		                }
        		            }
        	     		 
        	 		}catch (Exception e) {			 			
        	    		msg="Check Internet";	    	    		
        	 		}		     						
        	    return null;
        	}
		@Override
        protected void onPostExecute(Void result) {        	
            try {
	            	if(msg!=null) {
	            		txtinfo.setText(msg);
	            		return;
	            	}
	            	if(namexValues.length>0) {
	            		zcommon.NAMEX=namexValues[0];
	            		if(zcommon.NAMEX.equalsIgnoreCase("null")) {
	            			zcommon.NAMEX="--------";
	            		}	            		
	            	}
	            	if(mobileValues.length>0) {
	            		zcommon.MOBILE=mobileValues[0];
	            		if(zcommon.MOBILE.equalsIgnoreCase("null")) {
	            			zcommon.MOBILE="--------";
	            		}	            		
	            	}
	            	if(emailValues.length>0) {
	            		zcommon.EMAIL=emailValues[0];
	            		if(zcommon.EMAIL.equalsIgnoreCase("null")) {
	            			zcommon.EMAIL="--------";
	            		}		            		
	            	}
	            	if(gstValues.length>0) {
	            		zcommon.GST=gstValues[0];	            		
	            		if(zcommon.GST.equalsIgnoreCase("null")) {
	            			zcommon.GST="--------";
	            		}
	            	}
	            	if(panValues.length>0) {
	            		zcommon.PAN=panValues[0];
	            		if(zcommon.PAN.equalsIgnoreCase("null")) {
	            			zcommon.PAN="--------";
	            		}
	            	}
	            	if(addressValues.length>0) {
	            		zcommon.ADDRESS=addressValues[0];
	            		if(zcommon.ADDRESS.equalsIgnoreCase("null")) {
	            			zcommon.ADDRESS="--------";
	            		}
	            	}
	            	if(address2Values.length>0) {
	            		zcommon.ADDRESS2=address2Values[0];
	            		if(zcommon.ADDRESS2.equalsIgnoreCase("null")) {
	            			zcommon.ADDRESS2="--------";
	            		}
	            	}
	            	if(cityValues.length>0) {
	            		zcommon.CITY=cityValues[0];
	            		if(zcommon.CITY.equalsIgnoreCase("null")) {
	            			zcommon.CITY="--------";
	            		}
	            	}
	            	if(stateValues.length>0) {
	            		zcommon.STATE=stateValues[0];
	            		if(zcommon.STATE.equalsIgnoreCase("null")) {
	            			zcommon.STATE="--------";
	            		}
	            	}
	            	if(pinValues.length>0) {
	            		zcommon.PIN=pinValues[0];
	            		if(zcommon.PIN.equalsIgnoreCase("null")) {
	            			zcommon.PIN="--------";
	            		}
	            	}
	            	if(validFromValues.length>0) {
	            		zcommon.ValidFrom=validFromValues[0];	
	            	}
	            	if(validToValues.length>0) {
	            		zcommon.ValidTo=validToValues[0];	            		
	            	}
	            	if(totalEntryAllowedValues.length>0) {
	            		zcommon.TOTALENTRYALLOWED=totalEntryAllowedValues[0];	            	
	            	}
	            	if(remarkValues.length>0) {
	            		zcommon.Remark=remarkValues[0];
	            		if(zcommon.Remark.equalsIgnoreCase("null")) {
	            			zcommon.Remark="--------";
	            		}
	            		
	            	}
	            	if(useridValues.length>0) {
	            		zcommon.Userid=useridValues[0];
	            	}
	            	if(passwordValues.length>0) {
	            		zcommon.Password=passwordValues[0];
	            		if(zcommon.Remark.equalsIgnoreCase("null")) {
	            			zcommon.Remark="--------";
	            		}
	            		
	            	}
	            }
	            catch(Exception e) {
	            	// Saving still runs after an exception here. Fields copied before the failure
	            	// are stored, and the rest keep their current zcommon values or, where null,
	            	// the defaults set by savePreferencesformember.
	            	msg= msg +e.getMessage().toString();
	            }
	            // Runs last, so the local DataTable row reflects the fields just taken from the
	            // web response.
	            savePreferencesformember();
    	}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
    }	
}
