/*
 * Records a receipt or expenditure as a row in transactiontable and can mirror it into the bank or
 * cash table, then optionally sends an SMS and stores a photo named after the new serial. onCreate
 * opens one SQLiteDatabase in sampleDB, fills the spinners and autocomplete boxes from the member,
 * expenditure and billtable tables, and wires the buttons. The save path is the save button, then
 * adddata, then adddatainbank or adddataincash, then savephoto. Those steps share state through
 * the static SN, COL_TXID and COL_ fields rather than through parameters. The order therefore
 * matters: adddata must set SN and COL_TXID before the bank or cash insert reads them and before
 * savephoto names the image file.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Every query helper below reads the sampleDB field directly instead of opening its own
 * connection. That connection is opened in onCreate, closed and reopened after a camera result,
 * and closed in onDestroy.
 */
public class entrytransaction extends Activity {
	
	/**
	 * Used only for the insert and delete statements. The select statements spell transactiontable
	 * out literally, so renaming the table means changing both places.
	 */
	private static final String tableName = "transactiontable";
	
	
	String dbName=zcommon.Maindatabase;
	/**
	 * Stays null until onCreate opens it. onDestroy checks for null before closing.
	 */
	SQLiteDatabase sampleDB=null;
	/**
	 * Static, so these values are shared by every instance and persist between saves. SN is the
	 * serial of the transaction last built, and COL_TXID is the transactiontable serial linked from
	 * bank and cash.
	 */
	public static Integer SN =0
	,COL_TXID =0
	;

	/**
	 * These statics start as label-like strings, but adddata, adddatainbank and adddataincash
	 * overwrite them with the values of the row being built. After a cheque or cash save they hold
	 * the values of that secondary row, not the transactiontable row. The save button and
	 * getamountaspercharges also write COL_AMOUNT.
	 */
	public static String   COL_GROUP="Grp"
	,COL_MEMBERID="Name"
	,COL_VIDEBILLNUMBER="0"
	,COL_BY="by_"
	,COL_CHNO= "Ch_No"
	,COL_REMARKDATE="Remark_Date"
	,COL_AMOUNT = "Amount"
	,COL_REMARK="Remark"
	;
	
	
	 /**
	  * spbillnum is refilled by many methods (getbillno, getiddata, getdataaspermember, getbillsn,
	  * getmainhead, getmainheadaspermain, blankexpenditurename). Whatever list was loaded last
	  * decides what adddata stores in the videbillnumber column: a bill number, a subhead or a
	  * blank.
	  */
	 Spinner spmainhead,spgroup,spserial,spbillnum,spid,spby;
	 EditText txtamountedit,txtremark,txtchno;
	 /**
	  * actxt carries a name, which adddata stores in the Name column. actxtregn carries a phone
	  * number in the member flow or a member SN in the non-member flow; it becomes the SMS
	  * destination and the member value of bank and cash rows.
	  */
	 AutoCompleteTextView actxt,actxtregn;
	 TextView txtwelcome,txtbillno,txtinfo,txtdate,textdetail,txtsize,txtdata;
	 Button btnsavedata,btndatex,btngetfile
	 ;
	 CheckBox chk,chkbank;
	 SimpleCursorAdapter  mAdapter ;
	 RadioButton radioreceive,radioexpenditure,radiocheque,radiocash;
		SQLiteDatabase mDb;
		Cursor mCursor;
		ImageView imgx;
		/**
		 * onActivityResult treats request code 0 as the text-file branch, which shows a picked
		 * .txt file in txtdata.
		 */
		protected static final int YOUR_RESULT_CODE = 0;
		
		int positionofcursor;
 Dialog dialog,dialogyesno;

	 /**
	  * onActivityResult compares the request code as text, so "1" selects the gallery-pick branch.
	  */
	 final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
	 /**
	  * Selects the camera-thumbnail branch ("2") in onActivityResult.
	  */
	 protected static final int CAMERA_REQUEST = 2;
		
		InputStream is = null;
		
		ImageView imageView1;
		Bitmap photo;
		String imageEncoded = "-";
		String filedata = "mydataforfile", COL_photodata="-";
		/**
		 * Replaced with a new stream on each convertBitmaptoString call, so nothing earlier is
		 * kept in it.
		 */
		ByteArrayOutputStream bytearrayoutputstream;
		/**
		 * Set by the bill spinner listeners to the sum from gettotalamountofbill. It is reset to
		 * 0.0 when the selected item cannot be parsed as an integer.
		 */
		Double total =0.0;
		/**
		 * Each list below is cleared and refilled before being wrapped in a fresh ArrayAdapter.
		 * Lists shared by two fillers (results, arraybillnumber, arrayhead) hold whatever the
		 * latest caller put there.
		 */
		ArrayList<String> snarray=new ArrayList<String>(); 
		 ArrayList<String> results  = new ArrayList<String>();
		 ArrayList<String> arraydata  = new ArrayList<String>();
		 ArrayList<String> groupx = new ArrayList<String>(); 
		 ArrayList<String> biiarray  = new ArrayList<String>();
		 ArrayList<String> arraybillnumber  = new ArrayList<String>();
		 ArrayList<String> arrayserialnumber  = new ArrayList<String>();
		 ArrayList<String> arrayexpenditure  = new ArrayList<String>();
		 ArrayList<String> arrayhead  = new ArrayList<String>();
		 /**
		  * Set from actxtregn when save is pressed. adddata later passes it to the SMS senders as
		  * both lookup key and destination number.
		  */
		 String membernumber = "0";
	

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.entrytransaction);
			// Opened read-write, and created if absent, before the fill calls below, which all
			// query it.
			sampleDB=openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);

			btndatex = (Button) findViewById(R.id.btndatex);
			btnsavedata = (Button) findViewById(R.id.btnsavedata);
			spbillnum = (Spinner) findViewById(R.id.spbillnum);
			spby = (Spinner) findViewById(R.id.spby);
			spid = (Spinner) findViewById(R.id.spid);
			spgroup = (Spinner) findViewById(R.id.spgroup);
			spserial = (Spinner) findViewById(R.id.spserial);
			spmainhead = (Spinner) findViewById(R.id.spmainhead);
			txtremark = (EditText) findViewById(R.id.txtremark);
			txtamountedit = (EditText) findViewById(R.id.txtamountedit);
			txtchno = (EditText) findViewById(R.id.txtchno);
			txtwelcome = (TextView) findViewById(R.id.txtwelcome);
			txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtdate = (TextView) findViewById(R.id.txtdate);
			textdetail = (TextView) findViewById(R.id.textdetail);
			txtbillno = (TextView) findViewById(R.id.txtbillno);
			txtsize = (TextView) findViewById(R.id.txtsize);
			txtdata= (TextView) findViewById(R.id.txtdata);
			imageView1= (ImageView) findViewById(R.id.imgint);
			radioreceive = (RadioButton) findViewById(R.id.radioreceive);
			radioexpenditure = (RadioButton) findViewById(R.id.radioexpenditure);
			radiocheque = (RadioButton) findViewById(R.id.radiocheque);
			radiocash = (RadioButton) findViewById(R.id.radiocash);
			chk = (CheckBox) findViewById(R.id.chk);
			chkbank = (CheckBox) findViewById(R.id.chkbank);
			
			actxt = (AutoCompleteTextView) findViewById(R.id.actxt);
			actxtregn = (AutoCompleteTextView) findViewById(R.id.actxtregn);
			imgx = (ImageView) findViewById(R.id.imgint);
			
			//to fill date
			Calendar c = Calendar.getInstance();
			// Yields today as yyyy-MM-dd. adddata compares and stores record dates in this same
			// form.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String str = sdf.format(c.getTime());
			
			long datecurrent = 0;
			long datefromdata = 0;
			
			 // Both dates go through zcommon.getmillisecondfromdate so they compare as numbers.
			 // The field shows whichever is later: zcommon.date1 when it lies after today,
			 // otherwise today.
			 datefromdata = zcommon.getmillisecondfromdate(zcommon.date1);
			 //current date during execution
			 datecurrent = zcommon.getmillisecondfromdate(str);
			if(datecurrent < datefromdata) {
				txtdate.setText(zcommon.date1);
			} else {
			txtdate.setText(str);
			}
			// getcount sets the title, and filltransactionsn loads the serial spinner. The two
			// hint loaders attach name and phone suggestions. getexpenditurename fills spmainhead,
			// and its listener loads the matching subheads into spbillnum.
			getcount();
			filltransactionsn();
			getmembernameasperhint();
			getmemberregnumberasperhint();
			getexpenditurename();
			// The spby entries come from the R.array.byx resource. adddata requires a cheque
			// number only when the chosen entry equals CHEQUE, ignoring case.
			ArrayAdapter<CharSequence> x = ArrayAdapter.createFromResource(this, R.array.byx, android.R.layout.simple_spinner_item);
			x.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spby.setAdapter(x);
			
			//calendar
			 Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
	              // Built once here, bounded by zcommon.startdate and zcommon.getenddate, and
	              // shown again on every press of btndatex. datePickerListener writes the chosen
	              // day back into txtdate.
	              DatePickerDialog dpd =new DatePickerDialog(entrytransaction.this, datePickerListener, 
	               calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
	           dpd.getDatePicker().setMinDate(zcommon.startdate());
	           dpd.getDatePicker().setMaxDate(zcommon.getenddate());
			
			    Button button = (Button)findViewById(R.id.btndatex);
			    button.setOnClickListener(new View.OnClickListener() {
			      @Override
			      public void onClick(View v)
			      {
			        try
			        {
			          // Turns off the dialog's cancel-on-back and tap-outside behaviour, so it
			          // closes through its own buttons.
			          dpd.setCancelable(false);
			          dpd.setTitle("Select the date");

			          dpd.show();
			        }
			        catch (Exception e) {
			        }
			      }
			    });
			    button = (Button)findViewById(R.id.btncamera);
			    button.setOnClickListener(new View.OnClickListener() {
			      @Override
			      public void onClick(View v)
			      {
			        // No output URI is supplied, so the camera returns only a small thumbnail in
			        // the result extras under "data". The CAMERA_REQUEST branch of
			        // onActivityResult reads it there.
			        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			        startActivityForResult(intent, CAMERA_REQUEST); 
			        intent.getData();
			      }
			      
			    });
			    
			    button = (Button)findViewById(R.id.btngetfile);
			    button.setOnClickListener(new View.OnClickListener() {
			      @Override
			      public void onClick(View v)
			      {
			        // Picks from the internal media store. The returned content URI is decoded
			        // into imgx in the request-1 branch.
			        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI);
			        startActivityForResult(photoPickerIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
			        photoPickerIntent.getData();
			      }
			    });  
			    
			    button = (Button)findViewById(R.id.btncameraupdate);
			    button.setOnClickListener(new View.OnClickListener() {
			      @Override
			      public void onClick(View v)
			      {
			        // Writes the image now in imgx to <serial>.png in zcommon.Filepath for the
			        // serial chosen in spserial. This attaches or replaces the photo of an
			        // existing transaction without re-saving it.
			        String serialno = String.valueOf(spserial.getSelectedItem());
			        if(serialno!="Serial") {
			        	savephotoasperserial(serialno);
			        }
			      }
			    });  
			
			
			btnsavedata.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					
					membernumber = actxtregn.getText().toString();
					if(membernumber.equalsIgnoreCase(null)) {membernumber ="0";}
					// Read only to reject a blank field here. adddata reads and converts the
					// amount field again itself.
					COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
					
					//when amount field is blank
					if(COL_AMOUNT.equalsIgnoreCase("")) {
						Toast.makeText(getApplicationContext(), "Write Amount", Toast.LENGTH_LONG).show();
						txtinfo.setText("Write Amount");
					} else {
						//is demo expired
						if(getdatacount() < zcommon.commondatacount) {
							// Snapshot of the highest serial before saving. adddata can return
							// without inserting, for example when a cheque has no number, and a
							// failed insert is caught inside it. In either case the maximum does
							// not grow and no photo is written.
							Integer lastsn = getdatacount();
							adddata();
							// Runs after adddata, so the photo file is named from the static SN,
							// the serial of the transaction just saved.
							if(getdatacount() > lastsn) {
								// When imgx holds no BitmapDrawable, the cast inside savephoto
								// throws. Its catch then returns without a message.
								savephoto();
							}
						} else {
							txtinfo.setText("Demo Over. Contact : info@vendor.example");
							Toast.makeText(getApplicationContext(), "Demo Over. Contact : info@vendor.example", Toast.LENGTH_LONG).show();
						}
						// Clears the detail line after every save attempt past the blank check,
						// whether or not a row was written.
						textdetail.setText(null);
					}
				}
			});

			//show all transactions
			button = (Button)findViewById(R.id.btnall);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view1) {
					// Opens the alltransaction activity on top of this one. This screen and its
					// database connection stay open underneath.
					Intent intent = new Intent(entrytransaction.this,alltransaction.class);
					startActivity(intent);
				}
			});
			
			button = (Button)findViewById(R.id.btnclear);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					// Resets only the entry fields and the image. Spinners, the remark field and
					// the date stay as they are.
					actxtregn.setText("");actxt.setText("");txtchno.setText("");txtamountedit.setText("");
					Bitmap NullBMP=null;
					imgx.setImageBitmap(NullBMP );
					
				}});
			
			button = (Button)findViewById(R.id.btndelete);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					
					// Finds the same view as the txtinfo field, so clearing it here clears the
					// shared status line.
					TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
					txtinfo.setText("");

					// A new confirmation dialog is built on each press and replaces the reference
					// in dialogyesno.
					dialogyesno = new Dialog(entrytransaction.this);
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");
					dialogyesno.show();
					
					
					final Button button = (Button) dialogyesno.findViewById(R.id.btnyes);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
						 dialogyesno.dismiss();
					
						 // Removes the transactiontable row plus any Bank and Cash rows whose txid
						 // equals the selected serial. The photo is deleted afterwards as a
						 // separate step.
						 deletedata(spserial.getSelectedItem().toString());
							//delete photo
							try {
									String fpath = zcommon.Filepath;		
									
					           String filename = spserial.getSelectedItem().toString()+".png";
									
					           // File.delete returns false rather than throwing when the file is
					           // absent, so a transaction without a photo is deleted silently.
					           File f = new File(fpath, filename );
					           f.delete();
					          
			        }
			        catch (Exception e) {
			        	Toast.makeText(getApplicationContext(), "Select Serial", Toast.LENGTH_LONG).show();
			        }
							// Reloads the serial spinner so the deleted serial no longer appears.
							filltransactionsn();
							textdetail.setText(null);
							
						}


					});

					Button buttonno = (Button) dialogyesno.findViewById(R.id.btnno);
					buttonno.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
							Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						 dialogyesno.dismiss();
						}

					});

			
				}});
			
			// Empties transactiontable, Bank and Cash after confirmation. Photo files in
			// zcommon.Filepath are left in place.
			button = (Button)findViewById(R.id.btnalldelete);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
					txtinfo.setText("");

					dialogyesno = new Dialog(entrytransaction.this);
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete All Transaction ?");
					dialogyesno.show();

					final Button button = (Button) dialogyesno.findViewById(R.id.btnyes);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						 dialogyesno.dismiss();
						 // getlastid uses MAX(SN)+1, so once the table is empty the next saved
						 // transaction is numbered 1 again.
						 deletedataall();
							filltransactionsn();
							textdetail.setText(null);
						}

					});

					Button buttonno = (Button) dialogyesno.findViewById(R.id.btnno);
					buttonno.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						 dialogyesno.dismiss();
						}

					});


				}});
			
			button = (Button) findViewById(R.id.btndatex);
			spbillnum = (Spinner) findViewById(R.id.spbillnum);
			txtremark = (EditText) findViewById(R.id.txtremark);
			txtwelcome = (TextView) findViewById(R.id.txtwelcome);
			txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtdate = (TextView) findViewById(R.id.txtdate);
			
		}


		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			// Returning true makes the inflated menu visible.
			return true;
		}
		
		@Override
		protected void onDestroy() {
			// Closing here ends every helper's access. Any callback that fires later would meet a
			// closed database.
			if (sampleDB != null) sampleDB.close();
			super.onDestroy();
		}
		
		
		/**
		 * count(SN) counts the rows with a non-null SN, and the result goes into the window title.
		 * Saving and deleting call this again so the title stays current.
		 */
		public void getcount() {
	  		
	  		SQLiteDatabase db = sampleDB;
	  		// An aggregate query returns exactly one row even on an empty table, so moveToFirst
	  		// has a row to land on.
	  		Cursor c = db.rawQuery("SELECT count(SN) FROM transactiontable", null);
	  		
	  		if (c != null) {
	  			c.moveToFirst();
	  			
	  			Integer myi = c.getInt(0);
	  			String myname = myi.toString();
	  			setTitle("Total Data"+"   "+ myname);
	  			c.close();
	  			
	  		}}
		
		
		/**
		 * Returns the highest transaction serial. The save button uses it both for the demo limit
		 * and to detect that adddata actually inserted a row.
		 */
		public Integer getdatacount() {
	  		Integer mymaxid = null;
	  		SQLiteDatabase db = sampleDB;
	  		Cursor c = db.rawQuery("SELECT MAX(SN) FROM transactiontable", null);
	  		
	  		if (c != null) {
	  			c.moveToFirst();
	  			
	  			mymaxid = c.getInt(0);
	  			c.close();
	  		}
	  		return mymaxid;

	  	}
		
		/**
		 * The next transaction serial is MAX(SN)+1. With serials 3 and 7 the next is 8. Gaps are
		 * never refilled, but deleting the highest serial lets it be issued again.
		 */
		public Integer getlastid() {

	  		Integer mymaxid=1;
	  		SQLiteDatabase db = sampleDB;
	  		Cursor c = db.rawQuery("SELECT MAX(SN) FROM transactiontable", null);
	  		
	  		if (c != null) {
	  			c.moveToFirst();
	  			
	  			mymaxid = c.getInt(0);
	  			mymaxid = mymaxid + 1;
	  			c.close();
	  			
	  		}
	  		return mymaxid;

	  	}
		
		/**
		 * Same MAX+1 scheme as getlastid, but over the bank table, so bank rows keep their own
		 * sequence apart from transactiontable serials.
		 */
		public Integer getlastidbank() {

	  		Integer mymaxid=1;
	  		SQLiteDatabase db = sampleDB;
	  		Cursor c = db.rawQuery("SELECT MAX(SN) FROM bank", null);
	  		
	  		if (c != null) {
	  			c.moveToFirst();
	  			
	  			mymaxid = c.getInt(0);
	  			mymaxid = mymaxid + 1;
	  			c.close();
	  			
	  		}
	  		return mymaxid;

	  	}
		
		/**
		 * Cash rows get their own MAX+1 sequence, independent of both transactiontable and bank.
		 */
		public Integer getlastidcash() {

	  		Integer mymaxid=1;
	  		SQLiteDatabase db = sampleDB;
	  		Cursor c = db.rawQuery("SELECT MAX(SN) FROM cash", null);
	  		
	  		if (c != null) {
	  			c.moveToFirst();
	  			
	  			mymaxid = c.getInt(0);
	  			mymaxid = mymaxid + 1;
	  			c.close();
	  			
	  		}
	  		return mymaxid;

	  	}
		
		/**
		 * Looks the member up by SN and shows SN : Name : wing : acco in txtinfo. txtinfo stays
		 * blank when no row matches, and SQLite errors are swallowed.
		 */
		public void getdetailsofmember( String memberno ) {
	  		
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");
	  		if(memberno.equalsIgnoreCase(null)) { memberno="0"; }
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member  "
	  					+ " where SN = ?";
	  			// The value is bound as a parameter, so quotes or other characters in it cannot
	  			// change the query text.
	  			Cursor c = db.rawQuery(qry, new String[] { memberno });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
	  				String accx = c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3) ;
	  			
	  			txtinfo.setText(accx);
	  			
	  			}
	  			c.close();

	  		} catch (SQLiteException se) {
	  		}

	  	}
		
		/**
		 * Runs the same SN lookup on the member table as getdetailsofmember. No separate
		 * non-member table is queried.
		 */
		public void getdetailsofnonmember( String memberno ) {
	  		
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");
	  		if(memberno.equalsIgnoreCase(null)) { memberno="0"; }
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member  "
	  					+ " where SN = ?";
	  			Cursor c = db.rawQuery(qry, new String[] { memberno });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
	  				String accx = c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3) ;
	  			
	  			txtinfo.setText(accx);
	  			
	  			}
	  			c.close();

	  		} catch (SQLiteException se) {
	  		}

	  	}
		
		/**
		 * Matches on Name instead of SN and shows "-" for a null wing or acco column. A duplicate
		 * name shows the first matching row.
		 */
		public void getdetailsofnonmemberaspername( String memberno ) {
	  		
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");
	  		if(memberno.equalsIgnoreCase(null)) { memberno="0"; }
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member  "
	  					+ " where Name = ?" ;
	  			Cursor c = db.rawQuery(qry, new String[] { memberno });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
	  				String amountx = c.getString(2);
	  				String rem = c.getString(3);
	  				
					if(amountx == null) {amountx="-";}
					
					if(rem == null) {rem="-";}
	  				
	  				String accx = c.getInt(0) + " : " + c.getString(1) + " : " + amountx + " : " + rem ;
	  			
	  			txtinfo.setText(accx);
	  			
	  			}
	  			c.close();

	  		} catch (SQLiteException se) {
	  		}

	  	}
		
		/**
		 * Returns the PHONE of the first member whose Name matches. It returns null when none
		 * matches and the initial empty string if SQLite throws. getmembernameasperhint puts this
		 * value into actxtregn.
		 */
		public String getsnaspernamemember( String name ) {
	  		
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");
	  		String mm = "";
	  		
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT PHONE  FROM member  "
	  					+ " where Name = ?";
	  			Cursor c = db.rawQuery(qry, new String[] { String.valueOf(name) });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
					mm = c.getString(0);
						} else {
							mm = null;
						} 	
	  			c.close();

	  			} catch (SQLiteException se) {
	  		}
			return mm;

	  	}
		
		/**
		 * Returns the member SN for a name, as text. It returns null when no row matches, and the
		 * empty string when SQLite throws.
		 */
		public String getsnaspernamenonmember( String name ) {
	  		
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");
	  		String mm = "";
	  		
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT SN  FROM member  "
	  					+ " where Name = ?";
	  			Cursor c = db.rawQuery(qry, new String[] { String.valueOf(name) });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
					mm = c.getString(0);
						} else {
							mm = null;
						} 	
	  			c.close();

	  			} catch (SQLiteException se) {
	  		}
			return mm;

	  	}
		
		/**
		 * Reverse of getsnaspernamemember: maps a PHONE back to the member Name, with the same
		 * null and empty-string results.
		 */
		public String getnameaspersnmember( String phone ) {
	  		
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");
	  		String mm = "";
	  		
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT Name  FROM member  "
	  					+ " where PHONE = ?" ;
	  			Cursor c = db.rawQuery(qry, new String[] { String.valueOf(phone) });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
					mm = c.getString(0);
						} else {
							mm = null;
						} 	
	  			c.close();

	  			} catch (SQLiteException se) {
	  		}
			return mm;

	  	}
		
		/**
		 * Maps a member SN back to its Name. getnonmemberregnumberasperhint uses it to fill the
		 * name box after an SN is picked.
		 */
		public String getnameaspersnnonmember( String sn ) {
	  		
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");
	  		String mm = "";
	  		
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT Name  FROM member  "
	  					+ " where SN = ?" ;
	  			Cursor c = db.rawQuery(qry, new String[] { String.valueOf(sn) });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
					mm = c.getString(0);
						} else {
							mm = null;
						} 	
	  			c.close();

	  			} catch (SQLiteException se) {
	  		}
			return mm;

	  	}
		
		
		
		/**
		 * Builds "_id : Name : ADDRESS : EMAIL" for the first member with that phone, or null when
		 * none matches. sendSMSMessage concatenates it into the SMS text, where a null shows up as
		 * the word null.
		 */
		public String getmemberdetailasperphone(String phone) {
	  	
			String mm = null;
	  		
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT _id, Name, ADDRESS, EMAIL  FROM member  "
	  					+ " where PHONE = ?";
	  			Cursor c = db.rawQuery(qry, new String[] { String.valueOf(phone) });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
	  				mm = c.getInt(0) + " : " + c.getString(1) +" : "+ c.getString(2) + " : " + c.getString(3) ;
	  			} else {
	  				mm = null;
	  			}
	  			c.close();

	  		} catch (SQLiteException se) {
	  		}
	  		return mm;
	  	}
		
		/**
		 * Same phone lookup on the member table as getmemberdetailasperphone. sendreciptMessage
		 * uses it for expenditure messages.
		 */
		public String getnonmemberdetailasperphone(String phone) {
		  	
			String mm = null;
	  		
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			String qry = "SELECT _id, Name, ADDRESS, EMAIL  FROM member  "
	  					+ " where PHONE = ?";
	  			Cursor c = db.rawQuery(qry, new String[] { String.valueOf(phone) });
	  			c.moveToFirst();

						if (c.getCount() > 0) {
	  				mm = c.getInt(0) + " : " + c.getString(1) +" : "+ c.getString(2) + " : " + c.getString(3) ;
	  			} else {
	  				mm = null;
	  			}
	  			c.close();

	  		} catch (SQLiteException se) {
	  		}
	  		return mm;
	  	}
		
		
		//show details of the selected transaction
		public void getdetailsaspercursor( String sn ) {
	  		
			// Shows a one-line summary of a transaction. It is reached from the spbillnum listener
			// that getdataaspermember installs.
			TextView textdetail = (TextView) findViewById(R.id.textdetail);
			
			String qry;
	  		try {
	  			SQLiteDatabase db = sampleDB;
	  			// Here the serial is concatenated into the SQL text instead of bound, so it must
	  			// be a plain number.
	  			qry = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark"
	  					+ " from transactiontable where SN = "+ sn;
	  					
	  			Cursor c = db.rawQuery(qry, null);
	  			c.moveToFirst();

	  			String mydata = "Serial " + c.getString(0)
	  					+ ", Group " + c.getString(1)
	  					+", RegN " + c.getString(2)
	  					+",  " + c.getString(3)
	  					+ ", By " + c.getString(4)
	  					+ ", Ch No " + c.getString(5)
	  					+ ", Date " + c.getString(6)
	  					+" Amount, " + c.getString(7)
	  					+ ", Remark " + c.getString(8)
	  					 ;

	  			textdetail.setText(mydata.toString());

	  		} catch (SQLiteException se) {
	  		}

	  	}
		
		
		// add data
		public void adddata()
		{
			try {
				// Today's date is only a fallback for the record date. txtdate normally supplies
				// it.
				Calendar c = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String str = sdf.format(c.getTime());

				// The static SN now holds the new serial. The later savephoto call and the bank
				// and cash rows (through COL_TXID) depend on it.
				SN = getlastid();
				COL_REMARKDATE = (txtdate.getText().toString() != "")?txtdate.getText().toString():str;

				// The Name column stores the typed text of actxt. getbillnoexist later matches
				// transactions to members through this same column.
				COL_MEMBERID =  actxt.getText().toString();
				// The Grp column takes the spmainhead head. The spinner has no selected item when
				// its list is empty, which gives "" and later "-".
				COL_GROUP = spmainhead.getSelectedItem() == null ? "" : spmainhead.getSelectedItem().toString();
				if(COL_GROUP.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "-";}
				// Whatever spbillnum currently lists goes into videbillnumber: a bill serial in
				// the member flow, or a subhead after getmainheadaspermain. An empty selection
				// becomes "-".
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem() == null ? "" : spbillnum.getSelectedItem().toString();
				if(COL_VIDEBILLNUMBER.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "-";}

				COL_BY = spby.getSelectedItem().toString();

				COL_CHNO = txtchno.getText().toString();
				if(COL_CHNO.equalsIgnoreCase("")) {COL_CHNO = "-";}
				if(COL_CHNO.equalsIgnoreCase(null)) {COL_CHNO = "-";}

				COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();

				COL_REMARK = txtremark.getText().toString().toUpperCase();

				// Expenditures are stored as negative numbers: x - 2x equals -x. Typing 250 stores
				// "-250.0" via Double.toString, while a receipt keeps the typed text "250". Either
				// way the typed remark is replaced by EXPENDITURE or RECEIPT.
				if (radioexpenditure.isChecked()) {
					Double x = Double.parseDouble(COL_AMOUNT);
					Double y = 0.0;
					y = x - (x * 2);
					COL_AMOUNT = y.toString();
					COL_REMARK ="EXPENDITURE";
				}
				else
				{COL_REMARK ="RECEIPT";}


				// From here on, blank values get placeholders: "-" for text columns and "0" for
				// the bill number and the amount.
				if(COL_GROUP.equalsIgnoreCase(null)) {COL_GROUP = "-";}
				if(COL_MEMBERID.equalsIgnoreCase(null)) {COL_MEMBERID = "-";}
				if(COL_VIDEBILLNUMBER.equalsIgnoreCase(null)) {COL_VIDEBILLNUMBER = "0";}
				if(COL_BY.equalsIgnoreCase(null)) {COL_BY = "-";}
				if(COL_CHNO.equalsIgnoreCase(null)) {COL_CHNO = "-";}
				if(COL_AMOUNT.equalsIgnoreCase(null)) {COL_AMOUNT = "0";}
				if(COL_REMARK.equalsIgnoreCase(null)) {COL_REMARK = "-";}

				if(COL_GROUP.equalsIgnoreCase("")) {COL_GROUP = "-";}
				if(COL_MEMBERID.equalsIgnoreCase("")) {COL_MEMBERID = "-";}
				if(COL_VIDEBILLNUMBER.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "0";}
				if(COL_BY.equalsIgnoreCase("")) {COL_BY = "-";}
				if(COL_CHNO.equalsIgnoreCase("")) {COL_CHNO = "-";}
				if(COL_AMOUNT.equalsIgnoreCase("")) {COL_AMOUNT = "0";}
				if(COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-";}

				// A cheque payment without a number stops here, before any insert, with a prompt
				// in txtinfo. For every other payment mode the cheque number is forced to "-".
				if(spby.getSelectedItem().toString().equalsIgnoreCase("CHEQUE"))
				{
					if(COL_CHNO.equalsIgnoreCase("-")) {Toast.makeText(getApplicationContext(), "Please write Cheque Number", Toast.LENGTH_LONG).show();
					txtinfo.setText("Please write Cheque Number");	
					return;
					}
				}
				else
				{
					COL_CHNO="-";
				}
				
				// Nine values in transactiontable column order: SN, Grp, Name, videbillnumber,
				// by_, Ch_No, Remark_Date, Amount, Remark. This is the order that
				// gettransactiondetail selects them in.
				Object[] cc = new Object[] { String.valueOf(SN), COL_GROUP,
						COL_MEMBERID, COL_VIDEBILLNUMBER,
						COL_BY, COL_CHNO,
						COL_REMARKDATE, COL_AMOUNT,
						COL_REMARK };
				
				// Must be set before adddatainbank or adddataincash runs, because both put
				// COL_TXID into their txid column.
				COL_TXID = SN;
				
				if(COL_AMOUNT!="") {				
				
				// A positional insert, so it depends on transactiontable having exactly these nine
				// columns in this order.
				sampleDB.execSQL("INSERT INTO " +  tableName
						+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?);", cc);
				
				//give entry to cheque or cash
				//bank entry
				if(radiocheque.isChecked()) {
					adddatainbank();
				}
				else if(radiocash.isChecked()) {
					//cash entry
					 adddataincash();
				}
				
				// Reloads the serial spinner so the new serial is listed.
				filltransactionsn();
				Toast.makeText(getApplicationContext(), "Data Saved",
						Toast.LENGTH_LONG).show();
				txtinfo.setText("Saved");
		} else {
			Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
		}
				
		//sms sending
		if(chk.isChecked()) {
			if(radioexpenditure.isChecked()) {
				
				if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {
					// membernumber is the mobile number from actxtregn. Expenditures send the
					// "Amount Paid to" text and receipts the "Received with thanks" text.
					sendreciptMessage(membernumber);
				}
				else if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member")) {
					sendreciptMessage(membernumber);
				}
				
			}
			
			else {
			if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")) {
				sendSMSMessage(membernumber);
			}
			else if(spgroup.getSelectedItem().toString().equalsIgnoreCase("Non Member")) {
				sendSMSMessage(membernumber);
			}
			
			}
			
		}
		// Cleared only after the SMS texts are built, because both senders read the amount
		// straight from this field.
		txtamountedit.setText(null);
		txtremark.setText(null);

				getcount();
				
				}
			catch (SQLiteException se) {
				// Only SQLite errors are turned into "Not Saved". Other exceptions leave this
				// method.
				txtinfo.setText("Not Saved");
			}

		}
		
		
		/**
		 * Runs three separate delete statements keyed on the same serial. If one throws, the later
		 * ones are skipped and "Not Deleted" is shown.
		 */
		public void deletedata(String SN)
		{
			try {
				
				// The serial is concatenated into the SQL, so callers must pass a numeric serial
				// string.
				String cc = "delete from "+ tableName +" where SN = " + SN;
				sampleDB.execSQL(cc);
				//delete from bank table
				String bankdata = "delete from Bank where txid = " + SN;
				sampleDB.execSQL(bankdata);
				
				//delete from cash table
				String cashdata = "delete from Cash where txid = " + SN;
				sampleDB.execSQL(cashdata);
				
				Toast.makeText(getApplicationContext(), "Data Deleted",
						Toast.LENGTH_LONG).show();
				//clear data field
				txtamountedit.setText(null);
				txtremark.setText(null);
				getcount();
			} catch (SQLiteException se) {
				txtinfo.setText("Not Deleted");
			}

		}
		
		public void deletedataall()
		{
			try {
				
				// Unconditional deletes with no WHERE clause: every row of transactiontable, Bank
				// and Cash goes.
				String cc = "delete from "+ tableName;
				sampleDB.execSQL(cc);
				//delete from bank table
				String cb = "delete from Bank";
				sampleDB.execSQL(cb);
				
				//delete from cash table
				String cch = "delete from Cash ";
				sampleDB.execSQL(cch);
				
				Toast.makeText(getApplicationContext(), " All Data Deleted"
			    , Toast.LENGTH_LONG).show();
				
				//clear data field
				txtamountedit.setText(null);
				txtremark.setText(null);
				getcount();
				
				// Reloads the serial spinner, which now holds only the "Serial" placeholder.
				filltransactionsn();
			} catch (SQLiteException se) {
				txtinfo.setText("Not Deleted");
			}

		}

		
			/**
			 * Lists every transaction serial, in ascending order, under a "Bill No" placeholder.
			 * Choosing one passes that number to gettotalamountofbill and puts the billtable fee
			 * sum into the amount field.
			 */
			public void getiddata() {
			txtamountedit.setText("");
			 spbillnum = (Spinner) findViewById(R.id.spbillnum);
			  snarray.clear();
			  snarray.add("Bill No");
			  try {
			   SQLiteDatabase db = sampleDB;
			   Cursor c = db.rawQuery("SELECT SN FROM transactiontable order by sn asc",null);
			   if (c != null && c.moveToFirst()) {
			    do {
			     String SN = c.getString(c.getColumnIndex("SN"));
			     snarray.add(SN);
			 } while (c.moveToNext());
			   }
			   ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>( this,
			     android.R.layout.simple_list_item_1,
			     snarray);
			   
			   spbillnum.setAdapter(vendoradapter);
			  } catch (SQLiteException se) {
			  }

			  spbillnum
			    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			     public void onItemSelected(AdapterView<?> adapter,
			       View v, int position, long arg3) {
			      
			      String text_serial = String.valueOf(spbillnum.getSelectedItem());
			    	  // Clears the amount on every selection, so choosing the placeholder leaves
			    	  // the field empty.
			    	  txtamountedit.setText("");
					  
					  if(text_serial!="Bill No")
					  {
						  Integer x = 0;
							
							  try {
									// A non-numeric item makes parseInt throw. The catch then sets
									// total to 0.0 and leaves the amount field empty.
									x = Integer.parseInt( spbillnum.getSelectedItem().toString());
								  total = gettotalamountofbill(x);
									txtamountedit.setText(total.toString());
							  }
							  catch(Exception e) {total = 0.0;  }
					  }
			    }

			    public void onNothingSelected(AdapterView<?> adapter) {
			    }

			   });

			 }
			
			
			/**
			 * Loads the group choices from R.array.mem. Each group change clears the entry fields
			 * and swaps which lookups feed the form.
			 */
			public void getgroup() {

		    	ArrayAdapter<CharSequence> c = ArrayAdapter.createFromResource(this, R.array.mem, android.R.layout.simple_spinner_item);
				c.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spgroup.setAdapter(c);
			  
			spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			     public void onItemSelected(AdapterView<?> adapter,
			       View v, int position, long arg3) {
			      
			      String text_group = String.valueOf(spgroup.getSelectedItem());
			      
			      arraydata.clear();
			      spid.setAdapter(null);
			      actxtregn.setText("");
			      actxt.setText("");
			      txtchno.setText("");
			      txtamountedit.setText("");
			      txtremark.setText("");
			      
			      
			      // Member mode: the subhead list in spbillnum is blanked and spid gets member
			      // ids. The label reads "Vide :", and the name and phone autocompletes are
			      // reloaded. The literal "0" passed to getbillno is the no-member value its guard
			      // skips, so the bill list is left as blanked.
			      if(text_group.equalsIgnoreCase("Member")) {
			    		blankexpenditurename();
			    		getidmembernum();
			    		txtbillno.setText("Vide :");
			    		getbillno("0"); 
			    		getmembernameasperhint();
			    		getmemberregnumberasperhint();
			      }
			      else  if(text_group.equalsIgnoreCase("Non Member")) {
			    		getidnonmembernum();
			    		getexpenditurename();
			    		txtbillno.setText("MainHead: ");
			    		getnonmembernameasperhint();
			    		getnonmemberregnumberasperhint();
			      }
			        }

			    public void onNothingSelected(AdapterView<?> adapter) {
			    }

			   }); 

}

			
			/**
			 * Offers at most one bill: the member's highest billtable SN, and only if no
			 * transaction already cites it. A member with bills 40 and 55 is offered 55 alone, and
			 * nothing once a saved transaction has videbillnumber 55.
			 */
			public void getbillno( String memberid) {

		  		  if(memberid!="0") {	  
		  		  biiarray.clear();
				  biiarray.add("Bill No");
		  		
		  		Integer mymaxid1 = null;
		  		SQLiteDatabase db = sampleDB;
		  		// max() returns a single row even for a member without bills. memberid is
		  		// concatenated into the SQL and must be numeric.
		  		Cursor c = db.rawQuery("SELECT max(SN) FROM billtable where MEMBERNUMBER = " + memberid, null);
		  		
		  		if (c != null &&  c.getColumnCount() >0 && c.moveToFirst()	) {
		  			mymaxid1 = c.getInt(0);
		  			
		  			boolean x1=	getbillnoexist(memberid, mymaxid1);//checking if transaction already done for particular bill or not
		  			if(!x1) {//if false i.e. bill not exist in transaction table
		  			biiarray.add(mymaxid1.toString());
		  			}
		  		}
		  		if (c != null) c.close();
		  		
		  		ArrayAdapter<String> myarrayadapter = new ArrayAdapter<String>(
		  				this, android.R.layout.simple_list_item_1, biiarray);
				spbillnum.setAdapter(myarrayadapter);
				
				// Picking the offered bill puts its summed FEEAMOUNT into the amount field, for
				// example 100 + 250.5 shown as 350.5. The placeholder leaves the field cleared.
				spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				     public void onItemSelected(AdapterView<?> adapter,
				       View v, int position, long arg3) {
				      
				      String text_serial = String.valueOf(spbillnum.getSelectedItem());
				       
				    	  txtamountedit.setText("");
						 
						  if(text_serial!="Bill No")
						  {
							  Integer x = 0;
								
							  try {
									x = Integer.parseInt( spbillnum.getSelectedItem().toString());
								  total = gettotalamountofbill(x);
									txtamountedit.setText(total.toString());
							  }
							  catch(Exception e) {total = 0.0;}
						  }
				        }
					

				    public void onNothingSelected(AdapterView<?> adapter) {
				    }

				   }); 
				
		  		  }
		  	}
			
			/**
			 * True when transactiontable has a row whose Name equals the name of the member with
			 * this _id and whose videbillnumber equals the bill. The link works through the name
			 * because adddata stores the typed name in Name.
			 */
			public boolean getbillnoexist(String memberid,Integer billnumber ) {//from transactiontable

		  		SQLiteDatabase db = sampleDB;
		  		Cursor c = db.rawQuery("SELECT videbillnumber FROM transactiontable where Name = (SELECT Name FROM member where _id = ?) and videbillnumber = "+ billnumber, new String[] { String.valueOf(memberid) });
		  		
		  		boolean exist = c.getCount() > 0;
		  		c.close();
		  		return exist;
		  		}
			
		  /**
		   * Fills spbillnum with every transaction serial in table order, without sorting.
		   * Choosing one shows its summary through getdetailsaspercursor.
		   */
		  public void getdataaspermember() {
					  
			  spbillnum = (Spinner) findViewById(R.id.spbillnum);
			  results.clear();
			  results.add("Serial");
			  
			  try {
			  SQLiteDatabase db = sampleDB;
			  Cursor c = db.rawQuery("SELECT SN FROM transactiontable",null);
			  if (c != null && c.moveToFirst()) {
			   do {
			    String name = c.getString(c.getColumnIndex("SN"));
			    results.add(name);
			   } while (c.moveToNext());
			  }
			  ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>( this,
			    android.R.layout.simple_list_item_1,
			    results);
			  
			  spbillnum.setAdapter(vendoradapter);
			 } catch (SQLiteException se) {
			 }

			 spbillnum
			   .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			    public void onItemSelected(AdapterView<?> adapter,
			      View v, int position, long arg3) {
			     
			     String id_trsn = String.valueOf(spbillnum.getSelectedItem());
			     if(id_trsn!="Serial")
			     {
			     getdetailsaspercursor(id_trsn);
			     }
			    }

			    public void onNothingSelected(AdapterView<?> adapter) {
			    }

			   });

			 }

		
		  /**
		   * Lists the names of members whose GROUP_ equals the given value under a "Member ID"
		   * placeholder in spid.
		   */
		  public void getmemberid(String id_trsn) {
			  spid = (Spinner) findViewById(R.id.spid);
			  arraydata.clear();
			  arraydata.add("Member ID");
			  
			  try {
			   SQLiteDatabase db = sampleDB;
			   Cursor c = db.rawQuery("SELECT Name FROM member where GROUP_ = ?", new String[] { String.valueOf(id_trsn) });
			   if (c != null && c.moveToFirst()) {
			    do {
			     String name = c.getString(c.getColumnIndex("Name"));
			     arraydata.add(name);
			    } while (c.moveToNext());
			   }
			   ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>( this,
			     android.R.layout.simple_list_item_1,
			     arraydata);
			   
			   spid.setAdapter(vendoradapter);
			  } catch (SQLiteException se) {
			  }

			  }
		  
		  /**
		   * Reloads the serial spinner in ascending order, then installs the listener that shows a
		   * transaction's details and photo when a serial is picked.
		   */
		  public void filltransactionsn() {
		  		  
		  		spserial = (Spinner) findViewById(R.id.spserial);

		  		  arrayserialnumber.clear();
		  		  arrayserialnumber.add("Serial");
		  		  
		  		  try {
		  		  SQLiteDatabase db = sampleDB;
		  		  Cursor c = db.rawQuery("SELECT SN FROM transactiontable order by SN asc",null);
		  		  if (c != null && c.moveToFirst()) {
		  		   do {
		  		     String name = c.getString(c.getColumnIndex("SN"));
		  		     arrayserialnumber.add(name);
		  		 } while (c.moveToNext());
		  		   }
		  		   if (c != null) c.close();
		  		   ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>( this,
		  		     android.R.layout.simple_list_item_1,
		  		     arrayserialnumber);
		  		   
		  		   spserial.setAdapter(vendoradapter);
		  		  } catch (SQLiteException se) {
		  		  }

		  		spserial
		  		    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		  		     public void onItemSelected(AdapterView<?> adapter,
		  		       View v, int position, long arg3) {
		  		    	  // Every selection, the placeholder included, first clears the cheque,
		  		    	  // amount and remark fields.
		  		    	  txtchno.setText("");
		  		    	  txtamountedit.setText("");
		  		    	  txtremark.setText("");
		  		    	 
		  		    	 String sn = String.valueOf(spserial.getSelectedItem());
		  		    	 
		  		    	 if(sn!="Serial")
		  		         {
		  		         gettransactiondetail(sn);
		  		         
		  		        // Reading uses Filepath + sn + ".png" as one string, while savephoto uses
		  		        // new File(dir, name). Both point to the same file only when
		  		        // zcommon.Filepath ends with a separator. A missing file decodes to null
		  		        // and clears the image.
		  		        Bitmap bitmap = BitmapFactory.decodeFile(zcommon.Filepath+ sn+".png");
	                     imgx.setImageBitmap(bitmap);
		  		         }
		  		        }

		  		     public void onNothingSelected(AdapterView<?> adapter) {
		  		     }

		  		    });

		  		  }
		  
		  
		  /**
		   * The parameter holds a transaction serial, which is bound as a parameter. Nothing is
		   * written to textdetail when no row matches, so the previous text stays.
		   */
		  public void gettransactiondetail( String amt ) {
		  		
			  TextView textdetail = (TextView) findViewById(R.id.textdetail);
			
		  		String qry1;
		  		String acc;
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			qry1 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark"
		  					+ " from transactiontable where SN = ?";
		  			Cursor c = db.rawQuery(qry1, new String[] { String.valueOf(amt) });
		  			
		  			if(c.getCount() >0) {
		  			c.moveToFirst();
		  		
		  			// Labels the same nine columns with screen terms: Grp is shown as MainHead,
		  			// Name as Vendor/Payer RegNo and videbillnumber as SubHead.
		  			acc = "Serial : " + c.getString(0)
		  	  					+ ", MainHead : " + c.getString(1) 
		  	  					+", Vendor/Payer RegNo : " + c.getString(2)
		  	  					+ ", SubHead : " + c.getString(3)
		  	  					+", By : " + c.getString(4)
		  	  					+ ", Ch No : " + c.getString(5)
		  	  					+ ", Date : " + c.getString(6)
		  	  			+", Amount : " + c.getString(7)
		  	  			+ ", Remark : " + c.getString(8)
		  					;

		  			textdetail.setText(acc.toString());} 
		  			c.close();
		  			
		  		} catch (SQLiteException se) {
		  		}

		  	}
		 
		  
		  /**
		   * Reads the VALUEofCHARGES configured for a TYPEOFCHARGES and writes it both to the
		   * static COL_AMOUNT and to the amount field. An unmatched type changes neither.
		   */
		  public void getamountaspercharges( String SN ) {
		  		
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			String qry = "SELECT VALUEofCHARGES  FROM charges  "
		  					+ " where TYPEOFCHARGES  = ?";
		  					
		  			Cursor c = db.rawQuery(qry, new String[] { String.valueOf(SN) });
		  			c.moveToFirst();

		  			if (c.getCount() > 0) {
		  				String xyz = COL_AMOUNT = c.getString(0);
		  			
		  			txtamountedit.setText(xyz);} 

		  		} catch (SQLiteException se) {
		  		}

		  	}
		 
		  /**
		   * The first formatter is replaced before use, so the result is only the two-digit day of
		   * the month, for example "05".
		   */
		  public String gettodayday() {
				Calendar c = Calendar.getInstance();
		  		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		  		sdf = new SimpleDateFormat("dd");
		  		String str = sdf.format(c.getTime());
		  		return str;

		  	}
		  
		  /**
		   * "MMM" gives the abbreviated month name in the default locale, for example "Jan".
		   */
		  public String gettodaymonth() {
				Calendar c = Calendar.getInstance();
		  		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		  		sdf = new SimpleDateFormat("MMM");
		  		String str = sdf.format(c.getTime());
		  		return str;

		  	}
		  
		  
		  /**
		   * The number serves as both the lookup key for the member details in the text and the
		   * SMS destination. Any exception from SmsManager is reported as a toast, not rethrown.
		   */
		  protected void sendSMSMessage(String mobilenumber) {
			  
			  // Reads the amount, payment mode and date straight from the widgets, so it must run
			  // before adddata clears the amount field.
			  String message = "Received with thanks from " + getmemberdetailasperphone(mobilenumber) + " Amount " + txtamountedit.getText().toString() + " By " + spby.getSelectedItem().toString() + " on " + txtdate.getText().toString();
		        String phoneNo =mobilenumber;       

		        try {
		            SmsManager smsManager = SmsManager.getDefault();
		            smsManager.sendTextMessage(phoneNo, null, message, null, null);
		        } catch (Exception e) {
		        	Toast.makeText(getApplicationContext(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		        }
		    }
		  
		  /**
		   * Same sending path as sendSMSMessage, with "Amount Paid to" wording; adddata uses it
		   * when the entry is an expenditure.
		   */
		  protected void sendreciptMessage(String mobilenumber) {
				  
				  String message = "Amount Paid to " + getnonmemberdetailasperphone(mobilenumber) + " Amount " + txtamountedit.getText().toString() + " By " + spby.getSelectedItem().toString() + " on " + txtdate.getText().toString();
			        String phoneNo =mobilenumber;       

			        try {
			            SmsManager smsManager = SmsManager.getDefault();
			            smsManager.sendTextMessage(phoneNo, null, message, null, null);
			        } catch (Exception e) {
			        	Toast.makeText(getApplicationContext(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
			        }
			    }
		  
		  
			/**
			 * Fills spid with member ids under a "Reg No" placeholder. Choosing an id shows that
			 * member's details and reloads the bill list with the member's unpaid latest bill.
			 */
			public void getidmembernum() {
				 results.clear();
				 spid = (Spinner) findViewById(R.id.spid);
				 results.clear();
				 results.add("Reg No");
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			Cursor c = db.rawQuery("SELECT _id FROM member order by _id asc",	null);
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("SN"));
		  					results.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			if (c != null) c.close();
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, results);
		  			spid.setAdapter(vendoradapter);
		  		} catch (SQLiteException se) {
		  		}

		  		// For a real id the details appear first, and then getbillno rebuilds spbillnum
		  		// with its own amount-filling listener.
		  		spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		  			public void onItemSelected(AdapterView<?> adapter, View v,
		  					int position, long arg3) {

		  				String id_trsn = String.valueOf(spid.getSelectedItem());
		  				if(id_trsn!="Reg No")
						     {
		  				getdetailsofmember(id_trsn);
		  				getbillno(id_trsn );
						     }
		  			}

		  			public void onNothingSelected(AdapterView<?> adapter) {
		  			}

		  		});
		  	}		  
			
			
			/**
			 * Suggests distinct member names, sorted, after one typed character. Picking a name
			 * clears the entry fields and fills actxtregn with that member's phone, which becomes
			 * the SMS destination on save.
			 */
			public void getmembernameasperhint() {
				 arraybillnumber.clear();
				 
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			// DISTINCT collapses members sharing a name into one suggestion. Lookups by
		  			// that name then use the first matching row.
		  			String qry = "SELECT distinct(Name) FROM member order by Name asc";
		  			Cursor c = db.rawQuery(qry,	null);
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("Name"));
		  					arraybillnumber.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			if (c != null) c.close();
		  			
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, arraybillnumber);
		  			
		  			actxt = (AutoCompleteTextView) findViewById(R.id.actxt);
		  			actxt.setThreshold(1);
		  			actxt.setAdapter(vendoradapter);
		  			actxt.setTextColor(Color.RED);
		  		} catch (SQLiteException se) {
		  		}
		  		actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		     	    @Override
		     	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		     	        
		     	    	actxtregn.setText("");
		     	    	txtchno.setText("");
		     	    	txtamountedit.setText("");
		     	    	txtremark.setText("");
		     	    	if(actxt.getText().toString()!="")
		     	    	{
		     	    		actxtregn.setText(getsnaspernamemember(actxt.getText().toString()));
		     	    	}
		     	    }
		     	});
		  		
			}

			/**
			 * Suggests distinct member phones. Picking one clears the other fields and fills actxt
			 * with the matching member name.
			 */
			public void getmemberregnumberasperhint() {
				
				ArrayList<String> myval = new ArrayList<String>();
				 myval.clear();
				 
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			String qry = "SELECT distinct(PHONE) FROM member order by PHONE asc";
		  			Cursor c = db.rawQuery(qry,	null);
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("PHONE"));
		  					myval.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			if (c != null) c.close();
		  			
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, myval);
		  			
		  			actxtregn = (AutoCompleteTextView) findViewById(R.id.actxtregn);
		  			actxtregn.setThreshold(1);
		  			actxtregn.setAdapter(vendoradapter);
		  			actxtregn.setTextColor(Color.RED);
		  		} catch (SQLiteException se) {
		  		}
		  		actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		     	    @Override
		     	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		     	        
		     	    	actxt.setText("");
		     	    	txtchno.setText("");
		     	    	txtamountedit.setText("");
		     	    	txtremark.setText("");
		     	    	if(actxtregn.getText().toString()!="")
		     	    	{
		     	    		actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));
		     	    	}
		     	    }
		     	});
			
			}
		  		
			/**
			 * Suggests member ids in the registration box. A pick fills the name and the details
			 * line according to the group that was selected when this method ran.
			 */
			public void getnonmemberregnumberasperhint() {
					
					ArrayList<String> myval = new ArrayList<String>();
					 myval.clear();
					 
			  		try {
			  			SQLiteDatabase db = sampleDB;
			  			String qry = "SELECT distinct(_id) FROM member order by _id asc";
			  			Cursor c = db.rawQuery(qry,	null);
			  			if (c != null && c.moveToFirst()) {
			  				do {
			  					String sn = c.getString(c.getColumnIndex("SN"));
			  					myval.add(sn);
			  				} while (c.moveToNext());
			  			}
			  			if (c != null) c.close();
			  			
			  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
			  					this, android.R.layout.simple_list_item_1, myval);
			  			
			  			actxtregn = (AutoCompleteTextView) findViewById(R.id.actxtregn);
			  			actxtregn.setThreshold(1);
			  			actxtregn.setAdapter(vendoradapter);
			  			actxtregn.setTextColor(Color.RED);
			  		} catch (SQLiteException se) {
			  		}
			  		
			  		// ll is read once, when the listener is installed. Later spgroup changes take
			  		// effect only after getgroup calls this method again.
			  		String ll = spgroup.getSelectedItem().toString();
			  		
			  		actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
			     	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			     	        
			     	    	if(actxtregn.getText().toString()!="")
			     	    	{
			     	    			if(ll.equalsIgnoreCase("Member"))                              {
			     	    	     	    		
			     	    	     	    		actxt.setText((getnameaspersnmember(actxtregn.getText().toString())));
			     	    	     	    		
			     	    	     	    		getdetailsofmember(actxtregn.getText().toString());
			     	    	     	    			}
			     	    	     	    else 
			     	    	     	    	if(ll.equalsIgnoreCase("Non Member"))                              {
			     	    	     	    		
			     	    	     	    		actxt.setText((getnameaspersnnonmember(actxtregn.getText().toString())));
			     	    	     	    		
			     	    	     	    		getdetailsofnonmember(actxtregn.getText().toString());
			     	    	     	    		
			     	    	     	    		getexpenditurename();
			     	    	     	    			}
			     	    	     	    	 }
			     	    }
			     	});
				
				}
			
			
			/**
			 * Loads the same distinct member names as getmembernameasperhint but installs a pick
			 * listener that depends on the group captured in ll.
			 */
			public void getnonmembernameasperhint() {
				 arraybillnumber.clear();
				 
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			String qry = "SELECT distinct(Name) FROM member order by Name asc";
		  			Cursor c = db.rawQuery(qry,	null);
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("Name"));
		  					arraybillnumber.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			if (c != null) c.close();
		  			
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, arraybillnumber);
		  			
		  			actxt = (AutoCompleteTextView) findViewById(R.id.actxt);
		  			actxt.setThreshold(1);
		  			actxt.setAdapter(vendoradapter);
		  			actxt.setTextColor(Color.RED);
		  		} catch (SQLiteException se) {
		  		}
		  		
		  		// Captured once, so a pick follows the group that was current when the listener
		  		// was installed.
		  		String ll = spgroup.getSelectedItem().toString();
		  		
		  		actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		     	    @Override
		     	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		     	        
		     	    	if(actxt.getText().toString()!="")
		     	    	{
		     	    		if(ll.equalsIgnoreCase("Member"))                              {
		     	    	     	    		
		     	    	     	    			txtinfo.setText((getsnaspernamemember(actxt.getText().toString())));
		     	    	     	    		
		     	    	     	    		getdetailsofmember(actxt.getText().toString());
		     	    	     	    		
		     	    	     	    		getbillno(getsnaspernamemember(actxt.getText().toString()));
		     	    	     	    			}
		     	    	     	    else 
		     	    	     	    	if(ll.equalsIgnoreCase("Non Member"))                              {
		     	    	     	    		
		     	    	     	    		actxtregn.setText((getsnaspernamenonmember(actxt.getText().toString())));
		     	    	     	    		
		     	    	     	    		getdetailsofnonmemberaspername(actxt.getText().toString());
		     	    	     	    		
		     	    	     	    		getexpenditurename();
		     	    	     	    			}
		     	    	                 }
		     	    }
		     	});
			
			}
		  		
			/**
			 * Fills spbillnum with distinct billtable serials under a "Bill No" placeholder and
			 * clears the name box first.
			 */
			public void getbillsn() {
				 arraybillnumber.clear();
				 actxt.setText("");
				 spbillnum = (Spinner) findViewById(R.id.spbillnum);
				 arraybillnumber.clear();
				 arraybillnumber.add("Bill No");
				 
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			String qry = "SELECT distinct(SN) FROM billtable order by sn asc";
		  			Cursor c = db.rawQuery(qry,	null);
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("SN"));
		  					arraybillnumber.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, arraybillnumber);
		  			
		  			spbillnum.setAdapter(vendoradapter);
		  		} catch (SQLiteException se) {
		  		}
		  		spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> adapter, View v,
							int position, long arg3) {

						String id_trsn = String.valueOf(spbillnum
								.getSelectedItem());
						if (id_trsn != "Bill No") {
							sampleDB.close();
						}

					}

					public void onNothingSelected(AdapterView<?> adapter) {
					}

				});
		  		
			}
					
			
			/**
			 * Same id list and listener as getidmembernum. Both modes use the member table.
			 */
			public void getidnonmembernum() {
				 results.clear();
				 spid = (Spinner) findViewById(R.id.spid);
				 results.clear();
				 results.add("Reg No");
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			Cursor c = db.rawQuery("SELECT _id FROM member order by _id asc",	null);
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("SN"));
		  					results.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			if (c != null) c.close();
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, results);
		  			spid.setAdapter(vendoradapter);
		  		} catch (SQLiteException se) {
		  		}

		  		spid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		  			public void onItemSelected(AdapterView<?> adapter, View v,
		  					int position, long arg3) {

		  				String id_trsn = String.valueOf(spid.getSelectedItem());
		  				if(id_trsn!="Reg No")
						     {
		  				getdetailsofmember(id_trsn);
		  				
		  				getbillno( id_trsn);
						     }
		  			}

		  			public void onNothingSelected(AdapterView<?> adapter) {
		  			}

		  		});
		  	}
			
			
			/**
			 * Loads distinct CHARGES values into spmainhead. Selecting a head reloads spbillnum
			 * with that head's VALUEofCHARGES entries, so in the non-member flow Grp stores the
			 * head and videbillnumber the subhead.
			 */
			public void getexpenditurename() {
				 arrayexpenditure.clear();
				 
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			Cursor c = db.rawQuery("SELECT distinct(CHARGES) FROM expenditure order by CHARGES ASC",	null);
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("CHARGES"));
		  					arrayexpenditure.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			if (c != null) c.close();
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, arrayexpenditure);
		  			spmainhead.setAdapter(vendoradapter);
		  		} catch (SQLiteException se) {
		  		}

		  		spmainhead.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		  			public void onItemSelected(AdapterView<?> adapter, View v,
		  					int position, long arg3) {

		  				String id_trsn = String.valueOf(spmainhead.getSelectedItem());
		  				getmainheadaspermain(spmainhead.getSelectedItem().toString());
		  			}

		  			public void onNothingSelected(AdapterView<?> adapter) {
		  			}

		  		});
		  	}
			
			/**
			 * Fills spbillnum with the VALUEofCHARGES of every expenditure head, not just one
			 * head.
			 */
			public void getmainhead() {
				 arrayhead.clear();
				 
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			Cursor c = db.rawQuery("SELECT distinct(VALUEofCHARGES) FROM expenditure order by VALUEofCHARGES ASC",	null);
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("VALUEofCHARGES"));
		  					arrayhead.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, arrayhead);
		  			spbillnum.setAdapter(vendoradapter);
		  		} catch (SQLiteException se) {
		  		}

		  	}
			
			/**
			 * Bound parameter, so a head containing quotes still matches literally. A head with no
			 * entries leaves spbillnum empty, and adddata then stores "-" for the bill number.
			 */
			public void getmainheadaspermain(String mainhead) {
				 arrayhead.clear();
				 
		  		try {
		  			SQLiteDatabase db = sampleDB;
		  			Cursor c = db.rawQuery("SELECT distinct(VALUEofCHARGES) FROM expenditure where CHARGES = ? order by VALUEofCHARGES ASC",	new String[] { String.valueOf(mainhead) });
		  			if (c != null && c.moveToFirst()) {
		  				do {
		  					String sn = c.getString(c.getColumnIndex("VALUEofCHARGES"));
		  					arrayhead.add(sn);
		  				} while (c.moveToNext());
		  			}
		  			if (c != null) c.close();
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, arrayhead);
		  			spbillnum.setAdapter(vendoradapter);
		  		} catch (SQLiteException se) {
		  		}

		  	}
			
			
			/**
			 * Gives spbillnum a single empty entry. A member entry without a bill therefore saves
			 * "-" in videbillnumber, because adddata maps "" to "-".
			 */
			public void blankexpenditurename() {
				 arrayexpenditure.clear();
				 
		  		try {
		  					String sn = "";
		  					arrayexpenditure.add(sn);
		  			ArrayAdapter<String> vendoradapter = new ArrayAdapter<String>(
		  					this, android.R.layout.simple_list_item_1, arrayexpenditure);
		  			spbillnum.setAdapter(vendoradapter);
		  		} catch (SQLiteException se) {
		  		}

		  	}
			
			
		/**
		 * Sums FEEAMOUNT over every billtable line with this SN, so a bill spread over several fee
		 * lines yields its total. The serial is concatenated into the SQL.
		 */
		public Double gettotalamountofbill( Integer SN ) {
		  		
		  		Cursor c;
		  		Double amount = 0.0;
		  		SQLiteDatabase db = sampleDB;
		  		String query = "SELECT sum(FEEAMOUNT)FROM billtable where SN = " + SN ;
		  		c = db.rawQuery(query, null);
		  		if(c!=null) {
		  			c.moveToFirst();
		  			amount = c.getDouble(0);
		  			c.close();
		  		}
		  		return amount;
		  	}
			
			
			/**
			 * Returns the PHONE of the member with this SN, reading the first row of the result.
			 */
			public String getmembermobilenumber(Integer SN) {
		  		
		  		Cursor c;
		  		SQLiteDatabase db = sampleDB;
		  		String query = "SELECT  PHONE FROM member where SN = " + SN ;
		  		c = db.rawQuery(query, null);
		  		if(c!=null) {
		  			c.moveToFirst();
		  			String ph =  c.getString(0);
		  			return ph ;
		  		}
		  		return null;
		  	}
			
			
			/**
			 * Same member-table phone lookup as getmembermobilenumber.
			 */
			public String getnonmembermobilenumber(Integer SN) {
		  		
		  		Cursor c;
		  		SQLiteDatabase db = sampleDB;
		  		String query = "SELECT  PHONE FROM member where SN = " + SN ;
		  		c = db.rawQuery(query, null);
		  		if(c!=null) {
		  			c.moveToFirst();
		  			String ph =  c.getString(0);
		  			return ph ;
		  		}
		  		return null;
		  	}
			
			
			/**
			 * Writes the bank copy of a cheque transaction. Its SN comes from the bank sequence,
			 * and its txid is COL_TXID, the transactiontable serial set by adddata just before.
			 */
			public void adddatainbank()
			{
				try {
					Calendar c = Calendar.getInstance();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String str = sdf.format(c.getTime());

					Integer SN = getlastidbank();
					
					COL_REMARKDATE = (txtdate.getText().toString() != "")?txtdate.getText().toString():str;

					// Unlike adddata, the member column here takes actxtregn (a phone or member
					// SN), and a blank becomes "0" instead of "-".
					COL_MEMBERID =  actxtregn.getText().toString();
					COL_GROUP = spmainhead.getSelectedItem() == null ? "" : spmainhead.getSelectedItem().toString();
					if(COL_GROUP.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "-";}
					COL_VIDEBILLNUMBER = spbillnum.getSelectedItem() == null ? "" : spbillnum.getSelectedItem().toString();
					if(COL_VIDEBILLNUMBER.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "-";}

					COL_BY = spby.getSelectedItem().toString();

					COL_CHNO = txtchno.getText().toString();
					if(COL_CHNO.equalsIgnoreCase("")) {COL_CHNO = "-";}
					if(COL_CHNO.equalsIgnoreCase(null)) {COL_CHNO = "-";}

					COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();

					COL_REMARK = txtremark.getText().toString().toUpperCase();

					if (radioexpenditure.isChecked()) {
						Double x = Double.parseDouble(COL_AMOUNT);
						Double y = 0.0;
						y = x;
						COL_AMOUNT = y.toString();
					}

					if(COL_GROUP.equalsIgnoreCase(null)) {COL_GROUP = "-";}
					if(COL_MEMBERID.equalsIgnoreCase(null)) {COL_MEMBERID = "0";}
					if(COL_VIDEBILLNUMBER.equalsIgnoreCase(null)) {COL_VIDEBILLNUMBER = "0";}
					if(COL_BY.equalsIgnoreCase(null)) {COL_BY = "-";}
					if(COL_CHNO.equalsIgnoreCase(null)) {COL_CHNO = "-";}
					if(COL_AMOUNT.equalsIgnoreCase(null)) {COL_AMOUNT = "0";}
					if(COL_REMARK.equalsIgnoreCase(null)) {COL_REMARK = "-";}

					if(COL_GROUP.equalsIgnoreCase("")) {COL_GROUP = "-";}
					if(COL_MEMBERID.equalsIgnoreCase("")) {COL_MEMBERID = "0";}
					if(COL_VIDEBILLNUMBER.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "0";}
					if(COL_BY.equalsIgnoreCase("")) {COL_BY = "-";}
					if(COL_CHNO.equalsIgnoreCase("")) {COL_CHNO = "-";}
					if(COL_AMOUNT.equalsIgnoreCase("")) {COL_AMOUNT = "0";}
					if(COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-";}
					
					// Amount and remark are read again here, so the final value follows the sign
					// rule below: an expenditure of 250 is stored as "-250.0", the same as in
					// transactiontable.
					COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();

					COL_REMARK = txtremark.getText().toString().toUpperCase();

					if (radioexpenditure.isChecked()) {
						Double x = Double.parseDouble(COL_AMOUNT);
						Double y = x - (x * 2);
					
						COL_AMOUNT = y.toString();
						
					COL_REMARK ="EXPENDITURE";}
					else
					{COL_REMARK ="RECEIPT";}
					
					// COL_TXID still holds the serial of the transaction just saved
					Object[] cc = new Object[] { String.valueOf(SN), COL_GROUP,
							COL_MEMBERID, COL_VIDEBILLNUMBER,
							COL_BY, COL_CHNO,
							COL_REMARKDATE, COL_AMOUNT, COL_TXID,
							COL_REMARK };
					
					// The insert runs only when the head and member values differ from the
					// placeholders "Group" and "Head".
					if(COL_GROUP!="Group") {
						if(COL_MEMBERID!="Head") {
			
					if(COL_AMOUNT!="") {				
					
					sampleDB.execSQL("INSERT INTO bank"
							+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", cc);

					Toast.makeText(getApplicationContext(), "Data Saved",
							Toast.LENGTH_LONG).show();
					txtinfo.setText("Saved");
			} else {
				Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
			}
							
			Toast.makeText(getApplicationContext(), "Data Saved in Bank Record",
					Toast.LENGTH_LONG).show();
			txtinfo.setText("Saved");
					}
					else {
						Toast.makeText(getApplicationContext(), "Please Select Head",
								Toast.LENGTH_LONG).show();	
					}
					} else {
						Toast.makeText(getApplicationContext(), "Please Select Head",
								Toast.LENGTH_LONG).show();
					}

					} catch (SQLiteException se) {
					txtinfo.setText("Not Saved");	
				}

			}
			
			
			/**
			 * Writes the cash copy of a transaction, with the same columns and txid link as
			 * adddatainbank.
			 */
			public void adddataincash()
			{
				try {
					Calendar c = Calendar.getInstance();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String str = sdf.format(c.getTime());

					// txtdate normally supplies the date. Today's date from the formatter is the
					// alternative.
					COL_REMARKDATE = (txtdate.getText().toString() != "")?txtdate.getText().toString():str;

					COL_MEMBERID =  actxtregn.getText().toString();
					COL_GROUP = spmainhead.getSelectedItem() == null ? "" : spmainhead.getSelectedItem().toString();
					if(COL_GROUP.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "-";}
					COL_VIDEBILLNUMBER = spbillnum.getSelectedItem() == null ? "" : spbillnum.getSelectedItem().toString();
					if(COL_VIDEBILLNUMBER.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "-";}

					COL_BY = spby.getSelectedItem().toString();

					COL_CHNO = txtchno.getText().toString();
					if(COL_CHNO.equalsIgnoreCase("")) {COL_CHNO = "-";}
					if(COL_CHNO.equalsIgnoreCase(null)) {COL_CHNO = "-";}

					COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();

					COL_REMARK = txtremark.getText().toString().toUpperCase();

					
					COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();

					COL_REMARK = txtremark.getText().toString().toUpperCase();

					// Cash rows use the same sign rule as transactiontable: expenditures negative,
					// receipts as typed, and the remark replaced by EXPENDITURE or RECEIPT.
					if (radioexpenditure.isChecked()) {
						Double x = Double.parseDouble(COL_AMOUNT);
						Double y = x - (x * 2);
						
						COL_AMOUNT = y.toString();
						COL_REMARK ="EXPENDITURE";
					}
					else
					{
					COL_REMARK ="RECEIPT";
					}
					
					// The cash row takes its own next serial from the cash table, in a local, so the
					// static SN keeps the transaction serial that names the photo.
					Integer SN = getlastidcash();
					if(COL_GROUP.equalsIgnoreCase(null)) {COL_GROUP = "-";}
					if(COL_MEMBERID.equalsIgnoreCase(null)) {COL_MEMBERID = "0";}
					if(COL_VIDEBILLNUMBER.equalsIgnoreCase(null)) {COL_VIDEBILLNUMBER = "0";}
					if(COL_BY.equalsIgnoreCase(null)) {COL_BY = "-";}
					if(COL_CHNO.equalsIgnoreCase(null)) {COL_CHNO = "-";}
					if(COL_AMOUNT.equalsIgnoreCase(null)) {COL_AMOUNT = "0";}
					if(COL_REMARK.equalsIgnoreCase(null)) {COL_REMARK = "-";}

					if(COL_GROUP.equalsIgnoreCase("")) {COL_GROUP = "-";}
					if(COL_MEMBERID.equalsIgnoreCase("")) {COL_MEMBERID = "0";}
					if(COL_VIDEBILLNUMBER.equalsIgnoreCase("")) {COL_VIDEBILLNUMBER = "0";}
					if(COL_BY.equalsIgnoreCase("")) {COL_BY = "-";}
					if(COL_CHNO.equalsIgnoreCase("")) {COL_CHNO = "-";}
					if(COL_AMOUNT.equalsIgnoreCase("")) {COL_AMOUNT = "0";}
					if(COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-";}

					// COL_TXID still holds the serial of the transaction just saved
					Object[] cc = new Object[] { String.valueOf(SN), COL_GROUP,
							COL_MEMBERID, COL_VIDEBILLNUMBER,
							COL_BY, COL_CHNO,
							COL_REMARKDATE, COL_AMOUNT, COL_TXID,
							COL_REMARK };
					
					if(COL_GROUP!="Group") {
						if(COL_MEMBERID!="Head") {
			
					if(COL_AMOUNT!="") {				
					
					// Positional insert of ten values, so it depends on the cash table matching
					// bank's column layout.
					sampleDB.execSQL("INSERT INTO cash"
							+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", cc);

					Toast.makeText(getApplicationContext(), "Data Saved",
							Toast.LENGTH_LONG).show();
					txtinfo.setText("Saved");
			} else {
				Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
			}
					}
					else {
						Toast.makeText(getApplicationContext(), "Please Select Head",
								Toast.LENGTH_LONG).show();	
					}
					} else {
						Toast.makeText(getApplicationContext(), "Please Select Head",
								Toast.LENGTH_LONG).show();
					}

					} catch (SQLiteException se) {
						txtinfo.setText("Not Saved");	
				}

			}
			
			/**
			 * Formats epoch milliseconds as yyyy-MM-dd in the default time zone. 0 gives the first
			 * day of 1970, or the last day of 1969 in zones west of UTC.
			 */
			public String getdatefrommillisecond(long millisecond) {
				Date date=new Date();
				date.setTime(millisecond);                    
				SimpleDateFormat dateformatJava = new SimpleDateFormat("yyyy-MM-dd");
				return dateformatJava.format(date);
			}
			
			
			/**
			 * Parses yyyy-MM-dd as local midnight. An unparsable string such as "abc" returns 0
			 * instead of throwing.
			 */
			public long getmillisecondfromdate(String date) {
				
				  long millis=0;
				try {
				SimpleDateFormat dateformatJava = new SimpleDateFormat("yyyy-MM-dd");
				Date date1 = dateformatJava.parse(date);
				millis = date1.getTime();
				} 
				catch(ParseException p) { }
				return millis;
			}
			

		    /**
		     * DatePicker months are zero-based, hence month+1. The text is first built as M/d/yyyy
		     * and then reparsed with Date.parse, which reads it as month/day/year. It is finally
		     * rewritten as yyyy-MM-dd, so month index 2, day 7 ends as -03-07 after the year.
		     */
		    private DatePickerDialog.OnDateSetListener datePickerListener=new DatePickerDialog.OnDateSetListener() {

		        // when dialog box is closed, below method will be called.
		        @Override
		        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		            
		            String years=String.valueOf(year);
		            String months=String.valueOf(month+1);
		            String days=String.valueOf(dayOfMonth);

		            TextView mydate=(TextView)findViewById(R.id.txtdate);
		            mydate.setText(months+"/"+days+"/"+years);
		            
		            String mojnay= mydate.getText().toString();
		             SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		               mydate.setText(sdf.format(Date.parse(mojnay)));
		        }
		    };
			

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
			
				// Result intents without data are ignored entirely, so every branch below can
				// assume data is present.
				if (data!=null) {
			String xx = String.valueOf(requestCode);
				
			Uri url = data.getData();

					if (xx.equalsIgnoreCase("1")) {
	    Bitmap bitmap = null;
	  try 
	  {
	      // A failed load leaves bitmap null, which clears imgx.
	      bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), url);
	  } 
	  catch (Exception e) 
	  {
	  }

	  imgx.setImageBitmap(bitmap);
	 
	  String ss = url.getPath().toString();
	  File file = new File(ss);

	  Date lastModDate = new Date(file.lastModified());

	  SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");

	  sdf.format(lastModDate);

	} else   if (xx.equalsIgnoreCase("2")) 

	{
		
		// get back the captured bitmap
        try {
					// The camera thumbnail arrives in the "data" extra. Any failure in this
					// branch, including a missing extra, is swallowed by the outer catch.
					photo = (Bitmap) data.getExtras().get("data"); 
					ImageView imageView = (ImageView) findViewById(R.id.imgint);
				
					Bitmap bitmap = null;
					try {
				    	bitmap = photo;
				        int size = byteSizeOf(bitmap);
				        float frc;
				        // The target box is 800 pixels whenever the byte count exceeds 1000, which
				        // any realistic thumbnail does. A 160x120 ARGB image has 76800 bytes, so
				        // ratio min(800/160, 800/120) = 5 gives 800x600, an enlargement.
				        if (size > 1000) {
				            frc = 800;
				        } else {
				            frc = size;
				        }
				        Bitmap scaledBitmap = scaleDownImage(bitmap, frc, true);
				        imageView.setImageBitmap(scaledBitmap);
				    } catch (Exception ex) {
				    	imageView.setImageBitmap(bitmap);
				    }
               
				// The connection is closed and reopened, and the lists are reloaded, so the form
				// starts again from fresh queries. Resetting the spby adapter returns it to its
				// first entry.
				if(sampleDB != null && sampleDB.isOpen()) { sampleDB.close(); }
				sampleDB=openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);

				getcount();
				filltransactionsn();
				getmembernameasperhint();
				getmemberregnumberasperhint();
				getexpenditurename();
					
					ArrayAdapter<CharSequence> x = ArrayAdapter.createFromResource(this, R.array.byx, android.R.layout.simple_spinner_item);
					x.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spby.setAdapter(x);
        }
        catch(Exception e) {}	

	}	 
	else if(xx.equalsIgnoreCase("0"))
			{
				Uri uri = data.getData();
				
				TextView txt = (TextView) findViewById(R.id.txtsize);
				txt.setText(uri.getPath().toString());
				String filex = uri.getPath().toString();
				
				// Only paths ending in .txt are read. The file name is shown in txtsize, and the
				// text line by line, each followed by a newline, in txtdata.
				if(filex.endsWith(".txt")) {
				txt.setText(filex.substring(filex.lastIndexOf("/") + 1));
				StringBuilder text = new StringBuilder();
				File file1 = new File(filex);
				InputStream is;
				String line;
				try {
		            is = new FileInputStream(filex);
		            BufferedReader reader = new BufferedReader(new FileReader(file1));
		            while ((line = reader.readLine()) != null ) {
		                text.append(line);
		                text.append('\n');
		            }
		            reader.close();
		        }  catch(IOException e) {
		        }
				
				TextView my = (TextView) findViewById(R.id.txtdata);
				my.setText(text.toString());
				}
				else
				{
					// For other files the request code is shown as a toast, and txtinfo asks for a
					// text file.
					Toast.makeText(this, requestCode+"", Toast.LENGTH_LONG).show();
					TextView myy = (TextView) findViewById(R.id.txtinfo);
					myy.setText("Please select Text File");
				}
				}}
		
				} 
			
			
			/**
			 * Scales each axis on its own to the exact target, ignoring aspect ratio: 400x200 to
			 * 100x100 uses factors 0.25 and 0.5. The source is recycled, so callers must not use
			 * bmp afterwards.
			 */
			public Bitmap getResizedBitmap(Bitmap bmp, int newWidth, int newHeight) {
				int width = bmp.getWidth();
				int height = bmp.getHeight();
				float scaleWidth = ((float) newWidth) / width;
				float scaleHeight = ((float) newHeight) / height;
				// create a matrix for the manipulation
				Matrix matrix = new Matrix();
				// resize the bitmap
				matrix.postScale(scaleWidth, scaleHeight);

				// recreate the new bitmap
				Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width,
						height, matrix, false);
				bmp.recycle();
				return resizedBitmap;
			}
			
			
			/**
			 * Returns 0 for a missing path or a directory, the same as for an empty file.
			 */
			public long getFileSize(String filename) {

			    File file = new File(filename);
			    if (file.exists() && file.isFile()) {
			        return file.length();
			    }
			    return 0L;
			}
			
			/**
			 * Decodes the image file, re-encodes it as JPEG at quality 100 and returns Base64 with
			 * DEFAULT flags, which inserts line breaks. On failure it returns the exception's
			 * message instead.
			 */
			public String encodeTobase64(String x) {
			    Bitmap immagex=null;
			    
			     String imgencode = "";
			    try {
			     immagex = BitmapFactory.decodeFile(x);
			   
			    ByteArrayOutputStream baos = new ByteArrayOutputStream();
			    immagex.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			    byte[] b = baos.toByteArray();
			    imgencode = Base64.encodeToString(b, Base64.DEFAULT);
			    } catch(Exception e) {
			    	imgencode = e.getMessage().toString();
			    }
			    return imgencode;
			}
			
			
			/**
			 * Fits the image inside a maxImageSize square and keeps the aspect ratio: 1600x1200
			 * with 800 gives ratio 0.5 and 800x600. Smaller images are enlarged the same way.
			 */
			public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,boolean filter) {
	float ratio = Math.min((float) maxImageSize / realImage.getWidth(),
	(float) maxImageSize / realImage.getHeight());
	int width = Math.round((float) ratio * realImage.getWidth());
	int height = Math.round((float) ratio * realImage.getHeight());

	Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
	height, filter);
	return newBitmap;
	}
			
			/**
			 * Overwrites abcd.txt in the app's external files directory with the string's bytes in
			 * the default charset. Any failure is silently ignored.
			 */
			public void savefile(String strToSave, Context context) {

			    try {
			        File dir = context.getExternalFilesDir(null);
			        File file = new File(dir, "abcd.txt");
			        FileOutputStream fos = new FileOutputStream(file);
			        try {
			            fos.write(strToSave.getBytes());
			        } finally {
			            fos.close();
			        }
			        Toast.makeText(this, "Saved in file :    "+dir.toString(), Toast.LENGTH_LONG).show();
			    } catch (Exception e) {}

			}
			
			/**
			 * Allocates a buffer the size of abcd.txt and fills it with a single read, then
			 * decodes the bytes with the default charset.
			 */
			public String readfile(Context context)
					throws IOException {

				FileInputStream fis = null;

				File file = new File(context.getExternalFilesDir(null),"abcd.txt");
		    	
			    byte[] fileContent = new byte[(int) file.length()];
			    try {
					fis = new FileInputStream(file);
				} catch (FileNotFoundException e) {
			        Toast.makeText(this, "No File Exist", Toast.LENGTH_LONG).show();				}
			    try {
					fis.read(fileContent);
				} catch (FileNotFoundException e) {
					Toast.makeText(this, "File can not be read", Toast.LENGTH_LONG).show();
				}
			    fis.close();
				String ret = new String(fileContent );
			    return ret;

			}

			/**
			 * Expects abcd.txt to hold Base64 text, such as savefile writing encodeTobase64
			 * output. The text is decoded to bytes and then to a Bitmap.
			 */
			public Bitmap readfileandshowimage(Context context)
					throws IOException {

				FileInputStream fis = null;
				File file = new File(context.getExternalFilesDir(null),"abcd.txt");
		    	
			    byte[] fileContent = new byte[(int) file.length()];
			    try {
					fis = new FileInputStream(file);
				} catch (FileNotFoundException e) {
			        Toast.makeText(this, "No File Exist", Toast.LENGTH_LONG).show();				}
			    try {
					fis.read(fileContent);
				} catch (FileNotFoundException e) {
					Toast.makeText(this, "File can not be read", Toast.LENGTH_LONG).show();
				}
			    fis.close();
				String ret = new String(fileContent );
			   //file content is base64 encoded image data
			   byte[] imageAsBytes = Base64.decode(ret.getBytes(), 0);
				
			    return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

			}
			
			
			/**
			 * The view must hold a BitmapDrawable. The image is scaled to width x with height x /
			 * (w/h), so 1000x500 at x=200 becomes 200x100. The scaled image replaces the view's
			 * picture and is returned as JPEG-40 Base64.
			 */
			public String convertBitmaptoString(ImageView iv,int x) {
				Bitmap bmap = ((BitmapDrawable)iv.getDrawable()).getBitmap();
				String img_str="";

				bytearrayoutputstream = new ByteArrayOutputStream();

				bmap.compress(Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream);

				byte[] b = bytearrayoutputstream.toByteArray();
				// scale to width x keeping the aspect ratio
				Bitmap bmap1= Bitmap.createScaledBitmap(bmap, x, Math.round( Float.valueOf(x)/((float)bmap.getWidth()/ (float)bmap.getHeight())) , false);
				iv.setImageBitmap(bmap1);
				bytearrayoutputstream = new ByteArrayOutputStream();
				bmap1.compress(Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream);

				b = bytearrayoutputstream.toByteArray();

				try{
				img_str = Base64.encodeToString(b, 0 );
				}catch(Exception e)
				{
					Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
					return null;
				}
				return img_str;
			}
			
			/**
			 * Saves the shown image as <SN>.png, using the static serial adddata just assigned.
			 * The scaling box is 800 for anything over 1000 bytes, and PNG is lossless, so the
			 * quality value has no effect.
			 */
			public  void savephoto() {
		        try {
		            Drawable d = imgx.getDrawable();
		            Bitmap bit = ((BitmapDrawable)d).getBitmap();
		            int size = bit.getByteCount();
					int s= 0;
					if(size > 1000) {
						s = 800;
					}
					else {
					s = size;
					}
					Bitmap newBitmap = entrytransaction.scaleDownImage(bit,
							s, true);
		            File file = new File(zcommon.Filepath, SN + ".png");
		            FileOutputStream fOut = new FileOutputStream(file);

		            newBitmap.compress(Bitmap.CompressFormat.PNG,10, fOut);
		            fOut.flush();
		            fOut.close();
		       }
		        catch(Exception e) {
		        return;}
				Toast.makeText(getApplicationContext(), "Image saved",
						Toast.LENGTH_LONG).show();
		    }
			
			/**
			 * Same scaling as savephoto but named after the given serial. Failures show an error
			 * toast instead of returning silently.
			 */
			public  void savephotoasperserial(String serial) {
		        try {
		        	ImageView imgx = (ImageView) findViewById(R.id.imgint);
		        	
		            Drawable d = imgx.getDrawable();
		            Bitmap bit = ((BitmapDrawable)d).getBitmap();
		            
		            int size = bit.getByteCount();
					int s= 0;
					if(size > 1000) {
						s = 800;
					}
					else {
					s = size;
					}
					Bitmap newBitmap = entrytransaction.scaleDownImage(bit,
							s, true);

		            File file = new File(zcommon.Filepath, serial + ".png");
		            FileOutputStream fOut = new FileOutputStream(file);

		            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		            fOut.flush();
		            fOut.close();
		       }
		        catch(Exception e) { Toast.makeText(getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
		        return;}
				Toast.makeText(getApplicationContext(), "Image saved",
						Toast.LENGTH_LONG).show();
		    }
		    /**
		     * getByteCount returns the pixel buffer size, width times row bytes, not a compressed
		     * file size.
		     */
		    public static int byteSizeOf(Bitmap bitmap) {
		        return bitmap.getByteCount();
		    }
		    
		    /**
		     * Same fit-in-square computation as scaleDown. For a 300x600 image and 800 the ratio
		     * is min(2.67, 1.33) = 1.33, giving 400x800.
		     */
		    public static Bitmap scaleDownImage(Bitmap realImage, float maxImageSize, boolean filter) {
				float ratio = Math.min(
						(float) maxImageSize / realImage.getWidth(),
						(float) maxImageSize / realImage.getHeight());
				int width = Math.round((float) ratio * realImage.getWidth());
				int height = Math.round((float) ratio * realImage.getHeight());

				Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
						height, filter);
				return newBitmap;
			}
		    /**
		     * Writes the shown bitmap at its current size, with no scaling, as <serial>.png. Only
		     * an IOException is caught, so an empty image view throws to the caller.
		     */
		    public void updatephoto(String serial) {
		        	ImageView imgx = (ImageView) findViewById(R.id.imgint);
		        	
		            Drawable d = imgx.getDrawable();
		            Bitmap bit = ((BitmapDrawable)d).getBitmap();
		            
		    		File file = new File(zcommon.Filepath, serial+".png");

		            FileOutputStream fOut;
					try {
						fOut = new FileOutputStream(file);
			        	bit.compress(Bitmap.CompressFormat.PNG, 100, fOut);
						fOut.flush();
			            fOut.close();
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
						return;
					}
		            Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_LONG).show();
		    }
			
}
