/*
 * Moves the cursor to the end of the text after every two-argument setText, which the one-argument
 * setText of TextView calls.
 */
package com.alrelio.lyracss.basecomponent.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The editors' text field; it keeps the cursor at the end of text set from code. */
public class CursorEditText extends AppCompatEditText {
    public CursorEditText(Context context) {
        super(context);
    }

    public CursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // When the text is null or there is no editable buffer, the cursor is not moved; for "abc"
        // the selection is set to 3.
        if (text != null && getEditableText() != null) {
            setSelection(getEditableText().length());
        }
    }
}
