/*
 * Gives typed access to the eight named child views of R.layout.designlisttransaction under a
 * RelativeLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every ID once and builds the object only when all are found, and getRoot then returns
 * that same root.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class DesignlisttransactionBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to RelativeLayout, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView txtwebaddress;

  private DesignlisttransactionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView item, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView txt4, @NonNull TextView txtcost,
      @NonNull TextView txtheading, @NonNull TextView txtwebaddress) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.txt4 = txt4;
    this.txtcost = txtcost;
    this.txtheading = txtheading;
    this.txtwebaddress = txtwebaddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignlisttransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignlisttransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit that
    // container. Attaching is then done by hand, so the returned view is the layout's own root
    // rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.designlisttransaction, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignlisttransactionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById searches beneath rootView and returns null when no view carries the ID,
      // which sends control to the error path.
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

      id = R.id.txtwebaddress;
      TextView txtwebaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtwebaddress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field of the new instance is
      // non-null.
      return new DesignlisttransactionBinding((RelativeLayout) rootView, icon, item,
          relativeLayout1, relativeLayout2, txt4, txtcost, txtheading, txtwebaddress);
    }
    // id still holds the ID whose lookup failed. For example, if icon and item exist but
    // relativeLayout1 does not, the message ends with the resource name of R.id.relativeLayout1 in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
