/*
 * Represents one solver variable: its id, its solved value, nine per-priority deltas and the rows,
 * called clients, that reference it. Rows register through addClient. updateClients, given a final
 * value, or updateClientsFromRow, given a defining row, pushes the change into every registered
 * row and then empties the client list. reset returns the variable to a blank state for reuse.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable {
	public int id = -1;
	public int index = -1;
	public int tag = 0;
	public boolean valueSet = false;
	public float value;
	public final float[] coefficients = new float[9];
	public final float[] deltas = new float[9];
	public SolverRow[] clients = new SolverRow[16];
	public int clientCount = 0;
	public int refCount = 0;
	public int type;
	public boolean inGoal;

	public SolverVariable(int type) {
		this.type = type;
	}

	/**
	 * Duplicates are ignored by identity, and the array doubles when full.
	 */
	public final void addClient(SolverRow row) {
		for (int i = 0; i < this.clientCount; i++) {
			if (this.clients[i] == row) {
				return;
			}
		}

		if (this.clientCount >= this.clients.length) {
			this.clients = Arrays.copyOf(this.clients, this.clients.length * 2);
		}

		this.clients[this.clientCount] = row;
		this.clientCount += 1;
	}

	public final void removeClient(SolverRow row) {
		for (int i = 0; i < this.clientCount; i++) {
			if (this.clients[i] == row) {
				for (int j = i; j < this.clientCount - 1; j++) {
					this.clients[j] = this.clients[j + 1];
				}

				this.clientCount -= 1;
				return;
			}
		}
	}

	public final void reset() {
		this.type = 5;
		this.refCount = 0;
		this.id = -1;
		this.index = -1;
		this.value = 0.0F;
		this.valueSet = false;

		for (int clientIndex = 0; clientIndex < this.clientCount; clientIndex++) {
			this.clients[clientIndex] = null;
		}

		this.clientCount = 0;
		this.tag = 0;
		this.inGoal = false;
		Arrays.fill(this.deltas, 0.0F);
	}

	public final void updateClients(LinearSystem system, float value) {
		this.value = value;
		this.valueSet = true;
		int clientsMax = this.clientCount;
		this.index = -1;

		// The bound is read before the loop, so rows added during these callbacks are not visited,
		// and setting clientCount to 0 afterwards drops them.
		for (int i = 0; i < clientsMax; i++) {
			this.clients[i].updateFromSystem(system, this, false);
		}

		this.clientCount = 0;
	}

	public final void updateClientsFromRow(LinearSystem system, SolverRow row) {
		int clientsMax = this.clientCount;

		for (int i = 0; i < clientsMax; i++) {
			this.clients[i].updateFromRow(system, row, false);
		}

		this.clientCount = 0;
	}

	@Override
	public final String toString() {
		return "" + this.id;
	}
}
