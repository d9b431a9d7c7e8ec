/*
 * Builds the Main screen from tables. $define records events and components, each with a
 * ModuleMethod thunk on frame, then registers the events, creates each component by reflection in
 * list order, and runs the global, init and after-creation thunks. Components and handlers live in
 * formEnvironment under Symbol names such as "Button6" and "Button6$Click". A tap reaches
 * dispatchEvent, which runs the handler bound to that exact component, and then
 * dispatchGenericEvent, which runs any "any$<class>$<event>" handler. Each Click handler copies
 * its button's text into Label1, and errors end as a log line and a toast.
 */
package com.brasavio.altosindia;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// The Main screen: eleven rows of one centred button each, then Label1, which shows the title at
// start and the text of the last button tapped. Its procedures are dispatched by Main$frame.
public class Main extends Form
{
  /** The button of each row, top to bottom. Row i's procedures have the selectors 23 + 5i to 27 + 5i. */
  static final int[] ROWS = { 11, 1, 6, 2, 3, 4, 5, 7, 10, 8, 9 };

  /** The screen being defined, read by the static lambdas. */
  public static Main Main;

  /**
   * Every ModuleMethod built here, and in MainTest, targets this frame, and the selector number
   * decides which procedure a call reaches.
   */
  final Main$frame frame = new Main$frame();
  /**
   * Keys are rebuilt from names with Symbol.valueOf, so a name built at lookup time such as
   * "Button3$Click" finds the entry that $define bound.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /** Each { componentName, eventName }. */
  final List<Object[]> events = new ArrayList<>();
  /** Each { containerName, componentType, componentName, initThunk }, in creation order. */
  final List<Object[]> components = new ArrayList<>();
  /** Each { var, valueThunk }. */
  final List<Object[]> globalVars = new ArrayList<>();
  /**
   * These thunks run last in $define, after every component's init thunk, and that includes thunks
   * queued before $define runs.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * These fields are public and named exactly like the components, because $define sets each one
   * through Main.class.getField.
   */
  public HorizontalArrangement HorizontalArrangement11, HorizontalArrangement1, HorizontalArrangement6, HorizontalArrangement2, HorizontalArrangement3, HorizontalArrangement4, HorizontalArrangement5, HorizontalArrangement7, HorizontalArrangement10, HorizontalArrangement8, HorizontalArrangement9;
  public Button Button11, Button1, Button6, Button2, Button3, Button4, Button5, Button7, Button10, Button8, Button9;
  public Label Label1;

  public Main()
  {
    // Links frame back to this screen before $define or any event can call through it.
    frame.$main = this;
  }

  public void $define()
  {
    // The static lambdas reach components only through this field, so it is set before any thunk
    // can run; a later Main instance replaces it.
    Main = this;
    // Binds "Main" so that the rows created in the loop, whose container name is "Main", find this
    // screen as their container.
    addToFormEnvironment(Symbol.valueOf("Main"), this);
    addToFormDoAfterCreation(new ModuleMethod(frame, 20));
    addToFormEnvironment(Symbol.valueOf("Main$Initialize"), new ModuleMethod(frame, 21));
    addToEvents("Main", "Initialize");
    addToFormEnvironment(Symbol.valueOf("Main$BackPressed"), new ModuleMethod(frame, 22));
    addToEvents("Main", "BackPressed");
    for (int i = 0; i < ROWS.length; i++)
    {
      // For i = 4 (Button3) the selector is 43: 44 initialises HorizontalArrangement3, 46
      // initialises Button3 and 47 is Button3$Click, while 43 and 45 are not registered here.
      int selector = 23 + 5 * i;
      String arrangement = "HorizontalArrangement" + ROWS[i];
      String button = "Button" + ROWS[i];
      // The arrangement is listed before its button, so it is already created and bound by name
      // when the button is constructed inside it.
      addToComponents("Main", HorizontalArrangement.class, arrangement, new ModuleMethod(frame, selector + 1));
      addToComponents(arrangement, Button.class, button, new ModuleMethod(frame, selector + 3));
      addToFormEnvironment(Symbol.valueOf(button + "$Click"), new ModuleMethod(frame, selector + 4));
      // With one Click registration per button, Form.dispatch offers a single tap to all eleven
      // names, and dispatchEvent lets only the matching one through.
      addToEvents(button, "Click");
    }
    // Label1 is listed last and directly under Main, so it follows the eleven rows in the column;
    // its selector is 79 = 23 + 5·11 + 1.
    addToComponents("Main", Label.class, "Label1", new ModuleMethod(frame, 79));
    try
    {
      for (Object[] event : events)
        registerEvent(event[0].toString(), event[1].toString());
      for (Object[] component : components)
      {
        // An unbound container name gives null here, and the component's constructor then receives
        // that null.
        Object container = lookupInFormEnvironment(Symbol.valueOf(component[0].toString()));
        // Each component type needs a public constructor that takes a ComponentContainer,
        // otherwise getConstructor throws and $define ends in processException.
        Object instance = ((Class<?>) component[1]).getConstructor(ComponentContainer.class).newInstance(container);
        Main.class.getField(component[2].toString()).set(this, instance);
        addToFormEnvironment(Symbol.valueOf(component[2].toString()), instance);
      }
      // Globals are computed once every component exists; the init thunks run only after that, in
      // a second pass, so any of them can refer to any component.
      for (Object[] var : globalVars)
        addToGlobalVarEnvironment((Symbol) var[0], ((Procedure) var[1]).apply0());
      for (Object[] component : components)
        ((Procedure) component[3]).apply0();
      for (Object thunk : formDoAfterCreation)
        ((Procedure) thunk).apply0();
    }
    catch (Throwable exception)
    {
      // Any failure skips the rest of $define, and its message is logged and toasted instead.
      processException(exception);
    }
  }

  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("Main", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, null);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // Uses containsKey rather than a null check, so a name bound to null returns null and not
    // defaultValue; isBoundInFormEnvironment tells that case apart from an unbound name.
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object var, Object valueThunk)
  {
    globalVars.add(new Object[] { var, valueThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error)
  {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object exception)
  {
    // getMessage may be null, which then shows as the text "null"; a value that is not a Throwable
    // is shown as it is.
    Object message = exception instanceof Throwable ? ((Throwable) exception).getMessage() : exception;
    androidLogForm(message);
    sendError(message);
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Joins the names with "$", so ("any$Button", "Click") looks up "any$Button$Click", the key
    // built from getSimpleName for a Button.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Form.dispatch also offers a Click from Button3 under the name "Button4", and this identity
    // check rejects every name except the component's own.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
      return false;
    Object handler = lookupHandler(componentName, eventName);
    // An unbound handler (null) and a binding to something that is not a procedure both count as
    // not handled.
    if (!(handler instanceof Procedure))
      return false;
    try
    {
      ((Procedure) handler).applyN(args);
      return true;
    }
    catch (Throwable exception)
    {
      // A failing handler counts as unhandled, so dispatchGenericEvent then gets notAlreadyHandled
      // as true.
      processException(exception);
      return false;
    }
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (!(handler instanceof Procedure))
      return;
    // Generic handlers take the component and the flag ahead of the event's own arguments, so a
    // Click with no arguments gives them two.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    try
    {
      ((Procedure) handler).applyN(handlerArgs);
    }
    catch (Throwable exception)
    {
      processException(exception);
    }
  }

  /**
   * Label1 gets whatever Title() holds when Initialize is dispatched.
   */
  public Object Main$Initialize()
  {
    return setText(Label1, Title());
  }

  public Object Main$BackPressed()
  {
    // Returning normally makes dispatchEvent report the event as handled, so Form skips the
    // default back action and the screen closes here.
    finish();
    return Values.empty;
  }

  public Object Button1$Click()
  {
    return setText(Label1, Button1.Text());
  }

  public Object Button2$Click()
  {
    return setText(Label1, Button2.Text());
  }

  public Object Button3$Click()
  {
    return setText(Label1, Button3.Text());
  }

  public Object Button4$Click()
  {
    return setText(Label1, Button4.Text());
  }

  public Object Button5$Click()
  {
    return setText(Label1, Button5.Text());
  }

  public Object Button6$Click()
  {
    return setText(Label1, Button6.Text());
  }

  public Object Button7$Click()
  {
    return setText(Label1, Button7.Text());
  }

  public Object Button8$Click()
  {
    return setText(Label1, Button8.Text());
  }

  public Object Button9$Click()
  {
    return setText(Label1, Button9.Text());
  }

  public Object Button10$Click()
  {
    return setText(Label1, Button10.Text());
  }

  public Object Button11$Click()
  {
    return setText(Label1, Button11.Text());
  }

  /**
   * Buttons are Labels here, so their text is set through this too; it returns Values.empty, like
   * every procedure here that has no value.
   */
  static Object setText(Label label, String text)
  {
    label.Text(text);
    return Values.empty;
  }

  static Object alignCentre(HorizontalArrangement arrangement)
  {
    // Sets only the horizontal gravity of the row, which MainTest reads back through
    // HORIZONTAL_GRAVITY_MASK.
    arrangement.AlignHorizontal(Gravity.CENTER_HORIZONTAL);
    return Values.empty;
  }

  static Object lambda2()
  {
    Main.Title("altosindia");
    return Values.empty;
  }

  /**
   * This lambda and every later odd-numbered one only forward to the lambda before it.
   */
  static Object lambda3()
  {
    return lambda2();
  }

  /**
   * From here the even lambdas walk ROWS in order, centring each row and then giving its button
   * its own name as text; lambda48 does the same for Label1.
   */
  static Object lambda4()
  {
    return alignCentre(Main.HorizontalArrangement11);
  }

  static Object lambda5()
  {
    return lambda4();
  }

  static Object lambda6()
  {
    return setText(Main.Button11, "Button11");
  }

  static Object lambda7()
  {
    return lambda6();
  }

  static Object lambda8()
  {
    return alignCentre(Main.HorizontalArrangement1);
  }

  static Object lambda9()
  {
    return lambda8();
  }

  static Object lambda10()
  {
    return setText(Main.Button1, "Button1");
  }

  static Object lambda11()
  {
    return lambda10();
  }

  static Object lambda12()
  {
    return alignCentre(Main.HorizontalArrangement6);
  }

  static Object lambda13()
  {
    return lambda12();
  }

  static Object lambda14()
  {
    return setText(Main.Button6, "Button6");
  }

  static Object lambda15()
  {
    return lambda14();
  }

  static Object lambda16()
  {
    return alignCentre(Main.HorizontalArrangement2);
  }

  static Object lambda17()
  {
    return lambda16();
  }

  static Object lambda18()
  {
    return setText(Main.Button2, "Button2");
  }

  static Object lambda19()
  {
    return lambda18();
  }

  static Object lambda20()
  {
    return alignCentre(Main.HorizontalArrangement3);
  }

  static Object lambda21()
  {
    return lambda20();
  }

  static Object lambda22()
  {
    return setText(Main.Button3, "Button3");
  }

  static Object lambda23()
  {
    return lambda22();
  }

  static Object lambda24()
  {
    return alignCentre(Main.HorizontalArrangement4);
  }

  static Object lambda25()
  {
    return lambda24();
  }

  static Object lambda26()
  {
    return setText(Main.Button4, "Button4");
  }

  static Object lambda27()
  {
    return lambda26();
  }

  static Object lambda28()
  {
    return alignCentre(Main.HorizontalArrangement5);
  }

  static Object lambda29()
  {
    return lambda28();
  }

  static Object lambda30()
  {
    return setText(Main.Button5, "Button5");
  }

  static Object lambda31()
  {
    return lambda30();
  }

  static Object lambda32()
  {
    return alignCentre(Main.HorizontalArrangement7);
  }

  static Object lambda33()
  {
    return lambda32();
  }

  static Object lambda34()
  {
    return setText(Main.Button7, "Button7");
  }

  static Object lambda35()
  {
    return lambda34();
  }

  static Object lambda36()
  {
    return alignCentre(Main.HorizontalArrangement10);
  }

  static Object lambda37()
  {
    return lambda36();
  }

  static Object lambda38()
  {
    return setText(Main.Button10, "Button10");
  }

  static Object lambda39()
  {
    return lambda38();
  }

  static Object lambda40()
  {
    return alignCentre(Main.HorizontalArrangement8);
  }

  static Object lambda41()
  {
    return lambda40();
  }

  static Object lambda42()
  {
    return setText(Main.Button8, "Button8");
  }

  static Object lambda43()
  {
    return lambda42();
  }

  static Object lambda44()
  {
    return alignCentre(Main.HorizontalArrangement9);
  }

  static Object lambda45()
  {
    return lambda44();
  }

  static Object lambda46()
  {
    return setText(Main.Button9, "Button9");
  }

  static Object lambda47()
  {
    return lambda46();
  }

  static Object lambda48()
  {
    return setText(Main.Label1, "Label1");
  }

  static Object lambda49()
  {
    return lambda48();
  }
}
