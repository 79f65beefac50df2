/*
 * Wraps the views of the usermenupage layout so callers reach each button, panel and text view
 * through a typed field instead of repeated lookups. Callers start with inflate, which builds the
 * layout and hands its root to bind, or call bind directly on a view that was already inflated.
 * bind looks up every required view under the root, and at the first one it cannot find it stops
 * and throws with that view's resource name. Only when every lookup succeeds does bind call the
 * private constructor, so every binding that exists holds a non-null reference for each field.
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
 * Holds references to the layout's views for a single inflated hierarchy. A new instance is needed
 * for each hierarchy, because the fields are final and are never re-pointed.
 */
public final class UsermenupageBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ScrollView. It stays private so callers get it only
   * through getRoot, for example to pass to setContentView or to return from a fragment's view
   * creation.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set once in the constructor from bind's checked lookups.
   * Callers can attach listeners or change text through these fields without null checks for as
   * long as the binding lives.
   */
  @NonNull
  public final Button btnaccountquery;

  @NonNull
  public final Button btnbackup;

  @NonNull
  public final Button btnbank1;

  @NonNull
  public final Button btnbill;

  @NonNull
  public final Button btnbillpay;

  @NonNull
  public final Button btncash;

  @NonNull
  public final Button btndatebill;

  @NonNull
  public final Button btndeveloper;

  @NonNull
  public final Button btnex;

  @NonNull
  public final Button btngr;

  @NonNull
  public final Button btngroup;

  @NonNull
  public final Button btnitemgroup;

  @NonNull
  public final Button btnitemquery;

  @NonNull
  public final Button btnitemreceive;

  @NonNull
  public final Button btnitemsave;

  @NonNull
  public final Button btnmemberquery;

  @NonNull
  public final Button btnqrcode;

  @NonNull
  public final Button btnquerybank;

  @NonNull
  public final Button btnquerycash;

  @NonNull
  public final Button btnreceivedquery;

  @NonNull
  public final Button btnrestore;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final Button btntaxquery;

  /**
   * These container fields are checked in bind just like the buttons, so removing one of these ids
   * from the layout makes bind throw even if no caller ever touches the field.
   */
  @NonNull
  public final RelativeLayout rb;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relativeLayout123;

  @NonNull
  public final RelativeLayout relativeLayout1233;

  @NonNull
  public final RelativeLayout relativeLayout200;

  @NonNull
  public final RelativeLayout relativeLayout220;

  @NonNull
  public final RelativeLayout relativeLayout2201;

  @NonNull
  public final RelativeLayout relativeLayout222;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout44;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayoutbill;

  @NonNull
  public final RelativeLayout relativeLayoutbill1;

  @NonNull
  public final RelativeLayout reltransac;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rltran;

  @NonNull
  public final RelativeLayout rltranone;

  @NonNull
  public final RelativeLayout rltransaction;

  @NonNull
  public final RelativeLayout rxxx;

  /**
   * The two text views are the last lookups in bind. A missing one is reported only after every
   * button and container has already been found.
   */
  @NonNull
  public final TextView txtshop;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * of the fields. The parameters follow the same order as bind's argument list, so adding a view
   * means changing the fields, this signature and that call together.
   */
  private UsermenupageBinding(@NonNull ScrollView rootView, @NonNull Button btnaccountquery,
      @NonNull Button btnbackup, @NonNull Button btnbank1, @NonNull Button btnbill,
      @NonNull Button btnbillpay, @NonNull Button btncash, @NonNull Button btndatebill,
      @NonNull Button btndeveloper, @NonNull Button btnex, @NonNull Button btngr,
      @NonNull Button btngroup, @NonNull Button btnitemgroup, @NonNull Button btnitemquery,
      @NonNull Button btnitemreceive, @NonNull Button btnitemsave, @NonNull Button btnmemberquery,
      @NonNull Button btnqrcode, @NonNull Button btnquerybank, @NonNull Button btnquerycash,
      @NonNull Button btnreceivedquery, @NonNull Button btnrestore, @NonNull Button btnsave,
      @NonNull Button btntaxquery, @NonNull RelativeLayout rb, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relativeLayout123, @NonNull RelativeLayout relativeLayout1233,
      @NonNull RelativeLayout relativeLayout200, @NonNull RelativeLayout relativeLayout220,
      @NonNull RelativeLayout relativeLayout2201, @NonNull RelativeLayout relativeLayout222,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout44,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayoutbill,
      @NonNull RelativeLayout relativeLayoutbill1, @NonNull RelativeLayout reltransac,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rltran,
      @NonNull RelativeLayout rltranone, @NonNull RelativeLayout rltransaction,
      @NonNull RelativeLayout rxxx, @NonNull TextView txtshop, @NonNull TextView txtwelcome) {
    // Plain assignments with no checks, because bind has already rejected a null for every
    // argument before it gets here.
    this.rootView = rootView;
    this.btnaccountquery = btnaccountquery;
    this.btnbackup = btnbackup;
    this.btnbank1 = btnbank1;
    this.btnbill = btnbill;
    this.btnbillpay = btnbillpay;
    this.btncash = btncash;
    this.btndatebill = btndatebill;
    this.btndeveloper = btndeveloper;
    this.btnex = btnex;
    this.btngr = btngr;
    this.btngroup = btngroup;
    this.btnitemgroup = btnitemgroup;
    this.btnitemquery = btnitemquery;
    this.btnitemreceive = btnitemreceive;
    this.btnitemsave = btnitemsave;
    this.btnmemberquery = btnmemberquery;
    this.btnqrcode = btnqrcode;
    this.btnquerybank = btnquerybank;
    this.btnquerycash = btnquerycash;
    this.btnreceivedquery = btnreceivedquery;
    this.btnrestore = btnrestore;
    this.btnsave = btnsave;
    this.btntaxquery = btntaxquery;
    this.rb = rb;
    this.rel = rel;
    this.relativeLayout123 = relativeLayout123;
    this.relativeLayout1233 = relativeLayout1233;
    this.relativeLayout200 = relativeLayout200;
    this.relativeLayout220 = relativeLayout220;
    this.relativeLayout2201 = relativeLayout2201;
    this.relativeLayout222 = relativeLayout222;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout44 = relativeLayout44;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayoutbill = relativeLayoutbill;
    this.relativeLayoutbill1 = relativeLayoutbill1;
    this.reltransac = reltransac;
    this.rl = rl;
    this.rltran = rltran;
    this.rltranone = rltranone;
    this.rltransaction = rltransaction;
    this.rxxx = rxxx;
    this.txtshop = txtshop;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Returns the same ScrollView instance on every call; no views are looked up again here.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsermenupageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The inflater then has no parent to turn the root's layout
    // parameters against, and the caller is left to add the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsermenupageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true,
    // LayoutInflater.inflate would return the parent rather than the layout's own root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.usermenupage, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly. With attachToParent false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Checks that every required view exists under rootView and returns a binding that holds them.
   * The rootView passed in must be the layout's ScrollView root, or the cast in the final
   * constructor call fails.
   */
  @NonNull
  public static UsermenupageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out so its ID can be reported.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // failed. For example, if btnaccountquery and btnbackup are found but btnbank1 is not, the
    // break happens with id equal to R.id.btnbank1. Only that first missing view gets reported,
    // even if later ones are missing too.
    missingId: {
      id = R.id.btnaccountquery;
      // The generic return type takes its view type from the variable it is assigned to. A view of
      // a different class under this id would fail with ClassCastException instead of the
      // missing-view message.
      Button btnaccountquery = ViewBindings.findChildViewById(rootView, id);
      if (btnaccountquery == null) {
        // Jumps past the return to the error path after the block. Every statement that comes
        // later inside the block is skipped.
        break missingId;
      }

      id = R.id.btnbackup;
      Button btnbackup = ViewBindings.findChildViewById(rootView, id);
      if (btnbackup == null) {
        break missingId;
      }

      id = R.id.btnbank1;
      Button btnbank1 = ViewBindings.findChildViewById(rootView, id);
      if (btnbank1 == null) {
        break missingId;
      }

      id = R.id.btnbill;
      Button btnbill = ViewBindings.findChildViewById(rootView, id);
      if (btnbill == null) {
        break missingId;
      }

      id = R.id.btnbillpay;
      Button btnbillpay = ViewBindings.findChildViewById(rootView, id);
      if (btnbillpay == null) {
        break missingId;
      }

      id = R.id.btncash;
      Button btncash = ViewBindings.findChildViewById(rootView, id);
      if (btncash == null) {
        break missingId;
      }

      id = R.id.btndatebill;
      Button btndatebill = ViewBindings.findChildViewById(rootView, id);
      if (btndatebill == null) {
        break missingId;
      }

      id = R.id.btndeveloper;
      Button btndeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btndeveloper == null) {
        break missingId;
      }

      id = R.id.btnex;
      Button btnex = ViewBindings.findChildViewById(rootView, id);
      if (btnex == null) {
        break missingId;
      }

      id = R.id.btngr;
      Button btngr = ViewBindings.findChildViewById(rootView, id);
      if (btngr == null) {
        break missingId;
      }

      id = R.id.btngroup;
      Button btngroup = ViewBindings.findChildViewById(rootView, id);
      if (btngroup == null) {
        break missingId;
      }

      id = R.id.btnitemgroup;
      Button btnitemgroup = ViewBindings.findChildViewById(rootView, id);
      if (btnitemgroup == null) {
        break missingId;
      }

      id = R.id.btnitemquery;
      Button btnitemquery = ViewBindings.findChildViewById(rootView, id);
      if (btnitemquery == null) {
        break missingId;
      }

      id = R.id.btnitemreceive;
      Button btnitemreceive = ViewBindings.findChildViewById(rootView, id);
      if (btnitemreceive == null) {
        break missingId;
      }

      id = R.id.btnitemsave;
      Button btnitemsave = ViewBindings.findChildViewById(rootView, id);
      if (btnitemsave == null) {
        break missingId;
      }

      id = R.id.btnmemberquery;
      Button btnmemberquery = ViewBindings.findChildViewById(rootView, id);
      if (btnmemberquery == null) {
        break missingId;
      }

      id = R.id.btnqrcode;
      Button btnqrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnqrcode == null) {
        break missingId;
      }

      id = R.id.btnquerybank;
      Button btnquerybank = ViewBindings.findChildViewById(rootView, id);
      if (btnquerybank == null) {
        break missingId;
      }

      id = R.id.btnquerycash;
      Button btnquerycash = ViewBindings.findChildViewById(rootView, id);
      if (btnquerycash == null) {
        break missingId;
      }

      id = R.id.btnreceivedquery;
      Button btnreceivedquery = ViewBindings.findChildViewById(rootView, id);
      if (btnreceivedquery == null) {
        break missingId;
      }

      id = R.id.btnrestore;
      Button btnrestore = ViewBindings.findChildViewById(rootView, id);
      if (btnrestore == null) {
        break missingId;
      }

      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.btntaxquery;
      Button btntaxquery = ViewBindings.findChildViewById(rootView, id);
      if (btntaxquery == null) {
        break missingId;
      }

      id = R.id.rb;
      // From here on the lookups expect RelativeLayout. The layout must keep these ids on views of
      // that class, or the assignment cast fails.
      RelativeLayout rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.relativeLayout123;
      RelativeLayout relativeLayout123 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout123 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1233;
      RelativeLayout relativeLayout1233 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1233 == null) {
        break missingId;
      }

      id = R.id.relativeLayout200;
      RelativeLayout relativeLayout200 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout200 == null) {
        break missingId;
      }

      id = R.id.relativeLayout220;
      RelativeLayout relativeLayout220 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout220 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2201;
      RelativeLayout relativeLayout2201 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2201 == null) {
        break missingId;
      }

      id = R.id.relativeLayout222;
      RelativeLayout relativeLayout222 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout222 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout44;
      RelativeLayout relativeLayout44 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout44 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill;
      RelativeLayout relativeLayoutbill = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill == null) {
        break missingId;
      }

      id = R.id.relativeLayoutbill1;
      RelativeLayout relativeLayoutbill1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutbill1 == null) {
        break missingId;
      }

      id = R.id.reltransac;
      RelativeLayout reltransac = ViewBindings.findChildViewById(rootView, id);
      if (reltransac == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rltran;
      RelativeLayout rltran = ViewBindings.findChildViewById(rootView, id);
      if (rltran == null) {
        break missingId;
      }

      id = R.id.rltranone;
      RelativeLayout rltranone = ViewBindings.findChildViewById(rootView, id);
      if (rltranone == null) {
        break missingId;
      }

      id = R.id.rltransaction;
      RelativeLayout rltransaction = ViewBindings.findChildViewById(rootView, id);
      if (rltransaction == null) {
        break missingId;
      }

      id = R.id.rxxx;
      RelativeLayout rxxx = ViewBindings.findChildViewById(rootView, id);
      if (rxxx == null) {
        break missingId;
      }

      id = R.id.txtshop;
      // The text views come last, so the block finishes with the checks for txtshop and
      // txtwelcome.
      TextView txtshop = ViewBindings.findChildViewById(rootView, id);
      if (txtshop == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out. The ScrollView cast runs here, after all
      // lookups, so a root of the wrong class is found only once every child id has been found.
      return new UsermenupageBinding((ScrollView) rootView, btnaccountquery, btnbackup, btnbank1,
          btnbill, btnbillpay, btncash, btndatebill, btndeveloper, btnex, btngr, btngroup,
          btnitemgroup, btnitemquery, btnitemreceive, btnitemsave, btnmemberquery, btnqrcode,
          btnquerybank, btnquerycash, btnreceivedquery, btnrestore, btnsave, btntaxquery, rb, rel,
          relativeLayout123, relativeLayout1233, relativeLayout200, relativeLayout220,
          relativeLayout2201, relativeLayout222, relativeLayout4, relativeLayout44, relativeLayout5,
          relativeLayoutbill, relativeLayoutbill1, reltransac, rl, rltran, rltranone, rltransaction,
          rxxx, txtshop, txtwelcome);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // the integer into a readable resource name to show in the message, so a maintainer can see
    // which view was dropped from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends bind with this exception; bind never returns null, so callers
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
