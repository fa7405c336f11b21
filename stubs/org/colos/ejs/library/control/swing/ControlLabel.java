// Stand-in for the EJS library's ControlLabel, written for this project: a JLabel.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() {
    return label;
  }

  protected void set(String name, Object value) {
    if (name.equals("text")) {
      label.setText(value.toString());
    } else {
      super.set(name, value);
    }
  }
}
