/*
 * Binds the accountqueryaspertwodates layout, whose root is a ScrollView. Twenty descendants are
 * exposed as final fields: three Buttons, one ListView, a ProgressBar, eight RelativeLayouts, two
 * Spinners and five TextViews. inflate builds the tree from R.layout.accountqueryaspertwodates and
 * delegates to bind, which finds each view by id in a fixed order. bind only constructs the
 * binding once every lookup has returned non-null, and it throws a NullPointerException naming the
 * first absent id otherwise.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

/**
 * Every public field is final and set once in the constructor, so the references cannot be swapped
 * after binding. They stay pointed at the views of this one tree for the binding's lifetime.
 */
public final class AccountqueryaspertwodatesBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type matches the cast in bind, so the layout's
     * outermost element has to be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btndatex;

    @NonNull
    public final Button btndatex2;

    @NonNull
    public final Button btnshow;

    @NonNull
    public final ListView lvList;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final RelativeLayout r2;

    @NonNull
    public final RelativeLayout r2a;

    @NonNull
    public final RelativeLayout r3;

    @NonNull
    public final RelativeLayout r4;

    @NonNull
    public final RelativeLayout r5;

    @NonNull
    public final RelativeLayout r6;

    @NonNull
    public final RelativeLayout r7;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final Spinner spgroup;

    @NonNull
    public final Spinner spname;

    @NonNull
    public final TextView txtdate;

    @NonNull
    public final TextView txtdate2;

    @NonNull
    public final TextView txtinfo;

    @NonNull
    public final TextView txttotal;

    @NonNull
    public final TextView txtwelcome;

    /**
     * The parameter order mirrors the argument order of the single new expression in bind. A view
     * added to the layout has to be added to the fields, this signature and that call together.
     */
    private AccountqueryaspertwodatesBinding(@NonNull ScrollView rootView, @NonNull Button btndatex,
            @NonNull Button btndatex2, @NonNull Button btnshow, @NonNull ListView lvList,
            @NonNull ProgressBar progressBar1, @NonNull RelativeLayout r2, @NonNull RelativeLayout r2a,
            @NonNull RelativeLayout r3, @NonNull RelativeLayout r4, @NonNull RelativeLayout r5,
            @NonNull RelativeLayout r6, @NonNull RelativeLayout r7, @NonNull RelativeLayout rl,
            @NonNull Spinner spgroup, @NonNull Spinner spname, @NonNull TextView txtdate,
            @NonNull TextView txtdate2, @NonNull TextView txtinfo, @NonNull TextView txttotal,
            @NonNull TextView txtwelcome) {
        this.rootView = rootView;
        this.btndatex = btndatex;
        this.btndatex2 = btndatex2;
        this.btnshow = btnshow;
        this.lvList = lvList;
        this.progressBar1 = progressBar1;
        this.r2 = r2;
        this.r2a = r2a;
        this.r3 = r3;
        this.r4 = r4;
        this.r5 = r5;
        this.r6 = r6;
        this.r7 = r7;
        this.rl = rl;
        this.spgroup = spgroup;
        this.spname = spname;
        this.txtdate = txtdate;
        this.txtdate2 = txtdate2;
        this.txtinfo = txtinfo;
        this.txttotal = txttotal;
        this.txtwelcome = txtwelcome;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the object bind received, so the other fields are all found beneath this view.
        return rootView;
    }

    @NonNull
    public static AccountqueryaspertwodatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree. Nothing is added to any container until the caller does so with
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountqueryaspertwodatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attachment it would return the
        // parent rather than the layout root. The parent still serves to create layout parameters
        // for the root.
        View root = inflater.inflate(R.layout.accountqueryaspertwodates, parent, false);
        // With attachToParent true the parent must not be null, since addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountqueryaspertwodatesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // id is written before each lookup, so a break leaves it naming the view that failed. Only
        // the return at the end of the block avoids the throw below.
        missingId: {
            id = R.id.btndatex;
            Button btndatex = ViewBindings.findChildViewById(rootView, id);
            if (btndatex == null) {
                break missingId;
            }

            id = R.id.btndatex2;
            Button btndatex2 = ViewBindings.findChildViewById(rootView, id);
            if (btndatex2 == null) {
                break missingId;
            }

            id = R.id.btnshow;
            Button btnshow = ViewBindings.findChildViewById(rootView, id);
            if (btnshow == null) {
                break missingId;
            }

            id = R.id.lvList;
            ListView lvList = ViewBindings.findChildViewById(rootView, id);
            if (lvList == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.r2;
            RelativeLayout r2 = ViewBindings.findChildViewById(rootView, id);
            if (r2 == null) {
                break missingId;
            }

            id = R.id.r2a;
            RelativeLayout r2a = ViewBindings.findChildViewById(rootView, id);
            if (r2a == null) {
                break missingId;
            }

            id = R.id.r3;
            RelativeLayout r3 = ViewBindings.findChildViewById(rootView, id);
            if (r3 == null) {
                break missingId;
            }

            id = R.id.r4;
            RelativeLayout r4 = ViewBindings.findChildViewById(rootView, id);
            if (r4 == null) {
                break missingId;
            }

            id = R.id.r5;
            RelativeLayout r5 = ViewBindings.findChildViewById(rootView, id);
            if (r5 == null) {
                break missingId;
            }

            id = R.id.r6;
            RelativeLayout r6 = ViewBindings.findChildViewById(rootView, id);
            if (r6 == null) {
                break missingId;
            }

            id = R.id.r7;
            RelativeLayout r7 = ViewBindings.findChildViewById(rootView, id);
            if (r7 == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            // Example: if the three buttons, lvList, progressBar1 and all eight RelativeLayouts
            // resolve but spgroup does not, id holds R.id.spgroup at the break. The message then
            // names spgroup, and spname and the TextViews are left unchecked. When several views
            // are absent, only the earliest in this statement order is reported.
            id = R.id.spgroup;
            Spinner spgroup = ViewBindings.findChildViewById(rootView, id);
            if (spgroup == null) {
                break missingId;
            }

            id = R.id.spname;
            Spinner spname = ViewBindings.findChildViewById(rootView, id);
            if (spname == null) {
                break missingId;
            }

            id = R.id.txtdate;
            TextView txtdate = ViewBindings.findChildViewById(rootView, id);
            if (txtdate == null) {
                break missingId;
            }

            id = R.id.txtdate2;
            TextView txtdate2 = ViewBindings.findChildViewById(rootView, id);
            if (txtdate2 == null) {
                break missingId;
            }

            id = R.id.txtinfo;
            TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
            if (txtinfo == null) {
                break missingId;
            }

            id = R.id.txttotal;
            TextView txttotal = ViewBindings.findChildViewById(rootView, id);
            if (txttotal == null) {
                break missingId;
            }

            id = R.id.txtwelcome;
            TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
            if (txtwelcome == null) {
                break missingId;
            }

            // All twenty views are non-null here. The ScrollView cast can still fail if the
            // layout's root has another type.
            return new AccountqueryaspertwodatesBinding((ScrollView) rootView, btndatex, btndatex2,
                    btnshow, lvList, progressBar1, r2, r2a, r3, r4, r5, r6, r7, rl, spgroup, spname,
                    txtdate, txtdate2, txtinfo, txttotal, txtwelcome);
        }
        // The numeric id is converted to its full package:type/entry name so the exception text
        // identifies the view. The label and this variable can both be called missingId because
        // Java keeps their namespaces apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
