/*
 * Binds the three view fields of VideoPlayer by id and clears them again; ButterKnife.bind(this)
 * in VideoPlayer reaches this class. The single-argument constructor searches from the target view
 * itself.
 */
package gameplay.casinomobile.controls.media;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * Field binding for {@link VideoPlayer}.
 */
public class VideoPlayer_ViewBinding implements Unbinder {
  private VideoPlayer target;

  public VideoPlayer_ViewBinding(VideoPlayer target) {
    this(target, target);
  }

  public VideoPlayer_ViewBinding(VideoPlayer target, View view) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'videoView'", VideoView.class);
    target.splashScreen = Utils.findRequiredView(view, R.id.splash_screen, "field 'splashScreen'");
    target.loadingText = Utils.findRequiredViewAsType(view, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoPlayer target = this.target;
    // unbind works once: it nulls target first, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.splashScreen = null;
    target.loadingText = null;
  }
}
