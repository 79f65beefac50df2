/*
 * Binds the passwordchangepage layout, whose root is a RelativeLayout, to nine typed fields.
 * inflate always funnels into bind. bind resolves eight of the views by id in a fixed order and
 * throws on the first one it cannot find. rl is not looked up: bind takes it as the root view
 * itself. A successful bind yields a holder whose fields never change; the caller attaches getRoot
 * before using them.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class PasswordchangepageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnlogin;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final EditText txtoldpwd;

  @NonNull
  public final EditText txtpwd;

  @NonNull
  public final EditText txtrpwd;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Receives rootView and rl as the same object from bind, so both fields reach the top
   * RelativeLayout.
   */
  private PasswordchangepageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnlogin,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout rl, @NonNull TextView txtinfo, @NonNull EditText txtoldpwd,
      @NonNull EditText txtpwd, @NonNull EditText txtrpwd, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnlogin = btnlogin;
    this.progressBar1 = progressBar1;
    this.relativeLayout1 = relativeLayout1;
    this.rl = rl;
    this.txtinfo = txtinfo;
    this.txtoldpwd = txtoldpwd;
    this.txtpwd = txtpwd;
    this.txtrpwd = txtrpwd;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordchangepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: layout parameters stay unresolved, and adding the view to a
    // container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordchangepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is always the layout root
    // that bind expects, not the parent.
    View root = inflater.inflate(R.layout.passwordchangepage, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordchangepageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // No lookup here: the root is cast and reused as rl, so it can never be reported missing,
      // and a root that is not a RelativeLayout throws ClassCastException before txtinfo is
      // checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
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

      id = R.id.txtrpwd;
      EditText txtrpwd = ViewBindings.findChildViewById(rootView, id);
      if (txtrpwd == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      return new PasswordchangepageBinding((RelativeLayout) rootView, btnlogin, progressBar1,
          relativeLayout1, rl, txtinfo, txtoldpwd, txtpwd, txtrpwd, txtwelcome);
    }
    // id holds the last id tried, which is the one that came back null; a missing txtrpwd, for
    // instance, produces a message ending in id/txtrpwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
