/*
 * Constraint widget that holds child widgets and keeps each child's parent link pointing at
 * itself. addChild detaches a child from an earlier WidgetContainer parent, which resets it,
 * before re-parenting it. createObjectVariables adds variables for this widget and then for each
 * direct child, and updateHierarchy recurses only into nested containers.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children;

    public WidgetContainer() {
        this.children = new ArrayList<>();
    }

    public void addChild(ConstraintWidget widget) {
        this.children.add(widget);
        // The child is appended before the old parent removes it. Re-adding a child to this same
        // container therefore drops its first entry, resets the child and leaves it at the end.
        // Any parent must be a WidgetContainer or the cast throws.
        if(widget.getParent() != null) {
            ((WidgetContainer)widget.getParent()).removeChild(widget);
        }

        widget.setParent(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }

    @Override
    public void reset() {
        // Clears the list without resetting the children or clearing their parent links.
        this.children.clear();
        super.reset();
    }

    public void updateHierarchy() {
        if(this.children == null) {
            return;
        }

        int count = this.children.size();
        int index = 0;
        while(index < count) {
            ConstraintWidget child = this.children.get(index);
            if((child instanceof WidgetContainer)) {
                ((WidgetContainer)child).updateHierarchy();
            }

            ++index;
        }
    }

    @Override
    public void createObjectVariables(LinearSystem system) {
        super.createObjectVariables(system);
        int count = this.children.size();
        for(int index = 0; index < count; ++index) {
            this.children.get(index).createObjectVariables(system);
        }
    }

    public void removeChild(ConstraintWidget widget) {
        this.children.remove(widget);
        widget.reset();
    }

    public void removeAllChildren() {
        // Leaves each removed child's parent still pointing at this container.
        this.children.clear();
    }
}
