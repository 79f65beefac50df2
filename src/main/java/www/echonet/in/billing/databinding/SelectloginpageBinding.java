/*
 * Gives typed references to the two buttons and two text views of the selectloginpage layout,
 * whose root is a RelativeLayout. Inflation and binding follow the same scheme as the other
 * generated binding: inflate creates the tree, bind resolves each id in order, and a missing id
 * raises a NullPointerException naming it.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class SelectloginpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btncustomer;

  @NonNull
  public final Button btnshop;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtowner;

  /**
   * Private, so instances come only from bind after all four views were found; the two Button and
   * two TextView parameters must stay in field order, since swapped same-typed arguments still
   * compile.
   */
  private SelectloginpageBinding(@NonNull RelativeLayout rootView, @NonNull Button btncustomer,
      @NonNull Button btnshop, @NonNull TextView textView1, @NonNull TextView txtowner) {
    this.rootView = rootView;
    this.btncustomer = btncustomer;
    this.btnshop = btnshop;
    this.textView1 = textView1;
    this.txtowner = txtowner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectloginpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectloginpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root, not parent; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.selectloginpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectloginpageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btncustomer;
      Button btncustomer = ViewBindings.findChildViewById(rootView, id);
      if (btncustomer == null) {
        break missingId;
      }

      id = R.id.btnshop;
      Button btnshop = ViewBindings.findChildViewById(rootView, id);
      if (btnshop == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txtowner;
      TextView txtowner = ViewBindings.findChildViewById(rootView, id);
      if (txtowner == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, otherwise ClassCastException is
      // thrown here.
      return new SelectloginpageBinding((RelativeLayout) rootView, btncustomer, btnshop, textView1,
          txtowner);
    }
    // id still holds the failed lookup, so the message names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
