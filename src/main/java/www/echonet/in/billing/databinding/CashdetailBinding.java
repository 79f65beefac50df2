/*
 * Wraps the cashdetail layout in an object that holds typed references to its ScrollView root and
 * to the views found under it. Both inflate overloads inflate the layout and pass the new root to
 * bind, and callers can also call bind directly on a view tree that already exists. bind looks up
 * each required view in a fixed order and stops at the first one it cannot find, so every binding
 * it returns has all its fields set. The fields are final and are assigned only once, in the
 * private constructor.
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

/**
 * The constructor is private, so instances come only from bind, and both inflate overloads end in
 * bind.
 */
public final class CashdetailBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it receives to ScrollView, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btndelete;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl2a;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl3b;

  @NonNull
  public final RelativeLayout rl3c;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl6a;

  @NonNull
  public final RelativeLayout rl6aa;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt2a;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txta;

  @NonNull
  public final TextView txtb;

  @NonNull
  public final TextView txtby;

  @NonNull
  public final TextView txtc;

  @NonNull
  public final TextView txtch;

  @NonNull
  public final TextView txtd;

  @NonNull
  public final TextView txtg;

  @NonNull
  public final TextView txtgroup;

  @NonNull
  public final TextView txth;

  @NonNull
  public final TextView txtr;

  @NonNull
  public final TextView txtse;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Takes the root, one Button, eleven RelativeLayouts and seventeen TextViews in the order bind
   * finds them; bind has already checked each for null, so the checks are not repeated here.
   */
  private CashdetailBinding(@NonNull ScrollView rootView, @NonNull Button btndelete,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl2a,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl3b, @NonNull RelativeLayout rl3c,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl6a,
      @NonNull RelativeLayout rl6aa, @NonNull RelativeLayout rlmain, @NonNull TextView txt,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt2a,
      @NonNull TextView txt3, @NonNull TextView txta, @NonNull TextView txtb,
      @NonNull TextView txtby, @NonNull TextView txtc, @NonNull TextView txtch,
      @NonNull TextView txtd, @NonNull TextView txtg, @NonNull TextView txtgroup,
      @NonNull TextView txth, @NonNull TextView txtr, @NonNull TextView txtse,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.btndelete = btndelete;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl2a = rl2a;
    this.rl3 = rl3;
    this.rl3b = rl3b;
    this.rl3c = rl3c;
    this.rl4 = rl4;
    this.rl6 = rl6;
    this.rl6a = rl6a;
    this.rl6aa = rl6aa;
    this.rlmain = rlmain;
    this.txt = txt;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt2a = txt2a;
    this.txt3 = txt3;
    this.txta = txta;
    this.txtb = txtb;
    this.txtby = txtby;
    this.txtc = txtc;
    this.txtch = txtch;
    this.txtd = txtd;
    this.txtg = txtg;
    this.txtgroup = txtgroup;
    this.txth = txth;
    this.txtr = txtr;
    this.txtse = txtse;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static CashdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new root.
   */
  @NonNull
  public static CashdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated ScrollView rather than parent,
    // while still using parent to build the root's layout params; passing true would hand parent
    // to bind in place of the layout root.
    View root = inflater.inflate(R.layout.cashdetail, parent, false);
    // Attaching here, after inflation, adds the root to parent once and still lets bind receive
    // the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashdetailBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Any break leaves this labelled block and falls through to the exception below; only a run in
    // which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.btndelete;
      // findChildViewById searches the children of rootView, not rootView itself, and the result
      // is cast to Button, so a view with this id but of another class throws ClassCastException
      // here instead of reaching the null check.
      Button btndelete = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the search, and no later id is checked.
      if (btndelete == null) {
        break missingId;
      }

      // Lookups run in constructor order: if rl3 and txt were both missing, the search would stop
      // at rl3 after finding btndelete, rl1, rl2 and rl2a, and only rl3 would be reported.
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

      id = R.id.rl2a;
      RelativeLayout rl2a = ViewBindings.findChildViewById(rootView, id);
      if (rl2a == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl3b;
      RelativeLayout rl3b = ViewBindings.findChildViewById(rootView, id);
      if (rl3b == null) {
        break missingId;
      }

      id = R.id.rl3c;
      RelativeLayout rl3c = ViewBindings.findChildViewById(rootView, id);
      if (rl3c == null) {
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

      id = R.id.rl6a;
      RelativeLayout rl6a = ViewBindings.findChildViewById(rootView, id);
      if (rl6a == null) {
        break missingId;
      }

      id = R.id.rl6aa;
      RelativeLayout rl6aa = ViewBindings.findChildViewById(rootView, id);
      if (rl6aa == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt2a;
      TextView txt2a = ViewBindings.findChildViewById(rootView, id);
      if (txt2a == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txta;
      TextView txta = ViewBindings.findChildViewById(rootView, id);
      if (txta == null) {
        break missingId;
      }

      id = R.id.txtb;
      TextView txtb = ViewBindings.findChildViewById(rootView, id);
      if (txtb == null) {
        break missingId;
      }

      id = R.id.txtby;
      TextView txtby = ViewBindings.findChildViewById(rootView, id);
      if (txtby == null) {
        break missingId;
      }

      id = R.id.txtc;
      TextView txtc = ViewBindings.findChildViewById(rootView, id);
      if (txtc == null) {
        break missingId;
      }

      id = R.id.txtch;
      TextView txtch = ViewBindings.findChildViewById(rootView, id);
      if (txtch == null) {
        break missingId;
      }

      id = R.id.txtd;
      TextView txtd = ViewBindings.findChildViewById(rootView, id);
      if (txtd == null) {
        break missingId;
      }

      id = R.id.txtg;
      TextView txtg = ViewBindings.findChildViewById(rootView, id);
      if (txtg == null) {
        break missingId;
      }

      id = R.id.txtgroup;
      TextView txtgroup = ViewBindings.findChildViewById(rootView, id);
      if (txtgroup == null) {
        break missingId;
      }

      id = R.id.txth;
      TextView txth = ViewBindings.findChildViewById(rootView, id);
      if (txth == null) {
        break missingId;
      }

      id = R.id.txtr;
      TextView txtr = ViewBindings.findChildViewById(rootView, id);
      if (txtr == null) {
        break missingId;
      }

      id = R.id.txtse;
      TextView txtse = ViewBindings.findChildViewById(rootView, id);
      if (txtse == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast to ScrollView only
      // here, after all children have been found.
      return new CashdetailBinding((ScrollView) rootView, btndelete, rl1, rl2, rl2a, rl3, rl3b,
          rl3c, rl4, rl6, rl6a, rl6aa, rlmain, txt, txt1, txt2, txt2a, txt3, txta, txtb, txtby,
          txtc, txtch, txtd, txtg, txtgroup, txth, txtr, txtse, txtwelcome);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing rl3 is
    // reported as id/rl3 rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that loses or renames one of these ids therefore fails at bind time with a named
    // NullPointerException, instead of producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
