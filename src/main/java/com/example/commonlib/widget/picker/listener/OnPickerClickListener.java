package com.example.commonlib.widget.picker.listener;

import com.example.commonlib.widget.picker.entity.PickerData;

/**
 * OnPickerClick follows every pick in a column; OnPickerConfirmClick follows the confirm button.
 */
public interface OnPickerClickListener {
    /**
     * Both methods receive the same PickerData instance the picker was built with.
     */
    void OnPickerClick(PickerData pickerData);

    void OnPickerConfirmClick(PickerData pickerData);
}
