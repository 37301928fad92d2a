/*
 * Base binding for the main screen that exposes its bottom navigation bar and ViewPager2 as final
 * fields, each set once by the subclass constructor; the 0 passed to ViewDataBinding means it
 * observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
   
  public final BottomNavigationView bottomNavigation;
  
  public final ViewPager2 pager;
  

  public MainActivityBinding(Object _bindingComponent, View _root,
              BottomNavigationView bottomNavigation, ViewPager2 pager
               ) {
    super(_bindingComponent, _root, 0);
    this.bottomNavigation = bottomNavigation;
    this.pager = pager;
  }

}
