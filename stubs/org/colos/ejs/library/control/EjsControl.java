// Stand-in for the EJS library's EjsControl, written for this project: named variables, named
// elements bound to them, and action strings such as "target.method()" called by reflection.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  private final Simulation simulation;
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A variable's value as getValue hands it out. */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  public EjsControl(Simulation simulation, String baseName, Frame frame) {
    this.simulation = simulation;
  }

  public void setValue(String name, Object value) {
    values.put(name, value);
  }

  public Value getValue(String name) {
    return new Value(values.get(name));
  }

  public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  boolean hasVariable(String name) {
    return values.containsKey(name);
  }

  /** Copies the model into the variables, then refreshes every element from them. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.update();
    }
  }

  public void propagateValues() {
  }

  public void read(String name) {
  }

  public void apply(String name) {
    read(name);
  }

  public void updateAfterModelAction() {
    if (updateSimulation && !simulation.isPlaying()) {
      update();
    }
  }

  public void setUpdateSimulation(boolean updateSimulation) {
    this.updateSimulation = updateSimulation;
  }

  /** Empties what the elements gather, such as trace points. */
  public void initialize() {
    for (ControlElement element : elements.values()) {
      element.initialize();
    }
  }

  public void reset() {
    initialize();
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(method);
  }

  /** A control changed a variable: store it, then run that variable's listeners. */
  void variableChanged(String name, Object value) {
    setValue(name, value);
    for (String method : listeners.getOrDefault(name, List.of())) {
      invoke(method);
    }
  }

  public void addElementsMenuEntries() { // the stand-in has no elements menu
  }

  public void setUserCodebase(URL userCodebase) {
    this.userCodebase = userCodebase;
  }

  /** An image from the class path, else from the user codebase; null when neither has it. */
  public ImageIcon getImage(String path) {
    URL url = EjsControl.class.getResource(path);
    try {
      if (url == null && userCodebase != null) {
        url = new URL(userCodebase, path.replaceFirst("^/", ""));
      }
    } catch (MalformedURLException exc) {
    }
    return url == null ? null : new ImageIcon(url);
  }

  /**
   * Calls "target.method()" on a target added with addTarget, or "method()" on this control. One
   * argument, a quoted string such as apply("T"), may be given.
   */
  Object invoke(String call) {
    int open = call.indexOf('(');
    String name = call.substring(0, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim().replace("\"", "");
    Object target = this;
    int dot = name.lastIndexOf('.');
    if (dot >= 0) {
      target = targets.get(name.substring(0, dot));
      name = name.substring(dot + 1);
    }
    try {
      if (argument.isEmpty()) {
        return target.getClass().getMethod(name).invoke(target);
      }
      return target.getClass().getMethod(name, String.class).invoke(target, argument);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(call, exc);
    }
  }
}
