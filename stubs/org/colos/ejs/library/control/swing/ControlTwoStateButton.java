// Stand-in for the EJS library's ControlTwoStateButton, written for this project: a JButton bound to a
// boolean. True shows textOn and imageOn and a click runs actionOn; false shows textOff and imageOff
// and a click runs actionOff.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on = true;
  private String textOn = "", textOff = "";
  private Icon imageOn, imageOff;

  public ControlTwoStateButton() {
    button.addActionListener(event -> act(null, on ? "actionOn" : "actionOff"));
  }

  public Object getObject() {
    return button;
  }

  protected void set(String name, Object value) {
    switch (name) {
      case "variable":
        on = bool(value);
        break;
      case "textOn":
        textOn = value.toString();
        break;
      case "textOff":
        textOff = value.toString();
        break;
      case "imageOn":
        imageOn = control.getImage(value.toString());
        break;
      case "imageOff":
        imageOff = control.getImage(value.toString());
        break;
      default:
        super.set(name, value);
        return;
    }
    button.setText(on ? textOn : textOff);
    button.setIcon(on ? imageOn : imageOff);
  }
}
