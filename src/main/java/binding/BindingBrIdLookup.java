package binding;

import android.util.SparseArray;

/**
 * BR id to variable name, for DataBinderMapperImpl.convertBrIdToString.
 */
public class BindingBrIdLookup {
  public static final SparseArray<String> keys = new SparseArray<String>(2);

  static {
    keys.put(0, "_all");
    keys.put(1, "viewModel");
  }
}
