/*
 * Base binding for a layout whose only exposed view is a RelativeLayout; it stores that view and
 * registers no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRootBinding extends ViewDataBinding {
   
  public final RelativeLayout rootLayout;

  public LayoutRootBinding(Object _bindingComponent, View _root,
              RelativeLayout rootLayout
               ) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

}
