/*
 * Drives the Ising2D program the way a user would, by clicking buttons, typing into fields and
 * moving sliders on the Swing event thread, and then checks the model's fields and the view's
 * elements. Each test gets a fresh model, and with it a fresh simulation and view. After each
 * test, close pauses that model's timer and disposes every frame, so windows and timer steps do
 * not carry over into the next test. The exit test runs this class's main in a separate JVM,
 * because closing the window ends the whole process.
 */
package users.davidson.wochristian.stp.Ising2D_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** The jobs, through the program as main starts it and through the view's own controls. */
public class Ising2DTest {
  /**
   * The view is read from model._view, which the simulation's constructor sets, so this field must
   * be initialised after model; field initialisers run in textual order, which ensures that.
   */
  private final Ising2D model = new Ising2D();
  private final Ising2DView view = model._view;

  /**
   * Runnable cannot throw checked exceptions, so edt wraps any Exception from an Action in an
   * IllegalStateException; invokeAndWait then reports it as an InvocationTargetException and the
   * test fails.
   */
  interface Action {
    void run() throws Exception;
  }

  private static void edt(Action action) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try {
        action.run();
      } catch (Exception exc) {
        throw new IllegalStateException(exc);
      }
    });
  }

  /**
   * postActionEvent fires the field's action listeners just as pressing Enter does, so the
   * parse-and-act path of the number field runs.
   */
  private static void enter(JTextField field, String text) throws Exception {
    edt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /**
   * Fills the existing rows in place, so the lattice that draws model.spins keeps the same array;
   * the recount then gives M = 1 and, with J = 1 and B = 0, E = -2, since each spin has two
   * counted pairs.
   */
  private void allUp() {
    for (int[] row : model.spins) {
      Arrays.fill(row, 1);
    }
    model.computeEnergyAndMagnetization();
  }

  /**
   * step changes E and M by increments of dE/N and -2s/N; a full recount must match them to 1e-9.
   */
  private void assertRecount() {
    double E = model.E, M = model.M;
    model.computeEnergyAndMagnetization();
    assertEquals(model.E, E, 1e-9);
    assertEquals(model.M, M, 1e-9);
  }

  @After
  public void close() throws Exception {
    edt(() -> {
      model._simulation.pause();
      for (Frame frame : Frame.getFrames()) {
        frame.dispose();
      }
    });
  }

  @Test
  public void startShowsBothWindowsAndTheLattice() {
    assertTrue(view.isingFrame.isShowing());
    assertEquals("Ising Model", ((JFrame) view.isingFrame).getTitle());
    assertTrue(view.energyFrame.isShowing());
    assertEquals("Time Series", ((JFrame) view.energyFrame).getTitle());
    // assertSame shows that the lattice draws the model's own array, so flips show without any
    // copying.
    assertSame(model.spins, view.lattice.data);
    assertEquals(32, model.spins.length);
    assertEquals(32, model.spins[31].length);
    assertEquals(32, view.lattice.maximumX, 0);
    assertEquals("2.300", view.temperatureField.getText());
  }

  @Test
  public void stepDoesOneMonteCarloStep() throws Exception {
    edt(view.stepButton::doClick);
    assertEquals(1, model.steps);
    // One point comes from the view's first update and one from the update after the step.
    assertEquals(2, view.energyTrace.getPoints().size());
    assertRecount();
  }

  @Test
  public void stepsMessageCountsTheSteps() throws Exception {
    edt(() -> {
      view.stepButton.doClick();
      view.stepButton.doClick();
    });
    assertEquals("mcs = 2", view.isingPlottingPanel.message);
  }

  @Test
  public void playRunsUntilPaused() throws Exception {
    Icon play = view.startStopButton.getIcon();
    edt(view.startStopButton::doClick);
    // Polls for up to 200 × 20 ms, that is 4 s, for the timer to run three steps.
    for (int wait = 0; wait < 200 && model.steps < 3; wait++) {
      Thread.sleep(20);
    }
    // Timer steps also run on the event thread, so no step can fall between these checks and the
    // click that pauses.
    edt(() -> {
      assertNotSame(play, view.startStopButton.getIcon());
      assertFalse(view.temperatureSlider.isEnabled());
      assertFalse(view.nField.isEditable());
      view.startStopButton.doClick();
    });
    int steps = model.steps;
    assertTrue(steps >= 3);
    assertTrue(view.magnetizationTrace.getPoints().size() > 1);
    // The timer fires every 10 ms, so if pausing had failed, about 20 more steps would run in
    // these 200 ms.
    Thread.sleep(200);
    assertEquals(steps, model.steps);
    assertSame(play, view.startStopButton.getIcon());
    assertRecount();
  }

  @Test
  public void resetBringsBackTheFirstValues() throws Exception {
    // Changes T and takes a step first, so that reset has something to undo.
    enter(view.temperatureField, "4");
    edt(view.stepButton::doClick);
    int[][] spins = model.spins;
    edt(view.resetButton::doClick);
    assertEquals(0, model.steps);
    assertEquals(2.3, model.T, 0);
    assertNotSame(spins, model.spins);
    assertEquals("2.300", view.temperatureField.getText());
    // Reset empties the trace, and the update that follows adds the single point (0, E) at step 0.
    assertArrayEquals(new double[] {0, model.E}, view.energyTrace.getPoints().get(0), 0);
    assertEquals(1, view.energyTrace.getPoints().size());
  }

  @Test
  public void orderHoldsAtLowTemperatureAndMeltsAtHighTemperature() throws Exception {
    // T = 1 lies well below the square lattice's critical temperature of about 2.27 (J = 1), so an
    // ordered start stays ordered; at T = 5 the order melts.
    allUp();
    enter(view.temperatureField, "1");
    for (int i = 0; i < 30; i++) {
      edt(view.stepButton::doClick);
    }
    assertTrue(model.M > 0.9);
    enter(view.temperatureField, "5");
    for (int i = 0; i < 50; i++) {
      edt(view.stepButton::doClick);
    }
    assertTrue(Math.abs(model.M) < 0.2);
  }

  @Test
  public void temperatureFieldAndSliderSetT() throws Exception {
    enter(view.temperatureField, "3.5");
    assertEquals(3.5, model.T, 0);
    // The two settings fix the slider's range: 3.5 maps to 700 of 1000 ticks and tick 200 maps to
    // 1.0, which together give a minimum of 0 and a maximum of 5.
    assertEquals(700, view.temperatureSlider.getValue());
    edt(() -> view.temperatureSlider.setValue(200));
    assertEquals(1.0, model.T, 1e-9);
    assertEquals("1.000", view.temperatureField.getText());
  }

  @Test
  public void fieldSetsBAndEnergyIncludesIt() throws Exception {
    allUp();
    enter(view.BField, "0.5");
    assertEquals(0.5, model.B, 0);
    // All spins are up, so E = -(J·2N + 0.5·N)/N = -2.5; the B handler recounts E itself.
    assertEquals(-2.5, model.E, 1e-12);
    assertEquals(625, view.BSlider.getValue());
  }

  @Test
  public void sizeFieldStartsANewLattice() throws Exception {
    // A step first makes steps = 1, so the check for 0 shows that a new lattice was made.
    edt(view.stepButton::doClick);
    enter(view.nField, "16");
    assertEquals(16, model.spins.length);
    assertEquals(16, model.spins[15].length);
    assertEquals(0, model.steps);
    assertSame(model.spins, view.lattice.data);
    assertEquals(16, view.lattice.maximumY, 0);
    assertEquals(1, view.energyTrace.getPoints().size());
    assertRecount();
  }

  @Test
  public void clearEmptiesBothTraces() throws Exception {
    edt(() -> {
      view.stepButton.doClick();
      view.stepButton.doClick();
      view.clearButton.doClick();
    });
    // The clear empties both traces, and the view update after it adds one point at step 2.
    assertArrayEquals(new double[] {2, model.E}, view.energyTrace.getPoints().get(0), 0);
    assertEquals(1, view.energyTrace.getPoints().size());
    assertEquals(1, view.magnetizationTrace.getPoints().size());
  }

  @Test
  public void textThatIsNotANumberKeepsTheOldValue() throws Exception {
    int[][] spins = model.spins;
    // "ten" does not parse, so the field refuses it, shows n again in its own format, and changes
    // neither n nor the lattice.
    enter(view.nField, "ten");
    assertEquals(32, model.n);
    assertSame(spins, model.spins);
    assertEquals("032", view.nField.getText());
  }

  /** The exit job, in a program of its own: main starts it, plays, and closes the "Ising Model" window. */
  public static void main(String[] args) throws Exception {
    Ising2DView view = new Ising2D()._view;
    edt(() -> {
      view.startStopButton.doClick();
      // Dispatching WINDOW_CLOSING runs the frame's exit listener, which calls onExit and then
      // System.exit(0).
      view.isingFrame.dispatchEvent(new WindowEvent((Window) view.isingFrame, WindowEvent.WINDOW_CLOSING));
    });
    // If closing did not end the program, this exits with 1 after 30 s, so the test fails instead
    // of hanging.
    Thread.sleep(30_000);
    System.exit(1);
  }

  @Test
  public void closingTheModelWindowEndsTheProgram() throws Exception {
    // Starts a separate JVM with the same java binary and class path, because System.exit would
    // otherwise end the test runner.
    Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), Ising2DTest.class.getName()).inheritIO().start();
    // The 60 s limit is longer than main's 30 s fallback, so the only way to get exit value 0 is
    // the window close.
    assertTrue(program.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, program.exitValue());
  }
}
