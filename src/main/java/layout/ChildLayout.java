package layout;

import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewGroup and its children: the children by index, its start and end padding as offsets, and
 * its width, read when this is made, as the extent.
 */
public class ChildLayout {
    public int extent;
    private final ViewGroup group;

    public ChildLayout(ViewGroup group) {
        this.group = group;
        this.extent = group.getWidth();
    }

    public View getChild(int index) {
        return group.getChildAt(index);
    }

    public int getStartOffset() {
        return group.getPaddingLeft();
    }

    public int getEndOffset() {
        return group.getPaddingRight();
    }
}
