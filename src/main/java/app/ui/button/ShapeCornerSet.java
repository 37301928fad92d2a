/*
 * Immutable holder of four corner sizes. The constructor takes them clockwise from top left, while
 * the fields are declared in another order, and ZERO provides a shared corner of size 0.
 */
package app.ui.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeCornerSet {
    public static final CornerSize ZERO = new AbsoluteCornerSize(0.0f);
    public final CornerSize topLeftCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize bottomLeftCorner;
    public final CornerSize topRightCorner;

    public ShapeCornerSet(CornerSize topLeft, CornerSize topRight, CornerSize bottomRight, CornerSize bottomLeft) {
        this.topLeftCorner = topLeft;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
        this.topRightCorner = topRight;
    }
}
