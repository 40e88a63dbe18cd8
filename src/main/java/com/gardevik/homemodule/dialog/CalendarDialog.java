package com.gardevik.homemodule.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elvalio.baseui.dialog.BltMessageDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.widget.calendarview.CalendarMonthView;
import com.gardevik.homemodule.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util2.ScreenUtils;

/**
 * Bottom sheet date picker for a check-out date; it limits selectable days using startDate and
 * chooseDate and blocks dates past the seven day window end.
 */
public class CalendarDialog extends DialogFragment implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener, View.OnClickListener {
    public final static String EXTRA_CHECK_OUT_DATE = "extra_check_out_date";
    public final static String EXTRA_START_DATE = "extra_start_date";
    public final static String EXTRA_CHOOSE_DATE = "extra_choose_date";
    /**
     * 七日开始日期
     */
    public final static String EXTRA_SEVEN_DAYS_START = "extra_seven_days_start";
    /**
     * 七日结束日期
     */
    public final static String EXTRA_SEVEN_DAYS = "extra_seven_days";
    /**
     * 七日描述
     */
    public final static String EXTRA_SEVEN_DAYS_DESC = "extra_seven_days_desc";
    public Context context;
    public CalendarView calendarView;
    public TextView headerText;
    public TextView titleDate;
    public OnDateConfirmListener listener;
    public String startDate;
    public String chooseDate;
    public String checkOutDate;
    public FrameLayout forwardLayout;
    public FrameLayout nextLayout;
    public int initYear = 0;
    public int initMonth = 0;
    /**
     * -1 means no month has been shown yet, so the first onMonthChange always updates the title.
     */
    public int lastYear = -1;
    public int lastMonth = -1;
    public String sevenDaysStart;
    public String sevenDays;
    public String sevenDaysDesc;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be read before initCalendar, because it parses checkOutDate.
        View view = inflater.inflate(R.layout.dialog_view_calendar_chioce_date, null);
        readArguments();
        bindViews(view);
        initCalendar();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    public final void setupWindow() {
        Dialog dialog = getDialog();
        // The window only exists after onStart, which is why layout is set here rather than in
        // onCreateView.
        if (dialog.getWindow() != null) {

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().
                    setLayout(ScreenUtils.getScreenWidth(getActivity()),
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
        }
    }

    public final void readArguments() {
        // Throws if putArguments was never called, since getArguments then returns null.
        Bundle arguments = getArguments();
        checkOutDate = arguments.getString(EXTRA_CHECK_OUT_DATE);
        startDate = arguments.getString(EXTRA_START_DATE);
        chooseDate = arguments.getString(EXTRA_CHOOSE_DATE);
        sevenDaysStart = arguments.getString(EXTRA_SEVEN_DAYS_START);
        sevenDays = arguments.getString(EXTRA_SEVEN_DAYS);
        sevenDaysDesc = arguments.getString(EXTRA_SEVEN_DAYS_DESC);
    }

    public final void bindViews(View view) {
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        calendarView = view.findViewById(R.id.calendar_view);
        titleDate = view.findViewById(R.id.tv_title_date);
        forwardLayout = view.findViewById(R.id.fl_date_forward);
        nextLayout = view.findViewById(R.id.fl_date_next);
    }

    public final void initCalendar() {
        calendarView.setMonthView(CalendarMonthView.class);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setSelectSingleMode();
        calendarView.setOnCalendarInterceptListener(this);
        // The forward listener is set twice; the second call simply replaces the first.
        forwardLayout.setOnClickListener((v->onPreviousClick(v)));
        nextLayout.setOnClickListener((v->onNextClick(v)));
        forwardLayout.setOnClickListener((v->onPreviousClick(v)));
        // Expects "yyyy-M-d" parts; a value with a dash but fewer than three parts, or non-numeric
        // parts, throws.
        String[] dates = splitDate(checkOutDate);
        if (dates != null) {
            calendarView.scrollToCalendar(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
            initYear = Integer.parseInt(dates[0]);
            initMonth = Integer.parseInt(dates[1]);
        }
    }


    public final String[] splitDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // A non-empty date without "-" is treated like an empty one and skips the initial jump.
        if (date.contains("-")) {
            return date.split("-");
        }
        return null;
    }


    public final String getSelectedDate() {
        Calendar calendar = calendarView.getSelectedCalendar();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        // Month and day both 0 means nothing has been selected, so the previous check-out date is
        // returned unchanged, possibly null.
        if (month == 0 && day == 0) {
            // 用户上次选择检测日期
            return checkOutDate;
        }
        String monthStr = String.valueOf(month);
        // Pads to two digits so the result parses as yyyy-MM-dd, e.g. 2023, 3, 7 becomes
        // "2023-03-07".
        if (month < 10) {
            monthStr = "0" + monthStr;
        }
        String dayStr = String.valueOf(day);
        if (day < 10) {
            dayStr = "0" + dayStr;
        }
        return calendar.getYear() + "-"
                + monthStr
                + "-"
                + dayStr;

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning true disables a date; with either bound null every date stays disabled.
        if (startDate != null && chooseDate != null) {
            // Unpadded, e.g. "2023-3-7"; SimpleDateFormat's lenient parse still accepts this.
            String dateStr = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            // chooseDate 不早于 startDate 时，可选 startDate 到 chooseDate 之间的日期
            if (isOnOrAfter(chooseDate, startDate)) {
                if (isOnOrAfter(dateStr, startDate) && isOnOrAfter(chooseDate, dateStr)) {
                    return false;
                }

            } else {
                // Floor division of the millisecond gap means any day under 24 hours apart also
                // counts as 0.
                if (daysBetween(dateStr, chooseDate) == 0) {
                    // 否则只可选 chooseDate 当天
                    return false;
                }
            }
        }
        return true;
    }

    // 大于等于
    public final boolean isOnOrAfter(String dateStr1, String dateStr2) {
        // A new formatter per call, since SimpleDateFormat is not thread safe; a parse failure
        // yields false.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = myFormatter.parse(dateStr1);
            Date dt2 = myFormatter.parse(dateStr2);
            if (dt1.getTime() >= dt2.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 得到两个日期的距离天数
     */
    public final int daysBetween(String firstTime, String lastTime) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date first;
        Date last;
        int differTime = 0;
        try {
            first = myFormatter.parse(firstTime);
            last = myFormatter.parse(lastTime);
            long quot = first.getTime() - last.getTime();

            // Truncates toward zero, so "2023-03-01" minus "2023-02-27" gives 2; a daylight saving
            // hour can drop a day. A parse failure returns 0, which the intercept reads as the
            // same day.
            differTime = (int) (quot / 1000 / 60 / 60 / 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return differTime;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The calendar can report the same month repeatedly; skipping repeats avoids redundant
        // title updates.
        if (lastYear == year && lastMonth == month) {
            return;
        }
        int showYear = year;
        int showMonth = month;
        // 0/0 arrives before a real month is known, so the month parsed from checkOutDate is shown
        // instead.
        if (year == 0 && month ==0) {
            showYear = initYear;
            showMonth = initMonth;
        }
        lastYear = year;
        lastMonth = month;
        String yearMonth = formatYearMonth(showYear, showMonth);
        titleDate.setText(yearMonth);
    }

    public final String formatYearMonth(int year, int month) {
        // Month is not padded, e.g. 2023, 3 gives "2023年3月".
        return String.valueOf(year) + "年" + String.valueOf(month) + "月";
    }

    public final Calendar buildCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme("");
        calendar.setSchemeColor(color);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @SensorsDataInstrumented
    private void onPreviousClick(View v)  {
        calendarView.scrollToPre();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNextClick(View v)  {
        calendarView.scrollToNext();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            onConfirm();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onConfirm() {
        String selectedDate = getSelectedDate();
        // Without a listener the dialog closes without the seven day check.
        if (listener != null) {
            // 无效退租日期
            if (isInvalidCheckOut(selectedDate)) {
                return;
            }
            listener.onDateConfirm(selectedDate);
        }
        dismiss();

    }

    /**
     * 是否无效退租日期
     */
    public final boolean isInvalidCheckOut(String dateStr) {
        // Only sevenDays is checked; sevenDaysStart and sevenDaysDesc take no part in validation.
        if (!TextUtils.isEmpty(sevenDays)) {
            String length = sevenDays;
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dt1 = myFormatter.parse(length);
                Date dt2 = myFormatter.parse(dateStr);
                // Strictly later than the window end is rejected; the end day itself is allowed. A
                // parse failure lets the date through.
                if (dt2.getTime() > dt1.getTime()) {
                    // 检测时间大于7日无理由退租截止时间
                    String tips = "由于您租住的房源支持7天无理由服务，若申请(选择的日期%s)退租，请于(七日无理由退租结束日期%s)后申请退租。";
                    showErrorDialog(String.format(tips, dateStr, length));
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public final void showErrorDialog(String msg) {
        BltMessageDialog dialog = new BltMessageDialog();
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setStyle(1);
        dialog.setNatureText("确认");
        // Assumes the host activity is a FragmentActivity; otherwise the cast throws.
        dialog.showDialog(((FragmentActivity)getActivity()).getSupportFragmentManager());
    }

    public void setListener(OnDateConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the dialog is shown, since readArguments runs in onCreateView.
     */
    public void putArguments(String checkOutDate,
                             String startDate,
                             String chooseDate,
                             String sevenDaysStart,
                             String sevenDays,
                             String sevenDaysDesc) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CHECK_OUT_DATE, checkOutDate);
        arguments.putString(EXTRA_START_DATE, startDate);
        arguments.putString(EXTRA_CHOOSE_DATE, chooseDate);

        arguments.putString(EXTRA_SEVEN_DAYS_START, sevenDaysStart);
        arguments.putString(EXTRA_SEVEN_DAYS, sevenDays);
        arguments.putString(EXTRA_SEVEN_DAYS_DESC, sevenDaysDesc);

        setArguments(arguments);
    }

    public interface OnDateConfirmListener {
        void onDateConfirm(String dateStr);

    }

    public interface OnDateSelectListener {
        void onDateSelected(String dateStr);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
     public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
