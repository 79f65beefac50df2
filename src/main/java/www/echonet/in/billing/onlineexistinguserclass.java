/*
 * Sets up a login form. On Login, the username is checked first, then the password. An empty field
 * shows a message, and otherwise both values are stored in fields. The other button opens
 * passwordfindclass with the typed username passed as "mobile". datex is set to the current date
 * and ipx to the device ID when one is readable.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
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

public class onlineexistinguserclass extends Activity {

    SQLiteDatabase database = null;
    String dbName = "servicedatabase";
    String tableName = "custable";
    String COL_uid = "uid";
    String COL_pwd = "pwd";
    String COL_email = "email";
    String COL_mobile = "mobile";
    String COL_addressx = "addressx";
    String COL_remark = "remark";
    String ipx = "ipx";
    String datex = "datex";
    String pwdstring;
    String uidstring;
    String msg = null;
    EditText txtuid, txtpwd, txtmethod;
    private static String NAMESPACE = "http://service.example/";
    private static String URL = "http://service.example/matrimonyservice.asmx";
    private static String SOAP_ACTION = "http://service.example/";
    String resultfromweb= null;
    String rolex;
    String webmethod;
    TextView txtinfo;
    Boolean loginStatus;
    Boolean errored;

    ArrayList<String> arylist = new ArrayList<String>();
    ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineexistinguserpage);
        // An extras bundle must be present, although datex read here is replaced just below,
        // and ipx is replaced when the device ID can be read.
        Bundle extras = getIntent().getExtras();
        ipx = (String) extras.getCharSequence("ipx");
        datex = (String) extras.getCharSequence("datex");


        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpledateformat = new SimpleDateFormat(
                "dd/MMM/yyyy");
        // The format is a two-digit day, the short month name in the default locale and a
        // four-digit year, separated by slashes.
        datex = simpledateformat.format(now.getTime());
        TelephonyManager tManager = (TelephonyManager)
                getSystemService(Context.TELEPHONY_SERVICE);
        // ipx becomes the device ID when it can be read. getDeviceId() needs the READ_PHONE_STATE
        // permission; otherwise ipx keeps the value passed in the extras.
        try {
            String deviceId = tManager == null ? null : tManager.getDeviceId();
            if (deviceId != null) {
                ipx = deviceId;
            }
        } catch (SecurityException e) {
            // ipx keeps the value passed in the extras
        }

        // btnlogin and btnlogin2 find the same view. The listener is set on btnlogin2.
        final Button btnlogin = (Button) findViewById(R.id.btnlogin);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        loginStatus = false; errored = false;
        // The username box is the view with id txtoldpwd, and both handlers read it by that id.
        txtuid= (EditText) findViewById(R.id.txtoldpwd);
        txtpwd=(EditText)findViewById(R.id.txtpwd);
        txtinfo=(TextView)findViewById(R.id.txtinfo);
        Button btnlogin2 = (Button) findViewById(R.id.btnlogin);
        progressBar1=(ProgressBar)findViewById(R.id.progressBar1);

        btnlogin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The length check is what catches an empty box. Because the username is tested
                // first, only one message shows at a time.
                if(txtuid.getText().length() == 0  || txtuid.getText().toString()=="")
                {
                    txtinfo.setText("Please enter Username");
                }

                else if(txtpwd.getText().length() == 0  || txtpwd.getText().toString()=="")
                {
                    txtinfo.setText("Please enter Password");
                }

                else
                {
                    // The values are stored exactly as typed, without trimming, so input made only
                    // of spaces passes the checks.
                    uidstring= txtuid.getText().toString();
                    pwdstring = txtpwd.getText().toString();
                    txtinfo.setText("");
                }
            }
        });
        // These lookups repeat the ones above and return the same views, so the fields keep
        // pointing at the same widgets.
        Button btnbacktologin = (Button) findViewById(R.id.btnbacktologin);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        loginStatus = false; errored = false;
        txtuid = (EditText) findViewById(R.id.txtoldpwd);
        txtpwd=(EditText)findViewById(R.id.txtpwd);
        txtinfo=(TextView)findViewById(R.id.txtinfo);
        Button btnbacktologin2 = (Button) findViewById(R.id.btnbacktologin);
        progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
        btnbacktologin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local txtuid hides the field but looks up the same view.
                final EditText txtuid = (EditText) findViewById(R.id.txtoldpwd);
                // COL_uid is overwritten with the typed text, so after a click it no longer holds
                // "uid".
                COL_uid = txtuid.getText().toString();
                Bundle b=new Bundle();
                // The typed username is sent even when it is empty. passwordfindclass reads it
                // under the key "mobile".
                b.putString("mobile", COL_uid);
                Intent in = new Intent(onlineexistinguserclass.this, passwordfindclass.class);
                in.putExtras(b);
                startActivity(in);

            }
        });

    }


}
