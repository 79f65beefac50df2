package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

/**
 * The type Customermenu binding.
 */
public final class CustomermenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Btnbill.
   */
  @NonNull
  public final Button btnbill;

  private CustomermenuBinding(@NonNull RelativeLayout rootView, @NonNull Button btnbill) {
    this.rootView = rootView;
    this.btnbill = btnbill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate customermenu binding.
   *
   * @param inflater the inflater
   * @return the customermenu binding
   */
  @NonNull
  public static CustomermenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate customermenu binding.
   *
   * @param inflater       the inflater
   * @param parent         the parent
   * @param attachToParent the attach to parent
   * @return the customermenu binding
   */
  @NonNull
  public static CustomermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Whether the root is added depends solely on
    // attachToParent.
    View root = inflater.inflate(R.layout.customermenu, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind customermenu binding.
   *
   * @param rootView the root view
   * @return the customermenu binding
   */
  @NonNull
  public static CustomermenuBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always means the btnbill view was not found below the
    // root.
    missingId: {
      id = R.id.btnbill;
      Button btnbill = ViewBindings.findChildViewById(rootView, id);
      if (btnbill == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new CustomermenuBinding((RelativeLayout) rootView, btnbill);
    }
    // Turns the missing id into its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
