package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Margin layout parameters with the insets that decorate a child.
 */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
