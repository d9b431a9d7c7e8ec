/*
 * Routes calls on the Main form's Scheme procedures to Java code, choosing the target by each
 * ModuleMethod's selector number. Each argument count has a pair of methods. matchN checks
 * argument types and, on success, records the arguments, the procedure and the count in the
 * CallContext. applyN casts the arguments and calls the target, either an instance method through
 * the shared $main reference or a static lambdaN helper on Main. Selectors not listed go to
 * ModuleBody; targets with no result yield Values.empty, and boolean results are boxed as
 * Boolean.TRUE or Boolean.FALSE.
 */
package com.brasavio.altosindia;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the form's module methods by selector number.
public class Main$frame extends ModuleBody
{
  /**
   * Form instance that every non-static selector calls into. It is read on each apply, so it must
   * be set before any such selector runs, or the call fails with a NullPointerException. The
   * static lambdaN selectors in apply0 never read it.
   */
  Main $main;
  
  /**
   * Runs a one-argument procedure. Each cast that can fail is wrapped, so a ClassCastException
   * becomes a WrongType carrying the original exception, the procedure name and the 1-based
   * position of the bad argument.
   */
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) throws Throwable
  {
    // Selector numbers are shared across argument counts. Selector 5 appears here and in apply2,
    // while 18 to 79 are handled only by apply0.
    switch (paramModuleMethod.selector)
    {
    default: 
      // Selectors with no one-argument target here, such as 4 or 18, are passed to ModuleBody
      // unchanged.
      return super.apply1(paramModuleMethod, paramObject);
    case 1: 
      // getSimpleName takes any Object, so no cast is made and a null argument reaches it as is.
      return $main.getSimpleName(paramObject);
    case 2: 
    {
      Bundle bundle;
      try
      {
        bundle = (Bundle)paramObject;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "onCreate", 1, paramObject);
      }
      // onCreate has no result, so the procedure yields Values.empty, the empty multiple-value
      // result, rather than null.
      $main.onCreate(bundle);
      return Values.empty;
    }
    case 3: 
      $main.androidLogForm(paramObject);
      return Values.empty;
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)paramObject;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "lookup-in-form-environment", 1, paramObject);
      }
      // With one argument, selector 5 calls the single-parameter lookupInFormEnvironment. The
      // two-argument case in apply2 calls the overload that also takes a second value.
      return $main.lookupInFormEnvironment(symbol);
    }
    case 7: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)paramObject;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "is-bound-in-form-environment", 1, paramObject);
      }
      // The Java boolean is mapped to the shared Boolean constants, so the result can be compared
      // by identity, as apply4 does with Boolean.FALSE.
      return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 12: 
      $main.addToFormDoAfterCreation(paramObject);
      return Values.empty;
    case 13: 
      $main.sendError(paramObject);
      return Values.empty;
    case 14: 
      $main.processException(paramObject);
      return Values.empty;
    }
  }
  
  /**
   * Decides whether a one-argument call may go ahead without running it. On acceptance it stores
   * the argument in value1, the procedure in proc and the count 1 in pc, then returns 0. On
   * rejection it returns the negative code and writes nothing to the context.
   */
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext)
  {
    // -786431: the first argument has the wrong type
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.match1(paramModuleMethod, paramObject, paramCallContext);
    case 1: 
      // Selector 1 accepts any value, including null.
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 2: 
      // Only selectors 2, 5, 7 and 14 test the argument's type; 1, 3, 12 and 13 accept anything.
      if ((paramObject instanceof Main))
      {
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      }
      return -786431;
    case 3: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    // The order of the case labels has no effect, because each case returns on its own.
    case 12: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 5: 
      if ((paramObject instanceof Symbol))
      {
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      }
      return -786431;
    case 7: 
      if ((paramObject instanceof Symbol))
      {
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      }
      return -786431;
    case 13: 
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    case 14: 
      if ((paramObject instanceof Main))
      {
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Runs a two-argument procedure. Only the first argument is ever cast, so any WrongType raised
   * here reports position 1; the second argument is always passed on as a plain Object.
   */
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2) throws Throwable
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.apply2(paramModuleMethod, paramObject1, paramObject2);
    case 4: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "add-to-form-environment", 1, paramObject1);
      }
      // add-to-form-environment has no result, so Values.empty is returned after the call.
      $main.addToFormEnvironment(symbol, paramObject2);
      return Values.empty;
    }
    case 17: 
      // lookupHandler takes both arguments as Object, so selector 17 needs no cast and returns the
      // handler's result directly.
      return $main.lookupHandler(paramObject1, paramObject2);
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "lookup-in-form-environment", 1, paramObject1);
      }
      return $main.lookupInFormEnvironment(symbol, paramObject2);
    }
    case 8: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "add-to-global-var-environment", 1, paramObject1);
      }
      $main.addToGlobalVarEnvironment(symbol, paramObject2);
      return Values.empty;
    }
    case 9: 
      $main.addToEvents(paramObject1, paramObject2);
      return Values.empty;
    case 11: 
      $main.addToGlobalVars(paramObject1, paramObject2);
      return Values.empty;
    }
  }
  
  /**
   * Same protocol as match1, but it also fills value2 and sets pc to 2. Selectors 4, 5 and 8 check
   * only the first argument, so every rejection here returns -786431.
   */
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext)
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
    case 4: 
      if ((paramObject1 instanceof Symbol))
      {
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      }
      return -786431;
    case 17: 
      // Selector 17 accepts any pair of values.
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 5: 
      if ((paramObject1 instanceof Symbol))
      {
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      }
      return -786431;
    case 8: 
      if ((paramObject1 instanceof Symbol))
      {
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      }
      return -786431;
    case 9: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    case 11: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    }
  }
  
  /**
   * Runs a four-argument procedure. For dispatchEvent the casts run in argument order and the
   * first failure throws. For example, a call whose second and fourth arguments are both wrong
   * reports position 2.
   */
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) throws Throwable
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
    case 10: 
      // addToComponents takes all four values as Object, so selector 10 does no casting.
      $main.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
      return Values.empty;
    case 15: 
    {
      Component component;
      try
      {
        component = (Component)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchEvent", 1, paramObject1);
      }
      String componentName;
      try
      {
        componentName = (String)paramObject2;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchEvent", 2, paramObject2);
      }
      String eventName;
      try
      {
        eventName = (String)paramObject3;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchEvent", 3, paramObject3);
      }
      Object[] args;
      try
      {
        // args must already be a Java Object[] or null. Any other value, for example a List,
        // throws WrongType for position 4.
        args = (Object[])paramObject4;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchEvent", 4, paramObject4);
      }
      // dispatchEvent's boolean result is boxed to Boolean.TRUE or Boolean.FALSE.
      return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 16: 
    {
      Component component;
      try
      {
        component = (Component)paramObject1;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchGenericEvent", 1, paramObject1);
      }
      String eventName;
      try
      {
        eventName = (String)paramObject2;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchGenericEvent", 2, paramObject2);
      }
      boolean bool;
      // Only the Boolean.FALSE instance itself gives false, by identity. Every other value,
      // including null and Boolean.TRUE, gives true, so the third argument is never cast and never
      // rejected.
      if (paramObject3 != Boolean.FALSE) {
        bool = true;
      } else {
        bool = false;
      }
      Object[] args;
      try
      {
        args = (Object[])paramObject4;
      }
      catch (ClassCastException localClassCastException)
      {
        throw new WrongType(localClassCastException, "dispatchGenericEvent", 4, paramObject4);
      }
      // dispatchGenericEvent returns nothing, so unlike selector 15 the procedure yields
      // Values.empty.
      $main.dispatchGenericEvent(component, eventName, bool, args);
      return Values.empty;
    }
    }
  }
  
  /**
   * Checks the arguments from left to right and writes each one into its value slot as soon as it
   * passes, so a rejection can leave earlier slots filled. The code names the first failing
   * position: -786431 for the first, then -786430, -786429 and -786428 for the second, third and
   * fourth, one higher for each later position.
   */
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext)
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
    // Selector 10 accepts any four values without checking them.
    case 10: 
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.value3 = paramObject3;
      paramCallContext.value4 = paramObject4;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 4;
      return 0;
    // Selector 16 tests only the first three arguments; the fourth is stored without a check.
    case 16: 
      if ((paramObject1 instanceof Main))
      {
        paramCallContext.value1 = paramObject1;
        if ((paramObject2 instanceof Component))
        {
          paramCallContext.value2 = paramObject2;
          if ((paramObject3 instanceof String))
          {
            paramCallContext.value3 = paramObject3;
            paramCallContext.value4 = paramObject4;
            paramCallContext.proc = paramModuleMethod;
            paramCallContext.pc = 4;
            return 0;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    // Selector 15 also requires the fourth argument to be a String, so it is the only path that
    // returns -786428.
    case 15: 
      if ((paramObject1 instanceof Main))
      {
        paramCallContext.value1 = paramObject1;
        if ((paramObject2 instanceof Component))
        {
          paramCallContext.value2 = paramObject2;
          if ((paramObject3 instanceof String))
          {
            paramCallContext.value3 = paramObject3;
            if ((paramObject4 instanceof String))
            {
              paramCallContext.value4 = paramObject4;
              paramCallContext.proc = paramModuleMethod;
              paramCallContext.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    }
  }
  
  /**
   * Runs a zero-argument procedure. The lambdaN helpers are static on Main and need no instance.
   * $define, Initialize, BackPressed and the ButtonN Click handlers are instance methods reached
   * through $main.
   */
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable
  {
    switch (paramModuleMethod.selector)
    {
    default: 
      return super.apply0(paramModuleMethod);
    case 18: 
      return Main.lambda2();
    case 19: 
      // $define has no result, so Values.empty is returned after it runs.
      $main.$define();
      return Values.empty;
    case 20: 
      return Main.lambda3();
    case 21: 
      return $main.Main$Initialize();
    case 22: 
      return $main.Main$BackPressed();
    case 23: 
      return Main.lambda4();
    case 24: 
      return Main.lambda5();
    case 25: 
      return Main.lambda6();
    case 26: 
      return Main.lambda7();
    case 27: 
      return $main.Button11$Click();
    case 28: 
      return Main.lambda8();
    case 29: 
      return Main.lambda9();
    case 30: 
      return Main.lambda10();
    case 31: 
      return Main.lambda11();
    case 32: 
      return $main.Button1$Click();
    case 33: 
      return Main.lambda12();
    case 34: 
      return Main.lambda13();
    case 35: 
      return Main.lambda14();
    case 36: 
      return Main.lambda15();
    case 37: 
      return $main.Button6$Click();
    case 38: 
      return Main.lambda16();
    case 39: 
      return Main.lambda17();
    case 40: 
      return Main.lambda18();
    case 41: 
      return Main.lambda19();
    case 42: 
      return $main.Button2$Click();
    case 43: 
      return Main.lambda20();
    case 44: 
      return Main.lambda21();
    case 45: 
      return Main.lambda22();
    case 46: 
      return Main.lambda23();
    case 47: 
      return $main.Button3$Click();
    case 48: 
      return Main.lambda24();
    case 49: 
      return Main.lambda25();
    case 50: 
      return Main.lambda26();
    case 51: 
      return Main.lambda27();
    case 52: 
      return $main.Button4$Click();
    case 53: 
      return Main.lambda28();
    case 54: 
      return Main.lambda29();
    case 55: 
      return Main.lambda30();
    case 56: 
      return Main.lambda31();
    case 57: 
      return $main.Button5$Click();
    case 58: 
      return Main.lambda32();
    case 59: 
      return Main.lambda33();
    case 60: 
      return Main.lambda34();
    case 61: 
      return Main.lambda35();
    case 62: 
      return $main.Button7$Click();
    case 63: 
      return Main.lambda36();
    case 64: 
      return Main.lambda37();
    case 65: 
      return Main.lambda38();
    case 66: 
      return Main.lambda39();
    case 67: 
      return $main.Button10$Click();
    case 68: 
      return Main.lambda40();
    case 69: 
      return Main.lambda41();
    case 70: 
      return Main.lambda42();
    case 71: 
      return Main.lambda43();
    case 72: 
      return $main.Button8$Click();
    case 73: 
      return Main.lambda44();
    case 74: 
      return Main.lambda45();
    case 75: 
      return Main.lambda46();
    case 76: 
      return Main.lambda47();
    case 77: 
      return $main.Button9$Click();
    case 78: 
      return Main.lambda48();
    case 79: 
      return Main.lambda49();
    }
  }
  
  /**
   * With no arguments there is nothing to check. Every selector from 18 to 79 is accepted with pc
   * set to 0, and no value slots are written.
   */
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext)
  {
    switch (paramModuleMethod.selector)
    {
    // Any selector outside 18 to 79 is left to ModuleBody's own matching.
    default: 
      return super.match0(paramModuleMethod, paramCallContext);
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
      // The groups of labels below all do the same thing; they differ only in how the labels are
      // grouped.
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 24: 
    case 25: 
    case 26: 
    case 27: 
    case 28: 
    case 29: 
    case 30: 
    case 31: 
    case 32: 
    case 33: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 34: 
    case 35: 
    case 36: 
    case 37: 
    case 38: 
    case 39: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 40: 
    case 41: 
    case 42: 
    case 43: 
    case 44: 
    case 45: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 46: 
    case 47: 
    case 48: 
    case 49: 
    case 50: 
    case 51: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 52: 
    case 53: 
    case 54: 
    case 55: 
    case 56: 
    case 57: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 58: 
    case 59: 
    case 60: 
    case 61: 
    case 62: 
    case 63: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 64: 
    case 65: 
    case 66: 
    case 67: 
    case 68: 
    case 69: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 70: 
    case 71: 
    case 72: 
    case 73: 
    case 74: 
    case 75: 
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    case 76: 
    case 77: 
    case 78: 
    case 79: 
      // The last group stops at 79, the highest selector apply0 handles.
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 0;
      return 0;
    }
  }
}
