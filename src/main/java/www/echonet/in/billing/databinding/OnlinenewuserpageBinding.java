/*
 * Inflates or wraps the onlinenewuserpage layout and exposes its ScrollView root and twelve
 * descendant views as typed, final fields. Both inflate overloads end in bind. bind looks up each
 * required view by id and calls the private constructor only when every lookup succeeds, so a
 * returned instance never holds a null view. Callers install the view from getRoot, then read or
 * wire the public fields directly; the object keeps no other state.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class OnlinenewuserpageBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, narrowed to ScrollView; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnlogin;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final EditText txtaddress;

  @NonNull
  public final EditText txtemail;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final EditText txtmobile;

  @NonNull
  public final EditText txtoldpwd;

  @NonNull
  public final EditText txtpwd;

  @NonNull
  public final EditText txtrepeatpwd;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views; each field is
   * assigned once here and never changes.
   */
  private OnlinenewuserpageBinding(@NonNull ScrollView rootView, @NonNull Button btnlogin,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout rl, @NonNull EditText txtaddress, @NonNull EditText txtemail,
      @NonNull TextView txtinfo, @NonNull EditText txtmobile, @NonNull EditText txtoldpwd,
      @NonNull EditText txtpwd, @NonNull EditText txtrepeatpwd, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnlogin = btnlogin;
    this.progressBar1 = progressBar1;
    this.relativeLayout1 = relativeLayout1;
    this.rl = rl;
    this.txtaddress = txtaddress;
    this.txtemail = txtemail;
    this.txtinfo = txtinfo;
    this.txtmobile = txtmobile;
    this.txtoldpwd = txtoldpwd;
    this.txtpwd = txtpwd;
    this.txtrepeatpwd = txtrepeatpwd;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinenewuserpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container,
    // and the caller must attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinenewuserpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because, with attachment on, the inflater would return the
    // parent instead of the layout root, and bind needs the root; the parent is still passed so
    // suitable layout parameters are built.
    View root = inflater.inflate(R.layout.onlinenewuserpage, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinenewuserpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in field order, so when several are absent the error names only the
      // first one reached; with both txtaddress and txtemail missing, only txtaddress is reported.
      id = R.id.btnlogin;
      Button btnlogin = ViewBindings.findChildViewById(rootView, id);
      if (btnlogin == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.txtaddress;
      EditText txtaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtaddress == null) {
        break missingId;
      }

      id = R.id.txtemail;
      EditText txtemail = ViewBindings.findChildViewById(rootView, id);
      if (txtemail == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtmobile;
      EditText txtmobile = ViewBindings.findChildViewById(rootView, id);
      if (txtmobile == null) {
        break missingId;
      }

      id = R.id.txtoldpwd;
      EditText txtoldpwd = ViewBindings.findChildViewById(rootView, id);
      if (txtoldpwd == null) {
        break missingId;
      }

      id = R.id.txtpwd;
      EditText txtpwd = ViewBindings.findChildViewById(rootView, id);
      if (txtpwd == null) {
        break missingId;
      }

      id = R.id.txtrepeatpwd;
      EditText txtrepeatpwd = ViewBindings.findChildViewById(rootView, id);
      if (txtrepeatpwd == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ScrollView; any other root type throws
      // ClassCastException here even though every child was found.
      return new OnlinenewuserpageBinding((ScrollView) rootView, btnlogin, progressBar1,
          relativeLayout1, rl, txtaddress, txtemail, txtinfo, txtmobile, txtoldpwd, txtpwd,
          txtrepeatpwd, txtwelcome);
    }
    // Reached only by a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a full name of the form package:id/txtemail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
