/*
 * An AWT ActionListener that, on any action, calls hide() on its PopupDialog and then empties that
 * dialog's text field.
 */
package com.android.mltcode.paycertificationapi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearAndHideListener implements ActionListener {
   public final PopupDialog dialog;

   public ClearAndHideListener(PopupDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.hide();
      PopupDialog.getTextField(this.dialog).setText("");
   }
}
