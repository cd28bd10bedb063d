/*
 * Guideline widget for the constraint solver: a line with no thickness, horizontal or vertical
 * inside its parent container. Its single anchor is either the top/bottom anchor or the left/right
 * anchor, chosen by orientation, and it fills every anchor slot. addToSolver places the line by a
 * begin offset, else an end offset, else a fraction of the parent. resolve copies the anchor's
 * size into x or y and stretches the line across the parent. The dirty flag set by setAnchorMargin
 * makes the next addToSolver pin the anchor to its resolved value once.
 */
package widgets;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

public final class Guideline extends Widget {
    /**
     * Set by setAnchorMargin and cleared by addToSolver after it pins a valid anchor; both dirty
     * queries return it.
     */
    public boolean dirty;
    /**
     * -1 means unset for all three position fields. addToSolver uses the first one set, in the
     * order guideBegin, guideEnd, guidePercent.
     */
    public float guidePercent = -1f;
    public int guideBegin = -1;
    public int guideEnd = -1;
    /**
     * The guideline's only anchor. setOrientation swaps it and refills anchorList and anchorArray.
     */
    public ConstraintAnchor anchor = topBottomAnchor;
    // 0 = horizontal, 1 = vertical
    public int orientation;

    /**
     * A new guideline starts horizontal with the top/bottom anchor, and every anchorArray slot
     * points to it, so any side lookup by index reaches the one anchor.
     */
    public Guideline() {
        orientation = 0;
        anchorList.clear();
        anchorList.add(anchor);
        for (int i = 0; i < anchorArray.length; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public final boolean isDirtyAnchor() {
        return dirty;
    }

    @Override
    public final boolean isDirty() {
        return dirty;
    }

    @Override
    public final boolean canResolve() {
        // Always true, because resolve reads only the anchor, through LinearSystem.getAnchorSize,
        // and the parent's size.
        return true;
    }

    @Override
    public final void resolve(LinearSystem system, boolean force) {
        // Without a parent there is no size to span, so position and size keep their current
        // values.
        if (parent == null) {
            return;
        }
        // Example: for a vertical guideline (orientation 1) with a value of 120 in a parent 400
        // high, the result is x 120, y 0, height 400 and width 0.
        int x = LinearSystem.getAnchorSize(anchor);
        if (orientation == 1) {
            this.x = x;
            this.y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            this.x = 0;
            this.y = x;
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }

    public final void setAnchorMargin(int s) {
        anchor.setMargin(s);
        dirty = true;
    }

    /**
     * Passing the current orientation returns early and leaves the anchor and both anchor lists
     * unchanged.
     */
    public final void setOrientation(int i) {
        if (orientation == i) {
            return;
        }
        orientation = i;
        anchorList.clear();
        if (orientation == 1) {
            anchor = leftRightAnchor;
        } else {
            anchor = topBottomAnchor;
        }
        anchorList.add(anchor);
        for (int index = 0; index < anchorArray.length; index++) {
            anchorArray[index] = anchor;
        }
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean optimize) {
        // A null parent adds nothing to the solver.
        Widget container = (WidgetContainer) parent;
        if (container == null) {
            return;
        }
        // The parent's left and right anchors bound a vertical guideline; for orientation 0 they
        // are replaced by top and bottom just below.
        ConstraintAnchor anchor = container.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor anchor2 = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        // constrainToParent holds when the parent's dimension on this axis equals 2. Only then are
        // the extra greater-than relations between the line and the parent's edges added.
        boolean constrainToParent = parent != null && parent.dimensions[0] == 2;
        if (orientation == 0) {
            anchor = container.getAnchor(ConstraintAnchor.Type.TOP);
            anchor2 = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            constrainToParent = parent != null && parent.dimensions[1] == 2;
        }
        // A dirty guideline with a valid anchor is fixed at the anchor's resolved value instead of
        // following the offset rules. It gets only the edge bounds, and dirty is cleared so the
        // next pass uses the offsets again.
        if (dirty) {
            ConstraintAnchor constraintAnchor = this.anchor;
            if (constraintAnchor.valid) {
                SolverVariable objectVariable = linearSystem.createObjectVariable((Object)
                        constraintAnchor);
                linearSystem.addEquality(objectVariable, this.anchor.getResolvedValue());
                if (this.guideBegin != -1) {
                    if (constrainToParent) {
                        linearSystem.addGreaterThan(linearSystem.createObjectVariable((Object) anchor2), objectVariable, 0, 5);
                    }
                } else if (this.guideEnd != -1 && constrainToParent) {
                    SolverVariable createObjectVariable = linearSystem.createObjectVariable((Object) anchor2);
                    linearSystem.addGreaterThan(objectVariable, linearSystem.createObjectVariable((Object) anchor), 0, 5);
                    linearSystem.addGreaterThan(createObjectVariable, objectVariable, 0, 5);
                }
                this.dirty = false;
                return;
            }
        }
        if (this.guideBegin != -1) {
            SolverVariable objectVariable2 = linearSystem.createObjectVariable((Object) this.anchor);
            // guideBegin is a margin from the start edge: a guideBegin of 40 with a left edge at 0
            // puts the line at 40.
            linearSystem.addEqualityWithMargin(objectVariable2, linearSystem.createObjectVariable((Object) anchor), this.guideBegin, 8);
            if (constrainToParent) {
                linearSystem.addGreaterThan(linearSystem.createObjectVariable((Object) anchor2), objectVariable2, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SolverVariable objectVariable2 = linearSystem.createObjectVariable((Object) this.anchor);
            SolverVariable createObjectVariable2 = linearSystem.createObjectVariable((Object) anchor2);
            // The end offset is negated so the line sits guideEnd before the far edge: a guideEnd
            // of 30 with a right edge at 300 gives 270.
            linearSystem.addEqualityWithMargin(objectVariable2, createObjectVariable2, -this.guideEnd, 8);
            if (constrainToParent) {
                linearSystem.addGreaterThan(objectVariable2, linearSystem.createObjectVariable((Object) anchor), 0, 5);
                linearSystem.addGreaterThan(createObjectVariable2, objectVariable2, 0, 5);
            }
        } else if (this.guidePercent != -1.0f) {
            SolverVariable objectVariable3 = linearSystem.createObjectVariable((Object) this.anchor);
            SolverVariable createObjectVariable3 = linearSystem.createObjectVariable((Object) anchor2);
            // The row gives the line a coefficient of -1 and the far edge a coefficient of
            // guidePercent, tying the line to a fraction of the far edge's position; for example,
            // 0.25 of 400 is 100. The near edge does not take part.
            ArrayRow createRow = linearSystem.createRow();
            createRow.variables.put(objectVariable3, -1.0f);
            createRow.variables.put(createObjectVariable3, this.guidePercent);
            linearSystem.addConstraint(createRow);
        }
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Lookup is by ordinal. 1 and 3 return the anchor only for vertical guidelines, and 2 and
        // 4 only for horizontal ones. 0 and 5 to 8 return null. Any other combination throws
        // AssertionError with the type name.
        switch (type.ordinal()) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
            case 3:
                if (orientation == 1) {
                    return this.anchor;
                }
                break;
            case 2:
            case 4:
                if (orientation == 0) {
                    return this.anchor;
                }
                break;
            default:
                break;
        }
        throw new AssertionError(type.name());
    }
}
