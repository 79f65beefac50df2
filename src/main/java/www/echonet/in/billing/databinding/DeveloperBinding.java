/*
 * Binds R.layout.developer, exposing twenty-eight child views as final fields under a ScrollView
 * root: image buttons, frame and relative layouts, a button, a progress bar, text views and two
 * editable text fields. Both inflate overloads build the tree and pass its root to bind, which
 * searches for each ID in a fixed order and constructs the binding only when every one is found.
 * If any ID is absent, bind throws a NullPointerException, so the order of lookups decides which
 * name is reported. The object keeps only these references, and anything typed into the EditText
 * fields is read from the views themselves.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class DeveloperBinding implements ViewBinding {
  /**
   * The root is a ScrollView rather than a RelativeLayout, so getRoot returns ScrollView and bind
   * casts to that type. Changing the layout's top element means changing both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnexit;

  @NonNull
  public final ImageButton btnring;

  @NonNull
  public final ImageButton btnwh;

  @NonNull
  public final FrameLayout f4;

  @NonNull
  public final FrameLayout f4v;

  @NonNull
  public final FrameLayout f4x;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final Button loginx;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rcenter2r;

  @NonNull
  public final RelativeLayout rcenter2rx;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final RelativeLayout rl9;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txtdial;

  @NonNull
  public final TextView txtexitbb;

  @NonNull
  public final TextView txtint;

  /**
   * Typed as EditText, so callers can read the entered text via getText() without casting.
   */
  @NonNull
  public final EditText txtmobile1;

  @NonNull
  public final EditText txtname1;

  @NonNull
  public final TextView txtwh;

  /**
   * Takes the root and all twenty-eight views in the same sequence bind resolves them. Keep this
   * parameter order aligned with the call in bind: many arguments share a type, so a swapped pair
   * would still compile and silently bind the wrong view.
   */
  private DeveloperBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnexit,
      @NonNull ImageButton btnring, @NonNull ImageButton btnwh, @NonNull FrameLayout f4,
      @NonNull FrameLayout f4v, @NonNull FrameLayout f4x, @NonNull ImageView imageView1,
      @NonNull Button loginx, @NonNull ProgressBar progressBar1, @NonNull RelativeLayout rcenter2r,
      @NonNull RelativeLayout rcenter2rx, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl8,
      @NonNull RelativeLayout rl9, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txtdial, @NonNull TextView txtexitbb, @NonNull TextView txtint,
      @NonNull EditText txtmobile1, @NonNull EditText txtname1, @NonNull TextView txtwh) {
    this.rootView = rootView;
    this.btnexit = btnexit;
    this.btnring = btnring;
    this.btnwh = btnwh;
    this.f4 = f4;
    this.f4v = f4v;
    this.f4x = f4x;
    this.imageView1 = imageView1;
    this.loginx = loginx;
    this.progressBar1 = progressBar1;
    this.rcenter2r = rcenter2r;
    this.rcenter2rx = rcenter2rx;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txtdial = txtdial;
    this.txtexitbb = txtexitbb;
    this.txtint = txtint;
    this.txtmobile1 = txtmobile1;
    this.txtname1 = txtname1;
    this.txtwh = txtwh;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the ScrollView root is returned unattached and
    // without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflater returns the ScrollView itself. With true
    // it would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.developer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Each of the twenty-eight steps sets id before searching, so the failure path below knows
    // which lookup came back null.
    missingId: {
      id = R.id.btnexit;
      ImageButton btnexit = ViewBindings.findChildViewById(rootView, id);
      if (btnexit == null) {
        break missingId;
      }

      id = R.id.btnring;
      ImageButton btnring = ViewBindings.findChildViewById(rootView, id);
      if (btnring == null) {
        break missingId;
      }

      id = R.id.btnwh;
      ImageButton btnwh = ViewBindings.findChildViewById(rootView, id);
      if (btnwh == null) {
        break missingId;
      }

      id = R.id.f4;
      FrameLayout f4 = ViewBindings.findChildViewById(rootView, id);
      if (f4 == null) {
        break missingId;
      }

      id = R.id.f4v;
      FrameLayout f4v = ViewBindings.findChildViewById(rootView, id);
      if (f4v == null) {
        break missingId;
      }

      id = R.id.f4x;
      FrameLayout f4x = ViewBindings.findChildViewById(rootView, id);
      if (f4x == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.loginx;
      Button loginx = ViewBindings.findChildViewById(rootView, id);
      if (loginx == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rcenter2r;
      RelativeLayout rcenter2r = ViewBindings.findChildViewById(rootView, id);
      if (rcenter2r == null) {
        break missingId;
      }

      id = R.id.rcenter2rx;
      RelativeLayout rcenter2rx = ViewBindings.findChildViewById(rootView, id);
      if (rcenter2rx == null) {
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

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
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

      id = R.id.rl8;
      RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
      if (rl8 == null) {
        break missingId;
      }

      id = R.id.rl9;
      RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
      if (rl9 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txtdial;
      TextView txtdial = ViewBindings.findChildViewById(rootView, id);
      if (txtdial == null) {
        break missingId;
      }

      id = R.id.txtexitbb;
      TextView txtexitbb = ViewBindings.findChildViewById(rootView, id);
      if (txtexitbb == null) {
        break missingId;
      }

      id = R.id.txtint;
      TextView txtint = ViewBindings.findChildViewById(rootView, id);
      if (txtint == null) {
        break missingId;
      }

      id = R.id.txtmobile1;
      EditText txtmobile1 = ViewBindings.findChildViewById(rootView, id);
      if (txtmobile1 == null) {
        break missingId;
      }

      id = R.id.txtname1;
      EditText txtname1 = ViewBindings.findChildViewById(rootView, id);
      if (txtname1 == null) {
        break missingId;
      }

      // Last lookup. Adding a view to this binding means adding a step like this, plus a field and
      // a constructor parameter in matching positions.
      id = R.id.txtwh;
      TextView txtwh = ViewBindings.findChildViewById(rootView, id);
      if (txtwh == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned views. The root cast still requires
      // rootView to be a ScrollView, or ClassCastException is raised even though every child was
      // found.
      return new DeveloperBinding((ScrollView) rootView, btnexit, btnring, btnwh, f4, f4v, f4x,
          imageView1, loginx, progressBar1, rcenter2r, rcenter2rx, rl1, rl2, rl3, rl4, rl5, rl6,
          rl7, rl8, rl9, txt5, txt6, txtdial, txtexitbb, txtint, txtmobile1, txtname1, txtwh);
    }
    // Example: if the first twenty children, btnexit through rl9, are present but txt5 is not, id
    // equals R.id.txt5 and its package:type/entry name ends the message. The later IDs, up to
    // txtwh, are never searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the guarantee that any DeveloperBinding instance has all its fields non-null,
    // so callers never have to check them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
