/*
 * A MaterialCheckBox with only the constructors for creation in code and from XML, so a layout can
 * name it.
 */
package com.alrelio.lyracss.baseutil.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;

/** The "don't ask again" check box of the rating dialog. */
public class RatingMaterialCheckBox extends MaterialCheckBox {

    public RatingMaterialCheckBox(Context context) {
        super(context);
    }

    public RatingMaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
