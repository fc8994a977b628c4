/*
 * Hides the soft keyboard once the drawer is fully open; every other drawer event keeps
 * SimpleDrawerListener's empty default.
 */
package com.alrelio.lyracss.xiaoyurem;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/** The main screen's drawer: opening it puts away the soft keyboard of the page below. */
public class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        InputMethodManager imm = (InputMethodManager) drawerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The drawer's window token stands for the whole window, and flag 0 sets no condition,
            // so the keyboard hides however it was opened.
            imm.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
        }
    }
}
