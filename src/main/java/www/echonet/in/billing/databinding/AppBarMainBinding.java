/*
 * View binding for the app bar layout, holding no child views. bind only rejects a null root and
 * wraps the view. getRoot returns that same view.
 */
package www.echonet.in.billing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the included app bar of activity_main; ActivityMainBinding binds it by its root.
 */
public final class AppBarMainBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private AppBarMainBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AppBarMainBinding(rootView);
    }
}
