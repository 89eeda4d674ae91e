/*
 * A stub's equality and hash both go through its RemoteRef, so setRef must run first.
 */
package javax.microedition.jcrmi;

public class RemoteStub {
	protected RemoteRef ref;

	public void setRef(RemoteRef ref) { this.ref = ref; }

	public boolean equals(Object obj) { return obj instanceof RemoteStub && ref.remoteEquals(((RemoteStub) obj).ref); }

	public int hashCode() { return ref.remoteHashCode(); }
}
