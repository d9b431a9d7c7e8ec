// Stand-in for App Inventor's runtime ComponentContainer: what holds components' views.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer
{
  Form $form();

  void $add(View view);
}
