// Stand-in for the EJS library's ControlParsedNumberField, written for this project: a JTextField that
// shows its variable with a DecimalFormat pattern. Enter sets the variable and runs the action; text
// that is not a number is refused and the field shows the variable again.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.###");
  private Object value;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      String text = field.getText().trim();
      ParsePosition end = new ParsePosition(0);
      Number number = format.parse(text, end);
      if (number == null || end.getIndex() < text.length()) {
        show();
      } else {
        act(number.doubleValue(), "action");
      }
    });
  }

  public Object getObject() {
    return field;
  }

  private void show() {
    if (value != null) {
      field.setText(format.format(value));
    }
  }

  protected void set(String name, Object value) {
    switch (name) {
      case "variable":
        this.value = value;
        show();
        break;
      case "format":
        format = new DecimalFormat(value.toString());
        show();
        break;
      case "editable":
        field.setEditable(bool(value));
        break;
      default:
        super.set(name, value);
    }
  }
}
