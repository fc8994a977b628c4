package app.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alrelio.lyracss.basecomponent.BaseApplication;

/**
 * Resolves colours, drawables and dimensions from the application context (so the theme can be
 * built before any activity exists), and tints drawables.
 */
public class ColorResolver {

    private static ColorResolver instance;

    public static synchronized ColorResolver getInstance() {
        if (instance == null) {
            instance = new ColorResolver();
        }
        return instance;
    }

    private static Context context() {
        return BaseApplication.instance;
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context(), drawableRes);
    }

    public float getDimension(int dimenRes) {
        return context().getResources().getDimension(dimenRes);
    }

    /** A tinted copy of the drawable; null in, null out. */
    public Drawable tint(Drawable drawable, ColorStateList tint) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, tint);
        return wrapped;
    }

    public Drawable tintDrawable(Drawable drawable, ColorStateList tint) {
        return tint(drawable, tint);
    }
}
