// Stand-in for the EJS library's View, written for this project: what the simulation calls on the view.
package org.colos.ejs.library;

public interface View {
  void update();

  void reset();
}
