/*
 * Gives typed access to the views of R.layout.designlisttwocheckbox: one CheckBox, two
 * RelativeLayout containers and two TextViews. Callers get an instance through inflate, which
 * builds the tree and forwards its root to bind, or they call bind directly on a view inflated
 * elsewhere. bind succeeds only when every ID resolves, so the public fields are never null once
 * an instance exists.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class DesignlisttwocheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This object stores only the reference; the checked state is read from and written to the
   * CheckBox view itself.
   */
  @NonNull
  public final CheckBox chk1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView txtcost;

  @NonNull
  public final TextView txttwo;

  private DesignlisttwocheckboxBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chk1,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView txtcost, @NonNull TextView txttwo) {
    this.rootView = rootView;
    this.chk1 = chk1;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.txtcost = txtcost;
    this.txttwo = txttwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignlisttwocheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignlisttwocheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent argument only shapes layout-param creation. Attachment is handled
    // separately, so the return value remains the inflated root.
    View root = inflater.inflate(R.layout.designlisttwocheckbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignlisttwocheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Lookups run in the order chk1, relativeLayout1, relativeLayout2, txtcost, txttwo. Reordering
    // these steps changes which ID the error names when several are absent.
    missingId: {
      id = R.id.chk1;
      CheckBox chk1 = ViewBindings.findChildViewById(rootView, id);
      if (chk1 == null) {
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

      id = R.id.txtcost;
      TextView txtcost = ViewBindings.findChildViewById(rootView, id);
      if (txtcost == null) {
        break missingId;
      }

      id = R.id.txttwo;
      TextView txttwo = ViewBindings.findChildViewById(rootView, id);
      if (txttwo == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to succeed.
      return new DesignlisttwocheckboxBinding((RelativeLayout) rootView, chk1, relativeLayout1,
          relativeLayout2, txtcost, txttwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound object and need
    // not null-check the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
