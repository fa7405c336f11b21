package users.davidson.wochristian.stp.Ising2D_pkg;

import org.colos.ejs.library.Simulation;

/** Joins the Ising2D model and its view. */
class Ising2DSimulation extends Simulation {
  Ising2DSimulation(Ising2D model) {
    setModel(model);
    // model._view is null until the Ising2DView constructor returns, so nothing the model runs
    // during that construction may use it.
    setView(model._view = new Ising2DView(this, "Ising2D", null));
  }
}
