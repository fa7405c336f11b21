// Stand-in for the Open Source Physics BinaryLattice, written for this project: an int[][] drawn as
// cells over minimumX..maximumX and minimumY..maximumY, one colour for values above 0, another for the rest.
package org.opensourcephysics.display2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class BinaryLattice implements PlottingPanel2D.Drawable {
  private static final Color UP = new Color(230, 200, 40), DOWN = new Color(30, 40, 120);
  public int[][] data;
  public double minimumX, maximumX = 1, minimumY, maximumY = 1;

  public double[] bounds() {
    return data == null ? null : new double[] {minimumX, maximumX, minimumY, maximumY};
  }

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    for (int i = 0; data != null && i < data.length; i++) {
      int left = (int) Math.round(panel.toX(minimumX + (maximumX - minimumX) * i / data.length));
      int right = (int) Math.round(panel.toX(minimumX + (maximumX - minimumX) * (i + 1) / data.length));
      for (int j = 0; j < data[i].length; j++) {
        int top = (int) Math.round(panel.toY(minimumY + (maximumY - minimumY) * (j + 1) / data[i].length));
        int bottom = (int) Math.round(panel.toY(minimumY + (maximumY - minimumY) * j / data[i].length));
        g.setColor(data[i][j] > 0 ? UP : DOWN);
        g.fillRect(left, top, right - left, bottom - top);
      }
    }
  }
}
