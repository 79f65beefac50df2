/*
 * Binds the passwordfindpage layout, rooted in a ScrollView, to seven typed view fields. Both
 * inflate paths end in bind. bind searches for each view by id and builds the holder only when all
 * seven are present, otherwise throwing with the first missing id. The resulting object simply
 * carries these references for the caller, who attaches getRoot and then works with the fields.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class PasswordfindpageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnclose;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final TextView txtsms;

  @NonNull
  public final TextView txtwelcome;

  @NonNull
  public final TextView usermobile;

  /**
   * Only bind calls this, after checking every argument for null, so the non-null annotations hold
   * for every instance.
   */
  private PasswordfindpageBinding(@NonNull ScrollView rootView, @NonNull Button btnclose,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1, @NonNull TextView txtinfo,
      @NonNull TextView txtsms, @NonNull TextView txtwelcome, @NonNull TextView usermobile) {
    this.rootView = rootView;
    this.btnclose = btnclose;
    this.rl = rl;
    this.rl1 = rl1;
    this.txtinfo = txtinfo;
    this.txtsms = txtsms;
    this.txtwelcome = txtwelcome;
    this.usermobile = usermobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordfindpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root and its layout parameters
    // are left unresolved until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordfindpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, which keeps root as the
    // layout's own top view for bind.
    View root = inflater.inflate(R.layout.passwordfindpage, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordfindpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run btnclose, rl, rl1, txtinfo, txtsms, txtwelcome, usermobile; reordering them
      // changes which id the error reports when more than one view is missing.
      id = R.id.btnclose;
      Button btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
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

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtsms;
      TextView txtsms = ViewBindings.findChildViewById(rootView, id);
      if (txtsms == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      id = R.id.usermobile;
      TextView usermobile = ViewBindings.findChildViewById(rootView, id);
      if (usermobile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView and throws ClassCastException
      // otherwise, after all seven lookups have passed.
      return new PasswordfindpageBinding((ScrollView) rootView, btnclose, rl, rl1, txtinfo, txtsms,
          txtwelcome, usermobile);
    }
    // id is whichever lookup failed last before the break; for example, a missing usermobile gives
    // a message ending in id/usermobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
