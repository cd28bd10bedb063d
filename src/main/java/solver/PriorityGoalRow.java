/*
 * Keeps the goal row of a linear solver: a list of SolverVariable objects, each carrying nine
 * priority-weighted deltas, with index 8 the highest priority. updateFromRow substitutes a solved
 * row into the goal by merging that row's variables and their scaled deltas. pickPivot then
 * chooses the variable whose delta vector is lowest, comparing from the top priority down.
 * addToGoal and removeFromGoal maintain the list and each variable's inGoal flag, which
 * updateFromRow reads to decide between merging into an existing entry and adding a new one. The
 * cursor is one shared object, pointed at each variable in turn.
 */
package solver;

import java.util.Arrays;

public final class PriorityGoalRow extends SolverRow {
    /**
     * Goal members; only the first size entries are valid, and the array doubles when full.
     */
    public SolverVariable[] goalRows = new SolverVariable[128];
    public SolverVariable[] sortBuffer = new SolverVariable[128];
    public int size = 0;
    public final GoalRowCursor cursor = new GoalRowCursor();

    public PriorityGoalRow(DeleteAccountBinding config) {
        super(config);
    }

    /**
     * Levels are compared from 8 down, so a higher priority level always outranks any lower one.
     */
    @Override
    public final SolverVariable pickPivot(boolean[] excluded) {
        int bestIndex = -1;

        for (int i = 0; i < this.size; i++) {
            SolverVariable candidate = this.goalRows[i];
            // Variables flagged in excluded are skipped; excluded is indexed by variable id.
            if (!excluded[candidate.id]) {
                GoalRowCursor cursor = this.cursor;
                cursor.variable = candidate;
                if (bestIndex == -1) {
                    // The first candidate needs a negative delta at its highest non-zero priority
                    boolean bestValid = false;
                    for (int v = 8; v >= 0; v--) {
                        float delta = cursor.variable.deltas[v];
                        if (delta > 0.0F) {
                            break;
                        }
                        if (delta < 0.0F) {
                            bestValid = true;
                            break;
                        }
                    }

                    if (bestValid) {
                        // Example: deltas of zero at level 8 and -2 at level 7 qualify. A vector
                        // whose first non-zero value is positive, or that is all zeros, is
                        // rejected, and the next candidate is tested the same way.
                        bestIndex = i;
                    }
                } else {
                    SolverVariable bestRow = this.goalRows[bestIndex];

                    // A later candidate wins only if its first differing delta is smaller
                    boolean bestValid = false;
                    for (int v = 8; v >= 0; v--) {
                        float bestDelta = bestRow.deltas[v];
                        float newDelta = this.cursor.variable.deltas[v];

                        if (newDelta == bestDelta) {
                            continue;
                        } else if (newDelta < bestDelta) {
                            bestValid = true;
                            break;
                        } else {
                            break;
                        }
                    }

                    if (bestValid) {
                        bestIndex = i;
                    }
                }
            }
        }

        // Null means no eligible variable has a negative leading delta.
        return bestIndex == -1 ? null : this.goalRows[bestIndex];
    }

    @Override
    public final boolean isEmpty() {
		return this.size == 0;
    }

    @Override
    public final void updateFromRow(LinearSystem system, SolverRow row, boolean removeZeroes) {
        SolverVariable exchangedVar = row.variable;
        if (exchangedVar != null) {
            solver.SolverRow.VariableAccess vars = row.variables;
            int size = vars.size();

            for (int i = 0; i < size; i++) {
                SolverVariable variable = vars.variableAt(i);
                float value = vars.valueAt(i);
                GoalRowCursor cursor = this.cursor;
                cursor.variable = variable;
                boolean isInGoal = true;
                // Already in the goal: the row's contribution is added at each level, as value
                // times the exchanged variable's delta.
                if (variable.inGoal) {
                    boolean allZero = true;
                    for (int v = 0; v < 9; v++) {
                        float[] deltas = cursor.variable.deltas;
                        deltas[v] = deltas[v] + value * exchangedVar.deltas[v];
                        // Magnitudes below 0.0001 are snapped to zero, so rounding noise does not
                        // keep a variable in the goal or sway pickPivot.
                        if (Math.abs(deltas[v]) < 0.0001F) {
                            cursor.variable.deltas[v] = 0.0F;
                        } else {
                            allZero = false;
                        }
                    }

                    // A variable whose deltas all cancel out leaves the goal.
                    if (allZero) {
                        this.removeFromGoal(cursor.variable);
                    }

                    isInGoal = false;
                } else {
                    // Not yet in the goal: its deltas are overwritten with the scaled deltas of
                    // the exchanged variable, and it is then added.
                    for (int v = 0; v < 9; v++) {
                        float exV = exchangedVar.deltas[v];
                        if (exV != 0.0F) {
                            float newDelta = exV * value;
                            if (Math.abs(newDelta) < 0.0001F) {
                                newDelta = 0.0F;
                            }

                            cursor.variable.deltas[v] = newDelta;
                        } else {
                            cursor.variable.deltas[v] = 0.0F;
                        }
                    }
                }

                if (isInGoal) {
                    this.addToGoal(variable);
                }

                this.constant = this.constant + row.constant * value;
            }

            // The exchanged variable itself is removed, because its row has been substituted in
            // its place.
            this.removeFromGoal(exchangedVar);
        }
    }

    public final void addToGoal(SolverVariable variable) {
        if (this.size + 1 > this.goalRows.length) {
            this.goalRows = Arrays.copyOf(this.goalRows, this.goalRows.length * 2);
            this.sortBuffer = Arrays.copyOf(this.goalRows, this.goalRows.length * 2);
        }

        this.goalRows[this.size] = variable;
        this.size += 1;
        if (this.size > 1 && this.goalRows[this.size - 1].id > variable.id) {
            for (int i = 0; i < this.size; i++) {
                this.sortBuffer[i] = this.goalRows[i];
            }

            Arrays.sort(this.sortBuffer, 0, this.size, new GoalRowComparator());

            for (int i = 0; i < this.size; i++) {
                this.goalRows[i] = this.sortBuffer[i];
            }
        }

        variable.inGoal = true;
        // Registering this row as a client lets the variable later push updates back into it
        // through updateClients or updateClientsFromRow.
        variable.addClient(this);
    }

    public final void removeFromGoal(SolverVariable variable) {
        for (int i = 0; i < this.size; i++) {
            if (this.goalRows[i] == variable) {
                // Shifts later entries left so the remaining order is kept; a variable that is not
                // in the goal is left untouched.
                for (int j = i; j < this.size - 1; j++) {
                    this.goalRows[j] = this.goalRows[j + 1];
                }

                this.size -= 1;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String result = " goal -> (" + this.constant + ") : ";

        for (int i = 0; i < this.size; i++) {
            SolverVariable variable = this.goalRows[i];
            GoalRowCursor cursor = this.cursor;
            cursor.variable = variable;
            result = result + cursor + " ";
        }

        return result;
    }

    public final class GoalRowCursor implements Comparable {
        public SolverVariable variable;

        @Override
        public final int compareTo(Object other) {
            SolverVariable otherVariable = (SolverVariable) other;
            // Orders by ascending id.
            return this.variable.id - otherVariable.id;
        }

        @Override
        public final String toString() {
            String result = "[ ";
            if (this.variable != null) {
                for (int i = 0; i < 9; i++) {
                    result = androidx.activity.result.d_2.v(result).append(this.variable.deltas[i]).append(" ").toString();
                }
            }

            return androidx.activity.result.d_2.w(result, "] ").append(this.variable).toString();
        }
    }
}
