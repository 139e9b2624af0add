// Stand-in for Android-PickerView 3.x TimePickerView: picks a day through the platform's DatePickerDialog and calls back with a Date.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    // Year, month and day come from the dialog; the time of day stays that of the set date.
    public void show() {
        final Builder b = mBuilder;
        final Calendar date = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(b.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                b.date = date;
                b.listener.onTimeSelect(date.getTime(), view);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (b.startDate != null) dialog.getDatePicker().setMinDate(b.startDate.getTimeInMillis());
        if (b.endDate != null) dialog.getDatePicker().setMaxDate(b.endDate.getTimeInMillis());
        if (b.title != null && b.title.length() > 0) dialog.setTitle(b.title);
        if (b.submitText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, b.submitText, dialog);
        if (b.cancelText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, dialog);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    // Colours, sizes, labels and wheel looks have no counterpart in the platform dialog.
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, startDate, endDate;
        private String title, submitText, cancelText;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The type is ignored, so only year, month and day can be picked here, even where the
         * library's wheels would also show hours, minutes or seconds.
         */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setBgColor(int color) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /**
         * Ignored: the picker is always a platform dialog here, whereas the library, when not in
         * dialog mode, shows it at the bottom of the window.
         */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
