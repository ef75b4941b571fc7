/*
 * Both constructors end in the two-argument one. It sets a numeric keyboard with a decimal point
 * and replaces any filters from XML, such as maxLength, with a single CashierInputFilter.
 */
package com.ixmelin.bh.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for amounts: decimal keyboard, digits with at most two decimals (CashierInputFilter).
 */
public class DecimalEditText extends AppCompatEditText {

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new CashierInputFilter()});
    }
}
