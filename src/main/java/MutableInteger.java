// An int that a callee can change: the parse position in a message, moved on by each parse step.
public class MutableInteger {
	public MutableInteger(int value) {
		this.value = value;
	}


	public int getValue() { return value; }
	/**
	 * Callers see the new value after the call, since they share this object.
	 */
	public void setValue(int value) { this.value = value; }


	private int value;
}
