/*
 * Base binding for the region search screen that exposes the search field, its icon and the region
 * list, and keeps the RegionViewModel the subclass binds against. Its constructor takes the root
 * first and the binding component last, then hands both to ViewDataBinding with no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsabex.lastminuteflights.ui.region.RegionViewModel;

public abstract class RegionFragmentBinding extends ViewDataBinding {
   
  @NonNull
  public final AppCompatImageView searchIcon;
  
  @NonNull
  public final RecyclerView regionList;
  
  @NonNull
  public final EditText searchField;
  
  public RegionViewModel regionViewModel;

  public RegionFragmentBinding(  @NonNull View _root,
              EditText searchField, AppCompatImageView searchIcon, RecyclerView regionList,
              @Nullable Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.searchIcon = searchIcon;
    this.regionList = regionList;
    this.searchField = searchField;
  }

  public abstract void setRegionViewModel(@Nullable RegionViewModel regionViewModel);

}
