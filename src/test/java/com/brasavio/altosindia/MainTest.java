/*
 * Starts the Main screen under Robolectric and checks the layout, taps, the back key, both
 * environments, event dispatch, error toasts and calls by selector. Most tests call Main's
 * procedures by selector number through call, the same route a ModuleMethod takes, so they fix
 * which number reaches which procedure. Recorder takes the place of a procedure whose calls must
 * be counted or that must fail.
 */
package com.brasavio.altosindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
  /** Records each call's arguments; throws its result when that is a Throwable, else returns it. */
  static class Recorder extends Procedure
  {
    /**
     * Calls are kept in order, so a test can read the arguments of the nth call.
     */
    final List<Object[]> calls = new ArrayList<>();
    final Object result;

    /**
     * A Throwable result makes every call throw it after the call is recorded, which
     * errorsEndInAToast uses to break a handler.
     */
    Recorder(Object result)
    {
      this.result = result;
    }

    public Object apply0() throws Throwable
    {
      return applyN(new Object[0]);
    }

    public Object applyN(Object[] args) throws Throwable
    {
      calls.add(args);
      if (result instanceof Throwable)
        throw (Throwable) result;
      return result;
    }
  }

  static Main start()
  {
    // setup drives creation, so $define and the Initialize event have both run before the test
    // sees the screen.
    return Robolectric.buildActivity(Main.class).setup().get();
  }

  static Object call(Main main, int selector, Object... args) throws Throwable
  {
    // applyN picks the apply method by argument count, so the number of args given decides which
    // form of the selector is reached.
    return new ModuleMethod(main.frame, selector).applyN(args);
  }

  @Test
  public void startShowsTheRowsInOrderAndTheTitleInLabel1()
  {
    Main main = start();
    ViewGroup column = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    // Eleven rows plus Label1, all in the single column.
    assertEquals(12, column.getChildCount());
    for (int i = 0; i < 11; i++)
    {
      LinearLayout row = (LinearLayout) column.getChildAt(i);
      assertEquals(Gravity.CENTER_HORIZONTAL, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
      // Button texts follow ROWS order, not numeric order.
      assertEquals("Button" + Main.ROWS[i], ((TextView) row.getChildAt(0)).getText().toString());
    }
    assertSame(main.Label1.getView(), column.getChildAt(11));
    assertEquals("altosindia", main.Label1.Text());
    assertEquals("altosindia", main.Title());
  }

  @Test
  public void tapShowsTheButtonsTextInLabel1()
  {
    Main main = start();
    main.Button6.getView().performClick();
    assertEquals("Button6", main.Label1.Text());
    main.Button2.getView().performClick();
    assertEquals("Button2", main.Label1.Text());
  }

  @Test
  public void backClosesTheScreen()
  {
    Main main = start();
    Launch.pressBack(main);
    assertTrue(main.isFinishing());
  }

  @Test
  public void formAndGlobalEnvironments() throws Throwable
  {
    Main main = start();
    Symbol name = Symbol.valueOf("answer");
    // Going by the returned values, selector 7 tests a binding, 5 looks up with or without a
    // default, 4 binds, and 8 sets a global.
    assertEquals(Boolean.FALSE, call(main, 7, name));
    assertEquals(null, call(main, 5, name));
    assertEquals("none", call(main, 5, name, "none"));
    assertSame(Values.empty, call(main, 4, name, 42));
    assertEquals(Boolean.TRUE, call(main, 7, name));
    assertEquals(42, call(main, 5, name));
    assertEquals(42, call(main, 5, name, "none"));
    call(main, 8, name, "global");
    assertEquals("global", main.globalVarEnvironment.get(name));
  }

  @Test
  public void globalVarsAndAfterCreationThunksAddedBeforeCreationRun() throws Throwable
  {
    // buildActivity without setup creates the activity but does not run onCreate, so $define has
    // not run yet.
    ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
    Main main = controller.get();
    Recorder afterCreation = new Recorder(Values.empty);
    // Queued before creation, so $define's loops run these along with its own entries.
    call(main, 11, Symbol.valueOf("count"), new Recorder(7));
    call(main, 12, afterCreation);
    controller.setup();
    assertEquals(7, main.globalVarEnvironment.get(Symbol.valueOf("count")));
    assertEquals(1, afterCreation.calls.size());
  }

  @Test
  public void dispatchEventRunsOnlyTheHandlerOfTheNamedComponent() throws Throwable
  {
    Main main = start();
    // Button3 is ROWS[4], so its Click selector is 23 + 5·4 + 4 = 47.
    ModuleMethod handler = (ModuleMethod) call(main, 17, "Button3", "Click");
    assertEquals(47, handler.selector);
    // The name Button4 is bound to a different component, so the identity check refuses the call
    // and Label1 keeps the title.
    assertEquals(Boolean.FALSE, call(main, 15, main.Button3, "Button4", "Click", new Object[0]));
    assertEquals("altosindia", main.Label1.Text());
    assertEquals(Boolean.TRUE, call(main, 15, main.Button3, "Button3", "Click", new Object[0]));
    assertEquals("Button3", main.Label1.Text());
  }

  @Test
  public void anyComponentHandlerRunsOnEveryTap() throws Throwable
  {
    Main main = start();
    Recorder any = new Recorder(Values.empty);
    // Selector 1 gives the simple class name "Button", so this binds "any$Button$Click", which
    // serves every button.
    call(main, 4, Symbol.valueOf("any$" + call(main, 1, main.Button1) + "$Click"), any);
    main.Button11.getView().performClick();
    main.Button9.getView().performClick();
    assertEquals(2, any.calls.size());
    assertSame(main.Button9, any.calls.get(1)[0]);
    // Button9's own handler ran first, so the generic handler is told the event was already
    // handled.
    assertSame(Boolean.FALSE, any.calls.get(1)[1]);
    // Scheme truthiness: anything but Boolean.FALSE is true.
    call(main, 16, main.Button1, "Click", null, new Object[0]);
    assertSame(Boolean.TRUE, any.calls.get(2)[1]);
  }

  @Test
  public void errorsEndInAToast() throws Throwable
  {
    Main main = start();
    // Replaces Button3's handler with one that throws; dispatchEvent catches the error and its
    // message becomes the toast.
    call(main, 4, Symbol.valueOf("Button3$Click"), new Recorder(new IllegalStateException("broken handler")));
    main.Button3.getView().performClick();
    assertEquals("broken handler", ShadowToast.getTextOfLatestToast());
    // Selector 13 toasts its argument directly.
    call(main, 13, "no network");
    assertEquals("no network", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void wrongArgumentTypesNameTheProcedureAndPosition() throws Throwable
  {
    Main main = start();
    try
    {
      // A String where a Symbol is needed fails on argument 1.
      call(main, 5, "not a symbol");
      fail();
    }
    catch (WrongType expected)
    {
      assertTrue(expected.getMessage(), expected.getMessage().matches(".*argument 1 .*'lookup-in-form-environment'.*"));
    }
    try
    {
      // The number 3 in place of the event name String fails on argument 3.
      call(main, 15, main.Button3, "Button3", 3, new Object[0]);
      fail();
    }
    catch (WrongType expected)
    {
      assertTrue(expected.getMessage(), expected.getMessage().matches(".*argument 3 .*'dispatchEvent'.*"));
    }
  }

  @Test
  public void matchFillsTheContextOrGivesTheFailingArgument()
  {
    Main main = start();
    ModuleMethod dispatchEvent = new ModuleMethod(main.frame, 15);
    CallContext context = new CallContext();
    // A successful match returns 0 and stores the receiver, the four arguments, the procedure and
    // the count 4 in the context.
    assertEquals(0, main.frame.match4(dispatchEvent, main, main.Button3, "Button3", "Click", context));
    assertSame(main, context.value1);
    assertSame(main.Button3, context.value2);
    assertEquals("Button3", context.value3);
    assertEquals("Click", context.value4);
    assertSame(dispatchEvent, context.proc);
    assertEquals(4, context.pc);
    // Failed matches return fixed negative codes instead, and these two failures give different
    // codes.
    assertEquals(-786431, main.frame.match1(new ModuleMethod(main.frame, 5), "x", new CallContext()));
    assertEquals(-786428, main.frame.match4(dispatchEvent, main, main.Button3, "Button3", 4, new CallContext()));
  }

  @Test
  public void unlistedSelectorsFallToModuleBody() throws Throwable
  {
    Main main = start();
    // Selector 6 has no form that takes zero arguments, so the match falls to ModuleBody and gives
    // NO_MATCH.
    assertEquals(ModuleBody.NO_MATCH, main.frame.match0(new ModuleMethod(main.frame, 6), new CallContext()));
    try
    {
      // Selector 18 has no form that takes one argument, so ModuleBody's apply1 throws its
      // wrong-arguments error.
      call(main, 18, "one argument too many");
      fail();
    }
    catch (IllegalArgumentException expected)
    {
      assertEquals("no procedure with selector 18 takes 1 arguments", expected.getMessage());
    }
  }
}
