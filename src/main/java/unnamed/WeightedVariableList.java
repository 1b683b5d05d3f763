/*
 * Holds a solver row's linear combination: each live entry pairs a variable id with a float
 * coefficient, and head, tail, wrapped and size manage slots that can be reused. Inserting a new
 * entry increments the variable's usageCount and calls addToRow. Removing one decrements
 * usageCount and calls removeFromRow only when the caller asks for it. Positional access walks
 * from head, so getVariable and getValueAt cost time linear in the position. addConstraint
 * replaces one variable by the scaled terms of another row's definition.
 */
package unnamed;

import java.util.Arrays;

// Sparse variable weights stored in parallel arrays and linked through nextIndices, ordered by variable id.
public final class WeightedVariableList implements ConstraintSolver {
    /**
     * Count of live entries; every walk stops after this many steps as well as at -1.
     */
    public int size;
    /**
     * Length of the three parallel arrays; it doubles when no free slot is left.
     */
    public int capacity;
    /**
     * Variable id per slot; removeVariable writes -1 into a freed slot, which the slot search
     * looks for.
     */
    public int[] variableIds;
    public final SolverSystem system;
    /**
     * Slot index of the next entry in list order; -1 ends the list.
     */
    public int[] nextIndices;
    public float[] weights;
    /**
     * First slot in list order, or -1 when the list is empty.
     */
    public int head;
    /**
     * Last slot handed out in sequence; once wrapped, it instead names a slot that may be reused.
     */
    public int tail;
    /**
     * Supplies variablesById, which maps a stored id back to its RowVariable.
     */
    public final CoroutineOwner variables;
    /**
     * True once sequential allocation has reached the end of the arrays; new slots then come from
     * tail or from a scan for -1.
     */
    public boolean wrapped;

    public WeightedVariableList(SolverSystem system, CoroutineOwner variables) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[8];
        this.nextIndices = new int[8];
        this.weights = new float[8];
        this.head = -1;
        this.tail = -1;
        this.wrapped = false;
        this.system = system;
        this.variables = variables;
    }

    @Override
    public float getVariableCoefficient(RowVariable variable) {
        // Linear walk in list order; an absent variable returns 0, the same as a zero coefficient.
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.size) {
            if (this.variableIds[current] == variable.id) {
                return this.weights[current];
            }
            current = this.nextIndices[current];
            i++;
        }
        return 0.0f;
    }

    @Override
    public boolean hasVariable(RowVariable variable) {
        int current = this.head;
        if (current == -1) {
            return false;
        }
        int i = 0;
        while (current != -1 && i < this.size) {
            if (this.variableIds[current] == variable.id) {
                return true;
            }
            current = this.nextIndices[current];
            i++;
        }
        return false;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public void clear() {
        // Each listed variable is removed from the row system before the pointers are reset. The
        // arrays keep their old contents, and tail -1 restarts sequential allocation from slot 0.
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.size) {
            RowVariable variable = ((RowVariable[]) this.variables.variablesById)[this.variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(this.system);
            }
            current = this.nextIndices[current];
            i++;
        }
        this.head = -1;
        this.tail = -1;
        this.wrapped = false;
        this.size = 0;
    }

    @Override
    public RowVariable getVariable(int i) {
        // Index i counts positions in list order, not slots: with list order 3→0→5, i=1 returns
        // the variable in slot 0. Positions past the end give null.
        int node = this.head;
        int position = 0;
        while (node != -1 && position < this.size) {
            if (position == i) {
                return ((RowVariable[]) this.variables.variablesById)[this.variableIds[node]];
            }
            node = this.nextIndices[node];
            position++;
        }
        return null;
    }

    @Override
    public void addVariable(RowVariable variable, float value, boolean removeFromSystem) {
        // An addition smaller than 0.001 in magnitude is ignored entirely; for example, 0.0005
        // leaves the row unchanged.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int current = this.head;
        SolverSystem solverSystem = this.system;
        // An empty list always puts its only node in slot 0; tail advances only while not wrapped.
        if (current == -1) {
            this.head = 0;
            this.weights[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(solverSystem);
            this.size++;
            if (!this.wrapped) {
                int i = this.tail + 1;
                this.tail = i;
                if (i >= this.variableIds.length) {
                    this.wrapped = true;
                    this.tail = this.variableIds.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int previous = -1;
        for (int i2 = 0; current != -1 && i2 < this.size; i2++) {
            int currentId = this.variableIds[current];
            int id = variable.id;
            if (currentId == id) {
                float currentValue = this.weights[current] + value;
                // Sums within ±0.001 snap to 0, and the entry is then unlinked; for example, 0.5
                // plus -0.4995 gives 0.0005, which becomes 0.
                float updated = (currentValue > -0.001f && currentValue < 0.001f) ? 0.0f : currentValue;
                this.weights[current] = updated;
                if (updated != 0.0f) {
                    return;
                }
                int first = this.head;
                int[] links = this.nextIndices;
                // previous is the immediate predecessor here only because ids ascend along the
                // list, so every earlier node has a smaller id.
                if (current == first) {
                    this.head = links[current];
                } else {
                    links[previous] = links[current];
                }
                if (removeFromSystem) {
                    variable.removeFromRow(solverSystem);
                }
                if (this.wrapped) {
                    this.tail = current;
                }
                variable.usageCount--;
                this.size--;
                return;
            }
            // previous ends at the last node with a smaller id, so a new entry goes right after
            // it. For ids 2, 5, 9, adding 7 links 5→7→9.
            if (currentId < id) {
                previous = current;
            }
            current = this.nextIndices[current];
        }
        // Pick a free slot: after the tail, or a released slot (-1) once the arrays have been filled.
        int idx = this.tail;
        // When wrapped, tail is used only if it holds -1; otherwise idx is pushed to the array
        // length to force a scan or growth.
        if (this.wrapped) {
            if (this.variableIds[idx] != -1) {
                idx = this.variableIds.length;
            }
        } else {
            idx = this.tail + 1;
        }
        // The scan for a -1 slot runs only while the arrays are not full, and the first such slot
        // wins.
        if (idx >= this.variableIds.length && this.size < this.variableIds.length) {
            int slot = 0;
            while (true) {
                if (slot >= this.variableIds.length) {
                    break;
                } else if (this.variableIds[slot] == -1) {
                    idx = slot;
                    break;
                } else {
                    slot++;
                }
            }
        }
        // With no free slot, the arrays double and wrapped is cleared. The entry takes the first
        // new slot, and tail lands on it: capacity 8 grows to 16, idx is 8, and tail goes from 7
        // to 8.
        if (idx >= this.variableIds.length) {
            int idx2 = this.variableIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.wrapped = false;
            this.tail = idx2 - 1;
            this.weights = Arrays.copyOf(this.weights, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
            idx = idx2;
        }
        this.variableIds[idx] = variable.id;
        this.weights[idx] = value;
        // With no smaller id in the list, the new entry becomes the head.
        if (previous != -1) {
            int[] links = this.nextIndices;
            links[idx] = links[previous];
            links[previous] = idx;
        } else {
            this.nextIndices[idx] = this.head;
            this.head = idx;
        }
        variable.usageCount++;
        variable.addToRow(solverSystem);
        this.size++;
        if (!this.wrapped) {
            this.tail++;
        }
        // When tail runs past the end, wrapped mode begins and tail is pinned to the last index.
        if (this.tail >= this.variableIds.length) {
            this.wrapped = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    @Override
    public void normalize() {
        // Negates every coefficient in place; for example, 2.5 becomes -2.5.
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.size) {
            float[] values = this.weights;
            values[current] = values[current] * -1.0f;
            current = this.nextIndices[current];
            i++;
        }
    }

    @Override
    public float getValueAt(int i) {
        // Coefficient at list position i, or 0 past the end.
        int current = this.head;
        int position = 0;
        while (current != -1 && position < this.size) {
            if (position == i) {
                return this.weights[current];
            }
            current = this.nextIndices[current];
            position++;
        }
        return 0.0f;
    }

    @Override
    public float removeVariable(RowVariable variable, boolean removeFromSystem) {
        // Returns the removed coefficient, or 0 if the variable is absent. previous moves on every
        // step, so it is always the true predecessor.
        int current = this.head;
        if (current != -1) {
            int i = 0;
            int previous = -1;
            while (current != -1 && i < this.size) {
                if (this.variableIds[current] == variable.id) {
                    int first = this.head;
                    int[] links = this.nextIndices;
                    if (current == first) {
                        this.head = links[current];
                    } else {
                        links[previous] = links[current];
                    }
                    if (removeFromSystem) {
                        variable.removeFromRow(this.system);
                    }
                    variable.usageCount--;
                    this.size--;
                    // The slot is marked free, but its weight stays so it can be returned below.
                    this.variableIds[current] = -1;
                    // Once wrapped, the freed slot becomes tail, and because it now holds -1, the
                    // next insert takes it without a scan.
                    if (this.wrapped) {
                        this.tail = current;
                    }
                    return this.weights[current];
                }
                previous = current;
                current = this.nextIndices[current];
                i++;
            }
            return 0.0f;
        }
        return 0.0f;
    }

    @Override
    public float addConstraint(SolverSystem row, boolean removeFromSystem) {
        // Substitution: with coefficient c of row.variable, that variable is removed and each
        // definition term is added scaled by c. Given 2x + y and the definition 3z − y for x, y
        // becomes 1 − 2 = −1 and z becomes 6. If the variable is absent, c is 0 and every addition
        // is ignored.
        float value = getVariableCoefficient(row.variable);
        removeVariable(row.variable, removeFromSystem);
        ConstraintSolver definition = row.definition;
        int n = definition.getSize();
        for (int i = 0; i < n; i++) {
            RowVariable variable = definition.getVariable(i);
            addVariable(variable, definition.getVariableCoefficient(variable) * value, removeFromSystem);
        }
        return value;
    }

    @Override
    public void scale(float value) {
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.size) {
            float[] values = this.weights;
            values[current] = values[current] / value;
            current = this.nextIndices[current];
            i++;
        }
    }

    @Override
    public void updateVariable(RowVariable variable, float value) {
        // Sets the coefficient instead of adding to it; an exact zero removes the entry and
        // detaches it from the system, while small nonzero values are stored, unlike in
        // addVariable.
        if (value == 0.0f) {
            removeVariable(variable, true);
            return;
        }
        int current = this.head;
        SolverSystem solverSystem = this.system;
        if (current == -1) {
            this.head = 0;
            this.weights[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(solverSystem);
            this.size++;
            if (!this.wrapped) {
                int i = this.tail + 1;
                this.tail = i;
                if (i >= this.variableIds.length) {
                    this.wrapped = true;
                    this.tail = this.variableIds.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int previous = -1;
        for (int i2 = 0; current != -1 && i2 < this.size; i2++) {
            int currentId = this.variableIds[current];
            int id = variable.id;
            if (currentId == id) {
                // Overwriting an existing entry leaves usageCount and row membership as they were.
                this.weights[current] = value;
                return;
            }
            if (currentId < id) {
                previous = current;
            }
            current = this.nextIndices[current];
        }
        int idx = this.tail;
        if (this.wrapped) {
            if (this.variableIds[idx] != -1) {
                idx = this.variableIds.length;
            }
        } else {
            idx = this.tail + 1;
        }
        if (idx >= this.variableIds.length && this.size < this.variableIds.length) {
            int slot = 0;
            while (true) {
                if (slot >= this.variableIds.length) {
                    break;
                } else if (this.variableIds[slot] == -1) {
                    idx = slot;
                    break;
                } else {
                    slot++;
                }
            }
        }
        if (idx >= this.variableIds.length) {
            int idx2 = this.variableIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.wrapped = false;
            this.tail = idx2 - 1;
            this.weights = Arrays.copyOf(this.weights, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
            idx = idx2;
        }
        this.variableIds[idx] = variable.id;
        this.weights[idx] = value;
        if (previous != -1) {
            int[] links = this.nextIndices;
            links[idx] = links[previous];
            links[previous] = idx;
        } else {
            this.nextIndices[idx] = this.head;
            this.head = idx;
        }
        variable.usageCount++;
        variable.addToRow(solverSystem);
        this.size++;
        if (!this.wrapped) {
            this.tail++;
        }
        // Wrapped mode also begins as soon as the entries fill the arrays, even if tail has not
        // reached the end.
        if (this.size >= this.variableIds.length) {
            this.wrapped = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.wrapped = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    @Override
    public String toString() {
        // Writes " -> weight : variable" for each entry in list order; an empty list gives an
        // empty string.
        String result = "";
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.size) {
            String result2 = result + " -> ";
            String result3 = ComposeUtil.appendValue(new StringBuilder(result2), this.weights[current], " : ");
            RowVariable variable = ((RowVariable[]) this.variables.variablesById)[this.variableIds[current]];
            result = result3 + variable;
            current = this.nextIndices[current];
            i++;
        }
        return result;
    }
}
