/*
 * Wraps the customelistadopteritembutton layout, rooted in a RelativeLayout, in an object that
 * holds a Button, an ImageView, two RelativeLayouts and six TextViews found under that root.
 * inflate builds the layout and passes it to bind, and bind can also be given a root inflated
 * elsewhere. Each lookup must succeed, or bind throws and names the first id it failed to find.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class CustomelistadopteritembuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btndel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView item;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txtcost;

  @NonNull
  public final TextView txtheading;

  @NonNull
  public final TextView txtowner;

  @NonNull
  public final TextView txtwebaddress;

  /**
   * Only bind calls this, and only after confirming every argument is non-null, so the fields
   * never hold null.
   */
  private CustomelistadopteritembuttonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btndel, @NonNull ImageView icon, @NonNull TextView item,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView txt4, @NonNull TextView txtcost, @NonNull TextView txtheading,
      @NonNull TextView txtowner, @NonNull TextView txtwebaddress) {
    this.rootView = rootView;
    this.btndel = btndel;
    this.icon = icon;
    this.item = item;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.txt4 = txt4;
    this.txtcost = txtcost;
    this.txtheading = txtheading;
    this.txtowner = txtowner;
    this.txtwebaddress = txtwebaddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomelistadopteritembuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static CustomelistadopteritembuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the RelativeLayout root instead of parent, while parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.customelistadopteritembutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomelistadopteritembuttonBinding bind(@NonNull View rootView) {
    // Updated before every search, so after a break it names the view that stopped the lookups.
    int id;
    missingId: {
      id = R.id.btndel;
      // findChildViewById checks the children of rootView rather than rootView itself; the result
      // is cast to Button, so a view with this id but of another class throws ClassCastException.
      Button btndel = ViewBindings.findChildViewById(rootView, id);
      if (btndel == null) {
        break missingId;
      }

      // The order decides the error: if icon and txtcost were both missing, the search would stop
      // here and only icon would be named.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txtcost;
      TextView txtcost = ViewBindings.findChildViewById(rootView, id);
      if (txtcost == null) {
        break missingId;
      }

      id = R.id.txtheading;
      TextView txtheading = ViewBindings.findChildViewById(rootView, id);
      if (txtheading == null) {
        break missingId;
      }

      id = R.id.txtowner;
      TextView txtowner = ViewBindings.findChildViewById(rootView, id);
      if (txtowner == null) {
        break missingId;
      }

      id = R.id.txtwebaddress;
      TextView txtwebaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtwebaddress == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must itself be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new CustomelistadopteritembuttonBinding((RelativeLayout) rootView, btndel, icon, item,
          relativeLayout1, relativeLayout2, txt4, txtcost, txtheading, txtowner, txtwebaddress);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
