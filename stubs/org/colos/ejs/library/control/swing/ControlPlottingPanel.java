// Stand-in for the EJS library's ControlPlottingPanel, written for this project: a PlottingPanel2D that
// draws the lattices and traces put into it.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() {
    return panel;
  }

  /** The panel draws what its lattices and traces hold after the update. */
  public void update() {
    super.update();
    panel.repaint();
  }

  protected void add(ControlElement child) {
    panel.addDrawable((PlottingPanel2D.Drawable) child.getObject());
  }

  protected void set(String name, Object value) {
    switch (name) {
      case "title":
        panel.title = value.toString();
        break;
      case "titleX":
        panel.titleX = value.toString();
        break;
      case "titleY":
        panel.titleY = value.toString();
        break;
      case "BRmessage":
        panel.message = value.toString();
        break;
      case "autoscaleX":
        panel.autoscaleX = bool(value);
        break;
      case "autoscaleY":
        panel.autoscaleY = bool(value);
        break;
      case "minimumX":
        panel.minimumX = number(value);
        break;
      case "maximumX":
        panel.maximumX = number(value);
        break;
      default:
        super.set(name, value);
    }
  }
}
