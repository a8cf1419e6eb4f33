/*
 * Binds WebViewActivity's action bar and WebView by id, searching the window's decor view or a
 * given root, and nulls both fields on unbind. Unbinding works once; a second call throws
 * IllegalStateException.
 */
package me.torravel.yny;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.base.R;
import com.torravel.base.views.CustomAcitonBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // The action bar id comes from the base library's R class and the WebView id from the app's R
    // class, matching the @BindView ids in WebViewActivity.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", CustomAcitonBar.class);
    target.webview = Utils.findRequiredViewAsType(source, com.nongwei.nongwapplication.R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail on the check above.
    this.target = null;

    target.actionBar = null;
    target.webview = null;
  }
}
