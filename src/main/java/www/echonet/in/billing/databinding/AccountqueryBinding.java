/*
 * Binds the accountquery layout, whose root is a ScrollView, by exposing sixteen of its
 * descendants as final fields: one Button, four ListViews, a ProgressBar, five RelativeLayouts and
 * five TextViews. The inflate methods build the tree from R.layout.accountquery and pass it to
 * bind, while bind also accepts a tree that was inflated elsewhere. bind resolves every view by id
 * before it calls the private constructor, so an instance only exists once all sixteen references
 * are non-null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.billing.R;

public final class AccountqueryBinding implements ViewBinding {
    /**
     * The tree's top view, returned by getRoot. bind casts it to ScrollView, so a root of any
     * other type fails with ClassCastException rather than with the missing-view error.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnshow;

    @NonNull
    public final ListView listView1;

    @NonNull
    public final ListView listView2;

    @NonNull
    public final ListView listView3;

    @NonNull
    public final ListView lvList;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final RelativeLayout r2;

    @NonNull
    public final RelativeLayout r3;

    @NonNull
    public final RelativeLayout r4;

    @NonNull
    public final RelativeLayout r6;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView txtbillmob;

    @NonNull
    public final TextView txtcost;

    @NonNull
    public final TextView txtinfo;

    @NonNull
    public final TextView txtwelcome;

    /**
     * Private so that instances come only from bind, after every argument has passed its null
     * check. It stores the references exactly as given and does no lookups itself.
     */
    private AccountqueryBinding(@NonNull ScrollView rootView, @NonNull Button btnshow,
            @NonNull ListView listView1, @NonNull ListView listView2, @NonNull ListView listView3,
            @NonNull ListView lvList, @NonNull ProgressBar progressBar1, @NonNull RelativeLayout r2,
            @NonNull RelativeLayout r3, @NonNull RelativeLayout r4, @NonNull RelativeLayout r6,
            @NonNull RelativeLayout rl, @NonNull TextView textView4, @NonNull TextView txtbillmob,
            @NonNull TextView txtcost, @NonNull TextView txtinfo, @NonNull TextView txtwelcome) {
        this.rootView = rootView;
        this.btnshow = btnshow;
        this.listView1 = listView1;
        this.listView2 = listView2;
        this.listView3 = listView3;
        this.lvList = lvList;
        this.progressBar1 = progressBar1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.r6 = r6;
        this.rl = rl;
        this.textView4 = textView4;
        this.txtbillmob = txtbillmob;
        this.txtcost = txtcost;
        this.txtinfo = txtinfo;
        this.txtwelcome = txtwelcome;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountqueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, which leaves the caller to place getRoot() in a window
        // or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountqueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed here because LayoutInflater returns the parent, not the new root,
        // when attaching. Attaching by hand below keeps bind working on the layout's own root,
        // while the parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.accountquery, parent, false);
        // Passing true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountqueryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the id it just
        // tried, so the code after the block knows which view was absent. Reaching the return
        // inside the block means nothing was missing.
        missingId: {
            id = R.id.btnshow;
            Button btnshow = ViewBindings.findChildViewById(rootView, id);
            if (btnshow == null) {
                break missingId;
            }

            id = R.id.listView1;
            ListView listView1 = ViewBindings.findChildViewById(rootView, id);
            if (listView1 == null) {
                break missingId;
            }

            id = R.id.listView2;
            ListView listView2 = ViewBindings.findChildViewById(rootView, id);
            if (listView2 == null) {
                break missingId;
            }

            id = R.id.listView3;
            ListView listView3 = ViewBindings.findChildViewById(rootView, id);
            if (listView3 == null) {
                break missingId;
            }

            // Example: if btnshow and the three numbered ListViews resolve but lvList does not,
            // the break here leaves id equal to R.id.lvList and the message ends in id/lvList.
            // progressBar1 and the later views are never searched.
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

            id = R.id.r6;
            RelativeLayout r6 = ViewBindings.findChildViewById(rootView, id);
            if (r6 == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.txtbillmob;
            TextView txtbillmob = ViewBindings.findChildViewById(rootView, id);
            if (txtbillmob == null) {
                break missingId;
            }

            id = R.id.txtcost;
            TextView txtcost = ViewBindings.findChildViewById(rootView, id);
            if (txtcost == null) {
                break missingId;
            }

            id = R.id.txtinfo;
            TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
            if (txtinfo == null) {
                break missingId;
            }

            id = R.id.txtwelcome;
            TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
            if (txtwelcome == null) {
                break missingId;
            }

            // All sixteen lookups have succeeded by this point. The cast is the one remaining way
            // the binding can fail.
            return new AccountqueryBinding((ScrollView) rootView, btnshow, listView1, listView2, listView3,
                    lvList, progressBar1, r2, r3, r4, r6, rl, textView4, txtbillmob, txtcost, txtinfo,
                    txtwelcome);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message. This local can share the name missingId with the label because Java keeps
        // labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
