// Stand-in for the Open Source Physics InteractiveTrace, written for this project: the points (x, y)
// added to it, drawn as a line.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveTrace implements PlottingPanel2D.Drawable {
  private final List<double[]> points = new ArrayList<>();
  public int maxPoints; // 0 keeps every point
  public boolean noRepeat;
  public Color color = Color.BLACK;
  public float stroke = 1;

  /** Adds (x, y), unless noRepeat and it equals the last point; only the newest maxPoints stay. */
  public void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y) {
      return;
    }
    points.add(new double[] {x, y});
    if (maxPoints > 0 && points.size() > maxPoints) {
      points.remove(0);
    }
  }

  public void clear() {
    points.clear();
  }

  public List<double[]> getPoints() {
    return points;
  }

  public double[] bounds() {
    if (points.isEmpty()) {
      return null;
    }
    double[] bounds = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (double[] point : points) {
      bounds[0] = Math.min(bounds[0], point[0]);
      bounds[1] = Math.max(bounds[1], point[0]);
      bounds[2] = Math.min(bounds[2], point[1]);
      bounds[3] = Math.max(bounds[3], point[1]);
    }
    return bounds;
  }

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    Path2D path = new Path2D.Double();
    for (double[] point : points) {
      if (path.getCurrentPoint() == null) {
        path.moveTo(panel.toX(point[0]), panel.toY(point[1]));
      } else {
        path.lineTo(panel.toX(point[0]), panel.toY(point[1]));
      }
    }
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.draw(path);
    g.setStroke(new BasicStroke());
  }
}
