// Stand-in for the EJS library's ControlPanel, written for this project: a JPanel that holds other elements.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() {
    return panel;
  }

  protected void set(String name, Object value) {
    if (!name.equals("size")) { // the panel takes the size of what it holds, so that its buttons show whole
      super.set(name, value);
    }
  }
}
