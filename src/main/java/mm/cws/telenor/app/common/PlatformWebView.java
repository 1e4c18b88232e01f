package mm.cws.telenor.app.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import kotlin.properties.ReadOnlyProperty;
import unnamed.WebViewHost;

/** The web view manager: a property delegate to itself that follows the web view's lifecycle. */
public interface PlatformWebView extends WebViewHost, ReadOnlyProperty<Object, PlatformWebView>, DefaultLifecycleObserver {
    void observe(Lifecycle lifecycle);
}
