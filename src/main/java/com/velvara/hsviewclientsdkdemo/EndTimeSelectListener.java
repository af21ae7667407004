/*
 * Rebuilds the end-time label whenever this spinner's selection changes. It joins the hour
 * currently selected in endHourSpinner, the chosen item as minutes and fixed zero seconds.
 */
package com.velvara.hsviewclientsdkdemo;

import android.view.View;
import android.widget.AdapterView;

class EndTimeSelectListener implements AdapterView.OnItemSelectedListener {
    final AlarmPlanEdit planEdit;

    EndTimeSelectListener(AlarmPlanEdit edit) {
        planEdit = edit;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String timeText = adapterView.getItemAtPosition(position).toString();
        // With hour item "08" selected and item "30" chosen here, the label ends in 08:30:00.
        planEdit.endTimeText.setText("结束时间-" + planEdit.endHourSpinner.getSelectedItem().toString() + ":" + timeText + ":00");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
