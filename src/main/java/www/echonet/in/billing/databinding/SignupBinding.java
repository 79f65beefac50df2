/*
 * Binds the views of the signup layout to typed, final fields, so callers reach each widget
 * without doing their own lookups. Callers either inflate the layout through one of the inflate
 * methods or pass an existing root to bind. Both paths end in bind, which looks up every required
 * child by id and hands the results to the private constructor. If any child is absent, bind
 * throws instead of returning a partly filled object, so every field of a returned instance refers
 * to a view that was found.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

/**
 * Holds one reference per bound view. The fields are assigned only in the constructor, so an
 * instance stays tied to the view tree it was built from.
 */
public final class SignupBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ScrollView. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public widget field below is the view found under the root with the matching id. None can
   * be reassigned once the constructor returns.
   */
  @NonNull
  public final ImageButton btnaddpre;

  @NonNull
  public final Button btnall;

  @NonNull
  public final ImageButton btncameraz;

  @NonNull
  public final Button btndelete;

  @NonNull
  public final ImageButton btnfile;

  @NonNull
  public final Button btnlogin;

  @NonNull
  public final Button btnsavedata;

  @NonNull
  public final Button btnupdate;

  @NonNull
  public final TableLayout firsttablexx;

  @NonNull
  public final ImageView imagecamera;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl77;

  @NonNull
  public final RelativeLayout rlmain;

  /**
   * The EditText fields from here to txtValidTo are the editable inputs of the layout. Callers
   * read and set their text through these references rather than through fresh lookups.
   */
  @NonNull
  public final EditText txtADDRESS;

  @NonNull
  public final EditText txtADDRESS2;

  @NonNull
  public final EditText txtCITY;

  @NonNull
  public final EditText txtEMAIL;

  @NonNull
  public final EditText txtGST;

  @NonNull
  public final EditText txtMOBILE;

  @NonNull
  public final EditText txtNAMEX;

  @NonNull
  public final EditText txtPAN;

  @NonNull
  public final EditText txtPIN;

  @NonNull
  public final EditText txtPWD;

  @NonNull
  public final EditText txtROLE;

  @NonNull
  public final EditText txtRemark;

  @NonNull
  public final EditText txtSTATE;

  @NonNull
  public final EditText txtTOTALENTRYALLOWED;

  @NonNull
  public final EditText txtUSERID;

  @NonNull
  public final EditText txtValidFrom;

  @NonNull
  public final EditText txtValidTo;

  /**
   * The plain TextView fields are bound the same way as the fields above.
   */
  @NonNull
  public final TextView txtaddpres;

  @NonNull
  public final TextView txtcamera;

  @NonNull
  public final TextView txtfile;

  @NonNull
  public final TextView txthelp;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtpre;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It stores the
   * references without checking them and relies on that earlier check for non-null values.
   */
  private SignupBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnaddpre,
      @NonNull Button btnall, @NonNull ImageButton btncameraz, @NonNull Button btndelete,
      @NonNull ImageButton btnfile, @NonNull Button btnlogin, @NonNull Button btnsavedata,
      @NonNull Button btnupdate, @NonNull TableLayout firsttablexx, @NonNull ImageView imagecamera,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl77, @NonNull RelativeLayout rlmain,
      @NonNull EditText txtADDRESS, @NonNull EditText txtADDRESS2, @NonNull EditText txtCITY,
      @NonNull EditText txtEMAIL, @NonNull EditText txtGST, @NonNull EditText txtMOBILE,
      @NonNull EditText txtNAMEX, @NonNull EditText txtPAN, @NonNull EditText txtPIN,
      @NonNull EditText txtPWD, @NonNull EditText txtROLE, @NonNull EditText txtRemark,
      @NonNull EditText txtSTATE, @NonNull EditText txtTOTALENTRYALLOWED,
      @NonNull EditText txtUSERID, @NonNull EditText txtValidFrom, @NonNull EditText txtValidTo,
      @NonNull TextView txtaddpres, @NonNull TextView txtcamera, @NonNull TextView txtfile,
      @NonNull TextView txthelp, @NonNull TextView txtinfo, @NonNull TextView txtpre,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnaddpre = btnaddpre;
    this.btnall = btnall;
    this.btncameraz = btncameraz;
    this.btndelete = btndelete;
    this.btnfile = btnfile;
    this.btnlogin = btnlogin;
    this.btnsavedata = btnsavedata;
    this.btnupdate = btnupdate;
    this.firsttablexx = firsttablexx;
    this.imagecamera = imagecamera;
    this.progressBar1 = progressBar1;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl77 = rl77;
    this.rlmain = rlmain;
    this.txtADDRESS = txtADDRESS;
    this.txtADDRESS2 = txtADDRESS2;
    this.txtCITY = txtCITY;
    this.txtEMAIL = txtEMAIL;
    this.txtGST = txtGST;
    this.txtMOBILE = txtMOBILE;
    this.txtNAMEX = txtNAMEX;
    this.txtPAN = txtPAN;
    this.txtPIN = txtPIN;
    this.txtPWD = txtPWD;
    this.txtROLE = txtROLE;
    this.txtRemark = txtRemark;
    this.txtSTATE = txtSTATE;
    this.txtTOTALENTRYALLOWED = txtTOTALENTRYALLOWED;
    this.txtUSERID = txtUSERID;
    this.txtValidFrom = txtValidFrom;
    this.txtValidTo = txtValidTo;
    this.txtaddpres = txtaddpres;
    this.txtcamera = txtcamera;
    this.txtfile = txtfile;
    this.txthelp = txthelp;
    this.txtinfo = txtinfo;
    this.txtpre = txtpre;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Returns the outermost view of the inflated or bound layout. This is the view a caller adds to
   * the screen or passes to setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout gets no parent-derived layout parameters and is not
   * attached. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the layout root, and bind needs the ScrollView.
    // Passing parent still lets the inflater build layout parameters that fit that parent.
    View root = inflater.inflate(R.layout.signup, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and an existing view share one path, so the missing-view checks apply equally to
    // both.
    return bind(root);
  }

  /**
   * Looks up each required view in the fixed order below, storing its id in id before each lookup
   * so the failure path knows which one was missing. For example, if txtGST is absent, id still
   * holds R.id.txtGST when the break happens, and the exception names that resource. Only the
   * first missing id in this order is reported, even if several are absent.
   */
  @NonNull
  public static SignupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Any break skips the return at the end of the block and falls through to the error path.
    // Reaching the return means every lookup before it succeeded.
    missingId: {
      id = R.id.btnaddpre;
      // findChildViewById yields null when no view with this id is found under rootView, and each
      // null check below turns that into a break.
      ImageButton btnaddpre = ViewBindings.findChildViewById(rootView, id);
      if (btnaddpre == null) {
        break missingId;
      }

      id = R.id.btnall;
      Button btnall = ViewBindings.findChildViewById(rootView, id);
      if (btnall == null) {
        break missingId;
      }

      id = R.id.btncameraz;
      ImageButton btncameraz = ViewBindings.findChildViewById(rootView, id);
      if (btncameraz == null) {
        break missingId;
      }

      id = R.id.btndelete;
      Button btndelete = ViewBindings.findChildViewById(rootView, id);
      if (btndelete == null) {
        break missingId;
      }

      id = R.id.btnfile;
      ImageButton btnfile = ViewBindings.findChildViewById(rootView, id);
      if (btnfile == null) {
        break missingId;
      }

      id = R.id.btnlogin;
      Button btnlogin = ViewBindings.findChildViewById(rootView, id);
      if (btnlogin == null) {
        break missingId;
      }

      id = R.id.btnsavedata;
      Button btnsavedata = ViewBindings.findChildViewById(rootView, id);
      if (btnsavedata == null) {
        break missingId;
      }

      id = R.id.btnupdate;
      Button btnupdate = ViewBindings.findChildViewById(rootView, id);
      if (btnupdate == null) {
        break missingId;
      }

      // The lookups keep the same pattern for every field. A new bound view needs its own id
      // assignment, lookup and null check here, plus a constructor argument in the matching
      // position.
      id = R.id.firsttablexx;
      TableLayout firsttablexx = ViewBindings.findChildViewById(rootView, id);
      if (firsttablexx == null) {
        break missingId;
      }

      id = R.id.imagecamera;
      ImageView imagecamera = ViewBindings.findChildViewById(rootView, id);
      if (imagecamera == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rl77;
      RelativeLayout rl77 = ViewBindings.findChildViewById(rootView, id);
      if (rl77 == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.txtADDRESS;
      EditText txtADDRESS = ViewBindings.findChildViewById(rootView, id);
      if (txtADDRESS == null) {
        break missingId;
      }

      id = R.id.txtADDRESS2;
      EditText txtADDRESS2 = ViewBindings.findChildViewById(rootView, id);
      if (txtADDRESS2 == null) {
        break missingId;
      }

      id = R.id.txtCITY;
      EditText txtCITY = ViewBindings.findChildViewById(rootView, id);
      if (txtCITY == null) {
        break missingId;
      }

      id = R.id.txtEMAIL;
      EditText txtEMAIL = ViewBindings.findChildViewById(rootView, id);
      if (txtEMAIL == null) {
        break missingId;
      }

      id = R.id.txtGST;
      EditText txtGST = ViewBindings.findChildViewById(rootView, id);
      if (txtGST == null) {
        break missingId;
      }

      id = R.id.txtMOBILE;
      EditText txtMOBILE = ViewBindings.findChildViewById(rootView, id);
      if (txtMOBILE == null) {
        break missingId;
      }

      id = R.id.txtNAMEX;
      EditText txtNAMEX = ViewBindings.findChildViewById(rootView, id);
      if (txtNAMEX == null) {
        break missingId;
      }

      id = R.id.txtPAN;
      EditText txtPAN = ViewBindings.findChildViewById(rootView, id);
      if (txtPAN == null) {
        break missingId;
      }

      id = R.id.txtPIN;
      EditText txtPIN = ViewBindings.findChildViewById(rootView, id);
      if (txtPIN == null) {
        break missingId;
      }

      id = R.id.txtPWD;
      EditText txtPWD = ViewBindings.findChildViewById(rootView, id);
      if (txtPWD == null) {
        break missingId;
      }

      id = R.id.txtROLE;
      EditText txtROLE = ViewBindings.findChildViewById(rootView, id);
      if (txtROLE == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      EditText txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txtSTATE;
      EditText txtSTATE = ViewBindings.findChildViewById(rootView, id);
      if (txtSTATE == null) {
        break missingId;
      }

      id = R.id.txtTOTALENTRYALLOWED;
      EditText txtTOTALENTRYALLOWED = ViewBindings.findChildViewById(rootView, id);
      if (txtTOTALENTRYALLOWED == null) {
        break missingId;
      }

      id = R.id.txtUSERID;
      EditText txtUSERID = ViewBindings.findChildViewById(rootView, id);
      if (txtUSERID == null) {
        break missingId;
      }

      id = R.id.txtValidFrom;
      EditText txtValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtValidFrom == null) {
        break missingId;
      }

      id = R.id.txtValidTo;
      EditText txtValidTo = ViewBindings.findChildViewById(rootView, id);
      if (txtValidTo == null) {
        break missingId;
      }

      id = R.id.txtaddpres;
      TextView txtaddpres = ViewBindings.findChildViewById(rootView, id);
      if (txtaddpres == null) {
        break missingId;
      }

      id = R.id.txtcamera;
      TextView txtcamera = ViewBindings.findChildViewById(rootView, id);
      if (txtcamera == null) {
        break missingId;
      }

      id = R.id.txtfile;
      TextView txtfile = ViewBindings.findChildViewById(rootView, id);
      if (txtfile == null) {
        break missingId;
      }

      id = R.id.txthelp;
      TextView txthelp = ViewBindings.findChildViewById(rootView, id);
      if (txthelp == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtpre;
      TextView txtpre = ViewBindings.findChildViewById(rootView, id);
      if (txtpre == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ScrollView, for example
      // when bind receives the root of a different layout. The argument order must match the
      // constructor's parameter order exactly, because several parameters share a type and a swap
      // would still compile.
      return new SignupBinding((ScrollView) rootView, btnaddpre, btnall, btncameraz, btndelete,
          btnfile, btnlogin, btnsavedata, btnupdate, firsttablexx, imagecamera, progressBar1, rl1,
          rl2, rl3, rl4, rl6, rl7, rl77, rlmain, txtADDRESS, txtADDRESS2, txtCITY, txtEMAIL, txtGST,
          txtMOBILE, txtNAMEX, txtPAN, txtPIN, txtPWD, txtROLE, txtRemark, txtSTATE,
          txtTOTALENTRYALLOWED, txtUSERID, txtValidFrom, txtValidTo, txtaddpres, txtcamera, txtfile,
          txthelp, txtinfo, txtpre, txtwelcome);
    }
    // Converts the numeric id into its full resource name, so the message identifies the view by
    // name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller never gets a binding with null fields. The
    // layout must contain every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
