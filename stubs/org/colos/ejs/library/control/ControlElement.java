// Stand-in for the EJS library's ControlElement, written for this project: an element of the view
// whose properties are constants, view variables or %target.method()% calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position;

  public abstract Object getObject();

  /**
   * "\"text\"" is the constant text; the name of a view variable binds the property to it;
   * "%target.method()%" is called at every update; anything else is a constant.
   */
  public ControlElement setProperty(String name, String value) {
    String text = value.trim();
    if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
      set(name, text.substring(1, text.length() - 1));
    } else if (text.length() > 1 && text.startsWith("%") && text.endsWith("%") || control.hasVariable(text)) {
      bindings.put(name, text);
    } else {
      set(name, text);
    }
    return this;
  }

  /** Refreshes the bound properties from the view's variables. */
  public void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      String source = binding.getValue();
      set(binding.getKey(), source.startsWith("%") ? control.invoke(source.substring(1, source.length() - 1))
          : control.getValue(source).getObject());
    }
  }

  /** Empties what the element gathers; most elements gather nothing. */
  public void initialize() {
  }

  protected void set(String name, Object value) {
    Component component = getObject() instanceof Component ? (Component) getObject() : null;
    switch (name) {
      case "parent":
        control.getElement(value.toString()).add(this);
        break;
      case "position":
        position = value.toString();
        break;
      case "layout":
        container().setLayout(layout(value.toString().toLowerCase().split("[:,]")));
        break;
      case "enabled":
        component.setEnabled(bool(value));
        break;
      case "visible":
        component.setVisible(bool(value));
        break;
      case "location":
      case "size":
        String[] pair = value.toString().split(",");
        Dimension dimension = new Dimension(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()));
        if (name.equals("location")) {
          component.setLocation(dimension.width, dimension.height);
        } else if (component instanceof Window) {
          component.setSize(dimension);
        } else {
          ((JComponent) component).setPreferredSize(dimension);
        }
        break;
      default:
        if (name.startsWith("action") || name.equals("onExit") || name.equals("_ejs_SecondAction_")) {
          actions.put(name, value.toString());
        }
    }
  }

  private static LayoutManager layout(String[] words) {
    switch (words[0]) {
      case "grid":
        return new GridLayout(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
            Integer.parseInt(words[4]));
      case "flow":
        int align = words[1].equals("left") ? FlowLayout.LEFT : words[1].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, Integer.parseInt(words[2]), Integer.parseInt(words[3]));
      default:
        return new BorderLayout();
    }
  }

  protected Container container() {
    return (Container) getObject();
  }

  /** Puts a child into this element, at its position where the layout is a border layout. */
  protected void add(ControlElement child) {
    Container container = container();
    String where = child.position == null ? "center" : child.position;
    if (container.getLayout() instanceof BorderLayout) {
      container.add((Component) child.getObject(), where.substring(0, 1).toUpperCase() + where.substring(1).toLowerCase());
    } else {
      container.add((Component) child.getObject());
    }
    container.revalidate();
  }

  /** The user changed the control: the variable takes the value (unless null), then the actions run. */
  protected void act(Object value, String action) {
    if (value != null) {
      control.variableChanged(bindings.get("variable"), value);
    }
    run(action);
    run("_ejs_SecondAction_");
  }

  protected void run(String action) {
    if (actions.containsKey(action)) {
      control.invoke(actions.get(action));
    }
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return Boolean.parseBoolean(value.toString());
  }
}
