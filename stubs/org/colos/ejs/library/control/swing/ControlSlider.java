// Stand-in for the EJS library's ControlSlider, written for this project: a JSlider over the double
// range minimum..maximum, in 1000 ticks.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final int TICKS = 1000;
  private final JSlider slider = new JSlider(0, TICKS, 0);
  private double minimum = 0, maximum = 1, value;
  private boolean moving;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (!moving) {
        act(minimum + (maximum - minimum) * slider.getValue() / TICKS, "action");
      }
    });
  }

  public Object getObject() {
    return slider;
  }

  protected void set(String name, Object value) {
    switch (name) {
      case "variable":
      case "value":
        this.value = number(value);
        break;
      case "minimum":
        minimum = number(value);
        break;
      case "maximum":
        maximum = number(value);
        break;
      default:
        super.set(name, value);
        return;
    }
    moving = true; // the knob follows the value without writing it back
    slider.setValue((int) Math.round((this.value - minimum) / (maximum - minimum) * TICKS));
    moving = false;
  }
}
