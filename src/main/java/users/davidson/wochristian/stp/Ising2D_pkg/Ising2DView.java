/*
 * Builds and drives the Swing interface for a two-dimensional Ising model and keeps the model's
 * named variables (n, spins, T, M, E, B, J, steps) in step with the on-screen elements. The
 * constructor registers the simulation and model as targets, resets the model, builds the element
 * tree on the event dispatch thread, and updates twice before turning on two-way updates. After
 * that, propagateValues copies model fields out to the view by name, and read(String) copies a
 * single named view value back into the model field of the same name. createControl adds every
 * element once, and reset later restores their fixed properties.
 */
package users.davidson.wochristian.stp.Ising2D_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawables.ControlBinaryLattice;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display2d.BinaryLattice;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View for the Ising simulation: an EjsControl that owns the named interface elements and maps
 * each shared variable name to a public field of the model.
 */
class Ising2DView extends EjsControl implements View {
  /**
   * The simulation that created this view; also supplies play and pause state and the translated
   * strings for labels, formats and sizes.
   */
  private Ising2DSimulation  _simulation;
  /**
   * The simulation's model, cast to its concrete type so this view can read and write its public
   * fields directly.
   */
  private Ising2D  _model;


  // **************************************************************
  // ** DECLARATION OF VARIABLES THAT CAN BE USED IN THE INTERFACE   **
  // *********************************************************************

  public Component isingFrame;

  public JPanel controlPanel;

  public JPanel sliderPanel;

  public JPanel temperaturePanel;

  public JSlider temperatureSlider;

  public JLabel temperatureLabel;

  public JTextField temperatureField;

  public JPanel BPanel;

  public JSlider BSlider;

  public JLabel BLabel;

  public JTextField BField;

  public JPanel buttonPanel;

  public JButton startStopButton;

  public JButton stepButton;

  public JButton resetButton;

  public JPanel nPanel;

  public JLabel nLabel;

  public JTextField nField;

  /**
   * Panel in the main frame's centre that draws the spin lattice and a bottom-right message.
   */
  public PlottingPanel2D isingPlottingPanel;

  /**
   * Lattice drawn from the spins array, with both axes running from 0 to n.
   */
  public BinaryLattice lattice;

  public Component energyFrame;

  public PlottingPanel2D energyPlottingPanel;

  /**
   * Red energy curve plotted against the step count.
   */
  public InteractiveTrace energyTrace;

  /**
   * Blue magnetization curve plotted against the step count on the same panel as the energy curve.
   */
  public InteractiveTrace magnetizationTrace;

  public JPanel clearPanel;

  public JButton clearButton;

  /**
   * The order of steps matters: targets must exist before any action string is evaluated, the
   * model must be reset before values are read from it, and elements must be built before the
   * second update can reach them.
   */
  public Ising2DView(Ising2DSimulation ejssim, String _baseName, Frame _frame) {
    super(ejssim,_baseName,_frame);
    _simulation = ejssim;
    // The model comes from the simulation, so the simulation must have created it before this view
    // is built.
    _model = (Ising2D) ejssim.getModel();

    // **************************************************
    // ** ADDITION OF OBJECT TO THE SIMULATION TARGETS **
    // **************************************************

    addTarget("_simulation",_simulation);
    // Action strings such as "_model._method_for_stepButton_action()" name these two targets. The
    // strings only resolve once both names have been registered here.
    addTarget("_model",_model);

    // Resetting the model first gives its fields initial values, so the first update pushes real
    // data instead of unset defaults.
    _model.reset(); // calls to reset are issued before the gui is created

    // ***********************************************
    // ** INITIALIZATION OF THE INTERFACE COMPONENTS **
    // ***********************************************

    initialize();

    // ****************************************************************
    // ** ESTABLISHING THE USERCODEBASE FROM jnlp.codebase, IF SET **
    // ****************************************************************

    setUpdateSimulation(false);
    // If the jnlp.codebase property is missing, System.getProperty returns null and new URL(null)
    // throws MalformedURLException. The empty catch then leaves the user codebase unchanged.
    try {
      URL jnlpcodebase = new URL(System.getProperty("jnlp.codebase"));
      setUserCodebase(jnlpcodebase);
    } catch(Exception exc) { }

    // Runs while simulation updates are switched off, so values flow from the model to the view
    // without an element's change writing back into the model.
    update(); // The first update comes from the simulation before initialization

    // ****************************************************************
    // ** CREATING THE INTERFACE IN A THREAD-SAFE WAY **
    // ****************************************************************
    if(SwingUtilities.isEventDispatchThread()) { 
      // Already on the event dispatch thread, so the elements are built in place; calling
      // invokeAndWait from this thread would throw.
      createControl();
    } else {
      try {
        // invokeAndWait blocks until createControl has run on the event dispatch thread, so the
        // elements exist before the menu entries and the second update below. Both exceptions are
        // swallowed, and construction carries on even if building failed or the wait was
        // interrupted.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {createControl(); }});
      } catch(InvocationTargetException exc) { }
      catch(InterruptedException exc) { }
    }

    // Needs the elements built by createControl, so it must come after the thread-safe build
    // above.
    addElementsMenuEntries(); // create menu entries for each element
    // Second update, now that every element exists. Bound properties such as the lattice data and
    // its maximum n pick up the current model values here.
    update(); // The second update comes from the fully built simulation.
    // Only from here on do user changes in the elements flow back into the model.
    setUpdateSimulation(true);
    
    // ***************************************************************
    // ** DECLARATION OF LISTENERS                                 **
    // ***************************************************************

    addListener("n","apply(\"n\")");
    // Each shared variable gets a listener that runs apply with its own name, so an element change
    // copies just that one value into the model through read(String).
    addListener("spins","apply(\"spins\")");
    addListener("T","apply(\"T\")");
    addListener("M","apply(\"M\")");
    addListener("E","apply(\"E\")");
    addListener("B","apply(\"B\")");
    addListener("J","apply(\"J\")");
    addListener("steps","apply(\"steps\")");

  } 
  /**
   * Empty: values are copied back one at a time through read(String).
   */
  public void read() {

  }

  /**
   * Copies the single variable named _n from the view into the model field of the same name. Each
   * name is checked on its own, so a name matching none of the eight blocks changes nothing.
   */
  public void read(String _n) {
    if("n".equals(_n)) {
      // Only stores the new size. Whether the spins array is reallocated to match is left to the
      // model's own actions.
      _model.n = this.getInt("n");
    }
    
    if("spins".equals(_n)) {
      // The incoming grid is copied cell by cell into the model's existing array instead of
      // replacing the reference. Each dimension is clamped to the model's size. For example, a
      // 10x10 grid sent to an 8x8 model copies only rows and columns 0 to 7, and a 5x5 grid fills
      // only the top-left 5x5 and leaves the other model cells as they were.
      int tempSpins[][] = (int [][])getValue("spins").getObject();
      int rowCount = tempSpins.length;
      if(rowCount>_model.spins.length) rowCount = _model.spins.length;
      for(int i=0;i<rowCount;i++) {
        int columnCount = tempSpins[i].length;
        // Columns are clamped per row, so a short incoming row copies only as many cells as it
        // has.
        if(columnCount>_model.spins[i].length) columnCount = _model.spins[i].length;
        for(int j=0;j<columnCount;j++) {
          _model.spins[i][j] = tempSpins[i][j];
        }
      }
    } 
    
    if("T".equals(_n)) {
      _model.T = this.getDouble("T");
    }
    
    if("M".equals(_n)) {
      _model.M = this.getDouble("M");
    }
    
    if("E".equals(_n)) {
      _model.E = this.getDouble("E");
    }
    
    if("B".equals(_n)) {
      _model.B = this.getDouble("B");
    }
    
    if("J".equals(_n)) {
      // J is read with getInt, unlike T, M, E and B, which are read as doubles.
      _model.J = this.getInt("J");
    }
    
    if("steps".equals(_n)) {
      // steps is the x value of both traces, so writing it here moves where the next plotted point
      // lands.
      _model.steps = this.getInt("steps");
    }

  }

  /**
   * Pushes model values out to the view under the same names read(String) uses. It also publishes
   * the simulation's play and pause state as _isPlaying and _isPaused, which drive the enabled and
   * editable properties and the start/stop button.
   */
  public void propagateValues() {

    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("n",_model.n);
    // Passes the model's spins array itself; the lattice element is bound to this name through its
    // data property.
    setValue("spins",_model.spins);
    setValue("T",_model.T);
    setValue("M",_model.M);
    setValue("E",_model.E);
    setValue("B",_model.B);
    setValue("J",_model.J);
    setValue("steps",_model.steps);

  }

  /**
   * Builds every element in parent-before-child order, because each child names its parent and the
   * parent must already exist. Every element gets updateAfterModelAction() as a second action, so
   * the view refreshes after any model action it triggers. The first frame is never shown and has
   * no children.
   */
  private void createControl() {

    // **** Definition of the interface elements ****
    this.addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window. Closing it exits the program after running the model's _onExit method; the
    // South panel holds the controls and the centre holds the lattice plot.
    isingFrame = (Component) this.addElement(new ControlFrame(),"isingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.isingFrame.title","Ising Model")).setProperty("layout","border").setProperty("visible","true").setProperty("location","44,-7").setProperty("size",_simulation.translateString("View.isingFrame.size","\"553,556\"")).getObject();
    // Two grid rows: sliders on top, buttons and size field below.
    controlPanel = (JPanel) this.addElement(new ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","isingFrame").setProperty("layout","grid:2,1,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    sliderPanel = (JPanel) this.addElement(new ControlPanel(),"sliderPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","controlPanel").setProperty("layout","grid:1,2,0,0").setProperty("borderType","LOWERED_BEVEL").getObject();
    temperaturePanel = (JPanel) this.addElement(new ControlPanel(),"temperaturePanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","sliderPanel").setProperty("layout","border").getObject();
    // The slider and the number field next to it are both bound to T, so changing one updates the
    // other through the model. The slider runs from 0 to 5 and is usable only while paused.
    temperatureSlider = (JSlider) this.addElement(new ControlSlider(),"temperatureSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","temperaturePanel").setProperty("variable","T").setProperty("value","2.30005").setProperty("minimum","0.0").setProperty("maximum","5").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_temperatureSlider_action()").getObject();
    temperatureLabel = (JLabel) this.addElement(new ControlLabel(),"temperatureLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","temperaturePanel").setProperty("text",_simulation.translateString("View.temperatureLabel.text","T =")).getObject();
    // Editable only while _isPaused is true, which stops T from being typed in during a run.
    temperatureField = (JTextField) this.addElement(new ControlParsedNumberField(),"temperatureField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","temperaturePanel").setProperty("variable","T").setProperty("format",_simulation.translateString("View.temperatureField.format","0.000")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_temperatureField_action()").setProperty("size",_simulation.translateString("View.temperatureField.size","40,20")).getObject();
    BPanel = (JPanel) this.addElement(new ControlPanel(),"BPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","sliderPanel").setProperty("layout","border").getObject();
    // Field slider bound to B, covering -2 to 2, usable only while paused. Its label reads "H ="
    // although the variable is B.
    BSlider = (JSlider) this.addElement(new ControlSlider(),"BSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","BPanel").setProperty("variable","B").setProperty("value","0.0").setProperty("minimum","-2").setProperty("maximum","2").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_BSlider_action()").getObject();
    BLabel = (JLabel) this.addElement(new ControlLabel(),"BLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","BPanel").setProperty("text",_simulation.translateString("View.BLabel.text","H =")).getObject();
    BField = (JTextField) this.addElement(new ControlParsedNumberField(),"BField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","BPanel").setProperty("variable","B").setProperty("format",_simulation.translateString("View.BField.format","0.000")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_BField_action()").setProperty("size",_simulation.translateString("View.BField.size","40,20")).getObject();
    buttonPanel = (JPanel) this.addElement(new ControlPanel(),"buttonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","controlPanel").setProperty("layout","FLOW:center,0,0").setProperty("size",_simulation.translateString("View.buttonPanel.size","0,20")).getObject();
    // Bound to _isPaused, so it shows the play image while paused and the pause image while
    // running. The on and off actions call different model methods to start or stop.
    startStopButton = (JButton) this.addElement(new ControlTwoStateButton(),"startStopButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonPanel").setProperty("variable","_isPaused").setProperty("textOn",_simulation.translateString("View.startStopButton.textOn","\"\"")).setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_startStopButton_actionOn()").setProperty("textOff",_simulation.translateString("View.startStopButton.textOff","\"\"")).setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_startStopButton_actionOff()").getObject();
    // Each press calls the model's step method, which the paired second action follows with a view
    // refresh.
    stepButton = (JButton) this.addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("action","_model._method_for_stepButton_action()").getObject();
    resetButton = (JButton) this.addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()").getObject();
    nPanel = (JPanel) this.addElement(new ControlPanel(),"nPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("layout","flow:right,0,0").getObject();
    nLabel = (JLabel) this.addElement(new ControlLabel(),"nLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","nPanel").setProperty("text",_simulation.translateString("View.nLabel.text","\"  n = \"")).getObject();
    // Lattice size field, formatted as three digits and editable only while paused; its action
    // lets the model respond to a new n.
    nField = (JTextField) this.addElement(new ControlParsedNumberField(),"nField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","nPanel").setProperty("variable","n").setProperty("format",_simulation.translateString("View.nField.format","000")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_nField_action()").setProperty("size",_simulation.translateString("View.nField.size","40,20")).getObject();
    // The percent signs around the model call mark the bottom-right message as a value taken from
    // that method, not as literal text.
    isingPlottingPanel = (PlottingPanel2D) this.addElement(new ControlPlottingPanel(),"isingPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","isingFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title",_simulation.translateString("View.isingPlottingPanel.title","Spins")).setProperty("BRmessage","%_model._method_for_isingPlottingPanel_BRmessage()%").getObject();
    // Draws the spins array across 0 to n on both axes, so the picture rescales whenever n
    // changes.
    lattice = (BinaryLattice) this.addElement(new ControlBinaryLattice(),"lattice").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","isingPlottingPanel").setProperty("data","spins").setProperty("minimumX","0").setProperty("maximumX","n").setProperty("minimumY","0").setProperty("maximumY","n").getObject();
    // Second window for the time series, placed below the main one.
    energyFrame = (Component) this.addElement(new ControlFrame(),"energyFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.energyFrame.title","Time Series")).setProperty("layout","border").setProperty("visible","true").setProperty("location","77,699").setProperty("size",_simulation.translateString("View.energyFrame.size","\"553,344\"")).getObject();
    // Starts with an x range of 0 to 10 but autoscales both axes as data arrives, with a 5 percent
    // margin on y.
    energyPlottingPanel = (PlottingPanel2D) this.addElement(new ControlPlottingPanel(),"energyPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","energyFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("maximumX","10").setProperty("yMarginPercentage","5").setProperty("title",_simulation.translateString("View.energyPlottingPanel.title","Energy and Magnetization")).setProperty("titleX",_simulation.translateString("View.energyPlottingPanel.titleX","Monte Carlo steps")).setProperty("titleY",_simulation.translateString("View.energyPlottingPanel.titleY","E and M")).getObject();
    // Plots E against steps and keeps at most 500 points. norepeat skips a point when the same
    // values come in again, so updates that do not advance steps add no duplicates.
    energyTrace = (InteractiveTrace) this.addElement(new ControlTrace(),"energyTrace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","energyPlottingPanel").setProperty("x","steps").setProperty("y","E").setProperty("maxpoints","500").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","RED").setProperty("stroke","2").getObject();
    // Same settings as the energy trace, but plots M in blue, so both series share one axis scale.
    magnetizationTrace = (InteractiveTrace) this.addElement(new ControlTrace(),"magnetizationTrace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","energyPlottingPanel").setProperty("x","steps").setProperty("y","M").setProperty("maxpoints","500").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE").setProperty("stroke","2").getObject();
    clearPanel = (JPanel) this.addElement(new ControlPanel(),"clearPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","energyFrame").setProperty("layout","flow:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Calls the model's clear action, which the button's label and erase image present as wiping
    // the plotted curves.
    clearButton = (JButton) this.addElement(new ControlButton(),"clearButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","clearPanel").setProperty("text",_simulation.translateString("View.clearButton.text","Clear")).setProperty("image",_simulation.translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\"")).setProperty("action","_model._method_for_clearButton_action()").getObject();
  }

  /**
   * Restores the fixed properties set in createControl. Properties bound to variables (variable,
   * data, maximumX and maximumY on the lattice, enabled and editable flags) are left alone because
   * they follow the model's values. super.reset() runs last, after every property has been
   * restored.
   */
  public void reset() {
    this.getElement("isingFrame").setProperty("title",_simulation.translateString("View.isingFrame.title","Ising Model")).setProperty("visible","true");
    this.getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
    this.getElement("sliderPanel").setProperty("borderType","LOWERED_BEVEL");
    this.getElement("temperaturePanel");
    // Puts back the slider's range and starting position. The T value it shows still comes from
    // its binding to the model.
    this.getElement("temperatureSlider").setProperty("value","2.30005").setProperty("minimum","0.0").setProperty("maximum","5");
    this.getElement("temperatureLabel").setProperty("text",_simulation.translateString("View.temperatureLabel.text","T ="));
    this.getElement("temperatureField").setProperty("format",_simulation.translateString("View.temperatureField.format","0.000")).setProperty("size",_simulation.translateString("View.temperatureField.size","40,20"));
    this.getElement("BPanel");
    this.getElement("BSlider").setProperty("value","0.0").setProperty("minimum","-2").setProperty("maximum","2");
    this.getElement("BLabel").setProperty("text",_simulation.translateString("View.BLabel.text","H ="));
    this.getElement("BField").setProperty("format",_simulation.translateString("View.BField.format","0.000")).setProperty("size",_simulation.translateString("View.BField.size","40,20"));
    this.getElement("buttonPanel").setProperty("size",_simulation.translateString("View.buttonPanel.size","0,20"));
    // Restores the text and image for both button states; the current state still follows
    // _isPaused.
    this.getElement("startStopButton").setProperty("textOn",_simulation.translateString("View.startStopButton.textOn","\"\"")).setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("textOff",_simulation.translateString("View.startStopButton.textOff","\"\"")).setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    this.getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif"));
    this.getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    this.getElement("nPanel");
    this.getElement("nLabel").setProperty("text",_simulation.translateString("View.nLabel.text","\"  n = \""));
    this.getElement("nField").setProperty("format",_simulation.translateString("View.nField.format","000")).setProperty("size",_simulation.translateString("View.nField.size","40,20"));
    this.getElement("isingPlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title",_simulation.translateString("View.isingPlottingPanel.title","Spins"));
    // Only the lower bounds are reset; the upper bounds stay bound to n.
    this.getElement("lattice").setProperty("minimumX","0").setProperty("minimumY","0");
    this.getElement("energyFrame").setProperty("title",_simulation.translateString("View.energyFrame.title","Time Series")).setProperty("visible","true");
    this.getElement("energyPlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("maximumX","10").setProperty("yMarginPercentage","5").setProperty("title",_simulation.translateString("View.energyPlottingPanel.title","Energy and Magnetization")).setProperty("titleX",_simulation.translateString("View.energyPlottingPanel.titleX","Monte Carlo steps")).setProperty("titleY",_simulation.translateString("View.energyPlottingPanel.titleY","E and M"));
    // Resets the drawing settings for both traces, so they keep the same 500-point limit and
    // colours after a reset.
    this.getElement("energyTrace").setProperty("maxpoints","500").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","RED").setProperty("stroke","2");
    this.getElement("magnetizationTrace").setProperty("maxpoints","500").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE").setProperty("stroke","2");
    this.getElement("clearPanel").setProperty("borderType","LOWERED_ETCHED");
    this.getElement("clearButton").setProperty("text",_simulation.translateString("View.clearButton.text","Clear")).setProperty("image",_simulation.translateString("View.clearButton.image","\"/org/opensourcephysics/resources/controls/images/erase.gif\""));
    // Runs after the element properties are restored, handing the rest of the reset to the control
    // base class.
    super.reset();
  }

} // End of class Ising2DView
