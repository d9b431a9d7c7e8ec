// Stand-in for App Inventor's runtime Form: a screen that lays its components out in one column
// and hands each event to the screen's dispatchEvent, then to its dispatchGenericEvent.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class Form extends Activity implements Component, ComponentContainer
{
  private final List<String[]> registeredEvents = new ArrayList<>();
  private LinearLayout column;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    setContentView(column);
    $define();
    dispatch(this, "Initialize");
  }

  @Override
  public void onBackPressed()
  {
    if (!dispatch(this, "BackPressed"))
      super.onBackPressed();
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public void registerEvent(String componentName, String eventName)
  {
    registeredEvents.add(new String[] { componentName, eventName });
  }

  /** Returns whether a handler of the screen's own handled the event. */
  public boolean dispatch(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String[] event : registeredEvents)
      if (event[1].equals(eventName) && dispatchEvent(component, event[0], eventName, args))
        handled = true;
    dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  public Form $form()
  {
    return this;
  }

  public void $add(View view)
  {
    column.addView(view);
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public String Title()
  {
    return getTitle().toString();
  }
}
