package app.ui.button;

/**
 * The constructor takes the four corners clockwise from top left: top left, top right, bottom
 * right, bottom left.
 */
public final class ShapeCornerSet {
    public static final u7.a ZERO = new u7.a(0.0f);
    public final u7.c_2 topLeftCorner;
    public final u7.c_2 bottomRightCorner;
    public final u7.c_2 bottomLeftCorner;
    public final u7.c_2 topRightCorner;

    public ShapeCornerSet(u7.c_2 topLeft, u7.c_2 topRight, u7.c_2 bottomRight, u7.c_2 bottomLeft) {
        this.topLeftCorner = topLeft;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
        this.topRightCorner = topRight;
    }
}
