/*
 * Adds only the constructors for code and XML to AppCompatEditText, so it behaves exactly as that
 * widget does.
 */
package com.alrelio.lyracss.basecomponent.view.resizingedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Base of the app's edit texts. */
public class BaseEditText extends AppCompatEditText {

    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
