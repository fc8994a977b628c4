// Stand-in for the support library class SmartRefreshLayout 2.0.5 (Maven Central) is linked against: the AndroidX class it maps to.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
