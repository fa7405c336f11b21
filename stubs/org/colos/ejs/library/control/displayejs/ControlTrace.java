// Stand-in for the EJS library's ControlTrace, written for this project: an InteractiveTrace that adds
// the point (x, y) at each update.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  public Object getObject() {
    return trace;
  }

  public void update() {
    super.update();
    trace.addPoint(x, y);
  }

  public void initialize() {
    trace.clear();
  }

  protected void set(String name, Object value) {
    switch (name) {
      case "x":
        x = number(value);
        break;
      case "y":
        y = number(value);
        break;
      case "maxpoints":
        trace.maxPoints = (int) number(value);
        break;
      case "norepeat":
        trace.noRepeat = bool(value);
        break;
      case "stroke":
        trace.stroke = (float) number(value);
        break;
      case "color":
        try {
          trace.color = (Color) Color.class.getField(value.toString()).get(null);
        } catch (ReflectiveOperationException exc) {
          throw new IllegalArgumentException("no colour " + value, exc);
        }
        break;
      default:
        super.set(name, value);
    }
  }
}
