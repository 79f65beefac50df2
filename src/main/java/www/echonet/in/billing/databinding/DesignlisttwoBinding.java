/*
 * Binds R.layout.designlisttwo to an object that exposes its two RelativeLayout containers and
 * three TextViews as final fields. The inflate overloads create the view tree and delegate to
 * bind. bind looks up each ID in a fixed order and either builds the binding from all five views
 * or throws. getRoot returns the same view bind was given, cast to RelativeLayout.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class DesignlisttwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView txtcost;

  @NonNull
  public final TextView txtone;

  @NonNull
  public final TextView txttwo;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private DesignlisttwoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView txtcost, @NonNull TextView txtone, @NonNull TextView txttwo) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.txtcost = txtcost;
    this.txtone = txtone;
    this.txttwo = txttwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignlisttwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignlisttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view stays the layout root even when a parent is
    // supplied, which bind relies on.
    View root = inflater.inflate(R.layout.designlisttwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignlisttwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the statements
    // after the block run only on failure.
    missingId: {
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

      id = R.id.txtone;
      TextView txtone = ViewBindings.findChildViewById(rootView, id);
      if (txtone == null) {
        break missingId;
      }

      id = R.id.txttwo;
      TextView txttwo = ViewBindings.findChildViewById(rootView, id);
      if (txttwo == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new DesignlisttwoBinding((RelativeLayout) rootView, relativeLayout1, relativeLayout2,
          txtcost, txtone, txttwo);
    }
    // Example: with relativeLayout1 and relativeLayout2 present but txtcost absent, id equals
    // R.id.txtcost, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
