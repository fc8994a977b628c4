/*
 * Static helpers that push theme resource ids, colours, flags and sizes onto views. Most public
 * methods are aliases: the background ones all end in setBackground and the image ones in
 * setImage, so the rule that an id of 0 is skipped holds for every one of them.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

/** The app's binding adapters: resource ids and colours from the theme onto views. */
public class BindingAdapters {

    /**
     * An id of 0 means no resource, so the view keeps whatever background it already had instead
     * of being cleared.
     */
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

    /**
     * Wraps the ARGB int in a drawable that fills its bounds with that one colour.
     */
    public static Drawable toDrawable(int color) {
        return new ColorDrawable(color);
    }

    /** Background resource, as the note pages name it. */
    public static void applyBackground(View view, int resId) {
        setBackground(view, resId);
    }

    public static void setLayoutBackground(View view, int resId) {
        setBackground(view, resId);
    }

    public static void setTextBackground(View view, int resId) {
        setBackground(view, resId);
    }

    /** Tints the view's background with a colour. */
    public static void applyColor(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setImageRes(ImageView view, int resId) {
        setImage(view, resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        setImage(view, resId);
    }

    public static void setActive(View view, Boolean active) {
        // Boolean.TRUE.equals maps a null binding value to false instead of failing on unboxing.
        view.setActivated(Boolean.TRUE.equals(active));
    }

    public static void setSelected(View view, Boolean selected) {
        view.setSelected(Boolean.TRUE.equals(selected));
    }

    /** Height in pixels (e.g. the theme's scaled label height). */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Without layout params the height is left alone; setLayoutParams is called so the new
        // height triggers a layout pass.
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}
