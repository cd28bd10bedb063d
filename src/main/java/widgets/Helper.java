/*
 * Widget that keeps child widgets in an array and feeds them into dependency analysis.
 * addDependencies first adds each child to the graph's node list, skipping children already
 * present. Only then does DependencyUtil add each child's dependencies, so every child is a node
 * before any of them is processed.
 */
package widgets;

import java.util.ArrayList;

import analyzer.DependencyGraph;
import analyzer.DependencyUtil;

public class Helper extends Widget implements Container {
    public Widget[] children = new Widget[4];
    /**
     * Only the first childCount slots of children are read; the array starts with four slots.
     */
    public int childCount = 0;

    public final void addDependencies(int i, DependencyGraph dependencyGraph, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            Widget child = this.children[i2];
            if (!dependencyGraph.nodes.contains(child)) {
                dependencyGraph.nodes.add(child);
            }
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            DependencyUtil.addDependencies(this.children[i3], i, arrayList, dependencyGraph);
        }
    }
}
