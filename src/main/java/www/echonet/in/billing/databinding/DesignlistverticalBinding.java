/*
 * Exposes the views of R.layout.designlistvertical through final fields: an ImageView, four
 * TextViews, a RelativeLayout, and a LinearLayout stored under the name relativeLayout2. inflate
 * builds the view tree and passes its root to bind. bind resolves each ID beneath that root and
 * constructs the binding only when all seven are found. getRoot hands back that same root, typed
 * as RelativeLayout.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class DesignlistverticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView item;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Declared as LinearLayout despite its name, and the lookup in bind is typed the same way, so
   * callers must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout relativeLayout2;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txtheading;

  @NonNull
  public final TextView txtwebaddress;

  /**
   * Takes the resolved views in the order bind finds them; nothing here checks them, so only bind,
   * which does check, may call it.
   */
  private DesignlistverticalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView item, @NonNull RelativeLayout relativeLayout1,
      @NonNull LinearLayout relativeLayout2, @NonNull TextView txt4, @NonNull TextView txtheading,
      @NonNull TextView txtwebaddress) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.txt4 = txt4;
    this.txtheading = txtheading;
    this.txtwebaddress = txtwebaddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignlistverticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignlistverticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.designlistvertical, parent, false);
    // Attach only after inflation finishes, so bind searches the inflated root and not the parent;
    // parent cannot be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignlistverticalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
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
      // The result is assigned to a LinearLayout variable, so a view with this ID of an
      // incompatible type fails with ClassCastException instead of reaching the null check.
      LinearLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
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

      // Getting here means seven lookups succeeded; the root cast still requires the layout's top
      // element to be a RelativeLayout.
      return new DesignlistverticalBinding((RelativeLayout) rootView, icon, item, relativeLayout1,
          relativeLayout2, txt4, txtheading, txtwebaddress);
    }
    // For instance, a root that contains icon and item but lacks relativeLayout1 ends here with id
    // set to R.id.relativeLayout1, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
