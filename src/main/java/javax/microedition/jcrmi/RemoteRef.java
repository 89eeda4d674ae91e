/*
 * Declares calling a named method with parameters, plus remote-side equality and hashing.
 */
package javax.microedition.jcrmi;

public interface RemoteRef {
	public Object invoke(String method, Object[] params) throws Exception;

	public boolean remoteEquals(RemoteRef obj);

	public int remoteHashCode();
}
