package layout;

import android.view.View;

/**
 * Answers for the children of a layout and their bounds.
 */
public interface BoundsCallback {
    View getChildView(int index);

    int getChildCount();

    int getDecoratedEnd(View view);

    int getDecoratedStart(View view);

    int getScrollRange();
}
