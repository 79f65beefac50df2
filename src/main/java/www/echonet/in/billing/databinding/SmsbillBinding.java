/*
 * Ties the views of the smsbill layout to typed, final fields so callers reach them without
 * lookups or casts. Either inflate overload builds the view tree from R.layout.smsbill, adds it to
 * a parent only when asked, and hands it to bind. bind looks up twenty required views under the
 * root in a fixed order. If all are found, it passes them with the root ScrollView to the private
 * constructor; otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every public field of a held binding refers to a view that was found.
 */
public final class SmsbillBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnallsms;

  @NonNull
  public final Button btnbsms;

  @NonNull
  public final Button btnreceiptsms;

  @NonNull
  public final Button btnrsms;

  @NonNull
  public final RelativeLayout relativeLayout466;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl100;

  @NonNull
  public final RelativeLayout rl101;

  @NonNull
  public final Spinner spbillfrom;

  @NonNull
  public final Spinner spbillto;

  @NonNull
  public final Spinner spmobile;

  @NonNull
  public final Spinner spreceiptfrom;

  @NonNull
  public final Spinner spreceiptto;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtid;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Only assigns references with no checks of its own, since bind calls it after each view has
   * been found non-null.
   */
  private SmsbillBinding(@NonNull ScrollView rootView, @NonNull Button btnallsms,
      @NonNull Button btnbsms, @NonNull Button btnreceiptsms, @NonNull Button btnrsms,
      @NonNull RelativeLayout relativeLayout466, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl100, @NonNull RelativeLayout rl101,
      @NonNull Spinner spbillfrom, @NonNull Spinner spbillto, @NonNull Spinner spmobile,
      @NonNull Spinner spreceiptfrom, @NonNull Spinner spreceiptto, @NonNull TextView textView1,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView txtid, @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btnallsms = btnallsms;
    this.btnbsms = btnbsms;
    this.btnreceiptsms = btnreceiptsms;
    this.btnrsms = btnrsms;
    this.relativeLayout466 = relativeLayout466;
    this.rl = rl;
    this.rl1 = rl1;
    this.rl100 = rl100;
    this.rl101 = rl101;
    this.spbillfrom = spbillfrom;
    this.spbillto = spbillto;
    this.spmobile = spmobile;
    this.spreceiptfrom = spreceiptfrom;
    this.spreceiptto = spreceiptto;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtid = txtid;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get scroll-view methods
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is attached to nothing and the inflater has no
   * parent to build its layout parameters from; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static SmsbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsbillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent still supplies
    // layout parameters, and the inflater returns the inflated view rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.smsbill, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Exceptions from bind propagate, and if the root was added to parent above it stays added.
    return bind(root);
  }

  /**
   * Also works on a view tree built elsewhere, as long as its top view is a ScrollView containing
   * all twenty IDs; otherwise this throws.
   */
  @NonNull
  public static SmsbillBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one found missing.
    int id;
    // A break out of this labeled block skips the return and lands on the error path below with id
    // still set, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported: if btnreceiptsms and spmobile are both missing, id is R.id.btnreceiptsms at the
      // break.
      id = R.id.btnallsms;
      Button btnallsms = ViewBindings.findChildViewById(rootView, id);
      if (btnallsms == null) {
        break missingId;
      }

      id = R.id.btnbsms;
      Button btnbsms = ViewBindings.findChildViewById(rootView, id);
      if (btnbsms == null) {
        break missingId;
      }

      id = R.id.btnreceiptsms;
      Button btnreceiptsms = ViewBindings.findChildViewById(rootView, id);
      if (btnreceiptsms == null) {
        break missingId;
      }

      id = R.id.btnrsms;
      Button btnrsms = ViewBindings.findChildViewById(rootView, id);
      if (btnrsms == null) {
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

      id = R.id.rl100;
      RelativeLayout rl100 = ViewBindings.findChildViewById(rootView, id);
      if (rl100 == null) {
        break missingId;
      }

      id = R.id.rl101;
      RelativeLayout rl101 = ViewBindings.findChildViewById(rootView, id);
      if (rl101 == null) {
        break missingId;
      }

      id = R.id.spbillfrom;
      Spinner spbillfrom = ViewBindings.findChildViewById(rootView, id);
      if (spbillfrom == null) {
        break missingId;
      }

      id = R.id.spbillto;
      Spinner spbillto = ViewBindings.findChildViewById(rootView, id);
      if (spbillto == null) {
        break missingId;
      }

      id = R.id.spmobile;
      Spinner spmobile = ViewBindings.findChildViewById(rootView, id);
      if (spmobile == null) {
        break missingId;
      }

      id = R.id.spreceiptfrom;
      Spinner spreceiptfrom = ViewBindings.findChildViewById(rootView, id);
      if (spreceiptfrom == null) {
        break missingId;
      }

      id = R.id.spreceiptto;
      Spinner spreceiptto = ViewBindings.findChildViewById(rootView, id);
      if (spreceiptto == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtid;
      TextView txtid = ViewBindings.findChildViewById(rootView, id);
      if (txtid == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is of another type, even when
      // every child was found.
      return new SmsbillBinding((ScrollView) rootView, btnallsms, btnbsms, btnreceiptsms, btnrsms,
          relativeLayout466, rl, rl1, rl100, rl101, spbillfrom, spbillto, spmobile, spreceiptfrom,
          spreceiptto, textView1, textView3, textView4, textView5, txtid, txtwelcome);
    }
    // getResourceName turns the integer ID into its full resource name, so a missing spbillto
    // gives a message ending in id/spbillto rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
