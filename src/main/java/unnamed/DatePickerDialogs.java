/*
 * Shows a date picker in a dialog and reports the chosen date to a listener when OK is pressed.
 * Picker changes are stored in static fields, which createDatePicker seeds with the initial date,
 * so the OK handler reads whatever was picked last.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

public class DatePickerDialogs {

    /**
     * Shared by all pickers, so opening a second dialog overwrites the first one's selection; the
     * month follows DatePicker's 0-based numbering.
     */
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;

    public interface OnDateSelectedListener {
        void onDateSet(int  year,int month,int day);
    }


    public static  int setSelectedYear(int year) {
        selectedYear = year;
        return selectedYear;
    }

    public static  int setSelectedMonth(int month) {
        selectedMonth=month;
        return selectedMonth;

    }

    public static int setSelectedDay(int day) {
        selectedDay=day;
        return selectedDay;
    }

    public static int getSelectedYear() {
       return selectedYear;
    }

    public static int getSelectedMonth() {
        return selectedMonth;
    }

    public static int getSelectedDay() {
        return selectedDay;
    }
    public static DatePicker createDatePicker(Context context, int year, int month, int day, final OnDateSelectedListener listener) {
        //加载布局模板
        LinearLayout datePickerView= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.date_picker_dialog,null);
        DatePicker datePicker= (DatePicker) datePickerView.findViewById(R.id.date_picker);
        LinearLayout layout= (LinearLayout) datePickerView.findViewById(R.id.date_layout);
        Button ok= (Button) datePickerView.findViewById(R.id.ok_button);
        // The dialog exists before the OK listener is set, so the click handler can dismiss it.
        final Dialog dialog=DialogHelper.createDialog(context,datePickerView);
        DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, final int selectedYear, final int selectedMonth, final int selectedDay) {
                setSelectedYear(selectedYear);
                setSelectedMonth(selectedMonth);
                setSelectedDay(selectedDay);
            }
        };

        //初始化时间选择器
        setSelectedYear(year);
        // Seeded before init, so pressing OK without any change reports the initial date.
        setSelectedMonth(month);
        setSelectedDay(day);
        datePicker.init(year,month,day,dateChangedListener);

        //点击确定按钮，调用回调接口
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The listener is called only from OK, and the dialog is dismissed afterwards.
                listener.onDateSet(getSelectedYear(),getSelectedMonth(),getSelectedDay());
                dialog.dismiss();
            }
        });

        DialogHelper.setupDialog(context,dialog,datePickerView);
        dialog.show();
        // Returns the picker so callers can adjust it while the dialog is showing.
        return datePicker;
    }
}
