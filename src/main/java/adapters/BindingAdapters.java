package adapters;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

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
}
