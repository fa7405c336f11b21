// Stand-in for the Open Source Physics PlottingPanel2D, written for this project: a JPanel that draws
// its lattices and traces in a scale that fits them, with its titles and a bottom-right message.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  /** What a panel draws. bounds() is {minX, maxX, minY, maxY}, or null while there is nothing to draw. */
  public interface Drawable {
    double[] bounds();

    void draw(Graphics2D g, PlottingPanel2D panel);
  }

  private static final int LEFT = 60, RIGHT = 20, TOP = 30, BOTTOM = 45;
  private final List<Drawable> drawables = new ArrayList<>();
  private double[] range = {0, 1, 0, 1};
  // The settings, read at each repaint. A range left NaN is taken from the data.
  public String title = "", titleX = "", titleY = "", message = "";
  public boolean autoscaleX, autoscaleY;
  public double minimumX = Double.NaN, maximumX = Double.NaN;

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  /** {minX, maxX, minY, maxY}: the range given, widened to the data where autoscale is on. */
  public double[] range() {
    double[] given = {minimumX, maximumX, Double.NaN, Double.NaN};
    double[] r = given.clone();
    for (Drawable drawable : drawables) {
      double[] bounds = drawable.bounds();
      for (int i = 0; bounds != null && i < 4; i++) {
        boolean free = Double.isNaN(given[i]) || (i < 2 ? autoscaleX : autoscaleY);
        if (free && (Double.isNaN(r[i]) || (i % 2 == 0 ? bounds[i] < r[i] : bounds[i] > r[i]))) {
          r[i] = bounds[i];
        }
      }
    }
    for (int i = 0; i < 4; i += 2) {
      if (Double.isNaN(r[i]) || Double.isNaN(r[i + 1])) {
        r[i] = 0;
        r[i + 1] = 1;
      } else if (r[i + 1] <= r[i]) {
        r[i] -= 1;
        r[i + 1] += 1;
      }
    }
    return r;
  }

  public double toX(double x) {
    return LEFT + (x - range[0]) / (range[1] - range[0]) * (getWidth() - LEFT - RIGHT);
  }

  public double toY(double y) {
    return getHeight() - BOTTOM - (y - range[2]) / (range[3] - range[2]) * (getHeight() - TOP - BOTTOM);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    range = range();
    for (Drawable drawable : drawables) {
      drawable.draw(g, this);
    }
    int width = getWidth(), height = getHeight();
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, width - LEFT - RIGHT, height - TOP - BOTTOM);
    g.drawString(title, (width - metrics.stringWidth(title)) / 2, TOP - 10);
    g.drawString(titleY, 4, TOP - 10);
    g.drawString(titleX, (width - metrics.stringWidth(titleX)) / 2, height - 6);
    g.drawString(message, width - RIGHT - metrics.stringWidth(message), height - 6);
    String minX = label(range[0]), maxX = label(range[1]);
    g.drawString(minX, LEFT - metrics.stringWidth(minX) / 2, height - BOTTOM + 15);
    g.drawString(maxX, width - RIGHT - metrics.stringWidth(maxX) / 2, height - BOTTOM + 15);
    g.drawString(label(range[2]), 4, height - BOTTOM);
    g.drawString(label(range[3]), 4, TOP + 10);
    g.dispose();
  }

  private static String label(double value) {
    return String.format("%.3g", value);
  }
}
