/*
 * Builds a typed holder of direct references to the widgets of the searchresultpage layout so that
 * callers need no findViewById calls or casts. Either inflate method turns the layout XML into a
 * view tree and then hands the root to bind. bind looks up each required widget by its R.id in a
 * fixed order. It passes them all, with the root, to the private constructor. If any id is absent,
 * no binding is created and bind throws a NullPointerException that names the first missing id.
 * After construction the object is immutable, and every public field points at a view inside the
 * tree returned by getRoot.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

/**
 * Implements the androidx ViewBinding contract; the only way to obtain an instance is through the
 * static inflate or bind factories, because the constructor is private.
 */
public final class SearchresultpageBinding implements ViewBinding {
  /**
   * Top of the bound view tree, kept private and exposed only through getRoot; bind casts the
   * given root to ScrollView, so the layout's outermost element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field below is final and set once by the constructor, which bind reaches only
   * after every lookup returned a non-null view, so callers may use these fields without null
   * checks for the life of the binding.
   */
  @NonNull
  public final EditText bgro;

  @NonNull
  public final Button btncontact;

  @NonNull
  public final Button btndel;

  @NonNull
  public final Button btnsendrequest;

  @NonNull
  public final Button btnshowphotox;

  @NonNull
  public final Button btnupdate;

  @NonNull
  public final EditText btyp;

  @NonNull
  public final EditText comx;

  @NonNull
  public final EditText diet;

  @NonNull
  public final EditText drin;

  /**
   * TableLayout, RelativeLayout, EditText and the other field types must match the class the
   * layout declares for that id, because bind assigns each lookup straight into a variable of this
   * type.
   */
  @NonNull
  public final TableLayout eighttable;

  @NonNull
  public final TableLayout fifthtable;

  @NonNull
  public final TableLayout firsttable;

  @NonNull
  public final TableLayout firsttablexx;

  @NonNull
  public final TableLayout fourthtable;

  @NonNull
  public final EditText gend;

  @NonNull
  public final EditText heig;

  @NonNull
  public final ImageView imgint;

  @NonNull
  public final EditText mang;

  @NonNull
  public final EditText msta;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rl12;

  @NonNull
  public final RelativeLayout rl13;

  @NonNull
  public final RelativeLayout rl14;

  @NonNull
  public final RelativeLayout rl141;

  @NonNull
  public final RelativeLayout rl15;

  @NonNull
  public final RelativeLayout rl16;

  @NonNull
  public final RelativeLayout rl17;

  @NonNull
  public final RelativeLayout rl18;

  @NonNull
  public final RelativeLayout rl19;

  @NonNull
  public final RelativeLayout rl20;

  @NonNull
  public final TableLayout secondtable;

  @NonNull
  public final TableLayout seventable;

  @NonNull
  public final TableLayout sixthtable;

  @NonNull
  public final EditText smok;

  @NonNull
  public final Spinner spemail;

  @NonNull
  public final TableLayout thirdtable;

  @NonNull
  public final EditText txtadd;

  @NonNull
  public final EditText txtap;

  @NonNull
  public final EditText txtcs;

  @NonNull
  public final TextView txtdata;

  @NonNull
  public final EditText txtdate;

  @NonNull
  public final EditText txtdialmob;

  @NonNull
  public final EditText txtemail;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final EditText txtip;

  @NonNull
  public final EditText txtnameofmember;

  @NonNull
  public final EditText txtneed;

  @NonNull
  public final EditText txtpm;

  @NonNull
  public final EditText txtpro;

  @NonNull
  public final TextView txtpwd;

  @NonNull
  public final EditText txtrem;

  @NonNull
  public final EditText txtrn;

  @NonNull
  public final EditText txtrole;

  @NonNull
  public final EditText txtsa;

  @NonNull
  public final EditText txtser;

  @NonNull
  public final TextView txtsn;

  @NonNull
  public final EditText txtsp;

  @NonNull
  public final EditText txtspmn;

  @NonNull
  public final EditText txtsrc;

  @NonNull
  public final EditText txttpmn;

  @NonNull
  public final EditText txttpn;

  @NonNull
  public final TextView txtuid;

  @NonNull
  public final TextView txtwelcome;

  @NonNull
  public final EditText weig;

  /**
   * Takes the root plus one argument per public field, in field order; since dozens of parameters
   * share a type (EditText, TableLayout, RelativeLayout), swapping two same-typed arguments in
   * bind's call would still compile but wire a field to the wrong widget.
   */
  private SearchresultpageBinding(@NonNull ScrollView rootView, @NonNull EditText bgro,
      @NonNull Button btncontact, @NonNull Button btndel, @NonNull Button btnsendrequest,
      @NonNull Button btnshowphotox, @NonNull Button btnupdate, @NonNull EditText btyp,
      @NonNull EditText comx, @NonNull EditText diet, @NonNull EditText drin,
      @NonNull TableLayout eighttable, @NonNull TableLayout fifthtable,
      @NonNull TableLayout firsttable, @NonNull TableLayout firsttablexx,
      @NonNull TableLayout fourthtable, @NonNull EditText gend, @NonNull EditText heig,
      @NonNull ImageView imgint, @NonNull EditText mang, @NonNull EditText msta,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout rl12, @NonNull RelativeLayout rl13,
      @NonNull RelativeLayout rl14, @NonNull RelativeLayout rl141, @NonNull RelativeLayout rl15,
      @NonNull RelativeLayout rl16, @NonNull RelativeLayout rl17, @NonNull RelativeLayout rl18,
      @NonNull RelativeLayout rl19, @NonNull RelativeLayout rl20, @NonNull TableLayout secondtable,
      @NonNull TableLayout seventable, @NonNull TableLayout sixthtable, @NonNull EditText smok,
      @NonNull Spinner spemail, @NonNull TableLayout thirdtable, @NonNull EditText txtadd,
      @NonNull EditText txtap, @NonNull EditText txtcs, @NonNull TextView txtdata,
      @NonNull EditText txtdate, @NonNull EditText txtdialmob, @NonNull EditText txtemail,
      @NonNull TextView txtinfo, @NonNull EditText txtip, @NonNull EditText txtnameofmember,
      @NonNull EditText txtneed, @NonNull EditText txtpm, @NonNull EditText txtpro,
      @NonNull TextView txtpwd, @NonNull EditText txtrem, @NonNull EditText txtrn,
      @NonNull EditText txtrole, @NonNull EditText txtsa, @NonNull EditText txtser,
      @NonNull TextView txtsn, @NonNull EditText txtsp, @NonNull EditText txtspmn,
      @NonNull EditText txtsrc, @NonNull EditText txttpmn, @NonNull EditText txttpn,
      @NonNull TextView txtuid, @NonNull TextView txtwelcome, @NonNull EditText weig) {
    // The root is stored apart from the public fields, so the widget references and the container
    // that owns them stay distinct.
    this.rootView = rootView;
    this.bgro = bgro;
    this.btncontact = btncontact;
    this.btndel = btndel;
    this.btnsendrequest = btnsendrequest;
    this.btnshowphotox = btnshowphotox;
    this.btnupdate = btnupdate;
    this.btyp = btyp;
    this.comx = comx;
    this.diet = diet;
    this.drin = drin;
    this.eighttable = eighttable;
    this.fifthtable = fifthtable;
    this.firsttable = firsttable;
    this.firsttablexx = firsttablexx;
    this.fourthtable = fourthtable;
    this.gend = gend;
    this.heig = heig;
    this.imgint = imgint;
    this.mang = mang;
    this.msta = msta;
    this.progressBar1 = progressBar1;
    this.rl12 = rl12;
    this.rl13 = rl13;
    this.rl14 = rl14;
    this.rl141 = rl141;
    this.rl15 = rl15;
    this.rl16 = rl16;
    this.rl17 = rl17;
    this.rl18 = rl18;
    this.rl19 = rl19;
    this.rl20 = rl20;
    this.secondtable = secondtable;
    this.seventable = seventable;
    this.sixthtable = sixthtable;
    this.smok = smok;
    this.spemail = spemail;
    this.thirdtable = thirdtable;
    this.txtadd = txtadd;
    this.txtap = txtap;
    this.txtcs = txtcs;
    this.txtdata = txtdata;
    this.txtdate = txtdate;
    this.txtdialmob = txtdialmob;
    this.txtemail = txtemail;
    this.txtinfo = txtinfo;
    this.txtip = txtip;
    this.txtnameofmember = txtnameofmember;
    this.txtneed = txtneed;
    this.txtpm = txtpm;
    this.txtpro = txtpro;
    this.txtpwd = txtpwd;
    this.txtrem = txtrem;
    this.txtrn = txtrn;
    this.txtrole = txtrole;
    this.txtsa = txtsa;
    this.txtser = txtser;
    this.txtsn = txtsn;
    this.txtsp = txtsp;
    this.txtspmn = txtspmn;
    this.txtsrc = txtsrc;
    this.txttpmn = txttpmn;
    this.txttpn = txttpn;
    this.txtuid = txtuid;
    this.txtwelcome = txtwelcome;
    this.weig = weig;
  }

  /**
   * Covariant override of ViewBinding.getRoot: it returns ScrollView instead of View, so callers
   * get the concrete container type without a cast, and it is the same object that was passed to
   * bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into
   * LayoutParams and the view is attached nowhere; the caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static SearchresultpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it is used only so the inflater can build LayoutParams suited to that
   * parent type; attaching is done separately below.
   */
  @NonNull
  public static SearchresultpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root ScrollView itself.
    View root = inflater.inflate(R.layout.searchresultpage, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView is called on
    // null and throws a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // inflated tree is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view, such as one inflated elsewhere from the same layout; it must be a ViewGroup
   * containing every required id and must itself be a ScrollView, or the call throws instead of
   * returning.
   */
  @NonNull
  public static SearchresultpageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails and control leaves the block,
    // id still names the view that was not found.
    int id;
    // Labelled block used as a jump target: every path inside either returns a finished binding or
    // breaks out, so the code after the block runs only when some required view is missing.
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView and their subtrees,
      // never rootView itself, and returns null for every id when rootView is not a ViewGroup, in
      // which case this first lookup already fails.
      id = R.id.bgro;
      // The generic result is cast to the declared type at this assignment, so a widget whose
      // class differs from EditText fails with a ClassCastException here rather than with the
      // missing-view message.
      EditText bgro = ViewBindings.findChildViewById(rootView, id);
      if (bgro == null) {
        break missingId;
      }

      // Lookups follow the field order; if several ids are absent only the first one reached is
      // reported, and later ones are never searched.
      id = R.id.btncontact;
      Button btncontact = ViewBindings.findChildViewById(rootView, id);
      if (btncontact == null) {
        break missingId;
      }

      id = R.id.btndel;
      Button btndel = ViewBindings.findChildViewById(rootView, id);
      if (btndel == null) {
        break missingId;
      }

      id = R.id.btnsendrequest;
      Button btnsendrequest = ViewBindings.findChildViewById(rootView, id);
      if (btnsendrequest == null) {
        break missingId;
      }

      id = R.id.btnshowphotox;
      Button btnshowphotox = ViewBindings.findChildViewById(rootView, id);
      if (btnshowphotox == null) {
        break missingId;
      }

      id = R.id.btnupdate;
      Button btnupdate = ViewBindings.findChildViewById(rootView, id);
      if (btnupdate == null) {
        break missingId;
      }

      id = R.id.btyp;
      EditText btyp = ViewBindings.findChildViewById(rootView, id);
      if (btyp == null) {
        break missingId;
      }

      id = R.id.comx;
      EditText comx = ViewBindings.findChildViewById(rootView, id);
      if (comx == null) {
        break missingId;
      }

      id = R.id.diet;
      EditText diet = ViewBindings.findChildViewById(rootView, id);
      if (diet == null) {
        break missingId;
      }

      id = R.id.drin;
      EditText drin = ViewBindings.findChildViewById(rootView, id);
      if (drin == null) {
        break missingId;
      }

      id = R.id.eighttable;
      TableLayout eighttable = ViewBindings.findChildViewById(rootView, id);
      if (eighttable == null) {
        break missingId;
      }

      id = R.id.fifthtable;
      TableLayout fifthtable = ViewBindings.findChildViewById(rootView, id);
      if (fifthtable == null) {
        break missingId;
      }

      id = R.id.firsttable;
      TableLayout firsttable = ViewBindings.findChildViewById(rootView, id);
      if (firsttable == null) {
        break missingId;
      }

      id = R.id.firsttablexx;
      TableLayout firsttablexx = ViewBindings.findChildViewById(rootView, id);
      if (firsttablexx == null) {
        break missingId;
      }

      id = R.id.fourthtable;
      TableLayout fourthtable = ViewBindings.findChildViewById(rootView, id);
      if (fourthtable == null) {
        break missingId;
      }

      id = R.id.gend;
      EditText gend = ViewBindings.findChildViewById(rootView, id);
      if (gend == null) {
        break missingId;
      }

      id = R.id.heig;
      EditText heig = ViewBindings.findChildViewById(rootView, id);
      if (heig == null) {
        break missingId;
      }

      id = R.id.imgint;
      ImageView imgint = ViewBindings.findChildViewById(rootView, id);
      if (imgint == null) {
        break missingId;
      }

      id = R.id.mang;
      EditText mang = ViewBindings.findChildViewById(rootView, id);
      if (mang == null) {
        break missingId;
      }

      id = R.id.msta;
      EditText msta = ViewBindings.findChildViewById(rootView, id);
      if (msta == null) {
        break missingId;
      }

      // A break at this point means every lookup above it succeeded; those views are simply
      // discarded, because no binding is built from a partial set.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rl12;
      RelativeLayout rl12 = ViewBindings.findChildViewById(rootView, id);
      if (rl12 == null) {
        break missingId;
      }

      id = R.id.rl13;
      RelativeLayout rl13 = ViewBindings.findChildViewById(rootView, id);
      if (rl13 == null) {
        break missingId;
      }

      id = R.id.rl14;
      RelativeLayout rl14 = ViewBindings.findChildViewById(rootView, id);
      if (rl14 == null) {
        break missingId;
      }

      id = R.id.rl141;
      RelativeLayout rl141 = ViewBindings.findChildViewById(rootView, id);
      if (rl141 == null) {
        break missingId;
      }

      id = R.id.rl15;
      RelativeLayout rl15 = ViewBindings.findChildViewById(rootView, id);
      if (rl15 == null) {
        break missingId;
      }

      id = R.id.rl16;
      RelativeLayout rl16 = ViewBindings.findChildViewById(rootView, id);
      if (rl16 == null) {
        break missingId;
      }

      id = R.id.rl17;
      RelativeLayout rl17 = ViewBindings.findChildViewById(rootView, id);
      if (rl17 == null) {
        break missingId;
      }

      id = R.id.rl18;
      RelativeLayout rl18 = ViewBindings.findChildViewById(rootView, id);
      if (rl18 == null) {
        break missingId;
      }

      id = R.id.rl19;
      RelativeLayout rl19 = ViewBindings.findChildViewById(rootView, id);
      if (rl19 == null) {
        break missingId;
      }

      id = R.id.rl20;
      RelativeLayout rl20 = ViewBindings.findChildViewById(rootView, id);
      if (rl20 == null) {
        break missingId;
      }

      id = R.id.secondtable;
      TableLayout secondtable = ViewBindings.findChildViewById(rootView, id);
      if (secondtable == null) {
        break missingId;
      }

      id = R.id.seventable;
      TableLayout seventable = ViewBindings.findChildViewById(rootView, id);
      if (seventable == null) {
        break missingId;
      }

      id = R.id.sixthtable;
      TableLayout sixthtable = ViewBindings.findChildViewById(rootView, id);
      if (sixthtable == null) {
        break missingId;
      }

      id = R.id.smok;
      EditText smok = ViewBindings.findChildViewById(rootView, id);
      if (smok == null) {
        break missingId;
      }

      id = R.id.spemail;
      Spinner spemail = ViewBindings.findChildViewById(rootView, id);
      if (spemail == null) {
        break missingId;
      }

      id = R.id.thirdtable;
      TableLayout thirdtable = ViewBindings.findChildViewById(rootView, id);
      if (thirdtable == null) {
        break missingId;
      }

      id = R.id.txtadd;
      EditText txtadd = ViewBindings.findChildViewById(rootView, id);
      if (txtadd == null) {
        break missingId;
      }

      id = R.id.txtap;
      EditText txtap = ViewBindings.findChildViewById(rootView, id);
      if (txtap == null) {
        break missingId;
      }

      id = R.id.txtcs;
      EditText txtcs = ViewBindings.findChildViewById(rootView, id);
      if (txtcs == null) {
        break missingId;
      }

      id = R.id.txtdata;
      TextView txtdata = ViewBindings.findChildViewById(rootView, id);
      if (txtdata == null) {
        break missingId;
      }

      id = R.id.txtdate;
      EditText txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtdialmob;
      EditText txtdialmob = ViewBindings.findChildViewById(rootView, id);
      if (txtdialmob == null) {
        break missingId;
      }

      id = R.id.txtemail;
      EditText txtemail = ViewBindings.findChildViewById(rootView, id);
      if (txtemail == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtip;
      EditText txtip = ViewBindings.findChildViewById(rootView, id);
      if (txtip == null) {
        break missingId;
      }

      id = R.id.txtnameofmember;
      EditText txtnameofmember = ViewBindings.findChildViewById(rootView, id);
      if (txtnameofmember == null) {
        break missingId;
      }

      id = R.id.txtneed;
      EditText txtneed = ViewBindings.findChildViewById(rootView, id);
      if (txtneed == null) {
        break missingId;
      }

      id = R.id.txtpm;
      EditText txtpm = ViewBindings.findChildViewById(rootView, id);
      if (txtpm == null) {
        break missingId;
      }

      id = R.id.txtpro;
      EditText txtpro = ViewBindings.findChildViewById(rootView, id);
      if (txtpro == null) {
        break missingId;
      }

      id = R.id.txtpwd;
      TextView txtpwd = ViewBindings.findChildViewById(rootView, id);
      if (txtpwd == null) {
        break missingId;
      }

      id = R.id.txtrem;
      EditText txtrem = ViewBindings.findChildViewById(rootView, id);
      if (txtrem == null) {
        break missingId;
      }

      id = R.id.txtrn;
      EditText txtrn = ViewBindings.findChildViewById(rootView, id);
      if (txtrn == null) {
        break missingId;
      }

      id = R.id.txtrole;
      EditText txtrole = ViewBindings.findChildViewById(rootView, id);
      if (txtrole == null) {
        break missingId;
      }

      id = R.id.txtsa;
      EditText txtsa = ViewBindings.findChildViewById(rootView, id);
      if (txtsa == null) {
        break missingId;
      }

      id = R.id.txtser;
      EditText txtser = ViewBindings.findChildViewById(rootView, id);
      if (txtser == null) {
        break missingId;
      }

      id = R.id.txtsn;
      TextView txtsn = ViewBindings.findChildViewById(rootView, id);
      if (txtsn == null) {
        break missingId;
      }

      id = R.id.txtsp;
      EditText txtsp = ViewBindings.findChildViewById(rootView, id);
      if (txtsp == null) {
        break missingId;
      }

      id = R.id.txtspmn;
      EditText txtspmn = ViewBindings.findChildViewById(rootView, id);
      if (txtspmn == null) {
        break missingId;
      }

      id = R.id.txtsrc;
      EditText txtsrc = ViewBindings.findChildViewById(rootView, id);
      if (txtsrc == null) {
        break missingId;
      }

      id = R.id.txttpmn;
      EditText txttpmn = ViewBindings.findChildViewById(rootView, id);
      if (txttpmn == null) {
        break missingId;
      }

      id = R.id.txttpn;
      EditText txttpn = ViewBindings.findChildViewById(rootView, id);
      if (txttpn == null) {
        break missingId;
      }

      id = R.id.txtuid;
      TextView txtuid = ViewBindings.findChildViewById(rootView, id);
      if (txtuid == null) {
        break missingId;
      }

      // Worked case: if the layout lacks txtwelcome, id is R.id.txtwelcome when the break leaves
      // the block, and that resource name ends up in the exception message.
      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      id = R.id.weig;
      EditText weig = ViewBindings.findChildViewById(rootView, id);
      if (weig == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast to ScrollView throws ClassCastException
      // if rootView is some other ViewGroup, even though every child was found.
      return new SearchresultpageBinding((ScrollView) rootView, bgro, btncontact, btndel,
          btnsendrequest, btnshowphotox, btnupdate, btyp, comx, diet, drin, eighttable, fifthtable,
          firsttable, firsttablexx, fourthtable, gend, heig, imgint, mang, msta, progressBar1, rl12,
          rl13, rl14, rl141, rl15, rl16, rl17, rl18, rl19, rl20, secondtable, seventable,
          sixthtable, smok, spemail, thirdtable, txtadd, txtap, txtcs, txtdata, txtdate,
          txtdialmob, txtemail, txtinfo, txtip, txtnameofmember, txtneed, txtpm, txtpro, txtpwd,
          txtrem, txtrn, txtrole, txtsa, txtser, txtsn, txtsp, txtspmn, txtsrc, txttpmn, txttpn,
          txtuid, txtwelcome, weig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException rather than by returning null, which
    // keeps bind's @NonNull promise; callers that inflate a different layout must expect this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
