/*
 * A Swing popup panel holding one text field; ClearAndHideListener hides it and clears the field.
 */
package com.android.mltcode.paycertificationapi;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class PopupDialog extends JPanel {
    private final JTextField textField = new JTextField(20);

    public PopupDialog() {
        add(textField);
    }

    static JTextField getTextField(PopupDialog dialog) {
        return dialog.textField;
    }
}
