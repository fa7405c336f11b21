// Stand-in for the EJS library's ControlBinaryLattice, written for this project: a BinaryLattice of its data.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display2d.BinaryLattice;

public class ControlBinaryLattice extends ControlElement {
  private final BinaryLattice lattice = new BinaryLattice();

  public Object getObject() {
    return lattice;
  }

  protected void set(String name, Object value) {
    switch (name) {
      case "data":
        lattice.data = (int[][]) value;
        break;
      case "minimumX":
        lattice.minimumX = number(value);
        break;
      case "maximumX":
        lattice.maximumX = number(value);
        break;
      case "minimumY":
        lattice.minimumY = number(value);
        break;
      case "maximumY":
        lattice.maximumY = number(value);
        break;
      default:
        super.set(name, value);
    }
  }
}
