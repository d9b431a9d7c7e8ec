// Stand-in for App Inventor's runtime HorizontalArrangement: a row that holds other components.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Adds a horizontal LinearLayout to its container; child views go into it.
 */
public class HorizontalArrangement implements Component, ComponentContainer
{
  private final ComponentContainer container;
  private final LinearLayout row;

  public HorizontalArrangement(ComponentContainer container)
  {
    this.container = container;
    row = new LinearLayout(container.$form());
    row.setOrientation(LinearLayout.HORIZONTAL);
    container.$add(row);
  }

  public void AlignHorizontal(int gravity)
  {
    row.setHorizontalGravity(gravity);
  }

  public Form $form()
  {
    return container.$form();
  }

  public void $add(View view)
  {
    row.addView(view);
  }
}
