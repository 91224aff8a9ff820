package layout;

import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewGroup and its children: the children by index, its start and end padding as offsets, and
 * its width as the extent, kept up to date each time the group is laid out.
 */
public class ChildLayout {
    public int extent;
    private final ViewGroup group;

    public ChildLayout(ViewGroup group) {
        this.group = group;
        this.extent = group.getWidth();
        group.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                extent = right - left);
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
