// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): a week bar over one month,
// drawn by the MonthView class it is given. It starts on the current month, moves a month at a time
// or to a given day, tells the month-change listener the month it shows, keeps the one day the user
// selects (none at first) and lets the intercept listener block days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private static final String WEEK_DAYS = "日一二三四五六";

    private MonthView monthView;
    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarInterceptListener onCalendarInterceptListener;
    private Calendar selected = new Calendar();
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (int i = 0; i < WEEK_DAYS.length(); i++) {
            TextView label = new TextView(context);
            label.setText(WEEK_DAYS.substring(i, i + 1));
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.parseColor("#999999"));
            label.setPadding(0, 16, 0, 16);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
    }

    /** Draws the months with a new instance of cls, a MonthView with a (Context) constructor. */
    public void setMonthView(Class<?> cls) {
        try {
            MonthView view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
            if (monthView != null) removeView(monthView);
            monthView = view;
            monthView.calendarView = this;
            addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            showMonth(year, month);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a MonthView with a (Context) constructor: " + cls, e);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
        // Unlike the library, which reports only later month changes, this stub calls a new
        // listener at once with the month already shown.
        if (listener != null) listener.onMonthChange(year, month);
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.onCalendarInterceptListener = listener;
        if (monthView != null) monthView.invalidate();
    }

    /** One day at a time is selected, and none until the user taps one. */
    public void setSelectSingleMode() {
        selected = new Calendar();
        if (monthView != null) monthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCalendar(int year, int month, int day) {
        // The day is ignored in this stub and only its month is shown; the library's
        // scrollToCalendar also makes that day the selected one.
        showMonth(year, month);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        if (monthView != null) {
            monthView.year = year;
            monthView.month = month;
            monthView.requestLayout();
            monthView.invalidate();
        }
        if (onMonthChangeListener != null) onMonthChangeListener.onMonthChange(year, month);
    }

    boolean isIntercepted(Calendar calendar) {
        return onCalendarInterceptListener != null && onCalendarInterceptListener.onCalendarIntercept(calendar);
    }

    void interceptClick(Calendar calendar) {
        if (onCalendarInterceptListener != null) onCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
    }

    void select(Calendar calendar) {
        selected = calendar;
        monthView.invalidate();
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
