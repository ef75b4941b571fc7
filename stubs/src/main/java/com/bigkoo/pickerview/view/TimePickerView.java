// Stand-in for PickerView's TimePickerView, written from the app's callers: year, month, day,
// hour, minute and second wheels (each shown or not by the type flags), kept within the range
// date; submit gives the listener the picked Date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final WheelView[] wheels = new WheelView[6];
    /** The first value each wheel lists (month counted from 1). */
    private final int[] firstValue = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearEnd(2100);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel(IDS[i]);
            if (options.labels[i] != null) {
                wheels[i].setLabel(options.labels[i], options.isCenterLabel);
            }
            boolean shown = options.type == null || i >= options.type.length || options.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (field < 2) {
                        refill(field + 1, valueAt(field + 1));
                    }
                }
            });
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        setDate(clamp(date));
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    private static Calendar yearEnd(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) {
            return (Calendar) start.clone();
        }
        if (date.after(end)) {
            return (Calendar) end.clone();
        }
        return date;
    }

    private void setDate(Calendar date) {
        refillYear(date.get(Calendar.YEAR));
        refill(1, date.get(Calendar.MONTH) + 1);
        refill(2, date.get(Calendar.DAY_OF_MONTH));
        for (int i = 3; i < 6; i++) {
            fill(i, i == 3 ? 23 : 59, 0, date.get(FIELDS[i]));
        }
    }

    private int valueAt(int field) {
        return firstValue[field] + wheels[field].getCurrentItem();
    }

    private void fill(int field, int last, int first, int value) {
        List<Integer> values = new ArrayList<>();
        for (int v = first; v <= last; v++) {
            values.add(v);
        }
        firstValue[field] = first;
        wheels[field].setAdapter(new ArrayWheelAdapter<>(values));
        wheels[field].setCurrentItem(Math.max(0, Math.min(last, value) - first));
    }

    private void refillYear(int year) {
        fill(0, end.get(Calendar.YEAR), start.get(Calendar.YEAR), year);
    }

    /** Refills the month (field 1) or day (field 2) wheel for the picks above it, within the range. */
    private void refill(int field, int value) {
        int year = valueAt(0);
        if (field == 1) {
            int first = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
            int last = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
            fill(1, last, first, Math.max(first, value));
            refill(2, wheels[2].getAdapter() == null ? 1 : valueAt(2));
        } else {
            int month = valueAt(1);
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            int first = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                    ? start.get(Calendar.DAY_OF_MONTH) : 1;
            int last = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                    ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
            fill(2, last, first, Math.max(first, value));
        }
    }

    @Override
    protected void returnData(View submit) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(valueAt(0), valueAt(1) - 1, valueAt(2), valueAt(3), valueAt(4), valueAt(5));
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(clamp(c).getTime(), submit);
        }
    }
}
