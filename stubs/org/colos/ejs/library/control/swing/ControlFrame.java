// Stand-in for the EJS library's ControlFrame, written for this project: a JFrame. With exit true,
// closing it runs onExit and ends the program; without, closing only hides it.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public Object getObject() {
    return frame;
  }

  protected Container container() {
    return frame.getContentPane();
  }

  protected void set(String name, Object value) {
    if (name.equals("title")) {
      frame.setTitle(value.toString());
    } else if (name.equals("exit") && bool(value)) {
      frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
          run("onExit");
          System.exit(0);
        }
      });
    } else {
      super.set(name, value);
    }
  }
}
