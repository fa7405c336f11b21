package users.davidson.wochristian.stp.Ising2D_pkg;

import java.util.Random;

import org.colos.ejs.library.Model;

/**
 * The two-dimensional Ising model: an n x n lattice of spins +1 and -1 with periodic boundaries,
 * coupling J and field B, run at temperature T by Metropolis Monte Carlo steps.
 */
public class Ising2D extends Model {
  public int n, J, steps;
  public double T, M, E, B;
  public int[][] spins;

  /** w[(s + 1) / 2][(sum + 4) / 2]: the chance to flip a spin s whose four neighbours add up to sum. */
  private final double[][] w = new double[2][5];
  private final Random random = new Random();
  final Ising2DSimulation _simulation;
  Ising2DView _view;

  public static void main(String[] args) {
    new Ising2D();
  }

  public Ising2D() {
    _simulation = new Ising2DSimulation(this);
  }

  /** The first values and a random lattice. The view calls it before its elements exist, so it leaves the view alone. */
  public void reset() {
    n = 32;
    J = 1;
    T = 2.3;
    B = 0;
    newLattice();
    // This runs after T and B take their values, because w depends on them.
    computeFlipProbabilities();
  }

  /** One Monte Carlo step per spin: n*n Metropolis trials at random sites. */
  public void step() {
    // N is a double so that 2 * s / N and dE / N divide in floating point; as an int, 2 * s / N
    // would be 0 for any n > 1.
    double N = n * n;
    for (int trial = 0; trial < N; trial++) {
      // Sites are drawn with replacement, so one step may try some sites twice and others not at
      // all.
      int i = random.nextInt(n), j = random.nextInt(n), s = spins[i][j];
      // Adding n - 1 instead of subtracting 1 keeps the index non-negative, since Java's % gives
      // -1 for -1 % n.
      int sum = spins[(i + 1) % n][j] + spins[(i + n - 1) % n][j] + spins[i][(j + 1) % n] + spins[i][(j + n - 1) % n];
      // Example: J = 1, B = 0, s = 1 with all four neighbours up gives sum = 4 and dE = 8.
      double dE = 2 * s * (J * sum + B);
      // A flip that lowers or keeps the energy always happens, and w is read only for a costly
      // one. s = -1 or 1 picks row 0 or 1; sum -4..4 picks column 0..4.
      if (dE <= 0 || random.nextDouble() < w[(s + 1) / 2][(sum + 4) / 2]) {
        spins[i][j] = -s;
        E += dE / N;
        M -= 2 * s / N;
      }
    }
    steps++;
  }

  private void newLattice() {
    spins = new int[n][n];
    for (int[] row : spins) {
      for (int j = 0; j < n; j++) {
        row[j] = random.nextBoolean() ? 1 : -1;
      }
    }
    steps = 0;
    computeEnergyAndMagnetization();
  }

  /** E and M per spin, each neighbouring pair counted once. */
  void computeEnergyAndMagnetization() {
    double pairs = 0, sum = 0;
    for (int i = 0; i < n; i++) {
      for (int j = 0; j < n; j++) {
        // Only the right and lower neighbours are taken, so each pair counts once; an all-up
        // lattice gives pairs = 2n².
        pairs += spins[i][j] * (spins[(i + 1) % n][j] + spins[i][(j + 1) % n]);
        sum += spins[i][j];
      }
    }
    // All up with J = 1 gives E = -2 - B and M = 1.
    E = -(J * pairs + B * sum) / (n * n);
    M = sum / (n * n);
  }

  /** exp(-dE/T) for each spin and neighbour sum, dE being the energy the flip costs. */
  private void computeFlipProbabilities() {
    for (int s = 0; s < 2; s++) {
      for (int k = 0; k < 5; k++) {
        // Row s stands for spin 2s - 1 and column k for neighbour sum 2k - 4, so this is
        // exp(-dE/T) with dE as step computes it. It must run again whenever J, B or T changes.
        w[s][k] = Math.exp(-2 * (2 * s - 1) * (J * (2 * k - 4) + B) / T);
      }
    }
  }

  public void _method_for_startStopButton_actionOn() {
    _simulation.play();
  }

  public void _method_for_startStopButton_actionOff() {
    _simulation.pause();
  }

  public void _method_for_stepButton_action() {
    _simulation.step();
  }

  public void _method_for_resetButton_action() {
    _simulation.reset();
  }

  public void _method_for_temperatureSlider_action() {
    computeFlipProbabilities();
  }

  public void _method_for_temperatureField_action() {
    computeFlipProbabilities();
  }

  public void _method_for_BSlider_action() {
    computeFlipProbabilities();
    // B enters E, so E is counted anew; a change of T alone leaves E as it is.
    computeEnergyAndMagnetization();
  }

  public void _method_for_BField_action() {
    _method_for_BSlider_action();
  }

  public void _method_for_nField_action() {
    // The new lattice has whatever size the field has just set, and the old points belong to the
    // old lattice.
    newLattice();
    _method_for_clearButton_action();
  }

  public void _method_for_clearButton_action() {
    _view.energyTrace.clear();
    _view.magnetizationTrace.clear();
  }

  public String _method_for_isingPlottingPanel_BRmessage() {
    return "mcs = " + steps;
  }

  public void _onExit() {
    _simulation.pause();
  }
}
