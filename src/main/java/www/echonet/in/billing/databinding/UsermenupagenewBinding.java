/*
 * Wraps the views of the usermenupagenew layout in one object, so callers reach each button,
 * container and the welcome text through a typed field instead of looking ids up themselves. Both
 * inflate methods inflate the layout and hand its root to bind. bind looks up every required child
 * by id, in a fixed order, and either builds the binding or throws naming the first id it could
 * not find. A binding, once built, only holds references and never changes them.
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
 * Instances come only from bind, since the constructor is private, and bind checks every view for
 * null before calling it. So every field of a built binding is non-null and belongs to the same
 * inflated tree.
 */
public final class UsermenupagenewBinding implements ViewBinding {
  /**
   * The top ScrollView of the layout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Buttons are public and final so callers can attach listeners straight to them. Inflating the
   * layout again needs a new binding, because these references stay tied to the tree they were
   * found in.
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
   * The RelativeLayout containers are exposed the same way as the buttons. bind requires each of
   * them even if no caller uses it, so taking one out of the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rb;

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
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rltran;

  @NonNull
  public final RelativeLayout rxxx;

  /**
   * As with every field, the view's class comes from the declared type of the local in bind. A
   * layout that puts a different widget class under this id fails with a ClassCastException at
   * that lookup.
   */
  @NonNull
  public final TextView txtwelcome;

  /**
   * Only stores its arguments and does no checks, because bind has already confirmed that each one
   * is non-null.
   */
  private UsermenupagenewBinding(@NonNull ScrollView rootView, @NonNull Button btnaccountquery,
      @NonNull Button btnbackup, @NonNull Button btnbank1, @NonNull Button btnbill,
      @NonNull Button btnbillpay, @NonNull Button btncash, @NonNull Button btndatebill,
      @NonNull Button btndeveloper, @NonNull Button btnex, @NonNull Button btngr,
      @NonNull Button btngroup, @NonNull Button btnitemgroup, @NonNull Button btnitemquery,
      @NonNull Button btnitemreceive, @NonNull Button btnitemsave, @NonNull Button btnmemberquery,
      @NonNull Button btnqrcode, @NonNull Button btnquerybank, @NonNull Button btnquerycash,
      @NonNull Button btnreceivedquery, @NonNull Button btnrestore, @NonNull Button btnsave,
      @NonNull Button btntaxquery, @NonNull RelativeLayout rb,
      @NonNull RelativeLayout relativeLayout123, @NonNull RelativeLayout relativeLayout1233,
      @NonNull RelativeLayout relativeLayout200, @NonNull RelativeLayout relativeLayout220,
      @NonNull RelativeLayout relativeLayout2201, @NonNull RelativeLayout relativeLayout222,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout44,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayoutbill,
      @NonNull RelativeLayout relativeLayoutbill1, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rltran, @NonNull RelativeLayout rxxx, @NonNull TextView txtwelcome) {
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
    this.rl = rl;
    this.rltran = rltran;
    this.rxxx = rxxx;
    this.txtwelcome = txtwelcome;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers need no cast to use scroll
   * methods on the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static UsermenupagenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the layout parameters for the root. It must be non-null when
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static UsermenupagenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because LayoutInflater returns the parent, not the inflated
    // root, when it attaches. bind needs the layout's own root, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.usermenupagenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the freshly inflated root, so any failure here means the layout resource
    // itself lacks one of the required ids.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries all the required ids. The root must also be a
   * ScrollView, but that cast only runs after every lookup has succeeded, so a wrong root type
   * shows up as a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static UsermenupagenewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search
    // and its id is reported below.
    int id;
    // The labeled block has two exits: the success path returns from inside it, and any break
    // jumps past the return to the exception code after the block.
    missingId: {
      // id is assigned before each lookup, not after, so that at a break it holds exactly the id
      // that came back null.
      id = R.id.btnaccountquery;
      Button btnaccountquery = ViewBindings.findChildViewById(rootView, id);
      if (btnaccountquery == null) {
        break missingId;
      }

      // Trace: if btnaccountquery is found but btnbackup is not, id equals R.id.btnbackup when the
      // break runs. The message then names btnbackup, and no later view is searched.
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

      // From here the lookups expect RelativeLayout; the target class is inferred from the local
      // variable's type, since findChildViewById is generic.
      id = R.id.rb;
      RelativeLayout rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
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

      id = R.id.rxxx;
      RelativeLayout rxxx = ViewBindings.findChildViewById(rootView, id);
      if (rxxx == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all lookups before it found their view.
      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbouring
      // parameters share a type, so a swap would still compile but would bind views to the wrong
      // fields.
      return new UsermenupagenewBinding((ScrollView) rootView, btnaccountquery, btnbackup, btnbank1,
          btnbill, btnbillpay, btncash, btndatebill, btndeveloper, btnex, btngr, btngroup,
          btnitemgroup, btnitemquery, btnitemreceive, btnitemsave, btnmemberquery, btnqrcode,
          btnquerybank, btnquerycash, btnreceivedquery, btnrestore, btnsave, btntaxquery, rb,
          relativeLayout123, relativeLayout1233, relativeLayout200, relativeLayout220,
          relativeLayout2201, relativeLayout222, relativeLayout4, relativeLayout44, relativeLayout5,
          relativeLayoutbill, relativeLayoutbill1, rl, rltran, rxxx, txtwelcome);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so for btnbackup the
    // text ends in id/btnbackup. This call needs the id to exist in the root's resources, which
    // holds for ids taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
