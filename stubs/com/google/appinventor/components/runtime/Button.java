// Stand-in for App Inventor's runtime Button: a Label on an android.widget.Button whose tap is
// the Click event of the screen.
package com.google.appinventor.components.runtime;

/**
 * App Inventor's Button does not extend Label.
 */
public class Button extends Label
{
  public Button(ComponentContainer container)
  {
    super(container, new android.widget.Button(container.$form()));
    getView().setOnClickListener(view -> container.$form().dispatch(this, "Click"));
  }
}
