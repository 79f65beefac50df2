/*
 * Binds activity_maindailyrecord, whose root is a ScrollView. Twenty-two descendants are held as
 * final fields: four Buttons, an ImageView, six RelativeLayouts, two Spinners, six TextViews, two
 * EditTexts and a TextInputLayout. inflate creates the tree from R.layout.activity_maindailyrecord
 * and passes it to bind, and bind may also be called on a tree inflated elsewhere. bind checks
 * each id in a fixed order and builds the binding only when all twenty-two views are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import www.echonet.in.billing.R;

public final class ActivityMaindailyrecordBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind requires the layout's outermost element to be a
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * ForgetPWD and Signup keep the capitalised form of their ids. The constructor takes them as
     * forgetPWD and signup and maps them back onto these fields, so renaming either side needs
     * both updated.
     */
    @NonNull
    public final Button ForgetPWD;

    @NonNull
    public final Button Signup;

    @NonNull
    public final Button btndeletepwd;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final Button loginx;

    @NonNull
    public final RelativeLayout r200;

    @NonNull
    public final RelativeLayout r300;

    @NonNull
    public final RelativeLayout r400;

    @NonNull
    public final RelativeLayout r500;

    @NonNull
    public final RelativeLayout rcenter;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final Spinner spms;

    @NonNull
    public final Spinner spsoc;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView200;

    @NonNull
    public final TextView textView300;

    @NonNull
    public final TextView txthelp;

    @NonNull
    public final TextView txtinfo;

    /**
     * txtpassword and txtpasswordx are bound separately and each is required. Having one of them
     * is not enough for binding to succeed.
     */
    @NonNull
    public final EditText txtpassword;

    @NonNull
    public final TextInputLayout txtpasswordx;

    @NonNull
    public final EditText txtuserid;

    @NonNull
    public final TextView txtweb;

    /**
     * Private, so instances come only from bind after all twenty-two null checks. Parameters
     * arrive in the same order as the arguments of the new expression in bind, and a view added to
     * the layout needs a field, a parameter and an argument in matching positions.
     */
    private ActivityMaindailyrecordBinding(@NonNull ScrollView rootView, @NonNull Button forgetPWD,
            @NonNull Button signup, @NonNull Button btndeletepwd, @NonNull ImageView imageView1,
            @NonNull Button loginx, @NonNull RelativeLayout r200, @NonNull RelativeLayout r300,
            @NonNull RelativeLayout r400, @NonNull RelativeLayout r500, @NonNull RelativeLayout rcenter,
            @NonNull RelativeLayout relativeLayout1, @NonNull Spinner spms, @NonNull Spinner spsoc,
            @NonNull TextView textView2, @NonNull TextView textView200, @NonNull TextView textView300,
            @NonNull TextView txthelp, @NonNull TextView txtinfo, @NonNull EditText txtpassword,
            @NonNull TextInputLayout txtpasswordx, @NonNull EditText txtuserid, @NonNull TextView txtweb) {
        this.rootView = rootView;
        this.ForgetPWD = forgetPWD;
        this.Signup = signup;
        this.btndeletepwd = btndeletepwd;
        this.imageView1 = imageView1;
        this.loginx = loginx;
        this.r200 = r200;
        this.r300 = r300;
        this.r400 = r400;
        this.r500 = r500;
        this.rcenter = rcenter;
        this.relativeLayout1 = relativeLayout1;
        this.spms = spms;
        this.spsoc = spsoc;
        this.textView2 = textView2;
        this.textView200 = textView200;
        this.textView300 = textView300;
        this.txthelp = txthelp;
        this.txtinfo = txtinfo;
        this.txtpassword = txtpassword;
        this.txtpasswordx = txtpasswordx;
        this.txtuserid = txtuserid;
        this.txtweb = txtweb;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the ScrollView passed to bind, so every field refers to a view found beneath it.
        return rootView;
    }

    @NonNull
    public static ActivityMaindailyrecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, and the caller then places getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaindailyrecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never requested from the inflater, because it would then return the parent
        // instead of the layout root. The parent is used only for the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_maindailyrecord, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaindailyrecordBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // Each lookup writes id first, so a break carries the failing id to the error code after
        // the block. Only the final return inside the block escapes that error.
        missingId: {
            id = R.id.ForgetPWD;
            // The locals ForgetPWD and Signup share their names with the instance fields. This
            // compiles without conflict because bind is static and has no instance whose fields
            // they could shadow.
            Button ForgetPWD = ViewBindings.findChildViewById(rootView, id);
            if (ForgetPWD == null) {
                break missingId;
            }

            id = R.id.Signup;
            Button Signup = ViewBindings.findChildViewById(rootView, id);
            if (Signup == null) {
                break missingId;
            }

            id = R.id.btndeletepwd;
            Button btndeletepwd = ViewBindings.findChildViewById(rootView, id);
            if (btndeletepwd == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.loginx;
            Button loginx = ViewBindings.findChildViewById(rootView, id);
            if (loginx == null) {
                break missingId;
            }

            id = R.id.r200;
            RelativeLayout r200 = ViewBindings.findChildViewById(rootView, id);
            if (r200 == null) {
                break missingId;
            }

            id = R.id.r300;
            RelativeLayout r300 = ViewBindings.findChildViewById(rootView, id);
            if (r300 == null) {
                break missingId;
            }

            id = R.id.r400;
            RelativeLayout r400 = ViewBindings.findChildViewById(rootView, id);
            if (r400 == null) {
                break missingId;
            }

            id = R.id.r500;
            RelativeLayout r500 = ViewBindings.findChildViewById(rootView, id);
            if (r500 == null) {
                break missingId;
            }

            id = R.id.rcenter;
            RelativeLayout rcenter = ViewBindings.findChildViewById(rootView, id);
            if (rcenter == null) {
                break missingId;
            }

            id = R.id.relativeLayout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.spms;
            Spinner spms = ViewBindings.findChildViewById(rootView, id);
            if (spms == null) {
                break missingId;
            }

            id = R.id.spsoc;
            Spinner spsoc = ViewBindings.findChildViewById(rootView, id);
            if (spsoc == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView200;
            TextView textView200 = ViewBindings.findChildViewById(rootView, id);
            if (textView200 == null) {
                break missingId;
            }

            id = R.id.textView300;
            TextView textView300 = ViewBindings.findChildViewById(rootView, id);
            if (textView300 == null) {
                break missingId;
            }

            id = R.id.txthelp;
            TextView txthelp = ViewBindings.findChildViewById(rootView, id);
            if (txthelp == null) {
                break missingId;
            }

            id = R.id.txtinfo;
            TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
            if (txtinfo == null) {
                break missingId;
            }

            id = R.id.txtpassword;
            EditText txtpassword = ViewBindings.findChildViewById(rootView, id);
            if (txtpassword == null) {
                break missingId;
            }

            // Example: if every view up to txtpassword resolves but txtpasswordx does not, id
            // equals R.id.txtpasswordx at this break. The error then names that view, and
            // txtuserid and txtweb are not searched.
            id = R.id.txtpasswordx;
            TextInputLayout txtpasswordx = ViewBindings.findChildViewById(rootView, id);
            if (txtpasswordx == null) {
                break missingId;
            }

            id = R.id.txtuserid;
            EditText txtuserid = ViewBindings.findChildViewById(rootView, id);
            if (txtuserid == null) {
                break missingId;
            }

            id = R.id.txtweb;
            TextView txtweb = ViewBindings.findChildViewById(rootView, id);
            if (txtweb == null) {
                break missingId;
            }

            // All twenty-two views have been found at this point. Only the ScrollView cast remains
            // as a way for binding to fail.
            return new ActivityMaindailyrecordBinding((ScrollView) rootView, ForgetPWD, Signup,
                    btndeletepwd, imageView1, loginx, r200, r300, r400, r500, rcenter, relativeLayout1,
                    spms, spsoc, textView2, textView200, textView300, txthelp, txtinfo, txtpassword,
                    txtpasswordx, txtuserid, txtweb);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message. The variable may reuse the label's name missingId because Java keeps labels in
        // a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
