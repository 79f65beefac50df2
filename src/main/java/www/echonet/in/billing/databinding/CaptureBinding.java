package www.echonet.in.billing.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jim.h.common.android.zxinglib.view.ViewfinderView;

import www.echonet.in.billing.R;

/**
 * The type Capture binding.
 */
public final class CaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Preview view.
   */
  @NonNull
  public final SurfaceView previewView;

  /**
   * The Status view.
   */
  @NonNull
  public final TextView statusView;

  /**
   * The Viewfinder view.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private CaptureBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView previewView,
      @NonNull TextView statusView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.statusView = statusView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate capture binding.
   *
   * @param inflater the inflater
   * @return the capture binding
   */
  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate capture binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the capture binding
   */
  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // happens below, so the view is added to the parent exactly once.
    View root = inflater.inflate(R.layout.capture, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind capture binding.
   *
   * @param rootView the root view
   * @return the capture binding
   */
  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. Views after that one are never looked up.
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // This is reached only when all three views exist. The cast throws ClassCastException unless
      // the layout root is a FrameLayout.
      return new CaptureBinding((FrameLayout) rootView, previewView, statusView, viewfinderView);
    }
    // Turns the numeric id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
