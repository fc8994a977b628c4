// Stand-in for the support library class SmartRefreshLayout 2.0.5 (Maven Central) is linked against: the AndroidX class it maps to.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
