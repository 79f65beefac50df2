/*
 * Binds the startpage layout's nineteen buttons and two RelativeLayouts, plus the root ScrollView,
 * to final fields so callers reach them by type without lookups. Either inflate overload builds
 * the tree from R.layout.startpage, adds it to a parent only when asked, and hands it to bind.
 * bind checks the twenty-one views under the root one by one in a fixed order and, if all are
 * present, builds the binding through the private constructor. The first absent view stops the
 * search and is reported by resource name in a NullPointerException.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

/**
 * The private constructor leaves bind as the only way to create an instance, so a held binding
 * always has all twenty-one views.
 */
public final class StartpageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, after the cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnaccountquery;

  @NonNull
  public final Button btnbackup;

  @NonNull
  public final Button btnbill;

  @NonNull
  public final Button btndatebill;

  @NonNull
  public final Button btndeveloper;

  @NonNull
  public final Button btnex;

  @NonNull
  public final Button btngr;

  @NonNull
  public final Button btngr1;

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
  public final Button btnmemberquery1;

  @NonNull
  public final Button btnreceivedquery;

  @NonNull
  public final Button btnrestore;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final Button btntaxquery;

  @NonNull
  public final RelativeLayout relativeLayout220;

  @NonNull
  public final RelativeLayout rltran;

  /**
   * Stores references without checking them; bind has already confirmed each is non-null.
   */
  private StartpageBinding(@NonNull ScrollView rootView, @NonNull Button btnaccountquery,
      @NonNull Button btnbackup, @NonNull Button btnbill, @NonNull Button btndatebill,
      @NonNull Button btndeveloper, @NonNull Button btnex, @NonNull Button btngr,
      @NonNull Button btngr1, @NonNull Button btngroup, @NonNull Button btnitemgroup,
      @NonNull Button btnitemquery, @NonNull Button btnitemreceive, @NonNull Button btnitemsave,
      @NonNull Button btnmemberquery, @NonNull Button btnmemberquery1,
      @NonNull Button btnreceivedquery, @NonNull Button btnrestore, @NonNull Button btnsave,
      @NonNull Button btntaxquery, @NonNull RelativeLayout relativeLayout220,
      @NonNull RelativeLayout rltran) {
    this.rootView = rootView;
    this.btnaccountquery = btnaccountquery;
    this.btnbackup = btnbackup;
    this.btnbill = btnbill;
    this.btndatebill = btndatebill;
    this.btndeveloper = btndeveloper;
    this.btnex = btnex;
    this.btngr = btngr;
    this.btngr1 = btngr1;
    this.btngroup = btngroup;
    this.btnitemgroup = btnitemgroup;
    this.btnitemquery = btnitemquery;
    this.btnitemreceive = btnitemreceive;
    this.btnitemsave = btnitemsave;
    this.btnmemberquery = btnmemberquery;
    this.btnmemberquery1 = btnmemberquery1;
    this.btnreceivedquery = btnreceivedquery;
    this.btnrestore = btnrestore;
    this.btnsave = btnsave;
    this.btntaxquery = btntaxquery;
    this.relativeLayout220 = relativeLayout220;
    this.rltran = rltran;
  }

  /**
   * Returns the root as ScrollView, a narrower type than ViewBinding declares, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout parameters from, and the returned
   * root is not attached; the caller adds getRoot to a container.
   */
  @NonNull
  public static StartpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated view rather than parent; bind
    // needs that view as its root.
    View root = inflater.inflate(R.layout.startpage, parent, false);
    // Attaches only on request, and parent must then be non-null; this happens before bind, so the
    // view remains in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, as long as its top view is a ScrollView and it
   * contains every listed ID.
   */
  @NonNull
  public static StartpageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one found missing.
    int id;
    // Breaking out of the labeled block skips the return and reaches the throw below with id still
    // set, so the code after the block runs only when a lookup fails.
    missingId: {
      // Each id is assigned before its lookup, which keeps id equal to the view being sought; with
      // btnex and btntaxquery both absent, the search stops at btnex, the earlier one, and only it
      // is reported.
      id = R.id.btnaccountquery;
      Button btnaccountquery = ViewBindings.findChildViewById(rootView, id);
      if (btnaccountquery == null) {
        break missingId;
      }

      id = R.id.btnbackup;
      Button btnbackup = ViewBindings.findChildViewById(rootView, id);
      if (btnbackup == null) {
        break missingId;
      }

      id = R.id.btnbill;
      Button btnbill = ViewBindings.findChildViewById(rootView, id);
      if (btnbill == null) {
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

      id = R.id.btngr1;
      Button btngr1 = ViewBindings.findChildViewById(rootView, id);
      if (btngr1 == null) {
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

      id = R.id.btnmemberquery1;
      Button btnmemberquery1 = ViewBindings.findChildViewById(rootView, id);
      if (btnmemberquery1 == null) {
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

      id = R.id.relativeLayout220;
      RelativeLayout relativeLayout220 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout220 == null) {
        break missingId;
      }

      id = R.id.rltran;
      RelativeLayout rltran = ViewBindings.findChildViewById(rootView, id);
      if (rltran == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view is not a ScrollView, even after all
      // twenty-one lookups succeed.
      return new StartpageBinding((ScrollView) rootView, btnaccountquery, btnbackup, btnbill,
          btndatebill, btndeveloper, btnex, btngr, btngr1, btngroup, btnitemgroup, btnitemquery,
          btnitemreceive, btnitemsave, btnmemberquery, btnmemberquery1, btnreceivedquery,
          btnrestore, btnsave, btntaxquery, relativeLayout220, rltran);
    }
    // getResourceName maps the failing integer ID to its package:type/entry name, so a missing
    // rltran yields a message ending in id/rltran.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
