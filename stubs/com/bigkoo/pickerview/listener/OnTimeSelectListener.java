// Stand-in for Android-PickerView (com.bigkoo.pickerview): called with the chosen date when the submit button is tapped.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
