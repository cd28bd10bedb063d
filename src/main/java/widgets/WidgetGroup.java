/*
 * Widget that holds a list of child widgets and passes some operations down to them.
 * updateChildren recurses into nested groups, and reset clears the list before the base reset.
 * resetSolverVariables resets this widget first and then each direct child, using the same cache.
 */
package widgets;

import java.util.ArrayList;

import solver.SolverCache;

public class WidgetGroup extends Widget {
    public ArrayList<Widget> children = new ArrayList<>();

    public void updateChildren() {
        // A null list makes this method do nothing.
        if (children == null) {
            return;
        }
        int size = children.size();
        // Only nested WidgetGroups are visited; plain widgets get no call here.
        for (int i = 0; i < size; i++) {
            Widget widget = (Widget) children.get(i);
            if ((widget instanceof WidgetGroup)) {

                ((WidgetGroup)widget).updateChildren();
            }
        }
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(SolverCache cache) {
        super.resetSolverVariables(cache);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Widget widget = children.get(i);
            widget.resetSolverVariables(cache);
        }
    }
}
