// Stand-in for the EJS library's ControlButton, written for this project: a JButton whose click runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> act(null, "action"));
  }

  public Object getObject() {
    return button;
  }

  protected void set(String name, Object value) {
    if (name.equals("text")) {
      button.setText(value.toString());
    } else if (name.equals("image")) {
      button.setIcon(control.getImage(value.toString()));
    } else {
      super.set(name, value);
    }
  }
}
