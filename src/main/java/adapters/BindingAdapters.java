package adapters;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The app's binding adapters: resource ids and colours from the theme onto views. */
public class BindingAdapters {

    public static void setBackground(View view, int resId) {
        if (resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    public static void setImage(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    public static Drawable toDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static void setActive(View view, boolean active) {
        view.setActivated(active);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setHeight(View view, int px) {
        if (view.getLayoutParams() != null) {
            view.getLayoutParams().height = px;
            view.requestLayout();
        }
    }

    public static void applyColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
