/*
 * Builds a time picker from the pickerview library with Chinese labels and the app's colors. The
 * range runs from 1 January 2015 up to the current moment, and the picker opens on now. on_off
 * chooses which of the year, month, day, hour, minute and second wheels are shown.
 */
package com.ixmelin.bh.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixmelin.bh.R;

import java.util.Calendar;

/**
 * @Description: 日期选择
 */
public class DatePickerUtils {

    /**
     * Only the static builder method is meant for use.
     */
    private DatePickerUtils(){

    }

    public static TimePickerView custom(Context context, boolean[] on_off ,
                                         final OnTimeSelectListener onTimeSelectListener) {
        // A wrong length only shows a toast; the array is still passed to setType.
        if (on_off.length != 6){
            Toast.makeText(context,"on_off 大小必须为六位",Toast.LENGTH_SHORT).show();
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar nowDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. The time of day stays at the current
        // clock time.
        selectedDate.set(2015, 0, 1);
        // The picker is built but not shown; the caller displays it and receives the selection
        // through onTimeSelectListener.
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setType(on_off)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(context, R.color.textMain))
                .setSubmitColor(ContextCompat.getColor(context, R.color.textMain))
                .setCancelColor(ContextCompat.getColor(context, R.color.textMain))
                .setTitleBgColor(ContextCompat.getColor(context, R.color.colorFore))
                .setBgColor(ContextCompat.getColor(context, R.color.colorFore))
                .setDate(nowDate)
                .setRangDate(selectedDate, nowDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }
}
