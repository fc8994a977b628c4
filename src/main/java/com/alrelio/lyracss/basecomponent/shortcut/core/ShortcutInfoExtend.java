/*
 * Wraps a ShortcutInfoCompat together with data the compat object does not carry: a bitmap, a
 * drawable or an icon, and the long-lived, enabled and visible flags. The nested Builder extends
 * ShortcutInfoCompat.Builder and keeps the intents and these extras in its own fields. Its
 * create() passes the intents to the parent, builds the compat object, and copies every builder
 * field into a new wrapper through the static peek accessors. Callers use create() rather than
 * build() to get the wrapper.
 */
package com.alrelio.lyracss.basecomponent.shortcut.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoExtend {

    public @Nullable Bitmap bitmap;
    public @Nullable Drawable drawable;
    public @Nullable IconCompat icon;
    public @NonNull ShortcutInfoCompat compat;
    /**
     * These defaults are always replaced in the constructor by the builder's values, and the
     * builder's flags are false unless set, so a builder that never calls setEnabled gives enabled
     * false.
     */
    public boolean longLived = true;
    public boolean enabled = true;
    public boolean visible = true;

    public @NonNull ShortcutInfoCompat getCompat(){
        return compat;
    }

    /**
     * The id and the short label come from the wrapped compat object.
     */
    public @NonNull String getId(){ return getCompat().getId();}

    public @NonNull CharSequence getShortLabel(){ return getCompat().getShortLabel();}

    public boolean isEnabled(){
        return enabled;
    }

    public boolean isVisible(){
        return visible;
    }

    public ShortcutInfoExtend(Builder builder){
        bitmap = Builder.peekBitmap(builder);
        drawable = Builder.peekDrawable(builder);
        icon = Builder.peekIcon(builder);
        compat = Builder.peekCompat(builder);
        longLived = Builder.peekLongLived(builder);
        enabled = Builder.peekEnabled(builder);
        visible = Builder.peekVisible(builder);
    }

    public static final class Builder extends ShortcutInfoCompat.Builder {

        public @Nullable Bitmap bitmap;
        public @Nullable Drawable drawable;
        public @Nullable IconCompat icon;
        /**
         * Kept here because setIntent and setIntents are overridden to store the array locally.
         * The parent builder only receives it in create().
         */
        public @Nullable Intent[] intents;
        public @Nullable ShortcutInfoCompat compat;
        public boolean longLived;
        public boolean enabled;
        public boolean visible;

        public Builder(@NonNull Context context, @NonNull String shortcutId) {
            super(context, shortcutId);
        }

        public @NonNull Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Static readers that the wrapper constructor uses to copy the builder state field by
         * field.
         */
        public static Bitmap peekBitmap(Builder builder){
            return builder.bitmap;
        }
        public static Drawable peekDrawable(Builder builder){
            return builder.drawable;
        }
        public static IconCompat peekIcon(Builder builder){
            return builder.icon;
        }
        public static ShortcutInfoCompat peekCompat(Builder builder){
            return builder.compat;
        }
        public static boolean peekLongLived(Builder builder){
            return builder.longLived;
        }
        public static boolean peekEnabled(Builder builder){
            return builder.enabled;
        }
        public static boolean peekVisible(Builder builder){
            return builder.visible;
        }

        public @NonNull
        ShortcutInfoExtend create(){
            // Hands the stored intents to the parent just before building. The parent's build()
            // requires an intent, so set one before calling create().
            super.setIntents(intents);
            // The built compat is stored on the builder so the wrapper constructor can read it
            // back through peekCompat.
            compat = super.build();
            return new ShortcutInfoExtend(this);
        }


        public @Nullable Bitmap getBitmap() {
            return bitmap;
        }

        public @Nullable Drawable getDrawable() {
            return drawable;
        }


        /**
         * Returns the final element. It throws if no intents were set (the array is null) or if
         * the array is empty.
         */
        public @NonNull Intent getLastIntent() {
            return intents[intents.length - 1];
        }

        public @NonNull Builder setLongLived(boolean longLived) {
            this.longLived = longLived;
            return this;
        }

        public boolean isLongLived() {
            return longLived;
        }


        /**
         * The three image sources are exclusive: setting a drawable clears the bitmap and the
         * icon.
         */
        public @NonNull Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            this.bitmap = null;
            this.icon = null;
            return this;
        }

        public @NonNull @Override
        Builder setIntent(@NonNull Intent intent) {
            // Wraps the single intent in a one-element array, so getLastIntent returns that
            // intent.
            return this.setIntents(new Intent[] { intent });
        }

        public @NonNull @Override
        Builder setIntents(@NonNull Intent[] intents) {
            // Stores the array without calling super, so the parent builder only sees it when
            // create() runs.
            this.intents = intents;
            return this;
        }

        public @NonNull Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

    }
}
