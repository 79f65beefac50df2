/*
 * Binds the smsreceipt layout's eleven required views, together with its root ScrollView, to final
 * fields of matching types. The inflate overloads build the tree from R.layout.smsreceipt,
 * optionally add it to a parent, then call bind, which looks up each view under the root in a
 * fixed order. bind either returns a complete binding through the private constructor or throws a
 * NullPointerException carrying the resource name of the first view it could not find.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

/**
 * Only bind creates instances, so every public field is non-null for the life of the object.
 */
public final class SmsreceiptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnallsms;

  @NonNull
  public final Button btnphone;

  @NonNull
  public final Button btnsms;

  @NonNull
  public final RelativeLayout relativeLayout200;

  @NonNull
  public final RelativeLayout relativeLayout466;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final Spinner spmobile;

  @NonNull
  public final TextView textView1;

  /**
   * Typed EditText, unlike the other text fields, so callers can use editing methods on it without
   * a cast.
   */
  @NonNull
  public final EditText txtsms;

  @NonNull
  public final TextView txtwelcome;

  private SmsreceiptBinding(@NonNull ScrollView rootView, @NonNull Button btnallsms,
      @NonNull Button btnphone, @NonNull Button btnsms,
      @NonNull RelativeLayout relativeLayout200, @NonNull RelativeLayout relativeLayout466,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1, @NonNull Spinner spmobile,
      @NonNull TextView textView1, @NonNull EditText txtsms, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnallsms = btnallsms;
    this.btnphone = btnphone;
    this.btnsms = btnsms;
    this.relativeLayout200 = relativeLayout200;
    this.relativeLayout466 = relativeLayout466;
    this.rl = rl;
    this.rl1 = rl1;
    this.spmobile = spmobile;
    this.textView1 = textView1;
    this.txtsms = txtsms;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsreceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsreceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new view instead of parent,
    // while parent, if given, still provides layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.smsreceipt, parent, false);
    // parent must be non-null whenever attachToParent is true, and the view is added before bind
    // runs, so it stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView holding all eleven IDs; otherwise this throws ClassCastException
   * or NullPointerException.
   */
  @NonNull
  public static SmsreceiptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one found missing.
    int id;
    // Any missing view breaks out of this block with id naming it; success returns from inside, so
    // the lines after the block form the failure path.
    missingId: {
      id = R.id.btnallsms;
      Button btnallsms = ViewBindings.findChildViewById(rootView, id);
      if (btnallsms == null) {
        break missingId;
      }

      id = R.id.btnphone;
      Button btnphone = ViewBindings.findChildViewById(rootView, id);
      if (btnphone == null) {
        break missingId;
      }

      id = R.id.btnsms;
      Button btnsms = ViewBindings.findChildViewById(rootView, id);
      if (btnsms == null) {
        break missingId;
      }

      id = R.id.relativeLayout200;
      RelativeLayout relativeLayout200 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout200 == null) {
        break missingId;
      }

      id = R.id.relativeLayout466;
      RelativeLayout relativeLayout466 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout466 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.spmobile;
      Spinner spmobile = ViewBindings.findChildViewById(rootView, id);
      if (spmobile == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // If only txtsms is absent, the ten lookups before it succeed and id is R.id.txtsms when the
      // break runs.
      id = R.id.txtsms;
      EditText txtsms = ViewBindings.findChildViewById(rootView, id);
      if (txtsms == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      return new SmsreceiptBinding((ScrollView) rootView, btnallsms, btnphone, btnsms,
          relativeLayout200, relativeLayout466, rl, rl1, spmobile, textView1, txtsms, txtwelcome);
    }
    // The message uses the readable resource name, ending in id/txtsms in that example, rather
    // than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
