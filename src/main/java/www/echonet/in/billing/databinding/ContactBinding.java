/*
 * Wraps the contact layout, whose root is a ScrollView, in an object that holds typed references
 * to its buttons, its progress bar, its layouts, its text views and one EditText. Both inflate
 * overloads inflate the layout and pass the new root to bind. bind looks up each view in order and
 * throws as soon as one is missing, so every binding it returns has all its fields set.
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

public final class ContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnclose;

  @NonNull
  public final Button btnphone;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView txtdialmob;

  @NonNull
  public final TextView txtinfo;

  /**
   * Declared as EditText, unlike the other text fields; bind requires the view with id txtsms to
   * be an EditText or a subclass of it, or the cast on lookup throws ClassCastException.
   */
  @NonNull
  public final EditText txtsms;

  @NonNull
  public final TextView txtwelcome;

  private ContactBinding(@NonNull ScrollView rootView, @NonNull Button btnclose,
      @NonNull Button btnphone, @NonNull ProgressBar progressBar1, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl1, @NonNull TextView txtdialmob, @NonNull TextView txtinfo,
      @NonNull EditText txtsms, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnclose = btnclose;
    this.btnphone = btnphone;
    this.progressBar1 = progressBar1;
    this.rl = rl;
    this.rl1 = rl1;
    this.txtdialmob = txtdialmob;
    this.txtinfo = txtinfo;
    this.txtsms = txtsms;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView itself rather than parent, which is
    // what bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first id that was not found.
    int id;
    missingId: {
      id = R.id.btnclose;
      Button btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.btnphone;
      Button btnphone = ViewBindings.findChildViewById(rootView, id);
      if (btnphone == null) {
        break missingId;
      }

      // If progressBar1 is missing, the search stops here: rl, rl1 and the text views after it are
      // not checked, and the message names only progressBar1.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      id = R.id.txtdialmob;
      TextView txtdialmob = ViewBindings.findChildViewById(rootView, id);
      if (txtdialmob == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups succeed; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new ContactBinding((ScrollView) rootView, btnclose, btnphone, progressBar1, rl, rl1,
          txtdialmob, txtinfo, txtsms, txtwelcome);
    }
    // Converts the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
