/*
 * Binds the qrcodegenerator layout, rooted in a RelativeLayout, to twenty typed fields: edit
 * texts, buttons, an image view, two spinners, text views and nine nested RelativeLayouts. Each
 * inflate overload builds the view tree and passes it to bind. bind looks up every field's id
 * below the root in declaration order. It stops at the first id that cannot be found and throws,
 * so a holder exists only when all twenty views are present. The holder keeps these references
 * unchanged, and the caller attaches getRoot and works through the fields.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class QrcodegeneratorBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; it is distinct from every public field, which
   * are all found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText dataEdt;

  @NonNull
  public final Button generateBarCodeBtn;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final ImageView qrCodeIV;

  /**
   * rl0 to rl7 and rl2a are nine separate containers, each with its own id and each required; a
   * layout without any one of them cannot be bound.
   */
  @NonNull
  public final RelativeLayout rl0;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl2a;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  /**
   * Both spinners come back from the lookup as plain views typed by the assignment target, so a
   * view with this id that is not a Spinner fails with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final Spinner spfrom;

  @NonNull
  public final Spinner spto;

  @NonNull
  public final TextView txtcount;

  @NonNull
  public final EditText txtcountnum;

  @NonNull
  public final TextView txtfrom;

  @NonNull
  public final TextView txtto;

  @NonNull
  public final TextView txtwelcome;

  /**
   * Private and called only from bind once all twenty lookups are non-null; the argument order
   * must match the field order used there, since several arguments share a type and a swap would
   * still compile.
   */
  private QrcodegeneratorBinding(@NonNull RelativeLayout rootView, @NonNull EditText dataEdt,
      @NonNull Button generateBarCodeBtn, @NonNull Button generateBtn, @NonNull ImageView qrCodeIV,
      @NonNull RelativeLayout rl0, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl2a, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4,
      @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl7,
      @NonNull Spinner spfrom, @NonNull Spinner spto, @NonNull TextView txtcount,
      @NonNull EditText txtcountnum, @NonNull TextView txtfrom, @NonNull TextView txtto,
      @NonNull TextView txtwelcome) {
    this.rootView = rootView;
    this.dataEdt = dataEdt;
    this.generateBarCodeBtn = generateBarCodeBtn;
    this.generateBtn = generateBtn;
    this.qrCodeIV = qrCodeIV;
    this.rl0 = rl0;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl2a = rl2a;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.spfrom = spfrom;
    this.spto = spto;
    this.txtcount = txtcount;
    this.txtcountnum = txtcountnum;
    this.txtfrom = txtfrom;
    this.txtto = txtto;
    this.txtwelcome = txtwelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodegeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the root's layout parameters
    // unresolved until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodegeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never handed to the inflater, so the returned view is always the layout root
    // that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.qrcodegenerator, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, so a parent is
    // required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodegeneratorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so if it fails the break leaves id holding exactly that
      // value; the checks run in field order, so with both rl3 and spto missing only rl3 is
      // reported.
      id = R.id.dataEdt;
      EditText dataEdt = ViewBindings.findChildViewById(rootView, id);
      if (dataEdt == null) {
        break missingId;
      }

      id = R.id.generateBarCodeBtn;
      Button generateBarCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBarCodeBtn == null) {
        break missingId;
      }

      id = R.id.generateBtn;
      Button generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.qrCodeIV;
      ImageView qrCodeIV = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIV == null) {
        break missingId;
      }

      id = R.id.rl0;
      RelativeLayout rl0 = ViewBindings.findChildViewById(rootView, id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl2a;
      RelativeLayout rl2a = ViewBindings.findChildViewById(rootView, id);
      if (rl2a == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.spfrom;
      Spinner spfrom = ViewBindings.findChildViewById(rootView, id);
      if (spfrom == null) {
        break missingId;
      }

      id = R.id.spto;
      Spinner spto = ViewBindings.findChildViewById(rootView, id);
      if (spto == null) {
        break missingId;
      }

      id = R.id.txtcount;
      TextView txtcount = ViewBindings.findChildViewById(rootView, id);
      if (txtcount == null) {
        break missingId;
      }

      id = R.id.txtcountnum;
      EditText txtcountnum = ViewBindings.findChildViewById(rootView, id);
      if (txtcountnum == null) {
        break missingId;
      }

      id = R.id.txtfrom;
      TextView txtfrom = ViewBindings.findChildViewById(rootView, id);
      if (txtfrom == null) {
        break missingId;
      }

      id = R.id.txtto;
      TextView txtto = ViewBindings.findChildViewById(rootView, id);
      if (txtto == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      // All twenty views exist at this point; the cast is the last check and throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new QrcodegeneratorBinding((RelativeLayout) rootView, dataEdt, generateBarCodeBtn,
          generateBtn, qrCodeIV, rl0, rl1, rl2, rl2a, rl3, rl4, rl5, rl6, rl7, spfrom, spto, txtcount,
          txtcountnum, txtfrom, txtto, txtwelcome);
    }
    // Resolves the failed id to its full resource name, of the form package:id/txtcountnum, which
    // is appended to the fixed message prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
