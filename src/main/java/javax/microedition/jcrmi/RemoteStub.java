package javax.microedition.jcrmi;

public class RemoteStub {
	protected RemoteRef ref;

	/**
	 * The stub forwards its calls through ref.
	 */
	public void setRef(RemoteRef ref) { }

	/**
	 * equals and hashCode are overridden together, so equal stubs must give equal hash codes.
	 */
	public boolean equals(Object obj) { return false; }

	public int hashCode() { return 0; }
}
