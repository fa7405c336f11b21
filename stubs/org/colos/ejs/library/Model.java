// Stand-in for the EJS library's Model, written for this project: what the simulation calls on the model.
package org.colos.ejs.library;

public abstract class Model {
  public abstract void reset();

  public abstract void step();
}
