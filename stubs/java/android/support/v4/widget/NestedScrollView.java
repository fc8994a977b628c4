// Stand-in for the support library class SmartRefreshLayout 2.0.5 (Maven Central) is linked against: the AndroidX class it maps to.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
