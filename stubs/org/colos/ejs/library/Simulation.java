// Stand-in for the EJS library's Simulation, written for this project: it holds the model and the view
// and runs them on a Swing timer, so that each step and its view update happen on the event thread.
package org.colos.ejs.library;

import javax.swing.Timer;

public class Simulation {
  private Model model;
  private View view;
  private final Timer timer = new Timer(10, e -> step());

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  public void step() {
    model.step();
    view.update();
  }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    view.update();
  }

  /** No translations ship with the stand-in: the default is the text. */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }
}
