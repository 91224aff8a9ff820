package layout;

import android.view.View;

/**
 * Answers for the children of a layout, their bounds and the layout's own start and end.
 */
public interface BoundsCallback {
    View getChildView(int index);

    int getParentStart();

    int getDecoratedEnd(View view);

    int getDecoratedStart(View view);

    int getParentEnd();
}
