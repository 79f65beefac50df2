/*
 * Binds the views of the importpage layout to typed fields so callers can reach them without their
 * own findViewById calls. Either inflate overload inflates R.layout.importpage and hands the root
 * to bind. bind looks up every required id under that root in a fixed order and, only when all are
 * found, passes them to the private constructor. The first id that is not found stops the lookups
 * and raises a NullPointerException naming that id, so a returned binding never holds a null view.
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
 * Holds one final reference per bound view plus the root; all are set once in the constructor and
 * never reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class ImportpageBinding implements ViewBinding {
  /**
   * The exact view passed to bind, kept after the cast to ScrollView; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each Button field holds the view that bind found under the R.id constant of the same name;
   * btnitemshaeere and btnitemshare are two separate ids and two separate views.
   */
  @NonNull
  public final Button btnbillexcel;

  @NonNull
  public final Button btnbillshare;

  @NonNull
  public final Button btnconvertoexcelmember;

  @NonNull
  public final Button btngetcustomerbill;

  @NonNull
  public final Button btngr;

  @NonNull
  public final Button btnimportx;

  @NonNull
  public final Button btnitem;

  @NonNull
  public final Button btnitemexcel;

  @NonNull
  public final Button btnitemgroup;

  @NonNull
  public final Button btnitemgroupshare;

  @NonNull
  public final Button btnitemshaeere;

  @NonNull
  public final Button btnitemshare;

  @NonNull
  public final Button btnrestorebilldata;

  @NonNull
  public final Button btnsharegr;

  @NonNull
  public final Button btnsharemember;

  @NonNull
  public final Button btnsharetransaction;

  @NonNull
  public final Button btntr;

  @NonNull
  public final Button btntrexcel;

  /**
   * Container fields follow the same rule: each is the RelativeLayout found under the matching
   * R.id entry, rlmain included.
   */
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
  public final RelativeLayout rlmain;

  /**
   * Each Spinner field holds the spinner found under the R.id entry of the same name; the binding
   * only exposes it and sets no adapter or selection.
   */
  @NonNull
  public final Spinner spbill;

  @NonNull
  public final Spinner spcusbill;

  @NonNull
  public final Spinner spgr;

  @NonNull
  public final Spinner spgroup;

  @NonNull
  public final Spinner spitem;

  @NonNull
  public final Spinner spitemgroup;

  @NonNull
  public final Spinner sptr;

  /**
   * TextView fields, each found by its same-named id; txt1, txt11, txt111 and txt11111 are
   * distinct ids, not related by their digits.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt111;

  @NonNull
  public final TextView txt11111;

  @NonNull
  public final TextView txtbillmob;

  @NonNull
  public final TextView txtbillmob1;

  @NonNull
  public final TextView txtcost;

  private ImportpageBinding(@NonNull ScrollView rootView, @NonNull Button btnbillexcel,
                            @NonNull Button btnbillshare, @NonNull Button btnconvertoexcelmember,
                            @NonNull Button btngetcustomerbill, @NonNull Button btngr,
                            @NonNull Button btnimportx, @NonNull Button btnitem,
                            @NonNull Button btnitemexcel, @NonNull Button btnitemgroup,
                            @NonNull Button btnitemgroupshare, @NonNull Button btnitemshaeere,
                            @NonNull Button btnitemshare, @NonNull Button btnrestorebilldata,
                            @NonNull Button btnsharegr, @NonNull Button btnsharemember,
                            @NonNull Button btnsharetransaction, @NonNull Button btntr,
                            @NonNull Button btntrexcel, @NonNull RelativeLayout rl1,
                            @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
                            @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
                            @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl7,
                            @NonNull RelativeLayout rlmain, @NonNull Spinner spbill,
                            @NonNull Spinner spcusbill, @NonNull Spinner spgr, @NonNull Spinner spgroup,
                            @NonNull Spinner spitem, @NonNull Spinner spitemgroup,
                            @NonNull Spinner sptr, @NonNull TextView txt1, @NonNull TextView txt11,
                            @NonNull TextView txt111, @NonNull TextView txt11111,
                            @NonNull TextView txtbillmob, @NonNull TextView txtbillmob1,
                            @NonNull TextView txtcost) {
    this.rootView = rootView;
    this.btnbillexcel = btnbillexcel;
    this.btnbillshare = btnbillshare;
    this.btnconvertoexcelmember = btnconvertoexcelmember;
    this.btngetcustomerbill = btngetcustomerbill;
    this.btngr = btngr;
    this.btnimportx = btnimportx;
    this.btnitem = btnitem;
    this.btnitemexcel = btnitemexcel;
    this.btnitemgroup = btnitemgroup;
    this.btnitemgroupshare = btnitemgroupshare;
    this.btnitemshaeere = btnitemshaeere;
    this.btnitemshare = btnitemshare;
    this.btnrestorebilldata = btnrestorebilldata;
    this.btnsharegr = btnsharegr;
    this.btnsharemember = btnsharemember;
    this.btnsharetransaction = btnsharetransaction;
    this.btntr = btntr;
    this.btntrexcel = btntrexcel;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rlmain = rlmain;
    this.spbill = spbill;
    this.spcusbill = spcusbill;
    this.spgr = spgr;
    this.spgroup = spgroup;
    this.spitem = spitem;
    this.spitemgroup = spitemgroup;
    this.sptr = sptr;
    this.txt1 = txt1;
    this.txt11 = txt11;
    this.txt111 = txt111;
    this.txt11111 = txt11111;
    this.txtbillmob = txtbillmob;
    this.txtbillmob1 = txtbillmob1;
    this.txtcost = txtcost;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without
   * casting; passing this view to setContentView shows the whole layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent the
   * inflater has nothing to build layout params from, so layout_ attributes on the layout's root
   * element are not applied.
   */
  @NonNull
  public static ImportpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent: with parent null and attachToParent true,
   * parent.addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ImportpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true the inflater would return parent rather than the layout's
    // root, and bind would then search and cast the wrong view. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.importpage, parent, false);
    if (attachToParent) {
      // Runs only after a full inflate, so the parent receives the root with layout params built
      // from parent during inflation.
      parent.addView(root);
    }
    // Any missing id surfaces here as a NullPointerException; if attachToParent was true, root is
    // already in parent when that happens.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere, such as a list row or a fragment view, as long as it
   * came from this layout or one with the same ids and a ScrollView root.
   */
  @NonNull
  public static ImportpageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the message below.
    int id;
    // Each lookup either continues or breaks out of this block; breaking skips the return and
    // falls through to the throw. Lookups run in field order, so if both rl3 and spbill were
    // absent, the message would name rl3 because it is checked first.
    missingId: {
      // findChildViewById searches the views below rootView for this id; a null result means the
      // tree has no view with it.
      id = R.id.btnbillexcel;
      Button btnbillexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnbillexcel == null) {
        break missingId;
      }

      id = R.id.btnbillshare;
      Button btnbillshare = ViewBindings.findChildViewById(rootView, id);
      if (btnbillshare == null) {
        break missingId;
      }

      id = R.id.btnconvertoexcelmember;
      Button btnconvertoexcelmember = ViewBindings.findChildViewById(rootView, id);
      if (btnconvertoexcelmember == null) {
        break missingId;
      }

      id = R.id.btngetcustomerbill;
      Button btngetcustomerbill = ViewBindings.findChildViewById(rootView, id);
      if (btngetcustomerbill == null) {
        break missingId;
      }

      id = R.id.btngr;
      Button btngr = ViewBindings.findChildViewById(rootView, id);
      if (btngr == null) {
        break missingId;
      }

      id = R.id.btnimportx;
      Button btnimportx = ViewBindings.findChildViewById(rootView, id);
      if (btnimportx == null) {
        break missingId;
      }

      id = R.id.btnitem;
      Button btnitem = ViewBindings.findChildViewById(rootView, id);
      if (btnitem == null) {
        break missingId;
      }

      id = R.id.btnitemexcel;
      Button btnitemexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnitemexcel == null) {
        break missingId;
      }

      id = R.id.btnitemgroup;
      Button btnitemgroup = ViewBindings.findChildViewById(rootView, id);
      if (btnitemgroup == null) {
        break missingId;
      }

      id = R.id.btnitemgroupshare;
      Button btnitemgroupshare = ViewBindings.findChildViewById(rootView, id);
      if (btnitemgroupshare == null) {
        break missingId;
      }

      id = R.id.btnitemshaeere;
      Button btnitemshaeere = ViewBindings.findChildViewById(rootView, id);
      if (btnitemshaeere == null) {
        break missingId;
      }

      id = R.id.btnitemshare;
      Button btnitemshare = ViewBindings.findChildViewById(rootView, id);
      if (btnitemshare == null) {
        break missingId;
      }

      id = R.id.btnrestorebilldata;
      Button btnrestorebilldata = ViewBindings.findChildViewById(rootView, id);
      if (btnrestorebilldata == null) {
        break missingId;
      }

      id = R.id.btnsharegr;
      Button btnsharegr = ViewBindings.findChildViewById(rootView, id);
      if (btnsharegr == null) {
        break missingId;
      }

      id = R.id.btnsharemember;
      Button btnsharemember = ViewBindings.findChildViewById(rootView, id);
      if (btnsharemember == null) {
        break missingId;
      }

      id = R.id.btnsharetransaction;
      Button btnsharetransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnsharetransaction == null) {
        break missingId;
      }

      id = R.id.btntr;
      Button btntr = ViewBindings.findChildViewById(rootView, id);
      if (btntr == null) {
        break missingId;
      }

      id = R.id.btntrexcel;
      Button btntrexcel = ViewBindings.findChildViewById(rootView, id);
      if (btntrexcel == null) {
        break missingId;
      }

      // From here the same pattern binds the RelativeLayout ids, still stopping at the first one
      // not found.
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

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      // Spinner ids are checked next; a view found under one of these ids but of another class is
      // not caught here, because the result is only null-checked.
      id = R.id.spbill;
      Spinner spbill = ViewBindings.findChildViewById(rootView, id);
      if (spbill == null) {
        break missingId;
      }

      id = R.id.spcusbill;
      Spinner spcusbill = ViewBindings.findChildViewById(rootView, id);
      if (spcusbill == null) {
        break missingId;
      }

      id = R.id.spgr;
      Spinner spgr = ViewBindings.findChildViewById(rootView, id);
      if (spgr == null) {
        break missingId;
      }

      id = R.id.spgroup;
      Spinner spgroup = ViewBindings.findChildViewById(rootView, id);
      if (spgroup == null) {
        break missingId;
      }

      id = R.id.spitem;
      Spinner spitem = ViewBindings.findChildViewById(rootView, id);
      if (spitem == null) {
        break missingId;
      }

      id = R.id.spitemgroup;
      Spinner spitemgroup = ViewBindings.findChildViewById(rootView, id);
      if (spitemgroup == null) {
        break missingId;
      }

      id = R.id.sptr;
      Spinner sptr = ViewBindings.findChildViewById(rootView, id);
      if (sptr == null) {
        break missingId;
      }

      // The TextView ids are checked last, ending with txtcost; reaching the return means all
      // lookups succeeded.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt111;
      TextView txt111 = ViewBindings.findChildViewById(rootView, id);
      if (txt111 == null) {
        break missingId;
      }

      id = R.id.txt11111;
      TextView txt11111 = ViewBindings.findChildViewById(rootView, id);
      if (txt11111 == null) {
        break missingId;
      }

      id = R.id.txtbillmob;
      TextView txtbillmob = ViewBindings.findChildViewById(rootView, id);
      if (txtbillmob == null) {
        break missingId;
      }

      id = R.id.txtbillmob1;
      TextView txtbillmob1 = ViewBindings.findChildViewById(rootView, id);
      if (txtbillmob1 == null) {
        break missingId;
      }

      id = R.id.txtcost;
      TextView txtcost = ViewBindings.findChildViewById(rootView, id);
      if (txtcost == null) {
        break missingId;
      }

      // The cast happens only after every child was found; a root that is not a ScrollView fails
      // here with a ClassCastException, not the missing-id exception.
      return new ImportpageBinding((ScrollView) rootView, btnbillexcel, btnbillshare,
          btnconvertoexcelmember, btngetcustomerbill, btngr, btnimportx, btnitem, btnitemexcel,
          btnitemgroup, btnitemgroupshare, btnitemshaeere, btnitemshare, btnrestorebilldata,
          btnsharegr, btnsharemember, btnsharetransaction, btntr, btntrexcel, rl1, rl2, rl3, rl4,
          rl5, rl6, rl7, rlmain, spbill, spcusbill, spgr, spgroup, spitem, spitemgroup, sptr, txt1,
          txt11, txt111, txt11111, txtbillmob, txtbillmob1, txtcost);
    }
    // Reached only through a break. getResourceName gives the full "package:id/name" form, for
    // example "package:id/txtcost" when txtcost was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked exception rather than a null return, so callers need
    // no null check on the result of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
