package com.brasavio.altosindia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start, left out of `mvn test`: `mvn -q test -Dtest=Launch [-Dtap=Button6,Back]` starts the
// Main screen as Android does and prints it, then taps each named component (Back presses the back
// key) and prints the screen again, or that it closed.
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void start()
  {
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    print(main);
    // With no -Dtap the split gives one empty name, skipped below, as are names between doubled
    // commas.
    for (String name : System.getProperty("tap", "").split(","))
    {
      if (name.isEmpty())
        continue;
      System.out.println("-- tap " + name);
      // A name bound to something other than a Button throws ClassCastException; an unbound name
      // gives null and then NullPointerException.
      if (name.equals("Back"))
        pressBack(main);
      else
        ((Button) main.lookupInFormEnvironment(Symbol.valueOf(name))).getView().performClick();
      // Runs work posted to the main thread before the screen is checked.
      shadowOf(Looper.getMainLooper()).idle();
      if (main.isFinishing())
      {
        System.out.println("The screen closed.");
        return;
      }
      print(main);
    }
  }

  static void pressBack(Main main)
  {
    // Activity acts on back at the key-up that follows a tracked key-down, so both are sent.
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  static void print(Main main)
  {
    System.out.println("Title: " + main.Title());
    print((View) main.findViewById(android.R.id.content));
  }

  /** Buttons in brackets, other text as it is. */
  static void print(View view)
  {
    // Button is tested first because it is a TextView too.
    if (view instanceof android.widget.Button)
      System.out.println("  [" + ((TextView) view).getText() + "]");
    else if (view instanceof TextView)
      System.out.println("  " + ((TextView) view).getText());
    else if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
        print(((ViewGroup) view).getChildAt(i));
  }
}
