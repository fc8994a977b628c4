/*
 * Abstracts creating a BuilderFactory and a CompatComponent from a Context, so implementations
 * supply both.
 */
package app.shortcut;

import android.content.Context;

import compat.CompatComponent;
import dialog.BuilderFactory;

public interface ShortcutComponentFactory {
    BuilderFactory createStorage(Context context);
    CompatComponent createCompat(Context context);
}
