// Stand-in for the support library class SmartRefreshLayout 2.0.5 (Maven Central) is linked against: the AndroidX class it maps to.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
